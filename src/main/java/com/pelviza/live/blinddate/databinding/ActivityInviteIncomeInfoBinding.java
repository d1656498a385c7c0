/*
 * Connects the invite-income layout to typed fields: three containers, an image, three text views
 * and the SmartRefreshLayout root. inflate builds the tree and passes its root to bind, which
 * looks the children up in a fixed order, then builds the binding or throws for the first one
 * missing. The root serves twice: rootView and refreshLayout end up as the same object, so refresh
 * settings made through either field apply to the one view.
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
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** ViewBinding wrapper for activity_invite_income_info. */
public final class ActivityInviteIncomeInfoBinding implements ViewBinding {
  /**
   * This is the same object as refreshLayout, and getRoot returns it, so adding getRoot() to a
   * container also adds the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout containerIntegral;

  @NonNull
  public final ConstraintLayout containerTotalIncome;

  @NonNull
  public final ConstraintLayout containerUserNum;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView inviteIntegralText;

  @NonNull
  public final TextView inviteTotalIncomeText;

  @NonNull
  public final TextView inviteUserNumText;

  public ActivityInviteIncomeInfoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout containerIntegral,
      @NonNull ConstraintLayout containerTotalIncome, @NonNull ConstraintLayout containerUserNum,
      @NonNull ImageView ivActive, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView inviteIntegralText, @NonNull TextView inviteTotalIncomeText,
      @NonNull TextView inviteUserNumText) {
    this.rootView = rootView;
    this.containerIntegral = containerIntegral;
    this.containerTotalIncome = containerTotalIncome;
    this.containerUserNum = containerUserNum;
    this.ivActive = ivActive;
    this.refreshLayout = refreshLayout;
    this.inviteIntegralText = inviteIntegralText;
    this.inviteTotalIncomeText = inviteTotalIncomeText;
    this.inviteUserNumText = inviteUserNumText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteIncomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent, which leaves the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteIncomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root for bind. Attachment happens
    // by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_income_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteIncomeInfoBinding bind(@NonNull View rootView) {
    // id keeps the id currently being checked, and the error message reads it after a break. If
    // containerUserNum is missing, the message names containerUserNum and the later views are not
    // looked up.
    int id;
    missingId: {
      id = R.id.containerIntegral;
      ConstraintLayout containerIntegral = rootView.findViewById(id);
      if (containerIntegral == null) {
        break missingId;
      }

      id = R.id.containerTotalIncome;
      ConstraintLayout containerTotalIncome = rootView.findViewById(id);
      if (containerTotalIncome == null) {
        break missingId;
      }

      id = R.id.containerUserNum;
      ConstraintLayout containerUserNum = rootView.findViewById(id);
      if (containerUserNum == null) {
        break missingId;
      }

      id = R.id.ivActive;
      ImageView ivActive = rootView.findViewById(id);
      if (ivActive == null) {
        break missingId;
      }

      // refreshLayout is taken by casting the root rather than by id lookup, and id is left
      // unchanged. A root that is not a SmartRefreshLayout throws ClassCastException here, after
      // the four checks above but before the text views are checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The field is named inviteIntegralText but the id is tvInviteIntegral, so a missing-view
      // error names tvInviteIntegral.
      id = R.id.tvInviteIntegral;
      TextView inviteIntegralText = rootView.findViewById(id);
      if (inviteIntegralText == null) {
        break missingId;
      }

      // The field is named inviteTotalIncomeText but the id is tvInviteTotalIncome, so a
      // missing-view error names tvInviteTotalIncome.
      id = R.id.tvInviteTotalIncome;
      TextView inviteTotalIncomeText = rootView.findViewById(id);
      if (inviteTotalIncomeText == null) {
        break missingId;
      }

      // The field is named inviteUserNumText but the id is tvInviteUserNum, so a missing-view
      // error names tvInviteUserNum.
      id = R.id.tvInviteUserNum;
      TextView inviteUserNumText = rootView.findViewById(id);
      if (inviteUserNumText == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both fields reference the one
      // SmartRefreshLayout.
      return new ActivityInviteIncomeInfoBinding((SmartRefreshLayout) rootView, containerIntegral,
          containerTotalIncome, containerUserNum, ivActive, refreshLayout, inviteIntegralText,
          inviteTotalIncomeText, inviteUserNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
