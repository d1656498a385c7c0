/*
 * Shows a room owner's wishes as an auto-playing banner with a status line, shows an add prompt
 * when the list is empty and the viewer is the owner, and hides itself for anyone else with no
 * wishes. The constructor configures the banner once. setWishData stores roomName and ownerUid,
 * refreshes the banner data, toggles the visible parts and sets wishCompleted. The page-selected
 * callback reads wishCompleted: while some wish is unfinished it writes the selected page's
 * progress into tvWishStatus, and once all are finished the fixed text set by setWishData stays.
 * Taps open WishDetailDialog with the room name and owner id from the last setWishData call.
 */
package com.pelviza.live.blinddate.widget

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.viewpager2.widget.ViewPager2
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ViewWishHorizontalBinding
import com.pelviza.live.blinddate.entity.live.wish.WishItem
import com.pelviza.live.blinddate.page.dialog.wish.WishDetailDialog
import com.pelviza.live.blinddate.page.live.BaseLiveThreeActivity
import com.pelviza.live.blinddate.page.live.adapter.HorizontalWishStatusAdapter
import com.zhpan.bannerview.BannerViewPager
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.show

class HorizontalWishView : LinearLayout, LifecycleObserver {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = ViewWishHorizontalBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = HORIZONTAL
        viewPager = findViewById(R.id.viewPager)
        viewPager.setOrientation(1)
        viewPager.setAdapter(HorizontalWishStatusAdapter())
        viewPager.setInterval(5000)
        viewPager.setScrollDuration(250)
        viewPager.setIndicatorVisibility(8)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The callback can name a position beyond the current data, so such a position is
                // dropped rather than indexed.
                if (viewPager.data.size <= position) return
                val item = viewPager.data[position]
                if (!wishCompleted) {
                    // Only the part before the slash is coloured. For completeNum 3 and needNum 10
                    // the text is 3/10, and the span runs from index 0 to indexOf("/") = 1,
                    // covering just the 3.
                    SpannableString("${item.completeNum}/${item.needNum}").let { span ->
                        span.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FDE998)),
                            0,
                            span.indexOf("/"),
                            0
                        )
                        binding.tvWishStatus.text = span
                    }
                }
            }
        })
        viewPager.setOnPageClickListener { view, position -> onWishItemClick(context, view, position) }
        viewPager.create()
    }

    private lateinit var viewPager: BannerViewPager<WishItem>
    private fun onWishItemClick(context: Context, view: View, position: Int) {
        val data = binding.viewPager.data
        if (context !is BaseLiveThreeActivity) return
        // The owner may open the dialog even with no wishes; any other viewer needs a position
        // that exists in the data.
        if (ownerUid != UserInfoManager.loadUserId() && (data.isEmpty() || data.size <= position)) return
        WishDetailDialog
            .newInstance(roomName, ownerUid)
            .show(context.supportFragmentManager)
    }

    fun setWishData(roomName: String, userUid: String, data: List<WishItem>) {
        ownerUid = userUid
        this.roomName = roomName
        binding.viewPager.refreshData(data)
        if (data.isNotEmpty()) {
            visibility = VISIBLE
            binding.ivAddWish.gone()
            binding.llNotSet.gone()
            binding.viewPager.show()
            var completedCount = 0
            for (item in data) {
                // A wish counts as done when its progress meets or passes the target, e.g. 10/10
                // or 12/10.
                if (item.completeNum >= item.needNum) {
                    completedCount++
                }
            }
            // Every wish must be done. With three wishes and two done, wishCompleted stays false
            // and the page callback keeps showing progress.
            if (completedCount == data.size) {
                wishCompleted = true
                binding.tvWishStatus.text = "心愿达成"
                binding.tvWishStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FDE998))
            } else {
                wishCompleted = false
            }
        } else if (ownerUid == UserInfoManager.loadUserId()) {
            visibility = VISIBLE
            binding.ivAddWish.show()
            binding.llNotSet.show()
            binding.viewPager.gone()
            binding.tvWishStatus.text = "未设置"
            binding.tvWishStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ffad9fc1))
        } else {
            visibility = GONE
        }
    }

    private var roomName: String = ""
    private var ownerUid: String = ""
    private var wishCompleted = false
    private val binding: ViewWishHorizontalBinding
}
