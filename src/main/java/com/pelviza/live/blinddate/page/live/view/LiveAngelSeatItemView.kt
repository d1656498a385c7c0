/*
 * Renders one seat of a live room: it inflates the seat binding, sends clicks to a
 * SeatClickListener and offers update methods that show or hide subviews for the seated user,
 * video, PK, gift senders and game animations. bindSeatUser stores the seat user and raises
 * bindVersion. resetSeatLater posts a clear-out that is dropped if a bind happened after it was
 * queued. Most click handlers and updates do nothing while no user is bound. The view is its own
 * LifecycleOwner, driven by attach, window visibility, detach and each bind.
 */
package com.pelviza.live.blinddate.page.live.view

import android.app.Activity
import unnamed.RtcEngineHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.AngelItemLiveSeatViewBinding
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.anim.GameAnimHelper
import com.pelviza.live.blinddate.widget.view.anim.PagHelper
import unnamed.DensityUtils
import unnamed.DefaultAvatarResolver
import unnamed.DeviceManager
import unnamed.FlagUtils
import unnamed.GiftEffectManager
import unnamed.GlideRequests
import unnamed.SeatClickListener
import unnamed.ThreadHelper
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.click
import unnamed.show

class LiveAngelSeatItemView : ConstraintLayout, LifecycleOwner {

    /**
     * Holds the three sender heads in first, second, third order; initView fills it and
     * setupThreeTopSender indexes it by 0 to 2.
     */
    private val headList = arrayListOf<HeadView>()
    private var clickListener: SeatClickListener? = null
    /**
     * Set by bindSeatUser; the owner-rose click compares the seat user against it.
     */
    private var ownerUid: String = ""
    /**
     * Stays empty until setSeatIndex runs, and while empty the empty-seat click is ignored.
     */
    private var seatIndex: String = ""

    private lateinit var mRootView: AngelItemLiveSeatViewBinding

    private lateinit var mContext: Context

    /**
     * Null means the seat is empty. bindSeatUser sets it, and the task posted by resetSeatLater
     * clears it.
     */
    var seatShortUserInfo: ShortUserInfo? = null
        private set

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initView(context)
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(
            context,
            attr,
            defStyle
    ) {
        initView(context)
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Property initializers run before any secondary constructor body, so the registry exists
     * before initView and before getLifecycle can be reached.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Internal so GameEffectCallback can call playGame; its container is attached in
     * onAttachedToWindow.
     */
    internal val gameAnimHelper = GameAnimHelper(this)
    /**
     * Stays null unless the inflating context is a LifecycleOwner; playPag then resets the PK
     * views but plays nothing.
     */
    private var pagHelper: PagHelper? = null

    /**
     * Keeps the latest sender avatar URLs from bindSeatUser or updateTopThree so resetAvatar can
     * redraw them.
     */
    private val topSenderList = arrayListOf<String>()
    /**
     * Raised on every successful bind; resetSeatLater compares it with the value captured when it
     * posted.
     */
    private var bindVersion = 0
    /**
     * A non-empty list on an empty seat changes nothing; the container keeps its last visibility.
     */
    private fun setupThreeTopSender(senders:List<String>) {
        if (senders.isEmpty()) {
            mRootView.sevenGiftHeadContainer.gone()
        } else {
            if (seatShortUserInfo != null){
                mRootView.sevenGiftHeadContainer.show()

                // Only the first three URLs are used. For example, with two senders heads 0 and 1
                // show their URLs and head 2 turns INVISIBLE with a null URL.
                for (index in 2 downTo 0){
                     val headView = headList[index]
                     if (index < senders.size){
                          headView.visibility = View.VISIBLE
                          headView.setHeadUrl(senders[index])
                    } else {
                          // INVISIBLE rather than GONE keeps the slot's space, so the other heads
                          // do not shift.
                          headView.visibility = View.INVISIBLE
                          headView.setHeadUrl(null)
                    }
                }
            }
        }
    }

    /**
     * Nothing changes unless the context is an Activity that is neither finishing nor destroyed
     * and showAvatar is true; an earlier cover image then stays as it was.
     */
    fun loadAvatar(seatUserInfo: ShortUserInfo,showAvatar:Boolean) {
        if (mContext is Activity) {
            val activity = mContext as Activity
            if (!activity.isFinishing && !activity.isDestroyed && showAvatar) {
                mRootView.ivVideoCover.show()
                if (seatUserInfo.avatarUrl.isNotEmpty()) {
                    // The query suffix asks for a resized image within 200 by 200.
                    GlideRequests.with(mContext)
                            .load(seatUserInfo.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200")
                            .into(mRootView.ivVideoCover)
                } else {
                    // An empty avatar URL falls back to a default picked by the user's sex.
                    GlideRequests.with(mContext)
                            .load(DefaultAvatarResolver.getDefaultAvatar(seatUserInfo.sex))
                            .into(mRootView.ivVideoCover)
                }
            }
        }
    }

    /**
     * PK info applies only to the bound seat user; for any other member, or an empty seat, all PK
     * views are hidden.
     */
    fun updatePkInfo(pkItem: PKMemberItem,pkType: String,pkStatus: Int) {
        if (seatShortUserInfo == null || pkItem.userId != seatShortUserInfo!!.userId) {
            mRootView.tvPkMultiUserGroup.gone()
            mRootView.containerSingleRank.gone()
            mRootView.containerPkInfo.gone()
            return
        }

        // In GROUP mode the side label is shown, with text and background chosen by pkUserGroup.
        if (pkItem.pkType == "GROUP") {
            mRootView.containerPkInfo.show()
            mRootView.tvPkAuctionGuest.gone()
            mRootView.tvPkMultiUserGroup.show()
            mRootView.containerSingleRank.gone()
            if (pkItem.pkUserGroup == "BLUEGROUP") {
                this.mRootView.tvPkMultiUserGroup.text = "\u84dd\u65b9"
                this.mRootView.tvPkMultiUserGroup.background =
                        mContext.getDrawable(R.drawable.shape_solid_3c97fc_round_7)
            } else if (pkItem.pkUserGroup == "REDGROUP") {
                this.mRootView.tvPkMultiUserGroup.text = "\u7ea2\u65b9"
                this.mRootView.tvPkMultiUserGroup.background =
                        mContext.getDrawable(R.drawable.shape_solid_fa485d_alpha50_round_7)
            } else {
                // An unknown group hides the label but leaves containerPkInfo shown.
                this.mRootView.tvPkMultiUserGroup.gone()
            }
        } else if (pkItem.pkType == "SINGLE") {
            mRootView.containerPkInfo.show()
            mRootView.tvPkAuctionGuest.gone()
            mRootView.tvPkMultiUserGroup.gone()
            mRootView.containerSingleRank.show()
            mRootView.tvPkAmount.text = pkItem.amount.toString()
            if (pkStatus > 0) {
                mRootView.tvPkAmount.show()
                // 展示PK礼物数量和礼物排名
                if (pkItem.amount > 0) {
                    // Ranks 1 to 3 use medal images; a higher rank uses the number text. For
                    // example, rank 5 hides the image and shows "5".
                    if (pkItem.rank <= 3) {
                        mRootView.ivPkRankSingle.show()
                        mRootView.tvPkRankSingle.gone()
                    } else {
                        mRootView.ivPkRankSingle.gone()
                        mRootView.tvPkRankSingle.show()
                    }
                    when {
                        pkItem.rank == 1 -> {
                            mRootView.ivPkRankSingle.setImageResource(R.drawable.ic_seat_rank_1)
                        }
                        pkItem.rank == 2 -> {
                            mRootView.ivPkRankSingle.setImageResource(R.drawable.ic_seat_rank_2)
                        }
                        pkItem.rank == 3 -> {
                            mRootView.ivPkRankSingle.setImageResource(R.drawable.ic_seat_rank_3)
                        }
                        else -> {
                            mRootView.ivPkRankSingle.gone()
                            mRootView.tvPkRankSingle.text = pkItem.rank.toString()
                        }
                    }
                } else {
                    mRootView.ivPkRankSingle.gone()
                    mRootView.tvPkRankSingle.gone()
                }
            } else {
                // Before the PK is active the rank shows "0" and the amount is hidden.
                mRootView.ivPkRankSingle.gone()
                mRootView.tvPkRankSingle.show()
                mRootView.tvPkRankSingle.text = "0"
                mRootView.tvPkAmount.gone()
            }
        } else if (pkItem.pkType == "AUCTION") {
            mRootView.containerPkInfo.show()
            mRootView.tvPkAuctionGuest.show()
            mRootView.tvPkMultiUserGroup.gone()
            mRootView.containerSingleRank.gone()
        } else {
            // Any other type hides the whole PK block, as in the unmatched-user case.
            mRootView.tvPkMultiUserGroup.gone()
            mRootView.containerSingleRank.gone()
            mRootView.containerPkInfo.gone()
        }
    }

    /**
     * An empty amount shows "0". The sender list is copied into topSenderList so it survives for
     * resetAvatar.
     */
    fun updateTopThree(showAngelIcon: String,info: TopThreeAdoreBean.SeatUserInfo) {
        if (info.amount.isNotEmpty()) {
            mRootView.tvRoseCount.text = info.amount
        } else {
            mRootView.tvRoseCount.text = "0"
        }

        topSenderList.clear()
        val avatarUrlList = info.avatarUrlList
        topSenderList.addAll(avatarUrlList)
        setupThreeTopSender(topSenderList)
        // The crown needs both a non-empty URL and showAngelIcon equal to "1"; otherwise it is
        // hidden.
        if (info.crownUrl.isNotEmpty() && showAngelIcon == "1") {
            mRootView.ivAngle.show()
            GlideRequests.with(mContext)
                    .load(info.crownUrl)
                    .into(mRootView.ivAngle)
        } else {
            mRootView.ivAngle.gone()
        }
    }

    /**
     * Clears the container first, so at most one surface is shown. The surface must have no
     * parent, because addView throws for a view that already has one.
     */
    fun attachVideoSurface(surfaceView: TextureView) {
        mRootView.flVideoContainer.show()
        mRootView.flVideoContainer.removeAllViews()
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        mRootView.flVideoContainer.addView(surfaceView, layoutParams)
    }

    /**
     * Unlike attachVideoSurface this does not clear the container, so earlier children stay below
     * the new view. Afterwards it reloads the cover with showAvatar forced to true.
     */
    fun addVideoView(videoView: TextureView) {
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )
        mRootView.flVideoContainer.addView(videoView, layoutParams)
        mRootView.flVideoContainer.show()
        seatShortUserInfo?.run {
            loadAvatar(this,true)
        }
    }

    /**
     * 开播结束PK
     */
    fun clearPkInfo() {
        // Texts and the rank image are cleared as well as hidden, so the PK block is blank the
        // next time it is shown.
        mRootView.tvPkMultiUserGroup.text = ""
        mRootView.tvPkMultiUserGroup.gone()
        mRootView.tvPkAuctionGuest.gone()
        mRootView.containerSingleRank.gone()
        mRootView.tvPkRankSingle.gone()
        mRootView.tvPkRankSingle.text = ""
        mRootView.tvPkAmount.gone()
        mRootView.tvPkAmount.text = ""
        mRootView.ivPkRankSingle.setImageResource(0)
        mRootView.containerPkInfo.gone()
    }

    /**
     * Returns 0 for any other flag, and setImageResource(0) then leaves the view with no image.
     */
    private fun mysteryManIconRes(flag: String): Int = when (flag) {
        "1" -> R.drawable.ic_mysteryman_three_l1
        "2" -> R.drawable.ic_mysteryman_three_l2
        else -> 0
    }

    /**
     * Only a non-empty uid redraws the cached senders; the reset path passes "" and skips that
     * redraw.
     */
    fun resetAvatar(uid:String) {
        mRootView.ivVideoCover.setImageResource(0)
        mRootView.ivVideoCover.visibility = View.GONE
        if (uid.isNotEmpty()){
            setupThreeTopSender(topSenderList)
        }
    }

    private fun initView(context: Context) {
        // Both fields must be set before the click handlers and the posted reset use them.
        mContext = context
        mRootView = AngelItemLiveSeatViewBinding.inflate(LayoutInflater.from(context), this, true)
        if (context is LifecycleOwner) {
            // A host context that is not a LifecycleOwner leaves pagHelper null.
            pagHelper = PagHelper(context)
        }

        DensityUtils.init()
        // The reset is posted, not run here, so a bindSeatUser call that comes before the post
        // runs cancels it through bindVersion.
        resetSeatLater()

        mRootView.earnInfo.click {
            seatShortUserInfo?.let {
                clickListener?.onEarnInfoClick(it)
            }
        }

        // The toggle shows a selected state, and a selected camera hides the disabled overlay. The
        // listener gets the new state before the views change.
        mRootView.ivCameraStatus.click {
            it.isSelected = !it.isSelected
            clickListener?.onCameraToggle(it.isSelected)
            if (it.isSelected) {
                mRootView.ivVideoDisable.gone()
            } else {
                mRootView.ivVideoDisable.show()
            }
        }
        //停止直播和连麦
        mRootView.ivStopLive.click {
            seatShortUserInfo?.let {
                clickListener?.onStopLiveClick(it)
            }
        }

        mRootView.ivSeatMicrophone.click {
            seatShortUserInfo?.let {
                clickListener?.onMicrophoneClick(it)
            }
        }

        mRootView.sevenGiftHeadContainer.click {
            seatShortUserInfo?.let {
                clickListener?.onGiftRankClick(it)
            }
        }

        mRootView.ivSeatRose.setOnClickListener {
            seatShortUserInfo?.let {
                clickListener?.sendRoseGift(it)
            }
        }
        // The owner rose sends a gift only when the bound user is the room owner.
        mRootView.ivOwnerRose.setOnClickListener {
            seatShortUserInfo?.let {
                if (it.userId == ownerUid) {
                    clickListener?.sendRoseGift(it)
                }
            }
        }
        mRootView.infoContainer.click {
            seatShortUserInfo?.let {
                clickListener?.onInfoContainerClick(it)
            }
        }

        //点击空座位
        mRootView.seatContainer.click {
            // Empty-seat clicks act only on an unbound seat whose index is set and is not "0".
            if (seatShortUserInfo == null) {
                if (seatIndex.isNotEmpty() && seatIndex != "0") {
                    val currentUserId = DeviceManager.getInstance().getOwnerId()
                    // If the device's owner id matches the logged-in user, the click becomes an
                    // invite; otherwise it is a plain empty-seat click.
                    if (currentUserId.isNotEmpty()
                            && currentUserId == UserInfoManager.loadUserId()
                    ) {
                        //房主
                        clickListener?.onSeatInviteClick(seatIndex)
                    } else {
                        clickListener?.onEmptySeatClick(seatIndex)
                    }
                }
            }
        }

        // This order sets which head shows which sender index in setupThreeTopSender.
        headList.add(mRootView.sevenFirstHead)
        headList.add(mRootView.sevenSecondHead)
        headList.add(mRootView.sevenThirdHead)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mRootView.pagGameContainer.run {
            // 绑定容器到动画助手
            gameAnimHelper.attachContainer(this, mContext)
        }
        // Attaching moves the seat lifecycle to CREATED; window visibility and bindSeatUser move
        // it further, and detaching destroys it.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Pause and stop are sent in that order, and start and resume in theirs, so the registry
        // passes through the states in lifecycle order.
        when (visibility) {
            View.INVISIBLE, View.GONE -> {
                // 当不可见或完全隐藏时
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
            View.VISIBLE -> {
                // 当可见时
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
        }
    }

    fun setMicrophoneDisabled(micDisable: Boolean) {
        if (micDisable) {
            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_disable_seat_item)
        } else {
            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
        }
    }

    /**
     * Acts only when a member is given and has a non-empty avatar URL. A status of 1 changes
     * nothing. Only status 2 with stream type 0, or status 0 with stream type 7, hides the cover
     * and the disabled overlay.
     */
    fun updateVideoState(seatMember: ShortUserInfo?,uid:String, currentStatus: Int, streamType: Int) {
        if (seatMember != null) {
            if (seatMember.avatarUrl.isEmpty()) {
                return
            }
            if (currentStatus == 1){
                return
            }
            if (currentStatus == 2 && streamType == 0){
                mRootView.ivVideoCover.gone()
                mRootView.ivVideoDisable.gone()
                return
            }
            if (currentStatus == 0 && streamType == 7){
                mRootView.ivVideoCover.gone()
                mRootView.ivVideoDisable.gone()
                return
            }
        }
    }

    fun setOnLiveSevenSeatItemViewClickListener(listener: SeatClickListener) {
        this.clickListener = listener
    }

    fun setSeatIndex(angelAgorManPosition: Int) {
        // The index is stored as a string. Zero or below hides the number label, and the value "0"
        // also blocks empty-seat clicks.
        seatIndex = angelAgorManPosition.toString()
        if (angelAgorManPosition > 0) {
            mRootView.tvSeatIndex.show()
            mRootView.tvSeatIndex.text = angelAgorManPosition.toString()
        } else {
            mRootView.tvSeatIndex.gone()
        }
    }

    fun setupSeatGameData(liveChatBean: LiveChatBean) {
        // The bean is passed both to the callback and as userData, so GameEffectCallback gets it
        // back when the effect has loaded.
        if (liveChatBean.gameEffectsPag.isNotEmpty()) { // 有游戏特效时才加载
            GiftEffectManager.getInstance().loadEffect(
                liveChatBean.gameEffectsPag,
                GameEffectCallback(liveChatBean, this),  // 传入回调
                liveChatBean
            )
        }
    }

    fun updateVideoDisable(user: ShortUserInfo?, uid: String, isStopVideo: Boolean) {
        // Applies only when a user is bound and that user's id equals uid. The user argument
        // decides whether the flag icon or the default disabled icon is used.
        seatShortUserInfo?.run {
            if (userId == uid) {
                if (isStopVideo) {
                    mRootView.ivVideoDisable.show()
                    if (user != null && FlagUtils.isMysteryMan(user.mysteryMan)) {
                        // The flag icon also updates the nickname label, as bindSeatUser does for
                        // flagged users.
                        mRootView.ivVideoDisable.setImageResource(mysteryManIconRes(user.mysteryMan))
                        updateMysteryManLabel(user.userId, user.mysteryMan)
                    } else {
                        mRootView.ivVideoDisable.setImageResource(R.drawable.gold_angel_seat_live_disable)
                    }
                } else {
                    // Resuming video hides the overlay and clears its image.
                    mRootView.ivVideoDisable.gone()
                    mRootView.ivVideoDisable.setImageResource(0)
                }
            }
        }
    }

    fun playPag(pagFileName: String) {
        // Shows the PK container with its group, rank and amount parts emptied, leaving only the
        // animation.
        mRootView.containerPkInfo.show()
        mRootView.tvPkAuctionGuest.gone()
        mRootView.tvPkMultiUserGroup.gone()
        mRootView.containerSingleRank.gone()
        mRootView.ivPkRankSingle.setImageResource(0)
        mRootView.tvPkRankSingle.text = ""
        mRootView.tvPkAmount.text = ""

        // An empty file name plays nothing, but the views above are still reset.
        if (pagFileName.isNotEmpty()) {
            pagHelper?.playLocalPag(mRootView.containerPag, mContext, pagFileName)
        }
    }

    fun resetSeatLater() {
        // Captures the bind count now. For example, if the count is 0 at post time and
        // bindSeatUser raises it to 1 before the task runs, 0 != 1 and the task returns without
        // clearing.
        val version = bindVersion
        ThreadHelper.getInstance().post {
            if (version != bindVersion) return@post
            // Clears the bound user, so clicks and PK updates treat the seat as empty again.
            this.seatShortUserInfo = null
            mRootView.ivAngle.setImageResource(0)
            mRootView.ivAngle.gone()
            if (mRootView.flVideoContainer.childCount > 0) {
                mRootView.flVideoContainer.removeAllViews()
            }
            mRootView.infoContainer.gone()
            mRootView.ivCameraStatus.gone()
            mRootView.containerPkInfo.gone()

            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
            mRootView.ivVideoCover.gone()
            mRootView.ivVideoDisable.gone()
            mRootView.tvRoseCount.text = "0"
            // Passing "" hides and clears the cover without redrawing the gift senders.
            resetAvatar("")
        }
    }

    fun updateMysteryManLabel(userId: String, mysteryMan: String) {
        (mRootView.tvNickName.layoutParams as LayoutParams).apply {
            bottomToBottom = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
        }
        // The flag icon with 2dp padding is added only when the flagged user is the logged-in
        // user.
        if (userId == UserInfoManager.loadUserId()) {
            val menDrawable = FlagUtils.getMysteryManIcon(mysteryMan)
            mRootView.tvNickName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                menDrawable,
                0
            )
            mRootView.tvNickName.compoundDrawablePadding = DensityUtils.dp2px(context, 2.0)
        }
    }

    fun updateSeatHolder(ownerUid: String, seatPosition: String) {
        // Seat "0" always gets the owner holder. Other seats show the invite background to the
        // room owner and the apply background to everyone else.
        if (seatPosition == "0") {
            mRootView.ivSevenBackground.setImageResource(R.drawable.seven_seat_owner_holder)
        } else if (ownerUid == UserInfoManager.loadUserId()) {
            mRootView.ivSevenBackground.setImageResource(R.drawable.seat_invite_transparent)
        } else {
            mRootView.ivSevenBackground.setImageResource(R.drawable.seat_apply_transparent)
        }
    }

    fun bindSeatUser(seatShortUserInfo: ShortUserInfo, ownerUid: String, showAvatar: Boolean) {
        // A non-owner at position "0" is rejected before anything is stored, so bindVersion does
        // not change and a pending reset still runs.
        if (seatShortUserInfo.position == "0" && seatShortUserInfo.userId != ownerUid) {
            return
        }
        this@LiveAngelSeatItemView.seatShortUserInfo = seatShortUserInfo
        // Raising the count cancels any reset posted before this bind.
        bindVersion++
        this.ownerUid = ownerUid
        mRootView.ivBottomShadow.show()
        mRootView.infoContainer.show()
        // The owner's seat uses the owner rose; every other seat uses the seat rose.
        if (seatShortUserInfo.userId == ownerUid) {
            mRootView.ivSeatRose.gone()
            mRootView.ivOwnerRose.show()
        } else {
            mRootView.ivSeatRose.show()
            mRootView.ivOwnerRose.gone()
        }

        // Names longer than five characters keep four plus "...": "Alexandra" becomes "Alex...",
        // while a five-character name is left as it is.
        val nickName = if (seatShortUserInfo.nickName.length > 5) {
            seatShortUserInfo.nickName.subSequence(0, 4).toString() + "..."
        } else {
            seatShortUserInfo.nickName
        }

        mRootView.tvNickName.text = nickName

        if (ownerUid == UserInfoManager.loadUserId()) {
            mRootView.ivStopLive.show()
        } else {
            mRootView.ivStopLive.gone()
        }

        // The room owner sees the stop button on every seat except their own; anyone else sees it
        // only on their own seat.
        if (ownerUid == UserInfoManager.loadUserId()) {
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                mRootView.ivStopLive.gone()
            } else {
                mRootView.ivStopLive.show()
            }
        } else {
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                mRootView.ivStopLive.show()
            } else {
                mRootView.ivStopLive.gone()
            }
        }

        // The label image appears only on the owner's seat and only when its URL is non-empty.
        if (seatShortUserInfo.userLabelUrl.isNotEmpty() && ownerUid == seatShortUserInfo.userId) {
            mRootView.ivUserLabel.show()
            GlideRequests.with(context).load(seatShortUserInfo.userLabelUrl)
                    .into(mRootView.ivUserLabel)
        } else {
            mRootView.ivUserLabel.gone()
            mRootView.ivUserLabel.setImageResource(0)
        }

        // Sender avatars come from the seat user here, replacing any list that updateTopThree set
        // earlier.
        val topThreeSender = seatShortUserInfo.topGiftSender
        topSenderList.clear()
        topSenderList.addAll(topThreeSender)
        setupThreeTopSender(topSenderList)
        loadAvatar(seatShortUserInfo, showAvatar)

        val mysteryMan = seatShortUserInfo.mysteryMan
        // A flagged user shows the flag icon and label instead of the cover and real name. Only
        // that user gets the camera toggle, starting from the engine's camera state.
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            mRootView.ivVideoCover.gone()
            mRootView.ivVideoDisable.show()
            mRootView.ivVideoDisable.setImageResource(mysteryManIconRes(mysteryMan))
            mRootView.tvNickName.text = FlagUtils.getMysteryManName(mysteryMan)
            updateMysteryManLabel(seatShortUserInfo.userId, mysteryMan)
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                mRootView.ivCameraStatus.show()
                mRootView.ivCameraStatus.isSelected = RtcEngineHolder.isLocalVideoOn()
            }
        } else {
            // For an unflagged user the camera toggle is hidden and any flag icon is removed from
            // the nickname.
            mRootView.ivCameraStatus.gone()
            mRootView.tvNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Each bind sends ON_RESUME to the seat's own lifecycle, whatever the window visibility.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }
}
