/*
 * Sets up a panel library focus-change builder by registering FocusChangeNoOpListener. Focus
 * changes on the input are then received but cause no action.
 */
package com.pelviza.live.blinddate.page.live

import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListenerBuilder

/** EditText 焦点监听配置 */
object EditTextFocusSetup : (OnEditFocusChangeListenerBuilder) -> Unit {
    override fun invoke(builder: OnEditFocusChangeListenerBuilder) {
        setupFocusListener(builder)
    }

    private fun setupFocusListener(builder: OnEditFocusChangeListenerBuilder) {
        builder.onFocusChange(FocusChangeNoOpListener)
    }
}
