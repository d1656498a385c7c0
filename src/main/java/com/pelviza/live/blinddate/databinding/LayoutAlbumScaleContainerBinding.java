package com.pelviza.live.blinddate.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only a root view. This class never assigns rootView, so getRoot returns whatever was last
 * stored.
 */
public final class LayoutAlbumScaleContainerBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
