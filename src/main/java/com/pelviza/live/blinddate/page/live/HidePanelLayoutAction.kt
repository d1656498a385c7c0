/*
 * A parameterless action that hides the activity's panel layout through ViewUtils.gone.
 */
package com.pelviza.live.blinddate.page.live

import unnamed.ViewUtils

/** 隐藏面板 */
class HidePanelLayoutAction(private val activity: BaseLiveAngelActivity) : () -> Unit {
    override fun invoke() {
        ViewUtils.gone(activity.mBinding.pannelLayout)
    }
}
