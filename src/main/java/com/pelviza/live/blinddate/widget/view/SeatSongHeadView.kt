/*
 * A seat avatar for a song feature that shows the seat label, an optional song count and the
 * occupant's avatar, and lets the user toggle the occupant as selected. bindUserInfo stores the
 * ShortUserInfo and draws it. A click flips customKtvSelect on that same stored object and calls
 * notifyUserSelected, which informs the GuestChangeListener and switches the highlight. The page
 * type decides whether binding always notifies (SEND) or notifies only for already selected users
 * (PLAY).
 */
package com.pelviza.live.blinddate.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.LayoutSeatSongHeadviewBinding
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import unnamed.FlagUtils
import unnamed.ViewUtils

class SeatSongHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: LayoutSeatSongHeadviewBinding?

    private var guestChangeListener: GuestChangeListener? = null
    private var currentUserInfo: ShortUserInfo? = null

    enum class PageType {
        SEND,
        PLAY
    }

    init {
        inflate(context, R.layout.layout_seat_song_headview, this)
        binding = LayoutSeatSongHeadviewBinding.bind(this)

        // Clicks before any bindUserInfo do nothing because currentUserInfo is still null. After
        // binding, the flag is flipped on the caller's object itself.
        ViewUtils.click(this) {
            currentUserInfo?.let {
                it.customKtvSelect = !it.customKtvSelect
                notifyUserSelected(it)
            }
        }
    }

    fun hidePositionText() {
        binding?.let {
            ViewUtils.gone(it.tvPosition)
        }
    }

    fun hideSongCount() {
        binding?.let {
            ViewUtils.gone(it.tvSongCount)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindUserInfo(shortUserInfo: ShortUserInfo, pageType: PageType) {
        currentUserInfo = shortUserInfo

        binding?.apply {
            val position = shortUserInfo.position
            // Position "0" is labelled as host; any other value, including "-1", is shown with the
            // seat suffix.
            tvPosition.text = when (position) {
                "0" -> "主持人"
                else -> "${shortUserInfo.position}麦"
            }

            val customSongNumber = shortUserInfo.customSongNumber
            // Only the PLAY page shows the count, and an empty number is shown as x0; SEND hides
            // the count.
            if (pageType == PageType.PLAY) {
                val songCount = if (customSongNumber.isNotEmpty()) {
                    customSongNumber
                } else {
                    "0"
                }
                tvSongCount.text = "x${songCount}"
            } else {
                ViewUtils.gone(tvSongCount)
            }

            // An empty userId means nobody is on the seat. Position "-1" gets a different
            // placeholder from an ordinary empty seat.
            if (shortUserInfo.userId.isEmpty()) {
                //未上麦
                if (position == "-1") {
                    headView.setHeadUrl(R.drawable.ic_head_holder_all)
                } else {
                    headView.setHeadUrl(R.drawable.ic_head_seat_holder)
                }
            } else {
                // 已上麦头像
                val mysteryMan = shortUserInfo.mysteryMan
                if (FlagUtils.isMysteryMan(mysteryMan)) {
                    headView.setHeadResource(FlagUtils.getMysteryAvatar(mysteryMan))
                } else {
                    // The resize query asks the image service for a version that fits within 100
                    // by 100, which keeps the avatar download small.
                    val avatarUrl = "${shortUserInfo.avatarUrl}?x-oss-process=image/resize,m_lfit,h_100,w_100"
                    headView.setHeadUrl(avatarUrl)
                }
            }

            // In SEND the style is applied for every occupied seat, so a reused view picks up the
            // current user's highlighted or default state. In PLAY only selected users notify.
            if (pageType == PageType.SEND) {
                notifyUserSelected(shortUserInfo)
            } else {
                if (shortUserInfo.customKtvSelect) {
                    notifyUserSelected(shortUserInfo)
                }
            }
        }
    }

    private fun updateKtvSelectStyle(userInfo: ShortUserInfo) {
        binding?.apply {
            if (userInfo.customKtvSelect) {
                headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FB45EA))
                tvPosition.setBackgroundResource(R.drawable.shape_solid_fb45ea_round_7)
            } else {
                // 恢复默认状态（紫色）
                headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_381160))
                tvPosition.setBackgroundResource(R.drawable.shape_solid_634088_round_7)
            }
        }
    }

    //通知用户选择
    private fun notifyUserSelected(info: ShortUserInfo) {
        // Empty seats never notify and keep their current style.
        if (info.userId.isNotEmpty()) {
            guestChangeListener?.onGuestChanged(info)

            binding?.apply {
                if (info.customKtvSelect) {
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_FB45EA))
                    tvPosition.setBackgroundResource(R.drawable.shape_solid_fb45ea_round_7)
                } else {
                    // 恢复默认状态（紫色）
                    headView.setStrokeColor(ContextCompat.getColor(context, R.color.color_381160))
                    tvPosition.setBackgroundResource(R.drawable.shape_solid_634088_round_7)
                }
            }
        }
    }

    /**
     * Only rewrites the seat label; the avatar and count are left unchanged.
     */
    fun setInitPositionData(seatPosition: String) {
        binding?.apply {
            tvPosition.text = "${seatPosition}麦"
        }
    }

    //设置数据
    fun setItemSongCount(count: String) {
        // Turns the view into a summary cell: the count is shown, the seat label hidden and the
        // general placeholder avatar used.
        binding?.apply {
            tvSongCount.text = "x$count"
            ViewUtils.gone(tvPosition)
            headView.setHeadUrl(R.drawable.ic_head_holder_all)
        }
    }

    fun setOnSelectGuestChangeListener(listener: GuestChangeListener) {
        this.guestChangeListener = listener
    }

    interface GuestChangeListener {
        fun onGuestChanged(userInfo: ShortUserInfo)
    }
}
