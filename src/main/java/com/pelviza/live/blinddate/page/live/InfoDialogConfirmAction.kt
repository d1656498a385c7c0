package com.pelviza.live.blinddate.page.live

import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import unnamed.Logger

/**
 * Confirmation callback of the user info dialog: logs the confirmation and takes the user off
 * their seat position.
 */
class InfoDialogConfirmAction(private val activity: BaseLiveSevenActivity, private val info: ShortUserInfo) : Function0<Unit> {
    override fun invoke() {
        // Logs first, so the confirmation is recorded even if stepping down throws.
        Logger.debug(activity.logTag, "_infoDialog ok")
        activity.stayInRoomAfterStopLive(info.userId, info.position, false, true)
    }
}
