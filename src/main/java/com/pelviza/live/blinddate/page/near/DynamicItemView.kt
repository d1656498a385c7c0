/*
 * Renders one feed post as a vertical card: author header with avatar, nickname, relative time and
 * live or online badges, then optional location, text, a grid of photos, and praise and comment
 * counters. bind2 fills every part from a DynamicItem and remembers it as currentItem, so
 * updatePraise can later change only the counter of that same post. Taps are passed on to an
 * OnDynamicSupportListener, a LiveRoomEnterHelper and an ImagePreviewDialog, each supplied through
 * its setter. The preview helper must be set before bind2 because photo taps are wired during
 * binding, while the other two are read only when a tap happens.
 */
package com.pelviza.live.blinddate.page.near

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.LayoutHeaderDynamicDetailBinding
import com.pelviza.live.blinddate.entity.dynamic.DynamicItem
import unnamed.DensityUtils
import unnamed.GlideRequests
import unnamed.ImagePreviewDialog
import unnamed.ImageUtils
import unnamed.LiveRoomEnterHelper
import unnamed.RoundedCornersTransform
import unnamed.UserInfoManager
import unnamed.DateUtils
import unnamed.gone
import unnamed.click
import unnamed.show

class DynamicItemView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {
    private val binding: LayoutHeaderDynamicDetailBinding
    /**
     * Two cells plus the one 5dp gap between them take the screen width minus 30dp, the same width
     * as a single image.
     */
    private val twoImageSize = (DensityUtils.getScreenWidth()-DensityUtils.dp2px(35f).toInt())/2
    /**
     * Three cells plus two 5dp gaps also take the screen width minus 30dp, so every layout lines
     * up with the single-image width.
     */
    private val threeImageSize = (DensityUtils.getScreenWidth()-DensityUtils.dp2px(40f).toInt())/3
    private val singleImageSize = DensityUtils.getScreenWidth()-DensityUtils.dp2px(30f).toInt()
    private var photoPageHelper: ImagePreviewDialog? = null
    private var liveRoomEnterHelper:LiveRoomEnterHelper? = null
    /**
     * The post last passed to bind2; updatePraise compares its timelineId to ignore updates meant
     * for other posts.
     */
    private var currentItem:DynamicItem?= null
    init {
        orientation = VERTICAL
        // Inflating with this as the parent attaches the layout to this view, so bind wraps the
        // already attached hierarchy.
        val view = inflate(context, R.layout.layout_header_dynamic_detail, this)
        binding = LayoutHeaderDynamicDetailBinding.bind(view)
        binding.containerTop.ivMore.show()
    }

    /**
     * The view is added before Glide starts loading, so the grid position follows call order,
     * which layoutPhotos relies on when it wires taps by child index.
     */
    private fun addLoadedImage(photoLayout: GridLayout, url: String, imageView: ImageView) {
        photoLayout.addView(imageView)
        GlideRequests.with(context)
            .load(url)
            .transform(CenterCrop(), RoundedCornersTransform(5))
            .into(imageView)
    }

    /**
     * Expects an empty grid; bind2 clears it first so children 0 until count match the list
     * indices.
     */
    private fun layoutPhotos(photoLayout: GridLayout, imageList: ArrayList<String>?) {
        if (imageList.isNullOrEmpty()) {
            return
        }
        val count = imageList.size
        if(count == 1){
            photoLayout.columnCount = 1
            photoLayout.rowCount = 1
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val layoutParams1 = GridLayout.LayoutParams()

            // Keeps the image's aspect ratio at full single width; for example, with a single
            // width of 1000px, an 800x600 image gets a height of 1000*600/800 = 750px, using
            // integer division.
            val size = ImageUtils.getSize(imageList[0])
            if(size.x > 0 && size.y > 0){
                if(size.x == size.y){
                    layoutParams1.height = singleImageSize
                    layoutParams1.width = singleImageSize
                }else{
                    layoutParams1.width = singleImageSize
                    layoutParams1.height = singleImageSize*size.y/size.x
                }
            } else {
                // A non-positive width or height from getSize falls back to a fixed 120dp square.
                layoutParams1.width = DensityUtils.dp2px(120f).toInt()
                layoutParams1.height = DensityUtils.dp2px(120f).toInt()
            }
            imageView.layoutParams = layoutParams1
            addLoadedImage(photoLayout, imageList[0], imageView)
        }else {
            // Four images use a 2x2 grid; every other count above one uses a 3x3 grid.
            if (count == 4) {
                photoLayout.columnCount = 2
                photoLayout.rowCount = 2
            } else {
                photoLayout.columnCount = 3
                photoLayout.rowCount = 3
            }
            val spaceMarginX = DensityUtils.dp2px(5f).toInt()
            imageList.indices.forEach { index ->
                val imageUrl = imageList[index]
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val layoutParams1 = GridLayout.LayoutParams()
                // Two or four images use the half-width cell; three and five or more use the
                // third-width cell.
                if (count == 2 || count == 4) {
                    // Left-column cells (even index) get a right margin, and cells from index 2 on
                    // get a top margin to separate the second row.
                    if (index % 2 != 1) {
                        layoutParams1.rightMargin = spaceMarginX
                    }
                    if (index > 1) {
                        layoutParams1.topMargin = spaceMarginX
                    }
                    layoutParams1.height = twoImageSize
                    layoutParams1.width = twoImageSize
                } else {
                    // Only cells not in the last column (index % 3 != 2) get a right gap, and
                    // cells after the first row (index > 2) get a top gap.
                    if (index % 3 != 2) {
                        layoutParams1.rightMargin = spaceMarginX
                    }
                    if (index > 2) {
                        layoutParams1.topMargin = spaceMarginX
                    }
                    layoutParams1.height = threeImageSize
                    layoutParams1.width = threeImageSize
                }
                imageView.layoutParams = layoutParams1

                addLoadedImage(photoLayout, imageUrl, imageView)
            }
        }
        // With no preview helper set at this point, the photos stay without tap handling; each
        // handler opens the preview at the tapped index.
        photoPageHelper?.apply {
            for (i in 0 until count){
                photoLayout.getChildAt(i).setOnClickListener { show(imageList,i,true) }
            }
        }
    }

    fun bind2(dynamicItem: DynamicItem) {
        currentItem = dynamicItem
        // The delete-tip area appears only when the post's author is the logged-in user.
        if(dynamicItem.userId == UserInfoManager.loadUserId()){
            binding.delTipContainer.show()
        }else{
            binding.delTipContainer.gone()
        }
        binding.locText.text = dynamicItem.city
        if(dynamicItem.city.isNotEmpty()){
            binding.containerLocation.show()
        }else{
            binding.containerLocation.gone()
        }
        // Appends a resize query so the avatar is requested scaled to fit within 200x200.
        binding.containerTop.avatarView.setHeadUrl("${dynamicItem.avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200")
        binding.containerTop.nicknameText.text = dynamicItem.nickName
        binding.containerTop.publishTimeText.text = DateUtils.formatRelativeTime(dynamicItem.publishTime)
        binding.containerTop.avatarView.setOnClickListener {
            // openUserHome needs an Activity context; any other context shows a toast instead.
            if(context is Activity){
                binding.containerTop.avatarView.openUserHome(context,dynamicItem.userId)
            }else{
                binding.containerTop.avatarView.openUserHome(context,dynamicItem.userId)
            }
        }
        binding.containerUpvote.tvUpvote.text = dynamicItem.praiseNum.toString()
        binding.containerUpvote.tvCommit.text = dynamicItem.commentNum.toString()
        binding.content.text = dynamicItem.content
        if(dynamicItem.content.isNotEmpty()){
            binding.content.show()
        }else{
            binding.content.gone()
        }
        // These handlers read dynamicSupportListener when tapped, so a listener set after bind2
        // still receives the events.
        binding.containerUpvote.tvUpvote.click {
            dynamicSupportListener?.onPraise(dynamicItem)
        }
        binding.containerUpvote.tvCommit.click {
            dynamicSupportListener?.onComment()
        }
        binding.containerTop.ivMore.click {
            dynamicSupportListener?.onMore()
        }
        // Runs before the praise icon and photos are set; it only touches the header badges.
        updateLiveStatus(dynamicItem)
        // Only isPraise == 1 shows the selected icon; any other value shows the normal one.
        if(dynamicItem.isPraise == 1){
            val drawable = ContextCompat.getDrawable(context,R.drawable.dynamic_upvote_select)
            binding.containerUpvote.tvUpvote.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
        }else{
            val drawable = ContextCompat.getDrawable(context,R.drawable.dynamic_upvote_normal)
            binding.containerUpvote.tvUpvote.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
        }
        binding.containerUpvote.tvUpvote.compoundDrawablePadding = DensityUtils.dp2px(3f).toInt()
        // Clears photos from a previous bind so reused views do not pile up images.
        binding.photoLayout.removeAllViews()
        if(dynamicItem.imageList.isNullOrEmpty()){
            binding.photoLayout.gone()
        }else{
            binding.photoLayout.show()
            layoutPhotos(binding.photoLayout,dynamicItem.imageList)
        }
    }

    /**
     * A post counts as live only when livingStatus is "LIVING" and a room type is given; live
     * status hides the online label first.
     */
    private fun updateLiveStatus(dynamicItem: DynamicItem){
        if(dynamicItem.livingStatus == "LIVING" && dynamicItem.liveRoomType.isNotEmpty()){
            binding.containerTop.tvOnline.gone()
            binding.containerTop.ivOnlineDot.gone()
            binding.containerTop.ivLivingType.show()
            // Unrecognized room types, "TRAIN" among them, hide the icon and clear its image, just
            // like the non-live case.
            when (dynamicItem.liveRoomType) {
                "SEVENFRIEND" -> {
                    binding.containerTop.ivLivingType.setImageResource(R.drawable.ic_living_seven_friends)
                }
                "GLODNINEANGEL" -> {
                    binding.containerTop.ivLivingType.setImageResource(R.drawable.ic_living_gold_angel_nine)
                }
                "SEVENANGEL" -> {
                    binding.containerTop.ivLivingType.setImageResource(R.drawable.ic_living_seven)
                }
                "HALL" -> {
                    binding.containerTop.ivLivingType.setImageResource(R.drawable.ic_living_three)
                }
                "SING" -> {
                    binding.containerTop.ivLivingType.setImageResource(R.drawable.ic_living_sing)
                }
                "EXCLUSIVE" -> {
                    binding.containerTop.ivLivingType.setImageResource(R.drawable.ic_living_exclusive)
                }
                "GLODSEVENANGEL" -> {
                    binding.containerTop.ivLivingType.setImageResource(R.drawable.ic_living_gold_angel)
                }
                "NINESING" -> {
                    binding.containerTop.ivLivingType.setImageResource(R.drawable.ic_living_sing_nine)
                }
                else -> {
                    binding.containerTop.ivLivingType.setImageResource(0)
                    binding.containerTop.ivLivingType.gone()
                }
            }
        }else{
            binding.containerTop.ivLivingType.setImageResource(0)
            binding.containerTop.ivLivingType.gone()
        }
        //只要不在线，就不显示在线标志
        if (dynamicItem.onlineStatus == 1 || dynamicItem.userId == "10000") { //在线
            binding.containerTop.tvOnline.text = "在线"
            // The label is shown green together with the green dot.
            binding.containerTop.tvOnline.setTextColor(context.resources.getColor(R.color.color_3DBF2C))
            binding.containerTop.ivOnlineDot.setImageResource(R.drawable.ic_dot_green)
            binding.containerTop.tvOnline.show()
            binding.containerTop.ivOnlineDot.show()
        } else {
            binding.containerTop.tvOnline.gone()
            binding.containerTop.ivOnlineDot.gone()
        }

        binding.containerTop.ivLivingType.click {
            // Repeats the live checks, excludes "TRAIN" and requires a room id, so a tap on a
            // hidden or stale icon does nothing; nothing happens if no enter helper is set.
            if(dynamicItem.livingStatus == "LIVING" && dynamicItem.liveRoomType.isNotEmpty() && dynamicItem.liveRoomType != "TRAIN"&& dynamicItem.roomId.isNotEmpty()){
                liveRoomEnterHelper?.enterLiveRoom(dynamicItem.roomId,dynamicItem.liveRoomType,"动态详情页")
            }
        }
    }

    interface OnDynamicSupportListener {
        fun onPraise(item:DynamicItem)
        fun onComment()
        fun onMore()
    }

    /**
     * Read at tap time by the praise, comment and more handlers, so it may be set before or after
     * bind2.
     */
    private var dynamicSupportListener: OnDynamicSupportListener? = null

    /**
     * Expects an item whose isPraise already holds the new state while praiseNum still holds the
     * old count.
     */
    fun updatePraise(dynamicItem: DynamicItem) {
        if (currentItem?.timelineId == dynamicItem.timelineId){
            // If isPraise is 0 the praise was withdrawn, so the count drops by one; otherwise it
            // rises, for example from 5 to 6.
            val number = if(dynamicItem.isPraise == 0){
                dynamicItem.praiseNum - 1
            }else {
                dynamicItem.praiseNum + 1
            }
            // Writes the new count back into the passed item, so calling this twice for one change
            // counts it twice.
            dynamicItem.praiseNum = number
            binding.containerUpvote.tvUpvote.text = "${number}"
            if(dynamicItem.isPraise == 1){
                val drawable = ContextCompat.getDrawable(context,R.drawable.dynamic_upvote_select)
                binding.containerUpvote.tvUpvote.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            }else{
                val drawable = ContextCompat.getDrawable(context,R.drawable.dynamic_upvote_normal)
                binding.containerUpvote.tvUpvote.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null)
            }
            // Same 3dp spacing as bind2, so the icon keeps its distance from the count.
            binding.containerUpvote.tvUpvote.compoundDrawablePadding = DensityUtils.dp2px(3f).toInt()
        }
    }

    /**
     * Read only when the live icon is tapped; without it, taps on the icon do nothing.
     */
    fun setLiveRoomEnterHelper(liveRoomEnterHelper: LiveRoomEnterHelper) {
        this.liveRoomEnterHelper = liveRoomEnterHelper
    }

    fun setOnDynamicSupportListener(l: OnDynamicSupportListener) {
        dynamicSupportListener = l
    }

    /**
     * Must be called before bind2, since layoutPhotos only wires photo taps when this helper is
     * already present.
     */
    fun setPhotoPageHelper(photoPageHelper: ImagePreviewDialog) {
        this.photoPageHelper = photoPageHelper
    }

}
