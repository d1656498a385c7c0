/*
 * Holds typed references to every bound view of an item_live_dating_seat_view layout: the video
 * and animation containers, seat icons, three head views and the name, age and city texts. inflate
 * inflates the layout and passes the root to bind, which looks up twenty-eight children by id in a
 * fixed order and throws on the first one that is missing. Only when all the lookups succeed does
 * bind call the constructor. The constructor also fills four alias fields, and each alias shares
 * its reference with a field bound earlier, so callers can use either name for the same view.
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
 * Unlike most bindings here it has only the three-argument inflate, so callers always pass a
 * parent argument, which may be null, and an attach flag.
 */
public final class ItemLiveDatingSeatViewBinding implements ViewBinding {
  /**
   * The inflated root; after bind, seatRootAlias and clSeatContainer hold this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same ConstraintLayout as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout seatRootAlias;

  @NonNull
  public final ConstraintLayout clUserDataContainer;

  @NonNull
  public final FrameLayout containerPag;

  @NonNull
  public final View dividerSeatAgeCity;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBottomShadow;

  @NonNull
  public final ImageView ivCameraStatus;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivPkResult;

  @NonNull
  public final ImageView ivSeatMicrophone;

  @NonNull
  public final ImageView ivSeatMore;

  @NonNull
  public final ImageView ivSeatRose;

  @NonNull
  public final ImageView ivSeatRoseBottom;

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
  public final HeadView threeFirstHead;

  @NonNull
  public final FrameLayout threeFirstHeadContainer;

  @NonNull
  public final FrameLayout threeGiftHeadContainer;

  /**
   * A HeadViewLayer, a separate type from the three HeadView fields; bind looks it up by its own
   * id.
   */
  @NonNull
  public final HeadViewLayer threeHeadViewLayer;

  @NonNull
  public final HeadView threeSecondHead;

  @NonNull
  public final HeadView threeThirdHead;

  @NonNull
  public final TextView tvSeatAge;

  @NonNull
  public final TextView tvSeatCity;

  @NonNull
  public final TextView tvSeatName;

  /**
   * A ConstraintLayout Group, a helper that controls the visibility of the views it references
   * rather than a container that holds them.
   */
  @NonNull
  public final Group userGroupData;

  // Names the code reads for views bound above; each refers to the same view.
  @NonNull
  public final ImageView background;

  /**
   * Resolves to the root by way of seatRootAlias.
   */
  @NonNull
  public final ConstraintLayout clSeatContainer;

  /**
   * Setting text through this field or through tvSeatCity changes the same TextView.
   */
  @NonNull
  public final TextView seatCity;

  @NonNull
  public final TextView seatName;

  /**
   * Takes the root twice, as rootView and as seatRootAlias; bind passes the same object for both,
   * which keeps clSeatContainer pointing at the root.
   */
  public ItemLiveDatingSeatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout seatRootAlias, @NonNull ConstraintLayout clUserDataContainer,
      @NonNull FrameLayout containerPag, @NonNull View dividerSeatAgeCity,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBottomShadow, @NonNull ImageView ivCameraStatus,
      @NonNull ImageView ivInvite, @NonNull ImageView ivPkResult,
      @NonNull ImageView ivSeatMicrophone, @NonNull ImageView ivSeatMore,
      @NonNull ImageView ivSeatRose, @NonNull ImageView ivSeatRoseBottom,
      @NonNull ImageView ivStopLive, @NonNull ImageView ivThreeVideoDisable,
      @NonNull ImageView ivUserLabel, @NonNull ImageView ivVideoCover,
      @NonNull LinearLayout llAgeCity, @NonNull HeadView threeFirstHead,
      @NonNull FrameLayout threeFirstHeadContainer, @NonNull FrameLayout threeGiftHeadContainer,
      @NonNull HeadViewLayer threeHeadViewLayer, @NonNull HeadView threeSecondHead,
      @NonNull HeadView threeThirdHead, @NonNull TextView tvSeatAge, @NonNull TextView tvSeatCity,
      @NonNull TextView tvSeatName, @NonNull Group userGroupData) {
    this.rootView = rootView;
    this.seatRootAlias = seatRootAlias;
    this.clUserDataContainer = clUserDataContainer;
    this.containerPag = containerPag;
    this.dividerSeatAgeCity = dividerSeatAgeCity;
    this.flVideoContainer = flVideoContainer;
    this.ivBackground = ivBackground;
    this.ivBottomShadow = ivBottomShadow;
    this.ivCameraStatus = ivCameraStatus;
    this.ivInvite = ivInvite;
    this.ivPkResult = ivPkResult;
    this.ivSeatMicrophone = ivSeatMicrophone;
    this.ivSeatMore = ivSeatMore;
    this.ivSeatRose = ivSeatRose;
    this.ivSeatRoseBottom = ivSeatRoseBottom;
    this.ivStopLive = ivStopLive;
    this.ivThreeVideoDisable = ivThreeVideoDisable;
    this.ivUserLabel = ivUserLabel;
    this.ivVideoCover = ivVideoCover;
    this.llAgeCity = llAgeCity;
    this.threeFirstHead = threeFirstHead;
    this.threeFirstHeadContainer = threeFirstHeadContainer;
    this.threeGiftHeadContainer = threeGiftHeadContainer;
    this.threeHeadViewLayer = threeHeadViewLayer;
    this.threeSecondHead = threeSecondHead;
    this.threeThirdHead = threeThirdHead;
    this.tvSeatAge = tvSeatAge;
    this.tvSeatCity = tvSeatCity;
    this.tvSeatName = tvSeatName;
    this.userGroupData = userGroupData;
    // Each alias copies a reference already assigned above, so no extra lookup happens and each
    // alias and its source are one view object.
    this.background = this.ivBackground;
    this.clSeatContainer = this.seatRootAlias;
    this.seatCity = this.tvSeatCity;
    this.seatName = this.tvSeatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDatingSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the inflater returns the seat root, not parent; parent is still
    // used for layout params.
    View root = inflater.inflate(R.layout.item_live_dating_seat_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDatingSeatViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root doubles as seatRootAlias. This cast runs before any lookup, so a root that is not
      // a ConstraintLayout fails with ClassCastException first.
      ConstraintLayout seatRootAlias = (ConstraintLayout) rootView;

      // Lookups run in the order below, so a layout missing several views reports only the first;
      // for example, with both ivInvite and tvSeatName absent, the exception names ivInvite.
      id = R.id.clUserDataContainer;
      ConstraintLayout clUserDataContainer = rootView.findViewById(id);
      if (clUserDataContainer == null) {
        break missingId;
      }

      id = R.id.containerPag;
      FrameLayout containerPag = rootView.findViewById(id);
      if (containerPag == null) {
        break missingId;
      }

      id = R.id.dividerSeatAgeCity;
      // Typed as a plain View, so any widget class that carries this id is accepted.
      View dividerSeatAgeCity = rootView.findViewById(id);
      if (dividerSeatAgeCity == null) {
        break missingId;
      }

      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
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

      id = R.id.ivInvite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivPkResult;
      ImageView ivPkResult = rootView.findViewById(id);
      if (ivPkResult == null) {
        break missingId;
      }

      id = R.id.ivSeatMicrophone;
      ImageView ivSeatMicrophone = rootView.findViewById(id);
      if (ivSeatMicrophone == null) {
        break missingId;
      }

      id = R.id.ivSeatMore;
      ImageView ivSeatMore = rootView.findViewById(id);
      if (ivSeatMore == null) {
        break missingId;
      }

      id = R.id.ivSeatRose;
      ImageView ivSeatRose = rootView.findViewById(id);
      if (ivSeatRose == null) {
        break missingId;
      }

      id = R.id.ivSeatRoseBottom;
      ImageView ivSeatRoseBottom = rootView.findViewById(id);
      if (ivSeatRoseBottom == null) {
        break missingId;
      }

      id = R.id.ivStopLive;
      ImageView ivStopLive = rootView.findViewById(id);
      if (ivStopLive == null) {
        break missingId;
      }

      id = R.id.ivThreeVideoDisable;
      ImageView ivThreeVideoDisable = rootView.findViewById(id);
      if (ivThreeVideoDisable == null) {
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

      id = R.id.llAgeCity;
      LinearLayout llAgeCity = rootView.findViewById(id);
      if (llAgeCity == null) {
        break missingId;
      }

      id = R.id.threeFirstHead;
      // The three head views and their containers are each required; a layout without the
      // three-head section fails here.
      HeadView threeFirstHead = rootView.findViewById(id);
      if (threeFirstHead == null) {
        break missingId;
      }

      id = R.id.threeFirstHeadContainer;
      FrameLayout threeFirstHeadContainer = rootView.findViewById(id);
      if (threeFirstHeadContainer == null) {
        break missingId;
      }

      id = R.id.threeGiftHeadContainer;
      FrameLayout threeGiftHeadContainer = rootView.findViewById(id);
      if (threeGiftHeadContainer == null) {
        break missingId;
      }

      id = R.id.threeHeadViewLayer;
      HeadViewLayer threeHeadViewLayer = rootView.findViewById(id);
      if (threeHeadViewLayer == null) {
        break missingId;
      }

      id = R.id.threeSecondHead;
      HeadView threeSecondHead = rootView.findViewById(id);
      if (threeSecondHead == null) {
        break missingId;
      }

      id = R.id.threeThirdHead;
      HeadView threeThirdHead = rootView.findViewById(id);
      if (threeThirdHead == null) {
        break missingId;
      }

      id = R.id.tvSeatAge;
      TextView tvSeatAge = rootView.findViewById(id);
      if (tvSeatAge == null) {
        break missingId;
      }

      id = R.id.tvSeatCity;
      TextView tvSeatCity = rootView.findViewById(id);
      if (tvSeatCity == null) {
        break missingId;
      }

      id = R.id.tvSeatName;
      TextView tvSeatName = rootView.findViewById(id);
      if (tvSeatName == null) {
        break missingId;
      }

      id = R.id.userGroupData;
      // This Group is the last lookup; getting past it means all twenty-eight children were found.
      Group userGroupData = rootView.findViewById(id);
      if (userGroupData == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share the ImageView
      // type, so swapping two would still compile but would bind the wrong views.
      return new ItemLiveDatingSeatViewBinding((ConstraintLayout) rootView, seatRootAlias,
          clUserDataContainer, containerPag, dividerSeatAgeCity, flVideoContainer, ivBackground,
          ivBottomShadow, ivCameraStatus, ivInvite, ivPkResult, ivSeatMicrophone, ivSeatMore,
          ivSeatRose, ivSeatRoseBottom, ivStopLive, ivThreeVideoDisable, ivUserLabel, ivVideoCover,
          llAgeCity, threeFirstHead, threeFirstHeadContainer, threeGiftHeadContainer,
          threeHeadViewLayer, threeSecondHead, threeThirdHead, tvSeatAge, tvSeatCity, tvSeatName,
          userGroupData);
    }
    // Reached only through a break; getResourceName gives id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
