/*
 * Binds the R.layout.fragment_running_water tree: a LinearLayout root holding a LinearLayout
 * flEmpty, a WrapRecyclerView, a SmartRefreshLayout and a TextView. inflate builds the tree and
 * hands it to bind. bind checks the four ids in a fixed order and builds the binding only when all
 * four resolve; otherwise it throws, naming the first id that was missing.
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
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRunningWaterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout flEmpty;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTimeFilter;

  public FragmentRunningWaterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flEmpty, @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTimeFilter) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTimeFilter = tvTimeFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunningWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching under the caller's
    // control; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_running_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunningWaterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break always reports the view that was missing and not one
    // already found.
    missingId: {
      id = R.id.flEmpty;
      LinearLayout flEmpty = (LinearLayout) rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view under R.id.recyclerView must be a WrapRecyclerView; a plain RecyclerView there
      // would throw ClassCastException, not the missing-id error.
      WrapRecyclerView recyclerView = (WrapRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTimeFilter;
      TextView tvTimeFilter = (TextView) rootView.findViewById(id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type fails here.
      return new FragmentRunningWaterBinding((LinearLayout) rootView, flEmpty, recyclerView,
          refreshLayout, tvTimeFilter);
    }
    // Only reached by a break; the numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
