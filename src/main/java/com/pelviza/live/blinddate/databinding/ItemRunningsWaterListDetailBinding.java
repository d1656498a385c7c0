/*
 * Gives typed access to four text views of an item_runnings_water_list_detail row. inflate builds
 * the layout unattached, adds it to parent when asked, and passes the root to bind. bind looks up
 * the money, status, time and title texts in that order. It throws on the first one missing,
 * naming its id.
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

/**
 * Binds R.layout.item_runnings_water_list_detail: its ConstraintLayout root and the views its users look up.
 */
public final class ItemRunningsWaterListDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given; only bind guarantees all four are non-null.
   */
  public ItemRunningsWaterListDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvMoney, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRunningsWaterListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunningsWaterListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_runnings_water_list_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunningsWaterListDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips the return, with id still naming the failed
    // lookup.
    missingId: {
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

      // Reached only once all four texts exist. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemRunningsWaterListDetailBinding((ConstraintLayout) rootView, tvMoney, tvStatus,
          tvTime, tvTitle);
    }
    // For example, a missing tvStatus leaves id at R.id.tvStatus, and the message ends with
    // id/tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
