package com.pelviza.live.blinddate.page.live

import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import com.pelviza.live.R
import com.pelviza.live.blinddate.CustomApplication
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveSevenBinding
import com.pelviza.live.blinddate.entity.GuessGameData
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.widget.bubbledrag.MessageBubbleView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.umeng.analytics.MobclickAgent
import io.reactivex.disposables.Disposable
import io.rong.imkit.manager.IUnReadMessageObserver
import java.util.ArrayList
import java.util.HashMap
import unnamed.DateUtils
import com.effective.android.panel.PanelSwitchHelper
import unnamed.GuessGameRepository
import unnamed.IMManager
import unnamed.MessageBus
import unnamed.LiveSevenCallback
import unnamed.RoomLogUtil
import unnamed.RoomResourceManager
import unnamed.RtcEngineHolder
import unnamed.SeatClickListener
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

//7人模式基类
abstract class BaseLiveSevenActivity : BaseLiveActivity(), SeatClickListener, LiveSevenCallback {
    companion object {

        @JvmField
        var roomStateFlag: Boolean = false

        val _Flag: Boolean
            get() = accessFlag()

        val _FirstText: String
            get() = accessFirstText()

        val _LiveTag_: String
            get() = accessLiveTag()

    }

    lateinit var binding: ActivityBaseLiveSevenBinding

    var isOwner: Boolean = false

    var stateText: TextView? = null

    var bubbleContainer: FrameLayout? = null
    var unReadMessageObserver: IUnReadMessageObserver? = null
    var disposable: Disposable? = null

    var isHandled: Boolean = false
    var gameManager: PanelSwitchHelper? = null
    var countText: String = "0"
    var inputText: String = ""
    var isFirstShow: Boolean = true

    val guessGameItems: ArrayList<GuessGameData> = ArrayList()
    val guessGameBetItems: ArrayList<GuessGameData> = ArrayList()
    val guessGameHistory: ArrayList<GuessGameData> = ArrayList()

    fun showExitConfirmDialog() {
        // Close the input panel first so it does not stay over the dialog.
        setInputPanelVisible(false)
        val builder = AlertDialog.Builder(this)
        builder.setContentView(R.layout.dialog_close_live_room_confirm)
        builder.setOnClickListener(R.id.tv_cancel) { _, dialog -> dialog.dismiss() }
        builder.setOnClickListener(R.id.tv_ok) { _, dialog ->
            RoomLogUtil.log(getRoomType(), "_exitSecondConfirmDialog ok")
            ViewUtils.gone(binding.redFloat.floatRootView)
            ViewUtils.gone(binding.quickSendContainer)
            leaveRoom()
            IMManager.getInstance().quitChatRoom(getChatRoomId())
            RoomResourceManager.getInstance().release()
            RtcEngineHolder.reset()
            ViewUtils.gone(binding.fireReceiverView)
            ViewUtils.gone(binding.ivGameEntrance)
            ViewUtils.gone(binding.ivGamingZodiac)
            ViewUtils.gone(binding.tvGuess)
            ViewUtils.gone(binding.fullContainer)
            hideGameViews(this@BaseLiveSevenActivity)

            // Leave the seat before the anchor and guest branches below tear down the channel.
            // This only happens when this user is found among the seat users with a non-empty
            // position.
            if(isOnSeat()) {
                val bean = RtcEngineHolder.findSeatUser(UserInfoManager.getUserId(), getSeatUsers())
                if(bean!=null) {
                    if (bean.position.isNotEmpty()) {
                        leaveSeat(bean.position)
                    }
                }
            }

            // The anchor's page stays open: it closes the room, stops the stream and shows the
            // end-state text, which then acts as the exit. A guest only leaves the channel if
            // seated, then the page finishes at once.
            if (UserInfoManager.getUserId() == getAnchorUserId()) {
                getViewModel().requestCloseRoom(getRoomName())
                cache.clear()
                cancelTimers()
                stopLive()
                RtcEngineHolder.leaveChannel()

                stopLocalPreview()

                updateRoomStatus(4)
                ViewUtils.gone(binding.liveChatView)
                ViewUtils.gone(binding.fireReceiverView)
                ViewUtils.show(binding.liveRoomStateView)
                binding.liveRoomStateView.text = "相亲结束，点击退出"
                onLiveStopped()
                getPagHelper().onDestroy()
            } else {
                if (isOnSeat()) {
                    RtcEngineHolder.leaveChannel()
                    stopLocalPreview()
                }
                cancelTimers()
                finishPage()
            }

            onExitConfirmed()
            dialog.dismiss()
        }
        val dialog = builder.create()
        val tv_alert_title = dialog.getView(R.id.text_title) as TextView
        val tv_alert_content = dialog.getView(R.id.text_content) as TextView
        val tv_alert_ok = dialog.getView(R.id.tv_ok) as TextView
        // The title and button text use the same anchor check as the confirm handler, so the
        // wording matches what confirming will do.
        if(UserInfoManager.getUserId() == getAnchorUserId()) {
            tv_alert_title.text = "关闭直播"
            tv_alert_content.text = "是否关闭直播？"
            tv_alert_ok.text = "确认关闭"
        }else
        {
            tv_alert_title.text = "退出房间"
            tv_alert_content.text = "是否退出房间？"
            tv_alert_ok.text = "确认退出"
        }
        dialog.show()
    }

    /**
     * Subclasses must call super so the shared observers above are registered.
     */
    @CallSuper
    override fun initObserver() {
        super.initObserver()

        MessageBus.get("key_bus_update_live_room_hot_rank_list", HotRecRankListEntity::class.java)
                .observe(this) { onHotRankListUpdated(this, it) }
        getViewModel().getHotRankList().observe(this) { onHotRankListLoaded(this, it) }
        getViewModel().getZodiacGamePacket().observe(this) { onZodiacGamePacket(this, it) }
        getViewModel().getLivePosition().observe(this) { onLivePositionUpdated(this, it) }
        getViewModel().getGoldPkData().observe(this) { goldPkDataChanged(this, it) }
        getViewModel().getSeatMoreAction().observe(this) { onSeatMoreAction(this, it) }
        getViewModel().getRedPackResult().observe(this) { onRedPackResult(this, it) }
        getViewModel().getJoinGroupResult().observe(this) { onJoinGroupResult(this, it) }
        getViewModel().getOpenRecharge().observe(this) { openRechargePage(this, it) }
        getViewModel().getSevenLiveIncome().observe(this) { showIncomeCalc(this, it) }
        getViewModel().getCrownSearchResult().observe(this) { showCrownDialog(this, it) }
        getViewModel().getDismissCrown().observe(this) { dismissCrownDialog(this, it) }
        getViewModel().getTopThreeAdore().observe(this) { updateOnlineAndCrown(this, it) }
        getViewModel().getSeatGiftRank().observe(this) { }
        MessageBus.get("key_send_chat_room_eit_message").observe(this) { restoreInputText(this, it as String) }
        getViewModel().getLocalChatInput().observe(this) { handleLocalChatInput(this, it) }
        getViewModel().getRoomMemberData().observe(this) { updateOnlineCount(this, it) }
        getViewModel().getOperationSuccess().observe(this) { showOperationSuccess(it) }
        // The observer is kept in a field, so the same instance registered with IMManager stays
        // reachable from this activity.
        unReadMessageObserver =
                IUnReadMessageObserver { count -> updateUnreadBadge(this, count) }
        IMManager.getInstance().addUnReadObserver(
                IMManager.conversationTypes, unReadMessageObserver
        )
        getViewModel().getShortUserInfoDispatcher().observe(this) { onShortUserInfoDispatched(this, it) }
        getViewModel().getEitChatMessage().observe(this) { onEitChatReceived(this, it) }
        getViewModel().getGameMessage().observe(this) { _onGameMessageReceived(this, it) }
        getViewModel().getGiftMessage().observe(this) { _onGiftMessageReceived(this, it) }
        getViewModel().getGiftSeries().observe(this) { _onGiftSeriesReceived(this, it) }
        getViewModel().getSendGiftPacket().observe(this) { onSendGiftPacket(this, it) }
        MessageBus.get("KEY_ROSE_BALANCE").observe(this) { onRoseBalanceChanged(this, it as RoseBalance) }

    }

    fun setGuessVisible(showIt: Boolean) {
        // The guess button needs both a request to show it and a seated user. Otherwise it is
        // always hidden.
        if (isOnSeat() && showIt) {
            ViewUtils.show(binding.tvGuess)
        } else {
            ViewUtils.gone(
                    binding.tvGuess
            )
        }
    }

    override fun onRoomRefresh() {

    }

    override fun onRoomIdle() {

    }

    fun showPanelSwitch() {
        ViewUtils.show(binding.pannelLayout)
       gameManager?.toKeyboardState()
    }

    fun onSendGiftClick() {
        binding.quickSendContainer.dismiss()

        if(getSeatUsers().isNotEmpty())
        {
            openGiftPanel()
        }else
        {
            // Nobody is seated, so the gift goes to the anchor. The profile is built from the
            // anchor item and marked as anchor and online. initView finishes the page when this
            // item is null.
            val item = getAnchorItem()
            val bean = ShortUserInfo(
                    age = item!!.getAge(),
                    avatarUrl = item!!.getAvatarUrl(),
                    city = item!!.getCity(),
                    nickName = item!!.getNickName(),
                    position = item!!.getPosition(),
                    userId = item!!.getUserId(),
                    sex = item!!.getSex(),
                    isAnchor = true,
                    isOnline = true
            )
            openGiftPanelFor(bean)
        }

        // The analytics event is sent on both paths, after the panel is opened.
        val map = HashMap<String, Any?>()
        val dateNow = DateUtils.getFjStaticTime()

        var sex = UserInfoManager.getSex()
        map.put("fjTime", dateNow)
        map.put("sex",sex)
        map.put("source", getRoomType())
        map.put("roomName",getRoomName()) // 房间
        MobclickAgent.onEventObject(this, "event_sendGiftBtnClick", map)
    }

    open fun bindAnchorInfo(itemInfo: LiveAnchorItem) {
    }

    override fun onActionClick() {
        handleActionClick()
    }

    /**
     * Subclasses must call super so the room type checks and early finish run first.
     */
    @CallSuper
    override fun initView() {
        // This flag is static and shared by every instance, so each new room resets it here.
        roomStateFlag = false

      var item =  getAnchorItem()
        if(item ==null) {
            ToastUtils2.show("房间不存在!")
            finish()
            return
        }

        if(getRoomType().isEmpty())
        {
            ToastUtils2.show("房间类型错误!")
            finish()
            return
        }

        // Only SEVENANGEL, TRAIN and SEVENFRIEND may open this screen. Any other type, including
        // empty, shows the same toast and finishes before any view is bound.
        if(!(getRoomType() =="SEVENANGEL" || getRoomType() =="TRAIN" || getRoomType() =="SEVENFRIEND"))
        {
            ToastUtils2.show("房间类型错误!")
            finish()
            return
        }


        ViewUtils.show(binding.bottomContainer.ivCloseLive)


        // Ownership comes from the anchor item's user id. The game entrance check below uses
        // getAnchorUserId instead, and only shows the entrance to that user in SEVENANGEL rooms.
        isOwner = item.getUserId() == UserInfoManager.getUserId()
        if (getRoomType() =="SEVENANGEL" && getAnchorUserId() == UserInfoManager.getUserId()) {

            ViewUtils.show(binding.ivGameEntrance)
        } else {
            ViewUtils.gone(binding.ivGameEntrance)
        }
        if (isOwner) {
            RoomLogUtil.log(getRoomType()+"_"+getRoomName(),"_initHeaderAndOwner")

            ViewUtils.gone(binding.llGuestApplyEnter)
            ViewUtils.show(binding.llOwnerApplyList)
        } else {
            ViewUtils.show(binding.llGuestApplyEnter)
            ViewUtils.gone(binding.llOwnerApplyList)
        }

        // Users with sex "2" always see the free label. Everyone else sees their remaining free
        // apply time.
        if(UserInfoManager.getSex() == "2")
             binding.tvFreeApply.text = "免费相亲"
        else
            refreshFreeApplyDes(getFreeApplyTime())


        bubbleContainer = binding.bottomContainer.flUnreadMessage
        stateText= binding.bottomContainer.tvUnreadCount


        // Not null here, because it is assigned just above.
        MessageBubbleView.attach(bubbleContainer!!) { view -> onUnreadBubbleDismissed(view) }

        binding.tvRoomTitle.text = getRoomTitle()

        // The 200 ms delay on the main handler keeps onDelayedInit out of the rest of initView.
        CustomApplication.getMainHandler().postDelayed(Runnable {
            onDelayedInit(this@BaseLiveSevenActivity)
        },200)

       lifecycle.addObserver(binding.quickSendContainer)
       getPagHelper().setupViews(binding.pagContainer,this)


        // Clear before adding so that running initView again does not duplicate the repository
        // entries.
        guessGameItems.clear()
        guessGameBetItems.clear()
        guessGameHistory.clear()
        guessGameItems.addAll(GuessGameRepository.getItems())
        guessGameBetItems.addAll(GuessGameRepository.getBetItems())
        guessGameHistory.addAll(GuessGameRepository.getHistory())

    }

    override fun onLiveEnded() {
        // TRAIN and any other type fall through to the default gradient.
        if (getRoomType() == "SEVENFRIEND") {
            getContentContainer()?.setBackgroundResource(R.drawable.shape_gradient_fe57aa_6d28d1)
        }
        else if (getRoomType() =="SEVENANGEL") {
            getContentContainer()?.setBackgroundResource(R.drawable.seven_angel_room_bg)
        }
        else {
            getContentContainer()?.setBackgroundResource(R.drawable.shape_gradient_a21dc3_4d2393)
        }
        ViewUtils.show(binding.liveRoomStateView)
        binding.liveRoomStateView.text = "相亲结束，点击退出"
        ViewUtils.gone(binding.fireReceiverView)
        ViewUtils.gone(binding.ivGameEntrance)
        ViewUtils.gone(binding.fullContainer)
    }

    override fun onSeatStateChanged(seat: Int, state: Int) {
        // Seat state callbacks can arrive off the main thread, so view updates are posted to the
        // UI thread.
        runOnUiThread {
            applySeatState(seat,state,this@BaseLiveSevenActivity)
        }

    }

}
