package com.pelviza.live.blinddate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is public and mutable, and getRoot returns whatever is currently stored in it.
 */
public final class ItemLiveRoomLivingRecListBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // No null check: the @NonNull contract depends on whoever sets rootView.
    return rootView;
  }
}
