package com.pelviza.live.blinddate.page.live

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ActivityBaseLiveAngelBinding
import com.pelviza.live.blinddate.entity.GoldPKData
import com.pelviza.live.blinddate.entity.TwoRoomPkChangeEvent
import com.pelviza.live.blinddate.entity.im.LuckRoseBean
import com.pelviza.live.blinddate.entity.im.PayloadRoomApplyBlind
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.page.dialog.pk.AuctionPKUserListDataDialog
import com.pelviza.live.blinddate.page.dialog.pk.MultiPKUserListDataDialog
import com.pelviza.live.blinddate.page.dialog.pk.MultiPkResultDialog
import com.pelviza.live.blinddate.page.dialog.pk.SinglePKUserListDataDialog
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.reactivex.disposables.Disposable
import io.rong.imkit.manager.IUnReadMessageObserver
import java.util.ArrayList
import java.util.HashMap
import unnamed.DialogHelper
import unnamed.DateUtils
import unnamed.FlagUtils
import unnamed.H5UrlConfig
import unnamed.Logger
import unnamed.LiveRoomListener
import unnamed.RoomPresenter
import unnamed.RxTimer
import unnamed.SeatClickListener
import unnamed.StringFormatUtil
import unnamed.UserInfoManager
import unnamed.ViewUtils
import unnamed.WindScreenMessage

abstract class BaseLiveAngelActivity : BaseLiveActivity(), SeatClickListener, LiveRoomListener {

    lateinit var mBinding: ActivityBaseLiveAngelBinding
    protected var presenter: RoomPresenter? = null
    private var unreadMessageObserver: IUnReadMessageObserver? = null
    var dialogHelper: DialogHelper? = null
    var inputText: String = ""
    var extraText: String = ""

    private var numberText: String = "0"
    private var textView: TextView? = null
    private var frameLayout: FrameLayout? = null
    private var alertDialog: AlertDialog? = null
    private val stringParams = HashMap<String, String>()

    // Values of the fields below are assigned at construction
    private val pkDurationMillis: Long
    private var pkType: String
    private var pkMembers: ArrayList<PKMemberItem>
    private var secondaryPkMembers: ArrayList<PKMemberItem>
    private var auctionSenderMembers: ArrayList<PKMemberItem>
    private var pkStatus: String
    private val pkStartStatus: String
    private val pkRoomId: String

    private var countDownDisposable: Disposable? = null
    private var singlePKUserListDialog: SinglePKUserListDataDialog? = null
    private var multiPKUserListDialog: MultiPKUserListDataDialog? = null
    private var auctionPKUserListDialog: AuctionPKUserListDataDialog? = null
    private var pkCountdownSeconds: Long = 0L
    private var auctionStartingPrice: Int = 0

    @SuppressLint("CheckResult")
    fun refreshPkState(info: GoldPKData) {
        pkType = info.pkType
        pkStatus = info.pkStatus
        val pkData = info.userPkData
        // Both values empty means no PK is set, so all PK views go back to their empty state.
        if (pkType.isEmpty() && pkStatus.isEmpty()) {
            with(mBinding) {
                sevenView.clear()
                ViewUtils.gone(containerAuction)
                ViewUtils.gone(containerPKMulti)
                rankLeftHead1.setHeadUrl(R.drawable.ic_red_empty_seat)
                rankLeftHead2.setHeadUrl(R.drawable.ic_red_empty_seat)
                rankLeftHead3.setHeadUrl(R.drawable.ic_red_empty_seat)
                rankRightHead1.setHeadUrl(R.drawable.ic_blue_empty_seat)
                rankRightHead2.setHeadUrl(R.drawable.ic_blue_empty_seat)
                rankRightHead3.setHeadUrl(R.drawable.ic_blue_empty_seat)
                // Only the anchor of the room sees the start-PK controls. Other viewers get the
                // timer area hidden.
                if (getAnchorUserId() == UserInfoManager.loadUserId()) {
                    ViewUtils.show(containerPkTime)
                    ViewUtils.show(containerStartPk)
                    ViewUtils.gone(containerPKing)
                } else {
                    ViewUtils.gone(containerPkTime)
                }
            }
        } else when {
            // Runs when the status equals pkRoomId. It cancels the running countdown and closes
            // any open member-list dialog before the summary is shown, so no stale tick or dialog
            // remains over it.
            pkStatus == pkRoomId -> {
                countDownDisposable?.dispose()
                singlePKUserListDialog?.dismiss()
                multiPKUserListDialog?.dismiss()
                auctionPKUserListDialog?.dismiss()

                if (pkType == "SINGLE" || pkType == "GROUP") {
                    // Resetting to 0 re-arms the "none is running" check in the start branch, so
                    // the next PK can start its own countdown.
                    pkCountdownSeconds = 0L
                    mBinding.sevenView.bindSummary(pkType, pkData)
                    // 红黑PK (多人PK) 解析pk结果
                    if (pkType == "GROUP") {
                        // Only a GROUP PK gets a result dialog. SINGLE shows just the summary on
                        // sevenView.
                        MultiPkResultDialog.factory.create(pkData = pkData, pkType = info.pkType)
                            .show(supportFragmentManager)
                    }


                    if (getAnchorUserId() == UserInfoManager.loadUserId()) {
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

                    // When an auction ends, its three heads go back to empty seats and their rose
                    // counts are reset to "0" and hidden.
                    mBinding.sevenView.bindSummary(pkType, pkData)

                    ViewUtils.gone(mBinding.containerAuction)
                    ViewUtils.gone(mBinding.containerPKMulti)
                    ViewUtils.gone(mBinding.containerPKing)
                    ViewUtils.gone(mBinding.tvPkTime)

                    if (getAnchorUserId() == UserInfoManager.loadUserId()) {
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
            // Only SINGLE and GROUP switch to the in-progress panel here. AUCTION does the same in
            // the block below, together with binding its data.
            pkStatus == pkStartStatus -> {
                if (pkType == "SINGLE" || pkType == "GROUP") {
                    ViewUtils.show(mBinding.containerPkTime)
                    ViewUtils.gone(mBinding.containerStartPk)
                    ViewUtils.show(mBinding.containerPKing)
                }
            }
        }
        // Runs after the when above, for every call. Seats and rankings are bound only while the
        // status equals pkStartStatus. The reset branches above only clear views.
        if (pkType == "AUCTION") {
            if (pkStatus == pkStartStatus) {
                mBinding.sevenView.bindSeats(
                    mSeatUserInfoList, pkData, pkType, pkStatus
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
                // The duration gets the "天" suffix and the price gets the "玫瑰" suffix for display.
                // The raw price is kept in auctionStartingPrice for the comparisons below.
                mBinding.tvAuctionDuration.text = info.auctionDuration + "天"
                mBinding.tvAuctionPrice.text = "${info.auctionStartingPrice}玫瑰"
                auctionStartingPrice = info.auctionStartingPrice
                // Keeps the list in server order. The sorted copy below is used only for display
                // and is not stored.
                auctionSenderMembers.clear()
                auctionSenderMembers.addAll(info.senderPkData)
                // Bidders are ranked by amount, highest first. Only the top three can fill a head,
                // and only if they reach the starting price. Example: price 100, amounts 50, 300,
                // 120 gives head1 = 300 and head2 = 120. Head3 is not set, because 50 < 100.
                info.senderPkData.sortedByDescending { it.amount }.forEachIndexed { index, uselsInfo ->
                    val mysteryMan = uselsInfo.mysteryMan
                    if (uselsInfo.amount >= auctionStartingPrice && 0 == index) {
                        // A mysteryMan value that is a resource key shows a local image in place
                        // of the bidder's avatar URL.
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
            // pkMembers is replaced on every call for SINGLE and GROUP, whatever the status is.
            pkMembers.clear()
            pkMembers.addAll(pkData)
            val pkEndTime = info.pkEndTime
            mBinding.ivActiveIng.setImageResource(R.drawable.ic_pking)
            if (pkStatus == pkStartStatus) {
                Logger.debug(TAG, "mSeatUserInfoList=${mSeatUserInfoList.size}")
                mBinding.sevenView.bindSeats(
                    mSeatUserInfoList, pkData, pkType, pkStatus
                )
                if (pkEndTime.isNotEmpty()) {
                    try {
                        // A pkEndTime not in "yyyy-MM-dd HH:mm:ss" form throws here. The catch
                        // below then hides the timer label, and the rest of the method still runs.
                        val endTimeMillis = DateUtils.parseMillisWith(pkEndTime, "yyyy-MM-dd HH:mm:ss")
                        val timeDiff = endTimeMillis - DateUtils.nowMillis()
                        // Example: end time 10:05:00 and now 10:00:00 gives timeDiff = 300000 ms.
                        // The timer label and countdown appear only when this is no more than
                        // pkDurationMillis.
                        if (timeDiff > pkDurationMillis) {
                            ViewUtils.gone(mBinding.tvPkTime)
                        } else {
                            ViewUtils.show(mBinding.tvPkTime)
                            // Start the countdown only if none is running
                            if (0L == pkCountdownSeconds) {
                                RxTimer.timer(timeDiff)
                                    .doOnSubscribe(this::trackTimerDisposable).subscribe(
                                        { time ->
                                            onPkCountdownTick(time)
                                        }, {
                                            onPkCountdownError(it)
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

                if (info.pkType == "GROUP") {
                    // 多人PK: 显示多人PK面板
                    ViewUtils.show(mBinding.containerPKMulti)

                    // Sums amounts per group. Example: red amounts 10 and 20, blue amount 5 gives
                    // setScore(30, 5). Entries in neither group are left out. With empty pkData
                    // the bar keeps its last score.
                    if (pkData.isNotEmpty()) {
                        val redList = pkData.filter {
                            it.pkUserGroup == "REDGROUP"
                        }.map { it.amount }
                        val blueList = pkData.filter {
                            it.pkUserGroup == "BLUEGROUP"
                        }.map { it.amount }
                        mBinding.pkpb.setScore(redList.sum(), blueList.sum())
                    }
                    // Only the first three senders are shown and the rest are ignored. With fewer
                    // than three, the heads past the list keep what they showed before.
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
        // Reacts only to two-room PK events for this room. Events for other rooms or other PK
        // types are ignored.
        if (changeEvent.roomName == getRoomName() && changeEvent.pkType == "TWOROOMPK") {
            requestTwoRoomUserPkData()
        }
    }

    override fun onRoomApply(coolBean: PayloadRoomApplyBlind) {
        playBigEnterAnim(UserInfoManager.getUserId(), coolBean)
    }

    // 被电话打断
    override fun onCallInterrupted() {
        // Live resources are released before finish(), and only when isCallInterrupted() reports
        // an interruption.
        if (isCallInterrupted()) {
            Logger.debug(TAG, "被电话打断")
            releaseLiveResources()
            finish()
        }
    }

    override fun onLuckRose(luckRoseBean: LuckRoseBean) {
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
        // An empty redPackId is ignored, so nothing is shown for it.
        if (redPackId.isNotEmpty()) {
            mBinding.liveChatView.updateRedPackStatus(redPackId, redStatus)
        }
    }

    override fun onSeatChanged(count: Int) {
        // The refresh is wrapped in runOnUiThread because it touches views.
        runOnUiThread { onSeatRefresh() }
    }

    override fun openRankList() {
        // The rank page URL carries the room type and the user token as query parameters.
        WebViewActivity.openUrl(
            this,
            H5UrlConfig.getRankUrl() + "?roomType=" + getRoomType() + "&userToken=" + UserInfoManager.loadUserToken(),
            "榜单",
            true
        )
    }

    override fun onEnterRoom() {
        // super.onEnterRoom() runs first, and only then is the chat view given the member list and
        // room ids. The room info refresh happens only when needsRoomRefresh() returns true.
        super.onEnterRoom()
        mBinding.liveChatView.setMembers(getRoomMemberList())
        mBinding.liveChatView.setRoomInfo(getRoomId(), getRoomOwnerId())
        initRoomConfig()
        if (needsRoomRefresh()) {
            refreshRoomInfo()
        }
    }
}
