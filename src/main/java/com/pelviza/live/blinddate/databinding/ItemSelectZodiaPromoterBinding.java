/*
 * Wraps the item_select_zodia_promoter layout in a binding whose one field is its LinearLayout
 * root. inflate builds the tree, optionally adds it to a parent, then passes it to bind.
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
 * Binds R.layout.item_select_zodia_promoter, whose only bound view is its LinearLayout root.
 */
public final class ItemSelectZodiaPromoterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSelectZodiaPromoterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectZodiaPromoterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectZodiaPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while still letting parent supply layout params.
    // addView below then attaches once, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_zodia_promoter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectZodiaPromoterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A layout whose root is not a LinearLayout fails here with ClassCastException.
    return new ItemSelectZodiaPromoterBinding((LinearLayout) rootView);
  }
}
