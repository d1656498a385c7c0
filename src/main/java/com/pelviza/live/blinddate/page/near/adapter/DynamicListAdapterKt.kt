/*
 * Binds a feed list that mixes native ad rows with user post rows, choosing each row's layout from
 * DynamicItem.isAd and sending it to a matching binder. Ad rows fill title, description and icon
 * from the native ad, bind its image or video views to the ad SDK and report show, click and
 * playback events to Umeng. Post rows fill text and counters, set the avatar's live badge and
 * online label, fold long content, and build a photo grid through bindPhotoGrid and loadPhoto. Two
 * fields shape binding: adminPatrol, read by loadAdminPatrolFlag or resetState, and
 * photoPageHelper, set by setPhotoPageHelper. Either must be set before rows bind to affect them.
 */
package com.pelviza.live.blinddate.page.near.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import com.kc.openset.constant.OSETNativeAdType
import com.kc.openset.listener.OSETNativeAdListener
import com.kc.openset.listener.OSETNativeVideoPlayListener
import com.kc.openset.view.nativead.OSETNativeAdContainer
import com.kc.openset.view.nativead.OSETNativeAdView
import com.umeng.analytics.MobclickAgent
import unnamed.RoundedCornersTransform
import unnamed.DensityUtils
import unnamed.ImagePreviewDialog
import unnamed.ImageUtils
import unnamed.ItemViewTypeSelector
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.DateUtils
import unnamed.GlideRequests
import unnamed.StringFormatUtil
import unnamed.UserInfoManager
import unnamed.dp
import unnamed.gone
import unnamed.show

/**
 * The base adapter gets a selector object, so each row's layout comes from the item itself and not
 * from a fixed layout resource.
 */
class DynamicListAdapterKt(
    context: Context, data: List<DynamicItem>, @LayoutRes layoutResId: Int = com.pelviza.live.R.layout.item_dynamic_list
) :
    RecyclerViewCommonAdapter<DynamicItem>(context, data, object : ItemViewTypeSelector<DynamicItem> {
        override fun getItemLayout(data: DynamicItem): Int {
            // Uses the same isAd flag that convert checks, so a row inflated from item_dynamic_ad
            // is always bound by bindAdView and never by bindDynamicItem.
            return if (data.isAd) {
                R.layout.item_dynamic_ad
            } else {
                R.layout.item_dynamic_list
            }
        }
    }) {

    // Preview dialog used by bindPhotoGrid to open a tapped photo. While null, grid images get no
    // click listener, and rows bound before it is set stay without one until they are bound again.
    private var photoPageHelper: ImagePreviewDialog? = null

    // Together with a post status of 2, this shows the admin pass and delete container. It stays
    // false until loadAdminPatrolFlag runs.
    private var adminPatrol = false

    override fun convert(holder: RecyclerViewCommonViewHolder, data: DynamicItem, position: Int) {
        if (data.isAd) {
            bindAdView(data, holder, position)
        } else {
            bindDynamicItem(holder, data)
        }
    }

    // The view is added to the grid before loading, so grid child order follows imageList order.
    // bindPhotoGrid depends on this order when it attaches preview clicks by index.
    private fun loadPhoto(photoLayout: GridLayout, url: String, imageView: ImageView) {
        photoLayout.addView(imageView)
        val size = ImageUtils.getSize(url)
        val finalUrl: String
        // Only when both sides exceed 400 is the query dropped and a 40 percent OSS resize
        // requested. For example, "a.jpg?t=1" sized 800 by 600 becomes
        // "a.jpg?x-oss-process=image/resize,p_40". An 800 by 300 image keeps its url, because one
        // side is not above 400.
        if (size.x > 400 && size.y > 400) {
            finalUrl = "${url.substringBefore("?")}?x-oss-process=image/resize,p_40"
        } else {
            finalUrl = url
        }
        // CenterCrop runs before the corner transform, so the corners are rounded on the cropped
        // bitmap that fills the view.
        GlideRequests.with(context).load(finalUrl).transform(CenterCrop(), RoundedCornersTransform(5)).into(imageView)
    }

    // If the item has no nativeAd, no view is filled or bound, and only the dislike click below is
    // registered.
    private fun bindAdView(data: DynamicItem, holder: RecyclerViewCommonViewHolder, position: Int) {
        val nativeAd = data.nativeAd

        if (nativeAd != null) {
            val adType = nativeAd.nativeAdType

            val headView = holder.getView<HeadView>(R.id.headView)
            val adDesc = holder.getView<TextView>(R.id.tvAdDesc)
            val adTitle = holder.getView<TextView>(R.id.tvAdTitle)
            val adContainer = holder.getView<OSETNativeAdContainer>(R.id.containerAd)

            val description = nativeAd.description
            // A null or empty description clears the text, so a recycled holder does not keep an
            // earlier ad's description.
            if (description.isNullOrEmpty()) {
                adDesc.text = ""
            } else {
                adDesc.text = description
            }
            val title = nativeAd.title
            // The title falls back from app name to ad title to the default string, and the head
            // falls back to a placeholder drawable. When appInfo is null, this block is skipped
            // and neither title nor head is set.
            nativeAd.appInfo?.let {
                val appName = it.appName
                val appIcon = it.appIcon
                if (appName.isNullOrEmpty()) {
                    if (title.isNullOrEmpty()) {
                        adTitle.text = context.getString(R.string.text_default_ad_title)
                    } else {
                        adTitle.text = title
                    }
                } else {
                    adTitle.text = appName
                }

                if (appIcon.isNullOrEmpty()) {
                    headView.setHeadUrl(R.drawable.ic_ad_head_holder)
                } else {
                    headView.setHeadUrl(appIcon)
                }
            }
            // These are the views handed to the ad SDK as clickable. Each branch below adds its
            // own media view before calling bindViews.
            val clickView = mutableListOf<View>()
            clickView.add(headView)
            clickView.add(adTitle)
            clickView.add(adDesc)

            val adImgBg = holder.getView<ImageView>(R.id.ivAdPic)
            val adImgVideo = holder.getView<OSETNativeAdView>(R.id.containerAdVideo)

            // Image types show the static picture, hide the video view and load only the first
            // image. An ad type that matches neither branch binds nothing to the SDK and attaches
            // no listener.
            if (adType == OSETNativeAdType.NATIVE_HORIZONTAL_IMG || adType == OSETNativeAdType.NATIVE_VERTICAL_IMG) {
                adImgBg.show()
                adImgVideo.gone()
                val imgs = nativeAd.imgInfo
                if (!imgs.isNullOrEmpty()) {
                    val imgUrl = imgs[0].imgUrl
                    GlideRequests.with(context).load(imgUrl).into(adImgBg)
                }
                clickView.add(adImgBg)

                // bindViews needs an Activity. With any other context the ad views are not bound,
                // but the show and click listener is still attached.
                if (context is Activity) {
                    nativeAd.bindViews(context as Activity, adContainer, clickView, emptyList())
                }
                // Show and click are reported as one Umeng event name, told apart by the "event"
                // value.
                nativeAd.setNativeAdListener(object : OSETNativeAdListener {
                    override fun onAdShow() {
                        MobclickAgent.onEventObject(
                            context, "event_AdSetDatas", mapOf("event" to "onShowImg")
                        )
                    }

                    override fun onAdClick() {
                        MobclickAgent.onEventObject(
                            context, "event_AdSetDatas", mapOf("event" to "onClickImg")
                        )
                    }

                })

            } else if (adType == OSETNativeAdType.NATIVE_HORIZONTAL_VIDEO || adType == OSETNativeAdType.NATIVE_VERTICAL_VIDEO) {
                // For video types the image is hidden and the media view is shown and made
                // clickable. The show and click events below also carry the user's sex from
                // UserInfoManager.
                adImgBg.gone()
                adImgVideo.show()
                clickView.add(adImgVideo)

                if (context is Activity) {
                    nativeAd.bindViews(context as Activity, adContainer, clickView, emptyList())
                }
                nativeAd.setNativeAdListener(object : OSETNativeAdListener {
                    override fun onAdShow() {
                        MobclickAgent.onEventObject(
                            context, "event_AdSetDatas", mapOf<String, Any>(
                                "sex" to UserInfoManager.getSex(), "event" to "onShowVideo"
                            )
                        )
                    }

                    override fun onAdClick() {
                        MobclickAgent.onEventObject(
                            context, "event_AdSetDatas", mapOf<String, Any>(
                                "sex" to UserInfoManager.getSex(), "event" to "onClickVideo"
                            )
                        )
                    }
                })

                // bindMediaView attaches playback to the media view. Each callback writes a debug
                // log and reports an "event_AdSetOfVideoData" event.
                nativeAd.bindMediaView(adImgVideo, object : OSETNativeVideoPlayListener {
                    override fun onVideoStart() {
                        Logger.debug(simpleName, "onVideoStart")
                        MobclickAgent.onEventObject(
                            context, "event_AdSetOfVideoData", mapOf("event" to "onVideoComplete")
                        )
                    }

                    override fun onVideoResume() {
                        Logger.debug(simpleName, "onVideoResume")
                        MobclickAgent.onEventObject(
                            context, "event_AdSetOfVideoData", mapOf("event" to "onVideoResume")
                        )
                    }

                    override fun onVideoReady() {
                        Logger.debug(simpleName, "onVideoReady")
                        MobclickAgent.onEventObject(
                            context, "event_AdSetOfVideoData", mapOf("event" to "onVideoReady")
                        )
                    }

                    override fun onVideoPause() {
                        Logger.debug(simpleName, "onVideoPause ")
                        MobclickAgent.onEventObject(
                            context, "event_AdSetOfVideoData", mapOf("event" to "onVideoPause")
                        )
                    }

                    override fun onVideoComplete() {
                        Logger.debug(simpleName, "onVideoComplete")
                        MobclickAgent.onEventObject(
                            context, "event_AdSetOfVideoData", mapOf("event" to "onVideoComplete")
                        )
                    }

                    override fun onVideoError(errorCode: Int, message: String?) {
                        Logger.debug(simpleName, "onVideoError errorCode=$errorCode message=$message")
                        MobclickAgent.onEventObject(
                            context, "event_AdSetOfVideoData", mapOf("event" to "onVideoError")
                        )
                    }
                })
            }
        }

        // Registered for every ad row, including rows without a nativeAd, so the dislike button
        // always reaches the adapter's child click handling.
        holder.addOnClickListener(R.id.ivDislikeAd)
    }

    // Fills every post-row view on each bind. Recycled holders can carry state from another post,
    // so each visibility is set on both sides of its condition.
    private fun bindDynamicItem(holder: RecyclerViewCommonViewHolder, data: DynamicItem) {
        holder.setText2(R.id.tvNickName, data.nickName)
        holder.setText2(R.id.tvTime, DateUtils.formatRelativeTime(data.publishTime))
        // The counts are turned into strings, so the value is shown as text and is not treated as
        // a resource id.
        holder.setText2(R.id.tvUpvote, "${data.praiseNum}")
        holder.setText2(R.id.tvCommit, "${data.commentNum}")

        holder.setText2(R.id.content, data.content)
        holder.setText2(R.id.tvLoc, data.city)

        val contentTv = holder.getView<TextView>(R.id.content)
        val headView = holder.getView<HeadView>(R.id.headView)
        val photoLayout = holder.getView<GridLayout>(R.id.photoLayout)
        val upvote = holder.getView<TextView>(R.id.tvUpvote)
        val adminCheckContainer = holder.getView<View>(R.id.checkContainer)
        val tvFold = holder.getView<TextView>(R.id.tvFoldView)

        val onLineTv = holder.getView<TextView>(R.id.tvOnline)
        val onLineDot = holder.getView<ImageView>(R.id.ivOnlineDot)

        holder.getView<View>(R.id.onLineContainer)
        val locContainer = holder.getView<View>(R.id.containerLocation)

        // The admin container appears only when patrol mode is on and the post status is 2.
        // Otherwise it is hidden.
        if (adminPatrol && data.status == 2) {
            adminCheckContainer.show()
        } else {
            adminCheckContainer.gone()
        }

        // The OSS query is appended to the stored avatar url and asks for a fit within 200 by 200.
        headView.setHeadUrl("${data.avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200")
        // Opening the user's home page needs an Activity context. Otherwise the tap only calls
        // disableClickPressed.
        headView.setOnClickListener {
            if (context is Activity) {
                headView.openUserHome(context, data.userId)
            } else {
                headView.disableClickPressed()
            }
        }
        // An empty city hides the whole location container instead of showing an empty label.
        if (data.city.isNotEmpty()) {
            locContainer.show()
        } else {
            locContainer.gone()
        }
        // These child ids are registered on each bind so that taps on them reach the adapter's
        // click listener.
        holder.addOnClickListener(
            R.id.dynamicRoot, R.id.ivMore, R.id.tvUpvote, R.id.tvAdminPass, R.id.tvAdminDel, R.id.ivLivingType
        )

        // The live-type badge is looked up inside containerTop, not through the holder.
        val livingTypeIv = holder.getView<View>(R.id.containerTop).findViewById<ImageView>(R.id.ivLivingType)
        // A live post first clears the online label and dot. TRAIN then shows the green online
        // label with no badge or stroke. Each other known room type sets its own badge icon,
        // avatar corner tip and stroke color, and an unknown type clears badge, tip and stroke.
        if ("LIVING" == data.livingStatus && data.liveRoomType.isNotEmpty()) {
            onLineDot.setImageResource(0)
            onLineTv.text = ""
            onLineTv.gone()
            onLineDot.gone()
            when (data.liveRoomType) {
                "TRAIN" -> {
                    onLineTv.text = "在线"
                    onLineTv.setTextColor(context.resources.getColor(R.color.color_3DBF2C))
                    onLineDot.setImageResource(R.drawable.ic_dot_green)
                    onLineTv.show()
                    onLineDot.show()
                    livingTypeIv.gone()
                    livingTypeIv.setImageResource(0)
                    headView.setTipRightBottomUrl(0)
                    headView.setStrokeVisible(false)
                }
                "SING" -> {
                    livingTypeIv.show()
                    livingTypeIv.setImageResource(R.drawable.ic_living_sing)

                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_sing)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_4360FF))
                }
                "SEVENANGEL" -> {
                    livingTypeIv.show()
                    livingTypeIv.setImageResource(R.drawable.ic_living_seven)

                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_seven)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_6E56C7))
                }
                "GLODNINEANGEL" -> {
                    livingTypeIv.show()
                    livingTypeIv.setImageResource(R.drawable.ic_living_gold_angel_nine)

                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_nine)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FF339E))
                }
                "SEVENFRIEND" -> {
                    livingTypeIv.show()
                    livingTypeIv.setImageResource(R.drawable.ic_living_seven_friends)

                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_seven_friends)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FF339E))
                }
                "HALL" -> {
                    livingTypeIv.show()
                    livingTypeIv.setImageResource(R.drawable.ic_living_three)

                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_hall)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FD3F83))
                }
                "TWOPEOPLEROOM" -> {
                    livingTypeIv.show()
                    livingTypeIv.setImageResource(R.drawable.ic_living_dating)

                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_seven_friends)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FF339E))
                }
                "GLODSEVENANGEL" -> {
                    livingTypeIv.show()
                    livingTypeIv.setImageResource(R.drawable.ic_living_gold_angel)

                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_gold_angel)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_4E3F08))
                }
                "EXCLUSIVE" -> {
                    livingTypeIv.show()
                    livingTypeIv.setImageResource(R.drawable.ic_living_exclusive)

                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_exclusive)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FF574E))
                }
                "NINESING" -> {
                    livingTypeIv.show()
                    livingTypeIv.setImageResource(R.drawable.ic_living_sing_nine)

                    headView.setTipRightBottomUrl(R.drawable.head_right_bottom_living_nine)
                    headView.setStrokeVisible(true)
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FF339E))
                }
                else -> {
                    livingTypeIv.gone()
                    livingTypeIv.setImageResource(0)

                    headView.setTipRightBottomUrl(0)
                    headView.setStrokeVisible(false)
                }
            }
        } else {
            // A post that is not live, or has no room type, has badge, tip and stroke cleared and
            // the online views shown. The next block decides what they display.
            livingTypeIv.gone()
            livingTypeIv.setImageResource(0)
            headView.setTipRightBottomUrl(0)
            headView.setStrokeVisible(false)
            onLineTv.show()
            onLineDot.show()
        }

        // This runs after the live branch, so it has the last word on the online label and dot.
        // For example, a live TRAIN post with onlineStatus 0 ends with both hidden.
        if (1 == data.onlineStatus || "10000" == data.userId) {
            onLineTv.text = "在线"
            onLineTv.setTextColor(context.resources.getColor(R.color.color_3DBF2C))
            onLineDot.setImageResource(R.drawable.ic_dot_green)
        } else {
            onLineTv.text = ""
            onLineDot.setImageResource(0)
            onLineTv.gone()
            onLineDot.gone()
        }

        // Runs after the texts are set, because the fold logic measures the content TextView.
        setupContentFold(contentTv, data, tvFold)

        // An isPraise value of 1 shows the selected upvote icon, and any other value shows the
        // normal one. The icon sits left of the count with 3dp padding.
        if (1 == data.isPraise) {
            upvote.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context, R.drawable.dynamic_upvote_select
                ), null, null, null
            )
        } else {
            upvote.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context, R.drawable.dynamic_upvote_normal
                ), null, null, null
            )
        }
        upvote.compoundDrawablePadding = 3F.dp.toInt()

        // Cleared on every bind because holders are recycled. Without this, images from earlier
        // posts would pile up in the grid.
        photoLayout.removeAllViews()
        if (data.imageList.isNullOrEmpty()) {
            photoLayout.gone()
        } else {
            photoLayout.show()
            bindPhotoGrid(photoLayout, data.imageList)
        }
    }

    // Re-measures at the view's current measured width, exactly, with the height capped at the
    // screen height. Content taller than the screen comes back as the screen height. Used when a
    // folded post is expanded.
    private fun measureContentHeight(contentTv: TextView): Int {
        contentTv.measure(
            View.MeasureSpec.makeMeasureSpec(
                contentTv.measuredWidth, View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(DensityUtils.getScreenHeight(), View.MeasureSpec.AT_MOST)
        )
        return contentTv.measuredHeight
    }

    fun setPhotoPageHelper(photoPageHelper: ImagePreviewDialog) {
        this.photoPageHelper = photoPageHelper
    }

    // Alias of setPhotoPageHelper.
    fun setPreviewDialog(previewDialog: ImagePreviewDialog) = setPhotoPageHelper(previewDialog)

    /** Called for a fresh first page: rereads the patrol flag before the rows are bound. */
    fun resetState() = loadAdminPatrolFlag()

    // Sets only the field. Rows already bound keep their admin container state until they are
    // bound again.
    fun loadAdminPatrolFlag() {
        adminPatrol = PreferenceStore.get("key_administrator_patrol", false)
    }

    // Measures the content at the screen width less 80dp, exactly. The height bound is
    // Int.MAX_VALUE shr 2, which keeps the size inside MeasureSpec's size bits. For example, with
    // a fold height of 300px, text measuring 500px is clipped to 300px and the toggle shows. Text
    // measuring 200px keeps its 200px and the toggle is hidden.
    private fun setupContentFold(contentTv: TextView, data: DynamicItem, tvFold: TextView) {
        val layoutParams = contentTv.layoutParams
        contentTv.measure(
            View.MeasureSpec.makeMeasureSpec(
                DensityUtils.getScreenWidth() - 80F.dp.toInt(), View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        )
        val contentHeight = contentTv.measuredHeight
        layoutParams.height = contentHeight
        // The click lambda below captures this variable and flips it on each tap, so each bind
        // gives the row a fresh collapsed state.
        var contentCollapsed = true
        if (data.content.isNotEmpty()) {
            contentTv.show()
            layoutParams.height = contentHeight
            // Text taller than StringFormatUtil.getFoldHeight() is clipped to that height and the
            // fold toggle is shown. Shorter text keeps its measured height and hides the toggle.
            if (contentHeight > StringFormatUtil.getFoldHeight()) {
                tvFold.show()
                layoutParams.height = StringFormatUtil.getFoldHeight()
                contentCollapsed = true
            } else {
                tvFold.gone()
            }
        } else {
            contentTv.gone()
            tvFold.gone()
        }
        // The label is chosen from the state, so a fresh bind always shows the expand text.
        if (contentCollapsed) {
            tvFold.text = "全文"
        } else {
            tvFold.text = "收起"
        }
        // The same layoutParams object is reused later by the toggle listener, which edits it and
        // sets it back.
        contentTv.layoutParams = layoutParams
        contentTv.requestLayout()

        // Toggle between the full text height and the folded height
        tvFold.setOnClickListener {
            // Expanding re-measures the text through measureContentHeight, and collapsing returns
            // to the fold height. The listener is attached even when the toggle is hidden.
            if (contentCollapsed) {
                tvFold.text = "收起"

                layoutParams.height = measureContentHeight(contentTv)
            } else {
                tvFold.text = "全文"

                layoutParams.height = StringFormatUtil.getFoldHeight()
            }
            contentTv.layoutParams = layoutParams
            contentCollapsed = !contentCollapsed
        }
    }

    // A single photo is sized from its own dimensions, four photos use a 2 by 2 grid, and any
    // other count uses 3 columns and 3 rows.
    private fun bindPhotoGrid(photoLayout: GridLayout, imageList: ArrayList<String>?) {
        if (imageList.isNullOrEmpty()) {
            return
        }
        val photoLen = imageList.size
        if (photoLen == 1) {
            photoLayout.columnCount = 1
            photoLayout.rowCount = 1
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val layoutParms = GridLayout.LayoutParams()
            val picSize = ImageUtils.getSize(imageList[0])
            // If the size is unknown (either side 0 or less), the photo is shown as a 150dp
            // square.
            if (picSize.x > 0 && picSize.y > 0) {
                if (picSize.x <= picSize.y) {
                    // Square images whose width divided by 4 is below 225dp get a 150dp square.
                    // Other portrait and square images are 225dp tall with proportional width. For
                    // example, 600 by 900 gives 225dp × 600 / 900 = 150dp wide.
                    if (picSize.x == picSize.y && picSize.x / 4 < 225F.dp) {
                        layoutParms.width = 150F.dp.toInt()
                        layoutParms.height = 150F.dp.toInt()
                    } else {
                        layoutParms.width = (225F.dp * picSize.x / picSize.y).toInt()
                        layoutParms.height = 225F.dp.toInt()
                    }
                } else {
                    //400 : 300 = scale : 225
                    //scale = 225 * 300 / 400
                    val scale = (225F.dp) * picSize.y / picSize.x
                    // For a landscape image the width is fixed at 225dp and the height is scaled.
                    // For example, 400 by 300 gives 168.75dp, which toInt truncates.
                    layoutParms.width = 225F.dp.toInt()
                    layoutParms.height = scale.toInt()
                }
            } else {
                layoutParms.width = 150F.dp.toInt()
                layoutParms.height = 150F.dp.toInt()
            }
            imageView.layoutParams = layoutParms
            loadPhoto(photoLayout, imageList[0], imageView)
        } else if (photoLen == 4) {
            photoLayout.columnCount = 2
            photoLayout.rowCount = 2
        } else {
            photoLayout.columnCount = 3
            photoLayout.rowCount = 3
        }

        // This gap goes between grid cells as right and top margins, and none is added after the
        // last column.
        val blankW = 5F.dp.toInt()

        // The single-photo case already added its view above, so this loop handles only two or
        // more photos.
        if (photoLen != 1) {
            imageList.indices.forEach { index ->
                val imgUrl = imageList[index]
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val param = GridLayout.LayoutParams()
                // With two or four photos, even indexes get a right margin and indexes 2 and 3 get
                // a top margin. Cells are 120dp for two photos and 100dp for four. In the 3-column
                // layout, indexes where index % 3 is not 2 get a right margin and rows after the
                // first get a top margin. For five photos, indexes 3 and 4 start the second row
                // with a top margin.
                if (photoLen == 2 || photoLen == 4) {
                    if (index % 2 != 1) {
                        param.rightMargin = blankW
                    }
                    if (index > 1) {
                        param.topMargin = blankW
                    }

                    if (photoLen == 2) {
                        param.width = 120F.dp.toInt()
                        param.height = 120.dp.toInt()
                    } else {
                        param.width = 100F.dp.toInt()
                        param.height = 100F.dp.toInt()
                    }
                } else {
                    if (index % 3 != 2) {
                        param.rightMargin = blankW
                    }
                    if (index > 2) {
                        param.topMargin = blankW
                    }
                    param.width = 80F.dp.toInt()
                    param.height = 80F.dp.toInt()
                }
                imageView.layoutParams = param
                loadPhoto(photoLayout, imgUrl, imageView)
            }
        }

        // Binds each grid child to the same index in imageList, which relies on loadPhoto adding
        // views in list order. A tap opens the preview dialog at that image.
        photoPageHelper?.let { pageHelper ->
            imageList.indices.forEach { index ->
                val view = photoLayout.getChildAt(index)
                view.setOnClickListener {
                    pageHelper.show(imageList, index, true)
                }
            }
        }

    }
}
