package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import unnamed.UserInfoManager

class FollowUserAction(
    private val activity: BaseLiveSingActivity,
    private val info: ShortUserInfo
) : () -> Unit {
    override fun invoke() {
        activity.getLiveViewModel().blockUser(info.userId)
        // The block is always sent. The seat update is sent only when the current user owns the
        // room.
        if (activity.getOwnerUid() == UserInfoManager.loadUserId()) {
            activity.getLiveViewModel().updateUserSeat(
                activity.getRoomId(), activity.getRoomName(),
                info.userId, "1", info.position
            )
        }
    }
}
