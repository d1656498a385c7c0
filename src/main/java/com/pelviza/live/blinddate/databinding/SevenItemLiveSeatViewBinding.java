/*
 * Binds the seven_item_live_seat_view layout, whose root is a FrameLayout, to typed fields for its
 * user info, video, rose, game, head and text views. The only inflate overload takes a parent and
 * an attach flag; it inflates without attaching, adds the root to the parent when asked and hands
 * the root to bind. bind looks up every child ID in a fixed order and either builds the binding
 * through the constructor or throws naming the first missing ID. The constructor stores each view
 * once and then copies many of them into alias fields, so both names refer to one view.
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

/**
 * {@link  FrameLayout} 对应的数据绑定实现。
 */
public final class SevenItemLiveSeatViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the ID clUserInfo; it has no alias field, so code reaches it only by this name.
   */
  @NonNull
  public final ConstraintLayout userInfoLayout;

  /**
   * Found under the ID containerGameGuess, with no alias field.
   */
  @NonNull
  public final LinearLayout gameGuessContainer;

  @NonNull
  public final ConstraintLayout earnInfoLayout;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Found under the ID imageRose; it is a separate view from ownerRoseImage and seatRoseImage,
   * which come from ivOwnerRose and ivSeatRose.
   */
  @NonNull
  public final ImageView roseImage;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ImageView angleImage;

  @NonNull
  public final ImageView bottomShadowImage;

  @NonNull
  public final ImageView cameraStatusImage;

  /**
   * Found under the ID ivGameCard; unlike the other images with an iv ID, it has no alias field.
   */
  @NonNull
  public final ImageView gameCardImage;

  @NonNull
  public final ImageView ownerRoseImage;

  @NonNull
  public final ImageView seatMicrophoneImage;

  @NonNull
  public final ImageView seatRoseImage;

  /**
   * Typed as StrokeImageView and found under ivSevenBackground; the layout must declare that ID as
   * a StrokeImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StrokeImageView backgroundImage;

  @NonNull
  public final ImageView stopLiveImage;

  @NonNull
  public final ImageView userLabelImage;

  @NonNull
  public final ImageView videoCoverImage;

  @NonNull
  public final ImageView videoDisableImage;

  @NonNull
  public final FrameLayout pagContainer;

  /**
   * Found under the ID seatContainer, with no alias field.
   */
  @NonNull
  public final FrameLayout seatContainer;

  /**
   * The three head views come from sevenFirstHead, sevenSecondHead and sevenThirdHead; only the
   * first has its own container field, firstHeadContainer, found under sevenFirstHeadContainer.
   */
  @NonNull
  public final HeadView firstHead;

  @NonNull
  public final FrameLayout firstHeadContainer;

  @NonNull
  public final FrameLayout giftHeadContainer;

  @NonNull
  public final HeadView secondHead;

  @NonNull
  public final HeadView thirdHead;

  @NonNull
  public final TextView guessStateText;

  /**
   * Found under tvNickName; this text and roseCountText, which comes from tvRoseCount, have no
   * alias fields.
   */
  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView roseCountText;

  @NonNull
  public final TextView seatIndexText;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final ConstraintLayout earnInfo;

  /**
   * Each alias name equals the layout ID of its view; for example, flVideoContainer is the ID that
   * bind searches to fill videoContainer, so searching the layout by ID leads to the alias name.
   */
  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivAngle;

  @NonNull
  public final ImageView ivBottomShadow;

  @NonNull
  public final ImageView ivCameraStatus;

  @NonNull
  public final ImageView ivOwnerRose;

  @NonNull
  public final ImageView ivSeatMicrophone;

  @NonNull
  public final ImageView ivSeatRose;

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
  public final FrameLayout sevenGiftHeadContainer;

  @NonNull
  public final TextView tvGuessState;

  @NonNull
  public final TextView tvSeatIndex;

  /**
   * Parameters follow the order in which bind looks the views up, so adding a view means changing
   * bind's lookup, this parameter list and the constructor call at the end of bind together. The
   * compiler only catches a mismatch when the types differ, and several neighbouring parameters
   * share a type.
   */
  public SevenItemLiveSeatViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout userInfoLayout, @NonNull LinearLayout gameGuessContainer,
      @NonNull ConstraintLayout earnInfoLayout, @NonNull FrameLayout videoContainer,
      @NonNull ImageView roseImage, @NonNull ConstraintLayout infoContainer,
      @NonNull ImageView angleImage, @NonNull ImageView bottomShadowImage,
      @NonNull ImageView cameraStatusImage, @NonNull ImageView gameCardImage,
      @NonNull ImageView ownerRoseImage, @NonNull ImageView seatMicrophoneImage,
      @NonNull ImageView seatRoseImage, @NonNull StrokeImageView backgroundImage,
      @NonNull ImageView stopLiveImage, @NonNull ImageView userLabelImage,
      @NonNull ImageView videoCoverImage, @NonNull ImageView videoDisableImage,
      @NonNull FrameLayout pagContainer, @NonNull FrameLayout seatContainer,
      @NonNull HeadView firstHead, @NonNull FrameLayout firstHeadContainer,
      @NonNull FrameLayout giftHeadContainer, @NonNull HeadView secondHead,
      @NonNull HeadView thirdHead, @NonNull TextView guessStateText,
      @NonNull TextView nickNameText, @NonNull TextView roseCountText,
      @NonNull TextView seatIndexText) {
    this.rootView = rootView;
    this.userInfoLayout = userInfoLayout;
    this.gameGuessContainer = gameGuessContainer;
    this.earnInfoLayout = earnInfoLayout;
    this.videoContainer = videoContainer;
    this.roseImage = roseImage;
    this.infoContainer = infoContainer;
    this.angleImage = angleImage;
    this.bottomShadowImage = bottomShadowImage;
    this.cameraStatusImage = cameraStatusImage;
    this.gameCardImage = gameCardImage;
    this.ownerRoseImage = ownerRoseImage;
    this.seatMicrophoneImage = seatMicrophoneImage;
    this.seatRoseImage = seatRoseImage;
    this.backgroundImage = backgroundImage;
    this.stopLiveImage = stopLiveImage;
    this.userLabelImage = userLabelImage;
    this.videoCoverImage = videoCoverImage;
    this.videoDisableImage = videoDisableImage;
    this.pagContainer = pagContainer;
    this.seatContainer = seatContainer;
    this.firstHead = firstHead;
    this.firstHeadContainer = firstHeadContainer;
    this.giftHeadContainer = giftHeadContainer;
    this.secondHead = secondHead;
    this.thirdHead = thirdHead;
    this.guessStateText = guessStateText;
    this.nickNameText = nickNameText;
    this.roseCountText = roseCountText;
    this.seatIndexText = seatIndexText;
    // Aliases are assigned from the primary fields, so each pair, such as earnInfo and
    // earnInfoLayout, holds the same ConstraintLayout, and a change made through one name is
    // visible through the other.
    this.earnInfo = this.earnInfoLayout;
    this.flVideoContainer = this.videoContainer;
    this.ivAngle = this.angleImage;
    this.ivBottomShadow = this.bottomShadowImage;
    this.ivCameraStatus = this.cameraStatusImage;
    this.ivOwnerRose = this.ownerRoseImage;
    this.ivSeatMicrophone = this.seatMicrophoneImage;
    this.ivSeatRose = this.seatRoseImage;
    this.ivStopLive = this.stopLiveImage;
    this.ivUserLabel = this.userLabelImage;
    this.ivVideoCover = this.videoCoverImage;
    this.ivVideoDisable = this.videoDisableImage;
    this.pagGameContainer = this.pagContainer;
    this.sevenGiftHeadContainer = this.giftHeadContainer;
    this.tvGuessState = this.guessStateText;
    this.tvSeatIndex = this.seatIndexText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the simpler bindings, this class offers no single-argument inflate, so callers always
   * pass a parent, which may be null, and state whether to attach.
   */
  @NonNull
  public static SevenItemLiveSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root itself, which bind needs
    // for its cast; attaching follows separately.
    View root = inflater.inflate(R.layout.seven_item_live_seat_view, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SevenItemLiveSeatViewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a break leaves the block, it names
    // the view that failed.
    int id;
    missingId: {
      id = R.id.clUserInfo;
      // Each lookup searches the subtree of rootView, including rootView itself, and the first
      // null result ends the whole sequence.
      ConstraintLayout userInfoLayout = rootView.findViewById(R.id.clUserInfo);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.containerGameGuess;
      LinearLayout gameGuessContainer = rootView.findViewById(R.id.containerGameGuess);
      if (gameGuessContainer == null) {
        break missingId;
      }

      id = R.id.earnInfo;
      ConstraintLayout earnInfoLayout = rootView.findViewById(R.id.earnInfo);
      if (earnInfoLayout == null) {
        break missingId;
      }

      id = R.id.flVideoContainer;
      FrameLayout videoContainer = rootView.findViewById(R.id.flVideoContainer);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.imageRose;
      ImageView roseImage = rootView.findViewById(R.id.imageRose);
      if (roseImage == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = rootView.findViewById(R.id.infoContainer);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivAngle;
      ImageView angleImage = rootView.findViewById(R.id.ivAngle);
      if (angleImage == null) {
        break missingId;
      }

      id = R.id.ivBottomShadow;
      ImageView bottomShadowImage = rootView.findViewById(R.id.ivBottomShadow);
      if (bottomShadowImage == null) {
        break missingId;
      }

      id = R.id.ivCameraStatus;
      ImageView cameraStatusImage = rootView.findViewById(R.id.ivCameraStatus);
      if (cameraStatusImage == null) {
        break missingId;
      }

      id = R.id.ivGameCard;
      ImageView gameCardImage = rootView.findViewById(R.id.ivGameCard);
      if (gameCardImage == null) {
        break missingId;
      }

      id = R.id.ivOwnerRose;
      ImageView ownerRoseImage = rootView.findViewById(R.id.ivOwnerRose);
      if (ownerRoseImage == null) {
        break missingId;
      }

      id = R.id.ivSeatMicrophone;
      ImageView seatMicrophoneImage = rootView.findViewById(R.id.ivSeatMicrophone);
      if (seatMicrophoneImage == null) {
        break missingId;
      }

      id = R.id.ivSeatRose;
      ImageView seatRoseImage = rootView.findViewById(R.id.ivSeatRose);
      if (seatRoseImage == null) {
        break missingId;
      }

      id = R.id.ivSevenBackground;
      // The generic findViewById result is cast to StrokeImageView at this assignment, so a view
      // with this ID but of another type throws ClassCastException instead of taking the
      // missing-ID path.
      StrokeImageView backgroundImage = rootView.findViewById(R.id.ivSevenBackground);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivStopLive;
      ImageView stopLiveImage = rootView.findViewById(R.id.ivStopLive);
      if (stopLiveImage == null) {
        break missingId;
      }

      id = R.id.ivUserLabel;
      ImageView userLabelImage = rootView.findViewById(R.id.ivUserLabel);
      if (userLabelImage == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView videoCoverImage = rootView.findViewById(R.id.ivVideoCover);
      if (videoCoverImage == null) {
        break missingId;
      }

      id = R.id.ivVideoDisable;
      ImageView videoDisableImage = rootView.findViewById(R.id.ivVideoDisable);
      if (videoDisableImage == null) {
        break missingId;
      }

      id = R.id.pagGameContainer;
      FrameLayout pagContainer = rootView.findViewById(R.id.pagGameContainer);
      if (pagContainer == null) {
        break missingId;
      }

      id = R.id.seatContainer;
      FrameLayout seatContainer = rootView.findViewById(R.id.seatContainer);
      if (seatContainer == null) {
        break missingId;
      }

      id = R.id.sevenFirstHead;
      HeadView firstHead = rootView.findViewById(R.id.sevenFirstHead);
      if (firstHead == null) {
        break missingId;
      }

      id = R.id.sevenFirstHeadContainer;
      FrameLayout firstHeadContainer = rootView.findViewById(R.id.sevenFirstHeadContainer);
      if (firstHeadContainer == null) {
        break missingId;
      }

      id = R.id.sevenGiftHeadContainer;
      FrameLayout giftHeadContainer = rootView.findViewById(R.id.sevenGiftHeadContainer);
      if (giftHeadContainer == null) {
        break missingId;
      }

      id = R.id.sevenSecondHead;
      HeadView secondHead = rootView.findViewById(R.id.sevenSecondHead);
      if (secondHead == null) {
        break missingId;
      }

      id = R.id.sevenThirdHead;
      HeadView thirdHead = rootView.findViewById(R.id.sevenThirdHead);
      if (thirdHead == null) {
        break missingId;
      }

      id = R.id.tvGuessState;
      TextView guessStateText = rootView.findViewById(R.id.tvGuessState);
      if (guessStateText == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView nickNameText = rootView.findViewById(R.id.tvNickName);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.tvRoseCount;
      TextView roseCountText = rootView.findViewById(R.id.tvRoseCount);
      if (roseCountText == null) {
        break missingId;
      }

      id = R.id.tvSeatIndex;
      TextView seatIndexText = rootView.findViewById(R.id.tvSeatIndex);
      if (seatIndexText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups pass; a root of another type throws
      // ClassCastException even though every child is present.
      return new SevenItemLiveSeatViewBinding((FrameLayout) rootView, userInfoLayout,
          gameGuessContainer, earnInfoLayout, videoContainer, roseImage, infoContainer, angleImage,
          bottomShadowImage, cameraStatusImage, gameCardImage, ownerRoseImage, seatMicrophoneImage,
          seatRoseImage, backgroundImage, stopLiveImage, userLabelImage, videoCoverImage,
          videoDisableImage, pagContainer, seatContainer, firstHead, firstHeadContainer,
          giftHeadContainer, secondHead, thirdHead, guessStateText, nickNameText, roseCountText,
          seatIndexText);
    }
    // For example, if ivGameCard is missing, the lookups for clUserInfo through ivCameraStatus
    // succeed and id still holds R.id.ivGameCard at the break. The exception message then ends
    // with that resource's name, and ivOwnerRose and the later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
