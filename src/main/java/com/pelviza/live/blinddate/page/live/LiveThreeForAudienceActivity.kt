package com.pelviza.live.blinddate.page.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.live.dialog.LiveRoomOnlineMemberActivity
import unnamed.UserInfoManager

/**
 * The three-seat room (and the exclusive date) as the app opens it, for its audience and for its
 * owner going live; the seat and guest-list taps go to the room's actions.
 */
class LiveThreeForAudienceActivity : BaseLiveThreeActivity() {

    /** Loads the room's seats and members again. */
    override fun initLiveContent() {
        getLiveViewModel().requestRoomInfo(getRoomId())
    }

    override fun onUserDataClick(userInfo: ShortUserInfo) = onSeatSelected(userInfo)

    override fun onApplyClick(position: String) {
        getLiveViewModel().applySeat(getRoomId(), position)
    }

    /** The owner tapped an empty guest seat: users to invite to it. */
    override fun onApplyBlind(position: String, sex: String) {
        RomMemberManagerActivity.start(this, getRoomName(), getRoomType(), position, sex)
    }

    /** The user's own stop button leaves the seat; the owner's, on a guest's seat, frees that guest's seat. */
    override fun onStopLiveClick(userInfo: ShortUserInfo) {
        if (userInfo.userId == UserInfoManager.loadUserId()) getLiveViewModel().leaveSeat(getRoomId(), userInfo.position)
        else getLiveViewModel().operateSeat(2, userInfo.userId, getRoomId())
    }

    override fun onCameraClick(isOpen: Boolean) = setLocalVideoEnabled(isOpen)

    override fun onMemberListClick(position: String, sex: String) {
        LiveRoomOnlineMemberActivity.show(this, getRoomName(), getRoomId(), getOwnerUid())
    }

    companion object {
        @JvmStatic
        fun start(context: Context, roomInfo: LiveRoomInfoBean) {
            val intent = Intent(context, LiveThreeForAudienceActivity::class.java)
            intent.putExtra(BaseLiveActivity.KEY_ROOM_INFO, roomInfo)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
