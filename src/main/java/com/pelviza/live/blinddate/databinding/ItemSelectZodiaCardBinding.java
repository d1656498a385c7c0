/*
 * Turns the item_select_zodia_card layout into a binding that holds its ImageView root. Both
 * inflate overloads end in bind, which rejects a null view and casts it.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_select_zodia_card, whose only bound view is its ImageView root.
 */
public final class ItemSelectZodiaCardBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemSelectZodiaCardBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectZodiaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectZodiaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only shapes the root's layout params, and
    // attaching happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_zodia_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectZodiaCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSelectZodiaCardBinding((ImageView) rootView);
  }
}
