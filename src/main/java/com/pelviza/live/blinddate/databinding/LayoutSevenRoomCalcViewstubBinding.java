package com.pelviza.live.blinddate.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * {@link  ConstraintLayout} 对应的数据绑定实现。
 */
public final class LayoutSevenRoomCalcViewstubBinding implements ViewBinding {
  /**
   * Left null until assigned elsewhere; getRoot returns it unchecked.
   */
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
