/*
 * Wraps R.layout.fragment_in_room: a root LinearLayout with three descendants found by id, a
 * FrameLayout, a WrapRecyclerView and a SmartRefreshLayout. inflate builds the tree, attaches it
 * only on request, and hands it to bind. bind checks the ids in order and throws naming the first
 * one not found, so a returned binding holds all three.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentInRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.fl_error, so a missing-view message names fl_error rather than flError.
   */
  @NonNull
  public final FrameLayout flError;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentInRoomBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flError,
      @NonNull WrapRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flError = flError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and with attachToParent true a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the error frame is absent, id stays R.id.fl_error at the break, and the recycler and
      // refresh lookups never run.
      id = R.id.fl_error;
      FrameLayout flError = (FrameLayout) rootView.findViewById(id);
      if (flError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = (WrapRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Here the refresh layout is a descendant found by id, so the root is not required to be a
      // SmartRefreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all three lookups succeeded.
      return new FragmentInRoomBinding((LinearLayout) rootView, flError, recyclerView,
          refreshLayout);
    }
    // Reached only by a break, and id holds the failed lookup's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
