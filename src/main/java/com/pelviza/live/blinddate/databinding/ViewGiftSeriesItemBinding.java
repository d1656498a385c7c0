package com.pelviza.live.blinddate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewGiftSeriesItemBinding implements ViewBinding {
  @NonNull
  public View rootView;

  /**
   * Returns rootView as it stands. The field is public and not final.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
