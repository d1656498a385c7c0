/*
 * Wraps R.layout.fragment_dynamic_list: a root LinearLayout with four descendants found by id,
 * namely a plain View, an ImageView, a WrapRecyclerView and a SmartRefreshLayout. inflate builds
 * the tree, attaches it to parent only on request, and calls bind. bind checks the four ids in
 * order and throws on the first one missing, so a returned binding holds every view.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying R.id.holerview fits here.
   */
  @NonNull
  public final View holerview;

  @NonNull
  public final ImageView ivDynamicCreate;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentDynamicListBinding(@NonNull LinearLayout rootView, @NonNull View holerview,
      @NonNull ImageView ivDynamicCreate, @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.holerview = holerview;
    this.ivDynamicCreate = ivDynamicCreate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added only by the addView below. A null
    // parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holerview;
      // No cast is needed for holerview, so a null result is its only failure.
      View holerview = rootView.findViewById(id);
      if (holerview == null) {
        break missingId;
      }

      // If holerview exists but ivDynamicCreate does not, id is R.id.ivDynamicCreate at the break,
      // the message names ivDynamicCreate, and the recycler and refresh lookups never run.
      id = R.id.ivDynamicCreate;
      ImageView ivDynamicCreate = (ImageView) rootView.findViewById(id);
      if (ivDynamicCreate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view with this id must be a WrapRecyclerView or a subclass of it, or the cast throws
      // ClassCastException.
      WrapRecyclerView recyclerView = (WrapRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws once all four children were found.
      return new FragmentDynamicListBinding((LinearLayout) rootView, holerview, ivDynamicCreate,
          recyclerView, refreshLayout);
    }
    // id holds whichever lookup returned null. getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
