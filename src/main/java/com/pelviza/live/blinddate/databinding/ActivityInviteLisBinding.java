package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** ViewBinding wrapper for activity_invite_lis. */
public final class ActivityInviteLisBinding implements ViewBinding {
  /**
   * The root is the refresh layout itself. rootView and refreshLayout are the same object.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout flEmpty;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPageAmount;

  @NonNull
  public final TextView tvPageTitle;

  public ActivityInviteLisBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout flEmpty, @NonNull RelativeLayout headerContainer,
      @NonNull ImageView ivType, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvPageAmount,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.headerContainer = headerContainer;
    this.ivType = ivType;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvPageAmount = tvPageAmount;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteLisBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate. No container resolves the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteLisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding by hand after a non-attaching inflate keeps the inflated root as the bound view. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_invite_lis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteLisBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it on the first missing view in field order.
    missingId: {
      id = R.id.flEmpty;
      LinearLayout flEmpty = rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Typed as the plain RecyclerView. A view of another class under this id throws
      // ClassCastException on assignment.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, and id is left unchanged. A root of another type
      // throws ClassCastException before tvPageAmount and tvPageTitle are checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tvPageAmount;
      TextView tvPageAmount = rootView.findViewById(id);
      if (tvPageAmount == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new ActivityInviteLisBinding((SmartRefreshLayout) rootView, flEmpty, headerContainer,
          ivType, recyclerView, refreshLayout, tvPageAmount, tvPageTitle);
    }
    // Only reached through a break. id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
