/*
 * Gives typed access to the views of the item_live_seat_view seat layout, so callers can drive
 * them without their own findViewById calls. inflate builds the layout unattached, adds it to a
 * parent when asked, and passes the inflated root to bind. bind looks up twenty-five required
 * children by id in a fixed order and throws on the first one that is absent, naming it. The
 * constructor stores each view once and then copies fifteen references into second fields under
 * other names. The root itself fills both rootLayout and seatLayout, so several names can reach
 * one view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;

/**
 * All view fields are final and fixed at construction, so they never follow a different view tree;
 * a freshly inflated layout needs a new instance from inflate or bind.
 */
public final class ItemLiveSeatViewBinding implements ViewBinding {
  /**
   * bind passes the root here and again as seatLayout, so getRoot, seatLayout and clSeatContainer
   * all return this one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout seatLayout;

  @NonNull
  public final ConstraintLayout userDataContainer;

  /**
   * Held as a plain View, so bind accepts any widget class under this id and only checks that the
   * view exists.
   */
  @NonNull
  public final View dividerSeatAgeCity;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final ImageView cameraStatus;

  @NonNull
  public final ImageView seatApplyBlind;

  @NonNull
  public final ImageView seatMicrophone;

  @NonNull
  public final ImageView seatMore;

  @NonNull
  public final ImageView seatRose;

  @NonNull
  public final ImageView stopLive;

  @NonNull
  public final ImageView threeVideoDisable;

  @NonNull
  public final ImageView userLabel;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final LinearLayout ageCityLayout;

  @NonNull
  public final HeadView threeFirstHead;

  @NonNull
  public final FrameLayout threeFirstHeadContainer;

  @NonNull
  public final FrameLayout threeGiftHeadContainer;

  @NonNull
  public final HeadViewLayer threeHeadViewLayer;

  @NonNull
  public final HeadView threeSecondHead;

  @NonNull
  public final HeadView threeThirdHead;

  @NonNull
  public final TextView seatAge;

  @NonNull
  public final TextView seatCity;

  @NonNull
  public final TextView seatName;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * toggling it can hide views that also have their own fields here.
   */
  @NonNull
  public final Group userGroupData;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final ConstraintLayout clSeatContainer;

  /**
   * Like the other fields down to tvSeatAge, this is filled from its primary field in the
   * constructor rather than by bind, so it can never differ from that primary.
   */
  @NonNull
  public final ConstraintLayout clUserDataContainer;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivBottomShadow;

  @NonNull
  public final ImageView ivCameraStatus;

  @NonNull
  public final ImageView ivSeatApplyBlind;

  @NonNull
  public final ImageView ivSeatMicrophone;

  @NonNull
  public final ImageView ivSeatMore;

  @NonNull
  public final ImageView ivSeatRose;

  @NonNull
  public final ImageView ivStopLive;

  @NonNull
  public final ImageView ivThreeVideoDisable;

  @NonNull
  public final ImageView ivUserLabel;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout llAgeCity;

  @NonNull
  public final TextView tvSeatAge;

  public ItemLiveSeatViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout seatLayout, @NonNull ConstraintLayout userDataContainer,
      @NonNull View dividerSeatAgeCity, @NonNull FrameLayout videoContainer,
      @NonNull ImageView background, @NonNull ImageView bottomShadow,
      @NonNull ImageView cameraStatus, @NonNull ImageView seatApplyBlind,
      @NonNull ImageView seatMicrophone, @NonNull ImageView seatMore, @NonNull ImageView seatRose,
      @NonNull ImageView stopLive, @NonNull ImageView threeVideoDisable,
      @NonNull ImageView userLabel, @NonNull ImageView videoCover,
      @NonNull LinearLayout ageCityLayout, @NonNull HeadView threeFirstHead,
      @NonNull FrameLayout threeFirstHeadContainer, @NonNull FrameLayout threeGiftHeadContainer,
      @NonNull HeadViewLayer threeHeadViewLayer, @NonNull HeadView threeSecondHead,
      @NonNull HeadView threeThirdHead, @NonNull TextView seatAge, @NonNull TextView seatCity,
      @NonNull TextView seatName, @NonNull Group userGroupData) {
    this.rootLayout = rootLayout;
    this.seatLayout = seatLayout;
    this.userDataContainer = userDataContainer;
    this.dividerSeatAgeCity = dividerSeatAgeCity;
    this.videoContainer = videoContainer;
    this.background = background;
    this.bottomShadow = bottomShadow;
    this.cameraStatus = cameraStatus;
    this.seatApplyBlind = seatApplyBlind;
    this.seatMicrophone = seatMicrophone;
    this.seatMore = seatMore;
    this.seatRose = seatRose;
    this.stopLive = stopLive;
    this.threeVideoDisable = threeVideoDisable;
    this.userLabel = userLabel;
    this.videoCover = videoCover;
    this.ageCityLayout = ageCityLayout;
    this.threeFirstHead = threeFirstHead;
    this.threeFirstHeadContainer = threeFirstHeadContainer;
    this.threeGiftHeadContainer = threeGiftHeadContainer;
    this.threeHeadViewLayer = threeHeadViewLayer;
    this.threeSecondHead = threeSecondHead;
    this.threeThirdHead = threeThirdHead;
    this.seatAge = seatAge;
    this.seatCity = seatCity;
    this.seatName = seatName;
    this.userGroupData = userGroupData;
    // Each alias is read from the field just assigned, so an alias and its primary hold one
    // reference, and a change made through either name shows on the same view.
    this.clSeatContainer = this.seatLayout;
    this.clUserDataContainer = this.userDataContainer;
    this.flVideoContainer = this.videoContainer;
    this.ivBottomShadow = this.bottomShadow;
    this.ivCameraStatus = this.cameraStatus;
    this.ivSeatApplyBlind = this.seatApplyBlind;
    this.ivSeatMicrophone = this.seatMicrophone;
    this.ivSeatMore = this.seatMore;
    this.ivSeatRose = this.seatRose;
    this.ivStopLive = this.stopLive;
    this.ivThreeVideoDisable = this.threeVideoDisable;
    this.ivUserLabel = this.userLabel;
    this.ivVideoCover = this.videoCover;
    this.llAgeCity = this.ageCityLayout;
    this.tvSeatAge = this.seatAge;
  }

  /**
   * Returns the same object as seatLayout, because bind hands the root in for both.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * There is no single-argument overload, so callers always pass a parent. The parent may be null
   * only while attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static ItemLiveSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. LayoutInflater still uses parent, if given, to
    // build the root's layout params, but it returns the inflated root itself instead of parent.
    View root = inflater.inflate(R.layout.item_live_seat_view, parent, false);
    // Attaching here with addView places the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not parent, so its lookups search only this layout's subtree.
    return bind(root);
  }

  @NonNull
  public static ItemLiveSeatViewBinding bind(@NonNull View rootView) {
    // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails here
    // even when every child exists.
    ConstraintLayout seatLayout = (ConstraintLayout) rootView;
    // Each lookup records its id so the first missing child view can be reported.
    int id;
    // Every failed check breaks out of this labeled block, past the return below. The error path
    // therefore runs only after a null lookup, with id still set to that lookup's id.
    missingId: {
      // findViewById searches the whole subtree of rootView, and the checks run in this fixed
      // order. When several views are missing, only the first one in this order is reported.
      id = R.id.clUserDataContainer;
      ConstraintLayout userDataContainer = (ConstraintLayout) rootView.findViewById(id);
      if (userDataContainer == null) {
        break missingId;
      }

      id = R.id.dividerSeatAgeCity;
      // No cast is applied, so a view of any class carrying this id passes.
      View dividerSeatAgeCity = rootView.findViewById(id);
      if (dividerSeatAgeCity == null) {
        break missingId;
      }

      id = R.id.flVideoContainer;
      FrameLayout videoContainer = (FrameLayout) rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The field is named background, but the id looked up is ivBackground, and this view gets no
      // second alias field.
      id = R.id.ivBackground;
      ImageView background = (ImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivBottomShadow;
      ImageView bottomShadow = (ImageView) rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.ivCameraStatus;
      ImageView cameraStatus = (ImageView) rootView.findViewById(id);
      if (cameraStatus == null) {
        break missingId;
      }

      id = R.id.ivSeatApplyBlind;
      ImageView seatApplyBlind = (ImageView) rootView.findViewById(id);
      if (seatApplyBlind == null) {
        break missingId;
      }

      id = R.id.ivSeatMicrophone;
      ImageView seatMicrophone = (ImageView) rootView.findViewById(id);
      if (seatMicrophone == null) {
        break missingId;
      }

      id = R.id.ivSeatMore;
      ImageView seatMore = (ImageView) rootView.findViewById(id);
      if (seatMore == null) {
        break missingId;
      }

      id = R.id.ivSeatRose;
      ImageView seatRose = (ImageView) rootView.findViewById(id);
      if (seatRose == null) {
        break missingId;
      }

      id = R.id.ivStopLive;
      ImageView stopLive = (ImageView) rootView.findViewById(id);
      if (stopLive == null) {
        break missingId;
      }

      id = R.id.ivThreeVideoDisable;
      ImageView threeVideoDisable = (ImageView) rootView.findViewById(id);
      if (threeVideoDisable == null) {
        break missingId;
      }

      id = R.id.ivUserLabel;
      ImageView userLabel = (ImageView) rootView.findViewById(id);
      if (userLabel == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView videoCover = (ImageView) rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.llAgeCity;
      LinearLayout ageCityLayout = (LinearLayout) rootView.findViewById(id);
      if (ageCityLayout == null) {
        break missingId;
      }

      id = R.id.threeFirstHead;
      // A view under this id that is not a HeadView throws ClassCastException at this cast and
      // never reaches the null check.
      HeadView threeFirstHead = (HeadView) rootView.findViewById(id);
      if (threeFirstHead == null) {
        break missingId;
      }

      id = R.id.threeFirstHeadContainer;
      FrameLayout threeFirstHeadContainer = (FrameLayout) rootView.findViewById(id);
      if (threeFirstHeadContainer == null) {
        break missingId;
      }

      id = R.id.threeGiftHeadContainer;
      FrameLayout threeGiftHeadContainer = (FrameLayout) rootView.findViewById(id);
      if (threeGiftHeadContainer == null) {
        break missingId;
      }

      id = R.id.threeHeadViewLayer;
      HeadViewLayer threeHeadViewLayer = (HeadViewLayer) rootView.findViewById(id);
      if (threeHeadViewLayer == null) {
        break missingId;
      }

      id = R.id.threeSecondHead;
      HeadView threeSecondHead = (HeadView) rootView.findViewById(id);
      if (threeSecondHead == null) {
        break missingId;
      }

      id = R.id.threeThirdHead;
      HeadView threeThirdHead = (HeadView) rootView.findViewById(id);
      if (threeThirdHead == null) {
        break missingId;
      }

      id = R.id.tvSeatAge;
      TextView seatAge = (TextView) rootView.findViewById(id);
      if (seatAge == null) {
        break missingId;
      }

      id = R.id.tvSeatCity;
      TextView seatCity = (TextView) rootView.findViewById(id);
      if (seatCity == null) {
        break missingId;
      }

      id = R.id.tvSeatName;
      TextView seatName = (TextView) rootView.findViewById(id);
      if (seatName == null) {
        break missingId;
      }

      id = R.id.userGroupData;
      // This is the last required lookup; once it passes, all twenty-five locals are non-null and
      // the binding can be built.
      Group userGroupData = (Group) rootView.findViewById(id);
      if (userGroupData == null) {
        break missingId;
      }

      // seatLayout is passed twice, as rootLayout and as seatLayout, so both fields refer to the
      // root.
      return new ItemLiveSeatViewBinding(seatLayout, seatLayout, userDataContainer,
          dividerSeatAgeCity, videoContainer, background, bottomShadow, cameraStatus,
          seatApplyBlind, seatMicrophone, seatMore, seatRose, stopLive, threeVideoDisable,
          userLabel, videoCover, ageCityLayout, threeFirstHead, threeFirstHeadContainer,
          threeGiftHeadContainer, threeHeadViewLayer, threeSecondHead, threeThirdHead, seatAge,
          seatCity, seatName, userGroupData);
    }
    // Resources.getResourceName turns id into its package:type/entry name. For example, a missing
    // tvSeatCity leaves id at R.id.tvSeatCity, and the message ends with id/tvSeatCity.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name, so the absent view can be identified
    // from a crash log alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
