/*
 * Wraps the inflated activity_base_live_dating layout in an object that holds a typed reference to
 * each of its required views. Callers get an instance in one of two ways. inflate inflates the
 * layout, optionally adds it to a parent, and hands the root to bind; or bind is called directly
 * on a root that is already inflated. bind looks up each id under that root in a fixed order and
 * calls the constructor only after every lookup has succeeded, so a returned object never holds a
 * null field. Two ids refer to included layouts, and these are exposed as their own binding
 * objects rather than as views. The fields are final, so the object never changes after
 * construction.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.page.live.component.GiftSeriesView;
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView;
import com.pelviza.live.blinddate.page.live.view.LiveRoomDatingView;
import com.pelviza.live.blinddate.widget.HorizontalWishView;
import com.pelviza.live.blinddate.widget.slideview.SlideQuickView;
import com.pelviza.live.blinddate.widget.view.AnimView;
import com.pelviza.live.blinddate.widget.view.GoodUserIdView;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;
import com.pelviza.live.blinddate.widget.view.LiveChatView;
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Implements ViewBinding so code written against that interface can reach the layout root through
 * getRoot. Every other public field is final and is set once by the constructor from a view that
 * bind found.
 */
public final class ActivityBaseLiveDatingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to FrameLayout, so the layout's
   * top element must be a FrameLayout, or bind ends in a ClassCastException even after all id
   * lookups pass.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AnimView animView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  /**
   * Not a view but the binding object that LayoutLiveRoomBottomViewsContainerBinding.bind built
   * from the view with id R.id.bottom_container.
   */
  @NonNull
  public final LayoutLiveRoomBottomViewsContainerBinding bottomContainer;

  @NonNull
  public final ConstraintLayout calcContainer;

  /**
   * A ConstraintLayout Barrier is a helper that takes its position from the edge of the views it
   * references and draws nothing itself, so it is held here only for layout adjustments.
   */
  @NonNull
  public final Barrier chatBarrier;

  @NonNull
  public final ConstraintLayout clHeaderContainer;

  @NonNull
  public final ConstraintLayout containerCalc;

  @NonNull
  public final LinearLayout containerDayStar;

  @NonNull
  public final FrameLayout containerHost;

  @NonNull
  public final FrameLayout containerOwnerId;

  @NonNull
  public final LiveRoomDatingView datingView;

  /**
   * Declared as plain View, so bind accepts any view class found under R.id.emptyLayerView and
   * applies no cast.
   */
  @NonNull
  public final View emptyLayerView;

  @NonNull
  public final EnterAnimView enterAnimBigView;

  @NonNull
  public final EnterAnimView enterAnimSmallView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final GiftSeriesView giftSeriesView;

  @NonNull
  public final GoodUserIdView goodUserIdView;

  @NonNull
  public final HeadView headViewCalc;

  @NonNull
  public final ImageView imageFinishDesc;

  @NonNull
  public final ImageView imageOwnerApplyList;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivAnimVoice;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivLiveRoomClose;

  @NonNull
  public final LiveChatView liveChatView;

  @NonNull
  public final TextView liveRoomStateView;

  @NonNull
  public final LinearLayout llApplyEnter;

  @NonNull
  public final LinearLayout llDatingOver;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llOwnerApplyList;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWatchers;

  @NonNull
  public final LinearLayout messageInputContainer;

  @NonNull
  public final Barrier ownerBarrier;

  @NonNull
  public final HeadViewLayer ownerHeadViewLayer;

  @NonNull
  public final FrameLayout pagContainer;

  @NonNull
  public final FrameLayout pkAnimPagContainer;

  @NonNull
  public final GiftQuickSendView quickSendContainer;

  /**
   * Like bottomContainer, this is a binding object built from the view with id R.id.redFloat, not
   * the view itself.
   */
  @NonNull
  public final LayoutFloatPlatformRedBinding redFloat;

  @NonNull
  public final SlideQuickView slideQuickView;

  @NonNull
  public final TextView textOwnerApplyTitle;

  /**
   * BannerViewPager and IndicatorView come from an external library. bind only checks that a view
   * with each id exists and casts it, so configuring them is left to callers.
   */
  @NonNull
  public final BannerViewPager threeBannerViewPager;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvApplyDes;

  @NonNull
  public final TextView tvApplyEnter;

  @NonNull
  public final TextView tvCalcTime;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvGroupMemberCount;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvNameCalc;

  @NonNull
  public final TextView tvOnlineMore;

  @NonNull
  public final TextView tvOwnerApplyListDes;

  @NonNull
  public final TextView tvOwnerId;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvShareCalc;

  @NonNull
  public final TextView tvWatcher;

  @NonNull
  public final HorizontalWishView wishView;

  public ActivityBaseLiveDatingBinding(@NonNull FrameLayout rootView,
      @NonNull AnimView animView, @NonNull ConstraintLayout bannerContainer,
      @NonNull LayoutLiveRoomBottomViewsContainerBinding bottomContainer,
      @NonNull ConstraintLayout calcContainer, @NonNull Barrier chatBarrier,
      @NonNull ConstraintLayout clHeaderContainer, @NonNull ConstraintLayout containerCalc,
      @NonNull LinearLayout containerDayStar, @NonNull FrameLayout containerHost,
      @NonNull FrameLayout containerOwnerId, @NonNull LiveRoomDatingView datingView,
      @NonNull View emptyLayerView, @NonNull EnterAnimView enterAnimBigView,
      @NonNull EnterAnimView enterAnimSmallView, @NonNull EditText etInput,
      @NonNull GiftSeriesView giftSeriesView, @NonNull GoodUserIdView goodUserIdView,
      @NonNull HeadView headViewCalc, @NonNull ImageView imageFinishDesc,
      @NonNull ImageView imageOwnerApplyList, @NonNull ImageView imageStar,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivAnimVoice,
      @NonNull ImageView ivExit, @NonNull ImageView ivLiveRoomClose,
      @NonNull LiveChatView liveChatView, @NonNull TextView liveRoomStateView,
      @NonNull LinearLayout llApplyEnter, @NonNull LinearLayout llDatingOver,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llIncome,
      @NonNull LinearLayout llOwnerApplyList, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llWatchers, @NonNull LinearLayout messageInputContainer,
      @NonNull Barrier ownerBarrier, @NonNull HeadViewLayer ownerHeadViewLayer,
      @NonNull FrameLayout pagContainer, @NonNull FrameLayout pkAnimPagContainer,
      @NonNull GiftQuickSendView quickSendContainer, @NonNull LayoutFloatPlatformRedBinding redFloat,
      @NonNull SlideQuickView slideQuickView, @NonNull TextView textOwnerApplyTitle,
      @NonNull BannerViewPager threeBannerViewPager, @NonNull TextView tvAddGroup,
      @NonNull TextView tvApplyDes, @NonNull TextView tvApplyEnter, @NonNull TextView tvCalcTime,
      @NonNull TextView tvContribution, @NonNull TextView tvGroupMemberCount,
      @NonNull TextView tvIncome, @NonNull TextView tvNameCalc, @NonNull TextView tvOnlineMore,
      @NonNull TextView tvOwnerApplyListDes, @NonNull TextView tvOwnerId,
      @NonNull TextView tvOwnerName, @NonNull TextView tvRankTitle,
      @NonNull TextView tvSendMessage, @NonNull TextView tvShareCalc,
      @NonNull TextView tvWatcher, @NonNull HorizontalWishView wishView) {
    // Assignment order does not matter here, because nothing reads a field during construction.
    this.rootView = rootView;
    this.animView = animView;
    this.bannerContainer = bannerContainer;
    this.bottomContainer = bottomContainer;
    this.calcContainer = calcContainer;
    this.chatBarrier = chatBarrier;
    this.clHeaderContainer = clHeaderContainer;
    this.containerCalc = containerCalc;
    this.containerDayStar = containerDayStar;
    this.containerHost = containerHost;
    this.containerOwnerId = containerOwnerId;
    this.datingView = datingView;
    this.emptyLayerView = emptyLayerView;
    this.enterAnimBigView = enterAnimBigView;
    this.enterAnimSmallView = enterAnimSmallView;
    this.etInput = etInput;
    this.giftSeriesView = giftSeriesView;
    this.goodUserIdView = goodUserIdView;
    this.headViewCalc = headViewCalc;
    this.imageFinishDesc = imageFinishDesc;
    this.imageOwnerApplyList = imageOwnerApplyList;
    this.imageStar = imageStar;
    this.indicatorView = indicatorView;
    this.ivAnimVoice = ivAnimVoice;
    this.ivExit = ivExit;
    this.ivLiveRoomClose = ivLiveRoomClose;
    this.liveChatView = liveChatView;
    this.liveRoomStateView = liveRoomStateView;
    this.llApplyEnter = llApplyEnter;
    this.llDatingOver = llDatingOver;
    this.llGroup = llGroup;
    this.llIncome = llIncome;
    this.llOwnerApplyList = llOwnerApplyList;
    this.llTime = llTime;
    this.llWatchers = llWatchers;
    this.messageInputContainer = messageInputContainer;
    this.ownerBarrier = ownerBarrier;
    this.ownerHeadViewLayer = ownerHeadViewLayer;
    this.pagContainer = pagContainer;
    this.pkAnimPagContainer = pkAnimPagContainer;
    this.quickSendContainer = quickSendContainer;
    this.redFloat = redFloat;
    this.slideQuickView = slideQuickView;
    this.textOwnerApplyTitle = textOwnerApplyTitle;
    this.threeBannerViewPager = threeBannerViewPager;
    this.tvAddGroup = tvAddGroup;
    this.tvApplyDes = tvApplyDes;
    this.tvApplyEnter = tvApplyEnter;
    this.tvCalcTime = tvCalcTime;
    this.tvContribution = tvContribution;
    this.tvGroupMemberCount = tvGroupMemberCount;
    this.tvIncome = tvIncome;
    this.tvNameCalc = tvNameCalc;
    this.tvOnlineMore = tvOnlineMore;
    this.tvOwnerApplyListDes = tvOwnerApplyListDes;
    this.tvOwnerId = tvOwnerId;
    this.tvOwnerName = tvOwnerName;
    this.tvRankTitle = tvRankTitle;
    this.tvSendMessage = tvSendMessage;
    this.tvShareCalc = tvShareCalc;
    this.tvWatcher = tvWatcher;
    this.wishView = wishView;
  }

  /**
   * Returns the same FrameLayout instance that was passed to bind, so changes made through it act
   * on the live layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached. The layout_ attributes on the layout's
   * top element produce no LayoutParams until the root is added somewhere.
   */
  @NonNull
  public static ActivityBaseLiveDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, since a true flag makes this method
   * call parent.addView.
   */
  @NonNull
  public static ActivityBaseLiveDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent while keeping attachToRoot false. The inflater then builds LayoutParams
    // for the root from the parent's type without adding it; attaching is done by the next step
    // instead.
    View root = inflater.inflate(R.layout.activity_base_live_dating, parent, false);
    // Attaching happens before bind runs, so the root stays added to the parent even if bind then
    // throws for an absent view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind passes through unchanged, so inflate fails in exactly the cases bind
    // does.
    return bind(root);
  }

  /**
   * Every listed id must resolve to a view under rootView, and findViewById also matches rootView
   * itself. Each call returns a new instance, so binding the same root twice yields two objects
   * that share the same view objects.
   */
  @NonNull
  public static ActivityBaseLiveDatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is named in the thrown exception.
    int id;
    // The labeled block lets any failed lookup leave with break missingId and skip the return. The
    // label and the String declared after the block share a name, which Java allows because labels
    // live in a separate namespace from variables.
    missingId: {
      // id is assigned before each lookup and left unchanged when it fails, so after a break it
      // holds the failing id. For example, if R.id.chatBarrier is absent, the four lookups before
      // it succeed, the break leaves id equal to R.id.chatBarrier, and the exception names that
      // entry.
      id = R.id.animView;
      // The cast is checked. A view with this id but of another class throws ClassCastException
      // here instead of taking the break, so a type mismatch never reaches the missing-id message.
      AnimView animView = (AnimView) rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = (ConstraintLayout) rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      // Looked up as a plain View, because the views inside it are bound by another binding class.
      View bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }
      // The nested bind runs straight after the null check and before any later id is looked up,
      // so an exception it throws surfaces before the remaining lookups in this method run.
      LayoutLiveRoomBottomViewsContainerBinding bottomContainerBinding =
          LayoutLiveRoomBottomViewsContainerBinding.bind(bottomContainer);

      id = R.id.calcContainer;
      ConstraintLayout calcContainer = (ConstraintLayout) rootView.findViewById(id);
      if (calcContainer == null) {
        break missingId;
      }

      id = R.id.chatBarrier;
      Barrier chatBarrier = (Barrier) rootView.findViewById(id);
      if (chatBarrier == null) {
        break missingId;
      }

      // Some ids use underscores (bottom_container, cl_header_container, ll_dating_over,
      // tv_add_group, tv_contribution, tv_owner_id, tv_owner_name) while their fields are
      // camelCase. The field name therefore does not always match the id used in the layout.
      id = R.id.cl_header_container;
      ConstraintLayout clHeaderContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clHeaderContainer == null) {
        break missingId;
      }

      id = R.id.containerCalc;
      ConstraintLayout containerCalc = (ConstraintLayout) rootView.findViewById(id);
      if (containerCalc == null) {
        break missingId;
      }

      id = R.id.containerDayStar;
      LinearLayout containerDayStar = (LinearLayout) rootView.findViewById(id);
      if (containerDayStar == null) {
        break missingId;
      }

      id = R.id.containerHost;
      FrameLayout containerHost = (FrameLayout) rootView.findViewById(id);
      if (containerHost == null) {
        break missingId;
      }

      id = R.id.containerOwnerId;
      FrameLayout containerOwnerId = (FrameLayout) rootView.findViewById(id);
      if (containerOwnerId == null) {
        break missingId;
      }

      id = R.id.datingView;
      LiveRoomDatingView datingView = (LiveRoomDatingView) rootView.findViewById(id);
      if (datingView == null) {
        break missingId;
      }

      id = R.id.emptyLayerView;
      // No cast, so any View subclass under R.id.emptyLayerView is accepted.
      View emptyLayerView = rootView.findViewById(id);
      if (emptyLayerView == null) {
        break missingId;
      }

      id = R.id.enterAnimBigView;
      EnterAnimView enterAnimBigView = (EnterAnimView) rootView.findViewById(id);
      if (enterAnimBigView == null) {
        break missingId;
      }

      id = R.id.enterAnimSmallView;
      EnterAnimView enterAnimSmallView = (EnterAnimView) rootView.findViewById(id);
      if (enterAnimSmallView == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.giftSeriesView;
      GiftSeriesView giftSeriesView = (GiftSeriesView) rootView.findViewById(id);
      if (giftSeriesView == null) {
        break missingId;
      }

      id = R.id.goodUserIdView;
      GoodUserIdView goodUserIdView = (GoodUserIdView) rootView.findViewById(id);
      if (goodUserIdView == null) {
        break missingId;
      }

      id = R.id.headViewCalc;
      HeadView headViewCalc = (HeadView) rootView.findViewById(id);
      if (headViewCalc == null) {
        break missingId;
      }

      id = R.id.imageFinishDesc;
      ImageView imageFinishDesc = (ImageView) rootView.findViewById(id);
      if (imageFinishDesc == null) {
        break missingId;
      }

      id = R.id.imageOwnerApplyList;
      ImageView imageOwnerApplyList = (ImageView) rootView.findViewById(id);
      if (imageOwnerApplyList == null) {
        break missingId;
      }

      id = R.id.imageStar;
      ImageView imageStar = (ImageView) rootView.findViewById(id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = (IndicatorView) rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivAnimVoice;
      ImageView ivAnimVoice = (ImageView) rootView.findViewById(id);
      if (ivAnimVoice == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = (ImageView) rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivLiveRoomClose;
      ImageView ivLiveRoomClose = (ImageView) rootView.findViewById(id);
      if (ivLiveRoomClose == null) {
        break missingId;
      }

      id = R.id.liveChatView;
      LiveChatView liveChatView = (LiveChatView) rootView.findViewById(id);
      if (liveChatView == null) {
        break missingId;
      }

      id = R.id.liveRoomStateView;
      TextView liveRoomStateView = (TextView) rootView.findViewById(id);
      if (liveRoomStateView == null) {
        break missingId;
      }

      id = R.id.llApplyEnter;
      LinearLayout llApplyEnter = (LinearLayout) rootView.findViewById(id);
      if (llApplyEnter == null) {
        break missingId;
      }

      id = R.id.ll_dating_over;
      LinearLayout llDatingOver = (LinearLayout) rootView.findViewById(id);
      if (llDatingOver == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = (LinearLayout) rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.llIncome;
      LinearLayout llIncome = (LinearLayout) rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.llOwnerApplyList;
      LinearLayout llOwnerApplyList = (LinearLayout) rootView.findViewById(id);
      if (llOwnerApplyList == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llWatchers;
      LinearLayout llWatchers = (LinearLayout) rootView.findViewById(id);
      if (llWatchers == null) {
        break missingId;
      }

      id = R.id.messageInputContainer;
      LinearLayout messageInputContainer = (LinearLayout) rootView.findViewById(id);
      if (messageInputContainer == null) {
        break missingId;
      }

      id = R.id.ownerBarrier;
      Barrier ownerBarrier = (Barrier) rootView.findViewById(id);
      if (ownerBarrier == null) {
        break missingId;
      }

      id = R.id.ownerHeadViewLayer;
      HeadViewLayer ownerHeadViewLayer = (HeadViewLayer) rootView.findViewById(id);
      if (ownerHeadViewLayer == null) {
        break missingId;
      }

      id = R.id.pagContainer;
      FrameLayout pagContainer = (FrameLayout) rootView.findViewById(id);
      if (pagContainer == null) {
        break missingId;
      }

      id = R.id.pkAnimPagContainer;
      FrameLayout pkAnimPagContainer = (FrameLayout) rootView.findViewById(id);
      if (pkAnimPagContainer == null) {
        break missingId;
      }

      id = R.id.quickSendContainer;
      GiftQuickSendView quickSendContainer = (GiftQuickSendView) rootView.findViewById(id);
      if (quickSendContainer == null) {
        break missingId;
      }

      id = R.id.redFloat;
      // Same pattern as bottom_container: found as a plain View, then handed to its own binding
      // class.
      View redFloat = rootView.findViewById(id);
      if (redFloat == null) {
        break missingId;
      }
      // As with the bottom container, this nested bind runs before the remaining lookups, so an
      // exception from it stops this method early.
      LayoutFloatPlatformRedBinding redFloatBinding = LayoutFloatPlatformRedBinding.bind(redFloat);

      id = R.id.slideQuickView;
      SlideQuickView slideQuickView = (SlideQuickView) rootView.findViewById(id);
      if (slideQuickView == null) {
        break missingId;
      }

      id = R.id.textOwnerApplyTitle;
      TextView textOwnerApplyTitle = (TextView) rootView.findViewById(id);
      if (textOwnerApplyTitle == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView. A view in an unexpected place
      // therefore still passes, and with duplicate ids one match is returned and the rest are
      // ignored.
      id = R.id.threeBannerViewPager;
      BannerViewPager threeBannerViewPager = (BannerViewPager) rootView.findViewById(id);
      if (threeBannerViewPager == null) {
        break missingId;
      }

      id = R.id.tv_add_group;
      TextView tvAddGroup = (TextView) rootView.findViewById(id);
      if (tvAddGroup == null) {
        break missingId;
      }

      id = R.id.tvApplyDes;
      TextView tvApplyDes = (TextView) rootView.findViewById(id);
      if (tvApplyDes == null) {
        break missingId;
      }

      id = R.id.tvApplyEnter;
      TextView tvApplyEnter = (TextView) rootView.findViewById(id);
      if (tvApplyEnter == null) {
        break missingId;
      }

      id = R.id.tvCalcTime;
      TextView tvCalcTime = (TextView) rootView.findViewById(id);
      if (tvCalcTime == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      TextView tvContribution = (TextView) rootView.findViewById(id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvGroupMemberCount;
      TextView tvGroupMemberCount = (TextView) rootView.findViewById(id);
      if (tvGroupMemberCount == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = (TextView) rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tvNameCalc;
      TextView tvNameCalc = (TextView) rootView.findViewById(id);
      if (tvNameCalc == null) {
        break missingId;
      }

      id = R.id.tvOnlineMore;
      TextView tvOnlineMore = (TextView) rootView.findViewById(id);
      if (tvOnlineMore == null) {
        break missingId;
      }

      id = R.id.tvOwnerApplyListDes;
      TextView tvOwnerApplyListDes = (TextView) rootView.findViewById(id);
      if (tvOwnerApplyListDes == null) {
        break missingId;
      }

      id = R.id.tv_owner_id;
      TextView tvOwnerId = (TextView) rootView.findViewById(id);
      if (tvOwnerId == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = (TextView) rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvRankTitle;
      TextView tvRankTitle = (TextView) rootView.findViewById(id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      TextView tvSendMessage = (TextView) rootView.findViewById(id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tvShareCalc;
      TextView tvShareCalc = (TextView) rootView.findViewById(id);
      if (tvShareCalc == null) {
        break missingId;
      }

      id = R.id.tvWatcher;
      TextView tvWatcher = (TextView) rootView.findViewById(id);
      if (tvWatcher == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every local passed to the constructor below is non-null.
      id = R.id.wishView;
      HorizontalWishView wishView = (HorizontalWishView) rootView.findViewById(id);
      if (wishView == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two TextViews here would still
      // compile but wire each field to the other's view; keep this list in the constructor's
      // parameter order. The FrameLayout cast on rootView is evaluated only after every lookup
      // above has passed.
      return new ActivityBaseLiveDatingBinding((FrameLayout) rootView, animView, bannerContainer,
          bottomContainerBinding, calcContainer, chatBarrier, clHeaderContainer, containerCalc,
          containerDayStar, containerHost, containerOwnerId, datingView, emptyLayerView,
          enterAnimBigView, enterAnimSmallView, etInput, giftSeriesView, goodUserIdView,
          headViewCalc, imageFinishDesc, imageOwnerApplyList, imageStar, indicatorView,
          ivAnimVoice, ivExit, ivLiveRoomClose, liveChatView, liveRoomStateView, llApplyEnter,
          llDatingOver, llGroup, llIncome, llOwnerApplyList, llTime, llWatchers,
          messageInputContainer, ownerBarrier, ownerHeadViewLayer, pagContainer,
          pkAnimPagContainer, quickSendContainer, redFloatBinding, slideQuickView,
          textOwnerApplyTitle, threeBannerViewPager, tvAddGroup, tvApplyDes, tvApplyEnter,
          tvCalcTime, tvContribution, tvGroupMemberCount, tvIncome, tvNameCalc, tvOnlineMore,
          tvOwnerApplyListDes, tvOwnerId, tvOwnerName, tvRankTitle, tvSendMessage, tvShareCalc,
          tvWatcher, wishView);
    }
    // Only reached through a break, with id naming the absent view. The name has the form
    // package:type/entry, for example com.pelviza.live:id/animView for R.id.animView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so callers are not forced to handle it. The
    // message is the fixed prefix followed by the resource name of the first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
