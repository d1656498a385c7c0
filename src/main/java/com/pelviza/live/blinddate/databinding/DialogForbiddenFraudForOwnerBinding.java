package com.pelviza.live.blinddate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 欺诈被封禁
 * */
public final class DialogForbiddenFraudForOwnerBinding implements ViewBinding {
    /**
     * Returns the public rootView field as last assigned; no inflating happens here.
     */
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
