/*
 * Holds direct references to the views of the dialog_out_room_invite_guest_blind layout so callers
 * can reach them without repeated lookups. Either inflate overload creates the view tree and
 * passes its root to bind. bind finds 23 child views by id, stops at the first one that is absent
 * and throws an error naming it. When all 23 are found, it builds the binding with the root cast
 * to ConstraintLayout. The constructor only stores references, so a binding built directly skips
 * every check that bind performs.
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
import com.pelviza.live.blinddate.widget.view.CityView;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.blinddate.widget.view.SexAgeView;

/**
 * Implementing ViewBinding lets code that handles bindings generically reach the layout through
 * getRoot alone.
 */
public final class DialogOutRoomInviteGuestBlindBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the view getRoot returns; bind finds every other field by
   * searching from it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CityView cityView;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clOK;

  @NonNull
  public final FrameLayout flCenter;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView imageDeny;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivUserLabel;

  @NonNull
  public final LinearLayout llOwnerInvite;

  /**
   * Declared as ConstraintLayout, so the view with id llSexCity in the layout must be one; the
   * generic findViewById in bind casts to this type, and a different widget throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llSexCity;

  @NonNull
  public final LinearLayout llSystemInvite;

  @NonNull
  public final ConstraintLayout ownerSayContainer;

  @NonNull
  public final SexAgeView sexAgeView;

  @NonNull
  public final HeadView smallHeadView;

  @NonNull
  public final TextView textDeny;

  @NonNull
  public final TextView textInvite;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvExclusivePrice;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOwnerSay;

  @NonNull
  public final TextView tvRoomType;

  /**
   * Stores the views as given with no null or type checks; only bind verifies that each one
   * exists, so a binding built here directly carries whatever the caller passes.
   */
  public DialogOutRoomInviteGuestBlindBinding(@NonNull ConstraintLayout rootView,
      @NonNull CityView cityView, @NonNull ConstraintLayout clCancel,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clOK,
      @NonNull FrameLayout flCenter, @NonNull HeadView headView, @NonNull ImageView imageDeny,
      @NonNull ImageView ivOk, @NonNull ImageView ivUserLabel, @NonNull LinearLayout llOwnerInvite,
      @NonNull ConstraintLayout llSexCity, @NonNull LinearLayout llSystemInvite,
      @NonNull ConstraintLayout ownerSayContainer, @NonNull SexAgeView sexAgeView,
      @NonNull HeadView smallHeadView, @NonNull TextView textDeny, @NonNull TextView textInvite,
      @NonNull TextView tvBottomTips, @NonNull TextView tvExclusivePrice,
      @NonNull TextView tvNickName, @NonNull TextView tvOk, @NonNull TextView tvOwnerSay,
      @NonNull TextView tvRoomType) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.clCancel = clCancel;
    this.clContainer = clContainer;
    this.clOK = clOK;
    this.flCenter = flCenter;
    this.headView = headView;
    this.imageDeny = imageDeny;
    this.ivOk = ivOk;
    this.ivUserLabel = ivUserLabel;
    this.llOwnerInvite = llOwnerInvite;
    this.llSexCity = llSexCity;
    this.llSystemInvite = llSystemInvite;
    this.ownerSayContainer = ownerSayContainer;
    this.sexAgeView = sexAgeView;
    this.smallHeadView = smallHeadView;
    this.textDeny = textDeny;
    this.textInvite = textInvite;
    this.tvBottomTips = tvBottomTips;
    this.tvExclusivePrice = tvExclusivePrice;
    this.tvNickName = tvNickName;
    this.tvOk = tvOk;
    this.tvOwnerSay = tvOwnerSay;
    this.tvRoomType = tvRoomType;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers can use
   * layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutRoomInviteGuestBlindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes produce no LayoutParams until the view
    // is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutRoomInviteGuestBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because LayoutInflater returns the parent rather than the new root
    // when it does; adding the root afterwards keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.dialog_out_room_invite_guest_blind, parent, false);
    // With attachToParent true and parent null, the addView call throws NullPointerException after
    // the tree is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutRoomInviteGuestBlindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several views are absent the error names only
      // the earliest in this sequence, beginning with cityView.
      id = R.id.cityView;
      // findViewById checks rootView itself and then its descendants; a null rootView throws
      // NullPointerException here, before any id is reported.
      CityView cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.clCancel;
      ConstraintLayout clCancel = rootView.findViewById(id);
      if (clCancel == null) {
        break missingId;
      }

      // This id is cl_container rather than the field's name, so an error for this view names
      // cl_container.
      id = R.id.cl_container;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clOK;
      ConstraintLayout clOK = rootView.findViewById(id);
      if (clOK == null) {
        break missingId;
      }

      id = R.id.flCenter;
      FrameLayout flCenter = rootView.findViewById(id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.headView;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.imageDeny;
      ImageView imageDeny = rootView.findViewById(id);
      if (imageDeny == null) {
        break missingId;
      }

      id = R.id.ivOk;
      ImageView ivOk = rootView.findViewById(id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.ivUserLabel;
      ImageView ivUserLabel = rootView.findViewById(id);
      if (ivUserLabel == null) {
        break missingId;
      }

      id = R.id.llOwnerInvite;
      LinearLayout llOwnerInvite = rootView.findViewById(id);
      if (llOwnerInvite == null) {
        break missingId;
      }

      id = R.id.llSexCity;
      ConstraintLayout llSexCity = rootView.findViewById(id);
      if (llSexCity == null) {
        break missingId;
      }

      id = R.id.llSystemInvite;
      LinearLayout llSystemInvite = rootView.findViewById(id);
      if (llSystemInvite == null) {
        break missingId;
      }

      id = R.id.ownerSayContainer;
      ConstraintLayout ownerSayContainer = rootView.findViewById(id);
      if (ownerSayContainer == null) {
        break missingId;
      }

      id = R.id.sexAgeView;
      SexAgeView sexAgeView = rootView.findViewById(id);
      if (sexAgeView == null) {
        break missingId;
      }

      id = R.id.smallHeadView;
      HeadView smallHeadView = rootView.findViewById(id);
      if (smallHeadView == null) {
        break missingId;
      }

      id = R.id.textDeny;
      TextView textDeny = rootView.findViewById(id);
      if (textDeny == null) {
        break missingId;
      }

      id = R.id.textInvite;
      TextView textInvite = rootView.findViewById(id);
      if (textInvite == null) {
        break missingId;
      }

      // The id is tv_bottom_tips, which differs from the field name tvBottomTips and is what a
      // missing-view error shows.
      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = rootView.findViewById(id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tvExclusivePrice;
      TextView tvExclusivePrice = rootView.findViewById(id);
      if (tvExclusivePrice == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvOwnerSay;
      TextView tvOwnerSay = rootView.findViewById(id);
      if (tvOwnerSay == null) {
        break missingId;
      }

      id = R.id.tvRoomType;
      TextView tvRoomType = rootView.findViewById(id);
      if (tvRoomType == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the root cast runs last, so a root that is not
      // a ConstraintLayout throws ClassCastException only after every child was found.
      return new DialogOutRoomInviteGuestBlindBinding((ConstraintLayout) rootView, cityView,
          clCancel, clContainer, clOK, flCenter, headView, imageDeny, ivOk, ivUserLabel,
          llOwnerInvite, llSexCity, llSystemInvite, ownerSayContainer, sexAgeView, smallHeadView,
          textDeny, textInvite, tvBottomTips, tvExclusivePrice, tvNickName, tvOk, tvOwnerSay,
          tvRoomType);
    }
    // Example: if only tvOk is absent, id still holds R.id.tvOk from its assignment,
    // getResourceName gives its package:type/entry name, and the message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // overloads, which return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
