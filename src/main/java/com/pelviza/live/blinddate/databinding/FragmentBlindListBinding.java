/*
 * Binds R.layout.fragment_blind_list, a LinearLayout root with six required views: search views
 * (flSearchRoot, searchRoot, ivSearch), an error LinearLayout, a WrapRecyclerView and a
 * SmartRefreshLayout. Only the three-argument inflate is offered, so callers always choose a
 * parent and an attach flag. bind checks the six ids in order, throws naming the first missing
 * one, and otherwise constructs the binding with the root cast to LinearLayout.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBlindListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSearchRoot;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchRoot;

  public FragmentBlindListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSearchRoot, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llError, @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout searchRoot) {
    this.rootView = rootView;
    this.flSearchRoot = flSearchRoot;
    this.ivSearch = ivSearch;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchRoot = searchRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here. Callers that want a detached view pass null and false.
   */
  @NonNull
  public static FragmentBlindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blind_list, parent, false);
    // The attach is done by hand after inflating, so a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlindListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to it, so the message names
    // only the first view that is missing.
    missingId: {
      id = R.id.flSearchRoot;
      FrameLayout flSearchRoot = (FrameLayout) rootView.findViewById(id);
      if (flSearchRoot == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = (LinearLayout) rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = (WrapRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The id uses an underscore and differs from the field name refreshLayout. The coin detail
      // binding looks up its SmartRefreshLayout under refreshLayout instead, so the two layouts do
      // not share this id.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchRoot;
      ConstraintLayout searchRoot = (ConstraintLayout) rootView.findViewById(id);
      if (searchRoot == null) {
        break missingId;
      }

      // The root is cast last, after all children were found. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentBlindListBinding((LinearLayout) rootView, flSearchRoot, ivSearch, llError,
          recyclerView, refreshLayout, searchRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
