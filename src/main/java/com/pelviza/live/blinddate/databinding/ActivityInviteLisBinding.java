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
  public final ImageView typeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView pageAmountText;

  @NonNull
  public final TextView pageTitleText;

  public ActivityInviteLisBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout flEmpty, @NonNull RelativeLayout headerContainer,
      @NonNull ImageView typeImage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView pageAmountText,
      @NonNull TextView pageTitleText) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.headerContainer = headerContainer;
    this.typeImage = typeImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.pageAmountText = pageAmountText;
    this.pageTitleText = pageTitleText;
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

      // The field is named typeImage but the id is ivType, so a missing-view error names ivType.
      id = R.id.ivType;
      ImageView typeImage = rootView.findViewById(id);
      if (typeImage == null) {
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
      // throws ClassCastException before pageAmountText and pageTitleText are checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The field is named pageAmountText but the id is tvPageAmount, so a missing-view error
      // names tvPageAmount.
      id = R.id.tvPageAmount;
      TextView pageAmountText = rootView.findViewById(id);
      if (pageAmountText == null) {
        break missingId;
      }

      // The field is named pageTitleText but the id is tvPageTitle, so a missing-view error names
      // tvPageTitle.
      id = R.id.tvPageTitle;
      TextView pageTitleText = rootView.findViewById(id);
      if (pageTitleText == null) {
        break missingId;
      }

      return new ActivityInviteLisBinding((SmartRefreshLayout) rootView, flEmpty, headerContainer,
          typeImage, recyclerView, refreshLayout, pageAmountText, pageTitleText);
    }
    // Only reached through a break. id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
