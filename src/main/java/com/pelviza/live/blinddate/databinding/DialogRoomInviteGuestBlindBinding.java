package com.pelviza.live.blinddate.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogRoomInviteGuestBlindBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * Returns rootView as it stands; the field is public and not final.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
