/*
 * Binds the angel_item_live_seat_view layout, whose FrameLayout root holds thirty-four named child
 * views, into one object with a final field for each view. Those views are four ConstraintLayouts,
 * six FrameLayouts, one LinearLayout, thirteen ImageViews, three HeadViews and seven TextViews.
 * This class has only the three-argument inflate, so callers always state a parent, which may be
 * null, and whether to attach. inflate hands the new root to bind. bind looks up all thirty-four
 * ids in field order and builds the binding only when none is null; otherwise it throws, naming
 * the first missing id.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;

public final class AngelItemLiveSeatViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * containerPag and pagGameContainer are separate FrameLayouts with separate ids, so code that
   * fills one does not touch the other.
   */
  @NonNull
  public final FrameLayout containerPag;

  @NonNull
  public final ConstraintLayout containerPkInfo;

  @NonNull
  public final LinearLayout containerSingleRank;

  /**
   * earnInfo is a ConstraintLayout even though its name has no layout prefix; each field's type
   * follows the view class in the layout, not the name.
   */
  @NonNull
  public final ConstraintLayout earnInfo;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView imageRose;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ImageView ivAngle;

  @NonNull
  public final ImageView ivBottomShadow;

  @NonNull
  public final ImageView ivCameraStatus;

  @NonNull
  public final ImageView ivOwnerRose;

  @NonNull
  public final ImageView ivPkRankSingle;

  @NonNull
  public final ImageView ivSeatMicrophone;

  @NonNull
  public final ImageView ivSeatRose;

  @NonNull
  public final ImageView ivSevenBackground;

  @NonNull
  public final ImageView ivStopLive;

  @NonNull
  public final ImageView ivUserLabel;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoDisable;

  @NonNull
  public final FrameLayout pagGameContainer;

  @NonNull
  public final FrameLayout seatContainer;

  /**
   * sevenFirstHead, sevenSecondHead and sevenThirdHead are HeadView instances.
   * sevenFirstHeadContainer and sevenGiftHeadContainer are separate FrameLayout fields, not the
   * HeadViews themselves.
   */
  @NonNull
  public final HeadView sevenFirstHead;

  @NonNull
  public final FrameLayout sevenFirstHeadContainer;

  @NonNull
  public final FrameLayout sevenGiftHeadContainer;

  @NonNull
  public final HeadView sevenSecondHead;

  @NonNull
  public final HeadView sevenThirdHead;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPkAmount;

  @NonNull
  public final TextView tvPkAuctionGuest;

  @NonNull
  public final TextView tvPkMultiUserGroup;

  @NonNull
  public final TextView tvPkRankSingle;

  @NonNull
  public final TextView tvRoseCount;

  @NonNull
  public final TextView tvSeatIndex;

  /**
   * Takes the root plus thirty-four views, in the same order as the fields and as the lookups in
   * bind. Many parameters share a type: thirteen ImageView, seven TextView, six FrameLayout.
   * Swapping two arguments of the same type still compiles but wires the fields to the wrong
   * views, so keep all three orders aligned when editing.
   */
  public AngelItemLiveSeatViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull FrameLayout containerPag,
      @NonNull ConstraintLayout containerPkInfo, @NonNull LinearLayout containerSingleRank,
      @NonNull ConstraintLayout earnInfo, @NonNull FrameLayout flVideoContainer,
      @NonNull ImageView imageRose, @NonNull ConstraintLayout infoContainer,
      @NonNull ImageView ivAngle, @NonNull ImageView ivBottomShadow,
      @NonNull ImageView ivCameraStatus, @NonNull ImageView ivOwnerRose,
      @NonNull ImageView ivPkRankSingle, @NonNull ImageView ivSeatMicrophone,
      @NonNull ImageView ivSeatRose, @NonNull ImageView ivSevenBackground,
      @NonNull ImageView ivStopLive, @NonNull ImageView ivUserLabel,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoDisable,
      @NonNull FrameLayout pagGameContainer, @NonNull FrameLayout seatContainer,
      @NonNull HeadView sevenFirstHead, @NonNull FrameLayout sevenFirstHeadContainer,
      @NonNull FrameLayout sevenGiftHeadContainer, @NonNull HeadView sevenSecondHead,
      @NonNull HeadView sevenThirdHead, @NonNull TextView tvNickName, @NonNull TextView tvPkAmount,
      @NonNull TextView tvPkAuctionGuest, @NonNull TextView tvPkMultiUserGroup,
      @NonNull TextView tvPkRankSingle, @NonNull TextView tvRoseCount,
      @NonNull TextView tvSeatIndex) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.containerPag = containerPag;
    this.containerPkInfo = containerPkInfo;
    this.containerSingleRank = containerSingleRank;
    this.earnInfo = earnInfo;
    this.flVideoContainer = flVideoContainer;
    this.imageRose = imageRose;
    this.infoContainer = infoContainer;
    this.ivAngle = ivAngle;
    this.ivBottomShadow = ivBottomShadow;
    this.ivCameraStatus = ivCameraStatus;
    this.ivOwnerRose = ivOwnerRose;
    this.ivPkRankSingle = ivPkRankSingle;
    this.ivSeatMicrophone = ivSeatMicrophone;
    this.ivSeatRose = ivSeatRose;
    this.ivSevenBackground = ivSevenBackground;
    this.ivStopLive = ivStopLive;
    this.ivUserLabel = ivUserLabel;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoDisable = ivVideoDisable;
    this.pagGameContainer = pagGameContainer;
    this.seatContainer = seatContainer;
    this.sevenFirstHead = sevenFirstHead;
    this.sevenFirstHeadContainer = sevenFirstHeadContainer;
    this.sevenGiftHeadContainer = sevenGiftHeadContainer;
    this.sevenSecondHead = sevenSecondHead;
    this.sevenThirdHead = sevenThirdHead;
    this.tvNickName = tvNickName;
    this.tvPkAmount = tvPkAmount;
    this.tvPkAuctionGuest = tvPkAuctionGuest;
    this.tvPkMultiUserGroup = tvPkMultiUserGroup;
    this.tvPkRankSingle = tvPkRankSingle;
    this.tvRoseCount = tvRoseCount;
    this.tvSeatIndex = tvSeatIndex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload. A null parent with attachToParent false gives a root that
   * has no parent and no container layout params.
   */
  @NonNull
  public static AngelItemLiveSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the seat root itself rather than
    // parent. When a parent is given, its layout params still come from that parent.
    View root = inflater.inflate(R.layout.angel_item_live_seat_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null, since addView is
      // called on it.
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AngelItemLiveSeatViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookups run top to bottom in field order, and the first null ends the block. With
      // thirty-four lookups, the exception names only the first absent id; later missing ids show
      // up only once that one is restored.
      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = rootView.findViewById(id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.containerPag;
      FrameLayout containerPag = rootView.findViewById(id);
      if (containerPag == null) {
        break missingId;
      }

      id = R.id.containerPkInfo;
      ConstraintLayout containerPkInfo = rootView.findViewById(id);
      if (containerPkInfo == null) {
        break missingId;
      }

      id = R.id.containerSingleRank;
      LinearLayout containerSingleRank = rootView.findViewById(id);
      if (containerSingleRank == null) {
        break missingId;
      }

      id = R.id.earnInfo;
      ConstraintLayout earnInfo = rootView.findViewById(id);
      if (earnInfo == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants. These views can therefore sit at
      // any depth, such as inside clUserInfo or seatContainer, and still be found. If an id
      // appears twice in the tree, only one of those views is returned.
      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.imageRose;
      ImageView imageRose = rootView.findViewById(id);
      if (imageRose == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivAngle;
      ImageView ivAngle = rootView.findViewById(id);
      if (ivAngle == null) {
        break missingId;
      }

      id = R.id.ivBottomShadow;
      ImageView ivBottomShadow = rootView.findViewById(id);
      if (ivBottomShadow == null) {
        break missingId;
      }

      id = R.id.ivCameraStatus;
      ImageView ivCameraStatus = rootView.findViewById(id);
      if (ivCameraStatus == null) {
        break missingId;
      }

      id = R.id.ivOwnerRose;
      ImageView ivOwnerRose = rootView.findViewById(id);
      if (ivOwnerRose == null) {
        break missingId;
      }

      id = R.id.ivPkRankSingle;
      ImageView ivPkRankSingle = rootView.findViewById(id);
      if (ivPkRankSingle == null) {
        break missingId;
      }

      id = R.id.ivSeatMicrophone;
      ImageView ivSeatMicrophone = rootView.findViewById(id);
      if (ivSeatMicrophone == null) {
        break missingId;
      }

      id = R.id.ivSeatRose;
      ImageView ivSeatRose = rootView.findViewById(id);
      if (ivSeatRose == null) {
        break missingId;
      }

      id = R.id.ivSevenBackground;
      ImageView ivSevenBackground = rootView.findViewById(id);
      if (ivSevenBackground == null) {
        break missingId;
      }

      id = R.id.ivStopLive;
      ImageView ivStopLive = rootView.findViewById(id);
      if (ivStopLive == null) {
        break missingId;
      }

      id = R.id.ivUserLabel;
      ImageView ivUserLabel = rootView.findViewById(id);
      if (ivUserLabel == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoDisable;
      ImageView ivVideoDisable = rootView.findViewById(id);
      if (ivVideoDisable == null) {
        break missingId;
      }

      id = R.id.pagGameContainer;
      FrameLayout pagGameContainer = rootView.findViewById(id);
      if (pagGameContainer == null) {
        break missingId;
      }

      id = R.id.seatContainer;
      FrameLayout seatContainer = rootView.findViewById(id);
      if (seatContainer == null) {
        break missingId;
      }

      // HeadView is this app's own widget class. The lookup only checks that a view with this id
      // exists; the assignment then casts it, so an id on a different view class throws
      // ClassCastException here instead of taking the break.
      id = R.id.sevenFirstHead;
      HeadView sevenFirstHead = rootView.findViewById(id);
      if (sevenFirstHead == null) {
        break missingId;
      }

      id = R.id.sevenFirstHeadContainer;
      FrameLayout sevenFirstHeadContainer = rootView.findViewById(id);
      if (sevenFirstHeadContainer == null) {
        break missingId;
      }

      id = R.id.sevenGiftHeadContainer;
      FrameLayout sevenGiftHeadContainer = rootView.findViewById(id);
      if (sevenGiftHeadContainer == null) {
        break missingId;
      }

      id = R.id.sevenSecondHead;
      HeadView sevenSecondHead = rootView.findViewById(id);
      if (sevenSecondHead == null) {
        break missingId;
      }

      // sevenThirdHead is looked up after sevenSecondHead and the two container FrameLayouts. If
      // the whole group were removed from the layout, the error would name sevenFirstHead, the
      // first of them in this order.
      id = R.id.sevenThirdHead;
      HeadView sevenThirdHead = rootView.findViewById(id);
      if (sevenThirdHead == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPkAmount;
      TextView tvPkAmount = rootView.findViewById(id);
      if (tvPkAmount == null) {
        break missingId;
      }

      id = R.id.tvPkAuctionGuest;
      TextView tvPkAuctionGuest = rootView.findViewById(id);
      if (tvPkAuctionGuest == null) {
        break missingId;
      }

      id = R.id.tvPkMultiUserGroup;
      TextView tvPkMultiUserGroup = rootView.findViewById(id);
      if (tvPkMultiUserGroup == null) {
        break missingId;
      }

      id = R.id.tvPkRankSingle;
      TextView tvPkRankSingle = rootView.findViewById(id);
      if (tvPkRankSingle == null) {
        break missingId;
      }

      id = R.id.tvRoseCount;
      TextView tvRoseCount = rootView.findViewById(id);
      if (tvRoseCount == null) {
        break missingId;
      }

      // tvSeatIndex is the thirty-fourth and last lookup. Getting past it means every id resolved
      // to a non-null view of the expected class.
      id = R.id.tvSeatIndex;
      TextView tvSeatIndex = rootView.findViewById(id);
      if (tvSeatIndex == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another class throws
      // ClassCastException here even though all thirty-four children were found.
      return new AngelItemLiveSeatViewBinding((FrameLayout) rootView, clUserInfo, containerPag,
          containerPkInfo, containerSingleRank, earnInfo, flVideoContainer, imageRose, infoContainer,
          ivAngle, ivBottomShadow, ivCameraStatus, ivOwnerRose, ivPkRankSingle, ivSeatMicrophone,
          ivSeatRose, ivSevenBackground, ivStopLive, ivUserLabel, ivVideoCover, ivVideoDisable,
          pagGameContainer, seatContainer, sevenFirstHead, sevenFirstHeadContainer,
          sevenGiftHeadContainer, sevenSecondHead, sevenThirdHead, tvNickName, tvPkAmount,
          tvPkAuctionGuest, tvPkMultiUserGroup, tvPkRankSingle, tvRoseCount, tvSeatIndex);
    }
    // This line is reached only by a break. For example, if ivStopLive is absent, the fifteen
    // lookups before it succeed, id is left at R.id.ivStopLive, and getResourceName gives the
    // package:id/ivStopLive form that the message ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
