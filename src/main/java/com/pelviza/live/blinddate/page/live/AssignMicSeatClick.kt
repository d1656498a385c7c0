/*
 * A click handler that closes its dialog. When the current user is the room owner and the selected
 * user is someone else, it asks the live view model to put that user on a mic seat.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import unnamed.UserInfoManager

class AssignMicSeatClick(
    private val dialog: AlertDialog,
    private val activity: BaseLiveSevenActivity,
    private val info: ShortUserInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        // Both checks must pass. A non-owner, or the owner selecting themselves, only gets the
        // dialog dismissed.
        if (activity.getOwnerUid() == UserInfoManager.loadUserId() && info.userId != UserInfoManager.loadUserId()) {
            // An empty or "0" position is sent as "-1"
            val position: String = if (info.position.isEmpty() || info.position == "0") {
                "-1"
            } else {
                info.position
            }
            // The user ID is sent as a one-element array, and the last argument is always the
            // fixed string "1".
            activity.getLiveViewModel().assignMic(
                activity.getRoomId(),
                position,
                arrayOf(info.userId),
                "1"
            )
        }
    }
}
