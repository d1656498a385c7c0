/*
 * Wraps R.layout.fragment_friend_list, whose root is itself a SmartRefreshLayout. bind finds two
 * descendants by id, flEmpty and a WrapRecyclerView, and throws naming the first one missing. It
 * does not look up a refresh layout: rootView and refreshLayout are filled with the same object.
 * inflate builds the tree, attaches it only on request, and passes it to bind.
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

public final class FragmentFriendListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout flEmpty;

  @NonNull
  public final WrapRecyclerView recyclerView;

  /**
   * Holds the same object as rootView when built by bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentFriendListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout flEmpty, @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only, and attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If flEmpty is absent, the break leaves id at R.id.flEmpty and recyclerView is not looked
      // up.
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

      // The root is cast directly with no id lookup. A root of another type throws
      // ClassCastException here rather than reaching the missing-id error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentFriendListBinding((SmartRefreshLayout) rootView, flEmpty, recyclerView,
          refreshLayout);
    }
    // id names flEmpty or recyclerView, the only views checked for null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
