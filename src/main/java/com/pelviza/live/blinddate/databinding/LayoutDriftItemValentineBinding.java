/*
 * Holds one reference, the FrameLayout root, and exposes it through getRoot. inflate builds the
 * tree, adds it to a parent only if asked, and passes it to bind. bind null-checks the view and
 * casts it.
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
 * Binds R.layout.layout_drift_item_valentine, whose only bound view is its FrameLayout root.
 */
public final class LayoutDriftItemValentineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public LayoutDriftItemValentineBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDriftItemValentineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriftItemValentineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the root is attached, at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.layout_drift_item_valentine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriftItemValentineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails this cast with ClassCastException.
    return new LayoutDriftItemValentineBinding((FrameLayout) rootView);
  }
}
