// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx): switches between nothing, the keyboard and one panel, and calls the listeners.
package com.effective.android.panel

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListenerBuilder
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder
import com.effective.android.panel.interfaces.listener.OnViewClickListenerBuilder
import com.effective.android.panel.view.content.LinearContentContainer
import com.effective.android.panel.view.panel.IPanelView

/**
 * Works on the activity's content: each [IPanelView] with a trigger id opens on a click of that
 * view (a second click goes back to the keyboard), and the content container's input view opens
 * the keyboard as it gains focus or is clicked. A touch on the content container that none of its views takes stays there, and
 * its press closes the keyboard and the panels (the library's auto reset). The keyboard's height is
 * not measured, so it is reported as 0.
 */
class PanelSwitchHelper private constructor(
    private val activity: Activity,
    private val keyboardListeners: List<OnKeyboardStateListenerBuilder>,
    private val focusListeners: List<OnEditFocusChangeListenerBuilder>,
    private val clickListeners: List<OnViewClickListenerBuilder>,
    private val panelListeners: List<OnPanelChangeListenerBuilder>,
    private val log: Boolean,
) {
    private val panels = mutableListOf<IPanelView>()
    private var editView: View? = null
    private var state = STATE_NONE
    private var shownPanel: IPanelView? = null
    private var lastPanelWidth = 0
    private var lastPanelHeight = 0

    class Builder(private val activity: Activity) {
        private val keyboardListeners = mutableListOf<OnKeyboardStateListenerBuilder>()
        private val focusListeners = mutableListOf<OnEditFocusChangeListenerBuilder>()
        private val clickListeners = mutableListOf<OnViewClickListenerBuilder>()
        private val panelListeners = mutableListOf<OnPanelChangeListenerBuilder>()
        private var log = false

        fun addKeyboardStateListener(function: OnKeyboardStateListenerBuilder.() -> Unit): Builder {
            keyboardListeners.add(OnKeyboardStateListenerBuilder().apply(function))
            return this
        }

        fun addEditTextFocusChangeListener(function: OnEditFocusChangeListenerBuilder.() -> Unit): Builder {
            focusListeners.add(OnEditFocusChangeListenerBuilder().apply(function))
            return this
        }

        fun addViewClickListener(function: OnViewClickListenerBuilder.() -> Unit): Builder {
            clickListeners.add(OnViewClickListenerBuilder().apply(function))
            return this
        }

        fun addPanelChangeListener(function: OnPanelChangeListenerBuilder.() -> Unit): Builder {
            panelListeners.add(OnPanelChangeListenerBuilder().apply(function))
            return this
        }

        /** Logs each state change when on. */
        fun logTrack(enable: Boolean): Builder {
            log = enable
            return this
        }

        /** Binds the triggers and the input view; [showKeyboard] opens the keyboard at once. */
        @JvmOverloads
        fun build(showKeyboard: Boolean = false): PanelSwitchHelper {
            val helper = PanelSwitchHelper(activity, keyboardListeners, focusListeners, clickListeners, panelListeners, log)
            helper.bind()
            if (showKeyboard) {
                helper.toKeyboardState()
            }
            return helper
        }
    }

    private fun bind() {
        val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        collect(root)
        for (panel in panels) {
            (panel as View).visibility = View.GONE
            val triggerId = panel.getBindingTriggerViewId()
            if (triggerId == View.NO_ID) continue
            root.findViewById<View>(triggerId)?.setOnClickListener { trigger ->
                clickListeners.forEach { it.notifyClickBefore(trigger) }
                if (shownPanel === panel) toKeyboardState() else toPanelState(panel)
            }
        }
        editView?.let { edit ->
            edit.setOnFocusChangeListener { v, hasFocus ->
                focusListeners.forEach { it.notifyFocusChange(v, hasFocus) }
                // a finger's first tap on the input only focuses it, and the keyboard comes up
                if (hasFocus) toKeyboardState()
            }
            edit.setOnClickListener { v ->
                clickListeners.forEach { it.notifyClickBefore(v) }
                toKeyboardState()
            }
        }
    }

    private fun collect(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is IPanelView) panels.add(child)
            if (child is LinearContentContainer && editView == null && child.editViewId != View.NO_ID) {
                editView = activity.findViewById(child.editViewId)
                child.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) resetState()
                    true
                }
            }
            if (child is ViewGroup) collect(child)
        }
    }

    /** Hides any panel, focuses the input view and asks for the keyboard. */
    fun toKeyboardState() {
        if (state == STATE_KEYBOARD) return
        hidePanels()
        changeState(STATE_KEYBOARD, null)
        editView?.let {
            it.requestFocus()
            inputManager().showSoftInput(it, 0)
        }
    }

    /** Hides the keyboard and every panel. */
    fun resetState() {
        if (state == STATE_NONE) return
        hidePanels()
        hideKeyboard()
        editView?.clearFocus()
        changeState(STATE_NONE, null)
    }

    /** Takes a back press while the keyboard or a panel shows, going back to nothing shown. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (state == STATE_NONE) return false
        resetState()
        return true
    }

    private fun toPanelState(panel: IPanelView) {
        hideKeyboard()
        hidePanels()
        val view = panel as View
        view.visibility = View.VISIBLE
        shownPanel = panel
        changeState(STATE_PANEL, panel)
        view.post { reportPanelSize(panel) }
    }

    private fun reportPanelSize(panel: IPanelView) {
        val view = panel as View
        if (shownPanel !== panel || (view.width == lastPanelWidth && view.height == lastPanelHeight)) return
        val portrait = activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        panelListeners.forEach {
            it.notifyPanelSizeChange(panel, portrait, lastPanelWidth, lastPanelHeight, view.width, view.height)
        }
        lastPanelWidth = view.width
        lastPanelHeight = view.height
    }

    private fun hidePanels() {
        panels.forEach { (it as View).visibility = View.GONE }
        shownPanel = null
    }

    private fun hideKeyboard() {
        val token = (editView ?: activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
        inputManager().hideSoftInputFromWindow(token, 0)
    }

    private fun inputManager() = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private fun changeState(newState: Int, panel: IPanelView?) {
        val keyboardWasShown = state == STATE_KEYBOARD
        state = newState
        if (log) Log.d(TAG, "state -> $newState")
        if (keyboardWasShown != (newState == STATE_KEYBOARD)) {
            keyboardListeners.forEach { it.notifyKeyboardChange(!keyboardWasShown, 0) }
        }
        when (newState) {
            STATE_KEYBOARD -> panelListeners.forEach { it.notifyKeyboard() }
            STATE_PANEL -> panelListeners.forEach { it.notifyPanel(panel) }
            else -> panelListeners.forEach { it.notifyNone() }
        }
    }

    private companion object {
        const val TAG = "PanelSwitchHelper"
        const val STATE_NONE = 0
        const val STATE_KEYBOARD = 1
        const val STATE_PANEL = 2
    }
}
