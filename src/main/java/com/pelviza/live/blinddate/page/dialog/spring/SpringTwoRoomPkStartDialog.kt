/*
 * Shows a centered dialog at the start of a two-room PK, with the two rooms' avatars and the
 * opponent's nickname, then closes itself after a countdown. newInstance puts the PK data and the
 * current room name into the arguments, and initData reads them back under the same keys. initData
 * closes the dialog at once if either value is missing or the data is not a started TWOROOMPK.
 * Otherwise it fills the views and starts a four-second RxTimer. The timer's subscription goes to
 * addDisposable, and a tick value of 0L dismisses the dialog.
 */
package com.pelviza.live.blinddate.page.dialog.spring

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogSpringPkStartBinding
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase

import io.reactivex.disposables.Disposable

import unnamed.DensityUtils
import unnamed.RxTimer

/**
 * 类描述：    春节活动 PK开始的红蓝PK弹窗
 */
class SpringTwoRoomPkStartDialog: CommonDialogFragment<DialogSpringPkStartBinding, ViewModelLiveBase>() {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogSpringPkStartBinding {
        return DialogSpringPkStartBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): ViewModelLiveBase {
        return ViewModelProvider(this)[ViewModelLiveBase::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {
        // The window spans the full screen width and is fixed at 335dp high.
        setWindowParams(Gravity.CENTER, DensityUtils.getScreenWidth(), DensityUtils.dp2px(335f).toInt())
        // These keys must match the ones written in newInstance, or the values read back as null
        // or empty and the dialog closes straight away.
        val pkData = arguments?.getParcelable<GoldPKData>("key_two_room_pk_result_data")
        val liveRoomName = arguments?.getString("key_live_room_name", "").orEmpty()

        if (liveRoomName.isEmpty() || pkData == null) { // 直播间名称和数据都不能为空
            dismiss()
            return
        }

        // Only pkStatus "1" together with pkType "TWOROOMPK" gets past here; any other combination
        // closes the dialog before a view is filled.
        if (pkData.pkStatus != "1" || pkData.pkType != "TWOROOMPK") {
            dismiss()
            return
        }

        pkData.twoRoomPkData.let { twoRoomPkData ->
            // 根据当前房间是否为红方，决定左右两侧显示的头像和对方昵称
            if (liveRoomName == twoRoomPkData.redRoomName) {
                // The current room's own avatar always goes on the left. Any room name that
                // differs from redRoomName is treated as the blue side, even one that matches
                // neither room.
                mBinding.headViewLeft.setHeadUrl(twoRoomPkData.redAvatarUrl)
                mBinding.headViewRight.setHeadUrl(twoRoomPkData.blueAvatarUrl)
                mBinding.tvOtherNickName.text = twoRoomPkData.blueNickName
            }else {
                mBinding.headViewLeft.setHeadUrl(twoRoomPkData.blueAvatarUrl)
                mBinding.headViewRight.setHeadUrl(twoRoomPkData.redAvatarUrl)
                mBinding.tvOtherNickName.text = twoRoomPkData.redNickName
            }
        }

        // 倒计时时间 固定4秒
        startCountdown(4 * 1000L)
    }

    override fun initListener() {}

    override fun initObserver() {}

    /**
     * 开始倒计时 此处使用[RxTimer]实现，时间小于0时按4秒计算，结束后关闭弹窗
     */
    @SuppressLint("CheckResult")
    fun startCountdown(pkResultInterval: Long) {
        try {
            // A zero interval passes through unchanged; only negatives fall back, so -1 becomes
            // 4000 ms.
            val pkResultIntervalTime = if (pkResultInterval < 0) 4 * 1000L else pkResultInterval
            RxTimer.timer(pkResultIntervalTime).doOnSubscribe { disposable ->
                onCountdownSubscribe(disposable)
            }.subscribe { aLong ->
                onCountdownTick(aLong)
            }
        } catch (e: Exception) {

        }
    }

    private fun onCountdownSubscribe(disposable: Disposable) {
        // The subscription is handed to the base class through addDisposable. This dialog keeps no
        // reference of its own.
        addDisposable(disposable)
    }

    private fun onCountdownTick(aLong: Long?) {
        aLong?.let {
            // Only a tick value of exactly 0L closes the dialog; a null value or any other number
            // is ignored.
            if (it == 0L) {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Use this factory so the argument keys match the ones initData reads.
         */
        fun newInstance(pkData: GoldPKData, liveRoomName: String): SpringTwoRoomPkStartDialog {
            val args = Bundle().apply {
                putParcelable("key_two_room_pk_result_data", pkData)
                putString("key_live_room_name", liveRoomName)
            }
            val fragment = SpringTwoRoomPkStartDialog().apply {
                arguments = args
            }
            return fragment
        }
    }
}
