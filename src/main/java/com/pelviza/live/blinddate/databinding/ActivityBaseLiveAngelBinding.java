/*
 * Gives typed access to the views of the activity_base_live_angel layout, so callers use final
 * fields instead of calling findViewById and casting each time. The two inflate methods build the
 * view tree from that layout and pass its root to bind. bind can also be called directly on a tree
 * that was inflated elsewhere. bind looks up each id under the root in a fixed order and wraps
 * three included sub-layouts in their own binding classes. It builds the object only after every
 * lookup has succeeded; otherwise it throws with the name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.pelviza.live.R;
import com.pelviza.live.blinddate.page.live.component.GiftSeriesView;
import com.pelviza.live.blinddate.page.live.component.seriesview.GiftQuickSendView;
import com.pelviza.live.blinddate.page.live.view.LiveRoomAngelView;
import com.pelviza.live.blinddate.widget.slideview.SlideQuickView;
import com.pelviza.live.blinddate.widget.view.AnimView;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.blinddate.widget.view.LiveChatView;
import com.pelviza.live.blinddate.widget.view.PKProgressBar;
import com.pelviza.live.blinddate.widget.view.anim.EnterAnimView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ActivityBaseLiveAngelBinding implements ViewBinding {
    /**
     * This is the rootView that bind received, cast to FrameLayout. getRoot returns it. The cast
     * runs only after every child lookup has passed, so a root of any other class gets through all
     * the id checks and then fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * This is the first lookup in bind. If a layout lacks R.id.animView, the error names that id
     * even when other required views are missing too.
     */
    @NonNull
    public final AnimView animView;

    /**
     * auctionRightHead1 through auctionRightHead3 are three separate HeadView lookups, checked in
     * numeric order. They are separate from the containerRightAuctionHead FrameLayouts further
     * down, which bind resolves by their own ids.
     */
    @NonNull
    public final HeadView auctionRightHead1;

    /**
     * bind looks this up only after auctionRightHead1 was found. If both are missing, the error
     * names auctionRightHead1.
     */
    @NonNull
    public final HeadView auctionRightHead2;

    /**
     * This is the last of the three auction HeadViews. Its lookup runs just before
     * bannerContainer.
     */
    @NonNull
    public final HeadView auctionRightHead3;

    /**
     * This is a ConstraintLayout found by R.id.bannerContainer. sevenBannerViewPager and
     * indicatorView have fields of their own, so code that needs them does not have to search
     * inside this container.
     */
    @NonNull
    public final ConstraintLayout bannerContainer;

    /**
     * This field is a nested binding, not a plain view. bind finds the view with id
     * R.id.bottom_container (underscore form, unlike the field name) and wraps it with
     * LayoutLiveRoomBottomViewsContainerBinding.bind. Children of the included layout are
     * therefore reached through this object, not through fields of this class.
     */
    @NonNull
    public final LayoutLiveRoomBottomViewsContainerBinding bottomContainer;

    /**
     * A ConstraintLayout Barrier is a View subclass that only takes part in constraint solving,
     * but bind still treats it as required. If it is removed from the layout, binding fails at
     * this id.
     */
    @NonNull
    public final Barrier chatBarrier;

    /**
     * This is a ConstraintLayout found by R.id.containerAuction. The auction text views and heads
     * further down are bound separately rather than reached through it.
     */
    @NonNull
    public final ConstraintLayout containerAuction;

    /**
     * This is typed as LinearLayout. findViewById's implicit cast means a layout that changes this
     * element to another class fails with ClassCastException, not with the missing-id error.
     */
    @NonNull
    public final LinearLayout containerDayStar;

    /**
     * This is a FrameLayout found by R.id.containerHost. It is checked right after
     * containerDayStar.
     */
    @NonNull
    public final FrameLayout containerHost;

    /**
     * containerLeftHead1 through containerLeftHead3 are FrameLayouts with their own ids. They are
     * separate lookups from the rankLeftHead HeadViews.
     */
    @NonNull
    public final FrameLayout containerLeftHead1;

    /**
     * This is the second left FrameLayout. bind resolves it only after containerLeftHead1 was
     * found.
     */
    @NonNull
    public final FrameLayout containerLeftHead2;

    /**
     * This is the third left FrameLayout, looked up just before containerPK.
     */
    @NonNull
    public final FrameLayout containerLeftHead3;

    /**
     * The id R.id.containerPK differs only in letter case from R.id.containerPkTime. Resource ids
     * are case-sensitive, so these are two distinct views.
     */
    @NonNull
    public final FrameLayout containerPK;

    /**
     * This one is a ConstraintLayout, unlike the FrameLayout containerPK before it. Code that adds
     * children with layout params has to use the matching params class.
     */
    @NonNull
    public final ConstraintLayout containerPKMulti;

    /**
     * This is a LinearLayout found by R.id.containerPKing, a separate id from containerPK and
     * containerPKMulti.
     */
    @NonNull
    public final LinearLayout containerPKing;

    /**
     * This is a FrameLayout. tvPkTime is bound as its own field, so its text can be set without
     * going through this container.
     */
    @NonNull
    public final FrameLayout containerPkTime;

    /**
     * containerRightAuctionHead1 through containerRightAuctionHead3 are FrameLayouts. They are
     * looked up separately from the auctionRightHead HeadViews at the top of the class.
     */
    @NonNull
    public final FrameLayout containerRightAuctionHead1;

    /**
     * This is the second right auction FrameLayout, found only after the first one.
     */
    @NonNull
    public final FrameLayout containerRightAuctionHead2;

    /**
     * This is the third right auction FrameLayout. It is checked before the containerRightHead
     * group starts.
     */
    @NonNull
    public final FrameLayout containerRightAuctionHead3;

    /**
     * containerRightHead1 through containerRightHead3 form their own group of FrameLayouts,
     * distinct from the auction group above and from the rankRightHead HeadViews.
     */
    @NonNull
    public final FrameLayout containerRightHead1;

    /**
     * This is the second of the containerRightHead FrameLayouts.
     */
    @NonNull
    public final FrameLayout containerRightHead2;

    /**
     * This is the third of the containerRightHead FrameLayouts, looked up just before
     * containerStartPk.
     */
    @NonNull
    public final FrameLayout containerRightHead3;

    /**
     * This is a LinearLayout found by R.id.containerStartPk.
     */
    @NonNull
    public final LinearLayout containerStartPk;

    /**
     * LinearContentContainer comes from the com.effective.android.panel library, like
     * panelContainer, panelViewGame and pannelLayout. All four are bound here as separate fields.
     */
    @NonNull
    public final LinearContentContainer contentView;

    /**
     * This is typed only as View, so any view class with this id satisfies the lookup. Callers get
     * only the View API from it unless they cast it themselves.
     */
    @NonNull
    public final View emptyLayerView;

    /**
     * enterSevenAnimBigView and enterSevenAnimView are two separate EnterAnimView instances with
     * their own ids. bind checks the Big one first.
     */
    @NonNull
    public final EnterAnimView enterSevenAnimBigView;

    /**
     * This is the second EnterAnimView. It is resolved by R.id.enterSevenAnimView after
     * enterSevenAnimBigView.
     */
    @NonNull
    public final EnterAnimView enterSevenAnimView;

    /**
     * The field is typed as EditText, so calls such as getText need no cast.
     */
    @NonNull
    public final EditText etInput;

    /**
     * This is a FrameLayout found by R.id.flApplyContainer.
     */
    @NonNull
    public final FrameLayout flApplyContainer;

    /**
     * This field is declared here, but the constructor takes it as the second-to-last parameter
     * and bind looks it up second to last. The field order therefore does not show the order of
     * lookups or parameters.
     */
    @NonNull
    public final FrameLayout topBarContainer;

    /**
     * This is another nested binding. bind finds R.id.floatPkView and wraps it with
     * LayoutFloatSpringGroupPkBinding.bind, so the children of that view are reached through this
     * object.
     */
    @NonNull
    public final LayoutFloatSpringGroupPkBinding floatPkView;

    /**
     * GiftSeriesView is a custom view class. The field exposes its own API directly, with no cast.
     */
    @NonNull
    public final GiftSeriesView giftSeriesView;

    /**
     * This is an ImageView looked up right after giftSeriesView.
     */
    @NonNull
    public final ImageView imageOwnerApplyList;

    /**
     * This is an ImageView found by R.id.imageStar.
     */
    @NonNull
    public final ImageView imageStar;

    /**
     * IndicatorView comes from the com.zhpan.indicator library. It is looked up separately from
     * sevenBannerViewPager, so the two are linked only by whatever code configures them.
     */
    @NonNull
    public final IndicatorView indicatorView;

    /**
     * This is an ImageView. The id R.id.ivActiveIng is taken as spelled, and the field name
     * follows it exactly.
     */
    @NonNull
    public final ImageView ivActiveIng;

    /**
     * This is an ImageView found by R.id.ivPanelSwitch. It is resolved well before the panel
     * library views further down.
     */
    @NonNull
    public final ImageView ivPanelSwitch;

    /**
     * LiveChatView is a custom view class, exposed with its own type.
     */
    @NonNull
    public final LiveChatView liveChatView;

    /**
     * Despite the View suffix in its name, this field is typed as TextView, and the layout element
     * must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView liveRoomStateView;

    /**
     * This is a LinearLayout found by R.id.llGuestApplyEnter.
     */
    @NonNull
    public final LinearLayout llGuestApplyEnter;

    /**
     * This is a LinearLayout found by R.id.llOwnerApplyList. imageOwnerApplyList,
     * textOwnerApplyTitle and tvOwnerApplyListDes each have their own field.
     */
    @NonNull
    public final LinearLayout llOwnerApplyList;

    /**
     * This is a LinearLayout. etInput and tvSendMessage are bound as their own fields, not reached
     * through this container.
     */
    @NonNull
    public final LinearLayout messageInputContainer;

    /**
     * This is a FrameLayout found by R.id.pagContainer.
     */
    @NonNull
    public final FrameLayout pagContainer;

    /**
     * This is a FrameLayout found by R.id.pagRankContainer, a separate id from pagContainer.
     */
    @NonNull
    public final FrameLayout pagRankContainer;

    /**
     * The layout id is R.id.panel_container (underscore form), not the camel-case field name.
     */
    @NonNull
    public final PanelContainer panelContainer;

    /**
     * PanelView comes from the com.effective.android.panel library. It is found by
     * R.id.panelViewGame.
     */
    @NonNull
    public final PanelView panelViewGame;

    /**
     * The id really is R.id.pannelLayout, with the doubled n, and the field keeps that spelling. A
     * layout spelled any other way fails the lookup.
     */
    @NonNull
    public final PanelSwitchLayout pannelLayout;

    /**
     * This is typed as the custom PKProgressBar and found by R.id.pkpb.
     */
    @NonNull
    public final PKProgressBar pkpb;

    /**
     * Despite the Container suffix, this field is a GiftQuickSendView, not a generic layout, and
     * the layout element must be of that class.
     */
    @NonNull
    public final GiftQuickSendView quickSendContainer;

    /**
     * rankLeftHead1 through rankLeftHead3 and rankRightHead1 through rankRightHead3 are six
     * HeadViews. bind checks all the left ones before any right one.
     */
    @NonNull
    public final HeadView rankLeftHead1;

    /**
     * This is the second left rank HeadView.
     */
    @NonNull
    public final HeadView rankLeftHead2;

    /**
     * This is the third left rank HeadView. The right-side rank heads are checked after it.
     */
    @NonNull
    public final HeadView rankLeftHead3;

    /**
     * This is the first right rank HeadView. It is separate from both containerRightHead1 and
     * auctionRightHead1.
     */
    @NonNull
    public final HeadView rankRightHead1;

    /**
     * This is the second right rank HeadView.
     */
    @NonNull
    public final HeadView rankRightHead2;

    /**
     * This is the third right rank HeadView, looked up just before redFloat.
     */
    @NonNull
    public final HeadView rankRightHead3;

    /**
     * This is the third nested binding. The view found by R.id.redFloat is wrapped with
     * LayoutFloatPlatformRedBinding.bind before the remaining lookups run.
     */
    @NonNull
    public final LayoutFloatPlatformRedBinding redFloat;

    /**
     * BannerViewPager comes from the com.zhpan.bannerview library. Its page indicator is the
     * separately bound indicatorView.
     */
    @NonNull
    public final BannerViewPager sevenBannerViewPager;

    /**
     * LiveRoomAngelView is a custom view class, found by R.id.sevenView.
     */
    @NonNull
    public final LiveRoomAngelView sevenView;

    /**
     * SlideQuickView is a custom view class, found by R.id.slideQuickView.
     */
    @NonNull
    public final SlideQuickView slideQuickView;

    /**
     * This is a TextView found by R.id.textAuctionDesc.
     */
    @NonNull
    public final TextView textAuctionDesc;

    /**
     * This is a TextView found by R.id.textOwnerApplyTitle.
     */
    @NonNull
    public final TextView textOwnerApplyTitle;

    /**
     * titleAuctionDuration, titleAuctionPrice and titleAuctionRelation are separate TextViews from
     * tvAuctionDuration, tvAuctionPrice and tvAuctionRelation. Each of the six has its own id.
     */
    @NonNull
    public final TextView titleAuctionDuration;

    /**
     * This is the title TextView paired by name with tvAuctionPrice. The two are bound
     * independently.
     */
    @NonNull
    public final TextView titleAuctionPrice;

    /**
     * This is the title TextView paired by name with tvAuctionRelation.
     */
    @NonNull
    public final TextView titleAuctionRelation;

    /**
     * This is a TextView found by R.id.tvApplyDes.
     */
    @NonNull
    public final TextView tvApplyDes;

    /**
     * This is a TextView found by R.id.tvApplyEnter. It is separate from the llGuestApplyEnter
     * layout.
     */
    @NonNull
    public final TextView tvApplyEnter;

    /**
     * This is a TextView found by R.id.tvAuctionDuration. Its lookup runs after the three title
     * views.
     */
    @NonNull
    public final TextView tvAuctionDuration;

    /**
     * This is a TextView found by R.id.tvAuctionPrice.
     */
    @NonNull
    public final TextView tvAuctionPrice;

    /**
     * This is a TextView found by R.id.tvAuctionRelation.
     */
    @NonNull
    public final TextView tvAuctionRelation;

    /**
     * tvAuctionTopRose1 through tvAuctionTopRose3 are three TextViews, checked in numeric order.
     */
    @NonNull
    public final TextView tvAuctionTopRose1;

    /**
     * This is the second of the tvAuctionTopRose TextViews.
     */
    @NonNull
    public final TextView tvAuctionTopRose2;

    /**
     * This is the third of the tvAuctionTopRose TextViews.
     */
    @NonNull
    public final TextView tvAuctionTopRose3;

    /**
     * This is a TextView found by R.id.tvOwnerApplyListDes.
     */
    @NonNull
    public final TextView tvOwnerApplyListDes;

    /**
     * This is a TextView found by R.id.tvPkTime. It is separate from the containerPkTime
     * FrameLayout.
     */
    @NonNull
    public final TextView tvPkTime;

    /**
     * This is a TextView found by R.id.tvRankTitle.
     */
    @NonNull
    public final TextView tvRankTitle;

    /**
     * This is the last lookup in bind and the last constructor parameter, even though its field
     * sits among the other TextViews.
     */
    @NonNull
    public final TextView tvRoomTitle;

    /**
     * This is a TextView found by R.id.tvSendMessage. It is looked up just before the ViewStub.
     */
    @NonNull
    public final TextView tvSendMessage;

    /**
     * The field holds the ViewStub itself, not what it inflates. ViewStub.inflate replaces the
     * stub in the tree with the inflated layout, so after that the stub is no longer part of the
     * displayed hierarchy.
     */
    @NonNull
    public final ViewStub viewStubCalcSeven;

    /**
     * The constructor stores each argument in the field of the same name and does no checks of its
     * own. Many neighbouring parameters share a type, such as runs of FrameLayout, HeadView and
     * TextView. A direct caller that swaps two of them still compiles but binds the wrong views.
     * topBarContainer and tvRoomTitle come last here, not where their fields are declared.
     */
    public ActivityBaseLiveAngelBinding(@NonNull FrameLayout rootLayout, @NonNull AnimView animView,
            @NonNull HeadView auctionRightHead1, @NonNull HeadView auctionRightHead2,
            @NonNull HeadView auctionRightHead3, @NonNull ConstraintLayout bannerContainer,
            @NonNull LayoutLiveRoomBottomViewsContainerBinding bottomContainer,
            @NonNull Barrier chatBarrier, @NonNull ConstraintLayout containerAuction,
            @NonNull LinearLayout containerDayStar, @NonNull FrameLayout containerHost,
            @NonNull FrameLayout containerLeftHead1, @NonNull FrameLayout containerLeftHead2,
            @NonNull FrameLayout containerLeftHead3, @NonNull FrameLayout containerPK,
            @NonNull ConstraintLayout containerPKMulti, @NonNull LinearLayout containerPKing,
            @NonNull FrameLayout containerPkTime, @NonNull FrameLayout containerRightAuctionHead1,
            @NonNull FrameLayout containerRightAuctionHead2,
            @NonNull FrameLayout containerRightAuctionHead3,
            @NonNull FrameLayout containerRightHead1, @NonNull FrameLayout containerRightHead2,
            @NonNull FrameLayout containerRightHead3, @NonNull LinearLayout containerStartPk,
            @NonNull LinearContentContainer contentView, @NonNull View emptyLayerView,
            @NonNull EnterAnimView enterSevenAnimBigView, @NonNull EnterAnimView enterSevenAnimView,
            @NonNull EditText etInput, @NonNull FrameLayout flApplyContainer,
            @NonNull LayoutFloatSpringGroupPkBinding floatPkView,
            @NonNull GiftSeriesView giftSeriesView, @NonNull ImageView imageOwnerApplyList,
            @NonNull ImageView imageStar, @NonNull IndicatorView indicatorView,
            @NonNull ImageView ivActiveIng, @NonNull ImageView ivPanelSwitch,
            @NonNull LiveChatView liveChatView, @NonNull TextView liveRoomStateView,
            @NonNull LinearLayout llGuestApplyEnter, @NonNull LinearLayout llOwnerApplyList,
            @NonNull LinearLayout messageInputContainer, @NonNull FrameLayout pagContainer,
            @NonNull FrameLayout pagRankContainer, @NonNull PanelContainer panelContainer,
            @NonNull PanelView panelViewGame, @NonNull PanelSwitchLayout pannelLayout,
            @NonNull PKProgressBar pkpb, @NonNull GiftQuickSendView quickSendContainer,
            @NonNull HeadView rankLeftHead1, @NonNull HeadView rankLeftHead2,
            @NonNull HeadView rankLeftHead3, @NonNull HeadView rankRightHead1,
            @NonNull HeadView rankRightHead2, @NonNull HeadView rankRightHead3,
            @NonNull LayoutFloatPlatformRedBinding redFloat,
            @NonNull BannerViewPager sevenBannerViewPager, @NonNull LiveRoomAngelView sevenView,
            @NonNull SlideQuickView slideQuickView, @NonNull TextView textAuctionDesc,
            @NonNull TextView textOwnerApplyTitle, @NonNull TextView titleAuctionDuration,
            @NonNull TextView titleAuctionPrice, @NonNull TextView titleAuctionRelation,
            @NonNull TextView tvApplyDes, @NonNull TextView tvApplyEnter,
            @NonNull TextView tvAuctionDuration, @NonNull TextView tvAuctionPrice,
            @NonNull TextView tvAuctionRelation, @NonNull TextView tvAuctionTopRose1,
            @NonNull TextView tvAuctionTopRose2, @NonNull TextView tvAuctionTopRose3,
            @NonNull TextView tvOwnerApplyListDes, @NonNull TextView tvPkTime,
            @NonNull TextView tvRankTitle, @NonNull TextView tvSendMessage,
            @NonNull ViewStub viewStubCalcSeven, @NonNull FrameLayout topBarContainer,
            @NonNull TextView tvRoomTitle) {
        // Each final field is assigned here and nowhere else, so the references never change after
        // construction.
        this.rootLayout = rootLayout;
        this.animView = animView;
        this.auctionRightHead1 = auctionRightHead1;
        this.auctionRightHead2 = auctionRightHead2;
        this.auctionRightHead3 = auctionRightHead3;
        this.bannerContainer = bannerContainer;
        // This receives the nested LayoutLiveRoomBottomViewsContainerBinding that bind built, not
        // the raw included view.
        this.bottomContainer = bottomContainer;
        this.chatBarrier = chatBarrier;
        this.containerAuction = containerAuction;
        this.containerDayStar = containerDayStar;
        this.containerHost = containerHost;
        this.containerLeftHead1 = containerLeftHead1;
        this.containerLeftHead2 = containerLeftHead2;
        this.containerLeftHead3 = containerLeftHead3;
        this.containerPK = containerPK;
        this.containerPKMulti = containerPKMulti;
        this.containerPKing = containerPKing;
        this.containerPkTime = containerPkTime;
        this.containerRightAuctionHead1 = containerRightAuctionHead1;
        this.containerRightAuctionHead2 = containerRightAuctionHead2;
        this.containerRightAuctionHead3 = containerRightAuctionHead3;
        this.containerRightHead1 = containerRightHead1;
        this.containerRightHead2 = containerRightHead2;
        this.containerRightHead3 = containerRightHead3;
        this.containerStartPk = containerStartPk;
        this.contentView = contentView;
        this.emptyLayerView = emptyLayerView;
        this.enterSevenAnimBigView = enterSevenAnimBigView;
        this.enterSevenAnimView = enterSevenAnimView;
        this.etInput = etInput;
        this.flApplyContainer = flApplyContainer;
        // This is the nested LayoutFloatSpringGroupPkBinding from bind.
        this.floatPkView = floatPkView;
        this.giftSeriesView = giftSeriesView;
        this.imageOwnerApplyList = imageOwnerApplyList;
        this.imageStar = imageStar;
        this.indicatorView = indicatorView;
        this.ivActiveIng = ivActiveIng;
        this.ivPanelSwitch = ivPanelSwitch;
        this.liveChatView = liveChatView;
        this.liveRoomStateView = liveRoomStateView;
        this.llGuestApplyEnter = llGuestApplyEnter;
        this.llOwnerApplyList = llOwnerApplyList;
        this.messageInputContainer = messageInputContainer;
        this.pagContainer = pagContainer;
        this.pagRankContainer = pagRankContainer;
        this.panelContainer = panelContainer;
        this.panelViewGame = panelViewGame;
        this.pannelLayout = pannelLayout;
        this.pkpb = pkpb;
        this.quickSendContainer = quickSendContainer;
        this.rankLeftHead1 = rankLeftHead1;
        this.rankLeftHead2 = rankLeftHead2;
        this.rankLeftHead3 = rankLeftHead3;
        this.rankRightHead1 = rankRightHead1;
        this.rankRightHead2 = rankRightHead2;
        this.rankRightHead3 = rankRightHead3;
        // This is the nested LayoutFloatPlatformRedBinding from bind.
        this.redFloat = redFloat;
        this.sevenBannerViewPager = sevenBannerViewPager;
        this.sevenView = sevenView;
        this.slideQuickView = slideQuickView;
        this.textAuctionDesc = textAuctionDesc;
        this.textOwnerApplyTitle = textOwnerApplyTitle;
        this.titleAuctionDuration = titleAuctionDuration;
        this.titleAuctionPrice = titleAuctionPrice;
        this.titleAuctionRelation = titleAuctionRelation;
        this.tvApplyDes = tvApplyDes;
        this.tvApplyEnter = tvApplyEnter;
        this.tvAuctionDuration = tvAuctionDuration;
        this.tvAuctionPrice = tvAuctionPrice;
        this.tvAuctionRelation = tvAuctionRelation;
        this.tvAuctionTopRose1 = tvAuctionTopRose1;
        this.tvAuctionTopRose2 = tvAuctionTopRose2;
        this.tvAuctionTopRose3 = tvAuctionTopRose3;
        this.tvOwnerApplyListDes = tvOwnerApplyListDes;
        this.tvPkTime = tvPkTime;
        this.tvRankTitle = tvRankTitle;
        this.tvSendMessage = tvSendMessage;
        this.viewStubCalcSeven = viewStubCalcSeven;
        // These last two assignments follow the last two parameters.
        this.topBarContainer = topBarContainer;
        this.tvRoomTitle = tvRoomTitle;
    }

    /**
     * This implements ViewBinding.getRoot with the covariant return type FrameLayout, so callers
     * get the root's real type without a cast. It returns the same instance bind received, not a
     * new view.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * This inflates with no parent and without attaching. With a null parent, LayoutInflater
     * creates no LayoutParams for the root, so the caller decides how and where the returned root
     * is placed.
     */
    @NonNull
    public static ActivityBaseLiveAngelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The method always calls LayoutInflater.inflate with attachToRoot false and attaches the root
     * itself afterwards. Because of that, the value passed to bind is the inflated layout root;
     * LayoutInflater returns the parent instead when it attaches. When attachToParent is true,
     * parent must not be null.
     */
    @NonNull
    public static ActivityBaseLiveAngelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent even without attaching lets the inflater build LayoutParams for the root
        // from its layout_ attributes. The false keeps the return value as the layout root.
        View root = inflater.inflate(R.layout.activity_base_live_angel, parent, false);
        // Attaching happens before bind runs. So when attachToParent is true and a required view
        // is missing, the tree is already inside parent when bind throws.
        if (attachToParent) {
            // When attachToParent is true and parent is null, this call throws
            // NullPointerException. The @Nullable on parent holds only when attachToParent is
            // false.
            parent.addView(root);
        }
        // All id checking happens in bind. The inflate methods only create the tree and optionally
        // attach it.
        return bind(root);
    }

    /**
     * bind works on any view tree, not only one made by inflate. The tree must contain every
     * required id with a compatible view class, and its root must be a FrameLayout. findViewById
     * checks rootView itself and then its subtree, and each lookup starts again from rootView; if
     * an id appears twice, the first match wins. Each lookup sits inside the previous one's
     * success branch, so the first null ends the chain.
     */
    @NonNull
    public static ActivityBaseLiveAngelBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup and read only after the chain falls through. At
        // that point it holds the id whose lookup returned null.
        int id;
        id = R.id.animView;
        // findViewById is generic, so this assignment carries an implicit cast. A view that has
        // this id but another class throws ClassCastException here, not a null result, and that
        // error bypasses the missing-id message.
        AnimView animView = rootView.findViewById(id);
        if (animView != null) {
            // The three auction HeadViews are checked in order 1, 2, 3. If, for example, only
            // auctionRightHead2 is missing, the chain stops here on the second step with id set to
            // R.id.auctionRightHead2.
            id = R.id.auctionRightHead1;
            HeadView auctionRightHead1 = rootView.findViewById(id);
            if (auctionRightHead1 != null) {
                id = R.id.auctionRightHead2;
                HeadView auctionRightHead2 = rootView.findViewById(id);
                if (auctionRightHead2 != null) {
                    id = R.id.auctionRightHead3;
                    HeadView auctionRightHead3 = rootView.findViewById(id);
                    if (auctionRightHead3 != null) {
                        id = R.id.bannerContainer;
                        ConstraintLayout bannerContainer = rootView.findViewById(id);
                        if (bannerContainer != null) {
                            // The looked-up id is bottom_container. Renaming the Java field does
                            // not change which layout id is searched for.
                            id = R.id.bottom_container;
                            // This is held as a plain View, because only the nested binding class
                            // knows the structure of the included layout.
                            View bottomContainer = rootView.findViewById(id);
                            if (bottomContainer != null) {
                                // The nested binding is created right away, before later lookups
                                // run. If a later lookup fails, this object is dropped. Whatever
                                // LayoutLiveRoomBottomViewsContainerBinding.bind throws passes out
                                // of this method unchanged, without the message built at the end.
                                LayoutLiveRoomBottomViewsContainerBinding binding_bottomContainer = LayoutLiveRoomBottomViewsContainerBinding.bind(bottomContainer);
                                id = R.id.chatBarrier;
                                // The Barrier lookup follows the same rule as any other view: a
                                // missing barrier is reported as a missing view.
                                Barrier chatBarrier = rootView.findViewById(id);
                                if (chatBarrier != null) {
                                    id = R.id.containerAuction;
                                    ConstraintLayout containerAuction = rootView.findViewById(id);
                                    if (containerAuction != null) {
                                        id = R.id.containerDayStar;
                                        LinearLayout containerDayStar = rootView.findViewById(id);
                                        if (containerDayStar != null) {
                                            id = R.id.containerHost;
                                            // From here on, the container lookups run in the order
                                            // their fields are declared. Moving an element in the
                                            // layout does not change which missing id gets
                                            // reported first.
                                            FrameLayout containerHost = rootView.findViewById(id);
                                            if (containerHost != null) {
                                                id = R.id.containerLeftHead1;
                                                FrameLayout containerLeftHead1 = rootView.findViewById(id);
                                                if (containerLeftHead1 != null) {
                                                    id = R.id.containerLeftHead2;
                                                    FrameLayout containerLeftHead2 = rootView.findViewById(id);
                                                    if (containerLeftHead2 != null) {
                                                        id = R.id.containerLeftHead3;
                                                        FrameLayout containerLeftHead3 = rootView.findViewById(id);
                                                        if (containerLeftHead3 != null) {
                                                            id = R.id.containerPK;
                                                            // R.id.containerPK is checked here, and
                                                            // R.id.containerPkTime three steps later. The
                                                            // differing case makes them two separate checks.
                                                            FrameLayout containerPK = rootView.findViewById(id);
                                                            if (containerPK != null) {
                                                                id = R.id.containerPKMulti;
                                                                ConstraintLayout containerPKMulti = rootView.findViewById(id);
                                                                if (containerPKMulti != null) {
                                                                    id = R.id.containerPKing;
                                                                    LinearLayout containerPKing = rootView.findViewById(id);
                                                                    if (containerPKing != null) {
                                                                        id = R.id.containerPkTime;
                                                                        FrameLayout containerPkTime = rootView.findViewById(id);
                                                                        if (containerPkTime != null) {
                                                                            id = R.id.containerRightAuctionHead1;
                                                                            // The three containerRightAuctionHead lookups come
                                                                            // before the three containerRightHead ones. A layout
                                                                            // missing one of each is reported by the auction
                                                                            // one.
                                                                            FrameLayout containerRightAuctionHead1 = rootView.findViewById(id);
                                                                            if (containerRightAuctionHead1 != null) {
                                                                                id = R.id.containerRightAuctionHead2;
                                                                                FrameLayout containerRightAuctionHead2 = rootView.findViewById(id);
                                                                                if (containerRightAuctionHead2 != null) {
                                                                                    id = R.id.containerRightAuctionHead3;
                                                                                    FrameLayout containerRightAuctionHead3 = rootView.findViewById(id);
                                                                                    if (containerRightAuctionHead3 != null) {
                                                                                        id = R.id.containerRightHead1;
                                                                                        FrameLayout containerRightHead1 = rootView.findViewById(id);
                                                                                        if (containerRightHead1 != null) {
                                                                                            id = R.id.containerRightHead2;
                                                                                            FrameLayout containerRightHead2 = rootView.findViewById(id);
                                                                                            if (containerRightHead2 != null) {
                                                                                                id = R.id.containerRightHead3;
                                                                                                FrameLayout containerRightHead3 = rootView.findViewById(id);
                                                                                                if (containerRightHead3 != null) {
                                                                                                    id = R.id.containerStartPk;
                                                                                                    LinearLayout containerStartPk = rootView.findViewById(id);
                                                                                                    if (containerStartPk != null) {
                                                                                                        id = R.id.contentView;
                                                                                                        // This assignment casts to the panel library's
                                                                                                        // LinearContentContainer, so the element with this
                                                                                                        // id must be of that class or a subclass.
                                                                                                        LinearContentContainer contentView = rootView.findViewById(id);
                                                                                                        if (contentView != null) {
                                                                                                            id = R.id.emptyLayerView;
                                                                                                            // Because the target type is plain View, any element
                                                                                                            // with R.id.emptyLayerView passes. Only a missing id
                                                                                                            // can fail this step.
                                                                                                            View emptyLayerView = rootView.findViewById(id);
                                                                                                            if (emptyLayerView != null) {
                                                                                                                id = R.id.enterSevenAnimBigView;
                                                                                                                // The two EnterAnimView lookups differ only by id.
                                                                                                                // Both must exist in the layout.
                                                                                                                EnterAnimView enterSevenAnimBigView = rootView.findViewById(id);
                                                                                                                if (enterSevenAnimBigView != null) {
                                                                                                                    id = R.id.enterSevenAnimView;
                                                                                                                    EnterAnimView enterSevenAnimView = rootView.findViewById(id);
                                                                                                                    if (enterSevenAnimView != null) {
                                                                                                                        id = R.id.etInput;
                                                                                                                        // etInput must be an EditText or a subclass of it. A
                                                                                                                        // plain TextView with this id fails the implicit
                                                                                                                        // cast.
                                                                                                                        EditText etInput = rootView.findViewById(id);
                                                                                                                        if (etInput != null) {
                                                                                                                            id = R.id.flApplyContainer;
                                                                                                                            FrameLayout flApplyContainer = rootView.findViewById(id);
                                                                                                                            if (flApplyContainer != null) {
                                                                                                                                id = R.id.floatPkView;
                                                                                                                                // floatPkView is fetched as a plain View and handed
                                                                                                                                // to its own binding class on the next line.
                                                                                                                                View floatPkView = rootView.findViewById(id);
                                                                                                                                if (floatPkView != null) {
                                                                                                                                    // This works like bottomContainer:
                                                                                                                                    // LayoutFloatSpringGroupPkBinding.bind runs at once,
                                                                                                                                    // and anything it throws ends this method.
                                                                                                                                    LayoutFloatSpringGroupPkBinding binding_floatPkView = LayoutFloatSpringGroupPkBinding.bind(floatPkView);
                                                                                                                                    id = R.id.giftSeriesView;
                                                                                                                                    GiftSeriesView giftSeriesView = rootView.findViewById(id);
                                                                                                                                    if (giftSeriesView != null) {
                                                                                                                                        id = R.id.imageOwnerApplyList;
                                                                                                                                        ImageView imageOwnerApplyList = rootView.findViewById(id);
                                                                                                                                        if (imageOwnerApplyList != null) {
                                                                                                                                            id = R.id.imageStar;
                                                                                                                                            ImageView imageStar = rootView.findViewById(id);
                                                                                                                                            if (imageStar != null) {
                                                                                                                                                id = R.id.indicatorView;
                                                                                                                                                // IndicatorView is a library class. The layout
                                                                                                                                                // element with this id must be that class for the
                                                                                                                                                // cast to succeed.
                                                                                                                                                IndicatorView indicatorView = rootView.findViewById(id);
                                                                                                                                                if (indicatorView != null) {
                                                                                                                                                    id = R.id.ivActiveIng;
                                                                                                                                                    ImageView ivActiveIng = rootView.findViewById(id);
                                                                                                                                                    if (ivActiveIng != null) {
                                                                                                                                                        id = R.id.ivPanelSwitch;
                                                                                                                                                        ImageView ivPanelSwitch = rootView.findViewById(id);
                                                                                                                                                        if (ivPanelSwitch != null) {
                                                                                                                                                            id = R.id.liveChatView;
                                                                                                                                                            LiveChatView liveChatView = rootView.findViewById(id);
                                                                                                                                                            if (liveChatView != null) {
                                                                                                                                                                id = R.id.liveRoomStateView;
                                                                                                                                                                // liveRoomStateView is fetched as a TextView,
                                                                                                                                                                // matching its field type.
                                                                                                                                                                TextView liveRoomStateView = rootView.findViewById(id);
                                                                                                                                                                if (liveRoomStateView != null) {
                                                                                                                                                                    id = R.id.llGuestApplyEnter;
                                                                                                                                                                    LinearLayout llGuestApplyEnter = rootView.findViewById(id);
                                                                                                                                                                    if (llGuestApplyEnter != null) {
                                                                                                                                                                        id = R.id.llOwnerApplyList;
                                                                                                                                                                        LinearLayout llOwnerApplyList = rootView.findViewById(id);
                                                                                                                                                                        if (llOwnerApplyList != null) {
                                                                                                                                                                            id = R.id.messageInputContainer;
                                                                                                                                                                            LinearLayout messageInputContainer = rootView.findViewById(id);
                                                                                                                                                                            if (messageInputContainer != null) {
                                                                                                                                                                                id = R.id.pagContainer;
                                                                                                                                                                                FrameLayout pagContainer = rootView.findViewById(id);
                                                                                                                                                                                if (pagContainer != null) {
                                                                                                                                                                                    id = R.id.pagRankContainer;
                                                                                                                                                                                    FrameLayout pagRankContainer = rootView.findViewById(id);
                                                                                                                                                                                    if (pagRankContainer != null) {
                                                                                                                                                                                        // The underscore id panel_container is looked up for
                                                                                                                                                                                        // the camel-case panelContainer field.
                                                                                                                                                                                        id = R.id.panel_container;
                                                                                                                                                                                        PanelContainer panelContainer = rootView.findViewById(id);
                                                                                                                                                                                        if (panelContainer != null) {
                                                                                                                                                                                            // panelViewGame is resolved after panelContainer.
                                                                                                                                                                                            // All the panel library views must be present for
                                                                                                                                                                                            // binding to succeed.
                                                                                                                                                                                            id = R.id.panelViewGame;
                                                                                                                                                                                            PanelView panelViewGame = rootView.findViewById(id);
                                                                                                                                                                                            if (panelViewGame != null) {
                                                                                                                                                                                                // The lookup uses the doubled-n id pannelLayout, so
                                                                                                                                                                                                // a layout id spelled panelLayout would stop the
                                                                                                                                                                                                // chain here.
                                                                                                                                                                                                id = R.id.pannelLayout;
                                                                                                                                                                                                PanelSwitchLayout pannelLayout = rootView.findViewById(id);
                                                                                                                                                                                                if (pannelLayout != null) {
                                                                                                                                                                                                    id = R.id.pkpb;
                                                                                                                                                                                                    // This cast targets the custom PKProgressBar class.
                                                                                                                                                                                                    PKProgressBar pkpb = rootView.findViewById(id);
                                                                                                                                                                                                    if (pkpb != null) {
                                                                                                                                                                                                        id = R.id.quickSendContainer;
                                                                                                                                                                                                        // The element with R.id.quickSendContainer must be a
                                                                                                                                                                                                        // GiftQuickSendView, because that is the assignment
                                                                                                                                                                                                        // target.
                                                                                                                                                                                                        GiftQuickSendView quickSendContainer = rootView.findViewById(id);
                                                                                                                                                                                                        if (quickSendContainer != null) {
                                                                                                                                                                                                            id = R.id.rankLeftHead1;
                                                                                                                                                                                                            // The six rank HeadView lookups run left 1 to 3,
                                                                                                                                                                                                            // then right 1 to 3.
                                                                                                                                                                                                            HeadView rankLeftHead1 = rootView.findViewById(id);
                                                                                                                                                                                                            if (rankLeftHead1 != null) {
                                                                                                                                                                                                                id = R.id.rankLeftHead2;
                                                                                                                                                                                                                HeadView rankLeftHead2 = rootView.findViewById(id);
                                                                                                                                                                                                                if (rankLeftHead2 != null) {
                                                                                                                                                                                                                    id = R.id.rankLeftHead3;
                                                                                                                                                                                                                    HeadView rankLeftHead3 = rootView.findViewById(id);
                                                                                                                                                                                                                    if (rankLeftHead3 != null) {
                                                                                                                                                                                                                        id = R.id.rankRightHead1;
                                                                                                                                                                                                                        HeadView rankRightHead1 = rootView.findViewById(id);
                                                                                                                                                                                                                        if (rankRightHead1 != null) {
                                                                                                                                                                                                                            id = R.id.rankRightHead2;
                                                                                                                                                                                                                            HeadView rankRightHead2 = rootView.findViewById(id);
                                                                                                                                                                                                                            if (rankRightHead2 != null) {
                                                                                                                                                                                                                                id = R.id.rankRightHead3;
                                                                                                                                                                                                                                HeadView rankRightHead3 = rootView.findViewById(id);
                                                                                                                                                                                                                                if (rankRightHead3 != null) {
                                                                                                                                                                                                                                    // redFloat is fetched as a plain View for the third
                                                                                                                                                                                                                                    // nested binding.
                                                                                                                                                                                                                                    id = R.id.redFloat;
                                                                                                                                                                                                                                    View redFloat = rootView.findViewById(id);
                                                                                                                                                                                                                                    if (redFloat != null) {
                                                                                                                                                                                                                                        // LayoutFloatPlatformRedBinding.bind runs before
                                                                                                                                                                                                                                        // sevenBannerViewPager is even looked up. Its
                                                                                                                                                                                                                                        // exceptions pass out of bind unchanged.
                                                                                                                                                                                                                                        LayoutFloatPlatformRedBinding binding_redFloat = LayoutFloatPlatformRedBinding.bind(redFloat);
                                                                                                                                                                                                                                        id = R.id.sevenBannerViewPager;
                                                                                                                                                                                                                                        // This assignment casts to the com.zhpan.bannerview
                                                                                                                                                                                                                                        // BannerViewPager class.
                                                                                                                                                                                                                                        BannerViewPager sevenBannerViewPager = rootView.findViewById(id);
                                                                                                                                                                                                                                        if (sevenBannerViewPager != null) {
                                                                                                                                                                                                                                            id = R.id.sevenView;
                                                                                                                                                                                                                                            LiveRoomAngelView sevenView = rootView.findViewById(id);
                                                                                                                                                                                                                                            if (sevenView != null) {
                                                                                                                                                                                                                                                id = R.id.slideQuickView;
                                                                                                                                                                                                                                                SlideQuickView slideQuickView = rootView.findViewById(id);
                                                                                                                                                                                                                                                if (slideQuickView != null) {
                                                                                                                                                                                                                                                    id = R.id.textAuctionDesc;
                                                                                                                                                                                                                                                    TextView textAuctionDesc = rootView.findViewById(id);
                                                                                                                                                                                                                                                    if (textAuctionDesc != null) {
                                                                                                                                                                                                                                                        id = R.id.textOwnerApplyTitle;
                                                                                                                                                                                                                                                        TextView textOwnerApplyTitle = rootView.findViewById(id);
                                                                                                                                                                                                                                                        if (textOwnerApplyTitle != null) {
                                                                                                                                                                                                                                                            // The three title TextViews are checked before their
                                                                                                                                                                                                                                                            // tv counterparts. If only tvAuctionPrice is
                                                                                                                                                                                                                                                            // missing, the failure happens later, at
                                                                                                                                                                                                                                                            // R.id.tvAuctionPrice.
                                                                                                                                                                                                                                                            id = R.id.titleAuctionDuration;
                                                                                                                                                                                                                                                            TextView titleAuctionDuration = rootView.findViewById(id);
                                                                                                                                                                                                                                                            if (titleAuctionDuration != null) {
                                                                                                                                                                                                                                                                id = R.id.titleAuctionPrice;
                                                                                                                                                                                                                                                                TextView titleAuctionPrice = rootView.findViewById(id);
                                                                                                                                                                                                                                                                if (titleAuctionPrice != null) {
                                                                                                                                                                                                                                                                    id = R.id.titleAuctionRelation;
                                                                                                                                                                                                                                                                    TextView titleAuctionRelation = rootView.findViewById(id);
                                                                                                                                                                                                                                                                    if (titleAuctionRelation != null) {
                                                                                                                                                                                                                                                                        // From here to tvSendMessage, each lookup is a
                                                                                                                                                                                                                                                                        // TextView check in field-declaration order.
                                                                                                                                                                                                                                                                        id = R.id.tvApplyDes;
                                                                                                                                                                                                                                                                        TextView tvApplyDes = rootView.findViewById(id);
                                                                                                                                                                                                                                                                        if (tvApplyDes != null) {
                                                                                                                                                                                                                                                                            id = R.id.tvApplyEnter;
                                                                                                                                                                                                                                                                            TextView tvApplyEnter = rootView.findViewById(id);
                                                                                                                                                                                                                                                                            if (tvApplyEnter != null) {
                                                                                                                                                                                                                                                                                id = R.id.tvAuctionDuration;
                                                                                                                                                                                                                                                                                TextView tvAuctionDuration = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                if (tvAuctionDuration != null) {
                                                                                                                                                                                                                                                                                    id = R.id.tvAuctionPrice;
                                                                                                                                                                                                                                                                                    TextView tvAuctionPrice = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                    if (tvAuctionPrice != null) {
                                                                                                                                                                                                                                                                                        id = R.id.tvAuctionRelation;
                                                                                                                                                                                                                                                                                        TextView tvAuctionRelation = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                        if (tvAuctionRelation != null) {
                                                                                                                                                                                                                                                                                            // The three tvAuctionTopRose lookups run in numeric
                                                                                                                                                                                                                                                                                            // order.
                                                                                                                                                                                                                                                                                            id = R.id.tvAuctionTopRose1;
                                                                                                                                                                                                                                                                                            TextView tvAuctionTopRose1 = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                            if (tvAuctionTopRose1 != null) {
                                                                                                                                                                                                                                                                                                id = R.id.tvAuctionTopRose2;
                                                                                                                                                                                                                                                                                                TextView tvAuctionTopRose2 = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                if (tvAuctionTopRose2 != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.tvAuctionTopRose3;
                                                                                                                                                                                                                                                                                                    TextView tvAuctionTopRose3 = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                    if (tvAuctionTopRose3 != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.tvOwnerApplyListDes;
                                                                                                                                                                                                                                                                                                        TextView tvOwnerApplyListDes = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                        if (tvOwnerApplyListDes != null) {
                                                                                                                                                                                                                                                                                                            // tvPkTime is checked here, well after its neighbour
                                                                                                                                                                                                                                                                                                            // containerPkTime.
                                                                                                                                                                                                                                                                                                            id = R.id.tvPkTime;
                                                                                                                                                                                                                                                                                                            TextView tvPkTime = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                            if (tvPkTime != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.tvRankTitle;
                                                                                                                                                                                                                                                                                                                TextView tvRankTitle = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                if (tvRankTitle != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.tvSendMessage;
                                                                                                                                                                                                                                                                                                                    TextView tvSendMessage = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                    if (tvSendMessage != null) {
                                                                                                                                                                                                                                                                                                                        // This succeeds only while the stub is still in the
                                                                                                                                                                                                                                                                                                                        // tree. Once ViewStub.inflate has replaced it, this
                                                                                                                                                                                                                                                                                                                        // lookup no longer returns the stub, so the tree
                                                                                                                                                                                                                                                                                                                        // must be bound before the stub is inflated.
                                                                                                                                                                                                                                                                                                                        id = R.id.viewStubCalcSeven;
                                                                                                                                                                                                                                                                                                                        ViewStub viewStubCalcSeven = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                        // Unlike the three included layouts, the stub is not
                                                                                                                                                                                                                                                                                                                        // wrapped in a binding here. Callers work with the
                                                                                                                                                                                                                                                                                                                        // stub directly.
                                                                                                                                                                                                                                                                                                                        if (viewStubCalcSeven != null) {
                                                                                                                                                                                                                                                                                                                        // topBarContainer is checked after the ViewStub,
                                                                                                                                                                                                                                                                                                                        // matching its late position in the constructor.
                                                                                                                                                                                                                                                                                                                        id = R.id.topBarContainer;
                                                                                                                                                                                                                                                                                                                        FrameLayout topBarContainer = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                        if (topBarContainer != null) {
                                                                                                                                                                                                                                                                                                                        // tvRoomTitle is the final lookup. If it is the only
                                                                                                                                                                                                                                                                                                                        // missing view, every earlier check has already
                                                                                                                                                                                                                                                                                                                        // passed and the error names R.id.tvRoomTitle.
                                                                                                                                                                                                                                                                                                                        id = R.id.tvRoomTitle;
                                                                                                                                                                                                                                                                                                                        TextView tvRoomTitle = rootView.findViewById(id);
                                                                                                                                                                                                                                                                                                                        if (tvRoomTitle != null) {
                                                                                                                                                                                                                                                                                                                            // The root is cast to FrameLayout only here, after
                                                                                                                                                                                                                                                                                                                            // all lookups. The arguments follow the
                                                                                                                                                                                                                                                                                                                            // constructor's parameter order, with the three
                                                                                                                                                                                                                                                                                                                            // nested bindings passed in place of the raw views
                                                                                                                                                                                                                                                                                                                            // they were built from.
                                                                                                                                                                                                                                                                                                                            return new ActivityBaseLiveAngelBinding((FrameLayout) rootView, animView,
                                                                                                                                                                                                                                                                                                                                    auctionRightHead1, auctionRightHead2, auctionRightHead3,
                                                                                                                                                                                                                                                                                                                                    bannerContainer, binding_bottomContainer, chatBarrier,
                                                                                                                                                                                                                                                                                                                                    containerAuction, containerDayStar, containerHost,
                                                                                                                                                                                                                                                                                                                                    containerLeftHead1, containerLeftHead2, containerLeftHead3,
                                                                                                                                                                                                                                                                                                                                    containerPK, containerPKMulti, containerPKing,
                                                                                                                                                                                                                                                                                                                                    containerPkTime, containerRightAuctionHead1, containerRightAuctionHead2,
                                                                                                                                                                                                                                                                                                                                    containerRightAuctionHead3, containerRightHead1, containerRightHead2,
                                                                                                                                                                                                                                                                                                                                    containerRightHead3, containerStartPk, contentView,
                                                                                                                                                                                                                                                                                                                                    emptyLayerView, enterSevenAnimBigView, enterSevenAnimView,
                                                                                                                                                                                                                                                                                                                                    etInput, flApplyContainer, binding_floatPkView,
                                                                                                                                                                                                                                                                                                                                    giftSeriesView, imageOwnerApplyList, imageStar,
                                                                                                                                                                                                                                                                                                                                    indicatorView, ivActiveIng, ivPanelSwitch,
                                                                                                                                                                                                                                                                                                                                    liveChatView, liveRoomStateView, llGuestApplyEnter,
                                                                                                                                                                                                                                                                                                                                    llOwnerApplyList, messageInputContainer, pagContainer,
                                                                                                                                                                                                                                                                                                                                    pagRankContainer, panelContainer, panelViewGame,
                                                                                                                                                                                                                                                                                                                                    pannelLayout, pkpb, quickSendContainer,
                                                                                                                                                                                                                                                                                                                                    rankLeftHead1, rankLeftHead2, rankLeftHead3,
                                                                                                                                                                                                                                                                                                                                    rankRightHead1, rankRightHead2, rankRightHead3,
                                                                                                                                                                                                                                                                                                                                    binding_redFloat, sevenBannerViewPager, sevenView,
                                                                                                                                                                                                                                                                                                                                    slideQuickView, textAuctionDesc, textOwnerApplyTitle,
                                                                                                                                                                                                                                                                                                                                    titleAuctionDuration, titleAuctionPrice, titleAuctionRelation,
                                                                                                                                                                                                                                                                                                                                    tvApplyDes, tvApplyEnter, tvAuctionDuration,
                                                                                                                                                                                                                                                                                                                                    tvAuctionPrice, tvAuctionRelation, tvAuctionTopRose1,
                                                                                                                                                                                                                                                                                                                                    tvAuctionTopRose2, tvAuctionTopRose3, tvOwnerApplyListDes,
                                                                                                                                                                                                                                                                                                                                    tvPkTime, tvRankTitle, tvSendMessage,
                                                                                                                                                                                                                                                                                                                                    viewStubCalcSeven, topBarContainer, tvRoomTitle);
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null. getResourceName turns the
        // numeric id into its package:type/entry form. For example, a missing R.id.etInput gives a
        // name ending in :id/etInput.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing id, because no lookups after it ever ran.
        // Fixing the layout can therefore reveal further missing ids on later runs, one at a time.
        // NullPointerException is unchecked, so callers of bind and inflate do not have to declare
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
