/*
 * Binds item_withdraw_list to its LinearLayout root, a LinearLayout container and five TextViews.
 * inflate builds the tree and optionally attaches it. bind finds each child in a fixed order and
 * throws a NullPointerException with the resource name of the first one missing.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

/**
 * Binds R.layout.item_withdraw_list: its LinearLayout root and the views its users look up.
 */
public final class ItemWithdrawListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerWarning;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  public ItemWithdrawListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerWarning, @NonNull TextView tvMoney, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.containerWarning = containerWarning;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below, never by the inflater, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawListBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it holds the first ID that returned
    // null.
    int id;
    missingId: {
      // Lookups run containerWarning, tvMoney, tvStatus, tvTime, tvTitle, tvWarning. If tvMoney
      // and tvWarning are both absent, tvMoney is reported.
      id = R.id.containerWarning;
      LinearLayout containerWarning = rootView.findViewById(id);
      if (containerWarning == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout. Otherwise a
      // ClassCastException is thrown after all six lookups succeed.
      return new ItemWithdrawListBinding((LinearLayout) rootView, containerWarning, tvMoney,
          tvStatus, tvTime, tvTitle, tvWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
