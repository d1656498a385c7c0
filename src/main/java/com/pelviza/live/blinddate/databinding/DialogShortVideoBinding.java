package com.pelviza.live.blinddate.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogShortVideoBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Returns rootView as stored; the public field is not final.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
