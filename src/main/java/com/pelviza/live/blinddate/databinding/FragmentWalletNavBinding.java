/*
 * Gives typed, final references to the root and 32 child views of R.layout.fragment_wallet_nav, so
 * callers can use those views without their own id lookups. inflate creates the layout from a
 * LayoutInflater, optionally adds it to a parent, and passes its root to bind. bind finds each
 * child by id in field order. It either hands all of them to the constructor or throws on the
 * first one it cannot find. The binding holds no other state and does not change once built.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout. The views themselves are read straight from the public final fields.
 */
public final class FragmentWalletNavBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind gets it by casting the view it receives to
   * LinearLayout, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout barRootLayout;

  @NonNull
  public final LinearLayout containerInvite;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Guideline is a ConstraintLayout helper that positions other views. It is bound like any other
   * child, so taking its id out of the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideInvite;

  @NonNull
  public final Guideline guideMoney;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ConstraintLayout inviteContainer;

  @NonNull
  public final HeadView inviteHeadView;

  @NonNull
  public final TextView inviteMoneyTitle;

  @NonNull
  public final TextView inviteUserTitle;

  @NonNull
  public final ImageView ivInviteFriend;

  @NonNull
  public final ImageView ivInviteMoneyDetail;

  @NonNull
  public final ImageView ivInviteUserDetail;

  @NonNull
  public final ImageView ivRoseExchange;

  @NonNull
  public final ImageView ivWithdraw;

  /**
   * This field is declared as ConstraintLayout, while llMyInviteData, llRights and llWx are
   * LinearLayout. bind casts to the declared type, so the layout must use that class under this
   * id.
   */
  @NonNull
  public final ConstraintLayout llInvite;

  @NonNull
  public final LinearLayout llMyInviteData;

  @NonNull
  public final LinearLayout llRights;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final ConstraintLayout moneyContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textMoneyTitle;

  /**
   * Typed as plain View, so any view class under R.id.topBarHolder satisfies bind, and callers get
   * only View methods from it.
   */
  @NonNull
  public final View topBarHolder;

  @NonNull
  public final TextView totalIncomeTitle;

  @NonNull
  public final TextView tvBillDetail;

  @NonNull
  public final TextView tvCustomerNo;

  @NonNull
  public final TextView tvInviteNickName;

  @NonNull
  public final TextView tvInviteTotalMoney;

  @NonNull
  public final TextView tvInviteTotalUser;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMonthIncome;

  @NonNull
  public final TextView tvTotalIncome;

  public FragmentWalletNavBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout barRootLayout, @NonNull LinearLayout containerInvite,
      @NonNull LinearLayout contentLayout, @NonNull Guideline guideInvite,
      @NonNull Guideline guideMoney, @NonNull ImageView imageArrow,
      @NonNull ConstraintLayout inviteContainer, @NonNull HeadView inviteHeadView,
      @NonNull TextView inviteMoneyTitle, @NonNull TextView inviteUserTitle,
      @NonNull ImageView ivInviteFriend, @NonNull ImageView ivInviteMoneyDetail,
      @NonNull ImageView ivInviteUserDetail, @NonNull ImageView ivRoseExchange,
      @NonNull ImageView ivWithdraw, @NonNull ConstraintLayout llInvite,
      @NonNull LinearLayout llMyInviteData, @NonNull LinearLayout llRights,
      @NonNull LinearLayout llWx, @NonNull ConstraintLayout moneyContainer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView textMoneyTitle,
      @NonNull View topBarHolder, @NonNull TextView totalIncomeTitle, @NonNull TextView tvBillDetail,
      @NonNull TextView tvCustomerNo, @NonNull TextView tvInviteNickName,
      @NonNull TextView tvInviteTotalMoney, @NonNull TextView tvInviteTotalUser,
                                   @NonNull TextView tvMoney, @NonNull TextView tvMonthIncome,
      @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.barRootLayout = barRootLayout;
    this.containerInvite = containerInvite;
    this.contentLayout = contentLayout;
    this.guideInvite = guideInvite;
    this.guideMoney = guideMoney;
    this.imageArrow = imageArrow;
    this.inviteContainer = inviteContainer;
    this.inviteHeadView = inviteHeadView;
    this.inviteMoneyTitle = inviteMoneyTitle;
    this.inviteUserTitle = inviteUserTitle;
    this.ivInviteFriend = ivInviteFriend;
    this.ivInviteMoneyDetail = ivInviteMoneyDetail;
    this.ivInviteUserDetail = ivInviteUserDetail;
    this.ivRoseExchange = ivRoseExchange;
    this.ivWithdraw = ivWithdraw;
    this.llInvite = llInvite;
    this.llMyInviteData = llMyInviteData;
    this.llRights = llRights;
    this.llWx = llWx;
    this.moneyContainer = moneyContainer;
    this.swipeRefresh = swipeRefresh;
    this.textMoneyTitle = textMoneyTitle;
    this.topBarHolder = topBarHolder;
    this.totalIncomeTitle = totalIncomeTitle;
    this.tvBillDetail = tvBillDetail;
    this.tvCustomerNo = tvCustomerNo;
    this.tvInviteNickName = tvInviteNickName;
    this.tvInviteTotalMoney = tvInviteTotalMoney;
    this.tvInviteTotalUser = tvInviteTotalUser;
    this.tvMoney = tvMoney;
    this.tvMonthIncome = tvMonthIncome;
    this.tvTotalIncome = tvTotalIncome;
  }

  /**
   * Returns the stored root typed as LinearLayout, so callers can attach or show it without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because that path reaches parent.addView
   * and a null parent throws NullPointerException. When it is false, parent may be null, and then
   * it supplies no layout params for the root.
   */
  @NonNull
  public static FragmentWalletNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new layout root rather
    // than parent, which is the view bind needs. A non-null parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_wallet_nav, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so root still points at the layout's own top view
      // when it reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding whose fields are all non-null, or throws; it never returns a partial one.
   * Each lookup stores its id before searching. When a null result breaks out of the labeled
   * block, id still names the view that was absent.
   */
  @NonNull
  public static FragmentWalletNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If both bar_root_layout and tvMoney were absent, the first
      // check would break with id equal to R.id.bar_root_layout, and tvMoney would never be
      // searched. The snake_case id maps to the camel-case field barRootLayout.
      id = R.id.bar_root_layout;
      // Because of the explicit cast, a view found under this id but of another class throws
      // ClassCastException here. Absent views get the NullPointerException instead.
      RelativeLayout barRootLayout = (RelativeLayout) rootView.findViewById(id);
      if (barRootLayout == null) {
        break missingId;
      }

      id = R.id.containerInvite;
      LinearLayout containerInvite = (LinearLayout) rootView.findViewById(id);
      if (containerInvite == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideInvite;
      Guideline guideInvite = (Guideline) rootView.findViewById(id);
      if (guideInvite == null) {
        break missingId;
      }

      id = R.id.guideMoney;
      Guideline guideMoney = (Guideline) rootView.findViewById(id);
      if (guideMoney == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = (ImageView) rootView.findViewById(id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.inviteContainer;
      ConstraintLayout inviteContainer = (ConstraintLayout) rootView.findViewById(id);
      if (inviteContainer == null) {
        break missingId;
      }

      id = R.id.inviteHeadView;
      HeadView inviteHeadView = (HeadView) rootView.findViewById(id);
      if (inviteHeadView == null) {
        break missingId;
      }

      id = R.id.inviteMoneyTitle;
      TextView inviteMoneyTitle = (TextView) rootView.findViewById(id);
      if (inviteMoneyTitle == null) {
        break missingId;
      }

      id = R.id.inviteUserTitle;
      TextView inviteUserTitle = (TextView) rootView.findViewById(id);
      if (inviteUserTitle == null) {
        break missingId;
      }

      id = R.id.ivInviteFriend;
      ImageView ivInviteFriend = (ImageView) rootView.findViewById(id);
      if (ivInviteFriend == null) {
        break missingId;
      }

      id = R.id.ivInviteMoneyDetail;
      ImageView ivInviteMoneyDetail = (ImageView) rootView.findViewById(id);
      if (ivInviteMoneyDetail == null) {
        break missingId;
      }

      id = R.id.ivInviteUserDetail;
      ImageView ivInviteUserDetail = (ImageView) rootView.findViewById(id);
      if (ivInviteUserDetail == null) {
        break missingId;
      }

      id = R.id.ivRoseExchange;
      ImageView ivRoseExchange = (ImageView) rootView.findViewById(id);
      if (ivRoseExchange == null) {
        break missingId;
      }

      id = R.id.ivWithdraw;
      ImageView ivWithdraw = (ImageView) rootView.findViewById(id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.llInvite;
      ConstraintLayout llInvite = (ConstraintLayout) rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.llMyInviteData;
      LinearLayout llMyInviteData = (LinearLayout) rootView.findViewById(id);
      if (llMyInviteData == null) {
        break missingId;
      }

      id = R.id.llRights;
      LinearLayout llRights = (LinearLayout) rootView.findViewById(id);
      if (llRights == null) {
        break missingId;
      }

      id = R.id.llWx;
      LinearLayout llWx = (LinearLayout) rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.moneyContainer;
      ConstraintLayout moneyContainer = (ConstraintLayout) rootView.findViewById(id);
      if (moneyContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textMoneyTitle;
      TextView textMoneyTitle = (TextView) rootView.findViewById(id);
      if (textMoneyTitle == null) {
        break missingId;
      }

      id = R.id.topBarHolder;
      // No cast is needed, since the field is a plain View and any class found under the id fits.
      View topBarHolder = rootView.findViewById(id);
      if (topBarHolder == null) {
        break missingId;
      }

      id = R.id.totalIncomeTitle;
      TextView totalIncomeTitle = (TextView) rootView.findViewById(id);
      if (totalIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tvBillDetail;
      TextView tvBillDetail = (TextView) rootView.findViewById(id);
      if (tvBillDetail == null) {
        break missingId;
      }

      id = R.id.tvCustomerNo;
      TextView tvCustomerNo = (TextView) rootView.findViewById(id);
      if (tvCustomerNo == null) {
        break missingId;
      }

      id = R.id.tvInviteNickName;
      TextView tvInviteNickName = (TextView) rootView.findViewById(id);
      if (tvInviteNickName == null) {
        break missingId;
      }

      id = R.id.tvInviteTotalMoney;
      TextView tvInviteTotalMoney = (TextView) rootView.findViewById(id);
      if (tvInviteTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvInviteTotalUser;
      TextView tvInviteTotalUser = (TextView) rootView.findViewById(id);
      if (tvInviteTotalUser == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMonthIncome;
      TextView tvMonthIncome = (TextView) rootView.findViewById(id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      TextView tvTotalIncome = (TextView) rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // Reached only after all 32 lookups found a view. The root itself is cast to LinearLayout
      // without an id check, so a root of another class throws ClassCastException here.
      return new FragmentWalletNavBinding((LinearLayout) rootView, barRootLayout, containerInvite,
          contentLayout, guideInvite, guideMoney, imageArrow, inviteContainer, inviteHeadView,
          inviteMoneyTitle, inviteUserTitle, ivInviteFriend, ivInviteMoneyDetail,
          ivInviteUserDetail, ivRoseExchange, ivWithdraw, llInvite, llMyInviteData, llRights, llWx,
          moneyContainer, swipeRefresh, textMoneyTitle, topBarHolder, totalIncomeTitle,
          tvBillDetail, tvCustomerNo, tvInviteNickName, tvInviteTotalMoney, tvInviteTotalUser,
          tvMoney, tvMonthIncome, tvTotalIncome);
    }
    // getResourceName turns the integer id into its full package:type/entry name. The message
    // therefore shows a name ending in id/ and the entry, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as a NullPointerException with that name appended, which tells a
    // maintainer which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
