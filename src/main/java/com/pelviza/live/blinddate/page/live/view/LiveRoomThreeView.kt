/*
 * Shows a three-seat live room: owner seat "0", male guest "1" and female guest "2", plus two
 * member-count panels. Two maps carry the state: uidSeatPositionMap links a user id to a seat
 * position, and seatPositionViewMap links a position to its seat view. Seat-list calls
 * (updateSeatUsers, putUserOnSeat, bindSeatVideo) fill the uid map and bind RtcEngineHolder video
 * to a new TextureView on that seat. Later per-user calls (refreshUserSeat, updateSeatUserInfo,
 * updateSeatUserStatus, setupSeatAdoreData) find the seat through the uid map, so they do nothing
 * for a user who was never placed or was removed.
 */
package com.pelviza.live.blinddate.page.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.live.LiveRoomMemberData
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.TopThreeAdoreBean
import java.util.HashMap
import unnamed.DeviceManager
import unnamed.FlagUtils
import unnamed.LiveRoomViewClickListener
import unnamed.LiveSeatItemClickListener
import unnamed.Logger
import unnamed.RtcEngineHolder
import unnamed.StringFormatUtil
import unnamed.UserInfoManager
import unnamed.ViewUtils

/**
 * 类名:LiveRoomThreeView.kt
 *
 */
class LiveRoomThreeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val logTag = LiveRoomThreeView::class.java.simpleName

    //userId - 座位map
    private val uidSeatPositionMap = HashMap<String, String>()

    //座位号，座位控件view
    private val seatPositionViewMap = HashMap<String, LiveSeatItemView>(3)

    // 房主座位
    private lateinit var mRootView: View
    /**
     * The three seat views are looked up in init. They are then force-unwrapped into
     * seatPositionViewMap, so the layout must contain all three ids or construction throws.
     */
    private var  ownerSeatView: LiveSeatItemView? = null

    //男宾嘉宾座位
    private var  maleGuestSeatView: LiveSeatItemView? = null

    //女宾嘉宾座位
    private var  femaleGuestSeatView: LiveSeatItemView? = null

    //点击监听
    private var viewClickListener: LiveRoomViewClickListener? = null


    // bottom container
    private var maleMemberContainer: ConstraintLayout? = null

    /**
     * Clicking either container reports the member-list click. refreshSeatVisibility shows both
     * containers to the room owner and hides them from everyone else.
     */
    private var femaleMemberContainer: ConstraintLayout? = null

    /**
     * The four count labels are written only by setOnLineMemberData.
     */
    private var maleApplyCountView: TextView? = null

    private var femaleApplyCountView: TextView? = null

    private var maleOnlineCountView: TextView? = null

    private var femaleOnlineCountView: TextView? = null





    init {
        uidSeatPositionMap.clear()

        // Because attachToRoot is true, inflate returns this view itself, so mRootView is this
        // view.
        mRootView =  LayoutInflater.from(context).inflate(R.layout.layout_live_room_three_view, this, true)

        ownerSeatView = mRootView.findViewById<LiveSeatItemView>(R.id.view_owner)
        maleGuestSeatView = mRootView.findViewById<LiveSeatItemView>(R.id.view_male_guest)
        femaleGuestSeatView = mRootView.findViewById<LiveSeatItemView>(R.id.view_female_guest)

        //初始化房主座位UI
        ownerSeatView?.setItemViewSeatPosition("0")
        // The owner seat starts without the apply button. updateSeatList may show it again for the
        // owner.
        ownerSeatView?.hideApplyBlind()

        val ownerWidth = DeviceManager.getInstance().getOwnerSeatWidth()
        val ownerHeight = DeviceManager.getInstance().getOwnerSeatHeight()

        // Sizing runs in a posted task, after the constructor returns. The cast throws if the
        // parent's layout params are not MarginLayoutParams.
        ownerSeatView?.let { seatView ->
            post {

                val params = seatView.layoutParams as ViewGroup.MarginLayoutParams
                params.width = ownerWidth
                params.height = ownerHeight

                seatView.layoutParams = params


            }
        }

        //初始化嘉宾座位宽高

        val guestWidth = DeviceManager.getInstance().getGuestSeatWidth()
        val guestHeight = DeviceManager.getInstance().getGuestSeatHeight()
        val leftMargin = DeviceManager.getInstance().getGuestSeatMargin()

        maleGuestSeatView?.let { seatView ->
            post {
                val params = seatView.layoutParams as ViewGroup.MarginLayoutParams
                params.width = guestWidth
                params.height = guestHeight
                params.leftMargin = leftMargin
                // The male seat gets the full margin on its left and half of it on its right; the
                // female seat mirrors this. With a margin of 20, the outer edges get 20 each and
                // the gap between the seats is 10+10=20, so all three gaps are equal.
                params.rightMargin = leftMargin / 2


                seatView.layoutParams = params


            }
        }

        femaleGuestSeatView?.let { seatView ->
            post {

                val params = seatView.layoutParams as ViewGroup.MarginLayoutParams
                params.width = guestWidth
                params.height = guestHeight
                params.leftMargin = leftMargin /2
                params.rightMargin = leftMargin


                seatView.layoutParams = params

            }
        }

        // The position strings "0", "1" and "2" set here are the same keys used in
        // seatPositionViewMap and matched against ShortUserInfo.position.
        ownerSeatView?.setSeatItemBackground(R.drawable.icon_holder_three_owner)
        maleGuestSeatView?.setItemViewSeatPosition("1")
        maleGuestSeatView?.setSeatItemBackground(R.drawable.icon_holder_male)
        femaleGuestSeatView?.setItemViewSeatPosition("2")
        femaleGuestSeatView?.setSeatItemBackground(R.drawable.icon_holder_female)


        maleMemberContainer = mRootView.findViewById<ConstraintLayout>(R.id.maleMemberContainer)
        femaleMemberContainer = mRootView.findViewById<ConstraintLayout>(R.id.femaleMemberContainer)



        maleApplyCountView = mRootView.findViewById<TextView>(R.id.tvMaleApplyCount)
        femaleApplyCountView = mRootView.findViewById<TextView>(R.id.tvFemaleApplyCount)
        maleOnlineCountView = mRootView.findViewById<TextView>(R.id.tvMaleOnlineCount)
        femaleOnlineCountView = mRootView.findViewById<TextView>(R.id.tvFemaleOnlineCount)


        // The male panel passes "1" for both arguments and the female panel passes "2", matching
        // their seat positions. Nothing happens until a listener is set.
        maleMemberContainer?.let {
            ViewUtils.click(it){
                viewClickListener?.onMemberListClick(
                    "1",
                    "1"
                )
            }
        }
        femaleMemberContainer?.let {
            ViewUtils.click(it){
                viewClickListener?.onMemberListClick(
                    "2",
                    "2"
                )
            }
        }


        // The map holds exactly these three keys. A lookup with any other position returns null,
        // and the safe calls that follow skip it.
        seatPositionViewMap["0"] = ownerSeatView!!
        seatPositionViewMap["1"] = maleGuestSeatView!!
        seatPositionViewMap["2"] = femaleGuestSeatView!!

    }
    /**
     * Only the records are cleared and the seat views keep what they show. After this, any
     * per-user lookup finds nothing until seats are placed again.
     */
    fun clearUidSeatMap(){
        uidSeatPositionMap.clear()
    }

    /** Empties the guests' seats and forgets who sat where, till the next seat list fills them. */
    fun resetSeats() {
        // The owner seat is not reset here.
        maleGuestSeatView?.reset()
        femaleGuestSeatView?.reset()
        clearUidSeatMap()
    }

    /**
     * Only the record is dropped and the seat view is untouched.
     */
    fun removeUidSeat(uid: String){
        if(uidSeatPositionMap.containsKey(uid)){
            uidSeatPositionMap.remove(uid)
        }
    }

    /**
     * 根据用户账号绑定座位显示图像头像
     */
    fun bindSeatVideo(seatPosition: String, videoUserId: Int, ownerUid:String){
        Logger.debug(logTag,"==================>>> $seatPosition,$videoUserId,$ownerUid")
        // The local camera is set up in this order: prepare, bind the uid to the seat in the
        // engine holder, record it, attach the TextureView, start the preview, then set up the
        // local video on that view. ownerUid is only logged.
        RtcEngineHolder.prepareLocalVideo()
        val seatVideoView = TextureView(context)

        RtcEngineHolder.bindSeatUid(seatPosition,videoUserId.toString())
        uidSeatPositionMap[videoUserId.toString()] = seatPosition
        seatPositionViewMap[seatPosition]?.setVideoSurface(seatVideoView)
        RtcEngineHolder.startPreview()
        RtcEngineHolder.setupLocalVideo(seatVideoView,videoUserId)

        // Local video is turned off after setup when the stored status marks the user as a mystery
        // man.
        if(FlagUtils.isMysteryMan(UserInfoManager.loadMysteryManStatus())){
            RtcEngineHolder.getRtcEngine().enableLocalVideo(false)
        }

    }



    /**
     * Runs in two passes. First, every managed seat that no list entry claims is cleared, along
     * with its uid record. Second, each listed user other than the current user is placed when not
     * yet recorded, or moved when the recorded position differs. A user already shown at the same
     * position is not rebound. Example: uid 7 is recorded at "1" and the list says "2", so seat
     * "1" is reset if it still shows 7, and 7 is put on "2".
     */
    fun updateSeatUsers(anchorList:ArrayList<ShortUserInfo>, ownerUid:String){
        for(tempPosition in seatPositionViewMap.keys){//当前维护的座位列表
            var seatExist = false
            for(anchorShortInfo in anchorList){//座位专播
                // An empty position never matches a seat, so an entry without a position does not
                // keep any seat occupied.
                if(anchorShortInfo.position.length > 0  && anchorShortInfo.position == tempPosition ){
                    seatExist = true
                }
            }
            if(!seatExist){//该座位现在已经没有用户，做特殊处理.
                // The uid record is removed only when the seat view still holds user info.
                // Otherwise only the view is reset.
                if(seatPositionViewMap[tempPosition]?.getSeatShortUserInfo() !=null && uidSeatPositionMap.containsKey(seatPositionViewMap[tempPosition]?.getSeatShortUserInfo()!!.userId)){//清除缓存
                    uidSeatPositionMap.remove(seatPositionViewMap[tempPosition]?.getSeatShortUserInfo()!!.userId)
                }
                seatPositionViewMap[tempPosition]?.reset()

                // Only non-owners get the guest seats' apply state refreshed. The owner seat gets
                // no apply update here.
                if(ownerUid != UserInfoManager.loadUserId()) {//自己不是房主，更新申请状态
                    when (tempPosition) {
                        "1", "2" -> //申请
                        {
                            seatPositionViewMap[tempPosition]?.updateApplyState(tempPosition)
                        }
                    }
                }


            }
        }


        // The current user's own entry is skipped here; that seat is set up through bindSeatVideo.
        anchorList.forEach { anchorShortInfo ->
            if (anchorShortInfo.userId != UserInfoManager.loadUserId()){//不是自己才会执行下面操作
                if(uidSeatPositionMap.containsKey(anchorShortInfo.userId)){//已经在现实中了
                    var oldPosition = uidSeatPositionMap.getValue(anchorShortInfo.userId)
                    if(oldPosition != anchorShortInfo.position){//发生位置变更
                        // The old seat is reset, if it still shows this user, before the user is
                        // placed on the new position.
                        seatPositionViewMap[oldPosition]?.apply {
                            if(getSeatShortUserInfo()?.userId == anchorShortInfo.userId) reset()
                        }
                        putUserOnSeat(anchorShortInfo,ownerUid)
                    }
                }else{//还没有展示出来
                    putUserOnSeat(anchorShortInfo,ownerUid)
                }
            }
        }

    }

    /**
     * This is a no-op unless the uid is recorded and its position is a managed seat.
     */
    fun refreshUserSeat(uid:String){
        if (uidSeatPositionMap.containsKey(uid)) {
            val position = uidSeatPositionMap[uid] ?: ""
            if (seatPositionViewMap.containsKey(position)) {
                seatPositionViewMap[position]?.clearCover(uid)
            }
        }
    }

    /**
     *  更新座位列表
     */
    fun updateSeatList(liveOwnerUid: String,seatUserList:MutableList<ShortUserInfo>,updateCover:Boolean){
        // An empty list returns at once, so the seats keep whatever they showed before. This
        // method never changes the uid map or the RTC bindings; it only updates the views.
        if(seatUserList.isEmpty()){//没有用户
            return
        }
        for(position in seatPositionViewMap.keys){
            val seatView = seatPositionViewMap[position]
            //先设置默认类型
            var matchPosition = false
            var matchSeatUserInfo: ShortUserInfo? = null
            for(userInfo in seatUserList){
                // The loop does not stop at the first match, so if two entries claim a seat, the
                // last one wins.
                if(userInfo.position == position && userInfo.position != "-1"){
                    matchPosition = true
                    matchSeatUserInfo = userInfo
                }
            }
            // Both flags are set together, so this branch simply means no entry claims the seat.
            if(!matchPosition && matchSeatUserInfo == null){//到这里该位置是没有人
                seatView?.hideVideoAndCover()
                if (liveOwnerUid == UserInfoManager.loadUserId()) {//自己是房主，显示邀请
                    seatView?.showApplyBlind()
                    // The owner seat "0" matches neither case here. For the owner it shows the
                    // apply button with no invite image set.
                    when(position) {
                        "1" -> {//男
                            seatView?.setInviteButtonData(AppCompatResources.getDrawable(context,
                                R.drawable.icon_invite_male))
                        }
                        "2" -> {//女
                            seatView?.setInviteButtonData(AppCompatResources.getDrawable(context,
                                R.drawable.icon_invite_female))
                        }
                    }
                } else {//自己不是房主
                    // The user's sex value is compared as a string with the seat position. A value
                    // of "2" therefore shows the apply button only on seat "2", and hides it on
                    // "1" and "0".
                    if (UserInfoManager.getSex() == position) { //男女嘉宾
                        seatView?.showApplyBlind()
                        seatView?.updateApplyIcon()
                    } else {//其余情况隐藏申请
                        seatView?.hideApplyBlind()

                    }
                }
            }  else {//这里就是有人在座位上

                seatView?.hideApplyBlind()
                // The cover reloads only when the caller asks for it. Otherwise an occupied seat
                // just hides its apply button.
                if (updateCover && matchSeatUserInfo!= null) {
                    seatView?.loadCover(matchSeatUserInfo)
                }

            }
        }

    }

    /**
     * 设置该座位上的人话筒状态
     */
    fun setSeatMuted(mute: Boolean, seatShortUserInfo: ShortUserInfo){
        // The seat is chosen by the info's position field, not by the uid map. The flag is passed
        // straight to setMicrophoneEnabled.
        val view = seatPositionViewMap[seatShortUserInfo.position]
        view?.setMicrophoneEnabled(mute)
    }

    /**
     *   更新用户信息
     */
    fun updateSeatUserInfo(seatShortUserInfo: ShortUserInfo?,uid: String, videoWidth: Int ,videoHeight: Int){
        // The seat is found through the uid map. An unplaced uid leaves every view unchanged.
        if(uidSeatPositionMap.containsKey(uid)){
            val userPosition = uidSeatPositionMap[uid] ?: ""
            if(seatPositionViewMap.containsKey(userPosition)) {
                val seatViewToCapture = seatPositionViewMap[userPosition]
                seatViewToCapture?.updateVideoCover(seatShortUserInfo,uid,videoWidth,videoHeight)
            }
        }
    }

    /**
     * 更新座位上用戶的camera状态
     */
    fun updateSeatUserStatus(seatShortUserInfo: ShortUserInfo?,uid: String, cameraStatus: Boolean){
        // The lookup works the same as in updateSeatUserInfo: no recorded uid means no change.
        if(uidSeatPositionMap.containsKey(uid)){
            val userPosition = uidSeatPositionMap[uid] ?: ""
            if(seatPositionViewMap.containsKey(userPosition)) {
                val seatViewToCapture = seatPositionViewMap[userPosition]
                seatViewToCapture?.setCameraStatus(seatShortUserInfo,uid,cameraStatus)
            }
        }
    }

    fun removeUserFromSeat(willDownUid: String, willDownSeatPosition: String) {
        //移除将下麦用户的座位记录
        if(willDownUid.isNotEmpty() && uidSeatPositionMap.containsKey(willDownUid)){
            uidSeatPositionMap.remove(willDownUid)
        }
        if(seatPositionViewMap.containsKey(willDownSeatPosition)) {
            seatPositionViewMap[willDownSeatPosition]?.reset()
        }
    }

    /**
     * 将用户放置到预期位置
     */
    fun putUserOnSeat(seatShortUserInfo:ShortUserInfo,ownerUid: String){
        // The order matters: bind the uid to the seat in the engine holder, record the uid, attach
        // the TextureView, bind the seat info, set the mic state, and only then set up and
        // subscribe to the remote video on that view. userId must parse as an Int, since toInt
        // throws otherwise.
        val seatVideoView = TextureView(context)
        RtcEngineHolder.bindSeatUid(seatShortUserInfo.position,seatShortUserInfo.userId)
        uidSeatPositionMap[seatShortUserInfo.userId] = seatShortUserInfo.position
        seatPositionViewMap[seatShortUserInfo.position]?.addVideoView(seatVideoView)
        // This passes updateCover false, so the placement itself never reloads the cover.
        refreshSeatVisibility(seatShortUserInfo,ownerUid,false)
        seatPositionViewMap[seatShortUserInfo.position]?.setMicrophoneEnabled(seatShortUserInfo.muteMicrophone)
        RtcEngineHolder.setupRemoteVideo(seatVideoView,seatShortUserInfo.userId.toInt())
        RtcEngineHolder.subscribeRemoteVideo(seatShortUserInfo.userId.toInt())
    }

    fun setOnLineMemberData(memberData: LiveRoomMemberData){


        memberData?.let {
            // Each count is substituted for %s in its template. The male and female panels are
            // filled from separate fields.
            maleApplyCountView?.text = StringFormatUtil.format(
                "%s申请", memberData.maleRequestNum)
            femaleApplyCountView?.text = StringFormatUtil.format(
                "%s申请", memberData.femaleRequestNum)
            maleOnlineCountView?.text = StringFormatUtil.format(
                "%s在线", memberData.maleOnlineNum)
            femaleOnlineCountView?.text = StringFormatUtil.format(
                "%s在线", memberData.femaleOnlineNum)



        }



    }

    /**
     * Setting a listener replaces the previous one. It is used only by the two member panels.
     */
    fun setOnLiveRoomViewClickListener(listener: LiveRoomViewClickListener){
        this.viewClickListener = listener
    }

    /**
     * One listener object is shared by all three seats.
     */
    fun setOnLiveSeatItemViewClickListener(listenerThree: LiveSeatItemClickListener){
        ownerSeatView?.setOnLiveSeatItemViewClickListener(listenerThree)
        maleGuestSeatView?.setOnLiveSeatItemViewClickListener(listenerThree)
        femaleGuestSeatView?.setOnLiveSeatItemViewClickListener(listenerThree)
    }


    fun setSeatItemDataWhenNoGuest(seatPosition:String){
        if(seatPositionViewMap.containsKey(seatPosition)) {
            // The seat is emptied first, then its apply icon is refreshed. An unknown position
            // does nothing.
            seatPositionViewMap[seatPosition]?.reset()
            seatPositionViewMap[seatPosition]?.updateApplyIcon()
        }
    }

    fun setSeatItemShowApplyButton(seatPosition:String){
        // This only shows the button; the seat's user data stays as it is.
        seatPositionViewMap[seatPosition]?.showApplyBlind()
    }


    fun setupSeatAdoreData(seatUserInfoList:List<TopThreeAdoreBean.SeatUserInfo>){
        // An entry is applied only if its uid is recorded and the seat it maps to still shows that
        // same uid. This guards against records that are out of date after a seat changes.
        for(seatUserInfo in seatUserInfoList){
            if(uidSeatPositionMap.containsKey(seatUserInfo.userId)){
                val position = uidSeatPositionMap[seatUserInfo.userId] ?: ""
                if(seatPositionViewMap.containsKey(position)){
                    val seatView = seatPositionViewMap[position]
                    val currentSeat = seatView?.getSeatShortUserInfo()
                    Logger.debug(logTag,"info.uid=${seatUserInfo.userId},${currentSeat}")
                    if(currentSeat!=null && currentSeat.userId == seatUserInfo.userId){
                        seatView?.setTopThreeInfo(seatUserInfo)
                    }
                }
            }
        }
    }


    fun refreshSeatVisibility(seatShortUserInfo: ShortUserInfo, ownerUid: String, updateCover: Boolean){
        // Container visibility is set again on every placement: the panels are shown only when the
        // current user is the room owner.
        if (ownerUid == UserInfoManager.loadUserId()) {
            // online member show

            maleMemberContainer?.let {
                ViewUtils.show(it)
            }


            femaleMemberContainer?.let {
                ViewUtils.show(it)
            }



        } else {
            // online member gone

            maleMemberContainer?.let {
                ViewUtils.gone(it)
            }

            femaleMemberContainer?.let {
                ViewUtils.gone(it)
            }

        }

        // Binding the seat info always hides the apply button, because the seat now has a user.
        seatPositionViewMap[seatShortUserInfo.position]?.bindSeatInfo(seatShortUserInfo,ownerUid,updateCover)
        seatPositionViewMap[seatShortUserInfo.position]?.hideApplyBlind()

    }


    fun showMaleSeatEmpty(seatPosition: String){
        // Only seat "1" is handled. Any other position leaves the views unchanged.
        if(seatPosition == "1"){
            seatPositionViewMap[seatPosition]?.updateApplyIcon()
        }
    }






}
