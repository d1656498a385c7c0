package com.pelviza.live.blinddate.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding rooted at a LinearLayout; getRoot returns the rootView field as stored.
 */
public final class ItemSelectZodiaPromoterBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
