package com.pelviza.live.blinddate.page.live.ktv.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.KtvDialogSendSongGiftBinding
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.ktv.ChooseSongItemGift
import com.pelviza.live.blinddate.entity.ktv.SingerGuestItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.helper.gift.ViewModelGift
import com.pelviza.live.blinddate.page.live.BaseLiveSingActivity
import com.pelviza.live.blinddate.widget.view.HeadView
import unnamed.DefaultAvatarResolver
import unnamed.DensityUtils
import unnamed.FlagUtils
import unnamed.GlideRequests
import unnamed.SingOperateType
import unnamed.ToastUtils2
import unnamed.ViewUtils
import unnamed.click

/**
 * Ordering a song for a guest with the room's order gift: the user picks a seated guest and sends
 * the gift (paid in roses); the guest then has a free-choice entry chosen by the user in the queue.
 */
class SendSongGiftDialog : CommonDialogFragment<KtvDialogSendSongGiftBinding, ViewModelGift>() {

    private var roomName = ""
    private var gift: ChooseSongItemGift? = null
    private var singers: List<SingerGuestItem> = emptyList()
    private var selectedSingerId = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): KtvDialogSendSongGiftBinding =
        KtvDialogSendSongGiftBinding.inflate(inflater)

    override fun createViewModel(): ViewModelGift = ViewModelProvider(this)[ViewModelGift::class.java]

    override fun isFullScreen(): Boolean = false

    override fun initViews() {
        setDialogHeight(DensityUtils.dp2px(420f).toInt())
        roomName = arguments?.getString(KEY_ROOM_NAME, "") ?: ""
    }

    override fun initListeners() {
        binding.ivBack.click { dismiss() }
        binding.swipeRefresh.setOnRefreshListener { load() }
        binding.containerSongList.click { dismiss() }
        binding.ivSend.click { send() }
    }

    override fun observeViewModel() {
        viewModel.chooseSongItemLiveData.observe(this) { showGift(it) }
        viewModel.chosenSongListLiveData.observe(this) {
            singers = it.singerList
            showSingers()
        }
        viewModel.sendGiftPacketLiveData.observe(this) {
            // the gift is paid: the guest gets a free-choice entry chosen by this user
            viewModel.singOperate(roomName, "", SingOperateType.CHOOSESONG, "", it.receiverInfo.userId)
        }
        viewModel.singOperateLiveData.observe(this) {
            ToastUtils2.show("点歌成功")
            load()
        }
        viewModel.loadFinished.observe(this) { binding.swipeRefresh.isRefreshing = false }
    }

    override fun initData() {
        if (roomName.isEmpty()) {
            ToastUtils2.show("参数异常")
            dismiss()
            return
        }
        load()
    }

    private fun load() {
        viewModel.getChooseSongGift(roomName)
        viewModel.chosenSongList(roomName)
    }

    private fun showGift(item: ChooseSongItemGift) {
        binding.swipeRefresh.isRefreshing = false
        gift = item
        binding.tvGiftName.text = item.giftName
        binding.tvGiftPrice.text = "${item.giftPrice}玫瑰"
        binding.tvNumber.text = "已点${item.hadChooseSongNum.ifEmpty { "0" }}首"
        if (item.giftIcon.isNotEmpty()) GlideRequests.with(mContext).load(item.giftIcon).into(binding.ivGiftPic)
    }

    /** A head and name per seated guest (as the room's seats show them); the tapped one receives the gift. */
    private fun showSingers() {
        val row = LinearLayout(mContext)
        row.orientation = LinearLayout.HORIZONTAL
        val size = DensityUtils.dp2px(40f).toInt()
        val margin = DensityUtils.dp2px(6f).toInt()
        val seated = (activity as? BaseLiveSingActivity)?.getSeatUsers().orEmpty()
        if (singers.none { it.singerUserId == selectedSingerId }) selectedSingerId = ""
        for (singer in singers) {
            val user = seated.firstOrNull { it.userId == singer.singerUserId }
            val cell = LinearLayout(mContext)
            cell.orientation = LinearLayout.VERTICAL
            cell.gravity = Gravity.CENTER_HORIZONTAL
            val head = HeadView(mContext)
            if (singer.singerAvatarUrl.isEmpty()) head.setHeadResource(DefaultAvatarResolver.getDefaultAvatar(user?.sex)) else head.setHeadUrl(singer.singerAvatarUrl)
            head.setOnClickListener {
                selectedSingerId = singer.singerUserId
                showSingers()
            }
            cell.addView(head, LinearLayout.LayoutParams(size, size))
            val name = TextView(mContext)
            name.text = FlagUtils.getDisplayName(singer.singerMysteryMan, user?.nickName ?: "")
            name.setTextColor(0xFF222222.toInt())
            name.textSize = 11f
            name.maxWidth = DensityUtils.dp2px(56f).toInt()
            name.setSingleLine()
            cell.addView(name)
            cell.alpha = if (singer.singerUserId == selectedSingerId) 1f else 0.5f
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.marginEnd = margin
            row.addView(cell, params)
        }
        binding.seatPanelView.removeAllViews()
        binding.seatPanelView.addView(row)
        val send = binding.ivSend.parent as View
        if (singers.isEmpty()) ViewUtils.gone(send) else ViewUtils.show(send)
    }

    private fun send() {
        val item = gift ?: return
        if (selectedSingerId.isEmpty()) {
            ToastUtils2.show("请先选择麦上嘉宾")
            return
        }
        val giftBean = GiftItemBean(
            giftPic = item.giftIcon, giftId = item.giftId.toIntOrNull() ?: 0, giftName = item.giftName,
            giftPrice = item.giftPrice.toIntOrNull() ?: 0, giftNum = 1
        )
        viewModel.sendGift(giftBean, ShortUserInfo(userId = selectedSingerId), roomName)
    }

    companion object {
        private const val KEY_ROOM_NAME = "key_room_name"

        fun newInstance(roomName: String): SendSongGiftDialog {
            val dialog = SendSongGiftDialog()
            dialog.arguments = Bundle().apply { putString(KEY_ROOM_NAME, roomName) }
            return dialog
        }
    }
}
