package com.pelviza.live.blinddate.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * {@link  RelativeLayout} 对应的数据绑定实现。
 */
public final class RcItemMessageBinding implements ViewBinding {
  /**
   * Left null until assigned elsewhere; getRoot returns it unchecked.
   */
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
