/*
 * Gives typed, non-null references to the views of the fragment_mine layout, so callers reach them
 * as fields instead of doing repeated lookups. inflate builds the view tree from the layout and
 * hands its root to bind. bind finds each required view by ID under that root and passes them all
 * to the constructor. The root must be a SwipeRefreshLayout and backs both rootView and
 * refreshLayout. If a required view is absent, bind throws instead of returning a partly filled
 * binding, and the error names the first ID it missed.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.widget.view.GoodUserIdView;
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;

/**
 * Each field's declared type has to match the class used for that ID in the layout, or a supertype
 * of it. findViewById returns a generic T, so a mismatch shows up in bind as a ClassCastException
 * at the assignment, not as the missing-view error.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top of the inflated layout. The same object is also stored in refreshLayout, so when built
   * through bind the two fields always hold one identical reference.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout albumEmptyContainer;

  @NonNull
  public final LinearLayout checkProblem;

  @NonNull
  public final ConstraintLayout clUserAlbum;

  @NonNull
  public final ConstraintLayout clUserData;

  @NonNull
  public final RelativeLayout containerCoin;

  @NonNull
  public final LinearLayout containerFeedback;

  @NonNull
  public final LinearLayout containerReport;

  @NonNull
  public final LinearLayout containerSetting;

  @NonNull
  public final FrameLayout containerUid;

  @NonNull
  public final LinearLayout containerVideo;

  @NonNull
  public final ConstraintLayout decorateCenter;

  /**
   * A custom view class; bind only requires that this ID resolve to a view of this type.
   */
  @NonNull
  public final GoodUserIdView goodUserView;

  /**
   * A ConstraintLayout Group helper rather than a drawn container; it is still found by ID like
   * the other views.
   */
  @NonNull
  public final Group groupLevel;

  @NonNull
  public final HeadViewLayer headView;

  @NonNull
  public final ImageView imageCoinArrow;

  @NonNull
  public final ImageView imageDecorate;

  @NonNull
  public final ImageView imageViewDetail;

  @NonNull
  public final ImageView ivAlbumIcon;

  @NonNull
  public final ImageView ivDecorateNew;

  @NonNull
  public final ImageView ivEarn;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivRecommendActive;

  @NonNull
  public final ImageView ivSex;

  /**
   * Declared as plain View, so any view class placed under this ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View lineAlbum;

  @NonNull
  public final LinearLayout llAlbumTitle;

  @NonNull
  public final LinearLayout llAuthContainer;

  @NonNull
  public final LinearLayout llBasicData;

  @NonNull
  public final LinearLayout llBasicFun;

  @NonNull
  public final LinearLayout llBeauty;

  @NonNull
  public final LinearLayout llBlindEdu;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llDecoratePreView;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llGuard;

  @NonNull
  public final LinearLayout llInviteFriend;

  /**
   * Typed RelativeLayout, unlike most fields with this prefix; the layout must keep that class, or
   * a subclass, for this ID.
   */
  @NonNull
  public final RelativeLayout llPatrol;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llRoseExchange;

  @NonNull
  public final LinearLayout llRoseTotal;

  @NonNull
  public final LinearLayout llStatement;

  @NonNull
  public final LinearLayout lllover;

  /**
   * Found like any other view; nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the same object as rootView
   * and needs no ID of its own in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwitchCompat switchPatrol;

  @NonNull
  public final TextView textPatrol;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final View tvAgeCityLine;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final View tvCityLevelLine;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDecorateTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the views as given, without checks; the NonNull annotations are compile-time hints
   * only. bind guarantees that every argument is non-null and that refreshLayout is the root, so
   * any direct caller must keep both rules itself.
   */
  public FragmentMineBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout albumEmptyContainer, @NonNull LinearLayout checkProblem,
      @NonNull ConstraintLayout clUserAlbum, @NonNull ConstraintLayout clUserData,
      @NonNull RelativeLayout containerCoin, @NonNull LinearLayout containerFeedback,
      @NonNull LinearLayout containerReport, @NonNull LinearLayout containerSetting,
      @NonNull FrameLayout containerUid, @NonNull LinearLayout containerVideo,
      @NonNull ConstraintLayout decorateCenter, @NonNull GoodUserIdView goodUserView,
      @NonNull Group groupLevel, @NonNull HeadViewLayer headView,
      @NonNull ImageView imageCoinArrow, @NonNull ImageView imageDecorate,
      @NonNull ImageView imageViewDetail, @NonNull ImageView ivAlbumIcon,
      @NonNull ImageView ivDecorateNew, @NonNull ImageView ivEarn, @NonNull ImageView ivMedal,
      @NonNull ImageView ivRecommendActive, @NonNull ImageView ivSex, @NonNull View lineAlbum,
      @NonNull LinearLayout llAlbumTitle, @NonNull LinearLayout llAuthContainer,
      @NonNull LinearLayout llBasicData, @NonNull LinearLayout llBasicFun,
      @NonNull LinearLayout llBeauty, @NonNull LinearLayout llBlindEdu,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llDecoratePreView,
      @NonNull LinearLayout llDynamic, @NonNull LinearLayout llExchange,
      @NonNull LinearLayout llGuard, @NonNull LinearLayout llInviteFriend,
      @NonNull RelativeLayout llPatrol, @NonNull LinearLayout llQuestion,
      @NonNull LinearLayout llRoseExchange, @NonNull LinearLayout llRoseTotal,
      @NonNull LinearLayout llStatement, @NonNull LinearLayout lllover,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SwitchCompat switchPatrol, @NonNull TextView textPatrol,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvAge, @NonNull View tvAgeCityLine,
      @NonNull TextView tvCity, @NonNull View tvCityLevelLine, @NonNull TextView tvCopy,
      @NonNull TextView tvDecorateTitle, @NonNull TextView tvLevel, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName) {
    // Plain assignments in parameter order; no view is inspected or changed while the binding is
    // built.
    this.rootView = rootView;
    this.albumEmptyContainer = albumEmptyContainer;
    this.checkProblem = checkProblem;
    this.clUserAlbum = clUserAlbum;
    this.clUserData = clUserData;
    this.containerCoin = containerCoin;
    this.containerFeedback = containerFeedback;
    this.containerReport = containerReport;
    this.containerSetting = containerSetting;
    this.containerUid = containerUid;
    this.containerVideo = containerVideo;
    this.decorateCenter = decorateCenter;
    this.goodUserView = goodUserView;
    this.groupLevel = groupLevel;
    this.headView = headView;
    this.imageCoinArrow = imageCoinArrow;
    this.imageDecorate = imageDecorate;
    this.imageViewDetail = imageViewDetail;
    this.ivAlbumIcon = ivAlbumIcon;
    this.ivDecorateNew = ivDecorateNew;
    this.ivEarn = ivEarn;
    this.ivMedal = ivMedal;
    this.ivRecommendActive = ivRecommendActive;
    this.ivSex = ivSex;
    this.lineAlbum = lineAlbum;
    this.llAlbumTitle = llAlbumTitle;
    this.llAuthContainer = llAuthContainer;
    this.llBasicData = llBasicData;
    this.llBasicFun = llBasicFun;
    this.llBeauty = llBeauty;
    this.llBlindEdu = llBlindEdu;
    this.llCustomerService = llCustomerService;
    this.llDecoratePreView = llDecoratePreView;
    this.llDynamic = llDynamic;
    this.llExchange = llExchange;
    this.llGuard = llGuard;
    this.llInviteFriend = llInviteFriend;
    this.llPatrol = llPatrol;
    this.llQuestion = llQuestion;
    this.llRoseExchange = llRoseExchange;
    this.llRoseTotal = llRoseTotal;
    this.llStatement = llStatement;
    this.lllover = lllover;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.switchPatrol = switchPatrol;
    this.textPatrol = textPatrol;
    this.tvAddPhoto = tvAddPhoto;
    this.tvAge = tvAge;
    this.tvAgeCityLine = tvAgeCityLine;
    this.tvCity = tvCity;
    this.tvCityLevelLine = tvCityLevelLine;
    this.tvCopy = tvCopy;
    this.tvDecorateTitle = tvDecorateTitle;
    this.tvLevel = tvLevel;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Each other field is this view or one of its descendants, because bind finds them all by
    // searching from it; refreshLayout is this same object.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent. Passing parent still lets the inflater build the root's layout
    // params for that parent type.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching is done by hand afterwards. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves views under a root that was inflated elsewhere from fragment_mine as well as one from
   * inflate. It only finds views; it sets no listeners, text or adapters. The lookups run in field
   * order, and each success falls through to the next. Only a complete set reaches the constructor
   * call.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search
    // and its resource name is reported.
    int id;
    // The label lets any failed null check jump past the return straight to the error code below.
    // id is reassigned before every lookup, so at the moment of a break it holds exactly the ID
    // that came back null.
    missingId: {
      id = R.id.albumEmptyContainer;
      LinearLayout albumEmptyContainer = rootView.findViewById(id);
      if (albumEmptyContainer == null) {
        break missingId;
      }

      id = R.id.checkProblem;
      LinearLayout checkProblem = rootView.findViewById(id);
      if (checkProblem == null) {
        break missingId;
      }

      id = R.id.clUserAlbum;
      ConstraintLayout clUserAlbum = rootView.findViewById(id);
      if (clUserAlbum == null) {
        break missingId;
      }

      id = R.id.clUserData;
      ConstraintLayout clUserData = rootView.findViewById(id);
      if (clUserData == null) {
        break missingId;
      }

      id = R.id.containerCoin;
      RelativeLayout containerCoin = rootView.findViewById(id);
      if (containerCoin == null) {
        break missingId;
      }

      id = R.id.containerFeedback;
      LinearLayout containerFeedback = rootView.findViewById(id);
      if (containerFeedback == null) {
        break missingId;
      }

      id = R.id.containerReport;
      LinearLayout containerReport = rootView.findViewById(id);
      if (containerReport == null) {
        break missingId;
      }

      id = R.id.containerSetting;
      LinearLayout containerSetting = rootView.findViewById(id);
      if (containerSetting == null) {
        break missingId;
      }

      id = R.id.containerUid;
      FrameLayout containerUid = rootView.findViewById(id);
      if (containerUid == null) {
        break missingId;
      }

      id = R.id.containerVideo;
      LinearLayout containerVideo = rootView.findViewById(id);
      if (containerVideo == null) {
        break missingId;
      }

      id = R.id.decorateCenter;
      ConstraintLayout decorateCenter = rootView.findViewById(id);
      if (decorateCenter == null) {
        break missingId;
      }

      // Custom view types are checked the same way as platform ones, with no special handling.
      id = R.id.goodUserView;
      GoodUserIdView goodUserView = rootView.findViewById(id);
      if (goodUserView == null) {
        break missingId;
      }

      id = R.id.groupLevel;
      Group groupLevel = rootView.findViewById(id);
      if (groupLevel == null) {
        break missingId;
      }

      id = R.id.headView;
      HeadViewLayer headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.imageCoinArrow;
      ImageView imageCoinArrow = rootView.findViewById(id);
      if (imageCoinArrow == null) {
        break missingId;
      }

      id = R.id.imageDecorate;
      ImageView imageDecorate = rootView.findViewById(id);
      if (imageDecorate == null) {
        break missingId;
      }

      id = R.id.imageViewDetail;
      ImageView imageViewDetail = rootView.findViewById(id);
      if (imageViewDetail == null) {
        break missingId;
      }

      id = R.id.ivAlbumIcon;
      ImageView ivAlbumIcon = rootView.findViewById(id);
      if (ivAlbumIcon == null) {
        break missingId;
      }

      id = R.id.ivDecorateNew;
      ImageView ivDecorateNew = rootView.findViewById(id);
      if (ivDecorateNew == null) {
        break missingId;
      }

      id = R.id.ivEarn;
      ImageView ivEarn = rootView.findViewById(id);
      if (ivEarn == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivRecommendActive;
      ImageView ivRecommendActive = rootView.findViewById(id);
      if (ivRecommendActive == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.lineAlbum;
      View lineAlbum = rootView.findViewById(id);
      if (lineAlbum == null) {
        break missingId;
      }

      id = R.id.llAlbumTitle;
      LinearLayout llAlbumTitle = rootView.findViewById(id);
      if (llAlbumTitle == null) {
        break missingId;
      }

      id = R.id.llAuthContainer;
      LinearLayout llAuthContainer = rootView.findViewById(id);
      if (llAuthContainer == null) {
        break missingId;
      }

      id = R.id.llBasicData;
      LinearLayout llBasicData = rootView.findViewById(id);
      if (llBasicData == null) {
        break missingId;
      }

      id = R.id.llBasicFun;
      LinearLayout llBasicFun = rootView.findViewById(id);
      if (llBasicFun == null) {
        break missingId;
      }

      id = R.id.llBeauty;
      LinearLayout llBeauty = rootView.findViewById(id);
      if (llBeauty == null) {
        break missingId;
      }

      id = R.id.llBlindEdu;
      LinearLayout llBlindEdu = rootView.findViewById(id);
      if (llBlindEdu == null) {
        break missingId;
      }

      id = R.id.llCustomerService;
      LinearLayout llCustomerService = rootView.findViewById(id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.llDecoratePreView;
      LinearLayout llDecoratePreView = rootView.findViewById(id);
      if (llDecoratePreView == null) {
        break missingId;
      }

      id = R.id.llDynamic;
      LinearLayout llDynamic = rootView.findViewById(id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.llExchange;
      LinearLayout llExchange = rootView.findViewById(id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.llGuard;
      LinearLayout llGuard = rootView.findViewById(id);
      if (llGuard == null) {
        break missingId;
      }

      id = R.id.llInviteFriend;
      LinearLayout llInviteFriend = rootView.findViewById(id);
      if (llInviteFriend == null) {
        break missingId;
      }

      id = R.id.llPatrol;
      RelativeLayout llPatrol = rootView.findViewById(id);
      if (llPatrol == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayout llQuestion = rootView.findViewById(id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.llRoseExchange;
      LinearLayout llRoseExchange = rootView.findViewById(id);
      if (llRoseExchange == null) {
        break missingId;
      }

      id = R.id.llRoseTotal;
      LinearLayout llRoseTotal = rootView.findViewById(id);
      if (llRoseTotal == null) {
        break missingId;
      }

      id = R.id.llStatement;
      LinearLayout llStatement = rootView.findViewById(id);
      if (llStatement == null) {
        break missingId;
      }

      id = R.id.lllover;
      LinearLayout lllover = rootView.findViewById(id);
      if (lllover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A cast, not a lookup: the root is taken as the refresh layout. If the root is not a
      // SwipeRefreshLayout, this throws ClassCastException here, before the remaining IDs are
      // checked, instead of the missing-view exception.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.switchPatrol;
      SwitchCompat switchPatrol = rootView.findViewById(id);
      if (switchPatrol == null) {
        break missingId;
      }

      id = R.id.textPatrol;
      TextView textPatrol = rootView.findViewById(id);
      if (textPatrol == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = rootView.findViewById(id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAgeCityLine;
      View tvAgeCityLine = rootView.findViewById(id);
      if (tvAgeCityLine == null) {
        break missingId;
      }

      // Worked case for the order rule: if both tvCity and tvCopy were missing, this check breaks
      // first and the message names tvCity only. tvCopy would be reported only after tvCity was
      // restored to the layout.
      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCityLevelLine;
      View tvCityLevelLine = rootView.findViewById(id);
      if (tvCityLevelLine == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDecorateTitle;
      TextView tvDecorateTitle = rootView.findViewById(id);
      if (tvDecorateTitle == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      // The last lookup; passing it means every required view was found.
      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments must line up one for one with the constructor parameters. Many share a type
      // (LinearLayout, ImageView, TextView), so a swapped pair would still compile and bind the
      // wrong views. The root is cast again here, which repeats the cast that already succeeded
      // for refreshLayout.
      return new FragmentMineBinding((SwipeRefreshLayout) rootView, albumEmptyContainer,
          checkProblem, clUserAlbum, clUserData, containerCoin, containerFeedback, containerReport,
          containerSetting, containerUid, containerVideo, decorateCenter, goodUserView, groupLevel,
          headView, imageCoinArrow, imageDecorate, imageViewDetail, ivAlbumIcon, ivDecorateNew,
          ivEarn, ivMedal, ivRecommendActive, ivSex, lineAlbum, llAlbumTitle, llAuthContainer,
          llBasicData, llBasicFun, llBeauty, llBlindEdu, llCustomerService, llDecoratePreView,
          llDynamic, llExchange, llGuard, llInviteFriend, llPatrol, llQuestion, llRoseExchange,
          llRoseTotal, llStatement, lllover, recyclerView, refreshLayout, switchPatrol, textPatrol,
          tvAddPhoto, tvAge, tvAgeCityLine, tvCity, tvCityLevelLine, tvCopy, tvDecorateTitle,
          tvLevel, tvUserId, tvUserName);
    }
    // Reached only through a break. getResourceName turns the int ID into its full resource name
    // in package:type/entry form, so the message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, keeps bind's NonNull result true: a caller gets either
    // a full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
