package com.pelviza.live.blinddate.page.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.live.dialog.RoomHotRecRankDialog
import unnamed.RtcEngineHolder
import unnamed.UserInfoManager

/**
 * The seven-seat room (friends, angels, training) as the app opens it, for its audience and for its
 * owner going live; the seat taps go to the room's actions.
 */
class LiveSevenForAudienceActivity : BaseLiveSevenActivity() {

    override fun onInfoContainerClick(userInfo: ShortUserInfo) = onSeatClicked(userInfo)

    override fun onEarnInfoClick(userInfo: ShortUserInfo) = onSeatClicked(userInfo)

    /** The owner tapped an empty seat: users to invite to it. */
    override fun onSeatInviteClick(position: String) {
        RomMemberManagerActivity.start(this, getRoomName(), getRoomType(), position, "-1")
    }

    override fun onEmptySeatClick(position: String) {
        getLiveViewModel().applySeat(getRoomId(), position)
    }

    /** The user's own stop button leaves the seat; the owner's, on a guest's seat, frees that guest's seat. */
    override fun onStopLiveClick(userInfo: ShortUserInfo) {
        if (userInfo.userId == UserInfoManager.loadUserId()) getLiveViewModel().leaveSeat(getRoomId(), userInfo.position)
        else getLiveViewModel().operateSeat(2, userInfo.userId, getRoomId())
    }

    override fun onCameraToggle(isOpen: Boolean) = setLocalVideoEnabled(isOpen)

    /** The user's own mic is switched here; the owner mutes another seat on the server. */
    override fun onMicrophoneClick(userInfo: ShortUserInfo) {
        if (userInfo.userId == UserInfoManager.loadUserId()) {
            if (RtcEngineHolder.muteLocalAudio(!userInfo.muteMicrophone)) userInfo.muteMicrophone = !userInfo.muteMicrophone
        } else if (getOwnerUid() == UserInfoManager.loadUserId()) {
            getLiveViewModel().kickOutUser(getRoomType(), getRoomId(), userInfo.userId, "3", userInfo.position)
        }
    }

    override fun onHotRankClick() {
        RoomHotRecRankDialog.newInstance(getRoomName()).show(supportFragmentManager, RoomHotRecRankDialog::class.java.simpleName)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, roomInfo: LiveRoomInfoBean) {
            val intent = Intent(context, LiveSevenForAudienceActivity::class.java)
            intent.putExtra(BaseLiveActivity.KEY_ROOM_INFO, roomInfo)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
