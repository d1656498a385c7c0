package com.pelviza.live.blinddate.page.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ItemLiveSeatSoundViewBinding
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import unnamed.SeatClickListener
import unnamed.UserActionListener

/**
 * A voice-only seat: the seated user's avatar, or an empty-seat holder (per the seat's gender when
 * one is set), the seat number and the mute state. Tapping a taken seat asks for the user's card,
 * tapping an empty one reports the seat.
 */
class LiveSoundSeatItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ItemLiveSeatSoundViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var seatIndex = ""
    private var gender = ""
    private var seatUser: ShortUserInfo? = null
    private var userActionListener: UserActionListener? = null
    private var seatClickListener: SeatClickListener? = null

    init {
        binding.root.setOnClickListener {
            val user = seatUser
            if (user != null) {
                userActionListener?.showUserCard(user)
                seatClickListener?.onInfoContainerClick(user)
            } else if (seatIndex.isNotEmpty()) {
                seatClickListener?.onEmptySeatClick(seatIndex)
            }
        }
        resetSeat()
    }

    fun setSeatIndex(index: Int) {
        seatIndex = index.toString()
        binding.tvSeatIndex.text = seatIndex
    }

    fun setOnLiveSeatItemViewClickListener(listener: UserActionListener) {
        userActionListener = listener
    }

    fun setOnLiveSevenSeatItemViewClickListener(listener: SeatClickListener) {
        seatClickListener = listener
    }

    fun bindUser(info: ShortUserInfo, ownerUid: String) {
        seatUser = info
        binding.headViewLayer.setHeadAndStrokeUrl(info.avatarUrl, info.avatarStrokeUrl)
        binding.ivSeatStatus.visibility = View.VISIBLE
        binding.flVolume.visibility = View.VISIBLE
        setMuteState(info.muteMicrophone)
    }

    /** Empties the seat: the holder image shows again and the mute icon goes. */
    fun resetSeat() {
        seatUser = null
        binding.headViewLayer.setHeadDefault(holderImage())
        binding.ivSeatStatus.visibility = View.GONE
        binding.ivSeatVolume.visibility = View.GONE
        binding.flVolume.visibility = View.GONE
    }

    fun setMuteState(mute: Boolean) {
        binding.ivSeatStatus.setImageResource(
            if (mute) R.drawable.microphone_disable_seat_item else R.drawable.microphone_enable_seat_item
        )
        if (mute) binding.ivSeatVolume.visibility = View.GONE
    }

    /** The gender the seat is kept for ("2" female, "1" male); an empty seat shows its holder. */
    fun setGender(sex: String) {
        gender = sex
        if (seatUser == null) binding.headViewLayer.setHeadDefault(holderImage())
    }

    private fun holderImage(): Int = when (gender) {
        "2" -> R.drawable.icon_holder_female
        "1" -> R.drawable.icon_holder_male
        else -> R.drawable.ic_head_seat_holder
    }
}
