// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx): the listener builders of PanelSwitchHelper.Builder's Kotlin DSL.
package com.effective.android.panel.interfaces.listener

import android.view.View
import com.effective.android.panel.view.panel.IPanelView

/** `onKeyboardChange { visible, height -> }`; the height is 0 when it is not known. */
class OnKeyboardStateListenerBuilder {
    private var keyboardChange: ((Boolean, Int) -> Unit)? = null

    fun onKeyboardChange(onKeyboardChange: (visible: Boolean, height: Int) -> Unit) {
        keyboardChange = onKeyboardChange
    }

    internal fun notifyKeyboardChange(visible: Boolean, height: Int) {
        keyboardChange?.invoke(visible, height)
    }
}

/** `onFocusChange { view, hasFocus -> }` for the input view. */
class OnEditFocusChangeListenerBuilder {
    private var focusChange: ((View, Boolean) -> Unit)? = null

    fun onFocusChange(onFocusChange: (view: View, hasFocus: Boolean) -> Unit) {
        focusChange = onFocusChange
    }

    internal fun notifyFocusChange(view: View, hasFocus: Boolean) {
        focusChange?.invoke(view, hasFocus)
    }
}

/** `onClickBefore { view -> }`, run before a trigger or the input view switches state. */
class OnViewClickListenerBuilder {
    private var clickBefore: ((View) -> Unit)? = null

    fun onClickBefore(onClickBefore: (view: View) -> Unit) {
        clickBefore = onClickBefore
    }

    internal fun notifyClickBefore(view: View) {
        clickBefore?.invoke(view)
    }
}

/** The state callbacks: keyboard shown, nothing shown, a panel shown, a panel's size changed. */
class OnPanelChangeListenerBuilder {
    private var keyboard: (() -> Unit)? = null
    private var none: (() -> Unit)? = null
    private var panel: ((IPanelView?) -> Unit)? = null
    private var panelSizeChange: ((IPanelView?, Boolean, Int, Int, Int, Int) -> Unit)? = null

    fun onKeyboard(onKeyboard: () -> Unit) {
        keyboard = onKeyboard
    }

    fun onNone(onNone: () -> Unit) {
        none = onNone
    }

    fun onPanel(onPanel: (view: IPanelView?) -> Unit) {
        panel = onPanel
    }

    fun onPanelSizeChange(
        onPanelSizeChange: (panelView: IPanelView?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int) -> Unit
    ) {
        panelSizeChange = onPanelSizeChange
    }

    internal fun notifyKeyboard() {
        keyboard?.invoke()
    }

    internal fun notifyNone() {
        none?.invoke()
    }

    internal fun notifyPanel(view: IPanelView?) {
        panel?.invoke(view)
    }

    internal fun notifyPanelSizeChange(view: IPanelView?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int) {
        panelSizeChange?.invoke(view, portrait, oldWidth, oldHeight, width, height)
    }
}
