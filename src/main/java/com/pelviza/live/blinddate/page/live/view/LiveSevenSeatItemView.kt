/*
 * Draws one seat tile of a live room: the seated user's nickname, avatar cover or video view, up
 * to three gift-sender heads, rose buttons, microphone and camera controls, and a zodiac guessing
 * badge. The constructors call initView, which inflates the binding, wires every click to the
 * SeatClickListener using the currently bound seatUserInfo, fills the head-view and zodiac-card
 * tables, then clears the seat. Callers then call bindSeat and push later updates through the
 * update and bind methods. The view is also its own LifecycleOwner, driven by window attach,
 * detach and visibility changes. Game effects are loaded through GiftEffectManager and played by
 * GameAnimHelper once GameEffectCallback fires.
 */
package com.pelviza.live.blinddate.page.live.view

import android.app.Activity
import unnamed.RtcEngineHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.SevenItemLiveSeatViewBinding
import com.pelviza.live.blinddate.entity.ZodiacCardData
import com.pelviza.live.blinddate.entity.im.ZodiacGameBean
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
import unnamed.ThreadHelper
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.invisible
import unnamed.onSingleClick
import unnamed.show

class LiveSevenSeatItemView : ConstraintLayout, LifecycleOwner {
    private lateinit var binding: SevenItemLiveSeatViewBinding
    private lateinit var context: Context
    /**
     * The user bound by bindSeat, or null after clearSeat; most click handlers and update methods
     * do nothing while it is null.
     */
    private var seatUserInfo: ShortUserInfo? = null
    /**
     * Cached gift-sender avatar URLs, kept so that hideVideoCover and adjustGiftHeadLayout can
     * redraw the heads without new data.
     */
    private var avatarUrls: ArrayList<String> = arrayListOf()
    private var listener: SeatClickListener? = null
    private val headViews: ArrayList<HeadView> = arrayListOf()
    /**
     * Owner uid from the last bindSeat; adjustGiftHeadLayout acts only when its argument equals
     * this value, and ivOwnerRose compares against it.
     */
    private var ownerUid: String = ""
    /**
     * Stored as a string by setSeatIndex; while it is empty or "0", tapping an empty seat sends no
     * callback.
     */
    private var seatIndex: String = ""
    /**
     * Filled with twelve cards in initView whose values 1 to 12 are matched, as strings, against
     * the game's key ids.
     */
    private val zodiacCards: ArrayList<ZodiacCardData> = arrayListOf()
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Built during field initialisation, before initView runs; its container is attached only in
     * onAttachedToWindow.
     */
    private val gameAnimHelper = GameAnimHelper(this)

        /**
         * Fills the tile from seatShortUserInfo and finally moves the lifecycle to RESUMED.
         * Position "0" is accepted only when its user is the owner; otherwise the call returns
         * before touching any state, so the tile keeps whatever it showed before.
         */
        fun bindSeat(seatShortUserInfo: ShortUserInfo, ownerUid: String, isSeatVideoPlaying: Boolean) {
            if ("0" == seatShortUserInfo.position && seatShortUserInfo.userId != ownerUid) {
                return
            }
            seatUserInfo = seatShortUserInfo
            this.ownerUid = ownerUid
            binding.ivBottomShadow.show()
            binding.infoContainer.show()
            // The owner's seat shows the owner rose button and the other seats show the seat rose,
            // which decides which of the two click handlers in initView can fire.
            if (seatShortUserInfo.userId == ownerUid) {
                binding.ivSeatRose.gone()
                binding.ivOwnerRose.show()
            } else {
                binding.ivSeatRose.show()
                binding.ivOwnerRose.gone()
            }

            val length = seatShortUserInfo.nickName.length
            var nickName = seatShortUserInfo.nickName
            // Names longer than five characters keep their first four and gain "...", so
            // "Alexander" (9 characters) becomes "Alex..."; a name of exactly five characters is
            // shown whole.
            if (length > 5) {
                nickName = seatShortUserInfo.nickName.subSequence(0, 4).toString() + "..."
            }
            binding.nickNameText.text = nickName
            if (ownerUid == UserInfoManager.loadUserId()) {
                binding.ivStopLive.show()
            } else {
                binding.ivStopLive.gone()
            }
            // This second block decides the final ivStopLive visibility. For the owner it shows on
            // every seat except the owner's own; for anyone else it shows only on their own seat.
            if (ownerUid == UserInfoManager.loadUserId()) {
                if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                    binding.ivStopLive.gone()
                } else {
                    binding.ivStopLive.show()
                }
            } else {
                if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                    binding.ivStopLive.show()
                } else {
                    binding.ivStopLive.gone()
                }
            }
            // The label image is loaded only for the owner's seat. The else branch also sets
            // resource 0 so that no earlier label remains on a reused tile.
            if (seatShortUserInfo.userLabelUrl.isNotEmpty() && ownerUid == seatShortUserInfo.userId) {
                binding.ivUserLabel.show()
                GlideRequests.with(context)
                    .load(seatShortUserInfo.userLabelUrl)
                    .into(binding.ivUserLabel)
            } else {
                binding.ivUserLabel.gone()
                binding.ivUserLabel.setImageResource(0)
            }
            // The sender list is copied into avatarUrls before drawing so that later redraws use
            // the same data; seatUserInfo is already set, so setupThreeTopSender gets past its
            // null check.
            val giftHeadList = seatShortUserInfo.topGiftSender
            avatarUrls.clear()
            avatarUrls.addAll(giftHeadList)
            setupThreeTopSender(avatarUrls)

            loadAvatar(seatShortUserInfo, isSeatVideoPlaying)
            val mysteryMan = seatShortUserInfo.mysteryMan
            // A mystery user gets the disable overlay with a style-specific image and a substitute
            // name, which overwrites the nickname set above. The camera toggle appears only on the
            // viewer's own seat, starting from the engine's local video state.
            if (FlagUtils.isMysteryMan(mysteryMan)) {
                binding.ivVideoCover.gone()
                binding.ivVideoDisable.show()
                binding.ivVideoDisable.setImageResource(getMysteryManDrawable(mysteryMan))
                binding.nickNameText.text = FlagUtils.getMysteryManName(mysteryMan)
                updateMysteryManStyle(seatShortUserInfo.userId, mysteryMan)
                if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                    binding.ivCameraStatus.show()
                    binding.ivCameraStatus.isSelected = RtcEngineHolder.isLocalVideoOn()
                }
            } else {
                // For other users the camera toggle is hidden and any icon left on the nickname by
                // updateMysteryManStyle is removed.
                binding.ivCameraStatus.gone()
                binding.nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
        /**
         * Pins the nickname's top and bottom to the parent, centring it vertically. The style icon
         * with 2dp padding is added only when userId is the logged-in user, so other viewers see
         * only the repositioned name.
         */
        fun updateMysteryManStyle(userId: String, mysteryMan: String) {
            val layoutParams = (binding.nickNameText.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID

            val myUid = UserInfoManager.loadUserId()
            if (userId == myUid) {
                val icon = FlagUtils.getMysteryManIcon(mysteryMan)
                binding.nickNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
                binding.nickNameText.compoundDrawablePadding = DensityUtils.dp2px(
                    context,
                    2.0
                )
            }
        }

        fun updateSeatOwnerIcon(ownerUid: String, seatPosition: String) {
            // Seat "0" always gets the owner placeholder, whoever is looking at it.
            if ("0" == seatPosition) {
                binding.backgroundImage.setImageResource(R.drawable.seven_seat_owner_holder)
            } else if (ownerUid == UserInfoManager.loadUserId()) {
                // On other seats the room owner gets the invite image; everyone else gets the apply image.
                binding.backgroundImage.setImageResource(R.drawable.seat_invite_transparent)
            } else {
                binding.backgroundImage.setImageResource(R.drawable.seat_apply_transparent)
            }

        }

        /**
         * Updates the guessing badge and card image for a zodiac game event. Events are ignored
         * unless a user is bound and gameBean.userId equals that user's id.
         */
        fun updateZodiacGame(gameBean: ZodiacGameBean, skipTurn: Boolean) {
            if (seatUserInfo == null) {
                return
            }
            if (gameBean.userId != seatUserInfo!!.userId) {
                return
            }
            val keyId = gameBean.keyId
            val questionUserId = gameBean.questionUserId
            val userId = gameBean.userId
            // Branch for when the seat's user is the question user: the badge shows the guess
            // count from guessTimes, for example guessTimes 3 gives "被猜3次".
            if (userId == questionUserId) {
                binding.tvGuessState.text = "被猜" + gameBean.guessTimes + "次"
                binding.tvGuessState.setBackgroundResource(R.drawable.shape_solid_2ba739_round_2)
                binding.tvGuessState.show()
                // The real card face is shown only to that user on their own device, or to
                // everyone when skipTurn is true; other viewers see the unknown card. If
                // questionKeyId matches no card value, the unknown card is shown.
                if (userId == UserInfoManager.loadUserId() || skipTurn) {
                    val zodiacCard =
                        zodiacCards.firstOrNull { it -> gameBean.questionKeyId == it.value.toString() }
                    if (zodiacCard != null) {
                        binding.gameCardImage.setImageResource(zodiacCard.resIdSelect)
                    } else {
                        binding.gameCardImage.setImageResource(R.drawable.ic_zodiac_unknown)
                    }
                } else {
                    binding.gameCardImage.setImageResource(R.drawable.ic_zodiac_unknown)
                }
            } else {
                // Branch for any other user: an empty keyId clears the badge and card, "0" shows
                // the in-progress badge, and any other value is compared with questionKeyId.
                if (keyId.isNotEmpty()) {
                    binding.tvGuessState.show()
                    if ("0" == keyId) {
                        binding.tvGuessState.text = "正在猜"
                        binding.tvGuessState.setBackgroundResource(R.drawable.shape_solid_alpha50_black_round_2)
                        binding.gameCardImage.setImageResource(R.drawable.ic_zodiac_unknown)
                    } else {
                        val zodiacCard =
                            zodiacCards.firstOrNull { it -> keyId.toString() == it.value.toString() }
                        // On a match the badge shows the correct-guess text with the selected card
                        // image; otherwise it shows the wrong-guess text with the normal image of
                        // the card that was guessed.
                        if (gameBean.questionKeyId == keyId) {
                            binding.tvGuessState.text = "猜对了"
                            binding.tvGuessState.setBackgroundResource(R.drawable.shape_gradient_fc5648_fdb542_round_2)
                            if (zodiacCard != null) {
                                binding.gameCardImage.setImageResource(zodiacCard.resIdSelect)
                            }
                        } else {
                            binding.tvGuessState.text = "猜错了"
                            binding.tvGuessState.setBackgroundResource(R.drawable.shape_solid_alpha50_black_round_2)
                            if (zodiacCard != null) {
                                binding.gameCardImage.setImageResource(zodiacCard.resIdNormal)
                            }
                        }
                    }
                } else {
                    binding.gameCardImage.setImageResource(0)
                    binding.tvGuessState.gone()
                }
            }
        }

    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Runs once from each constructor. Every click handler reads seatUserInfo when it fires, not
     * when it is wired, so they keep working across later bindSeat and clearSeat calls.
     */
    fun initView(context: Context) {
        this.context = context
        binding = SevenItemLiveSeatViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ivCameraStatus.isSelected = false

        binding.earnInfo.onSingleClick {
            seatUserInfo?.let {
                listener?.onEarnInfoClick(it)
            }
        }

        binding.ivStopLive.onSingleClick {
            seatUserInfo?.let {
                listener?.onStopLiveClick(it)
            }
        }

        // The toggle state is flipped before the listener is told, so onCameraToggle receives the
        // new value.
        binding.ivCameraStatus.onSingleClick {
            // The disable overlay shows while the toggle is deselected. bindSeat starts it from the
            // engine's camera state for a mystery user on their own seat.
            it.isSelected = !it.isSelected
            listener?.onCameraToggle(it.isSelected)
            if (!it.isSelected) {
                binding.ivVideoDisable.show()
            } else {
                binding.ivVideoDisable.gone()
            }
        }

        binding.ivSeatMicrophone.onSingleClick {
            seatUserInfo?.run {
                listener?.onMicrophoneClick(this)
            }
        }

        binding.sevenGiftHeadContainer.onSingleClick {
            seatUserInfo?.let {
                listener?.onGiftRankClick(it)
            }
        }

        // Unlike the owner rose below, this handler sends for any bound user; bindSeat makes only
        // one of the two buttons visible.
        binding.ivSeatRose.setOnClickListener {
            seatUserInfo?.let { info ->
                listener?.sendRoseGift(info)
            }
        }
        binding.ivOwnerRose.setOnClickListener {
            seatUserInfo?.let { info ->
                if (info.userId == ownerUid) {
                    listener?.sendRoseGift(info)
                }
            }
        }

        binding.infoContainer.onSingleClick {
            seatUserInfo?.let {
                listener?.onInfoContainerClick(it)
            }
        }

        // Only an empty seat reacts. If the device's stored owner id is non-empty and equals the
        // logged-in user, the seat opens an invite; otherwise it sends an empty-seat request. Seat
        // "0" and an unset index do nothing.
        binding.seatContainer.onSingleClick {
            if (seatUserInfo == null) {
                if (seatIndex.isNotEmpty() && seatIndex != "0") {
                    val myUid = DeviceManager.getInstance().getOwnerId()
                    if (myUid.isNotEmpty() && myUid == UserInfoManager.loadUserId()) {
                        listener?.onSeatInviteClick(seatIndex)
                    } else {
                        listener?.onEmptySeatClick(seatIndex)
                    }
                }
            }
        }

        // The order here fixes the index used by setupThreeTopSender: index 0 is firstHead and
        // index 2 is thirdHead.
        headViews.add(binding.firstHead)
        headViews.add(binding.secondHead)
        headViews.add(binding.thirdHead)
        zodiacCards.clear()
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_1,
                R.drawable.zodiac_normal_1,
                1
            )
        )
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_2,
                R.drawable.zodiac_normal_2,
                2
            )
        )
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_3,
                R.drawable.zodiac_normal_3,
                3
            )
        )
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_4,
                R.drawable.zodiac_normal_4,
                4
            )
        )
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_5,
                R.drawable.zodiac_normal_5,
                5
            )
        )
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_6,
                R.drawable.zodiac_normal_6,
                6
            )
        )
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_7,
                R.drawable.zodiac_normal_7,
                7
            )
        )
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_8,
                R.drawable.zodiac_normal_8,
                8
            )
        )
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_9,
                R.drawable.zodiac_normal_9,
                9
            )
        )
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_10,
                R.drawable.zodiac_normal_10,
                10
            )
        )
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_11,
                R.drawable.zodiac_normal_11,
                11
            )
        )
        zodiacCards.add(
            ZodiacCardData(
                R.drawable.zodiac_select_12,
                R.drawable.zodiac_normal_12,
                12
            )
        )
        // The seat is reset here, after headViews is filled, so a later bindSeat keeps its data.
        clearSeat(this)
    }

    /**
     * This prefers the bean handed back by GiftEffectManager when it is a LiveChatBean, and
     * otherwise uses the one captured when playback was requested.
     */
    class GameEffectCallback(
        private val originalData: LiveChatBean,
        private val view: LiveSevenSeatItemView
    ) : GiftEffectManager.Callback {
        /**
         * GiftEffectManager may return any object; only a LiveChatBean replaces the bean captured
         * in the constructor.
         */
        override fun onEffectLoaded(giftLocalEffect: String, liveChatBean: Any?) {
            val data =
                if (liveChatBean is LiveChatBean)
                    liveChatBean
                else originalData

            // Being a nested class, it reaches the view's private gameAnimHelper through the
            // explicit view reference passed to its constructor.
            view.gameAnimHelper.playGame(giftLocalEffect, data.gameType, data.gameResult)
        }
    }

    /**
     * Runs clearSeat through ThreadHelper's post rather than on the spot, so the tile is cleared
     * only when that queued task runs.
     */
    fun postClearSeat() {
        ThreadHelper.getInstance().post {
            clearSeat(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation container is attached on every attach, and the lifecycle enters CREATED
        // here; onWindowVisibilityChanged then moves it through STARTED and RESUMED, or back down.
        gameAnimHelper.attachContainer(binding.pagGameContainer, context)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Only VISIBLE, GONE and INVISIBLE are handled; each VISIBLE change sends START then RESUME,
     * and each hidden change sends PAUSE then STOP, keeping the events in lifecycle order.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when(visibility) {
            VISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            GONE, INVISIBLE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    /**
     * An empty list makes the container invisible, keeping its space. A non-empty list is drawn
     * only while a user is bound; otherwise the container is left as it was.
     */
    private fun setupThreeTopSender(list: List<String>) {
        if (list.isEmpty()) {
            binding.sevenGiftHeadContainer.invisible()
            return
        }

        if (seatUserInfo == null) {
            return
        }


        binding.sevenGiftHeadContainer.show()

        // Walks the three heads from last to first and shows one per URL. For example, two URLs
        // show heads 0 and 1 and hide head 2, resetting its image with 0.
        for (i in 2 downTo 0) {
            val view: HeadView = headViews[i]
            if (i < list.size) {
                val url = list[i]
                view.visibility = VISIBLE
                view.setHeadUrl(url)
            } else {
                view.visibility = INVISIBLE
                view.setHeadUrl(0)
            }
        }
    }

    /**
     * Does nothing unless the context is an Activity that is neither finishing nor destroyed and
     * isSeatVideoPlaying is true. In any of those cases the cover keeps its current visibility and
     * image.
     */
    fun loadAvatar(info: ShortUserInfo, isSeatVideoPlaying: Boolean) {
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing || activity.isDestroyed || !isSeatVideoPlaying) {
                return
            }

            binding.ivVideoCover.show()

            // A non-empty URL gets an image-processing query appended that asks the host for a
            // version resized to fit within 200x200. An empty URL falls back to a default avatar
            // chosen by sex.
            if (info.avatarUrl.isNotEmpty()) {
                GlideRequests.with(context)
                    .load(info.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_200,w_200")
                    .into(binding.ivVideoCover)
            } else {
                GlideRequests.with(context)
                    .load(DefaultAvatarResolver.getDefaultAvatar(info.sex))
                    .into(binding.ivVideoCover)
            }
        }
    }

    /**
     * Moves the gift-head container inside infoContainer to a fixed 50x32dp box. It acts only when
     * ownerUid equals the owner stored by bindSeat.
     */
    fun adjustGiftHeadLayout(ownerUid: String, isOwner: Boolean) {
        if (ownerUid == this.ownerUid) {
            val constraintLayout = binding.infoContainer

            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)

            // All earlier constraints on the container are dropped first, so only the anchors
            // connected below apply.
            constraintSet.clear(R.id.sevenGiftHeadContainer)

            val layoutParams =
                binding.sevenGiftHeadContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = DensityUtils.dp2px(
                50f
            ).toInt()
            layoutParams.height = DensityUtils.dp2px(
                32f
            ).toInt()
            constraintSet.constrainWidth(
                R.id.sevenGiftHeadContainer,
                DensityUtils.dp2px(50f).toInt()
            )
            constraintSet.constrainHeight(
                R.id.sevenGiftHeadContainer,
                DensityUtils.dp2px(32f).toInt()
            )


            // The owner layout anchors the container to the top-start corner with a 5dp left
            // margin; the other layout anchors it to the bottom-end corner with 5dp right and
            // bottom margins.
            if (isOwner) {
                constraintSet.connect(R.id.sevenGiftHeadContainer, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                constraintSet.connect(R.id.sevenGiftHeadContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

                constraintSet.applyTo(constraintLayout)
                layoutParams.leftMargin = DensityUtils.dp2px(5f).toInt()
            } else {
                constraintSet.connect(R.id.sevenGiftHeadContainer, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(R.id.sevenGiftHeadContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                constraintSet.applyTo(constraintLayout)

                layoutParams.rightMargin = DensityUtils.dp2px(5f).toInt()
                layoutParams.bottomMargin = DensityUtils.dp2px(5f).toInt()
            }

            // The margins are written after applyTo, and setting the params again makes them take
            // effect before the heads are redrawn from the cached URLs.
            binding.sevenGiftHeadContainer.layoutParams = layoutParams
            setupThreeTopSender(avatarUrls)
        }
    }

    fun clearGuessState() {
        binding.gameCardImage.setImageResource(0)
        binding.tvGuessState.text = ""
        binding.tvGuessState.gone()
    }

    /**
     * Maps style "1" and "2" to their images. Any other value returns 0, and passing 0 to
     * setImageResource leaves the ImageView with no drawable.
     */
    fun getMysteryManDrawable(style: String): Int {
        return if ("1" == style) {
            R.drawable.ic_mysteryman_three_l1
        } else if ("2" == style) {
            R.drawable.ic_mysteryman_three_l2
        } else {
            0
        }
    }


    fun setMicrophoneDisabled(disabled: Boolean) {
        if (disabled) {
            binding.ivSeatMicrophone.setImageResource(R.drawable.microphone_disable_seat_item)
        } else {
            binding.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
        }
    }

    /**
     * Acts only when uid belongs to the bound user. When enabled is true the overlay is shown with
     * the mystery image or the default disabled image; when it is false the overlay is hidden and
     * emptied.
     */
    fun updateCameraState(info: ShortUserInfo?, uid: String, enabled: Boolean) {
        if (seatUserInfo != null && seatUserInfo!!.userId == uid) {
            if (enabled) {
                binding.ivVideoDisable.show()
                // The style is taken from info, not from seatUserInfo, so a null info falls back
                // to the default disabled image.
                if (info != null  && FlagUtils.isMysteryMan(info.mysteryMan)) {
                    binding.ivVideoDisable.setImageResource(getMysteryManDrawable(info.mysteryMan))
                    updateMysteryManStyle(info.userId, info.mysteryMan)
                } else {
                    binding.ivVideoDisable.setImageResource(R.drawable.seven_angel_seat_live_disable)
                }
            } else {
                binding.ivVideoDisable.gone()
                binding.ivVideoDisable.setImageResource(0)
            }
        }
    }

    /**
     * Always clears the cover. A non-empty uid also redraws the gift heads from avatarUrls;
     * clearSeat passes "" so the heads it just hid stay hidden.
     */
    fun hideVideoCover(uid: String) {
        binding.ivVideoCover.setImageResource(0)
        binding.ivVideoCover.visibility = GONE
        if (uid.isNotEmpty()) {
            setupThreeTopSender(avatarUrls)
        }
    }

    /**
     * Hides both the cover and the overlay only for the pairs (remoteState 2, reason 0) and
     * (remoteState 0, reason 7), and only when the user has an avatar URL. Every other pair leaves
     * the tile unchanged.
     */
    fun updateVideoState(info: ShortUserInfo?, uid: String, remoteState: Int, reason: Int) {
        if (info == null) {
            return
        }
        // Only these state/reason pairs hide the cover; state 1 is ignored
        if (info.avatarUrl.isNotEmpty() && remoteState != 1) {
            if (remoteState == 2 && reason == 0) {
                binding.ivVideoCover.gone()
                binding.ivVideoDisable.gone()
            } else if (remoteState == 0 && reason == 7) {
                binding.ivVideoCover.gone()
                binding.ivVideoDisable.gone()
            }
        }
    }


    /**
     * Resets the tile to the empty state: unbinds the user, empties the video container, hides the
     * info, camera, cover and overlay, sets the mic icon to enabled and the rose count to "0", and
     * hides all heads. avatarUrls and the zodiac badge are left unchanged.
     */
    private fun clearSeat(view: LiveSevenSeatItemView) {
        view.seatUserInfo = null
        view.binding.ivAngle.setImageResource(0)
        view.binding.ivAngle.gone()
        if (view.binding.flVideoContainer.childCount > 0) {
            view.binding.flVideoContainer.removeAllViews()
        }

        view.binding.infoContainer.gone()
        view.binding.ivCameraStatus.gone()

        view.binding.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
        view.binding.ivVideoCover.gone()
        view.binding.ivVideoDisable.gone()

        view.binding.roseCountText.text = "0"
        for (headView in view.headViews) {
            headView.setHeadUrl(0)
            headView.gone()
        }

        view.hideVideoCover("")
    }

    /**
     * An empty amount shows "0". The sender list replaces avatarUrls the same way bindSeat does.
     * The crown is loaded only when showAngelIcon is "1" and the crown URL is non-empty; otherwise
     * it is hidden.
     */
    fun bindTopThreeInfo(showAngelIcon: String, info: TopThreeAdoreBean.SeatUserInfo) {
        if (info.amount.isNotEmpty()) {
            binding.roseCountText.text = info.amount
        } else {
            binding.roseCountText.text = "0"
        }
        val giftHeadList = info.avatarUrlList
        avatarUrls.clear()
        avatarUrls.addAll(giftHeadList)
        setupThreeTopSender(avatarUrls)
        if (info.crownUrl.isNotEmpty() && "1" == showAngelIcon) {
            binding.ivAngle.show()
            GlideRequests.with(context)
                .load(info.crownUrl)
                .into(binding.ivAngle)
        } else {
            binding.ivAngle.gone()
        }
    }

    override fun getLifecycle(): Lifecycle
        = lifecycleRegistry


    fun setOnLiveSevenSeatItemViewClickListener(listener: SeatClickListener) {
        this.listener = listener
    }

    fun getSeatShortUserInfo(): ShortUserInfo? {
        return seatUserInfo
    }

    /**
     * Replaces whatever the container held with this one view, filling the container.
     */
    fun setVideoSurface(surfaceView: TextureView) {
        binding.flVideoContainer.show()
        binding.flVideoContainer.removeAllViews()
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.flVideoContainer.addView(surfaceView, params)
    }

    /**
     * Unlike setVideoSurface, this adds the view alongside any existing children, then reloads the
     * cover for the bound user with isSeatVideoPlaying forced to true.
     */
    fun addVideoView(videoView: TextureView) {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.flVideoContainer.addView(videoView, params)
        binding.flVideoContainer.show()
        if (seatUserInfo != null) {
            loadAvatar(seatUserInfo!!, true)
        }
    }

    /**
     * Index 0 or below hides the number label, but the value is still stored and gates empty-seat
     * clicks.
     */
    fun setSeatIndex(index: Int) {
        seatIndex = index.toString()
        if (index <= 0) {
            binding.tvSeatIndex.gone()
        } else {
            binding.tvSeatIndex.show()
            binding.tvSeatIndex.text = index.toString()
        }
    }

    /**
     * Nothing happens when gameEffectsPag is empty. Otherwise the bean is passed both to the
     * callback and to loadEffect, so whichever one comes back is used to play the game.
     */
    fun setupSeatGameData(liveChatBean: LiveChatBean) {
        if (liveChatBean.gameEffectsPag.isNotEmpty()) {
            val manager = GiftEffectManager.getInstance()
            manager.loadEffect(liveChatBean.gameEffectsPag, GameEffectCallback(liveChatBean, this), liveChatBean)
        }
    }
}
