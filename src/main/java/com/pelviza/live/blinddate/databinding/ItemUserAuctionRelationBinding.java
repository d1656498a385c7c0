/*
 * Binds item_user_auction_relation to its ConstraintLayout root, a HeadView and four TextViews.
 * inflate produces the tree, and bind fetches the five children in a fixed order. If one is
 * absent, bind throws a NullPointerException naming the first such ID before the root is cast.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Binds R.layout.item_user_auction_relation: the other user, the relation, its closing price and its end.
 */
public final class ItemUserAuctionRelationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvExpireTime;

  public ItemUserAuctionRelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headView,
      @NonNull TextView tvNickName,
      @NonNull TextView tvRelation,
      @NonNull TextView tvPrice,
      @NonNull TextView tvExpireTime) {
    this.rootView = rootView;
    this.headView = headView;
    this.tvNickName = tvNickName;
    this.tvRelation = tvRelation;
    this.tvPrice = tvPrice;
    this.tvExpireTime = tvExpireTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAuctionRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAuctionRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_user_auction_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAuctionRelationBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so it always names the lookup that just ran when
    // control breaks out of the block.
    int id;
    missingId: {
      // The order is headView, tvNickName, tvRelation, tvPrice, tvExpireTime. If both tvRelation
      // and tvPrice are missing, only tvRelation is reported.
      id = R.id.headView;
      // Assigning the result to a HeadView inserts a cast, so a view of another type under this ID
      // fails with ClassCastException rather than the missing-view error.
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = rootView.findViewById(id);
      if (tvExpireTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new ItemUserAuctionRelationBinding((ConstraintLayout) rootView, headView, tvNickName, tvRelation, tvPrice, tvExpireTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
