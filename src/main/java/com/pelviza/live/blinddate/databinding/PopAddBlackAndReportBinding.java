/*
 * Wraps the FrameLayout root of pop_add_black_and_report and binds no children. The inflate
 * overloads inflate the layout and route the root through bind, which rejects null and casts the
 * root to FrameLayout.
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
public final class PopAddBlackAndReportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PopAddBlackAndReportBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddBlackAndReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root and decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddBlackAndReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_add_black_and_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddBlackAndReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new PopAddBlackAndReportBinding((FrameLayout) rootView);
  }
}
