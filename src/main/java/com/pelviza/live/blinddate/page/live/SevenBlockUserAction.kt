/*
 * Blocks the given user through the live view model. When the current user owns the room, it also
 * asks the view model to take that user off the mic.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import unnamed.UserInfoManager

class SevenBlockUserAction(
    private val activity: BaseLiveSevenActivity,
    private val info: ShortUserInfo
) : () -> Unit {
    override fun invoke() {
        activity.getLiveViewModel().blockUser(info.userId)
        if (activity.getOwnerUid() == UserInfoManager.loadUserId()) {
            // The user's position is passed as it is, with no mapping of empty or "0" values.
            activity.getLiveViewModel().leaveMic(
                activity.getRoomType(),
                activity.getRoomId(),
                info.userId,
                "1",
                info.position
            )
        }
    }
}
