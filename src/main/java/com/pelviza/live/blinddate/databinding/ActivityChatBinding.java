package com.pelviza.live.blinddate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Not final and not assigned in this class; getRoot returns whatever the field holds at call
   * time.
   */
  @NonNull public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
