/*
 * Shows a centred, transparent-backed loading spinner over an activity held only weakly. The
 * dialog is created on the first show and reused after that, while its content view is inflated
 * again on each show. An empty message hides the text and pads the spinner by 16dp instead. Both
 * show and dismiss print any exception and do nothing more.
 */
package com.bytedance.labcv.bytedcertsdk.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.labcv.bytedcertsdk.R;
import com.bytedance.labcv.bytedcertsdk.utils.UiUtils;

import java.lang.ref.WeakReference;

public final class LoadingDialog implements ICertLoadingDialog {
    /**
     * Weak so this holder does not keep the activity alive. It stays null when constructed with a
     * null activity, and then show and dismiss do nothing.
     */
    public WeakReference<Activity> activityRef;
    public String message;
    public ActivityDialog dialog;
    public boolean cancelable = true;

    public LoadingDialog(Activity activity, String message) {
        if (activity != null) {
            this.activityRef = new WeakReference<>(activity);
        }

        this.message = message;
    }

    public static LoadingDialog create(Activity activity, String message) {
        return new LoadingDialog(activity, message);
    }

    @Override
    public final void show() {
        try {
            if (this.activityRef != null && this.activityRef.get() != null) {
                Activity activity = this.activityRef.get();
                // Created once and reused, so later shows keep the same dialog bound to the first
                // activity.
                if (this.dialog == null) {
                    this.dialog = new ActivityDialog(activity, R.style.byted_loading_dialog_style);
                }

                this.dialog.setCanceledOnTouchOutside(false);
                this.dialog.setCancelable(this.cancelable);
                Window dialogWindow = this.dialog.getWindow();
                if (dialogWindow != null) {
                    // 17 is Gravity.CENTER.
                    dialogWindow.setGravity(17);
                    dialogWindow.setBackgroundDrawableResource(R.color.byted_transparent);
                }

                // A fresh view is inflated on each call and replaces the dialog's previous
                // content.
                View v = LayoutInflater.from(activity).inflate(R.layout.byted_loading_dialog, null);
                if (!TextUtils.isEmpty(this.message) && v != null) {
                    TextView tv = v.findViewById(R.id.loading_dialog_text);
                    if (tv != null) {
                        tv.setText(this.message);
                    }
                } else if (v != null) {
                    TextView tv = v.findViewById(R.id.loading_dialog_text);
                    tv.setVisibility(View.GONE);

                    ProgressBar pbLoading = v.findViewById(R.id.pb_loading);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pbLoading.getLayoutParams();
                    int margin16d = (int) UiUtils.dp2px(activity, 16);
                    params.setMargins(margin16d, margin16d, margin16d, margin16d);
                    pbLoading.setLayoutParams(params);
                }

                this.dialog.setContentView(v);
                this.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void dismiss() {
        try {
            if (this.activityRef != null && this.activityRef.get() != null) {
                Activity activity = this.activityRef.get();
                // Skips dismissing while the activity is finishing.
                if (activity != null && !activity.isFinishing()) {
                    if (this.dialog != null && this.dialog.isShowing()) {
                        this.dialog.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
