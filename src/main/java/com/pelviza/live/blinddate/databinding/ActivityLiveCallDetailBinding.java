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
 * Views of R.layout.activity_live_call_detail. rootLayout and refreshLayout are the same
 * SwipeRefreshLayout, the layout root. Every field is non-null after bind.
 */
public final class ActivityLiveCallDetailBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView timeText;

  public ActivityLiveCallDetailBinding(@NonNull SwipeRefreshLayout rootLayout,
      @NonNull HeadView headView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView durationText, @NonNull TextView incomeText, @NonNull TextView nickNameText,
      @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.headView = headView;
    this.refreshLayout = refreshLayout;
    this.durationText = durationText;
    this.incomeText = incomeText;
    this.nickNameText = nickNameText;
    this.timeText = timeText;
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
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // The field is named durationText but the id is tvDuration, so a missing-view error names
      // tvDuration.
      id = R.id.tvDuration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      // The field is named incomeText but the id is tvIncome, so a missing-view error names
      // tvIncome.
      id = R.id.tvIncome;
      TextView incomeText = rootView.findViewById(id);
      if (incomeText == null) {
        break missingId;
      }

      // The field is named nickNameText but the id is tvNickName, so a missing-view error names
      // tvNickName.
      id = R.id.tvNickName;
      TextView nickNameText = rootView.findViewById(id);
      if (nickNameText == null) {
        break missingId;
      }

      // The field is named timeText but the id is tvTime, so a missing-view error names tvTime.
      id = R.id.tvTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new ActivityLiveCallDetailBinding((SwipeRefreshLayout) rootView, headView,
          refreshLayout, durationText, incomeText, nickNameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
