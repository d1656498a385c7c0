/*
 * Renders feed posts into recycled list rows: convert fills the text fields, avatar, live-room
 * badge, online dot, like icon, a foldable content block and a photo grid for each DynamicItem.
 * convert passes the content TextView to bindContentFold and the image URLs to bindPhotos, which
 * sizes a GridLayout and adds one ImageView per URL through loadPhoto. Two adapter fields affect
 * binding: adminPatrol, set by loadAdminPatrol, and photoPageHelper, set by setPhotoPageHelper;
 * only rows bound after they are set pick them up. Because rows are recycled, most branches reset
 * the views that a previous item may have changed.
 */
package com.pelviza.live.blinddate.page.near.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.GlideRequests
import unnamed.ImagePreviewDialog
import unnamed.ImageUtils
import unnamed.PreferenceStore
import unnamed.RoundedCornersTransform
import unnamed.StringFormatUtil
import unnamed.gone
import unnamed.show

class DynamicListAdapter(
    context: Context,
    list: List<DynamicItem>,
    layoutId: Int = R.layout.item_dynamic_list
) :
    RecyclerViewCommonAdapter<DynamicItem>(context, list, layoutId) {

    /**
     * Stays null until setPhotoPageHelper is called; while null, bindPhotos attaches no click
     * listeners to the photos.
     */
    private var photoPageHelper: ImagePreviewDialog? = null
    /**
     * Read on every bind, so loadAdminPatrol must run before the rows are bound or refreshed.
     */
    private var adminPatrol: Boolean = false

    override fun convert(viewHolder: RecyclerViewCommonViewHolder, data: DynamicItem, position: Int) {
        viewHolder.setText2(R.id.tvNickName, data.nickName)
        viewHolder.setText2(R.id.tvTime, DateUtils.formatRelativeTime(data.publishTime))
        viewHolder.setText2(R.id.tvUpvote, data.praiseNum.toString())
        viewHolder.setText2(R.id.tvCommit, data.commentNum.toString())
        viewHolder.setText2(R.id.content, data.content)
        viewHolder.setText2(R.id.tvLoc, data.city)

        val content = viewHolder.getView(R.id.content) as TextView
        val headView = viewHolder.getView(R.id.headView) as HeadView
        val photoLayout = viewHolder.getView(R.id.photoLayout) as GridLayout
        val tvUpvote = viewHolder.getView(R.id.tvUpvote) as TextView
        val adminContainer = viewHolder.getView<View>(R.id.checkContainer)
        val tvFoldView = viewHolder.getView(R.id.tvFoldView) as TextView

        //在线状态
        val tvOnline = viewHolder.getView(R.id.tvOnline) as TextView
        val ivOnlineDot = viewHolder.getView(R.id.ivOnlineDot) as ImageView
        val onLineContainer = viewHolder.getView<View>(R.id.onLineContainer)
        val containerLocation = viewHolder.getView<View>(R.id.containerLocation)

        // The review buttons show only when patrol mode is on and the post status equals 2; every
        // other case hides them, so a recycled row never keeps them.
        if (adminPatrol && data.status == 2) {
            adminContainer.show()
        } else {
            adminContainer.gone()
        }
        headView.setHeadUrl("${data.avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200")
        // The context is checked when the avatar is tapped; a non-Activity context turns the tap
        // into a disabled pressed state instead of navigation.
        headView.setOnClickListener {
            if (context is Activity) {
                headView.openUserHome(context, data.userId)
            } else {
                headView.disableClickPressed()
            }
        }
        if (data.city.isNotEmpty()) {
            containerLocation.show()
        } else {
            containerLocation.gone()
        }
        // These ids are registered with the base adapter's click handling, so taps on them are
        // handled outside this method.
        viewHolder.addOnClickListener(
            R.id.dynamicRoot,
            R.id.ivMore,
            R.id.tvUpvote,
            R.id.tvAdminPass,
            R.id.tvAdminDel,
            R.id.ivLivingType//房间直播类型
        )

        val containerTop = viewHolder.getView<View>(R.id.containerTop)
        val ivLivingType = containerTop.findViewById<ImageView>(R.id.ivLivingType)

        // A live user gets a room-type badge and a coloured avatar stroke. The online text and dot
        // are hidden and cleared first. Only TRAIN shows them again, as a green online state with
        // no badge or stroke.
        if (data?.livingStatus == "LIVING" && data?.liveRoomType?.isNotEmpty() == true) {
            //直播状态
            tvOnline.gone()
            ivOnlineDot.gone()
            tvOnline.text = ""
            ivOnlineDot.setImageResource(0)
            when (data?.liveRoomType) {
                "SEVENANGEL" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_seven)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_seven)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_6E56C7))
                }
                "SEVENFRIEND" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_seven_friends)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_seven_friends)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FF339E
                        )
                    )
                }
                "SING" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_sing)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_sing)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_4360FF))
                }
                "HALL" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_three)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_hall)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FD3F83))
                }
                "TRAIN" -> {
                    tvOnline.show()
                    ivOnlineDot.show()
                    tvOnline.text = "在线"
                    tvOnline.setTextColor(context.resources.getColor(R.color.color_3DBF2C))
                    ivOnlineDot.setImageResource(R.drawable.ic_dot_green)

                    ivLivingType.gone()
                    ivLivingType.setImageResource(0)
                    headView.setTipRightBottomUrl(0)
                    headView.setStrokeVisible(false)
                }
                "EXCLUSIVE" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_exclusive)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_exclusive)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FF574E
                        )
                    )
                }
                "GLODSEVENANGEL" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_gold_angel)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_gold_angel)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_4E3F08))
                }

                "TWOPEOPLEROOM" -> {
                    ivLivingType.show()
                    ivLivingType.setImageResource(R.drawable.ic_living_dating)
                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_seven_friends)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FF339E))
                }
                else -> {
                    headView.setTipRightBottomUrl(0)
                    headView.setStrokeVisible(false)
                    ivLivingType.gone()
                    ivLivingType.setImageResource(0)
                }
            }
        } else {
            // Not live: the live decorations are cleared and the online views are re-shown, and
            // the online check below decides their final state.
            ivLivingType.gone()
            ivLivingType.setImageResource(0)
            headView.setTipRightBottomUrl(0)
            headView.setStrokeVisible(false)

            tvOnline.show()
            ivOnlineDot.show()
        }

        // This runs after the live branch, so it can undo it. For example, a live SING user with
        // onlineStatus 1 gets green text and a dot, but the views stay gone from the live branch.
        // An offline TRAIN user has the views hidden again. User id "10000" always counts as
        // online here.
        if (data?.onlineStatus == 1 || data.userId == "10000") {
            //在线状态
            tvOnline.text = "在线"
            tvOnline.setTextColor(context.resources.getColor(R.color.color_3DBF2C))
            ivOnlineDot.setImageResource(R.drawable.ic_dot_green)
        } else {
            //离线状态
            tvOnline.text = ""
            ivOnlineDot.setImageResource(0)
            tvOnline.gone()
            ivOnlineDot.gone()
        }
        bindContentFold(content, data, tvFoldView)

        if (data.isPraise == 1) {
            tvUpvote.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dynamic_upvote_select
                ),
                null,
                null,
                null
            )
        } else {
            tvUpvote.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dynamic_upvote_normal
                ),
                null,
                null,
                null
            )
        }
        tvUpvote.compoundDrawablePadding = DensityUtils.dp2px(3f).toInt()

        // Recycled rows keep the previous item's photos, so the grid is emptied before any new
        // ImageViews are added.
        photoLayout.removeAllViews()
        if (data.imageList != null && data.imageList!!.isNotEmpty()) {
            photoLayout.show()
            bindPhotos(photoLayout, data.imageList)
        } else {
            photoLayout.gone()
        }
    }

    /**
     * Measures the TextView at its current laid-out width, capped at the screen height, and
     * returns its full text height. The expand click uses this height, so it relies on the view
     * having been laid out once.
     */
    fun measureHeight(view: TextView): Int {
        val measureSpec = View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.EXACTLY)
        val maxHeight = View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenHeight(), View.MeasureSpec.AT_MOST)
        view.measure(measureSpec, maxHeight)
        return view.measuredHeight
    }

    fun setPhotoPageHelper(photoPageHelper: ImagePreviewDialog) {
        this.photoPageHelper = photoPageHelper
    }

    fun loadAdminPatrol(){
        adminPatrol = PreferenceStore.get("key_administrator_patrol", false)
    }
    /**
     * The content is measured at screen width minus 80dp. If it is taller than
     * StringFormatUtil.getFoldHeight(), it is clamped to that height and the fold toggle is shown.
     * For example, with a fold height of 200px, a measured height of 300px becomes 200px and the
     * toggle appears. A height of 150px stays as it is, and the toggle is hidden.
     */
    fun bindContentFold(content: TextView, data: DynamicItem, tvFoldView: TextView) {
        // 测量参数：文本的最大宽度，文本的最大高度
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenWidth() - DensityUtils.dp2px(80f).toInt(), View.MeasureSpec.EXACTLY)
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted down to fit the
        // remaining bits.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        content.measure(widthMeasureSpec, heightMeasureSpec)
        val contentLayoutParams = content.layoutParams
        contentLayoutParams.height = content.measuredHeight
        // A local variable captured by this bind's click listener. Each rebind creates a fresh
        // flag and a fresh listener. It is never false before the label is picked, so binding
        // always shows 全文.
        var expanded = true
        if (data.content.isNotEmpty()) {
            content.show()
            contentLayoutParams.height = content.measuredHeight
            if (contentLayoutParams.height > StringFormatUtil.getFoldHeight()) {
                tvFoldView.show()
                contentLayoutParams.height = StringFormatUtil.getFoldHeight()
                expanded = true
            } else {
                tvFoldView.gone()
            }
        } else {
            content.gone()
            tvFoldView.gone()
        }
        if (expanded) {
            tvFoldView.text = "全文"
        } else {
            tvFoldView.text = "收起"
        }
        content.layoutParams = contentLayoutParams
        content.requestLayout()
        // The first tap grows the view to its full measured height and relabels it 收起. The next
        // tap shrinks it back to the fold height. Assigning layoutParams asks for a new layout.
        tvFoldView.setOnClickListener {
            if (expanded) {
                tvFoldView.text = "收起"
                contentLayoutParams.height = measureHeight(content)
            } else {
                tvFoldView.text = "全文"
                contentLayoutParams.height = StringFormatUtil.getFoldHeight()
            }
            content.layoutParams = contentLayoutParams
            expanded = !expanded
        }
    }

    /**
     * The layout follows the photo count: 1 photo is sized by its aspect ratio, 2 go in a row of
     * 120dp cells, 4 form a 2x2 grid of 100dp cells, and any other count uses a 3-column grid of
     * 80dp cells.
     */
    fun bindPhotos(photoLayout: GridLayout, photos: ArrayList<String>?) {
        photos ?: return
        if (photos.isEmpty()) {
            return
        }
        val photoCount = photos.size
        if (photoCount == 1) {
            photoLayout.columnCount = 1
            photoLayout.rowCount = 1
            val photoItem = ImageView(context)
            photoItem.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = GridLayout.LayoutParams()
            val size = ImageUtils.getSize(photos[0])
            if (size.x > 0 && size.y > 0) {
                // A square image whose side divided by 4 is under 225dp in pixels gets a 150dp
                // square. Otherwise the long side becomes 225dp and the short side is scaled to
                // match. For example, 1000x500 gives 225dp by 500*225dp/1000 = 112.5dp, truncated
                // to whole pixels.
                if (size.x == size.y && size.x / 4 < DensityUtils.dp2px(225f)) {
                    params.width = DensityUtils.dp2px(150f).toInt()
                    params.height = DensityUtils.dp2px(150f).toInt()
                } else {
                    if (size.x > size.y) {
                        val width = DensityUtils.dp2px(225f).toInt()
                        val height = (size.y * DensityUtils.dp2px(225f) / size.x).toInt()
                        params.width = width
                        params.height = height
                    } else {
                        val width = (size.x * DensityUtils.dp2px(225f) / size.y).toInt()
                        val height = DensityUtils.dp2px(225f).toInt()
                        params.width = width
                        params.height = height
                    }
                }
            } else {
                // If ImageUtils reports no usable size, the image falls back to a 150dp square.
                params.width = DensityUtils.dp2px(150f).toInt()
                params.height = DensityUtils.dp2px(150f).toInt()
            }
            photoItem.layoutParams = params
            loadPhoto(photoLayout, photos[0], photoItem)
        } else {
            if (photoCount == 4) {
                photoLayout.columnCount = 2
                photoLayout.rowCount = 2
            } else {
                photoLayout.columnCount = 3
                photoLayout.rowCount = 3
            }
            val intervalMargin = DensityUtils.dp2px(5f).toInt()
            for (i in photos.indices) {
                val url = photos[i]
                val photoItem = ImageView(context)
                photoItem.scaleType = ImageView.ScaleType.CENTER_CROP
                val params = GridLayout.LayoutParams()
                // Cells in the left column get a right gap, and cells from the second row onward
                // get a top gap. With 2 photos there is only one row, so no top margin is set.
                if (photoCount == 2 || photoCount == 4) {
                    if (i % 2 != 1) {
                        params.rightMargin = intervalMargin
                    }
                    if (i > 1) {
                        params.topMargin = intervalMargin
                    }
                    if (photoCount == 2) {
                        params.width = DensityUtils.dp2px(120f).toInt()
                        params.height = DensityUtils.dp2px(120).toInt()
                    } else {
                        params.width = DensityUtils.dp2px(100f).toInt()
                        params.height = DensityUtils.dp2px(100f).toInt()
                    }
                } else {
                    // With 3 columns, indexes 0 and 1 of each row get a right gap, and index 3
                    // onward gets a top gap. For example, i=4 gets both.
                    if (i % 3 != 2) {
                        params.rightMargin = intervalMargin
                    }
                    if (i > 2) {
                        params.topMargin = intervalMargin
                    }
                    params.width = DensityUtils.dp2px(80f).toInt()
                    params.height = DensityUtils.dp2px(80f).toInt()
                }
                photoItem.layoutParams = params
                loadPhoto(photoLayout, url, photoItem)
            }
        }
        // Child i matches photos[i] because the grid was emptied in convert and loadPhoto adds
        // views in list order. Tapping child i opens the preview at index i.
        val helper = photoPageHelper
        if (helper != null) {
            for (i in 0 until photoCount) {
                photoLayout.getChildAt(i).setOnClickListener { _ ->
                    helper.show(photos, i, true)
                }
            }
        }
    }

    /**
     * The view is added before loading so that child order matches list order. When both reported
     * dimensions exceed 400, any existing query is dropped and a reduced-size variant is
     * requested; smaller or unknown sizes load the URL as it is.
     */
    fun loadPhoto(photoLayout: GridLayout, url: String, photoItem: ImageView) {
        photoLayout.addView(photoItem)
        val size = ImageUtils.getSize(url)
        var photoUrl = url
        if (size.x > 400 && size.y > 400) {
            photoUrl = "${url.substringBefore("?")}?x-oss-process=image/resize,p_40"
        }
        GlideRequests.with(context)
            .load(photoUrl)
            .transform(CenterCrop(), RoundedCornersTransform(5))
            .into(photoItem)
    }
}
