/*
 * Binds the angel-rank layout, a LinearLayout root with an ImageView, a LinearLayout, a
 * WrapRecyclerView, a SmartRefreshLayout and a TextView, all required. inflate feeds the new root
 * to bind, which checks the five ids in declaration order and stops at the first absent one. The
 * order of these checks therefore decides which id a broken layout reports.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAngelRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  public ActivityAngelRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFinish,
      @NonNull LinearLayout llError, @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAngelRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root gets no layout parameters
    // from any container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAngelRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_angel_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAngelRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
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

      // This id is refresh_layout, with an underscore, while the field is refreshLayout. A
      // missing-view error names refresh_layout, and the lookup must keep the layout's spelling.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAngelRankBinding((LinearLayout) rootView, ivFinish, llError, recyclerView,
          refreshLayout, tvTitle);
    }
    // Reached only by a break. For example, with ivFinish and llError present but no recyclerView,
    // id is R.id.recyclerView here and the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
