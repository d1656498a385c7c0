/*
 * Binds R.layout.fragment_coin_detail_list, a FrameLayout root with an empty-state LinearLayout, a
 * WrapRecyclerView and a SmartRefreshLayout. bind finds all three by id before it builds the
 * binding, and throws naming the first missing id. Only the three-argument inflate is provided,
 * and it passes the inflated root straight to bind.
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

public final class FragmentCoinDetailListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed LinearLayout. bind's cast fails with ClassCastException if the layout puts another class
   * under this id.
   */
  @NonNull
  public final LinearLayout flEmpty;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentCoinDetailListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flEmpty, @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coin_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinDetailListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view, and later lookups are skipped.
    missingId: {
      id = R.id.flEmpty;
      LinearLayout flEmpty = (LinearLayout) rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = (WrapRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up as refreshLayout, unlike the refresh_layout id that the blind list binding uses.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children were found.
      return new FragmentCoinDetailListBinding((FrameLayout) rootView, flEmpty, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
