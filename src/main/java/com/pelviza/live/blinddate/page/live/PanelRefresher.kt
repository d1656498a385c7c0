/*
 * Hides the activity's pannelLayout through ViewUtils.gone each time it is invoked.
 */
package com.pelviza.live.blinddate.page.live

import unnamed.ViewUtils

class PanelRefresher(private val activity: BaseLiveSingActivity) : () -> Unit {
    override fun invoke() {
        val panelLayout = activity.mBinding.pannelLayout
        ViewUtils.gone(panelLayout)
    }
}
