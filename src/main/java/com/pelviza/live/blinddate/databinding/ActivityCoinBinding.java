/*
 * Gives typed access to the views of R.layout.activity_coin. Its root is a SwipeRefreshLayout
 * holding a coin image, three LinearLayout rows, eight text labels and a withdraw container. bind
 * checks the children one by one in a fixed order. It either builds the binding or throws, naming
 * the first id that returned null. The same SwipeRefreshLayout object fills both rootView and
 * refreshLayout, so either field drives the same refresh indicator.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;

public final class ActivityCoinBinding implements ViewBinding {
  @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull public final ImageView imageCoin;

  @NonNull public final LinearLayout llHis;

  @NonNull public final LinearLayout llMoney;

  @NonNull public final LinearLayout llToday;

  /**
   * Not a separate child. bind sets this to the root itself, so it is always the same object as
   * rootView.
   */
  @NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull public final TextView coinTitle;

  @NonNull public final TextView withdrawText;

  @NonNull public final TextView cashText;

  @NonNull public final TextView coinText;

  @NonNull public final TextView incomeHisText;

  @NonNull public final TextView incomeTodayText;

  @NonNull public final TextView ratioText;

  @NonNull public final TextView withdrawDescText;

  @NonNull public final ConstraintLayout withdrawContainer;

  public ActivityCoinBinding(
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView,
      @NonNull ImageView imageCoin,
      @NonNull LinearLayout llHis,
      @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llToday,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      @NonNull TextView coinTitle,
      @NonNull TextView withdrawText,
      @NonNull TextView cashText,
      @NonNull TextView coinText,
      @NonNull TextView incomeHisText,
      @NonNull TextView incomeTodayText,
      @NonNull TextView ratioText,
      @NonNull TextView withdrawDescText,
      @NonNull ConstraintLayout withdrawContainer) {
    this.rootView = rootView;
    this.imageCoin = imageCoin;
    this.llHis = llHis;
    this.llMoney = llMoney;
    this.llToday = llToday;
    this.refreshLayout = refreshLayout;
    this.coinTitle = coinTitle;
    this.withdrawText = withdrawText;
    this.cashText = cashText;
    this.coinText = coinText;
    this.incomeHisText = incomeHisText;
    this.incomeTodayText = incomeTodayText;
    this.ratioText = ratioText;
    this.withdrawDescText = withdrawDescText;
    this.withdrawContainer = withdrawContainer;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.llHis;
      LinearLayout llHis = rootView.findViewById(id);
      if (llHis == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.llToday;
      LinearLayout llToday = rootView.findViewById(id);
      if (llToday == null) {
        break missingId;
      }

      // No lookup is done for the refresh layout: the root is cast and reused. id is left
      // unchanged, so a later missing view still reports its own id. A root of any other type
      // fails here with a ClassCastException.
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView;

      // From here on the field names differ from the layout ids. coinTitle comes from
      // textCoinTitle, withdrawText from textWithdraw, and the tv-prefixed ids fill the fields
      // ending in Text.
      id = R.id.textCoinTitle;
      TextView coinTitle = rootView.findViewById(id);
      if (coinTitle == null) {
        break missingId;
      }

      id = R.id.textWithdraw;
      TextView withdrawText = rootView.findViewById(id);
      if (withdrawText == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView cashText = rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tvIncomeHis;
      TextView incomeHisText = rootView.findViewById(id);
      if (incomeHisText == null) {
        break missingId;
      }

      id = R.id.tvIncomeToday;
      TextView incomeTodayText = rootView.findViewById(id);
      if (incomeTodayText == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView ratioText = rootView.findViewById(id);
      if (ratioText == null) {
        break missingId;
      }

      id = R.id.tvWithdrawDesc;
      TextView withdrawDescText = rootView.findViewById(id);
      if (withdrawDescText == null) {
        break missingId;
      }

      id = R.id.withdrawContainer;
      ConstraintLayout withdrawContainer = rootView.findViewById(id);
      if (withdrawContainer == null) {
        break missingId;
      }

      // The root goes into the constructor twice, once as rootView and once as refreshLayout,
      // following the order of the fields.
      return new ActivityCoinBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView, imageCoin, llHis, llMoney, llToday, refreshLayout, coinTitle, withdrawText, cashText, coinText, incomeHisText, incomeTodayText, ratioText, withdrawDescText, withdrawContainer);
    }
    // Example: with tvRatio absent and every earlier view present, the block exits with id equal
    // to R.id.tvRatio. The message then reads "Missing required view with ID:" followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
