/*
 * Shows the end-of-match result of a two-room PK. The factory stores the own room name and the
 * parcelable result in the arguments. initData validates them, decides win, tie or loss from the
 * own room's side, and sets the title, text, score color and sound to match. It then fills three
 * top-sender avatars and starts a countdown that dismisses the dialog. Binding events and
 * observers are empty, so all work happens in initData.
 */
package com.pelviza.live.blinddate.page.dialog.spring

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogSpringPkResultBinding
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import com.pelviza.live.blinddate.widget.view.anim.AudioPlayer
import io.reactivex.disposables.Disposable
import unnamed.DensityUtils
import unnamed.RxTimer

class SpringTwoRoomPkResultDialog :
    CommonDialogFragment<DialogSpringPkResultBinding, ViewModelLiveBase>() {

    companion object {
        private const val PARAM_LIVE_ROOM_NAME = "key_live_room_name"
        private const val PARAM_PK_RESULT_DATA = "key_two_room_pk_result_data"

        /**
         * The room name decides which side counts as the own side. Both values live in the
         * fragment arguments, so they are restored with the fragment.
         */
        fun newInstance(
            pkData: GoldPKData,
            liveRoomName: String
        ): SpringTwoRoomPkResultDialog {
            val args = Bundle()
            args.putString(PARAM_LIVE_ROOM_NAME, liveRoomName)
            args.putParcelable(PARAM_PK_RESULT_DATA, pkData)

            val fragment = SpringTwoRoomPkResultDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initBindingEvents() {

    }

    /**
     * 初始化房间 ViewModel 观察的数据回调
     */
    override fun observeData() {

    }

    /**
     * 初始化 ViewBinding
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSpringPkResultBinding {
        return DialogSpringPkResultBinding.inflate(inflater)
    }

    /**
     * 初始化 ViewModel ，跟随当前 Fragment 而创建
     */
    override fun createViewModel(): ViewModelLiveBase {
        return ViewModelProvider(this)[ViewModelLiveBase::class.java]
    }

    /**
     * Created in initData only after the name and result checks pass.
     */
    private var audioPlayer: AudioPlayer? = null

    /**
     * 初始化数据
     */
    override fun initData() {
        // The size is set first, so it applies even when the dialog dismisses right after.
        setDialogSize(Gravity.CENTER, DensityUtils.getScreenWidth(), DensityUtils.dp2px(335f).toInt())
        val args = arguments
        if (args == null) {
            dismiss()
            return
        }
        // 获取直播间名称用以判断胜败关系
        val liveRoomName = args.getString(PARAM_LIVE_ROOM_NAME, "")
        // 胜败结果的数据内容
        val resultData = args.getParcelable<GoldPKData>(PARAM_PK_RESULT_DATA)
        // 字段存在缺失时的提前结束
        if (liveRoomName.isEmpty() || resultData == null) {
            dismiss()
            return
        }
        // 初始化比赛胜败音乐播放器
        audioPlayer = AudioPlayer(this)
        // 此详细数据必须是双房PK的情况
        val pkStatus = resultData.pkStatus
        // Only a two-room PK with status "2" is shown. Any other type or status closes the dialog
        // after the player has already been created.
        if (resultData.pkType != "TWOROOMPK" || pkStatus != "2") {
            dismiss()
            return
        }
        // 绑定控件元素
        val b = mBinding!!
        // 双房PK的数据
        val twoRoomPkData = resultData.twoRoomPkData
        // 红方房间名，用于判断自己的房间是否为红方
        val redRoomName = twoRoomPkData.redRoomName
        // 红队的分数总和
        val redAmount = twoRoomPkData.redAmount
        // A score is 0 when its amount string is empty or has non-digits. For example, "120"
        // against "" compares as 120 to 0, so red wins.
        var redPkScore = 0
        if (redAmount.isNotEmpty() && TextUtils.isDigitsOnly(redAmount)) {
            redPkScore = redAmount.toInt()
        }
        // 蓝队的分数总和
        val blueAmount = twoRoomPkData.blueAmount
        var bluePkScore = 0
        if (blueAmount.isNotEmpty() && TextUtils.isDigitsOnly(blueAmount)) {
            bluePkScore = blueAmount.toInt()
        }
        // 红队的房间名和自己的房间名相等的情况
        if (liveRoomName == redRoomName) {
            if (redPkScore > bluePkScore) {
                b.ivPkTitle.setImageResource(R.drawable.ic_title_spring_pk_win)
                b.ivPkText.setImageResource(R.drawable.text_spring_pk_win)
                b.tvScore.setTextColor(
                    resources.getColor(
                        R.color.color_F4382F
                    )
                )
                playResultSound("https://image.pelviza520.com/appImage/pkshengli.mp3")
            } else if (redPkScore == bluePkScore) {
                b.ivPkTitle.setImageResource(R.drawable.ic_title_spring_pk_tie)
                b.ivPkText.setImageResource(R.drawable.text_spring_pk_tie)
                b.tvScore.setTextColor(
                    resources.getColor(
                        R.color.color_3B4B88
                    )
                )
                playResultSound("https://image.pelviza520.com/appImage/pktie.mp3")
            } else {
                b.ivPkTitle.setImageResource(R.drawable.ic_title_spring_pk_fail)
                b.ivPkText.setImageResource(R.drawable.text_spring_pk_fail)
                b.tvScore.setTextColor(resources.getColor(R.color.color_158979))
                playResultSound("https://image.pelviza520.com/appImage/pkshibai.m4a")
            }
        } else {
            // Mirrors the red case. With red 80 and blue 95, the own blue room wins; equal scores
            // are a tie, and anything else is a loss.
            if (bluePkScore > redPkScore) {
                b.ivPkTitle.setImageResource(R.drawable.ic_title_spring_pk_win)
                b.ivPkText.setImageResource(R.drawable.text_spring_pk_win)
                b.tvScore.setTextColor(
                    resources.getColor(
                        R.color.color_F4382F
                    )
                )
                playResultSound("https://image.pelviza520.com/appImage/pkshengli.mp3")
            } else if (redPkScore == bluePkScore) {
                b.ivPkTitle.setImageResource(R.drawable.ic_title_spring_pk_tie)
                b.ivPkText.setImageResource(R.drawable.text_spring_pk_tie)
                b.tvScore.setTextColor(
                    resources.getColor(
                        R.color.color_3B4B88
                    )
                )
                playResultSound("https://image.pelviza520.com/appImage/pktie.mp3")
            } else {
                b.ivPkTitle.setImageResource(R.drawable.ic_title_spring_pk_fail)
                b.ivPkText.setImageResource(R.drawable.text_spring_pk_fail)
                b.tvScore.setTextColor(resources.getColor(R.color.color_158979))
                playResultSound("https://image.pelviza520.com/appImage/pkshibai.m4a")
            }
        }
        // 设置获胜荣耀值
        b.tvScore.text = "+" + resultData.winScore + "荣耀值"

        // 设置头像的占位图与边框
        b.headView1.setHeadAndStrokeRes(
            R.drawable.holder_two_room_pk_result_,
            R.drawable.ic_spring_stroke_1
        )
        b.headView2.setHeadAndStrokeRes(
            R.drawable.holder_two_room_pk_result_,
            R.drawable.ic_spring_stroke_2
        )
        b.headView3.setHeadAndStrokeRes(
            R.drawable.holder_two_room_pk_result_,
            R.drawable.ic_spring_stroke_3
        )

        /**
         * 按顺序设置前三位送礼者的头像
         */
        val headPicList = resultData.topSender
        // The index fixes the slot. Entries past the third are ignored, and an empty list keeps
        // all three placeholders.
        headPicList.forEachIndexed { index, value ->
            when (index) {
                0 -> b.headView1.setHeadUrlAndStrokeRes(value, R.drawable.ic_spring_stroke_1)
                1 -> b.headView2.setHeadUrlAndStrokeRes(value, R.drawable.ic_spring_stroke_2)
                2 -> b.headView3.setHeadUrlAndStrokeRes(value, R.drawable.ic_spring_stroke_3)
                else -> {}
            }
        }
        // Starts the auto-close only after the views are filled; the early exits above never reach
        // it, so those paths rely on their own dismiss.
        startCountdown(4000)
    }

    /**
     * Hands the subscription to trackDisposable from the base dialog, so it is kept with the
     * dialog's other tracked subscriptions.
     */
    private fun trackCountdownSubscription(disposable: Disposable) {
        trackDisposable(disposable)
    }

    private fun onCountdownTick(tick: Long?) {
        // Only a tick value of exactly 0 closes the dialog; null and other values are ignored.
        if (tick != null && tick == 0L) dismiss()
    }

    @SuppressLint("CheckResult")
    fun startCountdown(millisecond: Long) {
        // A negative delay falls back to 4000 ms, while 0 and positive values are used as given.
        // The returned handle is not kept, so tracking happens in doOnSubscribe and CheckResult is
        // suppressed.
        RxTimer.timer(if (millisecond < 0) 4000L else millisecond)
            .doOnSubscribe {
                trackCountdownSubscription(it)
            }.subscribe {
                onCountdownTick(it)
            }
    }

    /**
     * Does nothing while audioPlayer is null, that is, before initData creates it or when initData
     * returned before that point.
     */
    fun playResultSound(url: String) {
        audioPlayer?.playAsyncAutoAdaptVolume(url, false)
    }
}
