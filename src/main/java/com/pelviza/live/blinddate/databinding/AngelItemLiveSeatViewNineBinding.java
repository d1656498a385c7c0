/*
 * Gives typed, final references to the views of one seat layout so callers don't repeat lookups.
 * inflate builds the tree from the layout resource without attaching it, adds the root to parent
 * only when asked, and passes the root to bind. bind finds 33 child views by id in a fixed order
 * and throws, naming the first one absent. Otherwise it calls the constructor, which stores every
 * view and points five extra fields at views it has just stored. A binding is tied to the one tree
 * it was built from, and each inflate call yields a new binding over new views.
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
import com.pelviza.live.blinddate.widget.StrokeImageView;
import com.pelviza.live.blinddate.widget.view.HeadView;

public final class AngelItemLiveSeatViewNineBinding implements ViewBinding {
  /**
   * getRoot returns this outermost view. bind casts the view it receives to FrameLayout, so a
   * layout with another root type fails there, after every child lookup has succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final FrameLayout containerPag;

  @NonNull
  public final ConstraintLayout containerPkInfo;

  @NonNull
  public final LinearLayout containerSingleRank;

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
  public final ImageView ivPkRankSingle;

  @NonNull
  public final ImageView ivSeatMicrophone;

  @NonNull
  public final ImageView ivSeatRose;

  /**
   * Typed as StrokeImageView. The assignment from findViewById in bind casts to this class, so the
   * layout needs a StrokeImageView or a subclass at this id. Any other view there makes bind throw
   * ClassCastException rather than the missing view error.
   */
  @NonNull
  public final StrokeImageView ivSevenBackground;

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

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView roseCountText;

  @NonNull
  public final TextView seatIndexText;

  @NonNull
  public final ImageView seatRoseImage;

  @NonNull
  public final StrokeImageView sevenBackgroundImage;

  public AngelItemLiveSeatViewNineBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull FrameLayout containerPag,
      @NonNull ConstraintLayout containerPkInfo, @NonNull LinearLayout containerSingleRank,
      @NonNull ConstraintLayout earnInfo, @NonNull FrameLayout flVideoContainer,
      @NonNull ImageView imageRose, @NonNull ConstraintLayout infoContainer,
      @NonNull ImageView ivAngle, @NonNull ImageView ivBottomShadow,
      @NonNull ImageView ivCameraStatus, @NonNull ImageView ivPkRankSingle,
      @NonNull ImageView ivSeatMicrophone, @NonNull ImageView ivSeatRose,
      @NonNull StrokeImageView ivSevenBackground, @NonNull ImageView ivStopLive,
      @NonNull ImageView ivUserLabel, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivVideoDisable, @NonNull FrameLayout pagGameContainer,
      @NonNull FrameLayout seatContainer, @NonNull HeadView sevenFirstHead,
      @NonNull FrameLayout sevenFirstHeadContainer, @NonNull FrameLayout sevenGiftHeadContainer,
      @NonNull HeadView sevenSecondHead, @NonNull HeadView sevenThirdHead,
      @NonNull TextView tvNickName, @NonNull TextView tvPkAmount,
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
    // These five come last because they read fields set above. Each holds the same object as its
    // source, so setting text through tvNickName or nickNameText changes one TextView.
    this.nickNameText = this.tvNickName;
    this.roseCountText = this.tvRoseCount;
    this.seatIndexText = this.tvSeatIndex;
    this.seatRoseImage = this.ivSeatRose;
    this.sevenBackgroundImage = this.ivSevenBackground;
  }

  /**
   * Returns the root given at construction, typed as FrameLayout so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent serves only to build layout params for the root during inflation. When attachToParent
   * is true, the root is then added by hand, which needs a non-null parent or addView cannot run.
   */
  @NonNull
  public static AngelItemLiveSeatViewNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind must cast to FrameLayout.
    View root = inflater.inflate(R.layout.angel_item_live_seat_view_nine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so an attached root that lacks a child still throws, but only once
    // it is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. Ids are matched against rootView and its
   * descendants, and where two views share an id, the first one found is bound.
   */
  @NonNull
  public static AngelItemLiveSeatViewNineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labelled block and skips the return. Code after the block
    // therefore runs only on failure, and id then holds the id that was not found.
    missingId: {
      id = R.id.clUserInfo;
      // findViewById is generic, so this assignment carries a cast. A view of another class at
      // this id throws ClassCastException here instead of reaching the null check.
      ConstraintLayout clUserInfo = rootView.findViewById(id);
      if (clUserInfo == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. If containerPag and tvSeatIndex were
      // both absent, this check breaks first, id keeps containerPag's value, and the message names
      // containerPag. tvSeatIndex would surface only once containerPag exists.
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
      StrokeImageView ivSevenBackground = rootView.findViewById(id);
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

      id = R.id.tvSeatIndex;
      TextView tvSeatIndex = rootView.findViewById(id);
      if (tvSeatIndex == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed. A root of another type with a complete set of
      // ids therefore throws ClassCastException here, not the missing view error. Arguments follow
      // the constructor's parameter order one to one.
      return new AngelItemLiveSeatViewNineBinding((FrameLayout) rootView, clUserInfo, containerPag,
          containerPkInfo, containerSingleRank, earnInfo, flVideoContainer, imageRose, infoContainer,
          ivAngle, ivBottomShadow, ivCameraStatus, ivPkRankSingle, ivSeatMicrophone, ivSeatRose,
          ivSevenBackground, ivStopLive, ivUserLabel, ivVideoCover, ivVideoDisable, pagGameContainer,
          seatContainer, sevenFirstHead, sevenFirstHeadContainer, sevenGiftHeadContainer,
          sevenSecondHead, sevenThirdHead, tvNickName, tvPkAmount, tvPkAuctionGuest, tvPkMultiUserGroup,
          tvPkRankSingle, tvRoseCount, tvSeatIndex);
    }
    // getResourceName turns the failed id into a package:type/entry string. It throws
    // Resources.NotFoundException instead if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, so a layout missing several views shows them one run
    // at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
