/*
 * Holds typed references to the views of R.layout.activity_blind_box_list: a LinearLayout root
 * with an icon, an error panel, a list and a refresh layout. inflate builds the view tree and
 * hands its root to bind. bind finds each child by id in a fixed order and throws on the first one
 * that is absent. The root is cast to LinearLayout, so a layout with a different root type fails
 * with a ClassCastException, not the missing-view message.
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

public final class ActivityBlindBoxListBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView ivFinish;

  @NonNull public final LinearLayout llError;

  @NonNull public final WrapRecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  public ActivityBlindBoxListBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView ivFinish,
      @NonNull LinearLayout llError,
      @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.activity_blind_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindBoxListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is looked up by the id refresh_layout, not refreshLayout as its field
      // is named. A rename on either side must keep the layout and this lookup in step.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityBlindBoxListBinding((LinearLayout) rootView, ivFinish, llError,
          recyclerView, refreshLayout);
    }
    // Example: if the layout has no llError, the break happens with id still set to R.id.llError.
    // getResourceName turns that into the full package:id/llError name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
