package com.pelviza.live.blinddate.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.blinddate.widget.view.SquareConstraintLayout;

/**
 * getRoot returns whatever was assigned to the public rootView field. Nothing here sets it, so it
 * must be assigned before use.
 */
public final class HeadViewLayerBinding implements ViewBinding {
    @NonNull
    public SquareConstraintLayout rootView;

    @Override
    @NonNull
    public SquareConstraintLayout getRoot() {
        return rootView;
    }
}
