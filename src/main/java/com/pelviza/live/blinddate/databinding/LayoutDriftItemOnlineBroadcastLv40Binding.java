/*
 * Gives typed access to a layout whose root is a FrameLayout and which has no bound children. Both
 * inflate overloads route through bind, which only null-checks the view and casts it. getRoot then
 * returns that same FrameLayout, so the binding holds no state beyond it.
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
 * Binds R.layout.layout_drift_item_online_broadcast_lv40, whose only bound view is its FrameLayout root.
 */
public final class LayoutDriftItemOnlineBroadcastLv40Binding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public LayoutDriftItemOnlineBroadcastLv40Binding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDriftItemOnlineBroadcastLv40Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriftItemOnlineBroadcastLv40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is passed, so the parent only provides layout
    // params. Attaching happens at most once, in the addView below.
    View root = inflater.inflate(R.layout.layout_drift_item_online_broadcast_lv40, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriftItemOnlineBroadcastLv40Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new LayoutDriftItemOnlineBroadcastLv40Binding((FrameLayout) rootView);
  }
}
