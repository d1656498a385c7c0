/*
 * Turns the inflated tree of R.layout.dialog_live_room_user_info into one object whose fields are
 * typed and final. Every inflate path ends in bind. bind looks up each child in a fixed order,
 * stops at the first null and throws with that id's resource name, and otherwise passes every view
 * positionally to the constructor. Several fields use custom widget classes such as CityView,
 * GoodUserIdView, HeadViewLayer, LevelView and SexAgeView, so the layout has to declare those ids
 * on matching classes. Five ids are snake_case while their fields are camelCase.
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
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.CityView;
import com.pelviza.live.blinddate.widget.view.GoodUserIdView;
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;
import com.pelviza.live.blinddate.widget.view.LevelView;
import com.pelviza.live.blinddate.widget.view.SexAgeView;

/**
 * Binds R.layout.dialog_live_room_user_info: the root ConstraintLayout and the 32 views that the
 * live rooms' user card looks up by id. Every one of them is required, so bind throws when the
 * layout lacks any of them.
 */
public final class DialogLiveRoomUserInfoBinding implements ViewBinding {
  /**
   * This is the root bind received, cast to ConstraintLayout, and getRoot hands back this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * auctionContainer, guardContainer and loverContainer are all ConstraintLayouts, so only their
   * ids keep them apart; swapping the ids in XML would swap the fields without any error.
   */
  @NonNull
  public final ConstraintLayout auctionContainer;

  @NonNull
  public final CityView cityView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Although the name says container, the type is the custom GoodUserIdView, and bind requires
   * that class or a subclass of it under R.id.containerGoodUserId.
   */
  @NonNull
  public final GoodUserIdView containerGoodUserId;

  @NonNull
  public final ConstraintLayout guardContainer;

  /**
   * This is a HeadViewLayer, not the HeadView used by the red-package layout, so code shared
   * between the two dialogs cannot treat these fields as one type.
   */
  @NonNull
  public final HeadViewLayer headViewLayer;

  @NonNull
  public final ImageView ivDialogBlack;

  /**
   * Filled from R.id.iv_down_seat, so a missing-view message names iv_down_seat.
   */
  @NonNull
  public final ImageView ivDownSeat;

  /**
   * Filled from R.id.iv_invite_to_seat, so a missing-view message names iv_invite_to_seat.
   */
  @NonNull
  public final ImageView ivInviteToSeat;

  @NonNull
  public final ImageView ivL2TopStroke;

  @NonNull
  public final ImageView ivLabel;

  /**
   * Filled from R.id.iv_mystic_mine, so a missing-view message names iv_mystic_mine.
   */
  @NonNull
  public final ImageView ivMysticMine;

  @NonNull
  public final ImageView ivReport;

  /**
   * Filled from R.id.iv_seat_status, so a missing-view message names iv_seat_status.
   */
  @NonNull
  public final ImageView ivSeatStatus;

  @NonNull
  public final LevelView levelView;

  /**
   * line1, line2 and lineBottom are typed as plain View, so any view class with these ids passes
   * bind, and only View methods are available on them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Filled from R.id.line_bottom, so a missing-view message names line_bottom.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llAgeHeightC;

  @NonNull
  public final LinearLayout llBottomOperate;

  @NonNull
  public final ConstraintLayout loverContainer;

  /**
   * The layout must declare R.id.sexAgeView on a SexAgeView; a plain TextView with that id would
   * fail in bind.
   */
  @NonNull
  public final SexAgeView sexAgeView;

  @NonNull
  public final TextView tvAuctionName;

  @NonNull
  public final TextView tvDeclare;

  @NonNull
  public final TextView tvEit;

  @NonNull
  public final TextView tvGuardName;

  /**
   * This field is an ImageView even though its name starts with tv, because the lookup assigns
   * R.id.tvKickOut to an ImageView. Calling TextView methods on it will not compile.
   */
  @NonNull
  public final ImageView tvKickOut;

  @NonNull
  public final TextView tvLoverName;

  @NonNull
  public final TextView tvMysticTips;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor does no checks, so the non-null guarantee holds only for instances made by
   * bind. Parameters must match the field order; many share the ImageView or TextView type, so a
   * swapped argument still compiles.
   */
  public DialogLiveRoomUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout auctionContainer, @NonNull CityView cityView,
      @NonNull ConstraintLayout clContainer, @NonNull GoodUserIdView containerGoodUserId,
      @NonNull ConstraintLayout guardContainer, @NonNull HeadViewLayer headViewLayer,
      @NonNull ImageView ivDialogBlack, @NonNull ImageView ivDownSeat,
      @NonNull ImageView ivInviteToSeat, @NonNull ImageView ivL2TopStroke,
      @NonNull ImageView ivLabel, @NonNull ImageView ivMysticMine, @NonNull ImageView ivReport,
      @NonNull ImageView ivSeatStatus, @NonNull LevelView levelView, @NonNull View line1,
      @NonNull View line2, @NonNull View lineBottom, @NonNull LinearLayout llAgeHeightC,
      @NonNull LinearLayout llBottomOperate, @NonNull ConstraintLayout loverContainer,
      @NonNull SexAgeView sexAgeView, @NonNull TextView tvAuctionName, @NonNull TextView tvDeclare,
      @NonNull TextView tvEit, @NonNull TextView tvGuardName, @NonNull ImageView tvKickOut,
      @NonNull TextView tvLoverName, @NonNull TextView tvMysticTips, @NonNull TextView tvSend,
      @NonNull TextView tvSendGift, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.auctionContainer = auctionContainer;
    this.cityView = cityView;
    this.clContainer = clContainer;
    this.containerGoodUserId = containerGoodUserId;
    this.guardContainer = guardContainer;
    this.headViewLayer = headViewLayer;
    this.ivDialogBlack = ivDialogBlack;
    this.ivDownSeat = ivDownSeat;
    this.ivInviteToSeat = ivInviteToSeat;
    this.ivL2TopStroke = ivL2TopStroke;
    this.ivLabel = ivLabel;
    this.ivMysticMine = ivMysticMine;
    this.ivReport = ivReport;
    this.ivSeatStatus = ivSeatStatus;
    this.levelView = levelView;
    this.line1 = line1;
    this.line2 = line2;
    this.lineBottom = lineBottom;
    this.llAgeHeightC = llAgeHeightC;
    this.llBottomOperate = llBottomOperate;
    this.loverContainer = loverContainer;
    this.sexAgeView = sexAgeView;
    this.tvAuctionName = tvAuctionName;
    this.tvDeclare = tvDeclare;
    this.tvEit = tvEit;
    this.tvGuardName = tvGuardName;
    this.tvKickOut = tvKickOut;
    this.tvLoverName = tvLoverName;
    this.tvMysticTips = tvMysticTips;
    this.tvSend = tvSend;
    this.tvSendGift = tvSendGift;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout, so callers can use ConstraintLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes produce no LayoutParams, so the container
   * it is later added to sets its size.
   */
  @NonNull
  public static DialogLiveRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.dialog_live_room_user_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; when it is false,
    // parent is only read during inflation and never changed.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind checks its children, so if bind throws, an attached root
    // remains inside parent.
    return bind(root);
  }

  /**
   * Works on any inflated root that is a ConstraintLayout and contains every id below, whether or
   * not inflate produced it.
   */
  @NonNull
  public static DialogLiveRoomUserInfoBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this labeled block, skips the return and reaches the throw.
    // Lookups stop at the first absent id: with both cityView and tvSend absent, the error names
    // cityView, and tvSend is never looked up.
    missingId: {
      id = R.id.auctionContainer;
      // findViewById searches the whole subtree under rootView. If a view has this id but is not a
      // ConstraintLayout, this assignment throws ClassCastException instead of the missing-view
      // error.
      ConstraintLayout auctionContainer = rootView.findViewById(id);
      if (auctionContainer == null) {
        break missingId;
      }

      id = R.id.cityView;
      CityView cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.containerGoodUserId;
      GoodUserIdView containerGoodUserId = rootView.findViewById(id);
      if (containerGoodUserId == null) {
        break missingId;
      }

      id = R.id.guardContainer;
      ConstraintLayout guardContainer = rootView.findViewById(id);
      if (guardContainer == null) {
        break missingId;
      }

      id = R.id.headViewLayer;
      HeadViewLayer headViewLayer = rootView.findViewById(id);
      if (headViewLayer == null) {
        break missingId;
      }

      id = R.id.ivDialogBlack;
      ImageView ivDialogBlack = rootView.findViewById(id);
      if (ivDialogBlack == null) {
        break missingId;
      }

      // The lookup uses the snake_case id iv_down_seat while the local is ivDownSeat, so searching
      // the code for the field name will not find the XML id.
      id = R.id.iv_down_seat;
      ImageView ivDownSeat = rootView.findViewById(id);
      if (ivDownSeat == null) {
        break missingId;
      }

      id = R.id.iv_invite_to_seat;
      ImageView ivInviteToSeat = rootView.findViewById(id);
      if (ivInviteToSeat == null) {
        break missingId;
      }

      id = R.id.ivL2TopStroke;
      ImageView ivL2TopStroke = rootView.findViewById(id);
      if (ivL2TopStroke == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_mystic_mine;
      ImageView ivMysticMine = rootView.findViewById(id);
      if (ivMysticMine == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_seat_status;
      ImageView ivSeatStatus = rootView.findViewById(id);
      if (ivSeatStatus == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // line_bottom is the snake_case id; any View subclass with it satisfies this lookup.
      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.llAgeHeightC;
      LinearLayout llAgeHeightC = rootView.findViewById(id);
      if (llAgeHeightC == null) {
        break missingId;
      }

      id = R.id.llBottomOperate;
      LinearLayout llBottomOperate = rootView.findViewById(id);
      if (llBottomOperate == null) {
        break missingId;
      }

      id = R.id.loverContainer;
      ConstraintLayout loverContainer = rootView.findViewById(id);
      if (loverContainer == null) {
        break missingId;
      }

      id = R.id.sexAgeView;
      SexAgeView sexAgeView = rootView.findViewById(id);
      if (sexAgeView == null) {
        break missingId;
      }

      id = R.id.tvAuctionName;
      TextView tvAuctionName = rootView.findViewById(id);
      if (tvAuctionName == null) {
        break missingId;
      }

      id = R.id.tvDeclare;
      TextView tvDeclare = rootView.findViewById(id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tvEit;
      TextView tvEit = rootView.findViewById(id);
      if (tvEit == null) {
        break missingId;
      }

      id = R.id.tvGuardName;
      TextView tvGuardName = rootView.findViewById(id);
      if (tvGuardName == null) {
        break missingId;
      }

      // Because the local is declared as an ImageView, a TextView carrying R.id.tvKickOut would
      // throw ClassCastException here.
      id = R.id.tvKickOut;
      ImageView tvKickOut = rootView.findViewById(id);
      if (tvKickOut == null) {
        break missingId;
      }

      id = R.id.tvLoverName;
      TextView tvLoverName = rootView.findViewById(id);
      if (tvLoverName == null) {
        break missingId;
      }

      id = R.id.tvMysticTips;
      TextView tvMysticTips = rootView.findViewById(id);
      if (tvMysticTips == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      TextView tvSendGift = rootView.findViewById(id);
      if (tvSendGift == null) {
        break missingId;
      }

      // This is the last lookup, and only when it also succeeds does control reach the constructor
      // call.
      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogLiveRoomUserInfoBinding((ConstraintLayout) rootView, auctionContainer,
          cityView, clContainer, containerGoodUserId, guardContainer, headViewLayer, ivDialogBlack,
          ivDownSeat, ivInviteToSeat, ivL2TopStroke, ivLabel, ivMysticMine, ivReport, ivSeatStatus,
          levelView, line1, line2, lineBottom, llAgeHeightC, llBottomOperate, loverContainer,
          sexAgeView, tvAuctionName, tvDeclare, tvEit, tvGuardName, tvKickOut, tvLoverName,
          tvMysticTips, tvSend, tvSendGift, tvUserName);
    }
    // This runs only after a break, with id left at the first absent view. getResourceName gives
    // the package:type/entry name, so the message shows the XML id, for example iv_seat_status
    // rather than ivSeatStatus.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this NullPointerException needs no try block, and callers that catch only
    // other exception types do not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
