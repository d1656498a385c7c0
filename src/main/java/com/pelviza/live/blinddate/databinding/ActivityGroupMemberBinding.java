/*
 * Binds the group member layout: a FrameLayout root holding a RecyclerView and a
 * SmartRefreshLayout. Either inflate overload builds the tree and hands it to bind, which finds
 * both views by id. A missing view stops bind with a NullPointerException naming its id, so every
 * field of a built instance is set.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A view binding for {@link com.pelviza.live.R.layout#activity_group_member}. */
public final class ActivityGroupMemberBinding implements ViewBinding {

  @NonNull public final FrameLayout root;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  public ActivityGroupMemberBinding(
      @NonNull FrameLayout root,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; parent only shapes the layout params. Calling
    // with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is checked before refreshLayout, so if both are missing the error names
    // recyclerView.
    missingId: {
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

      // Casting the root throws ClassCastException if the layout's outermost view is not a
      // FrameLayout.
      return new ActivityGroupMemberBinding((FrameLayout) rootView, recyclerView, refreshLayout);
    }
    // id still holds the id of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
