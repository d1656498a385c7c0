package com.pelviza.live.blinddate.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRecLivingRoomListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  /**
   * Returns rootLayout as last assigned; the field is not final and starts null.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
