package com.pelviza.live.blinddate.page.live.oneToone

import android.content.Context
import android.content.Intent
import android.view.TextureView
import android.widget.FrameLayout
import com.gyf.immersionbar.ImmersionBar
import com.pelviza.live.blinddate.databinding.ActivityLiveCallBinding
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.im.IM1v1InviteBlindBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.page.other.ReportActivity
import io.agora.rtc2.Constants
import kotlinx.coroutines.launch
import unnamed.CallApi
import unnamed.ConversationLauncher
import unnamed.DialogHelper
import unnamed.Logger
import unnamed.RtcEngineHolder
import unnamed.ServiceLocator
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils
import unnamed.click

/**
 * The one-to-one video call between a host (the invite's owner, who earns) and the user who pays
 * the host's price by the minute. The call is a two-person room: both join its channel, each sees
 * the other large and themselves small; the bar has the microphone, the camera, gifts, private
 * messages and a report. The call counts from when this side is in the channel; hanging up ends
 * it on the server, and the host then sees the call's summary ([LiveCallDetailActivity]).
 */
class LiveCallActivity : BaseLiveActivity() {

    companion object {
        private const val KEY_INVITE = "key_live_call_invite"

        /** Opens the call of [invite] (its room, token, host and price). */
        @JvmStatic
        fun start(context: Context, invite: IM1v1InviteBlindBean) {
            val owner = LiveAnchorItem(
                userId = invite.ownerUserId, position = "0", nickName = invite.ownerNickName,
                avatarUrl = invite.ownerAvatarUrl, sex = invite.ownerSex, age = invite.ownerAge
            )
            val room = LiveRoomInfoBean(
                anchorList = listOf(owner), roomId = invite.roomName, roomType = "ONETOONE",
                chatroomId = invite.roomName, roomName = invite.roomName, roomToken = invite.roomToken
            )
            val intent = Intent(context, LiveCallActivity::class.java)
            intent.putExtra(BaseLiveActivity.KEY_ROOM_INFO, room)
            intent.putExtra(KEY_INVITE, invite)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    lateinit var mBinding: ActivityLiveCallBinding

    private val callApi = ServiceLocator.getInstance().create(CallApi::class.java)
    private var invite = IM1v1InviteBlindBean()
    private var remoteUid = 0
    private var startedAt = 0L
    private var micMuted = false
    private var cameraOn = true
    private var localView: TextureView? = null
    private var remoteView: TextureView? = null
    private var swapped = false
    private var ended = false

    private val clock = object : Runnable {
        override fun run() {
            val seconds = (System.currentTimeMillis() - startedAt) / 1000
            mBinding.tvTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            mainHandler.postDelayed(this, 1000L)
        }
    }

    override fun createContentView(): Any {
        val binding = ActivityLiveCallBinding.inflate(layoutInflater)
        mBinding = binding
        return binding.root
    }

    override fun configImmersionBar(immersionBar: ImmersionBar): ImmersionBar =
        immersionBar.transparentStatusBar().statusBarDarkFont(false)

    private fun isHost(): Boolean = invite.ownerUserId == UserInfoManager.loadUserId()

    /** The other side of the call: the host for the paying user, the paying user for the host. */
    private fun otherUser(): ShortUserInfo =
        if (isHost()) ShortUserInfo(userId = invite.consumerUserId)
        else ShortUserInfo(
            userId = invite.ownerUserId, nickName = invite.ownerNickName, avatarUrl = invite.ownerAvatarUrl,
            sex = invite.ownerSex, age = invite.ownerAge, isAnchor = true
        )

    override fun initView() {
        invite = intent.getParcelableExtra(KEY_INVITE) ?: IM1v1InviteBlindBean()
        if (invite.roomName.isEmpty()) {
            ToastUtils2.show("参数异常!")
            finish()
            return
        }
        val other = otherUser()
        mBinding.tvNickName.text = other.nickName.ifEmpty { "ID ${other.userId}" }
        mBinding.tvSexAge.text = if (other.age.isNotEmpty()) "${other.age}岁" else ""
        mBinding.headView.setHeadUrl(other.avatarUrl)
        mBinding.tvPrice.text = "${invite.oneToOnePrice.ifEmpty { "0" }}玫瑰/分钟"
        mBinding.tvTime.text = "00:00"
        mBinding.tvNotice.text = "正在等待对方接通…"
        ViewUtils.show(mBinding.tvNotice)
        ViewUtils.gone(mBinding.tvErrorState)
        ViewUtils.gone(mBinding.ivVideoCover)
    }

    override fun initListener() {
        mBinding.ivClose.click { confirmHangUp() }
        mBinding.llMic.click {
            if (RtcEngineHolder.muteLocalAudio(!micMuted)) {
                micMuted = !micMuted
                mBinding.ivMic.isSelected = micMuted
            }
        }
        mBinding.llCameraSwitch.click {
            cameraOn = !cameraOn
            setLocalVideoEnabled(cameraOn)
            if (cameraOn) ViewUtils.gone(mBinding.ivVideoCover) else ViewUtils.show(mBinding.ivVideoCover)
        }
        mBinding.llGift.click { showGiftPanel(otherUser()) }
        mBinding.llMessage.click { openMessages() }
        mBinding.imageMessage.click { openMessages() }
        mBinding.ivReport.click { ReportActivity.start(this, otherUser().userId) }
        mBinding.swapView.click { swapVideos() }
    }

    override fun onEnterRoom() {
        RtcEngineHolder.prepareLocalVideo()
        val view = TextureView(this)
        localView = view
        mBinding.miniVideoContainer.removeAllViews()
        mBinding.miniVideoContainer.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        RtcEngineHolder.setupLocalVideo(view, 0)
        RtcEngineHolder.startPreview()
        startedAt = System.currentTimeMillis()
        mainHandler.post(clock)
        val params = mapOf<String, Any>(
            "roomName" to invite.roomName, "ownerUserId" to invite.ownerUserId,
            "consumerUserId" to invite.consumerUserId.ifEmpty { UserInfoManager.loadUserId() },
            "price" to invite.oneToOnePrice.ifEmpty { "0" }
        )
        activityScope.launch {
            try {
                val result = callApi.startCall(params)
                if (!result.isSuccess()) showRoomError(result.msg)
            } catch (e: Exception) {
                Logger.error(logTag, e)
                showRoomError(e.message ?: "通话连接失败")
            }
        }
    }

    /** The other side's video came up (or went away) in the channel. */
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        runOnUiThread {
            if (isFinishing || uid == UserInfoManager.loadUserId().toIntOrNull()) return@runOnUiThread
            if (state == Constants.REMOTE_VIDEO_STATE_STOPPED) {
                mBinding.tvNotice.text = "对方已离开"
                ViewUtils.show(mBinding.tvNotice)
                return@runOnUiThread
            }
            if (remoteUid == uid) return@runOnUiThread
            remoteUid = uid
            val view = TextureView(this)
            remoteView = view
            mBinding.bigVideoContainer.removeAllViews()
            mBinding.bigVideoContainer.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            RtcEngineHolder.setupRemoteVideo(view, uid)
            RtcEngineHolder.subscribeRemoteVideo(uid)
            ViewUtils.gone(mBinding.tvNotice)
            ViewUtils.gone(mBinding.ivConnect)
        }
    }

    override fun showRoomError(errorMessage: String) {
        mBinding.tvErrorState.text = errorMessage
        ViewUtils.show(mBinding.tvErrorState)
    }

    /** Shows the other side small and this side large, or back. */
    private fun swapVideos() {
        val local = localView ?: return
        val remote = remoteView ?: return
        mBinding.bigVideoContainer.removeAllViews()
        mBinding.miniVideoContainer.removeAllViews()
        swapped = !swapped
        val big = if (swapped) local else remote
        val mini = if (swapped) remote else local
        mBinding.bigVideoContainer.addView(big, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        mBinding.miniVideoContainer.addView(mini, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    private fun openMessages() {
        val other = otherUser()
        if (other.userId.isNotEmpty()) ConversationLauncher.openPrivateConversation(this, other.userId, other.nickName)
    }

    private fun confirmHangUp() {
        DialogHelper.showConfirmDialog(this, content = "确定要挂断通话吗？", title = "挂断") { hangUp() }
    }

    /** Ends the call on the server; the host then sees the call's summary. */
    private fun hangUp() {
        if (ended) return
        ended = true
        mainHandler.removeCallbacks(clock)
        val host = isHost()
        activityScope.launch {
            try {
                callApi.endCall(mapOf("roomName" to invite.roomName))
            } catch (e: Exception) {
                Logger.error(logTag, e)
            }
            stopLiveStream()
            if (host) LiveCallDetailActivity.start(this@LiveCallActivity, invite.roomName)
            finishPage()
        }
    }

    override fun onBackPressed() {
        confirmHangUp()
    }

    override fun onDestroy() {
        mainHandler.removeCallbacks(clock)
        RtcEngineHolder.stopLocalPreview()
        super.onDestroy()
    }
}
