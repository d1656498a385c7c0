/*
 * Holds the LinearLayout root of item_sexy_part in a binding. Both inflate overloads run through
 * bind, which checks the view for null and casts it.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_sexy_part, whose only bound view is its LinearLayout root.
 */
public final class ItemSexyPartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSexyPartBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSexyPartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSexyPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sexy_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSexyPartBinding bind(@NonNull View rootView) {
    // bind can also take a view inflated elsewhere, so a null argument is turned into a
    // NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSexyPartBinding((LinearLayout) rootView);
  }
}
