/*
 * Shows the entry sheet for starting a two-room PK from a live room. The factory packs the room
 * name, auto-accept flag, allowed hour window, window text and room type into string arguments,
 * and initData reads them back into fields and views. The start button sends a TWOROOMPK request
 * through the view model. The start result, watched in observeData, notifies the registered
 * PkStartListener and dismisses the dialog only on success. Toggling the auto-accept switch by
 * hand pushes the new flag together with the stored room name. An open-room event routes the given
 * user id to the angel or sing live activity, chosen by the stored room type.
 */
package com.pelviza.live.blinddate.page.dialog.spring

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogSpringPkEntranceBinding
import com.pelviza.live.blinddate.entity.StartPkRequestBean
import com.pelviza.live.blinddate.page.live.BaseLiveAngelActivity
import com.pelviza.live.blinddate.page.live.BaseLiveSingActivity
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import unnamed.DensityUtils
import unnamed.RichTextHelper
import unnamed.ViewUtils
import java.util.Calendar

class SpringTwoRoomPkEntranceDialog : CommonDialogFragment<DialogSpringPkEntranceBinding, ViewModelLiveBase>() {

    companion object {
        private const val PARAM_LIVE_ROOM_NAME = "live_room_name"
        private const val PARAM_AUTO_RECEIPT_VALUE = "key_auto_receipt"
        private const val PARAM_CAN_PK_START_TIME = "key_two_room_can_pk_start_time"
        private const val PARAM_CAN_PK_END_TIME = "key_two_room_can_pk_end_time"
        private const val PARAM_PK_TIME_DESC = "key_two_room_pk_time_desc"
        private const val PARAM_LIVE_ROOM_TYPE = "key_live_room_type"

        /**
         * All six values are stored as strings, and initData reads a missing key as empty. An
         * empty roomName closes the dialog, and both hour values must be digits only for the hour
         * window to gate the button.
         */
        fun newInstance(
            roomName: String,
            autoAcceptPK: String,
            canPkStartTime: String,
            canPkEndTime: String,
            pkTimeDesc: String,
            liveRoomType: String
        ): SpringTwoRoomPkEntranceDialog {
            val args = Bundle()
            args.putString(PARAM_LIVE_ROOM_NAME, roomName)
            args.putString(PARAM_AUTO_RECEIPT_VALUE, autoAcceptPK)
            args.putString(PARAM_CAN_PK_START_TIME, canPkStartTime)
            args.putString(PARAM_CAN_PK_END_TIME, canPkEndTime)
            args.putString(PARAM_PK_TIME_DESC, pkTimeDesc)
            args.putString(PARAM_LIVE_ROOM_TYPE, liveRoomType)

            val fragment = SpringTwoRoomPkEntranceDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Called once for each true start result, just before the dialog dismisses itself.
     */
    interface PkStartListener {
        fun onPkStart()
    }

    /**
     * 开始 PK 的监听者
     */
    private var startListener: PkStartListener? = null

    override fun initView(savedInstanceState: Bundle?) {}

    /**
     * 设计并调整 Dialog 窗口
     */
    override fun setupWindow() {
        applyWindowStyle()
    }

    /**
     * 设置点击事件绑定
     */
    override fun initBindingEvents() {
        mBinding?.apply {
            ViewUtils.click(btnEnable) {
                // roomName is filled in initData, and initData dismisses the dialog when it is
                // empty, so the button only ever sends a non-empty roomName.
                val requestBean = StartPkRequestBean(
                    pkType = "TWOROOMPK",
                    roomName = roomName
                )
                liveViewModel?.startPk(requestBean)
            }

            switchRev.setOnCheckedChangeListener { view, isChecked ->
                onAutoReceiptChanged(view, isChecked)
            }
        }
    }

    /**
     * Set from the arguments in initData and reused by the start click and the auto-accept update,
     * so both rely on initData having run first.
     */
    private var roomName = ""
    /**
     * Stays empty until the user toggles the switch, then holds "1" or "0".
     */
    private var autoReceiptValue = ""
    /**
     * Compared in openPkRoom against four room type strings; any other value opens nothing.
     */
    private var liveRoomType = ""

    /**
     * 初始化房间 ViewModel 观察的数据回调
     */
    override fun observeData() {
        liveViewModel?.apply {
            // Only a true result notifies the listener and closes the dialog.
            getStartPkLiveData().observe(this@SpringTwoRoomPkEntranceDialog) {
                onStartPkResult(it)
            }

            // Each emitted user id is handed to openPkRoom, which picks the activity from
            // liveRoomType.
            getOpenPkRoomLiveData().observe(this@SpringTwoRoomPkEntranceDialog) {
                openPkRoom(it)
            }
        }
    }

    /**
     * 初始化 ViewBinding
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSpringPkEntranceBinding {
        return DialogSpringPkEntranceBinding.inflate(inflater)
    }

    /**
     * 初始化 ViewModel ，跟随当前 Fragment 而创建
     */
    override fun createViewModel(): ViewModelLiveBase {
        return ViewModelProvider(this)[ViewModelLiveBase::class.java]
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // The height is applied before the binding and argument checks, so it is set even when the
        // dialog then dismisses.
        setDialogHeight(DensityUtils.dp2px(300f).toInt())
        val b = mBinding ?: return dismiss()
        val args = arguments ?: return dismiss()
        roomName = args.getString(PARAM_LIVE_ROOM_NAME, "")
        // Only the exact string "1" turns the switch on; empty, "0" or any other value leaves it
        // off.
        b.switchRev.isChecked = args.getString(PARAM_AUTO_RECEIPT_VALUE, "") == "1"
        val allowStartTime = args.getString(PARAM_CAN_PK_START_TIME, "")
        val allowEndTime = args.getString(PARAM_CAN_PK_END_TIME, "")
        val pkTimeDesc = args.getString(PARAM_PK_TIME_DESC, "")
        liveRoomType = args.getString(PARAM_LIVE_ROOM_TYPE, "")
        // The other fields are read before this check, so they are already filled when the dialog
        // closes here.
        if (roomName.isEmpty()) return dismiss()
        val spanUtils = RichTextHelper.getInstance()
        // Builds one description from five segments that alternate between the two colors, so the
        // win rule and the reward stand out from the rest of the text.
        val spanDesc = SpannableStringBuilder()
            .append(
                spanUtils.buildColoredSpan(
                    "一轮对决是5分钟，对战期间直播间所有",
                    0,
                    18,
                    mContext.resources.getColor(R.color.color_343322)
                )
            )
            .append(spanUtils.buildColoredSpan("收礼玫瑰总价值高者获胜", 0, 11, mContext.resources.getColor(R.color.color_F4382F)))
            .append(spanUtils.buildColoredSpan("，获胜方可获得", 0, 7, mContext.resources.getColor(R.color.color_343322)))
            .append(spanUtils.buildColoredSpan("排名奖励", 0, 4, mContext.resources.getColor(R.color.color_F4382F)))
            .append(spanUtils.buildColoredSpan("哦！", 0, 2, mContext.resources.getColor(R.color.color_343322)))
        b.tvDesc2.text = spanDesc

        /**
         * 计算当前小时数
         */
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        // When either hour bound is empty or not all digits, the window check is skipped. Both
        // buttons are then shown, and the time text is left as laid out.
        if (!(allowStartTime.isNotEmpty() && TextUtils.isDigitsOnly(allowStartTime)
                    && allowEndTime.isNotEmpty() && TextUtils.isDigitsOnly(allowEndTime))
        ) {
            return b.run {
                ViewUtils.show(btnEnable)
                ViewUtils.show(btnDisable)
            }
        }
        val startHour = allowStartTime.toInt()
        val endHour = allowEndTime.toInt()
        /**
         * 当前的小时大于等于最小开始时间且小于等于最大结束时间的情况
         */
        val isTimeEnable = hour in startHour..endHour
        /**
         * 变更控件状态
         */
        if (isTimeEnable) {
            b.run {
                ViewUtils.show(btnEnable)
                ViewUtils.gone(btnDisable)
            }
        } else {
            b.run {
                ViewUtils.gone(btnEnable)
                ViewUtils.show(btnDisable)
                // An empty description hides the hint view instead of showing a blank line.
                if (pkTimeDesc.isNotEmpty()) {
                    tvTimeDesc.text = pkTimeDesc
                    ViewUtils.show(tvTimeDesc)
                } else {
                    ViewUtils.gone(tvTimeDesc)
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept, and without one a successful start just
     * dismisses.
     */
    fun setOnTwoRoomPkStartClickListener(listener: PkStartListener) {
        startListener = listener
    }

    /**
     * 自动接受 PK 的变更
     * @param buttonView 切换状态的按钮
     * @param isChecked 最新的选中的状态
     */
    private fun onAutoReceiptChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 代码设置开关状态时此回调同样被调用，只有用户按下开关时才调用接口
        if (!buttonView.isPressed) return
        // Uses the same "1"/"0" format that initData reads from the arguments.
        autoReceiptValue = if (isChecked) "1" else "0"
        liveViewModel?.updateAutoReceiptPk(roomName, autoReceiptValue)
    }

    private fun onStartPkResult(pkResult: Boolean?) {
        // Null and false are both ignored, which leaves the dialog open.
        if (pkResult != true) return
        startListener?.onPkStart()
        dismiss()
    }

    private fun openPkRoom(userId: String) {
        // The two checks are separate ifs, so a type that matches neither list does nothing.
        if (liveRoomType == "GLODNINEANGEL" || liveRoomType == "GLODSEVENANGEL") {
            BaseLiveAngelActivity.openPkRoom(userId)
        }
        if (liveRoomType == "NINESING" || liveRoomType == "SING") {
            BaseLiveSingActivity.openPkRoom(userId)
        }
    }
}
