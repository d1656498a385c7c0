package com.pelviza.live.lib.dialog.core

import android.content.Context
import android.view.Gravity

/**
 * A popup whose layout sits at the bottom of the window, full width.
 */
abstract class BottomPopupView(context: Context) : BasePopupView(context) {

    override fun contentLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
}
