// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx): a panel that a trigger view opens.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    /** Id of the view whose click shows this panel, or View.NO_ID. */
    int getBindingTriggerViewId();

    boolean isShowing();
}
