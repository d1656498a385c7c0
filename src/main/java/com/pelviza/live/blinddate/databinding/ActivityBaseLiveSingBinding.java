/*
 * Holds direct references to the views of the live sing activity layout, so callers use fields
 * instead of repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up each
 * required ID under the root, wraps three included sub-layouts in their own binding objects, and
 * hands all results to the constructor. Every field is final and set once, so a built binding
 * never changes. If a required view is absent, bind stops at the first one and throws rather than
 * returning a partly filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.pelviza.live.R;
import com.pelviza.live.blinddate.page.live.component.GiftSeriesView;
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView;
import com.pelviza.live.blinddate.page.live.view.LiveRoomSingView;
import com.pelviza.live.blinddate.widget.LrcControlView;
import com.pelviza.live.blinddate.widget.slideview.SlideQuickView;
import com.pelviza.live.blinddate.widget.view.AnimView;
import com.pelviza.live.blinddate.widget.view.LiveChatView;
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ActivityBaseLiveSingBinding implements ViewBinding {
  /**
   * The outermost view of the layout, typed as FrameLayout because bind casts the root to that
   * type; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AnimView animView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by ID and binds it
   * with that layout's own binding class, so its child views are reached through this object.
   */
  @NonNull
  public final LayoutLiveRoomBottomViewsContainerBinding bottomContainer;

  /**
   * Barrier helpers take their position from the outer edge of the views they reference, so
   * changing the size or visibility of those views moves whatever is constrained to the barrier.
   */
  @NonNull
  public final Barrier chatBarrier;

  @NonNull
  public final LinearLayout containerDayStar;

  @NonNull
  public final FrameLayout containerHost;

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
  public final FrameLayout flApplyContainer;

  @NonNull
  public final FrameLayout flChooseContainer;

  /**
   * Like bottomContainer, this holds the binding of an included layout, not the raw view found
   * under its ID.
   */
  @NonNull
  public final LayoutFloatSpringGroupPkBinding floatPkView;

  @NonNull
  public final GiftSeriesView giftSeriesView;

  @NonNull
  public final Barrier guideChatTop;

  @NonNull
  public final ImageView imageOwnerApplyList;

  @NonNull
  public final ImageView imageStar;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivPanelSwitch;

  @NonNull
  public final LiveChatView liveChatView;

  @NonNull
  public final TextView liveRoomStateView;

  @NonNull
  public final LinearLayout llGuestApplyEnter;

  @NonNull
  public final LinearLayout llGuestChoose;

  @NonNull
  public final LinearLayout llOwnerApplyList;

  @NonNull
  public final LinearLayout llOwnerChoose;

  /**
   * A ConstraintLayout Group draws nothing and holds no children; setting its visibility applies
   * that visibility to every view it references, so it works as one switch for a set of views.
   */
  @NonNull
  public final Group lrcContainer;

  @NonNull
  public final LrcControlView lrcControlView;

  @NonNull
  public final View lrcGuideView;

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
   * Another nested binding, built in bind from the view found under the redFloat ID.
   */
  @NonNull
  public final LayoutFloatPlatformRedBinding redFloat;

  @NonNull
  public final BannerViewPager sevenBannerViewPager;

  @NonNull
  public final LiveRoomSingView singView;

  @NonNull
  public final SlideQuickView slideQuickView;

  @NonNull
  public final TextView textOwnerApplyTitle;

  @NonNull
  public final TextView tvApplyDes;

  @NonNull
  public final TextView tvApplyEnter;

  @NonNull
  public final TextView tvGuestChoose;

  @NonNull
  public final TextView tvOwnerApplyListDes;

  @NonNull
  public final TextView tvRankTitle;

  @NonNull
  public final TextView tvSendMessage;

  /**
   * Once a ViewStub is inflated it removes itself from the hierarchy and is replaced by the
   * inflated layout, so after that this field still points at the detached stub, not at the new
   * views.
   */
  @NonNull
  public final ViewStub viewStubCalc;

  /**
   * Stores each argument as given and checks nothing; bind is the path that ensures every argument
   * came from the same root. The parameter order must match the argument order in bind exactly,
   * because many neighbouring parameters share a type, such as the run of TextViews at the end,
   * and a swap would still compile.
   */
  public ActivityBaseLiveSingBinding(@NonNull FrameLayout rootView, @NonNull AnimView animView,
      @NonNull ConstraintLayout bannerContainer,
      @NonNull LayoutLiveRoomBottomViewsContainerBinding bottomContainer,
      @NonNull Barrier chatBarrier, @NonNull LinearLayout containerDayStar,
      @NonNull FrameLayout containerHost, @NonNull LinearContentContainer contentView,
      @NonNull View emptyLayerView, @NonNull EnterAnimView enterSevenAnimBigView,
      @NonNull EnterAnimView enterSevenAnimView, @NonNull EditText etInput,
      @NonNull FrameLayout flApplyContainer, @NonNull FrameLayout flChooseContainer,
      @NonNull LayoutFloatSpringGroupPkBinding floatPkView, @NonNull GiftSeriesView giftSeriesView,
      @NonNull Barrier guideChatTop, @NonNull ImageView imageOwnerApplyList,
      @NonNull ImageView imageStar, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivPanelSwitch, @NonNull LiveChatView liveChatView,
      @NonNull TextView liveRoomStateView, @NonNull LinearLayout llGuestApplyEnter,
      @NonNull LinearLayout llGuestChoose, @NonNull LinearLayout llOwnerApplyList,
      @NonNull LinearLayout llOwnerChoose, @NonNull Group lrcContainer,
      @NonNull LrcControlView lrcControlView, @NonNull View lrcGuideView,
      @NonNull LinearLayout messageInputContainer, @NonNull FrameLayout pagContainer,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelViewGame,
      @NonNull PanelSwitchLayout pannelLayout, @NonNull GiftQuickSendView quickSendContainer,
      @NonNull LayoutFloatPlatformRedBinding redFloat,
      @NonNull BannerViewPager sevenBannerViewPager, @NonNull LiveRoomSingView singView,
      @NonNull SlideQuickView slideQuickView, @NonNull TextView textOwnerApplyTitle,
      @NonNull TextView tvApplyDes, @NonNull TextView tvApplyEnter, @NonNull TextView tvGuestChoose,
      @NonNull TextView tvOwnerApplyListDes, @NonNull TextView tvRankTitle,
      @NonNull TextView tvSendMessage, @NonNull ViewStub viewStubCalc) {
    this.rootView = rootView;
    this.animView = animView;
    this.bannerContainer = bannerContainer;
    this.bottomContainer = bottomContainer;
    this.chatBarrier = chatBarrier;
    this.containerDayStar = containerDayStar;
    this.containerHost = containerHost;
    this.contentView = contentView;
    this.emptyLayerView = emptyLayerView;
    this.enterSevenAnimBigView = enterSevenAnimBigView;
    this.enterSevenAnimView = enterSevenAnimView;
    this.etInput = etInput;
    this.flApplyContainer = flApplyContainer;
    this.flChooseContainer = flChooseContainer;
    this.floatPkView = floatPkView;
    this.giftSeriesView = giftSeriesView;
    this.guideChatTop = guideChatTop;
    this.imageOwnerApplyList = imageOwnerApplyList;
    this.imageStar = imageStar;
    this.indicatorView = indicatorView;
    this.ivPanelSwitch = ivPanelSwitch;
    this.liveChatView = liveChatView;
    this.liveRoomStateView = liveRoomStateView;
    this.llGuestApplyEnter = llGuestApplyEnter;
    this.llGuestChoose = llGuestChoose;
    this.llOwnerApplyList = llOwnerApplyList;
    this.llOwnerChoose = llOwnerChoose;
    this.lrcContainer = lrcContainer;
    this.lrcControlView = lrcControlView;
    this.lrcGuideView = lrcGuideView;
    this.messageInputContainer = messageInputContainer;
    this.pagContainer = pagContainer;
    this.panelContainer = panelContainer;
    this.panelViewGame = panelViewGame;
    this.pannelLayout = pannelLayout;
    this.quickSendContainer = quickSendContainer;
    this.redFloat = redFloat;
    this.sevenBannerViewPager = sevenBannerViewPager;
    this.singView = singView;
    this.slideQuickView = slideQuickView;
    this.textOwnerApplyTitle = textOwnerApplyTitle;
    this.tvApplyDes = tvApplyDes;
    this.tvApplyEnter = tvApplyEnter;
    this.tvGuestChoose = tvGuestChoose;
    this.tvOwnerApplyListDes = tvOwnerApplyListDes;
    this.tvRankTitle = tvRankTitle;
    this.tvSendMessage = tvSendMessage;
    this.viewStubCalc = viewStubCalc;
  }

  /**
   * Returns the outermost view held by the binding, which is the one a caller attaches to the
   * screen or a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityBaseLiveSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional, but it must be non-null when attachToParent is true, because the
   * attach step calls parent.addView on it directly.
   */
  @NonNull
  public static ActivityBaseLiveSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent; a given parent only supplies layout params here. Attaching is done by hand
    // below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_base_live_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view in a fixed order and returns the filled binding, or throws if one
   * is missing. The root must be a FrameLayout for the final cast to succeed, even when all IDs
   * are found.
   */
  @NonNull
  public static ActivityBaseLiveSingBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it still holds the ID of the lookup that failed.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks out of it, skips the return and
    // lands on the error path below. Only the first missing view in this order is reported; for
    // example, if both etInput and tvRankTitle are absent, the message names etInput.
    missingId: {
      id = R.id.animView;
      // findViewById searches the root and all its descendants, and its generic result is cast to
      // the declared local type; if the layout puts a different class under this ID, a
      // ClassCastException is thrown instead of the missing-view error.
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
      View bottom_container = rootView.findViewById(id);
      if (bottom_container == null) {
        break missingId;
      }
      // Runs only after the null check above, so the included layout's bind never receives null.
      LayoutLiveRoomBottomViewsContainerBinding bottomContainer = LayoutLiveRoomBottomViewsContainerBinding.bind(bottom_container);

      id = R.id.chatBarrier;
      Barrier chatBarrier = rootView.findViewById(id);
      if (chatBarrier == null) {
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

      id = R.id.flApplyContainer;
      FrameLayout flApplyContainer = rootView.findViewById(id);
      if (flApplyContainer == null) {
        break missingId;
      }

      id = R.id.flChooseContainer;
      FrameLayout flChooseContainer = rootView.findViewById(id);
      if (flChooseContainer == null) {
        break missingId;
      }

      id = R.id.floatPkView;
      View floatPkView = rootView.findViewById(id);
      if (floatPkView == null) {
        break missingId;
      }
      // Kept under a separate local name because floatPkView already holds the plain View; the
      // binding, not the view, goes to the constructor.
      LayoutFloatSpringGroupPkBinding floatPkBinding = LayoutFloatSpringGroupPkBinding.bind(floatPkView);

      id = R.id.giftSeriesView;
      GiftSeriesView giftSeriesView = rootView.findViewById(id);
      if (giftSeriesView == null) {
        break missingId;
      }

      id = R.id.guideChatTop;
      Barrier guideChatTop = rootView.findViewById(id);
      if (guideChatTop == null) {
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

      id = R.id.ivPanelSwitch;
      ImageView ivPanelSwitch = rootView.findViewById(id);
      if (ivPanelSwitch == null) {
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

      id = R.id.llGuestChoose;
      LinearLayout llGuestChoose = rootView.findViewById(id);
      if (llGuestChoose == null) {
        break missingId;
      }

      id = R.id.llOwnerApplyList;
      LinearLayout llOwnerApplyList = rootView.findViewById(id);
      if (llOwnerApplyList == null) {
        break missingId;
      }

      id = R.id.llOwnerChoose;
      LinearLayout llOwnerChoose = rootView.findViewById(id);
      if (llOwnerChoose == null) {
        break missingId;
      }

      id = R.id.lrcContainer;
      Group lrcContainer = rootView.findViewById(id);
      if (lrcContainer == null) {
        break missingId;
      }

      id = R.id.lrcControlView;
      LrcControlView lrcControlView = rootView.findViewById(id);
      if (lrcControlView == null) {
        break missingId;
      }

      id = R.id.lrcGuideView;
      View lrcGuideView = rootView.findViewById(id);
      if (lrcGuideView == null) {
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

      // Resource IDs do not always match field names here (panel_container, bottom_container), so
      // renaming a layout ID means updating the R.id reference in bind, not the field.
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
      LayoutFloatPlatformRedBinding redFloatBinding = LayoutFloatPlatformRedBinding.bind(redFloat);

      id = R.id.sevenBannerViewPager;
      BannerViewPager sevenBannerViewPager = rootView.findViewById(id);
      if (sevenBannerViewPager == null) {
        break missingId;
      }

      id = R.id.singView;
      LiveRoomSingView singView = rootView.findViewById(id);
      if (singView == null) {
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

      id = R.id.tvGuestChoose;
      TextView tvGuestChoose = rootView.findViewById(id);
      if (tvGuestChoose == null) {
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

      id = R.id.viewStubCalc;
      ViewStub viewStubCalc = rootView.findViewById(id);
      if (viewStubCalc == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the three included sub-layouts are passed
      // as their binding objects rather than the raw views found for them.
      return new ActivityBaseLiveSingBinding((FrameLayout) rootView, animView, bannerContainer,
          bottomContainer, chatBarrier, containerDayStar, containerHost, contentView,
          emptyLayerView, enterSevenAnimBigView, enterSevenAnimView, etInput, flApplyContainer,
          flChooseContainer, floatPkBinding, giftSeriesView, guideChatTop, imageOwnerApplyList,
          imageStar, indicatorView, ivPanelSwitch, liveChatView, liveRoomStateView,
          llGuestApplyEnter, llGuestChoose, llOwnerApplyList, llOwnerChoose, lrcContainer,
          lrcControlView, lrcGuideView, messageInputContainer, pagContainer, panelContainer,
          panelViewGame, pannelLayout, quickSendContainer, redFloatBinding, sevenBannerViewPager,
          singView, slideQuickView, textOwnerApplyTitle, tvApplyDes, tvApplyEnter, tvGuestChoose,
          tvOwnerApplyListDes, tvRankTitle, tvSendMessage, viewStubCalc);
    }
    // id still holds the failing lookup's ID; getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException naming the resource, so a layout edit
    // that drops or renames a required ID fails when binding rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
