package com.pelviza.live.blinddate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogShareRedPackageBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  /**
   * Returns rootView as stored; the public field is not final.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
