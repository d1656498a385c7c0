package com.pelviza.live.blinddate.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Returns rootText as last assigned; the field is mutable and starts null.
 */
public final class ItemSelectPkTimeBinding implements ViewBinding {
  @NonNull
  public TextView rootText;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }
}
