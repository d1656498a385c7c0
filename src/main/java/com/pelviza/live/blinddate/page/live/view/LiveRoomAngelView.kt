/*
 * Shows a live room's seat grid in one of two forms, a seven-seat grid and a nine-seat grid. Both
 * are inflated together, and switchRoomType shows one and hides the other. Each grid has a
 * position-to-view map built once in init and a uid-to-position map. That second map fills as
 * video is bound in bindVideoToSeat and addSeatUser, and shrinks as users leave. Most per-user
 * updates follow uid, then position, then seat view, and do nothing if either lookup misses. Every
 * branch tests liveRoomType against "GLODNINEANGEL", so switchRoomType must run first; until then,
 * calls go to the seven-seat grid. Both grids share one gift-rank adapter and list, and most
 * header controls come in pairs that are updated together.
 */
package com.pelviza.live.blinddate.page.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.LayoutLiveRoomAngelViewBinding
import com.pelviza.live.blinddate.entity.HotRecRankListEntity
import com.pelviza.live.blinddate.entity.live.GiftRankItem
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import com.pelviza.live.blinddate.page.live.adapter.GiftRankBefore5Adapter
import com.pelviza.live.blinddate.page.live.bean.LiveChatBean
import com.pelviza.live.blinddate.page.webview.WebViewActivity
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.FlagUtils
import unnamed.OnGoldAngelRankClickListener
import unnamed.SeatClickListener
import unnamed.RtcEngineHolder
import unnamed.UserInfoManager
import unnamed.H5UrlConfig
import unnamed.click
import unnamed.gone
import unnamed.invisible
import unnamed.show
import unnamed.DeviceManager
import unnamed.GlideRequests

class LiveRoomAngelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only by the Logger.debug call in setAngelRankInfo.
     */
    private val logTag = "LiveRoomSevenView"
    private lateinit var mRootView: LayoutLiveRoomAngelViewBinding

    /**
     * Keys are seat indexes written as decimal strings "0" to "6". These are the same strings that
     * ShortUserInfo.position and the uid map values are compared with, so a position such as "07"
     * never matches.
     */
    private val mSeatSevenPositionViewMap = HashMap<String, LiveAngelSeatItemView>(7)
    /**
     * Nine-seat counterpart of the map above, keyed "0" to "8".
     */
    private val mSeatNinePositionViewMap = HashMap<String, LiveAngelSeatNineItemView>(9)

    /**
     * Maps a user id to the seat position string where that user's video view was placed in the
     * seven-seat grid. bindVideoToSeat and addSeatUser add entries. removeUidPosition,
     * onUserLeftSeat and updateSeats remove them, and clearUidPositions empties the map.
     */
    private val mSeatSevenUidPositionMap = HashMap<String, String>()
    /**
     * Nine-seat counterpart of the uid map above; which of the two is used is chosen by
     * liveRoomType at each call.
     */
    private val mSeatNineUidPositionMap = HashMap<String, String>()
    /**
     * The same instance backs the adapter on both recyclers, so updateGiftRank changes its
     * contents in place rather than replacing it.
     */
    var mGiftRankBefore5ListData = ArrayList<GiftRankItem>()
    var mGiftRankBefore5Adapter: GiftRankBefore5Adapter? = null
    /**
     * Stays null until setOnGoldAngelRankClickListener runs. The hot-rank click handlers in init
     * read it when clicked, so clicks before that are ignored.
     */
    private var listener: OnGoldAngelRankClickListener? = null

    /**
     * Empty until switchRoomType sets it. Any value other than "GLODNINEANGEL", including empty,
     * sends seat calls to the seven-seat maps.
     */
    private var liveRoomType = ""

    init {
        // attachToParent is true, so the inflated layout becomes this LinearLayout's children and
        // both grids exist from the start.
        mRootView = LayoutLiveRoomAngelViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Seven-seat sizes come from DeviceManager and are applied through View.post, so each
        // resize runs later from the view's message queue, not during construction.
        val sevenWidth = DeviceManager.getInstance().getSeatWidth()
        val sevenHeight = DeviceManager.getInstance().getSeatHeight()
        mRootView.viewOwner.postLayoutSize(sevenWidth, sevenHeight)
        mRootView.guest1.postLayoutSize(sevenWidth, sevenHeight)
        mRootView.guest2.postLayoutSize(sevenWidth, sevenHeight)
        mRootView.guest3.postLayoutSize(sevenWidth, sevenHeight)
        mRootView.guest4.postLayoutSize(sevenWidth, sevenHeight)
        mRootView.guest5.postLayoutSize(sevenWidth, sevenHeight)
        mRootView.guest6.postLayoutSize(sevenWidth, sevenHeight)
        // Each seat's index equals its map key, so key "3" maps to the view whose index is 3.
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

        // 九人麦位
        val nineWidth = DeviceManager.getInstance().getNineSeatWidth()
        val nineHeight = DeviceManager.getInstance().getNineSeatHeight()
        mRootView.nine0.postLayoutSize(nineWidth, nineHeight)
        mRootView.nine1.postLayoutSize(nineWidth, nineHeight)
        mRootView.nine2.postLayoutSize(nineWidth, nineHeight)
        mRootView.nine3.postLayoutSize(nineWidth, nineHeight)
        mRootView.nine4.postLayoutSize(nineWidth, nineHeight)
        mRootView.nine5.postLayoutSize(nineWidth, nineHeight)
        mRootView.nine6.postLayoutSize(nineWidth, nineHeight)
        mRootView.nine7.postLayoutSize(nineWidth, nineHeight)
        mRootView.nine8.postLayoutSize(nineWidth, nineHeight)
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

        mSeatSevenUidPositionMap.clear()
        mSeatNineUidPositionMap.clear()

        // Both upgrade buttons start unselected. Their click handlers call onUpgradeClick only
        // while selected, and setAngelRankInfo sets the state from canCrown.
        mRootView.ivUpgrade.isSelected = false
        mRootView.ivUpgrade9.isSelected = false

        // One adapter over mGiftRankBefore5ListData is attached to both recyclers below, so a
        // single notifyDataSetChanged refreshes whichever grid is visible.
        mGiftRankBefore5Adapter = GiftRankBefore5Adapter(context, mGiftRankBefore5ListData)
        mRootView.onlineRecycler.let {
            // Horizontal list; the 3dp transparent divider acts only as spacing between items.
            it.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            it.adapter = mGiftRankBefore5Adapter
            val builder = VerticalDividerItemDecoration.Builder(context)
            builder.size(DensityUtils.dp2px(3f).toInt())
            builder.color(it.resources.getColor(R.color.transparent))
            it.addItemDecoration(builder.build())
        }
        mRootView.onlineRecycler9.let {
            it.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
            it.adapter = mGiftRankBefore5Adapter
            val builder = VerticalDividerItemDecoration.Builder(context)
            builder.size(DensityUtils.dp2px(3f).toInt())
            builder.color(it.resources.getColor(R.color.transparent))
            it.addItemDecoration(builder.build())
        }

        // Flips the shared gift-music flag in DeviceManager, then chooses this button's icon from
        // the state read back after the flip.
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
        // Opens the angel rule page in WebViewActivity with a fixed title.
        mRootView.clAngleRule.click {
            WebViewActivity.start(context, H5UrlConfig.getAngelRuleUrl(), "天使规则")
        }
        mRootView.clAngleRule9.click {
            WebViewActivity.start(context, H5UrlConfig.getAngelRuleUrl(), "天使规则")
        }
        // Uses listener?. at click time, so a click before a listener is set does nothing.
        mRootView.containerHotRecRank.click { listener?.onHotRecRankClick() }
        mRootView.containerHotRecRank9.click { listener?.onHotRecRankClick() }
    }

    /**
     * Applies to every seat of the active grid: nine-seat views get resetPkInfo and seven-seat
     * views get clearPkInfo.
     */
    fun refreshSeats() {
        if (liveRoomType == "GLODNINEANGEL") {
            for (view in mSeatNinePositionViewMap.values) {
                view.resetPkInfo()
            }
        } else {
            for (view in mSeatSevenPositionViewMap.values) {
                view.clearPkInfo()
            }
        }
    }

    /**
     * Clears both grids' uid maps whatever the room type, without touching any seat view.
     */
    fun clearUidPositions() {
        mSeatSevenUidPositionMap.clear()
        mSeatNineUidPositionMap.clear()
    }

    /**
     * Only the active grid's map is changed; an unknown uid leaves it as is.
     */
    fun removeUidPosition(uid: String) {
        if (liveRoomType == "GLODNINEANGEL") {
            if (mSeatNineUidPositionMap.containsKey(uid)) {
                mSeatNineUidPositionMap.remove(uid)
            }
        } else {
            if (mSeatSevenUidPositionMap.containsKey(uid)) {
                mSeatSevenUidPositionMap.remove(uid)
            }
        }
    }

    /**
     * Local-user path. The order is: prepare local video, create a TextureView, bind the seat uid
     * in RtcEngineHolder, record uid to position, put the view in the seat, set up local video,
     * then start the preview. Example: seven-seat mode, bindVideoToSeat("3", 1001) records "1001"
     * to "3" and puts the view in guest3. If seatPosition is not a map key, the mapping is still
     * recorded but no seat receives the view.
     */
    fun bindVideoToSeat(seatPosition: String, uid: Int) {
        RtcEngineHolder.prepareLocalVideo()
        val textureView = TextureView(context)
        RtcEngineHolder.bindSeatUid(seatPosition, uid.toString())
        if (liveRoomType == "GLODNINEANGEL") {
            mSeatNineUidPositionMap[uid.toString()] = seatPosition
            mSeatNinePositionViewMap[seatPosition]?.addVideoView(textureView)
        } else {
            mSeatSevenUidPositionMap[uid.toString()] = seatPosition
            mSeatSevenPositionViewMap[seatPosition]?.addVideoView(textureView)
        }
        // Local video is set up only after the TextureView is in the seat.
        RtcEngineHolder.setupLocalVideo(textureView, uid)
        // 神秘人关闭本地视频
        if (FlagUtils.isMysteryMan(UserInfoManager.loadMysteryManStatus())) {
            RtcEngineHolder.getRtcEngine().enableLocalVideo(false)
        }
        RtcEngineHolder.startPreview()
    }

    /**
     * First pass, over every seat position: refresh the seat holder for ownerUid. If no anchor
     * claims that position, drop the occupant's uid mapping and reset the seat. Second pass, over
     * each anchor except the current user: keep anchors already mapped to the same position, move
     * those mapped elsewhere, and add unmapped ones through addSeatUser. Example: map {"11" to
     * "2"} and anchors at 11@"2" and 12@"5". Seats 0, 1, 3, 4 and 6 are reset, 11 stays where it
     * is, and 12 is added at "5".
     */
    fun updateSeats(anchorList: ArrayList<ShortUserInfo>, ownerUid: String) {
        if (liveRoomType == "GLODNINEANGEL") {
            // 需要剔除已离开的人
            for (position in mSeatNinePositionViewMap.keys) {
                mSeatNinePositionViewMap[position]?.updateSeatHolderIcon(ownerUid, position)
                var exist = false
                for (item in anchorList) {
                    // An empty position never counts as occupying a seat.
                    if (item.position.isNotEmpty() && item.position == position) {
                        exist = true
                    }
                }
                if (!exist) {
                    // The uid is removed only for the user the seat view currently reports, and
                    // only if that uid is mapped.
                    if (mSeatNinePositionViewMap[position]?.getSeatShortUserInfo() != null && mSeatNineUidPositionMap.containsKey(
                            mSeatNinePositionViewMap[position]?.getSeatShortUserInfo()?.userId
                        )
                    ) {
                        mSeatNineUidPositionMap.remove(mSeatNinePositionViewMap[position]?.getSeatShortUserInfo()?.userId)
                    }
                    mSeatNinePositionViewMap[position]?.postResetSeat()
                }
            }

            for (anchor in anchorList) {
                // The current user is skipped, so this method never sets up remote video for the
                // local user.
                if (anchor.userId == UserInfoManager.loadUserId()) {
                    continue
                }
                if (mSeatNineUidPositionMap.containsKey(anchor.userId)) {
                    val originPosition = mSeatNineUidPositionMap[anchor.userId]
                    if (originPosition == anchor.position) {
                        // 本身在麦上
                    } else {
                        // The old seat is reset only if no anchor in the new list claims it.
                        // Example: A moves from "2" to "3" and B takes "2". Seat "2" is not reset,
                        // and B's own addSeatUser rebinds it.
                        if (anchorList.none { it.position == originPosition }) {
                            mSeatNinePositionViewMap[originPosition]?.postResetSeat()
                        }
                        addSeatUser(anchor, ownerUid)
                    }
                } else {
                    // 增加显示
                    addSeatUser(anchor, ownerUid)
                }
            }
        } else {
            // 需要剔除已离开的人
            for (position in mSeatSevenPositionViewMap.keys) {
                // The seven-seat grid repeats the nine-seat logic, calling updateSeatHolder and
                // resetSeatLater where the nine-seat grid uses updateSeatHolderIcon and
                // postResetSeat.
                mSeatSevenPositionViewMap[position]?.updateSeatHolder(ownerUid, position)
                var exist = false
                for (item in anchorList) {
                    if (item.position.isNotEmpty() && item.position == position) {
                        exist = true
                    }
                }
                if (!exist) {
                    if (mSeatSevenPositionViewMap[position]?.seatShortUserInfo != null && mSeatSevenUidPositionMap.containsKey(
                            mSeatSevenPositionViewMap[position]?.seatShortUserInfo?.userId
                        )
                    ) {
                        mSeatSevenUidPositionMap.remove(mSeatSevenPositionViewMap[position]?.seatShortUserInfo?.userId)
                    }
                    mSeatSevenPositionViewMap[position]?.resetSeatLater()
                }
            }

            for (anchor in anchorList) {
                if (anchor.userId == UserInfoManager.loadUserId()) {
                    continue
                }
                if (mSeatSevenUidPositionMap.containsKey(anchor.userId)) {
                    val originPosition = mSeatSevenUidPositionMap[anchor.userId]
                    if (originPosition == anchor.position) {
                        // 本身在麦上
                    } else {
                        if (anchorList.none { it.position == originPosition }) {
                            mSeatSevenPositionViewMap[originPosition]?.resetSeatLater()
                        }
                        addSeatUser(anchor, ownerUid)
                    }
                } else {
                    // 增加显示
                    addSeatUser(anchor, ownerUid)
                }
            }
        }
    }

    /**
     * Follows uid to position to view. A missing uid, or the "" fallback position, matches no
     * seat, so nothing happens. Nine-seat views get resetVideoCover and seven-seat views get
     * resetAvatar.
     */
    fun refreshSeatVideo(uid: String) {
        if (liveRoomType == "GLODNINEANGEL") {
            if (mSeatNineUidPositionMap.containsKey(uid)) {
                val position = mSeatNineUidPositionMap[uid] ?: ""
                if (mSeatNinePositionViewMap.containsKey(position)) {
                    mSeatNinePositionViewMap[position]?.resetVideoCover(uid)
                }
            }
        } else {
            if (mSeatSevenUidPositionMap.containsKey(uid)) {
                val position = mSeatSevenUidPositionMap[uid] ?: ""
                if (mSeatSevenPositionViewMap.containsKey(position)) {
                    mSeatSevenPositionViewMap[position]?.resetAvatar(uid)
                }
            }
        }
    }

    /**
     * Finds the seat whose key equals the user's position and passes muted through unchanged.
     * Nine-seat views receive it in setMicrophoneEnabled and seven-seat views in
     * setMicrophoneDisabled; addSeatUser forwards muteMicrophone the same way.
     */
    fun setSeatMuted(muted: Boolean, seatShortUserInfo: ShortUserInfo) {
        if (liveRoomType == "GLODNINEANGEL") {
            for (position in mSeatNinePositionViewMap.keys) {
                if (position == seatShortUserInfo.position) {
                    mSeatNinePositionViewMap[position]?.setMicrophoneEnabled(muted)
                }
            }
        } else {
            for (position in mSeatSevenPositionViewMap.keys) {
                if (position == seatShortUserInfo.position) {
                    mSeatSevenPositionViewMap[position]?.setMicrophoneDisabled(muted)
                }
            }
        }
    }

    /**
     * Reaches only users with a uid mapping. Nine-seat views get updateVideoVisibility and
     * seven-seat views get updateVideoState, with the same four arguments.
     */
    fun updateSeatUser(info: ShortUserInfo?, uid: String, mAngelStatus: Int, angelLevel: Int) {
        if (liveRoomType == "GLODNINEANGEL") {
            if (mSeatNineUidPositionMap.containsKey(uid)) {
                val position = mSeatNineUidPositionMap[uid] ?: ""
                if (mSeatNinePositionViewMap.containsKey(position)) {
                    mSeatNinePositionViewMap[position]?.updateVideoVisibility(info, uid, mAngelStatus, angelLevel)
                }
            }
        } else {
            if (mSeatSevenUidPositionMap.containsKey(uid)) {
                val position = mSeatSevenUidPositionMap[uid] ?: ""
                if (mSeatSevenPositionViewMap.containsKey(position)) {
                    mSeatSevenPositionViewMap[position]?.updateVideoState(info, uid, mAngelStatus, angelLevel)
                }
            }
        }
    }

    /**
     * Same uid lookup as above; nine-seat views get updateCameraStatus and seven-seat views get
     * updateVideoDisable.
     */
    fun updateSeatState(info: ShortUserInfo?, uid: String, muted: Boolean) {
        if (liveRoomType == "GLODNINEANGEL") {
            if (mSeatNineUidPositionMap.containsKey(uid)) {
                val position = mSeatNineUidPositionMap[uid] ?: ""
                if (mSeatNinePositionViewMap.containsKey(position)) {
                    mSeatNinePositionViewMap[position]?.updateCameraStatus(info, uid, muted)
                }
            }
        } else {
            if (mSeatSevenUidPositionMap.containsKey(uid)) {
                val position = mSeatSevenUidPositionMap[uid] ?: ""
                if (mSeatSevenPositionViewMap.containsKey(position)) {
                    mSeatSevenPositionViewMap[position]?.updateVideoDisable(info, uid, muted)
                }
            }
        }
    }

    /**
     * Results are computed only for a non-empty list with pkType "SINGLE". If max equals min,
     * every mapped member gets the tie effect; a one-member list is also a tie. Otherwise the top
     * scorer wins, and among several top scorers the one with the earliest sendTimestamp wins.
     * Example: A=50 at 100, B=50 at 90, C=20. B wins, and A and C fail.
     */
    fun updatePkResult(pkType: String, userPkList: ArrayList<PKMemberItem>) {
        if (liveRoomType == "GLODNINEANGEL") {
            val hasPK = userPkList.isNotEmpty() && pkType == "SINGLE"
            if (hasPK) {
                // 拎出最高分
                val amount = userPkList.sortedWith(compareByDescending { it.amount }).maxOf { it.amount }
                // 拎出最高分的人集体，若多于一个人，则比较时间戳
                val amountList = userPkList.filter { it.amount == amount }
                // Stays 0 when there is a single top scorer; it is compared only when amountList
                // has more than one entry.
                var timestamp = 0L
                if (amountList.size > 1) {
                    timestamp = amountList.minOf { it.sendTimestamp }
                }
                // 是否同分
                val min = userPkList.minOf { it.amount }
                val tie = amount == min
                // 赋值
                for (pos in mSeatNineUidPositionMap.keys) {
                    for (pi in userPkList) {
                        if (pi.userId == pos) {
                            val position = mSeatNineUidPositionMap[pos]
                            if (mSeatNinePositionViewMap.containsKey(position)) {
                                if (tie) {
                                    mSeatNinePositionViewMap[position]?.playPagEffect("angel_pk_tie.pag")
                                } else {
                                    if (pi.amount == amount) {
                                        if (amountList.size > 1) {
                                            if (pi.sendTimestamp == timestamp) {
                                                mSeatNinePositionViewMap[position]?.playPagEffect("angel_pk_win.pag")
                                            } else {
                                                mSeatNinePositionViewMap[position]?.playPagEffect("angel_pk_fail.pag")
                                            }
                                        } else {
                                            mSeatNinePositionViewMap[position]?.playPagEffect("angel_pk_win.pag")
                                        }
                                    } else {
                                        mSeatNinePositionViewMap[position]?.playPagEffect("angel_pk_fail.pag")
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // With no single-mode PK, every seat of the active grid is given an empty effect
                // name.
                for (view in mSeatNinePositionViewMap.values) {
                    view.playPagEffect("")
                }
            }
        } else {
            // The seven-seat grid uses the same scoring, through playPag instead of playPagEffect.
            val hasPK = userPkList.isNotEmpty() && pkType == "SINGLE"
            if (hasPK) {
                // 拎出最高分
                val amount = userPkList.sortedWith(compareByDescending { it.amount }).maxOf { it.amount }
                // 拎出最高分的人集体，若多于一个人，则比较时间戳
                val amountList = userPkList.filter { it.amount == amount }
                var timestamp = 0L
                if (amountList.size > 1) {
                    timestamp = amountList.minOf { it.sendTimestamp }
                }
                // 是否同分
                val min = userPkList.minOf { it.amount }
                val tie = amount == min
                // 赋值
                for (pos in mSeatSevenUidPositionMap.keys) {
                    for (pi in userPkList) {
                        if (pi.userId == pos) {
                            val position = mSeatSevenUidPositionMap[pos]
                            if (mSeatSevenPositionViewMap.containsKey(position)) {
                                if (tie) {
                                    mSeatSevenPositionViewMap[position]?.playPag("angel_pk_tie.pag")
                                } else {
                                    if (pi.amount == amount) {
                                        if (amountList.size > 1) {
                                            if (pi.sendTimestamp == timestamp) {
                                                mSeatSevenPositionViewMap[position]?.playPag("angel_pk_win.pag")
                                            } else {
                                                mSeatSevenPositionViewMap[position]?.playPag("angel_pk_fail.pag")
                                            }
                                        } else {
                                            mSeatSevenPositionViewMap[position]?.playPag("angel_pk_win.pag")
                                        }
                                    } else {
                                        mSeatSevenPositionViewMap[position]?.playPag("angel_pk_fail.pag")
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                for (view in mSeatSevenPositionViewMap.values) {
                    view.playPag("")
                }
            }
        }
    }

    /**
     * willDownUid is removed from both uid maps, whatever the room type. An empty userInfoList
     * returns before any seat is reset. Otherwise, each active-grid seat that no user claims is
     * reset. Unlike updateSeats, this does not refresh seat holders or drop other occupants'
     * mappings.
     */
    fun onUserLeftSeat(
        willDownUid: String,
        ownerUid: String,
        userInfoList: ArrayList<ShortUserInfo>,
    ) {
        // 需要剔除已离开的人
        if (willDownUid.isNotEmpty() && mSeatSevenUidPositionMap.containsKey(willDownUid)) {
            mSeatSevenUidPositionMap.remove(willDownUid)
        }
        if (willDownUid.isNotEmpty() && mSeatNineUidPositionMap.containsKey(willDownUid)) {
            mSeatNineUidPositionMap.remove(willDownUid)
        }
        if (userInfoList.isEmpty()) {
            return
        }
        if (liveRoomType == "GLODNINEANGEL") {
            // 需要剔除已离开的人
            for (position in mSeatNinePositionViewMap.keys) {
                var exist = false
                for (item in userInfoList) {
                    if (item.position.isNotEmpty() && item.position == position) {
                        exist = true
                    }
                }
                if (!exist) {
                    mSeatNinePositionViewMap[position]?.postResetSeat()
                }
            }
        } else {
            // 需要剔除已离开的人
            for (position in mSeatSevenPositionViewMap.keys) {
                var exist = false
                for (item in userInfoList) {
                    if (item.position.isNotEmpty() && item.position == position) {
                        exist = true
                    }
                }
                if (!exist) {
                    mSeatSevenPositionViewMap[position]?.resetSeatLater()
                }
            }
        }
    }

    /**
     * Both upgrade buttons are shown only when ownerUid equals the logged-in user id, and removed
     * from layout with gone() otherwise.
     */
    fun updateUpgradeVisibility(liveRoomType: String, ownerUid: String) {
        if (ownerUid == UserInfoManager.loadUserId()) {
            mRootView.ivUpgrade.show()
            mRootView.ivUpgrade9.show()
        } else {
            mRootView.ivUpgrade.gone()
            mRootView.ivUpgrade9.gone()
        }
    }

    /**
     * The posted lambda's `this` is the receiver View, so each seat resizes itself once its queued
     * runnable runs.
     */
    private fun View.postLayoutSize(width: Int, height: Int) {
        post {
            applyLayoutSize(this, width, height)
        }
    }

    private fun applyLayoutSize(view: View, width: Int, height: Int) {
        // The parent must supply MarginLayoutParams, or this cast throws. Horizontal margins are
        // zeroed, so the DeviceManager size alone sets the seat width.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        // Assigning layoutParams again requests a new layout, so the new size takes effect;
        // vertical margins from the layout are kept.
        view.layoutParams = layoutParams
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // All children are measured with this view's own specs before LinearLayout's normal
        // measure pass.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * An empty list keeps the previous rows, and an empty totalCount keeps the previous labels. A
     * non-empty count is written to both grids' labels.
     */
    fun updateGiftRank(list: List<GiftRankItem>, totalCount: String) {
        if (list.isNotEmpty()) {
            mGiftRankBefore5ListData.clear()
            mGiftRankBefore5ListData.addAll(list)
            mGiftRankBefore5Adapter?.notifyDataSetChanged()
        }
        if (totalCount.isNotEmpty()) {
            mRootView.tvOnlineMore.text = totalCount
            mRootView.tvOnlineMore9.text = totalCount
        }
    }

    /**
     * Remote-user path: bind the seat uid, record uid to position, put a TextureView in the seat,
     * apply the mic flag, and bind the user with showAngelIcon false. Remote video is set up and
     * subscribed last. userId must parse as an Int, or toInt throws after the seat has already
     * been changed.
     */
    private fun addSeatUser(info: ShortUserInfo, ownerUid: String) {
        val textureView = TextureView(context)
        RtcEngineHolder.bindSeatUid(info.position, info.userId)
        if (liveRoomType == "GLODNINEANGEL") {
            mSeatNineUidPositionMap[info.userId] = info.position
            mSeatNinePositionViewMap[info.position]?.apply {
                showSurfaceView(textureView)
                setMicrophoneEnabled(info.muteMicrophone)
            }
        } else {
            mSeatSevenUidPositionMap[info.userId] = info.position
            mSeatSevenPositionViewMap[info.position]?.apply {
                attachVideoSurface(textureView)
                setMicrophoneDisabled(info.muteMicrophone)
            }
        }
        updateSeatAngel(info, ownerUid, false)
        RtcEngineHolder.setupRemoteVideo(textureView, info.userId.toInt())
        RtcEngineHolder.subscribeRemoteVideo(info.userId.toInt())
    }

    /**
     * A null bean is ignored. Both upgrade buttons take their selected state from bean.canCrown,
     * but the rank card text and avatar are updated only in nine-seat mode.
     */
    fun setAngelRankInfo(bean: TopThreeAdoreBean?) {
        bean ?: return
        mRootView.ivUpgrade.isSelected = bean.canCrown == "1"
        mRootView.ivUpgrade9.isSelected = bean.canCrown == "1"

        val item = bean.angelRankFirst
        val iconCode = item.mysteryMan

        if (liveRoomType == "GLODNINEANGEL") {
            // A missing userId or amount hides the rank group with invisible(), which keeps its
            // space, and shows the no-rank label.
            if (item.userId.isEmpty() || item.amount.isEmpty()) {
                mRootView.groupAngel9.invisible()
                mRootView.tvNoAngelRank9.show()
            } else {
                mRootView.groupAngel9.show()
                mRootView.tvNoAngelRank9.invisible()
                // 加冕状态
                if (item.hasCrowned == "1") {
                    // 已加冕
                    if (item.canCrownAngelName.isNotEmpty()) {
                        mRootView.tvAngelRank9.text = "已加冕为${item.canCrownAngelName}"
                    } else {
                        mRootView.tvAngelRank9.text = "已完成本场加冕"
                    }
                } else {
                    if (item.isTop == 1) {
                        // 最高等级
                        mRootView.tvAngelRank9.text = "已解锁最高等级${item.canCrownAngelName}"
                    } else if (item.canCrown == "1" && item.canCrownAngelName.isNotEmpty()) {
                        // 可加冕
                        mRootView.tvAngelRank9.text = "当前可加冕为${item.canCrownAngelName}"
                    } else {
                        mRootView.tvAngelRank9.text = "距离${item.nextAngelName}还差${item.nextAngelDistance}玫瑰"
                    }
                }
                Logger.debug(logTag, "设置天使排行 $item")
                // Mystery men get a head resource and name from FlagUtils instead of their
                // avatar and nickname.
                if (FlagUtils.isMysteryMan(iconCode)) {
                    mRootView.imageViewRank9.setImageResource(FlagUtils.getMysteryAvatar(iconCode))
                    mRootView.tvAngelName9.text = FlagUtils.getMysteryManName(iconCode)
                } else {
                    // Normal users get their avatarUrl with an image-processing query appended
                    // that asks for a resize to fit within 100×100 before Glide loads it.
                    GlideRequests.with(context).load(item.avatarUrl + "?x-oss-process=image/resize,m_lfit,h_100,w_100").into(mRootView.imageViewRank9)
                    mRootView.tvAngelName9.text = item.nickName
                }
            }
        }
    }

    /**
     * The rank text is shown only when both rank and leftTime are positive. Example: rank 3 with
     * leftTime 0 still shows the fallback label.
     */
    fun setHotRecommendRankData(hotRecRankListEntity: HotRecRankListEntity) {
        if (hotRecRankListEntity.rank > 0 && hotRecRankListEntity.leftTime > 0) {
            mRootView.tvHotRank.text = "热推 第${hotRecRankListEntity.rank}名"
            mRootView.tvHotRank9.text = "热推 第${hotRecRankListEntity.rank}名"
        } else {
            mRootView.tvHotRank.text = "热推助力"
            mRootView.tvHotRank9.text = "热推助力"
        }
    }

    /**
     * Stores the listener for the hot-rank clicks set up in init and wires both grids' controls.
     * Calling again replaces each handler. Upgrade clicks reach onUpgradeClick only while the
     * button is selected.
     */
    fun setOnGoldAngelRankClickListener(listenerSeven: OnGoldAngelRankClickListener) {
        listener = listenerSeven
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
        mRootView.clAngelRank.click {
            listenerSeven.onAngelRankClick()
        }
        mRootView.clAngelRank9.click {
            listenerSeven.onAngelRankClick()
        }
        mRootView.ivGoldRank.click {
            listenerSeven.onGoldRankClick()
        }
        mRootView.ivGoldRank9.click {
            listenerSeven.onGoldRankClick()
        }
        mRootView.tvOnlineMore.click {
            listenerSeven.onOnlineMoreClick()
        }
        mRootView.tvOnlineMore9.click {
            listenerSeven.onOnlineMoreClick()
        }

        // 点击礼物榜用户
        mGiftRankBefore5Adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.itemRoot) {
                // position indexes the shared list that the adapter displays, so it matches only
                // while that list changes solely through updateGiftRank followed by notify.
                listenerSeven.onGiftRankUserClick(mGiftRankBefore5ListData[position].userId)
            }
        }
    }

    /**
     * Installs the same listener on all sixteen seat views, seven and nine, whatever the room
     * type.
     */
    fun setOnLiveSevenSeatItemViewClickListener(listenerSeven: SeatClickListener) {
        for (view in mSeatSevenPositionViewMap.values) {
            view.setOnLiveSevenSeatItemViewClickListener(listenerSeven)
        }
        for (view in mSeatNinePositionViewMap.values) {
            view.setOnLiveSevenSeatItemViewClickListener(listenerSeven)
        }
    }

    /**
     * The seat is found from liveChatBean.userId through the active uid map; a user without a seat
     * gets nothing.
     */
    fun setupSeatGameData(liveChatBean: LiveChatBean) {
        val uid = liveChatBean.userId
        if (liveRoomType == "GLODNINEANGEL") {
            if (mSeatNineUidPositionMap.containsKey(uid)) {
                val position = mSeatNineUidPositionMap[uid]
                if (mSeatNinePositionViewMap.containsKey(position)) {
                    mSeatNinePositionViewMap[position]?.setupSeatGameData(liveChatBean)
                }
            }
        } else {
            if (mSeatSevenUidPositionMap.containsKey(uid)) {
                val position = mSeatSevenUidPositionMap[uid]
                if (mSeatSevenPositionViewMap.containsKey(position)) {
                    mSeatSevenPositionViewMap[position]?.setupSeatGameData(liveChatBean)
                }
            }
        }
    }

    /**
     * After the uid lookup, the seat's current occupant must also have item.userId. A mapping that
     * points to a seat now held by someone else is skipped. Nine-seat views get bindAngelInfo and
     * seven-seat views get updateTopThree.
     */
    fun updateAngelIcons(showAngelIcon: String, list: List<TopThreeAdoreBean.SeatUserInfo>) {
        if (liveRoomType == "GLODNINEANGEL") {
            for (item in list) {
                if (mSeatNineUidPositionMap.containsKey(item.userId)) {
                    val position = mSeatNineUidPositionMap[item.userId] ?: ""
                    if (mSeatNinePositionViewMap.containsKey(position)) {
                        val seatView = mSeatNinePositionViewMap[position] ?: continue
                        val seatShortUserInfo = seatView.getSeatShortUserInfo() ?: continue
                        if (seatShortUserInfo.userId != item.userId) {
                            continue
                        }
                        seatView.bindAngelInfo(showAngelIcon, item)
                    }
                }
            }
        } else {
            for (item in list) {
                if (mSeatSevenUidPositionMap.containsKey(item.userId)) {
                    val position = mSeatSevenUidPositionMap[item.userId] ?: ""
                    if (mSeatSevenPositionViewMap.containsKey(position)) {
                        val seatView = mSeatSevenPositionViewMap[position] ?: continue
                        val seatShortUserInfo = seatView.seatShortUserInfo ?: continue
                        if (seatShortUserInfo.userId != item.userId) {
                            continue
                        }
                        seatView.updateTopThree(showAngelIcon, item)
                    }
                }
            }
        }
    }

    /**
     * Binds through the view at the user's position; an empty or unknown position matches no seat,
     * so nothing is bound.
     */
    fun updateSeatAngel(
        seatShortUserInfo: ShortUserInfo,
        ownerUid: String,
        showAngelIcon: Boolean,
    ) {
        if (liveRoomType == "GLODNINEANGEL") {
            // Both seat views bind through bindSeatUser.
            mSeatNinePositionViewMap[seatShortUserInfo.position]?.bindSeatUser(seatShortUserInfo, ownerUid, showAngelIcon)
        } else {
            mSeatSevenPositionViewMap[seatShortUserInfo.position]?.bindSeatUser(seatShortUserInfo, ownerUid, showAngelIcon)
        }
    }

    /**
     * Returns early if either list is empty. In "SINGLE" mode every call passes the top amount,
     * and otherwise 0. Example: amounts 40 and 70 give 70 to each mapped member's updatePkInfo.
     */
    fun updatePkStatus(
        seatUserInfoList: ArrayList<ShortUserInfo>,
        userPkList: List<PKMemberItem>,
        pkType: String,
        mPKStatus: String,
    ) {
        if (seatUserInfoList.isEmpty() || userPkList.isEmpty()) {
            return
        }
        var amount = 0
        if (pkType == "SINGLE") {
            amount = userPkList.sortedWith(compareByDescending { it.amount }).maxOf { it.amount }
        }
        if (liveRoomType == "GLODNINEANGEL") {
            for (pos in mSeatNineUidPositionMap.keys) {
                for (pi in userPkList) {
                    if (pi.userId == pos) {
                        val position = mSeatNineUidPositionMap[pos]
                        if (mSeatNinePositionViewMap.containsKey(position)) {
                            mSeatNinePositionViewMap[position]?.updatePkInfo(pi, pkType, amount)
                        }
                    }
                }
            }
        } else {
            for (pos in mSeatSevenUidPositionMap.keys) {
                for (pi in userPkList) {
                    if (pi.userId == pos) {
                        val position = mSeatSevenUidPositionMap[pos]
                        if (mSeatSevenPositionViewMap.containsKey(position)) {
                            mSeatSevenPositionViewMap[position]?.updatePkInfo(pi, pkType, amount)
                        }
                    }
                }
            }
        }
    }

    fun switchRoomType(
        liveRoomType: String,
        ownerUid: String,
        userInfoList: ArrayList<ShortUserInfo>,
        showAngelIcon: Boolean,
    ) {
        // The field is assigned first so that the updateSeatAngel calls below go to the newly
        // chosen grid. A type other than the two known values changes the field but neither grid's
        // visibility.
        this.liveRoomType = liveRoomType
        if (liveRoomType == "GLODNINEANGEL") {
            mRootView.liveRoomNineView.show()
            mRootView.liveRoomSevenView.gone()
            // 需要剔除已离开的人
            for (position in mSeatNinePositionViewMap.keys) {
                // The holder is refreshed, then each user claiming this position is bound, and
                // unclaimed seats are reset. The uid maps are not touched, so no video is bound
                // here.
                mSeatNinePositionViewMap[position]?.updateSeatHolderIcon(ownerUid, position)
                var exist = false
                for (item in userInfoList) {
                    if (item.position.isNotEmpty() && item.position == position) {
                        updateSeatAngel(item, ownerUid, showAngelIcon)
                        exist = true
                    }
                }
                if (!exist) {
                    mSeatNinePositionViewMap[position]?.postResetSeat()
                }
            }
        } else if (liveRoomType == "GLODSEVENANGEL") {
            mRootView.liveRoomNineView.gone()
            mRootView.liveRoomSevenView.show()
            // 需要剔除已离开的人
            for (position in mSeatSevenPositionViewMap.keys) {
                // The seven-seat counterpart uses updateSeatHolder and resetSeatLater, passing
                // showAngelIcon through in the same way.
                mSeatSevenPositionViewMap[position]?.updateSeatHolder(ownerUid, position)
                var exist = false
                for (item in userInfoList) {
                    if (item.position.isNotEmpty() && item.position == position) {
                        updateSeatAngel(item, ownerUid, showAngelIcon)
                        exist = true
                    }
                }
                if (!exist) {
                    mSeatSevenPositionViewMap[position]?.resetSeatLater()
                }
            }
        }
    }
}
