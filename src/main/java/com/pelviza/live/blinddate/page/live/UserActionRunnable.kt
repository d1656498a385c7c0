package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import unnamed.UserInfoManager

class UserActionRunnable(
    private val activity: BaseLiveAngelActivity,
    private val info: ShortUserInfo
) : () -> Unit {
    override fun invoke() {
        activity.presenter.requestUserInfo(info.userId)
        // User info is always requested; the operation is sent only when the current user is the
        // logged-in one.
        if (activity.getOwnerUid() == UserInfoManager.loadUserId()) {
            activity.presenter.sendUserOperation(
                activity.getRoomId(),
                activity.getOwnerUid(),
                info.userId,
                "1",
                info.position
            )
        }
    }
}
