/*
 * Wraps the item_room_card_buy_options root, a FrameLayout, as a binding with no child fields.
 * inflate creates it unattached and optionally adds it to parent. bind only checks and casts the
 * root.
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
 * Binds R.layout.item_room_card_buy_options, whose only bound view is its FrameLayout root.
 */
public final class ItemRoomCardBuyOptionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  public ItemRoomCardBuyOptionsBinding(@NonNull FrameLayout rootFrame) {
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemRoomCardBuyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomCardBuyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_card_buy_options, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomCardBuyOptionsBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so this check makes a null root fail with a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The only other failure is a ClassCastException for a root that is not a FrameLayout.
    return new ItemRoomCardBuyOptionsBinding((FrameLayout) rootView);
  }
}
