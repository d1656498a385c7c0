/*
 * Wraps the FrameLayout root of pop_gift_series_panel with no child fields; an instance is created
 * by going through inflate, then bind, then the constructor.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * {@link  FrameLayout} 对应的数据绑定实现。
 */
public final class PopGiftSeriesPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PopGiftSeriesPanelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGiftSeriesPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGiftSeriesPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_gift_series_panel, parent, false);
    // addView is called only when attachToParent is true, and then parent must not be null;
    // inflation itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGiftSeriesPanelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Only a FrameLayout root passes this cast, and the constructor stores it without further
    // checks.
    return new PopGiftSeriesPanelBinding((FrameLayout) rootView);
  }
}
