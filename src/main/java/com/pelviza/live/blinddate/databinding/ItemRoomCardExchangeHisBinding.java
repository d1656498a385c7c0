/*
 * Wraps the item_room_card_exchange_his root as a binding with no child fields. inflate creates
 * the layout unattached and optionally adds it to parent. bind only null-checks and casts the
 * root.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_room_card_exchange_his, whose only bound view is its ConstraintLayout root.
 */
public final class ItemRoomCardExchangeHisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemRoomCardExchangeHisBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRoomCardExchangeHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomCardExchangeHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_card_exchange_his, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomCardExchangeHisBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null root into a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // With nothing else to look up, a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new ItemRoomCardExchangeHisBinding((ConstraintLayout) rootView);
  }
}
