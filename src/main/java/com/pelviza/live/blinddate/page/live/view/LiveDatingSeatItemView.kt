/*
 * Renders one seat of a live dating room and forwards taps on its parts to a UserActionListener.
 * The seat shows the occupant's avatar, shortened name, age and city, a video area, up to three
 * gift-sender heads, PK result art and action icons. Every constructor runs initView, which
 * inflates the binding, saves the name label's original constraints and drawables, wires the click
 * handlers and blanks the seat through resetViews. bindSeat fills the seat from a ShortUserInfo
 * and stores it in seatInfo, which every click handler and several refresh methods read, and reset
 * clears it again. Mystery-man seats get substitute art and a re-centred name through
 * updateMysteryManLabel, and restoreSeatNameLabel puts the saved layout back.
 */
package com.pelviza.live.blinddate.page.live.view

import android.app.Activity
import unnamed.RtcEngineHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.ItemLiveDatingSeatViewBinding
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.blinddate.widget.view.anim.PagHelper
import unnamed.DefaultAvatarResolver
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.FlagUtils
import unnamed.GlideRequests
import unnamed.Logger
import unnamed.StringFormatUtil
import unnamed.UserActionListener
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.invisible
import unnamed.click
import unnamed.show

class LiveDatingSeatItemView : ConstraintLayout {

    private val tag: String = "LiveDatingSeatItemView"

    /**
     * Null until setOnLiveSeatItemViewClickListener is called; until then every tap handler below
     * ends in a no-op call.
     */
    private var clickListener: UserActionListener? = null

    /**
     * Told by bindSeat whether a position "1" seat is a PK seat, each time such a seat is bound.
     */
    private var pkSeatListener: OnIsPkSeatListener? = null

    private lateinit var binding: ItemLiveDatingSeatViewBinding
    private lateinit var context: Context

    /**
     * The three gift-sender heads in the order first, second, third, so an index here matches the
     * same index in a sender avatar list.
     */
    private val headList = arrayListOf<HeadView>()
    /**
     * Created only when the construction context is a LifecycleOwner; otherwise it stays null and
     * playPagAnimation does nothing.
     */
    private var pagHelper: PagHelper? = null
    /**
     * The occupant last accepted by bindSeat, cleared by reset; click handlers check it for null
     * before calling the listener.
     */
    private var seatInfo: ShortUserInfo? = null
    private var ownerUid = ""
    /**
     * These four fields hold the name label's layout and drawables as inflated, captured once in
     * initView, so restoreSeatNameLabel can undo the mystery-man layout.
     */
    private var seatNameTopToTop = ConstraintLayout.LayoutParams.UNSET
    private var seatNameBottomToBottom = ConstraintLayout.LayoutParams.UNSET
    private var seatNameDrawables = arrayOfNulls<Drawable>(4)
    private var seatNameDrawablePadding = 0

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    /**
     * Null before the first accepted bindSeat and after reset.
     */
    val seatShortUserInfo: ShortUserInfo?
        get() = seatInfo

    /**
     * The top and bottom rose icons both call the listener's onUserBlock with the current
     * occupant.
     */
    private fun onRoseClick(view: View) {
        if (seatInfo != null) {
            clickListener?.onUserBlock(seatInfo!!)
        }
    }

    private fun onBottomRoseClick(view: View) {
        if (seatInfo != null) {
            clickListener?.onUserBlock(seatInfo!!)
        }
    }

    /**
     * Redraws the gift heads only when uid is the current occupant. For any other uid the heads
     * are hidden, so a refresh meant for another seat clears this one.
     */
    fun refreshTopGiftSenders(uid: String, avatarList: List<String>, pkStatus: String) {
        if (seatInfo != null && seatInfo!!.userId == uid) {
            setupSenderAvatarData(avatarList)
        } else {
            binding.threeGiftHeadContainer.invisible()
        }
    }

    /**
     * Acts only on a position "1" seat. A PK seat hides both roses; otherwise only the top rose
     * shows. Seats at other positions keep their current rose visibility.
     */
    fun updateRoseStatus() {
        Logger.debug(tag, "setRoseStatus $seatInfo")
        if (seatInfo != null && seatInfo!!.position == "1") {
            if (seatInfo!!.isPkSeat) {
                setBottomRoseVisble(false)
                setTopRoseVisble(false)
            } else {
                setBottomRoseVisble(false)
                setTopRoseVisble(true)
            }
        }
    }

    /**
     * Fills every part of the seat from seatShortUserInfo. Later steps override earlier ones: the
     * mystery-man branch replaces the name and cover, and the position "1" branch can hide the
     * stop-live icon again.
     */
    fun bindSeat(seatShortUserInfo: ShortUserInfo, ownerUid: String, isOnSeat: Boolean) {
        this.ownerUid = ownerUid
        // A position "0" seat is accepted only when it belongs to the owner. On rejection ownerUid
        // is already updated, but seatInfo and all views keep their previous state.
        if (seatShortUserInfo.position == "0" && seatShortUserInfo.userId != ownerUid) {
            return
        }
        this.seatInfo = seatShortUserInfo
        binding.ivBottomShadow.show()
        val mysteryMan = seatShortUserInfo.mysteryMan
        if (!FlagUtils.isMysteryMan(mysteryMan)) {
            if (seatShortUserInfo.avatarUrl.isNotEmpty()) {
                // Both avatar loads ask the image host for a resized copy by query string: 100 by
                // 100 here, 200 by 200 for the video cover.
                binding.threeHeadViewLayer.setHeadAndStrokeUrl(
                    "${seatShortUserInfo.avatarUrl}?x-oss-process=image/resize,m_lfit,h_100,w_100",
                    seatShortUserInfo.avatarStrokeUrl
                )
            } else {
                binding.threeHeadViewLayer.setHeadResAndStrokeUrl(
                    DefaultAvatarResolver.getDefaultAvatar(seatShortUserInfo.sex),
                    seatShortUserInfo.avatarStrokeUrl
                )
            }
        }
        val name = seatShortUserInfo.nickName
        // Names longer than five characters keep four and gain an ellipsis, e.g. "Alexandra"
        // becomes "Alex...". A name of exactly five characters is shown whole.
        val nickname = if (name.length > 5) {
            "${name.subSequence(0, 4)}..."
        } else {
            name
        }
        binding.seatName.text = nickname
        val ageText = if (seatShortUserInfo.age.isNotEmpty()) StringFormatUtil.format("%s岁", seatShortUserInfo.age) else ""
        binding.tvSeatAge.text = ageText
        val city = seatShortUserInfo.city
        // Cities longer than three characters keep three, e.g. "Shanghai" becomes "Sha...".
        val cityText = if (city.length > 3) {
            "${city.slice(0..2)}..."
        } else city
        binding.seatCity.text = cityText

        // A position "0" seat that got this far belongs to the owner, so the invite icon shows on
        // the owner's seat only when the local user is that owner.
        if (ownerUid == UserInfoManager.loadUserId() && seatShortUserInfo.position == "0") {
            showInvite()
        } else {
            hideInvite()
        }
        // The user label image replaces the age and city group, and only on the owner's seat.
        if (seatShortUserInfo.userLabelUrl.isNotEmpty() && ownerUid == seatShortUserInfo.userId) {
            binding.ivUserLabel.show()
            GlideRequests.with(getContext())
                .load(seatShortUserInfo.userLabelUrl)
                .into(binding.ivUserLabel)
            binding.userGroupData.gone()
        } else {
            // The image is cleared as well as hidden, so a label from a previous occupant cannot
            // reappear when the view is shown again.
            binding.ivUserLabel.setImageResource(0)
            binding.ivUserLabel.gone()
            binding.userGroupData.show()
        }
        binding.clUserDataContainer.show()
        binding.ivSeatMicrophone.show()
        if (seatShortUserInfo.age.isEmpty()) {
            binding.tvSeatAge.gone()
            binding.dividerSeatAgeCity.gone()
        } else {
            binding.tvSeatAge.show()
            binding.dividerSeatAgeCity.show()
        }

        // Gift heads appear only at position "1"; other seats hide the container.
        val topGiftSender = seatShortUserInfo.topGiftSender
        if (seatShortUserInfo.position == "1") {
            setupSenderAvatarData(topGiftSender)
        } else {
            binding.threeGiftHeadContainer.invisible()
        }

        // If the local user is the owner, the stop-live icon shows on every other non-PK seat. If
        // not, it shows only on the local user's own seat.
        if (ownerUid == UserInfoManager.loadUserId()) {
            if (seatShortUserInfo.userId != UserInfoManager.loadUserId() && !seatShortUserInfo.isPkSeat) {
                binding.ivStopLive.show()
            } else {
                binding.ivStopLive.gone()
            }
        } else {
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                binding.ivStopLive.show()
            } else {
                binding.ivStopLive.gone()
            }
        }
        // If isOnSeat is false the cover is neither shown nor hidden, so it keeps whatever state
        // an earlier call left.
        if (isOnSeat) {
            binding.ivVideoCover.show()
            if (seatShortUserInfo.avatarUrl.isNotEmpty()) {
                GlideRequests.with(context)
                    .load("${seatShortUserInfo.avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200")
                    .into(binding.ivVideoCover)
            } else {
                GlideRequests.with(context)
                    .load(DefaultAvatarResolver.getDefaultAvatar(seatShortUserInfo.sex))
                    .into(binding.ivVideoCover)
            }
        }
        // This runs after the cover load, so a mystery-man seat always ends with the cover hidden
        // and the disabled-video art showing instead.
        if (FlagUtils.isMysteryMan(mysteryMan)) {
            binding.ivVideoCover.gone()
            binding.ivThreeVideoDisable.show()
            val resId = getMysteryManDrawable(mysteryMan)
            binding.ivThreeVideoDisable.setImageResource(resId)
            val mysteryManText = FlagUtils.getMysteryManName(mysteryMan)
            binding.seatName.text = mysteryManText
            updateMysteryManLabel(seatShortUserInfo.userId, mysteryMan)

            // Only the local user's seat shows the camera toggle; its selected state starts from
            // whether the local video is on in RtcEngineHolder.
            if (seatShortUserInfo.userId == UserInfoManager.loadUserId()) {
                binding.ivCameraStatus.show()
                binding.ivCameraStatus.isSelected = RtcEngineHolder.isLocalVideoOn()
            }
        } else {
            binding.ivCameraStatus.gone()
            // Undoes a mystery-man layout left by an earlier bind of this view.
            restoreSeatNameLabel()
        }
        // Same rose rule as updateRoseStatus. It also hides stop-live on PK seats and reports the
        // PK state to pkSeatListener.
        if (seatShortUserInfo.position == "1") {
            if (seatShortUserInfo.isPkSeat) {
                binding.ivStopLive.gone()
                setBottomRoseVisble(false)
                setTopRoseVisble(false)
                pkSeatListener?.onPkSeatChanged(true)
            } else {
                pkSeatListener?.onPkSeatChanged(false)
                setBottomRoseVisble(false)
                setTopRoseVisble(true)
            }
        }
    }

    /**
     * Returns the seat to its empty look without touching seatInfo, so click handlers still act on
     * the last occupant.
     */
    fun resetViews() {
        hideAllOverlays()
        if (binding.flVideoContainer.childCount > 0) {
            binding.flVideoContainer.removeAllViews()
        }
        binding.ivVideoCover.gone()
        binding.ivPkResult.gone()
        binding.threeGiftHeadContainer.invisible()
    }

    /**
     * Moves the gift heads to the start edge with a 5 dp margin, only while the stop-live icon is
     * visible. The params object is changed in place.
     */
    fun alignGiftHeadLeft() {
        if (binding.ivStopLive.visibility == View.VISIBLE) {
            val layoutParams = binding.threeGiftHeadContainer.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = DensityUtils.dp2px(5.0f).toInt()
            layoutParams.gravity = Gravity.START
        }
    }

    fun showInvite() {
        binding.ivInvite.show()
    }

    /**
     * Does nothing unless the context given at construction is an Activity that is neither
     * finishing nor destroyed.
     */
    fun loadVideoCover(seatShortUserInfo: ShortUserInfo) {
        if (context !is Activity) return
        val activity = (context as Activity)
        if (activity.isFinishing || activity.isDestroyed) return
        binding.ivVideoCover.show()
        if (seatShortUserInfo.avatarUrl.isNotEmpty()) {
            GlideRequests.with(activity)
                .load("${seatShortUserInfo.avatarUrl}?x-oss-process=image/resize,m_lfit,h_200,w_200")
                .into(binding.ivVideoCover)
        } else {
            GlideRequests.with(activity)
                .load(DefaultAvatarResolver.getDefaultAvatar(seatShortUserInfo.sex))
                .into(binding.ivVideoCover)
        }
    }

    /**
     * Removes any earlier video view first, so the container holds only this one.
     */
    fun setVideoSurface(surfaceView: TextureView) {
        binding.flVideoContainer.show()
        binding.flVideoContainer.removeAllViews()
        val layoutParam = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.flVideoContainer.addView(surfaceView, layoutParam)
    }

    /**
     * Unlike setVideoSurface, this adds without removing, so earlier views stay in the container.
     * It then shows the avatar cover when a seat is bound.
     */
    fun addVideoView(videoView: TextureView) {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.flVideoContainer.addView(videoView, layoutParams)
        binding.flVideoContainer.show()
        if (seatInfo != null) {
            loadVideoCover(seatInfo!!)
        }
    }

    /**
     * Maps mystery level "1" and "2" to their drawables; any other value gives 0.
     */
    fun getMysteryManDrawable(s: String): Int {
        if ("1" == s) {
            return R.drawable.ic_dating_seat_mysteryman_l1
        } else if ("2" == s) {
            return R.drawable.ic_dating_seat_mysteryman_l2
        }
        return 0
    }

    fun hideInvite() {
        binding.ivInvite.gone()
    }

    /**
     * The image is cleared too, so the next setPkResultImage or animation end starts from a blank
     * view.
     */
    fun hidePkResult() {
        binding.ivPkResult.gone()
        binding.ivPkResult.setImageResource(0)
    }

    fun clearVideoCover() {
        binding.ivVideoCover.setImageResource(0)
        binding.ivVideoCover.visibility = View.GONE
    }

    fun hideGiftHeads() {
        binding.threeGiftHeadContainer.invisible()
    }

    /**
     * Called by every constructor. The binding is inflated with this view as parent, and the name
     * label's state is saved before anything can change it.
     */
    fun initView(context: Context) {
        this.context = context
        binding = ItemLiveDatingSeatViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Must be read before updateMysteryManLabel first edits these constraints, or
        // restoreSeatNameLabel would restore the edited values.
        val seatNameParams = binding.seatName.layoutParams as ConstraintLayout.LayoutParams
        seatNameTopToTop = seatNameParams.topToTop
        seatNameBottomToBottom = seatNameParams.bottomToBottom
        seatNameDrawables = binding.seatName.compoundDrawables
        seatNameDrawablePadding = binding.seatName.compoundDrawablePadding
        if (context is LifecycleOwner) {
            pagHelper = PagHelper(context)
        }
        headList.add(binding.threeFirstHead)
        headList.add(binding.threeSecondHead)
        headList.add(binding.threeThirdHead)
        // The camera toggle starts unselected. Its first tap selects it, hides the disabled
        // overlay and passes true to setLoading.
        binding.ivCameraStatus.isSelected = false
        binding.clUserDataContainer.click {
            if (seatInfo != null) {
                clickListener?.onUserFollow(seatInfo!!)
            }
        }
        binding.ivSeatMicrophone.click {
            if (seatInfo != null) {
                clickListener?.onUserMessage(seatInfo!!)
            }
        }
        binding.ivCameraStatus.click {
            if (seatInfo != null) {
                // Toggle the camera and show the disabled overlay while it is off
                binding.ivCameraStatus.isSelected = !binding.ivCameraStatus.isSelected
                clickListener?.setLoading(binding.ivCameraStatus.isSelected)
                if (!binding.ivCameraStatus.isSelected) {
                    binding.ivThreeVideoDisable.show()
                } else {
                    binding.ivThreeVideoDisable.gone()
                }
            }
        }
        binding.ivSeatRose.setOnClickListener { onRoseClick(it) }
        binding.ivSeatRoseBottom.setOnClickListener { onBottomRoseClick(it) }
        binding.threeGiftHeadContainer.click {
            if (seatInfo != null) {
                clickListener?.showUserCard(seatInfo!!)
            }
        }
        // Calls onError("1") only when the DeviceManager owner id is non-empty and equals the
        // local user id. No seat needs to be bound.
        binding.ivInvite.click {
            val code = DeviceManager.getInstance().getOwnerId()
            if (code.isNotEmpty() && code == UserInfoManager.loadUserId()) {
                clickListener?.onError("1")
            }
        }
        binding.ivStopLive.click {
            if (seatInfo != null) {
                clickListener?.onUserAvatarClick(seatInfo!!)
            }
        }
        // Taps on the seat background are ignored for PK seats.
        binding.clSeatContainer.click {
            if (seatInfo != null && !seatInfo!!.isPkSeat) {
                clickListener?.onUserReport(seatInfo!!)
            }
        }
        // Runs last, after the binding exists, so a new seat starts blank.
        resetViews()
    }

    /**
     * The microphone icon is also reset to its enabled image, so a disabled state does not carry
     * over to the next occupant.
     */
    fun hideAllOverlays() {
        binding.ivVideoCover.gone()
        binding.ivThreeVideoDisable.gone()
        binding.ivSeatRose.invisible()
        binding.ivSeatMicrophone.invisible()
        binding.clUserDataContainer.invisible()
        binding.ivBottomShadow.gone()
        binding.ivStopLive.gone()
        binding.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
    }

    fun setItemViewSeatPosition(seatPosition: String){

    }

    /**
     * Switches only the microphone image and leaves its visibility alone.
     */
    fun setMicrophoneDisabled(isDisabled: Boolean) {
        if (isDisabled) {
            binding.ivSeatMicrophone.setImageResource(R.drawable.microphone_disable_seat_item)
        } else {
            binding.ivSeatMicrophone.setImageResource(R.drawable.microphone_enable_seat_item)
        }
    }

    fun setBottomRoseVisble(isVisible: Boolean){
        if(isVisible){
            binding.ivSeatRoseBottom.show()
        } else {
            binding.ivSeatRoseBottom.gone()
        }
    }

    fun setOnIsPkSeatListener(onIsPkSeatListener: OnIsPkSeatListener){
        this.pkSeatListener = onIsPkSeatListener
    }

    interface OnIsPkSeatListener {
        fun onPkSeatChanged(value: Boolean)
    }

    fun setOnLiveSeatItemViewClickListener(listenerThree: UserActionListener){
        this.clickListener = listenerThree
    }

    /**
     * Converts index to text and does nothing with it.
     */
    fun setSeatIndex(index: Int){
        index.toString()
    }

    fun setSeatItemBackground(drawableRes: Int) {
        binding.background.setImageResource(drawableRes)
    }

    fun setTopRoseVisble(isVisble: Boolean){
        if (isVisble) {
            binding.ivSeatRose.show()
        } else {
            binding.ivSeatRose.gone()
        }
    }

    /**
     * The parameter is only checked for emptiness; the owner test uses the ownerUid stored by
     * bindSeat. The owner's seat puts gift heads at the start and PK result at bottom end. Other
     * seats mirror this, and each side clears the opposite margin.
     */
    fun setupPkViewParams(ownerUid: String) {
        if (ownerUid.isNotEmpty()) {
            if (seatInfo != null && seatInfo!!.userId == this.ownerUid) {
                var layoutParams1 = binding.threeGiftHeadContainer.layoutParams as FrameLayout.LayoutParams
                layoutParams1.leftMargin = DensityUtils.dp2px(5.0f).toInt()
                layoutParams1.gravity = Gravity.START
                var layoutParams2 = binding.ivPkResult.layoutParams as FrameLayout.LayoutParams
                layoutParams2.gravity = Gravity.END or Gravity.BOTTOM
                layoutParams2.rightMargin = DensityUtils.dp2px(6.0f).toInt()
                layoutParams2.leftMargin = 0
            } else {
                var layoutParams1 = binding.threeGiftHeadContainer.layoutParams as FrameLayout.LayoutParams
                layoutParams1.rightMargin = DensityUtils.dp2px(5.0f).toInt()
                layoutParams1.gravity = Gravity.END
                var layoutParams2 = binding.ivPkResult.layoutParams as FrameLayout.LayoutParams
                layoutParams2.gravity = Gravity.START or Gravity.BOTTOM
                layoutParams2.leftMargin = DensityUtils.dp2px(6.0f).toInt()
                layoutParams2.rightMargin = 0
            }
        } else {
            binding.threeGiftHeadContainer.invisible()
        }
    }

    /**
     * Walks indices 2, 1, 0. With two URLs, head 2 is hidden and cleared while heads 1 and 0 show.
     * An empty URL gets the default avatar, and entries past the third are ignored.
     */
    fun setupSenderAvatarData(topGiftSenderList: List<String>) {
        if (topGiftSenderList.isNotEmpty()) {
            binding.threeGiftHeadContainer.show()
            (2 downTo 0).forEach {
                val headView = headList[it]
                if (it < topGiftSenderList.size) {
                    val url = topGiftSenderList[it]
                    headView.visibility = View.VISIBLE
                    if (url.isEmpty()) headView.setHeadUrl(R.drawable.avatar_default) else headView.setHeadUrl(url)
                } else {
                    headView.visibility = View.INVISIBLE
                    headView.setHeadUrl(0)
                }
            }
        } else {
            binding.threeGiftHeadContainer.invisible()
        }
    }

    /**
     * Returns at once when there is no user, no avatar URL, or status is 1. Only the status and
     * reason pairs (2, 0) and (0, 7) hide both the cover and the disabled overlay; other pairs
     * change nothing.
     */
    fun updateVideoDisableState(userInfo: ShortUserInfo?, uid: String, status: Int, reason: Int) {
        if (userInfo == null || userInfo.avatarUrl.isEmpty() || status == 1) return
        if (status == 2 && reason == 0) {
            binding.ivVideoCover.gone()
            binding.ivThreeVideoDisable.gone()
        } else if (status == 0 && reason == 7) {
            binding.ivVideoCover.gone()
            binding.ivThreeVideoDisable.gone()
        }
    }

    /**
     * When disabled, mystery-man users get their level art and label, and everyone else gets the
     * standard disabled image. Enabling hides and clears the overlay.
     */
    fun setVideoDisabled(userInfo: ShortUserInfo?, uid: String, isDisabled: Boolean) {
        if (isDisabled) {
            binding.ivThreeVideoDisable.show()
            if (userInfo != null && FlagUtils.isMysteryMan(userInfo.mysteryMan)) {
                binding.ivThreeVideoDisable.setImageResource(getMysteryManDrawable(userInfo.mysteryMan))
                updateMysteryManLabel(userInfo.userId, userInfo.mysteryMan)
            } else {
                binding.ivThreeVideoDisable.setImageResource(R.drawable.seven_seat_live_disable)
            }
        } else {
            binding.ivThreeVideoDisable.gone()
            binding.ivThreeVideoDisable.setImageResource(0)
        }
    }

    /**
     * A new end listener is set on each call; when the animation ends, ivPkResult becomes visible
     * with whatever image it already holds.
     */
    fun playPagAnimation(pagFileName: String, resultMusic: String = "") {
        if (pagFileName.isNotEmpty() && pagHelper != null) {
            pagHelper?.playLocalPag(binding.containerPag, context, pagFileName, resultMusic)
            pagHelper?.setOnAnimationEnd(object : PagHelper.OnAnimationEndListener {
                override fun onEnd() {
                    binding.ivPkResult.show()
                }
            })
        }
    }

    /**
     * Unlike resetViews, this also drops seatInfo, so every click handler stops acting until the
     * next accepted bindSeat.
     */
    fun reset() {
        resetViews()
        this.seatInfo = null
        binding.ivCameraStatus.gone()
        binding.threeGiftHeadContainer.invisible()
        // Each head is cleared and hidden, so setupSenderAvatarData must run again before any head
        // shows.
        headList.forEach {
            it.setHeadUrl(0)
            it.gone()
        }
        clearVideoCover()
    }

    /**
     * The local user's own mystery seat also gets the level icon after the name. Level "2" gets a
     * mystery avatar with a stroke; other levels get the plain mystery avatar.
     */
    fun updateMysteryManLabel(userId: String, mysteryMan: String) {
        // Hiding age and city and pinning the name's top and bottom to the parent centres the name
        // vertically. bindSeat undoes this for an ordinary user.
        binding.llAgeCity.gone()
        (binding.seatName.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        (binding.seatName.layoutParams as ConstraintLayout.LayoutParams).topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        if (userId == UserInfoManager.loadUserId()) {
            val icon = FlagUtils.getMysteryManIcon(mysteryMan)
            binding.seatName.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
            binding.seatName.compoundDrawablePadding = DensityUtils.dp2px(getContext(), 2.0)
        }
        if (mysteryMan == "2") {
            binding.threeHeadViewLayer.setHeadAndStrokeRes(
                FlagUtils.getMysteryAvatar(mysteryMan),
                FlagUtils.getStrokeRes(mysteryMan)
            )
        } else {
            binding.threeHeadViewLayer.setHeadDefault(FlagUtils.getMysteryAvatar(mysteryMan))
            binding.threeHeadViewLayer.show()
        }
    }

    /**
     * Reassigning layoutParams makes the label lay out again with the saved anchors. The saved
     * drawables and padding replace any mystery icon.
     */
    private fun restoreSeatNameLabel() {
        binding.llAgeCity.show()
        val params = binding.seatName.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = seatNameTopToTop
        params.bottomToBottom = seatNameBottomToBottom
        binding.seatName.layoutParams = params
        binding.seatName.setCompoundDrawables(seatNameDrawables[0], seatNameDrawables[1], seatNameDrawables[2], seatNameDrawables[3])
        binding.seatName.compoundDrawablePadding = seatNameDrawablePadding
    }

    /**
     * Hiding uses invisible rather than gone, so the result view keeps its space in the layout.
     */
    fun setPkResultImage(resId: Int, isVisible: Boolean) {
        binding.ivPkResult.setImageResource(resId)
        if (isVisible) binding.ivPkResult.show() else binding.ivPkResult.invisible()
    }
}
