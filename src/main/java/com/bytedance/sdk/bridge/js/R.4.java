package com.bytedance.sdk.bridge.js;

/**
 * Resource constant classes that mirror the resource IDs of com.bytedance.labcv.bytedcertsdk.R.
 */
public final class R {

    @SuppressWarnings("ALL")
    public static final class anim {

        @SuppressWarnings("ALL")
        public static final int abc_fade_in = com.bytedance.labcv.bytedcertsdk.R.anim.abc_fade_in;

        @SuppressWarnings("ALL")
        public static final int abc_fade_out = com.bytedance.labcv.bytedcertsdk.R.anim.abc_fade_out;

        @SuppressWarnings("ALL")
        public static final int abc_grow_fade_in_from_bottom = com.bytedance.labcv.bytedcertsdk.R.anim.abc_grow_fade_in_from_bottom;

        @SuppressWarnings("ALL")
        public static final int abc_popup_enter = com.bytedance.labcv.bytedcertsdk.R.anim.abc_popup_enter;

        @SuppressWarnings("ALL")
        public static final int abc_popup_exit = com.bytedance.labcv.bytedcertsdk.R.anim.abc_popup_exit;

        @SuppressWarnings("ALL")
        public static final int abc_shrink_fade_out_from_bottom = com.bytedance.labcv.bytedcertsdk.R.anim.abc_shrink_fade_out_from_bottom;

        @SuppressWarnings("ALL")
        public static final int abc_slide_in_bottom = com.bytedance.labcv.bytedcertsdk.R.anim.abc_slide_in_bottom;

        @SuppressWarnings("ALL")
        public static final int abc_slide_in_top = com.bytedance.labcv.bytedcertsdk.R.anim.abc_slide_in_top;

        @SuppressWarnings("ALL")
        public static final int abc_slide_out_bottom = com.bytedance.labcv.bytedcertsdk.R.anim.abc_slide_out_bottom;

        @SuppressWarnings("ALL")
        public static final int abc_slide_out_top = com.bytedance.labcv.bytedcertsdk.R.anim.abc_slide_out_top;

        @SuppressWarnings("ALL")
        public static final int abc_tooltip_enter = com.bytedance.labcv.bytedcertsdk.R.anim.abc_tooltip_enter;

        @SuppressWarnings("ALL")
        public static final int abc_tooltip_exit = com.bytedance.labcv.bytedcertsdk.R.anim.abc_tooltip_exit;
    }

    @SuppressWarnings("ALL")
    public static final class attr {

        @SuppressWarnings("ALL")
        public static final int contentInsetStart = com.bytedance.labcv.bytedcertsdk.R.attr.contentInsetStart;

        @SuppressWarnings("ALL")
        public static final int contentInsetStartWithNavigation = com.bytedance.labcv.bytedcertsdk.R.attr.contentInsetStartWithNavigation;

        @SuppressWarnings("ALL")
        public static final int controlBackground = com.bytedance.labcv.bytedcertsdk.R.attr.controlBackground;

        @SuppressWarnings("ALL")
        public static final int coordinatorLayoutStyle = com.bytedance.labcv.bytedcertsdk.R.attr.coordinatorLayoutStyle;

        @SuppressWarnings("ALL")
        public static final int customNavigationLayout = com.bytedance.labcv.bytedcertsdk.R.attr.customNavigationLayout;

        @SuppressWarnings("ALL")
        public static final int defaultQueryHint = com.bytedance.labcv.bytedcertsdk.R.attr.defaultQueryHint;

        @SuppressWarnings("ALL")
        public static final int dialogPreferredPadding = com.bytedance.labcv.bytedcertsdk.R.attr.dialogPreferredPadding;

        @SuppressWarnings("ALL")
        public static final int dialogTheme = com.bytedance.labcv.bytedcertsdk.R.attr.dialogTheme;

        @SuppressWarnings("ALL")
        public static final int displayOptions = com.bytedance.labcv.bytedcertsdk.R.attr.displayOptions;

        @SuppressWarnings("ALL")
        public static final int divider = com.bytedance.labcv.bytedcertsdk.R.attr.divider;

        @SuppressWarnings("ALL")
        public static final int dividerHorizontal = com.bytedance.labcv.bytedcertsdk.R.attr.dividerHorizontal;

        @SuppressWarnings("ALL")
        public static final int dividerPadding = com.bytedance.labcv.bytedcertsdk.R.attr.dividerPadding;

        @SuppressWarnings("ALL")
        public static final int dividerVertical = com.bytedance.labcv.bytedcertsdk.R.attr.dividerVertical;

        @SuppressWarnings("ALL")
        public static final int drawableSize = com.bytedance.labcv.bytedcertsdk.R.attr.drawableSize;

        @SuppressWarnings("ALL")
        public static final int drawerArrowStyle = com.bytedance.labcv.bytedcertsdk.R.attr.drawerArrowStyle;

        @SuppressWarnings("ALL")
        public static final int dropDownListViewStyle = com.bytedance.labcv.bytedcertsdk.R.attr.dropDownListViewStyle;

        @SuppressWarnings("ALL")
        public static final int dropdownListPreferredItemHeight = com.bytedance.labcv.bytedcertsdk.R.attr.dropdownListPreferredItemHeight;

        @SuppressWarnings("ALL")
        public static final int editTextBackground = com.bytedance.labcv.bytedcertsdk.R.attr.editTextBackground;

        @SuppressWarnings("ALL")
        public static final int editTextColor = com.bytedance.labcv.bytedcertsdk.R.attr.editTextColor;

        @SuppressWarnings("ALL")
        public static final int editTextStyle = com.bytedance.labcv.bytedcertsdk.R.attr.editTextStyle;

        @SuppressWarnings("ALL")
        public static final int elevation = com.bytedance.labcv.bytedcertsdk.R.attr.elevation;

        @SuppressWarnings("ALL")
        public static final int expandActivityOverflowButtonDrawable = com.bytedance.labcv.bytedcertsdk.R.attr.expandActivityOverflowButtonDrawable;

        @SuppressWarnings("ALL")
        public static final int font = com.bytedance.labcv.bytedcertsdk.R.attr.font;

        @SuppressWarnings("ALL")
        public static final int fontFamily = com.bytedance.labcv.bytedcertsdk.R.attr.fontFamily;

        @SuppressWarnings("ALL")
        public static final int fontProviderAuthority = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderAuthority;

        @SuppressWarnings("ALL")
        public static final int fontProviderCerts = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderCerts;

        @SuppressWarnings("ALL")
        public static final int fontProviderFetchStrategy = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderFetchStrategy;

        @SuppressWarnings("ALL")
        public static final int fontProviderFetchTimeout = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderFetchTimeout;

        @SuppressWarnings("ALL")
        public static final int fontProviderPackage = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderPackage;

        @SuppressWarnings("ALL")
        public static final int fontProviderQuery = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderQuery;

        @SuppressWarnings("ALL")
        public static final int fontStyle = com.bytedance.labcv.bytedcertsdk.R.attr.fontStyle;

        @SuppressWarnings("ALL")
        public static final int fontWeight = com.bytedance.labcv.bytedcertsdk.R.attr.fontWeight;

        @SuppressWarnings("ALL")
        public static final int gapBetweenBars = com.bytedance.labcv.bytedcertsdk.R.attr.gapBetweenBars;

        @SuppressWarnings("ALL")
        public static final int goIcon = com.bytedance.labcv.bytedcertsdk.R.attr.goIcon;

        @SuppressWarnings("ALL")
        public static final int height = com.bytedance.labcv.bytedcertsdk.R.attr.height;

        @SuppressWarnings("ALL")
        public static final int hideOnContentScroll = com.bytedance.labcv.bytedcertsdk.R.attr.hideOnContentScroll;

        @SuppressWarnings("ALL")
        public static final int homeAsUpIndicator = com.bytedance.labcv.bytedcertsdk.R.attr.homeAsUpIndicator;

        @SuppressWarnings("ALL")
        public static final int homeLayout = com.bytedance.labcv.bytedcertsdk.R.attr.homeLayout;

        @SuppressWarnings("ALL")
        public static final int icon = com.bytedance.labcv.bytedcertsdk.R.attr.icon;

        @SuppressWarnings("ALL")
        public static final int iconTint = com.bytedance.labcv.bytedcertsdk.R.attr.iconTint;

        @SuppressWarnings("ALL")
        public static final int iconTintMode = com.bytedance.labcv.bytedcertsdk.R.attr.iconTintMode;

        @SuppressWarnings("ALL")
        public static final int iconifiedByDefault = com.bytedance.labcv.bytedcertsdk.R.attr.iconifiedByDefault;

        @SuppressWarnings("ALL")
        public static final int imageButtonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.imageButtonStyle;

        @SuppressWarnings("ALL")
        public static final int indeterminateProgressStyle = com.bytedance.labcv.bytedcertsdk.R.attr.indeterminateProgressStyle;

        @SuppressWarnings("ALL")
        public static final int initialActivityCount = com.bytedance.labcv.bytedcertsdk.R.attr.initialActivityCount;

        @SuppressWarnings("ALL")
        public static final int isLightTheme = com.bytedance.labcv.bytedcertsdk.R.attr.isLightTheme;

        @SuppressWarnings("ALL")
        public static final int itemPadding = com.bytedance.labcv.bytedcertsdk.R.attr.itemPadding;

        @SuppressWarnings("ALL")
        public static final int keylines = com.bytedance.labcv.bytedcertsdk.R.attr.keylines;

        @SuppressWarnings("ALL")
        public static final int layout = com.bytedance.labcv.bytedcertsdk.R.attr.layout;

        @SuppressWarnings("ALL")
        public static final int layout_anchor = com.bytedance.labcv.bytedcertsdk.R.attr.layout_anchor;

        @SuppressWarnings("ALL")
        public static final int layout_anchorGravity = com.bytedance.labcv.bytedcertsdk.R.attr.layout_anchorGravity;

        @SuppressWarnings("ALL")
        public static final int layout_behavior = com.bytedance.labcv.bytedcertsdk.R.attr.layout_behavior;

        @SuppressWarnings("ALL")
        public static final int layout_dodgeInsetEdges = com.bytedance.labcv.bytedcertsdk.R.attr.layout_dodgeInsetEdges;

        @SuppressWarnings("ALL")
        public static final int layout_insetEdge = com.bytedance.labcv.bytedcertsdk.R.attr.layout_insetEdge;

        @SuppressWarnings("ALL")
        public static final int layout_keyline = com.bytedance.labcv.bytedcertsdk.R.attr.layout_keyline;

        @SuppressWarnings("ALL")
        public static final int listChoiceBackgroundIndicator = com.bytedance.labcv.bytedcertsdk.R.attr.listChoiceBackgroundIndicator;

        @SuppressWarnings("ALL")
        public static final int listDividerAlertDialog = com.bytedance.labcv.bytedcertsdk.R.attr.listDividerAlertDialog;

        @SuppressWarnings("ALL")
        public static final int listItemLayout = com.bytedance.labcv.bytedcertsdk.R.attr.listItemLayout;

        @SuppressWarnings("ALL")
        public static final int listLayout = com.bytedance.labcv.bytedcertsdk.R.attr.listLayout;

        @SuppressWarnings("ALL")
        public static final int listMenuViewStyle = com.bytedance.labcv.bytedcertsdk.R.attr.listMenuViewStyle;

        @SuppressWarnings("ALL")
        public static final int listPopupWindowStyle = com.bytedance.labcv.bytedcertsdk.R.attr.listPopupWindowStyle;

        @SuppressWarnings("ALL")
        public static final int listPreferredItemHeight = com.bytedance.labcv.bytedcertsdk.R.attr.listPreferredItemHeight;

        @SuppressWarnings("ALL")
        public static final int listPreferredItemHeightLarge = com.bytedance.labcv.bytedcertsdk.R.attr.listPreferredItemHeightLarge;

        @SuppressWarnings("ALL")
        public static final int listPreferredItemHeightSmall = com.bytedance.labcv.bytedcertsdk.R.attr.listPreferredItemHeightSmall;

        @SuppressWarnings("ALL")
        public static final int listPreferredItemPaddingLeft = com.bytedance.labcv.bytedcertsdk.R.attr.listPreferredItemPaddingLeft;

        @SuppressWarnings("ALL")
        public static final int listPreferredItemPaddingRight = com.bytedance.labcv.bytedcertsdk.R.attr.listPreferredItemPaddingRight;

        @SuppressWarnings("ALL")
        public static final int logo = com.bytedance.labcv.bytedcertsdk.R.attr.logo;

        @SuppressWarnings("ALL")
        public static final int logoDescription = com.bytedance.labcv.bytedcertsdk.R.attr.logoDescription;

        @SuppressWarnings("ALL")
        public static final int maxButtonHeight = com.bytedance.labcv.bytedcertsdk.R.attr.maxButtonHeight;

        @SuppressWarnings("ALL")
        public static final int measureWithLargestChild = com.bytedance.labcv.bytedcertsdk.R.attr.measureWithLargestChild;

        @SuppressWarnings("ALL")
        public static final int multiChoiceItemLayout = com.bytedance.labcv.bytedcertsdk.R.attr.multiChoiceItemLayout;

        @SuppressWarnings("ALL")
        public static final int navigationContentDescription = com.bytedance.labcv.bytedcertsdk.R.attr.navigationContentDescription;

        @SuppressWarnings("ALL")
        public static final int navigationIcon = com.bytedance.labcv.bytedcertsdk.R.attr.navigationIcon;

        @SuppressWarnings("ALL")
        public static final int navigationMode = com.bytedance.labcv.bytedcertsdk.R.attr.navigationMode;

        @SuppressWarnings("ALL")
        public static final int numericModifiers = com.bytedance.labcv.bytedcertsdk.R.attr.numericModifiers;

        @SuppressWarnings("ALL")
        public static final int overlapAnchor = com.bytedance.labcv.bytedcertsdk.R.attr.overlapAnchor;

        @SuppressWarnings("ALL")
        public static final int paddingBottomNoButtons = com.bytedance.labcv.bytedcertsdk.R.attr.paddingBottomNoButtons;

        @SuppressWarnings("ALL")
        public static final int paddingEnd = com.bytedance.labcv.bytedcertsdk.R.attr.paddingEnd;

        @SuppressWarnings("ALL")
        public static final int paddingStart = com.bytedance.labcv.bytedcertsdk.R.attr.paddingStart;

        @SuppressWarnings("ALL")
        public static final int paddingTopNoTitle = com.bytedance.labcv.bytedcertsdk.R.attr.paddingTopNoTitle;

        @SuppressWarnings("ALL")
        public static final int panelBackground = com.bytedance.labcv.bytedcertsdk.R.attr.panelBackground;

        @SuppressWarnings("ALL")
        public static final int panelMenuListTheme = com.bytedance.labcv.bytedcertsdk.R.attr.panelMenuListTheme;

        @SuppressWarnings("ALL")
        public static final int panelMenuListWidth = com.bytedance.labcv.bytedcertsdk.R.attr.panelMenuListWidth;

        @SuppressWarnings("ALL")
        public static final int popupMenuStyle = com.bytedance.labcv.bytedcertsdk.R.attr.popupMenuStyle;

        @SuppressWarnings("ALL")
        public static final int popupTheme = com.bytedance.labcv.bytedcertsdk.R.attr.popupTheme;

        @SuppressWarnings("ALL")
        public static final int popupWindowStyle = com.bytedance.labcv.bytedcertsdk.R.attr.popupWindowStyle;

        @SuppressWarnings("ALL")
        public static final int preserveIconSpacing = com.bytedance.labcv.bytedcertsdk.R.attr.preserveIconSpacing;

        @SuppressWarnings("ALL")
        public static final int progressBarPadding = com.bytedance.labcv.bytedcertsdk.R.attr.progressBarPadding;

        @SuppressWarnings("ALL")
        public static final int progressBarStyle = com.bytedance.labcv.bytedcertsdk.R.attr.progressBarStyle;

        @SuppressWarnings("ALL")
        public static final int queryBackground = com.bytedance.labcv.bytedcertsdk.R.attr.queryBackground;

        @SuppressWarnings("ALL")
        public static final int queryHint = com.bytedance.labcv.bytedcertsdk.R.attr.queryHint;

        @SuppressWarnings("ALL")
        public static final int radioButtonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.radioButtonStyle;

        @SuppressWarnings("ALL")
        public static final int ratingBarStyle = com.bytedance.labcv.bytedcertsdk.R.attr.ratingBarStyle;

        @SuppressWarnings("ALL")
        public static final int ratingBarStyleIndicator = com.bytedance.labcv.bytedcertsdk.R.attr.ratingBarStyleIndicator;

        @SuppressWarnings("ALL")
        public static final int ratingBarStyleSmall = com.bytedance.labcv.bytedcertsdk.R.attr.ratingBarStyleSmall;

        @SuppressWarnings("ALL")
        public static final int searchHintIcon = com.bytedance.labcv.bytedcertsdk.R.attr.searchHintIcon;

        @SuppressWarnings("ALL")
        public static final int searchIcon = com.bytedance.labcv.bytedcertsdk.R.attr.searchIcon;

        @SuppressWarnings("ALL")
        public static final int searchViewStyle = com.bytedance.labcv.bytedcertsdk.R.attr.searchViewStyle;

        @SuppressWarnings("ALL")
        public static final int seekBarStyle = com.bytedance.labcv.bytedcertsdk.R.attr.seekBarStyle;

        @SuppressWarnings("ALL")
        public static final int selectableItemBackground = com.bytedance.labcv.bytedcertsdk.R.attr.selectableItemBackground;

        @SuppressWarnings("ALL")
        public static final int selectableItemBackgroundBorderless = com.bytedance.labcv.bytedcertsdk.R.attr.selectableItemBackgroundBorderless;

        @SuppressWarnings("ALL")
        public static final int showAsAction = com.bytedance.labcv.bytedcertsdk.R.attr.showAsAction;

        @SuppressWarnings("ALL")
        public static final int showDividers = com.bytedance.labcv.bytedcertsdk.R.attr.showDividers;

        @SuppressWarnings("ALL")
        public static final int showText = com.bytedance.labcv.bytedcertsdk.R.attr.showText;

        @SuppressWarnings("ALL")
        public static final int showTitle = com.bytedance.labcv.bytedcertsdk.R.attr.showTitle;

        @SuppressWarnings("ALL")
        public static final int singleChoiceItemLayout = com.bytedance.labcv.bytedcertsdk.R.attr.singleChoiceItemLayout;

        @SuppressWarnings("ALL")
        public static final int spinBars = com.bytedance.labcv.bytedcertsdk.R.attr.spinBars;

        @SuppressWarnings("ALL")
        public static final int spinnerDropDownItemStyle = com.bytedance.labcv.bytedcertsdk.R.attr.spinnerDropDownItemStyle;

        @SuppressWarnings("ALL")
        public static final int spinnerStyle = com.bytedance.labcv.bytedcertsdk.R.attr.spinnerStyle;

        @SuppressWarnings("ALL")
        public static final int splitTrack = com.bytedance.labcv.bytedcertsdk.R.attr.splitTrack;

        @SuppressWarnings("ALL")
        public static final int srcCompat = com.bytedance.labcv.bytedcertsdk.R.attr.srcCompat;

        @SuppressWarnings("ALL")
        public static final int state_above_anchor = com.bytedance.labcv.bytedcertsdk.R.attr.state_above_anchor;

        @SuppressWarnings("ALL")
        public static final int statusBarBackground = com.bytedance.labcv.bytedcertsdk.R.attr.statusBarBackground;

        @SuppressWarnings("ALL")
        public static final int subMenuArrow = com.bytedance.labcv.bytedcertsdk.R.attr.subMenuArrow;

        @SuppressWarnings("ALL")
        public static final int submitBackground = com.bytedance.labcv.bytedcertsdk.R.attr.submitBackground;

        @SuppressWarnings("ALL")
        public static final int subtitle = com.bytedance.labcv.bytedcertsdk.R.attr.subtitle;

        @SuppressWarnings("ALL")
        public static final int subtitleTextAppearance = com.bytedance.labcv.bytedcertsdk.R.attr.subtitleTextAppearance;

        @SuppressWarnings("ALL")
        public static final int subtitleTextColor = com.bytedance.labcv.bytedcertsdk.R.attr.subtitleTextColor;

        @SuppressWarnings("ALL")
        public static final int subtitleTextStyle = com.bytedance.labcv.bytedcertsdk.R.attr.subtitleTextStyle;

        @SuppressWarnings("ALL")
        public static final int suggestionRowLayout = com.bytedance.labcv.bytedcertsdk.R.attr.suggestionRowLayout;

        @SuppressWarnings("ALL")
        public static final int switchMinWidth = com.bytedance.labcv.bytedcertsdk.R.attr.switchMinWidth;

        @SuppressWarnings("ALL")
        public static final int switchPadding = com.bytedance.labcv.bytedcertsdk.R.attr.switchPadding;

        @SuppressWarnings("ALL")
        public static final int switchStyle = com.bytedance.labcv.bytedcertsdk.R.attr.switchStyle;

        @SuppressWarnings("ALL")
        public static final int switchTextAppearance = com.bytedance.labcv.bytedcertsdk.R.attr.switchTextAppearance;

        @SuppressWarnings("ALL")
        public static final int textAllCaps = com.bytedance.labcv.bytedcertsdk.R.attr.textAllCaps;

        @SuppressWarnings("ALL")
        public static final int textAppearanceLargePopupMenu = com.bytedance.labcv.bytedcertsdk.R.attr.textAppearanceLargePopupMenu;

        @SuppressWarnings("ALL")
        public static final int textAppearanceListItem = com.bytedance.labcv.bytedcertsdk.R.attr.textAppearanceListItem;

        @SuppressWarnings("ALL")
        public static final int textAppearanceListItemSecondary = com.bytedance.labcv.bytedcertsdk.R.attr.textAppearanceListItemSecondary;

        @SuppressWarnings("ALL")
        public static final int textAppearanceListItemSmall = com.bytedance.labcv.bytedcertsdk.R.attr.textAppearanceListItemSmall;

        @SuppressWarnings("ALL")
        public static final int textAppearancePopupMenuHeader = com.bytedance.labcv.bytedcertsdk.R.attr.textAppearancePopupMenuHeader;

        @SuppressWarnings("ALL")
        public static final int textAppearanceSearchResultSubtitle = com.bytedance.labcv.bytedcertsdk.R.attr.textAppearanceSearchResultSubtitle;

        @SuppressWarnings("ALL")
        public static final int textAppearanceSearchResultTitle = com.bytedance.labcv.bytedcertsdk.R.attr.textAppearanceSearchResultTitle;

        @SuppressWarnings("ALL")
        public static final int textAppearanceSmallPopupMenu = com.bytedance.labcv.bytedcertsdk.R.attr.textAppearanceSmallPopupMenu;

        @SuppressWarnings("ALL")
        public static final int textColorAlertDialogListItem = com.bytedance.labcv.bytedcertsdk.R.attr.textColorAlertDialogListItem;

        @SuppressWarnings("ALL")
        public static final int textColorSearchUrl = com.bytedance.labcv.bytedcertsdk.R.attr.textColorSearchUrl;

        @SuppressWarnings("ALL")
        public static final int theme = com.bytedance.labcv.bytedcertsdk.R.attr.theme;

        @SuppressWarnings("ALL")
        public static final int thickness = com.bytedance.labcv.bytedcertsdk.R.attr.thickness;

        @SuppressWarnings("ALL")
        public static final int thumbTextPadding = com.bytedance.labcv.bytedcertsdk.R.attr.thumbTextPadding;

        @SuppressWarnings("ALL")
        public static final int thumbTint = com.bytedance.labcv.bytedcertsdk.R.attr.thumbTint;

        @SuppressWarnings("ALL")
        public static final int thumbTintMode = com.bytedance.labcv.bytedcertsdk.R.attr.thumbTintMode;

        @SuppressWarnings("ALL")
        public static final int tickMark = com.bytedance.labcv.bytedcertsdk.R.attr.tickMark;

        @SuppressWarnings("ALL")
        public static final int tickMarkTint = com.bytedance.labcv.bytedcertsdk.R.attr.tickMarkTint;

        @SuppressWarnings("ALL")
        public static final int tickMarkTintMode = com.bytedance.labcv.bytedcertsdk.R.attr.tickMarkTintMode;

        @SuppressWarnings("ALL")
        public static final int tint = com.bytedance.labcv.bytedcertsdk.R.attr.tint;

        @SuppressWarnings("ALL")
        public static final int tintMode = com.bytedance.labcv.bytedcertsdk.R.attr.tintMode;

        @SuppressWarnings("ALL")
        public static final int title = com.bytedance.labcv.bytedcertsdk.R.attr.title;

        @SuppressWarnings("ALL")
        public static final int titleMargin = com.bytedance.labcv.bytedcertsdk.R.attr.titleMargin;

        @SuppressWarnings("ALL")
        public static final int titleMarginBottom = com.bytedance.labcv.bytedcertsdk.R.attr.titleMarginBottom;

        @SuppressWarnings("ALL")
        public static final int titleMarginEnd = com.bytedance.labcv.bytedcertsdk.R.attr.titleMarginEnd;

        @SuppressWarnings("ALL")
        public static final int titleMarginStart = com.bytedance.labcv.bytedcertsdk.R.attr.titleMarginStart;

        @SuppressWarnings("ALL")
        public static final int titleMarginTop = com.bytedance.labcv.bytedcertsdk.R.attr.titleMarginTop;

        @SuppressWarnings("ALL")
        public static final int titleMargins = com.bytedance.labcv.bytedcertsdk.R.attr.titleMargins;

        @SuppressWarnings("ALL")
        public static final int titleTextAppearance = com.bytedance.labcv.bytedcertsdk.R.attr.titleTextAppearance;

        @SuppressWarnings("ALL")
        public static final int titleTextColor = com.bytedance.labcv.bytedcertsdk.R.attr.titleTextColor;

        @SuppressWarnings("ALL")
        public static final int titleTextStyle = com.bytedance.labcv.bytedcertsdk.R.attr.titleTextStyle;

        @SuppressWarnings("ALL")
        public static final int toolbarNavigationButtonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.toolbarNavigationButtonStyle;

        @SuppressWarnings("ALL")
        public static final int toolbarStyle = com.bytedance.labcv.bytedcertsdk.R.attr.toolbarStyle;

        @SuppressWarnings("ALL")
        public static final int tooltipForegroundColor = com.bytedance.labcv.bytedcertsdk.R.attr.tooltipForegroundColor;

        @SuppressWarnings("ALL")
        public static final int tooltipFrameBackground = com.bytedance.labcv.bytedcertsdk.R.attr.tooltipFrameBackground;

        @SuppressWarnings("ALL")
        public static final int tooltipText = com.bytedance.labcv.bytedcertsdk.R.attr.tooltipText;

        @SuppressWarnings("ALL")
        public static final int track = com.bytedance.labcv.bytedcertsdk.R.attr.track;

        @SuppressWarnings("ALL")
        public static final int trackTint = com.bytedance.labcv.bytedcertsdk.R.attr.trackTint;

        @SuppressWarnings("ALL")
        public static final int trackTintMode = com.bytedance.labcv.bytedcertsdk.R.attr.trackTintMode;

        @SuppressWarnings("ALL")
        public static final int viewInflaterClass = com.bytedance.labcv.bytedcertsdk.R.attr.viewInflaterClass;

        @SuppressWarnings("ALL")
        public static final int voiceIcon = com.bytedance.labcv.bytedcertsdk.R.attr.voiceIcon;

        @SuppressWarnings("ALL")
        public static final int windowActionBar = com.bytedance.labcv.bytedcertsdk.R.attr.windowActionBar;

        @SuppressWarnings("ALL")
        public static final int windowActionBarOverlay = com.bytedance.labcv.bytedcertsdk.R.attr.windowActionBarOverlay;

        @SuppressWarnings("ALL")
        public static final int windowActionModeOverlay = com.bytedance.labcv.bytedcertsdk.R.attr.windowActionModeOverlay;

        @SuppressWarnings("ALL")
        public static final int windowFixedHeightMajor = com.bytedance.labcv.bytedcertsdk.R.attr.windowFixedHeightMajor;

        @SuppressWarnings("ALL")
        public static final int windowFixedHeightMinor = com.bytedance.labcv.bytedcertsdk.R.attr.windowFixedHeightMinor;

        @SuppressWarnings("ALL")
        public static final int windowFixedWidthMajor = com.bytedance.labcv.bytedcertsdk.R.attr.windowFixedWidthMajor;

        @SuppressWarnings("ALL")
        public static final int windowFixedWidthMinor = com.bytedance.labcv.bytedcertsdk.R.attr.windowFixedWidthMinor;

        @SuppressWarnings("ALL")
        public static final int windowMinWidthMajor = com.bytedance.labcv.bytedcertsdk.R.attr.windowMinWidthMajor;

        @SuppressWarnings("ALL")
        public static final int windowMinWidthMinor = com.bytedance.labcv.bytedcertsdk.R.attr.windowMinWidthMinor;

        @SuppressWarnings("ALL")
        public static final int windowNoTitle = com.bytedance.labcv.bytedcertsdk.R.attr.windowNoTitle;
    }
}
