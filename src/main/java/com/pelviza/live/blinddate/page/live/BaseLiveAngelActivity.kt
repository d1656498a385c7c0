/*
 * Runs the gold angel live room screen: it accepts only the room types "GLODSEVENANGEL" and
 * "GLODNINEANGEL" and drives the seat view, chat list, gift and entrance effects, PK panels and
 * the close flow. RTC callbacks arrive off the main thread and are posted with runOnUiThread to
 * companion extension functions, while view-model LiveData and MessageBus events reach small
 * companion helpers that take the activity and write into mBinding. refreshPkState is the hub of
 * PK handling: it stores pkType, pkStatus and the member lists that the PK timer tap later reads,
 * and it starts at most one countdown, guarded by pkCountdownSeconds being 0 and tracked in
 * countDownDisposable. createContentView must run first because almost everything reads mBinding;
 * initHeaderAndOwner, initListener and initObserver then wire the views, and many handlers end by
 * calling loadRoomStatus so the server can resend the PK state.
 */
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
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.LivePositionBean
import com.pelviza.live.blinddate.entity.RoseBalance
import com.pelviza.live.blinddate.entity.SendGiftPacket
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.assembleUserInfoFromLiveItemAnchor
import com.pelviza.live.blinddate.page.dialog.pk.AuctionEventDialog
import com.pelviza.live.blinddate.page.live.bean.LiveMessageBean
import com.pelviza.live.blinddate.widget.view.HeadViewLayer
import unnamed.ConversationLauncher
import unnamed.LiveRoomListener
import unnamed.PreferenceStore
import unnamed.PropDataBean
import unnamed.RoomLogUtil
import unnamed.RtcEngineHolder
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.entity.SeatMoreActionWrapper
import com.pelviza.live.blinddate.entity.gift.GiftItemBean
import com.pelviza.live.blinddate.page.dialog.spring.SpringTwoRoomPkResultDialog
import com.pelviza.live.blinddate.page.dialog.spring.SpringTwoRoomPkStartDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActionDispatcher
import unnamed.DateUtils
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.LiveRoomEventListener
import unnamed.gone
import android.annotation.SuppressLint
import com.pelviza.live.blinddate.entity.TwoRoomPkChangeEvent
import com.pelviza.live.blinddate.entity.im.LuckRoseBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.page.dialog.pk.MultiPkResultDialog
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import unnamed.H5UrlConfig
import unnamed.RxTimer
import unnamed.WindScreenMessage
import com.effective.android.panel.view.PanelSwitchLayout
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView
import com.pelviza.live.blinddate.widget.view.RedFloatingView
import unnamed.IMManager
import unnamed.DefaultAvatarResolver
import unnamed.RtcEventListener
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelviza.live.blinddate.page.live.relation.GuardListActivity
import com.pelviza.live.blinddate.page.live.relation.LoverInfoActivity
import com.pelviza.live.blinddate.page.other.ReportActivity
import com.pelviza.live.blinddate.widget.view.AnimView
import com.pelviza.live.blinddate.widget.view.CityView
import com.pelviza.live.blinddate.widget.view.GoodUserIdView
import com.pelviza.live.blinddate.widget.view.LevelView
import com.pelviza.live.blinddate.widget.view.SexAgeView
import unnamed.GlideRequests
import unnamed.FileUtils
import com.pelviza.live.blinddate.entity.live.ShortUserInfoAssembleHelper
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import com.pelviza.live.blinddate.page.live.list.AngelRankActivity
import com.pelviza.live.blinddate.page.live.seven.LiveGiftRankActivity
import unnamed.LiveRoomActionListener
import unnamed.RoomTimerHolder
import unnamed.show
import com.pelviza.live.blinddate.entity.gift.EffectConfigItem
import com.pelviza.live.blinddate.entity.im.EventLivingChanged
import com.pelviza.live.blinddate.entity.im.PKStatusBean
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView
import com.pelviza.live.blinddate.widget.view.anim.PagHelper
import unnamed.EnterAnimBean
import unnamed.PagConfig
import unnamed.RoomEventListener
import unnamed.onSingleClick
import android.text.InputFilter
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import com.pelviza.live.blinddate.entity.StartPkRequestBean
import com.pelviza.live.blinddate.page.dialog.pk.TeamPKSettingDialog
import com.pelviza.live.blinddate.page.imkit.LiveChatListFragment
import com.pelviza.live.blinddate.widget.view.LiveChatView
import io.reactivex.Observable
import unnamed.StringSplitUtil
import unnamed.SpringTwoRoomPkListener
import unnamed.OnGoldAngelRankClickListener
import unnamed.MessageBus
import unnamed.applyScheduler
import com.pelviza.live.blinddate.CustomApplication
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.widget.bubbledrag.MessageBubbleView
import unnamed.GuessGameRepository
import unnamed.BeautyManager
import unnamed.ActivityStackManager

/**
 * Abstract base that implements the seat, RTC, IM room, PK and rank listener interfaces itself, so
 * the seat view, the RTC engine holder and the IM manager call straight back into this instance.
 * Several overrides near the end have empty bodies, and bindAnchorInfo is open and empty, so a
 * subclass can fill them in.
 */
abstract class BaseLiveAngelActivity : BaseLiveActivity(), SeatClickListener, LiveEventListener, LiveRoomListener, LiveRoomEventListener, RtcEventListener, LiveRoomActionListener, RoomEventListener, OnGoldAngelRankClickListener {
    companion object {

        /**
         * Lives in the companion object, so one value is shared by every instance. onDestroy puts
         * it back to "1" whatever a room changed it to.
         */
        var DEFAULT_PK_FLAG = "1"

        /** Opens the room of [userId] (the other side of a two-room PK) from the gold room on screen. */
        @JvmStatic
        fun openPkRoom(userId: String) {
            (ActivityStackManager.getInstance().getTopActivity() as? BaseLiveAngelActivity)?.openRoomOf(userId)
        }

        /**
         * Shows the red-pack float only when the result carries a non-empty redPackId and status
         * "0" or "1". Any other status, or an empty id, hides the float. The float is bound
         * together with the current room id so that taps on it act on this room.
         */
        @JvmStatic
        private fun onRedPackResult(activity: BaseLiveAngelActivity, result: LiveRedPackResult) {
            if (result.redPackId.isNotEmpty() && (result.status == "0" || result.status == "1")) {
                ViewUtils.show(activity.mBinding.redFloat.floatRootView)
                activity.mBinding.redFloat.floatRootView.bindRedPack(result, activity.getRoomId())
            } else {
                ViewUtils.gone(activity.mBinding.redFloat.floatRootView)
            }
        }

        /**
         * Acts only on success. A false result shows no toast and leaves the group status and chat
         * view as they were. On success the status is set to "1" before the chat view is told, so
         * later reads of the group status already see membership.
         */
        @JvmStatic
        private fun onGroupEnterResult(activity: BaseLiveAngelActivity, success: Boolean) {
            if (success) {
                ToastUtils2.show(activity.getString(R.string.enter_group_success))
                activity.setGroupStatus("1")
                activity.mBinding.liveChatView.onJoinGroupSuccess()
            }
        }

        /**
         * The success flag is ignored: any value emitted by getOpenRecharge opens the recharge
         * screen.
         */
        @JvmStatic
        private fun openRechargeActivity(activity: BaseLiveAngelActivity, success: Boolean) {
            ActivityNavigator.start(activity, LiveRechargeActivity::class.java)
        }

        /**
         * Only the room owner gets the income summary; anyone else has the page finished at once.
         * The summary lives in a ViewStub that is inflated here. Once a stub is inflated it leaves
         * the layout, so a second emission finds no stub, the !! throws, and the catch also
         * finishes the page.
         */
        @JvmStatic
        private fun showSevenIncomeCalc(b: BaseLiveAngelActivity, bean: SevenLiveIncomeBean) {
            if (b.getOwnerUid() == UserInfoManager.loadUserId()) {
                try {
                    b.findViewById<ViewStub>(R.id.viewStubCalcSeven)!!.inflate()
                    // The host container is hidden so that the inflated summary is the only
                    // content left on screen.
                    ViewUtils.gone(b.mBinding.containerHost)
                    b.findViewById<HeadView>(R.id.headViewCalc)!!.setHeadUrl(b.getOwnerAvatar())
                    b.findViewById<TextView>(R.id.tvNameCalc)!!.text = b.getOwnerNickName()
                    // bean.times is printed followed by a fixed text suffix; watcherNumber and
                    // income are shown exactly as the server sent them.
                    b.findViewById<TextView>(R.id.tvCalcTime)!!.text = "${bean.times}分钟"
                    b.findViewById<TextView>(R.id.tvWatcher)!!.text = bean.watcherNumber
                    b.findViewById<TextView>(R.id.tvIncome)!!.text = bean.income

                    // The share URL is read once, when the summary is built. An empty URL turns
                    // the share button into a toast followed by finishing the page.
                    val shareUrl = bean.shareImageUrl
                    val shareCalc = b.findViewById<TextView>(R.id.tvShareCalc)!!
                    val calcContainer = b.findViewById<View>(R.id.calcContainer)!!
                    calcContainer.setBackgroundResource(R.drawable.shape_solid_alpha10_white_round_6)
                    shareCalc.setBackgroundResource(R.drawable.shape_solid_alpha24_white_round_28)
                    ViewUtils.click(shareCalc) {
                        if (shareUrl.isNotEmpty()) {
                            b.shareImage(shareUrl)
                        } else {
                            ToastUtils2.show(b.getString(R.string.text_share_target_error))
                            b.finish()
                        }
                    }

                    // The exit button on the summary only finishes the page; nothing is reported
                    // to the server here.
                    val ivExit = b.findViewById<View>(R.id.ivExit)!!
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

        /**
         * Shows crown data in one of two ways. A null or empty crownList gives only a toast. Type
         * 0 opens a non-cancelable dialog that lists the crowns in a banner. Any other type asks
         * for PK users and replays the guard effect of each crown that has a non-empty
         * guardEffectType.
         */
        @JvmStatic
        private fun showCrownDetail(activity: BaseLiveAngelActivity, packet: CrownSearchResultPacket) {
            val crownList = packet.crownList
            if (crownList == null || crownList.isEmpty()) {
                ToastUtils2.show(activity.getString(R.string.text_query_none_crown_data))
                return
            }

            if (packet.type == 0) {
                // Type 0: show the crown detail dialog
                val helper = AlertDialog.Builder(activity)
                helper.setContentView(R.layout.dialog_crown_detail)
                helper.setCancelable(false)

                // The title carries the number of crowns. For example, a list of 3 items puts 3
                // into the format string.
                val title = StringFormatUtil.format(activity.getString(R.string.text_live_angel_title_crown_info), crownList.size)
                helper.setText(R.id.tvAngleTotal, title)

                helper.setOnClickListener(R.id.ivClose) { _, dialog -> dialog.dismiss() }
                helper.setOnClickListener(R.id.tvCancel) { _, dialog -> dialog.dismiss() }

                helper.setOnClickListener(R.id.ivConfirm) { _, _ ->
                    activity.getLiveViewModel().confirmCrown(activity.getRoomId())
                }

                // Kept in alertDialog because a later LiveData result, not the click itself,
                // dismisses it.
                activity.alertDialog = helper.create()
                val banner = activity.alertDialog!!.getView(R.id.bannerView) as BannerView
                // Banner rolling is turned off after the adapter is set, so the user pages through
                // the crowns by hand.
                banner.setAdapter(CrownDetailAdapter(activity, crownList, "CROWN_TYPE_ANGEL"))
                banner.setEnableRoll(false)
                activity.alertDialog!!.show()
            } else {
                // Other types: replay the crown effect of every item
                activity.getLiveViewModel().requestPkUsers(activity.getRoomId())
                for (i in crownList.indices) {
                    val item = crownList[i]
                    if (item.guardEffectType.isNotEmpty()) {
                        // The effect type is first turned into a local path, and that path is what
                        // loadEffect fetches. The item is passed as extra data so the callback can
                        // get it back.
                        val localPath = GiftEffectManager.getInstance().getLocalPath(item.guardEffectType)
                        GiftEffectManager.getInstance().loadEffect(localPath, object : GiftEffectManager.Callback {
                            override fun onEffectLoaded(giftLocalEffect: String, data: Any?) {
                                // The callback's data should be the item passed to loadEffect.
                                // When it is not a CrownItem, the loop's own item is used instead.
                                val crown = (data as? CrownItem) ?: item
                                val map = LinkedHashMap<String, String>()
                                // A mystery guard gets the mystery avatar resource id, written as
                                // text, under YUAN01. Otherwise a non-empty avatar URL gets a
                                // query suffix that asks the image host for a circular PNG. If
                                // neither applies the key is left out, and the effect gets no
                                // image for that slot.
                                if (FlagUtils.isMysteryMan(item.guardMysteryMan)) {
                                    map["YUAN01"] = FlagUtils.getMysteryAvatar(item.guardMysteryMan).toString()
                                } else if (item.guardAvatarUrl.isNotEmpty()) {
                                    map["YUAN01"] = crown.guardAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                                }

                                // Same choice as above for the angel side, stored under YUAN02.
                                if (FlagUtils.isMysteryMan(item.angelMysteryMan)) {
                                    map["YUAN02"] = FlagUtils.getMysteryAvatar(item.angelMysteryMan).toString()
                                } else if (item.angelAvatarUrl.isNotEmpty()) {
                                    map["YUAN02"] = crown.angelAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                                }

                                val anim = AnimParams(2, giftLocalEffect, images = map)
                                // The end listener is attached before play, so the end of this run
                                // is reported. With several crowns, each loaded effect replaces
                                // the listener and starts its own play on the same animView.
                                activity.mBinding.animView.setAnimEndListener(AnimClearCallback2(activity))
                                activity.mBinding.animView.play(anim)
                            }
                        }, item)
                    }
                }
            }
        }

        /**
         * The countdown subscription is stored in two places. countDownDisposable lets PK-end
         * handlers stop just this timer, and compositeDisposable lets the activity's shared
         * cleanup stop it as well.
         */
        @JvmStatic
        private fun trackTimerDisposable(activity: BaseLiveAngelActivity, disposable: Disposable)  {
            activity.countDownDisposable = disposable
            activity.compositeDisposable.add(disposable)
        }

        /**
         * A false result leaves the crown dialog open. A true result dismisses it if one was
         * created.
         */
        @JvmStatic
        private fun onCrownDialogDismissResult(activity: BaseLiveAngelActivity, success: Boolean) {
            if (success) {
                activity.alertDialog?.dismiss()
            }
        }

        /**
         * Handles one tick of the PK countdown. time is the remaining count and is stored in
         * pkCountdownSeconds, where refreshPkState reads it to avoid starting a second timer.
         * Example: time 125 gives m = 2 and s = 125 − 120 = 5, shown as "02:05" followed by two
         * spaces.
         */
        @JvmStatic
        private fun onPkCountdownTick(activity: BaseLiveAngelActivity, time: Long) {
            activity.pkCountdownSeconds = time
            val m = time / 60
            val s = time - 60 * m
            val formatted = String.format("%02d:%02d  ", m, s)
            activity.mBinding.tvPkTime.text = formatted

            // At exactly 10 the remote countdown PAG is loaded once and played in pagRankContainer
            // with argument 1. Ticks above 10 or between 1 and 9 only update the text.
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
                activity.blindDateUserId = ""
                // Only the owner's client reports the end with updatePkState(false); viewers'
                // clients send nothing.
                if (activity.getOwnerUid() == UserInfoManager.loadUserId()) {
                    activity.getLiveViewModel().updatePkState(activity.getRoomId(), false)
                }
                ViewUtils.gone(activity.mBinding.tvPkTime)
                activity.mBinding.tvPkTime.text = ""
                // The PK-running container is swapped for the start container, and open
                // member-list dialogs are closed so they do not show stale data.
                ViewUtils.gone(activity.mBinding.containerPKing)
                ViewUtils.show(activity.mBinding.containerStartPk)
                activity.singlePKUserListDialog?.dismiss()
                activity.multiPKUserListDialog?.dismiss()
                Logger.debug(activity.logTag, "倒计时结束")
            }
        }

        /**
         * Errors are only logged. pkCountdownSeconds keeps its last value, and while that value is
         * not 0 refreshPkState will not start a new countdown.
         */
        @JvmStatic
        private fun onPkCountdownError(activity: BaseLiveAngelActivity, e: Throwable) {
            Logger.error(activity.logTag, e)
        }

        /**
         * The seat view gets the crown flag and the list, and currentState keeps the same hasCrown
         * value for later use.
         */
        @JvmStatic
        private fun onTopThreeAdoreLoaded(activity: BaseLiveAngelActivity, bean: TopThreeAdoreBean) {
            activity.mBinding.sevenView.updateAngelIcons(bean.hasCrown, bean.list)
            activity.currentState = bean.hasCrown
            activity.mBinding.sevenView.setAngelRankInfo(bean)
        }

        /**
         * Triggered by the "key_send_chat_room_eit_message" bus event. hidePanelSwitch makes the
         * input panel visible first, then the text is written into etInput and kept in inputText.
         */
        @JvmStatic
        private fun onInputPrefill(activity: BaseLiveAngelActivity, text: String) {
            activity.hidePanelSwitch()
            EditTextUtils.setText(activity.mBinding.etInput, text)
            activity.inputText = text
        }

        @JvmStatic
        private fun onChatSend(activity: BaseLiveAngelActivity, input: String) {
            EditTextUtils.clear(activity.mBinding.etInput)
            activity.mBinding.etInput.clearFocus()
            KeyboardUtils.hideSoftInput(activity)

            // Input is cleared and the keyboard closed even when the room is closed. It just gets
            // no local chat line.
            if (activity.isRoomClosed()) {
                return
            }
            // The !! throws when no user info is loaded, and in that case no chat line is added.
            UserInfoManager.getUserInfo()!!
            // -3 marks a line that is the room's welcome text and -4 any other line. Only -3
            // refreshes the room, plays the entry effect, requests PK users and reports action 6.
            val messageType = if (input == activity.getRoomInfo()?.roomWelcome) -3 else -4
            // The assembler may return null; then nothing is added and none of the welcome-line
            // follow-ups run.
            val localBean = LiveChatBean.assembleLocalInsertNormalChatMessage(messageType, input, activity.getChatRoomId())
            if (localBean != null) {
                activity.mBinding.liveChatView.addMessage(localBean)
                if (localBean.messageType == -3) {
                    activity.refreshRoomInfo()
                    activity.showEnterRoomEffects(localBean)
                    activity.getLiveViewModel().requestPkUsers(activity.getRoomId())
                    activity.getLiveViewModel().reportUserAction(6, UserInfoManager.loadUserId(), activity.getRoomId())
                }
            }
        }

        /**
         * Formats the online total and, for the owner, the number of pending seat requests.
         * Examples: total "23456" is above 10000 and gives 23456 / 10000 = 2 with a "w" suffix;
         * "10000" is not above 10000 but is above 1000, so it gives 10 with "k"; "1000" stays as
         * 1000. A non-numeric total is shown raw with the suffix, and an empty total gives an
         * empty string.
         */
        @JvmStatic
        private fun onRoomMemberUpdate(activity: BaseLiveAngelActivity, data: LiveRoomMemberData) {
            var formattedCount = ""
            try {
                if (data.total.isNotEmpty()) {
                    val count = Integer.parseInt(data.total)
                    formattedCount = when {
                        count > 10000 -> "${count / 10000}w人"
                        count > 1000 -> "${count / 1000}k人"
                        else -> "${count}人"
                    }
                }
            } catch (e: Exception) {
                formattedCount = "${data.total}人"
            }

            // Only the owner sees the request line. Each count that is empty or fails to parse
            // counts as 0. For example, male "3" and female "x" give 3.
            if (activity.getOwnerUid() == UserInfoManager.loadUserId()) {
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

                // The summed Int and the already formatted count both go into %s placeholders.
                activity.mBinding.tvOwnerApplyListDes.text = StringFormatUtil.format("%s申请/%s在线", req1 + req2, formattedCount)
            }

            // All users, owner or not, pass the formatted count and sevenList to the seat view.
            activity.mBinding.sevenView.updateGiftRank(data.sevenList, formattedCount)
        }

        /**
         * Observed from both getOperationResult and getOperationSuccess. A false value shows
         * nothing.
         */
        @JvmStatic
        private fun onOperationSuccess(success: Boolean) {
            if (success) {
                ToastUtils2.show("操作成功!")
            }
        }

        /**
         * Drives the unread bubble. 0 hides the bubble and sets the text to "0". Counts from 1 to
         * 99 show the number. Any other value, including negatives, shows "99+". Both views are
         * nullable and stay untouched until initHeaderAndOwner assigns them.
         */
        @JvmStatic
        private fun onUnreadCountChanged(activity: BaseLiveAngelActivity, count: Int) {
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
            // LiveData observers already run on the main thread. runOnUiThread then runs the block
            // at once, so it adds no delay.
            activity.runOnUiThread {
                activity.handleShortUserInfoDispatcher(dispatcher)
            }
        }

        var sharedValue: String = ""

        /** RTC加入频道成功 */
        private fun BaseLiveAngelActivity.onRtcJoinChannelSuccess(uid: Int, channel: String?) {
            // Every user on a seat is unmuted once the local join succeeds. userId.toInt() throws
            // for a non-numeric id.
            getSeatUsers().forEach {
                RtcEngineHolder.muteRemoteAudio(it.userId.toInt(), false)
            }

            // 0 is the value of View.VISIBLE, so the room controls are shown and the state overlay
            // is hidden.
            setControlsVisibility(0)
            mBinding.liveRoomStateView.gone()
            Logger.debug(logTag, "onRtcJoinChannelSuccess: uid=${uid},mOwnerUid=${getOwnerUid()},channel=${channel}")
            // This branch runs when the joined uid is the local user. A known PK type triggers a
            // room-status reload, and live mode "1" switches the mic mode with label "0".
            if (uid.toString() == UserInfoManager.loadUserId()) {
                if (pkType.isNotEmpty()) {
                    loadRoomStatus()
                }

                if (getLiveMode() == "1") {
                    switchMicMode("0")
                }
            }
            // Runs when the owner joins from their own device. setOnSeat comes first, then the
            // owner's video is bound to seat "0". onRoomStarted begins the hotness update and
            // heartbeat, and then the seat list and recommendations are requested.
            if (uid.toString() == getOwnerUid()) {
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    setOnSeat(true)
                    setControlsVisibility(View.VISIBLE)

                    mBinding.sevenView.bindVideoToSeat("0", uid)
                    getLiveViewModel().loadOwnerData(getRoomId())

                    onRoomStarted()

                    refreshSeatList()
                    getLiveViewModel().loadRecommendInfo(getRoomId())
                }
            }
        }

        /**
         * Called from onLocalVideoStateChanged with the local video state. Only state 2 acts: it
         * redraws the local user's seat video.
         */
        private fun BaseLiveAngelActivity.onRoomStatusChange(status: Int) {
            if (status == 2) {
                mBinding.sevenView.refreshSeatVideo(UserInfoManager.loadUserId())
            }
        }

        /**
         * The seat user may be missing; the view still gets the uid as text and a null user.
         */
        private fun BaseLiveAngelActivity.onUserMicStateChanged(uid: Int, isMuted: Boolean) {
            val user = getSeatUsers().find { it.userId == uid.toString() }
            mBinding.sevenView.updateSeatState(user, uid.toString(), isMuted)
        }

        private fun BaseLiveAngelActivity.onDelaySubscribed(disposable: Disposable) {
            delayDisposable = disposable
            compositeDisposable.add(disposable)
        }

        private fun BaseLiveAngelActivity.onUserVolumeChanged(uid: Int, volume: Int, level: Int) {
            val user = getSeatUsers().find { it.userId == uid.toString() }
            mBinding.sevenView.updateSeatUser(user, uid.toString(), volume, level)
        }

        private fun BaseLiveAngelActivity.onCountdownTick(time: Long) {
            if (time < 1L) {
                onPkEnd(true)
            }
        }

        /**
         * Handles a remote uid joining the channel. If it is the owner, only their audio is
         * unmuted. Otherwise a SINGLE PK reloads the status at once, and the owner's device
         * refreshes the seat list while the owner sits on a seat.
         */
        private fun BaseLiveAngelActivity.onRtcUserJoined(uid: Int) {

            setControlsVisibility(0)

            mBinding.liveRoomStateView.gone()

            if (uid.toString() == getOwnerUid()) {
                RtcEngineHolder.muteRemoteAudio(uid, false)
            } else {
                if (pkType == "SINGLE") {
                    loadRoomStatus()
                }

                if (UserInfoManager.loadUserId() == getOwnerUid()) {
                    if (isOnSeat()) {
                        refreshSeatList()
                    }
                }

                // 延迟后重新加载房间状态
                if (pkType.isNotEmpty()) {
                    activityScope.launch {
                        delay(1000L)
                        loadRoomStatus()
                    }
                }
            }
        }

        /**
         * The view argument is ignored; a tap only sends the default action through
         * ActionDispatcher.
         */
        private fun onActionClick(view: View) {
            ActionDispatcher.getInstance().dispatch(ActionDispatcher.DEFAULT_ACTION)
        }

        /**
         * Writes the mute flag into the seat user object found for uid and redraws that seat. An
         * unknown uid changes nothing.
         */
        private fun BaseLiveAngelActivity.updateMicState(uid: Int, muted: Boolean) {
            val info = RtcEngineHolder.findSeatUser(uid.toString(), getSeatUsers())
            if (info != null) {
                info.muteMicrophone = muted
                Logger.debug(logTag, "UserMuteAudio $muted")
                mBinding.sevenView.setSeatMuted(info.muteMicrophone, info)
            }
        }

        /**
         * Pushes the top bar down to 40 dp above the bottom of the screen. Example: screen height
         * 2400 px at density 3 gives 2400 − 120 = 2280 px. The cast requires FrameLayout params
         * and throws otherwise. initHeaderAndOwner posts this 200 ms after it runs.
         */
        private fun BaseLiveAngelActivity.adjustTopBarMargin() {
            val params = mBinding.topBarContainer.layoutParams as FrameLayout.LayoutParams
            params.topMargin = DensityUtils.getScreenHeight() - DensityUtils.dp2px(40.0f).toInt()
            mBinding.topBarContainer.layoutParams = params
        }

        /**
         * Reasons 0 and 2 remove the uid from the seat view and from the RTC holder and mute its
         * audio. Reason 1 is handled on its own. Other reasons do nothing.
         */
        private fun BaseLiveAngelActivity.onRtcUserOffline(uid: Int, reason: Int) {
            when (reason) {
                2, 0 -> {
                    mBinding.sevenView.removeUidPosition(uid.toString())
                    RtcEngineHolder.muteRemoteAudio(uid, true)
                    RtcEngineHolder.removeUser(uid.toString())
                    RtcEngineHolder.removeRemoteVideo(uid)

                    // If the leaving uid is the local user or the owner, the floats and PK
                    // container are hidden and the page closes with finishPage(1). Owner
                    // departures are also written to the room log.
                    if (uid.toString() == UserInfoManager.loadUserId() || uid.toString() == getOwnerUid()) {
                        if (uid.toString() == getOwnerUid()) {
                            RoomLogUtil.log(getRoomType(), "_onOwnerOffline")
                        }
                        mBinding.redFloat.floatRootView.gone()
                        mBinding.quickSendContainer.gone()
                        mBinding.containerPK.gone()

                        finishPage(1)
                    } else {
                        // 延迟后重新加载房间状态
                        if (pkType.isNotEmpty()) {
                            activityScope.launch {
                                delay(500L)
                                loadRoomStatus()
                            }
                        }
                    }
                }

                1 -> {
                    // With reason 1, an offline owner is passed to handleOwnerOffline. Any other
                    // user is muted, and showRoomInfo refreshes the seat list.
                    if (uid.toString() == getOwnerUid()) {
                        getLiveViewModel().handleOwnerOffline(getRoomId())
                    } else {
                        RtcEngineHolder.muteRemoteAudio(uid, true)
                        showRoomInfo("2")
                    }
                }
            }
        }

        /**
         * Follows the view model's connection-state LiveData: true shows the loading indicator and
         * false hides it.
         */
        private fun BaseLiveAngelActivity.onLoadingChanged(show: Boolean) {
            if (show) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        private fun showToast(message: String) {
            ToastUtils2.show(message)
        }

        /**
         * Fed by the hot-rank MessageBus key. onHotRecRankRefreshed below does the same for the
         * view model's LiveData, so either source updates the seat view.
         */
        private fun BaseLiveAngelActivity.onHotRecRankUpdated(hotRecRankListEntity: HotRecRankListEntity) {
            mBinding.sevenView.setHotRecommendRankData(hotRecRankListEntity)
        }

        private fun BaseLiveAngelActivity.onHotRecRankRefreshed(hotRecRankListEntity: HotRecRankListEntity) {
            mBinding.sevenView.setHotRecommendRankData(hotRecRankListEntity)
        }

        /**
         * 处理PK信息更新
         */
        private fun BaseLiveAngelActivity.onGoldPkUpdated(goldPkInfo: GoldPKData) {
            // pkType和pkStatus都为空时，隐藏PK布局
            val pkType = goldPkInfo.pkType
            // An update with both pkType and pkStatus empty hides the float PK view. Only
            // "TWOROOMPK" updates go further. Status "1" opens the start dialog, but only when
            // customPkAction is "1". Status "2" opens the result dialog.
            val pkStatus = goldPkInfo.pkStatus
            if (pkType.isEmpty() && pkStatus.isEmpty()) {
                mBinding.floatPkView.floatRootView.gone()
            }
            if (pkType == "TWOROOMPK") {
                // 开始时弹出开始弹窗
                if (pkStatus == "1") {
                    if (goldPkInfo.customPkAction == "1") {
                        SpringTwoRoomPkStartDialog.newInstance(goldPkInfo, getRoomId()).show(supportFragmentManager)
                    }
                } else if (pkStatus == "2") {
                    // 结束时弹出结束弹窗
                    SpringTwoRoomPkResultDialog.newInstance(goldPkInfo, getRoomId()).show(supportFragmentManager)
                }
                // Every TWOROOMPK update, whatever its status, is also pushed into the float view
                // together with the owner uid and the room id.
                mBinding.floatPkView.floatRootView.updateGoldPkData(getOwnerUid(), goldPkInfo, getRoomId(), goldPkInfo.customPkAction)
            }
        }

        /**
         * 处理PK信息更新
         */
        private fun BaseLiveAngelActivity.onGoldPkChanged(goldPkInfo: GoldPKData) {
            // The pkStateData LiveData uses the same refresh path as a fetched GoldPKData, without
            // the start animation or auction dialog that onGoldPKData adds.
            refreshPkState(goldPkInfo)
        }

        private fun BaseLiveAngelActivity.onSeatMoreAction(wrapper: SeatMoreActionWrapper) {
            // Only action "2" coming from the owner's device frees the chosen seat; any other
            // combination is ignored.
            if (wrapper.action == "2" && getOwnerUid() == UserInfoManager.loadUserId()) {
                getLiveViewModel().leaveSeat(getRoomId(), wrapper.seatPosition)
            }
        }

        var cachedValue: String = ""
    }

    /**
     * Assigned in createContentView; everything else, companion helpers included, reads views
     * through it.
     */
    lateinit var mBinding: ActivityBaseLiveAngelBinding

    /**
     * The running PK countdown. It is disposed by onPkEnd, handleBusEvent and the end branch of
     * refreshPkState.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * The three PK list dialogs are kept so that PK end and the countdown reaching zero can
     * dismiss them.
     */
    private var singlePKUserListDialog: SinglePKUserListDataDialog? = null
    private var multiPKUserListDialog: MultiPKUserListDataDialog? = null
    private var auctionPKUserListDialog: AuctionPKUserListDataDialog? = null
    /**
     * 0 means no countdown is running. refreshPkState starts a new timer only while this is 0, and
     * the ticks keep it at the remaining value.
     */
    private var pkCountdownSeconds: Long = 0

    /**
     * Set in initHeaderAndOwner to true when the anchor item belongs to the local user.
     * setControlsVisibility uses it to choose the owner apply list or the guest apply entry.
     */
    var isApplyEnabled = false
    /**
     * Minimum bid an auction sender must reach to appear in the top-three auction heads.
     */
    private var auctionStartingPrice: Int = 0
    /**
     * The latest gold PK fetch subscription, disposed in onDestroy.
     */
    var disposable: Disposable? = null
    /**
     * The panel switch helper, built once in onStart. onBackPressed asks it first whether it
     * consumed the back press.
     */
    var backPressInterceptor: PanelSwitchHelper? = null
    /**
     * Assigned in initListener and unregistered from the IM manager in onDestroy, so initListener
     * must have run before the activity is destroyed.
     */
    lateinit var presenter: RoomListener

    /**
     * The unread count text and bubble are assigned in initHeaderAndOwner and stay null before
     * that; onUnreadCountChanged only touches them through safe calls.
     */
    var stateTextView: TextView? = null

    var bubbleContainer: FrameLayout? = null
    /**
     * Created in initObserver, registered with the IM manager, and removed in onDestroy.
     */
    var unreadMessageObserver: IUnReadMessageObserver? = null

    /**
     * Holds the crown detail dialog so that a later dismiss result can close it.
     */
    var alertDialog: AlertDialog? = null

    var dialogHelper: DialogHelper? = null
    /**
     * Disposed in onDestroy.
     */
    var delayDisposable: Disposable? = null
    /**
     * Holds the hasCrown value from the latest top-three result.
     */
    var currentState = "0"
    /**
     * The last text put into the input by the @-prefill bus event.
     */
    var inputText: String = ""
    var lastPkId: String = ""
    /**
     * Cleared when the owner closes the room from the confirm dialog.
     */
    val extraParams: HashMap<String, String> = HashMap()

    /**
     * Limit on the time left before the PK end. If the end time is further away than this, the
     * countdown text is hidden and no timer starts.
     */
    private val pkDurationMillis: Long = 356400000L
    /**
     * Receiver id for the next @-message. It is cleared right after that message is sent.
     */
    var pkTargetId: String = ""
    /**
     * Latest SINGLE/GROUP member data. The PK timer tap hands it to the member-list dialogs.
     */
    private var pkMembers: ArrayList<PKMemberItem> = ArrayList()
    /**
     * The red and blue lists below are rebuilt from pkMembers on each GROUP tap.
     */
    private var blueGroupMembers: ArrayList<PKMemberItem> = ArrayList()
    /**
     * Auction senders from the latest AUCTION start update, shown in the auction list dialog.
     */
    private var auctionSenderMembers: ArrayList<PKMemberItem> = ArrayList()
    private var redGroupMembers: ArrayList<PKMemberItem> = ArrayList()
    /**
     * Cleared when the PK countdown reaches zero.
     */
    private var blindDateUserId: String = ""
    private val pkTypeSingle = "1"
    private val pkTypeMulti = "2"
    /**
     * Created once per activity from the service locator; fetchGoldPkData uses it.
     */
    private val liveRoomApi: LiveRoomApi = ServiceLocator.getInstance().create(LiveRoomApi::class.java)

    /**
     * The @-prefix text that turns the next chat line into an @-message. onPkEnd and a sent
     * @-message clear it.
     */
    var pkRoomId: String = ""

    /**
     * Compared with GoldPKData.pkStatus: "1" marks a running PK and "2" an ended one.
     */
    private val pkStartStatus: String = "1"

    private val pkEndStatus: String = "2"

    /**
     * If the info is about the local user, its relation, effect and badge URLs are first cached in
     * UserInfoManager. Then dispatcher 2 opens the profile dialog and dispatcher 4 redraws that
     * user's seat; any other value only caches.
     */
    private fun handleShortUserInfoDispatcher(dispatcher: ShortUserInfoDispatcher) {
        if (dispatcher.shortUserInfo.userId == UserInfoManager.loadUserId()) {
            val shortUserInfo = dispatcher.shortUserInfo
            UserInfoManager.setBeGuardedNickName(shortUserInfo.beGuardedNickName)
            UserInfoManager.setLoverNickName(shortUserInfo.loverNickName)
            UserInfoManager.setLoverAvatarUrl(shortUserInfo.loverAvatarUrl)
            UserInfoManager.setAvatarStrokeUrl(shortUserInfo.avatarStrokeUrl)
            UserInfoManager.setComingEffectsUrl(shortUserInfo.comingEffectsUrl)
            UserInfoManager.setUserLabelUrl(shortUserInfo.userLabelUrl)
            UserInfoManager.setLevelUrl(shortUserInfo.levelUrl)
            UserInfoManager.setMedalUrl(shortUserInfo.medalUrl)
        }
        if (dispatcher.dispatcher == 2) {
            showUserInfoDialog(dispatcher.shortUserInfo)
        } else if (dispatcher.dispatcher == 4) {
            mBinding.sevenView.updateSeatAngel(dispatcher.shortUserInfo, getOwnerUid(), false)
        }
    }

    /**
     * Friends ("1") get a private conversation; anyone else gets a friend request. The dialog is
     * dismissed in both cases.
     */
    private fun onUserInfoActionClick(shortUserInfo: ShortUserInfo, dialogUserInfo: AlertDialog) {
        if (shortUserInfo.isFriend == "1") {
            ConversationLauncher.openPrivateConversation(this, shortUserInfo.userId, shortUserInfo.nickName)
            dialogUserInfo.dismiss()
        } else {
            addFriend(shortUserInfo)
            dialogUserInfo.dismiss()
        }
    }

    /**
     * A mystery user's head ignores taps and the dialog stays open. Otherwise the user's home page
     * opens and the dialog closes.
     */
    private fun onUserHeadClick(
        mysteryMan: String,
        headLayerView: HeadViewLayer,
        shortUserInfo: ShortUserInfo,
        dialogUserInfo: AlertDialog
    ) {
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            return
        }
        headLayerView.openUserHome(this, shortUserInfo.userId)
        dialogUserInfo.dismiss()
    }

    /**
     * Rebuilds the seat list from the server's anchor list. An empty list returns at once and
     * keeps the current seats.
     */
    private fun handleLivePosition(bean: LivePositionBean) {
        val data = bean.anchorList
        if (data.isEmpty()) {
            return
        }
        // The seat list is cleared first, so entries that were not resent disappear. Entries with
        // an empty userId are skipped.
        getSeatUsers().clear()
        var isLiving = false
        data.forEach {
            val userId = it.userId
            if (userId.isNotEmpty()) {
                val liveItemBean = assembleUserInfoFromLiveItemAnchor(it)
                if (userId == UserInfoManager.loadUserId()) {
                    isLiving = true
                } else {
                    // Other users are unmuted; a non-numeric id makes toInt() throw.
                    RtcEngineHolder.muteRemoteAudio(liveItemBean.userId.toInt(), false)
                    // onUserMuteAudio may record a mute state before the user shows up in a seat
                    // list. That state is applied here once and then removed. Example: an entry
                    // "42"→true makes user 42's seat muted, and the next rebuild starts without
                    // that entry.
                    if (getMuteStateMap().containsKey(userId)) {
                        liveItemBean.muteMicrophone = getMuteStateMap()[userId] ?: false
                        getMuteStateMap().remove(userId)
                    }
                }
                getSeatUsers().add(liveItemBean)
            }
        }
        if (isLiving) {
            // A guest let onto a seat takes it as the owner takes seat "0": his own video there (he
            // publishes from now on) and his seat's data.
            getSeatUsers().find { it.userId == UserInfoManager.loadUserId() && it.userId != getOwnerUid() && !isOnSeat() }?.let {
                mBinding.sevenView.bindVideoToSeat(it.position, it.userId.toInt())
                mBinding.sevenView.updateSeatAngel(it, getOwnerUid(), false)
            }
            setOnSeat(true)
            RoomLogUtil.log(getRoomType(), "_anchorList living")
        } else {
            // The local user is missing from the list. stayInRoomAfterStopLive is called with
            // stayInRoom and restoreSeat both false: it stops publishing, resets the apply label
            // and schedules a status reload, but only for a non-owner.
            setOnSeat(false)
            stayInRoomAfterStopLive(UserInfoManager.loadUserId(), "", false, false)
            RoomLogUtil.log(getRoomType(), "_anchorList no-living clear")
        }

        mBinding.sevenView.updateSeats(getSeatUsers(), getOwnerUid())
        try {
            // A non-empty action other than "2" triggers a seat refresh 100 ms later. An empty
            // action or "2" triggers none.
            val action = bean.cusPositionEventAction
            if (action.isNotEmpty()) {
                if (action != "2") {
                    mainHandler.postDelayed({ refreshSeatList() }, 100)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls the view model's refreshRoomInfo with no room-id check. refreshRoomInfo() below calls
     * refreshRoom instead and skips an empty id.
     */
    private fun refreshSeatList() {
        getLiveViewModel().refreshRoomInfo(getRoomId())
    }

    /**
     * Runs after the local user sends a gift. The room info is refreshed, and a SPECIAL gift also
     * refreshes the sender's effect with code 6. The gift is then announced to the chat room with
     * the packet's isPking copied onto the message.
     */
    private fun handleSendGiftPacket(packet: SendGiftPacket) {
        val data = packet.giftBean
        val isHotRecommend = packet.isHotRecommend
        getLiveViewModel().refreshRoomInfo(getRoomId())
        if (data.giftPlayType == "SPECIAL") {
            getLiveViewModel().refreshUserEffect(6, UserInfoManager.loadUserId(), getRoomId())
        }
        val shortUserInfo = packet.receiverInfo
        val messageBean = buildGiftMessage(data, shortUserInfo, packet)
        messageBean.isPking = packet.isPking
        getLiveViewModel().sendRoomMessage(getChatRoomId(), messageBean)

        // A gift sent during PK ("1") reloads the PK status so the scores follow. A hot-recommend
        // gift reloads the hot-recommend data.
        if (packet.isPking == "1") {
            loadRoomStatus()
        }

        if (isHotRecommend == "1") {
            getLiveViewModel().refreshHotRecommend(getRoomId())
        }
    }

    /**
     * Adds a local gift line. SPECIAL plays the gift effect, and STROKE with a receiver refreshes
     * the receiver's effect with code 7. Other play types only add the line.
     */
    private fun handleGiftChatMessage(bean: LiveMessageBean) {
        val chatBean = LiveChatBean.assembleLocalInsertGiftChatMessage(bean)
        chatBean?.let {
            mBinding.liveChatView.addMessage(it)
            when (bean.giftPlayType) {
                "SPECIAL" -> {
                    showSpecialEffect(chatBean) { }
                }
                "STROKE" -> {
                    if (chatBean.toUserId.isNotEmpty()) {
                        getLiveViewModel().refreshUserEffect(7, chatBean.toUserId, getRoomId())
                    }
                }
                else -> {}
            }
        }
        // The gift series banner gets the five listed play types even when the chat line could not
        // be built.
        if (bean.giftPlayType == "NORMAL"
            || bean.giftPlayType == "DOUBLEHIT"
            || bean.giftPlayType == "STROKE"
            || bean.giftPlayType == "PROP"
            || bean.giftPlayType == "SPECIAL"
        ) {
            mBinding.giftSeriesView.addGiftSeries(
                LiveGiftSeriesBean(
                    giftId = bean.giftId,
                    giftNum = bean.giftNum,
                    giftName = bean.giftName,
                    giftPic = bean.giftPic,
                    giftType = bean.giftPlayType,
                    senderSex = bean.sex,
                    senderUid = bean.userId,
                    senderAvatarUrl = bean.avatarUrl,
                    senderNickName = bean.nickName,
                    toUserId = bean.toUserId,
                    toAvatarUrl = bean.toAvatarUrl,
                    toNickName = bean.toNickName,
                    blindGift = bean.blindGift,
                    mysteryMan = bean.mysteryMan,
                    toMysteryMan = bean.toMysteryMan
                )
            )
        }
        // A prop effect plays when giftEffects contains the tied or car PAG type, or the prop
        // bundle URL contains the tied type. This is a contains test, whereas onChatMessage tests
        // with endsWith.
        if (bean.giftEffects.contains(giftPackageTiedType) || bean.giftEffects.contains(giftCarsPagType) ||
            bean.propBundleUrl.contains(giftPackageTiedType)
        ) {
            playPropEffect(PropDataBean.fromMessageBean(bean))
        }
    }

    /**
     * Turns a PK gift series into a type -5 room message with addFriend "0" and sends it. Then the
     * room info is refreshed, and isPking "1" also reloads the PK status.
     */
    private fun handlePkGiftSeries(giftSeries: LiveGiftSeriesBean) {
        val pkMsg = LiveMessageBean()
        pkMsg.addFriend = "0"
        pkMsg.toNickName = giftSeries.toNickName
        pkMsg.toAvatarUrl = giftSeries.toAvatarUrl
        pkMsg.toUserId = giftSeries.toUserId

        pkMsg.giftId = giftSeries.giftId
        pkMsg.giftName = giftSeries.giftName
        pkMsg.giftPic = giftSeries.giftPic

        pkMsg.messageType = -5
        pkMsg.giftPlayType = giftSeries.giftType
        pkMsg.giftNum = giftSeries.giftNum
        pkMsg.isPking = giftSeries.isPking
        pkMsg.toMysteryMan = giftSeries.toMysteryMan
        getLiveViewModel().sendRoomMessage(getChatRoomId(), pkMsg)

        getLiveViewModel().refreshRoomInfo(getRoomId())

        if (giftSeries.isPking == "1") {
            loadRoomStatus()
        }
    }

    /**
     * The input is cleared and the keyboard hidden before the local @-line is added. A null
     * assembly adds no line.
     */
    private fun handleEitChatMessage(bean: LiveMessageBean) {
        mBinding.etInput.apply {
            EditTextUtils.clear(this)
            clearFocus()
            KeyboardUtils.hideSoftInput(this@BaseLiveAngelActivity)
        }
        val chatMsgBean = LiveChatBean.assembleLocalInsertEitChatMessage(bean)
        chatMsgBean?.let {
            mBinding.liveChatView.addMessage(it)
        }
    }

    private fun handleRoseBalance(data: RoseBalance) {
        // A null or empty hasFreeTimes counts as "0". The value goes into freeApplyTime and into
        // the preference key that stayInRoomAfterStopLive reads back later.
        val hasFreeTimes = if (data.hasFreeTimes.isNullOrEmpty()) {
            "0"
        } else {
            data.hasFreeTimes
        }
        freeApplyTime = hasFreeTimes
        PreferenceStore.put("key_user_free_apply_bind_count", hasFreeTimes)
        updateFreeApplyTip(freeApplyTime)
    }

    /**
     * A game line that assembles to non-null goes both into the chat and into the seat view's game
     * data.
     */
    private fun handleGameChatMessage(msgBean: LiveMessageBean) {
        LiveChatBean.assembleLocalInsertGameChatMessage(msgBean)?.let {
            mBinding.liveChatView.addMessage(it)
            mBinding.sevenView.setupSeatGameData(it)
        }
    }

    /**
     * Only the end-countdown key acts. Zeroing pkCountdownSeconds lets the next start status run a
     * fresh timer.
     */
    private fun handleBusEvent(key: String) {
        if (key == "key_bus_end_pk_count_down_time") {
            countDownDisposable?.dispose()
            pkCountdownSeconds = 0L
        }
    }

    /**
     * The argument is ignored. Clearing pkRoomId stops the next chat line from being sent as an
     * @-message, and the countdown is stopped and marked as not running.
     */
    private fun onPkEnd(ended: Boolean?) {
        pkRoomId = ""
        countDownDisposable?.dispose()
        pkCountdownSeconds = 0L
    }

    /**
     * Nothing here shows the float. State 1 hides it for everyone. Any other value, null included,
     * hides it only for non-owners and leaves the owner's float as it is.
     */
    private fun handleFloatPkViewState(state: Int?) {
        if (state == null || state != 1) {
            if (getOwnerUid() != UserInfoManager.loadUserId()) {
                ViewUtils.gone(mBinding.floatPkView.floatRootView)
            }
        } else {
            ViewUtils.gone(mBinding.floatPkView.floatRootView)
        }
    }

    /**
     * Keeps the latest fetch subscription in disposable and in compositeDisposable, so either
     * onDestroy or the shared cleanup can cancel it.
     */
    private fun onGoldPkSubscribe(subscription: Disposable) {
        disposable = subscription
        compositeDisposable.add(subscription)
    }

    /**
     * Applies a fetched PK state through refreshPkState first, then adds per-type extras. A SINGLE
     * or GROUP start plays the start PAG. An AUCTION update opens the event dialog. TWOROOMPK and
     * other types get nothing more.
     */
    fun onGoldPKData(data: GoldPKData) {
        val pkType = data.pkType
        refreshPkState(data)
        when (pkType) {
            "SINGLE",
            "GROUP" -> {
                if (data.pkStatus == pkStartStatus) {
                    GiftEffectManager.getInstance().loadEffect(
                        "https://cdn.example/appImage/pkkaishidonghuav2.pag",
                        object : GiftEffectManager.Callback {
                            override fun onEffectLoaded(giftLocalEffect: String, extra: Any?) {
                                getPagHelper().playRemotePag(
                                    mBinding.pagRankContainer,
                                    this@BaseLiveAngelActivity,
                                    giftLocalEffect,
                                    1
                                )
                            }
                        })
                }
            }
            "TWOROOMPK" -> {
            }
            "AUCTION" -> {
                // The tag contains the current time in milliseconds, so repeated auction dialogs
                // never share a fragment tag.
                AuctionEventDialog.newInstance(data)
                    .show(supportFragmentManager, AuctionEventDialog::class.simpleName + System.currentTimeMillis())
            }
            else -> {

            }
        }
    }

    /**
     * After a failed fetch the error is logged and the room status is requested instead.
     */
    private fun onGoldPkError(e: Throwable) {
        Logger.error(logTag, e)
        loadRoomStatus()
    }

    /**
     * Reacts to RTC connection codes. State 1 with reason 5 is only logged. Reasons 3 and 21 take
     * the removed-by-server path. State 3 with reason 15, while on a seat, leaves the channel and
     * marks the user off seat.
     */
    private fun handleConnectionStateChanged(state: Int, reason: Int) {
        if (state == 1 && reason == 5) {
            RoomLogUtil.log(getRoomType() + "_leaveChannel_onRtcConnectionStateChanged")
        }
        if (reason != 3 && reason != 21) {
            if (state != 3) {
                if (state == 4 && reason != 2 && reason == 16) {
                    if (UserInfoManager.loadUserId() == getOwnerUid()) {
                    }
                }
            } else if (reason == 15 && isOnSeat()) {
                RtcEngineHolder.leaveChannel()
                setOnSeat(false)
            }
        } else {
            // Removed from the channel by the server
            Logger.info(logTag, "\u58f0\u7f51\u8e22\u4eba (3-\u8e22\u4eba) reason=" + reason)
            RoomLogUtil.log(getRoomType(), "_CONNECTION_CHANGED_BANNED_BY_SERVER")
            // stayInRoom is true here, so for a non-owner the seats are cleared and the channel is
            // left and joined again 200 ms later.
            stayInRoomAfterStopLive(UserInfoManager.loadUserId(), "", true, false)
        }
    }

    private fun refreshSelfSeatVideo() {
        // Redraws the local user's seat video, keyed by the stored user id.
        mBinding.sevenView.refreshSeatVideo(UserInfoManager.loadUserId())
    }

    private fun refreshRemoteSeatVideo(uid: Int) {
        mBinding.sevenView.refreshSeatVideo(uid.toString())
    }

    /**
     * The base send runs first. Then the quick-send strip shows the same gift and target.
     */
    override fun sendGiftWithFreeType(sendFreeType: String, giftBean: GiftItemBean, userInfo: ShortUserInfo, roseBalance: String) {
        super.sendGiftWithFreeType(sendFreeType, giftBean, userInfo, roseBalance)
        showGift(sendFreeType, giftBean, userInfo, roseBalance)
    }

    override fun showGift(sendFreeType: String, giftBean: GiftItemBean, userInfo: ShortUserInfo, roseBalance: String) {
        mBinding.quickSendContainer.showGift(sendFreeType, giftBean, userInfo, roseBalance)
    }

    /**
     * The share is reported to the server, then an analytics event is logged with the static time
     * text and the room type.
     */
    fun shareLiveRoom() {
        getLiveViewModel().shareRoom(getRoomId())
        val map = HashMap<String, Any>()
        val s = DateUtils.getFjStaticTime()
        map["fjTime"] = s
        map["roomType"] = getRoomType()
        MobclickAgent.onEventObject(this, "event_shareLiveRoom", map)
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        // The RTC callback is moved to the main thread before any view is touched.
        runOnUiThread { onRtcJoinChannelSuccess(uid, channel) }
    }

    fun switchMicMode(manualLabel: String) {
        // The second argument passed to changeMicMode is false; the label is passed unchanged.
        getLiveViewModel().changeMicMode(getRoomId(), false, manualLabel)
    }

    /** 礼物按钮（观众/主持人）*/
    override fun onGiftClick() {
        // Asks the view model for gift panel type 1 for this room.
        getLiveViewModel().requestGiftPanel(1, getRoomId())
    }

    var extraText: String = ""

    private var numberText: String = "0"
    var textView: TextView? = null
    private var frameLayout: FrameLayout? = null
    private val stringParams = HashMap<String, String>()

    // Values of the fields below are assigned at construction
    private var pkType: String = ""
    private var secondaryPkMembers: ArrayList<PKMemberItem> = ArrayList()
    /**
     * Read by the PK timer tap: a non-empty status other than "2" opens a member list, and
     * anything else opens the settings dialog.
     */
    private var pkStatus: String = ""

    /**
     * Stores pkType and pkStatus and then updates the screen in two steps. The first step handles
     * no PK (both empty), an end (status "2") and, for SINGLE/GROUP, a start (status "1"). The
     * second step fills the auction panel on an AUCTION start, or the member list, countdown and
     * group panel for SINGLE/GROUP.
     */
    @SuppressLint("CheckResult")
    fun refreshPkState(info: GoldPKData) {
        pkType = info.pkType
        pkStatus = info.pkStatus
        val pkData = info.userPkData
        // With no PK, the seats are redrawn, the multi-PK and auction panels are hidden and the
        // rank heads get the empty-seat images. Only the owner keeps the timer area, showing the
        // start button.
        if (pkType.isEmpty() && pkStatus.isEmpty()) {
            with(mBinding) {
                sevenView.refreshSeats()
                ViewUtils.gone(containerAuction)
                ViewUtils.gone(containerPKMulti)
                rankLeftHead1.setHeadUrl(R.drawable.ic_red_empty_seat)
                rankLeftHead2.setHeadUrl(R.drawable.ic_red_empty_seat)
                rankLeftHead3.setHeadUrl(R.drawable.ic_red_empty_seat)
                rankRightHead1.setHeadUrl(R.drawable.ic_blue_empty_seat)
                rankRightHead2.setHeadUrl(R.drawable.ic_blue_empty_seat)
                rankRightHead3.setHeadUrl(R.drawable.ic_blue_empty_seat)
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    ViewUtils.show(containerPkTime)
                    ViewUtils.show(containerStartPk)
                    ViewUtils.gone(containerPKing)
                } else {
                    ViewUtils.gone(containerPkTime)
                }
            }
        } else when {
            pkStatus == pkEndStatus -> {
                // Any end first stops the countdown and closes the three member-list dialogs.
                countDownDisposable?.dispose()
                singlePKUserListDialog?.dismiss()
                multiPKUserListDialog?.dismiss()
                auctionPKUserListDialog?.dismiss()

                if (pkType == "SINGLE" || pkType == "GROUP") {
                    // Only SINGLE/GROUP ends zero pkCountdownSeconds. An auction end does not
                    // touch it.
                    pkCountdownSeconds = 0L
                    mBinding.sevenView.updatePkResult(pkType, pkData)
                    // 红黑PK (多人PK) 解析pk结果
                    if (pkType == "GROUP") {
                        MultiPkResultDialog.newInstance(userPkListData = pkData, pkType = info.pkType)
                            .show(supportFragmentManager)
                    }

                    if (getOwnerUid() == UserInfoManager.loadUserId()) {
                        ViewUtils.show(mBinding.containerPkTime)
                        ViewUtils.show(mBinding.containerStartPk)
                        ViewUtils.gone(mBinding.containerPKing)
                    } else {
                        ViewUtils.gone(mBinding.containerPkTime)
                    }

                    ViewUtils.gone(mBinding.containerPKMulti)
                    mBinding.rankLeftHead1.setHeadUrl(R.drawable.ic_red_empty_seat)
                    mBinding.rankLeftHead2.setHeadUrl(R.drawable.ic_red_empty_seat)
                    mBinding.rankLeftHead3.setHeadUrl(R.drawable.ic_red_empty_seat)
                    mBinding.rankRightHead1.setHeadUrl(R.drawable.ic_blue_empty_seat)
                    mBinding.rankRightHead2.setHeadUrl(R.drawable.ic_blue_empty_seat)
                    mBinding.rankRightHead3.setHeadUrl(R.drawable.ic_blue_empty_seat)
                } else if (pkType == "AUCTION") {

                    // An auction end clears the three bidder heads and their amounts and hides the
                    // amount labels. The owner's timer area returns to the start button.
                    mBinding.sevenView.updatePkResult(pkType, pkData)

                    ViewUtils.gone(mBinding.containerAuction)
                    ViewUtils.gone(mBinding.containerPKMulti)
                    ViewUtils.gone(mBinding.containerPKing)
                    ViewUtils.gone(mBinding.tvPkTime)

                    if (getOwnerUid() == UserInfoManager.loadUserId()) {
                        ViewUtils.show(mBinding.containerPkTime)
                        ViewUtils.show(mBinding.containerStartPk)
                        mBinding.ivActiveIng.setImageResource(R.drawable.text_auctioning)
                    } else {
                        ViewUtils.gone(mBinding.containerPkTime)
                    }
                    mBinding.auctionRightHead1.setHeadUrl(R.drawable.ic_empty_seat_auction)
                    mBinding.auctionRightHead2.setHeadUrl(R.drawable.ic_empty_seat_auction)
                    mBinding.auctionRightHead3.setHeadUrl(R.drawable.ic_empty_seat_auction)
                    mBinding.tvAuctionTopRose1.text = "0"
                    ViewUtils.gone(mBinding.tvAuctionTopRose1)
                    mBinding.tvAuctionTopRose2.text = "0"
                    ViewUtils.gone(mBinding.tvAuctionTopRose2)
                    mBinding.tvAuctionTopRose3.text = "0"
                    ViewUtils.gone(mBinding.tvAuctionTopRose3)
                }
            }
            pkStatus == pkStartStatus -> {
                // A SINGLE or GROUP start swaps the start button for the running-PK view. An
                // AUCTION start is handled further down.
                if (pkType == "SINGLE" || pkType == "GROUP") {
                    ViewUtils.show(mBinding.containerPkTime)
                    ViewUtils.gone(mBinding.containerStartPk)
                    ViewUtils.show(mBinding.containerPKing)
                }
            }
        }
        // For an AUCTION start, the seat view gets the PK status, the auction panel replaces the
        // multi-PK panel, and the countdown text is emptied and hidden.
        if (pkType == "AUCTION") {
            if (pkStatus == pkStartStatus) {
                mBinding.sevenView.updatePkStatus(
                    getSeatUsers(), pkData, pkType, pkStatus
                )
                ViewUtils.gone(mBinding.containerPKMulti)
                ViewUtils.show(mBinding.containerAuction)
                ViewUtils.show(mBinding.containerPkTime)
                ViewUtils.gone(mBinding.containerStartPk)
                ViewUtils.show(mBinding.containerPKing)
                mBinding.ivActiveIng.setImageResource(R.drawable.text_auctioning)
                mBinding.tvPkTime.text = ""
                ViewUtils.gone(mBinding.tvPkTime)
                mBinding.tvAuctionRelation.text = info.auctionRelation
                mBinding.tvAuctionDuration.text = info.auctionDuration + "天"
                mBinding.tvAuctionPrice.text = "${info.auctionStartingPrice}玫瑰"
                // The starting price is stored in a field because the auction list dialog opened
                // from the timer tap also needs it.
                auctionStartingPrice = info.auctionStartingPrice
                auctionSenderMembers.clear()
                auctionSenderMembers.addAll(info.senderPkData)
                // The senders are sorted by amount, highest first, into a copy, and the first
                // three that reach the starting price fill slots 1 to 3. Example: price 100 and
                // amounts [50, 300, 120, 90] sort to [300, 120, 90, 50]. Slots 1 and 2 show 300
                // and 120; 90 is below the price, so slot 3 keeps what it showed before.
                info.senderPkData.sortedByDescending { it.amount }.forEachIndexed { index, uselsInfo ->
                    val mysteryMan = uselsInfo.mysteryMan
                    if (uselsInfo.amount >= auctionStartingPrice && 0 == index) {
                        if (FlagUtils.isMysteryMan(mysteryMan)) {
                            val inRes: Int = FlagUtils.getMysteryAvatar(mysteryMan)
                            mBinding.auctionRightHead1.setHeadResource(inRes)
                        } else {
                            mBinding.auctionRightHead1.setHeadUrl(uselsInfo.avatarUrl)
                        }
                        ViewUtils.show(mBinding.tvAuctionTopRose1)
                        mBinding.tvAuctionTopRose1.text = StringFormatUtil.formatNumber(uselsInfo.amount)
                    }
                    if (uselsInfo.amount >= auctionStartingPrice && 1 == index) {
                        if (FlagUtils.isMysteryMan(mysteryMan)) {
                            val inRes: Int = FlagUtils.getMysteryAvatar(mysteryMan)
                            mBinding.auctionRightHead2.setHeadResource(inRes)
                        } else {
                            mBinding.auctionRightHead2.setHeadUrl(uselsInfo.avatarUrl)
                        }
                        ViewUtils.show(mBinding.tvAuctionTopRose2)
                        mBinding.tvAuctionTopRose2.text = StringFormatUtil.formatNumber(uselsInfo.amount)
                    }
                    if (uselsInfo.amount >= auctionStartingPrice && 2 == index) {
                        if (FlagUtils.isMysteryMan(mysteryMan)) {
                            val inRes: Int = FlagUtils.getMysteryAvatar(mysteryMan)
                            mBinding.auctionRightHead3.setHeadResource(inRes)
                        } else {
                            mBinding.auctionRightHead3.setHeadUrl(uselsInfo.avatarUrl)
                        }
                        ViewUtils.show(mBinding.tvAuctionTopRose3)
                        mBinding.tvAuctionTopRose3.text = StringFormatUtil.formatNumber(uselsInfo.amount)
                    }
                }
            }
        } else if (pkType == "SINGLE" || pkType == "GROUP") {
            // The member list is replaced on every SINGLE/GROUP update, so the timer tap shows the
            // latest data.
            pkMembers.clear()
            pkMembers.addAll(pkData)
            val pkEndTime = info.pkEndTime
            mBinding.ivActiveIng.setImageResource(R.drawable.ic_pking)
            if (pkStatus == pkStartStatus) {
                Logger.debug(logTag, "mSeatUserInfoList=${getSeatUsers().size}")
                mBinding.sevenView.updatePkStatus(
                    getSeatUsers(), pkData, pkType, pkStatus
                )
                // The time left is the end time minus now, in milliseconds. An empty end time, or
                // one that fails to parse, hides the countdown text.
                if (pkEndTime.isNotEmpty()) {
                    try {
                        val endTimeMillis = DateUtils.parseMillisWith(pkEndTime, "yyyy-MM-dd HH:mm:ss")
                        val timeDiff = endTimeMillis - DateUtils.nowMillis()
                        if (timeDiff > pkDurationMillis) {
                            ViewUtils.gone(mBinding.tvPkTime)
                        } else {
                            ViewUtils.show(mBinding.tvPkTime)
                            // Start the countdown only if none is running
                            if (0L == pkCountdownSeconds) {
                                // timeDiff is passed to RxTimer.timer, and the subscription is
                                // tracked through trackTimerDisposable so it can be stopped later.
                                RxTimer.timer(timeDiff)
                                    .doOnSubscribe { trackTimerDisposable(this, it) }.subscribe(
                                        { time ->
                                            onPkCountdownTick(this, time)
                                        }, {
                                            onPkCountdownError(this, it)
                                        }
                                    )
                            }
                        }
                    } catch (ex: Exception) {
                        ViewUtils.gone(mBinding.tvPkTime)
                        ex.printStackTrace()
                    }

                } else {
                    ViewUtils.gone(mBinding.tvPkTime)
                }

                // GROUP shows the multi-PK panel. The progress bar gets the sum of the red amounts
                // against the sum of the blue ones. Example: red [10, 20] and blue [5] give
                // setScores(30, 5). Empty pkData leaves the bar as it was.
                if (info.pkType == "GROUP") {
                    // 多人PK: 显示多人PK面板
                    ViewUtils.show(mBinding.containerPKMulti)

                    if (pkData.isNotEmpty()) {
                        val redList = pkData.filter {
                            it.pkUserGroup == "REDGROUP"
                        }.map { it.amount }
                        val blueList = pkData.filter {
                            it.pkUserGroup == "BLUEGROUP"
                        }.map { it.amount }
                        mBinding.pkpb.setScores(redList.sum(), blueList.sum())
                    }
                    // Only the first three top senders of each side are drawn. A shorter list
                    // leaves the remaining heads as they were.
                    info.redGroupTopSender.forEachIndexed { index, redTopSender ->
                        if (index == 0)  mBinding.rankLeftHead1.setHeadUrl(redTopSender)
                        if (index == 1)  mBinding.rankLeftHead2.setHeadUrl(redTopSender)
                        if (index == 2)  mBinding.rankLeftHead3.setHeadUrl(redTopSender)
                    }
                    info.blueGroupTopSender.forEachIndexed { index, redTopSender ->
                        if (index == 0)  mBinding.rankRightHead1.setHeadUrl(redTopSender)
                        if (index == 1)  mBinding.rankRightHead2.setHeadUrl(redTopSender)
                        if (index == 2)  mBinding.rankRightHead3.setHeadUrl(redTopSender)
                    }

                } else if (info.pkType == "SINGLE") {
                    // 单人PK: 隐藏多人PK面板
                    ViewUtils.gone(mBinding.containerPKMulti)

                }
            }
        }
    }

    override fun onTwoRoomPkChanged(changeEvent: TwoRoomPkChangeEvent) {
        // Only a TWOROOMPK change whose room name matches this room reloads the status.
        if (changeEvent.roomName == getRoomName() && changeEvent.pkType == "TWOROOMPK") {
            loadRoomStatus()
        }
    }

    override fun onRoomApply(coolBean: PayloadRoomApplyBlind) {
        // The decorate PAG URL is played by loadBlindEffect; an empty URL plays nothing.
        loadBlindEffect(coolBean.decoratePagUrl, coolBean)
    }

    // 被电话打断
    override fun onCallInterrupted() {
        // An interruption matters only while the user is on a seat: the stream is stopped and the
        // page finishes. Viewers are not affected.
        if (isOnSeat()) {
            Logger.debug(logTag, "被电话打断")
            stopLiveStream()
            finish()
        }
    }

    override fun onLuckRose(luckRoseBean: LuckRoseBean) {
        // An empty marquee message shows nothing. Otherwise the slide view gets the text,
        // background, button text and colour, and the screen type.
        if (luckRoseBean.marqueeMessage.isNotEmpty() == true) {
            mBinding.slideQuickView.show(
                WindScreenMessage(
                    text = luckRoseBean.marqueeMessage,
                    bgUrl = luckRoseBean.windScreenBgImageUrl,
                    btnText = luckRoseBean.buttonText,
                    btnTextColor = luckRoseBean.buttonTextColor,
                    windScreenType = luckRoseBean.windScreenType
                )
            )
        }
    }

    override fun onRedPackUpdated(redPackId: String, redStatus: String) {
        // An empty red-pack id is ignored; otherwise the chat view updates the status of matching
        // red-pack lines.
        if (redPackId.isNotEmpty()) {
            mBinding.liveChatView.updateRedPackStatus(redPackId, redStatus)
        }
    }

    override fun onSeatChanged(count: Int) {
        // The count is ignored. The seat list is reloaded on the main thread.
        runOnUiThread { refreshSeatList() }
    }

    override fun openRankList() {
        // The rank page URL gets the room type and the user's token appended as query parameters.
        WebViewActivity.openUrl(
            this,
            H5UrlConfig.getRankUrl() + "?roomType=" + getRoomType() + "&userToken=" + UserInfoManager.loadUserToken(),
            "榜单",
            true
        )
    }

    override fun onEnterRoom() {
        // super.onEnterRoom() runs first, and only then is the chat view given the room notice and
        // room ids. The room info refresh happens only when no seat user is known yet.
        super.onEnterRoom()
        mBinding.liveChatView.setRoomNotice(getRoomInfo()?.platformNotifyContent)
        mBinding.liveChatView.setRoomInfo(getRoomId(), getOwnerUid())
        setControlsVisibility(View.VISIBLE)
        if (getSeatUsers().isEmpty()) {
            refreshRoomInfo()
        }
    }

    /**
     * 显示恋人申请
     */
    fun showLoverApplyDialog(payload: PayloadRoomApplyBlind) {
        //只有本人才弹
        if (payload.toUserId.isNotEmpty() && payload.toUserId == UserInfoManager.loadUserId()) {
            // Non-cancelable dialog. OK sends agreeToBeLovers with the sender's id and the room
            // name and then dismisses; cancel only dismisses.
            val dialogBuilder = AlertDialog.Builder(this)
                .setCancelable(false)
                .setContentView(R.layout.dialog_agree_to_be_lovers)
                .setText(R.id.tvFromNick, payload.fromNickName)
                .setText(R.id.tvToNick, payload.toNickName)
                .setText(R.id.tvFromUid, StringFormatUtil.format("ID %s", payload.fromUserId))
                .setText(
                    R.id.tvToUid, StringFormatUtil.format(
                        "ID %s", payload.toUserId
                    )
                )
                .setOnClickListener(R.id.tvCancel) { _, dialog -> dialog.dismiss() }
                .setOnClickListener(R.id.tvOk) { _, dialog ->

                    getLiveViewModel().agreeToBeLovers(
                        payload.fromUserId,
                        getRoomName()
                    )
                    dialog.dismiss()
                }
            val dialog = dialogBuilder.create()
            val fromHeadView: HeadView = dialog.getView(R.id.fromHeadView)
            val toHeadView: HeadView = dialog.getView(R.id.toHeadView)
            val toNickTextView: TextView = dialog.getView(R.id.tvToNick)

            // The receiver's name is replaced with a fixed self label.
            if (payload.toUserId == UserInfoManager.loadUserId()) {
                toNickTextView.text = "我"
            } else {
                toNickTextView.text = payload.toNickName
            }

            // An empty avatar URL falls back to the default avatar for that side's sex; the same
            // is done for the receiver below.
            if (payload.fromAvatarUrl.isNotEmpty()) {
                fromHeadView.setHeadUrl(payload.fromAvatarUrl)
            } else {
                fromHeadView.setHeadUrl(DefaultAvatarResolver.getDefaultAvatar(payload.fromSex))
            }

            if (payload.toAvatarUrl.isNotEmpty()) {
                toHeadView.setHeadUrl(payload.toAvatarUrl)
            } else {
                toHeadView.setHeadUrl(
                    DefaultAvatarResolver.getDefaultAvatar(
                        payload.toSex
                    )
                )
            }
            dialog.show()
        }
    }

    fun showCloseRoomDialog() {
        // The bottom input panel is hidden before the confirm dialog is built.
        showBottomPanel(
            false
        )
        val dialog = AlertDialog.Builder(this).setContentView(R.layout.dialog_close_live_room_confirm)
            .setOnClickListener(
                R.id.tv_cancel
            ) { _, dialog -> dialog.dismiss() }
            .setOnClickListener(
                R.id.tv_ok
            ) { _, dialog ->
                RoomLogUtil.log(getRoomType(), "_exitSecondConfirmDialog ok")
                // On confirm, the red-pack float, quick-send strip and PK container are hidden and
                // the room timers are cancelled. The user then quits the IM chat room, the device
                // manager is cleared and the RTC channel is left, before the owner and viewer
                // paths split.
                val floatRootView: RedFloatingView = mBinding.redFloat.floatRootView
                ViewUtils.gone(floatRootView)
                val quickSendView: GiftQuickSendView = mBinding.quickSendContainer
                ViewUtils.gone(quickSendView)
                val containerPk: FrameLayout = mBinding.containerPK
                ViewUtils.gone(containerPk)

                cancelRoomTimers()

                IMManager.getInstance().quitChatRoom(
                    getChatRoomId()
                )
                DeviceManager.getInstance().clear()
                RtcEngineHolder.leaveChannel()
                // A user on a seat sends requestSeatAt with their own seat position. An empty
                // position sends nothing.
                if (isOnSeat()) {
                    val localCtrlBean =
                        RtcEngineHolder.findSeatUser(
                            UserInfoManager.loadUserId(), getSeatUsers()
                        )
                    if (localCtrlBean != null && localCtrlBean.position.isNotEmpty()) {
                        requestSeatAt(
                            localCtrlBean.position
                        )
                    }
                }
                // The owner closes the room on the server, stops streaming, clears caches and the
                // RTC uid, and marks live state 4. The page then stays open showing the end text,
                // and the PAG helper is destroyed.
                if (UserInfoManager.loadUserId() == getOwnerUid()) {
                    getLiveViewModel().closeLiveRoom(
                        getRoomName()
                    )

                    extraParams.clear()

                    stopLiveStream()
                    clearRoomCache()

                    RtcEngineHolder.stopPublishStream()
                    clearSelfRoomStatus()

                    updateLiveState(4)
                    ViewUtils.gone(mBinding.liveChatView)
                    ViewUtils.show(mBinding.liveRoomStateView)
                    mBinding.liveRoomStateView.setText(getString(R.string.text_live_end_exit_after_click))
                    onLiveEnded()

                    getPagHelper().onDestroy()
                } else {
                    // A viewer stops publishing only if seated, then stops the stream and leaves
                    // the page.
                    if (isOnSeat()) {
                        RtcEngineHolder.stopPublishStream()
                        clearSelfRoomStatus()
                    }
                    stopLiveStream()
                    finishPage()
                }
                onExitRoomConfirmed()
                dialog.dismiss()
            }
        val fjDialog = dialog.create()
        val textView1: TextView = fjDialog.getView(R.id.text_title)
        val textView2: TextView = fjDialog.getView(R.id.text_content)
        val tvOk: TextView = fjDialog.getView(R.id.tv_ok)
        // The title, message and OK text are set after create() and depend on whether the local
        // user is the owner.
        if (UserInfoManager.loadUserId() == getOwnerUid()) {
            textView1.text = "关闭直播"
            textView2.text = "是否关闭直播？"
            tvOk.text = "确认关闭"
        } else {
            textView1.text = "退出房间"
            textView2.text = "是否退出房间？"
            tvOk.text = "确认退出"
        }

        fjDialog.show()
    }

    override fun onRemoteVideoStateChanged(
        uid: Int,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {
        // state, reason and elapsed are ignored. Any remote video change redraws that uid's seat
        // on the main thread.
        runOnUiThread {
            refreshRemoteSeatVideo(
                uid
            )
        }
    }

    /**
     * 隐藏面板
     */
    fun hidePanelSwitch() {
        // Makes pannelLayout visible and resets the panel helper's state. It is used by the chat
        // button and by the @-prefill.
        val panelSwitchView: PanelSwitchLayout = mBinding.pannelLayout
        ViewUtils.show(panelSwitchView)
        backPressInterceptor?.resetState()
    }

    /**
     * 发送礼物
     */
    fun onSendGiftClick() {
        // The quick-send strip is hidden before the gift panel opens. The panel targets the anchor
        // item built as an on-seat anchor, and the !! throws if no anchor item is set.
        mBinding.quickSendContainer.hideView()
        val liveAnchorItem = getAnchorItem()!!
        showGiftPanel(
            ShortUserInfo(
                age = liveAnchorItem.age,
                avatarUrl = liveAnchorItem.avatarUrl,
                city = liveAnchorItem.city,
                nickName = liveAnchorItem.nickName,
                position = liveAnchorItem.position,
                userId = liveAnchorItem.userId,
                sex = liveAnchorItem.sex,
                isAnchor = true,
                isOnSeat = true
            )
        )

        // The analytics event records the time text, the user's sex, the room type and the room
        // name.
        val map = java.util.HashMap<String, Any>()
        val fjTime = DateUtils.getFjStaticTime()
        map["fjTime"] = fjTime
        map["sex"] = UserInfoManager.getSex()
        map["source"] = getRoomType()
        map["roomName"] = getRoomName()

        MobclickAgent.onEventObject(this, "event_sendGiftBtnClick", map)
    }

    override fun onLocalVideoStateChanged(
        state: Int,
        error: Int
    ) {
        // 摄像头采集失败时重新打开本地视频
        if (state == 3 && error == 4) {
            // For state 3 with error 4, local video is turned off and on again to restart capture.
            // The state is then passed to onRoomStatusChange on the main thread whatever its
            // value.
            RtcEngineHolder.getRtcEngine().enableLocalVideo(
                false
            )
            RtcEngineHolder.getRtcEngine().enableLocalVideo(
                true
            )
            Logger.info(logTag, "Camera reopen completed!")
        }
        runOnUiThread {
            onRoomStatusChange(
                state
            )
        }
    }

    override fun addChatMessage(bean: LiveChatBean?) {
        // A null bean is ignored.
        if (bean != null) {
            mBinding.liveChatView.addMessage(bean)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showUserInfoDialog(model: ShortUserInfo) {
        // An empty auction relation shows the fixed empty-position text.
        var auctionRelation = if (model.auctionRelation.isNotEmpty()) {
            model.auctionRelation
        } else {
            getString(R.string.text_empty_positon)
        }
        val positionMystery = model.mysteryMan
        // For a mystery user, the passed model's nickName is overwritten with the mystery name.
        // The caller's object keeps that change.
        if (FlagUtils.isMysteryMan(positionMystery)) {
            model.nickName = FlagUtils.getMysteryManName(positionMystery)
        }
        val builder = AlertDialog.Builder(this)
        builder.setContentView(R.layout.dialog_live_room_user_info)
        builder.setOnClickListener(R.id.ivReport) { _, clearDialog ->
            clearDialog.dismiss()
            ReportActivity.start(this, model.userId, 0, positionMystery)
        }
        builder.setOnClickListener(R.id.guardContainer) { _, clearDialog ->
            clearDialog.dismiss()
            GuardListActivity.start(this, model.userId, true)
        }
        builder.setOnClickListener(R.id.loverContainer) { _, clearDialog ->
            LoverInfoActivity.start(this, model.userId)
            clearDialog.dismiss()
        }
        builder.setOnClickListener(R.id.auctionContainer) { _, clearDialog ->
            UserAuctionRelationActivity.start(this, model.userId)
            clearDialog.dismiss()
        }
        // The @ and block buttons use listener objects built from the model and this activity.
        builder.setOnClickListener(R.id.tvEit, MentionUserDialogListener(model, this))
        builder.setOnClickListener(R.id.tvSendGift) { _, clearDialog ->
            showGiftPanel(model)
            clearDialog.dismiss()
        }
        builder.setOnClickListener(R.id.ivDialogBlack, BlackListConfirmListener(model, this))
        // Kicking sends a request only when the owner taps and the target is not the owner; any
        // other tap just closes the dialog.
        builder.setOnClickListener(R.id.tvKickOut) { _, clearDialog ->
            //只有c位才能踢人，并且不能踢自己
            if (getOwnerUid() == UserInfoManager.loadUserId() && model.userId != UserInfoManager.loadUserId()) {
                getLiveViewModel().kickOutUser(
                    getRoomType(), getRoomId(), model.userId, "1",
                    model.position
                )
            }
            clearDialog.dismiss()

        }
        builder.setText(R.id.tvUserName, model.nickName)
        builder.setText(R.id.tvAuctionName, auctionRelation)
        builder.setCancelable(true)
        builder.fullWidth()
        val dialog = builder.create()
        val tvDeclare = dialog.getView(R.id.tvDeclare) as TextView
        val tvSend = dialog.getView(R.id.tvSend) as TextView
        val tvLoverName = dialog.getView(R.id.tvLoverName) as TextView
        val tvGuardName = dialog.getView(R.id.tvGuardName) as TextView
        val ivReport = dialog.getView(R.id.ivReport) as ImageView
        val ivDialogBlack = dialog.getView(R.id.ivDialogBlack) as ImageView
        val tvKickOut = dialog.getView(R.id.tvKickOut) as ImageView
        val tvEit = dialog.getView(R.id.tvEit) as TextView
        val line1: View = dialog.getView(R.id.line1)
        val line2: View = dialog.getView(R.id.line2)
        val tvSendView = dialog.getView(R.id.tvSend) as TextView
        val ivLabel = dialog.getView(R.id.ivLabel) as ImageView
        val headViewLayer = dialog.getView(R.id.headViewLayer) as HeadViewLayer
        val containerGoodUserId = dialog.getView(
            R.id.containerGoodUserId
        ) as GoodUserIdView
        val levelView = dialog.getView(R.id.levelView) as LevelView
        val sexAgeView = dialog.getView(R.id.sexAgeView) as SexAgeView
        val cityView = dialog.getView(R.id.cityView) as CityView
        val clContainer = dialog.getView(R.id.clContainer) as ConstraintLayout
        val llAgeHeight = dialog.getView(R.id.llAgeHeightC) as LinearLayout
        val guardContainer = dialog.getView(R.id.guardContainer) as ConstraintLayout
        val loverContainer = dialog.getView(R.id.loverContainer) as ConstraintLayout
        val auctionContainer = dialog.getView(R.id.auctionContainer) as ConstraintLayout
        val tvUserName = dialog.getView(R.id.tvUserName) as TextView
        sexAgeView.setSexAge(model.sex, model.age)
        cityView.setCity(model.city)
        levelView.setUserLevel(model.levelUrl)
        // A null or empty signature shows a fixed placeholder.
        if (model.signature == null || model.signature.isNullOrEmpty()) {
            tvDeclare.text = "暂无签名!"
        } else {
            tvDeclare.text = model.signature
        }
        // A label URL is loaded with Glide and shown. Without one, the image is cleared and
        // hidden.
        if (model.userLabelUrl.isNotEmpty()) {
            GlideRequests.with(this)
                .load(model.userLabelUrl)
                .into(ivLabel)
            ViewUtils.show(ivLabel)
        } else {
            ivLabel.setImageResource(0)
            ViewUtils.gone(ivLabel)
        }
        // Friends ("1") see the message label, others the gift-and-add label. The tap is handled
        // by onUserInfoActionClick.
        if (model.isFriend == "1") {
            tvSend.setText("发消息")
        } else {
            tvSend.setText("送礼物加好友")
        }
        // An empty lover or guardian name shows a fixed vacant text.
        if (model.loverNickName.isNotEmpty()) {
            tvLoverName.text = model.loverNickName
        } else {
            tvLoverName.text = "虚位以待"
        }
        if (model.guardianNickName.isNotEmpty()) {
            tvGuardName.text = model.guardianNickName
        } else {
            tvGuardName.text = "虚位以待"
        }
        tvSend.setOnClickListener {
            onUserInfoActionClick(
                model,
                dialog
            )
        }
        // Mystery users get the mystery avatar resource and stroke. Others get their avatar with a
        // 400×400 resize suffix, or the default avatar for their sex when the URL is empty.
        if (FlagUtils.isMysteryMan(positionMystery)) {
            headViewLayer.setHeadResAndStrokeUrl(
                FlagUtils.getMysteryAvatar(positionMystery),
                FlagUtils.getStrokeUrl(positionMystery)
            )
        } else {
            if (model.avatarUrl.isNotEmpty()) {
                headViewLayer.setHeadAndStrokeUrl(
                    model.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_400,w_400",
                    model.avatarStrokeUrl
                )
            } else {
                headViewLayer.setHeadResAndStrokeUrl(
                    DefaultAvatarResolver.getDefaultAvatar(
                        model.sex
                    ), model.avatarStrokeUrl
                )
            }
        }
        // The pretty-id view is always given the URL but is shown only when that URL is non-empty.
        containerGoodUserId.setupDataBigSize(model.goodUserIdImageUrl)
        if (model.goodUserIdImageUrl.isNotEmpty()) {
            ViewUtils.show(containerGoodUserId)
        } else {
            ViewUtils.gone(containerGoodUserId)
        }
        (headViewLayer as View).setOnClickListener {
            onUserHeadClick(
                positionMystery, headViewLayer, model,
                dialog
            )
        }

        // On the user's own card every action and both divider lines are hidden.
        if (model.userId == UserInfoManager.loadUserId()) {
            ViewUtils.gone(ivReport)
            ViewUtils.gone(ivDialogBlack)
            ViewUtils.gone(tvKickOut)
            ViewUtils.gone(tvEit)
            ViewUtils.gone(line1)
            ViewUtils.gone(line2)
            ViewUtils.gone(tvSendView)
        } else {
            ViewUtils.show(ivReport)
            ViewUtils.show(tvEit)
            ViewUtils.show(line1)
            ViewUtils.show(line2)
            ViewUtils.show(tvSendView)
            // For another mystery user the block button is hidden, the kick button gets the
            // mystery icon, and only the owner sees it. For ordinary users the block button is
            // shown and the kick button keeps its layout visibility.
            if (FlagUtils.isMysteryMan(positionMystery)) {
                ViewUtils.gone(ivDialogBlack)
                tvKickOut.setImageResource(FlagUtils.getMysteryManIcon(positionMystery))

                //只有c位才有踢人权限
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    ViewUtils.show(tvKickOut)
                } else {
                    ViewUtils.gone(tvKickOut)
                }
            } else {
                ViewUtils.show(ivDialogBlack)
            }
        }
        // Mystery level "2" gets the gold top stroke, background, icons and text colour; any other
        // mystery level gets the grey and white style.
        if (FlagUtils.isMysteryMan(positionMystery)) {
            val ivTopStroke: View = dialog.getView(R.id.ivL2TopStroke)
            if (positionMystery == "2") {
                ViewUtils.show(ivTopStroke)
                clContainer.setBackgroundResource(R.drawable.ic_mystic_card_bg_l2)
                ivReport.setImageResource(R.drawable.btn_dialog_report_yellow)
                ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_yellow)
                tvEit.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FFD972
                    )
                )
                (dialog.getView(R.id.tvSendGift) as TextView)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_FFD972))
                tvUserName.setTextColor(ContextCompat.getColor(this, R.color.color_FFD972))
            } else {
                ViewUtils.gone(ivTopStroke)
                clContainer.setBackgroundResource(R.drawable.ic_mystic_card_bg_l1)
                ivReport.setImageResource(R.drawable.btn_dialog_report_grey)
                ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_grey)
                tvEit.setTextColor(ContextCompat.getColor(this, R.color.white))
                (dialog.getView(R.id.tvSendGift) as TextView)
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
                tvUserName.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            // A mystery card shows only the mystery name and tips. Label, age and height, pretty
            // id, signature, guard, lover and auction rows and the send button are hidden, and the
            // bottom bar turns transparent with one coloured divider.
            tvUserName.text = FlagUtils.getMysteryManName(positionMystery)
            ViewUtils.gone(ivLabel)
            ViewUtils.gone(llAgeHeight)
            ViewUtils.gone(containerGoodUserId)
            ViewUtils.gone(tvDeclare)
            ViewUtils.gone(guardContainer)
            ViewUtils.gone(loverContainer)
            ViewUtils.gone(auctionContainer)
            ViewUtils.gone(tvSendView)
            val tvMysticTips = dialog.getView(R.id.tvMysticTips) as TextView
            tvMysticTips.text = FlagUtils.getTips(positionMystery)
            val llBottomOperate: View = dialog.getView(R.id.llBottomOperate)
            llBottomOperate.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            tvEit.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            (dialog.getView(R.id.tvSendGift) as TextView)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            val lineBottom: View = dialog.getView(R.id.line_bottom)
            lineBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFE762))
            line1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFE762))
            ViewUtils.gone(line2)

            //我自己
            if (model.userId == UserInfoManager.loadUserId()) {
                // On the user's own mystery card, the "mine" mark for that mystery level is shown.
                val ivMineSymbol = dialog.getView(R.id.iv_mystic_mine) as ImageView
                ivMineSymbol.setImageResource(FlagUtils.getMineRes(positionMystery))
                ViewUtils.show(ivMineSymbol)
            }
        } else {
            ivReport.setImageResource(R.drawable.btn_dialog_report_grey)
            ivDialogBlack.setImageResource(R.drawable.btn_dialog_black_grey)
        }
        dialog.show()

    }

    override fun onRoomApplyBlind(loverBindBean: PayloadRoomApplyBlind) {
        // remember the partner's nickname when the current user is one side of the bond
        if (loverBindBean.fromUserId == UserInfoManager.loadUserId()) {
            if (loverBindBean.toNickName.isNotEmpty()) {
                UserInfoManager.setLoverNickName(loverBindBean.toNickName)
            }
        }
        if (loverBindBean.toUserId == UserInfoManager.loadUserId()) {
            if (loverBindBean.fromNickName.isNotEmpty()) {
                UserInfoManager.setLoverNickName(loverBindBean.fromNickName)
            }
        }
        // The lover names are saved whether or not an effect exists. An empty effect name plays
        // nothing.
        val key = GiftEffectManager.getInstance().loverBindEffectName()
        if (key.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(key,
                object : GiftEffectManager.Callback {
                    override fun onEffectLoaded(giftLocalEffect: String, extra: Any?) {
                        // PAG effects go through the effect helper with both avatars and the
                        // music URL. Any other effect type plays in animView.
                        if (FileUtils.isPagFile(giftLocalEffect)) {
                            getPagHelper().playWithAvatars(
                                loverBindBean.fromAvatarUrl,
                                loverBindBean.toAvatarUrl,
                                giftLocalEffect,
                                loverBindBean.musicUrl
                            )
                        } else {
                            // Each avatar slot is filled only when its URL is non-empty, with the
                            // circular PNG suffix added.
                            val images: MutableMap<String, String> = LinkedHashMap()
                            if (loverBindBean.fromAvatarUrl.isNotEmpty()) {
                                images["avatar1"] = loverBindBean.fromAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                            }
                            if (loverBindBean.toAvatarUrl.isNotEmpty()) {
                                images["avatar2"] =
                                    loverBindBean.toAvatarUrl + "?x-oss-process=image/circle,r_360/format,png"
                            }
                            val param =
                                AnimParams(2, giftLocalEffect, images = images)
                            val animView: AnimView = mBinding.animView
                            // The listener is attached before play, so callbacks from the
                            // start of playback are not missed.
                            animView.setAnimEndListener(AnimClearCallback3(this@BaseLiveAngelActivity))
                            animView.play(param)
                        }
                    }

                }
            )
        }
    }

    /**
     * Passed to AngelRankActivity when the angel rank is opened.
     */
    var angelModel = "0"

    /**
     * Takes the local non-owner user off their seat. The owner, or any other uid, makes this a
     * no-op. A failure of toInt() on the uid is caught, and the rest still runs.
     */
    fun stayInRoomAfterStopLive(stopLiveUid: String, stopPosition: String, stayInRoom: Boolean, restoreSeat: Boolean) {
        if (stopLiveUid == UserInfoManager.loadUserId()) {
            if (stopLiveUid != getOwnerUid()) {
                try {
                    RtcEngineHolder.setUid(stopLiveUid.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The user is removed from the seat data, publishing stops, they are marked off
                // seat and the room timer stops.
                removeUser(stopLiveUid)
                RtcEngineHolder.stopPublishStream()
                setOnSeat(false)
                RoomTimerHolder.get().stop()
                mBinding.tvApplyEnter.text = "免费相亲"
                // Sex "2" gets the free label with the description hidden. Everyone else gets the
                // saved free count back from the preferences and the matching tip.
                if (UserInfoManager.getSex() == "2") {
                    mBinding.tvApplyEnter.text = "免费相亲"
                    mBinding.tvApplyDes.gone()
                } else {
                    val count: String = PreferenceStore.get("key_user_free_apply_bind_count", "0")
                    freeApplyTime = count
                    updateFreeApplyTip(freeApplyTime)
                }
                // With restoreSeat, a real position (non-empty, not "-1") frees the old seat in
                // the view and requests that position again.
                if (restoreSeat && stopPosition.isNotEmpty() && stopPosition != "-1") {
                    mBinding.sevenView.onUserLeftSeat(stopLiveUid, getOwnerUid(), getSeatUsers())
                    requestSeatAt(stopPosition)
                }

                // With stayInRoom, the seat view is emptied and the channel left. The join is
                // delayed by 200 ms in a coroutine.
                if (stayInRoom) {
                    mBinding.sevenView.updateSeats(ArrayList(), getOwnerUid())
                    RoomLogUtil.log("${getRoomType()}_leaveChannel_stayInRoomAfterStopLive")
                    RtcEngineHolder.leaveChannel()
                    // The channel is joined again 200 ms after leaving it, not inline.
                    activityScope.launch {
                        delay(200L)
                        joinChannel()
                    }
                }

                // pkType is a non-null String here, so isNullOrEmpty acts like isEmpty. The room
                // name is usually non-empty, so in practice a status reload follows 700 ms later.
                if (!pkType.isNullOrEmpty() || getRoomName().isNotEmpty()) {
                    activityScope.launch {
                        delay(700L)
                        loadRoomStatus()
                    }
                }
            }
        }
    }

    override fun onReceiveCoolEnter(coolBean: PayloadRoomApplyBlind) {
        // Same as onRoomApply: the payload's decorate PAG is played through loadBlindEffect.
        loadBlindEffect(coolBean.decoratePagUrl, coolBean)
    }

    fun clearSelfRoomStatus() {
        // Puts the RTC holder's uid back to the local user id. A non-numeric id is caught and only
        // printed.
        try {
            val userId = UserInfoManager.loadUserId().toInt()
            RtcEngineHolder.setUid(userId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onChannelEvent(uid: Int, state: Int, reason: Int, elapsed: Int) {
        runOnUiThread {
        }
    }

    fun updateFreeApplyTip(freeApplyTime: String) {
        // Sex "2" always sees the free label, and the description is neither shown nor updated.
        if (UserInfoManager.getSex() == "2") {
            mBinding.tvApplyEnter.text = "免费相亲"
            return
        }
        mBinding.tvApplyDes.show()
        // A positive count shows the free label and the card count, for example "3" gives x3. "0"
        // or empty shows the apply label and the fixed price text. A non-empty non-numeric value
        // makes toInt() throw.
        if (freeApplyTime.isNotEmpty() && freeApplyTime.toInt() > 0) {
            mBinding.tvApplyEnter.text = "免费相亲"
            mBinding.tvApplyDes.text = "相亲卡x$freeApplyTime"
        } else {
            mBinding.tvApplyEnter.text = "申请上麦"
            mBinding.tvApplyDes.text = "20玫瑰/次"
        }
    }

    @SuppressLint("CheckResult")
    override fun onRtcUserLeave(uid: Int, reason: Int) {
        // The RTC callback is logged and moved to the main thread before the seat views change.
        Logger.info(logTag, "离开频道或掉线 $uid $reason")
        runOnUiThread {
            onRtcUserOffline(uid, reason)
        }
    }

    override fun onRemoteJoin(uid: Int, elapsed: Int) {
        Logger.debug(logTag, "=============== 远端用户加入频道 uid:$uid,mOwnerUid:${getOwnerUid()}")
        runOnUiThread {
            onRtcUserJoined(uid)
        }
    }

    fun requestSeatAt(seatPosition: String) {
        // An empty room id or position sends nothing.
        if (getRoomId().isNotEmpty() && seatPosition.isNotEmpty()) {
            getLiveViewModel().applySeatPosition(getRoomId(), seatPosition)
        }
    }

    override fun onSeatPrivateChat(seatShortUserInfo: ShortUserInfo) {
        // Sends operateSeat with code 2 for the seat user, the same code onSeatKick sends.
        getLiveViewModel().operateSeat(2, seatShortUserInfo.userId, getRoomId())
    }

    fun showGuideJoinGroupMessage() {
        // The guide line is added only while the activity is alive and the user is not already a
        // group member. A missing group id becomes an empty string.
        if (!isFinishing && !isDestroyed && getRoomInfo()?.isGroupMember != "1") {
            val guideJoinGroupMsg =
                LiveChatBean.assembleGuideJoinGroupMessage(getRoomInfo()?.groupId ?: "", getOwnerAvatar(), "0", getChatRoomId())
            mBinding.liveChatView.addMessage(guideJoinGroupMsg)
        }
    }

    override fun onMicEnabled(enabled: Boolean) {
        // The flag is inverted: enabled means not muted.
        RtcEngineHolder.muteLocalAudio(!enabled)
    }

    override fun onGiftClick(seatShortUserInfo: ShortUserInfo) {
        // Patrol mode refuses with a toast. Otherwise a single NORMAL rose series bean from the
        // logged-in user to the seat user is built and sent; the !! throws if no user info is
        // loaded.
        if (isPatrolMode()) {
            ToastUtils2.show(getString(R.string.text_send_single_rose_disable_patrol_mode))
            return
        }

        val loginUser = UserInfoManager.getUserInfo()!!
        val giftBean = LiveGiftSeriesBean(
            20,
            1,
            "玫瑰",
            "https://image.liveapp.example/appImage/image_gift_single_rose.png",
            "NORMAL",
            loginUser.sex,
            loginUser.userId,
            loginUser.avatarUrl,
            loginUser.nickName,
            seatShortUserInfo.userId,
            seatShortUserInfo.avatarUrl,
            seatShortUserInfo.nickName,
            getRoomId(),
            mysteryMan = seatShortUserInfo.mysteryMan
        )
        sendGift(giftBean)
    }

    override fun onSeatClick(seatShortUserInfo: ShortUserInfo) {
        // Tapping your own seat shows your profile. Tapping another seat marks it selected and
        // shows that user's card from the server, as a tap on a chat head does.
        if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
            showUserInfoDialog(seatShortUserInfo)
        } else {
            seatShortUserInfo.isSelected = true
            getLiveViewModel().requestUserCard(2, seatShortUserInfo.userId, getRoomName())
        }
    }

    override fun onRoomApplyChanged(changedBean: PayloadRoomApplyBlind) {
        // The payload's roomName is compared with getRoomId(); only a match refreshes the room.
        if (changedBean.roomName == getRoomId()) {
            refreshRoomInfo()
        }
    }

    override fun onSeatMute(it: Boolean, userInfo: ShortUserInfo) {
        mBinding.sevenView.setSeatMuted(it, userInfo)
    }

    override fun onApplyEnterClick() {
        // The stored free-apply count goes with the seat request.
        getLiveViewModel().applySeat(getRoomId(), freeApplyTime)
    }

    override fun onSeatKick(userId: String) {
        // Only the owner or a room manager can remove a seat user.
        if (getOwnerUid() == UserInfoManager.loadUserId() || isRoomManager()) {
            getLiveViewModel().operateSeat(
                2,
                userId,
                getRoomId()
            )
        }
    }

    override fun createContentView(): Any {
        // Must run before any method that reads mBinding.
        val binding = ActivityBaseLiveAngelBinding.inflate(layoutInflater)
        mBinding = binding
        return mBinding.root
    }

    override fun setControlsVisibility(visibility: Int) {
        // The visibility is applied to the seats, guide, chat, apply area and banner. The apply
        // entry (owner list or guest button) is chosen from isApplyEnabled whatever visibility is
        // passed.
        mBinding.sevenView.setVisibility(visibility)
        mBinding.bottomContainer.guideView.setVisibility(visibility)
        mBinding.liveChatView.setVisibility(visibility)
        mBinding.flApplyContainer.setVisibility(visibility)
        mBinding.bannerContainer.setVisibility(visibility)
        if (isApplyEnabled) {
            mBinding.llOwnerApplyList.show()
            mBinding.llGuestApplyEnter.gone()
        } else {
            mBinding.llOwnerApplyList.gone()
            mBinding.llGuestApplyEnter.show()
        }

        // The day star view is shown only when visible controls are requested and both name and id
        // are set; this method never hides it.
        if (dayStarName.isNotEmpty() && dayStarId.isNotEmpty() && visibility == View.VISIBLE) {
            mBinding.containerDayStar.show()
        }
    }

    override fun onMicChanged(payloadBean: PayloadRoomApplyBlind) {
        // This only reacts for the local user. The seat's mute flag and
        // the local mute state flip first. The seat view updates only when muteLocalAudio returns
        // true.
        if (payloadBean.userId == UserInfoManager.loadUserId()) {
            // The seat user's flag is inverted and kept in isLocalMuted. The RTC call uses the new
            // value, and the seat view updates only when that call returns true.
            val tempInfo = RtcEngineHolder.findSeatUser(payloadBean.userId, getSeatUsers())
            tempInfo?.let {
                it.muteMicrophone = !it.muteMicrophone
                val muted = it.muteMicrophone
                isLocalMuted = muted
                if (RtcEngineHolder.muteLocalAudio(muted)) {
                    mBinding.sevenView.setSeatMuted(muted, it)
                }

            }
        }
    }

    override fun onAngelRankClick() {
        AngelRankActivity.start(this, getRoomId(), angelModel, "KEY_PAGE_TYPE_ANGLE")
    }

    override fun setupLiveData() {
        // Room type "GLODNINEANGEL" gets its own background; any other type gets the default room
        // background.
        if (getRoomType() == "GLODNINEANGEL") {
            mBinding.rootLayout.setBackgroundResource(R.drawable.gold_nine_room_bg)
        } else {
            mBinding.rootLayout.setBackgroundResource(R.drawable.gold_room_bg)
        }
        // Only onlineUsers is cleared before the anchors are added; the seat and all-user lists
        // are appended to.
        onlineUsers.clear()
        getRoomInfo()!!.anchorList.forEach { anchor ->
            if (anchor.position == "0") {
                setOwnerInfo(anchor)
                setOwnerUserId(anchor.userId)
                setOwnerNickName(anchor.nickName)
                setOwnerLevel(anchor.level)
                setOwnerAvatar(anchor.avatarUrl)
                DeviceManager.getInstance().setAnchorItem(anchor)
            }

            // If the local user is among the anchors and has a non-empty id, bindAnchorInfo runs,
            // which is empty here.
            if (anchor.userId == UserInfoManager.loadUserId()) {
                val hasAnchorUserId = anchor.userId.isNotEmpty()
                if (hasAnchorUserId) {
                    bindAnchorInfo(anchor)
                }
            }

            val tempShortUserInfo = ShortUserInfoAssembleHelper.assembleLiveAnchor(anchor, getOwnerUid())
            getSeatUsers().add(tempShortUserInfo)
            allUsers.add(tempShortUserInfo)
            onlineUsers.add(tempShortUserInfo)
        }

        // Non-owners leave the RTC channel while the room data is set up.
        if (UserInfoManager.loadUserId() != getOwnerUid()) {
            RoomLogUtil.log("${getRoomType()}_leaveChannel_setupLiveData")
            RtcEngineHolder.leaveChannel()
        }

        // The seats are redrawn with force true, then the room info is refreshed.
        refreshSeats(true)
        refreshRoomInfo()
    }

    override fun onOnlineMemberClick() {
        // Opens the online member list with room name, room id and owner uid.
        LiveRoomOnlineMemberActivity.show(this, getRoomName(), getRoomId(), getOwnerUid())
    }

    override fun onReceiveShowLockLoverDialog(lockLoverBean: PayloadRoomApplyBlind) {
        // Both users must be found on seats, otherwise nothing happens.
        val userInfo1 = RtcEngineHolder.findSeatUser(lockLoverBean.fromUserId, getSeatUsers())
        val userInfo2 = RtcEngineHolder.findSeatUser(lockLoverBean.toUserId, getSeatUsers())
        if (userInfo1 == null || userInfo2 == null) return
        // Both sexes must be set, not "0", and different. For example "1" and "2" pass, while "1"
        // and "1" do not. The bind effect then plays 6000 ms later through onRoomApplyBlind.
        if (lockLoverBean.fromSex.isNotEmpty()
            && lockLoverBean.fromSex != "0"
            && lockLoverBean.toSex.isNotEmpty()
            && lockLoverBean.toSex != "0"
            && lockLoverBean.fromSex != lockLoverBean.toSex
        ) {
            Logger.debug(logTag, "展示情侣动画 $lockLoverBean")
            activityScope.launch {
                delay(6000L)
                onRoomApplyBlind(lockLoverBean)
            }
        }
    }

    override fun onPanelRefresh() {
        // Only the owner, with the apply list enabled, reloads the apply list from page 0.
        if (getOwnerUid() == UserInfoManager.loadUserId() && this.isApplyEnabled) {
            getLiveViewModel().loadApplyList(0, getRoomId())
        }
    }

    override fun onGiftRankClick(seatShortUserInfo: ShortUserInfo) {
        // This variable holds the mystery flag, not a name. Mystery users get the mystery name on
        // the gift rank page; others get their nickname.
        val tempNickName = seatShortUserInfo.mysteryMan
        val realNickName = if (FlagUtils.isMysteryMan(tempNickName)) {
            FlagUtils.getMysteryManName(tempNickName)
        } else {
            seatShortUserInfo.nickName
        }
        LiveGiftRankActivity.start(
            this, seatShortUserInfo.userId, realNickName, getRoomId()
        )
    }

    override fun onBackPressed() {
        // The panel helper gets the back press first. Next, a visible input panel is closed.
        if (backPressInterceptor?.hookSystemBackByPanelSwitcher() == true) {
            return
        }
        // The input, opened without the keyboard, takes the back press next and closes.
        if (mBinding.pannelLayout.visibility == View.VISIBLE) {
            showBottomPanel(false)
            return
        }

        // An owner who is also a room manager gets the close dialog. An owner who is not falls
        // through to the default back handling. Viewers get the exit dialog.
        if (getOwnerUid() == UserInfoManager.loadUserId()) {
            // 房主自己点击返回
            if (isRoomManager()) {
                showCloseRoomDialog()
            } else {
                super.onBackPressed()
            }
        } else {
            showCloseRoomDialog()
        }
    }

    override fun onDestroy() {
        // Teardown order: the shared flag is reset, timers and entrance animations are stopped,
        // the preview ends, the channel is left and this event handler removed. Then the beauty
        // renderer is released and the user marked off seat, and subscriptions, dialogs and the
        // marquee are released before the IM listeners are unregistered.
        DEFAULT_PK_FLAG = "1"
        cancelRoomTimers()
        clearEnterAnims()

        RtcEngineHolder.stopLocalPreview()

        RoomLogUtil.log("${getRoomType()}_leaveChannel_activityDestroy")
        RtcEngineHolder.leaveChannel()
        RtcEngineHolder.removeEventHandler(this)

        releaseFaceRender()
        RoomTimerHolder.get().stop()
        setOnSeat(false)
        delayDisposable?.dispose()
        dialogHelper?.dismiss()
        mBinding.slideQuickView.release()

        DeviceManager.getInstance().clear()

        // presenter is lateinit and is read here without a check, so initListener must have
        // assigned it.
        presenter?.let { IMManager.getInstance().unRegisterOnRoomListener(it) }

        unreadMessageObserver?.let {
            IMManager.getInstance().removeUnReadObserver(it)
        }

        KeyboardUtils.unregisterSoftInputChangedListener(window)

        Logger.info(logTag, "--- 销毁直播房间 ---")

        RoomTimerHolder.get().stop()
        // The gold PK subscription is disposed just before the base class runs its own teardown.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        // The map is updated on the calling thread, keyed by the user id as text, before the UI
        // is refreshed on the main thread.
        getMuteStateMap()[uid.toString()] = muted
        runOnUiThread {
            onUserMicStateChanged(uid, muted)
            updateMicState(uid, muted)
        }
    }

    override fun onRoomStarted() {
        // Only the owner raises hotness by 20 and starts the heartbeat. onRtcJoinChannelSuccess
        // calls this when the owner's own join succeeds.
        if (getOwnerUid() == UserInfoManager.loadUserId()) {
            getLiveViewModel().updateRoomHotness(getRoomName(), 20)
            getLiveViewModel().startHeartBeat(getRoomName())
        }
    }

    override fun onChatMessage(liveChatBean: LiveChatBean) {
        // Game lines (-13) are used only if they belong to this chat room; others are dropped.
        if (liveChatBean.messageType == -13) {
            if (liveChatBean.chatroomId == getChatRoomId()) {
                mBinding.sevenView.setupSeatGameData(liveChatBean)
                mBinding.liveChatView.addMessage(liveChatBean)
            }
        } else {
            // Types -4, -5 and -6 from another chat room are dropped. Other types from other rooms
            // still reach the chat list.
            if ((liveChatBean.messageType == -4 || liveChatBean.messageType == -5 ||
                        liveChatBean.messageType == -6) && liveChatBean.chatroomId != getChatRoomId()
            ) {
                return
            }
            // For a gift line (-5), the info message is cleared, and a hot-recommend gift also
            // plays the room gift effect.
            if (liveChatBean.messageType == -5) {
                getLiveViewModel().clearInfoMessage(getRoomId())
                if (liveChatBean.isHotRecommend == "1") {
                    getLiveViewModel().playGiftEffect(getRoomId())
                }

                // A prop effect plays when giftEffects ends with the tied type (ignoring case) or
                // the car PAG type. Otherwise it plays only if the prop bundle URL ends with the
                // tied type.
                if (!(liveChatBean.giftEffects.endsWith(giftPackageTiedType, true) ||
                            liveChatBean.giftEffects.endsWith(giftCarsPagType))
                ) {
                    if (liveChatBean.propBundleUrl.endsWith(giftPackageTiedType)) {
                        playPropEffect(PropDataBean.fromChatBean(liveChatBean))
                    }
                } else {
                    playPropEffect(PropDataBean.fromChatBean(liveChatBean))
                }

                if (liveChatBean.giftPlayType == "SPECIAL") {
                    showSpecialEffect(liveChatBean) {}
                }

                // The same five play types as in handleGiftChatMessage are added to the gift
                // series banner.
                if (liveChatBean.giftPlayType == "NORMAL" || liveChatBean.giftPlayType == "DOUBLEHIT" ||
                    liveChatBean.giftPlayType == "STROKE" || liveChatBean.giftPlayType == "PROP" ||
                    liveChatBean.giftPlayType == "SPECIAL"
                ) {
                    val data = LiveGiftSeriesBean(
                        giftId = liveChatBean.giftId, giftNum = liveChatBean.giftNum,
                        giftName = liveChatBean.giftName, giftPic = liveChatBean.giftPic,
                        giftType = liveChatBean.giftPlayType, senderSex = liveChatBean.sex,
                        senderUid = liveChatBean.userId, senderAvatarUrl = liveChatBean.avatarUrl,
                        senderNickName = liveChatBean.nickName, toUserId = liveChatBean.toUserId,
                        toAvatarUrl = liveChatBean.toAvatarUrl, toNickName = liveChatBean.toNickName,
                        blindGift = liveChatBean.blindGift, mysteryMan = liveChatBean.mysteryMan,
                        toMysteryMan = liveChatBean.toMysteryMan
                    )
                    mBinding.giftSeriesView.addGiftSeries(data)
                }

                mBinding.liveChatView.addMessage(liveChatBean)

                // A STROKE gift to the local user switches effect 7 for that user. A gift to
                // someone else does so only if that user is on a seat.
                if (liveChatBean.giftPlayType == "STROKE") {
                    if (liveChatBean.toUserId == UserInfoManager.loadUserId()) {
                        getLiveViewModel().gameSwitch(7, UserInfoManager.loadUserId(), getRoomId())
                    } else {
                        val rtcUser = RtcEngineHolder.findSeatUser(
                            liveChatBean.toUserId, getSeatUsers()
                        )
                        if (rtcUser != null) {
                            getLiveViewModel().gameSwitch(7, liveChatBean.toUserId, getRoomId())
                        }
                    }
                }
            } else {
                mBinding.liveChatView.addMessage(liveChatBean)
            }
            // Welcome lines (-3) refresh the room and play the entrance effect. Any line marked as
            // PK reloads the PK status.
            if (liveChatBean.messageType == -3) {
                refreshRoomInfo()
                showEnterRoomEffects(liveChatBean)
            }
            if (liveChatBean.isPking == "1") {
                loadRoomStatus()
            }
        }
    }

    override fun showRoomError(errorMessage: String) {
        // The chat and controls go invisible, not gone, so they keep their space. The error text
        // appears in the room-state view, and the gift series, banner and day star are hidden.
        mBinding.liveChatView.visibility = View.INVISIBLE
        setControlsVisibility(View.INVISIBLE)
        mBinding.liveRoomStateView.show()
        mBinding.liveRoomStateView.text = errorMessage
        mBinding.giftSeriesView.gone()
        mBinding.bannerContainer.gone()
        mBinding.containerDayStar.gone()
    }

    @SuppressLint("CheckResult")
    override fun onJoinRoomSuccess() {
        super.onJoinRoomSuccess()
        // Viewers who are not the anchor and not in live mode "1" switch rooms once the 60 s
        // RxTimer fires. The disposable is added so the timer is cancelled with the activity's
        // other subscriptions.
        mBinding.liveRoomStateView.gone()
        // Viewers who are not the anchor and not in live mode "1" switch rooms once the 60 s RxTimer
        // fires. The disposable is added so the timer is cancelled with the activity's other
        // subscriptions.
        if (getOwnerUid() != UserInfoManager.loadUserId() && getLiveMode() != "1") {
            RxTimer.delay(60 * 1000L).doOnSubscribe {
                compositeDisposable.add(it)
            }.subscribe {
                getLiveViewModel().switchRoom(getRoomId())
            }
        }

    }

    override fun clearEnterAnims() {
        // Both entrance animation views are restarted.
        mBinding.enterSevenAnimBigView.restart()
        mBinding.enterSevenAnimView.restart()
    }

    override fun initView() {
        // The base view setup runs first, then the banners, the gift icon and initData are wired.
        // The !! throws if the layout has no ivGift.
        super.initView()
        setBannerViewPager(findViewById(R.id.sevenBannerViewPager))
        setIndicatorView(findViewById(R.id.indicatorView))
        setBottomBannerViewPager(findViewById(R.id.bottomBanner))
        val gift = findViewById<ImageView>(R.id.ivGift)!!
        GlideRequests.with(this).load(R.drawable.gift_live_room).into(gift)
        initData()
    }

    override fun onStart() {
        super.onStart()
        try {
            // The three game buttons send a type -13 message with game type "1", "2" or "3" and a
            // random entry from the list that initHeaderAndOwner filled. random() throws if that
            // list is empty, and the try around the setup does not cover the click.
            val gameCraps = mBinding.root.findViewById<ImageView>(R.id.ivGameCraps)!!
            gameCraps.onSingleClick {
                val message = LiveMessageBean()
                message.messageType = -13
                message.gameType = "1"
                val gameData: GuessGameData = firstGuessGames.random()
                message.gameResult = gameData.gameResult
                message.gameEffectsPag = gameData.gameEffectsPag
                message.gameEffectsSvga = gameData.gameEffectsSvga
                getLiveViewModel().showGameAnim(getChatRoomId(), message)
            }
            val gameFinger = mBinding.root.findViewById<ImageView>(R.id.ivGameFinger)!!
            gameFinger.onSingleClick {
                val message = LiveMessageBean()
                message.messageType = -13
                message.gameType = "2"
                val gameData: GuessGameData = guessGameList.random()
                message.gameResult = gameData.gameResult
                message.gameEffectsPag = gameData.gameEffectsPag
                message.gameEffectsSvga = gameData.gameEffectsSvga
                getLiveViewModel().showGameAnim(getChatRoomId(), message)
            }
            val gameNumber = mBinding.root.findViewById<ImageView>(R.id.ivGameNumber)!!
            gameNumber.onSingleClick {
                val message = LiveMessageBean()
                message.messageType = -13
                message.gameType = "3"
                val gameData: GuessGameData = thirdGuessGames.random()
                message.gameResult = gameData.gameResult
                message.gameEffectsPag = gameData.gameEffectsPag
                message.gameEffectsSvga = gameData.gameEffectsSvga
                getLiveViewModel().showGameAnim(getChatRoomId(), message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The panel helper is built only on the first onStart. Later starts keep the same helper
        // and its listeners.
        if (backPressInterceptor == null) {
            val builder = PanelSwitchHelper.Builder(this)
            builder.addKeyboardStateListener(KeyboardStateSetup)
            builder.addEditTextFocusChangeListener(EditTextFocusSetup)
            builder.addViewClickListener(ViewClickSetup)
            builder.addPanelChangeListener {
                onPanel(PanelGameIconUpdater(this@BaseLiveAngelActivity))
                onKeyboard(SetGameModeIconAction(this@BaseLiveAngelActivity))
                onNone(HidePanelLayoutAction(this@BaseLiveAngelActivity))
                onPanelSizeChange(PanelStateNoOpListener)
            }
            builder.logTrack(false)
            backPressInterceptor = builder.build(false)
        }
    }

    @SuppressLint("CheckResult")
    override fun onPkStatusChanged(pkStatusBean: PKStatusBean) {
        // TWOROOMPK changes only reload the room status. Other types fetch the gold PK data and
        // apply it through onGoldPKData, falling back to onGoldPkError.
        if (pkStatusBean.pkType == "TWOROOMPK") {
            loadRoomStatus()
        } else {
            fetchGoldPkData().doOnSubscribe {
                onGoldPkSubscribe(it)
            }.subscribe({ onGoldPKData(it) }, { onGoldPkError(it) }, { })
        }
    }

    override fun playEnterAnim(enterAnimBean: EnterAnimBean) {
        // Scale mode "1" plays on the first entrance view; every other mode uses the second.
        if (enterAnimBean.scaleMode == "1") {
            val view = mBinding.enterSevenAnimBigView
            view.setFinishListener(object : EnterAnimView.OnFinishListener {
                override fun onFinish() {
                    // When an animation finishes, the head of enterAnimQueue is removed, if any,
                    // before the next one is shown.
                    if (!enterAnimQueue.isEmpty()) {
                        enterAnimQueue.removeAt(0)
                    }
                    showNextEnterAnim()
                }
            })
            view.enqueue(enterAnimBean)
        } else {
            val view = mBinding.enterSevenAnimView
            view.setFinishListener(object : EnterAnimView.OnFinishListener {
                override fun onFinish() {
                    if (!enterAnimQueue.isEmpty()) {
                        enterAnimQueue.removeAt(0)
                    }
                    showNextEnterAnim()
                }
            })
            view.enqueue(enterAnimBean)
        }
    }

    fun showSpecialEffect(liveChatBean: LiveChatBean, callback: (LiveChatBean) -> Unit) {
        // The PAG field wins when it is non-empty. If both effect fields are empty, nothing plays.
        val giftEffectsPag = liveChatBean.giftEffectsPag
        val giftEffects = if (giftEffectsPag.isEmpty()) liveChatBean.giftEffects else giftEffectsPag
        if (giftEffects.isNullOrEmpty()) {
            return
        }
        val effectManager = GiftEffectManager.getInstance()
        effectManager.loadEffect(giftEffects, object : GiftEffectManager.Callback {
            override fun onEffectLoaded(giftLocalEffect: String, extra: Any?) {
                // A loaded path that exists as a file plays through the PAG helper with the music
                // URL. Otherwise the path plays in animView as type 1, with a finish callback that
                // carries the caller's callback.
                if (FileUtils.isExistFile(giftLocalEffect)) {
                    val helper: PagHelper = getPagHelper()
                    helper.playLocalFile(giftLocalEffect, liveChatBean.musicUrl)
                } else {
                    val animBean = AnimParams(1, giftLocalEffect)
                    val animView: AnimView = mBinding.animView
                    animView.setAnimEndListener(
                        AnimFinishCallback(callback, liveChatBean, this@BaseLiveAngelActivity)
                    )
                    animView.play(animBean)
                }
            }
        })
    }

    // Plays the entrance effect of a user who joined the room: PAG files directly, others after loading
    fun showEnterRoomEffects(liveChatBean: LiveChatBean) {
        // Mystery level "1" gets no entrance effect.
        if (liveChatBean.mysteryMan == "1") {
            return
        }
        // The PAG URL is preferred, with the plain effect URL as fallback. If both are empty,
        // nothing plays.
        var comingEffectsPagUrl = liveChatBean.comingEffectsPagUrl
        if (comingEffectsPagUrl.isEmpty()) {
            comingEffectsPagUrl = liveChatBean.comingEffectsUrl
        }
        if (comingEffectsPagUrl.isNotEmpty()) {
            val item: EffectConfigItem? = GiftEffectManager.getInstance().findEffectConfig(comingEffectsPagUrl)
            // An existing local file plays at once with the nickname and a fixed entry text. Both
            // avatars are used only when both URLs are set, and the scale mode comes from the
            // effect config or is empty.
            if (FileUtils.isExistFile(comingEffectsPagUrl)) {
                val pagBuilder = PagConfig.Builder()
                pagBuilder.texts(arrayListOf(liveChatBean.nickName, "进入了房间"))
                pagBuilder.setScaleMode(item?.scaleModeFull ?: "")
                if (liveChatBean.avatarUrl.isNotEmpty() && liveChatBean.loverAvatarUrl.isNotEmpty()) {
                    pagBuilder.setImages(arrayListOf(liveChatBean.avatarUrl, liveChatBean.loverAvatarUrl))
                } else {
                    pagBuilder.setImages(arrayListOf(liveChatBean.avatarUrl))
                }
                getPagHelper().playWithConfig(pagBuilder, comingEffectsPagUrl)
            } else if (item != null) {
                GiftEffectManager.getInstance().loadEffect(
                    comingEffectsPagUrl,
                    AngelGiftEffectCallback(liveChatBean, item, this),
                    item
                )
            }
        }
    }

    fun refreshSeats(force: Boolean) {
        // An empty seat list is not sent to the seat view.
        if (!getSeatUsers().isEmpty()) {
            mBinding.sevenView.switchRoomType(getRoomType(), getOwnerUid(), getSeatUsers(), force)
        }
    }

    fun loadBlindEffect(effectUrl: String, blind: PayloadRoomApplyBlind) {
        // The payload is both the callback's data and the extra passed to loadEffect. An empty URL
        // skips the load.
        if (effectUrl.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(effectUrl, RoomEffectCallback(blind, this), blind)
        }
    }

    override fun onLivingChanged(eventLivingChanged: EventLivingChanged) {
        // Action "2" mutes a remote user who is neither the owner nor the local user. Every action
        // then refreshes the seat list through showRoomInfo.
        if (eventLivingChanged.action == "2") {
            val userId = eventLivingChanged.userId
            if (userId.isNotEmpty() && userId != getOwnerUid() && userId != UserInfoManager.loadUserId()
            ) {
                RtcEngineHolder.muteRemoteAudio(
                    userId.toInt(),
                    true
                )
            }
        }
        Logger.debug(
            logTag, "收到 122 消息 " + eventLivingChanged.action
        )
        RoomLogUtil.log(getRoomId(), "_MSG-122 " + eventLivingChanged.action)
        showRoomInfo(eventLivingChanged.action)
    }

    override fun updateSeatView() {
        // Redraws the seats from the current list and owner uid.
        mBinding.sevenView.updateSeats(getSeatUsers(), getOwnerUid())
    }

    override fun onBigEnterAnim(bigEnterAnimBean: PayloadRoomApplyBlind) {
        // Same path as onRoomApply: the decorate PAG is played through loadBlindEffect.
        loadBlindEffect(bigEnterAnimBean.decoratePagUrl, bigEnterAnimBean)
    }

    fun releaseFaceRender() {
        Logger.debug(
            logTag,
            getString(R.string.text_release_fu_render)
        )
        // Releases the beauty manager, which onDestroy also requests.
        BeautyManager.getInstance().release()
    }

    override fun onSeatOperationResult(
        transactionId: Int, seatNumber: Int, payloadType: Int,
        errorCode: Int
    ) {
        // All result fields are ignored. Any seat operation result reloads the seat list on the
        // main thread.
        runOnUiThread {
            refreshSeatList()
        }
    }

    @CallSuper
    override fun initListener() {
        // All three float PK actions do something only when getOwnerUid() equals the logged-in user's id.
        // For anyone else the taps are ignored.
        mBinding.floatPkView.twoRoomPkView.setOnSpringTwoRoomPKFloatListener(object :
            SpringTwoRoomPkListener {
            override fun onStopClick() {
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    getLiveViewModel().stopPk(getRoomName(), 0, "TWOROOMPK")
                }
            }

            /**
             * 开始游戏
             */
            override fun onStartClick() {
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    // The view is switched to its waiting state before the start request is sent,
                    // whatever the request's outcome.
                    mBinding.floatPkView.twoRoomPkView.showWaitingState()
                    val bean = StartPkRequestBean(
                        roomName = getRoomName(),
                        pkType = "TWOROOMPK"
                    )
                    getLiveViewModel().startPk(bean)
                }
            }

            override fun onPunishClick() {
                if (getOwnerUid() == UserInfoManager.loadUserId()) {
                    getLiveViewModel().stopPk(getRoomName(), 1, "TWOROOMPK")
                }
            }
        })
        mBinding.containerPkTime.onSingleClick {
            try {
                // A list dialog is shown only when pkStatus is non-empty and differs from pkEndStatus.
                // Otherwise the tap falls through to the PK settings dialog.
                if (pkStatus != "" && pkStatus != pkEndStatus
                ) {
                    // An unrecognised pkType shows nothing.
                    if (pkType == "GROUP" || pkType == "SINGLE") {
                        if (pkType == "SINGLE") {
                            singlePKUserListDialog =
                                SinglePKUserListDataDialog.newInstance(
                                    getOwnerUid(),
                                    getRoomName(),
                                    pkMembers
                                )
                            // The dialog is stored in singlePKUserListDialog and read back from
                            // it, so later PK updates can dismiss it.
                            val singlePKUserListDataDialog = singlePKUserListDialog
                            singlePKUserListDataDialog?.show(supportFragmentManager)
                        } else if (pkType == "GROUP") {
                            // This local copy shadows the field of the same name and is used only
                            // to split members by group.
                            val pkMembers = this@BaseLiveAngelActivity.pkMembers
                            val redMember = pkMembers.filter { it.pkUserGroup == "REDGROUP" }
                            val blueMember = pkMembers.filter { it.pkUserGroup == "BLUEGROUP" }
                            // Both lists are cleared first, so repeated taps do not pile up
                            // members. For example, 3 REDGROUP and 2 BLUEGROUP members leave the red
                            // list with 3 and the blue list with 2. Members of any other group land in neither
                            // list.
                            redGroupMembers.clear()
                            blueGroupMembers.clear()
                            if (redMember.isNotEmpty()) redGroupMembers.addAll(redMember)
                            if (blueMember.isNotEmpty()) blueGroupMembers.addAll(blueMember)
                            multiPKUserListDialog =
                                MultiPKUserListDataDialog.newInstance(
                                    getOwnerUid(),
                                    getRoomName(),
                                    redGroupMembers,
                                    blueGroupMembers
                                )
                            val multiPKUserListDataDialog = multiPKUserListDialog
                            multiPKUserListDataDialog?.show(supportFragmentManager)
                        }
                    } else if (pkType == "AUCTION") {
                        auctionPKUserListDialog =
                            AuctionPKUserListDataDialog.newInstance(
                                getOwnerUid(),
                                getRoomName(),
                                auctionStartingPrice,
                                auctionSenderMembers
                            )
                        val auctionPKUserListDataDialog = auctionPKUserListDialog
                        auctionPKUserListDataDialog?.show(supportFragmentManager)
                    }
                } else {
                    // Only the user matching getOwnerUid() can open the settings dialog. Other users' taps
                    // do nothing.
                    if (getOwnerUid() == UserInfoManager.loadUserId()) TeamPKSettingDialog.newInstance(
                        getRoomName(),
                        getRoomType()
                    ).show(supportFragmentManager)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The quick-send strip sends only when both gift and target are present. When its
        // countdown ends it hides itself.
        mBinding.quickSendContainer.setOnGiftQuickSendTickListener(object :
            GiftQuickSendView.OnGiftQuickSendTickListener {
            override fun onGiftSent(
                sendFreeType: String,
                bean: GiftItemBean?,
                info: ShortUserInfo?
            ) {
                if (bean == null || info == null) return
                sendGift(bean, info, sendFreeType)
            }

            override fun onTickFinished() {
                mBinding.quickSendContainer.gone()
            }
        })
        mBinding.containerDayStar.onSingleClick {
            // With an empty getDayStarUrl() nothing opens. Otherwise the user token is appended as a
            // userToken query parameter.
            if (getDayStarUrl().isNotEmpty()) {
                WebViewActivity.start(
                    this,
                    "${getDayStarUrl()}?userToken=${UserInfoManager.loadUserToken()}",
                    ""
                )
            }
        }
        // The seat view reports seat and gold angel rank clicks back to this activity's listener
        // methods.
        mBinding.sevenView.setOnLiveSevenSeatItemViewClickListener(this)
        mBinding.sevenView.setOnGoldAngelRankClickListener(this)
        // Tapping the room-state overlay finishes the page.
        mBinding.liveRoomStateView.onSingleClick { finish() }
        getLiveViewModel().getConnectionState().observe(this, Observer {
            onLoadingChanged(it)
        })
        getLiveViewModel().getToastMessage().observe(this, Observer {
            showToast(it)
        })
        mBinding.bottomContainer.ivCloseLive.onSingleClick {
            showCloseRoomDialog()
        }
        // Register the room listener.
        presenter = RoomListener(this)
        IMManager.getInstance().registerOnRoomListener(presenter)
        mBinding.bottomContainer.tvChat.onSingleClick {
            hidePanelSwitch()
        }
        // A tap outside the input closes it, with or without the keyboard.
        mBinding.emptyLayerView.onSingleClick {
            backPressInterceptor?.resetState()
            showBottomPanel(false)
        }
        mBinding.bottomContainer.ivPrivateChat.onSingleClick {
            try {
                LiveChatListFragment().show(supportFragmentManager, "ChatListFragment")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.etInput.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(180) // 设置最大长度为180字符
        )
        mBinding.tvSendMessage.onSingleClick {
            // The text is trimmed first; empty or blank input sends nothing and keeps the panel as
            // it is.
            val content = StringSplitUtil.trim(EditTextUtils.getText(mBinding.etInput))
            if (content.isNotEmpty()) {
                // While isPatrolMode() is true, messages are refused with a toast. This check runs only for
                // non-empty text.
                if (isPatrolMode()) {
                    ToastUtils2.show(getString(R.string.text_msg_unable_patrol_mode))
                    return@onSingleClick
                }

                // Each message carries the guarded and lover nicknames cached in UserInfoManager.
                val message = LiveMessageBean().apply {
                    beGuardedNickName = UserInfoManager.getBeGuardedNickName()
                    loverNickName = UserInfoManager.getLoverNickName()
                }

                // Sent as an @-message (type -6) only when pkRoomId is non-empty and appears in the
                // text. The shown text drops the first pkRoomId.length characters. For example, pkRoomId =
                // "@abc " and content "@abc hi" give "hi".
                if (content.contains("@") && pkRoomId.isNotEmpty() && content.contains(pkRoomId)) {
                    message.messageType = -6
                    message.text = content.subSequence(pkRoomId.length, content.length).toString()
                    message.eit = pkRoomId
                    message.toUserId = pkTargetId
                    pkRoomId = ""
                    pkTargetId = ""
                    // The raw content goes to the view model along with the message whose text has
                    // the prefix removed.
                    getLiveViewModel().sendAtMessage(getChatRoomId(), content, message)
                } else {
                    message.text = content
                    message.messageType = -4

                    getLiveViewModel().sendTextMessage(getChatRoomId(), content, message)
                }
            }
        }
        mBinding.bottomContainer.ivGift.onSingleClick {
            onSendGiftClick()
        }

        mBinding.liveChatView.setOnLiveChatViewClickListener(object :
            LiveChatView.OnLiveChatViewClickListener {
            override fun onMessageClick(liveChatBean: LiveChatBean) {
                // Red-pack lines (-8) open the red pack. Lines -9 and -11 share the room. A group
                // line (-12) joins the group unless the user is already a member, which shows a
                // toast instead.
                if (liveChatBean.messageType == -8) {
                    openRedPack(
                        liveChatBean.redPackType,
                        liveChatBean.redPackId,
                        liveChatBean.redTotalAmount,
                        liveChatBean.redStatus,
                    )
                } else if (liveChatBean.messageType == -9 || liveChatBean.messageType == -11) {
                    shareLiveRoom()
                } else if (liveChatBean.messageType == -12) {
                    if (liveChatBean.isGroupMember == "1") {
                        ToastUtils2.show("已加群!")
                    } else {
                        getLiveViewModel().joinGroup(liveChatBean.groupId, getRoomName())
                    }
                }
            }

            override fun onSystemMessageClick(liveChatBean: LiveChatBean) {
                val url = liveChatBean.systemUrl
                Logger.debug(
                    logTag,
                    "title:${liveChatBean.systemTitle},content=${liveChatBean.systemContent},url=$url"
                )
                // System lines open their URL in the web view only when one is set.
                if (url.isNotEmpty()) {
                    WebViewActivity.start(this@BaseLiveAngelActivity, url, "")
                }
            }

            override fun onUserClick(liveChatBean: LiveChatBean) {
                if (liveChatBean.userId.isNotEmpty()) {
                    // The user action is requested only when getOwnerUid() matches the current user,
                    // getManagerFlag() is "1", or isRoomManager() is true.
                    if (getOwnerUid() == UserInfoManager.loadUserId() || getManagerFlag() == "1" || isRoomManager()
                    ) {
                        getLiveViewModel().requestUserCard(2, liveChatBean.userId, getRoomName())
                    }
                }
            }

        })
        mBinding.bottomContainer.ivShare.onSingleClick {
            shareLiveRoom()
        }

    }

    /**
     * The room is identified by getRoomName() under the key "roomName". Nothing is fetched until the caller
     * subscribes.
     */
    fun fetchGoldPkData(): Observable<GoldPKData> {
        // The applied scheduler composer sets the threads for the request and its results.
        return liveRoomApi.getGoldPkData(
            mapOf(
                "roomName" to getRoomName(),
            )
        )
            .compose(applyScheduler())
    }

    override fun onConnectionStateChanged(type: Int, value: Int) {
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread, so handleConnectionStateChanged always runs on the main thread.
        runOnUiThread {
            handleConnectionStateChanged(type, value)
        }
    }

    @CallSuper
    override fun initObserver() {
        // The base observers are set up first. All LiveData and MessageBus observers here use this
        // activity as lifecycle owner and stop with it.
        super.initObserver()
        MessageBus.get("key_bus_update_live_room_hot_rank_list", HotRecRankListEntity::class.java)
            .observe(
                this
            ) { onHotRecRankUpdated(it) }
        getLiveViewModel().getHotRankList().observe(this, Observer { onHotRecRankRefreshed(it) })
        getLiveViewModel().getOperationResult().observe(this, Observer { onOperationSuccess(it) })
        getLiveViewModel().getEitChatMessage().observe(this, Observer { handleEitChatMessage(it) })
        getLiveViewModel().getPkStateData().observe(this, Observer {
            onGoldPkChanged(it)
        })
        // The bus value is cast to String; handleBusEvent ignores any key other than the
        // end-countdown key.
        MessageBus.get("key_bus_end_pk_count_down_time").observe(this) {
            handleBusEvent(it as String)
        }
        getLiveViewModel().pkEndLiveData.observe(this, Observer { onPkEnd(it) })
        getLiveViewModel().getFloatPkState().observe(this, Observer { handleFloatPkViewState(it) })
        getLiveViewModel().getLivePosition().observe(this, Observer {
            handleLivePosition(it)
        })
        getLiveViewModel().getGoldPkData().observe(this, Observer {
            onGoldPkUpdated(it)
        })
        getLiveViewModel().getSeatMoreAction().observe(this, Observer {
            onSeatMoreAction(it)
        })
        getLiveViewModel().getRedPackResult().observe(this, Observer {
            onRedPackResult(this, it)
        })
        getLiveViewModel().getJoinGroupResult().observe(this, Observer {
            onGroupEnterResult(this, it)
        })
        getLiveViewModel().getOpenRecharge().observe(this, Observer {
            openRechargeActivity(this, it)
        })
        getLiveViewModel().getSevenLiveIncome().observe(this, Observer {
            showSevenIncomeCalc(this, it)
        })
        getLiveViewModel().getCrownSearchResult().observe(this, Observer {
            showCrownDetail(this, it)
        })
        getLiveViewModel().getDismissCrown().observe(this, Observer {
            onCrownDialogDismissResult(this, it)
        })
        getLiveViewModel().getTopThreeAdore().observe(this, Observer {
            onTopThreeAdoreLoaded(this, it)
        })
        getLiveViewModel().getSeatGiftRank().observe(this, {
        })
        MessageBus.get("key_send_chat_room_eit_message").observe(this) {
            onInputPrefill(this, it as String)
        }
        getLiveViewModel().getLocalChatInput().observe(this, Observer {
            onChatSend(this, it)
        })
        getLiveViewModel().getRoomMemberData().observe(this, Observer { onRoomMemberUpdate(this, it) })
        getLiveViewModel().getOperationSuccess().observe(this, Observer { onOperationSuccess(it) })

        // The unread observer is kept in a field so onDestroy can remove the same instance it
        // registered.
        unreadMessageObserver = IUnReadMessageObserver { onUnreadCountChanged(this, it) }

        IMManager.getInstance()
            .addUnReadObserver(IMManager.conversationTypes, unreadMessageObserver)

        getLiveViewModel().getShortUserInfoDispatcher().observe(this, Observer { onShortUserInfoDispatched(this, it) })

        getLiveViewModel().getGameMessage().observe(this, Observer { handleGameChatMessage(it) })
        getLiveViewModel().getGiftMessage().observe(this, Observer { handleGiftChatMessage(it) })
        getLiveViewModel().getGiftSeries().observe(this, Observer {
            handlePkGiftSeries(it)
        })
        getLiveViewModel().getSendGiftPacket().observe(this, Observer {
            handleSendGiftPacket(it)
        })
        // The bus value is cast to RoseBalance; another type would throw a ClassCastException.
        MessageBus.get("KEY_ROSE_BALANCE").observe(this) {
            handleRoseBalance(it as RoseBalance)
        }

    }

    fun loadRoomStatus() {
        // Requests the room status by room name with the flag false; the reply comes back through
        // the view model's LiveData.
        getLiveViewModel().requestRoomStatus(getRoomName(), false)
    }

    /**
     * Passes the root view to the companion action handler, which ignores it.
     */
    override fun onActionClick() = onActionClick(mBinding.root)



    // True when the current user is the anchor of this room.
    var stateCode: String = "0"
    val paramMap = HashMap<String, String>()
    var pkMemberList: ArrayList<PKMemberItem>? = null
    /**
     * These three lists are filled in initHeaderAndOwner and read by the three game buttons set up
     * in onStart.
     */
    val firstGuessGames = ArrayList<GuessGameData>()
    val guessGameList = ArrayList<GuessGameData>()
    val thirdGuessGames = ArrayList<GuessGameData>()

    @CallSuper
    override fun initHeaderAndOwner() {
        // A missing anchor item or an empty room type shows a toast and finishes. So does any room
        // type other than the two gold angel types.
        val item = getAnchorItem() ?: run {
            ToastUtils2.show(getString(com.pelviza.live.R.string.text_room_not_exist))
            finish()
            return
        }

        if (getRoomType().isEmpty()) {
            ToastUtils2.show(getString(com.pelviza.live.R.string.text_room_type_error))
            finish()
            return
        }

        if (getOwnerUid() == UserInfoManager.loadUserId()) {
            RoomLogUtil.log("${getRoomType()}_${getRoomId()}", "_initHeaderAndOwner")
        }
        if(getRoomType() != "GLODSEVENANGEL" &&getRoomType() != "GLODNINEANGEL"){
            ToastUtils2.show(getString(com.pelviza.live.R.string.text_room_type_error))
            finish()
            return
        }

        mBinding.bottomContainer.ivCloseLive.show()

        // The owner gets the apply list, the PK start area, and the square entry when squareFlag
        // is "1". Others get the guest apply entry with the PK controls hidden.
        isApplyEnabled = item.userId == UserInfoManager.loadUserId()

        mBinding.sevenView.updateUpgradeVisibility(getRoomType(),getOwnerUid())

        if (isApplyEnabled) {
            mBinding.llGuestApplyEnter.gone()
            mBinding.llOwnerApplyList.show()
            mBinding.containerPkTime.show()
            mBinding.containerStartPk.show()
            mBinding.containerPKing.gone()

            if (squareFlag == "1") {
                mBinding.bottomContainer.ivSquare.show()
            } else {
                mBinding.bottomContainer.ivSquare.gone()
            }
        } else {

            mBinding.llGuestApplyEnter.show()
            mBinding.llOwnerApplyList.gone()
            mBinding.containerPkTime.gone()
            mBinding.containerStartPk.gone()
            mBinding.containerPKing.gone()
            mBinding.bottomContainer.ivSquare.gone()
        }

        // Sex "2" gets the fixed free label; others get the tip built from freeApplyTime.
        if(UserInfoManager.getSex() == "2") {
            mBinding.tvApplyEnter.text = "免费相亲"
        } else {
            updateFreeApplyTip(freeApplyTime)
        }

        // The unread bubble views are bound here. Dragging the bubble away calls onCloseClick.
        bubbleContainer = mBinding.bottomContainer.flUnreadBubble
        stateTextView = mBinding.bottomContainer.tvUnreadCount
        MessageBubbleView.attach(bubbleContainer!!) { v ->
            onCloseClick(v)
        }
        mBinding.tvRoomTitle.text = getRoomName()
        // The top bar margin is adjusted 200 ms later on the main handler, after layout.
        CustomApplication.getMainHandler().postDelayed({
            adjustTopBarMargin()
        }, 200)

        // The quick-send strip follows this activity's lifecycle, and the PAG helper is given its
        // container before any effect plays.
        lifecycle.addObserver(mBinding.quickSendContainer)
        getPagHelper().setupViews(mBinding.pagContainer,this)

        // The game lists are cleared and refilled, so repeated calls do not stack duplicate
        // entries.
        firstGuessGames.clear()
        guessGameList.clear()
        thirdGuessGames.clear()
        firstGuessGames.addAll(GuessGameRepository.getItems())
        guessGameList.addAll(GuessGameRepository.getBetItems())
        thirdGuessGames.addAll(GuessGameRepository.getHistory())
    }

    override fun showDateEnded() {
        // Shows the default room background and the end text in the state overlay; tapping the
        // overlay finishes the page.
        mBinding.rootLayout.setBackgroundResource(com.pelviza.live.R.drawable.gold_room_bg)
        mBinding.liveRoomStateView.show()
        mBinding.liveRoomStateView.text = "相亲结束，点击退出"
    }

    fun notifyRoomStatus(status: String) {
        // Sends the given status for this room id to the view model.
        getLiveViewModel().updateRoomStatus(getRoomId(), status)
    }

    fun refreshRoomInfo() {
        // An empty room id sends nothing.
        if (getRoomId().isNotEmpty()) {
            getLiveViewModel().refreshRoom(getRoomId())
        }
    }

    override fun onUserEnter() {
    }

    override fun onLeaveRoomDone() {

    }

    open fun bindAnchorInfo(itemInfo: LiveAnchorItem) {

    }

    override fun onRoomClosed() {

    }

    /** The user's own mic is muted here ([onMicChanged] flips it). */
    var isLocalMuted = false

    /** "1" when the room shows its owner the square entry. */
    var squareFlag = "0"

    /** A living or seat change ([action]) reloads the seats. */
    private fun showRoomInfo(action: String) {
        // The action is only logged; every action reloads the seat list.
        Logger.debug(logTag, "showRoomInfo $action")
        refreshSeatList()
    }

    /** Shows or hides the bottom input panel. */
    private fun showBottomPanel(show: Boolean) {
        if (show) ViewUtils.show(mBinding.pannelLayout) else ViewUtils.gone(mBinding.pannelLayout)
    }

    /** The unread bubble was dragged away: the conversations are marked as read. */
    private fun onCloseClick(view: View) {
        // The view is ignored. The read status is synced for the same conversation types the
        // unread observer watches.
        IMManager.getInstance().syncReadStatus(IMManager.conversationTypes)
    }
}
