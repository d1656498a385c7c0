/*
 * Configures an edit-text focus listener builder by registering FocusChangeCallback as its
 * focus-change handler, so focus events reach a callback that ignores them.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListenerBuilder

object EditTextFocusInit : Function1<OnEditFocusChangeListenerBuilder, Unit> {
    override fun invoke(param: OnEditFocusChangeListenerBuilder) {
        configureFocusListener(param)
    }

    private fun configureFocusListener(param: OnEditFocusChangeListenerBuilder) {
        param.onFocusChange(FocusChangeCallback)
    }
}
