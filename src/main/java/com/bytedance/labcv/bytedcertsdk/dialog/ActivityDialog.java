/*
 * Dialog tied to its activity that silently skips show() once that activity is finishing, so
 * nothing is shown for a closing screen.
 */
package com.bytedance.labcv.bytedcertsdk.dialog;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDialog;

public final class ActivityDialog extends AppCompatDialog {
    public Activity activity;

    public ActivityDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    @Override
    public final void show() {
        if (this.activity.isFinishing()) {
            return;
        }

        super.show();
    }

}
