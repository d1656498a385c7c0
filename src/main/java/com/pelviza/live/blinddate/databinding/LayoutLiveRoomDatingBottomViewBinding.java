package com.pelviza.live.blinddate.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootLayout is set by callers, and getRoot returns the stored value as is.
 */
public final class LayoutLiveRoomDatingBottomViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
