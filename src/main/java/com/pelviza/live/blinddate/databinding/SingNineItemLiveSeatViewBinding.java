/*
 * Gives typed access to the views of R.layout.sing_nine_item_live_seat_view, a seat layout rooted
 * in a FrameLayout whose background image is a StrokeImageView. inflate creates the tree and
 * passes it to bind. bind resolves each child by ID in a fixed order and throws, naming the first
 * one absent. Otherwise it calls the constructor, which stores the views and then fills twelve
 * alias fields that point at views already stored, so one view can be reached under two names.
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

public final class SingNineItemLiveSeatViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up under R.id.ivAngle and aliased as ivAngle.
   */
  @NonNull
  public final ImageView angleImage;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final FrameLayout flVideoContainer;

  /**
   * Looked up under R.id.pagGameContainer; pagGameContainer holds the same object.
   */
  @NonNull
  public final FrameLayout gameContainer;

  /**
   * Looked up under R.id.imageRose and has no alias.
   */
  @NonNull
  public final ImageView roseImage;

  @NonNull
  public final FrameLayout seatSingContainer;

  @NonNull
  public final ImageView seatMicrophoneImage;

  /**
   * Looked up under R.id.ivSeatRose. The alias seatClickView is this same ImageView, so a listener
   * or image set through either field lands on one view.
   */
  @NonNull
  public final ImageView seatRoseImage;

  /**
   * singFirstHead, singSecondHead and singThirdHead are also exposed, in the same order, as
   * giftHeadFirst, giftHeadSecond and giftHeadThird.
   */
  @NonNull
  public final HeadView singFirstHead;

  @NonNull
  public final FrameLayout singFirstHeadContainer;

  @NonNull
  public final FrameLayout singGiftHeadContainer;

  @NonNull
  public final HeadView singSecondHead;

  @NonNull
  public final ImageView singStatusImage;

  @NonNull
  public final HeadView singThirdHead;

  /**
   * tvNickname, which differs only in the case of one letter, is this same TextView.
   */
  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOverTakeRose;

  /**
   * Also exposed as tvAmount; both names refer to the view under R.id.tvRoseCount.
   */
  @NonNull
  public final TextView tvRoseCount;

  @NonNull
  public final TextView tvSeatIndex;

  @NonNull
  public final ImageView ivStopLive;

  @NonNull
  public final ImageView ivBottomShadow;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout earnInfo;

  @NonNull
  public final ImageView ivSingVideoDisable;

  @NonNull
  public final ImageView ivUserLabel;

  @NonNull
  public final ImageView ivCameraStatus;

  @NonNull
  public final FrameLayout pkContainer;

  @NonNull
  public final ImageView ivSingVideoCover;

  @NonNull
  public final LinearLayout containerOverTake;

  @NonNull
  public final ImageView ivChooseSong;

  /**
   * Typed as StrokeImageView, so the view under R.id.ivSingBackground must be that class or a
   * subclass. ivSeatHolder is the same object.
   */
  @NonNull
  public final StrokeImageView ivSingBackground;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final HeadView giftHeadFirst;

  @NonNull
  public final HeadView giftHeadSecond;

  @NonNull
  public final HeadView giftHeadThird;

  @NonNull
  public final ImageView ivAngle;

  @NonNull
  public final StrokeImageView ivSeatHolder;

  @NonNull
  public final ImageView ivSeatMicrophone;

  @NonNull
  public final ImageView ivSingStatus;

  @NonNull
  public final FrameLayout pagGameContainer;

  @NonNull
  public final ImageView seatClickView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOverTake;

  /**
   * Parameters arrive in the order bind passes them, and ivSingBackground must already be a
   * StrokeImageView. Many neighbours are plain ImageViews, so reordering them would compile yet
   * bind the wrong views.
   */
  public SingNineItemLiveSeatViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull LinearLayout containerOverTake,
      @NonNull ConstraintLayout earnInfo, @NonNull FrameLayout flVideoContainer,
      @NonNull ImageView roseImage, @NonNull ImageView angleImage,
      @NonNull ImageView ivBottomShadow, @NonNull ImageView ivCameraStatus,
      @NonNull ImageView ivChooseSong, @NonNull ImageView seatMicrophoneImage,
      @NonNull ImageView seatRoseImage, @NonNull StrokeImageView ivSingBackground,
      @NonNull ImageView singStatusImage, @NonNull ImageView ivSingVideoCover,
      @NonNull ImageView ivSingVideoDisable, @NonNull ImageView ivStopLive,
      @NonNull ImageView ivUserLabel, @NonNull FrameLayout gameContainer,
      @NonNull FrameLayout pkContainer, @NonNull FrameLayout seatSingContainer,
      @NonNull HeadView singFirstHead, @NonNull FrameLayout singFirstHeadContainer,
      @NonNull FrameLayout singGiftHeadContainer, @NonNull HeadView singSecondHead,
      @NonNull HeadView singThirdHead, @NonNull TextView tvNickName,
      @NonNull TextView tvOverTakeRose, @NonNull TextView tvRoseCount,
      @NonNull TextView tvSeatIndex, @NonNull ConstraintLayout userInfoContainer) {
    // Fields are filled from the parameters without checks; bind is where absence is detected.
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.containerOverTake = containerOverTake;
    this.earnInfo = earnInfo;
    this.flVideoContainer = flVideoContainer;
    this.roseImage = roseImage;
    this.angleImage = angleImage;
    this.ivBottomShadow = ivBottomShadow;
    this.ivCameraStatus = ivCameraStatus;
    this.ivChooseSong = ivChooseSong;
    this.seatMicrophoneImage = seatMicrophoneImage;
    this.seatRoseImage = seatRoseImage;
    this.ivSingBackground = ivSingBackground;
    this.singStatusImage = singStatusImage;
    this.ivSingVideoCover = ivSingVideoCover;
    this.ivSingVideoDisable = ivSingVideoDisable;
    this.ivStopLive = ivStopLive;
    this.ivUserLabel = ivUserLabel;
    this.gameContainer = gameContainer;
    this.pkContainer = pkContainer;
    this.seatSingContainer = seatSingContainer;
    this.singFirstHead = singFirstHead;
    this.singFirstHeadContainer = singFirstHeadContainer;
    this.singGiftHeadContainer = singGiftHeadContainer;
    this.singSecondHead = singSecondHead;
    this.singThirdHead = singThirdHead;
    this.tvNickName = tvNickName;
    this.tvOverTakeRose = tvOverTakeRose;
    this.tvRoseCount = tvRoseCount;
    this.tvSeatIndex = tvSeatIndex;
    this.userInfoContainer = userInfoContainer;
    // Aliases copy references from fields assigned above and must come after them. They add no
    // views, so each pair, such as tvAmount and tvRoseCount, always names one object.
    this.giftHeadFirst = this.singFirstHead;
    this.giftHeadSecond = this.singSecondHead;
    this.giftHeadThird = this.singThirdHead;
    this.ivAngle = this.angleImage;
    this.ivSeatHolder = this.ivSingBackground;
    this.ivSeatMicrophone = this.seatMicrophoneImage;
    this.ivSingStatus = this.singStatusImage;
    this.pagGameContainer = this.gameContainer;
    this.seatClickView = this.seatRoseImage;
    this.tvAmount = this.tvRoseCount;
    this.tvNickname = this.tvNickName;
    this.tvOverTake = this.tvOverTakeRose;
  }

  /**
   * Returns the FrameLayout root given to the constructor.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it.
   */
  @NonNull
  public static SingNineItemLiveSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // returning the inflated root itself, which bind then casts to FrameLayout. Passing true would
    // return parent instead.
    View root = inflater.inflate(R.layout.sing_nine_item_live_seat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing child, a root attached just above remains in parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout from this layout; otherwise the cast in the return throws
   * ClassCastException, after all lookups have passed.
   */
  @NonNull
  public static SingNineItemLiveSeatViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID searched, so the
    // throw below names the first missing view in this sequence. Later views go unchecked.
    missingId: {
      id = R.id.clUserInfo;
      // findViewById returns the first match in rootView or its descendants, cast to the local's
      // type. A view of the wrong class under this ID throws ClassCastException rather than being
      // reported as missing.
      ConstraintLayout clUserInfo = rootView.findViewById(id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.containerOverTake;
      LinearLayout containerOverTake = rootView.findViewById(id);
      if (containerOverTake == null) {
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
      ImageView roseImage = rootView.findViewById(id);
      if (roseImage == null) {
        break missingId;
      }

      id = R.id.ivAngle;
      ImageView angleImage = rootView.findViewById(id);
      if (angleImage == null) {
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

      id = R.id.ivChooseSong;
      ImageView ivChooseSong = rootView.findViewById(id);
      if (ivChooseSong == null) {
        break missingId;
      }

      id = R.id.ivSeatMicrophone;
      ImageView seatMicrophoneImage = rootView.findViewById(id);
      if (seatMicrophoneImage == null) {
        break missingId;
      }

      id = R.id.ivSeatRose;
      ImageView seatRoseImage = rootView.findViewById(id);
      if (seatRoseImage == null) {
        break missingId;
      }

      id = R.id.ivSingBackground;
      // A view under R.id.ivSingBackground that is not a StrokeImageView fails here with
      // ClassCastException, not with the missing-view message.
      StrokeImageView ivSingBackground = rootView.findViewById(id);
      if (ivSingBackground == null) {
        break missingId;
      }

      id = R.id.ivSingStatus;
      ImageView singStatusImage = rootView.findViewById(id);
      if (singStatusImage == null) {
        break missingId;
      }

      id = R.id.ivSingVideoCover;
      ImageView ivSingVideoCover = rootView.findViewById(id);
      if (ivSingVideoCover == null) {
        break missingId;
      }

      id = R.id.ivSingVideoDisable;
      ImageView ivSingVideoDisable = rootView.findViewById(id);
      if (ivSingVideoDisable == null) {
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

      id = R.id.pagGameContainer;
      FrameLayout gameContainer = rootView.findViewById(id);
      if (gameContainer == null) {
        break missingId;
      }

      // pkContainer is required: if the tree has no R.id.pkContainer, bind throws naming it,
      // unless an earlier lookup already failed.
      id = R.id.pkContainer;
      FrameLayout pkContainer = rootView.findViewById(id);
      if (pkContainer == null) {
        break missingId;
      }

      id = R.id.seatSingContainer;
      FrameLayout seatSingContainer = rootView.findViewById(id);
      if (seatSingContainer == null) {
        break missingId;
      }

      id = R.id.singFirstHead;
      HeadView singFirstHead = rootView.findViewById(id);
      if (singFirstHead == null) {
        break missingId;
      }

      id = R.id.singFirstHeadContainer;
      FrameLayout singFirstHeadContainer = rootView.findViewById(id);
      if (singFirstHeadContainer == null) {
        break missingId;
      }

      id = R.id.singGiftHeadContainer;
      FrameLayout singGiftHeadContainer = rootView.findViewById(id);
      if (singGiftHeadContainer == null) {
        break missingId;
      }

      id = R.id.singSecondHead;
      HeadView singSecondHead = rootView.findViewById(id);
      if (singSecondHead == null) {
        break missingId;
      }

      id = R.id.singThirdHead;
      HeadView singThirdHead = rootView.findViewById(id);
      if (singThirdHead == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOverTakeRose;
      TextView tvOverTakeRose = rootView.findViewById(id);
      if (tvOverTakeRose == null) {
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

      id = R.id.userInfoContainer;
      ConstraintLayout userInfoContainer = rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; argument order must match the constructor
      // exactly.
      return new SingNineItemLiveSeatViewBinding((FrameLayout) rootView, clUserInfo,
          containerOverTake, earnInfo, flVideoContainer, roseImage, angleImage, ivBottomShadow,
          ivCameraStatus, ivChooseSong, seatMicrophoneImage, seatRoseImage, ivSingBackground,
          singStatusImage, ivSingVideoCover, ivSingVideoDisable, ivStopLive, ivUserLabel,
          gameContainer, pkContainer, seatSingContainer, singFirstHead, singFirstHeadContainer,
          singGiftHeadContainer, singSecondHead, singThirdHead, tvNickName, tvOverTakeRose,
          tvRoseCount, tvSeatIndex, userInfoContainer);
    }
    // getResourceName gives the package:type/entry form, so a missing pkContainer produces a
    // message ending in id/pkContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
