/*
 * Gives an activity typed, final references to the views of the activity_live_base layout, so
 * screen code reaches each child without doing its own lookups. Callers either go through inflate,
 * which inflates the layout and hands its root to bind, or call bind directly on a root they
 * already hold. bind resolves every id in a fixed sequence. It then either builds the instance
 * through the constructor or throws NullPointerException naming the first id it could not find.
 * Two included sub-layouts, bottom_container and redFloat, are wrapped in their own binding
 * objects instead of being stored as views. After construction the instance holds no mutable state
 * of its own.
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
import com.pelviza.live.blinddate.page.live.view.LiveRoomThreeView;
import com.pelviza.live.blinddate.widget.WishStatusView;
import com.pelviza.live.blinddate.widget.slideview.SlideQuickView;
import com.pelviza.live.blinddate.widget.switchbutton.SwitchButton;
import com.pelviza.live.blinddate.widget.view.AnimView;
import com.pelviza.live.blinddate.widget.view.GoodUserIdView;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.blinddate.widget.view.HeadViewLayer;
import com.pelviza.live.blinddate.widget.view.LiveChatView;
import com.pelviza.live.blinddate.widget.view.MarqueeTextView;
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Implements the ViewBinding contract, whose single method getRoot hands back the top view. Every
 * other public field is a final view or nested binding resolved once by bind. The references
 * therefore stay valid while the inflated tree is alive, but they are not refreshed if views are
 * later replaced.
 */
public final class ActivityLiveBaseBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it is given to FrameLayout, so a root of any
   * other class fails with ClassCastException, and only after every id lookup has succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AnimView animView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  /**
   * Nested binding for the bottom views sub-layout, not a view. Its children are reached through
   * this object, which bind produces by handing the view found at bottom_container to that
   * binding's own bind method.
   */
  @NonNull
  public final LayoutLiveRoomBottomViewsContainerBinding bottomContainer;

  @NonNull
  public final ConstraintLayout calcContainer;

  /**
   * A ConstraintLayout Barrier is a helper that sits in the view tree and positions itself from
   * the views it references. It is required here like any visible child, so removing it from the
   * layout makes bind fail.
   */
  @NonNull
  public final Barrier chatBarrier;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout containerCalc;

  @NonNull
  public final LinearLayout containerDayStar;

  @NonNull
  public final FrameLayout containerHost;

  @NonNull
  public final FrameLayout containerOwnerId;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. bind accepts a
   * view of any class under this id.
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
  public final ImageView imageStar;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivAnimVoice;

  @NonNull
  public final ImageView ivCloseButton;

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
  public final LinearLayout llExclusiveTimeContainer;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llOwnerLiveScore;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWatchers;

  @NonNull
  public final MarqueeTextView marqueeTextView;

  @NonNull
  public final LinearLayout messageInputContainer;

  @NonNull
  public final Barrier ownerBarrier;

  @NonNull
  public final HeadViewLayer ownerHeadViewLayer;

  @NonNull
  public final FrameLayout pagContainer;

  @NonNull
  public final GiftQuickSendView quickSendContainer;

  /**
   * Nested binding for the included floating red layout. bind resolves it after quickSendContainer
   * and before slideQuickView, so a missing include is reported only if every earlier id was
   * found.
   */
  @NonNull
  public final LayoutFloatPlatformRedBinding redFloat;

  @NonNull
  public final SlideQuickView slideQuickView;

  @NonNull
  public final SwitchButton switchAgree;

  @NonNull
  public final BannerViewPager threeBannerViewPager;

  @NonNull
  public final LiveRoomThreeView threeView;

  @NonNull
  public final TextView addGroupText;

  @NonNull
  public final TextView tvApplyDes;

  @NonNull
  public final TextView applyEnterText;

  @NonNull
  public final TextView calcTimeText;

  @NonNull
  public final TextView tvExclusivePrice;

  @NonNull
  public final TextView groupMemberCountText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView nameCalcText;

  @NonNull
  public final TextView tvOnlineMore;

  @NonNull
  public final TextView tvOwnerId;

  @NonNull
  public final TextView ownerNameText;

  @NonNull
  public final TextView tvPermissionCheck;

  @NonNull
  public final TextView rankTitleText;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvShareCalc;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView watcherText;

  @NonNull
  public final WishStatusView wishView;

  public ActivityLiveBaseBinding(@NonNull FrameLayout rootView, @NonNull AnimView animView,
      @NonNull ConstraintLayout bannerContainer,
      @NonNull LayoutLiveRoomBottomViewsContainerBinding bottomContainer,
      @NonNull ConstraintLayout calcContainer, @NonNull Barrier chatBarrier,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout containerCalc,
      @NonNull LinearLayout containerDayStar, @NonNull FrameLayout containerHost,
      @NonNull FrameLayout containerOwnerId, @NonNull View emptyLayerView,
      @NonNull EnterAnimView enterAnimBigView, @NonNull EnterAnimView enterAnimSmallView,
      @NonNull EditText etInput, @NonNull GiftSeriesView giftSeriesView,
      @NonNull GoodUserIdView goodUserIdView,
      @NonNull HeadView headViewCalc, @NonNull ImageView imageFinishDesc,
      @NonNull ImageView imageStar, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivAnimVoice, @NonNull ImageView ivCloseButton, @NonNull ImageView ivExit,
      @NonNull ImageView ivLiveRoomClose,
      @NonNull LiveChatView liveChatView, @NonNull TextView liveRoomStateView,
      @NonNull LinearLayout llApplyEnter, @NonNull LinearLayout llExclusiveTimeContainer,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llIncome,
      @NonNull LinearLayout llOwnerLiveScore, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llWatchers, @NonNull MarqueeTextView marqueeTextView,
      @NonNull LinearLayout messageInputContainer, @NonNull Barrier ownerBarrier,
      @NonNull HeadViewLayer ownerHeadViewLayer, @NonNull FrameLayout pagContainer,
      @NonNull GiftQuickSendView quickSendContainer,
      @NonNull LayoutFloatPlatformRedBinding redFloat, @NonNull SlideQuickView slideQuickView,
      @NonNull SwitchButton switchAgree, @NonNull BannerViewPager threeBannerViewPager,
      @NonNull LiveRoomThreeView threeView, @NonNull TextView addGroupText,
      @NonNull TextView tvApplyDes, @NonNull TextView applyEnterText,
      @NonNull TextView calcTimeText, @NonNull TextView tvExclusivePrice,
      @NonNull TextView groupMemberCountText, @NonNull TextView incomeText,
      @NonNull TextView nameCalcText, @NonNull TextView tvOnlineMore,
      @NonNull TextView tvOwnerId, @NonNull TextView ownerNameText,
      @NonNull TextView tvPermissionCheck, @NonNull TextView rankTitleText,
      @NonNull TextView tvSendMessage, @NonNull TextView tvShareCalc,
      @NonNull TextView tvSwitch, @NonNull TextView timerText, @NonNull TextView watcherText,
      @NonNull WishStatusView wishView) {
    // Each field is written exactly once here, which is what allows all of them to be final.
    this.rootView = rootView;
    this.animView = animView;
    this.bannerContainer = bannerContainer;
    // Stores the nested binding object built in bind, not the view found under bottom_container.
    this.bottomContainer = bottomContainer;
    this.calcContainer = calcContainer;
    this.chatBarrier = chatBarrier;
    this.headerContainer = headerContainer;
    this.containerCalc = containerCalc;
    this.containerDayStar = containerDayStar;
    this.containerHost = containerHost;
    this.containerOwnerId = containerOwnerId;
    this.emptyLayerView = emptyLayerView;
    this.enterAnimBigView = enterAnimBigView;
    this.enterAnimSmallView = enterAnimSmallView;
    this.etInput = etInput;
    this.giftSeriesView = giftSeriesView;
    this.goodUserIdView = goodUserIdView;
    this.headViewCalc = headViewCalc;
    this.imageFinishDesc = imageFinishDesc;
    this.imageStar = imageStar;
    this.indicatorView = indicatorView;
    this.ivAnimVoice = ivAnimVoice;
    this.ivCloseButton = ivCloseButton;
    this.ivExit = ivExit;
    this.ivLiveRoomClose = ivLiveRoomClose;
    this.liveChatView = liveChatView;
    this.liveRoomStateView = liveRoomStateView;
    this.llApplyEnter = llApplyEnter;
    this.llExclusiveTimeContainer = llExclusiveTimeContainer;
    this.llGroup = llGroup;
    this.llIncome = llIncome;
    this.llOwnerLiveScore = llOwnerLiveScore;
    this.llTime = llTime;
    this.llWatchers = llWatchers;
    this.marqueeTextView = marqueeTextView;
    this.messageInputContainer = messageInputContainer;
    this.ownerBarrier = ownerBarrier;
    this.ownerHeadViewLayer = ownerHeadViewLayer;
    this.pagContainer = pagContainer;
    this.quickSendContainer = quickSendContainer;
    this.redFloat = redFloat;
    this.slideQuickView = slideQuickView;
    this.switchAgree = switchAgree;
    this.threeBannerViewPager = threeBannerViewPager;
    this.threeView = threeView;
    this.addGroupText = addGroupText;
    this.tvApplyDes = tvApplyDes;
    this.applyEnterText = applyEnterText;
    this.calcTimeText = calcTimeText;
    this.tvExclusivePrice = tvExclusivePrice;
    this.groupMemberCountText = groupMemberCountText;
    this.incomeText = incomeText;
    this.nameCalcText = nameCalcText;
    this.tvOnlineMore = tvOnlineMore;
    this.tvOwnerId = tvOwnerId;
    this.ownerNameText = ownerNameText;
    this.tvPermissionCheck = tvPermissionCheck;
    this.rankTitleText = rankTitleText;
    this.tvSendMessage = tvSendMessage;
    this.tvShareCalc = tvShareCalc;
    this.tvSwitch = tvSwitch;
    this.timerText = timerText;
    this.watcherText = watcherText;
    this.wishView = wishView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored FrameLayout. The return type is narrower than ViewBinding's View, so
    // callers get FrameLayout methods without a cast, for example when passing it to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityLiveBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
    // turn the root element's layout_ attributes into LayoutParams, so the caller must attach the
    // root itself, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Were it true, inflate would return the parent
    // instead of the new root, and bind would then search and cast the wrong view. The parent is
    // still passed so the root's layout_ attributes become LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.activity_live_base, parent, false);
    // Attaching is done by hand after inflation. attachToParent true with a null parent throws
    // NullPointerException at addView, so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view is reported when the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, including one inflated elsewhere.
   * findViewById searches rootView itself and all of its descendants, so an id placed on the root
   * also counts. Each result is cast to the declared local type, so a view found under an id but
   * of another class throws ClassCastException at once instead of the missing-view error.
   */
  @NonNull
  public static ActivityLiveBaseBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its resource name.
    int id;
    // The labeled block is the only error route. Every break lands just after it with id still
    // holding the id that failed. The success path leaves only through the return at the block's
    // end, so the code after the block runs solely for a missing view.
    missingId: {
      // id is reassigned before each lookup so that, whichever break fires, it names that lookup.
      // For example, if etInput is absent, id equals R.id.etInput when control reaches the message
      // code.
      id = R.id.animView;
      AnimView animView = rootView.findViewById(id);
      // findViewById returns null when no view in the tree carries this id, and that is the only
      // condition that triggers the break.
      if (animView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      View bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }
      // The include's root view is turned into its nested binding right away, before the remaining
      // lookups; the view itself is not kept in any field.
      LayoutLiveRoomBottomViewsContainerBinding bindingBottomContainer = LayoutLiveRoomBottomViewsContainerBinding.bind(bottomContainer);

      id = R.id.calcContainer;
      ConstraintLayout calcContainer = rootView.findViewById(id);
      if (calcContainer == null) {
        break missingId;
      }

      id = R.id.chatBarrier;
      Barrier chatBarrier = rootView.findViewById(id);
      if (chatBarrier == null) {
        break missingId;
      }

      // The field is named headerContainer but the id is cl_header_container, so a missing-view
      // error names cl_header_container.
      id = R.id.cl_header_container;
      ConstraintLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.containerCalc;
      ConstraintLayout containerCalc = rootView.findViewById(id);
      if (containerCalc == null) {
        break missingId;
      }

      id = R.id.containerDayStar;
      LinearLayout containerDayStar = rootView.findViewById(id);
      if (containerDayStar == null) {
        break missingId;
      }

      id = R.id.containerHost;
      FrameLayout containerHost = rootView.findViewById(id);
      if (containerHost == null) {
        break missingId;
      }

      id = R.id.containerOwnerId;
      FrameLayout containerOwnerId = rootView.findViewById(id);
      if (containerOwnerId == null) {
        break missingId;
      }

      id = R.id.emptyLayerView;
      // Accepted as any View class, since the local type is View; only its absence can fail here.
      View emptyLayerView = rootView.findViewById(id);
      if (emptyLayerView == null) {
        break missingId;
      }

      id = R.id.enterAnimBigView;
      EnterAnimView enterAnimBigView = rootView.findViewById(id);
      if (enterAnimBigView == null) {
        break missingId;
      }

      id = R.id.enterAnimSmallView;
      EnterAnimView enterAnimSmallView = rootView.findViewById(id);
      if (enterAnimSmallView == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.giftSeriesView;
      GiftSeriesView giftSeriesView = rootView.findViewById(id);
      if (giftSeriesView == null) {
        break missingId;
      }

      id = R.id.goodUserIdView;
      GoodUserIdView goodUserIdView = rootView.findViewById(id);
      if (goodUserIdView == null) {
        break missingId;
      }

      id = R.id.headViewCalc;
      HeadView headViewCalc = rootView.findViewById(id);
      if (headViewCalc == null) {
        break missingId;
      }

      id = R.id.imageFinishDesc;
      ImageView imageFinishDesc = rootView.findViewById(id);
      if (imageFinishDesc == null) {
        break missingId;
      }

      id = R.id.imageStar;
      ImageView imageStar = rootView.findViewById(id);
      if (imageStar == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivAnimVoice;
      ImageView ivAnimVoice = rootView.findViewById(id);
      if (ivAnimVoice == null) {
        break missingId;
      }

      id = R.id.ivCloseButton;
      ImageView ivCloseButton = rootView.findViewById(id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivLiveRoomClose;
      ImageView ivLiveRoomClose = rootView.findViewById(id);
      if (ivLiveRoomClose == null) {
        break missingId;
      }

      id = R.id.liveChatView;
      LiveChatView liveChatView = rootView.findViewById(id);
      if (liveChatView == null) {
        break missingId;
      }

      id = R.id.liveRoomStateView;
      TextView liveRoomStateView = rootView.findViewById(id);
      if (liveRoomStateView == null) {
        break missingId;
      }

      id = R.id.llApplyEnter;
      LinearLayout llApplyEnter = rootView.findViewById(id);
      if (llApplyEnter == null) {
        break missingId;
      }

      id = R.id.llExclusiveTimeContainer;
      LinearLayout llExclusiveTimeContainer = rootView.findViewById(id);
      if (llExclusiveTimeContainer == null) {
        break missingId;
      }

      id = R.id.llGroup;
      LinearLayout llGroup = rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.llIncome;
      LinearLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.llOwnerLiveScore;
      LinearLayout llOwnerLiveScore = rootView.findViewById(id);
      if (llOwnerLiveScore == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llWatchers;
      LinearLayout llWatchers = rootView.findViewById(id);
      if (llWatchers == null) {
        break missingId;
      }

      id = R.id.marqueeTextView;
      MarqueeTextView marqueeTextView = rootView.findViewById(id);
      if (marqueeTextView == null) {
        break missingId;
      }

      id = R.id.messageInputContainer;
      LinearLayout messageInputContainer = rootView.findViewById(id);
      if (messageInputContainer == null) {
        break missingId;
      }

      id = R.id.ownerBarrier;
      Barrier ownerBarrier = rootView.findViewById(id);
      if (ownerBarrier == null) {
        break missingId;
      }

      id = R.id.ownerHeadViewLayer;
      HeadViewLayer ownerHeadViewLayer = rootView.findViewById(id);
      if (ownerHeadViewLayer == null) {
        break missingId;
      }

      id = R.id.pagContainer;
      FrameLayout pagContainer = rootView.findViewById(id);
      if (pagContainer == null) {
        break missingId;
      }

      id = R.id.quickSendContainer;
      GiftQuickSendView quickSendContainer = rootView.findViewById(id);
      if (quickSendContainer == null) {
        break missingId;
      }

      // The field redFloat is the include's nested binding, not a view.
      id = R.id.redFloat;
      View redFloat = rootView.findViewById(id);
      if (redFloat == null) {
        break missingId;
      }
      // Same treatment as bottom_container: the found view is wrapped by the included layout's own
      // bind, and only the resulting binding reaches the constructor.
      LayoutFloatPlatformRedBinding bindingRedFloat = LayoutFloatPlatformRedBinding.bind(redFloat);

      id = R.id.slideQuickView;
      SlideQuickView slideQuickView = rootView.findViewById(id);
      if (slideQuickView == null) {
        break missingId;
      }

      id = R.id.switchAgree;
      SwitchButton switchAgree = rootView.findViewById(id);
      if (switchAgree == null) {
        break missingId;
      }

      id = R.id.threeBannerViewPager;
      BannerViewPager threeBannerViewPager = rootView.findViewById(id);
      if (threeBannerViewPager == null) {
        break missingId;
      }

      id = R.id.threeView;
      LiveRoomThreeView threeView = rootView.findViewById(id);
      if (threeView == null) {
        break missingId;
      }

      // Several fields here differ from their ids, such as addGroupText for tv_add_group,
      // applyEnterText for tvApplyEnter and timerText for tvTimer. The error message uses the id,
      // so search by id, not by field name.
      id = R.id.tv_add_group;
      TextView addGroupText = rootView.findViewById(id);
      if (addGroupText == null) {
        break missingId;
      }

      id = R.id.tvApplyDes;
      TextView tvApplyDes = rootView.findViewById(id);
      if (tvApplyDes == null) {
        break missingId;
      }

      id = R.id.tvApplyEnter;
      TextView applyEnterText = rootView.findViewById(id);
      if (applyEnterText == null) {
        break missingId;
      }

      id = R.id.tvCalcTime;
      TextView calcTimeText = rootView.findViewById(id);
      if (calcTimeText == null) {
        break missingId;
      }

      id = R.id.tvExclusivePrice;
      TextView tvExclusivePrice = rootView.findViewById(id);
      if (tvExclusivePrice == null) {
        break missingId;
      }

      id = R.id.tvGroupMemberCount;
      TextView groupMemberCountText = rootView.findViewById(id);
      if (groupMemberCountText == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView incomeText = rootView.findViewById(id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.tvNameCalc;
      TextView nameCalcText = rootView.findViewById(id);
      if (nameCalcText == null) {
        break missingId;
      }

      id = R.id.tvOnlineMore;
      TextView tvOnlineMore = rootView.findViewById(id);
      if (tvOnlineMore == null) {
        break missingId;
      }

      // The field is named tvOwnerId but the id is tv_owner_id, so a missing-view error names
      // tv_owner_id.
      id = R.id.tv_owner_id;
      TextView tvOwnerId = rootView.findViewById(id);
      if (tvOwnerId == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView ownerNameText = rootView.findViewById(id);
      if (ownerNameText == null) {
        break missingId;
      }

      id = R.id.tvPermissionCheck;
      TextView tvPermissionCheck = rootView.findViewById(id);
      if (tvPermissionCheck == null) {
        break missingId;
      }

      id = R.id.tvRankTitle;
      TextView rankTitleText = rootView.findViewById(id);
      if (rankTitleText == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      TextView tvSendMessage = rootView.findViewById(id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tvShareCalc;
      TextView tvShareCalc = rootView.findViewById(id);
      if (tvShareCalc == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.tvWatcher;
      TextView watcherText = rootView.findViewById(id);
      if (watcherText == null) {
        break missingId;
      }

      // Last lookup. Views in the layout whose ids are not in this sequence are never checked, so
      // extra children do not affect bind.
      id = R.id.wishView;
      WishStatusView wishView = rootView.findViewById(id);
      if (wishView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no partly filled binding is ever returned.
      // The (FrameLayout) cast is the one check not covered by the missing-view path.
      return new ActivityLiveBaseBinding((FrameLayout) rootView, animView, bannerContainer,
          bindingBottomContainer, calcContainer, chatBarrier, headerContainer, containerCalc,
          containerDayStar, containerHost, containerOwnerId, emptyLayerView,
          enterAnimBigView, enterAnimSmallView, etInput, giftSeriesView, goodUserIdView,
          headViewCalc, imageFinishDesc, imageStar, indicatorView, ivAnimVoice, ivCloseButton,
          ivExit, ivLiveRoomClose, liveChatView, liveRoomStateView, llApplyEnter,
          llExclusiveTimeContainer, llGroup, llIncome, llOwnerLiveScore, llTime, llWatchers,
          marqueeTextView, messageInputContainer, ownerBarrier, ownerHeadViewLayer, pagContainer,
          quickSendContainer, bindingRedFloat, slideQuickView, switchAgree,
          threeBannerViewPager, threeView, addGroupText, tvApplyDes, applyEnterText, calcTimeText,
          tvExclusivePrice, groupMemberCountText, incomeText, nameCalcText, tvOnlineMore,
          tvOwnerId, ownerNameText, tvPermissionCheck, rankTitleText, tvSendMessage,
          tvShareCalc, tvSwitch, timerText, watcherText, wishView);
    }
    // getResourceName returns the full package:type/entry form, so a missing etInput yields a name
    // ending in :id/etInput.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the id name appended, for example "Missing required view
    // with ID: <package>:id/etInput". Callers of both inflate and bind see this same exception.
    // When attachToParent was true, the root stays added to the parent even though no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
