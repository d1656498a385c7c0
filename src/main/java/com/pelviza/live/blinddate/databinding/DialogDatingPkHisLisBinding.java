/*
 * Binds R.layout.dialog_dating_pk_his_lis: a ConstraintLayout root holding a LinearLayout, a
 * dismiss ImageView, a WrapRecyclerView and a SmartRefreshLayout. Either inflate overload ends in
 * bind, which finds the four by id in that order. bind builds the instance only when all four
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogDatingPkHisLisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flEmpty;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * Typed as WrapRecyclerView, so bind rejects a view of another class under this id with
   * ClassCastException.
   */
  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public DialogDatingPkHisLisBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flEmpty, @NonNull ImageView ivDismiss,
      @NonNull WrapRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.ivDismiss = ivDismiss;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatingPkHisLisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatingPkHisLisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; parent is used only for layout params. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_dating_pk_his_lis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatingPkHisLisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.flEmpty;
      LinearLayout flEmpty = rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      // recyclerView is looked up before refreshLayout, so a layout missing both reports
      // recyclerView.
      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DialogDatingPkHisLisBinding((ConstraintLayout) rootView, flEmpty, ivDismiss,
          recyclerView, refreshLayout);
    }
    // The message is built from the resource name of the id left by the failed lookup, and no
    // binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
