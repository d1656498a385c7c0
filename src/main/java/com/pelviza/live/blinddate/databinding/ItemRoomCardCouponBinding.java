/*
 * Gives typed access to the six child views of an item_room_card_coupon row: a Group, two
 * ImageViews and three TextViews. inflate builds the layout unattached, adds it to parent when
 * asked, and passes the root to bind. bind requires every child, stops at the first one missing,
 * and names it in a NullPointerException.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_room_card_coupon: its ConstraintLayout root and the views its users look up.
 */
public final class ItemRoomCardCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so
   * showing or hiding it changes several views at once.
   */
  @NonNull
  public final Group groupShadowLayer;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checks; bind is the path that ensures each one is non-null.
   */
  public ItemRoomCardCouponBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Group groupShadowLayer, @NonNull ImageView ivCheck, @NonNull ImageView ivTag,
      @NonNull TextView tvDiscount, @NonNull TextView tvExpireTime, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.groupShadowLayer = groupShadowLayer;
    this.ivCheck = ivCheck;
    this.ivTag = ivTag;
    this.tvDiscount = tvDiscount;
    this.tvExpireTime = tvExpireTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRoomCardCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomCardCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_card_coupon, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomCardCouponBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out past the return, with id still set to the lookup that failed.
    missingId: {
      id = R.id.groupShadowLayer;
      // The Group must have the id groupShadowLayer and be a Group. A view of another class under
      // that id throws ClassCastException here.
      Group groupShadowLayer = rootView.findViewById(id);
      if (groupShadowLayer == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = rootView.findViewById(id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all six children exist. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemRoomCardCouponBinding((ConstraintLayout) rootView, groupShadowLayer, ivCheck,
          ivTag, tvDiscount, tvExpireTime, tvTitle);
    }
    // For example, a missing tvExpireTime leaves id at R.id.tvExpireTime, and the message ends
    // with id/tvExpireTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
