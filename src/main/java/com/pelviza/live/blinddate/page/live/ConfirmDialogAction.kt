package com.pelviza.live.blinddate.page.live

/**
 * Confirmation callback: leaves PK mode and asks the view model to exit it for the current room.
 */
class ConfirmDialogAction(private val activity: BaseLiveSevenActivity) : Function0<Unit> {

    override fun invoke() {
        // Local PK flag is cleared before the exit request, without waiting for its result.
        activity.toggleGameLayout(false)
        activity.getLiveViewModel().exitPk(activity.getRoomId(), true)
    }
}
