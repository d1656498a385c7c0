package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.live.ShortUserInfo

/**
 * Callback of the user info dialog that sends a mic request of type "2" for the user.
 */
class InfoDialogRequestAction(private val activity: BaseLiveSevenActivity, private val info: ShortUserInfo) : Function0<Unit> {

    override fun invoke() {
        // Host ID and room come from the activity; target user and position come from the dialog
        // info.
        activity.getLiveViewModel().operateMic(activity.getOwnerUid(), activity.getRoomId(), info.userId, "2", info.position)
    }
}
