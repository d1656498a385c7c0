package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import unnamed.UserInfoManager

class BlockUserAction(
    private val activity: BaseLiveSevenActivity,
    private val info: ShortUserInfo
) : () -> Unit {
    override fun invoke() {
        activity.getPresenter().blockUser(info.userId)
        // After the block request, the current mic holder also removes the blocked user from the
        // mic, using the user's position.
        if (activity.getCurrentMicUserId() == UserInfoManager.loadUserId()) {
            activity.getPresenter().leaveMic(
                activity.getLiveId(),
                activity.getRoomId(),
                info.userId,
                "1",
                info.position
            )
        }
    }
}
