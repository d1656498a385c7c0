package com.pelviza.live.blinddate.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.blinddate.widget.view.SquareConstraintLayout;

/**
 * Binding that exposes only the root SquareConstraintLayout. getRoot returns the field as
 * assigned, with no view lookup.
 */
public final class LayoutItemAlbumBinding implements ViewBinding {
    @NonNull
    public SquareConstraintLayout root;

    @Override
    @NonNull
    public SquareConstraintLayout getRoot() {
        return root;
    }

}
