package com.pelviza.live.blinddate.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only the root ConstraintLayout. getRoot returns the field as assigned, with
 * no view lookup.
 */
public final class LayoutHeaderGuardBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
