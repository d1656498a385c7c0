/*
 * Gives typed access to the price and time texts of an item_room_card_exchange_options cell, whose
 * root is a FrameLayout. inflate builds the layout unattached, optionally adds it to parent, and
 * passes the root to bind. bind requires both texts and fails on the first one absent.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_room_card_exchange_options: its FrameLayout root and the views its users look up.
 */
public final class ItemRoomCardExchangeOptionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  public ItemRoomCardExchangeOptionsBinding(@NonNull FrameLayout rootFrame,
      @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootFrame = rootFrame;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemRoomCardExchangeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the cell comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomCardExchangeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_card_exchange_options, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomCardExchangeOptionsBinding bind(@NonNull View rootView) {
    int id;
    // tvPrice is checked before tvTime, so if both are missing the message names tvPrice.
    missingId: {
      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both texts were found; another root type throws
      // ClassCastException here.
      return new ItemRoomCardExchangeOptionsBinding((FrameLayout) rootView, tvPrice, tvTime);
    }
    // For example, a missing tvTime leaves id at R.id.tvTime, and the message ends with id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
