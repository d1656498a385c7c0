package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Views of R.layout.activity_live_call_detail. rootLayout and refreshLayoutAlias are the same
 * SwipeRefreshLayout, the layout root. Every field is non-null after bind.
 */
public final class ActivityLiveCallDetailBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutAlias;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  public ActivityLiveCallDetailBinding(@NonNull SwipeRefreshLayout rootLayout,
      @NonNull HeadView headView, @NonNull SwipeRefreshLayout refreshLayoutAlias,
      @NonNull TextView tvDuration, @NonNull TextView tvIncome, @NonNull TextView tvNickName,
      @NonNull TextView tvTime) {
    this.rootLayout = rootLayout;
    this.headView = headView;
    this.refreshLayoutAlias = refreshLayoutAlias;
    this.tvDuration = tvDuration;
    this.tvIncome = tvIncome;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLiveCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root rather than the parent. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_live_call_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCallDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // Cast after headView is found but before the text views are checked. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here, before any later missing view is
      // reported.
      SwipeRefreshLayout refreshLayoutAlias = (SwipeRefreshLayout) rootView;

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityLiveCallDetailBinding((SwipeRefreshLayout) rootView, headView,
          refreshLayoutAlias, tvDuration, tvIncome, tvNickName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
