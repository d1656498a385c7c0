package com.pelviza.live.blinddate.page.live

import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityLiveBaseBinding
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.dialog.wish.WishDetailDialog
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.pelviza.live.lib.dialog.core.BasePopupView
import java.util.TimerTask
import unnamed.DefaultAvatarResolver
import unnamed.DelayTask
import unnamed.EnterAnimBean
import unnamed.GlideRequests
import unnamed.LiveRoomViewClickListener
import unnamed.LiveSeatItemClickListener
import unnamed.PropDataBean
import unnamed.RoomListener
import unnamed.RtcEngineHolder
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

abstract class BaseLiveThreeActivity : BaseLiveActivity(), LiveRoomViewClickListener,
        LiveSeatItemClickListener, WishDetailDialog.Callback {

    val maxSeatCount = 5

    val maxSeatCount2 = 6

    var currentPopupView: BasePopupView? = null

    lateinit var binding: ActivityLiveBaseBinding

    var exclusiveTimeView: TextView? = null

    val extraParams = hashMapOf<String, String>()

    val logTag = javaClass.simpleName

    lateinit var liveChatManager: RoomListener

    var bubbleContainer: FrameLayout? = null

    // Posts the time elapsed since startTime to the message handler.
    inner class ElapsedTimeTask(var startTime: Long = SystemClock.uptimeMillis()) : TimerTask() {
        override fun run() {
            val message = Message.obtain()
            message.what = getUptimeWhat()
            // The elapsed time is uptime in milliseconds, which does not advance during deep
            // sleep. For example, a start of 1000 and a current uptime of 4500 give 3500.
            message.obj = SystemClock.uptimeMillis() - startTime
            getMessageHandler(this@BaseLiveThreeActivity).sendMessage(message)
        }
    }

    // Posts a plain tick message to the message handler.
    inner class TickTask : TimerTask() {
        override fun run() {
            val message = Message.obtain()
            message.what = getTickWhat()
            getMessageHandler(this@BaseLiveThreeActivity).sendMessage(message)
        }
    }

    override fun showEnterAnim(enterAnimBean: EnterAnimBean) {
        // Only scaleMode "1" uses the big view. Any other value, including empty, uses the small
        // view.
        if (enterAnimBean.scaleMode == "1") {
            getBinding().enterAnimBigView.setFinishListener(object :
                EnterAnimView.OnFinishListener {
                override fun onFinish() {
                    // Each finished animation removes the head of the shared list before the next
                    // one plays. The guard avoids IndexOutOfBoundsException when the list is
                    // already empty.
                    if (getEnterAnimList().isNotEmpty()) {
                        getEnterAnimList().removeAt(0)
                    }
                    playNextEnterAnim()
                }
            })
            getBinding().enterAnimBigView.enqueue(enterAnimBean)
        } else {
            getBinding().enterAnimSmallView.setFinishListener(object :
                EnterAnimView.OnFinishListener {
                override fun onFinish() {
                    if (getEnterAnimList().isNotEmpty()) {
                        getEnterAnimList().removeAt(0)
                    }
                    playNextEnterAnim()
                }
            })
            getBinding().enterAnimSmallView.enqueue(enterAnimBean)
        }
    }

    override fun onMicrophoneMuteChanged(position: Int, mute: Boolean) {
        // The state is stored under the position as a string before the UI block runs.
        // runOnUiThread runs the block at once when already on the main thread, and posts it
        // otherwise.
        getMuteStateMap()[position.toString()] = mute
        runOnUiThread {
            onSeatMicrophoneMuted(position, this, mute)
        }
    }

    override fun onSeatMicrophoneClick(seatShortUserInfo: ShortUserInfo) {
        // A viewer who is not the owner may only toggle their own microphone.
        if (seatShortUserInfo.userId != UserInfoManager.getUserId()) {
            if (getOwnerId() != UserInfoManager.getUserId()) {
                ToastUtils2.show("无权操作!")
                return
            }
        }
        // Toggling the owner's or the current user's seat goes through the local RTC engine. The
        // owner acting on any other seat goes through operateSeat instead.
        if (seatShortUserInfo.userId == getOwnerId() || seatShortUserInfo.userId == UserInfoManager.getUserId()) {
            seatShortUserInfo.muteMicrophone = !seatShortUserInfo.muteMicrophone
            // The flipped flag is kept and copied into the seat list whatever this returns. Only
            // the seat view update depends on success.
            val succ = RtcEngineHolder.muteLocalAudio(seatShortUserInfo.muteMicrophone)
            onLocalMicrophoneMuted(seatShortUserInfo.muteMicrophone)
            if (succ) {
                getBinding().threeView.updateMicState(seatShortUserInfo.muteMicrophone, seatShortUserInfo)
            }
            // The matching seat list entry, if any, receives the same mute state.
            getSeatList().find {
                it.userId == seatShortUserInfo.userId
            }?.also {
                it.muteMicrophone = seatShortUserInfo.muteMicrophone
            }
        } else {
            getViewModel().operateSeat(getLiveMode(), getRoomId(), seatShortUserInfo.userId, "3", seatShortUserInfo.position)
        }
    }

    override fun showRoomError(errorMessage: String) {
        ViewUtils.gone(getBinding().llExclusiveTimeContainer)
        // INVISIBLE keeps the chat view's layout space, unlike the views set to gone.
        getBinding().liveChatView.visibility = View.INVISIBLE
        setControlsVisibility(View.INVISIBLE)
        ViewUtils.show(getBinding().liveRoomStateView)
        getBinding().liveRoomStateView.text = errorMessage

        ViewUtils.gone(getBinding().giftSeriesView)
        ViewUtils.gone(getBinding().bannerContainer)
        ViewUtils.gone(getBinding().containerDayStar)
    }

    override fun showBigEnterAnim(bigEnterAnimBean: PayloadRoomApplyBlind) {
        playBigEnterAnim(bigEnterAnimBean)
    }

    fun showMessageInput() {
        ViewUtils.show(getBinding().messageInputContainer)
        getBinding().etInput.requestFocus()
        KeyboardUtils.showSoftInput(this)
    }

    override fun onEnterRoomSuccess() {
        super.onEnterRoomSuccess()
        ViewUtils.gone(getBinding().liveRoomStateView)
        // Only non-owners get these delayed tasks. The first runs after 60 s unless roomFlag is
        // "1". The second runs after 120 s (2 × 60000 ms), and only for users whose sex is "1".
        if (getOwnerId() != UserInfoManager.getUserId()) {
            if (getRoomFlag() != "1") {
                firstDialog = DelayTask.postDelayed({
                    onAnchorRefreshTick(this)
                }, 60000L)
            }
            if (UserInfoManager.getSex() == "1") {
                secondDialog = DelayTask.postDelayed({
                    onAnchorItemRefresh(this)
                }, 2 * 60000L)
            }
        }
    }

    fun showJoinGroupDialog(ownerInfoBean: LiveAnchorItem) {
        // Showing a dialog on a finishing or destroyed activity fails in WindowManager. Rooms with
        // roomFlag "1" never get this dialog or the chat guide message.
        if (!isFinishing && !isDestroyed && getRoomFlag() != "1") {
            val guideJoinGroupMsg = LiveChatBean.assembleGuideJoinGroupMessage(
                getGroupId(),
                getGroupName(),
                "0",
                getChatroomId()
            )
            getBinding().liveChatView.addMessage(guideJoinGroupMsg)
            val builder = AlertDialog.Builder(this)
            builder.setContentView(R.layout.dialog_join_owner_group)
            // The dialog is not cancelable, so only the close and join buttons dismiss it.
            builder.setCancelable(false)
            builder.fullWidth()
            builder.setOnDismissListener {
                dismissJoinGroupDelayDialog(this, it)
            }
            builder.setOnClickListener(R.id.ivClose) { _, dialog ->
                dialog.dismiss()
            }
            builder.setOnClickListener(R.id.tvJoinGroup) { _, dialog ->
                if (getGroupId().isNotEmpty()) {
                    getViewModel().joinGroup(getGroupId(), getRoomId())
                }
                dialog.dismiss()
            }
            builder.setText(R.id.tvCity, ownerInfoBean.city)
            val joinGroupDialog = builder.create()
            val joinHeadView = joinGroupDialog.getView(R.id.headView) as HeadView
            val tvUserName = joinGroupDialog.getView(R.id.tvUserName) as TextView
            val ivSex = joinGroupDialog.getView(R.id.ivSex) as ImageView
            val tvAge = joinGroupDialog.getView(R.id.tvAge) as TextView
            val llSexAge = joinGroupDialog.getView<View>(R.id.llSexAge)
            val tvHeight = joinGroupDialog.getView(R.id.tvHeight) as TextView
            val tvCity = joinGroupDialog.getView(R.id.tvCity) as TextView
            val tvJoinGroup = joinGroupDialog.getView(R.id.tvJoinGroup) as TextView
            val ivLabel = joinGroupDialog.getView(R.id.ivLabel) as ImageView
            // Sex "2" gets one label pair, and any other value, including empty, gets the other.
            if (ownerInfoBean.sex == "2") {
                tvJoinGroup.text = "+红娘单身群"
                tvUserName.text = StringFormatUtil.format("红娘%s", ownerInfoBean.nickName)
            } else {
                tvJoinGroup.text = "+月老单身群"
                tvUserName.text = StringFormatUtil.format("月老%s", ownerInfoBean.nickName)
            }
            if (ownerInfoBean.userLabelUrl.isNotEmpty()) {
                ViewUtils.show(ivLabel)
                GlideRequests.with(ivLabel).load(ownerInfoBean.userLabelUrl).into(ivLabel)
            } else {
                ViewUtils.gone(ivLabel)
                // Clearing the image keeps no stale label in the hidden view.
                ivLabel.setImageResource(0)
            }
            if (ownerInfoBean.sex.isNotEmpty()) {
                ViewUtils.show(ivSex)
                when (ownerInfoBean.sex) {
                    "2" -> {
                        ivSex.setImageResource(R.drawable.icon_sex_female)
                        llSexAge.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_solid_fd8bb4_round_9))
                    }
                    "1" -> {
                        ivSex.setImageResource(R.drawable.icon_sex_male)
                        llSexAge.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_solid_9bc4fd_round_9))
                    }
                    else -> ViewUtils.gone(ivSex)
                }
            } else {
                ViewUtils.gone(ivSex)
            }
            if (ownerInfoBean.age.isNullOrEmpty()) {
                ViewUtils.gone(tvAge)
            } else {
                ViewUtils.show(tvAge)
                tvAge.text = ownerInfoBean.age
            }
            // The sex/age pill shows when either age or sex is present. A sex other than "1" or
            // "2" shows the pill with the icon hidden.
            if (ownerInfoBean.age.isNullOrEmpty()) {
                if (ownerInfoBean.sex.isNullOrEmpty()) {
                    ViewUtils.gone(llSexAge)
                } else {
                    ViewUtils.show(llSexAge)
                }
            } else {
                ViewUtils.show(llSexAge)
            }
            if (ownerInfoBean.height.isNotEmpty()) {
                tvHeight.text = ownerInfoBean.height + "cm"
                ViewUtils.show(tvHeight)
            } else {
                ViewUtils.gone(tvHeight)
            }
            if (ownerInfoBean.city.isNullOrEmpty()) {
                ViewUtils.gone(tvCity)
            } else {
                ViewUtils.show(tvCity)
            }
            if (ownerInfoBean.avatarUrl.isNotEmpty()) {
                // An OSS resize query is appended, scaling the image to fit within 150×150.
                joinHeadView.setHeadUrl(ownerInfoBean.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_150,w_150")
            } else {
                // An empty avatar URL falls back to a default chosen by sex.
                joinHeadView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(ownerInfoBean.sex))
            }
            joinHeadView.setOnClickListener {
                onOwnerInfoHeadClick(joinHeadView, this, ownerInfoBean, joinGroupDialog, it)
            }
            joinGroupDialog.show()
        }
    }

    var firstDialog: DelayTask? = null

    var secondDialog: DelayTask? = null

    override fun onHallAnchorReady() {
        // The 20-second countdown only starts for the owner of a HALL room.
        if (getOwnerId() == UserInfoManager.getUserId() && getRoomType() == "HALL") {
            setCountdownSeconds(20)
            startCountdown()
        }
    }

    override fun initView() {
        super.initView()
        val bgDrawable = resources.getDrawable(R.drawable.shape_gradient_f96ef2_6044ff)
        setRootBackground(bgDrawable)
        setTopBannerViewPager(findViewById(R.id.threeBannerViewPager))
        setBannerIndicator(findViewById(R.id.indicatorView))
        setBottomBannerViewPager(findViewById(R.id.bottomBanner))
        val ivGift = findViewById<ImageView>(R.id.ivGift)
        GlideRequests.with(this).load(R.drawable.gift_live_room).into(ivGift)
        initBanners()
    }

    override fun refreshSeatViews() {
        getBinding().threeView.setSeats(getSeatList(), getOwnerId())
    }

    override fun onVolumeIndication(i: Int, volume: Int, level: Int, flag: Int) {
        runOnUiThread {
            onSeatVolumeChanged(this, i, volume, level)
        }
    }

    override fun onReceiveChatMessage(liveChatBean: LiveChatBean) {
        // Chat types -4, -5 and -6 are dropped when they belong to another chatroom. Every other
        // type is processed whatever its chatroomId.
        if (liveChatBean.messageType == -4 ||
            liveChatBean.messageType == -5 ||
            liveChatBean.messageType == -6
        ) {
            if (liveChatBean.chatroomId != getChatroomId()) {
                return
            }
        }
        if (liveChatBean.isWishGift == "1") {
            refreshWishGift()
        }

        if (liveChatBean.messageType == -5) {
            getViewModel().refreshRoomInfo(getRoomId())
            // The prop keyword is matched ignoring case, while the gift-effect keyword and the
            // bundle URL are matched case-sensitively. Either branch adds the same prop effect.
            if (liveChatBean.giftEffects.contains(getPropKeyword(), true)
                || liveChatBean.giftEffects.contains(getGiftEffectKeyword())
            ) {
                addPropEffect(PropDataBean.factory.fromChatBean(liveChatBean))
            } else if (liveChatBean.propBundleUrl.contains(getPropKeyword())) {
                addPropEffect(PropDataBean.factory.fromChatBean(liveChatBean))
            }

            // SPECIAL gifts play the full effect and also fall through into the gift series view
            // below.
            if (liveChatBean.giftPlayType == "SPECIAL") {
                playGiftEffect(liveChatBean) { }
            }

            // Play types outside this list never reach the gift series view, but they are still
            // added to the chat.
            if (liveChatBean.giftPlayType == "NORMAL"
                || liveChatBean.giftPlayType == "DOUBLEHIT"
                || liveChatBean.giftPlayType == "STROKE"
                || liveChatBean.giftPlayType == "PROP"
                || liveChatBean.giftPlayType == "SPECIAL"
            ) {
                val sg = LiveGiftSeriesBean(
                    liveChatBean.giftId,
                    liveChatBean.giftNum,
                    liveChatBean.giftName,
                    liveChatBean.giftPic,
                    liveChatBean.giftPlayType,
                    liveChatBean.sex,
                    liveChatBean.userId,
                    liveChatBean.avatarUrl,
                    liveChatBean.nickName,
                    liveChatBean.toUserId,
                    liveChatBean.toAvatarUrl,
                    liveChatBean.toNickName,
                    blindGift = liveChatBean.blindGift,
                    mysteryMan = liveChatBean.mysteryMan,
                    toMysteryMan = liveChatBean.toMysteryMan
                )
                getBinding().giftSeriesView.addGiftSeries(sg)
            }

            getBinding().liveChatView.addMessage(liveChatBean)
            // For a STROKE gift, seat action 7 is sent for the recipient when the recipient is the
            // current user or is found in the seat list. Otherwise nothing is sent.
            if (liveChatBean.giftPlayType == "STROKE") {
                if (liveChatBean.toUserId == UserInfoManager.getUserId()) {
                    getViewModel().sendSeatAction(7, UserInfoManager.getUserId(), getRoomId())
                } else if (RtcEngineHolder.findSeatUser(liveChatBean.toUserId, getSeatList()) != null) {
                    getViewModel().sendSeatAction(
                        7,
                        liveChatBean.toUserId,
                        getRoomId()
                    )
                }
            }
        } else {
            getBinding().liveChatView.addMessage(liveChatBean)
        }

        // When the owner sees a -3 message from someone else, a local -6 "@nickname" reply is
        // added to the chat. getUserInfo() must be non-null here, or the !! throws.
        if (UserInfoManager.getUserId() == getOwnerId() && liveChatBean.userId != getOwnerId() && liveChatBean.messageType == -3) {
            val userInfo = UserInfoManager.getUserInfo()!!
            val headUrl = userInfo.avatarUrl
            val userId = userInfo.userId
            val userLabel = getUserLabel()
            val nickName = userInfo.nickName
            val age = userInfo.age
            val sex = userInfo.sex
            val content = "@" + liveChatBean.nickName
            val guardName = UserInfoManager.getBeGuardedNickName()
            val lovesName = UserInfoManager.getLoverNickName()
            val levelUrl = UserInfoManager.getLevelUrl()
            val chatBean = LiveChatBean(
                -6,
                headUrl,
                userId,
                userLabel,
                nickName,
                age,
                sex,
                content,
                guardName,
                lovesName,
                levelUrl
            )
            getBinding().liveChatView.addMessage(chatBean)

            initLiveContent()
        }
        // This runs for every viewer, owner or not, after the owner's reply above.
        if (liveChatBean.messageType == -3) {
            handleCommonMessage(liveChatBean)
        }
        if (liveChatBean.messageType == -7) {
            // Type -7 with a matching group id and a member count takes that count. Otherwise a
            // stored all-digit count goes up by one, e.g. "12" becomes "13". The isNotEmpty check
            // matters because TextUtils.isDigitsOnly returns true for "". A digit string beyond
            // Int range makes toInt throw NumberFormatException.
            if (liveChatBean.groupId == getGroupId() && liveChatBean.groupMembers.isNotEmpty()) {
                setGroupMemberCount(liveChatBean.groupMembers)
            } else {
                if (getGroupMemberCount().isNotEmpty() && TextUtils.isDigitsOnly(getGroupMemberCount())) {
                    setGroupMemberCount((getGroupMemberCount().toInt() + 1).toString())
                }
            }
            updatePeopleCount()
        }
    }
}
