/*
 * Action that selects the user in info on the view model. Only when the current user owns the room
 * does it also send user action code "1" with the room id, room name, user id and position.
 */
package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import unnamed.UserInfoManager

class ThreeBlockUserAction : () -> Unit {

    private val info: ShortUserInfo
    private val activity: BaseLiveThreeActivity

    constructor(activity: BaseLiveThreeActivity, info: ShortUserInfo) {
        this.activity = activity
        this.info = info
    }

    override fun invoke() {
        activity.getLiveViewModel().selectUser(info.userId)
        if (activity.getOwnerUid() == UserInfoManager.loadUserId())
            activity.getLiveViewModel().sendUserAction(
                activity.getRoomId(),
                activity.getRoomName(),
                info.userId,
                "1",
                info.position
            )
    }

}
