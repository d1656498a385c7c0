/*
 * Wraps a layout whose root is a ConstraintLayout and whose children are not bound. inflate
 * creates the tree, adds it to the parent only when attachToParent is true, and passes it to bind.
 * bind null-checks the root and casts it.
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
 * Binds R.layout.layout_guide_day_task, whose only bound view is its ConstraintLayout root.
 */
public final class LayoutGuideDayTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public LayoutGuideDayTaskBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGuideDayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideDayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: the parent, if there is one, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_guide_day_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideDayTaskBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new LayoutGuideDayTaskBinding((ConstraintLayout) rootView);
  }
}
