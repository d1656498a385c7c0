/*
 * Wraps the view tree of R.layout.fragment_decorate_list: a root FrameLayout and eleven child
 * views found by id, each held in a typed final field. inflate builds the tree, adds it to a
 * parent only when asked, and passes it to bind. bind looks up each child in a fixed order and
 * stops at the first one it cannot find, throwing an error that names that id. The constructor is
 * called only once all eleven are found, so a returned binding holds every view for its whole
 * life, and callers reach the tree through getRoot and the fields.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.UnspecifiedWidthLineLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDecorateListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerBuyTopNoDesc;

  @NonNull
  public final LinearLayout containerGoodUserIdFilter;

  @NonNull
  public final TextView containerMineTopNoDesc;

  @NonNull
  public final FrameLayout containerTopNoDesc;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final UnspecifiedWidthLineLayout topNoContainer;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRightTips;

  @NonNull
  public final TextView tvTopNoDesc;

  public FragmentDecorateListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerBuyTopNoDesc,
      @NonNull LinearLayout containerGoodUserIdFilter, @NonNull TextView containerMineTopNoDesc,
      @NonNull FrameLayout containerTopNoDesc, @NonNull LinearLayout llError,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull UnspecifiedWidthLineLayout topNoContainer, @NonNull TextView tvError,
      @NonNull TextView tvRightTips, @NonNull TextView tvTopNoDesc) {
    this.rootView = rootView;
    this.containerBuyTopNoDesc = containerBuyTopNoDesc;
    this.containerGoodUserIdFilter = containerGoodUserIdFilter;
    this.containerMineTopNoDesc = containerMineTopNoDesc;
    this.containerTopNoDesc = containerTopNoDesc;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topNoContainer = topNoContainer;
    this.tvError = tvError;
    this.tvRightTips = tvRightTips;
    this.tvTopNoDesc = tvTopNoDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecorateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it, and attaching is left to the
    // next step. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_decorate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorateListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still holds the id of the
    // view that failed.
    int id;
    missingId: {
      // Lookups run in this order, and the first missing view ends the search. For example, if the
      // layout has the first four views but no llError, id is R.id.llError at the break, the
      // message names llError, and recyclerView and the later views are never looked up.
      id = R.id.containerBuyTopNoDesc;
      // findViewById searches rootView and its descendants. A view with this id but another type
      // makes the cast throw ClassCastException instead of taking the missing-id path.
      ConstraintLayout containerBuyTopNoDesc = (ConstraintLayout) rootView.findViewById(id);
      if (containerBuyTopNoDesc == null) {
        break missingId;
      }

      id = R.id.containerGoodUserIdFilter;
      LinearLayout containerGoodUserIdFilter = (LinearLayout) rootView.findViewById(id);
      if (containerGoodUserIdFilter == null) {
        break missingId;
      }

      id = R.id.containerMineTopNoDesc;
      TextView containerMineTopNoDesc = (TextView) rootView.findViewById(id);
      if (containerMineTopNoDesc == null) {
        break missingId;
      }

      id = R.id.containerTopNoDesc;
      FrameLayout containerTopNoDesc = (FrameLayout) rootView.findViewById(id);
      if (containerTopNoDesc == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = (LinearLayout) rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topNoContainer;
      UnspecifiedWidthLineLayout topNoContainer =
          (UnspecifiedWidthLineLayout) rootView.findViewById(id);
      if (topNoContainer == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvRightTips;
      TextView tvRightTips = (TextView) rootView.findViewById(id);
      if (tvRightTips == null) {
        break missingId;
      }

      id = R.id.tvTopNoDesc;
      TextView tvTopNoDesc = (TextView) rootView.findViewById(id);
      if (tvTopNoDesc == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new FragmentDecorateListBinding((FrameLayout) rootView, containerBuyTopNoDesc,
          containerGoodUserIdFilter, containerMineTopNoDesc, containerTopNoDesc, llError,
          recyclerView, refreshLayout, topNoContainer, tvError, tvRightTips, tvTopNoDesc);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form, and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
