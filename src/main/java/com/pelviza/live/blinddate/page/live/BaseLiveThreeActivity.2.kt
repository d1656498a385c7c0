package com.pelviza.live.blinddate.page.live

import android.content.DialogInterface
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.LivePositionBean
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.SendGiftPacket
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.ShortUserInfoDispatcher
import com.pelviza.live.blinddate.entity.live.assembleUserInfoFromLiveItemAnchor
import com.pelviza.live.blinddate.page.dialog.wish.WishDetailDialog
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ConversationLauncher
import unnamed.EditTextUtils
import unnamed.FlagUtils
import unnamed.Logger
import unnamed.LiveRoomViewClickListener
import unnamed.LiveSeatItemClickListener
import unnamed.PreferenceStore
import unnamed.PropDataBean
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import unnamed.UserInfoManager

abstract class BaseLiveThreeActivity : BaseLiveActivity(), LiveRoomViewClickListener, LiveSeatItemClickListener, WishDetailDialog.OnWishDetailListener {
    var eitMessage: String = ""
    var uptimeTask: ElapsedTimeTask? = null
    var bubbleContainer: FrameLayout? = null

    companion object {

        @JvmStatic
        fun onUserInfoActionClick(shortUserInfo: ShortUserInfo, activity: BaseLiveThreeActivity, dialogUserInfo: AlertDialog, view: View) {
            // Only the exact value "1" opens the private chat; any other value, including null,
            // sends a friend request. The dialog is dismissed either way.
            if (shortUserInfo.isFriend == "1") {
                // 已经是好友
                ConversationLauncher.openPrivateConversation(activity, shortUserInfo.userId, shortUserInfo.nickName)
                dialogUserInfo.dismiss()
            } else {
                // 不是好友
                activity.requestAddFriend(shortUserInfo)
                dialogUserInfo.dismiss()
            }
        }

        @JvmStatic
        fun onFreeTimesUpdated(activity: BaseLiveThreeActivity, balance: RoseBalance) {
            // A null or empty balance is stored and set as "0"; updateFreeApplyTime still receives
            // the raw hasFreeTimes value.
            val freeTimes = balance.hasFreeTimes.takeUnless { it.isNullOrEmpty() } ?: "0"
            activity.setFreeApplyTimes(freeTimes)
            PreferenceStore.put("key_user_free_apply_bind_count", freeTimes)
            activity.updateFreeApplyTime(balance.hasFreeTimes)
            // The seat layout is marked for free apply only when the current user is not the room
            // owner and sex is not "2".
            if (activity.getRoomOwnerId() != UserInfoManager.loadUserId() && UserInfoManager.getSex() != "2") {
                activity.mBinding.seatLayout.setFreeApply("1")
            }
        }

        @JvmStatic
        fun handleUserInfoDispatch(activity: BaseLiveThreeActivity, dispatcher: ShortUserInfoDispatcher) {
            // The cached profile of the current user is refreshed whenever the dispatched info is
            // about that user, whatever the dispatcher code.
            if (dispatcher.shortUserInfo.userId == UserInfoManager.loadUserId()) {
                val info = dispatcher.shortUserInfo
                UserInfoManager.setBeGuardedNickName(info.beGuardedNickName)
                UserInfoManager.setLoverNickName(info.loverNickName)
                UserInfoManager.setLoverAvatarUrl(info.loverAvatarUrl)
                UserInfoManager.setAvatarStrokeUrl(info.avatarStrokeUrl)
                UserInfoManager.setComingEffectsUrl(info.comingEffectsUrl)
                UserInfoManager.setUserLabelUrl(info.userLabelUrl)
                UserInfoManager.setLevelUrl(info.levelUrl)
                UserInfoManager.setMedalUrl(info.medalUrl)
            }
            // Dispatcher codes other than 2, 4 and 7 do nothing beyond the cache refresh above.
            if (dispatcher.dispatcher == 2) {
                activity.showUserInfoDialog(dispatcher.shortUserInfo)
            } else if (dispatcher.dispatcher == 4) {
                activity.mBinding.seatLayout.setSeatUser(dispatcher.shortUserInfo, activity.getRoomOwnerId(), false)
                activity.getViewModel().requestRoomInfo(activity.getRoomId())
            } else if (dispatcher.dispatcher == 7) {
                Logger.debug(activity.getLogTag(), " " + dispatcher.shortUserInfo)
                if (dispatcher.shortUserInfo.userId == activity.getRoomOwnerId()) {
                    activity.loadBackgroundImage(
                            dispatcher.shortUserInfo.avatarUrl,
                            dispatcher.shortUserInfo.avatarStrokeUrl,
                            dispatcher.shortUserInfo.sex
                    )
                }
            }
        }

        @JvmStatic
        fun onAnchorListUpdated(activity: BaseLiveThreeActivity, bean: LivePositionBean) {
            val items = bean.anchorList
            // An empty list returns early, so the previous anchors, seat layout and live state
            // stay as they were.
            if (items.isEmpty()) {
                return
            }
            // The anchor list is rebuilt from scratch on every non-empty update.
            activity.getAnchorUserList().clear()
            var selfAnchor = false
            for (item in items) {
                // Entries with an empty userId are left out of the anchor list but still take part
                // in the position "2" check below.
                if (item.userId.isNotEmpty()) {
                    val anchorInfo = assembleUserInfoFromLiveItemAnchor(item)
                    if (item.userId == UserInfoManager.loadUserId()) {
                        selfAnchor = true
                    } else {
                        // The userId must parse as an Int; otherwise toInt throws here, outside
                        // the try below, and the rest of the update is skipped.
                        RtcEngineHolder.muteRemoteAudio(anchorInfo.userId.toInt(), false)
                        // A pending mute state is applied once and then removed, so only the first
                        // list containing that user consumes it.
                        if (activity.getMuteMicrophoneMap().containsKey(item.userId)) {
                            anchorInfo.muteMicrophone = activity.getMuteMicrophoneMap()[item.userId] ?: false
                            activity.getMuteMicrophoneMap().remove(item.userId)
                        }
                    }
                    activity.getAnchorUserList().add(anchorInfo)
                }
                // If several non-owner entries hold position "2", the last one in the list wins.
                if (item.position == "2") {
                    if (item.userId != activity.getRoomOwnerId()) {
                        activity.setExclusiveAnchorItem(item)
                    }
                }
            }
            // When the current user is not among the anchors, stopUserLive runs for that user on
            // every update.
            if (selfAnchor) {
                activity.onSelfLiving()
                RoomLogUtil.log(activity.getRoomLogTag(), "_anchorList living")
            } else {
                activity.onSelfNotLiving()
                activity.stopUserLive(UserInfoManager.loadUserId(), "", false, false)
                RoomLogUtil.log(activity.getRoomLogTag(), "_anchorList no-living clear")
            }
            activity.mBinding.seatLayout.setAnchorList(activity.getAnchorUserList(), activity.getRoomOwnerId())
            try {
                val action = bean.cusPositionEventAction
                // Any non-empty action other than "2" schedules a room status request 100 ms
                // later, after this update has been applied.
                if (action.isNotEmpty() && action != "2") {
                    activity.getMainHandler().postDelayed({
                        requestPositionRefresh(activity)
                    }, 100)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun onSendGiftPacket(activity: BaseLiveThreeActivity, sendGiftPacket: SendGiftPacket) {
            val giftBean = sendGiftPacket.giftBean
            if (sendGiftPacket.isWishGift == "1") {
                activity.onWishGiftSent()
            }
            // Room info is requested for every sent gift, whatever its play type.
            activity.getViewModel().requestRoomInfo(activity.getRoomId())
            if (giftBean.giftPlayType == "SPECIAL") {
                activity.getViewModel().sendRequest(6, UserInfoManager.loadUserId(), activity.getRoomId())
            }
            // Play types outside these five are not broadcast to the channel.
            if (giftBean.giftPlayType == "SPECIAL" || giftBean.giftPlayType == "NORMAL" || giftBean.giftPlayType == "DOUBLEHIT" || giftBean.giftPlayType == "STROKE" || giftBean.giftPlayType == "PROP") {
                val userInfo = sendGiftPacket.receiverInfo
                val msgBean = activity.buildGiftMessage(giftBean, userInfo, sendGiftPacket)
                activity.getViewModel().sendMessage(activity.getChannelName(), msgBean)
            }
        }

        @JvmStatic
        fun onEitMessageReceived(activity: BaseLiveThreeActivity, bean: LiveMessageBean) {
            val input = activity.mBinding.etInput
            KeyboardUtils.hideSoftInput(input)
            activity.mBinding.etInput.clearFocus()
            KeyboardUtils.hideSoftInput(activity)
            val liveChatBean = LiveChatBean.assembleLocalInsertEitChatMessage(bean)
            if (liveChatBean != null) {
                activity.mBinding.chatListView.addChatBean(liveChatBean)
            }
        }

        @JvmStatic
        fun onGiftMessageReceived(activity: BaseLiveThreeActivity, bean: LiveMessageBean) {
            val liveChatGiftBean = LiveChatBean.assembleLocalInsertGiftChatMessage(bean)
            if (liveChatGiftBean != null) {
                activity.mBinding.chatListView.addChatBean(liveChatGiftBean)
                // SPECIAL gifts play their effect with a no-op callback; STROKE gifts send request
                // 7 only when the receiver id is not empty.
                if (bean.giftPlayType == "SPECIAL") {
                    activity.playGiftEffect(liveChatGiftBean, { _ -> })
                } else if (bean.giftPlayType == "STROKE" && liveChatGiftBean.toUserId.length > 0) {
                    activity.getViewModel().sendRequest(7, liveChatGiftBean.toUserId, activity.getRoomId())
                }
            }
            // The gift banner does not depend on the chat bean, so it still shows when assembly
            // returned null.
            if (bean.giftPlayType == "NORMAL" || bean.giftPlayType == "DOUBLEHIT" || bean.giftPlayType == "STROKE" || bean.giftPlayType == "PROP" || bean.giftPlayType == "SPECIAL") {
                activity.mBinding.giftShowLayout.showGift(LiveGiftSeriesBean(
                        bean.giftId,
                        bean.giftNum,
                        bean.giftName,
                        bean.giftPic,
                        bean.giftPlayType,
                        bean.sex,
                        bean.userId,
                        bean.avatarUrl,
                        bean.nickName,
                        bean.toUserId,
                        bean.toAvatarUrl,
                        bean.toNickName,
                        blindGift = bean.blindGift,
                        mysteryMan = bean.mysteryMan,
                        toMysteryMan = bean.toMysteryMan
                ))
            }
            // The prop effect is chosen by effect tags and bundle URL, independently of the play
            // type.
            if (bean.giftEffects.contains(activity.getPropBundleTag()) ||
                    bean.giftEffects.contains(activity.getGiftEffectTag()) ||
                    bean.propBundleUrl.contains(activity.getPropBundleTag())
            ) {
                activity.playPropEffect(PropDataBean.fromMessageBean(bean))
            }
        }

        @JvmStatic
        fun onGiftSeriesReceived(activity: BaseLiveThreeActivity, bean: LiveGiftSeriesBean) {
            val liveMessageBean = LiveMessageBean()
            liveMessageBean.addFriend = "0"
            liveMessageBean.toNickName = bean.toNickName
            liveMessageBean.toAvatarUrl = bean.toAvatarUrl
            liveMessageBean.toUserId = bean.toUserId
            liveMessageBean.giftId = bean.giftId
            liveMessageBean.giftName = bean.giftName
            liveMessageBean.giftPic = bean.giftPic
            liveMessageBean.messageType = -5
            liveMessageBean.giftPlayType = bean.giftType
            liveMessageBean.giftNum = bean.giftNum
            liveMessageBean.toMysteryMan = bean.toMysteryMan
            // The series summary is rebroadcast as a message, and room info is then requested
            // again.
            activity.getViewModel().sendMessage(activity.getChannelName(), liveMessageBean)
            activity.getViewModel().requestRoomInfo(activity.getRoomId())
        }

        @JvmStatic
        fun onMysteryHeadClick(mysteryMan: String, headLayerView: HeadViewLayer, activity: BaseLiveThreeActivity, shortUserInfo: ShortUserInfo, dialogUserInfo: AlertDialog, view: View) {
            // Neither the home page is opened nor the dialog dismissed when isEmptyText reports
            // the value empty.
            if (FlagUtils.isMysteryMan(mysteryMan)) {
                return
            }
            headLayerView.openUserHome(activity, shortUserInfo.userId)
            dialogUserInfo.dismiss()
        }

        @JvmStatic
        fun dismissFeelingDelayDialog(activity: BaseLiveThreeActivity, dialog: DialogInterface) {
            activity.getActivityScope().launch {
                // 40000 ms is 40 s; if the activity scope is cancelled first, delay throws and
                // dismiss is skipped.
                delay(40000L)
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun dismissJoinGroupDelayDialog(activity: BaseLiveThreeActivity, dialog: DialogInterface) {
            activity.getActivityScope().launch {
                // Same 40 s auto-dismiss as above, also cancelled with the activity scope.
                delay(40000L)
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun onInputTextChanged(activity: BaseLiveThreeActivity, text: String) {
            activity.showMessageInput()
            val input = activity.mBinding.etInput
            // The typed text is kept in eitMessage after the input shows it.
            EditTextUtils.setText(input, text)
            activity.eitMessage = text
        }

        @JvmStatic
        fun onJoinHeadClick(joinHeadView: HeadView, activity: BaseLiveThreeActivity, ownerInfoBean: LiveAnchorItem, joinGroupDialog: AlertDialog, view: View) {
            joinHeadView.openUserHome(activity, ownerInfoBean.userId)
            joinGroupDialog.dismiss()
        }

        @JvmStatic
        fun onOwnerInfoHeadClick(joinHeadView: HeadView, activity: BaseLiveThreeActivity, ownerInfoBean: LiveAnchorItem, joinGroupDialog: AlertDialog, view: View) {
            joinHeadView.openUserHome(activity, ownerInfoBean.userId)
            joinGroupDialog.dismiss()
        }

        @JvmStatic
        fun onChatInputSubmitted(activity: BaseLiveThreeActivity, s1: String) {
            val input = activity.mBinding.etInput
            KeyboardUtils.hideSoftInput(input)
            activity.mBinding.etInput.clearFocus()
            KeyboardUtils.hideSoftInput(activity)
            // The keyboard is hidden even for blocked chat; blocking only skips the local insert
            // and follow-up requests.
            if (activity.isChatBlocked()) {
                return
            }
            val bean = LiveChatBean.assembleLocalInsertNormalChatMessage(
                    if (s1 == activity.getPresetChatText()) -3 else -4, s1, activity.getChannelName())
            if (bean != null) {
                activity.mBinding.chatListView.addChatBean(bean)
                // Only type -3 triggers the room info refresh, self handling and request 6.
                if (bean.messageType == -3) {
                    activity.getViewModel().requestRoomInfo(activity.getRoomId())
                    activity.handleSelfChatMessage(bean)
                    activity.getViewModel().sendRequest(6, UserInfoManager.loadUserId(), activity.getRoomId())
                }
            }
        }

        @JvmStatic
        fun requestPositionRefresh(activity: BaseLiveThreeActivity) {
            activity.getViewModel().requestRoomStatus(activity.getRoomId())
        }
    }

    override fun sendGiftWithFreeType(sendFreeType: String, giftBean: GiftItemBean, userInfo: ShortUserInfo, roseBalance: String) {
        mBinding.giftPanel.sendGift(sendFreeType, giftBean, userInfo, roseBalance)
    }

    // Posts the time elapsed since startTime to the activity's message handler.
    inner class ElapsedTimeTask(val startTime: Long = SystemClock.uptimeMillis()) : TimerTask() {
        override fun run() {
            // run executes on the timer thread; the handler passes the value to its own looper
            // thread.
            val message = Message.obtain()
            message.what = uptimeWhat
            // Uptime does not advance in deep sleep. Example: startTime 10000 and run at 13500
            // give 3500 ms, boxed as a Long.
            message.obj = SystemClock.uptimeMillis() - startTime
            getMessageHandler(this@BaseLiveThreeActivity).sendMessage(message)
        }
    }

    /**
     * Posts an empty tickWhat message on each timer run.
     */
    inner class HeartbeatTask : TimerTask() {
        override fun run() {
            val message = Message.obtain()
            message.what = tickWhat
            getMessageHandler(this@BaseLiveThreeActivity).sendMessage(message)
        }
    }
}
