/*
 * Gives typed field access to the views of the activity_live_group_member layout, whose root is a
 * LinearLayout. inflate builds the tree and hands its root to bind. bind looks up the seven
 * required children in field order, casts them and passes them to the constructor. The first id
 * that finds nothing ends the lookups with a NullPointerException that names it.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set only in the constructor, so a binding always points at the views of the
 * one tree it was built from.
 */
public final class ActivityLiveGroupMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each reference as given; bind calls it only after every lookup has returned non-null.
   */
  public ActivityLiveGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flError, @NonNull ImageView ivBack,
      @NonNull WrapRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvExit, @NonNull TextView tvMemberCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flError = flError;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvExit = tvExit;
    this.tvMemberCount = tvMemberCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root is returned rather than parent. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_live_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants. A view of the wrong class under an id
   * throws ClassCastException at its cast, before any null check.
   */
  @NonNull
  public static ActivityLiveGroupMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Code after this block runs only through a break, so id there always names the lookup that
    // failed. Example: without tvExit in the layout, flError, ivBack, recyclerView and
    // refreshLayout are found, then the break leaves id = R.id.tvExit.
    missingId: {
      id = R.id.flError;
      LinearLayout flError = (LinearLayout) rootView.findViewById(id);
      if (flError == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = (WrapRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = (TextView) rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = (TextView) rootView.findViewById(id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found.
      return new ActivityLiveGroupMemberBinding((LinearLayout) rootView, flError, ivBack,
          recyclerView, refreshLayout, tvExit, tvMemberCount, tvTitle);
    }
    // getResourceName turns the int id into its resource name for the message; only the first
    // missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
