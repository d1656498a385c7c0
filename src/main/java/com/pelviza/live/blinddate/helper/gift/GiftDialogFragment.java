/*
 * Shows a bottom-anchored gift panel with four tabbed pages and sends the chosen gift, through the
 * host activity, to one user or to one of several anchors. onCreate fills the tab titles, and
 * onCreateView then configures the window, builds the pages, tabs and recipient views in initView,
 * and wires the buttons in bindListeners. Child pages report a tapped item through onGiftSelected,
 * which stores selectedGift and shows its description banner. onStart loads the balance into
 * roseBalance, and the send button passes the gift, targetUser and that balance to an activity
 * implementing OnSendGiftListener. Rx subscriptions gather in subL and are disposed in
 * onDestroyView.
 */
package com.pelviza.live.blinddate.helper.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.entity.RoseBalance;
import com.pelviza.live.blinddate.entity.gift.GiftItemBean;
import com.pelviza.live.blinddate.entity.live.ShortUserInfo;
import com.pelviza.live.blinddate.page.live.LiveRechargeActivity;
import com.pelviza.live.blinddate.page.webview.WebViewActivity;
import com.pelviza.live.blinddate.widget.UnspecifiedWidthLineLayout;
import com.pelviza.live.blinddate.widget.view.HeadView;
import com.pelviza.live.lib.common.widget.adapter.FragmentPagerAdapter;
import com.pelviza.live.lib.common.widget.magicindicator.MagicIndicator;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.titles.CustomPagerTitleView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;

import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import unnamed.DensityUtils;
import unnamed.FlagUtils;
import unnamed.GlideRequests;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.OnViewClickListener;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.pelviza.live.lib.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.RxSchedulers;
import unnamed.ServiceLocator;
import unnamed.StringFormatUtil;
import unnamed.ToastUtils2;
import unnamed.UserInfoManager;
import unnamed.BlindDateApi;
import com.pelviza.live.lib.common.widget.magicindicator.ViewPagerHelper;

/**
 * Implements the selection listener so that each child page can report the tapped item back to
 * this dialog.
 */
public class GiftDialogFragment extends DialogFragment implements GiftListFragment.OnSelectGiftChangeListener {

    public ViewPager viewPager;
    public MagicIndicator magicIndicator;
    public HeadView headView;
    public TextView coinView;
    public TextView nickNameView;
    public View rechargeContainer;
    public TextView sendGiftView;
    public ImageView decorateDescView;
    public ImageView luckDoubleView;
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Filled by addDisposable from onSubscribe in onStart and emptied of live subscriptions in
     * onDestroyView.
     */
    public ArrayList<Disposable> subL = new ArrayList<>();
    /**
     * Set by onGiftSelected and reset to null on every page change; while it is null the send
     * button does nothing.
     */
    public GiftItemBean selectedGift;
    /**
     * Set to 1 each time a page is selected.
     */
    public int pageSwitchFlag;
    /**
     * Recipient passed to sendGift: the single user from the arguments, otherwise the first or the
     * last tapped anchor. dismiss clears it.
     */
    public ShortUserInfo targetUser;
    /**
     * Stays 0 until the balance response arrives in onStart, and is then passed to sendGift as a
     * decimal string.
     */
    public int roseBalance = 0;
    /**
     * An empty value means the current gift has no description page, so the luck banner closes the
     * dialog instead of opening one.
     */
    public String describeUrl = "";
    /**
     * Read from the arguments in initView; when true the header avatar is hidden and
     * bindTargetUser skips loading it.
     */
    public boolean fromPage = false;

    public void addDisposable(Disposable disposable) {
        subL.add(disposable);
    }

    /**
     * Single-recipient factory; initView reads both keys back. fromPage is unboxed by putBoolean,
     * so it must not be null.
     */
    public static GiftDialogFragment newWithUser(final ShortUserInfo shortUserInfo, Boolean fromPage) {
        final GiftDialogFragment dialogFragment = new GiftDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_TARGET_USERINFO", shortUserInfo);
        arguments.putBoolean("KEY_FROM_PAGE", fromPage);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    /**
     * Multi-recipient factory; KEY_FROM_PAGE is not set here, so fromPage falls back to false in
     * initView.
     */
    public static GiftDialogFragment newWithAnchors(ArrayList<ShortUserInfo> anchors) {
        final GiftDialogFragment dialogFragment = new GiftDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("KEY_TARGET_ANCHORS", anchors);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    /**
     * -1 is WindowManager.LayoutParams.MATCH_PARENT, so the panel spans the full screen width.
     */
    public int getDialogWidth() {
        return -1;
    }

    /**
     * -2 is WRAP_CONTENT, so the window height follows the inflated layout.
     */
    public int getDialogHeight() {
        return -2;
    }

    /**
     * Hook for the layout; onCreateView calls it before any view lookups.
     */
    public View createContentView(LayoutInflater inflater,@Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_fragment_gift, container, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // initView must run before bindListeners, because the listeners attach to views that
        // initView looks up; otherwise those fields are still null.
        View view = createContentView(inflater, container);
        setupDialogWindow();
        initView(view);
        bindListeners();
        return view;
    }

    /**
     * requestWindowFeature works here because DialogFragment sets the dialog's content only after
     * onCreateView returns. The transparent background and zero decor padding let the layout reach
     * the screen edges, and gravity BOTTOM anchors it.
     */
    public final void setupDialogWindow() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = getDialogWidth();
                params.height = getDialogHeight();
                window.setAttributes(params);
            }
        }
    }

    public final void bindListeners() {
        luckDoubleView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(@NonNull View view) {
                // When describeUrl is set, the session token is appended as a query, e.g.
                // ".../a.html" becomes ".../a.html?userToken=" followed by the token; otherwise
                // the tap just closes the dialog.
                if (!describeUrl.isEmpty()){
                    WebViewActivity.start(getActivity(), describeUrl+"?userToken="+UserInfoManager.INSTANCE.loadUserToken(), "");
                }else {
                    dismiss();
                }
            }
        });
        decorateDescView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(@NonNull View view) {
                // Opens the dressing description page under the HTTP client's base URL.
                WebViewActivity.start(getActivity(), HttpClient.get().getBaseUrl() + "h5/agreement/newDressingCenter.html", "");
            }
        });
        sendGiftView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(@NonNull View view) {
                // Nothing is sent without a selection. The count is forced to 1 and the pay method
                // comes from getCustomFree; if the host activity lacks the listener, nothing is
                // sent, but the dismiss check below still runs.
                if (selectedGift != null) {
                    Logger.debug("GiftDialogFragment", selectedGift.toString());
                    if (getActivity() instanceof OnSendGiftListener) {
                        selectedGift.setGiftNum(1);
                        ((OnSendGiftListener) getActivity()).sendGift(selectedGift.getCustomFree(), selectedGift, targetUser, String.valueOf(roseBalance));
                    }
                    // 是否赠送礼物后弹出框消失
                    if (selectedGift.getBack().equals("1")){
                        // Only the value "1" closes the panel; any other value keeps it open so
                        // the same gift can be sent again.
                        dismiss();
                    }
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Changing pages clears the selection on every page that is a GiftListFragment and
                // hides the luck banner, so a gift from an unseen page can't be sent.
                pageSwitchFlag = 1;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof GiftListFragment) {
                        ((GiftListFragment) fragment).clearSelection();
                    }
                }
                selectedGift = null;
                showGiftDescribe(null);
                // Index 2 is the DecoratePanelFragment added third in initView, so the dressing
                // banner is shown only on that page.
                if (position ==2){
                    decorateDescView.setVisibility(View.VISIBLE);
                }else {
                    decorateDescView.setVisibility(View.GONE);
                }
            }
        });
        rechargeContainer.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(@NonNull View view) {
                // Closes the panel before the recharge screen opens.
                GiftDialogFragment.this.dismiss();

                getActivity().startActivity(new Intent(getActivity(), LiveRechargeActivity.class));
            }
        });
    }

    public final void initView(View view) {
        // The order of the pages added below must match the tabTitles order set in onCreate, and
        // the index 2 check in the page listener depends on the decorate panel being third.
        GiftListFragment giftListFragment = GiftListFragment.newInstance("page_type_normal");
        GiftListFragment propListFragment = GiftListFragment.newInstance("page_type_prop");
        DecoratePanelFragment decoratePanelFragment = new DecoratePanelFragment();
        GiftListFragment packageListFragment = GiftListFragment.newInstance("page_type_package");

        fragments.add(giftListFragment);
        fragments.add(propListFragment);
        fragments.add(decoratePanelFragment);
        fragments.add(packageListFragment);

        giftListFragment.setOnSelectGiftChangeListener(this);
        propListFragment.setOnSelectGiftChangeListener(this);
        packageListFragment.setOnSelectGiftChangeListener(this);
        decoratePanelFragment.setOnSelectGiftChangeListener(this);

        viewPager = view.findViewById(R.id.viewPager);
        magicIndicator = view.findViewById(R.id.indicatorView);
        // With an offscreen limit of 2, up to two pages on each side of the current page stay
        // alive.
        viewPager.setAdapter(new FragmentPagerAdapter<>(getChildFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(2);

        // initTabs needs viewPager and magicIndicator, which are assigned just above.
        initTabs();

        coinView = view.findViewById(R.id.tvCoin);
        rechargeContainer = view.findViewById(R.id.rechargeContainer);
        nickNameView = view.findViewById(R.id.tvNickName);
        headView = view.findViewById(R.id.headView);
        sendGiftView = view.findViewById(R.id.tvSendGift);
        luckDoubleView = view.findViewById(R.id.ivLuckDouble);
        decorateDescView = view.findViewById(R.id.ivDecorateDesc);

        // Width is the screen width minus 32dp, matching the 16dp side margins set below, and
        // height keeps a 343:57 ratio; e.g. 1000px wide gives (int)(57000/343f) = 166px high.
        int decorateDescViewWidth = (int) ( DensityUtils.getScreenWidth() - DensityUtils.dp2px(32));
        int decorateDescViewHeight = (int) (decorateDescViewWidth * 57/343f);
        // The cast requires the banner's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) decorateDescView.getLayoutParams();
        layoutParams.width = decorateDescViewWidth;
        layoutParams.height = decorateDescViewHeight;
        layoutParams.leftMargin = (int) DensityUtils.dp2px(16);
        layoutParams.rightMargin = (int) DensityUtils.dp2px(16);
        decorateDescView.setLayoutParams(layoutParams);

        View holderView = view.findViewById(R.id.holderView);
        // Tapping this view closes the dialog.
        holderView.setOnClickListener(v -> dismiss());

        // Arguments exist only when the dialog is built by one of the two factories.
        Bundle arguments = getArguments();
        fromPage = arguments.getBoolean("KEY_FROM_PAGE", false);
        if (fromPage){
            headView.setVisibility(View.GONE);
        }else {
            headView.setVisibility(View.VISIBLE);
        }

        View containerSingleUser = view.findViewById(R.id.containerSingleUser);
        View containerMultiUser = view.findViewById(R.id.containerMultiUser);
        // Single-user path. When anchors are also present, the block below overrides these
        // visibilities.
        ShortUserInfo singleUserInfo = arguments.getParcelable("KEY_TARGET_USERINFO");
        if (singleUserInfo != null) {
            containerMultiUser.setVisibility(View.GONE);
            containerSingleUser.setVisibility(View.VISIBLE);
            bindTargetUser(singleUserInfo);
        }

        // Any exception while building the anchor list is caught and printed, leaving the views as
        // far as they got.
        try {
            final ArrayList<ShortUserInfo> anchors = (ArrayList<ShortUserInfo>)arguments.getSerializable("KEY_TARGET_ANCHORS");
            if (anchors != null && anchors.size() > 0) {
                containerMultiUser.setVisibility(View.VISIBLE);
                containerSingleUser.setVisibility(View.GONE);
                final UnspecifiedWidthLineLayout container = view.findViewById(R.id.containerUser);
                container.removeAllViews();
                for (int i = 0; i < anchors.size(); i++) {
                    final ShortUserInfo anchor = anchors.get(i);
                    View itemLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_select_user, container, false);
                    container.addView(itemLayout);
                    TextView tvPosition = itemLayout.findViewById(R.id.tvPosition);
                    final HeadView avatarView = itemLayout.findViewById(R.id.headView);
                    final String position = anchor.getPosition();
                    // Position "0" gets the host label; any other position is formatted, e.g. "2"
                    // becomes "2麦".
                    tvPosition.setText("0".equals(position) ? "主持" : StringFormatUtil.format("%s麦", position));
                    avatarView.setHeadUrl(anchor.getAvatarUrl());
                    // The first anchor is the default target, and its avatar gets
                    // disableClickPressed; every other avatar gets enabledClickPressed.
                    if (i == 0) {
                        targetUser = anchor;
                        avatarView.disableClickPressed();
                    } else {
                        avatarView.enabledClickPressed(null);
                    }
                    itemLayout.setOnClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(@NonNull View view) {
                            // Resets every avatar and then applies disableClickPressed to the
                            // tapped one, so exactly one avatar carries that state and it matches
                            // targetUser.
                            int childCount = container.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View childAt = container.getChildAt(i);
                                HeadView headView = childAt.findViewById(R.id.headView);
                                headView.enabledClickPressed(null);
                            }
                            avatarView.disableClickPressed();
                            targetUser = anchor;
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initTabs() {
        // The adapter reads tabTitles, so onCreate must fill them before this runs.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(getContext());
                indicator.setMode(2);
                indicator.setLineHeight(DensityUtils.dp2px(getContext(), 3.0));
                indicator.setLineWidth(DensityUtils.dp2px(getContext(), 12.0));
                indicator.setRoundRadius(DensityUtils.dp2px(getContext(), 3.0));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FCDB43));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CustomPagerTitleView customPagerTitleView = new CustomPagerTitleView(getContext());
                String title = tabTitles.get(position);
                customPagerTitleView.setText(title);
                customPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.white));
                customPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_FCDB43));
                customPagerTitleView.setSelectedTextSize(14);
                customPagerTitleView.setNormalTextSize(14);
                customPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page, which also triggers the
                        // onPageSelected reset.
                        viewPager.setCurrentItem(position);
                    }
                });
                return customPagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Equal weights split the bar evenly among the four tabs.
                return 1;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager scrolls and selections.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * A mystery user gets the avatar that FlagUtils derives from the mysteryMan flag instead of
     * their own, and FlagUtils also chooses the displayed name. With fromPage set, the hidden
     * header avatar is not loaded.
     */
    public final void bindTargetUser(ShortUserInfo shortUserInfo) {
        if (shortUserInfo == null) {
            dismiss();
        }
        targetUser = shortUserInfo;
        String mysteryMan = shortUserInfo.getMysteryMan();
        if (!fromPage){
            if (FlagUtils.isMysteryMan(mysteryMan)) {
                headView.setHeadUrl(FlagUtils.getMysteryAvatar(mysteryMan));
            } else {
                headView.setHeadUrl(shortUserInfo.getAvatarUrl());
            }
        }
        nickNameView.setText(FlagUtils.getDisplayName(mysteryMan, shortUserInfo.getNickName()));
    }
    /**
     * A null gift or an empty image URL clears the banner and empties describeUrl; INVISIBLE keeps
     * its layout space. Otherwise Glide loads the image and describeUrl takes the gift's page.
     */
    public final void showGiftDescribe(GiftItemBean giftItemBean){
        if (giftItemBean != null){
            String describeImageUrl = giftItemBean.getDescribeImageUrl();
            if (!describeImageUrl.isEmpty()){
                luckDoubleView.setVisibility(View.VISIBLE);
                GlideRequests.with(getContext())
                        .load(describeImageUrl)
                        .into(luckDoubleView);
                describeUrl = giftItemBean.getDescribeUrl();
            }else {
                luckDoubleView.setImageResource(0);
                luckDoubleView.setVisibility(View.INVISIBLE);
                describeUrl = "";
            }
        }else {
            describeUrl = "";
            luckDoubleView.setImageResource(0);
            luckDoubleView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onGiftSelected(@NonNull GiftItemBean giftItemBean) {
        // The banner is updated before the selection is stored; the send button reads only
        // selectedGift.
        showGiftDescribe(giftItemBean);
        this.selectedGift = giftItemBean;

        Logger.debug("GiftDialogFragment", "礼物选中 " + giftItemBean.toString());

    }

    @Override
    public void dismiss() {
        targetUser = null;
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Disposes any outstanding subscription, such as a pending balance request, when the view
        // goes away.
        super.onDestroyView();
        for (Disposable disposable : subL) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The titles are rebuilt in the same order that initView adds the pages, and fragments is
        // emptied so initView starts from an empty list.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment_bg_disable_style);
        tabTitles.clear();
        tabTitles.add("经典");
        tabTitles.add("贴脸");
        tabTitles.add("装扮");
        tabTitles.add("背包");
        fragments.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window exists by onStart, so the slide-from-bottom animation is set here
                // rather than in setupDialogWindow.
                window.setWindowAnimations(R.style.dialog_from_bottom_anim);
            }
        }

        //余额
        ServiceLocator.getInstance().getService(BlindDateApi.class)
                .getMyBalanceRx(Collections.emptyMap())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<RoseBalance>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RoseBalance balance) {
                        String balanceStr = balance.getBalance();
                        // An empty balance leaves both the label and roseBalance unchanged;
                        // otherwise the string must parse as an int.
                        if (!balanceStr.isEmpty()){
                            coinView.setText(balanceStr);
                            roseBalance = Integer.parseInt(balanceStr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, a toast is shown and the previous balance stays in place.
                        ToastUtils2.show("获取余额出错,请稍后再试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds itself through a state-loss commit, so showing it after the host's state is saved
        // doesn't throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * The host activity implements this to perform the send; balance is roseBalance as a decimal
     * string.
     */
    public interface OnSendGiftListener {
        void sendGift(String payMethod, GiftItemBean selectedGiftItemBean, ShortUserInfo shortUserInfo, String balance);
    }
}
