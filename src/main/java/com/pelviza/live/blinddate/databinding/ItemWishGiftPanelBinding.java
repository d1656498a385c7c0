/*
 * Wraps the item_wish_gift_panel layout in a binding that holds its FrameLayout root. inflate
 * builds the tree and passes it to bind, which checks for null and casts it.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_wish_gift_panel, whose only bound view is its FrameLayout root.
 */
public final class ItemWishGiftPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemWishGiftPanelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done not by the inflater but by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wish_gift_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishGiftPanelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemWishGiftPanelBinding((FrameLayout) rootView);
  }
}
