package com.bytedance.sdk.bridge.js;

// Styleable and style resource ids, each forwarded to the matching entry in
// com.bytedance.labcv.bytedcertsdk.R.
public final class R {

  public static final class style {

    public static final int AlertDialog_AppCompat = com.bytedance.labcv.bytedcertsdk.R.style.AlertDialog_AppCompat;
    public static final int AlertDialog_AppCompat_Light = com.bytedance.labcv.bytedcertsdk.R.style.AlertDialog_AppCompat_Light;
    public static final int Animation_AppCompat_Dialog = com.bytedance.labcv.bytedcertsdk.R.style.Animation_AppCompat_Dialog;
    public static final int Animation_AppCompat_DropDownUp = com.bytedance.labcv.bytedcertsdk.R.style.Animation_AppCompat_DropDownUp;
    public static final int Animation_AppCompat_Tooltip = com.bytedance.labcv.bytedcertsdk.R.style.Animation_AppCompat_Tooltip;
    public static final int Base_AlertDialog_AppCompat = com.bytedance.labcv.bytedcertsdk.R.style.Base_AlertDialog_AppCompat;
    public static final int Base_AlertDialog_AppCompat_Light = com.bytedance.labcv.bytedcertsdk.R.style.Base_AlertDialog_AppCompat_Light;
    public static final int Base_Animation_AppCompat_Dialog = com.bytedance.labcv.bytedcertsdk.R.style.Base_Animation_AppCompat_Dialog;
    public static final int Base_Animation_AppCompat_DropDownUp = com.bytedance.labcv.bytedcertsdk.R.style.Base_Animation_AppCompat_DropDownUp;
    public static final int Base_Animation_AppCompat_Tooltip = com.bytedance.labcv.bytedcertsdk.R.style.Base_Animation_AppCompat_Tooltip;

    public static final int Base_DialogWindowTitleBackground_AppCompat = com.bytedance.labcv.bytedcertsdk.R.style.Base_DialogWindowTitleBackground_AppCompat;
    public static final int Base_DialogWindowTitle_AppCompat = com.bytedance.labcv.bytedcertsdk.R.style.Base_DialogWindowTitle_AppCompat;

    public static final int Base_TextAppearance_AppCompat = com.bytedance.labcv.bytedcertsdk.R.style.Base_TextAppearance_AppCompat;
    public static final int Base_TextAppearance_AppCompat_Body1 = com.bytedance.labcv.bytedcertsdk.R.style.Base_TextAppearance_AppCompat_Body1;
    public static final int Base_TextAppearance_AppCompat_Body2 = com.bytedance.labcv.bytedcertsdk.R.style.Base_TextAppearance_AppCompat_Body2;

    public static final int Base_TextAppearance_AppCompat_Button = com.bytedance.labcv.bytedcertsdk.R.style.Base_TextAppearance_AppCompat_Button;
    public static final int Base_TextAppearance_AppCompat_Caption = com.bytedance.labcv.bytedcertsdk.R.style.Base_TextAppearance_AppCompat_Caption;

  }

  public static final class styleable {

    public static final int MenuItem_actionViewClass = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_actionViewClass;
    public static final int MenuItem_alphabeticModifiers = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_alphabeticModifiers;
    
    public static final int MenuItem_android_alphabeticShortcut = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_alphabeticShortcut;
    public static final int MenuItem_android_checkable = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_checkable;
    public static final int MenuItem_android_checked = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_checked;
    public static final int MenuItem_android_enabled = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_enabled;
    public static final int MenuItem_android_icon = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_icon;
    public static final int MenuItem_android_id = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_id;
    public static final int MenuItem_android_menuCategory = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_menuCategory;
    public static final int MenuItem_android_numericShortcut = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_numericShortcut;
    public static final int MenuItem_android_onClick = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_onClick;
    public static final int MenuItem_android_orderInCategory = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_orderInCategory;
    public static final int MenuItem_android_title = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_title;
    public static final int MenuItem_android_titleCondensed = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_titleCondensed;
    public static final int MenuItem_android_visible = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_android_visible;
    public static final int MenuItem_contentDescription = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_contentDescription;
    public static final int MenuItem_iconTint = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_iconTint;
    public static final int MenuItem_iconTintMode = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_iconTintMode;
    public static final int MenuItem_numericModifiers = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_numericModifiers;
    public static final int MenuItem_showAsAction = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_showAsAction;
    public static final int MenuItem_tooltipText = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuItem_tooltipText;
    
    public static final int[] MenuView = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuView;
    
    public static final int MenuView_android_headerBackground = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuView_android_headerBackground;
    public static final int MenuView_android_horizontalDivider = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuView_android_horizontalDivider;
    public static final int MenuView_android_itemBackground = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuView_android_itemBackground;
    public static final int MenuView_android_itemIconDisabledAlpha = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuView_android_itemIconDisabledAlpha;
    public static final int MenuView_android_itemTextAppearance = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuView_android_itemTextAppearance;
    public static final int MenuView_android_verticalDivider = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuView_android_verticalDivider;
    public static final int MenuView_android_windowAnimationStyle = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuView_android_windowAnimationStyle;
    public static final int MenuView_preserveIconSpacing = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuView_preserveIconSpacing;
    public static final int MenuView_subMenuArrow = com.bytedance.labcv.bytedcertsdk.R.styleable.MenuView_subMenuArrow;
    
    public static final int[] PopupWindow = com.bytedance.labcv.bytedcertsdk.R.styleable.PopupWindow;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#popupAnimationStyle}
     * attribute's value can be found in the {@link #PopupWindow} array.
     *
     *
     * @attr name android:popupAnimationStyle
     */
    public static final int PopupWindow_android_popupAnimationStyle = com.bytedance.labcv.bytedcertsdk.R.styleable.PopupWindow_android_popupAnimationStyle;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#popupBackground}
     * attribute's value can be found in the {@link #PopupWindow} array.
     *
     *
     * @attr name android:popupBackground
     */
    public static final int PopupWindow_android_popupBackground = com.bytedance.labcv.bytedcertsdk.R.styleable.PopupWindow_android_popupBackground;
    /**
     * <p>This symbol is the offset where the {@link com.bytedance.labcv.bytedcertsdk.R.attr#overlapAnchor}
     * attribute's value can be found in the {@link #PopupWindow} array.
     */
    public static final int PopupWindow_overlapAnchor = com.bytedance.labcv.bytedcertsdk.R.styleable.PopupWindow_overlapAnchor;
    
    public static final int[] PopupWindowBackgroundState = com.bytedance.labcv.bytedcertsdk.R.styleable.PopupWindowBackgroundState;
    
    public static final int PopupWindowBackgroundState_state_above_anchor = com.bytedance.labcv.bytedcertsdk.R.styleable.PopupWindowBackgroundState_state_above_anchor;
    
    
    public static final int[] RecycleListView = com.bytedance.labcv.bytedcertsdk.R.styleable.RecycleListView;
    
    public static final int RecycleListView_paddingBottomNoButtons = com.bytedance.labcv.bytedcertsdk.R.styleable.RecycleListView_paddingBottomNoButtons;
    public static final int RecycleListView_paddingTopNoTitle = com.bytedance.labcv.bytedcertsdk.R.styleable.RecycleListView_paddingTopNoTitle;
    
    public static final int[] SearchView = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView;
    
    public static final int SearchView_android_focusable = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_android_focusable;
    public static final int SearchView_android_imeOptions = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_android_imeOptions;
    public static final int SearchView_android_inputType = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_android_inputType;
    public static final int SearchView_android_maxWidth = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_android_maxWidth;
    public static final int SearchView_closeIcon = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_closeIcon;
    public static final int SearchView_commitIcon = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_commitIcon;
    public static final int SearchView_defaultQueryHint = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_defaultQueryHint;
    public static final int SearchView_goIcon = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_goIcon;
    public static final int SearchView_iconifiedByDefault = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_iconifiedByDefault;
    public static final int SearchView_layout = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_layout;
    public static final int SearchView_queryBackground = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_queryBackground;
    public static final int SearchView_queryHint = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_queryHint;
    public static final int SearchView_searchHintIcon = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_searchHintIcon;
    public static final int SearchView_searchIcon = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_searchIcon;
    public static final int SearchView_submitBackground = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_submitBackground;
    public static final int SearchView_suggestionRowLayout = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_suggestionRowLayout;
    public static final int SearchView_voiceIcon = com.bytedance.labcv.bytedcertsdk.R.styleable.SearchView_voiceIcon;
    
    public static final int[] Spinner = com.bytedance.labcv.bytedcertsdk.R.styleable.Spinner;
    
    public static final int Spinner_android_dropDownWidth = com.bytedance.labcv.bytedcertsdk.R.styleable.Spinner_android_dropDownWidth;
    public static final int Spinner_android_entries = com.bytedance.labcv.bytedcertsdk.R.styleable.Spinner_android_entries;
    public static final int Spinner_android_popupBackground = com.bytedance.labcv.bytedcertsdk.R.styleable.Spinner_android_popupBackground;
    public static final int Spinner_android_prompt = com.bytedance.labcv.bytedcertsdk.R.styleable.Spinner_android_prompt;
    public static final int Spinner_popupTheme = com.bytedance.labcv.bytedcertsdk.R.styleable.Spinner_popupTheme;
    
    public static final int[] SwitchCompat = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat;
    
    public static final int SwitchCompat_android_textOff = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_android_textOff;
    public static final int SwitchCompat_android_textOn = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_android_textOn;
    public static final int SwitchCompat_android_thumb = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_android_thumb;
    public static final int SwitchCompat_showText = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_showText;
    public static final int SwitchCompat_splitTrack = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_splitTrack;
    public static final int SwitchCompat_switchMinWidth = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_switchMinWidth;
    public static final int SwitchCompat_switchPadding = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_switchPadding;
    public static final int SwitchCompat_switchTextAppearance = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_switchTextAppearance;
    public static final int SwitchCompat_thumbTextPadding = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_thumbTextPadding;
    public static final int SwitchCompat_thumbTint = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_thumbTint;
    public static final int SwitchCompat_thumbTintMode = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_thumbTintMode;
    public static final int SwitchCompat_track = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_track;
    public static final int SwitchCompat_trackTint = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_trackTint;
    public static final int SwitchCompat_trackTintMode = com.bytedance.labcv.bytedcertsdk.R.styleable.SwitchCompat_trackTintMode;
    
    public static final int[] TextAppearance = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance;
    
    public static final int TextAppearance_android_fontFamily = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_fontFamily;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#shadowColor}
     * attribute's value can be found in the {@link #TextAppearance} array.
     *
     *
     * @attr name android:shadowColor
     */
    public static final int TextAppearance_android_shadowColor = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_shadowColor;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#shadowDx}
     * attribute's value can be found in the {@link #TextAppearance} array.
     *
     *
     * @attr name android:shadowDx
     */
    public static final int TextAppearance_android_shadowDx = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_shadowDx;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#shadowDy}
     * attribute's value can be found in the {@link #TextAppearance} array.
     *
     *
     * @attr name android:shadowDy
     */
    public static final int TextAppearance_android_shadowDy = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_shadowDy;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#shadowRadius}
     * attribute's value can be found in the {@link #TextAppearance} array.
     *
     *
     * @attr name android:shadowRadius
     */
    public static final int TextAppearance_android_shadowRadius = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_shadowRadius;
    
    public static final int TextAppearance_android_textColor = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_textColor;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#textColorHint}
     * attribute's value can be found in the {@link #TextAppearance} array.
     *
     *
     * @attr name android:textColorHint
     */
    public static final int TextAppearance_android_textColorHint = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_textColorHint;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#textColorLink}
     * attribute's value can be found in the {@link #TextAppearance} array.
     *
     *
     * @attr name android:textColorLink
     */
    public static final int TextAppearance_android_textColorLink = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_textColorLink;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#textSize}
     * attribute's value can be found in the {@link #TextAppearance} array.
     *
     *
     * @attr name android:textSize
     */
    public static final int TextAppearance_android_textSize = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_textSize;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#textStyle}
     * attribute's value can be found in the {@link #TextAppearance} array.
     *
     *
     * @attr name android:textStyle
     */
    public static final int TextAppearance_android_textStyle = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_textStyle;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#typeface}
     * attribute's value can be found in the {@link #TextAppearance} array.
     *
     *
     * @attr name android:typeface
     */
    public static final int TextAppearance_android_typeface = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_typeface;
    
    public static final int TextAppearance_fontFamily = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_fontFamily;

    
    public static final int TextAppearance_textAllCaps = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_textAllCaps;
    
    public static final int[] Toolbar = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar;
    
    public static final int Toolbar_android_gravity = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_android_gravity;
    
    public static final int Toolbar_android_minHeight = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_android_minHeight;

    public static final int Toolbar_buttonGravity = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_buttonGravity;
    
    public static final int Toolbar_collapseContentDescription = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_collapseContentDescription;
    
    public static final int Toolbar_collapseIcon = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_collapseIcon;
    
    public static final int Toolbar_contentInsetEnd = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_contentInsetEnd;
    
    public static final int Toolbar_contentInsetEndWithActions = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_contentInsetEndWithActions;
    
    public static final int Toolbar_contentInsetLeft = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_contentInsetLeft;
    
    public static final int Toolbar_contentInsetRight = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_contentInsetRight;
    
    public static final int Toolbar_contentInsetStart = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_contentInsetStart;
    
    public static final int Toolbar_contentInsetStartWithNavigation = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_contentInsetStartWithNavigation;
    
    public static final int Toolbar_logo = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_logo;
    
    public static final int Toolbar_logoDescription = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_logoDescription;
    
    public static final int Toolbar_maxButtonHeight = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_maxButtonHeight;
    
    public static final int Toolbar_navigationContentDescription = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_navigationContentDescription;
    
    public static final int Toolbar_navigationIcon = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_navigationIcon;
    
    public static final int Toolbar_popupTheme = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_popupTheme;
    
    public static final int Toolbar_subtitle = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_subtitle;
    
    public static final int Toolbar_subtitleTextAppearance = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_subtitleTextAppearance;
    
    public static final int Toolbar_subtitleTextColor = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_subtitleTextColor;
    
    public static final int Toolbar_title = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_title;
    
    public static final int Toolbar_titleMargin = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_titleMargin;
    
    public static final int Toolbar_titleMarginBottom = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_titleMarginBottom;
    
    public static final int Toolbar_titleMarginEnd = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_titleMarginEnd;
    
    public static final int Toolbar_titleMarginStart = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_titleMarginStart;
    
    public static final int Toolbar_titleMarginTop = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_titleMarginTop;
    
    public static final int Toolbar_titleMargins = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_titleMargins;
    
    public static final int Toolbar_titleTextAppearance = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_titleTextAppearance;
    
    public static final int Toolbar_titleTextColor = com.bytedance.labcv.bytedcertsdk.R.styleable.Toolbar_titleTextColor;
    
    public static final int[] View = com.bytedance.labcv.bytedcertsdk.R.styleable.View;
    
    public static final int View_android_focusable = com.bytedance.labcv.bytedcertsdk.R.styleable.View_android_focusable;
    
    public static final int View_android_theme = com.bytedance.labcv.bytedcertsdk.R.styleable.View_android_theme;
    
    public static final int View_paddingEnd = com.bytedance.labcv.bytedcertsdk.R.styleable.View_paddingEnd;
    
    public static final int View_paddingStart = com.bytedance.labcv.bytedcertsdk.R.styleable.View_paddingStart;
    
    public static final int View_theme = com.bytedance.labcv.bytedcertsdk.R.styleable.View_theme;
    
    public static final int[] ViewBackgroundHelper = com.bytedance.labcv.bytedcertsdk.R.styleable.ViewBackgroundHelper;
    
    public static final int ViewBackgroundHelper_android_background = com.bytedance.labcv.bytedcertsdk.R.styleable.ViewBackgroundHelper_android_background;
    
    public static final int ViewBackgroundHelper_backgroundTint = com.bytedance.labcv.bytedcertsdk.R.styleable.ViewBackgroundHelper_backgroundTint;
    
    public static final int ViewBackgroundHelper_backgroundTintMode = com.bytedance.labcv.bytedcertsdk.R.styleable.ViewBackgroundHelper_backgroundTintMode;
    
    public static final int[] ViewStubCompat = com.bytedance.labcv.bytedcertsdk.R.styleable.ViewStubCompat;
    
    public static final int ViewStubCompat_android_id = com.bytedance.labcv.bytedcertsdk.R.styleable.ViewStubCompat_android_id;
    
    public static final int ViewStubCompat_android_inflatedId = com.bytedance.labcv.bytedcertsdk.R.styleable.ViewStubCompat_android_inflatedId;
    
    public static final int ViewStubCompat_android_layout = com.bytedance.labcv.bytedcertsdk.R.styleable.ViewStubCompat_android_layout;
  }
}
