// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx): a panel (app:panel_layout content, opened by the app:panel_trigger view).
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** Hidden until the helper shows it for a click on its trigger view. */
public class PanelView extends FrameLayout implements IPanelView {
    /**
     * Reads two app attributes at construction: it inflates the panel_layout layout into itself
     * and keeps the panel_trigger id; isShowing reads only this view's own visibility.
     */
    static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private final int triggerViewId;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layoutId = attrs == null ? 0 : attrs.getAttributeResourceValue(RES_AUTO, "panel_layout", 0);
        triggerViewId = attrs == null ? View.NO_ID : attrs.getAttributeResourceValue(RES_AUTO, "panel_trigger", View.NO_ID);
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
