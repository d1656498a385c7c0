package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import unnamed.UserInfoManager

class UserActionRunnable(
    private val activity: BaseLiveAngelActivity,
    private val info: ShortUserInfo
) : () -> Unit {
    override fun invoke() {
        activity.getLiveViewModel().blockUser(info.userId)
        // The user is always blocked; the operation is sent only when the current user is the
        // room owner.
        if (activity.getOwnerUid() == UserInfoManager.loadUserId()) {
            activity.getLiveViewModel().operateMic(
                activity.getRoomId(),
                activity.getOwnerUid(),
                info.userId,
                "1",
                info.position
            )
        }
    }
}
