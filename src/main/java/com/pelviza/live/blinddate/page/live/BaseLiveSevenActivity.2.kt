package com.pelviza.live.blinddate.page.live

import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.GuessGameData
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.entity.LivePositionBean
import com.pelviza.live.blinddate.entity.SeatMoreActionWrapper
import com.pelviza.live.blinddate.entity.im.ZodiacGameBean
import com.pelviza.live.blinddate.entity.live.LiveRedPackResult
import com.pelviza.live.blinddate.entity.live.assembleUserInfoFromLiveItemAnchor
import com.pelviza.live.blinddate.page.dialog.game.ZodiacGuessStateDialog

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import unnamed.ActivityNavigator
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.IMManager
import unnamed.LiveSevenCallback
import unnamed.Logger
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import unnamed.SeatClickListener
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ViewUtils

abstract class BaseLiveSevenActivity : BaseLiveActivity(), SeatClickListener, LiveSevenCallback {

  var goldPkData: GoldPKData? = null
  var isOwner: Boolean = false

  var stateText: TextView? = null

  var disposable: Disposable? = null
  var gameLayoutVisible = false

  var atTargetName = ""
  var pendingRoomId = ""
  private var chatEnabled = true

  private val guessGameKey: String = ""

  private val guessGameBetItems = ArrayList<GuessGameData>()

  private val guessGameHistory = ArrayList<GuessGameData>()

  companion object {
    var isSevenModeEnabled: Boolean = false
      private set
    var zodiacGameState: String = ""
      private set
    var liveTag: String = ""
      private set
  }

  private fun onLivePositionLoaded(bean: LivePositionBean) {
    val anchorList = bean.anchorList
    // An empty anchor list leaves the seat list, the local role and the mute map untouched.
    if (anchorList.isNotEmpty()) {
      // The seat list is rebuilt from scratch on every load, and anchors with an empty userId get
      // no seat.
      getSeatUserList().clear()
      var isSelfOnSeat = false
      for (item in anchorList) {
        val userId = item.userId
        if (userId.isNotEmpty()) {
          val info = assembleUserInfoFromLiveItemAnchor(item)
          if (userId == UserInfoManager.loadUserId()) {
            isSelfOnSeat = true
          } else {
            // Only remote seats get their audio unmuted here. userId.toInt() throws
            // NumberFormatException for a non-numeric id.
            RtcEngineHolder.muteRemoteAudio(info.userId.toInt(), false)
            // 沿用之前记录的闭麦状态
            if (getMuteStateMap().containsKey(userId)) {
              info.muteMicrophone = getMuteStateMap()[userId] ?: false
              getMuteStateMap().remove(userId)
            }
          }
          getSeatUserList().add(info)
        }
      }
      // The role is decided only after the whole list is read. If the user's own id is absent, the
      // user becomes audience and the local live is stopped.
      if (isSelfOnSeat) {
        switchToBroadcaster()
        RoomLogUtil.log(getLogPrefix(), "_anchorList living")
      } else {
        RoomLogUtil.log(getLogPrefix(), "_anchorList no-living clear")
        switchToAudience()
        handleStopLive(UserInfoManager.loadUserId(), "", false, false)
      }
      removeGuestFromList()
      try {
        val cusPositionEventAction = bean.cusPositionEventAction
        // Any non-empty action other than "2" reloads the positions 100 ms later. Errors in this
        // step are only printed.
        if (cusPositionEventAction.isNotEmpty() && cusPositionEventAction != "2") {
          getMainHandler().postDelayed({
            getPresenter().fetchLivePositions(getRoomId())
          }, 100L)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  private fun goldPkDataChanged(data: GoldPKData) {
    goldPkData = data
    setPkStatus(data.pkStatus)
    // The PK layout, background and containers change only for room type 0. Any pkStatus other
    // than "1" restores the normal room background.
    if (getRoomType() == 0) {
      getBinding().fireReceiverView.setPKData(data.userPkData)
      toggleGameLayout(data.pkStatus == "1")
      if (data.pkStatus == "1") {
        getRootLayout()?.setBackgroundResource(R.drawable.game_room_bg)
      } else {
        updateRoomBackground()
      }
      Logger.debug(getLogTag(), "获取 PK 数据 status= " + getPkStatus())
      if (getPkStatus() == "1") {
        // The sync placeholder shows only while no peer video has been added to fullContainer.
        if (getBinding().fullContainer.childCount == 0) {
          ViewUtils.show(getBinding().containerSync)
        }
        ViewUtils.show(getBinding().fullContainer)
      } else {
        ViewUtils.gone(getBinding().containerSync)
        ViewUtils.gone(getBinding().fullContainer)
      }
    }
  }

  private fun onSeatMoreAction(wrapper: SeatMoreActionWrapper) {
    // Action "2" moves the seat only when the current user owns the room.
    if (wrapper.action == "2" && getOwnerUid() == UserInfoManager.loadUserId()) {
      updateSeatPosition(wrapper.seatPosition)
    }
  }

  private fun showZodiacGuessState(zodiacGameBean: ZodiacGameBean) {
    ZodiacGuessStateDialog.newInstance(zodiacGameBean).show(supportFragmentManager)
    setGuessVisible(false)
  }

  private fun handleConnectionStateChanged(state: Int, reason: Int) {
    if (state == 1 && reason == 5) {
      RoomLogUtil.log(getLogPrefix() + "_leaveChannel_onRtcConnectionStateChanged")
    }
    // Reasons 3 and 21 end the user's own live with the third flag true. State 3 with reason 15
    // while living leaves the channel and drops to audience.
    if (reason != 3 && reason != 21) {
      if (state != 3) {
        if (state == 4 && reason != 2 && reason == 16) {
          UserInfoManager.loadUserId() == getOwnerUid()
        }
      } else if (reason == 15 && isLiving()) {
        RtcEngineHolder.leaveChannel()
        switchToAudience()
        updateLiveState(false)
      }
    } else {
      // 被服务器踢出
      Logger.info(getLogTag(), " (3-踢人) reason=$reason")
      RoomLogUtil.log(getLogPrefix(), "_CONNECTION_CHANGED_BANNED_BY_SERVER")
      handleStopLive(UserInfoManager.loadUserId(), "", true)
    }
  }

  private fun refreshSelfSeat() {
    getBinding().liveRoomSevenView.refreshSeatByUid(UserInfoManager.loadUserId())
  }

  private fun refreshUserSeat(uid: Int) {
    getBinding().liveRoomSevenView.refreshSeatByUid(uid.toString())
    if (uid.toString() == getPkPeerUid()) {
      ViewUtils.gone(getBinding().containerSync)
    }
  }

  private fun handleJoinChannelSuccess(uid: Int, channel: String) {
    // Every seated user is unmuted on join. Each userId must parse as an Int.
    getSeatUserList().forEach {
      RtcEngineHolder.muteRemoteAudio(it.userId.toInt(), false)
    }
    if (uid.toString() == UserInfoManager.loadUserId()) {
      if (getGameType() == "DANMUGAME") {
        refreshRoomStatus()
      }
      if (getGameType() == guessGameKey) {
        requestZodiacGameGuessData("1")
      }
    }
    setControlsVisibility(0)
    ViewUtils.gone(getBinding().liveRoomStateView)

    Logger.info(getLogTag(), "onRtcJoinChannelSuccess: uid=$uid,mOwnerUid=${getOwnerUid()},channel=$channel")
    // Preview, owner tasks and the position reload run only when the joined uid is the owner and
    // the owner is this user.
    if (uid.toString() == getOwnerUid() && getOwnerUid() == UserInfoManager.loadUserId()) {
      switchToBroadcaster()
      startLocalPreview()
      // Seat "0" shows the owner's video.
      getBinding().liveRoomSevenView.showSeatVideo("0", uid)
      initOwnerRoom()
      startOwnerTasks()
      getPresenter().fetchLivePositions(getRoomId())
    }
  }

  private fun onLocalStateChanged(state: Int) {
    if (state == 2) {
      getBinding().liveRoomSevenView.refreshSeatByUid(UserInfoManager.loadUserId())
    }
  }

  private fun updateUserSpeaking(uid: Int, rtcSpeaking: Boolean) {
    // userInfo is null when uid has no seat, and the uid string is still passed on.
    val userInfo = getSeatUserList().firstOrNull { it.userId == uid.toString() }
    getBinding().liveRoomSevenView.updateSeatSpeaking(userInfo, uid.toString(), rtcSpeaking)
  }

  private fun updateUserVolume(uid: Int, rtcTotalVolume: Int, rtcVolume: Int) {
    val userInfo = getSeatUserList().firstOrNull { it.userId == uid.toString() }
    getBinding().liveRoomSevenView.updateSeatUserInfo(userInfo, uid.toString(), rtcTotalVolume, rtcVolume)
  }

  private fun handleRemoteVideoStarted(uid: Int) {
    setControlsVisibility(0)
    ViewUtils.gone(getBinding().liveRoomStateView)
    if (uid.toString() == getPkPeerUid()) {
      ViewUtils.gone(getBinding().containerSync)
      ViewUtils.show(getBinding().fullContainer)
      // Old views are removed first, so fullContainer holds one TextureView filling it (-1 is
      // MATCH_PARENT).
      getBinding().fullContainer.removeAllViews()
      val textureView = TextureView(this)
      RtcEngineHolder.setupRemoteVideo(textureView, uid)
      getBinding().fullContainer.addView(textureView, FrameLayout.LayoutParams(-1, -1))
      RtcEngineHolder.getRtcEngine().setRemoteRenderMode(uid, 1, 2)
      RtcEngineHolder.muteRemoteAudio(getPkPeerUid().toInt(), false)
    }
    // The owner's audio is always unmuted. For other users, seats sync only when this user is the
    // owner and shouldSyncSeats() allows it.
    if (uid.toString() == getOwnerUid()) {
      RtcEngineHolder.muteRemoteAudio(uid, false)
    } else if (UserInfoManager.loadUserId() == getOwnerUid() && shouldSyncSeats()) {
      syncSeats()
    }
  }

  private fun updateUserMute(uid: Int, isMuted: Boolean) {
    val userInfo = RtcEngineHolder.findUserInfo(uid.toString(), getSeatUserList())
    if (userInfo != null) {
      userInfo.muteMicrophone = isMuted
      getBinding().liveRoomSevenView.updateSeatMute(userInfo.muteMicrophone, userInfo)
    }
  }

  private fun handleUserOffline(reason: Int, uid: Int) {
    // Reasons 0 and 2 remove the user's seat video and remote state entirely. Reason 1 only
    // adjusts PK views and audio, or rechecks the owner.
    if (reason != 0 && reason != 2) {
      if (reason == 1) {
        if (uid.toString() == getPkPeerUid()) {
          getBinding().fullContainer.removeAllViews()
          ViewUtils.gone(getBinding().fullContainer)
          ViewUtils.show(getBinding().containerSync)
        }
        if (uid.toString() == getOwnerUid()) {
          getPresenter().checkOwnerStatus(getRoomId())
        } else {
          RtcEngineHolder.muteRemoteAudio(uid, true)
          sendAnnouncement("2")
        }
      }
    } else {
      getBinding().liveRoomSevenView.removeSeatVideo(uid.toString())
      RtcEngineHolder.muteRemoteAudio(uid, true)
      RtcEngineHolder.removeRemoteUser(uid.toString())
      RtcEngineHolder.removeRemoteVideo(uid)
      if (uid.toString() == getPkPeerUid()) {
        getBinding().fullContainer.removeAllViews()
        if (getPkStatus() == "1") {
          ViewUtils.show(getBinding().containerSync)
        }
      }
      // When this user or the owner goes offline, PK state is cleared and room overlays are hidden
      // before the end state shows.
      if (uid.toString() == UserInfoManager.loadUserId() || uid.toString() == getOwnerUid()) {
        if (uid.toString() == getOwnerUid()) {
          RoomLogUtil.log(getLogPrefix(), "_onOwnerOffline")
        }
        setPkStatus("")
        ViewUtils.gone(getBinding().containerSync)
        ViewUtils.gone(getBinding().redFloat.floatRootView)
        ViewUtils.gone(getBinding().quickSendContainer)
        ViewUtils.gone(getBinding().fireReceiverView)
        ViewUtils.gone(getBinding().liveChatView)
        ViewUtils.gone(getBinding().ivGamingZodiac)
        ViewUtils.gone(getBinding().tvGuess)
        showLiveEndState(1)
      }
    }
  }

  private fun onCountdownSubscribed(disposable: Disposable) {
    this.disposable = disposable
    // Adding the subscription to the composite lets it be disposed together with the others.
    getCompositeDisposable().add(disposable)
  }

  private fun onCountdownTick(time: Long) {
    // Fires on 0 and on any negative value.
    if (time < 1L) {
      sendGuideJoinGroupMessage()
    }
  }

  private fun onReadStatusClick(view: View) {
    IMManager.getInstance().syncReadStatus(IMManager.conversationTypes)
  }

  fun adjustTopMargin() {
    val layoutParams = getBinding().floatTipsLayout.layoutParams as FrameLayout.LayoutParams
    // For example, at density 3, 40 dp is 120 px, so the margin is the top offset minus 120.
    layoutParams.topMargin = DeviceManager.instance.getScreenTopOffset() - DensityUtils.dp2px(40f).toInt()
    getBinding().floatTipsLayout.layoutParams = layoutParams
  }

  private fun onLoadingChanged(show: Boolean) {
    if (show) {
      showLoading()
    } else {
      hideLoading()
    }
  }

  private fun showToastMessage(message: String) {
    ToastUtils2.show(message)
  }

  private fun onHotRecRankLoaded(entity: HotRecRankListEntity) {
    getBinding().liveRoomSevenView.setHotRecommendRankData(entity)
  }

  private fun onHotRecRankUpdated(entity: HotRecRankListEntity) {
    getBinding().liveRoomSevenView.setHotRecommendRankData(entity)
  }

  private fun onRedPackResult(result: LiveRedPackResult) {
    // The float is shown only for a non-empty id with status "0" or "1", and hidden in every other
    // case.
    if (result.redPackId.isNotEmpty() && (result.status == "0" || result.status == "1")) {
      ViewUtils.show(getBinding().redFloat.floatRootView)
      getBinding().redFloat.floatRootView.bindRedPack(result, getRoomId())
    } else {
      ViewUtils.gone(getBinding().redFloat.floatRootView)
    }
  }

  private fun onJoinGroupResult(success: Boolean) {
    // A failed join shows nothing and leaves the group status unchanged.
    if (success) {
      ToastUtils2.show("加群成功!")
      setGroupStatus("1")
      getBinding().liveChatView.onJoinGroupSuccess()
    }
  }

  private fun openRecharge(open: Boolean) {
    // The open flag is ignored, so every call launches the recharge page.
    ActivityNavigator.start(this, LiveRechargeActivity::class.java)
  }
}
