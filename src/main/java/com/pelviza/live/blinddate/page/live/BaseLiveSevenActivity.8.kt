package com.pelviza.live.blinddate.page.live

import android.text.InputFilter
import android.view.View
import androidx.annotation.CallSuper
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.dialog.game.SelectZodiacCardDialog
import com.pelviza.live.blinddate.page.dialog.pk.GameSettingStartDialog
import com.pelviza.live.blinddate.page.imkit.LiveChatListFragment
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import com.pelviza.live.blinddate.page.live.list.AngelRankActivity
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.widget.GameGroupReceiverView
import com.pelviza.live.blinddate.widget.view.LiveChatView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.reactivex.disposables.Disposable
import io.rong.imkit.manager.IUnReadMessageObserver
import unnamed.DialogHelper
import unnamed.EditTextUtils
import com.effective.android.panel.PanelSwitchHelper
import unnamed.H5UrlConfig
import unnamed.IMManager
import unnamed.LiveSevenCallback
import unnamed.Logger
import unnamed.PlayerEventListener
import unnamed.RoomEventListener
import unnamed.RoomListener
import unnamed.SeatClickListener
import unnamed.StringSplitUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.show

// Part of the BaseLiveSevenActivity class: the companion properties and the
// listener wiring that runs when the live screen sets up its views and room callbacks.
//
// Members declared in other parts and used here:
//   val currentSeatUid: String
//   val TAG: String
//   var chatEnabled: Boolean
//   fun clearLiveState()
//   fun refreshLiveSeats()
//   fun refreshSeatUserInfo()
//   fun refreshRoomBanner()
//   fun onConnectionChanged(state: Boolean?)
//   fun showToast(message: String)
//   val binding: ActivityBaseLiveSevenBinding
//   val logTag: String
//   val pendingRoomId: String
//   var roomTag: String
//   var roomType: String
abstract class BaseLiveSevenActivity : BaseLiveActivity(),
    SeatClickListener, LiveSevenCallback {

    /**
     * Companion state is shared by every instance of this activity and can be written only inside
     * this class, so values can persist from one room screen to the next.
     */
    companion object {
        var flag = false
            private set

        var firstText = ""
            private set

        var liveTag = ""
            private set
    }

    var goldPkData: GoldPKData? = null
    var chatController: RoomListener? = null
    var giftController: RoomEventListener? = null
    var unReadMessageObserver: IUnReadMessageObserver? = null
    var dialogHelper: DialogHelper? = null
    var disposable: Disposable? = null
    var gameLayoutVisible: Boolean = false
    var gameManager: PanelSwitchHelper? = null
    var atTargetName = ""
    val cache = HashMap<String, String>()

    /**
     * 初始化监听
     */
    @CallSuper
    override fun initListener() {
        // Subclasses that override initListener must call super (enforced by @CallSuper), or none
        // of these views and room callbacks get wired.
        binding.tvGuess.click {
            if (!isRoomManager()) {
                return@click
            }
            // The user whose id equals liveTag cannot answer their own question. liveTag is shared
            // through the companion, so it holds whatever value was last set for any instance.
            if (liveTag == UserInfoManager.loadUserId()) {
                ToastUtils2.show(getString(R.string.text_question_user_cant_answer))
                return@click
            }
            SelectZodiacCardDialog.newInstance(getRoomId()).show(supportFragmentManager)
        }
        binding.ivGamingZodiac.click {
            if (getOwnerId() == UserInfoManager.loadUserId()) {
                // Only the owner gets this dialog; taps from anyone else do nothing. It cannot be
                // cancelled, so it closes only through its own button handlers.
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
                // When firstText is exactly "2", the continue button is hidden. Any other value,
                // including the initial "", shows it.
                if (firstText == "2") {
                    retry.gone()
                } else {
                    retry.show()
                }
                dialog.show()
            }
        }
        binding.gameGroupReceiverView.setOnGameUserSelectListener(object :
            GameGroupReceiverView.OnGameUserSelectListener {
            override fun onUserSelect(userInfo: ShortUserInfo) {
                onGameUserSelected(userInfo)
            }
        })

        //开始游戏设置
        binding.ivGameEntrance.click {
            GameSettingStartDialog.newInstance(getRoomId(), getGameType()).show(supportFragmentManager)
        }

        //连送页面可见监听
        binding.quickSendContainer.setOnGiftQuickSendTickListener(object :
            GiftQuickSendView.OnGiftQuickSendTickListener {
            override fun onGiftSent(sendFreeType: String, bean: GiftItemBean?, info: ShortUserInfo?) {
                // A tick that arrives without a gift or a target is ignored instead of sending a
                // partial gift.
                if (bean != null && info != null) {
                    sendGift(bean, info, sendFreeType)
                }
            }

            override fun onTickFinished() {
                binding.quickSendContainer.gone()
            }
        })

        binding.containerDayStar.click {
            // An empty day-star URL makes the tap do nothing.
            if (getDayStarUrl().isNotEmpty()) {
                WebViewActivity.start(this, "${getDayStarUrl()}?userToken=${UserInfoManager.loadUserToken()}", "")
            }
        }

        //七座queue位点击监听
        binding.liveSevenSeatView.setOnLiveSevenSeatItemViewClickListener(this)
        binding.liveSevenSeatView.setOnSevenGameViewClickListener(object : PlayerEventListener {
            override fun onUserClick(userId: String) {
                // Only the owner or a room manager can open another user's card from a seat.
                if (getOwnerId() == UserInfoManager.loadUserId() || isRoomManager()) {
                    getLiveViewModel().requestUserCard(2, userId, getRoomId())
                }
            }

            override fun onAutoAgreeChanged(autoAgree: Boolean) {
                if (getOwnerId() == UserInfoManager.loadUserId()) {
                    // Auto-agree is applied only in SEVENFRIEND mode, and only when the owner
                    // makes the change.
                    if (getLiveMode() == "SEVENFRIEND") {
                        setAutoAgreeApply(autoAgree)
                        // chatEnabled works as a one-shot switch. The notice appears on the first
                        // change after it becomes true, and later changes only update the
                        // auto-agree setting.
                        if (chatEnabled) {
                            chatEnabled = false
                            AlertDialog.Builder(this@BaseLiveSevenActivity)
                                .setContentView(R.layout.dialog_live_room)
                                .setText(R.id.tvContent, getString(R.string.auto_agree_user_apply_text))
                                .setOnClickListener(R.id.tvConfirm, CancelDialogListener.INSTANCE)
                                .show()
                        }
                    }
                }
            }

            override fun onOnlineMemberClick() {
                LiveRoomOnlineMemberActivity.show(
                    this@BaseLiveSevenActivity,
                    getRoomId(),
                    getRoomName(),
                    getOwnerId()
                )
            }

            override fun onAngelRankClick() {
                AngelRankActivity.start(this@BaseLiveSevenActivity, getRoomId(), currentSeatUid, "KEY_PAGE_TYPE_ANGLE")
            }

            override fun onExitGameClick() {
                if (getOwnerId() == UserInfoManager.loadUserId()) {
                    DialogHelper.showConfirmDialog(
                        this@BaseLiveSevenActivity,
                        "确定退出游戏模式吗？",
                        onConfirm = object : DialogHelper.ConfirmDialogAction {
                            override fun confirm() {
                                this@BaseLiveSevenActivity.finish()
                            }
                        }
                    )
                }
            }

            override fun onAngelRuleClick() {
                WebViewActivity.start(this@BaseLiveSevenActivity, H5UrlConfig.getAngelRuleUrl(), "天使规则")
            }

            override fun onGameMenuClick() {
                showSevenGameDialog()
            }
        })

        // 返回
        binding.liveRoomStateView.click {
            finish()
        }

        // observe(this) ties these updates to this activity's lifecycle, so they stop once it is
        // destroyed.
        getLiveViewModel().getConnectionState().observe(this) {
            onConnectionChanged(it)
        }

        //消息显示
        getLiveViewModel().getToastMessage().observe(this) {
            showToast(it)
        }

        binding.bottomContainer.ivCloseLive.click {
            refreshLiveSeats()
        }

        // Both handlers are kept in fields and registered separately with IMManager, so each
        // receives room callbacks.
        chatController = RoomListener(this)
        // 注册房间会话监听器。
        IMManager.instance.registerOnRoomListener(chatController)
        giftController = RoomEventListener(this)
        IMManager.instance.registerOnRoomListener(giftController)

        binding.bottomContainer.tvChat.click {
            refreshSeatUserInfo()
        }

        binding.bottomContainer.ivPrivateChat.click {
            // Showing a DialogFragment can throw (for example, after the activity state is saved).
            // The exception is logged so the tap does not crash the screen.
            try {
                LiveChatListFragment().show(supportFragmentManager, "ChatListFragment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //最大字符限制
        binding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(180))
        //发送聊天内容
        binding.tvSendMessage.click {
            val content = StringSplitUtil.trim(EditTextUtils.getText(binding.etInput))
            // If the cleaned text is empty, nothing is sent and no message is shown. The
            // patrol-mode check runs only for non-empty input.
            if (content.isNotEmpty()) {
                //巡查模式下不可发消息
                if (isPatrolMode()) {
                    ToastUtils2.show("巡查模式,发消息功能不可用!")
                    return@click
                }
                val liveMessageBean = LiveMessageBean()
                liveMessageBean.beGuardedNickName = UserInfoManager.getBeGuardedNickName()
                liveMessageBean.loverNickName = UserInfoManager.getLoverNickName()

                // Treated as an @-message only when the text has an "@" and contains the non-empty
                // logTag. Otherwise it goes out as plain text with type -4.
                if (content.contains("@") && logTag.isNotEmpty() && content.contains(logTag)) {
                    liveMessageBean.messageType = -6
                    // Drops the first logTag.length characters and keeps the rest. For example,
                    // logTag "@Ann " (5 chars) and content "@Ann hi" give text "hi". The full
                    // content is still passed to sendAtMessage.
                    liveMessageBean.text = content.subSequence(logTag.length, content.length).toString()
                    liveMessageBean.toUserId = pendingRoomId
                    liveMessageBean.eit = logTag
                    // roomTag and roomType are cleared before the send is requested, on the @
                    // branch only.
                    roomTag = ""
                    roomType = ""
                    getLiveViewModel().sendAtMessage(getChatRoomId(), content, liveMessageBean)
                } else {
                    liveMessageBean.text = content
                    liveMessageBean.messageType = -4
                    getLiveViewModel().sendTextMessage(getChatRoomId(), content, liveMessageBean)
                }
            }
        }

        binding.bottomContainer.ivGift.click {
            refreshRoomBanner()
        }

        binding.liveChatView.setOnLiveChatViewClickListener(object : LiveChatView.OnLiveChatViewClickListener {

            override fun onMessageClick(liveChatBean: LiveChatBean) {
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
                    clearLiveState()
                } else if (liveChatBean.messageType == -12) {
                    // isGroupMember "1" means the group is already joined, so only a toast is
                    // shown and no join request is sent.
                    if (liveChatBean.isGroupMember == "1") {
                        ToastUtils2.show("已加群!")
                    } else {
                        getLiveViewModel().joinGroup(liveChatBean.groupId, getRoomId())
                    }
                }
            }

            override fun onSystemMessageClick(liveChatBean: LiveChatBean) {
                val url = liveChatBean.systemUrl
                Logger.debug(TAG, "title:" + liveChatBean.systemTitle + ",content=" + liveChatBean.systemContent + ",url=" + url)
                if (url.isNotEmpty()) {
                    WebViewActivity.start(this@BaseLiveSevenActivity, url, "")
                }
            }

            override fun onUserClick(liveChatBean: LiveChatBean) {
                // Messages with no sender id cannot open a card.
                if (liveChatBean.userId.isEmpty()) {
                    return
                }
                // Chat user cards also open for users whose manager flag is "1", in addition to
                // the owner and isRoomManager().
                if (getOwnerId() == UserInfoManager.loadUserId() || getManagerFlag() == "1" || isRoomManager()) {
                    getLiveViewModel().requestUserCard(2, liveChatBean.userId, getRoomId())
                }
            }

        })
        binding.bottomContainer.ivShare.click {
            clearLiveState()
        }
    }
}
