package com.pelviza.live.blinddate.page.live

import android.text.InputFilter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveAngelBinding
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.StartPkRequestBean
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.dialog.pk.AuctionPKUserListDataDialog
import com.pelviza.live.blinddate.page.dialog.pk.MultiPKUserListDataDialog
import com.pelviza.live.blinddate.page.dialog.pk.SinglePKUserListDataDialog
import com.pelviza.live.blinddate.page.dialog.pk.TeamPKSettingDialog
import com.pelviza.live.blinddate.page.imkit.LiveChatListFragment
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.blinddate.widget.view.LiveChatView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.reactivex.Observable
import io.rong.imkit.manager.IUnReadMessageObserver
import unnamed.IMManager
import unnamed.Logger
import unnamed.ToastUtils2
import unnamed.StringSplitUtil
import unnamed.RoomListener
import unnamed.UserInfoManager
import unnamed.SpringTwoRoomPkListener
import unnamed.SeatClickListener
import unnamed.OnGoldAngelRankClickListener
import unnamed.MessageBus
import unnamed.LiveRoomApi
import unnamed.applyScheduler
import unnamed.onSingleClick
import unnamed.gone
import unnamed.EditTextUtils

/**
 * Subclasses supply liveRoomApi. Overrides of w1 and x1 must call super, because the click
 * handlers and observers set up here are registered nowhere else.
 */
abstract class BaseLiveAngelActivity : BaseLiveActivity(), SeatClickListener, OnGoldAngelRankClickListener {

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance of every subclass. It
         * starts as "1".
         */
        private var sharedValue = "1"

        var DEFAULT_PK_FLAG: String
            get() = sharedValue
            set(value) {
                sharedValue = value
            }
    }

    @CallSuper
    override fun w1() {
        // All three float PK actions do something only when W2() equals the logged-in user's id.
        // For anyone else the taps are ignored.
        binding.floatPkView.twoRoomPkView.setOnSpringTwoRoomPKFloatListener(object :
            SpringTwoRoomPkListener {
            override fun onStopClick() {
                if (W2() == UserInfoManager.loadUserId()) {
                    // Stop and punish make the same call and differ only in the second argument: 0
                    // here, 1 in onPunishClick.
                    P2().L(K2(), 0, "TWOROOMPK")
                }
            }

            /**
             * 开始游戏
             */
            override fun onStartClick() {
                if (W2() == UserInfoManager.loadUserId()) {
                    // The view is switched to its started state before the start request is sent,
                    // whatever the request's outcome.
                    binding.floatPkView.twoRoomPkView.onStartPk()
                    val bean = StartPkRequestBean(
                        roomNo = K2(),
                        pkType = "TWOROOMPK"
                    )
                    P2().I2(bean)
                }
            }

            override fun onPunishClick() {
                if (W2() == UserInfoManager.loadUserId()) {
                    P2().L(K2(), 1, "TWOROOMPK")
                }
            }
        })
        binding.containerPkTime.onSingleClick {
            // Any exception while building or showing a dialog is only printed, so a failed tap
            // does nothing.
            try {
                // A list dialog is shown only when R5 is non-empty and differs from X5. Otherwise
                // the tap falls through to the PK settings dialog.
                if (R5(this) != "" && R5(this) != X5(this@BaseLiveAngelActivity)
                ) {
                    // A null or unrecognised pendingStopUid shows nothing.
                    if (pendingStopUid == "GROUP" || pendingStopUid == "SINGLE") {
                        if (pendingStopUid == "SINGLE") {
                            d6(
                                this,
                                SinglePKUserListDataDialog.newInstance(
                                    W2(),
                                    K2(),
                                    V5(this)
                                )
                            )
                            // The dialog is stored through d6 and read back through T5. It is
                            // shown only if T5 returns it.
                            val singlePKUserListDataDialog = T5(this)
                            singlePKUserListDataDialog?.show(supportFragmentManager)
                        } else if (pendingStopUid == "GROUP") {
                            val pkMembers = V5(this)
                            val redMember = pkMembers.filter { it.pkUserGroup == "REDGROUP" }
                            val blueMember = pkMembers.filter { it.pkUserGroup == "BLUEGROUP" }
                            // Both lists are cleared first, so repeated taps do not pile up
                            // members. For example, 3 REDGROUP and 2 BLUEGROUP members leave W5
                            // with 3 and U5 with 2. Members of any other group land in neither
                            // list.
                            W5(this).clear()
                            U5(this).clear()
                            if (redMember.isNotEmpty()) W5(this).addAll(redMember)
                            if (blueMember.isNotEmpty()) U5(this).addAll(blueMember)
                            c6(
                                this, MultiPKUserListDataDialog.newInstance(
                                    W2(),
                                    K2(),
                                    W5(this),
                                    U5(this)
                                )
                            )
                            val multiPKUserListDataDialog = Q5(this)
                            multiPKUserListDataDialog?.show(supportFragmentManager)
                        }
                    } else if (pendingStopUid == "AUCTION") {
                        b6(
                            this, AuctionPKUserListDataDialog.newInstance(
                                W2(),
                                K2(),
                                M5(this),
                                S5(this)
                            )
                        )
                        val auctionPKUserListDataDialog = L5(this)
                        auctionPKUserListDataDialog?.show(supportFragmentManager)
                    }
                } else {
                    // Only the user matching W2() can open the settings dialog. Other users' taps
                    // do nothing.
                    if (W2() == UserInfoManager.loadUserId()) TeamPKSettingDialog.newInstance(
                        K2(),
                        M2()
                    ).show(supportFragmentManager)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.quickSendContainer.setOnGiftQuickSendTickListener(object :
            GiftQuickSendView.OnGiftQuickSendTickListener {
            override fun onGiftSent(
                sendFreeType: String,
                bean: GiftItemBean?,
                info: ShortUserInfo?
            ) {
                // A tick with no gift or no recipient sends nothing.
                if (bean == null || info == null) return
                M4(bean, info, sendFreeType)
            }

            override fun onTickFinished() {
                binding.quickSendContainer.gone()
            }
        })
        binding.containerDayStar.onSingleClick {
            // With an empty O2() nothing opens. Otherwise the user token is appended as a
            // userToken query parameter.
            if (O2().isNotEmpty()) {
                WebViewActivity.start(
                    this,
                    "${O2()}?userToken=${UserInfoManager.loadUserToken()}",
                    ""
                )
            }
        }
        binding.sevenView.setOnLiveSevenSeatItemViewClickListener(this)
        binding.sevenView.setOnGoldAngelRankClickListener(this)
        binding.liveRoomStateView.onSingleClick { finish() }
        P2().e().observe(this, Observer {
            s6(this, it)
        })
        P2().f().observe(this, Observer {
            showToastMessage(it)
        })
        binding.bottomContainer.ivCloseLive.onSingleClick {
            f6(this)
        }
        // Register the room listener.
        presenter = RoomListener(this)
        IMManager.getInstance().registerOnRoomListener(presenter)
        binding.bottomContainer.tvChat.onSingleClick {
            g6(this)
        }
        binding.bottomContainer.ivPrivateChat.onSingleClick {
            try {
                LiveChatListFragment().show(supportFragmentManager, "ChatListFragment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.etInput.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(180) // 设置最大长度为180字符
        )
        binding.tvSendMessage.onSingleClick {
            // Text that is empty after trimming is not sent.
            val content = StringSplitUtil.trim(EditTextUtils.getText(binding.etInput))
            if (content.isNotEmpty()) {
                // While E2() is true, messages are refused with a toast. This check runs only for
                // non-empty text.
                if (E2()) {
                    ToastUtils2.show(getString(R.string.text_msg_unable_patrol_mode))
                    return@onSingleClick
                }

                val message = LiveMessageBean().apply {
                    beGuardedNickName = UserInfoManager.getBeGuardedNickName()
                    loverNickName = UserInfoManager.getLoverNickName()
                }

                // Sent as an @-message (type -6) only when l6() is non-empty and appears in the
                // text. The shown text drops the first l6().length characters. For example, l6() =
                // "@abc " and content "@abc hi" give "hi".
                if (content.contains("@") && l6().isNotEmpty() && content.contains(l6())) {
                    message.messageType = -6
                    message.text = content.subSequence(l6().length, content.length).toString()
                    message.eit = l6()
                    message.toUserId = n6()
                    // Cleared only after eit and toUserId have been copied into the message, so
                    // the next message is not also sent as an @-message.
                    J7("")
                    K7("")
                    // The full untrimmed-of-mention content is passed alongside the bean.
                    P2().l2(x2(), content, message)
                } else {
                    message.text = content
                    message.messageType = -4

                    P2().u2(x2(), content, message)
                }
            }
        }
        binding.bottomContainer.ivGift.onSingleClick {
            h6(this)
        }

        binding.liveChatView.setOnLiveChatViewClickListener(object :
            LiveChatView.OnLiveChatViewClickListener {
            override fun onMessageClick(liveChatBean: LiveChatBean) {
                // Only -8, -9, -11 and -12 react to a tap. Other message types are ignored.
                if (liveChatBean.messageType == -8) {
                    B5(
                        liveChatBean.redPackType,
                        liveChatBean.redPackId,
                        liveChatBean.redTotalAmount,
                        liveChatBean.redStatus,
                    )
                } else if (liveChatBean.messageType == -9 || liveChatBean.messageType == -11) {
                    Z5(this@BaseLiveAngelActivity)
                } else if (liveChatBean.messageType == -12) {
                    // "1" means the user already belongs to the group, so no join request is made.
                    if (liveChatBean.isGroupMember == "1") {
                        ToastUtils2.show("已加群!")
                    } else {
                        P2().K1(liveChatBean.groupId, K2())
                    }
                }
            }

            override fun onSystemMessageClick(liveChatBean: LiveChatBean) {
                val url = liveChatBean.systemUrl
                Logger.debug(
                    Y5(this@BaseLiveAngelActivity),
                    "title:${liveChatBean.systemTitle},content=${liveChatBean.systemContent},url=$url"
                )
                // A system message without a URL is only logged.
                if (url.isNotEmpty()) {
                    WebViewActivity.start(this@BaseLiveAngelActivity, url, "")
                }
            }

            override fun onUserClick(liveChatBean: LiveChatBean) {
                if (liveChatBean.userId.isNotEmpty()) {
                    // The user action is requested only when W2() matches the current user, w2()
                    // is "1", or e3() is true.
                    if (W2() == UserInfoManager.loadUserId() || w2() == "1" || e3()
                    ) {
                        P2().R1(2, liveChatBean.userId, K2())
                    }
                }
            }

        })
        binding.bottomContainer.ivShare.onSingleClick {
            Z5(this)
        }

    }

    /**
     * The room is identified by K2() under the key "roomName". Nothing is fetched until the caller
     * subscribes.
     */
    fun fetchGoldPkData(): Observable<GoldPKData> {
        return liveRoomApi.getGoldPkData(
            mapOf(
                "roomName" to K2(),
            )
        )
            .compose(applyScheduler())
    }

    override fun x(type: Int, value: Int) {
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread, so h7 always runs on the main thread.
        runOnUiThread {
            h7(type, value, this)
        }
    }

    @CallSuper
    override fun x1() {
        // Base observers are registered before this class's own.
        super.x1()
        MessageBus.get("key_bus_update_live_room_hot_rank_list", HotRecRankListEntity::class.java)
            .observe(
                this
            ) { v6(this, it) }
        P2().p0().observe(this, Observer { w6(this, it) })
        P2().p1().observe(this, Observer { handleBooleanResult(it) })
        P2().Z().observe(this, Observer { Q6(this, it) })
        P2().u0().observe(this, Observer {
            W6(this, it)
        })
        MessageBus.get("key_bus_end_pk_count_down_time").observe(this) {
            // The payload is cast to String, so a non-String post on this key throws.
            Y6(this, it as String)
        }
        P2().X().observe(this, Observer { Z6(this, it) })
        P2().Y().observe(this, Observer { a7(this, it) })
        P2().s1().observe(this, Observer {
            x6(this, it)
        })
        P2().j0().observe(this, Observer {
            y6(this, it)
        })
        P2().Y0().observe(this, Observer {
            z6(this, it)
        })
        P2().x0().observe(this, Observer {
            A6(this, it)
        })
        P2().t0().observe(this, Observer {
            B6(this, it)
        })
        P2().c().observe(this, Observer {
            C6(this, it)
        })
        P2().j1().observe(this, Observer {
            D6(this, it)
        })
        P2().d0().observe(this, Observer {
            E6(this, it)
        })
        P2().c0().observe(this, Observer {
            F6(this, it)
        })
        P2().k1().observe(this, Observer {
            H6(this, it)
        })
        P2().X0().observe(this, {
            handleGiftRank(it)
        })
        MessageBus.get("key_send_chat_room_eit_message").observe(this) {
            // Same cast rule: this key must carry a String.
            J6(this, it as String)
        }
        P2().q1().observe(this, Observer {
            K6(this, it)
        })
        P2().v0().observe(this, Observer { L6(this, it) })
        P2().V().observe(this, Observer { M6(it) })

        // Assigned before registration, because the lateinit field is read by whoever later uses
        // it.
        unreadMessageObserver = IUnReadMessageObserver { N6(this, it) }

        IMManager.getInstance()
            .addUnReadObserver(IMManager.conversationTypes, unreadMessageObserver)

        P2().A0().observe(this, Observer { O6(this, it) })

        P2().e0().observe(this, Observer { R6(this, it) })
        P2().z0().observe(this, Observer { S6(this, it) })
        P2().a1().observe(this, Observer {
            T6(this, it)
        })
        P2().Z0().observe(this, Observer {
            U6(this, it)
        })
        MessageBus.get("KEY_ROSE_BALANCE").observe(this) {
            // Posts on this key must be RoseBalance, or the cast throws.
            V6(this, it as RoseBalance)
        }

    }

    fun loadRoomStatus() {
        // The second argument is always false from here.
        P2().k0(K2(), false)
    }

    override fun y() = D4()


    abstract val liveRoomApi: LiveRoomApi
    lateinit var binding: ActivityBaseLiveAngelBinding

    lateinit var presenter: RoomListener

    var isApplyEnabled: Boolean = false

    lateinit var unreadMessageObserver: IUnReadMessageObserver


    lateinit var bubbleContainer: FrameLayout

    /**
     * "SINGLE", "GROUP" and "AUCTION" pick which PK list dialog the PK-time tap shows.
     */
    var pendingStopUid: String? = null

    var pkMembers: ArrayList<PKMemberItem>? = null
    var blueGroupMembers: ArrayList<PKMemberItem>? = null

    var alertDialog: AlertDialog? = null

    /**
     * Starts as "0".
     */
    var currentState = "0"

    lateinit var stateTextView: TextView

}
