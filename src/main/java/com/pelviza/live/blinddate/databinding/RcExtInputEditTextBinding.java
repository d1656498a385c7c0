package com.pelviza.live.blinddate.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * {@link  LinearLayout} 对应的数据绑定实现。
 */
public final class RcExtInputEditTextBinding implements ViewBinding {
  /**
   * Left null until assigned elsewhere; getRoot returns it unchecked.
   */
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
