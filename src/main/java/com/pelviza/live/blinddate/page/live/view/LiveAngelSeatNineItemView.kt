/*
 * A seat tile in a nine-seat live room: it remembers the user sitting in the seat and draws their
 * nickname, avatar cover, video texture, PK badge, top gift senders, angel icon and microphone
 * state, and passes clicks to a SeatClickListener. Binding and clearing are linked by bindVersion.
 * bindSeatUser increments it, and postResetSeat posts a clear that is dropped if a bind happened
 * after it was posted. The view is its own LifecycleOwner: attach, detach, window visibility and
 * bindSeatUser drive its LifecycleRegistry, which GameAnimHelper receives as owner. Callers should
 * set the listener and seat index before user clicks can do anything.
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
import com.pelviza.live.blinddate.databinding.AngelItemLiveSeatViewNineBinding
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.anim.GameAnimHelper
import com.pelviza.live.blinddate.widget.view.anim.PagHelper
import unnamed.DefaultAvatarResolver
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.FlagUtils
import unnamed.GiftEffectManager
import unnamed.GlideRequests
import unnamed.SeatClickListener
import unnamed.ThreadHelper
import unnamed.UserInfoManager
import unnamed.ViewUtils

class LiveAngelSeatNineItemView : ConstraintLayout, LifecycleOwner {
    private lateinit var mRootView: AngelItemLiveSeatViewNineBinding
    private var clickListener: SeatClickListener? = null

    //头像列表
    private val headList = ArrayList<HeadView>()
    /**
     * The bound seat user, with null meaning the seat is empty. bindSeatUser sets it and the
     * posted reset clears it; every click handler except seatContainer acts only while it is
     * non-null.
     */
    private var seatUserInfo: ShortUserInfo? = null
    private lateinit var mContext: Context
    private var pagHelper: PagHelper? = null
    /**
     * String form of the int given to setSeatIndex. While it is empty or "0", taps on the empty
     * seat container are ignored.
     */
    private var seatIndex = ""
    /**
     * Copy of the latest sender avatar list from bindSeatUser or bindAngelInfo, kept so
     * resetVideoCover can draw the heads again later.
     */
    private val topSenderList: ArrayList<String> = ArrayList()
    /**
     * Incremented on each successful bindSeatUser; postResetSeat compares it against the value
     * captured when it posted, to detect a newer bind.
     */
    private var bindVersion = 0

    /**
     * The registry starts in INITIALIZED; only onAttachedToWindow, onDetachedFromWindow,
     * onWindowVisibilityChanged and bindSeatUser move it.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Receives this view as its lifecycle owner; its drawing container is handed over only in
     * onAttachedToWindow.
     */
    private val gameAnimHelper = GameAnimHelper(this) //游戏动画

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * All three constructors pass through initView, so binding, listeners and the initial posted
     * reset are set up the same way whichever one inflation uses.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * 设置神豪消费人头像
     */
    private fun setupThreeTopSender(list: List<String>) {
        // An empty list makes the container invisible rather than gone, so it still takes up
        // layout space.
        if (list.isEmpty()) {
            ViewUtils.invisible(mRootView.sevenGiftHeadContainer)
        } else {
            // With a non-empty list but no bound user, nothing changes and the heads keep whatever
            // they showed before.
            if (seatUserInfo != null) {
                ViewUtils.show(mRootView.sevenGiftHeadContainer)
                // Slots are walked 2, 1, 0 and slot i shows list[i]. For example, with two URLs
                // slot 2 is hidden and slots 1 and 0 show list[1] and list[0]; entries past the
                // third are never shown.
                for (index in 2 downTo 0) {
                    val head = headList[index]
                    if (index < list.size) {
                        val url = list[index]
                        head.visibility = VISIBLE
                        head.setHeadUrl(url)
                    } else {
                        head.visibility = INVISIBLE
                        head.setHeadUrl(0)
                    }
                }
            }
        }
    }

    /**
     * 更新麦位PK信息
     */
    fun updatePkInfo(pkItem: PKMemberItem, pkType: String, submitTime: Int) {
        // PK data only applies when it names this seat's user; for any other user, or an empty
        // seat, all PK widgets are hidden.
        val model = seatUserInfo
        if (model != null && pkItem.userId == model.userId) {
            if (pkItem.pkType == "GROUP") {
                ViewUtils.show(mRootView.containerPkInfo)
                ViewUtils.gone(mRootView.tvPkAuctionGuest)
                ViewUtils.show(mRootView.tvPkMultiUserGroup)
                ViewUtils.gone(mRootView.containerSingleRank)
                // An unknown group value hides the label, but containerPkInfo stays shown.
                when (pkItem.pkUserGroup) {
                    "BLUEGROUP" -> {
                        mRootView.tvPkMultiUserGroup.setText("蓝方")
                        mRootView.tvPkMultiUserGroup.background = mContext.getDrawable(R.drawable.shape_solid_3c97fc_round_7)
                    }
                    "REDGROUP" -> {
                        mRootView.tvPkMultiUserGroup.setText("红方")
                        mRootView.tvPkMultiUserGroup.background =
                            mContext.getDrawable(R.drawable.shape_solid_fa485d_alpha50_round_7)
                    }
                    else -> {
                        ViewUtils.gone(mRootView.tvPkMultiUserGroup)
                    }
                }
            } else if (pkItem.pkType == "SINGLE") {
                ViewUtils.show(mRootView.containerPkInfo)
                ViewUtils.gone(mRootView.tvPkAuctionGuest)
                ViewUtils.gone(mRootView.tvPkMultiUserGroup)
                ViewUtils.show(mRootView.containerSingleRank)
                // The amount text is written before submitTime is checked, so it is filled in even
                // when it is hidden below.
                mRootView.tvPkAmount.setText(java.lang.String.valueOf(pkItem.amount))
                // If submitTime > 0 the amount and rank are shown: rank 2 with amount 50 shows the
                // rank-2 icon, rank 5 with amount 50 shows the text "5", and amount 0 hides both.
                // If submitTime <= 0 the rank text reads "0" and the amount is hidden.
                if (submitTime > 0) {
                    ViewUtils.show(mRootView.tvPkAmount)
                    if (pkItem.amount > 0) {
                        if (pkItem.rank <= 3) {
                            ViewUtils.show(mRootView.ivPkRankSingle)
                            ViewUtils.gone(mRootView.tvPkRankSingle)
                        } else {
                            ViewUtils.gone(mRootView.ivPkRankSingle)
                            ViewUtils.show(mRootView.tvPkRankSingle)
                        }
                        // The when picks the icon for ranks 1 to 3; for any other rank it hides
                        // the icon and writes the number into the text view.
                        when (pkItem.rank) {
                            1 -> {
                                mRootView.ivPkRankSingle.setImageResource(R.drawable.ic_seat_rank_1)
                            }
                            2 -> {
                                mRootView.ivPkRankSingle.setImageResource(R.drawable.ic_seat_rank_2)
                            }
                            3 -> {
                                mRootView.ivPkRankSingle.setImageResource(R.drawable.ic_seat_rank_3)
                            }
                            else -> {
                                ViewUtils.gone(mRootView.ivPkRankSingle)
                                mRootView.tvPkRankSingle.setText(java.lang.String.valueOf(pkItem.rank))
                            }
                        }
                    } else {
                        ViewUtils.gone(mRootView.ivPkRankSingle)
                        ViewUtils.gone(mRootView.tvPkRankSingle)
                    }
                } else {
                    ViewUtils.gone(mRootView.ivPkRankSingle)
                    ViewUtils.show(mRootView.tvPkRankSingle)
                    mRootView.tvPkRankSingle.setText("0")
                    ViewUtils.gone(mRootView.tvPkAmount)
                }
            } else {
                // AUCTION shows only the guest label inside the container; any other type hides
                // the whole PK area.
                if (pkItem.pkType == "AUCTION") {
                    ViewUtils.show(mRootView.containerPkInfo)
                    ViewUtils.show(mRootView.tvPkAuctionGuest)
                    ViewUtils.gone(mRootView.tvPkMultiUserGroup)
                    ViewUtils.gone(mRootView.containerSingleRank)
                } else {
                    ViewUtils.gone(mRootView.tvPkMultiUserGroup)
                    ViewUtils.gone(mRootView.containerSingleRank)
                    ViewUtils.gone(mRootView.containerPkInfo)
                }
            }
        } else {
            ViewUtils.gone(mRootView.tvPkMultiUserGroup)
            ViewUtils.gone(mRootView.containerSingleRank)
            ViewUtils.gone(mRootView.containerPkInfo)
        }
    }

    /**
     * 绑定天使认证和神豪消费信息
     */
    fun bindAngelInfo(showAngelIcon: String, info: TopThreeAdoreBean.SeatUserInfo) {
        // An empty amount is shown as "0" rather than as a blank.
        if (info.amount.isNotEmpty()) {
            mRootView.roseCountText.setText(info.amount)
        } else {
            mRootView.roseCountText.setText("0")
        }
        val list = info.avatarUrlList
        // The list is copied into topSenderList so resetVideoCover can draw these heads again
        // later.
        topSenderList.clear()
        topSenderList.addAll(list)
        setupThreeTopSender(topSenderList)
        // The angel icon is shown only when a crown URL exists and the flag is exactly "1";
        // otherwise it is hidden.
        if (info.crownUrl.isNotEmpty() && showAngelIcon == "1") {
            //天使认证图标
            ViewUtils.show(mRootView.ivAngle)
            GlideRequests.with(mContext).load(info.crownUrl).into(mRootView.ivAngle)
        } else {
            ViewUtils.gone(mRootView.ivAngle)
        }
    }

    fun getSeatShortUserInfo() = seatUserInfo

    /**
     * 显示SurfaceView
     */
    fun showSurfaceView(surfaceView: TextureView) {
        // Removes any existing children before adding the new texture, so only one video view
        // stays in the container. addVideoView appends without clearing.
        ViewUtils.show(mRootView.flVideoContainer)
        mRootView.flVideoContainer.removeAllViews()
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mRootView.flVideoContainer.addView(surfaceView, layoutParams)
    }

    /**
     * 添加视频View
     */
    fun addVideoView(videoView: TextureView) {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mRootView.flVideoContainer.addView(videoView, layoutParams)
        ViewUtils.show(mRootView.flVideoContainer)

        //推流时加载头像封面
        seatUserInfo?.let {
            // Passes true, so the avatar cover is shown and loaded whenever the host Activity is
            // still alive.
            loadAvatar(it, true)
        }
    }

    /**
     * Clears every PK widget's text and image and hides them all, leaving the same state as a seat
     * with no PK.
     */
    fun resetPkInfo() {
        mRootView.tvPkMultiUserGroup.setText("")
        ViewUtils.gone(mRootView.tvPkMultiUserGroup)
        ViewUtils.gone(mRootView.tvPkAuctionGuest)
        ViewUtils.gone(mRootView.containerSingleRank)
        ViewUtils.gone(mRootView.tvPkRankSingle)
        mRootView.tvPkRankSingle.setText("")
        ViewUtils.gone(mRootView.tvPkAmount)
        mRootView.tvPkAmount.setText("")
        mRootView.ivPkRankSingle.setImageResource(0)
        ViewUtils.gone(mRootView.containerPkInfo)
    }

    /**
     * 根据神秘人类型获取不同小标
     */
    fun getMysteryManIcon(mysteryMan: String?): Int {
        // "1" and "2" pick the two mystery icons; any other value, null included, gives 0, and
        // setImageResource(0) then clears the image.
        val icon = if ("1" == mysteryMan) {
            R.drawable.ic_mysteryman_three_l1
        } else if ("2" == mysteryMan) {
            R.drawable.ic_mysteryman_three_l2
        } else {
            0
        }
        return icon
    }

    /**
     * Clears the cover image. It draws the sender heads again only for a non-empty uid, and
     * postResetSeat passes "" so that step is skipped there.
     */
    fun resetVideoCover(uid: String) {
        mRootView.ivVideoCover.setImageResource(0)
        mRootView.ivVideoCover.visibility = View.GONE
        if (uid.isNotEmpty()) {
            setupThreeTopSender(topSenderList)
        }
    }

    fun initView(context: Context) {
        mContext = context
        // The binding is inflated with attachToParent true, so its root becomes a child of this
        // ConstraintLayout.
        mRootView = AngelItemLiveSeatViewNineBinding.inflate(LayoutInflater.from(context), this, true)
        if (context is LifecycleOwner) {
            // pagHelper stays null when the context is not a LifecycleOwner, and then
            // playPagEffect shows the PK container but plays nothing.
            pagHelper = PagHelper(context as LifecycleOwner)
        }
        DensityUtils.init()
        // The initial reset is posted with bindVersion 0; if bindSeatUser runs before the task
        // executes, the version differs and the reset is skipped.
        postResetSeat()
        ViewUtils.click(mRootView.earnInfo) {
            seatUserInfo?.let { clickListener?.onEarnInfoClick(it) }
        }
        ViewUtils.click(mRootView.ivCameraStatus) {
            // Flips the selected state, reports the new value, then shows the disabled overlay
            // when the camera ends up unselected and hides it when selected.
            it.isSelected = !it.isSelected
            clickListener?.onCameraToggle(it.isSelected)
            if (!it.isSelected) {
                ViewUtils.show(mRootView.ivVideoDisable)
            } else {
                ViewUtils.gone(mRootView.ivVideoDisable)
            }
        }

        ViewUtils.click(mRootView.ivStopLive) {
            seatUserInfo?.let { clickListener?.onStopLiveClick(it) }
        }

        ViewUtils.click(mRootView.ivSeatMicrophone) {
            seatUserInfo?.let { clickListener?.onMicrophoneClick(it) }
        }

        ViewUtils.click(mRootView.sevenGiftHeadContainer) {
            seatUserInfo?.let { clickListener?.onGiftRankClick(it) }
        }

        mRootView.seatRoseImage.setOnClickListener {
            seatUserInfo?.let { clickListener?.sendRoseGift(it) }
        }

        ViewUtils.click(mRootView.infoContainer) {
            seatUserInfo?.let { clickListener?.onInfoContainerClick(it) }
        }

        // Acts only on an empty seat whose index is set and not "0". If the device owner id
        // matches the logged-in user, the tap is sent as an invite; otherwise it is sent as an
        // application to the seat.
        ViewUtils.click(mRootView.seatContainer) {
            if (seatUserInfo == null) {
                if (seatIndex.isNotEmpty() && seatIndex != "0") {
                    val anchorId = DeviceManager.getInstance().getOwnerId()
                    if (anchorId.isNotEmpty() && anchorId == UserInfoManager.loadUserId()) {
                        //房主点击空麦位
                        clickListener?.onSeatInviteClick(seatIndex)
                    } else {
                        //应征
                        clickListener?.onEmptySeatClick(seatIndex)
                    }
                }
            }
        }

        //头像列表
        headList.add(mRootView.sevenFirstHead)
        // With the first head added just above, headList holds the first, second and third heads
        // at indexes 0 to 2, the order setupThreeTopSender relies on.
        headList.add(mRootView.sevenSecondHead)
        headList.add(mRootView.sevenThirdHead)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The game container is handed to gameAnimHelper on every attach, and only then is
        // ON_CREATE sent.
        gameAnimHelper.attachContainer(mRootView.pagGameContainer, mContext)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // INVISIBLE or GONE sends pause then stop; VISIBLE sends start then resume. Other values
        // change nothing.
        when (visibility) {
            View.INVISIBLE, View.GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
            View.VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
        }
    }

    fun setMicrophoneEnabled(microphoneEnabled: Boolean) {
        // Only the icon changes here. A true value shows the microphone_disable_seat_item drawable
        // and false shows microphone_enable_seat_item.
        if (microphoneEnabled) {
            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_disable_seat_item)
        } else {
            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
        }
    }

    /**
     * 更新视频画面显示
     */
    fun updateVideoVisibility(
        userInfo: ShortUserInfo?,
        uid: String,
        liveRoomType: Int,
        userType: Int
    ) {
        // A null user, an empty avatar URL or liveRoomType 1 leaves the overlays as they are. Only
        // the pairs (2, 0) and (0, 7) of room type and user type hide the cover and the disabled
        // overlay.
        if (userInfo == null) return
        if (userInfo.avatarUrl.isEmpty() || liveRoomType == 1) {
            return;
        }
        if (liveRoomType == 2 && userType == 0) {
            ViewUtils.gone(mRootView.ivVideoCover)
            ViewUtils.gone(mRootView.ivVideoDisable)
        } else if (liveRoomType == 0 && userType == 7) {
            ViewUtils.gone(mRootView.ivVideoCover)
            ViewUtils.gone(mRootView.ivVideoDisable)
        }
    }

    fun updateCameraStatus(userInfo: ShortUserInfo?, uid: String, userLock: Boolean) {
        // Acts only when the bound user's id equals uid. A lock shows the disabled overlay with
        // either the mystery icon or the default image; an unlock hides it and clears its image.
        seatUserInfo?.let {
            if (it.userId == uid) {
                if (userLock) {
                    ViewUtils.show(mRootView.ivVideoDisable)
                    if (userInfo != null && FlagUtils.isMysteryMan(userInfo.mysteryMan)) {
                        mRootView.ivVideoDisable.setImageResource(getMysteryManIcon(userInfo.mysteryMan))
                        updateMysteryManLayout(userInfo.userId, userInfo.mysteryMan)
                    } else {
                        mRootView.ivVideoDisable.setImageResource(R.drawable.gold_angel_nine_seat_live_disable)
                    }
                } else {
                    ViewUtils.gone(mRootView.ivVideoDisable)
                    mRootView.ivVideoDisable.setImageResource(0)
                }
            }
        }
    }

    fun setOnLiveSevenSeatItemViewClickListener(listener: SeatClickListener) {
        this.clickListener = listener
    }

    fun setSeatIndex(index: Int) {
        this.seatIndex = index.toString()
        // Index 0 or below shows the host label on a yellow background; for example, 3 shows "3"
        // on a translucent black background.
        if (index <= 0) {
            mRootView.seatIndexText.setText("主持")
            mRootView.seatIndexText.setBackgroundResource(R.drawable.shape_solid_alpha60_ffba00_round_2)
        } else {
            mRootView.seatIndexText.setText(index.toString())
            mRootView.seatIndexText.setBackgroundResource(R.drawable.shape_solid_alpha30_black_round_2)
        }
    }

    /**
     * 设置游戏动画数据
     */
    fun setupSeatGameData(liveChatBean: LiveChatBean) {
        // An empty effect name does nothing. Otherwise GiftEffectManager loads the effect and
        // reports back through GameEffectCallback, which plays it through gameAnimHelper.
        if (liveChatBean.gameEffectsPag.isNotEmpty()) {
            GiftEffectManager.getInstance().loadEffect(
                liveChatBean.gameEffectsPag,
                GameEffectCallback(liveChatBean, this),
                liveChatBean
            )
        }
    }

    /**
     * 播放PAG本地特效
     * @param pagFileName 本地特效名称
     */
    fun playPagEffect(pagFileName: String) {
        // The PK container is shown with all its PK parts hidden or blanked, and then the local
        // PAG file plays into containerPag.
        ViewUtils.show(mRootView.containerPkInfo)
        ViewUtils.gone(mRootView.tvPkAuctionGuest)
        ViewUtils.gone(mRootView.tvPkMultiUserGroup)
        ViewUtils.gone(mRootView.containerSingleRank)
        mRootView.ivPkRankSingle.setImageResource(0)
        mRootView.tvPkRankSingle.setText("")
        mRootView.tvPkAmount.setText("")
        if (pagFileName.isNotEmpty()) {
            pagHelper?.playLocalPag(mRootView.containerPag, mContext, pagFileName)
        }
    }

    /**
     * 投递任务清除麦位用户
     */
    fun postResetSeat() {
        // Captures the version now, so a bindSeatUser that runs before the posted task makes the
        // task skip the clear.
        val version = bindVersion
        ThreadHelper.getInstance().post {
            if (version != bindVersion) return@post
            seatUserInfo = null
            mRootView.ivAngle.setImageResource(0)
            ViewUtils.gone(mRootView.ivAngle)
            if (mRootView.flVideoContainer.childCount > 0) {
                mRootView.flVideoContainer.removeAllViews()
            }
            ViewUtils.gone(mRootView.infoContainer)
            ViewUtils.gone(mRootView.ivCameraStatus)
            ViewUtils.gone(mRootView.containerPkInfo)
            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
            ViewUtils.gone(mRootView.ivVideoCover)
            ViewUtils.gone(mRootView.ivVideoDisable)
            mRootView.roseCountText.setText("0")
            // Passes "" so the cover is cleared but the sender heads are not drawn again.
            resetVideoCover("")
        }
    }

    /**
     * 如果是神秘人，更新用户昵称样式
     */
    fun updateMysteryManLayout(userId: String, mysteryMan: String) {
        (mRootView.nickNameText.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom =
            ConstraintLayout.LayoutParams.PARENT_ID
        (mRootView.nickNameText.layoutParams as ConstraintLayout.LayoutParams).topToTop =
            ConstraintLayout.LayoutParams.PARENT_ID
        // The constraints above center the nickname vertically for any user; the mystery icon with
        // 2dp padding is added only on the logged-in user's own seat.
        if (userId == UserInfoManager.loadUserId()) {
            val res = FlagUtils.getMysteryManIcon(mysteryMan)
            mRootView.nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
            mRootView.nickNameText.compoundDrawablePadding = DensityUtils.dp2px(context, 2.0)
        }
    }

    fun updateSeatHolderIcon(ownerUid: String, seatPosition: String) {
        // Seat "0" always uses the owner holder image. Other seats show the invite image to the
        // room owner and the apply image to everyone else.
        if (seatPosition == "0") {
            mRootView.sevenBackgroundImage.setImageResource(R.drawable.seven_seat_owner_holder)
        } else if (ownerUid == UserInfoManager.loadUserId()) {
            //房主
            mRootView.sevenBackgroundImage.setImageResource(R.drawable.seat_nine_invite_transparent)
        } else {
            //用户
            mRootView.sevenBackgroundImage.setImageResource(R.drawable.seat_nine_apply_transparent)
        }
    }

    fun bindSeatUser(seatShortUserInfo: ShortUserInfo, ownerUid: String, shouldLoadAvatar: Boolean) {
        // Seat "0" binds only the owner; for anyone else the call returns before seatUserInfo or
        // bindVersion change.
        if (seatShortUserInfo.position == "0" && seatShortUserInfo.userId != ownerUid) {
            return
        }
        seatUserInfo = seatShortUserInfo
        // Incrementing here cancels any reset posted earlier by postResetSeat that has not run
        // yet.
        bindVersion++
        ViewUtils.show(mRootView.ivBottomShadow)
        ViewUtils.show(mRootView.infoContainer)
        // Names longer than five characters keep their first four and get "..."; for example,
        // "abcdef" becomes "abcd...", while a five-character name is kept whole.
        val nickName =
            if (seatShortUserInfo.nickName.length > 5) seatShortUserInfo.nickName.subSequence(0, 4).toString() + "..." else seatShortUserInfo.nickName
        mRootView.nickNameText.text = nickName
        // After both blocks, the stop icon shows when the owner views someone else's seat, or when
        // a non-owner views their own seat.
        if (ownerUid == UserInfoManager.loadUserId()) {
            ViewUtils.show(mRootView.ivStopLive)
        } else {
            ViewUtils.gone(mRootView.ivStopLive)
        }
        if (ownerUid == UserInfoManager.loadUserId()) {
            //房主显示
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                ViewUtils.gone(mRootView.ivStopLive)
            } else {
                ViewUtils.show(mRootView.ivStopLive)
            }
        } else {
            //用户自己显示
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                ViewUtils.show(mRootView.ivStopLive)
            } else {
                ViewUtils.gone(mRootView.ivStopLive)
            }
        }
        // The user label appears only on the seat held by the room owner, and only when a label
        // URL exists.
        if (seatShortUserInfo.userLabelUrl.isNotEmpty() && ownerUid == seatShortUserInfo.userId) {
            ViewUtils.show(mRootView.ivUserLabel)
            GlideRequests.with(getContext()).load(seatShortUserInfo.userLabelUrl).into(mRootView.ivUserLabel)
        } else {
            ViewUtils.gone(mRootView.ivUserLabel)
            mRootView.ivUserLabel.setImageResource(0)
        }
        // The senders are copied into topSenderList so resetVideoCover can draw them again later.
        val list = seatShortUserInfo.topGiftSender
        topSenderList.clear()
        topSenderList.addAll(list)
        setupThreeTopSender(topSenderList)
        loadAvatar(seatShortUserInfo, shouldLoadAvatar)
        //神秘人标签
        val value = seatShortUserInfo.mysteryMan
        // A mystery user replaces the nickname and hides the cover even though loadAvatar may just
        // have shown it. Only on the user's own seat does the camera toggle appear, with its state
        // read from RtcEngineHolder.
        if (FlagUtils.isMysteryMan(value)) {
            ViewUtils.gone(mRootView.ivVideoCover)
            ViewUtils.show(mRootView.ivVideoDisable)
            mRootView.ivVideoDisable.setImageResource(getMysteryManIcon(value))
            mRootView.nickNameText.setText(FlagUtils.getMysteryManName(value))
            updateMysteryManLayout(seatShortUserInfo.userId, value)
            //是否禁开摄像头
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                ViewUtils.show(mRootView.ivCameraStatus)
                mRootView.ivCameraStatus.isSelected = RtcEngineHolder.isLocalVideoOn()
            }
        } else {
            // For a normal user, any mystery drawable left on the nickname from an earlier bind is
            // removed.
            ViewUtils.gone(mRootView.ivCameraStatus)
            mRootView.nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Each bind sends ON_RESUME, whatever the attach or visibility state is.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    fun loadAvatar(user: ShortUserInfo, shouldLoadAvatar: Boolean) {
        // The cover is touched only when the context is an Activity that is neither finishing nor
        // destroyed and the flag is true; otherwise it is left as it was.
        val activity: Activity? = mContext as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && shouldLoadAvatar) {
            ViewUtils.show(mRootView.ivVideoCover)
            if (user.avatarUrl.isNotEmpty()) {
                // Adds a resize query that asks for the image scaled to fit within 200x200. When
                // the URL is empty, the default avatar for the user's sex is loaded instead.
                GlideRequests.with(mContext).load(user.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200")
                    .into(
                        mRootView.ivVideoCover
                    )
            } else {
                //加载默认头像
                GlideRequests.with(mContext).load(DefaultAvatarResolver.getDefaultAvatar(user.sex))
                    .into(mRootView.ivVideoCover)
            }
        }
    }

    /**
     * Holds the bean that started the load, so the effect can still play when the loader gives
     * back no extra data.
     */
    class GameEffectCallback(
        private val originalData: LiveChatBean,
        private val view: LiveAngelSeatNineItemView
    ) :
        GiftEffectManager.Callback {
        override fun onEffectLoaded(giftLocalEffect: String, extra: Any?) {
            // Uses the LiveChatBean passed back as extra when there is one, and otherwise falls
            // back to the original bean for the game type and result.
            val chatBean = if (extra != null && extra is LiveChatBean) extra else originalData
            view.gameAnimHelper.playGame(giftLocalEffect, chatBean.gameType, chatBean.gameResult)
        }
    }
}
