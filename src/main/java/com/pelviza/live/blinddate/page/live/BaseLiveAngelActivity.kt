package com.pelviza.live.blinddate.page.live

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveAngelBinding
import com.pelviza.live.blinddate.entity.CrownSearchResultPacket
import com.pelviza.live.blinddate.entity.GuessGameData
import com.pelviza.live.blinddate.entity.live.CrownItem
import com.pelviza.live.blinddate.entity.live.LiveRedPackResult
import com.pelviza.live.blinddate.entity.live.LiveRoomMemberData
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.entity.live.SevenLiveIncomeBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfoDispatcher
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.page.dialog.pk.AuctionPKUserListDataDialog
import com.pelviza.live.blinddate.page.dialog.pk.MultiPKUserListDataDialog
import com.pelviza.live.blinddate.page.dialog.pk.SinglePKUserListDataDialog
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.banner.BannerView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.reactivex.disposables.Disposable
import io.rong.imkit.manager.IUnReadMessageObserver
import unnamed.AnimParams
import unnamed.CrownDetailAdapter
import unnamed.DialogHelper
import unnamed.EditTextUtils
import unnamed.FlagUtils
import com.effective.android.panel.PanelSwitchHelper
import unnamed.GiftEffectManager
import unnamed.Logger
import unnamed.LiveRoomApi
import unnamed.RoomListener
import unnamed.ServiceLocator
import unnamed.SeatClickListener
import unnamed.StringFormatUtil
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.ActivityNavigator
import unnamed.ViewUtils
import unnamed.LiveEventListener
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

abstract class BaseLiveAngelActivity : BaseLiveActivity(), SeatClickListener, LiveEventListener {
    companion object {

        var DEFAULT_PK_FLAG = "1"

        @JvmStatic
        private fun onRedPackResult(activity: BaseLiveAngelActivity, result: LiveRedPackResult) {
            // The red pack float shows only when the pack has a non-empty id and a status of "0"
            // or "1". Any other status, or an empty id, hides it.
            if (result.redPackId.isNotEmpty() && (result.status == "0" || result.status == "1")) {
                ViewUtils.show(activity.mBinding.redFloat.floatRootView)
                activity.mBinding.redFloat.floatRootView.bindRedPack(result, activity.getRoomId())
            } else {
                ViewUtils.gone(activity.mBinding.redFloat.floatRootView)
            }
        }

        @JvmStatic
        private fun onGroupEnterResult(activity: BaseLiveAngelActivity, success: Boolean) {
            if (success) {
                ToastUtils2.show(activity.getString(R.string.enter_group_success))
                activity.setGroupStatus("1")
                activity.mBinding.chatListView.scrollToBottom()
            }
        }

        @JvmStatic
        private fun openRechargeActivity(activity: BaseLiveAngelActivity, success: Boolean) {
            ActivityNavigator.start(activity, LiveRechargeActivity::class.java)
        }

        @JvmStatic
        private fun showSevenIncomeCalc(b: BaseLiveAngelActivity, bean: SevenLiveIncomeBean) {
            // Only the anchor sees the seven-day income summary. Every other viewer finishes
            // straight away.
            if (b.getAnchorId() == UserInfoManager.loadUserId()) {
                try {
                    // A ViewStub can inflate only once, because the stub leaves the hierarchy
                    // after its first inflate. A repeated call fails, and the catch below then
                    // finishes the activity.
                    b.findViewById<ViewStub>(R.id.viewStubCalcSeven).inflate()
                    ViewUtils.gone(b.mBinding.containerHost)
                    b.findViewById<HeadView>(R.id.headViewCalc).setHeadUrl(b.getHeadUrl())
                    b.findViewById<TextView>(R.id.tvNameCalc).text = b.getNickName()
                    b.findViewById<TextView>(R.id.tvCalcTime).text = "${bean.times}分钟"
                    b.findViewById<TextView>(R.id.tvWatcher).text = bean.watcherNumber
                    b.findViewById<TextView>(R.id.tvIncome).text = bean.income

                    // The share URL is read once here, so the click handler uses this value. An
                    // empty URL shows a toast and closes the screen instead of sharing.
                    val shareUrl = bean.shareImageUrl
                    val shareCalc = b.findViewById<TextView>(R.id.tvShareCalc)
                    val calcContainer = b.findViewById<View>(R.id.calcContainer)
                    calcContainer.setBackgroundResource(R.drawable.shape_solid_alpha10_white_round_6)
                    shareCalc.setBackgroundResource(R.drawable.shape_solid_alpha24_white_round_28)
                    ViewUtils.click(shareCalc) {
                        if (shareUrl.isNotEmpty()) {
                            b.shareRoom(shareUrl)
                        } else {
                            ToastUtils2.show(b.getString(R.string.text_share_target_error))
                            b.finish()
                        }
                    }

                    val ivExit = b.findViewById<View>(R.id.ivExit)
                    ViewUtils.click(ivExit) {
                        b.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    b.finish()
                }
            } else {
                b.finish()
            }
        }

        @JvmStatic
        private fun showCrownDetail(activity: BaseLiveAngelActivity, packet: CrownSearchResultPacket) {
            val crownList = packet.crownList
            // A null or empty crown list only shows a toast. No dialog opens and no effect plays.
            if (crownList == null || crownList.isEmpty()) {
                ToastUtils2.show(activity.getString(R.string.text_query_none_crown_data))
                return
            }

            if (packet.type == 0) {
                // Type 0: show the crown detail dialog
                val helper = AlertDialog.Builder(activity)
                helper.setContentView(R.layout.dialog_crown_detail)
                // The dialog cannot be cancelled with back or an outside tap. Only close and
                // cancel dismiss it. Confirm leaves it open until onCrownDialogDismissResult
                // reports success.
                helper.setCancelable(false)

                val title = StringFormatUtil.format(activity.getString(R.string.text_live_angel_title_crown_info), crownList.size)
                helper.setText(R.id.tvAngleTotal, title)

                helper.setOnClickListener(R.id.ivClose) { _, dialog -> dialog.dismiss() }
                helper.setOnClickListener(R.id.tvCancel) { _, dialog -> dialog.dismiss() }

                helper.setOnClickListener(R.id.ivConfirm) { _, _ ->
                    activity.getRoomPresenter().confirmCrown(activity.getRoomId())
                }

                activity.alertDialog = helper.create()
                // The banner view exists only after create(), so it is looked up here and not on
                // the builder.
                val banner = activity.alertDialog!!.getView(R.id.bannerView) as BannerView
                banner.setAdapter(CrownDetailAdapter(activity, crownList, "CROWN_TYPE_ANGEL"))
                banner.setEnableRoll(false)
                activity.alertDialog!!.show()
            } else {
                // Other types: replay the crown effect of every item
                activity.getRoomPresenter().requestPkUsers(activity.getRoomId())
                for (i in crownList.indices) {
                    val item = crownList[i]
                    // Items with an empty guardEffectType are skipped. Every other item loads and
                    // plays its own effect.
                    if (item.guardEffectType.isNotEmpty()) {
                        val localPath = GiftEffectManager.getInstance().getLocalPath(item.guardEffectType)
                        GiftEffectManager.getInstance().loadEffect(localPath, object : GiftEffectManager.Callback {
                            override fun onEffectLoaded(giftLocalEffect: String, data: Any?) {
                                // If the callback data is not a CrownItem, the loop's own item is
                                // used instead.
                                val crown = (data as? CrownItem) ?: item
                                val map = LinkedHashMap<String, String>()
                                // A mystery-man flag takes precedence over the avatar. When
                                // neither applies, the key stays out of the map. The query string
                                // asks the image service for a circular PNG of the avatar.
                                if (FlagUtils.isMysteryMan(item.guardMysteryMan)) {
                                    map["YUAN01"] = FlagUtils.getMysteryAvatar(item.guardMysteryMan).toString()
                                } else if (item.guardAvatarUrl.isNotEmpty()) {
                                    map["YUAN01"] = crown.guardAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                                }

                                if (FlagUtils.isMysteryMan(item.angelMysteryMan)) {
                                    map["YUAN02"] = FlagUtils.getMysteryAvatar(item.angelMysteryMan).toString()
                                } else if (item.angelAvatarUrl.isNotEmpty()) {
                                    map["YUAN02"] = crown.angelAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                                }

                                val anim = AnimParams(2, giftLocalEffect, images = map)
                                // The end listener is set before play so the finish of this
                                // animation is always observed.
                                activity.mBinding.animView.setAnimEndListener(AnimClearCallback2(activity))
                                activity.mBinding.animView.play(anim)
                            }
                        }, item)
                    }
                }
            }
        }

        @JvmStatic
        private fun trackTimerDisposable(activity: BaseLiveAngelActivity, disposable: Disposable)  {
            // The subscription is kept for direct access and also added to the composite, so it is
            // disposed with the activity's other subscriptions.
            activity.countDownDisposable = disposable
            activity.getCompositeDisposable().add(disposable)
        }

        @JvmStatic
        private fun onCrownDialogDismissResult(activity: BaseLiveAngelActivity, success: Boolean) {
            if (success) {
                activity.alertDialog?.dismiss()
            }
        }

        @JvmStatic
        private fun onPkCountdownTick(activity: BaseLiveAngelActivity, time: Long) {
            // The remaining seconds are stored before display. Example: 125 gives m=2, s=5 and the
            // text "02:05  ", with the two trailing spaces kept.
            activity.pkCountdownSeconds = time
            val m = time / 60
            val s = time - 60 * m
            val formatted = String.format("%02d:%02d  ", m, s)
            activity.mBinding.tvPkTime.text = formatted

            // The countdown effect starts only on the tick that equals exactly 10.
            if (time == 10L) {
                // Ten seconds left: play the countdown animation
                GiftEffectManager.getInstance().loadEffect(
                    "https://image-cdn.example/appImage/dadaojishidonghua.pag",
                    object : GiftEffectManager.Callback {
                        override fun onEffectLoaded(giftLocalEffect: String, data: Any?) {
                            activity.getPagHelper().playRemotePag(
                                activity.mBinding.pagRankContainer, activity, giftLocalEffect, 1
                            )
                        }
                    }
                )
            } else if (time < 1) {
                // Any value below 1, zero or negative, ends the PK. Only the anchor reports the
                // stopped state to the server. Every client resets its own views and dialogs.
                activity.blindDateUserId = ""
                if (activity.getAnchorId() == UserInfoManager.loadUserId()) {
                    activity.getRoomPresenter().updatePkState(activity.getRoomId(), false)
                }
                ViewUtils.gone(activity.mBinding.tvPkTime)
                activity.mBinding.tvPkTime.text = ""
                ViewUtils.gone(activity.mBinding.containerPKing)
                ViewUtils.show(activity.mBinding.containerStartPk)
                activity.singlePKUserListDialog?.dismiss()
                activity.multiPKUserListDialog?.dismiss()
                Logger.debug(activity.getLogTag(), "倒计时结束")
            }
        }

        @JvmStatic
        private fun onPkCountdownError(activity: BaseLiveAngelActivity, e: Throwable) {
            Logger.error(activity.getLogTag(), e)
        }

        @JvmStatic
        private fun onTopThreeAdoreLoaded(activity: BaseLiveAngelActivity, bean: TopThreeAdoreBean) {
            activity.mBinding.angelInfoView.setTopThree(bean.hasCrown, bean.list)
            activity.currentState = bean.hasCrown
            activity.mBinding.angelInfoView.setAngelRankInfo(bean)
        }

        @JvmStatic
        private fun onInputPrefill(activity: BaseLiveAngelActivity, text: String) {
            activity.hidePanelSwitch()
            EditTextUtils.setText(activity.mBinding.etInput, text)
            activity.inputText = text
        }

        @JvmStatic
        private fun onChatSend(activity: BaseLiveAngelActivity, senderUid: String) {
            EditTextUtils.clear(activity.mBinding.etInput)
            activity.mBinding.etInput.clearFocus()
            KeyboardUtils.hideSoftInput(activity)

            // Input is cleared and the keyboard closed even for muted users. They just get no
            // local chat line.
            if (activity.isMuted()) {
                return
            }
            // User info must already be loaded here, because !! throws if it is null.
            UserInfoManager.getUserInfo()!!
            // -3 marks the local user's own message and -4 anyone else's. Only -3 refreshes the
            // room, plays the entry effect, requests PK users and reports action 6.
            val messageType = if (senderUid == activity.getSelfUid()) -3 else -4
            val localBean = LiveChatBean.assembleLocalInsertNormalChatMessage(messageType, senderUid, activity.getSenderInfo())
            // A null bean adds nothing and triggers none of the follow-up calls.
            if (localBean != null) {
                activity.mBinding.chatListView.addMessage(localBean)
                if (localBean.messageType == -3) {
                    activity.refreshRoomInfo()
                    activity.playComingEffect(localBean)
                    activity.getRoomPresenter().requestPkUsers(activity.getRoomId())
                    activity.getRoomPresenter().reportUserAction(6, UserInfoManager.loadUserId(), activity.getRoomId())
                }
            }
        }

        @JvmStatic
        private fun onRoomMemberUpdate(activity: BaseLiveAngelActivity, data: LiveRoomMemberData) {
            var formattedCount = ""
            try {
                if (data.total.isNotEmpty()) {
                    val count = Integer.parseInt(data.total)
                    // Thresholds are strictly greater and use integer division. So 10000 gives
                    // "10k人", 25000 gives "2w人", and 999 gives "999人".
                    formattedCount = when {
                        count > 10000 -> "${count / 10000}w人"
                        count > 1000 -> "${count / 1000}k人"
                        else -> "${count}人"
                    }
                }
            } catch (e: Exception) {
                // A non-numeric total is shown as-is with the suffix. An empty total leaves the
                // text empty.
                formattedCount = "${data.total}人"
            }

            if (activity.getAnchorId() == UserInfoManager.loadUserId()) {
                // Empty or non-numeric request counts count as 0, so the sum is always shown.
                // Example: "2" and "" give 2.
                val req1 = if (data.maleRequestNum.isNotEmpty()) {
                    try {
                        Integer.parseInt(data.maleRequestNum)
                    } catch (e: Exception) {
                        0
                    }
                } else {
                    0
                }

                val req2 = if (data.femaleRequestNum.isNotEmpty()) {
                    try {
                        Integer.parseInt(data.femaleRequestNum)
                    } catch (e: Exception) {
                        0
                    }
                } else {
                    0
                }

                // Example: 2 male and 3 female requests with a total of "1500" give "5申请/1k人在线".
                activity.mBinding.tvApplyOnline.text = StringFormatUtil.format("%s申请/%s在线", req1 + req2, formattedCount)
            }

            // Runs for every viewer, not just the anchor. formattedCount may be empty here.
            activity.mBinding.angelInfoView.setSevenList(data.sevenList, formattedCount)
        }

        @JvmStatic
        private fun onOperationSuccess(success: Boolean) {
            if (success) {
                ToastUtils2.show("操作成功!")
            }
        }

        @JvmStatic
        private fun onUnreadCountChanged(activity: BaseLiveAngelActivity, count: Int) {
            // 0 hides the bubble and 1 to 99 show the exact count. Anything else, including
            // negative values, shows "99+".
            when {
                count == 0 -> {
                    activity.bubbleContainer?.let { ViewUtils.gone(it) }
                    activity.stateTextView?.text = "0"
                }
                count in 1..99 -> {
                    activity.bubbleContainer?.let { ViewUtils.show(it) }
                    activity.stateTextView?.text = count.toString()
                }
                else -> {
                    activity.bubbleContainer?.let { ViewUtils.show(it) }
                    activity.stateTextView?.text = "99+"
                }
            }
        }

        @JvmStatic
        private fun onShortUserInfoDispatched(activity: BaseLiveAngelActivity, dispatcher: ShortUserInfoDispatcher) {
            // runOnUiThread keeps the binding on the main thread, whichever thread delivered the
            // dispatcher.
            activity.runOnUiThread {
                bindProvider(dispatcher, activity)
            }
        }

    }

    lateinit var mBinding: ActivityBaseLiveAngelBinding


    private var countDownDisposable: Disposable? = null
    private var singlePKUserListDialog: SinglePKUserListDataDialog? = null
    private var multiPKUserListDialog: MultiPKUserListDataDialog? = null
    private var auctionPKUserListDialog: AuctionPKUserListDataDialog? = null
    private var pkCountdownSeconds: Long = 0



    private var isApplyEnabled = false
    private var auctionStartingPrice: Int = 0
    private var disposable: Disposable? = null
    private var backPressInterceptor: PanelSwitchHelper? = null
    private lateinit var presenter: RoomListener

    private var stateTextView: TextView? = null


    private var bubbleContainer: FrameLayout? = null
    var unreadMessageObserver: IUnReadMessageObserver? = null

    var alertDialog: AlertDialog? = null

    var dialogHelper: DialogHelper? = null
    var delayDisposable: Disposable? = null
    var currentState = "0"
    private var inputText: String = ""
    var lastPkId: String = ""
    val extraParams: HashMap<String, String> = HashMap()

    /**
     * 356400000 ms equals 99 hours (99 × 3,600,000).
     */
    private val pkDurationMillis: Long = 356400000L
    private var pkTargetId: String = ""
    private var pkMembers: ArrayList<PKMemberItem> = ArrayList()
    private var blueGroupMembers: ArrayList<PKMemberItem> = ArrayList()
    private var auctionSenderMembers: ArrayList<PKMemberItem> = ArrayList()
    private var auctionMembers: ArrayList<PKMemberItem> = ArrayList()
    private var blindDateUserId: String = ""
    private val pkTypeSingle = "1"
    private val pkTypeMulti = "2"
    private val liveRoomApi: LiveRoomApi = ServiceLocator.getInstance().create(LiveRoomApi::class.java)
    private val guessGames1: ArrayList<GuessGameData> = ArrayList()
    private val guessGameList: ArrayList<GuessGameData> = ArrayList()
    private val guessGames3: ArrayList<GuessGameData> = ArrayList()

}
