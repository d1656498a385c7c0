/*
 * Wraps a layout whose only bound view is its FrameLayout root, built from
 * R.layout.layout_runnings_water_filter_popup. inflate creates the tree and passes its root to
 * bind, which rejects null and casts, so the binding adds typed access to the root and nothing
 * more.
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
 * Binds R.layout.layout_runnings_water_filter_popup, whose only bound view is its FrameLayout root.
 */
public final class LayoutRunningsWaterFilterPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutRunningsWaterFilterPopupBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRunningsWaterFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRunningsWaterFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_runnings_water_filter_popup, parent, false);
    // attachToParent true with a null parent makes the addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRunningsWaterFilterPopupBinding bind(@NonNull View rootView) {
    // A runtime null is rejected explicitly, with the message "rootView", because the annotation
    // alone does not stop it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any FrameLayout is accepted, since no children are looked up; a root of another type throws
    // a ClassCastException.
    return new LayoutRunningsWaterFilterPopupBinding((FrameLayout) rootView);
  }
}
