package com.pelviza.live.blinddate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TestLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Returns rootView as it stands. The field is public and not final.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
