/*
 * Binds the be-invited-info layout to typed fields: both inflate methods end in bind, which
 * resolves each required child by ID under the root and passes them with the root to the
 * constructor. The root doubles as the refresh layout, so rootView and refreshLayout hold the same
 * object. A missing child makes bind throw at the first absent ID rather than return a partial
 * binding.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

public final class ActivityBeInvitedInfoBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clCenterContent;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  /**
   * Checks nothing and stores arguments in order; bind passes the same object for rootView and
   * refreshLayout.
   */
  public ActivityBeInvitedInfoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clCenterContent, @NonNull HeadView headView,
      @NonNull ImageView ivChat, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvDes,
      @NonNull TextView tvNickName, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.clCenterContent = clCenterContent;
    this.headView = headView;
    this.ivChat = ivChat;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.refreshLayout = refreshLayout;
    this.tvDes = tvDes;
    this.tvNickName = tvNickName;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeInvitedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeInvitedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the layout root; a parent only supplies layout
    // params, and attaching happens below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_be_invited_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeInvitedInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path below can name the first view that was not found.
    int id;
    missingId: {
      id = R.id.clCenterContent;
      ConstraintLayout clCenterContent = rootView.findViewById(id);
      if (clCenterContent == null) {
        break missingId;
      }

      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root of another type throws
      // ClassCastException here, before the remaining lookups run.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root view itself is also the refresh layout
      return new ActivityBeInvitedInfoBinding(refreshLayout, clCenterContent,
          headView, ivChat, lineBottom, lineTop, refreshLayout, tvDes, tvNickName,
          tvOk, tvTitle, tvUserId);
    }
    // Resolves the failing ID to its resource name for the exception message, so a layout that
    // lacks a required child fails when binding rather than at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
