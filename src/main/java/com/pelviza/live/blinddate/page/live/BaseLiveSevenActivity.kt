/*
 * Runs a seven-seat live room screen: it binds the room layout, turns view-model LiveData, IM room
 * events and RTC engine callbacks into updates of the seats, chat list, gift series, effect
 * players and game controls, and tears the room down on exit or destroy. Many RTC callbacks come
 * off the main thread and are posted with runOnUiThread to private handlers, which read the shared
 * seat list from getSeatUsers(), the mute map, goldPkData, pkStatus and localMuted. The
 * companion's isLiveActive, liveTag and zodiacGameState are static and outlive any one activity;
 * onDestroy resets isLiveActive and zodiacGameState. createContentView must run first because
 * nearly every method goes through mBinding, and initHeaderAndOwner fills the guess-game lists and
 * unread-badge views that onStart and the unread observer rely on. IM listeners registered in
 * initListener and the unread observer added in initObserver are removed in onDestroy.
 */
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
import com.pelviza.live.blinddate.helper.gift.GiftDialogFragment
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
import android.view.TextureView
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.entity.LivePositionBean
import com.pelviza.live.blinddate.entity.SeatMoreActionWrapper
import com.pelviza.live.blinddate.entity.im.ZodiacGameBean
import com.pelviza.live.blinddate.entity.live.LiveRedPackResult
import com.pelviza.live.blinddate.entity.live.assembleUserInfoFromLiveItemAnchor
import com.pelviza.live.blinddate.page.dialog.game.ZodiacGuessStateDialog
import java.util.ArrayList
import unnamed.ActivityNavigator
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.IMManager
import unnamed.Logger
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import android.view.ViewStub
import com.pelviza.live.blinddate.entity.CrownSearchResultPacket
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.CrownItem
import com.pelviza.live.blinddate.entity.live.SevenLiveIncomeBean
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.banner.BannerView
import unnamed.AnimParams
import unnamed.CrownDetailAdapter
import unnamed.EditTextUtils
import unnamed.GiftEffectManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelviza.live.blinddate.page.live.relation.GuardListActivity
import com.pelviza.live.blinddate.page.live.relation.LoverInfoActivity
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.GoodUserIdView
import com.pelviza.live.blinddate.widget.view.LevelView
import com.pelviza.live.blinddate.widget.view.SexAgeView
import unnamed.DefaultAvatarResolver
import unnamed.GlideRequests
import unnamed.gone
import unnamed.onSingleClick
import unnamed.show
import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintSet
import com.pelviza.live.blinddate.entity.im.LuckRoseBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.page.dialog.game.SelectZodiaGuessPromoterDialog
import com.pelviza.live.blinddate.page.dialog.pk.GamePKSenderListDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.FileUtils
import unnamed.WindScreenMessage
import java.util.HashMap
import com.pelviza.live.blinddate.entity.live.ShortUserInfoAssembleHelper
import com.pelviza.live.blinddate.page.dialog.game.SelectZodiacCardDialog
import com.pelviza.live.blinddate.page.live.seven.LiveGiftRankActivity
import com.umeng.analytics.MobclickAgent
import unnamed.DateUtils
import unnamed.ListUtils
import unnamed.PagConfig
import unnamed.RoomTimerHolder
import com.pelviza.live.blinddate.entity.im.EventLivingChanged
import com.pelviza.live.blinddate.entity.im.PKStatusBean
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView
import unnamed.EnterAnimBean
import unnamed.RxTimer
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import android.text.InputFilter
import androidx.annotation.CallSuper
import com.pelviza.live.blinddate.page.dialog.pk.GameSettingStartDialog
import com.pelviza.live.blinddate.page.imkit.LiveChatListFragment
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import com.pelviza.live.blinddate.page.live.list.AngelRankActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.widget.GameGroupReceiverView
import com.pelviza.live.blinddate.widget.view.LiveChatView
import unnamed.H5UrlConfig
import unnamed.PlayerEventListener
import unnamed.StringSplitUtil
import unnamed.click
import com.pelviza.live.blinddate.CustomApplication
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.widget.bubbledrag.MessageBubbleView
import unnamed.GuessGameRepository
import unnamed.MessageBus
import unnamed.ActionDispatcher

//7人模式基类
/**
 * 七人直播基类
 *
 * Shared base for seven-seat live rooms: seat clicks and room callbacks land here, and it owns the
 * room's RTC, IM and effect teardown.
 */
abstract class BaseLiveSevenActivity : BaseLiveActivity(), SeatClickListener, LiveSevenCallback {

    /**
     * Static state and helpers shared by every instance; each helper takes the activity as a
     * parameter so the LiveData observers in initObserver can hand their values straight in.
     */
    companion object {
        /**
         * Only this class writes it: true when the local user is the answer user of a zodiac guess
         * result, false on every zodiac game update, on a correct guess result, on a reset result
         * and in onDestroy.
         */
        var isLiveActive = false
            private set

        /**
         * Holds the questionUserId of the last action "1" zodiac update; the tvGuess click
         * compares it with the local user id so the user who set the question cannot answer it.
         */
        var liveTag = ""
            private set

        /**
         * "" at start and after onDestroy, otherwise "1" or "2"; the owner's zodiac settings
         * dialog hides its continue button while it is "2".
         */
        var zodiacGameState = ""
            private set

        /**
         * Static and exposed as a plain Java field; initHeaderAndOwner puts it back to false each
         * time the header is set up.
         */
        @JvmField
        var roomStateFlag: Boolean = false

        /**
         * The soft keyboard is hidden from both the input view and the activity window, and focus
         * cleared, before the closed-room check, so the keyboard closes even when nothing is sent.
         */
        @JvmStatic
        fun handleLocalChatInput(activity: BaseLiveSevenActivity, input: String) {
            KeyboardUtils.hideSoftInput(activity.mBinding.etInput)
            activity.mBinding.etInput.clearFocus()
            KeyboardUtils.hideSoftInput(activity)
            if (activity.isRoomClosed()) {
                return
            }
            // Throws a NullPointerException when no user info is loaded, so no message is built or
            // shown in that case.
            UserInfoManager.getUserInfo()!!
            // Text equal to the room's welcome text becomes a type -3 message, anything else type
            // -4; with roomWelcome "hello" and input "hello" the bean is -3. A null bean adds
            // nothing.
            val bean = LiveChatBean.assembleLocalInsertNormalChatMessage(if (input == activity.getRoomInfo()?.roomWelcome) -3 else -4, input, activity.getChatRoomId())
            if (bean != null) {
                activity.mBinding.liveChatView.addMessage(bean)
                // Only a -3 message reloads the room detail, plays the local user's coming effect,
                // refreshes room info and sends room action 6 for the local user.
                if (bean.messageType == -3) {
                    activity.loadRoomDetail()
                    activity.showComingEffects(bean)
                    activity.getLiveViewModel().requestRoomInfo(activity.getRoomId())
                    activity.getLiveViewModel().sendRoomAction(6, UserInfoManager.loadUserId(), activity.getRoomId())
                }
            }
        }
        @JvmStatic
        fun updateOnlineCount(activity: BaseLiveSevenActivity, data: LiveRoomMemberData) {
            // Worked values for total: "25000" gives 25000/10000 = 2 and "2w人"; "1500" gives
            // "1k人"; "1000" is not above 1000 and gives "1000人"; "" gives an empty count; a
            // non-numeric value like "abc" throws in toInt and the catch yields "abc人".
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
            // Only the room owner gets the apply summary. Each request count is 0 when empty or
            // not a number; male "3", female "" and count "2k人" give "3申请/2k人在线".
            if (activity.getOwnerUid() == UserInfoManager.loadUserId()) {
                val maleApplyCount = try { if (data.maleRequestNum.isNotEmpty()) data.maleRequestNum.toInt() else 0 } catch (e: Exception) { 0 }
                val femaleApplyCount = try { if (data.femaleRequestNum.isNotEmpty()) data.femaleRequestNum.toInt() else 0 } catch (e: Exception) { 0 }
                activity.mBinding.tvOwnerApplyListDes.text = StringFormatUtil.format("%s申请/%s在线", maleApplyCount + femaleApplyCount, count)
            }
            // The seat rank list gets the formatted count even when it is empty.
            activity.mBinding.sevenView.updateGiftRankList(data.sevenList, count)
        }

        @JvmStatic
        fun onFriendOrChatClick(shortUserInfo: ShortUserInfo, activity: BaseLiveSevenActivity, dialogUserInfo: AlertDialog, view: View) {
            // isFriend "1" opens the private conversation; every other value, including "", sends
            // a friend request instead. The dialog closes in both branches.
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
            // A null or false result shows no toast.
            if (success == true) {
                ToastUtils2.show("操作成功!")
            }
        }

        @JvmStatic
        fun onHeadLayerClick(mysteryMan: String, headLayerView: HeadViewLayer, activity: BaseLiveSevenActivity, shortUserInfo: ShortUserInfo, dialogUserInfo: AlertDialog, view: View) {
            // For a mystery user the click does nothing and the dialog stays open, so that user's
            // home page cannot be reached from the card.
            if (FlagUtils.isMysteryMan(mysteryMan)) {
                return
            }
            headLayerView.openUserHome(activity, shortUserInfo.userId)
            dialogUserInfo.dismiss()
        }

        @JvmStatic
        fun updateUnreadBadge(activity: BaseLiveSevenActivity, unreadCount: Int) {
            // 0 hides the bubble and writes "0"; 1 to 99 shows the exact number; any other value,
            // such as 150, shows the bubble with "99+". Both views stay null until
            // initHeaderAndOwner sets them, and the safe calls skip them until then.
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
            // The handling is queued on the UI thread rather than run inline inside the observer
            // call.
            activity.runOnUiThread { handleShortUserInfoDispatch(dispatcher, activity) }
        }

        fun handleShortUserInfoDispatch(dispatcher: ShortUserInfoDispatcher, activity: BaseLiveSevenActivity) {
            // When the card belongs to the local user, the stored copies of that user's nicknames,
            // avatar and effect URLs in UserInfoManager are refreshed from it first, whatever the
            // dispatch value.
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
            // Dispatch 2 opens the user card dialog and dispatch 4 refreshes that user's seat; any
            // other value only does the refresh above.
            if (dispatcher.dispatcher == 2) {
                activity.showUserInfoDialog(dispatcher.shortUserInfo)
            } else if (dispatcher.dispatcher == 4) {
                activity.mBinding.sevenView.refreshSeatUser(dispatcher.shortUserInfo, activity.getOwnerUid(), false)
            }
        }

        @JvmStatic
        fun onEitChatReceived(activity: BaseLiveSevenActivity, bean: LiveMessageBean) {
            // Same keyboard and focus handling as for local input, but there is no closed-room
            // check before the message is added.
            KeyboardUtils.hideSoftInput(activity.mBinding.etInput)
            activity.mBinding.etInput.clearFocus()
            KeyboardUtils.hideSoftInput(activity)
            val chatBean = LiveChatBean.assembleLocalInsertEitChatMessage(bean)
            if (chatBean != null) {
                activity.mBinding.liveChatView.addMessage(chatBean)
            }
        }

        @JvmStatic
        fun onGameMessageReceived(activity: BaseLiveSevenActivity, bean: LiveMessageBean) {
            // A null chat bean drops the game message entirely: neither the chat list nor the seat
            // game data sees it.
            val chatBean = LiveChatBean.assembleLocalInsertGameChatMessage(bean)
            if (chatBean != null) {
                activity.mBinding.liveChatView.addMessage(chatBean)
                activity.mBinding.sevenView.setupSeatGameData(chatBean)
            }
        }

        @JvmStatic
        fun onGiftMessageReceived(activity: BaseLiveSevenActivity, bean: LiveMessageBean) {
            val chatBean = LiveChatBean.assembleLocalInsertGiftChatMessage(bean)
            if (chatBean != null) {
                activity.mBinding.liveChatView.addMessage(chatBean)
                // A SPECIAL gift plays its full effect with an empty completion callback; a STROKE
                // gift with a target sends room action 7 for that target. Both need a non-null
                // chat bean.
                if (bean.giftPlayType == "SPECIAL") {
                    activity.showGiftEffect(chatBean) { }
                } else if (bean.giftPlayType == "STROKE") {
                    if (chatBean.toUserId.isNotEmpty()) {
                        activity.getLiveViewModel().sendRoomAction(7, chatBean.toUserId, activity.getRoomId())
                    }
                }
            }
            // The gift series entry is added for the five listed play types even when the chat
            // bean could not be built; any other play type only reaches the chat list.
            if (bean.giftPlayType == "NORMAL" || bean.giftPlayType == "DOUBLEHIT" || bean.giftPlayType == "STROKE" || bean.giftPlayType == "PROP" || bean.giftPlayType == "SPECIAL") {
                val series = LiveGiftSeriesBean(bean.giftId, bean.giftNum, bean.giftName, bean.giftPic, bean.giftPlayType, bean.sex, bean.userId, bean.avatarUrl, bean.nickName, bean.toUserId, bean.toAvatarUrl, bean.toNickName, blindGift = bean.blindGift, mysteryMan = bean.mysteryMan, toMysteryMan = bean.toMysteryMan)
                activity.mBinding.giftSeriesView.addGiftSeries(series)
            }
            // A prop effect plays when giftEffects contains the package-tied type or the cars
            // type, or when propBundleUrl contains the package-tied type; one match is enough.
            if (bean.giftEffects.contains(activity.giftPackageTiedType) || bean.giftEffects.contains(activity.giftCarsPagType) || bean.propBundleUrl.contains(activity.giftPackageTiedType)) {
                activity.playPropEffect(PropDataBean.fromMessageBean(bean))
            }
        }

        @JvmStatic
        fun onGiftSeriesReceived(activity: BaseLiveSevenActivity, bean: LiveGiftSeriesBean) {
            // Rebuilds a type -5 message from the series bean, carrying only the receiver and gift
            // fields with addFriend "0", appends it to this chat room through the view model and
            // then refreshes room info.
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
            activity.getLiveViewModel().appendMessage(activity.getChatRoomId(), msg)
            activity.getLiveViewModel().requestRoomInfo(activity.getRoomId())
        }

        @JvmStatic
        fun onSendGiftPacket(activity: BaseLiveSevenActivity, packet: SendGiftPacket) {
            // Every sent gift refreshes room info; only SPECIAL also sends room action 6 for the
            // local user.
            val giftBean = packet.giftBean
            val isHotRecommend = packet.isHotRecommend
            activity.getLiveViewModel().requestRoomInfo(activity.getRoomId())
            if (giftBean.giftPlayType == "SPECIAL") {
                activity.getLiveViewModel().sendRoomAction(6, UserInfoManager.loadUserId(), activity.getRoomId())
            }
            // The chat message is built only for the five known play types, and it takes the
            // packet's isGameGift so later handling can refresh the room status.
            if (giftBean.giftPlayType == "SPECIAL" || giftBean.giftPlayType == "NORMAL" || giftBean.giftPlayType == "DOUBLEHIT" || giftBean.giftPlayType == "STROKE" || giftBean.giftPlayType == "PROP") {
                val message = activity.buildGiftMessage(giftBean, packet.receiverInfo, packet)
                message.isGameGift = packet.isGameGift
                activity.getLiveViewModel().appendMessage(activity.getChatRoomId(), message)
            }
            // A game gift refreshes the room status and a hot-recommend gift reloads the
            // hot-recommend list; both checks run independently.
            if (packet.isGameGift == "1") {
                activity.refreshRoomStatus()
            }
            if (isHotRecommend == "1") {
                activity.getLiveViewModel().requestHotRecommend(activity.getRoomId())
            }
        }

        @JvmStatic
        fun onRoseBalanceChanged(activity: BaseLiveSevenActivity, balance: RoseBalance) {
            // A null or empty hasFreeTimes becomes "0". The value is saved under the same key that
            // stayInRoomAfterStopLive reads back, then shown by refreshFreeApplyDes.
            val actualTimes = balance.hasFreeTimes?.ifEmpty { "0" } ?: "0"
            activity.freeApplyTime = actualTimes
            PreferenceStore.put("key_user_free_apply_bind_count", actualTimes)
            activity.refreshFreeApplyDes(activity.freeApplyTime)
        }

        @JvmStatic
        fun onZodiacGamePacket(activity: BaseLiveSevenActivity, packet: ZodiacGamePacket) {
            // With enterNeedCallback "1" the zodiac state and icon are rebuilt from the list; any
            // other value only passes the list to the seats. An empty list with "1" returns
            // without changing anything.
            val dataList = packet.gameListData
            if (packet.enterNeedCallback == "1") {
                if (dataList.isEmpty()) return
                // An entry whose questionKeyId equals its keyId and is not "0" sets state "2" with
                // the icon shown; otherwise an entry with a questionUserId and a non-"0"
                // questionKeyId sets "1"; if neither exists the state is "2" and the icon is
                // hidden. Example: one entry with questionKeyId "5" and keyId "5" gives "2".
                val myTurn = dataList.firstOrNull { (it.questionKeyId == it.keyId) && it.questionKeyId != "0" }
                if (myTurn != null) {
                    zodiacGameState = "2"
                    activity.mBinding.ivGamingZodiac.setImageResource(R.drawable.ic_zodiac_gaming)
                    ViewUtils.show(activity.mBinding.ivGamingZodiac)
                    activity.mBinding.sevenView.setZodiacGameGuessData(dataList)
                } else {
                    val someoneElseTurn = dataList.firstOrNull { it.questionUserId.isNotEmpty() && it.questionKeyId != "0" }
                    if (someoneElseTurn != null) {
                        zodiacGameState = "1"
                        activity.mBinding.ivGamingZodiac.setImageResource(R.drawable.ic_zodiac_gaming)
                        ViewUtils.show(activity.mBinding.ivGamingZodiac)
                        activity.mBinding.sevenView.setZodiacGameGuessData(dataList)
                    } else {
                        zodiacGameState = "2"
                        ViewUtils.gone(activity.mBinding.ivGamingZodiac)
                    }
                }
            } else {
                activity.mBinding.sevenView.setZodiacGameGuessData(dataList)
            }
        }
    }



    /**
     * Set only in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityBaseLiveSevenBinding
    /**
     * Computed in initHeaderAndOwner by comparing the anchor item's user id with the local user
     * id; setControlsVisibility uses it to choose between the owner apply list and the guest apply
     * entry, and getLiveStarted returns it.
     */
    var isOwner = false
    /**
     * Both this and giftController are registered with IMManager in initListener and unregistered
     * in onDestroy.
     */
    var chatController: RoomListener? = null
    var giftController: RoomListener? = null
    /**
     * Assigned in initHeaderAndOwner together with bubbleContainer; the unread badge update skips
     * both while they are still null.
     */
    var stateText: TextView? = null
    var bubbleContainer: FrameLayout? = null
    var unReadMessageObserver: IUnReadMessageObserver? = null
    /**
     * The crown detail dialog last created in showCrownInfo; dismissCrownInfo closes it through
     * this field.
     */
    var alertDialog: AlertDialog? = null
    var dialogHelper: DialogHelper? = null
    /**
     * The countdown subscription started in onJoinRoomSuccess; stopCountdown disposes it, and it
     * is also added to compositeDisposable.
     */
    var disposable: Disposable? = null
    var isGameStarted = false
    /**
     * Built once in onStart when still null; onBackPressed offers the back key to it first, and
     * showPanelSwitch and setInputPanelVisible drive its state.
     */
    var gameManager: PanelSwitchHelper? = null
    /**
     * Holds hasCrown from the last TopThreeAdoreBean and is passed to the angel rank page from the
     * seat view's onStop callback.
     */
    var currentSeatId: String = "0"
    /**
     * The whole text set by restoreInputText; the send click treats content containing "@" and
     * this text as an @ message, then clears it.
     */
    var atTargetName = ""
  /**
   * Sent as toUserId of an @ message and cleared together with atTargetName after each @ send.
   */
  var pendingRoomId = ""
    /**
     * Returned by getCache and cleared when the owner confirms closing the room.
     */
    private val cache: HashMap<String, String> = HashMap()
    /**
     * Starts true and is set false the first time the owner toggles auto-agree, so the explanation
     * dialog appears once per activity.
     */
    protected var chatEnabled = true

    init {
        // Runs at construction, before onCreate; the created service is not stored in a field.
        ServiceLocator.instance.create(RoomService::class.java)
    }

    /**
     * Compared with getGameType() when the local user joins the channel, to request the zodiac
     * guess data.
     */
    val guessGameKey: String = "GUESSGAME"
    /**
     * This and the next two lists are refilled from GuessGameRepository in initHeaderAndOwner; the
     * three game buttons set up in onStart each pick a random entry from one of them.
     */
    val guessGameItems: ArrayList<GuessGameData> = ArrayList()
    val guessGameBetItems: ArrayList<GuessGameData> = ArrayList()
    val guessGameHistory: ArrayList<GuessGameData> = ArrayList()
    /**
     * The last gold PK data; getGameType reads its pkType and the PK sender list dialog receives
     * it.
     */
    var goldPkData: GoldPKData? = null
  var gameLayoutVisible = false
    var pendingText: String = ""
    var extraText: String = ""

    var isHandled: Boolean = false
    var countText: String = "0"
    var inputText: String = ""
    var isFirstShow: Boolean = true
    /**
     * Disposed in onDestroy.
     */
    private var disposable1: Disposable? = null

  /**
   * Rebuilds the seat list from the loaded positions. An empty anchor list leaves the seats, mute
   * map and on-seat flag untouched; anchors with an empty user id are skipped.
   */
  private fun onLivePositionLoaded(bean: LivePositionBean) {
    val anchorList = bean.anchorList
    if (anchorList.isNotEmpty()) {
      getSeatUsers().clear()
      var isSelfOnSeat = false
      for (item in anchorList) {
        val userId = item.userId
        if (userId.isNotEmpty()) {
          val info = assembleUserInfoFromLiveItemAnchor(item)
          if (userId == UserInfoManager.loadUserId()) {
            isSelfOnSeat = true
          } else {
            // Remote audio of every other seated user is unmuted, and a mute state recorded by
            // onSeatStateChanged before the seat list arrived is applied once and then removed
            // from the map.
            RtcEngineHolder.muteRemoteAudio(info.userId.toInt(), false)
            // 沿用之前记录的闭麦状态
            if (getMuteStateMap().containsKey(userId)) {
              info.muteMicrophone = getMuteStateMap()[userId] ?: false
              getMuteStateMap().remove(userId)
            }
          }
          getSeatUsers().add(info)
        }
      }
      if (isSelfOnSeat) {
        // A guest let onto a seat takes it as the owner takes seat "0": his own video there (he
        // publishes from now on) and his seat's data.
        getSeatUsers().find { it.userId == UserInfoManager.loadUserId() && it.userId != getOwnerUid() && !isOnSeat() }?.let {
          mBinding.sevenView.showSeatVideo(it.position, it.userId.toInt())
          mBinding.sevenView.refreshSeatUser(it, getOwnerUid(), false)
        }
        // The find above excludes a user already on seat, so a repeated position load does not
        // show the local video again; the flag is then set either way.
        setOnSeat(true)
        RoomLogUtil.log(getRoomType(), "_anchorList living")
      } else {
        RoomLogUtil.log(getRoomType(), "_anchorList no-living clear")
        setOnSeat(false)
        // The local user is not among the anchors: shouldStay and shouldReposition are false, so
        // the user only stops publishing and the preview without leaving the channel. For the
        // owner the call returns at once.
        stayInRoomAfterStopLive(UserInfoManager.loadUserId(), "", false, false)
      }
      // Drops the PK peer from the seat list and pushes the list to the seat view on every load.
      removeGuestFromList()
      try {
        val cusPositionEventAction = bean.cusPositionEventAction
        // Any non-empty value other than "2" fetches the positions again 100 ms later, which lands
        // back in this method; fetching continues while the server keeps returning such a value.
        // Exceptions here are only printed.
        if (cusPositionEventAction.isNotEmpty() && cusPositionEventAction != "2") {
          mainHandler.postDelayed({
            getLiveViewModel().fetchLivePositions(getRoomId())
          }, 100L)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  private fun goldPkDataChanged(data: GoldPKData) {
    // The data and PK status are stored for every room type, but the view changes below run only
    // in SEVENANGEL rooms.
    goldPkData = data
    setPkStatus(data.pkStatus)
    if (getRoomType() == "SEVENANGEL") {
      mBinding.fireReceiverView.setPKData(data.userPkData)
      toggleGameLayout(data.pkStatus == "1")
      if (data.pkStatus == "1") {
        getRootLayout()?.setBackgroundResource(R.drawable.game_room_bg)
      } else {
        updateRoomBackground()
      }
      Logger.debug(logTag, "获取 PK 数据 status= " + getPkStatus())
      if (getPkStatus() == "1") {
        // While a PK runs, the placeholder is shown only while fullContainer has no children, that
        // is before the peer's video view has been added.
        if (mBinding.fullContainer.childCount == 0) {
          ViewUtils.show(mBinding.containerSync)
        }
        ViewUtils.show(mBinding.fullContainer)
      } else {
        ViewUtils.gone(mBinding.containerSync)
        ViewUtils.gone(mBinding.fullContainer)
      }
    }
  }

  private fun onSeatMoreAction(wrapper: SeatMoreActionWrapper) {
    // Seat position updates from the "more" action go out only for action "2" and only when the
    // local user is the owner.
    if (wrapper.action == "2" && getOwnerUid() == UserInfoManager.loadUserId()) {
      updateSeatPosition(wrapper.seatPosition)
    }
  }

  /**
   * Called one second after a correct guess result; it also hides the guess button.
   */
  private fun showZodiacGuessState(zodiacGameBean: ZodiacGameBean) {
    ZodiacGuessStateDialog.newInstance(zodiacGameBean).show(supportFragmentManager)
    setGuessVisible(false)
  }

  private fun handleConnectionStateChanged(state: Int, reason: Int) {
    // State 1 with reason 5 is only logged here.
    if (state == 1 && reason == 5) {
      RoomLogUtil.log(getRoomType() + "_leaveChannel_onRtcConnectionStateChanged")
    }
    // Reasons 3 and 21 go to the else branch, which makes the local user stop live and rejoin the
    // channel after 200 ms. State 3 with reason 15 while on seat leaves the channel and marks the
    // user off seat.
    if (reason != 3 && reason != 21) {
      if (state != 3) {
        if (state == 4 && reason != 2 && reason == 16) {
          UserInfoManager.loadUserId() == getOwnerUid()
        }
      } else if (reason == 15 && isOnSeat()) {
        RtcEngineHolder.leaveChannel()
        setOnSeat(false)
      }
    } else {
      // 被服务器踢出
      Logger.info(logTag, " (3-踢人) reason=$reason")
      RoomLogUtil.log(getRoomType(), "_CONNECTION_CHANGED_BANNED_BY_SERVER")
      stayInRoomAfterStopLive(UserInfoManager.loadUserId(), "", true, false)
    }
  }

  private fun refreshSelfSeat() {
    mBinding.sevenView.refreshSeatByUid(UserInfoManager.loadUserId())
  }

  private fun refreshUserSeat(uid: Int) {
    // When the refreshed user is the PK peer, the PK placeholder is hidden as well.
    mBinding.sevenView.refreshSeatByUid(uid.toString())
    if (uid.toString() == getPkPeerUid()) {
      ViewUtils.gone(mBinding.containerSync)
    }
  }

  private fun handleJoinChannelSuccess(uid: Int, channel: String?) {
    // Every seated user's remote audio is unmuted on each join; a non-numeric user id would make
    // toInt throw.
    getSeatUsers().forEach {
      RtcEngineHolder.muteRemoteAudio(it.userId.toInt(), false)
    }
    // Game data is reloaded only when the joining uid is the local user: DANMUGAME refreshes the
    // room status and the guess game requests zodiac guess data with "1".
    if (uid.toString() == UserInfoManager.loadUserId()) {
      if (getGameType() == "DANMUGAME") {
        refreshRoomStatus()
      }
      if (getGameType() == guessGameKey) {
        getLiveViewModel().requestZodiacGameGuessData(getRoomId(), "1")
      }
    }
    // 0 equals View.VISIBLE, so the room controls appear and the error or ended view is hidden.
    setControlsVisibility(0)
    ViewUtils.gone(mBinding.liveRoomStateView)

    Logger.info(logTag, "onRtcJoinChannelSuccess: uid=$uid,mOwnerUid=${getOwnerUid()},channel=$channel")
    // Only the owner joining as himself is put on seat, starts the preview and shows his video in
    // seat "0", then loads the owner data, room detail and positions.
    if (uid.toString() == getOwnerUid() && getOwnerUid() == UserInfoManager.loadUserId()) {
      setOnSeat(true)
      startLocalPreview()
      mBinding.sevenView.showSeatVideo("0", uid)
      // The owner's own seat gets the owner's card (dispatch 4), which the seat's controls act on.
      getLiveViewModel().loadOwnerData(getRoomId())
      onSeatAssigned()
      loadRoomDetail()
      getLiveViewModel().fetchLivePositions(getRoomId())
    }
  }

  private fun onLocalStateChanged(state: Int) {
    // Only local video state 2 refreshes the local user's seat.
    if (state == 2) {
      mBinding.sevenView.refreshSeatByUid(UserInfoManager.loadUserId())
    }
  }

  private fun updateUserSpeaking(uid: Int, rtcSpeaking: Boolean) {
    // The user is null when the uid is not seated; the seat view receives the uid string as well
    // so it can still find the seat.
    val userInfo = getSeatUsers().firstOrNull { it.userId == uid.toString() }
    mBinding.sevenView.updateSeatSpeaking(userInfo, uid.toString(), rtcSpeaking)
  }

  /**
   * Same lookup as for speaking; a uid not in the seat list passes a null user.
   */
  private fun updateUserVolume(uid: Int, rtcTotalVolume: Int, rtcVolume: Int) {
    val userInfo = getSeatUsers().firstOrNull { it.userId == uid.toString() }
    mBinding.sevenView.updateSeatUserInfo(userInfo, uid.toString(), rtcTotalVolume, rtcVolume)
  }

  private fun handleRemoteVideoStarted(uid: Int) {
    setControlsVisibility(0)
    ViewUtils.gone(mBinding.liveRoomStateView)
    // For the PK peer, any earlier view in fullContainer is removed and a fresh TextureView
    // filling the container (-1 is MATCH_PARENT) is bound to that uid, and the peer's audio is
    // unmuted.
    if (uid.toString() == getPkPeerUid()) {
      ViewUtils.gone(mBinding.containerSync)
      ViewUtils.show(mBinding.fullContainer)
      mBinding.fullContainer.removeAllViews()
      val textureView = TextureView(this)
      RtcEngineHolder.setupRemoteVideo(textureView, uid)
      mBinding.fullContainer.addView(textureView, FrameLayout.LayoutParams(-1, -1))
      RtcEngineHolder.getRtcEngine().setRemoteRenderMode(uid, 1, 2)
      RtcEngineHolder.muteRemoteAudio(getPkPeerUid().toInt(), false)
    }
    // The owner's audio is unmuted when his video starts; when another user's video starts and the
    // local user is the owner, the seat positions are fetched again.
    if (uid.toString() == getOwnerUid()) {
      RtcEngineHolder.muteRemoteAudio(uid, false)
    } else if (UserInfoManager.loadUserId() == getOwnerUid() && shouldSyncSeats()) {
      syncSeats()
    }
  }

  private fun updateUserMute(uid: Int, isMuted: Boolean) {
    // A uid not found among the seated users is ignored.
    val userInfo = RtcEngineHolder.findSeatUser(uid.toString(), getSeatUsers())
    if (userInfo != null) {
      userInfo.muteMicrophone = isMuted
      mBinding.sevenView.updateSeatMute(userInfo.muteMicrophone, userInfo)
    }
  }

  private fun handleUserOffline(reason: Int, uid: Int) {
    // Reason 1 keeps the user's seat: a PK peer loses its full view, the owner triggers an owner
    // status check, and any other user is muted with announcement "2". Reasons other than 0, 1 and
    // 2 do nothing.
    if (reason != 0 && reason != 2) {
      if (reason == 1) {
        if (uid.toString() == getPkPeerUid()) {
          mBinding.fullContainer.removeAllViews()
          ViewUtils.gone(mBinding.fullContainer)
          ViewUtils.show(mBinding.containerSync)
        }
        if (uid.toString() == getOwnerUid()) {
          getLiveViewModel().checkOwnerStatus(getRoomId())
        } else {
          RtcEngineHolder.muteRemoteAudio(uid, true)
          sendAnnouncement("2")
        }
      }
    } else {
      // Reasons 0 and 2 remove the user's seat, audio, stored user and remote video.
      mBinding.sevenView.removeUidPosition(uid.toString())
      RtcEngineHolder.muteRemoteAudio(uid, true)
      RtcEngineHolder.removeUser(uid.toString())
      RtcEngineHolder.removeRemoteVideo(uid)
      if (uid.toString() == getPkPeerUid()) {
        mBinding.fullContainer.removeAllViews()
        if (getPkStatus() == "1") {
          ViewUtils.show(mBinding.containerSync)
        }
      }
      // When the local user or the owner goes offline, the PK status is cleared, the game, chat
      // and red pack views are hidden and the ended state is shown.
      if (uid.toString() == UserInfoManager.loadUserId() || uid.toString() == getOwnerUid()) {
        if (uid.toString() == getOwnerUid()) {
          RoomLogUtil.log(getRoomType(), "_onOwnerOffline")
        }
        setPkStatus("")
        ViewUtils.gone(mBinding.containerSync)
        ViewUtils.gone(mBinding.redFloat.floatRootView)
        ViewUtils.gone(mBinding.quickSendContainer)
        ViewUtils.gone(mBinding.fireReceiverView)
        ViewUtils.gone(mBinding.liveChatView)
        ViewUtils.gone(mBinding.ivGamingZodiac)
        ViewUtils.gone(mBinding.tvGuess)
        onLiveEnded()
      }
    }
  }

  private fun onCountdownSubscribed(disposable: Disposable) {
    // Kept separately so stopCountdown can end it, and added to compositeDisposable so it is
    // disposed with the others.
    this.disposable = disposable
    compositeDisposable.add(disposable)
  }

  private fun onCountdownTick(time: Long) {
    // The guide message is added only once a tick value below 1 arrives.
    if (time < 1L) {
      sendGuideJoinGroupMessage()
    }
  }

  private fun onReadStatusClick(view: View) {
    // A click on the unread bubble marks the listed conversation types as read through IMManager.
    IMManager.getInstance().syncReadStatus(IMManager.conversationTypes)
  }

  fun adjustTopMargin() {
    val layoutParams = mBinding.floatTipsLayout.layoutParams as FrameLayout.LayoutParams
    // Places the tips 40 dp above the bottom of the screen: with a 2000 px screen and a density of
    // 3 the top margin is 2000 - 120 = 1880 px.
    layoutParams.topMargin = DensityUtils.getScreenHeight() - DensityUtils.dp2px(40f).toInt()
    mBinding.floatTipsLayout.layoutParams = layoutParams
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
    mBinding.sevenView.setHotRecommendRankData(entity)
  }

  private fun onHotRecRankUpdated(entity: HotRecRankListEntity) {
    mBinding.sevenView.setHotRecommendRankData(entity)
  }

  private fun onRedPackResult(result: LiveRedPackResult) {
    // The float is shown only for a non-empty red pack id with status "0" or "1"; every other
    // result hides it.
    if (result.redPackId.isNotEmpty() && (result.status == "0" || result.status == "1")) {
      ViewUtils.show(mBinding.redFloat.floatRootView)
      mBinding.redFloat.floatRootView.bindRedPack(result, getRoomId())
    } else {
      ViewUtils.gone(mBinding.redFloat.floatRootView)
    }
  }

  private fun onJoinGroupResult(success: Boolean) {
    // A failed join shows nothing.
    if (success) {
      ToastUtils2.show("加群成功!")
      setGroupStatus("1")
      mBinding.liveChatView.onJoinGroupSuccess()
    }
  }

  private fun openRecharge(open: Boolean) {
    // Each emission opens the recharge page.
    ActivityNavigator.start(this, LiveRechargeActivity::class.java)
  }

    fun showIncomeCalc(bean: SevenLiveIncomeBean) {
        // A viewer receiving income data finishes the activity; only the owner sees the summary.
        if (getOwnerUid() != UserInfoManager.loadUserId()) {
            finish()
            return
        }

        // The summary is inflated from a ViewStub and replaces the host container; any exception
        // while inflating or binding is printed and finishes the activity.
        try {
            val calcReview = findViewById<ViewStub>(R.id.viewStubCalcSeven)
            calcReview.inflate()

            val calcReviewCommon = mBinding.containerHost
            ViewUtils.gone(calcReviewCommon)

            val calcReviewHead = findViewById<HeadView>(R.id.headViewCalc)
            calcReviewHead.setHeadUrl(getOwnerAvatar())

            val tvName = findViewById<TextView>(R.id.tvNameCalc)
            tvName.text = getOwnerNickName()

            val tvCalcTime = findViewById<TextView>(R.id.tvCalcTime)
            tvCalcTime.text = "${bean.times}分钟"

            val tvWatcher = findViewById<TextView>(R.id.tvWatcher)
            tvWatcher.text = bean.watcherNumber

            val tvIncome = findViewById<TextView>(R.id.tvIncome)
            tvIncome.text = bean.income

            var shareUrl = bean.shareImageUrl
            val tvShareCalc = findViewById<View>(R.id.tvShareCalc)
            ViewUtils.click(tvShareCalc) {
                // With no share image URL the share click shows a toast and finishes the activity.
                if (shareUrl.isNotEmpty()) {
                    shareImage(shareUrl)
                } else {
                    ToastUtils2.show("分享目标异常!")
                    finish()
                }
            }

            val ivExit = findViewById<View>(R.id.ivExit)
            ViewUtils.click(ivExit) {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    // 显示天使冠查看详情 or 特效
    fun showCrownInfo(packet: CrownSearchResultPacket) {
        val crownList = packet.crownList
        // A null or empty crown list only shows a toast.
        if (crownList.isNullOrEmpty()) {
            ToastUtils2.show("未查询到加冕数据!")
            return
        }
        // Type 0 opens the crown detail dialog; any other type reports the effect as played and
        // plays one effect per crown item that has a guardEffectType.
        if (packet.type == 0) {
            val dialog = AlertDialog.Builder(this)
            dialog.setContentView(R.layout.dialog_crown_detail)
            dialog.setCancelable(false)

            dialog.setText(R.id.tvAngleTotal, StringFormatUtil.format("本场有%s位用户可加冕为天使", crownList.size))
            dialog.setOnClickListener(R.id.ivClose) { _, alert -> alert.dismiss() }
            dialog.setOnClickListener(R.id.tvCancel) { _, alert -> alert.dismiss() }
            // The confirm click only requests the crown and leaves the dialog open;
            // dismissCrownInfo closes it when the result arrives.
            dialog.setOnClickListener(R.id.ivConfirm) { _, _ ->
                getLiveViewModel().requestCrown(getRoomId())
            }

            alertDialog = dialog.create()
            val bannerView = alertDialog!!.getView(R.id.bannerView) as BannerView
            bannerView.setAdapter(CrownDetailAdapter(this, crownList, "CROWN_TYPE_ANGEL"))
            bannerView.setEnableRoll(false)
            alertDialog!!.show()
        } else {
            getLiveViewModel().reportCrownEffectPlayed(getRoomId())

            crownList.indices.forEach { i ->
                val bean = crownList[i]

                if (!bean.guardEffectType.isNullOrEmpty()) {
                    val local = GiftEffectManager.instance.getLocalPath(bean.guardEffectType)
                    GiftEffectManager.instance.loadEffect(local, object : GiftEffectManager.Callback {
                        override fun onEffectLoaded(giftLocalEffect: String, o: Any?) {
                            // The loader hands back the tag passed with the request, here the
                            // loop's bean; any non-CrownItem value falls back to that bean.
                            val crownItem = if (o is CrownItem) o else bean
                            // 特效中的头像占位替换
                            val map = mutableMapOf<String, String>()
                            if (bean.guardAvatarUrl.isNotEmpty()) {
                                map.put(
                                    "YUAN01",
                                    "${crownItem.guardAvatarUrl}?x-oss-process=image/circle,r_360/format,png"
                                )
                            }
                            // YUAN01 takes the guard's mystery avatar when the guard is a mystery
                            // user, else the guard avatar with a circle crop; "a.png" becomes
                            // "a.png?x-oss-process=image/circle,r_360/format,png". Emptiness and
                            // mystery flags are read from bean, the URL from crownItem.
                            if (FlagUtils.isMysteryMan(bean.guardMysteryMan)) {
                                map.put("YUAN01", FlagUtils.getMysteryAvatar(bean.guardMysteryMan).toString())
                            } else {
                                if (bean.guardAvatarUrl.isNotEmpty()) {
                                    map.put(
                                        "YUAN01",
                                        "${crownItem.guardAvatarUrl}?x-oss-process=image/circle,r_360/format,png"
                                    )
                                }
                            }
                            // YUAN02 is filled the same way for the angel.
                            if (FlagUtils.isMysteryMan(bean.angelMysteryMan)) {
                                map.put("YUAN02", FlagUtils.getMysteryAvatar(bean.angelMysteryMan).toString())
                            } else {
                                if (bean.angelAvatarUrl.isNotEmpty()) {
                                    map.put(
                                        "YUAN02",
                                        "${crownItem.angelAvatarUrl}?x-oss-process=image/circle,r_360/format,png"
                                    )
                                }
                            }
                            val data = AnimParams(2, giftLocalEffect, images = map)
                            with(mBinding.animView) {
                                // The end listener is set on every effect, replacing the previous
                                // one, just before play.
                                setAnimEndListener(AnimCompleteCallback(this@BaseLiveSevenActivity))
                                play(data)
                            }
                        }
                    }, bean)
                }
            }
        }
    }

    fun dismissCrownInfo(dismiss: Boolean) {
        if (dismiss) {
            alertDialog?.dismiss()
        }
    }

    // 更新在线和加冕
    fun updateOnlineAndCrown(bean: TopThreeAdoreBean) {
        // hasCrown is kept for the angel rank page opened from the seat view.
        currentSeatId = bean.hasCrown
        mBinding.sevenView.setOnlineAndCrownData(bean)
    }

    // 回复@内容
    fun restoreInputText(text: String) {
        // The input panel is opened before the text is set, and the whole text becomes
        // atTargetName so the next send is treated as an @ message.
        showPanelSwitch()
        EditTextUtils.setText(mBinding.etInput, text)
        atTargetName = text
    }

    override fun sendGiftWithFreeType(
        sendFreeType: String,
        giftBean: GiftItemBean,
        userInfo: ShortUserInfo,
        roseBalance: String
    ) {
        // After the base class sends, the quick-send view shows the same gift so it can be
        // repeated; its onGiftSent callback in initListener sends again.
        super.sendGiftWithFreeType(sendFreeType, giftBean, userInfo, roseBalance)
        with(mBinding.quickSendContainer) {
            showGift(sendFreeType, giftBean, userInfo, roseBalance)
        }
    }

    /**
     * 用户信息弹窗
     */
    fun showUserInfoDialog(userInfo: ShortUserInfo) {
        var auctionRelation = userInfo.auctionRelation
        // An empty auction relation is shown as a placeholder string.
        if (auctionRelation.isEmpty()) {
            auctionRelation = getString(R.string.text_empty_positon)
        }
        val mysticLevel = userInfo.mysteryMan

        // The mystery name overwrites nickName on the passed object itself, so the caller's
        // ShortUserInfo keeps the changed name.
        if (FlagUtils.isMysteryMan(mysticLevel)) {
            userInfo.nickName = FlagUtils.getMysteryManName(mysticLevel)
        }
        val dialogBuild = AlertDialog.Builder(this)
            .setContentView(R.layout.dialog_live_room_user_info)
            .setOnClickListener(R.id.ivReport) { _, dialog ->
                dialog.dismiss()
                ReportActivity.start(this, userInfo.userId, 0, mysticLevel)
            }.setOnClickListener(R.id.guardContainer) { _, dialog ->
                dialog.dismiss()
                GuardListActivity.start(this, userInfo.userId, true)
            }.setOnClickListener(R.id.loverContainer) { _, dialog ->
                LoverInfoActivity.start(this, userInfo.userId)
                dialog.dismiss()
            }.setOnClickListener(R.id.auctionContainer) { _, dialog ->
                //拍卖行
                UserAuctionRelationActivity.start(this, userInfo.userId)
                dialog.dismiss()
            }.setOnClickListener(R.id.tvEit, MentionUserClick(userInfo, this)).setOnClickListener(R.id.tvSendGift) { _, dialog ->
                showGiftPanel(userInfo)
                dialog.dismiss()
            }.setOnClickListener(R.id.ivDialogBlack, BlockUserConfirmClick(userInfo, this)).setOnClickListener(R.id.tvKickOut) { _, dialog ->
                if (getOwnerUid() == UserInfoManager.loadUserId() && userInfo.userId != UserInfoManager.loadUserId()) {
                    getLiveViewModel().kickOutUser(getRoomType(), getRoomId(), userInfo.userId, "1", userInfo.position)
                }
                dialog.dismiss()
            }.setText(R.id.tvUserName, userInfo.nickName).setText(R.id.tvAuctionName, auctionRelation)
            .setCancelable(true)
            .fullWidth()
        val dialog = dialogBuild.create()
        val tvDeclare = dialog.getView(R.id.tvDeclare) as TextView
        val tvSend = dialog.getView(R.id.tvSend) as TextView
        val tvLoverName = dialog.getView(R.id.tvLoverName) as TextView
        val tvGuardName = dialog.getView(R.id.tvGuardName) as TextView
        val ivReport = dialog.getView(R.id.ivReport) as ImageView
        val ivDialogBlack = dialog.getView(R.id.ivDialogBlack) as ImageView
        // The tvKickOut view is used as an ImageView; its icon is replaced for mystery users
        // below.
        val ivKickOut = dialog.getView(R.id.tvKickOut) as ImageView
        val tvEit = dialog.getView(R.id.tvEit) as TextView
        val line1 = dialog.getView(R.id.line1) as View
        val line2 = dialog.getView(R.id.line2) as View
        // Same view as tvSend, so hiding tvSendAgain also hides the send button.
        val tvSendAgain = dialog.getView(R.id.tvSend) as TextView
        val ivLabel = dialog.getView(R.id.ivLabel) as ImageView
        val ivDownSeat = dialog.getView(R.id.iv_down_seat) as ImageView
        val ivSeatStatus = dialog.getView(R.id.iv_seat_status) as ImageView
        val ivInviteToSeat = dialog.getView(R.id.iv_invite_to_seat) as ImageView
        val headViewLayer = dialog.getView(R.id.headViewLayer) as HeadViewLayer
        val containerGoodUserId = dialog.getView(R.id.containerGoodUserId) as GoodUserIdView
        val levelView = dialog.getView(R.id.levelView) as LevelView
        val sexAgeView = dialog.getView(R.id.sexAgeView) as SexAgeView
        val cityView = dialog.getView(R.id.cityView) as CityView
        val clContainer = dialog.getView(R.id.clContainer) as ConstraintLayout
        val llAgeHeight = dialog.getView(R.id.llAgeHeightC) as LinearLayout
        val guardContainer = dialog.getView(R.id.guardContainer) as ConstraintLayout
        val loverContainer = dialog.getView(R.id.loverContainer) as ConstraintLayout
        val auctionContainer = dialog.getView(R.id.auctionContainer) as ConstraintLayout
        val tvUserName = dialog.getView(R.id.tvUserName) as TextView

        sexAgeView.setSexAge(userInfo.sex, userInfo.age)
        cityView.setCity(userInfo.city)
        levelView.setUserLevel(userInfo.levelUrl)
        if (userInfo.signature.isNullOrEmpty()) {
            tvDeclare.text = "暂无签名!"
        } else {
            tvDeclare.text = userInfo.signature
        }
        if (userInfo.userLabelUrl.isNotEmpty()) {
            GlideRequests.with(this).load(userInfo.userLabelUrl).into(ivLabel)
            ivLabel.show()
        } else {
            ivLabel.setImageResource(0)
            ivLabel.gone()
        }

        // isFriend "1" labels the button as sending a message; the click handler follows the same
        // rule.
        if (userInfo.isFriend == "1") {
            tvSend.text = "发消息"
        } else {
            tvSend.text = "送礼物加好友"
        }
        if (userInfo.loverNickName.isNotEmpty()) {
            tvLoverName.text = userInfo.loverNickName
        } else{
            tvLoverName.text = "虚位以待"
        }
        if (userInfo.guardianNickName.isNotEmpty()) {
            tvGuardName.text = userInfo.guardianNickName
        } else{
            tvGuardName.text = "虚位以待"
        }
        tvSend.setOnClickListener { onFriendOrChatClick(userInfo, this, dialog, it) }
        //头像
        if (FlagUtils.isMysteryMan(mysticLevel)) {
            headViewLayer.setHeadResAndStrokeUrl(FlagUtils.getMysteryAvatar(mysticLevel), FlagUtils.getStrokeUrl(mysticLevel))
        } else {
            if (userInfo.avatarUrl.isNotEmpty()) {
                // The avatar is requested resized to fit 400 x 400; an empty URL falls back to the
                // default avatar for the user's sex value.
                headViewLayer.setHeadAndStrokeUrl(userInfo.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_400,w_400", userInfo.avatarStrokeUrl)
            } else {
                headViewLayer.setHeadResAndStrokeUrl(
                    DefaultAvatarResolver.getDefaultAvatar(userInfo.sex),
                    userInfo.avatarStrokeUrl
                )
            }
        }
        containerGoodUserId.setupDataBigSize(userInfo.goodUserIdImageUrl)
        if (userInfo.goodUserIdImageUrl.isNotEmpty()) {
            containerGoodUserId.show()
        } else {
            containerGoodUserId.gone()
        }
        headViewLayer.setOnClickListener { onHeadLayerClick(mysticLevel, headViewLayer, this, userInfo, dialog, it) }
        // The seat buttons always get handlers; the visibility set below decides which can be
        // pressed.
        ivDownSeat.onSingleClick(StepDownMicConfirmClick(dialog, userInfo, this))
        ivInviteToSeat.onSingleClick(AssignMicSeatClick(dialog, this,userInfo))
        ivSeatStatus.onSingleClick(MicUserLookupClick(dialog, this, userInfo))
        // On the local user's own card, report, block, kick, @ and send are hidden; the seat
        // buttons appear only for a seated guest who is not the owner.
        if (userInfo.userId == UserInfoManager.loadUserId()) {
            ivReport.gone()
            ivDialogBlack.gone()
            ivKickOut.gone()
            tvEit.gone()
            line1.gone()
            line2.gone()
            tvSendAgain.gone()
            if (isOnSeat() && UserInfoManager.loadUserId() != getOwnerUid()) {
                val shortUserInfo = getSeatUsers().find { it.userId == userInfo.userId }
                ivDownSeat.show()
                ivSeatStatus.show()
                if (shortUserInfo != null) {
                    // A muted seat shows the seat-open icon and an unmuted one the close icon; the
                    // same mapping is used on the owner's view of other users.
                    if (shortUserInfo.muteMicrophone) {
                        ivSeatStatus.setImageResource(R.drawable.ic_card_user_seat_open)
                    } else {
                        ivSeatStatus.setImageResource(R.drawable.ic_card_close)
                    }
                }
            }
        } else {
            ivReport.show()
            tvEit.show()
            line1.show()
            line2.show()
            tvSendAgain.show()
            // When the owner views another user, a seated user gets the down-seat and mic buttons,
            // and a user not found in the seat list gets only the invite button.
            if (UserInfoManager.loadUserId() == getOwnerUid()) {
                var onSeat = false
                for(item in getSeatUsers()) {
                    if (item.userId == userInfo.userId) {
                        ivDownSeat.show()
                        ivSeatStatus.show()
                        if (item.muteMicrophone) {
                            ivSeatStatus.setImageResource(R.drawable.ic_card_user_seat_open)
                        } else {
                            ivSeatStatus.setImageResource(R.drawable.ic_card_close)
                        }
                        onSeat = true
                        break
                    }
                }
                // The host can invite a user who is not on a seat
                if (!onSeat) {
                    ivInviteToSeat.show()
                    ivDownSeat.gone()
                    ivSeatStatus.gone()
                }
            }

            // For another mystery user the block button is hidden and the kick button takes the
            // mystery icon, shown only to the owner.
            if (FlagUtils.isMysteryMan(mysticLevel)) {
                ivDialogBlack.gone()
                ivKickOut.setImageResource(FlagUtils.getMysteryManIcon(mysticLevel))
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    ivKickOut.show()
                } else {
                    ivKickOut.gone()
                }
            } else {
                ivDialogBlack.show()
            }
        }

        // Mystery cards get their own colours: level "2" uses the gold style, any other mystery
        // level the white style; profile sections, lover, guard and auction rows are hidden and
        // the name is replaced.
        if (FlagUtils.isMysteryMan(mysticLevel)) {
            val ivL2TopStroke = dialog.getView(R.id.ivL2TopStroke) as View
            if (mysticLevel == "2") { //高级神秘人
                ivL2TopStroke.show()
                clContainer.setBackgroundResource(R.drawable.ic_mystic_card_bg_l2)
                ivReport.setImageResource(R.drawable.btn_dialog_report_yellow)
                ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_yellow)
                tvEit.setTextColor(ContextCompat.getColor(this,R.color.color_FFD972))
                (dialog.getView(R.id.tvSendGift) as TextView).setTextColor(ContextCompat.getColor(this,R.color.color_FFD972))
                tvUserName.setTextColor(ContextCompat.getColor(this,R.color.color_FFD972))
            } else { //初级神秘人
                ivL2TopStroke.gone()
                clContainer.setBackgroundResource(R.drawable.ic_mystic_card_bg_l1)
                ivReport.setImageResource(R.drawable.btn_dialog_report_grey)
                ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_grey)
                tvEit.setTextColor(ContextCompat.getColor(this,R.color.white))
                (dialog.getView(R.id.tvSendGift) as TextView).setTextColor(ContextCompat.getColor(this,R.color.white))
                tvUserName.setTextColor(ContextCompat.getColor(this,R.color.white))
            }
            tvUserName.text = FlagUtils.getMysteryManName(mysticLevel)
            ivLabel.gone()
            llAgeHeight.gone()
            containerGoodUserId.gone()
            tvDeclare.gone()
            guardContainer.gone()
            loverContainer.gone()
            auctionContainer.gone()
            tvSendAgain.gone()
            (dialog.getView(R.id.tvMysticTips) as TextView).text = FlagUtils.getTips(mysticLevel)

            dialog.getView<View>(R.id.llBottomOperate).setBackgroundColor(ContextCompat.getColor(this,R.color.transparent))
            tvEit.setBackgroundColor(ContextCompat.getColor(this,R.color.transparent))
            (dialog.getView(R.id.tvSendGift) as TextView).setBackgroundColor(ContextCompat.getColor(this,R.color.transparent))
            dialog.getView<View>(R.id.line_bottom).setBackgroundColor(ContextCompat.getColor(this,R.color.color_FFE762))

            line1.setBackgroundColor(ContextCompat.getColor(this,R.color.color_FFE762))
            line2.gone()

            // The local user's own mystery card also shows the "mine" badge for that level.
            if (userInfo.userId == UserInfoManager.loadUserId()) {
                val ivMysticMine = dialog.getView(R.id.iv_mystic_mine) as ImageView
                ivMysticMine.setImageResource(FlagUtils.getMineRes(mysticLevel))
                ivMysticMine.show()
            }
        } else {
            // Non-mystery cards use the grey report and block icons.
            ivReport.setImageResource(R.drawable.btn_dialog_report_grey)
            ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_grey)
        }

        dialog.show()
    }

    override fun onJoinChannelSuccess(eventName: String?, seatIndex: Int, requestCode: Int) {
        // Posts to the UI thread so the handler can touch views whatever thread reported the
        // join.
        runOnUiThread {
            // The join handler receives seatIndex as its uid and eventName as the channel.
            handleJoinChannelSuccess(seatIndex, eventName)
        }
    }

    override fun onTextMessage(textBean: LiveChatBean) {
        mBinding.liveChatView.addMessage(textBean)
    }

    override fun refreshSeats() {
        // Seat users are reloaded with type 1 for the current room.
        getLiveViewModel().loadSeatUsers(1, getRoomId())
    }

    fun stayInRoomAfterStopLive(
        stopLiveUid: String,
        stopPosition: String,
        shouldStay: Boolean,
        shouldReposition: Boolean
    ) {
        // This only acts when the stop applies to the current user, and never when that user is
        // getOwnerUid(), so the room's own stream is never torn down here.
        if (stopLiveUid != UserInfoManager.loadUserId() || stopLiveUid == getOwnerUid()) {
            return
        }
        try {
            // A non-numeric uid makes toInt throw; the exception is printed and the rest of the
            // stop still runs.
            RtcEngineHolder.setUid(stopLiveUid.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        removeUser(stopLiveUid)

        // The user stays in the RTC channel, listening: publishing and the local preview stop.
        stopLocalLive()
        RtcEngineHolder.stopLocalPreview()
        setGuessVisible(false)
        mBinding.tvApplyEnter.text = "免费相亲"

        // When getSex() is "2" the button reads the free label and the description is hidden;
        // otherwise the free apply count saved by onRoseBalanceChanged is restored and shown.
        if (UserInfoManager.getSex() == "2") {
            mBinding.tvApplyEnter.text = "免费相亲"
            mBinding.tvApplyDes.gone()
        } else {
            val applyCount = PreferenceStore.get("key_user_free_apply_bind_count", "0")
            freeApplyTime = applyCount
            refreshFreeApplyDes(freeApplyTime)
        }
        // The seat is freed and its position sent only when repositioning was asked for and the
        // position is neither empty nor "-1".
        if (shouldReposition && stopPosition.isNotEmpty() && stopPosition != "-1") {
            mBinding.sevenView.removeUserFromSeats(stopLiveUid, getOwnerUid(), getSeatUsers())
            updateSeatPosition(stopPosition)
        }
        // With shouldStay the seats are reset, the channel is left and joinChannel runs 200 ms
        // later in activityScope, so a destroyed scope cancels the rejoin.
        if (shouldStay) {
            mBinding.sevenView.resetSeats()
            RoomLogUtil.log(getRoomName() + "_leaveChannel_stayInRoomAfterStopLive")
            RtcEngineHolder.leaveChannel()
            activityScope.launch {
                delay(200L)
                joinChannel()
            }
        }
        // The room status is refreshed only when the room name is known.
        if (getRoomName().isNotEmpty()) {
            refreshRoomStatus()
        }
    }

    override fun onRoomApplyBlind(coolBean: PayloadRoomApplyBlind) {
        // The apply-blind effect URL comes from GiftEffectManager; playLockEffect ignores an empty
        // URL.
        val lockEffectUrl = GiftEffectManager.getInstance().applyBlindEffectUrl()
        playLockEffect(lockEffectUrl, coolBean)
    }

    fun clearSeatState() {
        try {
            // Sets the RTC uid from the local user id; a non-numeric id is only printed.
            RtcEngineHolder.setUid(UserInfoManager.loadUserId().toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCallInterrupted() {
        // A call interruption only stops publishing and finishes the activity for a user on seat;
        // listeners stay in the room.
        if (isOnSeat()) {
            Logger.info(logTag, "被电话打断")
            stopLocalLive()
            finish()
        }
    }

    fun toggleGameLayout(value: Boolean) {
        Logger.info(logTag, ">>>>>>>>>>  toggleGameLayout:$value")
        gameLayoutVisible = value
        mBinding.sevenView.applyRoomLayout(value, getOwnerUid())
        if (gameLayoutVisible) {
            mBinding.fireReceiverView.show()
            mBinding.ivGameEntrance.gone()

            val constraintSet = ConstraintSet()
            // Both branches clear all of liveChatView's constraints before reconnecting, so no top
            // constraint from the other mode remains; they differ only in the top anchor:
            // gameLine's top in game mode, sevenView's bottom otherwise.
            constraintSet.clone(mBinding.containerContent)
            constraintSet.clear(R.id.liveChatView)
            constraintSet.connect(R.id.liveChatView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.liveChatView, ConstraintSet.END, R.id.chatBarrier, ConstraintSet.START)
            constraintSet.connect(
                R.id.liveChatView, ConstraintSet.BOTTOM, R.id.bottom_container, ConstraintSet.TOP
            )
            constraintSet.connect(R.id.liveChatView, ConstraintSet.TOP, R.id.gameLine, ConstraintSet.TOP)
            constraintSet.applyTo(mBinding.containerContent)
        } else {
            mBinding.fireReceiverView.gone()
            // Outside game mode, the game entrance is shown only when the current user is
            // getOwnerUid().
            if (getOwnerUid() == UserInfoManager.loadUserId()) {
                mBinding.ivGameEntrance.show()
            } else {
                mBinding.ivGameEntrance.gone()
            }
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.containerContent)
            constraintSet.clear(R.id.liveChatView)
            constraintSet.connect(R.id.liveChatView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.liveChatView, ConstraintSet.END, R.id.chatBarrier, ConstraintSet.START)
            constraintSet.connect(
                R.id.liveChatView, ConstraintSet.BOTTOM, R.id.bottom_container, ConstraintSet.TOP
            )
            constraintSet.connect(R.id.liveChatView, ConstraintSet.TOP, R.id.sevenView, ConstraintSet.BOTTOM)
            constraintSet.applyTo(mBinding.containerContent)
        }
    }

    override fun onLuckRose(luckRoseBean: LuckRoseBean) {
        // An empty marquee message is ignored.
        if (luckRoseBean.marqueeMessage.isNotEmpty()) {
            mBinding.slideQuickView.show(
                WindScreenMessage(
                    luckRoseBean.marqueeMessage,
                    luckRoseBean.windScreenBgImageUrl,
                    luckRoseBean.buttonText,
                    luckRoseBean.buttonTextColor,
                    luckRoseBean.windScreenType
                )
            )
        }
    }

    fun refreshFreeApplyDes(freeApplyTime: String) {
        // When getSex() is "2" only the free label is set and the description is left as it was.
        if (UserInfoManager.getSex() == "2") {
            mBinding.tvApplyEnter.text = "免费相亲"
            return
        }
        mBinding.tvApplyDes.show()
        // "" or a count of 0 or less shows the paid label "20玫瑰/次"; a count of "3" shows the free
        // label with "相亲卡x3".
        if (freeApplyTime.isEmpty() || freeApplyTime.toInt() <= 0) {
            mBinding.tvApplyEnter.text = "申请上麦"
            mBinding.tvApplyDes.text = "20玫瑰/次"
        } else {
            mBinding.tvApplyEnter.text = "免费相亲"
            mBinding.tvApplyDes.text = "相亲卡x${freeApplyTime}"
        }
    }

    override fun onZodiacGameUpdate(zodiacGameBean: ZodiacGameBean) {
        // Updates for other rooms are ignored.
        if (zodiacGameBean.roomId == getRoomId()) {
            isLiveActive = false
            // Action "1" starts a round: state "1", the question user is stored, the guess button
            // is offered to everyone else who is on seat, the state dialog opens and the owner
            // sees the settings icon instead of the game entrance.
            if (zodiacGameBean.action == "1") {
                zodiacGameState = "1"
                mBinding.sevenView.refreshAllSeats()
                liveTag = zodiacGameBean.questionUserId
                setGuessVisible(zodiacGameBean.questionUserId != UserInfoManager.loadUserId())
                ZodiacGuessStateDialog.newInstance(zodiacGameBean).show(supportFragmentManager)
                mBinding.ivGamingZodiac.show()
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    mBinding.ivGameEntrance.gone()
                    mBinding.ivGamingZodiac.setImageResource(R.drawable.btn_owner_zodiac_setting)
                } else {
                    mBinding.ivGamingZodiac.setImageResource(R.drawable.ic_zodiac_gaming)
                }
            } else if (zodiacGameBean.action == "2" || zodiacGameBean.action == "3") {
                // Actions "2" and "3" end the round for everyone: seats refresh, the zodiac icon
                // and guess button are hidden, and the owner's game entrance returns.
                mBinding.sevenView.refreshAllSeats()
                mBinding.ivGamingZodiac.gone()
                setGuessVisible(false)
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    mBinding.ivGameEntrance.show()
                    // Only on action "3", and only for getOwnerUid(), the state returns to "1" and the
                    // promoter picker opens. Action "2" sets the state to "2" for everyone.
                    if (zodiacGameBean.action == "3") {
                        zodiacGameState = "1"
                        SelectZodiaGuessPromoterDialog.newInstance(getRoomId()).show(supportFragmentManager)
                    }
                }
                if (zodiacGameBean.action == "2") {
                    zodiacGameState = "2"
                }
            }
        }
    }

    override fun showPkSenderList() {
        // The dialog receives the last stored gold PK data, which is null until any arrives.
        GamePKSenderListDialog.newInstance(getOwnerUid(), getRoomId(), goldPkData).show(supportFragmentManager)
    }

    override fun onRedPackStatus(redPackId: String, redStatus: String) {
        // Status updates without a red pack id are ignored.
        if (redPackId.isNotEmpty()) {
            mBinding.liveChatView.updateRedPackStatus(redPackId, redStatus)
        }
    }

    override fun onUiRefresh(value: Int) {
        // Any value refreshes the local user's seat on the UI thread.
        runOnUiThread { refreshSelfSeat() }
    }

    override fun onEnterRoom() {
        // The base class runs first; then the chat gets the platform notice, the anti-fraud
        // welcome and the room and owner, and patrol mode also loads the room detail.
        super.onEnterRoom()
        mBinding.liveChatView.setRoomNotice(getRoomInfo()?.platformNotifyContent)
        mBinding.liveChatView.showWelcome(getRoomInfo()?.antiFraud, getRoomInfo()?.antiFraudContent)
        initLiveState()
        if (isPatrolMode()) {
            loadRoomDetail()
        }
    }

    override fun onZodiacGuessResult(zodiacGameBean: ZodiacGameBean) {
        // Results for other rooms are ignored.
        if (zodiacGameBean.roomId != getRoomId()) {
            return
        }
        mBinding.sevenView.refreshAllSeats()
        // The order matters: the answer user is first marked active, then a guessResult of "1"
        // clears it again, sets state "2" and shows the state dialog one second later; an empty
        // answer user with keyId "0" clears it and sets state "1".
        if (zodiacGameBean.answerUserId == UserInfoManager.loadUserId()) {
            isLiveActive = true
        }
        if (zodiacGameBean.guessResult == "1") {
            isLiveActive = false
            zodiacGameState = "2"
            mainHandler.postDelayed({ showZodiacGuessState(zodiacGameBean) }, 1000L)
        } else if (zodiacGameBean.answerUserId.isEmpty() && zodiacGameBean.keyId == "0") {
            isLiveActive = false
            zodiacGameState = "1"
        }
    }

    override fun onRemoteVideoStateChanged(value1: Int, value2: Int, value3: Int, value4: Int) {
        // Only the first value, the uid, is used, to refresh that user's seat.
        runOnUiThread { refreshUserSeat(value1) }
    }

    override fun onLocalVideoStateChanged(type: Int, status: Int) {
        // Type 3 with status 4 turns local video off and on again to reopen the camera; afterwards
        // the type is passed on for the seat refresh.
        if (type == 3) {
            if (status == 4) {
                RtcEngineHolder.getRtcEngine().enableLocalVideo(false)
                RtcEngineHolder.getRtcEngine().enableLocalVideo(true)
                Logger.info(logTag, "Camera reopen completed!")
            }
        }
        runOnUiThread { onLocalStateChanged(type) }
    }

    override fun addChatMessage(bean: LiveChatBean?) {
        if (bean!=null) mBinding.liveChatView.addMessage(bean)
    }

    override fun onLoverBindChanged(loverBindBean: PayloadRoomApplyBlind) {
        // The sender stores the receiver's nickname as lover and the receiver stores the sender's;
        // empty nicknames change nothing.
        val loverBind = loverBindBean.fromUserId == UserInfoManager.loadUserId()
        if (loverBind && loverBindBean.toNickName.isNotEmpty()) {
            UserInfoManager.setLoverNickName(loverBindBean.toNickName)
        }
        if (loverBindBean.toUserId == UserInfoManager.loadUserId() && loverBindBean.fromNickName.isNotEmpty()) {
            UserInfoManager.setLoverNickName(loverBindBean.fromNickName)
        }
        val currentRoom = GiftEffectManager.getInstance()
        val effectId = currentRoom.loverBindEffectName()
        // With no lover-bind effect name configured, no effect plays.
        if (effectId.isNotEmpty()) {
            currentRoom.loadEffect(effectId, object : GiftEffectManager.Callback {
                override fun onEffectLoaded(giftLocalEffect: String, block: Any?) {
                    // A PAG effect plays through the effect player with both avatars. Any other
                    // effect plays in animView, with the avatars passed as resources.
                    if (FileUtils.isPagFile(giftLocalEffect)) {
                        getPagHelper().playWithAvatars(
                            loverBindBean.fromAvatarUrl,
                            loverBindBean.toAvatarUrl,
                            giftLocalEffect,
                            loverBindBean.musicUrl
                        )
                    } else {
                        val valueMap = LinkedHashMap<String, String>()
                        // Each avatar is added only when its URL is non-empty and gets the
                        // circle-crop suffix, keyed "avatar1" for the sender and "avatar2" for the
                        // receiver.
                        if (loverBindBean.fromAvatarUrl.isNotEmpty()) {
                            valueMap["avatar1"] = loverBindBean.fromAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                        }
                        if (loverBindBean.toAvatarUrl.isNotEmpty()) {
                            valueMap["avatar2"] = loverBindBean.toAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                        }
                        val config = AnimParams(2, giftLocalEffect, images = valueMap)

                        // The listener is set before play so that completion of this
                        // animation is reported.
                        mBinding.animView.setAnimEndListener(AnimCompleteCallbackAlt(this@BaseLiveSevenActivity))
                        mBinding.animView.play(config)

                    }
                }
            })
        }
    }

    override fun onTextMessage2(textBean: LiveChatBean) {
        // Adds to the chat list exactly like onTextMessage.
        mBinding.liveChatView.addMessage(textBean)
    }

    fun updateSeatPosition(seatPosition: String) {
        // Nothing is sent while the room id or the position is empty.
        if (getRoomId().isNotEmpty() && seatPosition.isNotEmpty()) {
            getLiveViewModel().updateSeatPosition(getRoomId(), seatPosition)
        }
    }

    fun sendGuideJoinGroupMessage() {
        // No guide is added once the activity is finishing or destroyed, or when the room info
        // marks the user as a group member.
        if (this.isFinishing || this.isDestroyed) {
            return
        }
        if (getRoomInfo()?.isGroupMember == "1") {
            return
        }

        // A missing group id is passed as "".
        val guideJoinGroupMsg = LiveChatBean.assembleGuideJoinGroupMessage(getRoomInfo()?.groupId ?: "", getOwnerAvatar(), "0", getChatRoomId())
        mBinding.liveChatView.addMessage(guideJoinGroupMsg)
    }

    override fun onDecoratePagUpdate(coolBean: PayloadRoomApplyBlind) {
        // The decorate effect uses the payload's decoratePagUrl and is skipped when that URL is
        // empty.
        playLockEffect(coolBean.decoratePagUrl, coolBean)
    }

    override fun onLiveEventRefresh(uid: Int, state: Int, reason: Int, elapsed: Int) {
        runOnUiThread { }
    }

    @SuppressLint("CheckResult")
    override fun onChannelOffline(uid: Int, reason: Int) {
        Logger.info(logTag, getString(R.string.offline_or_leave_channel) + uid + " " + reason)
        // The offline handling runs on the UI thread after the log line.
        runOnUiThread { handleUserOffline(reason, uid) }
    }

    override fun onUserChanged(uid: Int, elapsed: Int) {
        Logger.debug(logTag, "===============  " + uid + " " + getOwnerUid())
        // The uid's video start is handled on the UI thread.
        runOnUiThread { handleRemoteVideoStarted(uid) }
    }

    override fun onSeatUserChanged(seatShortUserInfo: ShortUserInfo) {
        // Seat action 2 is requested for the changed seat's user.
        getLiveViewModel().requestSeatAction(2, seatShortUserInfo.userId, getRoomId())
    }

    fun removeGuestFromList() {
        // Only the first entry matching the PK peer is removed; the seat view is updated with the
        // list even when nothing was removed.
        val remove = getSeatUsers().find { it.userId == getPkPeerUid() }
        if (remove != null) {
            getSeatUsers().remove(remove)
        }
        mBinding.sevenView.updateSeatUsers(getSeatUsers(), getOwnerUid())
    }

    override fun setLocalVideoEnabled(enabled: Boolean) {
        // Forwards straight to the RTC engine's local video switch.
        RtcEngineHolder.getRtcEngine().enableLocalVideo(enabled)
    }

    override fun onSeatMuteChanged(uid: Int, enabled: Boolean) {
        // The flag is inverted: enabled means the user is shown as not speaking.
        runOnUiThread { updateUserSpeaking(uid, !enabled) }
    }

    override fun sendRoseGift(seatShortUserInfo: ShortUserInfo) {
        // Patrol mode blocks the rose with a toast.
        if (isPatrolMode()) {
            ToastUtils2.show("巡查模式,花花功能不可用!")
            return
        }

        // Throws when no user info is loaded. The rose is a fixed single NORMAL gift with id 20
        // and count 1; the room id is passed in the roomName field.
        val userInfoBean = UserInfoManager.getUserInfo()!!
        val giftBean = LiveGiftSeriesBean(
            giftId = 20,
            giftNum = 1,
            giftName = "玫瑰",
            giftPic = "https://image.example/appImage/image_gift_single_rose.png",
            giftType = "NORMAL",
            senderSex = userInfoBean.sex,
            senderUid = userInfoBean.userId,
            senderAvatarUrl = userInfoBean.avatarUrl,
            senderNickName = userInfoBean.nickName,
            toUserId = seatShortUserInfo.userId,
            toAvatarUrl = seatShortUserInfo.avatarUrl,
            toNickName = seatShortUserInfo.nickName,
            roomName = getRoomId(),
            mysteryMan = seatShortUserInfo.mysteryMan
        )

        sendGift(giftBean)
    }

    fun getCache(): HashMap<String, String> {
        return cache
    }

    fun getBinding(): ActivityBaseLiveSevenBinding {
        return mBinding
    }

    override fun onSeatClicked(seatShortUserInfo: ShortUserInfo) {
        // Tapping one's own seat opens the user card; any other seat is marked selected on the
        // passed object and opens the gift panel for it.
        if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
            showUserInfoDialog(seatShortUserInfo)
        } else {
            seatShortUserInfo.isSelected = true
            showGiftPanel(seatShortUserInfo)
        }
    }

    override fun onRoomApplyChanged(changedBean: PayloadRoomApplyBlind) {
        // Apply changes for other rooms are ignored.
        if (changedBean.roomName == getRoomId()) {
            loadRoomDetail()
        }
    }

    override fun onSeatMicChanged(bool: Boolean, userInfo: ShortUserInfo) {
        // The seat view mirrors the mute flag without changing the seat list.
        mBinding.sevenView.updateSeatMute(bool, userInfo)
    }

    fun getLiveStarted(): Boolean {
        // Returns whether the local user is the anchor item's user, as set in initHeaderAndOwner.
        return isOwner
    }

    fun showGiftEffect(bean: LiveChatBean, function: (item: LiveChatBean) -> Unit) {
        // The PAG URL wins when present, else giftEffects; if both are empty nothing plays.
        val url1 = bean.giftEffectsPag.ifEmpty { bean.giftEffects }
        if (url1.isNullOrEmpty()) return

        GiftEffectManager.getInstance().loadEffect(
            url1, object : GiftEffectManager.Callback {
                override fun onEffectLoaded(giftLocalEffect: String, tag: Any?) {
                    // A PAG file plays through the PAG helper and the passed function is not
                    // called from here; any other file plays in animView, whose end listener
                    // carries the function and the bean.
                    if (FileUtils.isPagFile(giftLocalEffect)) {
                        getPagHelper().playLocalFile(giftLocalEffect, bean.musicUrl)
                    } else {
                        val effect1 = AnimParams(1, giftLocalEffect)
                        mBinding.animView.apply {
                            setAnimEndListener(AnimEndWithBeanCallback(function, bean, this@BaseLiveSevenActivity))
                            play(effect1)
                        }
                    }
                }
            }
        )
    }

    fun showComingEffects(bean: LiveChatBean) {
        // Mystery "1" users get no coming effect.
        if (bean.mysteryMan == "1") {
            return
        }
        val url1 = bean.comingEffectsPagUrl.ifEmpty { bean.comingEffectsUrl }
        if (url1.isNotEmpty()) {
            val item1 = GiftEffectManager.getInstance().findEffectConfig(url1)
            // PAG effects show the nickname and the entering text, with both avatars only when the
            // user and lover avatars are both non-empty, else the user's avatar alone; the scale
            // mode is "" without a config.
            if (FileUtils.isPagFile(url1)) {
                val effect1 = PagConfig.Builder()
                effect1.texts(ListUtils.of(bean.nickName, "进入了房间"))
                effect1.setScaleMode(item1?.scaleModeFull ?: "")
                if (bean.avatarUrl.isNotEmpty() && bean.loverAvatarUrl.isNotEmpty()) {
                    effect1.setImages(
                        ListUtils.of(
                            bean.avatarUrl,
                            bean.loverAvatarUrl
                        )
                    )
                } else {
                    effect1.setImages(ListUtils.of(bean.avatarUrl))
                }
                getPagHelper().playWithConfig(effect1, url1)
            } else {
                // A non-PAG effect plays only when GiftEffectManager has a config for the URL.
                item1?.let {
                    GiftEffectManager.getInstance().loadEffect(url1, SevenGiftEffectCallback(bean, it, this), it)
                }
            }
        }
    }


    override fun createContentView(): Any {
        // mBinding is assigned here, before the root view is returned, so every later use of the
        // binding depends on this call having run.
        val binding = ActivityBaseLiveSevenBinding.inflate(layoutInflater)
        mBinding = binding
        return binding.root
    }

    override fun setControlsVisibility(visibility: Int) {
        // The visibility argument applies to the seats, bottom bar, chat, apply area and banners;
        // the owner and guest apply rows are chosen by isOwner regardless of it.
        mBinding.sevenView.visibility = visibility
        mBinding.bottomContainer.contentView.visibility =
            visibility
        mBinding.liveChatView.visibility = visibility
        mBinding.flApplyContainer.visibility = visibility
        mBinding.bannerContainer.visibility = visibility

        if (isOwner) {
            mBinding.llOwnerApplyList.show()
            mBinding.llGuestApplyEnter.gone()
        } else {
            mBinding.llOwnerApplyList.gone()
            mBinding.llGuestApplyEnter.show()
        }

        // The day star entry is only ever shown here, when visible and both id and name are set;
        // hiding it is left to showRoomError.
        if (dayStarId.isNotEmpty() && dayStarName.isNotEmpty() && visibility == View.VISIBLE) {
            mBinding.containerDayStar.show()
        }
    }


    override fun onMicrophoneMuteUpdate(payloadBean: PayloadRoomApplyBlind) {
        // Only updates addressed to the local user are applied, and only when the user is seated.
        if (payloadBean.userId == UserInfoManager.loadUserId()) {
            //处理静音事件
            val userInfo = RtcEngineHolder.findSeatUser(payloadBean.userId, getSeatUsers()) ?: return
            // While the mute is locked, only an update that unmutes the seat is applied.
            if (this.isMuteLocked() && !userInfo.muteMicrophone) {
                return
            }
            // The stored mute is toggled: a seated user with muteMicrophone true becomes unmuted.
            // The seat model and the lock flag change before the engine call; the seat view
            // updates only when muteLocalAudio reports success.
            val isMute = !userInfo.muteMicrophone
            userInfo.muteMicrophone = isMute
            updateLocalMuteState(isMute)
            if (RtcEngineHolder.muteLocalAudio(isMute)) {
                mBinding.sevenView.updateSeatMute(isMute, userInfo)
            }
        }
    }

    fun playLockEffect(svgaUrl: String, bean: PayloadRoomApplyBlind) {
        // An empty effect URL plays nothing; the bean is passed as the load tag and to the
        // callback.
        if (svgaUrl.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(svgaUrl, SevenApplyBlindEffectCallback(bean, this), bean)
        }
    }

    override fun setupLiveData() {
        updateRoomBackground()
        // Only onlineUsers is cleared; every anchor is appended to the seat list and allUsers as
        // well.
        onlineUsers.clear()
        val liveRoom = getRoomInfo()!!
        liveRoom.anchorList.forEach {
            // The anchor at position "0" is taken as the owner and fills the owner fields and the
            // device manager's anchor.
            if (it.position == "0") {
                setOwnerInfo(it)
                setOwnerUserId(it.userId)
                setOwnerNickName(it.nickName)
                setOwnerLevel(it.level)
                setOwnerAvatar(it.avatarUrl)
                DeviceManager.getInstance().setAnchorItem(it)
            }
            // The local user's own anchor entry is handed to bindAnchorInfo when its id is
            // non-empty.
            if (it.userId == UserInfoManager.loadUserId()) {
                if (it.userId.isNotEmpty()) {
                    bindAnchorInfo(it)
                }
            }
            // getRoomInfo() above throws when no room info is loaded.
            val curInfo = ShortUserInfoAssembleHelper.assembleLiveAnchor(it, getOwnerUid())
            getSeatUsers().add(curInfo)
            allUsers.add(curInfo)
            onlineUsers.add(curInfo)
        }
        // Everyone but the owner leaves the RTC channel here.
        if (UserInfoManager.loadUserId() != getOwnerUid()) {
            RoomLogUtil.log("${getRoomType()}_leaveChannel_setupLiveData")
            RtcEngineHolder.leaveChannel()
        }
        refreshSeatList(true)
        loadRoomDetail()
    }

    override fun onZodiacGameUpdate2(zodiacGameBean: ZodiacGameBean) {
        // Updates for other rooms are ignored, and only seated users react.
        if (zodiacGameBean.roomId != getRoomId()) return
        if (isOnSeat()) {
            if (UserInfoManager.loadUserId() != getOwnerUid()) {
                mBinding.ivGameEntrance.gone()
            }
            setGuessVisible(false)
            mBinding.ivGamingZodiac.gone()
            // The question user is asked to pick a zodiac card.
            if (zodiacGameBean.questionUserId == UserInfoManager.loadUserId()) {
                SelectZodiacCardDialog.newInstance(getRoomId())
                    .show(supportFragmentManager)
            }
        }
    }

    fun stopCountdown() {
        // Disposes the countdown subscription if one was started.
        disposable?.dispose()
    }

    override fun onReceiveShowLockLoverDialog(lockLoverBean: PayloadRoomApplyBlind) {
        val fromUserInfo = RtcEngineHolder.findSeatUser(lockLoverBean.fromUserId, getSeatUsers())
        val toUserInfo = RtcEngineHolder.findSeatUser(lockLoverBean.toUserId, getSeatUsers())
        // Both users must be seated; the effect plays only when both sex values are non-empty, not
        // "0" and different, six seconds later in activityScope.
        if (fromUserInfo == null || toUserInfo == null) return
        if (lockLoverBean.fromSex.isNotEmpty() && lockLoverBean.fromSex != "0" && lockLoverBean.toSex.isNotEmpty() && lockLoverBean.toSex != "0") {
            if (lockLoverBean.fromSex != lockLoverBean.toSex) {
                activityScope.launch {
                    delay(6000)
                    onRoomApplyBlind(lockLoverBean)
                }
            }
        }
    }

    fun refreshRoomStatus() {
        // Requests the room status with false for the current room.
        getLiveViewModel().requestRoomStatus(getRoomId(), false)
    }

    fun sendAnnouncement(text: String) {
        // Sends the given text as the room announcement; callers pass action codes such as "2".
        getLiveViewModel().updateAnnouncement(getRoomId(), text)
    }

    fun loadRoomDetail() {
        // Skipped while the room id is empty.
        if (getRoomId().isNotEmpty()) {
            getLiveViewModel().requestRoomDetail(getRoomId())
        }
    }

    fun shareLiveRoom() {
        val viewModel = getLiveViewModel()
        val roomId = getRoomId()
        viewModel.shareRoom(roomId)
        // After the share request, an analytics event records the time and room type.
        val map = HashMap<String, Any>()
        val curTime = DateUtils.getFjStaticTime()
        map["fjTime"] = curTime
        map["roomType"] = getRoomType()
        MobclickAgent.onEventObject(this, "event_shareLiveRoom", map)
    }

    override fun onGiftRankClick(seatShortUserInfo: ShortUserInfo) {
        // The rank page title uses the mystery display name when the user is a mystery user.
        val nickName = FlagUtils.getDisplayName(seatShortUserInfo.mysteryMan, seatShortUserInfo.nickName)
        LiveGiftRankActivity.start(
            this,
            seatShortUserInfo.userId,
            nickName,
            getRoomId()
        )
    }

    fun refreshSeatList(isNeedSort: Boolean) {
        // An empty seat list leaves the seat view's layout as it was.
        if (getSeatUsers().isNotEmpty()) {
            mBinding.sevenView.updateRoomTypeLayout(
                getRoomType(), getOwnerUid(),
                getSeatUsers(), isNeedSort
            )
        }
    }

    fun sendTextMessage(message: String?) {
        // Sends through the view model for the current room id; a null message is passed as is.
        getLiveViewModel().sendRoomMessage(getRoomId(), message)
    }

    override fun onBackPressed() {
        // The panel helper consumes the back key first when a panel or keyboard is open; then the
        // owner off seat leaves directly and everyone else gets the exit confirmation.
        if (gameManager?.hookSystemBackByPanelSwitcher() == true) {
            return
        } else {
            if (getOwnerUid() == UserInfoManager.loadUserId()) {
                if (isOnSeat()) {
                    showExitConfirmDialog()
                } else {
                    super.onBackPressed()
                }
            } else {
                showExitConfirmDialog()
            }
        }
    }

    override fun onDestroy() {
        // Timers and observers go first; the RTC engine stops the preview, leaves the channel and
        // drops this handler before release, then the room's views, IM listeners and unread
        // observer are released.
        cancelRoomTimers()
        removeRoomObservers()
        RtcEngineHolder.stopLocalPreview()
        RoomLogUtil.log("${getRoomType()}_leaveChannel_activityDestroy")
        RtcEngineHolder.leaveChannel()
        RtcEngineHolder.removeEventHandler(this)
        stopCountdown()
        RtcEngineHolder.release()
        releaseRoomResources()
        disposable1?.dispose()
        dialogHelper?.release()
        mBinding.slideQuickView.release()
        DeviceManager.getInstance().clear()
        chatController?.let {
            IMManager.getInstance().unRegisterOnRoomListener(it)
        }
        giftController?.let {
            IMManager.getInstance().unRegisterOnRoomListener(it)
        }
        unReadMessageObserver?.let {
            IMManager.getInstance().removeUnReadObserver(it)
        }
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        RoomTimerHolder.get().stop()
        // Static zodiac state is reset so the next room starts clean; liveTag keeps its last
        // value.
        isLiveActive = false
        zodiacGameState = ""
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set again on every start, replacing the previous ones. Each button sends a
        // type -13 game message with gameType "1", "2" or "3" and a random entry of its list; an
        // exception while finding the views is only printed.
        try {
            mBinding.root.findViewById<ImageView>(
                R.id.ivGameCraps
            ).onSingleClick {
                val bean = LiveMessageBean()
                bean.messageType = -13
                bean.gameType = "1"
                val data: GuessGameData = guessGameItems.random()
                bean.gameResult = data.gameResult
                bean.gameEffectsPag = data.gameEffectsPag
                bean.gameEffectsSvga = data.gameEffectsSvga
                getLiveViewModel().sendGameMessage(getChatRoomId(), bean)
            }
            mBinding.root.findViewById<ImageView>(
                R.id.ivGameFinger
            ).onSingleClick {
                val bean = LiveMessageBean()
                bean.messageType = -13
                bean.gameType = "2"
                val data: GuessGameData = guessGameBetItems.random()
                bean.gameResult = data.gameResult
                bean.gameEffectsPag = data.gameEffectsPag
                bean.gameEffectsSvga = data.gameEffectsSvga
                getLiveViewModel().sendGameMessage(getChatRoomId(), bean)
            }

            mBinding.root.findViewById<ImageView>(
                R.id.ivGameNumber
            ).onSingleClick {
                val bean = LiveMessageBean()
                bean.messageType = -13
                bean.gameType = "3"

                val data: GuessGameData = guessGameHistory.random()

                bean.gameResult = data.gameResult
                bean.gameEffectsPag = data.gameEffectsPag
                bean.gameEffectsSvga = data.gameEffectsSvga
                getLiveViewModel().sendGameMessage(getChatRoomId(), bean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The panel helper is built only once; its keyboard, focus, click and panel listeners are
        // fixed at that point.
        if (gameManager == null) {
            val builder = PanelSwitchHelper.Builder(this)
            builder.addKeyboardStateListener(KeyboardListenerInit)
            builder.addEditTextFocusChangeListener(EditTextFocusInit)
            builder.addViewClickListener(ViewClickInit)
            builder.addPanelChangeListener {
                onPanel(SevenGameModeIconUpdater(this@BaseLiveSevenActivity))
                onKeyboard(ShowGameModeIcon(this@BaseLiveSevenActivity))
                onNone(RefreshPanelLayout(this@BaseLiveSevenActivity))
                onPanelSizeChange(PanelChangeCallback)
            }
            builder.logTrack(false)
            gameManager = builder.build(false)
        }
    }

    override fun onLivingChanged(eventLivingChanged: EventLivingChanged) {
        when (eventLivingChanged.action) {
            "2" -> {
                val userId = eventLivingChanged.userId
                if (userId.isNotEmpty() && userId != getOwnerUid()) {
                    if (userId != UserInfoManager.loadUserId()) {
                        RtcEngineHolder.muteRemoteAudio(userId.toInt(), true)
                    }
                }
            }
        }

        Logger.debug(
            logTag,
            "${getRoomType()}-收到 122 消息 ${eventLivingChanged.action}"
        )
        RoomLogUtil.log(
            getRoomType(),
            "_MSG-122 ${eventLivingChanged.action}"
        )
        // Every action, not only "2", is sent on as the announcement text.
        sendAnnouncement(eventLivingChanged.action)
    }

    override fun clearEnterAnims() {
        // Both enter animation views restart.
        mBinding.enterSevenAnimBigView.restart()
        mBinding.enterSevenAnimView.restart()
    }

    @SuppressLint("CheckResult")
    override fun onPkStatusChanged(pkStatusBean: PKStatusBean) {
        // The base class runs first, then the room status is refreshed.
        super.onPkStatusChanged(pkStatusBean)
        refreshRoomStatus()
    }

    /**
     * A scaleMode of "1" goes to the big view and every other value goes to the normal view. The
     * finish listener is replaced on each call, so only the latest one is active.
     */
    override fun playEnterAnim(enterAnimBean: EnterAnimBean) {
        if (enterAnimBean.scaleMode == "1") {
            mBinding.enterSevenAnimBigView.run {
                setFinishListener(object : EnterAnimView.OnFinishListener {
                    override fun onFinish() {
                        // On finish the queue's head is removed, if any, and the next animation is
                        // started.
                        if (enterAnimQueue.isNotEmpty()) {
                            enterAnimQueue.removeAt(0)
                        }
                        showNextEnterAnim()
                    }
                })
                enqueue(enterAnimBean)
            }
        } else {
            mBinding.enterSevenAnimView.run {
                setFinishListener(object : EnterAnimView.OnFinishListener {
                    override fun onFinish() {
                        if (enterAnimQueue.isNotEmpty()) {
                            enterAnimQueue.removeAt(0)
                        }
                        showNextEnterAnim()
                    }
                })
                enqueue(enterAnimBean)
            }
        }
    }

    /**
     * The mute map is keyed by the user id as a string. It is written before the UI update is
     * posted, so the UI callback reads the new value.
     */
    override fun onSeatStateChanged(uid: Int, muted: Boolean) {
        getMuteStateMap()[uid.toString()] = muted
        runOnUiThread({ updateUserMute(uid, muted) })
    }


    override fun showRoomError(errorMessage: String) {
        // The chat and controls become INVISIBLE and keep their space, while gift series, banners
        // and day star are removed from layout; the state view shows the message.
        mBinding.liveChatView.visibility = View.INVISIBLE
        setControlsVisibility(View.INVISIBLE)
        mBinding.liveRoomStateView.show()
        mBinding.liveRoomStateView.text = errorMessage
        mBinding.giftSeriesView.gone()
        mBinding.bannerContainer.gone()
        mBinding.containerDayStar.gone()

    }

    override fun onRoomApplyReceived(bigEnterAnimBean: PayloadRoomApplyBlind) {
        // Same lock effect path as onDecoratePagUpdate, using the payload's decoratePagUrl.
        playLockEffect(bigEnterAnimBean.decoratePagUrl, bigEnterAnimBean)
    }


    @SuppressLint("CheckResult")
    override fun onJoinRoomSuccess() {
        super.onJoinRoomSuccess()
        mBinding.liveRoomStateView.gone()
        // The interval timer starts only for a non-host whose live mode is not "1".
        if (getOwnerUid() != UserInfoManager.loadUserId() && getLiveMode() != "1") {
            // The countdown runs for 60 and its subscription is kept through doOnSubscribe; its
            // final tick adds the join-group guide.
            RxTimer.countdown(60L)
                .doOnSubscribe({ disposable -> onCountdownSubscribed(disposable) })
                .subscribe { aLong -> onCountdownTick(aLong) }
        }
    }

    override fun onSeatAssigned() {
        // Only the host raises the room's hotness by 20 and starts the heartbeat.
        if (getOwnerUid() == UserInfoManager.loadUserId()) {
            getLiveViewModel().updateRoomHotness(getRoomName(), 20)
            getLiveViewModel().startHeartBeat(getRoomName())
        }
    }


    override fun initView() {
        // The base view setup runs first; then the banners and indicator are handed over, the gift
        // button image is loaded and initData runs.
        super.initView()
        setBannerViewPager(findViewById(R.id.sevenBannerViewPager))
        setIndicatorView(findViewById(R.id.indicatorView))
        setBottomBannerViewPager(findViewById(R.id.bottomBanner))
        Glide.with(this)
            .load(R.drawable.gift_live_room)
            .into(findViewById<ImageView>(R.id.ivGift))
        initData()
    }

    override fun onRefresh() {
        // A refresh only reapplies the PK peer removal and pushes the seat list.
        removeGuestFromList()
    }

    fun updateRoomBackground() {
        // SEVENFRIEND and SEVENANGEL have their own backgrounds; every other type, such as TRAIN,
        // gets the default gradient. onLiveEnded uses the same mapping.
        if (getRoomType() == "SEVENFRIEND") {
            getRootLayout()?.setBackgroundResource(R.drawable.shape_gradient_fe57aa_6d28d1)
        } else if (getRoomType() == "SEVENANGEL") {
            getRootLayout()?.setBackgroundResource(R.drawable.seven_angel_room_bg)
        } else {
            getRootLayout()?.setBackgroundResource(R.drawable.shape_gradient_a21dc3_4d2393)
        }
    }

    override fun onSeatsLayout(
        seatState: Int,
        userId: Int,
        t: Int,
        it: Int
    ) {
        runOnUiThread({ updateUserVolume(seatState, userId, t) })
    }

    override fun configImmersionBar(immersionBar: ImmersionBar): ImmersionBar {
        // Dark status bar text, transparent navigation bar, and layout adjusted for the keyboard.
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarColor(R.color.transparent)
        immersionBar.keyboardEnable(true)
        return immersionBar
    }

    /**
     * 同意情侣模式
     */
    fun showLoverDialog(b: PayloadRoomApplyBlind) {
        // The dialog opens only for the receiver of the lover request; OK sends agreeToBeLovers
        // with the sender's id and closes it.
        if (b.toUserId.isNotEmpty() && b.toUserId == UserInfoManager.loadUserId()) {
            val dialog = AlertDialog.Builder(this).run {
                setCancelable(false)
                setContentView(R.layout.dialog_agree_to_be_lovers)
                setText(R.id.tvFromNick, b.fromNickName)
                setText(R.id.tvToNick, b.toNickName)
                setText(R.id.tvFromUid, StringFormatUtil.format("ID %s", b.fromUserId))
                setText(R.id.tvToUid, StringFormatUtil.format("ID %s", b.toUserId))
                setOnClickListener(R.id.tvCancel) { _, dialog ->
                    dialog.dismiss()
                }
                setOnClickListener(R.id.tvOk) { _, dialog ->
                    getLiveViewModel().agreeToBeLovers(b.fromUserId, getRoomId())
                    dialog.dismiss()
                }
                create()
            }

            (dialog.getView(R.id.fromHeadView) as HeadView).apply {
                // An empty avatar URL falls back to the default avatar for that side's sex value.
                if (b.fromAvatarUrl.isNotEmpty()) {
                    setHeadUrl(b.fromAvatarUrl)
                } else {
                    setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(b.fromSex))
                }
            }

            (dialog.getView(R.id.toHeadView) as HeadView).apply {
                if (b.toAvatarUrl.isNotEmpty()) {
                    setHeadUrl(b.toAvatarUrl)
                } else {
                    setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(b.toSex))
                }
            }
            val toNickView = dialog.getView(R.id.tvToNick) as TextView
            if (b.toUserId == UserInfoManager.loadUserId()) {
                toNickView.text = "我"
            } else {
                toNickView.text = b.toNickName
            }
            dialog.show()
        }
    }


    override fun onChatMessage(liveChatBean: LiveChatBean) {
        // The first matching branch wins: type -13 is shown only for this chat room, and -4, -5
        // and -6 from another chat room are dropped; every other message goes to the else branch.
        when {
            liveChatBean.messageType == -13 -> {
                if (liveChatBean.chatroomId == getChatRoomId()) {
                    mBinding.sevenView.setupSeatGameData(liveChatBean)
                    mBinding.liveChatView.addMessage(liveChatBean)
                }
            }

            (liveChatBean.messageType == -4
                    || liveChatBean.messageType == -5
                    || liveChatBean.messageType == -6) &&
                    liveChatBean.chatroomId != getChatRoomId() -> {
                return
            }

            else -> {

                // A gift message refreshes room info, and the hot-recommend list when flagged,
                // before any effects run.
                if (liveChatBean.messageType == -5) {
                    getLiveViewModel().refreshRoomInfo(getRoomId())
                    if (liveChatBean.isHotRecommend == "1")
                        getLiveViewModel().refreshHotRecommend(getRoomId())
                    when {
                        // The when runs at most one prop effect: only the first check ignores
                        // case, then the cars type, then the bundle URL.
                        liveChatBean.giftEffects.contains(giftPackageTiedType, true) -> {
                            playPropEffect(
                                PropDataBean.fromChatBean(
                                    liveChatBean
                                )
                            )
                        }

                        liveChatBean.giftEffects.contains(giftCarsPagType) -> {
                            playPropEffect(
                                PropDataBean.fromChatBean(
                                    liveChatBean
                                )
                            )
                        }

                        liveChatBean.propBundleUrl.contains(giftPackageTiedType) -> {
                            playPropEffect(
                                PropDataBean.fromChatBean(
                                    liveChatBean
                                )
                            )
                        }
                    }
                    //播放礼物特效动画
                    if (liveChatBean.giftPlayType == "SPECIAL") {
                        showGiftEffect(liveChatBean) { }
                    }

                    // The same five play types as in onGiftMessageReceived enter the gift series.
                    if (liveChatBean.giftPlayType == "NORMAL"
                        || liveChatBean.giftPlayType == "DOUBLEHIT"
                        || liveChatBean.giftPlayType == "STROKE"
                        || liveChatBean.giftPlayType == "PROP"
                        || liveChatBean.giftPlayType == "SPECIAL"
                    ) {
                        val giftSeriesBean = LiveGiftSeriesBean(
                            giftId = liveChatBean.giftId,
                            giftNum = liveChatBean.giftNum,
                            giftName = liveChatBean.giftName,
                            giftPic = liveChatBean.giftPic,
                            giftType = liveChatBean.giftPlayType,
                            senderSex = liveChatBean.sex,
                            senderUid = liveChatBean.userId,
                            senderAvatarUrl = liveChatBean.avatarUrl,
                            senderNickName = liveChatBean.nickName,
                            toUserId = liveChatBean.toUserId,
                            toAvatarUrl = liveChatBean.toAvatarUrl,
                            toNickName = liveChatBean.toNickName,
                            blindGift = liveChatBean.blindGift,
                            mysteryMan = liveChatBean.mysteryMan,
                            toMysteryMan = liveChatBean.toMysteryMan
                        )
                        mBinding.giftSeriesView.addGiftSeries(giftSeriesBean)
                    }
                    mBinding.liveChatView.addMessage(liveChatBean)
                    // A STROKE gift asks for speak action 7 for the local user when he is the
                    // target, else for the target only when that user is seated.
                    if (liveChatBean.giftPlayType == "STROKE") {
                        if (liveChatBean.toUserId == UserInfoManager.loadUserId()) {
                            getLiveViewModel().requestSpeak(
                                7,
                                UserInfoManager.loadUserId(),
                                getRoomId()
                            )
                        } else if (RtcEngineHolder
                                .findSeatUser(
                                    liveChatBean.toUserId,
                                    getSeatUsers()
                                ) != null
                        ) {
                            getLiveViewModel().requestSpeak(
                                7,
                                liveChatBean.toUserId,
                                getRoomId()
                            )
                        }
                    }
                } else {
                    mBinding.liveChatView.addMessage(liveChatBean)
                }
                // Any -3 message reloads the room detail and plays its coming effect; any game
                // gift refreshes the room status.
                if (liveChatBean.messageType == -3) {
                    loadRoomDetail()
                    showComingEffects(liveChatBean)
                }
                if (liveChatBean.isGameGift == "1") {
                    refreshRoomStatus()
                }
            }
        }
    }

    /**
     * 初始化监听
     */
    @CallSuper
    override fun initListener() {
        mBinding.tvGuess.click {
            // Only room managers can guess, and the question user is told he cannot answer his own
            // question.
            if (!isRoomManager()) {
                return@click
            }
            if (liveTag == UserInfoManager.loadUserId()) {
                ToastUtils2.show(getString(R.string.text_question_user_cant_answer))
                return@click
            }
            SelectZodiacCardDialog.newInstance(getRoomId()).show(supportFragmentManager)
        }
        mBinding.ivGamingZodiac.click {
            // Only the owner gets the zodiac settings dialog, with stop, restart and continue
            // actions.
            if (getOwnerUid() == UserInfoManager.loadUserId()) {
                val dialog = AlertDialog.Builder(this)
                    .setContentView(R.layout.dialog_zodiac_setting_for_owner)
                    .setOnClickListener(
                        R.id.tvStop, SendOption3Listener(
                            this
                        )
                    )
                    .setOnClickListener(
                        R.id.ivGuessRestart, SendOption1Listener(
                            this
                        )
                    )
                    .setOnClickListener(
                        R.id.ivGuessContinue, SendOption2Listener(
                            this
                        )
                    )
                    .fullWidth()
                    .setCancelable(false)
                    .create()
                val retry: View = dialog.getView(R.id.ivGuessContinue)
                // While zodiacGameState is "2" the continue button is hidden.
                if (zodiacGameState == "2") {
                    retry.gone()
                } else {
                    retry.show()
                }
                dialog.show()
            }
        }
        mBinding.fireReceiverView.setOnGameUserSelectListener(object :
            GameGroupReceiverView.OnGameUserSelectListener {
            override fun onGameUserSelected(userInfo: ShortUserInfo) {
                showGiftPanel(userInfo)
            }
        })

        //开始游戏设置
        mBinding.ivGameEntrance.click {
            // A missing canOpenGame flag is passed as "".
            GameSettingStartDialog.newInstance(getRoomId(), getRoomInfo()?.canOpenGame ?: "").show(supportFragmentManager)
        }

        //连送页面可见监听
        mBinding.quickSendContainer.setOnGiftQuickSendTickListener(object :
            GiftQuickSendView.OnGiftQuickSendTickListener {
            override fun onGiftSent(sendFreeType: String, bean: GiftItemBean?, info: ShortUserInfo?) {
                // A quick send without a gift or a receiver is ignored.
                if (bean != null && info != null) {
                    sendGift(bean, info, sendFreeType)
                }
            }

            override fun onTickFinished() {
                mBinding.quickSendContainer.gone()
            }
        })

        mBinding.containerDayStar.click {
            // The day star page opens only when its URL is set, with the user token appended as a
            // query parameter.
            if (getDayStarUrl().isNotEmpty()) {
                WebViewActivity.start(this, "${getDayStarUrl()}?userToken=${UserInfoManager.loadUserToken()}", "")
            }
        }

        //七座queue位点击监听
        mBinding.sevenView.setOnLiveSevenSeatItemViewClickListener(this)
        mBinding.sevenView.setOnSevenGameViewClickListener(object : PlayerEventListener {
            override fun onMessage(userId: String) {
                // Only the owner or a room manager can open a seated user's card.
                if (getOwnerUid() == UserInfoManager.loadUserId() || isRoomManager()) {
                    getLiveViewModel().requestUserCard(2, userId, getRoomId())
                }
            }

            override fun onMuteChanged(autoAgree: Boolean) {
                // Auto-agree is switched only by the owner in live mode SEVENFRIEND; the
                // explanation dialog shows on the first switch only.
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    if (getLiveMode() == "SEVENFRIEND") {
                        getLiveViewModel().setAutoAgreeApply(getRoomId(), autoAgree)
                        if (chatEnabled) {
                            chatEnabled = false
                            AlertDialog.Builder(this@BaseLiveSevenActivity)
                                .setContentView(R.layout.dialog_live_room)
                                .setText(R.id.tvContent, getString(R.string.auto_agree_user_apply_text))
                                .setOnClickListener(R.id.tvConfirm, CancelDialogListener)
                                .show()
                        }
                    }
                }
            }

            override fun onStart() {
                LiveRoomOnlineMemberActivity.show(
                    this@BaseLiveSevenActivity,
                    getRoomId(),
                    getRoomName(),
                    getOwnerUid()
                )
            }

            override fun onStop() {
                AngelRankActivity.start(this@BaseLiveSevenActivity, getRoomId(), currentSeatId, "KEY_PAGE_TYPE_ANGLE")
            }

            override fun onRelease() {
                // Only the owner is asked to confirm leaving game mode.
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    DialogHelper.showConfirmDialog(
                        this@BaseLiveSevenActivity,
                        "确定退出游戏模式吗？",
                        onConfirm = object : DialogHelper.ConfirmDialogAction {
                            override fun confirm() {
                                ConfirmDialogAction(this@BaseLiveSevenActivity)()
                            }
                        }
                    )
                }
            }

            override fun onReset() {
                WebViewActivity.start(this@BaseLiveSevenActivity, H5UrlConfig.getAngelRuleUrl(), "天使规则")
            }

            override fun onFinish() {
                onHotRankClick()
            }
        })

        // 返回
        mBinding.liveRoomStateView.click {
            finish()
        }

        getLiveViewModel().getConnectionState().observe(this) {
            // true shows the loading indicator, false hides it.
            onLoadingChanged(it)
        }

        //消息显示
        getLiveViewModel().getToastMessage().observe(this) {
            showToastMessage(it)
        }

        mBinding.bottomContainer.ivCloseLive.click {
            showExitConfirmDialog()
        }

        // Both fields hold this room's presenter; presenters of one room are equal, so IMManager
        // keeps a single registration and each room event arrives once.
        chatController = RoomListener(this)
        // 注册房间会话监听器。
        IMManager.instance.registerOnRoomListener(chatController)
        giftController = RoomListener(this)
        IMManager.instance.registerOnRoomListener(giftController)

        mBinding.bottomContainer.tvChat.click {
            showPanelSwitch()
        }

        mBinding.bottomContainer.ivPrivateChat.click {
            try {
                LiveChatListFragment().show(supportFragmentManager, "ChatListFragment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //最大字符限制
        mBinding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(180))
        //发送聊天内容
        mBinding.tvSendMessage.click {
            // The input is trimmed first; empty content sends nothing.
            val content = StringSplitUtil.trim(EditTextUtils.getText(mBinding.etInput))
            if (content.isNotEmpty()) {
                //巡查模式下不可发消息
                if (isPatrolMode()) {
                    ToastUtils2.show("巡查模式,发消息功能不可用!")
                    return@click
                }
                val liveMessageBean = LiveMessageBean()
                liveMessageBean.beGuardedNickName = UserInfoManager.getBeGuardedNickName()
                liveMessageBean.loverNickName = UserInfoManager.getLoverNickName()

                // An @ message drops the first atTargetName.length characters for its text: with
                // atTargetName "@Amy " and content "@Amy hi" the text is "hi", while the full
                // content is still sent. The target and name are then cleared.
                if (content.contains("@") && atTargetName.isNotEmpty() && content.contains(atTargetName)) {
                    liveMessageBean.messageType = -6
                    liveMessageBean.text = content.subSequence(atTargetName.length, content.length).toString()
                    liveMessageBean.toUserId = pendingRoomId
                    liveMessageBean.eit = atTargetName
                    atTargetName = ""
                    pendingRoomId = ""
                    getLiveViewModel().sendAtMessage(getChatRoomId(), content, liveMessageBean)
                } else {
                    liveMessageBean.text = content
                    liveMessageBean.messageType = -4
                    getLiveViewModel().sendTextMessage(getChatRoomId(), content, liveMessageBean)
                }
            }
        }

        mBinding.bottomContainer.ivGift.click {
            onSendGiftClick()
        }

        mBinding.liveChatView.setOnLiveChatViewClickListener(object : LiveChatView.OnLiveChatViewClickListener {

            override fun onMessageClick(liveChatBean: LiveChatBean) {
                // Type -8 opens the red pack, -9 and -11 share the room, and -12 joins the group
                // unless the message marks the user as a member.
                if (liveChatBean.messageType == -8) {
                    //点击红包消息
                    openRedPack(
                        liveChatBean.redPackType,
                        liveChatBean.redPackId,
                        liveChatBean.redTotalAmount,
                        liveChatBean.redStatus
                    )
                } else if (liveChatBean.messageType == -9
                    || liveChatBean.messageType == -11
                ) {
                    shareLiveRoom()
                } else if (liveChatBean.messageType == -12) {
                    if (liveChatBean.isGroupMember == "1") {
                        ToastUtils2.show("已加群!")
                    } else {
                        getLiveViewModel().joinGroup(liveChatBean.groupId, getRoomId())
                    }
                }
            }

            override fun onSystemMessageClick(liveChatBean: LiveChatBean) {
                val url = liveChatBean.systemUrl
                Logger.debug(logTag, "title:" + liveChatBean.systemTitle + ",content=" + liveChatBean.systemContent + ",url=" + url)
                // System messages open their URL only when one is set.
                if (url.isNotEmpty()) {
                    WebViewActivity.start(this@BaseLiveSevenActivity, url, "")
                }
            }

            override fun onUserClick(liveChatBean: LiveChatBean) {
                // Clicks on messages without a user id are ignored; the owner, a user whose
                // manager flag is "1" or a room manager can open the card.
                if (liveChatBean.userId.isEmpty()) {
                    return
                }
                if (getOwnerUid() == UserInfoManager.loadUserId() || getManagerFlag() == "1" || isRoomManager()) {
                    getLiveViewModel().requestUserCard(2, liveChatBean.userId, getRoomId())
                }
            }

        })
        mBinding.bottomContainer.ivShare.click {
            shareLiveRoom()
        }
    }

    fun showExitConfirmDialog() {
        // The input panel is closed before the dialog opens.
        setInputPanelVisible(false)
        val builder = AlertDialog.Builder(this)
        builder.setContentView(R.layout.dialog_close_live_room_confirm)
        builder.setOnClickListener(R.id.tv_cancel) { _, dialog -> dialog.dismiss() }
        builder.setOnClickListener(R.id.tv_ok) { _, dialog ->
            RoomLogUtil.log(getRoomType(), "_exitSecondConfirmDialog ok")
            ViewUtils.gone(mBinding.redFloat.floatRootView)
            ViewUtils.gone(mBinding.quickSendContainer)
            leaveRoom()
            IMManager.getInstance().quitChatRoom(getChatRoomId())
            DeviceManager.getInstance().clear()
            RtcEngineHolder.leaveChannel()
            ViewUtils.gone(mBinding.fireReceiverView)
            ViewUtils.gone(mBinding.ivGameEntrance)
            ViewUtils.gone(mBinding.ivGamingZodiac)
            ViewUtils.gone(mBinding.tvGuess)
            ViewUtils.gone(mBinding.fullContainer)
            hideGameViews()

            // A seated user sends his own seat position before leaving.
            if(isOnSeat()) {
                val bean = RtcEngineHolder.findSeatUser(UserInfoManager.getUserId(), getSeatUsers())
                if(bean!=null) {
                    if (bean.position.isNotEmpty()) {
                        updateSeatPosition(bean.position)
                    }
                }
            }

            // The owner closes the room, stops streaming and preview, and stays on the page with
            // the ended text; anyone else stops the preview if seated and the page finishes.
            if (UserInfoManager.getUserId() == getOwnerUid()) {
                getLiveViewModel().requestCloseRoom(getRoomName())
                cache.clear()
                cancelRoomTimers()
                stopLiveStream()
                RtcEngineHolder.leaveChannel()

                stopLocalPreview()

                updateLiveState(4)
                ViewUtils.gone(mBinding.liveChatView)
                ViewUtils.gone(mBinding.fireReceiverView)
                ViewUtils.show(mBinding.liveRoomStateView)
                mBinding.liveRoomStateView.text = "相亲结束，点击退出"
                onLiveEnded()
                getPagHelper().onDestroy()
            } else {
                if (isOnSeat()) {
                    RtcEngineHolder.leaveChannel()
                    stopLocalPreview()
                }
                cancelRoomTimers()
                finishPage()
            }

            onExitRoomConfirmed()
            dialog.dismiss()
        }
        val dialog = builder.create()
        val tv_alert_title = dialog.getView(R.id.text_title) as TextView
        val tv_alert_content = dialog.getView(R.id.text_content) as TextView
        val tv_alert_ok = dialog.getView(R.id.tv_ok) as TextView
        // The title, text and button read "close live" for the owner and "leave room" for everyone
        // else.
        if(UserInfoManager.getUserId() == getOwnerUid()) {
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

    @CallSuper
    override fun initObserver() {
        // The base observers are set up first; every observer here is bound to this activity's
        // lifecycle.
        super.initObserver()

        MessageBus.get("key_bus_update_live_room_hot_rank_list", HotRecRankListEntity::class.java)
                .observe(this) { onHotRecRankUpdated(it) }
        getLiveViewModel().getHotRankList().observe(this) { onHotRecRankLoaded(it) }
        getLiveViewModel().getZodiacGamePacket().observe(this) { onZodiacGamePacket(this, it) }
        getLiveViewModel().getLivePosition().observe(this) { onLivePositionLoaded(it) }
        getLiveViewModel().getGoldPkData().observe(this) { goldPkDataChanged(it) }
        getLiveViewModel().getSeatMoreAction().observe(this) { onSeatMoreAction(it) }
        getLiveViewModel().getRedPackResult().observe(this) { onRedPackResult(it) }
        getLiveViewModel().getJoinGroupResult().observe(this) { onJoinGroupResult(it) }
        getLiveViewModel().getOpenRecharge().observe(this) { openRecharge(it) }
        getLiveViewModel().getSevenLiveIncome().observe(this) { showIncomeCalc(it) }
        getLiveViewModel().getCrownSearchResult().observe(this) { showCrownInfo(it) }
        getLiveViewModel().getDismissCrown().observe(this) { dismissCrownInfo(it) }
        getLiveViewModel().getTopThreeAdore().observe(this) { updateOnlineAndCrown(it) }
        getLiveViewModel().getSeatGiftRank().observe(this) { }
        MessageBus.get("key_send_chat_room_eit_message").observe(this) { restoreInputText(it as String) }
        getLiveViewModel().getLocalChatInput().observe(this) { handleLocalChatInput(this, it) }
        getLiveViewModel().getRoomMemberData().observe(this) { updateOnlineCount(this, it) }
        getLiveViewModel().getOperationSuccess().observe(this) { showOperationSuccess(it) }
        // The unread observer is kept in a field so onDestroy can remove it from IMManager.
        unReadMessageObserver =
                IUnReadMessageObserver { count -> updateUnreadBadge(this, count) }
        IMManager.getInstance().addUnReadObserver(
                IMManager.conversationTypes, unReadMessageObserver
        )
        getLiveViewModel().getShortUserInfoDispatcher().observe(this) { onShortUserInfoDispatch(this, it) }
        getLiveViewModel().getEitChatMessage().observe(this) { onEitChatReceived(this, it) }
        getLiveViewModel().getGameMessage().observe(this) { onGameMessageReceived(this, it) }
        getLiveViewModel().getGiftMessage().observe(this) { onGiftMessageReceived(this, it) }
        getLiveViewModel().getGiftSeries().observe(this) { onGiftSeriesReceived(this, it) }
        getLiveViewModel().getSendGiftPacket().observe(this) { onSendGiftPacket(this, it) }
        MessageBus.get("KEY_ROSE_BALANCE").observe(this) { onRoseBalanceChanged(this, it as RoseBalance) }

    }

    fun setGuessVisible(showIt: Boolean) {
        // The guess button shows only for a seated user and only when asked; every other case
        // hides it.
        if (isOnSeat() && showIt) {
            ViewUtils.show(mBinding.tvGuess)
        } else {
            ViewUtils.gone(
                    mBinding.tvGuess
            )
        }
    }

    override fun onRoomRefresh() {

    }

    override fun onRoomIdle() {

    }

    fun showPanelSwitch() {
        // The panel layout must be visible before the helper switches it to keyboard state.
        ViewUtils.show(mBinding.pannelLayout)
       gameManager?.toKeyboardState()
    }

    fun onSendGiftClick() {
        // The quick-send view is hidden first. With seated users the gift panel lists them all;
        // otherwise the anchor item becomes the only target, and a null anchor item throws.
        mBinding.quickSendContainer.hideView()

        if(getSeatUsers().isNotEmpty())
        {
            openGiftPanel()
        }else
        {
            val item = getAnchorItem()
            val bean = ShortUserInfo(
                    age = item!!.age,
                    avatarUrl = item!!.avatarUrl,
                    city = item!!.city,
                    nickName = item!!.nickName,
                    position = item!!.position,
                    userId = item!!.userId,
                    sex = item!!.sex,
                    isAnchor = true,
                    isOnline = true
            )
            showGiftPanel(bean)
        }

        // Each click also logs an analytics event with the time, the user's sex value, the room
        // type and the room name.
        val map = HashMap<String, Any?>()
        val dateNow = DateUtils.getFjStaticTime()

        var sex = UserInfoManager.getSex()
        map.put("fjTime", dateNow)
        map.put("sex",sex)
        map.put("source", getRoomType())
        map.put("roomName",getRoomName()) // 房间
        MobclickAgent.onEventObject(this, "event_sendGiftBtnClick", map)
    }

    /**
     * Empty hook called from setupLiveData with the local user's own anchor entry; subclasses may
     * override it.
     */
    open fun bindAnchorInfo(itemInfo: LiveAnchorItem) {
    }

    override fun onActionClick() {
        // Dispatches the default action.
        ActionDispatcher.getInstance().dispatch(ActionDispatcher.DEFAULT_ACTION)
    }

    @CallSuper
    override fun initHeaderAndOwner() {
        // A missing anchor item, an empty room type or any type other than SEVENANGEL, TRAIN or
        // SEVENFRIEND shows a toast and finishes before any view is set up.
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

        if(!(getRoomType() =="SEVENANGEL" || getRoomType() =="TRAIN" || getRoomType() =="SEVENFRIEND"))
        {
            ToastUtils2.show("房间类型错误!")
            finish()
            return
        }


        ViewUtils.show(mBinding.bottomContainer.ivCloseLive)


        // isOwner compares the anchor item's user id, while the game entrance below checks
        // getOwnerUid(); the entrance appears only in SEVENANGEL rooms.
        isOwner = item.userId == UserInfoManager.getUserId()
        if (getRoomType() =="SEVENANGEL" && getOwnerUid() == UserInfoManager.getUserId()) {

            ViewUtils.show(mBinding.ivGameEntrance)
        } else {
            ViewUtils.gone(mBinding.ivGameEntrance)
        }
        if (isOwner) {
            RoomLogUtil.log(getRoomType()+"_"+getRoomName(),"_initHeaderAndOwner")

            ViewUtils.gone(mBinding.llGuestApplyEnter)
            ViewUtils.show(mBinding.llOwnerApplyList)
        } else {
            ViewUtils.show(mBinding.llGuestApplyEnter)
            ViewUtils.gone(mBinding.llOwnerApplyList)
        }

        if(UserInfoManager.getSex() == "2")
             mBinding.tvApplyEnter.text = "免费相亲"
        else
            refreshFreeApplyDes(freeApplyTime)


        // Both views are assigned before the bubble is attached; attach dereferences
        // bubbleContainer with !!.
        bubbleContainer = mBinding.bottomContainer.flUnreadMessage
        stateText= mBinding.bottomContainer.tvUnreadCount


        MessageBubbleView.attach(bubbleContainer!!) { view -> onReadStatusClick(view) }

        mBinding.tvRoomTitle.text = getRoomName()

        // The tips margin is set 200 ms later on the main handler.
        CustomApplication.getMainHandler().postDelayed(Runnable {
            adjustTopMargin()
        },200)

       // Registers the quick-send view as a lifecycle observer; removeRoomObservers takes it off
       // in onDestroy.
       lifecycle.addObserver(mBinding.quickSendContainer)
       getPagHelper().setupViews(mBinding.pagContainer,this)


        // The lists are cleared before refilling so a repeated setup does not duplicate entries.
        guessGameItems.clear()
        guessGameBetItems.clear()
        guessGameHistory.clear()
        guessGameItems.addAll(GuessGameRepository.getItems())
        guessGameBetItems.addAll(GuessGameRepository.getBetItems())
        guessGameHistory.addAll(GuessGameRepository.getHistory())

    }

    override fun onLiveEnded() {
        // Uses the same background mapping as updateRoomBackground, then shows the ended text and
        // hides the game views.
        if (getRoomType() == "SEVENFRIEND") {
            getRootLayout()?.setBackgroundResource(R.drawable.shape_gradient_fe57aa_6d28d1)
        }
        else if (getRoomType() =="SEVENANGEL") {
            getRootLayout()?.setBackgroundResource(R.drawable.seven_angel_room_bg)
        }
        else {
            getRootLayout()?.setBackgroundResource(R.drawable.shape_gradient_a21dc3_4d2393)
        }
        ViewUtils.show(mBinding.liveRoomStateView)
        mBinding.liveRoomStateView.text = "相亲结束，点击退出"
        ViewUtils.gone(mBinding.fireReceiverView)
        ViewUtils.gone(mBinding.ivGameEntrance)
        ViewUtils.gone(mBinding.fullContainer)
    }

    override fun onSeatStateChanged(state: Int, reason: Int) {
        // Connection state callbacks can arrive off the main thread, so view updates are posted to
        // the UI thread.
        runOnUiThread {
            handleConnectionStateChanged(state,reason)
        }

    }

    /** PK status from the last gold-PK data ("1" while a PK runs); cleared when the owner goes offline. */
    private var pkStatus = ""

    fun getPkStatus(): String = pkStatus

    fun setPkStatus(status: String) {
        pkStatus = status
    }

    /** The game running in the room, as the gold-PK data names it (e.g. "DANMUGAME", [guessGameKey]). */
    fun getGameType(): String = goldPkData?.pkType ?: ""

    /** The local user's mute state as the last mute update left it; while muted, only an unmuting update is applied. */
    private var localMuted = false

    private fun isMuteLocked(): Boolean = localMuted

    private fun updateLocalMuteState(muted: Boolean) {
        localMuted = muted
    }

    /** The view whose background shows the room type. */
    private fun getRootLayout(): View? = mBinding.root

    /** The owner goes live: camera on, publishing, local preview running. */
    private fun startLocalPreview() {
        RtcEngineHolder.prepareLocalVideo()
        RtcEngineHolder.startPreview()
    }

    private fun stopLocalPreview() {
        RtcEngineHolder.stopLocalPreview()
    }

    /** Ends the user's own live: publishing stops, the user listens on and is off seat. */
    private fun stopLocalLive() {
        // Publishing stops before the seat flag is cleared.
        RtcEngineHolder.stopPublishStream()
        setOnSeat(false)
    }

    /** Gives the chat the room and its owner once the room is entered. */
    private fun initLiveState() {
        // The chat list gets the room id and owner id.
        mBinding.liveChatView.setRoomInfo(getRoomId(), getOwnerUid())
    }

    /** Opens the gift panel for the seated users (the first one chosen). */
    private fun openGiftPanel() {
        // The seat list is copied into a new ArrayList, so the dialog does not hold the seat list
        // itself.
        GiftDialogFragment.newWithAnchors(ArrayList(getSeatUsers())).show(supportFragmentManager, "GiftDialogFragment")
    }

    /** Shows the input panel in keyboard state, or closes it with any open panel. */
    fun setInputPanelVisible(visible: Boolean) {
        if (visible) {
            showPanelSwitch()
        } else {
            // Closing resets the panel helper before the panel layout is hidden.
            gameManager?.resetState()
            ViewUtils.gone(mBinding.pannelLayout)
        }
    }

    /** Hides the game panel and the PK video placeholder. */
    private fun hideGameViews() {
        ViewUtils.gone(mBinding.pannelLayout)
        ViewUtils.gone(mBinding.containerSync)
    }

    /** The owner reloads the seat positions when another user's video starts, while the room is known. */
    private fun shouldSyncSeats(): Boolean = getRoomId().isNotEmpty()

    private fun syncSeats() {
        // Reloads the seat positions, which come back through onLivePositionLoaded.
        getLiveViewModel().fetchLivePositions(getRoomId())
    }

    private fun removeRoomObservers() {
        // Pairs with the addObserver call in initHeaderAndOwner.
        lifecycle.removeObserver(mBinding.quickSendContainer)
    }

    private fun releaseRoomResources() {
        // Enter animations restart, the effect view stops and the chat view is released.
        clearEnterAnims()
        mBinding.animView.stop()
        mBinding.liveChatView.release()
    }

    /** The owner and the room managers may act on a seated user's mic. */
    fun canOperateMic(): Boolean = getOwnerUid() == UserInfoManager.loadUserId() || isRoomManager()

    /**
     * The user the last seat list names as ready to go live ("readyLivingUserId"): shown full size
     * in game mode instead of on a seat.
     */
    fun getPkPeerUid(): String = getLiveViewModel().getLivePosition().value?.readyLivingUserId ?: ""
}
