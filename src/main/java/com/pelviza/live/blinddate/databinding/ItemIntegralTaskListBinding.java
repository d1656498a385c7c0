package com.pelviza.live.blinddate.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is a public, non-final field with no constructor here, so getRoot returns whatever was
 * last assigned to it.
 */
public final class ItemIntegralTaskListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the field as it stands. No check is made here, despite @NonNull.
    return rootView;
  }
}
