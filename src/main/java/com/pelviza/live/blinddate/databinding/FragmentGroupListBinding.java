/*
 * Wraps R.layout.fragment_group_list, whose root view is a SmartRefreshLayout. bind finds
 * emptyContainer and a WrapRecyclerView by id, in that order, throwing on the first missing one.
 * It then casts the root and stores it both as rootView and as refreshLayout, so those two fields
 * hold one object. inflate builds the tree, attaches it to parent only when asked, and passes it
 * to bind.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGroupListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final WrapRecyclerView recyclerView;

  /**
   * Filled by bind with the root itself, not with a separate child view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentGroupListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent, and addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If emptyContainer is missing, the break happens with id at R.id.emptyContainer and
      // recyclerView is skipped.
      id = R.id.emptyContainer;
      LinearLayout emptyContainer = (LinearLayout) rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this id that is not a WrapRecyclerView throws ClassCastException instead of
      // taking the missing-id path.
      WrapRecyclerView recyclerView = (WrapRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.recyclerView. A root of another type fails with
      // ClassCastException, not the missing-view message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentGroupListBinding((SmartRefreshLayout) rootView, emptyContainer,
          recyclerView, refreshLayout);
    }
    // id names the lookup that returned null and becomes its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
