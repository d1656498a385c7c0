/*
 * Wraps the activity_user_home layout, whose FrameLayout root holds thirty-nine child views. They
 * mix platform and custom types, including three FlowLayouts, a BarView, an SVGAImageView and a
 * WrapRecyclerView. inflate builds the tree, may attach it to a parent, and passes the root to
 * bind. bind resolves every child by id in alphabetical field order and either constructs the
 * binding with all of them or throws a NullPointerException naming the first id not found. Fields,
 * constructor parameters, constructor arguments and lookups follow the same order and must be
 * changed together.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.base.toolbar.BarView;
import com.pelviza.live.blinddate.widget.view.BannerScaleIndicatorView;
import com.pelviza.live.blinddate.widget.view.CityView;
import com.pelviza.live.blinddate.widget.view.FlowLayout;
import com.pelviza.live.blinddate.widget.view.GoodUserIdView;
import com.pelviza.live.blinddate.widget.view.LevelView;
import com.pelviza.live.blinddate.widget.view.SexAgeView;
import com.pelviza.live.lib.common.widget.recycler.WrapRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Besides holding the views it has no state, and every field is final, so a binding always refers
 * to the one tree it was built from.
 */
public final class ActivityUserHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Custom widget fields such as this one accept the declared class or a subclass. If the layout
   * puts any other class under the id, bind's typed assignment throws ClassCastException.
   */
  @NonNull
  public final BannerScaleIndicatorView bannerView;

  @NonNull
  public final CityView cityView;

  @NonNull
  public final ConstraintLayout clBottomLiveChatContainer;

  /**
   * containerUid and pagContainer are both FrameLayouts and are told apart only by their ids.
   */
  @NonNull
  public final FrameLayout containerUid;

  @NonNull
  public final RelativeLayout dynamicMoreContainer;

  @NonNull
  public final FlowLayout flowDetailInfo;

  @NonNull
  public final FlowLayout flowMakeFriend;

  @NonNull
  public final FlowLayout flowPersonalInfo;

  @NonNull
  public final GoodUserIdView goodUserView;

  @NonNull
  public final BarView homeBarView;

  @NonNull
  public final ImageView imageDynamicMore;

  /**
   * Typed as SVGAImageView from the svgaplayer library, unlike ivLabel, ivMedal, ivReceiveGiftMore
   * and ivSendGiftMore, which are plain ImageViews.
   */
  @NonNull
  public final SVGAImageView ivAnimator;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivReceiveGiftMore;

  @NonNull
  public final ImageView ivSendGiftMore;

  @NonNull
  public final LevelView levelView;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final LinearLayout llReceiveGiftContainer;

  @NonNull
  public final LinearLayout llSendGiftContainer;

  @NonNull
  public final FrameLayout pagContainer;

  /**
   * receiveGiftContainer, a ConstraintLayout, and llReceiveGiftContainer, a LinearLayout, are
   * separate views with separate ids. The send side mirrors this with sendGiftContainer and
   * llSendGiftContainer.
   */
  @NonNull
  public final ConstraintLayout receiveGiftContainer;

  @NonNull
  public final TextView receiveGiftTitle;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout sendGiftContainer;

  @NonNull
  public final TextView sendGiftTitle;

  @NonNull
  public final SexAgeView sexAgeView;

  @NonNull
  public final TextView textBlindConditionTitle;

  @NonNull
  public final TextView textData;

  @NonNull
  public final TextView textDataTitle;

  @NonNull
  public final TextView textDetailTitle;

  @NonNull
  public final TextView textDynamicTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReceiveCount;

  @NonNull
  public final TextView tvSendCount;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserId;

  /**
   * Takes the root and the thirty-nine children in the same order as the fields. Many parameters
   * share a type, thirteen of them TextView, so a call with two arguments swapped still compiles
   * and puts each view in the wrong field.
   */
  public ActivityUserHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BannerScaleIndicatorView bannerView, @NonNull CityView cityView,
      @NonNull ConstraintLayout clBottomLiveChatContainer, @NonNull FrameLayout containerUid,
      @NonNull RelativeLayout dynamicMoreContainer, @NonNull FlowLayout flowDetailInfo,
      @NonNull FlowLayout flowMakeFriend, @NonNull FlowLayout flowPersonalInfo,
      @NonNull GoodUserIdView goodUserView, @NonNull BarView homeBarView,
      @NonNull ImageView imageDynamicMore, @NonNull SVGAImageView ivAnimator,
      @NonNull ImageView ivLabel, @NonNull ImageView ivMedal,
      @NonNull ImageView ivReceiveGiftMore, @NonNull ImageView ivSendGiftMore,
      @NonNull LevelView levelView, @NonNull LinearLayout llChat, @NonNull LinearLayout llLiving,
      @NonNull LinearLayout llReceiveGiftContainer, @NonNull LinearLayout llSendGiftContainer,
      @NonNull FrameLayout pagContainer, @NonNull ConstraintLayout receiveGiftContainer,
      @NonNull TextView receiveGiftTitle, @NonNull WrapRecyclerView recyclerView,
      @NonNull ConstraintLayout sendGiftContainer, @NonNull TextView sendGiftTitle,
      @NonNull SexAgeView sexAgeView, @NonNull TextView textBlindConditionTitle,
      @NonNull TextView textData, @NonNull TextView textDataTitle,
      @NonNull TextView textDetailTitle, @NonNull TextView textDynamicTitle,
      @NonNull TextView tvLabel, @NonNull TextView tvNickName, @NonNull TextView tvReceiveCount,
      @NonNull TextView tvSendCount, @NonNull TextView tvSignature, @NonNull TextView tvUserId) {
    // Plain assignment with no null or type checks. The non-null guarantee comes from bind, which
    // checks every lookup before calling here.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cityView = cityView;
    this.clBottomLiveChatContainer = clBottomLiveChatContainer;
    this.containerUid = containerUid;
    this.dynamicMoreContainer = dynamicMoreContainer;
    this.flowDetailInfo = flowDetailInfo;
    this.flowMakeFriend = flowMakeFriend;
    this.flowPersonalInfo = flowPersonalInfo;
    this.goodUserView = goodUserView;
    this.homeBarView = homeBarView;
    this.imageDynamicMore = imageDynamicMore;
    this.ivAnimator = ivAnimator;
    this.ivLabel = ivLabel;
    this.ivMedal = ivMedal;
    this.ivReceiveGiftMore = ivReceiveGiftMore;
    this.ivSendGiftMore = ivSendGiftMore;
    this.levelView = levelView;
    this.llChat = llChat;
    this.llLiving = llLiving;
    this.llReceiveGiftContainer = llReceiveGiftContainer;
    this.llSendGiftContainer = llSendGiftContainer;
    this.pagContainer = pagContainer;
    this.receiveGiftContainer = receiveGiftContainer;
    this.receiveGiftTitle = receiveGiftTitle;
    this.recyclerView = recyclerView;
    this.sendGiftContainer = sendGiftContainer;
    this.sendGiftTitle = sendGiftTitle;
    this.sexAgeView = sexAgeView;
    this.textBlindConditionTitle = textBlindConditionTitle;
    this.textData = textData;
    this.textDataTitle = textDataTitle;
    this.textDetailTitle = textDetailTitle;
    this.textDynamicTitle = textDynamicTitle;
    this.tvLabel = tvLabel;
    this.tvNickName = tvNickName;
    this.tvReceiveCount = tvReceiveCount;
    this.tvSendCount = tvSendCount;
    this.tvSignature = tvSignature;
    this.tvUserId = tvUserId;
  }

  /**
   * Returns the same FrameLayout that bind searched for all thirty-nine children.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the root's layout
    // attributes are not applied until some container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams matching parent's type without adding
    // it yet. The return value is then the root itself, not parent.
    View root = inflater.inflate(R.layout.activity_user_home, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true, and
    // it stays there.
    return bind(root);
  }

  /**
   * Resolves all thirty-nine children before constructing anything, so either a complete binding
   * is returned or none. findViewById searches rootView and its descendants. If the layout repeats
   * an id, whichever view the search meets first is the one bound.
   */
  @NonNull
  public static ActivityUserHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // The lookup order decides which id is reported. With cityView and tvUserId both absent, the
    // block is left at the second lookup and only cityView is named.
    missingId: {
      id = R.id.bannerView;
      // Custom widgets are already constructed by the time bind runs, since bind only finds them.
      // Errors from their own setup therefore surface during inflation, not here.
      BannerScaleIndicatorView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cityView;
      CityView cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.clBottomLiveChatContainer;
      ConstraintLayout clBottomLiveChatContainer = rootView.findViewById(id);
      if (clBottomLiveChatContainer == null) {
        break missingId;
      }

      id = R.id.containerUid;
      FrameLayout containerUid = rootView.findViewById(id);
      if (containerUid == null) {
        break missingId;
      }

      id = R.id.dynamicMoreContainer;
      RelativeLayout dynamicMoreContainer = rootView.findViewById(id);
      if (dynamicMoreContainer == null) {
        break missingId;
      }

      id = R.id.flowDetailInfo;
      // The three FlowLayout lookups differ only in id. Swapping two of those ids in the layout
      // still binds without error but attaches each field to the other view.
      FlowLayout flowDetailInfo = rootView.findViewById(id);
      if (flowDetailInfo == null) {
        break missingId;
      }

      id = R.id.flowMakeFriend;
      FlowLayout flowMakeFriend = rootView.findViewById(id);
      if (flowMakeFriend == null) {
        break missingId;
      }

      id = R.id.flowPersonalInfo;
      FlowLayout flowPersonalInfo = rootView.findViewById(id);
      if (flowPersonalInfo == null) {
        break missingId;
      }

      id = R.id.goodUserView;
      GoodUserIdView goodUserView = rootView.findViewById(id);
      if (goodUserView == null) {
        break missingId;
      }

      id = R.id.homeBarView;
      BarView homeBarView = rootView.findViewById(id);
      if (homeBarView == null) {
        break missingId;
      }

      id = R.id.imageDynamicMore;
      ImageView imageDynamicMore = rootView.findViewById(id);
      if (imageDynamicMore == null) {
        break missingId;
      }

      id = R.id.ivAnimator;
      // The found view must be an SVGAImageView or a subclass. A plain ImageView under this id
      // fails here with ClassCastException.
      SVGAImageView ivAnimator = rootView.findViewById(id);
      if (ivAnimator == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ivReceiveGiftMore;
      ImageView ivReceiveGiftMore = rootView.findViewById(id);
      if (ivReceiveGiftMore == null) {
        break missingId;
      }

      id = R.id.ivSendGiftMore;
      ImageView ivSendGiftMore = rootView.findViewById(id);
      if (ivSendGiftMore == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = rootView.findViewById(id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = rootView.findViewById(id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.llLiving;
      LinearLayout llLiving = rootView.findViewById(id);
      if (llLiving == null) {
        break missingId;
      }

      id = R.id.llReceiveGiftContainer;
      LinearLayout llReceiveGiftContainer = rootView.findViewById(id);
      if (llReceiveGiftContainer == null) {
        break missingId;
      }

      id = R.id.llSendGiftContainer;
      LinearLayout llSendGiftContainer = rootView.findViewById(id);
      if (llSendGiftContainer == null) {
        break missingId;
      }

      id = R.id.pagContainer;
      FrameLayout pagContainer = rootView.findViewById(id);
      if (pagContainer == null) {
        break missingId;
      }

      id = R.id.receiveGiftContainer;
      ConstraintLayout receiveGiftContainer = rootView.findViewById(id);
      if (receiveGiftContainer == null) {
        break missingId;
      }

      id = R.id.receiveGiftTitle;
      TextView receiveGiftTitle = rootView.findViewById(id);
      if (receiveGiftTitle == null) {
        break missingId;
      }

      // The same id name is used for a plain RecyclerView in the dynamic list binding, but each
      // binding searches only its own tree. Here the view found must be a WrapRecyclerView.
      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendGiftContainer;
      ConstraintLayout sendGiftContainer = rootView.findViewById(id);
      if (sendGiftContainer == null) {
        break missingId;
      }

      id = R.id.sendGiftTitle;
      TextView sendGiftTitle = rootView.findViewById(id);
      if (sendGiftTitle == null) {
        break missingId;
      }

      id = R.id.sexAgeView;
      SexAgeView sexAgeView = rootView.findViewById(id);
      if (sexAgeView == null) {
        break missingId;
      }

      // Every lookup from here to the end is typed as TextView, so a view of any TextView subclass
      // with the matching id is accepted.
      id = R.id.textBlindConditionTitle;
      TextView textBlindConditionTitle = rootView.findViewById(id);
      if (textBlindConditionTitle == null) {
        break missingId;
      }

      id = R.id.textData;
      TextView textData = rootView.findViewById(id);
      if (textData == null) {
        break missingId;
      }

      id = R.id.textDataTitle;
      TextView textDataTitle = rootView.findViewById(id);
      if (textDataTitle == null) {
        break missingId;
      }

      id = R.id.textDetailTitle;
      TextView textDetailTitle = rootView.findViewById(id);
      if (textDetailTitle == null) {
        break missingId;
      }

      id = R.id.textDynamicTitle;
      TextView textDynamicTitle = rootView.findViewById(id);
      if (textDynamicTitle == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvReceiveCount;
      TextView tvReceiveCount = rootView.findViewById(id);
      if (tvReceiveCount == null) {
        break missingId;
      }

      id = R.id.tvSendCount;
      TextView tvSendCount = rootView.findViewById(id);
      if (tvSendCount == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The FrameLayout cast
      // throws ClassCastException only after all thirty-nine lookups have succeeded.
      return new ActivityUserHomeBinding((FrameLayout) rootView, bannerView, cityView,
          clBottomLiveChatContainer, containerUid, dynamicMoreContainer, flowDetailInfo,
          flowMakeFriend, flowPersonalInfo, goodUserView, homeBarView, imageDynamicMore, ivAnimator,
          ivLabel, ivMedal, ivReceiveGiftMore, ivSendGiftMore, levelView, llChat, llLiving,
          llReceiveGiftContainer, llSendGiftContainer, pagContainer, receiveGiftContainer,
          receiveGiftTitle, recyclerView, sendGiftContainer, sendGiftTitle, sexAgeView,
          textBlindConditionTitle, textData, textDataTitle, textDetailTitle, textDynamicTitle,
          tvLabel, tvNickName, tvReceiveCount, tvSendCount, tvSignature, tvUserId);
    }
    // Reached only through a break, with id still holding the failing lookup. getResourceName
    // gives its full name, which for a missing tvUserId ends in id/tvUserId.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so the fixed message prefix is what sets
    // this failure apart from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
