/*
 * Holds direct references to the views of the activity_base_live_seven layout, so callers need not
 * look them up again. Either inflate method builds the view tree and passes its root to bind. bind
 * finds each required view by id in a fixed order, wraps the two included sub-layouts in their own
 * binding objects, and hands everything to the constructor. The result is immutable: every field
 * is final and is set once there. If any lookup returns null, bind stops at that point and throws,
 * naming the missing id, instead of returning a partly filled binding.
 */
package com.pelviza.live.blinddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.pelviza.live.R;
import com.pelviza.live.blinddate.page.live.component.GiftSeriesView;
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView;
import com.pelviza.live.blinddate.page.live.view.LiveRoomSevenView;
import com.pelviza.live.blinddate.widget.GameGroupReceiverView;
import com.pelviza.live.blinddate.widget.slideview.SlideQuickView;
import com.pelviza.live.blinddate.widget.view.AnimView;
import com.pelviza.live.blinddate.widget.view.LiveChatView;
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Implements ViewBinding so getRoot gives the outermost view. The fields follow id order, but the
 * constructor takes floatTipsLayout and tvRoomTitle last, so parameter positions and field
 * positions do not line up.
 */
public final class ActivityBaseLiveSevenBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it receives to this class; binding a root of
   * any other type fails with ClassCastException before this field can be set.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AnimView animView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  /**
   * Not a view but the binding of an included layout. bind builds it by passing the view with id
   * bottom_container to LayoutLiveRoomBottomViewsContainerBinding.bind, so that included view is
   * reached through this object, not through a View field here.
   */
  @NonNull
  public final LayoutLiveRoomBottomViewsContainerBinding bottomContainer;

  /**
   * A ConstraintLayout helper that only affects how sibling views are constrained; it is looked up
   * and required like any other view.
   */
  @NonNull
  public final Barrier chatBarrier;

  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final LinearLayout containerDayStar;

  @NonNull
  public final FrameLayout containerHost;

  @NonNull
  public final LinearLayout containerSync;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final View emptyLayerView;

  @NonNull
  public final EnterAnimView enterSevenAnimBigView;

  @NonNull
  public final EnterAnimView enterSevenAnimView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final GameGroupReceiverView fireReceiverView;

  @NonNull
  public final FrameLayout flApplyContainer;

  @NonNull
  public final FrameLayout floatTipsLayout;

  @NonNull
  public final FrameLayout fullContainer;

  /**
   * Like chatBarrier, a ConstraintLayout helper used for constraints, yet bind still fails if it
   * is absent.
   */
  @NonNull
  public final Guideline gameLine;

  @NonNull
  public final GiftSeriesView giftSeriesView;

  @NonNull
  public final ImageView imageOwnerApplyList;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivGameEntrance;

  @NonNull
  public final ImageView ivGameGroupChange;

  @NonNull
  public final ImageView ivGamingZodiac;

  @NonNull
  public final ImageView ivPanelSwitch;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final LiveChatView liveChatView;

  @NonNull
  public final TextView liveRoomStateView;

  @NonNull
  public final LinearLayout llGuestApplyEnter;

  @NonNull
  public final LinearLayout llOwnerApplyList;

  @NonNull
  public final LinearLayout messageInputContainer;

  @NonNull
  public final FrameLayout pagContainer;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelViewGame;

  @NonNull
  public final PanelSwitchLayout pannelLayout;

  @NonNull
  public final GiftQuickSendView quickSendContainer;

  /**
   * Another nested binding, built from the view with id redFloat by
   * LayoutFloatPlatformRedBinding.bind, in the same way as bottomContainer.
   */
  @NonNull
  public final LayoutFloatPlatformRedBinding redFloat;

  @NonNull
  public final BannerViewPager sevenBannerViewPager;

  @NonNull
  public final LiveRoomSevenView sevenView;

  @NonNull
  public final SlideQuickView slideQuickView;

  @NonNull
  public final TextView textOwnerApplyTitle;

  @NonNull
  public final TextView tvApplyDes;

  @NonNull
  public final TextView tvApplyEnter;

  @NonNull
  public final TextView tvGuess;

  @NonNull
  public final TextView tvOwnerApplyListDes;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvSendMessage;

  /**
   * Captured before the stub is inflated. ViewStub.inflate removes the stub from the hierarchy, so
   * after that this field still points at the detached stub, and the inflated layout must be taken
   * from inflate's return value.
   */
  @NonNull
  public final ViewStub viewStubCalcSeven;

  /**
   * Only assigns the given references and performs no lookups or checks, so nothing here verifies
   * that the arguments come from one tree; bind supplies them all from a single root. Many
   * neighbouring parameters share a type, such as the TextView and ImageView ones. Swapping two of
   * them still compiles but wires fields to the wrong views.
   */
  public ActivityBaseLiveSevenBinding(@NonNull FrameLayout rootView, @NonNull AnimView animView,
      @NonNull ConstraintLayout bannerContainer,
      @NonNull LayoutLiveRoomBottomViewsContainerBinding bottomContainer,
      @NonNull Barrier chatBarrier, @NonNull ConstraintLayout containerContent,
      @NonNull LinearLayout containerDayStar, @NonNull FrameLayout containerHost,
      @NonNull LinearLayout containerSync, @NonNull LinearContentContainer contentView,
      @NonNull View emptyLayerView, @NonNull EnterAnimView enterSevenAnimBigView,
      @NonNull EnterAnimView enterSevenAnimView, @NonNull EditText etInput,
      @NonNull GameGroupReceiverView fireReceiverView, @NonNull FrameLayout flApplyContainer,
      @NonNull FrameLayout fullContainer, @NonNull Guideline gameLine,
      @NonNull GiftSeriesView giftSeriesView, @NonNull ImageView imageOwnerApplyList,
      @NonNull ImageView imageStar, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivGameEntrance, @NonNull ImageView ivGameGroupChange,
      @NonNull ImageView ivGamingZodiac, @NonNull ImageView ivPanelSwitch,
      @NonNull ImageView ivUpgrade, @NonNull LiveChatView liveChatView,
      @NonNull TextView liveRoomStateView, @NonNull LinearLayout llGuestApplyEnter,
      @NonNull LinearLayout llOwnerApplyList, @NonNull LinearLayout messageInputContainer,
      @NonNull FrameLayout pagContainer, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelViewGame, @NonNull PanelSwitchLayout pannelLayout,
      @NonNull GiftQuickSendView quickSendContainer,
      @NonNull LayoutFloatPlatformRedBinding redFloat,
      @NonNull BannerViewPager sevenBannerViewPager, @NonNull LiveRoomSevenView sevenView,
      @NonNull SlideQuickView slideQuickView, @NonNull TextView textOwnerApplyTitle,
      @NonNull TextView tvApplyDes, @NonNull TextView tvApplyEnter, @NonNull TextView tvGuess,
      @NonNull TextView tvOwnerApplyListDes, @NonNull TextView tvRankTitle,
      @NonNull TextView tvSendMessage, @NonNull ViewStub viewStubCalcSeven,
      @NonNull FrameLayout floatTipsLayout, @NonNull TextView tvRoomTitle) {
    this.rootView = rootView;
    this.animView = animView;
    this.bannerContainer = bannerContainer;
    this.bottomContainer = bottomContainer;
    this.chatBarrier = chatBarrier;
    this.containerContent = containerContent;
    this.containerDayStar = containerDayStar;
    this.containerHost = containerHost;
    this.containerSync = containerSync;
    this.contentView = contentView;
    this.emptyLayerView = emptyLayerView;
    this.enterSevenAnimBigView = enterSevenAnimBigView;
    this.enterSevenAnimView = enterSevenAnimView;
    this.etInput = etInput;
    this.fireReceiverView = fireReceiverView;
    this.flApplyContainer = flApplyContainer;
    this.fullContainer = fullContainer;
    this.gameLine = gameLine;
    this.giftSeriesView = giftSeriesView;
    this.imageOwnerApplyList = imageOwnerApplyList;
    this.imageStar = imageStar;
    this.indicatorView = indicatorView;
    this.ivGameEntrance = ivGameEntrance;
    this.ivGameGroupChange = ivGameGroupChange;
    this.ivGamingZodiac = ivGamingZodiac;
    this.ivPanelSwitch = ivPanelSwitch;
    this.ivUpgrade = ivUpgrade;
    this.liveChatView = liveChatView;
    this.liveRoomStateView = liveRoomStateView;
    this.llGuestApplyEnter = llGuestApplyEnter;
    this.llOwnerApplyList = llOwnerApplyList;
    this.messageInputContainer = messageInputContainer;
    this.pagContainer = pagContainer;
    this.panelContainer = panelContainer;
    this.panelViewGame = panelViewGame;
    this.pannelLayout = pannelLayout;
    this.quickSendContainer = quickSendContainer;
    this.redFloat = redFloat;
    this.sevenBannerViewPager = sevenBannerViewPager;
    this.sevenView = sevenView;
    this.slideQuickView = slideQuickView;
    this.textOwnerApplyTitle = textOwnerApplyTitle;
    this.tvApplyDes = tvApplyDes;
    this.tvApplyEnter = tvApplyEnter;
    this.tvGuess = tvGuess;
    this.tvOwnerApplyListDes = tvOwnerApplyListDes;
    this.tvRankTitle = tvRankTitle;
    this.tvSendMessage = tvSendMessage;
    this.viewStubCalcSeven = viewStubCalcSeven;
    // Assigned last to match their position at the end of the parameter list, even though their
    // fields are declared earlier.
    this.floatTipsLayout = floatTipsLayout;
    this.tvRoomTitle = tvRoomTitle;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the root already typed
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. Without a parent ViewGroup, LayoutInflater does not generate
   * LayoutParams for the root from its layout_ attributes; the root must be given params when it
   * is later attached.
   */
  @NonNull
  public static ActivityBaseLiveSevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly on it.
   */
  @NonNull
  public static ActivityBaseLiveSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attachToParent is true. With true,
    // LayoutInflater would return the parent rather than the layout root, and bind needs the root.
    // A non-null parent still lets LayoutInflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_base_live_seven, parent, false);
    // Attaching happens here, after inflation, and adds the root as the parent's last child using
    // the params generated above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Calls findViewById on rootView, which searches rootView and its descendants. Any view can be
   * passed, provided it is a FrameLayout and contains every id. Each lookup is a separate tree
   * search, so callers should keep the returned binding rather than calling bind again.
   */
  @NonNull
  public static ActivityBaseLiveSevenBinding bind(@NonNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // Labeled block: each failed check leaves it with break, skipping the constructor call. id
    // still holds the failing id, because it is assigned before every findViewById. Example: if
    // animView exists but bannerContainer does not, id equals R.id.bannerContainer when the block
    // is left, and no later id is looked up.
    missingId: {
      id = R.id.animView;
      AnimView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      // Looked up as a plain View and turned into the included layout's binding right after the
      // null check.
      View bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws stops this method
      // before later ids are checked.
      LayoutLiveRoomBottomViewsContainerBinding bindingBottomContainer = LayoutLiveRoomBottomViewsContainerBinding.bind(bottomContainer);

      id = R.id.chatBarrier;
      Barrier chatBarrier = rootView.findViewById(id);
      if (chatBarrier == null) {
        break missingId;
      }

      id = R.id.containerContent;
      ConstraintLayout containerContent = rootView.findViewById(id);
      if (containerContent == null) {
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

      id = R.id.containerSync;
      LinearLayout containerSync = rootView.findViewById(id);
      if (containerSync == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearContentContainer contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyLayerView;
      View emptyLayerView = rootView.findViewById(id);
      if (emptyLayerView == null) {
        break missingId;
      }

      id = R.id.enterSevenAnimBigView;
      EnterAnimView enterSevenAnimBigView = rootView.findViewById(id);
      if (enterSevenAnimBigView == null) {
        break missingId;
      }

      id = R.id.enterSevenAnimView;
      EnterAnimView enterSevenAnimView = rootView.findViewById(id);
      if (enterSevenAnimView == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fireReceiverView;
      GameGroupReceiverView fireReceiverView = rootView.findViewById(id);
      if (fireReceiverView == null) {
        break missingId;
      }

      id = R.id.flApplyContainer;
      FrameLayout flApplyContainer = rootView.findViewById(id);
      if (flApplyContainer == null) {
        break missingId;
      }

      id = R.id.fullContainer;
      FrameLayout fullContainer = rootView.findViewById(id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.gameLine;
      Guideline gameLine = rootView.findViewById(id);
      if (gameLine == null) {
        break missingId;
      }

      id = R.id.giftSeriesView;
      GiftSeriesView giftSeriesView = rootView.findViewById(id);
      if (giftSeriesView == null) {
        break missingId;
      }

      id = R.id.imageOwnerApplyList;
      ImageView imageOwnerApplyList = rootView.findViewById(id);
      if (imageOwnerApplyList == null) {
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

      id = R.id.ivGameEntrance;
      ImageView ivGameEntrance = rootView.findViewById(id);
      if (ivGameEntrance == null) {
        break missingId;
      }

      id = R.id.ivGameGroupChange;
      ImageView ivGameGroupChange = rootView.findViewById(id);
      if (ivGameGroupChange == null) {
        break missingId;
      }

      id = R.id.ivGamingZodiac;
      ImageView ivGamingZodiac = rootView.findViewById(id);
      if (ivGamingZodiac == null) {
        break missingId;
      }

      id = R.id.ivPanelSwitch;
      ImageView ivPanelSwitch = rootView.findViewById(id);
      if (ivPanelSwitch == null) {
        break missingId;
      }

      id = R.id.ivUpgrade;
      ImageView ivUpgrade = rootView.findViewById(id);
      if (ivUpgrade == null) {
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

      id = R.id.llGuestApplyEnter;
      LinearLayout llGuestApplyEnter = rootView.findViewById(id);
      if (llGuestApplyEnter == null) {
        break missingId;
      }

      id = R.id.llOwnerApplyList;
      LinearLayout llOwnerApplyList = rootView.findViewById(id);
      if (llOwnerApplyList == null) {
        break missingId;
      }

      id = R.id.messageInputContainer;
      LinearLayout messageInputContainer = rootView.findViewById(id);
      if (messageInputContainer == null) {
        break missingId;
      }

      id = R.id.pagContainer;
      FrameLayout pagContainer = rootView.findViewById(id);
      if (pagContainer == null) {
        break missingId;
      }

      // The resource id is panel_container while the field is panelContainer; renaming one does
      // not rename the other.
      id = R.id.panel_container;
      PanelContainer panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panelViewGame;
      PanelView panelViewGame = rootView.findViewById(id);
      if (panelViewGame == null) {
        break missingId;
      }

      id = R.id.pannelLayout;
      PanelSwitchLayout pannelLayout = rootView.findViewById(id);
      if (pannelLayout == null) {
        break missingId;
      }

      id = R.id.quickSendContainer;
      GiftQuickSendView quickSendContainer = rootView.findViewById(id);
      if (quickSendContainer == null) {
        break missingId;
      }

      id = R.id.redFloat;
      View redFloat = rootView.findViewById(id);
      if (redFloat == null) {
        break missingId;
      }
      // Same pattern as bottomContainer: the raw view is passed to the nested bind, and only the
      // resulting binding reaches the constructor.
      LayoutFloatPlatformRedBinding bindingRedFloat = LayoutFloatPlatformRedBinding.bind(redFloat);

      id = R.id.sevenBannerViewPager;
      BannerViewPager sevenBannerViewPager = rootView.findViewById(id);
      if (sevenBannerViewPager == null) {
        break missingId;
      }

      id = R.id.sevenView;
      LiveRoomSevenView sevenView = rootView.findViewById(id);
      if (sevenView == null) {
        break missingId;
      }

      id = R.id.slideQuickView;
      SlideQuickView slideQuickView = rootView.findViewById(id);
      if (slideQuickView == null) {
        break missingId;
      }

      id = R.id.textOwnerApplyTitle;
      TextView textOwnerApplyTitle = rootView.findViewById(id);
      if (textOwnerApplyTitle == null) {
        break missingId;
      }

      id = R.id.tvApplyDes;
      TextView tvApplyDes = rootView.findViewById(id);
      if (tvApplyDes == null) {
        break missingId;
      }

      id = R.id.tvApplyEnter;
      TextView tvApplyEnter = rootView.findViewById(id);
      if (tvApplyEnter == null) {
        break missingId;
      }

      id = R.id.tvGuess;
      TextView tvGuess = rootView.findViewById(id);
      if (tvGuess == null) {
        break missingId;
      }

      id = R.id.tvOwnerApplyListDes;
      TextView tvOwnerApplyListDes = rootView.findViewById(id);
      if (tvOwnerApplyListDes == null) {
        break missingId;
      }

      id = R.id.tvRankTitle;
      TextView tvRankTitle = rootView.findViewById(id);
      if (tvRankTitle == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      TextView tvSendMessage = rootView.findViewById(id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.viewStubCalcSeven;
      // The stub is in the tree only until it is inflated, since ViewStub.inflate replaces it with
      // the inflated layout. Binding a tree whose stub was already inflated therefore finds
      // nothing under this id unless the inflated view carries it.
      ViewStub viewStubCalcSeven = rootView.findViewById(id);
      if (viewStubCalcSeven == null) {
        break missingId;
      }

      // floatTipsLayout and tvRoomTitle are looked up last, matching their place at the end of the
      // constructor's parameters. A view added to this binding needs a lookup here, a constructor
      // parameter and a constructor argument, all in matching positions.
      id = R.id.floatTipsLayout;
      FrameLayout floatTipsLayout = rootView.findViewById(id);
      if (floatTipsLayout == null) {
        break missingId;
      }

      id = R.id.tvRoomTitle;
      TextView tvRoomTitle = rootView.findViewById(id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a FrameLayout. Arguments must follow the constructor's parameter order, with
      // bindingBottomContainer and bindingRedFloat in place of the raw included views.
      return new ActivityBaseLiveSevenBinding((FrameLayout) rootView, animView, bannerContainer,
          bindingBottomContainer, chatBarrier, containerContent, containerDayStar, containerHost,
          containerSync, contentView, emptyLayerView, enterSevenAnimBigView, enterSevenAnimView,
          etInput, fireReceiverView, flApplyContainer, fullContainer, gameLine, giftSeriesView,
          imageOwnerApplyList, imageStar, indicatorView, ivGameEntrance, ivGameGroupChange,
          ivGamingZodiac, ivPanelSwitch, ivUpgrade, liveChatView, liveRoomStateView,
          llGuestApplyEnter, llOwnerApplyList, messageInputContainer, pagContainer, panelContainer,
          panelViewGame, pannelLayout, quickSendContainer, bindingRedFloat, sevenBannerViewPager,
          sevenView, slideQuickView, textOwnerApplyTitle, tvApplyDes, tvApplyEnter, tvGuess,
          tvOwnerApplyListDes, tvRankTitle, tvSendMessage, viewStubCalcSeven, floatTipsLayout,
          tvRoomTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full name
    // of the form package:id/entry; for the example above it ends in id/bannerContainer, which
    // names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a binding whose fields are all
    // non-null or gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
