/*
 * Wraps the activity_user_dynamic_list layout, which has a FrameLayout root over an ImageView, a
 * RecyclerView and a SmartRefreshLayout. inflate builds the tree, may attach it to the given
 * parent, and passes the root to bind. bind resolves the three children in order. It either
 * returns a binding holding all of them or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserDynamicListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivDynamicCreate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityUserDynamicListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDynamicCreate, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivDynamicCreate = ivDynamicCreate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only supplies LayoutParams. Attaching is a separate step, so the
    // returned view is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_user_dynamic_list, parent, false);
    // If the flag is true and parent is null, this fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDynamicListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Lookups run ivDynamicCreate, then recyclerView, then refreshLayout. If both recyclerView and
    // refreshLayout are absent, the block is left at recyclerView, so only that id is named.
    missingId: {
      id = R.id.ivDynamicCreate;
      ImageView ivDynamicCreate = rootView.findViewById(id);
      if (ivDynamicCreate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Requires a FrameLayout root. Any other root type throws ClassCastException after all three
      // lookups succeed.
      return new ActivityUserDynamicListBinding((FrameLayout) rootView, ivDynamicCreate,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
