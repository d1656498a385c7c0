/*
 * Wraps the LinearLayout root of panel_game_layout; no child views are bound, so the binding only
 * hands back the root through getRoot.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * {@link LinearLayout} 对应的数据绑定实现。
 */
public final class PanelGameLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PanelGameLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root itself; attaching
    // happens in the next step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.panel_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelGameLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected here, because casting null would succeed and leave a null root in
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PanelGameLayoutBinding((LinearLayout) rootView);
  }
}
