/*
 * Drives a live-room panel with an owner seat at position "0", six guest video seats and six
 * audio-only guest seats, all keyed by position strings, plus a horizontal ranking strip and
 * several action buttons. Seat-list updates from the caller go through updateSeatUsers or
 * removeUserFromSeats, which clear seats nobody occupies and hand remote users to placeUserOnSeat
 * to get an RTC video surface. The uidToPositionMap records where each uid sits, so the uid-keyed
 * update methods reach only users that were placed through showSeatVideo or placeUserOnSeat. The
 * button callbacks forward to the PlayerEventListener, which does nothing until
 * setOnSevenGameViewClickListener has been called.
 */
package com.pelviza.live.blinddate.page.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.LayoutLiveRoomSevenViewBinding
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.entity.im.ZodiacGameBean
import com.pelviza.live.blinddate.entity.live.GiftRankItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.page.live.adapter.GiftRankBefore5Adapter
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.FlagUtils
import unnamed.PlayerEventListener
import unnamed.RtcEngineHolder
import unnamed.SeatClickListener
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.invisible
import unnamed.show

class LiveRoomSevenView : LinearLayout {
    /**
     * Set only by setOnSevenGameViewClickListener; every use goes through ?. so clicks before that
     * call are dropped.
     */
    private var listener: PlayerEventListener? = null

    var mGiftRankBefore5Adapter: GiftRankBefore5Adapter? = null

    // 用于记录用户占用的麦位
    private val uidToPositionMap = HashMap<String, String>()
    /**
     * The adapter is built with this list, and the update methods clear and refill it in place
     * before calling notifyDataSetChanged; item clicks index into it by adapter position.
     */
    var mGiftRankBefore5ListData: ArrayList<GiftRankItem> = arrayListOf()
    private val mBinding: LayoutLiveRoomSevenViewBinding
    /**
     * Video seats keyed "0" to "6", where "0" is the owner seat.
     */
    private val mSeatPositionViewMap: HashMap<String, LiveSevenSeatItemView>
    /**
     * Audio-only seats keyed "1" to "6" with no owner entry, so lookups for "0" return null and
     * are skipped.
     */
    private val mSoundPositionViewMap: HashMap<String, LiveSoundSeatItemView>
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 初始化视图布局
        mBinding = LayoutLiveRoomSevenViewBinding.inflate(LayoutInflater.from(context), this, true)
        mSeatPositionViewMap = HashMap(7)
        mSoundPositionViewMap = HashMap(6)
        // The owner seat starts at the device seat width and height; applyRoomLayout later
        // switches it between this size and a fixed dp size.
        val screenWidth = DeviceManager.getInstance().getSeatWidth()
        val smallItemWidth = DeviceManager.getInstance().getSeatHeight()
        setViewSize(mBinding.viewOwner, screenWidth, smallItemWidth)
        // Video and audio seats share the indexes 1 to 6, so the same guest position shows up in
        // both layouts.
        mBinding.viewOwner.setSeatIndex(0)
        mBinding.guest1.setSeatIndex(1)
        mBinding.guest2.setSeatIndex(2)
        mBinding.guest3.setSeatIndex(3)
        mBinding.guest4.setSeatIndex(4)
        mBinding.guest5.setSeatIndex(5)
        mBinding.guest6.setSeatIndex(6)

        mBinding.soundGuest1.setSeatIndex(1)
        mBinding.soundGuest2.setSeatIndex(2)
        mBinding.soundGuest3.setSeatIndex(3)
        mBinding.soundGuest4.setSeatIndex(4)
        mBinding.soundGuest5.setSeatIndex(5)
        mBinding.soundGuest6.setSeatIndex(6)

        // 初始化麦位视图映射
        mSeatPositionViewMap["0"] = mBinding.viewOwner
        mSeatPositionViewMap["1"] = mBinding.guest1
        mSeatPositionViewMap["2"] = mBinding.guest2
        mSeatPositionViewMap["3"] = mBinding.guest3
        mSeatPositionViewMap["4"] = mBinding.guest4
        mSeatPositionViewMap["5"] = mBinding.guest5
        mSeatPositionViewMap["6"] = mBinding.guest6
        // Clears the uid map on construction so seat lookups start empty.
        uidToPositionMap.clear()

        mSoundPositionViewMap["1"] = mBinding.soundGuest1
        mSoundPositionViewMap["2"] = mBinding.soundGuest2
        mSoundPositionViewMap["3"] = mBinding.soundGuest3
        mSoundPositionViewMap["4"] = mBinding.soundGuest4
        mSoundPositionViewMap["5"] = mBinding.soundGuest5
        mSoundPositionViewMap["6"] = mBinding.soundGuest6

        // 初始化排行榜列表
        mBinding.onlineRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mGiftRankBefore5Adapter = GiftRankBefore5Adapter(context, mGiftRankBefore5ListData).also {
            mBinding.onlineRecycler.adapter = it
        }
        // Adds a 3dp transparent gap between ranking items.
        mBinding.onlineRecycler.addItemDecoration(VerticalDividerItemDecoration.Builder(context).run {
            size(DensityUtils.dp2px((3.0f)).toInt())
            color(mBinding.onlineRecycler.resources.getColor(R.color.transparent))
            build()
        })

        mGiftRankBefore5Adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.itemRoot) {
                // Reports the clicked ranked user's id to the listener, and only when the click
                // lands on the item root view.
                listener?.onMessage(mGiftRankBefore5ListData[position].userId)
            }
        }
        mBinding.containerHotRecRank.click {
            listener?.onFinish()
        }
    }

    /**
     * Clears the guess state on the seven video seats only; audio seats are untouched.
     */
    fun refreshAllSeats() {
        for (item in mSeatPositionViewMap.values) {
            item.clearGuessState()
        }
    }

    // 清空用户与麦位的对应关系
    fun clearUidPositions() {
        uidToPositionMap.clear()
    }

    // 清空嘉宾麦位（视频与语音）及用户与麦位的对应关系，直到下一次麦位列表重新填充
    fun resetSeats() {
        // Skips the owner seat "0", so only guest seats are cleared while the owner stays bound.
        mSeatPositionViewMap.forEach { (position, seat) -> if (position != "0") seat.postClearSeat() }
        mSoundPositionViewMap.values.forEach { it.resetSeat() }
        clearUidPositions()
    }

    // 更新麦位用户的天使标识
    fun updateAngelIcons(showAngelIcon: String, list: List<TopThreeAdoreBean.SeatUserInfo>) {
        for (item in list) {
            if (uidToPositionMap.containsKey(item.userId)) {
                val msgTypeVar = uidToPositionMap[item.userId] ?: ""
                if (mSeatPositionViewMap.containsKey(msgTypeVar)) {
                    val itemView = mSeatPositionViewMap[msgTypeVar] ?: continue
                    itemView.getSeatShortUserInfo()?.let {
                        if (it.userId == item.userId) {
                            itemView.bindTopThreeInfo(showAngelIcon, item)
                        }
                    }
                }
            }
        }
    }

    // 移除用户的麦位记录
    fun removeUidPosition(uid: String) {
        // Removing an absent uid is a no-op.
        if (uidToPositionMap.containsKey(uid)) {
            uidToPositionMap.remove(uid)
        }
    }

    // 在指定麦位显示本地视频
    fun showSeatVideo(seatPosition: String, userId: Int) {
        // Order matters: the engine is prepared and the uid bound to the seat before the surface
        // is set up, and the preview starts last.
        RtcEngineHolder.prepareLocalVideo()
        val surfaceView = TextureView(context)

        RtcEngineHolder.bindSeatUid(seatPosition, userId.toString())
        uidToPositionMap[userId.toString()] = seatPosition
        mSeatPositionViewMap.get(seatPosition)?.setVideoSurface(surfaceView)
        RtcEngineHolder.setupLocalVideo(surfaceView, userId)

        // In mystery-man status the local camera is switched off, but the preview is still
        // started.
        if (FlagUtils.isMysteryMan(UserInfoManager.loadMysteryManStatus())) {
            RtcEngineHolder.getRtcEngine().enableLocalVideo(false)
        }

        RtcEngineHolder.startPreview()
    }

    // 更新麦位用户
    fun updateSeatUsers(list: ArrayList<ShortUserInfo>, ownerUid: String) {
        val remoteUserList = ArrayList<ShortUserInfo>()
        list.forEach {
            // Entries whose userId is exactly this literal are left out of every step below.
            if (it.userId != "12345") {
                remoteUserList.add(it)
            }
        }

        // 更新所有麦位，清空无人的麦位
        for (position in mSeatPositionViewMap.keys) {
            // The owner icon is refreshed on every video seat, whether or not it is occupied.
            mSeatPositionViewMap[position]?.updateSeatOwnerIcon(ownerUid, position)
            val homeGiftRsp = remoteUserList.any {
                it.position.isNotEmpty() && it.position == position
            }
            // An empty seat drops its previous occupant from the uid map and clears both the video
            // seat and the audio seat at that position.
            if (!homeGiftRsp) {
                mSeatPositionViewMap[position]?.getSeatShortUserInfo()?.let {
                    if (uidToPositionMap.containsKey(it.userId)) {
                        uidToPositionMap.remove(it.userId)
                    }
                }
                mSeatPositionViewMap[position]?.postClearSeat()
                mSoundPositionViewMap[position]?.resetSeat()
            }
        }
        // 更新在麦的用户信息
        remoteUserList.forEach { user ->
            // 如果是自己，不处理渲染 
            if (user.userId != UserInfoManager.loadUserId()) {
                // 如果用户存在
                if (uidToPositionMap.containsKey(user.userId)) {
                    val position = uidToPositionMap[user.userId] ?: ""
                    // Example: user A was mapped to "3" and the list now has A at "5"; "3" is
                    // cleared if nobody else in the list holds it, then placeUserOnSeat binds A at
                    // "5" and overwrites the map entry.
                    if (position == user.position) {
                        // 位置未改变，无需更新
                    } else {
                        // 即将要上麦的嘉宾位置发生改变，清空其原先位置
                        if (remoteUserList.none { it.position == position }) {
                            mSeatPositionViewMap[position]?.postClearSeat()
                        }
                        placeUserOnSeat(user, ownerUid)
                    }
                } else {
                    // 上麦 
                    placeUserOnSeat(user, ownerUid)
                }
            }
        }
    }

    /**
     * Only acts if the uid is mapped to a known video seat; otherwise nothing happens.
     */
    fun refreshSeatByUid(uid: String) {
        if (uidToPositionMap.containsKey(uid)) {
            val position = uidToPositionMap[uid] ?: ""
            if (mSeatPositionViewMap.containsKey(position)) {
                mSeatPositionViewMap[position]?.hideVideoCover(uid)
            }
        }
    }

    // 更新单个麦位用户麦状态
    fun updateSeatMute(seatMuteStatus: Boolean, seatShortUserInfo: ShortUserInfo) {
        // Matches by the position inside the given user info rather than by uid, so it also works
        // for users absent from the uid map.
        for (position in mSeatPositionViewMap.keys) {
            if (position == seatShortUserInfo.position) {
                mSeatPositionViewMap[position]?.setMicrophoneDisabled(seatMuteStatus)
            }
        }
        for (position in mSoundPositionViewMap.keys) {
            if (position == seatShortUserInfo.position) {
                mSoundPositionViewMap.get(position)?.setMuteState(seatMuteStatus)
            }
        }
    }

    /**
     * Passes the camera and info state to the seat of a uid-mapped user; unknown uids are ignored.
     */
    fun updateSeatUserInfo(user: ShortUserInfo?, uid: String, infoStatus: Int, cameraStatus: Int) {
        if (uidToPositionMap.containsKey(uid)) {
            val position = uidToPositionMap[uid] ?: ""
            if (mSeatPositionViewMap.containsKey(position)) {
                mSeatPositionViewMap[position]?.updateVideoState(user, uid, infoStatus, cameraStatus)
            }
        }
    }

    /**
     * Same uid-to-seat lookup as updateSeatUserInfo, forwarding the camera flag instead.
     */
    fun updateSeatSpeaking(user: ShortUserInfo?, uid: String, cameraStatus: Boolean) {
        if (uidToPositionMap.containsKey(uid)) {
            val position = uidToPositionMap[uid] ?: ""
            if (mSeatPositionViewMap.containsKey(position)) {
                mSeatPositionViewMap[position]?.updateCameraState(user, uid, cameraStatus)
            }
        }
    }

    // 从麦位下麦某个用户
    fun removeUserFromSeats(
        willDownUid: String,
        ownerUid: String,
        userInfoList: ArrayList<ShortUserInfo>,
    ) {
        // 移除下麦用户的麦位记录
        if (willDownUid.isNotEmpty()) {
            // The leaving user's map entry is removed even when the list is empty and the method
            // returns early.
            if (uidToPositionMap.containsKey(willDownUid)) {
                uidToPositionMap.remove(willDownUid)
            }
        }

        // 逻辑判空
        if (userInfoList.isEmpty()) {
            // With an empty list no seat is cleared, so the seats keep their current views.
            return
        }
        // Unlike resetSeats, this loop includes the owner seat "0", so it is cleared if no listed
        // user holds position "0".
        for (position in mSeatPositionViewMap.keys) {
            val homeGiftRsp = userInfoList.any {
                (it.position.isNotEmpty()) && (it.position == position)
            }
            if (!homeGiftRsp) {
                mSeatPositionViewMap[position]?.postClearSeat()
            }
        }
        for (position in mSoundPositionViewMap.keys) {
            val homeGiftRsp = userInfoList.any {
                (it.position.isNotEmpty()) && (it.position == position)
            }
            if (!homeGiftRsp) {
                mSoundPositionViewMap[position]?.resetSeat()
            }
        }
    }

    // 设置视图的尺寸
    private fun setViewSize(view: View, width: Int, height: Int) {
        // Requires the view to already have MarginLayoutParams; the cast throws otherwise.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.width = width
        params.height = height
        params.leftMargin = 0
        params.rightMargin = 0
        view.layoutParams = params
    }

    /**
     * Measures the children before the LinearLayout's own measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 测量子视图
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // 测量自身
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Both rows get screen width and seat height; llTop and llBottom are assigned the same params
     * object.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val smallItemWidth = DeviceManager.getInstance().getSeatHeight()
        val layoutParams = mBinding.llTop.layoutParams
        layoutParams.width = DensityUtils.getScreenWidth()
        layoutParams.height = smallItemWidth
        mBinding.llTop.layoutParams = layoutParams
        mBinding.llBottom.layoutParams = layoutParams
    }

    // 上麦
    private fun placeUserOnSeat(user: ShortUserInfo, roomOwnerId: String) {
        // Each placement creates a new TextureView for this user's remote video.
        val surfaceView = TextureView(context)
        RtcEngineHolder.bindSeatUid(user.position, user.userId)

        // Records the new position for later uid lookups, overwriting any earlier position of the
        // same user.
        uidToPositionMap[user.userId] = user.position

        val itemView = mSeatPositionViewMap[user.position]
        itemView?.addVideoView(surfaceView)

        // Binds both the video seat and the audio seat at this position, passing isSpeaking false.
        refreshSeatUser(user, roomOwnerId, false)

        itemView?.setMicrophoneDisabled(user.muteMicrophone) // 更新用户麦状态 
        // userId is parsed with toInt, so a non-numeric id throws NumberFormatException here.
        RtcEngineHolder.setupRemoteVideo(surfaceView, user.userId.toInt())

        RtcEngineHolder.subscribeRemoteVideo(user.userId.toInt())
    }

    /**
     * Binds user info to the video seat and the audio seat sharing this position; a missing view
     * at that position is skipped.
     */
    fun refreshSeatUser(seatShortUserInfo: ShortUserInfo, ownerUid: String, isSpeaking: Boolean) {
        mSeatPositionViewMap[seatShortUserInfo.position]?.bindSeat(seatShortUserInfo, ownerUid, isSpeaking)
        mSoundPositionViewMap[seatShortUserInfo.position]?.bindUser(seatShortUserInfo, ownerUid)
    }

    // 在语音麦位与视频麦位布局之间切换
    fun applyRoomLayout(isSoundGame: Boolean, ownerUid: String) {
        mBinding.viewOwner.adjustGiftHeadLayout(ownerUid, isSoundGame)
        if (isSoundGame) {
            mBinding.containerGuestSoundSeat.show()
            mBinding.containerGuestVideoSeat.animate().alpha(0f).setDuration(250L).scaleX(0.5f).scaleY(0.5f)
                    .setInterpolator(AccelerateInterpolator()).start()
            // In sound mode the owner seat gets a fixed 105x117dp; video mode goes back to the
            // device seat size.
            mBinding.viewOwner.layoutParams = (mBinding.viewOwner.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = DensityUtils.dp2px(105f).toInt()
                height = DensityUtils.dp2px(117f).toInt()
            }
            mBinding.containerOnline.layoutParams = (mBinding.containerOnline.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = DensityUtils.dp2px(8f).toInt()
                topMargin = 0
            }
            mBinding.imageViewRank.invisible()
            mBinding.clAngleRule.invisible()
            mBinding.ivAnimFriendVoice.invisible()
            mBinding.ivAnimAngelVoice.invisible()
            mBinding.ivUpgrade.invisible()

            // The exit-game button is shown only to the room owner in sound mode and is always
            // hidden in video mode.
            if (ownerUid == UserInfoManager.loadUserId()) {
                mBinding.ivExitGame.show()
            } else {
                mBinding.ivExitGame.invisible()
            }
        } else {
            mBinding.containerGuestSoundSeat.invisible()
            mBinding.containerGuestVideoSeat.animate().alpha(1f).setDuration(250L).scaleX(1f).scaleY(1f)
                    .setInterpolator(AccelerateInterpolator()).start()
            val screenWidth = DeviceManager.getInstance().getSeatWidth()
            val smallItemWidth = DeviceManager.getInstance().getSeatHeight()
            setViewSize(mBinding.viewOwner, screenWidth, smallItemWidth)

            mBinding.containerOnline.layoutParams = (mBinding.containerOnline.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = DensityUtils.dp2px(10f).toInt()
                topMargin = DensityUtils.dp2px(10f).toInt()
            }
            mBinding.ivAnimAngelVoice.show()
            // The upgrade button is shown only to the owner in video mode, while sound mode always
            // hides it.
            if (ownerUid == UserInfoManager.loadUserId()) {
                mBinding.ivUpgrade.show()
            } else {
                mBinding.ivUpgrade.invisible()
            }
            mBinding.ivExitGame.invisible()
        }
    }

    fun setHotRecommendRankData(hotRecRankListEntity: HotRecRankListEntity) {
        // Both fields must be positive: rank 3 with leftTime 0 falls back to the generic label.
        if (hotRecRankListEntity.rank > 0 && hotRecRankListEntity.leftTime > 0) {
            mBinding.tvHotRank.text = "热推 第${hotRecRankListEntity.rank}名"
        } else {
            mBinding.tvHotRank.text = "热推助力"
        }
    }

    /**
     * One listener is attached to every video seat and every audio seat, plus the hot-rank icon.
     */
    fun setOnLiveSevenSeatItemViewClickListener(listenerSeven: SeatClickListener) {
        for (item in mSeatPositionViewMap.values) {
            item.setOnLiveSevenSeatItemViewClickListener(listenerSeven)
        }
        for (item in mSoundPositionViewMap.values) {
            item.setOnLiveSevenSeatItemViewClickListener(listenerSeven)
        }
        mBinding.ivHotRank.click {
            listenerSeven.onHotRankClick()
        }
    }

    fun setOnSevenGameViewClickListener(l: PlayerEventListener) {
        this.listener = l
        mBinding.tvOnlineCnt.click {
            this.listener?.onStart()
        }
        mBinding.clAngleRule.click {
            this.listener?.onReset()
        }
        mBinding.imageViewRank.click {
            this.listener?.onStop()
        }
        mBinding.switchAgree.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (!buttonView!!.isPressed) return@setOnCheckedChangeListener
            this.listener?.onMuteChanged(isChecked)
        }
        mBinding.ivExitGame.click {
            this.listener?.onRelease()
        }
        mBinding.ivAnimAngelVoice.click {
            // Toggles the shared gift-music flag and then draws the icon from the new state; the
            // friend-voice button below uses the same flag.
            DeviceManager.getInstance().toggleGiftMusic()
            if (DeviceManager.getInstance().isGiftMusicOpen()) {
                mBinding.ivAnimAngelVoice.setImageResource(R.drawable.btn_gift_music_open)
            } else {
                mBinding.ivAnimAngelVoice.setImageResource(R.drawable.btn_gift_music_close)
            }
        }
        mBinding.ivAnimFriendVoice.click {
            DeviceManager.getInstance().toggleGiftMusic()
            if (DeviceManager.getInstance().isGiftMusicOpen()) {
                mBinding.ivAnimFriendVoice.setImageResource(R.drawable.btn_gift_music_open)
            } else {
                mBinding.ivAnimFriendVoice.setImageResource(R.drawable.btn_gift_music_close)
            }
        }
    }

    // 设置在线和皇冠数据
    fun setOnlineAndCrownData(bean: TopThreeAdoreBean) {
        // The upgrade button is selected only when canCrown is exactly "1".
        mBinding.ivUpgrade.isSelected = bean.canCrown == "1"
        // 更新麦位用户的皇冠显示状态
        updateAngelIcons(bean.hasCrown, bean.list)
        mGiftRankBefore5ListData.apply {
            // An empty onlineMember list leaves the previous ranking in place; updateGiftRankList,
            // by contrast, clears the list even when the data is empty.
            if (!bean.onlineMember.isEmpty()) {
                clear()
                addAll(bean.onlineMember)
                mGiftRankBefore5Adapter?.notifyDataSetChanged()
            }
        }

        val angelRankFirst = bean.angelRankFirst
        if (angelRankFirst.userId.isNotEmpty() && angelRankFirst.amount.isNotEmpty()) {
            FlagUtils.isMysteryMan(angelRankFirst.mysteryMan)
        }
    }

    // 设置猜生肖游戏数据
    fun setZodiacGameGuessData(gameList: List<ZodiacGameBean>) {
        // The question entry is the first one whose keyId equals its questionKeyId and is not "0";
        // whether such an entry exists is the flag passed to every seat.
        val questionEntity = gameList.firstOrNull { it.keyId == it.questionKeyId && it.keyId != "0" }
        gameList.forEach {
            val userId = it.userId
            // Entries with an empty userId, or whose user has no mapped seat, are skipped.
            if (userId.isNotEmpty()) {
                if (uidToPositionMap.containsKey(userId)) {
                    val position = uidToPositionMap[userId] ?: ""
                    if (mSeatPositionViewMap.containsKey(position)) {
                        mSeatPositionViewMap[position]?.updateZodiacGame(it, questionEntity != null)
                    }
                }
            }
        }
    }

    // 设置麦上游戏的数据
    fun setupSeatGameData(liveChatBean: LiveChatBean) {
        // Forwards game data only to the seat of a uid-mapped user.
        val userId = liveChatBean.userId
        if (uidToPositionMap.containsKey(userId)) {
            val position = uidToPositionMap[userId] ?: ""
            if (mSeatPositionViewMap.containsKey(position)) {
                mSeatPositionViewMap[position]?.setupSeatGameData(liveChatBean)
            }
        }
    }

    // 更新排行榜列表
    fun updateGiftRankList(data: List<GiftRankItem>, onlineTotal: String) {
        mGiftRankBefore5ListData.apply {
            clear()
            addAll(data)
            mGiftRankBefore5Adapter?.notifyDataSetChanged()
        }
        // An empty total keeps the previously shown online count.
        if (onlineTotal.isNotEmpty()) {
            mBinding.tvOnlineCnt.text = onlineTotal
        }
    }

    // 根据房间类型更新麦位和按钮的显示
    fun updateRoomTypeLayout(
        liveRoomType: String,
        ownerUid: String,
        userInfoList: ArrayList<ShortUserInfo>,
        flag: Boolean,
    ) {
        // 更新麦位 
        for (position in mSeatPositionViewMap.keys) {
            // Occupied seats are re-bound from the list, with flag passed as isSpeaking; empty
            // video seats are cleared, and audio seats are not touched here.
            mSeatPositionViewMap[position]?.updateSeatOwnerIcon(ownerUid, position)
            val isSpeaking = userInfoList.any {
                (it.position.isNotEmpty()) && (it.position == position)
            }
            if (isSpeaking) {
                userInfoList.forEach {
                    if (it.position.isNotEmpty() && it.position == position) {
                        refreshSeatUser(it, ownerUid, flag)
                    }
                }
            } else {
                mSeatPositionViewMap[position]?.postClearSeat()
            }
        }
        // 如果是房主
        val isRoomOwner = ownerUid == UserInfoManager.loadUserId()
        // Selection is reset for every room type; setOnlineAndCrownData sets it again from
        // canCrown.
        mBinding.ivUpgrade.isSelected = false

        // In "SEVENFRIEND" rooms the ranking, rule, hot-rank and upgrade controls are hidden, and
        // the agree switch is shown only to the owner.
        if (liveRoomType == "SEVENFRIEND") {
            mBinding.ivUpgrade.invisible()
            mBinding.imageViewRank.invisible()
            mBinding.clAngleRule.invisible()
            mBinding.containerHotRecRank.invisible()
            if (isRoomOwner) {
                mBinding.switchAgree.show()
            } else {
                mBinding.switchAgree.invisible()
            }

            mBinding.ivAnimFriendVoice.show()
            mBinding.ivAnimAngelVoice.invisible()
        } else if (liveRoomType == "TRAIN") {
            mBinding.imageViewRank.invisible()
            mBinding.clAngleRule.invisible()
            mBinding.containerHotRecRank.invisible()

            mBinding.ivAnimFriendVoice.invisible()
            mBinding.ivAnimAngelVoice.show()
            mBinding.ivAnimFriendVoice.invisible()
        } else {
            // For other room types a non-owner's upgrade button uses gone(), so it takes no space,
            // unlike the invisible() used elsewhere; hot-rank visibility is not changed here.
            mBinding.imageViewRank.show()
            mBinding.clAngleRule.show()
            mBinding.switchAgree.invisible()
            mBinding.ivAnimFriendVoice.invisible()
            mBinding.ivAnimAngelVoice.show()
            if (isRoomOwner) {
                mBinding.ivUpgrade.show()
            } else {
                mBinding.ivUpgrade.gone()
            }
        }
    }

}
