/*
 * Wraps item_select_pk_time_input, whose root is a single EditText. bind checks and casts the root
 * and then passes it twice, so rootEditText and etInput are one view, and text typed into either
 * name is the same text.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_select_pk_time_input, whose only bound view is its EditText root.
 */
public final class ItemSelectPkTimeInputBinding implements ViewBinding {
  @NonNull
  public final EditText rootEditText;

  @NonNull
  public final EditText etInput;

  public ItemSelectPkTimeInputBinding(@NonNull EditText rootEditText, @NonNull EditText etInput) {
    this.rootEditText = rootEditText;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootEditText;
  }

  @NonNull
  public static ItemSelectPkTimeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the input field is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPkTimeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_pk_time_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPkTimeInputBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named rootView, because @NonNull is not
    // enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // etInput is the root itself, not a child lookup; a root of another class throws
    // ClassCastException here.
    EditText etInput = (EditText) rootView;
    return new ItemSelectPkTimeInputBinding((EditText) rootView, etInput);
  }
}
