package com.pelviza.live.blinddate.page.live

import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.dialog.wish.WishDetailDialog
import com.pelviza.live.blinddate.page.live.relation.GuardListActivity
import com.pelviza.live.blinddate.page.live.relation.LoverInfoActivity
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.GoodUserIdView
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import com.pelviza.live.blinddate.widget.view.LevelView
import com.pelviza.live.blinddate.widget.view.SexAgeView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.rong.imkit.manager.IUnReadMessageObserver
import java.util.TimerTask
import unnamed.DefaultAvatarResolver
import unnamed.FlagUtils
import unnamed.IMManager
import unnamed.GlideRequests
import unnamed.LiveRoomViewClickListener
import unnamed.LiveSeatItemClickListener
import unnamed.MessageBus
import unnamed.UserInfoManager
import unnamed.ViewUtils

abstract class BaseLiveThreeActivity :
    BaseLiveActivity(),
    LiveRoomViewClickListener,
    LiveSeatItemClickListener,
    WishDetailDialog.Callback {

    // Posts a tick message to the message handler.
    inner class HeartbeatTask : TimerTask() {
        override fun run() {
            // run executes on the Timer's own thread, so the tick is handed to the message handler
            // instead of doing work here; obtain takes a pooled Message.
            val message = Message.obtain()
            message.what = getTickWhat()
            getMessageHandler(this@BaseLiveThreeActivity).sendMessage(message)
        }
    }
    // Posts the time elapsed since startTime to the message handler.
    inner class ElapsedTimeTask(var startTime: Long = SystemClock.uptimeMillis()) : TimerTask() {
        override fun run() {
            val message = Message.obtain()
            message.what = getUptimeWhat()
            // Uptime stops counting during deep sleep, so sleep time is not included. For example,
            // a startTime of 10000 and a run at 25500 posts 15500 ms as a Long in obj.
            message.obj = SystemClock.uptimeMillis() - startTime
            getMessageHandler(this@BaseLiveThreeActivity).sendMessage(message)
        }
    }

    var isAgreeSwitchMode = false

    var bubbleContainer:FrameLayout? = null

    var unreadMessageObserver: IUnReadMessageObserver? = null

    var heartbeatTask: HeartbeatTask? = null

    var eitMessage: String = ""

    var eitKey: String = ""

    val maxSeatCount: Int = 3

    fun showUserInfoDialog(userInfo: ShortUserInfo) {
        // An empty auctionRelation shows the empty-position string instead.
        var auctionName = userInfo.auctionRelation.ifEmpty { getString(com.pelviza.live.R.string.text_empty_positon) }
        val mysteryMan = userInfo.mysteryMan
        // This overwrites nickName on the caller's ShortUserInfo, so the mystery nickname also
        // reaches the name text below and every listener that receives userInfo.
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            userInfo.nickName = FlagUtils.getMysteryManName(mysteryMan)
        }
        val dialog = AlertDialog.Builder(this)
            .setContentView(com.pelviza.live.R.layout.dialog_live_room_user_info)
            .setOnClickListener(com.pelviza.live.R.id.ivReport) { _, dialog ->
                dialog.dismiss()
                ReportActivity.start(this, userInfo.userId, 0, mysteryMan)
            }.setOnClickListener(com.pelviza.live.R.id.guardContainer) { _, dialog ->
                dialog.dismiss()
                GuardListActivity.start(this, userInfo.userId, true)
            }.setOnClickListener(com.pelviza.live.R.id.loverContainer) { view, dialog ->
                LoverInfoActivity.start(this, userInfo.userId)
                dialog.dismiss()
            }.setOnClickListener(com.pelviza.live.R.id.auctionContainer) { view, dialog ->
                UserAuctionRelationActivity.start(this, userInfo.userId)
                dialog.dismiss()
            }
            .setOnClickListener(com.pelviza.live.R.id.tvEit, MentionUserListener(userInfo, this))
            .setOnClickListener(com.pelviza.live.R.id.tvSendGift) { _, dialog ->
                showSendGiftDialog(userInfo)
                dialog.dismiss()
            }
            .setOnClickListener(com.pelviza.live.R.id.ivDialogBlack, BlockUserDialogListener(userInfo, this))
            .setOnClickListener(com.pelviza.live.R.id.tvKickOut) { _, dialog ->
                if (getAnchorUserId() == UserInfoManager.loadUserId() && userInfo.userId != UserInfoManager.loadUserId()) {
                    getLiveViewModel().kickOutUser(getRoomId(), getChannelId(), userInfo.userId, "1",userInfo.position)
                }
                dialog.dismiss()
            }
            .setText(com.pelviza.live.R.id.tvUserName, userInfo.nickName)
            .setText(com.pelviza.live.R.id.tvAuctionName, auctionName)
            .setCancelable(true)
            .fullWidth()
            .setCanceledOnTouchOutside(true)
            .create()
        val tvDeclare = dialog.getView<TextView>(com.pelviza.live.R.id.tvDeclare)
        val tvSend = dialog.getView<TextView>(com.pelviza.live.R.id.tvSend)
        val tvLoverName = dialog.getView<TextView>(com.pelviza.live.R.id.tvLoverName)
        val tvGuardName = dialog.getView<TextView>(com.pelviza.live.R.id.tvGuardName)
        val ivReport = dialog.getView<ImageView>(com.pelviza.live.R.id.ivReport)
        val ivDialogBlack = dialog.getView<ImageView>(com.pelviza.live.R.id.ivDialogBlack)
        val tvKickOut = dialog.getView<ImageView>(com.pelviza.live.R.id.tvKickOut)
        val tvEit = dialog.getView<TextView>(com.pelviza.live.R.id.tvEit)
        val line1 = dialog.getView<View>(com.pelviza.live.R.id.line1)
        val line2 = dialog.getView<View>(com.pelviza.live.R.id.line2)
        val ivLabel = dialog.getView<ImageView>(com.pelviza.live.R.id.ivLabel)
        val headViewLayer = dialog.getView<HeadViewLayer>(com.pelviza.live.R.id.headViewLayer)
        val goodUserIdView = dialog.getView<GoodUserIdView>(com.pelviza.live.R.id.containerGoodUserId)
        val levelView = dialog.getView<LevelView>(com.pelviza.live.R.id.levelView)
        val sexAgeView = dialog.getView<SexAgeView>(com.pelviza.live.R.id.sexAgeView)
        val cityView = dialog.getView<CityView>(com.pelviza.live.R.id.cityView)
        val clContainer = dialog.getView<ConstraintLayout>(com.pelviza.live.R.id.clContainer)
        val llAgeHeightC = dialog.getView<LinearLayout>(com.pelviza.live.R.id.llAgeHeightC)
        val guardContainer = dialog.getView<ConstraintLayout>(com.pelviza.live.R.id.guardContainer)
        val loverContainer = dialog.getView<ConstraintLayout>(com.pelviza.live.R.id.loverContainer)
        val auctionContainer = dialog.getView<ConstraintLayout>(com.pelviza.live.R.id.auctionContainer)
        val tvUserName = dialog.getView<TextView>(com.pelviza.live.R.id.tvUserName)
        sexAgeView.setSexAge(userInfo.sex, userInfo.age)
        cityView.setCity(userInfo.city)
        levelView.setUserLevel(userInfo.levelUrl)
        // Null and empty signatures both show the placeholder text.
        if (userInfo.signature.isNullOrEmpty()) {
            tvDeclare.text = "暂无签名!"
        } else {
            tvDeclare.text = userInfo.signature
        }
        if (userInfo.userLabelUrl.isNotEmpty()) {
            GlideRequests.with(this).load(userInfo.userLabelUrl).into(ivLabel)
            ViewUtils.show(ivLabel)
        } else {
            // Clearing the drawable before hiding drops any label image left over from an earlier
            // load.
            ivLabel.setImageResource(0)
            ViewUtils.gone(ivLabel)
        }
        if (userInfo.isFriend == "1") {
            tvSend.text = "发消息"
        } else {
            tvSend.text = "送礼物加好友"
        }
        if (userInfo.loverNickName.isNotEmpty()) {
            tvLoverName.text = userInfo.loverNickName
        } else {
            tvLoverName.text = "虚位以待"
        }
        if (userInfo.guardianNickName.isNotEmpty()) {
            tvGuardName.text = userInfo.guardianNickName
        } else {
            tvGuardName.text = "虚位以待"
        }
        // 聊天/送礼物
        tvSend.setOnClickListener {
            onUserInfoActionClick(userInfo,this,dialog,it)
        }
        // Avatar precedence is the mystery avatar first, then the user's own URL, then a default
        // picked by sex when the URL is empty.
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            headViewLayer.setHeadResAndStrokeUrl(FlagUtils.getMysteryAvatar(mysteryMan), FlagUtils.getStrokeUrl(mysteryMan))
        } else if (userInfo.avatarUrl.isNotEmpty()) {
            // The x-oss-process suffix asks the image service for a copy scaled to fit inside 400
            // by 400 with its aspect ratio kept, so the dialog never loads the full-size avatar.
            headViewLayer.setHeadAndStrokeUrl(
                userInfo.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_400,w_400",
                userInfo.avatarStrokeUrl
            )
        } else {
            headViewLayer.setHeadResAndStrokeUrl(DefaultAvatarResolver.getDefaultAvatar(userInfo.sex), userInfo.avatarStrokeUrl)
        }
        goodUserIdView.setupDataBigSize(userInfo.goodUserIdImageUrl)
        // Setup runs even for an empty URL; the view is then hidden.
        if (userInfo.goodUserIdImageUrl.isNotEmpty()){
            ViewUtils.show(goodUserIdView)
        }else{
            ViewUtils.gone(goodUserIdView)
        }
        headViewLayer.setOnClickListener {
            onMysteryHeadClick(mysteryMan,headViewLayer,this,userInfo,dialog,it)
        }
        // A user viewing their own card gets no report, block, kick, mention or send actions.
        if (userInfo.userId == UserInfoManager.loadUserId()) {
            ViewUtils.gone(ivReport)
            ViewUtils.gone(ivDialogBlack)
            ViewUtils.gone(tvKickOut)
            ViewUtils.gone(tvEit)
            ViewUtils.gone(line1)
            ViewUtils.gone(line2)
            ViewUtils.gone(tvSend)
        } else {
            ViewUtils.show(ivReport)
            ViewUtils.show(tvEit)
            ViewUtils.show(line1)
            ViewUtils.show(line2)
            ViewUtils.show(tvSend)
            // For a mystery user the block button is always hidden, and the kick button is shown
            // only when the viewer is the anchor.
            if (FlagUtils.isMysteryMan(mysteryMan)){
                tvKickOut.setImageResource(FlagUtils.getMysteryManIcon(mysteryMan))
                ViewUtils.gone(ivDialogBlack)
                if (getAnchorUserId() == UserInfoManager.loadUserId()) {
                    ViewUtils.show(tvKickOut)
                } else {
                    ViewUtils.gone(tvKickOut)
                }
            }else{
                ViewUtils.show(ivDialogBlack)
            }
        }
        //神秘人逻辑处理
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            val ivL2TopStroke = dialog.getView<View>(com.pelviza.live.R.id.ivL2TopStroke)
            // Only the value "2" gets the yellow style; every other mystery value falls through to
            // the grey and white style.
            if (mysteryMan == "2") {
                ViewUtils.show(ivL2TopStroke)
                clContainer.setBackgroundResource(com.pelviza.live.R.drawable.ic_mystic_card_bg_l2)
                ivReport.setImageResource(com.pelviza.live.R.drawable.btn_dialog_report_yellow)
                ivDialogBlack.setImageResource(com.pelviza.live.R.drawable.btn_dialog_black_yellow)
                tvEit.setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.color_FFD972))
                dialog.getView<TextView>(com.pelviza.live.R.id.tvSendGift)
                    .setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.color_FFD972))
                tvUserName.setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.color_FFD972))
            } else {
                ViewUtils.gone(ivL2TopStroke)
                clContainer.setBackgroundResource(com.pelviza.live.R.drawable.ic_mystic_card_bg_l1)
                ivReport.setImageResource(com.pelviza.live.R.drawable.btn_dialog_report_grey)
                ivDialogBlack.setImageResource(com.pelviza.live.R.drawable.btn_dialog_black_grey)
                tvEit.setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.white))
                dialog.getView<TextView>(com.pelviza.live.R.id.tvSendGift)
                    .setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.white))
                tvUserName.setTextColor(ContextCompat.getColor(this, com.pelviza.live.R.color.white))
            }
            tvUserName.text = FlagUtils.getMysteryManName(mysteryMan)
            ViewUtils.gone(ivLabel)
            ViewUtils.gone(llAgeHeightC)
            ViewUtils.gone(goodUserIdView)
            ViewUtils.gone(tvDeclare)
            ViewUtils.gone(guardContainer)
            ViewUtils.gone(loverContainer)
            ViewUtils.gone(auctionContainer)
            ViewUtils.gone(tvSend)
            val tvMysticTips = dialog.getView<TextView>(com.pelviza.live.R.id.tvMysticTips)
            tvMysticTips.text = FlagUtils.getTips(mysteryMan)
            val llBottomOperate = dialog.getView<View>(com.pelviza.live.R.id.llBottomOperate)
            val lineBottom = dialog.getView<View>(com.pelviza.live.R.id.line_bottom)
            llBottomOperate.setBackgroundColor(ContextCompat.getColor(this, com.pelviza.live.R.color.transparent))
            tvEit.setBackgroundColor(ContextCompat.getColor(this, com.pelviza.live.R.color.transparent))
            dialog.getView<TextView>(com.pelviza.live.R.id.tvSendGift)
                .setBackgroundColor(ContextCompat.getColor(this, com.pelviza.live.R.color.transparent))
            lineBottom.setBackgroundColor(ContextCompat.getColor(this, com.pelviza.live.R.color.color_FFE762))
            line1.setBackgroundColor(ContextCompat.getColor(this, com.pelviza.live.R.color.color_FFE762))
            ViewUtils.gone(line2)
            // The badge marking one's own mystery card appears only when the viewer is looking at
            // themselves.
            if (userInfo.userId == UserInfoManager.loadUserId()) {
                val ivSelfCard = dialog.getView<ImageView>(com.pelviza.live.R.id.iv_mystic_mine)
                ivSelfCard.setImageResource(FlagUtils.getMineRes(mysteryMan))
                ViewUtils.show(ivSelfCard)
            }
        } else {
            // Non-mystery cards set the grey icons explicitly instead of relying on the layout
            // defaults.
            ivReport.setImageResource(com.pelviza.live.R.drawable.btn_dialog_report_grey)
            ivDialogBlack.setImageResource(com.pelviza.live.R.drawable.btn_dialog_black_grey)
        }
        // The dialog is shown only after every view is configured, so the first frame already has
        // its final state.
        dialog.show()
    }

    override fun onSeatUpdate(position: Int, state: Int) {
        // Seat state changes are forwarded through runOnUiThread, so onRtcConnectionStateChanged
        // runs on the main thread whichever thread reports them.
        runOnUiThread {
            onRtcConnectionStateChanged(position, state,this)
        }

    }
    @CallSuper
    override fun observeViewModels() {
        // Base observers register first; subclasses that override must call super too, which
        // @CallSuper flags through lint.
        super.observeViewModels()
        getLiveViewModel().getLivePosition().observe(this) {
            onAnchorListUpdated(this,it)
        }
        getLiveViewModel().getSeatMoreAction().observe(this) {
            onSeatMoreAction(this,it)
        }
        // The bus payload must be a String, or the cast throws ClassCastException.
        MessageBus.get("key_bus_wish_gift_setup").observe(this) {
            onRoomRefreshRequested(this,it as String)
        }
        getLiveViewModel().getWishList().observe(this) {
            onWishListUpdated(this,it)
        }
        getLiveViewModel().getRedPackResult().observe(this) {
            onRedPackResult(this,it)
        }
        getLiveViewModel().getSevenLiveIncome().observe(this) {
            onSevenLiveIncome(this,it)
        }
        getLiveViewModel().getRoseCheck().observe(this) {
            onRoseCheckResult(this,it)
        }
        getLiveViewModel().getOperationResult().observe(this) {
            onOperationResult(it)
        }
        unreadMessageObserver = IUnReadMessageObserver { count ->
            updateOnlineCount(this,count)
        }
        unreadMessageObserver?.let { IMManager.getInstance().addUnReadObserver(IMManager.conversationTypes, it) }
        getLiveViewModel().getUserInfoDispatcher().observe(this) {
            handleUserInfoDispatch(this,it)
        }
        getLiveViewModel().getChatInput().observe(this) {
            onChatInputSubmitted(this,it)
        }
        getLiveViewModel().getEitMessage().observe(this) {
            onEitMessageReceived(this,it)
        }
        getLiveViewModel().getGiftMessage().observe(this) {
            onGiftMessageReceived(this,it)
        }
        getLiveViewModel().getSendGiftPacket().observe(this) {
            onSendGiftPacket(this,it)
        }
        getLiveViewModel().getGiftSeries().observe(this) {
            onGiftSeriesReceived(this,it)
        }
        // The payload must be a String, or the cast throws ClassCastException.
        MessageBus.get("key_send_chat_room_eit_message").observe(this) {
            onInputTextChanged(this,it as String)
        }
        // The payload must be a RoseBalance, or the cast throws ClassCastException.
        MessageBus.get("KEY_ROSE_BALANCE").observe(this) {
            onFreeTimesUpdated(this,it as RoseBalance)
        }
        // The payload must be a String, or the cast throws ClassCastException.
        MessageBus.get("key_live_chat_room_context").observe(this) {
            sendChatMessage(this,it as String)
        }
        getLiveViewModel().getTopThreeAdore().observe(this) {
            onTopThreeAdoreUpdated(this,it)
        }
    }
    override fun onExit() {
        exitRoom()
    }
}
