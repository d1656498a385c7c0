package com.pelviza.live.blinddate.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPlatformRedGiftBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootFrame;

  /**
   * Returns rootFrame as last assigned; the field is mutable and starts null.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }
}
