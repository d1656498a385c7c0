package com.pelviza.live.blinddate.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is public and mutable, and getRoot returns whatever value is currently stored there.
 */
public final class ItemInviteUserListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No null check: the @NonNull contract depends entirely on whoever sets rootView.
    return rootView;
  }
}
