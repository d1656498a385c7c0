/*
 * Wraps the views of the activity_room_card_buy layout, a RelativeLayout root with eighteen
 * required children, in one object of final fields. Callers obtain it from inflate, which creates
 * the layout and then delegates, or from bind when the view already exists. bind checks each id in
 * field order and returns only a fully populated instance; the first absent child ends the search
 * and is reported by resource name in a NullPointerException. Nothing here changes after
 * construction, so the same references stay valid for as long as the inflated hierarchy is used.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityRoomCardBuyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerCoupon;

  @NonNull
  public final ConstraintLayout containerTotal;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewTag;

  @NonNull
  public final ImageView ivAlipayIndicator;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivWxIndicator;

  /**
   * Typed as plain View, so only View-level calls such as setVisibility or setOnClickListener are
   * available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWxPay;

  /**
   * Typed as LinearLayout, not RadioGroup, so it keeps no checked state of its own among its
   * children.
   */
  @NonNull
  public final LinearLayout rgPayContainer;

  @NonNull
  public final TextView textDiscountTitle;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView tvDiscountCoupon;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Stores the given views as is; bind is the path that has already checked each of them for null,
   * so direct callers must supply non-null views themselves.
   */
  public ActivityRoomCardBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerCoupon, @NonNull ConstraintLayout containerTotal,
      @NonNull ImageView imageViewArrow, @NonNull ImageView imageViewTag,
      @NonNull ImageView ivAlipayIndicator, @NonNull ImageView ivFinish,
      @NonNull ImageView ivWxIndicator, @NonNull View line, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llWxPay, @NonNull LinearLayout rgPayContainer,
      @NonNull TextView textDiscountTitle, @NonNull TextView textTotal,
      @NonNull TextView tvDiscountCoupon, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvPay, @NonNull TextView tvTitle, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.containerCoupon = containerCoupon;
    this.containerTotal = containerTotal;
    this.imageViewArrow = imageViewArrow;
    this.imageViewTag = imageViewTag;
    this.ivAlipayIndicator = ivAlipayIndicator;
    this.ivFinish = ivFinish;
    this.ivWxIndicator = ivWxIndicator;
    this.line = line;
    this.llAlipay = llAlipay;
    this.llWxPay = llWxPay;
    this.rgPayContainer = rgPayContainer;
    this.textDiscountTitle = textDiscountTitle;
    this.textTotal = textTotal;
    this.tvDiscountCoupon = tvDiscountCoupon;
    this.tvDiscountValue = tvDiscountValue;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomCardBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params from the root's layout_
    // attributes, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomCardBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent is only used for layout params; the explicit addView
    // below attaches when asked, and root remains the inflated layout rather than the parent. A
    // true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_room_card_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomCardBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the view that failed. Example: if
    // containerCoupon and line were both missing, the break happens at containerCoupon and only
    // that name reaches the message.
    missingId: {
      id = R.id.containerCoupon;
      ConstraintLayout containerCoupon = rootView.findViewById(id);
      if (containerCoupon == null) {
        break missingId;
      }

      id = R.id.containerTotal;
      ConstraintLayout containerTotal = rootView.findViewById(id);
      if (containerTotal == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = rootView.findViewById(id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewTag;
      ImageView imageViewTag = rootView.findViewById(id);
      if (imageViewTag == null) {
        break missingId;
      }

      id = R.id.ivAlipayIndicator;
      ImageView ivAlipayIndicator = rootView.findViewById(id);
      if (ivAlipayIndicator == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivWxIndicator;
      ImageView ivWxIndicator = rootView.findViewById(id);
      if (ivWxIndicator == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAlipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.llWxPay;
      LinearLayout llWxPay = rootView.findViewById(id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.rgPayContainer;
      LinearLayout rgPayContainer = rootView.findViewById(id);
      if (rgPayContainer == null) {
        break missingId;
      }

      id = R.id.textDiscountTitle;
      TextView textDiscountTitle = rootView.findViewById(id);
      if (textDiscountTitle == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.tvDiscountCoupon;
      TextView tvDiscountCoupon = rootView.findViewById(id);
      if (tvDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.tvDiscountValue;
      TextView tvDiscountValue = rootView.findViewById(id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityRoomCardBuyBinding((RelativeLayout) rootView, containerCoupon,
          containerTotal, imageViewArrow, imageViewTag, ivAlipayIndicator, ivFinish, ivWxIndicator,
          line, llAlipay, llWxPay, rgPayContainer, textDiscountTitle, textTotal, tvDiscountCoupon,
          tvDiscountValue, tvPay, tvTitle, tvTotalCount);
    }
    // getResourceName converts the numeric id to its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
