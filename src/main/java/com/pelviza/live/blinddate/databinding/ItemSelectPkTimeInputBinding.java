package com.pelviza.live.blinddate.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Returns rootEditText as last assigned; the field is mutable and starts null.
 */
public final class ItemSelectPkTimeInputBinding implements ViewBinding {
  @NonNull
  public EditText rootEditText;

  @Override
  @NonNull
  public EditText getRoot() {
    return rootEditText;
  }
}
