/*
 * Keeps a single ConstraintLayout, the layout's root, and returns it from getRoot. Inflation goes
 * through the three-argument inflate, which may attach the view to a parent before handing it to
 * bind. bind null-checks the view and casts it.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.layout_header_guard, whose only bound view is its ConstraintLayout root.
 */
public final class LayoutHeaderGuardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public LayoutHeaderGuardBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHeaderGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView below is the only attach step.
    View root = inflater.inflate(R.layout.layout_header_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderGuardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any other root type throws ClassCastException here.
    return new LayoutHeaderGuardBinding((ConstraintLayout) rootView);
  }
}
