/*
 * Shows a live room's hot-recommendation rank with a countdown of the remaining time, and closes
 * itself when that countdown runs out. initData reads the room name from the arguments and asks
 * ViewModelLiveBase for rank data. observeData passes each non-null result to onHotRankUpdate,
 * which rebroadcasts it, rebuilds the view and starts an RxTimer whose ticks go to
 * onCountdownTick. The single countdown Disposable is replaced on each update and released in
 * onDestroyView.
 */
package com.pelviza.live.blinddate.page.live.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogRoomHotRecRankBinding
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import io.reactivex.disposables.Disposable
import unnamed.DateUtils
import unnamed.MessageBus
import unnamed.Logger
import unnamed.RxTimer
import unnamed.ViewUtils

/**
 * @Description 热门推荐排行榜弹窗
 */
class RoomHotRecRankDialog : CommonDialogFragment<DialogRoomHotRecRankBinding, ViewModelLiveBase>() {

    private var roomName: String = ""

    /**
     * Holds the running countdown so that a new update or view destruction can stop it; it stays
     * null until a positive leftTime arrives.
     */
    private var countdown: Disposable? = null

    companion object {
        fun newInstance(roomName: String): RoomHotRecRankDialog {
            val dialog = RoomHotRecRankDialog()
            val bundle = Bundle()
            // This key must match the one read in initData, or the dialog dismisses itself for
            // lack of a room name.
            bundle.putString("key_live_room_name", roomName)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun isCancelableOnTouchOutside(): Boolean = false

    override fun initListeners() {

    }

    override fun onDialogCreated(savedInstanceState: Bundle?) {

    }

    @SuppressLint("CheckResult")
    override fun observeData() {

        getViewModel()?.hotRecRankData?.observe(this) {
            it?.let {
                onHotRankUpdate(it)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomHotRecRankBinding {
        return DialogRoomHotRecRankBinding.inflate(inflater)
    }

    override fun createViewModel(): ViewModelLiveBase {
        return ViewModelProvider(this).get(ViewModelLiveBase::class.java)
    }

    override fun initData() {
        init()
        val bundle = arguments
        if (bundle == null) {
            dismiss()
        } else {
            roomName = bundle.getString("key_live_room_name", "")
            if (roomName.isEmpty()) {
                dismiss()
            } else {
                getViewModel()?.requestHotRecRank(roomName)
            }
        }
    }

    fun onHotRankUpdate(data: HotRecRankListEntity) {
        try {
            val leftTime = data.leftTime
            // The post comes before any checks, so bus listeners get every update, including
            // empty-rank ones.
            MessageBus.get("key_bus_update_live_room_hot_rank_list").post(data)
            // Stops the previous timer so that only one countdown writes to tvLeftTime at a time.
            countdown?.dispose()
            // A rank of -1 or a negative leftTime gives the empty state. A leftTime of exactly 0
            // still shows the rank, with "-" as the time.
            if (data.rank == -1 || leftTime < 0) {
                ViewUtils.show(mBinding.tvEmpty)
                ViewUtils.gone(mBinding.containerRank)
            } else {
                ViewUtils.gone(mBinding.tvEmpty)
                ViewUtils.show(mBinding.containerRank)

                if (data.rank == 1) {
                    ViewUtils.gone(mBinding.tvPreTitle)
                    ViewUtils.gone(mBinding.tvPreTime)
                } else {
                    ViewUtils.show(mBinding.tvPreTitle)
                    ViewUtils.show(mBinding.tvPreTime)
                }

                mBinding.tvCurrentRank.text = data.rank.toString()

                // distanceTime is parsed and turned into whole minutes by integer division, so
                // "150" gives 2. This inner leftTime shadows the outer one only inside this block.
                // A non-numeric string throws, and the catch below drops the rest of the update.
                if (data.distanceTime.isNotEmpty()) {
                    val leftTime = data.distanceTime.toInt()
                    val leftCeil = leftTime / 60
                    mBinding.tvPreTime.text = "${leftCeil}分钟"
                } else {
                    mBinding.tvPreTime.text = "-"
                }

                if (leftTime > 0) {
                    mBinding.tvLeftTime.text = DateUtils.formatTime(leftTime * 1000L)
                    countdown = RxTimer.countdown(leftTime * 1L)
                            .subscribe({
                                onCountdownTick(it)
                            }, {
                                onCountdownError(it)
                            })
                } else {
                    mBinding.tvLeftTime.text = "-"
                }
            }
        } catch (e: Exception) {

        }
    }

    fun onCountdownTick(leftTimeInSeconds: Long) {
        // The value is multiplied by 1000 before formatTime, as on the first display. A tick of 0
        // or less dismisses the dialog.
        if (leftTimeInSeconds > 0) {
            mBinding.tvLeftTime.text = DateUtils.formatTime(leftTimeInSeconds * 1000L)
        } else {
            dismiss()
        }
    }

    fun onCountdownError(error: Throwable) {
        Logger.debug(TAG, error)
    }

    /**
     * Disposing before super keeps a late tick from writing to, or dismissing, a torn-down view.
     */
    override fun onDestroyView() {
        countdown?.dispose()
        super.onDestroyView()
    }
}
