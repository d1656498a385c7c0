/*
 * Binds R.layout.activity_day_task, whose root is a SmartRefreshLayout wrapping an error panel and
 * a list. bind looks up the two children by id and reuses the root as the refresh layout, so
 * rootView and refreshLayout hold the same object. If either child is missing, the exception names
 * that child's id.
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

public final class ActivityDayTaskBinding implements ViewBinding {
  @NonNull public final SmartRefreshLayout rootView;

  @NonNull public final LinearLayout llError;

  @NonNull public final WrapRecyclerView recyclerView;

  /**
   * After bind, always the same instance as rootView.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  public ActivityDayTaskBinding(
      @NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llError,
      @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation, so parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_day_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The refresh layout is the root, cast rather than found. This step does not touch id, so
      // the message below can only name llError or recyclerView.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new ActivityDayTaskBinding((SmartRefreshLayout) rootView, llError, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
