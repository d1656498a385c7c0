/*
 * Renders one seat in a live singing room. It shows the seated user's name, badges, video or
 * avatar cover, top gift senders and singing-queue status, and forwards taps on each control to a
 * SeatClickListener. bindSeatUser fills the seat and resetSeat clears it; bindTopThreeInfo, the
 * camera and video methods and setupSeatGameData each update part of the seat afterwards. seatInfo
 * is the shared state: most click handlers and updates do nothing while it is null. The view is
 * also its own LifecycleOwner, and it drives its lifecycle from attach, detach and
 * window-visibility callbacks.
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
import com.pelviza.live.blinddate.databinding.SingItemLiveSeatViewBinding
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.anim.GameAnimHelper

import unnamed.DefaultAvatarResolver
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.FlagUtils
import unnamed.GiftEffectManager
import unnamed.GlideRequests
import unnamed.SeatClickListener
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.invisible
import unnamed.click
import unnamed.show

/**
 * Acts as a LifecycleOwner so that objects given this view, such as gameAnimHelper, can observe a
 * lifecycle tied to the view's window state instead of an Activity's.
 */
class LiveSingSeatItemView : ConstraintLayout, LifecycleOwner {
    private lateinit var mContext: Context
    private lateinit var mRootView: SingItemLiveSeatViewBinding
    /**
     * Holds the three sender avatar views in rank order (first, second, third); it is filled only
     * at the end of init, and setupThreeTopSender indexes it directly.
     */
    private val headList = ArrayList<HeadView>()

    private var listener: SeatClickListener? = null
    /**
     * The user currently bound to the seat, or null when the seat is empty; bindSeatUser sets it
     * and resetSeat clears it.
     */
    private var seatInfo: ShortUserInfo? = null
    private var ownerUid: String = ""
    /**
     * Stored as text by setSeatIndex; it stays empty until that call, so taps on an empty seat do
     * nothing before then.
     */
    private var seatIndex = ""

    /**
     * Caches the latest sender avatar URLs, so that resetVideoCover can redraw the sender row
     * without fresh data.
     */
    private val topGiftSenders = ArrayList<String>()
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val gameAnimHelper = GameAnimHelper(this)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun getSeatShortUserInfo(): ShortUserInfo? {
        return seatInfo
    }

    private fun onSeatInfoClick(view: View) {
        if (seatInfo != null) {
            listener?.sendRoseGift(seatInfo!!)
        }
    }

    /**
     * The owner rose fires only when the bound user is the room owner passed to bindSeatUser,
     * which is also the only case in which ivOwnerRose is made visible.
     */
    private fun onOwnerSeatClick(view: View) {
        if (seatInfo != null) {
            if (seatInfo!!.userId == ownerUid) {
                listener?.sendRoseGift(seatInfo!!)
            }
        }
    }

    /**
     * An empty list hides the row with INVISIBLE rather than GONE, so the row keeps its space; a
     * non-empty list with no bound user returns early and leaves the row as it was.
     */
    private fun setupThreeTopSender(topSenders: List<String>) {
        if (topSenders.isEmpty()) {
            mRootView.singGiftHeadContainer.invisible()
        } else {
            if (seatInfo == null) {
                return
            }
            mRootView.singGiftHeadContainer.show()
            (3 - 1 downTo 0).forEach { index ->
                val head = headList[index]
                   // Indexes 2, 1, 0 map to the three heads; with two senders, heads 0 and 1 show
                   // their URLs while head 2 is hidden and its URL cleared, so no avatar from an
                   // earlier binding stays on screen.
                   if (index < topSenders.size) {
                val headUrl = topSenders[index]
                head.visibility = View.VISIBLE
                head.setHeadUrl(headUrl)
            } else {
                head.visibility = View.INVISIBLE
                head.setHeadUrl(null)
                   }
            }
        }
    }

    /**
     * Clears the container before adding, so after this call the given view is its only child.
     */
    fun showSurfaceView(surfaceView: TextureView) {
        mRootView.flVideoContainer.show()
        mRootView.flVideoContainer.removeAllViews()
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mRootView.flVideoContainer.addView(surfaceView, params)
    }


    /**
     * Unlike showSurfaceView this does not clear the container first; it also reloads the avatar
     * cover with enableCamera true whenever a user is bound.
     */
    fun addVideoView(videoView: TextureView) {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mRootView.flVideoContainer.addView(videoView, params)
        mRootView.flVideoContainer.show()
        seatInfo?.let {
            loadAvatar(it, true)
        }
    }

    /**
     * Maps mystery level "1" or "2" to its artwork; any other value gives 0, which
     * setImageResource treats as clearing the image.
     */
    fun getMysteryManDrawable(mysteryMan: String): Int {
        return when {
            mysteryMan == "1" -> R.drawable.ic_mysteryman_three_l1
            mysteryMan == "2" -> R.drawable.ic_mysteryman_three_l2
            else -> 0
        }
    }

    /**
     * With an empty uid only the cover is cleared; a non-empty uid also redraws the sender row
     * from the cached topGiftSenders.
     */
    fun resetVideoCover(uid: String) {
        mRootView.ivSingVideoCover.setImageResource(0)
        mRootView.ivSingVideoCover.gone()
        if (uid.isNotEmpty()) {
            setupThreeTopSender(topGiftSenders)
        }
    }

    private fun init(context: Context) {
        mContext = context
        // mRootView must be inflated before resetSeat runs, because resetSeat touches its child
        // views and mRootView is lateinit.
        mRootView = SingItemLiveSeatViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs before headList is filled; this works because resetVideoCover("") skips the sender
        // row.
        resetSeat()

        mRootView.earnInfo.click {
            seatInfo?.let {
                listener?.onEarnInfoClick(it)
            }
        }
        mRootView.ivCameraStatus.click {
            // The selected state stands for the camera being on, and the listener receives the new
            // state.
            it.isSelected = !it.isSelected
            listener?.onCameraToggle(it.isSelected)
            if (!it.isSelected) {
                mRootView.ivSingVideoDisable.show()
            } else {
                mRootView.ivSingVideoDisable.gone()
            }
        }
        mRootView.ivStopLive.click {
            seatInfo?.let {
                listener?.onStopLiveClick(it)
            }
        }
        mRootView.ivChooseSong.click {
            seatInfo?.let {
                listener?.onChooseSong(it)
            }
        }
        mRootView.ivSeatMicrophone.click {
            seatInfo?.let {
                listener?.onMicrophoneClick(it)
            }

        }
        mRootView.singGiftHeadContainer.click {
            seatInfo?.let {
                listener?.onGiftRankClick(it)
            }
        }
        mRootView.ivSeatRose.setOnClickListener(::onSeatInfoClick)
        mRootView.ivOwnerRose.setOnClickListener(::onOwnerSeatClick)
        mRootView.userInfoContainer.click {
            seatInfo?.let {
                listener?.onInfoContainerClick(it)
            }
        }
        // Only an empty seat reacts, and only when its index is set and is not "0". Seat 0 is
        // reserved for the owner, so no callback fires for it.
        mRootView.seatSingContainer.click { view ->
            if (seatInfo == null) {
                if (seatIndex.isNotEmpty() && seatIndex != "0") {
                    val seatUid = DeviceManager.getInstance().getOwnerId()
                    // When the room owner taps an empty seat, this asks for an invite; anyone else
                    // gets the empty-seat path, for example applying to sit.
                    if (seatUid.isNotEmpty() && seatUid == UserInfoManager.getUserId()) {
                        listener?.onSeatInviteClick(seatIndex)
                    } else {
                        listener?.onEmptySeatClick(seatIndex)
                    }
                }
            }
        }
        headList.add(mRootView.singFirstHead)
        headList.add(mRootView.singSecondHead)
        headList.add(mRootView.singThirdHead)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The game animation container is attached each time the view joins a window, before the
        // lifecycle is moved to CREATED.
        gameAnimHelper.attachContainer(mRootView.pagGameContainer, mContext)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }


    /**
     * VISIBLE moves the lifecycle through START to RESUME, and INVISIBLE or GONE moves it through
     * PAUSE to STOP. Events are sent in this order so that the registry steps through adjacent
     * states.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
            when (visibility) {
                View.VISIBLE -> {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                }

                View.INVISIBLE, View.GONE -> {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                }

                else -> {}
            }
    }

    fun setMicrophoneDisabled(disabled: Boolean) {
        if (disabled) {
            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_disable_seat_item)
        } else {
            mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
        }
    }

    /**
     * Does nothing when info is null, when the avatar URL is empty or when source is 1; uid is not
     * read here.
     */
    fun updateVideoDisable(info: ShortUserInfo?, uid: String, source: Int, reason: Int) {
        info ?: return
        if (info.avatarUrl.isNotEmpty() && source != 1) {
            // only these source/reason combinations hide the disabled overlay
            when {
                source == 2 && reason == 0 -> {
                    mRootView.ivSingVideoDisable.gone()
                }

                source == 0 && reason == 7 -> {
                    mRootView.ivSingVideoDisable.gone()
                }

                else -> {}
            }
        }
    }

    /**
     * Ignored unless uid matches the user bound to this seat. When enableCamera is true the
     * overlay is shown, with mystery-man art or the default disabled image; otherwise the overlay
     * is hidden and its image cleared.
     */
    fun updateCameraState(info: ShortUserInfo?, uid: String, enableCamera: Boolean) {
        if (seatInfo != null && seatInfo!!.userId == uid) {
            if (enableCamera) {
                mRootView.ivSingVideoDisable.show()
                if (info != null && FlagUtils.isMysteryMan(info.mysteryMan)) {
                    mRootView.ivSingVideoDisable.setImageResource(
                        getMysteryManDrawable(
                            info.mysteryMan
                        )
                    )
                    updateMysteryManLabel(info.userId, info.mysteryMan)
                } else {
                    mRootView.ivSingVideoDisable.setImageResource(R.drawable.seven_seat_live_disable)
                }
            } else {
                mRootView.ivSingVideoDisable.gone()
                mRootView.ivSingVideoDisable.setImageResource(0)
            }
        }
    }

    /**
     * Returns the seat to its empty look. It does not touch the cached senders, the crown, the
     * user label or the listener, so bindTopThreeInfo or bindSeatUser must refresh those.
     */
    fun resetSeat() {
        seatInfo = null
        mRootView.flVideoContainer.removeAllViews()
        mRootView.userInfoContainer.gone()
        mRootView.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
        mRootView.ivSingVideoDisable.gone()
        mRootView.ivCameraStatus.gone()
        // An empty uid clears only the video cover; the sender row is left untouched.
        resetVideoCover("")
        mRootView.ivSingStatus.setImageResource(0)
        mRootView.ivSingStatus.gone()
        mRootView.containerOverTake.gone()
        mRootView.roseCountText.text = "0"
        mRootView.overTakeRoseText.text = "0"
    }

    /**
     * Pins the nickname to both the top and bottom of the parent, which centres it vertically. The
     * mystery icon, with 2 dp padding, is added only when the seat user is the local user.
     */
    fun updateMysteryManLabel(userId: String, mysteryMan: String) {
        (mRootView.nickNameText.layoutParams as LayoutParams).bottomToBottom = LayoutParams.PARENT_ID
        (mRootView.nickNameText.layoutParams as LayoutParams).topToTop = LayoutParams.PARENT_ID
        if (userId == UserInfoManager.getUserId()) {
            val icon = FlagUtils.getMysteryManIcon(mysteryMan)
            mRootView.nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            mRootView.nickNameText.compoundDrawablePadding = DensityUtils.dp2px(context, 2.0)
        }
    }

    /**
     * Index "0" always shows the owner placeholder. Other seats show an invite image if the
     * ownerUid argument is the local user, and an apply image if it is not.
     */
    fun updateSeatIcon(ownerUid: String, index: String) {
        if (index == "0") {
            mRootView.singBackgroundImage.setImageResource(R.drawable.seven_seat_owner_holder)
        } else if (ownerUid == UserInfoManager.getUserId()) {
            mRootView.singBackgroundImage.setImageResource(R.drawable.sing_seat_invite)
        } else {
            mRootView.singBackgroundImage.setImageResource(R.drawable.sing_seat_apply)
        }
    }

    /**
     * Binding needs the room owner's uid to pick which rose, stop and song controls appear. Ends
     * by moving the lifecycle to RESUMED.
     */
    fun bindSeatUser(userInfo: ShortUserInfo, ownerUid: String, enableCamera: Boolean) {
        // 1.bindSeatUser，主播第一个位置不绑定数据
        if (userInfo.position == "0" && userInfo.userId != ownerUid) {
            // Position "0" holds only the owner, so anyone else in it is skipped; this returns
            // before seatInfo is set and leaves the previous display unchanged.
            return
        }
        // 2.show相关控件
        seatInfo = userInfo
        this.ownerUid = ownerUid
        mRootView.ivBottomShadow.show()
        mRootView.userInfoContainer.show()

        if (userInfo.userId == ownerUid) {
            mRootView.ivSeatRose.gone()
            mRootView.ivOwnerRose.show()
        } else {
            mRootView.ivSeatRose.show()
            mRootView.ivOwnerRose.gone()
        }

        var nickName = userInfo.nickName
        // Names longer than five characters keep their first four plus "...": "Alexander" becomes
        // "Alex...", while a five-character name is shown whole.
        if (nickName.length > 5) {
            nickName = nickName.subSequence(0, 4).toString() + "..."
        }

        mRootView.nickNameText.text = nickName
        if (ownerUid == UserInfoManager.getUserId()) {
            mRootView.ivStopLive.show()
        } else {
            mRootView.ivStopLive.gone()
        }

        // This block sets the final state of ivStopLive. When the local user owns the room, their
        // own seat gets song choice and other seats get stop. When the local user does not own the
        // room, their own seat gets stop and other seats get song choice.
        if (ownerUid == UserInfoManager.getUserId()) {
            if (userInfo.userId == UserInfoManager.getUserId()) {

                mRootView.ivStopLive.gone()
                mRootView.ivChooseSong.show()
            } else {
                mRootView.ivStopLive.show()
                mRootView.ivChooseSong.gone()
            }
        } else {
            if (userInfo.userId == UserInfoManager.getUserId()) {
                mRootView.ivStopLive.show()
                mRootView.ivChooseSong.gone()
            } else {
                mRootView.ivStopLive.gone()
                mRootView.ivChooseSong.show()
            }

        }
        // 3.userLabelUrl
        if (userInfo.userLabelUrl.isNotEmpty() && ownerUid == userInfo.userId) {
            mRootView.ivUserLabel.show()
            GlideRequests.with(context).load(userInfo.userLabelUrl).into(mRootView.ivUserLabel)
        } else {
            mRootView.ivUserLabel.gone()
            mRootView.ivUserLabel.setImageResource(0)
        }

        // 4.bind sender
        topGiftSenders.clear()
        // The user's own sender list replaces any list cached by an earlier bindTopThreeInfo.
        topGiftSenders.addAll(userInfo.topGiftSender)

        setupThreeTopSender(topGiftSenders)

        // 5.判断video状态
        loadAvatar(userInfo, enableCamera)
        val mysteryMan = userInfo.mysteryMan
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            mRootView.ivSingVideoCover.gone()
            mRootView.ivSingVideoDisable.show()
            mRootView.ivSingVideoDisable.setImageResource(getMysteryManDrawable(mysteryMan))
            // Mystery users show a generated name instead of their nickname, and only the local
            // user gets the camera toggle, set from the local video state.
            mRootView.nickNameText.text = FlagUtils.getMysteryManName(mysteryMan)
            updateMysteryManLabel(userInfo.userId, mysteryMan)
            if (userInfo.userId == UserInfoManager.getUserId()) {
                mRootView.ivCameraStatus.show()
                mRootView.ivCameraStatus.isSelected = RtcEngineHolder.isLocalVideoOn()
            }
        } else {
            mRootView.ivCameraStatus.gone()
            // Clears any mystery icon left on the nickname by an earlier binding.
            mRootView.nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Loads only when mContext is an Activity that is neither finishing nor destroyed, and only
     * when enableCamera is true; in every other case the cover is left as it was.
     */
    fun loadAvatar(info: ShortUserInfo, enableCamera: Boolean) {
        val activity = mContext
        if (activity is Activity) {
            if (activity.isFinishing || activity.isDestroyed) return
        } else {
            return
        }
        if (!enableCamera) return

        mRootView.ivSingVideoCover.show()

        if (info.avatarUrl.isNotEmpty()) {
            // A fixed resize query is appended to the URL to request a thumbnail; an empty URL
            // falls back to a default avatar chosen by sex.
            GlideRequests.with(mContext)
                .load("${info.avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200")
                .into(mRootView.ivSingVideoCover)
        } else {
            GlideRequests.with(mContext).load(DefaultAvatarResolver.getDefaultAvatar(info.sex))
                .into(mRootView.ivSingVideoCover)
        }
    }

    /**
     * An empty amount shows "0". A new avatar list replaces the cached senders and redraws the
     * row; the crown shows only when crownUrl is non-empty and angeIconEnable is "1".
     */
    fun bindTopThreeInfo(angeIconEnable: String, data: TopThreeAdoreBean.SeatUserInfo) {
        if (data.amount.isNotEmpty()) {
            mRootView.roseCountText.text = data.amount
        } else {
            mRootView.roseCountText.text = "0"
        }
        val avatarUrlList = data.avatarUrlList
        topGiftSenders.clear()
        topGiftSenders.addAll(avatarUrlList)
        setupThreeTopSender(topGiftSenders)

        if (data.crownUrl.isNotEmpty() && angeIconEnable == "1") {
            mRootView.ivAngle.show()
            GlideRequests.with(mContext).load(data.crownUrl).into(mRootView.ivAngle)
        } else {
            mRootView.ivAngle.gone()
        }

        // Status priority is singing, then next singer, then the queue-jump hint. The hint appears
        // only when songCnt is above zero, and its text embeds jumpQueueDistancePrice.
        if (data.isSinging == "1") {
            mRootView.containerOverTake.gone()
            mRootView.ivSingStatus.show()
            GlideRequests.with(mContext).load(R.drawable.indicator_position_singing)
                .into(mRootView.ivSingStatus)
        } else if (data.isNextSinger == "1") {
            mRootView.containerOverTake.gone()
            mRootView.ivSingStatus.show()
            GlideRequests.with(mContext).load(R.drawable.indicator_position_next_singer)
                .into(mRootView.ivSingStatus)
        } else {
            mRootView.ivSingStatus.gone()
            mRootView.ivSingStatus.setImageResource(0)
            if (data.songCnt > 0) {
                mRootView.containerOverTake.show()
                mRootView.overTakeRoseText.text = "差" + data.jumpQueueDistancePrice + "玫瑰"
            } else {
                mRootView.overTakeRoseText.text = ""
                mRootView.containerOverTake.gone()
            }
        }
    }

    fun setOnLiveSevenSeatItemViewClickListener(listener: SeatClickListener) {
        this.listener = listener
    }

    /**
     * 0 or a negative index hides the label. Index 0 is stored as "0", which the empty-seat click
     * handler ignores, while a negative index such as -1 is stored as "-1" and is not ignored.
     */
    fun setSeatIndex(index: Int) {
        seatIndex = index.toString()
        if (index <= 0) {
            mRootView.tvSeatIndex.gone()
        } else {
            mRootView.tvSeatIndex.show()
            mRootView.tvSeatIndex.text = index.toString()
        }
    }

    /**
     * No effect is loaded when gameEffectsPag is empty. liveChatBean is passed as the callback
     * data; the callback plays the game with the returned data when it is a LiveChatBean, and
     * otherwise with the original bean.
     */
    fun setupSeatGameData(liveChatBean: LiveChatBean) {
        if (liveChatBean.gameEffectsPag.isNotEmpty()) {
            GiftEffectManager.instance
                .loadEffect(liveChatBean.gameEffectsPag, object : GiftEffectManager.Callback {
                    override fun onEffectLoaded(localEffects: String, data: Any?) {
                        val chatBean = if (data != null && data is LiveChatBean) {
                            data
                        } else {
                            liveChatBean
                        }
                        gameAnimHelper.playGame(
                            localEffects,
                            chatBean.gameType,
                            chatBean.gameResult
                        )
                    }
                }, liveChatBean)
        }
    }
}
