package com.pelviza.live.blinddate.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRoomTypeOptionsBinding implements ViewBinding {
  @NonNull
  public TextView rootText;

  /**
   * Returns rootText as last assigned; the field is mutable and starts null.
   */
  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }
}
