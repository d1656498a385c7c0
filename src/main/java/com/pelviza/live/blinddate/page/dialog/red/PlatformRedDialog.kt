/*
 * Takes one red pack through three stages using two view models: ViewModelWallet fetches the pack
 * detail and the grab list, and ViewModelBlindList performs the grab. initData requests the
 * detail. bindPack fills in the sender and the contents and then, by status, starts a countdown,
 * shows the grab button or goes straight to the grab list. Both the success and the error of a
 * grab lead to loadGrabList, and bindGrabResult uses its answer to replace the cover with the
 * opened view, this user's share and the winner list. The countdown is held in a field so that a
 * new one can dispose the old one.
 */
package com.pelviza.live.blinddate.page.dialog.red

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogLivePlatfromRedPackageBinding
import com.pelviza.live.blinddate.entity.SearchRedPackBean
import com.pelviza.live.blinddate.entity.red.GrabRedPackListBean
import com.pelviza.live.blinddate.entity.red.GrabRedPackWinItem
import com.pelviza.live.blinddate.entity.red.SearchRedPackGiftItem
import com.pelviza.live.blinddate.page.dialog.red.adapter.GrabRedListDetailAdapter
import com.pelviza.live.blinddate.page.dialog.red.adapter.SearchRedPackGiftAdapter
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelBlindList
import com.pelviza.live.blinddate.page.wallet.viewmodel.ViewModelWallet
import io.reactivex.disposables.Disposable
import unnamed.DateUtils
import unnamed.GlideRequests
import unnamed.RedPackType
import unnamed.RxTimer
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * A room red pack opened from the floating red pack: who sent it and what it holds, a countdown
 * until it can be grabbed, the grab (once per user; the server refuses a second one) and then
 * what the user got and who else got what.
 */
class PlatformRedDialog : CommonDialogFragment<DialogLivePlatfromRedPackageBinding, ViewModelWallet>() {

    companion object {
        private const val KEY_ROOM_NAME = "key_live_room_name"
        private const val KEY_RED_PACK_ID = "key_red_pack_id"
        private const val KEY_RED_PACK_TYPE = "key_red_pack_type"

        @JvmStatic
        fun newInstance(roomName: String, redPackId: String, redPackType: String): PlatformRedDialog =
            PlatformRedDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_ROOM_NAME, roomName)
                    putString(KEY_RED_PACK_ID, redPackId)
                    putString(KEY_RED_PACK_TYPE, redPackType)
                }
            }
    }

    private var roomName = ""
    private var redPackId = ""
    private var redPackType = ""
    /**
     * Disposed before a new countdown starts, so two timers never write the time text at once.
     */
    private var countdown: Disposable? = null
    /**
     * gifts and winners back the two adapters and are cleared and refilled in place, followed by a
     * notify.
     */
    private val gifts = ArrayList<SearchRedPackGiftItem>()
    private val winners = ArrayList<GrabRedPackWinItem>()
    private lateinit var giftAdapter: SearchRedPackGiftAdapter
    private lateinit var winnerAdapter: GrabRedListDetailAdapter

    /** Opens the pack; the answer is the grab's own action name. */
    private val openViewModel by lazy { ViewModelProvider(this)[ViewModelBlindList::class.java] }

    override fun createViewModel(): ViewModelWallet = ViewModelProvider(this)[ViewModelWallet::class.java]

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogLivePlatfromRedPackageBinding.inflate(inflater, container, false)

    override fun isFullScreen(): Boolean = false

    override fun initView() {
        // The fields are only filled here; initData checks them before any request is sent.
        roomName = arguments?.getString(KEY_ROOM_NAME) ?: ""
        redPackId = arguments?.getString(KEY_RED_PACK_ID) ?: ""
        redPackType = arguments?.getString(KEY_RED_PACK_TYPE) ?: ""
        giftAdapter = SearchRedPackGiftAdapter(mContext, gifts)
        // Four gifts per row.
        mBinding.recyclerViewGift.layoutManager = GridLayoutManager(mContext, 4)
        mBinding.recyclerViewGift.adapter = giftAdapter
        winnerAdapter = GrabRedListDetailAdapter(mContext, winners, redPackType)
        mBinding.recyclerGrab.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerGrab.adapter = winnerAdapter
        // Everything beyond the cover starts hidden; bindPack and bindGrabResult each reveal their
        // own part.
        mBinding.containerOpened.gone()
        mBinding.containerListDetail.gone()
        mBinding.ivGrab.gone()
    }

    override fun initListener() {
        mBinding.tvClose.click { dismiss() }
        mBinding.tvDismiss.click { dismiss() }
        // Each tap sends another grab. A repeat is refused by the server, and that error still
        // leads to the grab list.
        mBinding.ivGrab.click { openViewModel.openRedPack(redPackId, "grab") }
        mBinding.tvDetail.click {
            // Toggles the winner list under the opened pack.
            if (mBinding.containerListDetail.visibility == android.view.View.VISIBLE) mBinding.containerListDetail.gone()
            else mBinding.containerListDetail.show()
        }
    }

    override fun observeData() {
        viewModel.searchRedPack.observe(this) { bindPack(it) }
        viewModel.grabRedPackList.observe(this) { bindGrabResult(it) }
        openViewModel.redPackOpenAction.observe(this) { loadGrabList() }
        // A refused grab (already grabbed, or none left) still shows who got what.
        openViewModel.errorLiveData.observe(this) { loadGrabList() }
    }

    override fun initData() {
        // Only the room name and the pack id are required; an empty pack type is passed through as
        // it is.
        if (roomName.isEmpty() || redPackId.isEmpty()) {
            dismiss()
            return
        }
        viewModel.searchLiveRoomRedPackDetail(roomName, redPackId, redPackType)
    }

    private fun loadGrabList() {
        viewModel.grabRedPackListDetail(roomName, redPackId, redPackType)
    }

    private fun bindPack(bean: SearchRedPackBean) {
        mBinding.headView.setHeadUrl(bean.avatarUrl)
        mBinding.tvRedNickName.text = bean.nickName
        // The gift-pack type gets the gift wording; every other type, empty included, gets the
        // rose wording.
        mBinding.tvToDesc.text = if (redPackType == RedPackType.LIVEROOMGIFTPACK.value) "发了一个礼物红包" else "发了一个玫瑰红包"
        mBinding.tvRosePrice.text = bean.totalAmount
        mBinding.tvRosePriceUnit.text = "玫瑰"
        gifts.clear()
        gifts.addAll(bean.giftList)
        giftAdapter.notifyDataSetChanged()
        if (gifts.isEmpty()) mBinding.recyclerViewGift.gone() else mBinding.recyclerViewGift.show()
        when (bean.status) {
            // not started yet: count down to the start, then the pack can be grabbed
            "0" -> startCountdown(bean.startTime)
            "1" -> showGrab()
            // grabbed by this user, or none left / over
            else -> loadGrabList()
        }
    }

    private fun startCountdown(startTime: String) {
        // Milliseconds until the start. An empty start time counts as 0, so the grab button shows
        // at once; a start 90000 ms ahead gives left = 90000.
        val left = if (startTime.isEmpty()) 0L else DateUtils.parseMillisWith(startTime, "yyyy-MM-dd HH:mm:ss") - DateUtils.nowMillis()
        if (left <= 0) {
            showGrab()
            return
        }
        mBinding.containerCountDown.show()
        mBinding.ivGrab.gone()
        mBinding.textTimeDes1.text = "红包将在"
        mBinding.textTimeDes2.text = "后开抢"
        countdown?.dispose()
        // Each tick is read as seconds left: 125 shows "02:05", and a tick of 0 reveals the grab
        // button. The subscription is also passed to addDisposable.
        countdown = RxTimer.timer(left).subscribe { seconds ->
            mBinding.tvTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            if (seconds == 0L) showGrab()
        }.also { addDisposable(it) }
    }

    private fun showGrab() {
        mBinding.containerCountDown.gone()
        mBinding.ivGrab.show()
    }

    private fun bindGrabResult(bean: GrabRedPackListBean) {
        // The cover, countdown and grab button give way to the opened view, whether or not this
        // user got anything.
        mBinding.containerCover.gone()
        mBinding.containerCountDown.gone()
        mBinding.ivGrab.gone()
        mBinding.containerOpened.show()
        // Shows how many were taken out of how many, followed by the total in roses.
        mBinding.tvCount.text = "已领取${bean.grabNum}/${bean.redPackNum}个，共${bean.roseTotal}玫瑰"
        mBinding.headViewSmall.setHeadUrl(UserInfoManager.loadAvatarUrl())
        mBinding.tvNickNameSmall.text = UserInfoManager.loadNickName()
        // The user's own share is found by comparing userId with the signed-in id; no match means
        // they got nothing.
        val mine = bean.winList.firstOrNull { it.userId == UserInfoManager.loadUserId() }
        when {
            // No entry for this user: both result panels are hidden and the late message is shown.
            mine == null -> {
                mBinding.containerGrabResultRose.gone()
                mBinding.containerGrabResultGift.gone()
                mBinding.tvLate.show()
                mBinding.tvLate.text = "手慢了，红包派完了"
            }
            // A gift pack shows the gift icon, the count with an x prefix and its value in roses;
            // the other types show only the rose amount.
            redPackType == RedPackType.LIVEROOMGIFTPACK.value -> {
                mBinding.tvLate.gone()
                mBinding.containerGrabResultRose.gone()
                mBinding.containerGrabResultGift.show()
                mBinding.grabGiftResult.show()
                GlideRequests.with(mContext).load(mine.giftIcon).into(mBinding.ivGiftPic)
                mBinding.tvGiftName.text = "x${mine.giftNum}"
                mBinding.tvGiftPrice.text = "价值${mine.rose}玫瑰"
            }
            else -> {
                mBinding.tvLate.gone()
                mBinding.containerGrabResultGift.gone()
                mBinding.containerGrabResultRose.show()
                mBinding.tvRoseGrabCount.text = mine.rose
            }
        }
        winners.clear()
        winners.addAll(bean.winList)
        winnerAdapter.notifyDataSetChanged()
        // The account note appears only when this user has a share.
        mBinding.tvEnterAnimDesc.text = if (mine != null) "已存入你的账户" else ""
    }
}
