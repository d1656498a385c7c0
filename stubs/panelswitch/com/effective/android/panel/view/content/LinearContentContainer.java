// Stand-in for PanelSwitchHelper (com.effective.android:panelSwitchHelper-androidx): the content area above the panels, with its input (app:edit_view).
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A LinearLayout that names the EditText the keyboard state belongs to. */
public class LinearContentContainer extends LinearLayout {
    private final int editViewId;

    public LinearContentContainer(Context context) {
        this(context, null);
    }

    public LinearContentContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editViewId = attrs == null ? View.NO_ID
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "edit_view", View.NO_ID);
    }

    /** Id of the input view, or View.NO_ID. */
    public int getEditViewId() {
        return editViewId;
    }
}
