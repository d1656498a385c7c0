package com.pelviza.live.blinddate.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UiBannerScaleIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  /**
   * Returns rootView as it stands. The field is public and not final.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
