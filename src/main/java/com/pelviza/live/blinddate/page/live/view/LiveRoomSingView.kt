/*
 * Shows the seats of a singing live room in one of two grids, seven seats or nine, chosen by the
 * room type string, along with the gift rank strip, angel rank, hot recommend rank and their
 * buttons, most of them duplicated for both grids. Seat views are found by position text ("0" up
 * to "6" or "8"). Two maps record which user sits at which position, so later per-user updates
 * (video, mute, game data, crowns) reach the right seat. setSeatLayout sets the room type and
 * draws seat info, refreshSeats binds remote video through RtcEngineHolder and keeps the user
 * records in step, and showSeatVideo sets up the local user's own seat. Click listeners come in
 * through the setter methods and are forwarded to the seat views or to the rank callbacks.
 */
package com.pelviza.live.blinddate.page.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.LayoutLiveRoomSingViewBinding
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.entity.live.GiftRankItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.page.live.adapter.GiftRankBefore5Adapter
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import unnamed.AngelRankListener
import unnamed.DensityUtils
import unnamed.DeviceManager
import unnamed.FlagUtils
import unnamed.H5UrlConfig
import unnamed.RtcEngineHolder
import unnamed.SeatClickListener
import unnamed.UserInfoManager
import unnamed.click
import unnamed.gone
import unnamed.invisible
import unnamed.show

/**
 * 直播间麦位图
 */
class LiveRoomSingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Binding for the inflated layout, attached to this view (attachToRoot true) in init, so the
     * seat and rank views are children of this LinearLayout.
     */
    private val mRootView: LayoutLiveRoomSingViewBinding
    /**
     * Seven-seat views keyed by position text "0" (viewOwner) to "6". The map is filled once in
     * init and never changed after that, so a lookup with any other key, including "", gives null.
     */
    private val mSeatSevenPositionViewMap: HashMap<String, LiveSingSeatItemView>
    /**
     * Nine-seat views keyed by "0" to "8", built the same way as the seven-seat map.
     */
    private val mSeatNinePositionViewMap: HashMap<String, LiveSingNineSeatItemView>

    /**
     * Backing list given to the one adapter of both gift rank strips. setGiftRankData refills it
     * in place, and the item click handler indexes into it by adapter position.
     */
    var mGiftRankBefore5ListData: ArrayList<GiftRankItem> = arrayListOf()

    /**
     * uid 绑定位置
     */
    private val sevenSeatUserPositions: HashMap<String, String> = hashMapOf()
    /**
     * Same user-to-position record for the nine-seat grid. Per-user updates read only the map for
     * the current room type, while removeUserSeat, clearUserPositions and onUserLeaveSeat clear
     * both maps.
     */
    private val nineSeatUserPositions: HashMap<String, String> = hashMapOf()

    /**
     * Compared against "NINESING" to pick the nine-seat grid. Any other value, including this
     * empty default, selects the seven-seat grid. Only setSeatLayout changes it.
     */
    private var liveRoomType = ""

    /**
     * A single adapter set on both onlineRecycler and onlineRecycler9, so one notify refreshes
     * both strips.
     */
    var mGiftRankBefore5Adapter: GiftRankBefore5Adapter? = null

    init {
        mRootView = LayoutLiveRoomSingViewBinding.inflate(
            LayoutInflater.from(context),
            this, true,
        )

        mSeatSevenPositionViewMap = HashMap(7)
        mSeatNinePositionViewMap = HashMap(9)

        // Seat sizes come from DeviceManager and are applied later through setViewSize. The owner
        // seat gets the same size as the guests.
        val sevenWidth = DeviceManager.getInstance().getSeatWidth()
        val sevenHeight = DeviceManager.getInstance().getSeatHeight()
        setViewSize(mRootView.viewOwner, sevenWidth, sevenHeight)

        setViewSize(mRootView.guest1, sevenWidth, sevenHeight)
        setViewSize(mRootView.guest2, sevenWidth, sevenHeight)
        setViewSize(mRootView.guest3, sevenWidth, sevenHeight)
        setViewSize(mRootView.guest4, sevenWidth, sevenHeight)
        setViewSize(mRootView.guest5, sevenWidth, sevenHeight)
        setViewSize(mRootView.guest6, sevenWidth, sevenHeight)

        // Each seat view is given its own index, matching the key it receives in the map below.
        mRootView.viewOwner.setSeatIndex(0)
        mRootView.guest1.setSeatIndex(1)
        mRootView.guest2.setSeatIndex(2)
        mRootView.guest3.setSeatIndex(3)
        mRootView.guest4.setSeatIndex(4)
        mRootView.guest5.setSeatIndex(5)
        mRootView.guest6.setSeatIndex(6)

        mSeatSevenPositionViewMap["0"] = mRootView.viewOwner
        mSeatSevenPositionViewMap["1"] = mRootView.guest1
        mSeatSevenPositionViewMap["2"] = mRootView.guest2
        mSeatSevenPositionViewMap["3"] = mRootView.guest3
        mSeatSevenPositionViewMap["4"] = mRootView.guest4
        mSeatSevenPositionViewMap["5"] = mRootView.guest5
        mSeatSevenPositionViewMap["6"] = mRootView.guest6

        val nineWidth = DeviceManager.getInstance().getNineSeatWidth()
        val nineHeight = DeviceManager.getInstance().getNineSeatHeight()
        setViewSize(mRootView.nine0, nineWidth, nineHeight)

        setViewSize(mRootView.nine1, nineWidth, nineHeight)
        setViewSize(mRootView.nine2, nineWidth, nineHeight)
        setViewSize(mRootView.nine3, nineWidth, nineHeight)
        setViewSize(mRootView.nine4, nineWidth, nineHeight)
        setViewSize(mRootView.nine5, nineWidth, nineHeight)
        setViewSize(mRootView.nine6, nineWidth, nineHeight)
        setViewSize(mRootView.nine7, nineWidth, nineHeight)
        setViewSize(mRootView.nine8, nineWidth, nineHeight)

        mRootView.nine0.setSeatIndex(0)
        mRootView.nine1.setSeatIndex(1)
        mRootView.nine2.setSeatIndex(2)
        mRootView.nine3.setSeatIndex(3)
        mRootView.nine4.setSeatIndex(4)
        mRootView.nine5.setSeatIndex(5)
        mRootView.nine6.setSeatIndex(6)
        mRootView.nine7.setSeatIndex(7)
        mRootView.nine8.setSeatIndex(8)

        mSeatNinePositionViewMap["0"] = mRootView.nine0
        mSeatNinePositionViewMap["1"] = mRootView.nine1
        mSeatNinePositionViewMap["2"] = mRootView.nine2
        mSeatNinePositionViewMap["3"] = mRootView.nine3
        mSeatNinePositionViewMap["4"] = mRootView.nine4
        mSeatNinePositionViewMap["5"] = mRootView.nine5
        mSeatNinePositionViewMap["6"] = mRootView.nine6
        mSeatNinePositionViewMap["7"] = mRootView.nine7
        mSeatNinePositionViewMap["8"] = mRootView.nine8

        sevenSeatUserPositions.clear()
        nineSeatUserPositions.clear()

        // Unselected crown buttons ignore taps (see setOnSingAngelRankClickListener) until
        // setAngelRankInfo reports canCrown == "1".
        mRootView.ivUpgrade.isSelected = false
        mRootView.ivUpgrade9.isSelected = false

        // Built before any listener exists. setOnSingAngelRankClickListener later adds the item
        // click handler to this same adapter.
        mGiftRankBefore5Adapter = GiftRankBefore5Adapter(context, mGiftRankBefore5ListData)
        mRootView.onlineRecycler.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mGiftRankBefore5Adapter
            // A 3dp transparent divider that only spaces out the rank avatars.
            addItemDecoration(VerticalDividerItemDecoration.Builder(context).apply {
                size(DensityUtils.dp2px(3f).toInt())
                color(resources.getColor(R.color.transparent))
            }.build())
        }
        mRootView.onlineRecycler9.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mGiftRankBefore5Adapter
            addItemDecoration(VerticalDividerItemDecoration.Builder(context).apply {
                size(DensityUtils.dp2px(3f).toInt())
                color(resources.getColor(R.color.transparent))
            }.build())
        }

        mRootView.clAngleRule.click {
            WebViewActivity.launch(context, H5UrlConfig.getAngelRuleUrl(), "规则")
        }
        mRootView.clAngleRule9.click {
            WebViewActivity.launch(context, H5UrlConfig.getAngelRuleUrl(), "规则")
        }

        // Toggles the shared gift music switch in DeviceManager, then reads it back, so the icon
        // follows the stored state rather than an assumed flip.
        mRootView.ivAnimVoice.click {
            DeviceManager.getInstance().toggleGiftMusic()
            if (DeviceManager.getInstance().isGiftMusicOpen()) {
                mRootView.ivAnimVoice.setImageResource(R.drawable.btn_gift_music_open)
            } else {
                mRootView.ivAnimVoice.setImageResource(R.drawable.btn_gift_music_close)
            }
        }
        mRootView.ivAnimVoice9.click {
            DeviceManager.getInstance().toggleGiftMusic()
            if (DeviceManager.getInstance().isGiftMusicOpen()) {
                mRootView.ivAnimVoice9.setImageResource(R.drawable.btn_gift_music_open)
            } else {
                mRootView.ivAnimVoice9.setImageResource(R.drawable.btn_gift_music_close)
            }
        }

        // Reads angelRankListener at tap time, so a listener set later through
        // setOnSingAngelRankClickListener takes effect. Until then the tap does nothing.
        mRootView.containerHotRecRank.click {
            angelRankListener?.onHotRecRankClick()
        }
        mRootView.containerHotRecRank9.click {
            angelRankListener?.onHotRecRankClick()
        }
    }

    /**
     * Gives a seat a fixed size and clears its horizontal margins. The work is posted so it runs
     * later on the UI thread, when the inflated layout params are in place. The params must be
     * MarginLayoutParams, or the cast throws. Reassigning layoutParams requests a new layout.
     */
    private fun setViewSize(itemView: View, width: Int, height: Int) {
        itemView.post {
            val margin = itemView.layoutParams as MarginLayoutParams
            margin.width = width
            margin.height = height
            margin.leftMargin = 0
            margin.rightMargin = 0
            itemView.layoutParams = margin
        }
    }

    /**
     * 清空用户位置数据
     */
    fun clearUserPositions() {
        // Only the records are cleared. Seat views keep what they show until they are reset.
        sevenSeatUserPositions.clear()
        nineSeatUserPositions.clear()
    }

    /**
     * 清空某个用户的麦位
     */
    fun removeUserSeat(uid: String) {
        // Drops the user from both grids' records whatever the room type. The seat view itself is
        // not reset here.
        if (sevenSeatUserPositions.containsKey(uid)) {
            sevenSeatUserPositions.remove(uid)
        }
        if (nineSeatUserPositions.containsKey(uid)) {
            nineSeatUserPositions.remove(uid)
        }
    }

    /**
     * 在麦位上显示本地视频
     */
    fun showSeatVideo(seatPosition: String, seatIndex: Int) {
        // The surface is placed in the seat view before setupLocalVideo renders into it.
        // startPreview runs last, after the mystery-user check may have switched local video off.
        RtcEngineHolder.prepareLocalVideo()
        val surface = TextureView(context)
        RtcEngineHolder.bindSeatUid(seatPosition, seatIndex.toString())
        if (liveRoomType == "NINESING") {
            nineSeatUserPositions[seatIndex.toString()] = seatPosition
            mSeatNinePositionViewMap[seatPosition]?.setVideoSurface(surface)
        } else {
            sevenSeatUserPositions[seatIndex.toString()] = seatPosition
            mSeatSevenPositionViewMap[seatPosition]?.showSurfaceView(surface)
        }
        RtcEngineHolder.setupLocalVideo(surface, seatIndex)
        // For a user in mystery mode, local video is disabled on the engine before the preview
        // starts.
        if (FlagUtils.isMysteryMan(UserInfoManager.loadMysteryManStatus())) {
            RtcEngineHolder.getRtcEngine().enableLocalVideo(false)
        }
        RtcEngineHolder.startPreview()
    }

    /**
     * 刷新麦位
     */
    fun refreshSeats(anchorList: ArrayList<ShortUserInfo>, ownerUid: String) {
        // Works in two passes. The first resets every seat that no user in anchorList claims and
        // forgets the user that seat showed. The second binds remote video for users who are new
        // or have moved. Example: the record has user A at "1", and the list now puts A at "3"
        // with nobody at "1". Pass one resets seat "1" and removes A, since that seat still shows
        // A. Pass two finds A unrecorded and binds A at "3".
        if (liveRoomType == "NINESING") {
            //--------------- 九宫格 ----------------
            mSeatNinePositionViewMap.keys.forEach {
                //刷新所有view的主持人位置
                mSeatNinePositionViewMap[it]?.updateSeatIcon(ownerUid, it)
                var hasData = false
                // Users with an empty position never claim a seat, so they cannot keep a seat from
                // being reset.
                anchorList.forEach { info ->
                    if (info.position.isNotEmpty() && info.position == it) {
                        hasData = true
                    }
                }
                if (!hasData) {
                    // The record is cleared through the user the seat view currently holds, so no
                    // entry for that user keeps pointing at a freed seat.
                    mSeatNinePositionViewMap[it]?.getSeatShortUserInfo()?.let { shortInfo ->
                        if (nineSeatUserPositions.containsKey(shortInfo.userId)) {
                            nineSeatUserPositions.remove(shortInfo.userId)
                        }
                    }
                    mSeatNinePositionViewMap[it]?.resetSeat()
                }
            }
            // The second pass binds video. The local user is skipped because their own seat is
            // driven by showSeatVideo. A user already mapped to the same position is left alone,
            // so an unchanged list does not rebuild that remote video view. A user whose position
            // changed has the old seat reset, if it still shows that user, before being bound at
            // the new one.
            anchorList.forEach { shortInfo ->
                if (shortInfo.userId == UserInfoManager.loadUserId()) {
                    return@forEach
                }
                if (nineSeatUserPositions.containsKey(shortInfo.userId)) {
                    val oldPosition = nineSeatUserPositions[shortInfo.userId]
                    if (oldPosition != shortInfo.position) {
                        // A null old position becomes "", which matches no seat, so nothing is
                        // reset.
                        mSeatNinePositionViewMap[oldPosition ?: ""]?.apply {
                            if (getSeatShortUserInfo()?.userId == shortInfo.userId) resetSeat()
                        }
                        bindSeatUser(shortInfo, ownerUid)
                    }
                } else {
                    bindSeatUser(shortInfo, ownerUid)
                }
            }
        } else {
            //------------------- 七宫格 ---------------------
            mSeatSevenPositionViewMap.keys.forEach {
                //刷新所有view的主持人位置
                mSeatSevenPositionViewMap[it]?.updateSeatIcon(ownerUid, it)
                var hasData = false
                anchorList.forEach { info ->
                    if (info.position.isNotEmpty() && info.position == it) {
                        hasData = true
                    }
                }
                if (!hasData) {
                    mSeatSevenPositionViewMap[it]?.getSeatShortUserInfo()?.let { shortInfo ->
                        if (sevenSeatUserPositions.containsKey(shortInfo.userId)) {
                            sevenSeatUserPositions.remove(shortInfo.userId)
                        }
                    }
                    mSeatSevenPositionViewMap[it]?.resetSeat()
                }
            }
            // Mirrors the nine-seat second pass above, using the seven-seat map and record.
            anchorList.forEach { shortInfo ->
                if (shortInfo.userId == UserInfoManager.loadUserId()) {
                    return@forEach
                }
                if (sevenSeatUserPositions.containsKey(shortInfo.userId)) {
                    val oldPosition = sevenSeatUserPositions[shortInfo.userId]
                    if (oldPosition != shortInfo.position) {
                        mSeatSevenPositionViewMap[oldPosition ?: ""]?.apply {
                            if (getSeatShortUserInfo()?.userId == shortInfo.userId) resetSeat()
                        }
                        bindSeatUser(shortInfo, ownerUid)
                    }
                } else {
                    bindSeatUser(shortInfo, ownerUid)
                }
            }
        }
    }

    /**
     * 清除某个用户的麦位信息
     */
    fun clearSeatStatus(uid: String) {
        // Acts only on users in the current grid's record. An unknown uid, or a recorded position
        // with no seat, does nothing.
        if (liveRoomType == "NINESING") {
            if (nineSeatUserPositions.containsKey(uid)) {
                val position = nineSeatUserPositions[uid] ?: ""
                if (mSeatNinePositionViewMap.containsKey(position)) {
                    mSeatNinePositionViewMap[position]?.refreshVideoCover(uid)
                }
            }
        } else {
            if (sevenSeatUserPositions.containsKey(uid)) {
                val position = sevenSeatUserPositions[uid] ?: ""
                if (mSeatSevenPositionViewMap.containsKey(position)) {
                    mSeatSevenPositionViewMap[position]?.resetVideoCover(uid)
                }
            }
        }
    }

    /**
     * 更新麦位的麦克风状态
     */
    fun updateSeatSpeaking(isSpeaking: Boolean, seatShortUserInfo: ShortUserInfo) {
        // Finds the seat by the position carried in the given info, not through the user record. A
        // position with no seat changes nothing.
        if (liveRoomType == "NINESING") {
            mSeatNinePositionViewMap.keys.forEach {
                if (it == seatShortUserInfo.position) {
                    mSeatNinePositionViewMap[it]?.setMicrophoneState(isSpeaking)
                }
            }
        } else {
            mSeatSevenPositionViewMap.keys.forEach {
                if (it == seatShortUserInfo.position) {
                    mSeatSevenPositionViewMap[it]?.setMicrophoneDisabled(isSpeaking)
                }
            }
        }
    }

    /**
     * Forwards video and voice status to the seat recorded for uid in the current grid. info may
     * be null and is passed on as is.
     */
    fun updateSeatInfo(info: ShortUserInfo?, uid: String, videoStatus: Int, voiceStatus: Int) {
        if (liveRoomType == "NINESING") {
            if (nineSeatUserPositions.containsKey(uid)) {
                val position = nineSeatUserPositions[uid] ?: ""
                if (mSeatNinePositionViewMap.containsKey(position)) {
                    mSeatNinePositionViewMap[position]?.updateVideoDisable(
                        info,
                        uid,
                        videoStatus,
                        voiceStatus
                    )
                }
            }
        } else {
            if (sevenSeatUserPositions.containsKey(uid)) {
                val position = sevenSeatUserPositions[uid] ?: ""
                if (mSeatSevenPositionViewMap.containsKey(position)) {
                    mSeatSevenPositionViewMap[position]?.updateVideoDisable(
                        info,
                        uid,
                        videoStatus,
                        voiceStatus
                    )
                }
            }
        }
    }

    /**
     * Looks up the seat the same way as updateSeatInfo and passes the mute flag on. The two grids
     * call differently named seat methods.
     */
    fun updateSeatMute(info: ShortUserInfo?, uid: String, isMute: Boolean) {
        if (liveRoomType == "NINESING") {
            if (nineSeatUserPositions.containsKey(uid)) {
                val position = nineSeatUserPositions[uid] ?: ""
                if (mSeatNinePositionViewMap.containsKey(position)) {
                    mSeatNinePositionViewMap[position]?.updateMysteryState(
                        info,
                        uid,
                        isMute
                    )
                }
            }
        } else {
            if (sevenSeatUserPositions.containsKey(uid)) {
                val position = sevenSeatUserPositions[uid] ?: ""
                if (mSeatSevenPositionViewMap.containsKey(position)) {
                    mSeatSevenPositionViewMap[position]?.updateCameraState(
                        info,
                        uid,
                        isMute
                    )
                }
            }
        }
    }

    /**
     * Removes the leaving user from both records first. With an empty list the seat views are left
     * untouched. Otherwise every seat that no listed user claims is reset. Unlike refreshSeats,
     * this neither updates the owner icons nor clears the records of other users shown on the
     * reset seats.
     */
    fun onUserLeaveSeat(
        willDownUid: String,
        ownerUid: String,
        userInfoList: ArrayList<ShortUserInfo>
    ) {
        if (willDownUid.isNotEmpty() && sevenSeatUserPositions.containsKey(willDownUid)) {
            sevenSeatUserPositions.remove(willDownUid)
        }
        if (willDownUid.isNotEmpty() && nineSeatUserPositions.containsKey(willDownUid)) {
            nineSeatUserPositions.remove(willDownUid)
        }
        if (userInfoList.isEmpty()) {
            return
        }
        if (liveRoomType == "NINESING") {
            mSeatNinePositionViewMap.keys.forEach {
                var hasData = false
                userInfoList.forEach { info ->
                    if (info.position.isNotEmpty() && info.position == it) {
                        hasData = true
                    }
                }
                if (!hasData) mSeatNinePositionViewMap[it]?.resetSeat()
            }
        } else {
            mSeatSevenPositionViewMap.keys.forEach {
                var hasData = false
                userInfoList.forEach { info ->
                    if (info.position.isNotEmpty() && info.position == it) {
                        hasData = true
                    }
                }
                if (!hasData) mSeatSevenPositionViewMap[it]?.resetSeat()
            }
        }
    }

    /**
     * 设置排行榜
     */
    fun setGiftRankData(
        sevenList: List<GiftRankItem>,
        totalCount: String,
    ) {
        // An empty list leaves the previous entries on screen instead of clearing them. Likewise,
        // an empty total count keeps the old text.
        if (sevenList.isNotEmpty()) {
            mGiftRankBefore5ListData.clear()
            mGiftRankBefore5ListData.addAll(sevenList)
            mGiftRankBefore5Adapter?.notifyDataSetChanged()
        }
        if (totalCount.isNotEmpty()) {
            mRootView.tvOnlineMore.text = totalCount
            mRootView.tvOnlineMore9.text = totalCount
        }
    }

    /**
     * Set only by setOnSingAngelRankClickListener.
     */
    private var angelRankListener: AngelRankListener? = null

    /**
     * Children are measured with the parent's specs before LinearLayout runs its own measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Binds a remote user to the seat at info.position. It records the user for the current grid,
     * gives the seat a new TextureView, then sets up and subscribes to remote video for that user.
     * userId must parse as an Int, because toInt throws NumberFormatException otherwise. If no
     * seat has that position, the user is still recorded and the video is still set up, but the
     * surface is attached to no seat.
     */
    private fun bindSeatUser(info: ShortUserInfo, ownerUid: String) {
        val mirrorSurfaceView = TextureView(context)
        RtcEngineHolder.bindSeatUid(info.position, info.userId)
        if (liveRoomType == "NINESING") {//九宫格布局
            nineSeatUserPositions[info.userId] = info.position
            mSeatNinePositionViewMap[info.position].apply {
                this?.addVideoView(mirrorSurfaceView)
                this?.setMicrophoneState(info.muteMicrophone)
            }
        } else {//七宫格布局
            sevenSeatUserPositions[info.userId] = info.position
            mSeatSevenPositionViewMap[info.position].apply {
                this?.addVideoView(mirrorSurfaceView)
                this?.setMicrophoneDisabled(info.muteMicrophone)
            }
        }
        // Passes isRefreshMdv false, unlike setSeatLayout, which passes true.
        refreshSeatView(info, ownerUid, false)
        RtcEngineHolder.setupRemoteVideo(mirrorSurfaceView, info.userId.toInt())
        RtcEngineHolder.subscribeRemoteVideo(info.userId.toInt())
    }

    /**
     * 更新天使icon
     */
    fun updateAngelCrown(showAngelIcon: String, list: List<TopThreeAdoreBean.SeatUserInfo>) {
        // A crown is applied only when the recorded seat still shows that same user, so a stale
        // record cannot put a crown on someone else. Users not in the record are skipped.
        if (liveRoomType == "NINESING") {
            list.forEach { bean ->
                if (nineSeatUserPositions.containsKey(bean.userId)) {
                    val position = nineSeatUserPositions[bean.userId] ?: ""
                    if (mSeatNinePositionViewMap.containsKey(position)) {
                        mSeatNinePositionViewMap[position]?.apply {
                            if (getSeatShortUserInfo()?.userId == bean.userId) {
                                bindTopThreeAdore(showAngelIcon, bean)
                            }
                        }
                    }
                }
            }
        } else {
            list.forEach { bean ->
                if (sevenSeatUserPositions.containsKey(bean.userId)) {
                    val position = sevenSeatUserPositions[bean.userId] ?: ""
                    if (mSeatSevenPositionViewMap.containsKey(position)) {
                        mSeatSevenPositionViewMap[position]?.apply {
                            if (getSeatShortUserInfo()?.userId == bean.userId) {
                                bindTopThreeInfo(showAngelIcon, bean)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据主持人位置 刷新位置图标信息
     */
    fun refreshSeatView(seatShortUserInfo: ShortUserInfo, ownerUid: String, isRefreshMdv: Boolean) {
        // Looks up the seat by the info's own position. An unknown position does nothing.
        if (liveRoomType == "NINESING") {
            mSeatNinePositionViewMap[seatShortUserInfo.position]?.bindSeatUser(seatShortUserInfo, ownerUid, isRefreshMdv)
        } else {
            mSeatSevenPositionViewMap[seatShortUserInfo.position]?.bindSeatUser(seatShortUserInfo, ownerUid, isRefreshMdv)
        }
    }

    /**
     * 初始化主播麦位
     * @param forceRefresh 强制刷新
     */
    fun setSeatLayout(
        liveRoomType: String,
        ownerUid: String,
        userInfoList: ArrayList<ShortUserInfo>,
        forceRefresh: Boolean
    ) {
        // The room type is stored before the empty check. An empty list therefore still switches
        // the grid used by later calls, but leaves visibility and the seat views unchanged.
        this.liveRoomType = liveRoomType
        if (userInfoList.isEmpty()) {
            return
        }
        // Only seat info is drawn here. The user records and video are left to refreshSeats and
        // showSeatVideo.
        if (this.liveRoomType == "NINESING") {
            //--------------- 九宫格 ----------------
            mRootView.liveRoomNineView.show()
            mRootView.liveRoomSevenView.gone()
            // Example: with users at "0" and "2", seats "0" and "2" are bound with isRefreshMdv
            // true and the other seven are reset. If two users share a position, refreshSeatView
            // runs for each and the last one wins.
            mSeatNinePositionViewMap.keys.forEach {
                //先刷新所有的主持人位置 再刷新麦位
                mSeatNinePositionViewMap[it]?.updateSeatIcon(ownerUid, it)
                var hasData = false
                userInfoList.forEach { info ->
                    if (info.position.isNotEmpty() && info.position == it) {
                        refreshSeatView(info, ownerUid, true)
                        hasData = true
                    }
                }
                if (!hasData) mSeatNinePositionViewMap[it]?.resetSeat()
            }
        } else {
            //------------------- 七宫格 ---------------------
            mRootView.liveRoomNineView.gone()
            mRootView.liveRoomSevenView.show()
            mSeatSevenPositionViewMap.keys.forEach {
                //先刷新所有的主持人位置 再刷新麦位
                mSeatSevenPositionViewMap[it]?.updateSeatIcon(ownerUid, it)
                var hasData = false
                userInfoList.forEach { info ->
                    if (info.position.isNotEmpty() && info.position == it) {
                        refreshSeatView(info, ownerUid, true)
                        hasData = true
                    }
                }
                if (!hasData) mSeatSevenPositionViewMap[it]?.resetSeat()
            }
        }
    }

    /**
     * 设置主持人才可以上冠操作
     */
    fun setAngelBtnStatus(ownerUid: String) {
        // The crown buttons appear only for the room owner. For everyone else, both are hidden.
        if (ownerUid == UserInfoManager.loadUserId()) {
            mRootView.ivUpgrade.show()
            mRootView.ivUpgrade9.show()
        } else {
            mRootView.ivUpgrade.gone()
            mRootView.ivUpgrade9.gone()
        }
    }

    /**
     * 排行榜区域
     */
    fun setAngelRankInfo(it: TopThreeAdoreBean?) {
        // A null bean changes nothing. canCrown == "1" selects the crown buttons, which is what
        // lets their taps reach onUpgradeClick.
        if (it != null) {
            mRootView.ivUpgrade.isSelected = it.canCrown == "1"
            mRootView.ivUpgrade9.isSelected = it.canCrown == "1"
            // An empty price hides both price labels and clears their text. The seven-seat text
            // also includes "需", which the nine-seat text leaves out.
            if (it.jumpQueueDistancePrice.isNotEmpty()) {
                mRootView.tvOverTakePrice.show()
                mRootView.tvOverTakePrice.text = "插队需${it.jumpQueueDistancePrice}玫瑰"
                mRootView.tvOverTakePrice9.show()
                mRootView.tvOverTakePrice9.text = "插队${it.jumpQueueDistancePrice}玫瑰"
            } else {
                mRootView.tvOverTakePrice.text = ""
                mRootView.tvOverTakePrice.gone()
                mRootView.tvOverTakePrice9.text = ""
                mRootView.tvOverTakePrice9.gone()
            }
            val angel = it.angelRankFirst
            // Only the nine-seat grid shows the top angel. It needs both a user id and an amount,
            // otherwise the placeholder is shown instead.
            if (angel.userId.isNotEmpty() && angel.amount.isNotEmpty()) {
                mRootView.groupAngel9.show()
                mRootView.tvNoAngelRank9.invisible()
                // The text is chosen in this order: already crowned, then top level reached (isTop
                // == 1), then crowning available with a name, else the distance to the next level.
                // Example: hasCrowned "0", isTop 0 and canCrown "1" with an empty name falls
                // through to the distance text.
                if (angel.hasCrowned == "1") {
                    if (angel.canCrownAngelName.isNotEmpty()) {
                        mRootView.tvAngelRank9.text = "已加冕为${angel.canCrownAngelName}"
                    } else {
                        mRootView.tvAngelRank9.text = "已完成本场加冕"
                    }
                } else {
                    if (angel.isTop == 1) {
                        mRootView.tvAngelRank9.text = "已解锁最高等级殿堂歌神"
                    } else {
                        if (angel.canCrown == "1" && angel.canCrownAngelName.isNotEmpty()) {
                            mRootView.tvAngelRank9.text = "当前可加冕为${angel.canCrownAngelName}"
                        } else {
                            mRootView.tvAngelRank9.text =
                                "距离${angel.nextAngelName}还差${angel.nextAngelDistance}玫瑰"
                        }
                    }
                }
                // In mystery mode the avatar and name come from FlagUtils for that flag instead of
                // the real profile.
                val mysteryMan: String = angel.mysteryMan
                if (FlagUtils.isMysteryMan(mysteryMan)) {
                    //开启了神秘人
                    mRootView.angelHeadView9.setHeadResource(FlagUtils.getMysteryAvatar(mysteryMan))
                    mRootView.tvAngelName9.text = FlagUtils.getMysteryManName(mysteryMan)
                } else {
                    // Appends a query asking the image service to fit the avatar within 100 by
                    // 100. avatarUrl is taken to carry no query of its own, since "?" is added
                    // directly.
                    val tempItem = "?x-oss-process=image/resize,m_lfit,h_100,w_100"
                    mRootView.angelHeadView9.setHeadUrl(angel.avatarUrl + tempItem)
                    mRootView.tvAngelName9.text = angel.nickName
                }
            } else {
                mRootView.groupAngel9.invisible()
                mRootView.tvNoAngelRank9.show()
            }
        }
    }

    /**
     * 设置热推排行榜数据
     */
    fun setHotRecommendRankData(hotRecRankListEntity: HotRecRankListEntity) {
        // The rank is shown only while both rank and leftTime are positive. Example: rank 3 with
        // leftTime 120 gives "热推 第3名", while rank 3 with leftTime 0 falls back to "热推助力".
        if (hotRecRankListEntity.rank > 0 && hotRecRankListEntity.leftTime > 0) {
            mRootView.tvHotRank.text = "热推 第" + hotRecRankListEntity.rank + "名"
            mRootView.tvHotRank9.text = "热推 第" + hotRecRankListEntity.rank + "名"
        } else {
            mRootView.tvHotRank.text = "热推助力"
            mRootView.tvHotRank9.text = "热推助力"
        }
    }

    /**
     * 七宫格 点击事件监听
     */
    fun setOnLiveSevenSeatItemViewClickListener(listenerSeven: SeatClickListener) {
        // One listener serves all 16 seat views across both grids, so nothing needs to be set
        // again when the room type changes.
        mSeatSevenPositionViewMap.values.forEach {
            it.setOnLiveSevenSeatItemViewClickListener(listenerSeven)
        }
        mSeatNinePositionViewMap.values.forEach {
            it.setOnLiveSevenSeatItemViewClickListener(listenerSeven)
        }
    }

    /**
     * 设置 魅力榜 点击事件回调
     */
    fun setOnSingAngelRankClickListener(listenerSeven: AngelRankListener) {
        // Stores the listener for the hot rank containers set up in init, and binds the rank
        // buttons of both grids directly to it.
        angelRankListener = listenerSeven
        //设置天使上冠点击事件
        mRootView.ivUpgrade.click {
            if (mRootView.ivUpgrade.isSelected) {
                listenerSeven.onUpgradeClick()
            }
        }
        mRootView.ivUpgrade9.click {
            if (mRootView.ivUpgrade9.isSelected) {
                listenerSeven.onUpgradeClick()
            }
        }
        //设置天使魅力榜点击事件
        mRootView.imageViewRank.click { listenerSeven.onAngelRankClick() }
        mRootView.clAngelRank9.click { listenerSeven.onAngelRankClick() }
        mRootView.ivSingRank.click { listenerSeven.onSingRankClick() }
        mRootView.ivSingRank9.click { listenerSeven.onSingRankClick() }

        mRootView.tvOnlineMore.click { listenerSeven.onOnlineMoreClick() }
        mRootView.tvOnlineMore9.click { listenerSeven.onOnlineMoreClick() }

        // The adapter position indexes mGiftRankBefore5ListData, the same list that
        // setGiftRankData refills.
        mGiftRankBefore5Adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.itemRoot) {
                listenerSeven.onGiftRankItemClick(mGiftRankBefore5ListData[position].userId)
            }
        }
    }

    /**
     * 设置麦位游戏数据
     */
    fun setupSeatGameData(liveChatBean: LiveChatBean) {
        // Routes game data to the seat of the message's sender using the current grid's record.
        // Senders not seated there are ignored.
        val uid = liveChatBean.userId

        if (liveRoomType == "NINESING") {
            if (nineSeatUserPositions.containsKey(uid)) {
                val position = nineSeatUserPositions[uid] ?: ""
                if (mSeatNinePositionViewMap.containsKey(position)) {
                    mSeatNinePositionViewMap[position]?.setupSeatGameData(liveChatBean)
                }
            }
        } else {
            if (sevenSeatUserPositions.containsKey(uid)) {
                val position = sevenSeatUserPositions[uid] ?: ""
                if (mSeatSevenPositionViewMap.containsKey(position)) {
                    mSeatSevenPositionViewMap[position]?.setupSeatGameData(liveChatBean)
                }
            }
        }
    }
}
