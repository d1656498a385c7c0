package com.pelviza.live.blinddate.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGiftSeriesNumberBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Returns rootView as it stands. The field is public and not final.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
