/*
 * Wraps the activity_room_card_exchange layout, whose root is itself a SwipeRefreshLayout,
 * exposing seventeen view fields. inflate creates the layout and hands it to bind, which resolves
 * fifteen children by id in field order and takes swipeRefreshView straight from the root instead
 * of a lookup, so rootView and swipeRefreshView end up as the same object. The first child that
 * cannot be found stops binding with a NullPointerException naming its id. Once built, the fields
 * are final and keep pointing at the same views.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.FlowLayout;

public final class ActivityRoomCardExchangeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final FlowLayout flSevenContainer;

  @NonNull
  public final FlowLayout flThreeContainer;

  @NonNull
  public final ConstraintLayout sevenExchangeContainer;

  /**
   * When built by bind this holds the same object as rootView, so refresh state or listeners set
   * through either field act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView textFreeCard;

  @NonNull
  public final TextView textSevenLeft;

  @NonNull
  public final TextView textSevenRoomTitle;

  @NonNull
  public final TextView textThreeLeft;

  @NonNull
  public final TextView textThreeRoomTitle;

  @NonNull
  public final ConstraintLayout threeExchangeContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvFreeCard;

  @NonNull
  public final TextView tvFreeCardMore;

  @NonNull
  public final TextView tvSevenLeftTime;

  @NonNull
  public final TextView tvThreeLeftTime;

  /**
   * Nothing here ties swipeRefreshView to rootView; only bind passes the same root for both, so a
   * direct caller could pass two different layouts.
   */
  public ActivityRoomCardExchangeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FlowLayout flSevenContainer, @NonNull FlowLayout flThreeContainer,
      @NonNull ConstraintLayout sevenExchangeContainer,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull TextView textFreeCard,
      @NonNull TextView textSevenLeft, @NonNull TextView textSevenRoomTitle,
      @NonNull TextView textThreeLeft, @NonNull TextView textThreeRoomTitle,
      @NonNull ConstraintLayout threeExchangeContainer, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvExchange, @NonNull TextView tvFreeCard, @NonNull TextView tvFreeCardMore,
      @NonNull TextView tvSevenLeftTime, @NonNull TextView tvThreeLeftTime) {
    this.rootView = rootView;
    this.flSevenContainer = flSevenContainer;
    this.flThreeContainer = flThreeContainer;
    this.sevenExchangeContainer = sevenExchangeContainer;
    this.swipeRefreshView = swipeRefreshView;
    this.textFreeCard = textFreeCard;
    this.textSevenLeft = textSevenLeft;
    this.textSevenRoomTitle = textSevenRoomTitle;
    this.textThreeLeft = textThreeLeft;
    this.textThreeRoomTitle = textThreeRoomTitle;
    this.threeExchangeContainer = threeExchangeContainer;
    this.topContainer = topContainer;
    this.tvExchange = tvExchange;
    this.tvFreeCard = tvFreeCard;
    this.tvFreeCardMore = tvFreeCardMore;
    this.tvSevenLeftTime = tvSevenLeftTime;
    this.tvThreeLeftTime = tvThreeLeftTime;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomCardExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params from the root's layout_
    // attributes, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomCardExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; addView below does the
    // attaching, and bind still receives the layout's own root. A true attachToParent with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.activity_room_card_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomCardExchangeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the view that failed; with several
    // missing, the earliest in field order is the one reported.
    missingId: {
      id = R.id.flSevenContainer;
      FlowLayout flSevenContainer = rootView.findViewById(id);
      if (flSevenContainer == null) {
        break missingId;
      }

      id = R.id.flThreeContainer;
      FlowLayout flThreeContainer = rootView.findViewById(id);
      if (flThreeContainer == null) {
        break missingId;
      }

      id = R.id.sevenExchangeContainer;
      ConstraintLayout sevenExchangeContainer = rootView.findViewById(id);
      if (sevenExchangeContainer == null) {
        break missingId;
      }

      // The root view itself is the swipe-refresh container
      SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) rootView;

      // The cast above runs after the first three lookups, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException there before any later id is checked.
      id = R.id.textFreeCard;
      TextView textFreeCard = rootView.findViewById(id);
      if (textFreeCard == null) {
        break missingId;
      }

      id = R.id.textSevenLeft;
      TextView textSevenLeft = rootView.findViewById(id);
      if (textSevenLeft == null) {
        break missingId;
      }

      id = R.id.textSevenRoomTitle;
      TextView textSevenRoomTitle = rootView.findViewById(id);
      if (textSevenRoomTitle == null) {
        break missingId;
      }

      id = R.id.textThreeLeft;
      TextView textThreeLeft = rootView.findViewById(id);
      if (textThreeLeft == null) {
        break missingId;
      }

      id = R.id.textThreeRoomTitle;
      TextView textThreeRoomTitle = rootView.findViewById(id);
      if (textThreeRoomTitle == null) {
        break missingId;
      }

      id = R.id.threeExchangeContainer;
      ConstraintLayout threeExchangeContainer = rootView.findViewById(id);
      if (threeExchangeContainer == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvFreeCard;
      TextView tvFreeCard = rootView.findViewById(id);
      if (tvFreeCard == null) {
        break missingId;
      }

      id = R.id.tvFreeCardMore;
      TextView tvFreeCardMore = rootView.findViewById(id);
      if (tvFreeCardMore == null) {
        break missingId;
      }

      id = R.id.tvSevenLeftTime;
      TextView tvSevenLeftTime = rootView.findViewById(id);
      if (tvSevenLeftTime == null) {
        break missingId;
      }

      id = R.id.tvThreeLeftTime;
      TextView tvThreeLeftTime = rootView.findViewById(id);
      if (tvThreeLeftTime == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in swipeRefreshView.
      return new ActivityRoomCardExchangeBinding((SwipeRefreshLayout) rootView, flSevenContainer,
          flThreeContainer, sevenExchangeContainer, swipeRefreshView, textFreeCard, textSevenLeft,
          textSevenRoomTitle, textThreeLeft, textThreeRoomTitle, threeExchangeContainer,
          topContainer, tvExchange, tvFreeCard, tvFreeCardMore, tvSevenLeftTime, tvThreeLeftTime);
    }
    // The numeric id is turned into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
