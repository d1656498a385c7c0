/*
 * Drives a blind-date live room screen with two video seats and seven voice seats, and routes
 * room, media and PK events to the right seat view. Video seats use the keys "0" (owner) and "1"
 * (guest), and voice seats are keyed by seat number minus two. bindSeatUsers and bindSeatUser
 * place users; joinSeatVideo and bindRemoteSeatVideo attach video and record each uid's position
 * in uidToSeatPosition. Later PK, rank, avatar and video-state updates look a user up in that map
 * and only ever reach the two video seats. setSoundSeatLayoutIsSquare resizes the video area and
 * notifies the registered VideoSeatViewChangeListener. A PK usually runs setupPkViews, then
 * setPkTime and setPkValue, then setPkResult, and ends with clearPkSeatState or hidePkViews.
 */
package com.pelviza.live.blinddate.page.live.view

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.PkScoreBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.widget.view.PKProgressBar
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.FlagUtils
import unnamed.Logger
import unnamed.RtcEngineHolder
import unnamed.UserActionListener
import unnamed.UserInfoManager
import unnamed.VideoSeatViewChangeListener
import unnamed.gone
import unnamed.invisible
import unnamed.show

class LiveRoomDatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val logTag = LiveRoomDatingView::class.java.simpleName

    /**
     * Owner uid from the last non-empty bindSeatUsers call. It decides which PK side is the
     * owner's, and whether the local user is the owner. It stays null until that first call.
     */
    private var currentOwnerUid: String? = null
    /**
     * Maps a user id to a seat position string. It is filled only by joinSeatVideo and
     * bindRemoteSeatVideo, not by bindSeatUsers. onSeatUserLeave and removePkOpponentSeat remove
     * entries.
     */
    private var uidToSeatPosition = HashMap<String, String>()
    private var videoSeatListener: VideoSeatViewChangeListener? = null

    private val pkLogTag = "LiveRoomDating"

    private lateinit var mRootView: View
    /**
     * Holds only the keys "0" (ownerSeatView) and "1" (guestSeatView).
     */
    private var mVideoSeatPositionViewMap: ArrayMap<String, LiveDatingSeatItemView>
    /**
     * Keys "0" to "6" hold seat1View to seat7View. A user's key is their seat position minus two,
     * so position "2" maps to seat1View.
     */
    private var mSoundSeatPositionViewMap: ArrayMap<String, LiveSoundSeatItemView>

    // 视频座位
    private var ownerSeatView: LiveDatingSeatItemView? = null // 房主
    private var guestSeatView: LiveDatingSeatItemView? = null // 嘉宾

    // 语音座位
    private var seat1View: LiveSoundSeatItemView? = null
    private var seat2View: LiveSoundSeatItemView? = null
    private var seat3View: LiveSoundSeatItemView? = null
    private var seat4View: LiveSoundSeatItemView? = null
    private var seat5View: LiveSoundSeatItemView? = null
    private var seat6View: LiveSoundSeatItemView? = null
    private var seat7View: LiveSoundSeatItemView? = null

    private var videoSeatLayout: LinearLayout? = null

    private var pkProgressBar: PKProgressBar? = null

    private var pkTimeLayout: LinearLayout? = null
    private var pkIconView: ImageView? = null
    private var pkTimeText: TextView? = null

    init {
        // With attachToRoot set to true, inflate returns this view itself, so mRootView is this
        // layout and the seat views are its children.
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_live_room_dating, this, true)
        mVideoSeatPositionViewMap = ArrayMap(2)
        mSoundSeatPositionViewMap = ArrayMap(7)
        uidToSeatPosition.clear()

        ownerSeatView = mRootView.findViewById(R.id.view_owner)
        guestSeatView = mRootView.findViewById(R.id.view_guest)

        seat1View = mRootView.findViewById(R.id.seat1)
        seat2View = mRootView.findViewById(R.id.seat2)
        seat3View = mRootView.findViewById(R.id.seat3)
        seat4View = mRootView.findViewById(R.id.seat4)
        seat5View = mRootView.findViewById(R.id.seat5)
        seat6View = mRootView.findViewById(R.id.seat6)
        seat7View = mRootView.findViewById(R.id.seat7)

        videoSeatLayout = mRootView.findViewById(R.id.ll_video_seat)

        pkProgressBar = mRootView.findViewById(R.id.pkProgressbar)

        pkTimeLayout = mRootView.findViewById(R.id.llPkTime)
        pkIconView = mRootView.findViewById(R.id.ivPkIcon)
        pkTimeText = mRootView.findViewById(R.id.tvPkTime)

        // Only the owner seat ever shows the invite entry, and only through
        // setSoundSeatLayoutIsSquare. The guest seat starts with it hidden.
        guestSeatView?.hideInvite()

        ownerSeatView?.setSeatIndex(0)
        guestSeatView?.setSeatIndex(1)

        // These indices run 1 to 7 and are set on the views themselves. The map keys below run 0
        // to 6, so the two numberings do not match.
        seat1View?.setSeatIndex(1)
        seat2View?.setSeatIndex(2)
        seat3View?.setSeatIndex(3)
        seat4View?.setSeatIndex(4)
        seat5View?.setSeatIndex(5)
        seat6View?.setSeatIndex(6)
        seat7View?.setSeatIndex(7)

        // Example: a ShortUserInfo with position "1" resolves through this map to guestSeatView.
        mVideoSeatPositionViewMap.put("0", ownerSeatView)
        mVideoSeatPositionViewMap.put("1", guestSeatView)

        // 语音麦位的键为麦位序号减2
        mSoundSeatPositionViewMap.put("0", seat1View)
        mSoundSeatPositionViewMap.put("1", seat2View)
        mSoundSeatPositionViewMap.put("2", seat3View)
        mSoundSeatPositionViewMap.put("3", seat4View)
        mSoundSeatPositionViewMap.put("4", seat5View)
        mSoundSeatPositionViewMap.put("5", seat6View)
        mSoundSeatPositionViewMap.put("6", seat7View)

        // Only the owner seat is given its position string here. The guest seat is not given one
        // in this method.
        ownerSeatView?.setItemViewSeatPosition("0")
        ownerSeatView?.setSeatItemBackground(R.drawable.icon_holder_three_owner)

        // When the guest seat reports a PK state, the owner seat's rose indicator moves: it shows
        // at the bottom during PK and at the top otherwise.
        guestSeatView?.setOnIsPkSeatListener(object : LiveDatingSeatItemView.OnIsPkSeatListener {

            override fun onPkSeatChanged(isPk: Boolean) {
                if (isPk) {
                    ownerSeatView?.setBottomRoseVisble(true)
                    ownerSeatView?.setTopRoseVisble(false)
                } else {
                    ownerSeatView?.setBottomRoseVisble(false)
                    ownerSeatView?.setTopRoseVisble(true)
                }
            }

        })
    }

    /**
     * Square mode means the guest seat is empty. The owner seat shows its bottom rose only to
     * viewers who are not the owner, and shows the invite only to the owner. Strip mode hides the
     * invite and lets the guest seat refresh its rose state.
     */
    private fun setSoundSeatLayoutIsSquare(isSquare: Boolean) {
        if (isSquare) {
            ownerSeatView?.setBottomRoseVisble(currentOwnerUid != UserInfoManager.loadUserId())
            ownerSeatView?.hidePkResult()
            ownerSeatView?.setTopRoseVisble(false)
            if (currentOwnerUid == UserInfoManager.loadUserId()) {
                ownerSeatView?.showInvite()
            } else {
                ownerSeatView?.hideInvite()
            }
        } else {
            ownerSeatView?.hideInvite()
            guestSeatView?.updateRoseStatus()
        }
        // The cast is non-null, so ll_video_seat must exist and carry ConstraintLayout params, or
        // this line throws.
        val layoutParams = videoSeatLayout?.layoutParams as LayoutParams
        if (isSquare) {
            // Example: on a 1080 px wide screen, square mode makes the area 1080 by 1080. Strip
            // mode keeps the 1080 width and takes its height from DeviceManager.
            layoutParams.height = DensityUtils.getScreenWidth()
        } else {
            layoutParams.height = DeviceManager.getInstance().getGuestSeatHeight()
        }
        layoutParams.width = DensityUtils.getScreenWidth()
        videoSeatLayout?.setLayoutParams(layoutParams)
        // The listener is called on every call, even when the mode has not changed.
        videoSeatListener?.onVideoSeatLayoutChanged(isSquare)
    }

    /**
     * 更新PK贡献热度
     * @param pkScoreBean PkScoreBean
     * @param pkStatus String
     */
    fun updateSeatPkScore(pkScoreBean: PkScoreBean, pkStatus: String) {
        // The red and blue sides are checked separately, so one side can update even when the
        // other has no recorded seat. Users who have no video-seat entry are skipped.
        if (uidToSeatPosition.containsKey(pkScoreBean.redUserId)) {
            val redPosition = uidToSeatPosition[pkScoreBean.redUserId]
            if (mVideoSeatPositionViewMap.containsKey(redPosition)) {
                mVideoSeatPositionViewMap[redPosition]?.refreshTopGiftSenders(
                    pkScoreBean.redUserId, pkScoreBean.redSendGiftUserList, pkStatus
                )
            }
        }
        if (uidToSeatPosition.containsKey(pkScoreBean.blueUserId)) {
            val bluePosition = uidToSeatPosition[pkScoreBean.blueUserId]
            if (mVideoSeatPositionViewMap.containsKey(bluePosition)) {
                mVideoSeatPositionViewMap[bluePosition]?.refreshTopGiftSenders(
                    pkScoreBean.blueUserId, pkScoreBean.blueSendGiftUserList, pkStatus
                )
            }
        }
    }

    /**
     * 设置平局状态
     * @param isTie Boolean
     */
    fun setPkTieState(isTie: Boolean) {
        // When isTie is false, both seats play the tie animation, and only the owner seat also
        // gets a sound URL. The tie image is set on both seats either way, with isTie passed on as
        // its flag.
        if (!isTie) {
            ownerSeatView?.playPagAnimation("angel_pk_tie.pag", "https://cdn.example/appImage/pktie.mp3")
            guestSeatView?.playPagAnimation("angel_pk_tie.pag")
        }
        ownerSeatView?.setPkResultImage(R.drawable.ic_pk_tie, isTie)
        guestSeatView?.setPkResultImage(R.drawable.ic_pk_tie, isTie)
    }

    /**
     * 自己上麦视频位
     * @param seatPosition String
     * @param uid Int
     */
    fun joinSeatVideo(seatPosition: String, uid: Int) {
        // Taking the guest seat hides the owner's invite, shows the guest seat and switches the
        // video area to the shorter strip height.
        if (seatPosition == "1") {
            mVideoSeatPositionViewMap["0"]?.hideInvite()
            mVideoSeatPositionViewMap[seatPosition]?.let { it.show() }
            setSoundSeatLayoutIsSquare(false)
        }
        // The current local preview is stopped before a new TextureView is made. startPreview at
        // the end restarts it on the new binding.
        RtcEngineHolder.stopLocalPreview()
        val textureView = TextureView(context)
        // The position is recorded both in the engine holder and locally, so that later uid-based
        // updates can find this seat.
        RtcEngineHolder.bindSeatUid(seatPosition,uid.toString())
        uidToSeatPosition[uid.toString()] = seatPosition.toString()
        mVideoSeatPositionViewMap[seatPosition]?.setVideoSurface(textureView)
        // Only the two video positions render the local camera. For a mysterious user, video is
        // turned off even though the surface is set up. Any other position, such as "3", has no
        // video map entry, so it gets no surface and local video is disabled.
        if (seatPosition == "0" || seatPosition == "1") {
            RtcEngineHolder.setupLocalVideo(textureView, uid)
            if (FlagUtils.isMysteryMan(UserInfoManager.loadMysteryManStatus())) {
                RtcEngineHolder.getRtcEngine().enableLocalVideo(false)
            }
        } else {
            RtcEngineHolder.getRtcEngine().enableLocalVideo(false)
        }
        RtcEngineHolder.startPreview()
    }

    /**
     * 远端视频流单独处理
     * @param seatPosition String
     * @param uid Int
     */
    fun bindRemoteSeatVideo(seatPosition: String, uid: Int) {
        // Works like joinSeatVideo, but for a remote user. It adds the view with addVideoView,
        // leaves the local preview alone, and subscribes to the uid's remote stream.
        Logger.debug(logTag, "$seatPosition,$uid")
        if (seatPosition == "1") {
            mVideoSeatPositionViewMap["0"]?.hideInvite()
            mVideoSeatPositionViewMap[seatPosition]?.let { it.show() }
            setSoundSeatLayoutIsSquare(false)
        }
        val textureView = TextureView(context)
        RtcEngineHolder.bindSeatUid(seatPosition,uid.toString())
        uidToSeatPosition[uid.toString()] = seatPosition.toString()
        mVideoSeatPositionViewMap[seatPosition]?.addVideoView(textureView)
        RtcEngineHolder.setupRemoteVideo(textureView, uid)
        RtcEngineHolder.subscribeRemoteVideo(uid)
    }

    /**
     * 设置嘉宾胜利状态
     * @param isWin Boolean
     */
    fun setGuestWinState(isWin: Boolean) {
        // When isWin is false, both seats play animations, and only the owner seat gets a sound
        // URL. The result images are always set, with isWin passed to both.
        if (!isWin) {
            guestSeatView?.playPagAnimation("angel_pk_win.pag")
            ownerSeatView?.playPagAnimation(
                "angel_pk_fail.pag", "https://cdn.example/appImage/pkshibai.m4a"
            )
        }
        guestSeatView?.setPkResultImage(R.drawable.ic_pk_win, isWin)
        ownerSeatView?.setPkResultImage(R.drawable.ic_pk_fail, isWin)
    }


    /**
     * @param uid String
     */
    fun resetSeatAnimation(uid: String) {
        // A uid with no recorded position, or one recorded at a voice position, changes nothing.
        // The empty-string fallback is never a map key.
        if (uidToSeatPosition.containsKey(uid)) {
            val position = uidToSeatPosition[uid] ?: ""
            if (mVideoSeatPositionViewMap.containsKey(position)) {
                mVideoSeatPositionViewMap[position]?.clearVideoCover()
            }
        }
    }

    /**
     * Hides the PK result and the gift-sender heads on both video seats. It does not hide the
     * timer or the progress bar.
     */
    fun clearPkSeatState() {
        ownerSeatView?.hidePkResult()
        guestSeatView?.hidePkResult()

        ownerSeatView?.hideGiftHeads()
        guestSeatView?.hideGiftHeads()
    }

    /**
     * Hides the timer row, the progress bar and both result images. The PK icon and the gift heads
     * stay, and are handled by hidePkIcon and clearPkSeatState.
     */
    fun hidePkViews() {
        pkTimeLayout?.let { it.gone() }
        pkProgressBar?.let { it.gone() }
        ownerSeatView?.hidePkResult()
        guestSeatView?.hidePkResult()
    }

    fun hidePkIcon() {
        pkIconView?.let { it.gone() }
    }

    /**
     * 绑定全部用户
     * @param userInfoList ArrayList<ShortUserInfo>
     */
    fun bindSeatUsers(ownerUid: String, userInfoList: ArrayList<ShortUserInfo>, disableList: Boolean) {
        // An empty list returns at once, so currentOwnerUid and every seat keep their previous
        // state.
        if (userInfoList.isEmpty()) {
            return
        }
        this.currentOwnerUid = ownerUid
        // For each video position the whole list is scanned, and every entry with that position is
        // bound. A present guest switches to strip mode; an empty seat is reset, hidden and
        // switches to square mode.
        for (position in mVideoSeatPositionViewMap.keys) {
            var setted = false
            for (shortUserInfo in userInfoList) {
                if (shortUserInfo.position.isNotEmpty() && shortUserInfo.position == position) {
                    if (shortUserInfo.position == "1") {
                        mVideoSeatPositionViewMap[position]?.let { it.show() }
                        setSoundSeatLayoutIsSquare(false)
                    }
                    bindSeatUser(shortUserInfo, ownerUid, disableList)
                    setted = true
                }
            }
            if (!setted) {
                mVideoSeatPositionViewMap[position]?.reset()
                mVideoSeatPositionViewMap[position]?.let { it.gone() }
                // An empty owner seat also calls this with true. The final size therefore comes
                // from whichever of the two keys the ArrayMap visits last.
                setSoundSeatLayoutIsSquare(true)
            }
        }

        for (position in mSoundSeatPositionViewMap.keys) {
            var setted = false
            for (shortUserInfo in userInfoList) {
                if (shortUserInfo.position.isNotEmpty()) {
                    // Example: position "4" gives key "2", which is seat3View. Positions "0" and
                    // "1" give "-2" and "-1", which match no voice key. A non-numeric position
                    // makes toInt throw here.
                    val p = (shortUserInfo.position.toInt() - 2).toString()
                    if (p == position) {
                        mSoundSeatPositionViewMap[position]?.bindUser(shortUserInfo, ownerUid)
                        setted = true
                    }
                }
            }
            // Voice seats with no matching user are reset. Users are bound to occupied ones
            // through bindUser directly, not through bindSeatUser.
            if (!setted) {
                mSoundSeatPositionViewMap[position]?.resetSeat()
            }
        }
    }

    /**
     * 约会麦位状态变更
     * @param muteVoice Boolean
     * @param seatShortUserInfo ShortUserInfo
     */
    fun setSeatMuteState(muteVoice: Boolean, seatShortUserInfo: ShortUserInfo) {
        Logger.debug(logTag, "=============>> 更改麦克风状态: muteVoice=$muteVoice,$seatShortUserInfo")
        // Video seats update their microphone icon. Voice seats use the minus-two key, and a
        // position that does not parse is caught and ignored, leaving every seat unchanged.
        if (seatShortUserInfo.position == "0" || seatShortUserInfo.position == "1") {
            mVideoSeatPositionViewMap[seatShortUserInfo.position]?.setMicrophoneDisabled(muteVoice)
        } else {
            try {
                val mp = (seatShortUserInfo.position.toInt() - 2).toString()
                mSoundSeatPositionViewMap[mp]?.setMuteState(muteVoice)
            } catch (e: Exception) {
            }
        }
    }

    fun removePkOpponentSeat(bean: PkScoreBean?) {
        // The opponent is whichever PK side is not the owner. If the owner is on neither side, the
        // red user is taken. Example: redUserId equals the owner, so blueUserId is removed.
        if (bean != null && !TextUtils.isEmpty(currentOwnerUid)) {
            val opponentUid = if (bean.redUserId == currentOwnerUid) {
                bean.blueUserId
            } else {
                bean.redUserId
            }
            if (uidToSeatPosition.containsKey(opponentUid)) {
                val p = uidToSeatPosition[opponentUid]
                uidToSeatPosition.remove(opponentUid)
                // The uid is always dropped from the map, but only a guest-seat opponent resets
                // and hides the seat and restores the square layout.
                if (p == "1") {
                    mVideoSeatPositionViewMap[p]?.reset()
                    mVideoSeatPositionViewMap[p]?.let { it.gone() }
                    setSoundSeatLayoutIsSquare(true)
                }
            }
        }
    }


    fun updateSeatRankInfo(
        seatShortUserInfo: ShortUserInfo?, uid: String, topRank: Int, giftNum: Int
    ) {
        // Only users recorded at a video position are updated; other uids are ignored.
        if (uidToSeatPosition.containsKey(uid)) {
            val p = uidToSeatPosition[uid] ?: ""
            if (mVideoSeatPositionViewMap.containsKey(p)) {
                mVideoSeatPositionViewMap[p]?.updateVideoDisableState(
                    seatShortUserInfo, uid, topRank, giftNum
                )
            }
        }
    }

    /**
     * 远端视频流单独处理
     * @param seatShortUserInfo ShortUserInfo?
     * @param uid String
     * @param disable Boolean
     */
    fun updateRemoteVideoSeat(
        seatShortUserInfo: ShortUserInfo?, uid: String, disable: Boolean
    ) {
        // Same lookup as updateSeatRankInfo. It changes the video-disabled state of that seat and
        // logs the user's name and mystery flag.
        if (uidToSeatPosition.containsKey(uid)) {
            val p = uidToSeatPosition[uid] ?: ""
            if (mVideoSeatPositionViewMap.containsKey(p)) {
                mVideoSeatPositionViewMap[p]?.let {
                    it.setVideoDisabled(seatShortUserInfo, uid, disable)
                    Logger.warn(
                        logTag,
                        "远端视频麦位>>>${seatShortUserInfo?.nickName}${seatShortUserInfo?.mysteryMan}"
                    )
                }
            }
        }
    }

    /**
     * Mirrors setGuestWinState with the roles swapped. The owner seat gets the win animation and
     * its sound, and the guest seat gets the fail animation.
     */
    fun setOwnerWinState(isWin: Boolean) {
        if (!isWin) {
            guestSeatView?.playPagAnimation("angel_pk_fail.pag")
            ownerSeatView?.playPagAnimation(
                "angel_pk_win.pag", "https://cdn.example/appImage/pkshengli.mp3"
            )
        }
        ownerSeatView?.setPkResultImage(R.drawable.ic_pk_win, isWin)
        guestSeatView?.setPkResultImage(R.drawable.ic_pk_fail, isWin)
    }

    /**
     * The same listener is given to all nine seat views, so it must tell seats apart by what each
     * view reports.
     */
    fun setOnLiveSeatItemViewClickListener(listenerDating: UserActionListener) {
        ownerSeatView?.setOnLiveSeatItemViewClickListener(listenerDating)
        guestSeatView?.setOnLiveSeatItemViewClickListener(listenerDating)

        seat1View?.setOnLiveSeatItemViewClickListener(listenerDating)
        seat2View?.setOnLiveSeatItemViewClickListener(listenerDating)
        seat3View?.setOnLiveSeatItemViewClickListener(listenerDating)
        seat4View?.setOnLiveSeatItemViewClickListener(listenerDating)
        seat5View?.setOnLiveSeatItemViewClickListener(listenerDating)
        seat6View?.setOnLiveSeatItemViewClickListener(listenerDating)
        seat7View?.setOnLiveSeatItemViewClickListener(listenerDating)
    }

    fun setOnVideoSeatViewChangeListener(listner: VideoSeatViewChangeListener) {
        this.videoSeatListener = listner
    }

    /**
     * Only updates the text. Showing the timer row is done by setupPkViews.
     */
    fun setPkTime(time: String) {
        this.pkTimeText?.text = time
    }

    /**
     * The bar's first score is always the owner's side, and the flag says whether the owner is
     * red. Example: owner red with 30 against blue 10 gives (30, 10, true). Owner blue with red 30
     * and blue 10 gives (10, 30, false).
     */
    fun setPkValue(pkScoreBean: PkScoreBean) {
        pkProgressBar?.let { it.show() }
        Logger.info(pkLogTag, "redUserId=${pkScoreBean.redUserId} $currentOwnerUid")
        if (pkScoreBean.redUserId == currentOwnerUid) {
            pkProgressBar?.setScoresAndColors(
                pkScoreBean.redGiftNum, pkScoreBean.blueGiftNum, true
            )
        } else {
            pkProgressBar?.setScoresAndColors(
                pkScoreBean.blueGiftNum, pkScoreBean.redGiftNum, false
            )
        }
    }

    /**
     * 语音麦位性别状态
     * @param position String
     * @param sex String
     */
    fun setSoundSeatGender(position: String, sex: String) {
        // Example: position "3" resolves to key "1", which is seat2View. Positions "0" and "1"
        // match nothing, and a non-numeric position throws.
        mSoundSeatPositionViewMap[(position.toInt() - 2).toString()]?.setGender(sex)
    }

    /**
     * 用户下麦
     * @param willDownUid String
     * @param userInfoList ArrayList<ShortUserInfo>
     */
    fun onSeatUserLeave(willDownUid: String, userInfoList: ArrayList<ShortUserInfo>) {
        // The leaving uid is removed from the map even when the list is empty. With an empty list,
        // no seat view is changed.
        if (willDownUid.isNotEmpty() && uidToSeatPosition.containsKey(
                willDownUid
            )
        ) {
            uidToSeatPosition.remove(willDownUid)
        }
        if (userInfoList.isEmpty()) {
            return
        }
        // Unlike bindSeatUsers, nothing is rebound here. Only seats with no matching user are
        // reset, and occupied seats keep their current views.
        for (position in mVideoSeatPositionViewMap.keys) {
            var setted = false
            for (shortUserInfo in userInfoList) {
                if (shortUserInfo.position.isNotEmpty() && shortUserInfo.position == position) {
                    setted = true
                }
            }
            if (!setted) {
                mVideoSeatPositionViewMap[position]?.reset()
                mVideoSeatPositionViewMap[position]?.let { it.gone() }
                setSoundSeatLayoutIsSquare(true)
            }
        }

        for (position in mSoundSeatPositionViewMap.keys) {
            var setted = false
            for (shortUserInfo in userInfoList) {
                if (shortUserInfo.position.isNotEmpty()) {
                    val p = (shortUserInfo.position.toInt() - 2).toString()
                    if (p == position) {
                        setted = true
                    }
                }
            }
            if (!setted) {
                mSoundSeatPositionViewMap[position]?.resetSeat()
            }
        }
    }

    /**
     * Resets every video and voice seat that has no matching user, using the same rules as
     * onSeatUserLeave. It does not touch uidToSeatPosition.
     */
    fun resetUnoccupiedSeats(ownerUid: String, userInfoList: ArrayList<ShortUserInfo>) {
        if (userInfoList.isEmpty()) {
            return
        }
        mVideoSeatPositionViewMap.keys.forEach {
            var setted = false
            userInfoList.forEach { s ->
                if (s.position.isNotEmpty() && s.position == it) {
                    setted = true
                }
            }
            if (!setted) {
                Logger.warn(logTag, "麦位视图重置》》》")
                mVideoSeatPositionViewMap[it]?.reset()
                mVideoSeatPositionViewMap[it]?.let { v -> v.gone() }
                setSoundSeatLayoutIsSquare(true)
            }
        }

        for (position in mSoundSeatPositionViewMap.keys) {
            var setted = false
            for (shortUserInfo in userInfoList) {
                if (shortUserInfo.position.isNotEmpty()) {
                    val p = (shortUserInfo.position.toInt() - 2).toString()
                    if (p == position) {
                        setted = true
                    }
                }
            }
            if (!setted) {
                mSoundSeatPositionViewMap[position]?.resetSeat()
            }
        }
    }

    /**
     * 设置PK结果
     * @param pkScoreBean PkScoreBean
     * @param isOnlyAvater Boolean
     */
    fun setPkResult(pkScoreBean: PkScoreBean, isOnlyAvater: Boolean) {
        // A forfeit decides the result first: if the owner gave up the guest wins, otherwise the
        // owner wins. After that, equal gift counts mean a tie. Example: owner red with 50 against
        // blue 40 gives setOwnerWinState. isOnlyAvater is passed through, and when true the
        // animations are skipped.
        if (pkScoreBean.giveUpUserId.isNotEmpty()) {
            if (currentOwnerUid == pkScoreBean.giveUpUserId) {
                setGuestWinState(isOnlyAvater)
            } else {
                setOwnerWinState(isOnlyAvater)
            }
        } else {
            if (pkScoreBean.redGiftNum == pkScoreBean.blueGiftNum) {
                setPkTieState(isOnlyAvater)
            } else {
                if (pkScoreBean.redUserId == currentOwnerUid) {
                    if (pkScoreBean.redGiftNum > pkScoreBean.blueGiftNum) {
                        setOwnerWinState(isOnlyAvater)
                    } else {
                        setGuestWinState(isOnlyAvater)
                    }
                } else {
                    if (pkScoreBean.blueGiftNum > pkScoreBean.redGiftNum) {
                        setOwnerWinState(isOnlyAvater)
                    } else {
                        setGuestWinState(isOnlyAvater)
                    }
                }
            }
        }
    }

    /**
     * The owner position "0" is always skipped. An update applies only when the seat still holds
     * the same userId, so stale map entries are ignored. An empty pkStatus also aligns the gift
     * heads to the left.
     */
    fun updateSeatAvatars(list: List<TopThreeAdoreBean.SeatUserInfo>, pkStatus: String) {
        for (seat in list) {
            if (uidToSeatPosition.containsKey(seat.userId)) {
                val position = uidToSeatPosition[seat.userId] ?: ""
                if (mVideoSeatPositionViewMap.containsKey(position)) {
                    if (position != "0") {
                        val itemView = mVideoSeatPositionViewMap[position] ?: continue
                        val oldUser = itemView.seatShortUserInfo
                        if (oldUser != null && oldUser.userId == seat.userId) {
                            if (pkStatus.isEmpty()) {
                                itemView.alignGiftHeadLeft()
                            }
                            itemView.setupSenderAvatarData(seat.avatarUrlList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions "0" and "1" go to a video seat along with the disables flag. Any other position
     * must be numeric and goes to the voice seat at its position minus two.
     */
    fun bindSeatUser(
        seatShortUserInfo: ShortUserInfo, ownerUid: String, disables: Boolean
    ) {
        if (seatShortUserInfo.position == "1" || seatShortUserInfo.position == "0") {
            mVideoSeatPositionViewMap[seatShortUserInfo.position]?.bindSeat(
                seatShortUserInfo, ownerUid, disables
            )
        } else {
            mSoundSeatPositionViewMap[(seatShortUserInfo.position.toInt() - 2).toString()]?.bindUser(
                seatShortUserInfo, ownerUid
            )
        }
    }

    /**
     * The timer row and icon become visible. The bar is only made invisible, which keeps its
     * layout space until setPkValue shows it. Both video seats are given the owner uid.
     */
    fun setupPkViews(ownerUid: String) {
        pkTimeLayout?.let { it.show() }
        pkIconView?.let { it.show() }
        pkProgressBar?.let { it.invisible() }
        for (item in mVideoSeatPositionViewMap.values) {
            item.setupPkViewParams(ownerUid)
        }
    }
}
