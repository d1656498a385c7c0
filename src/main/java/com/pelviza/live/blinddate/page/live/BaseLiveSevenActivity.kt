package com.pelviza.live.blinddate.page.live

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveSevenBinding
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.GuessGameData
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.SendGiftPacket
import com.pelviza.live.blinddate.entity.ZodiacGamePacket
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.entity.live.LiveRoomMemberData
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.ShortUserInfoDispatcher
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.reactivex.disposables.Disposable
import io.rong.imkit.manager.IUnReadMessageObserver
import com.effective.android.panel.PanelSwitchHelper
import unnamed.FlagUtils
import unnamed.PreferenceStore
import unnamed.RoomEventListener
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.RoomListener
import unnamed.ViewUtils
import unnamed.ServiceLocator
import unnamed.LiveSevenCallback
import unnamed.ConversationLauncher
import unnamed.PropDataBean
import unnamed.RoomService
import unnamed.UserInfoManager
import unnamed.SeatClickListener
import unnamed.DialogHelper

abstract class BaseLiveSevenActivity : BaseLiveActivity(), SeatClickListener, LiveSevenCallback {

    companion object {
        val isSevenModeEnabled: Boolean
            get() = isLiveActive
        val firstText: String
            get() = zodiacGameState
        val liveTagName: String
            get() = liveTag
        private var zodiacGameState = ""
        private var liveTag = ""
        private var isLiveActive = false
        @JvmStatic
        fun handleLocalChatInput(activity: BaseLiveSevenActivity, input: String) {
            KeyboardUtils.hideSoftInput(activity.binding.etInput)
            activity.binding.etInput.clearFocus()
            KeyboardUtils.hideSoftInput(activity)
            if (activity.isRoomClosed()) {
                return
            }
            UserInfoManager.getUserInfo()!!
            val bean = LiveChatBean.assembleLocalInsertNormalChatMessage(if (input == activity.greetingText) -3 else -4, input, activity.roomUid)
            if (bean != null) {
                activity.binding.liveChatView.addMessage(bean)
                if (bean.messageType == -3) {
                    activity.loadRoomDetail()
                    activity.showComingEffects(bean)
                    activity.viewModel.requestRoomInfo(activity.roomId)
                    activity.viewModel.sendRoomAction(6, UserInfoManager.loadUserId(), activity.roomId)
                }
            }
        }
        @JvmStatic
        fun updateOnlineCount(activity: BaseLiveSevenActivity, data: LiveRoomMemberData) {
            val count = try {
                if (data.total.isNotEmpty()) {
                    val onlineCount = data.total.toInt()
                    when {
                        onlineCount > 10000 -> "${onlineCount / 10000}w人"
                        onlineCount > 1000 -> "${onlineCount / 1000}k人"
                        else -> "${onlineCount}人"
                    }
                } else ""
            } catch (e: Exception) {
                "${data.total}人"
            }
            if (activity.ownerUid == UserInfoManager.loadUserId()) {
                val maleApplyCount = try { if (data.maleRequestNum.isNotEmpty()) data.maleRequestNum.toInt() else 0 } catch (e: Exception) { 0 }
                val femaleApplyCount = try { if (data.femaleRequestNum.isNotEmpty()) data.femaleRequestNum.toInt() else 0 } catch (e: Exception) { 0 }
                activity.binding.tvOwnerApplyListDes.text = StringFormatUtil.format("%s申请/%s在线", maleApplyCount + femaleApplyCount, count)
            }
            activity.binding.sevenView.updateMembers(data.sevenList, count)
        }

        @JvmStatic
        fun onFriendOrChatClick(shortUserInfo: ShortUserInfo, activity: BaseLiveSevenActivity, dialogUserInfo: AlertDialog, view: View) {
            if (shortUserInfo.isFriend == "1") {
                ConversationLauncher.openPrivateConversation(activity, shortUserInfo.userId, shortUserInfo.nickName)
                dialogUserInfo.dismiss()
            } else {
                activity.addFriend(shortUserInfo)
                dialogUserInfo.dismiss()
            }
        }

        @JvmStatic
        fun showOperationSuccess(success: Boolean?) {
            if (success == true) {
                ToastUtils2.show("操作成功!")
            }
        }

        @JvmStatic
        fun onHeadLayerClick(mysteryMan: String, headLayerView: HeadViewLayer, activity: BaseLiveSevenActivity, shortUserInfo: ShortUserInfo, dialogUserInfo: AlertDialog, view: View) {
            if (FlagUtils.isMysteryMan(mysteryMan)) {
                return
            }
            headLayerView.openUserHome(activity, shortUserInfo.userId)
            dialogUserInfo.dismiss()
        }

        @JvmStatic
        fun updateUnreadBadge(activity: BaseLiveSevenActivity, unreadCount: Int) {
            if (unreadCount == 0) {
                activity.bubbleContainer?.let { ViewUtils.gone(it) }
                activity.stateText?.text = "0"
            } else if (unreadCount in 1..99) {
                activity.bubbleContainer?.let { ViewUtils.show(it) }
                activity.stateText?.text = unreadCount.toString()
            } else {
                activity.bubbleContainer?.let { ViewUtils.show(it) }
                activity.stateText?.text = "99+"
            }
        }

        @JvmStatic
        fun onShortUserInfoDispatch(activity: BaseLiveSevenActivity, dispatcher: ShortUserInfoDispatcher) {
            activity.runOnUiThread { handleShortUserInfoDispatch(dispatcher, activity) }
        }

        fun handleShortUserInfoDispatch(dispatcher: ShortUserInfoDispatcher, activity: BaseLiveSevenActivity) {
            if (dispatcher.shortUserInfo.userId == UserInfoManager.loadUserId()) {
                dispatcher.shortUserInfo.let { info ->
                    UserInfoManager.setBeGuardedNickName(info.beGuardedNickName)
                    UserInfoManager.setLoverNickName(info.loverNickName)
                    UserInfoManager.setLoverAvatarUrl(info.loverAvatarUrl)
                    UserInfoManager.setAvatarStrokeUrl(info.avatarStrokeUrl)
                    UserInfoManager.setComingEffectsUrl(info.comingEffectsUrl)
                    UserInfoManager.setUserLabelUrl(info.userLabelUrl)
                    UserInfoManager.setLevelUrl(info.levelUrl)
                    UserInfoManager.setMedalUrl(info.medalUrl)
                }
            }
            if (dispatcher.dispatcher == 2) {
                activity.showUserInfoDialog(dispatcher.shortUserInfo)
            } else if (dispatcher.dispatcher == 4) {
                activity.binding.sevenView.updateSeatUser(dispatcher.shortUserInfo, activity.ownerUid, false)
            }
        }

        @JvmStatic
        fun onEitChatReceived(activity: BaseLiveSevenActivity, bean: LiveMessageBean) {
            KeyboardUtils.hideSoftInput(activity.binding.etInput)
            activity.binding.etInput.clearFocus()
            KeyboardUtils.hideSoftInput(activity)
            val chatBean = LiveChatBean.assembleLocalInsertEitChatMessage(bean)
            if (chatBean != null) {
                activity.binding.liveChatView.addMessage(chatBean)
            }
        }

        @JvmStatic
        fun onGameMessageReceived(activity: BaseLiveSevenActivity, bean: LiveMessageBean) {
            val chatBean = LiveChatBean.assembleLocalInsertGameChatMessage(bean)
            if (chatBean != null) {
                activity.binding.liveChatView.addMessage(chatBean)
                activity.binding.sevenView.setupSeatGameData(chatBean)
            }
        }

        @JvmStatic
        fun onGiftMessageReceived(activity: BaseLiveSevenActivity, bean: LiveMessageBean) {
            val chatBean = LiveChatBean.assembleLocalInsertGiftChatMessage(bean)
            if (chatBean != null) {
                activity.binding.liveChatView.addMessage(chatBean)
                if (bean.giftPlayType == "SPECIAL") {
                    activity.showGiftEffect(chatBean) { }
                } else if (bean.giftPlayType == "STROKE") {
                    if (chatBean.toUserId.isNotEmpty()) {
                        activity.viewModel.sendRoomAction(7, chatBean.toUserId, activity.roomId)
                    }
                }
            }
            if (bean.giftPlayType == "NORMAL" || bean.giftPlayType == "DOUBLEHIT" || bean.giftPlayType == "STROKE" || bean.giftPlayType == "PROP" || bean.giftPlayType == "SPECIAL") {
                val series = LiveGiftSeriesBean(bean.giftId, bean.giftNum, bean.giftName, bean.giftPic, bean.giftPlayType, bean.sex, bean.userId, bean.avatarUrl, bean.nickName, bean.toUserId, bean.toAvatarUrl, bean.toNickName, blindGift = bean.blindGift, mysteryMan = bean.mysteryMan, toMysteryMan = bean.toMysteryMan)
                activity.binding.giftSeriesView.addGiftSeries(series)
            }
            if (bean.giftEffects.contains(activity.giftEffectBaseUrl) || bean.giftEffects.contains(activity.propBundleBaseUrl) || bean.propBundleUrl.contains(activity.giftEffectBaseUrl)) {
                activity.showPropEffect(PropDataBean.factory.fromMessageBean(bean))
            }
        }

        @JvmStatic
        fun onGiftSeriesReceived(activity: BaseLiveSevenActivity, bean: LiveGiftSeriesBean) {
            val msg = LiveMessageBean()
            msg.addFriend = "0"
            msg.toNickName = bean.toNickName
            msg.toAvatarUrl = bean.toAvatarUrl
            msg.toUserId = bean.toUserId
            msg.giftId = bean.giftId
            msg.giftName = bean.giftName
            msg.giftPic = bean.giftPic
            msg.messageType = -5
            msg.giftPlayType = bean.giftType
            msg.giftNum = bean.giftNum
            msg.toMysteryMan = bean.toMysteryMan
            activity.viewModel.appendMessage(activity.roomUid, msg)
            activity.viewModel.requestRoomInfo(activity.roomId)
        }

        @JvmStatic
        fun onSendGiftPacket(activity: BaseLiveSevenActivity, packet: SendGiftPacket) {
            val giftBean = packet.giftBean
            val isHotRecommend = packet.isHotRecommend
            activity.viewModel.requestRoomInfo(activity.roomId)
            if (giftBean.giftPlayType == "SPECIAL") {
                activity.viewModel.sendRoomAction(6, UserInfoManager.loadUserId(), activity.roomId)
            }
            if (giftBean.giftPlayType == "SPECIAL" || giftBean.giftPlayType == "NORMAL" || giftBean.giftPlayType == "DOUBLEHIT" || giftBean.giftPlayType == "STROKE" || giftBean.giftPlayType == "PROP") {
                val message = activity.buildGiftMessage(giftBean, packet.receiverInfo, packet)
                message.isGameGift = packet.isGameGift
                activity.viewModel.appendMessage(activity.roomUid, message)
            }
            if (packet.isGameGift == "1") {
                activity.refreshRoomStatus()
            }
            if (isHotRecommend == "1") {
                activity.viewModel.requestHotRecommend(activity.roomId)
            }
        }

        @JvmStatic
        fun onRoseBalanceChanged(activity: BaseLiveSevenActivity, balance: RoseBalance) {
            val actualTimes = balance.hasFreeTimes?.ifEmpty { "0" } ?: "0"
            activity.saveFreeApplyCount(actualTimes)
            PreferenceStore.put("key_user_free_apply_bind_count", actualTimes)
            activity.refreshFreeApplyDes(activity.freeApplyTime)
        }

        @JvmStatic
        fun onZodiacGamePacket(activity: BaseLiveSevenActivity, packet: ZodiacGamePacket) {
            val dataList = packet.gameListData
            if (packet.enterNeedCallback == "1") {
                if (dataList.isEmpty()) return
                val myTurn = dataList.firstOrNull { (it.questionKeyId == it.keyId) && it.questionKeyId != "0" }
                if (myTurn != null) {
                    zodiacGameState = "2"
                    activity.binding.ivGamingZodiac.setImageResource(R.drawable.ic_zodiac_gaming)
                    ViewUtils.show(activity.binding.ivGamingZodiac)
                    activity.binding.sevenView.setZodiacGameGuessData(dataList)
                } else {
                    val someoneElseTurn = dataList.firstOrNull { it.questionUserId.isNotEmpty() && it.questionKeyId != "0" }
                    if (someoneElseTurn != null) {
                        zodiacGameState = "1"
                        activity.binding.ivGamingZodiac.setImageResource(R.drawable.ic_zodiac_gaming)
                        ViewUtils.show(activity.binding.ivGamingZodiac)
                        activity.binding.sevenView.setZodiacGameGuessData(dataList)
                    } else {
                        zodiacGameState = "2"
                        ViewUtils.gone(activity.binding.ivGamingZodiac)
                    }
                }
            } else {
                activity.binding.sevenView.setZodiacGameGuessData(dataList)
            }
        }
    }



    lateinit var binding: ActivityBaseLiveSevenBinding
    var isOwner = false
    private var chatController: RoomListener? = null
    private var giftController: RoomEventListener? = null
    var stateText: TextView? = null
    var bubbleContainer: FrameLayout? = null
    var unReadMessageObserver: IUnReadMessageObserver? = null
    var alertDialog: AlertDialog? = null
    protected var dialogHelper: DialogHelper? = null
    var disposable: Disposable? = null
    var isGameStarted = false
    var gameManager: PanelSwitchHelper? = null
    var currentSeatId: String = "0"
    protected var atTargetName: String = ""
    protected var pendingRoomId: String = ""
    private val cache: HashMap<String, String> = HashMap()
    protected var chatEnabled = true

    init {
        ServiceLocator.instance.create(RoomService::class.java)
    }

    val guessGameKey: String = "GUESSGAME"
    protected val guessGameItems: ArrayList<GuessGameData> = ArrayList()
    protected val guessGameBetItems: ArrayList<GuessGameData> = ArrayList()
    protected val guessGameHistory: ArrayList<GuessGameData> = ArrayList()
    var goldPkData: GoldPKData? = null

}
