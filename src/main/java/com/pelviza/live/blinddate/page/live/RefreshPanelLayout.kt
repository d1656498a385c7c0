/*
 * Invoking it hides the activity's panel-switch layout by passing the binding's pannelLayout to
 * ViewUtils.gone.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.view.PanelSwitchLayout
import unnamed.ViewUtils

/**
 * Hides the panel-switch layout.
 */
class RefreshPanelLayout(private val activity: BaseLiveSevenActivity) : Function0<Unit> {
    override fun invoke() {
        val layout: PanelSwitchLayout = activity.mBinding.pannelLayout
        ViewUtils.gone(layout)
    }
}
