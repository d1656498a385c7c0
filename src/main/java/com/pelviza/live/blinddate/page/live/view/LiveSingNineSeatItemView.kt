/*
 * A ConstraintLayout that draws one seat of a nine-seat sing room. It shows the seated user's
 * nickname, avatar cover, mystery identity, label and top three gift sender heads, hosts a video
 * TextureView, and reflects the gift total and singing or queue state. Clicks on its child views
 * go to one SeatClickListener, which receives the bound ShortUserInfo, or the seat index string
 * for an empty seat. The view is its own LifecycleOwner: attach, detach and window visibility
 * drive a LifecycleRegistry, and bindSeatUser pushes ON_RESUME. Game effects loaded through
 * GiftEffectManager play through a GameAnimHelper whose container is attached in
 * onAttachedToWindow.
 */
package com.pelviza.live.blinddate.page.live.view

import android.annotation.SuppressLint
import unnamed.RtcEngineHolder
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.SingNineItemLiveSeatViewBinding
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.anim.GameAnimHelper
import unnamed.DensityUtils
import unnamed.DefaultAvatarResolver
import unnamed.FlagUtils
import unnamed.GiftEffectManager
import unnamed.GlideRequests
import unnamed.SeatClickListener
import unnamed.UserInfoManager
import unnamed.DeviceManager
import unnamed.gone
import unnamed.invisible
import unnamed.onSingleClick
import unnamed.show

/**
 * 直播间9麦位自定义View
 */
class LiveSingNineSeatItemView : ConstraintLayout, LifecycleOwner {

    /**
     * Stays null until setOnLiveSevenSeatItemViewClickListener runs; every handler calls it with a
     * safe call, so earlier clicks do nothing.
     */
    private var listener: SeatClickListener? = null
    /**
     * Null means the seat is empty. Only bindSeatUser sets it and resetSeat clears it, and it
     * decides which click callbacks fire.
     */
    private var seatShortUserInfo: ShortUserInfo? = null
    /**
     * Both lateinit fields are assigned in initView, which every constructor calls, so every other
     * method may use them.
     */
    private lateinit var mContext: Context
    private lateinit var mRootView: SingNineItemLiveSeatViewBinding
    /**
     * Holds the first, second and third gift heads in that order, so index 0 shows the first
     * sender URL.
     */
    private val headList = arrayListOf<HeadView>()
    /**
     * String form of the value given to setSeatIndex. It is empty until then, and empty-seat
     * clicks are ignored while it is empty or "0".
     */
    private var seatIndex = ""
    /**
     * Cached sender avatar URLs from the latest bindSeatUser or bindTopThreeAdore, kept so
     * refreshVideoCover can redraw the heads later.
     */
    private val topSenderList = arrayListOf<String>()
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * GameEffectCallback reaches this helper through its view reference to play loaded effects.
     */
    private val gameAnimHelper = GameAnimHelper(this)

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun getSeatShortUserInfo(): ShortUserInfo? {
        return seatShortUserInfo
    }

    /**
     * Clears the container before adding, so the given surface becomes its only child.
     */
    fun setVideoSurface(surfaceView: TextureView) {
        mRootView.flVideoContainer.show()
        mRootView.flVideoContainer.removeAllViews()
        val flp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        mRootView.flVideoContainer.addView(surfaceView, flp)
    }

    /**
     * Unlike setVideoSurface, this appends without clearing. When a user is bound, it also redraws
     * the avatar cover as if video had started.
     */
    fun addVideoView(videoView: TextureView) {
        val flp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        mRootView.flVideoContainer.addView(videoView, flp)
        mRootView.flVideoContainer.show()
        if (seatShortUserInfo != null) {
            loadAvatar(seatShortUserInfo!!, true)
        }
    }

    /**
     * 不同等级神秘人头像
     */
    fun getMysteryManIcon(level: String): Int = when (level) {
        "1" -> R.drawable.ic_mysteryman_three_l1
        "2" -> R.drawable.ic_mysteryman_three_l2
        else -> 0
    }

    /**
     * 刷新视频封面
     * @param uid 用户uid，不为空时刷新礼物贡献头像
     */
    fun refreshVideoCover(uid: String) {
        // Hides and blanks the cover image. A non-empty uid also redraws the gift heads from the
        // cached list, while resetSeat passes "" and skips that step.
        val movingView = mRootView.ivSingVideoCover
        movingView.setImageResource(0)
        movingView.gone()
        if (uid.isNotEmpty()) setupThreeTopSender(topSenderList)
    }

    /**
     * resetSeat runs here before headList is filled. That order works only because resetSeat
     * passes an empty uid, so the heads are never touched.
     */
    private fun initView(context: Context) {
        mContext = context
        mRootView = SingNineItemLiveSeatViewBinding.inflate(LayoutInflater.from(context), this, true)
        //重置麦位
        resetSeat()
        mRootView.earnInfo.onSingleClick {
            seatShortUserInfo?.let {
                listener?.onEarnInfoClick(it)
            }
        }
        mRootView.ivCameraStatus.onSingleClick {
            // Selected means camera on, and the state flips before the listener is told. Turning
            // it off shows the disable overlay, and turning it on hides it.
            it.isSelected = !it.isSelected
            listener?.onCameraToggle(it.isSelected)
            if (!it.isSelected) {
                mRootView.ivSingVideoDisable.show()
            } else {
                mRootView.ivSingVideoDisable.gone()
            }
        }
        mRootView.ivStopLive.onSingleClick {
            seatShortUserInfo?.let {
                listener?.onStopLiveClick(it)
            }
        }
        mRootView.ivChooseSong.onSingleClick {
            seatShortUserInfo?.let {
                listener?.onChooseSong(it)
            }
        }
        mRootView.ivSeatMicrophone.onSingleClick {
            seatShortUserInfo?.let { listener?.onMicrophoneClick(it) }
        }
        mRootView.singGiftHeadContainer.onSingleClick {
            seatShortUserInfo?.let {
                listener?.onGiftRankClick(it)
            }
        }
        mRootView.seatClickView.setOnClickListener {
            onSeatClick(it)
        }
        mRootView.userInfoContainer.onSingleClick {
            seatShortUserInfo?.let {
                listener?.onInfoContainerClick(it)
            }
        }
        // Only a click on an empty, non-host seat does anything. For example, if seat "3" is empty
        // and the viewer is the owner, onSeatInviteClick("3") fires; otherwise
        // onEmptySeatClick("3") fires.
        mRootView.seatSingContainer.onSingleClick {
            //空座位点击
            if (seatShortUserInfo == null && seatIndex.isNotEmpty() && seatIndex != "0") {
                val ownerUid = DeviceManager.getInstance().getOwnerId()
                // The non-empty check keeps an empty owner id from matching an empty user id and
                // wrongly taking the owner path.
                if (ownerUid.isNotEmpty() && ownerUid == UserInfoManager.loadUserId()) {
                    //自己是房主
                    listener?.onSeatInviteClick(seatIndex)
                } else {
                    //自己不是房主
                    listener?.onEmptySeatClick(seatIndex)
                }
            }
        }
        headList.add(mRootView.giftHeadFirst)
        headList.add(mRootView.giftHeadSecond)
        headList.add(mRootView.giftHeadThird)
    }

    /**
     * Forwards a seat click only when both a user and a listener are present.
     */
    private fun onSeatClick(view: View?) {
        if (seatShortUserInfo != null && listener != null) {
            listener!!.onSeatClick(seatShortUserInfo!!)
        }
    }

    /**
     * @param headUrlList 礼物贡献列表
     */
    private fun setupThreeTopSender(headUrlList: List<String>) {
        // An empty list hides the container with invisible, so it keeps its layout space. A
        // non-empty list with no bound user leaves the heads as they were.
        if (headUrlList.isEmpty()) {
            mRootView.singGiftHeadContainer.invisible()
        } else if (seatShortUserInfo != null) {
            mRootView.singGiftHeadContainer.show()
            // Heads with an index beyond the list are hidden and cleared. For example, two URLs
            // show heads 0 and 1, and head 2 becomes invisible with a null URL.
            for (i in headList.indices.reversed()) {
                val headView = headList[i]
                if (i < headUrlList.size) {
                    val headUrl = headUrlList[i]
                    headView.visibility = VISIBLE
                    headView.setHeadUrl(headUrl)
                } else {
                    headView.visibility = INVISIBLE
                    headView.setHeadUrl(null)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation container is attached on every attach, and then the registry moves to
        // CREATED.
        gameAnimHelper.attachContainer(mRootView.pagGameContainer, mContext)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // VISIBLE moves the registry through STARTED to RESUMED. INVISIBLE or GONE steps it back
        // down through PAUSE and STOP.
        when (visibility) {
            View.VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            View.INVISIBLE, View.GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    /**
     * 设置麦位是否关麦
     * @param disable true关闭麦位
     */
    fun setMicrophoneState(disable: Boolean) {
        if (disable) {
            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_disable_seat_item)
        } else {
            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
        }
    }

    /**
     * This method can only hide the overlay, never show it. A null user, an empty avatar or
     * seatDisplayStatus 1 leaves the overlay alone, and only the pairs (2, 0) and (0, 7) hide it.
     */
    fun updateVideoDisable(shortUserInfo: ShortUserInfo?, uid: String, seatDisplayStatus: Int, amiStatus: Int) {
        if (shortUserInfo != null && shortUserInfo.avatarUrl.isNotEmpty() && seatDisplayStatus != 1) {
            if (seatDisplayStatus == 2 && amiStatus == 0) {
                mRootView.ivSingVideoDisable.gone()
            } else if (seatDisplayStatus == 0 && amiStatus == 7) {
                mRootView.ivSingVideoDisable.gone()
            }
        }
    }

    fun updateMysteryState(shortUserInfo: ShortUserInfo?, uid: String, useCache: Boolean) {
        // Acts only when the bound user has the given uid. useCache true shows the overlay with a
        // mystery icon for mystery users or the generic disabled image for others, and false hides
        // and blanks it.
        if (seatShortUserInfo != null && seatShortUserInfo!!.userId == uid) {
            if (useCache) {
                mRootView.ivSingVideoDisable.show()
                if (shortUserInfo != null && FlagUtils.isMysteryMan(shortUserInfo.mysteryMan)) {
                    // A level without an icon mapping yields 0, which clears the overlay image.
                    mRootView.ivSingVideoDisable.setImageResource(getMysteryManIcon(shortUserInfo.mysteryMan))
                    updateNameBadge(shortUserInfo.userId, shortUserInfo.mysteryMan)
                } else {
                    mRootView.ivSingVideoDisable.setImageResource(R.drawable.sing_nine_seat_live_disable)
                }
            } else {
                mRootView.ivSingVideoDisable.gone()
                mRootView.ivSingVideoDisable.setImageResource(0)
            }
        }
    }

    /**
     * Clears the bound user, so the user-specific click handlers stop firing, and returns the
     * video, microphone, status and count views to their empty-seat look.
     */
    fun resetSeat() {
        seatShortUserInfo = null
        mRootView.flVideoContainer.removeAllViews()
        mRootView.userInfoContainer.gone()
        mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
        mRootView.ivSingVideoDisable.gone()
        mRootView.ivCameraStatus.gone()
        //重置视频封面
        refreshVideoCover("")
        mRootView.ivSingStatus.setImageResource(0)
        mRootView.ivSingStatus.gone()
        mRootView.containerOverTake.gone()
        mRootView.tvAmount.text = "0"
        mRootView.tvOverTake.text = "0"
    }

    fun setOnLiveSevenSeatItemViewClickListener(listener: SeatClickListener) {
        this.listener = listener
    }

    /**
     * An index of 0 or less gets the host label and highlighted background; any other index shows
     * its number.
     */
    fun setSeatIndex(index: Int) {
        seatIndex = index.toString()
        if (index <= 0) {
            mRootView.tvSeatIndex.text = "主持"
            mRootView.tvSeatIndex.setBackgroundResource(R.drawable.shape_solid_alpha60_ffba00_round_2)
        } else {
            mRootView.tvSeatIndex.text = index.toString()
            mRootView.tvSeatIndex.setBackgroundResource(R.drawable.shape_solid_alpha30_black_round_2)
        }
    }

    fun setupSeatGameData(liveChatBean: LiveChatBean) {
        // Nothing loads when the effect name is empty. The bean goes both into the callback and as
        // the extra object, and onEffectLoaded prefers the extra object.
        if (liveChatBean.gameEffectsPag.isNotEmpty()) {
            GiftEffectManager.instance.loadEffect(liveChatBean.gameEffectsPag, GameEffectCallback(liveChatBean, this), liveChatBean)
        }
    }

    /**
     * 神秘人身份变化刷新昵称badge
     * @param mysteryMan 神秘人等级
     */
    fun updateNameBadge(userId: String, mysteryMan: String) {
        //昵称在父布局中垂直居中
        (mRootView.tvNickname.layoutParams as LayoutParams).bottomToBottom = LayoutParams.PARENT_ID
        (mRootView.tvNickname.layoutParams as LayoutParams).topToTop = LayoutParams.PARENT_ID
        //只处理自己的昵称显示
        if (userId == UserInfoManager.loadUserId()) {
            val drawableEnd = FlagUtils.getMysteryManIcon(mysteryMan)
            mRootView.tvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableEnd, 0)
            //设置图标与文字之间的距离
            mRootView.tvNickname.compoundDrawablePadding = DensityUtils.dp2px(this.context, 2.0)
        }
    }

    /**
     * 更新麦位的按钮状态
     * @param ownerUid 房主uid
     * @param seatPosition 当前麦位
     */
    fun updateSeatIcon(ownerUid: String, seatPosition: String) {
        // Seat "0" always shows the owner holder, whoever is viewing. Other seats show invite to
        // the owner and apply to everyone else.
        if (seatPosition == "0") {
            mRootView.ivSeatHolder.setImageResource(R.drawable.seven_seat_owner_holder)
        } else if (ownerUid == UserInfoManager.loadUserId()) {
            //自己是房主显示邀请
            mRootView.ivSeatHolder.setImageResource(R.drawable.seat_nine_invite_transparent)
        } else {
            //否则显示申请
            mRootView.ivSeatHolder.setImageResource(R.drawable.seat_nine_apply_transparent)
        }
    }

    /**
     * @param seatShortUserInfo 麦上用户
     * @param ownerUid 房主uid
     * @param startVideo 是否已打开视频
     */
    @SuppressLint("SetTextI18n")
    fun bindSeatUser(seatShortUserInfo: ShortUserInfo, ownerUid: String, startVideo: Boolean) {
        // 0号麦位只显示房主
        if ((seatShortUserInfo.position == "0" && seatShortUserInfo.userId != ownerUid)) return
        this.seatShortUserInfo = seatShortUserInfo
        mRootView.ivBottomShadow.show()
        mRootView.userInfoContainer.show()
        //用户名
        val userNickname =
            if (seatShortUserInfo.nickName.length > 5) seatShortUserInfo.nickName.subSequence(0, 4).toString() + "..." else seatShortUserInfo.nickName
        mRootView.tvNickname.text = userNickname
        if (ownerUid == UserInfoManager.loadUserId()) {
            mRootView.ivStopLive.show()
        } else {
            mRootView.ivStopLive.gone()
        }
        // Every branch below sets both buttons, so the final visibility comes from here. An owner
        // sees choose-song on their own seat and stop on others' seats; a non-owner sees stop on
        // their own seat and choose-song on others' seats.
        if (ownerUid == UserInfoManager.loadUserId()) {
            //自己是房主
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                //麦上是自己
                mRootView.ivStopLive.gone()
                mRootView.ivChooseSong.show()
            } else {
                //麦上是其他成员
                mRootView.ivStopLive.show()
                mRootView.ivChooseSong.gone()
            }
        } else {
            //自己不是房主
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                mRootView.ivStopLive.show()
                mRootView.ivChooseSong.gone()
            } else {
                mRootView.ivStopLive.gone()
                mRootView.ivChooseSong.show()
            }
        }
        // The label image appears only for the room owner and only when a label URL exists.
        // Otherwise it is hidden and blanked.
        if (seatShortUserInfo.userLabelUrl.isNotEmpty() && ownerUid == seatShortUserInfo.userId) {
            mRootView.ivUserLabel.show()
            GlideRequests.with(context)
                .load(seatShortUserInfo.userLabelUrl)
                .into(mRootView.ivUserLabel)
        } else {
            mRootView.ivUserLabel.gone()
            mRootView.ivUserLabel.setImageResource(0)
        }
        val topGiftSender = seatShortUserInfo.topGiftSender
        // The sender list is copied into the cache before drawing so refreshVideoCover can redraw
        // it later.
        topSenderList.clear()
        topSenderList.addAll(topGiftSender)
        setupThreeTopSender(topSenderList)
        //头像
        loadAvatar(seatShortUserInfo, startVideo)
        // The mystery branch runs after loadAvatar. It hides the cover just loaded and swaps the
        // real nickname for the mystery name.
        val mysteryManLevel = seatShortUserInfo.mysteryMan
        if (FlagUtils.isMysteryMan(mysteryManLevel)) {
            mRootView.ivSingVideoCover.gone()
            mRootView.ivSingVideoDisable.show()
            mRootView.ivSingVideoDisable.setImageResource(getMysteryManIcon(mysteryManLevel))
            val mysteryName = FlagUtils.getMysteryManName(mysteryManLevel)
            mRootView.tvNickname.text = mysteryName
            updateNameBadge(seatShortUserInfo.userId, mysteryManLevel)
            //自己是神秘人时显示摄像头开关
            val userId = seatShortUserInfo.userId
            if (userId == UserInfoManager.loadUserId()) {
                mRootView.ivCameraStatus.show()
                // The toggle starts from RtcEngineHolder.isLocalVideoOn(), so a selected toggle
                // shows the camera as on.
                mRootView.ivCameraStatus.isSelected = RtcEngineHolder.isLocalVideoOn()
            }
        } else {
            //不是神秘人隐藏摄像头开关
            mRootView.ivCameraStatus.gone()
            mRootView.tvNickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Binding a user pushes the registry to RESUMED, whatever the window visibility is.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * 加载头像，如果在开视频就把默认头像关闭
     */
    fun loadAvatar(seatUser: ShortUserInfo, startVideo: Boolean) {
        // The method returns early unless the context is an Activity that is neither finishing nor
        // destroyed. It does nothing when startVideo is false.
        if (mContext !is Activity || (mContext as Activity).isFinishing || (mContext as Activity).isDestroyed) {
            return
        }
        if (startVideo) {
            mRootView.ivSingVideoCover.show()
            if (seatUser.avatarUrl.isNotEmpty()) {
                GlideRequests.with(mContext)
                    .load("${seatUser.avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200")
                    .into(mRootView.ivSingVideoCover)
            } else {
                GlideRequests.with(mContext).load(
                    DefaultAvatarResolver.getDefaultAvatar(seatUser.sex)
                ).into(mRootView.ivSingVideoCover)
            }
        }
    }

    /**
     * Shows the gift total (an empty amount shows "0"), refreshes the sender heads, shows the
     * crown only when showAngelIcon is "1", and then picks one seat status.
     */
    @SuppressLint("SetTextI18n")
    fun bindTopThreeAdore(showAngelIcon: String, info: TopThreeAdoreBean.SeatUserInfo) {
        //礼物贡献
        if (info.amount.isNotEmpty()) {
            mRootView.tvAmount.text = info.amount
        } else {
            mRootView.tvAmount.text = "0"
        }
        val topGiftSender = info.avatarUrlList
        topSenderList.clear()
        topSenderList.addAll(topGiftSender)
        setupThreeTopSender(topSenderList)
        //冠
        if (info.crownUrl.isNotEmpty() && showAngelIcon == "1") {
            mRootView.ivAngle.show()
            GlideRequests.with(mContext)
                .load(info.crownUrl)
                .into(mRootView.ivAngle)
        } else {
            mRootView.ivAngle.gone()
        }
        // Singing takes priority over next singer, which takes priority over the queue gap. For
        // example, if neither flag is "1", songCnt is 2 and the jump-queue price is 50, the gap
        // text reads "差50玫瑰".
        if (info.isSinging == "1") {
            mRootView.containerOverTake.gone()
            mRootView.ivSingStatus.show()
            GlideRequests.with(mContext).load(R.drawable.indicator_position_singing).into(mRootView.ivSingStatus)
        } else if (info.isNextSinger == "1") {
            mRootView.containerOverTake.gone()
            mRootView.ivSingStatus.show()
            GlideRequests.with(mContext).load(R.drawable.indicator_position_next_singer).into(
                mRootView.ivSingStatus
            )
        } else {
            mRootView.ivSingStatus.gone()
            mRootView.ivSingStatus.setImageResource(0)
            if (info.songCnt > 0) {
                mRootView.containerOverTake.show()
                mRootView.tvOverTake.text = "差" + info.jumpQueueDistancePrice + "玫瑰"
            } else {
                mRootView.tvOverTake.text = ""
                mRootView.containerOverTake.gone()
            }
        }
    }

    /**
     * Carries the bean and the seat view so a loaded effect can be played on that seat.
     */
    class GameEffectCallback(
        private val bean: LiveChatBean,
        private val view: LiveSingNineSeatItemView,
    ) : GiftEffectManager.Callback {
        override fun onEffectLoaded(giftLocalEffect: String, extObj: Any?) {
            // Uses the LiveChatBean passed with the effect when there is one, and falls back to
            // the bean captured at construction otherwise.
            val originalData = if (extObj != null && extObj is LiveChatBean) extObj
            else bean
            view.gameAnimHelper.playGame(giftLocalEffect, originalData.gameType, originalData.gameResult)
        }
    }

}
