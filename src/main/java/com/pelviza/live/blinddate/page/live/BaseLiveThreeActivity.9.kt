package com.pelviza.live.blinddate.page.live

import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelviza.live.blinddate.databinding.ActivityLiveBaseBinding
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.ShortUserInfoAssembleHelper
import com.pelviza.live.blinddate.page.dialog.wish.WishDetailDialog
import com.pelviza.live.blinddate.widget.bubbledrag.MessageBubbleView
import java.util.Timer
import java.util.TimerTask
import unnamed.LiveRoomHelper
import unnamed.LiveViewListener
import unnamed.RoomLogUtil
import unnamed.SeatActionListener
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

abstract class BaseLiveThreeActivity : BaseLiveActivity(), SeatActionListener, LiveViewListener,
    WishDetailDialog.OnWishListener {

    // ========== 主播信息 ==========
    /** 主播用户信息 */
    var anchorUserInfo: ShortUserInfo? = null

    /** 当前用户是否为主播本人 */
    var isAgreeSwitchMode = false

    var liveRoomHelper: LiveRoomHelper? = null

    // ========== 礼物栏气泡拖拽相关 ==========
    /** 气泡容器 */
    var bubbleContainer: FrameLayout? = null

    /** 排他时间显示文本 */
    var exclusiveTimeText: TextView? = null

    // ========== 计时相关 ==========
    /** 计时器 */
    var timer: Timer? = null

    /** 计时任务 */
    var uptimeTask: ElapsedTimeTask? = null

    /** 心跳任务 */
    var heartbeatTask: HeartbeatTask? = null

    var extraData: String = ""

    abstract fun initLiveContent()

    /** 启动计时器 */
    fun startTimers() {
        // Runs before the null checks so a repeated call goes through cancelTimer() first.
        cancelTimer()
        // 使用Timer类
        if (timer == null) {
            timer = Timer()
        }
        // 创建计时任务
        if (uptimeTask == null) {
            uptimeTask = ElapsedTimeTask()
        }
        // 启动计时
        if (uptimeTask != null && timer != null) {
            // Delay 0 and period 1000 ms: the first tick fires at once, then every second. Java's
            // Timer rejects a TimerTask that was already scheduled, so this instance must not have
            // been scheduled before.
            timer!!.schedule(uptimeTask, 0, 1000)
        }
        // 非主播本人且性别值为 "1" 时才启动心跳任务
        if (UserInfoManager.loadUserId() != getAnchorUserId() && UserInfoManager.getSex() == "1") {
            if (heartbeatTask == null) {
                heartbeatTask = HeartbeatTask()
            }
            if (heartbeatTask != null && timer != null) {
                // 2 * 60 * 1000 = 120000 ms: the first heartbeat comes after two minutes, then
                // every two minutes on the same Timer.
                timer!!.schedule(heartbeatTask, 2 * 60 * 1000, 2 * 60 * 1000)
            }
        }
    }

    // ========== 头像和主播信息 ==========
    /** 初始化头部和主播信息 */
    override fun initHeaderAndOwner() {
        // 获取主播信息
        val anchorItem = getAnchorItem()
        if (anchorItem == null) {
            ToastUtils2.show("房间不存在!")
            finish()
            // finish() does not stop this method, so return keeps the rest from running with no
            // anchor.
            return
        }

        // 验证直播间类型是否有效
        if (getLiveRoomType().isEmpty()) {
            ToastUtils2.show("房间类型错误!")
            finish()
            // An empty room type is treated as invalid and closes the room.
            return
        }

        // 初始化 ShortUserInfo
        anchorUserInfo = ShortUserInfo(
            age = anchorItem.age,
            avatarUrl = anchorItem.avatarUrl,
            avatarStrokeUrl = anchorItem.avatarStrokeUrl,
            city = anchorItem.city,
            height = anchorItem.height,
            nickName = anchorItem.nickName,
            position = anchorItem.position,
            signature = anchorItem.signature,
            userId = anchorItem.userId,
            sex = anchorItem.sex,
            isFriend = anchorItem.isFriend,
            loverNickName = anchorItem.loverNickName,
            guardianNickName = anchorItem.guardianNickName,
            beGuardedNickName = anchorItem.beGuardedNickName,
            userLabelUrl = anchorItem.userLabelUrl,
            comingEffectsUrl = anchorItem.comingEffectsUrl,
        )
        mBinding.headerContainer.visibility = View.VISIBLE

        // 加载背景图片
        loadBackgroundImage(
            anchorItem.avatarUrl,
            anchorItem.avatarStrokeUrl,
            anchorItem.sex
        )

        // 显示主播名称
        var nickName = if (anchorItem.nickName.length > 4) {
            // Names longer than 4 characters keep the first 4 plus "...", so a 6-character name
            // shows as 7 characters.
            anchorItem.nickName.subSequence(0, 4).toString() + "..."
        } else {
            anchorItem.nickName
        }
        mBinding.ownerNameText.text = nickName

        // 显示靓号
        val goodNumImageUrl = anchorItem.goodUserIdImageUrl
        if (!goodNumImageUrl.isNullOrEmpty()) {
            // The number image and the plain ID text are toggled together, so only one of them is
            // visible.
            mBinding.goodUserIdView.setupDataSmallSize(goodNumImageUrl)
            ViewUtils.show(mBinding.goodUserIdView)
            ViewUtils.gone(mBinding.tvOwnerId)
        } else {
            ViewUtils.gone(mBinding.goodUserIdView)
            ViewUtils.show(mBinding.tvOwnerId)
            mBinding.tvOwnerId.text = StringFormatUtil.format("ID：%s", anchorItem.userId)
        }

        //显示主播信息
        if (getAnchorItem() != null) {
            val anchorInfo = ShortUserInfoAssembleHelper.assembleLiveAnchor(
                getAnchorItem()!!, getAnchorUserId()
            )
            mBinding.threeView.bindAnchorInfo(
                anchorInfo,
                getAnchorUserId(),
                true
            )
        }

        // 判断是否是主播本人
        isAgreeSwitchMode = anchorItem.userId == UserInfoManager.loadUserId()
        // True when the current user is the anchor; the anchor sees the score panel, others see
        // the apply controls.
        if (isAgreeSwitchMode) {
            RoomLogUtil.log(
                (getLiveRoomType() + "_" + getRoomId()), "_initHeaderAndOwner")
            mBinding.addGroupText.text = "真爱团"
            ViewUtils.gone(mBinding.tvPermissionCheck)
            //操作按钮
            ViewUtils.gone(mBinding.llApplyEnter)
            //个人数据
            ViewUtils.show(mBinding.llOwnerLiveScore)
        } else {
            ViewUtils.show(mBinding.tvPermissionCheck)
            ViewUtils.gone(mBinding.llOwnerLiveScore)
            //初始化操作区
            initOperateView()

            //更新申请上麦文字
            onAnchorItemLoaded(getLiveRoomType())
        }

        updatePeopleCount()

        // 初始化免费
        if (UserInfoManager.getSex() == "2") {
            mBinding.applyEnterText.text = "免费相亲"
            ViewUtils.gone(mBinding.tvApplyDes)
        } else {
            updateFreeApplyTime(freeApplyTime = getFreeApplyTime())
        }

        updateRoomTypeViews(getLiveRoomType())

        val bottomContainerBinding = mBinding.bottomContainer
        bubbleContainer = bottomContainerBinding.bubbleContainer // 初始化气泡容器
        exclusiveTimeText = bottomContainerBinding.exclusiveTimeView// 初始化排他时间显示
        // bubbleContainer was assigned from the binding just above, so it is non-null here.
        MessageBubbleView.attach(bubbleContainer!!) { view -> onFloatClick(view) }

        //排行榜标签文案
        mBinding.rankTitleText.text = getRankTitle()

        if (isAgreeSwitchMode) {
            // Owner data is loaded only when the current user is the anchor.
            getViewModel().loadOwnerData()
        }

        lifecycle.addObserver(mBinding.quickSendContainer)

        //初始化 PAG 动画
        getPagHelper().setupViews(mBinding.pagContainer, this)
    }

    /**
     * 直播间结束
     */
    override fun onLiveFinished() {
        ViewUtils.show(mBinding.liveRoomStateView)
        mBinding.liveRoomStateView.text = "相亲结束，点击退出"
        ViewUtils.gone(mBinding.liveChatView)
    }

    override fun onPositionChanged(left: Int, top: Int, right: Int, bottom: Int) {}

    open fun onAnchorItemChanged(itemInfo: LiveAnchorItem) {}

    fun bindAnchorItem(item: LiveAnchorItem?) {}

    override fun onPanelOpened() {}

    // ========== 计时任务类 ==========
    inner class ElapsedTimeTask(val startTime: Long = SystemClock.uptimeMillis()
    ) : TimerTask() {
        /**
         * This runs on the Timer's own thread, so the value is handed over through messageHandler
         * instead of touching views here.
         */
        override fun run() {
            val msg = Message.obtain()
            msg.what = getUptimeWhat()
            // Elapsed time is measured from when this task was created, not from the first run.
            // uptimeMillis stops during deep sleep, so time asleep is not counted. With the
            // one-second period the values run about 0, 1000, 2000 ms.
            msg.obj = SystemClock.uptimeMillis() - startTime
            messageHandler.sendMessage(msg)
        }
    }

    /**
     * 心跳任务
     */
    inner class HeartbeatTask : TimerTask() {
        override fun run() {
            val msg = Message.obtain()
            msg.what = getTickWhat()
            messageHandler.sendMessage(msg)
        }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityLiveBaseBinding

    override fun onPanelClosed() {}

}
