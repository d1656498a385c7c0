package com.bytedance.sdk.bridge;

/**
 * Re-exports the style attribute index arrays and their indices, and the style, string, bool,
 * attr and color ids, from the cert SDK's generated resources.
 */
public final class R {
	public static final class styleable {
		public static final int[] ActionBar = com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar;
		public static final int ActionBar_background=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_background;
		public static final int ActionBar_backgroundSplit=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_backgroundSplit;
		public static final int ActionBar_backgroundStacked=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_backgroundStacked;
		public static final int ActionBar_contentInsetEnd=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_contentInsetEnd;
		public static final int ActionBar_contentInsetEndWithActions=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_contentInsetEndWithActions;
		public static final int ActionBar_contentInsetLeft=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_contentInsetLeft;
		public static final int ActionBar_contentInsetRight=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_contentInsetRight;
		public static final int ActionBar_contentInsetStart=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_contentInsetStart;
		public static final int ActionBar_contentInsetStartWithNavigation=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_contentInsetStartWithNavigation;
		public static final int ActionBar_customNavigationLayout=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_customNavigationLayout;
		public static final int ActionBar_displayOptions=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_displayOptions;
		public static final int ActionBar_divider=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_divider;
		public static final int ActionBar_elevation=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_elevation;
		public static final int ActionBar_height=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_height;
		public static final int ActionBar_hideOnContentScroll=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_hideOnContentScroll;
		public static final int ActionBar_homeAsUpIndicator=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_homeAsUpIndicator;
		public static final int ActionBar_homeLayout=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_homeLayout;
		public static final int ActionBar_icon=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_icon;
		public static final int ActionBar_indeterminateProgressStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_indeterminateProgressStyle;
		public static final int ActionBar_itemPadding=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_itemPadding;
		public static final int ActionBar_logo=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_logo;
		public static final int ActionBar_navigationMode=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_navigationMode;
		public static final int ActionBar_popupTheme=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_popupTheme;
		public static final int ActionBar_progressBarPadding=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_progressBarPadding;
		public static final int ActionBar_progressBarStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_progressBarStyle;
		public static final int ActionBar_subtitle=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_subtitle;
		public static final int ActionBar_subtitleTextStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_subtitleTextStyle;
		public static final int ActionBar_title=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_title;
		public static final int ActionBar_titleTextStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBar_titleTextStyle;

		public static final int[] ActionBarLayout = com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBarLayout;
		public static final int ActionBarLayout_android_layout_gravity = com.bytedance.labcv.bytedcertsdk.R.styleable.ActionBarLayout_android_layout_gravity;

		public static final int[] ActionMenuItemView = com.bytedance.labcv.bytedcertsdk.R.styleable.ActionMenuItemView;
		public static final int ActionMenuItemView_android_minWidth = com.bytedance.labcv.bytedcertsdk.R.styleable.ActionMenuItemView_android_minWidth;
		public static final int[] ActionMode = com.bytedance.labcv.bytedcertsdk.R.styleable.ActionMode;
		public static final int ActionMode_background=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionMode_background;
		public static final int ActionMode_backgroundSplit=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionMode_backgroundSplit;
		public static final int ActionMode_closeItemLayout=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionMode_closeItemLayout;
		public static final int ActionMode_height=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionMode_height;
		public static final int ActionMode_subtitleTextStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionMode_subtitleTextStyle;
		public static final int ActionMode_titleTextStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.ActionMode_titleTextStyle;

		public static final int[] ActivityChooserView = com.bytedance.labcv.bytedcertsdk.R.styleable.ActivityChooserView;
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable=com.bytedance.labcv.bytedcertsdk.R.styleable.ActivityChooserView_expandActivityOverflowButtonDrawable;
		public static final int ActivityChooserView_initialActivityCount=com.bytedance.labcv.bytedcertsdk.R.styleable.ActivityChooserView_initialActivityCount;
		public static final int[] AlertDialog = com.bytedance.labcv.bytedcertsdk.R.styleable.AlertDialog;
		public static final int AlertDialog_android_layout=com.bytedance.labcv.bytedcertsdk.R.styleable.AlertDialog_android_layout;
		public static final int AlertDialog_buttonIconDimen=com.bytedance.labcv.bytedcertsdk.R.styleable.AlertDialog_buttonIconDimen;
		public static final int AlertDialog_buttonPanelSideLayout=com.bytedance.labcv.bytedcertsdk.R.styleable.AlertDialog_buttonPanelSideLayout;
		public static final int AlertDialog_listItemLayout=com.bytedance.labcv.bytedcertsdk.R.styleable.AlertDialog_listItemLayout;
		public static final int AlertDialog_listLayout=com.bytedance.labcv.bytedcertsdk.R.styleable.AlertDialog_listLayout;
		public static final int AlertDialog_multiChoiceItemLayout=com.bytedance.labcv.bytedcertsdk.R.styleable.AlertDialog_multiChoiceItemLayout;
		public static final int AlertDialog_showTitle=com.bytedance.labcv.bytedcertsdk.R.styleable.AlertDialog_showTitle;
		public static final int AlertDialog_singleChoiceItemLayout=com.bytedance.labcv.bytedcertsdk.R.styleable.AlertDialog_singleChoiceItemLayout;


		public static final int[] AppCompatImageView = com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatImageView;
		public static final int AppCompatImageView_android_src=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatImageView_android_src;
		public static final int AppCompatImageView_srcCompat=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatImageView_srcCompat;
		public static final int AppCompatImageView_tint=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatImageView_tint;
		public static final int AppCompatImageView_tintMode=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatImageView_tintMode;
		public static final int[] AppCompatSeekBar = com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatSeekBar;
		public static final int AppCompatSeekBar_android_thumb=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatSeekBar_android_thumb;
		public static final int AppCompatSeekBar_tickMark=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatSeekBar_tickMark;
		public static final int AppCompatSeekBar_tickMarkTint=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatSeekBar_tickMarkTint;
		public static final int AppCompatSeekBar_tickMarkTintMode=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatSeekBar_tickMarkTintMode;
		public static final int[] AppCompatTextHelper = com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextHelper;
		public static final int AppCompatTextHelper_android_drawableBottom=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextHelper_android_drawableBottom;
		public static final int AppCompatTextHelper_android_drawableEnd=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextHelper_android_drawableEnd;
		public static final int AppCompatTextHelper_android_drawableLeft=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextHelper_android_drawableLeft;
		public static final int AppCompatTextHelper_android_drawableRight=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextHelper_android_drawableRight;
		public static final int AppCompatTextHelper_android_drawableStart=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextHelper_android_drawableStart;
		public static final int AppCompatTextHelper_android_drawableTop=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextHelper_android_drawableTop;
		public static final int AppCompatTextHelper_android_textAppearance=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextHelper_android_textAppearance;

		public static final int[] AppCompatTextView = com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextView;
		public static final int AppCompatTextView_android_textAppearance=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextView_android_textAppearance;
		public static final int AppCompatTextView_autoSizeMaxTextSize=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextView_autoSizeMaxTextSize;
		public static final int AppCompatTextView_autoSizeMinTextSize=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextView_autoSizeMinTextSize;
		public static final int AppCompatTextView_autoSizePresetSizes=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextView_autoSizePresetSizes;
		public static final int AppCompatTextView_autoSizeStepGranularity=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextView_autoSizeStepGranularity;
		public static final int AppCompatTextView_autoSizeTextType=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextView_autoSizeTextType;
		public static final int AppCompatTextView_fontFamily=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextView_fontFamily;
		public static final int AppCompatTextView_textAllCaps=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTextView_textAllCaps;

		public static final int[] AppCompatTheme = com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme;

		public static final int AppCompatTheme_actionBarDivider=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionBarDivider;
		public static final int AppCompatTheme_actionBarItemBackground=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionBarItemBackground;
		public static final int AppCompatTheme_actionBarPopupTheme=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionBarPopupTheme;
		public static final int AppCompatTheme_actionBarSize=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionBarSize;
		public static final int AppCompatTheme_actionBarSplitStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionBarSplitStyle;
		public static final int AppCompatTheme_actionBarStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionBarStyle;
		public static final int AppCompatTheme_actionBarTabBarStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionBarTabBarStyle;
		public static final int AppCompatTheme_actionBarTabStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionBarTabStyle;
		public static final int AppCompatTheme_actionBarTabTextStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionBarTabTextStyle;
		public static final int AppCompatTheme_actionBarTheme=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionBarTheme;
		public static final int AppCompatTheme_actionBarWidgetTheme=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionBarWidgetTheme;
		public static final int AppCompatTheme_actionButtonStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionButtonStyle;
		public static final int AppCompatTheme_actionDropDownStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionDropDownStyle;
		public static final int AppCompatTheme_actionMenuTextAppearance=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionMenuTextAppearance;
		public static final int AppCompatTheme_actionMenuTextColor=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionMenuTextColor;
		public static final int AppCompatTheme_actionModeBackground=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModeBackground;
		public static final int AppCompatTheme_actionModeCloseButtonStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModeCloseButtonStyle;
		public static final int AppCompatTheme_actionModeCloseDrawable=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModeCloseDrawable;
		public static final int AppCompatTheme_actionModeCopyDrawable=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModeCopyDrawable;
		public static final int AppCompatTheme_actionModeCutDrawable=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModeCutDrawable;
		public static final int AppCompatTheme_actionModeFindDrawable=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModeFindDrawable;
		public static final int AppCompatTheme_actionModePasteDrawable=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModePasteDrawable;
		public static final int AppCompatTheme_actionModePopupWindowStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModePopupWindowStyle;
		public static final int AppCompatTheme_actionModeSelectAllDrawable=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModeSelectAllDrawable;
		public static final int AppCompatTheme_actionModeShareDrawable=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModeShareDrawable;
		public static final int AppCompatTheme_actionModeSplitBackground=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModeSplitBackground;
		public static final int AppCompatTheme_actionModeStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModeStyle;
		public static final int AppCompatTheme_actionModeWebSearchDrawable=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionModeWebSearchDrawable;
		public static final int AppCompatTheme_actionOverflowButtonStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionOverflowButtonStyle;
		public static final int AppCompatTheme_actionOverflowMenuStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_actionOverflowMenuStyle;
		public static final int AppCompatTheme_activityChooserViewStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_activityChooserViewStyle;
		public static final int AppCompatTheme_alertDialogButtonGroupStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_alertDialogButtonGroupStyle;
		public static final int AppCompatTheme_alertDialogCenterButtons=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_alertDialogCenterButtons;
		public static final int AppCompatTheme_alertDialogStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_alertDialogStyle;
		public static final int AppCompatTheme_alertDialogTheme=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_alertDialogTheme;
		public static final int AppCompatTheme_android_windowAnimationStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_android_windowAnimationStyle;
		public static final int AppCompatTheme_android_windowIsFloating=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_android_windowIsFloating;
		public static final int AppCompatTheme_autoCompleteTextViewStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_autoCompleteTextViewStyle;
		public static final int AppCompatTheme_borderlessButtonStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_borderlessButtonStyle;
		public static final int AppCompatTheme_buttonBarButtonStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_buttonBarButtonStyle;
		public static final int AppCompatTheme_buttonBarNegativeButtonStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_buttonBarNegativeButtonStyle;
		public static final int AppCompatTheme_buttonBarNeutralButtonStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_buttonBarNeutralButtonStyle;
		public static final int AppCompatTheme_buttonBarPositiveButtonStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_buttonBarPositiveButtonStyle;
		public static final int AppCompatTheme_buttonBarStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_buttonBarStyle;
		public static final int AppCompatTheme_buttonStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_buttonStyle;
		public static final int AppCompatTheme_buttonStyleSmall=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_buttonStyleSmall;
		public static final int AppCompatTheme_checkboxStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_checkboxStyle;
		public static final int AppCompatTheme_checkedTextViewStyle=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_checkedTextViewStyle;
		public static final int AppCompatTheme_colorAccent=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_colorAccent;
		public static final int AppCompatTheme_colorBackgroundFloating=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_colorBackgroundFloating;
		public static final int AppCompatTheme_colorButtonNormal=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_colorButtonNormal;
		public static final int AppCompatTheme_colorControlActivated=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_colorControlActivated;
		public static final int AppCompatTheme_colorControlHighlight=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_colorControlHighlight;
		public static final int AppCompatTheme_colorControlNormal=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_colorControlNormal;
		public static final int AppCompatTheme_colorError=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_colorError;
		public static final int AppCompatTheme_colorPrimary=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_colorPrimary;
		public static final int AppCompatTheme_colorPrimaryDark=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_colorPrimaryDark;
		public static final int AppCompatTheme_colorSwitchThumbNormal=com.bytedance.labcv.bytedcertsdk.R.styleable.AppCompatTheme_colorSwitchThumbNormal;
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
        public static final int PopupWindow_android_popupAnimationStyle = com.bytedance.labcv.bytedcertsdk.R.styleable.PopupWindow_android_popupAnimationStyle;
        public static final int PopupWindow_android_popupBackground = com.bytedance.labcv.bytedcertsdk.R.styleable.PopupWindow_android_popupBackground;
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
        public static final int TextAppearance_android_shadowColor = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_shadowColor;
        public static final int TextAppearance_android_shadowDx = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_shadowDx;
        public static final int TextAppearance_android_shadowDy = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_shadowDy;
        public static final int TextAppearance_android_shadowRadius = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_shadowRadius;
        public static final int TextAppearance_android_textColor = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_textColor;
        public static final int TextAppearance_android_textColorHint = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_textColorHint;
        public static final int TextAppearance_android_textColorLink = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_textColorLink;
        public static final int TextAppearance_android_textSize = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_textSize;
        public static final int TextAppearance_android_textStyle = com.bytedance.labcv.bytedcertsdk.R.styleable.TextAppearance_android_textStyle;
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
        public static final int Theme_AppCompat_Dialog_Alert = com.bytedance.labcv.bytedcertsdk.R.style.Theme_AppCompat_Dialog_Alert;
        public static final int Theme_AppCompat_Dialog_MinWidth = com.bytedance.labcv.bytedcertsdk.R.style.Theme_AppCompat_Dialog_MinWidth;
        public static final int Theme_AppCompat_Light = com.bytedance.labcv.bytedcertsdk.R.style.Theme_AppCompat_Light;
        public static final int Theme_AppCompat_Light_DarkActionBar = com.bytedance.labcv.bytedcertsdk.R.style.Theme_AppCompat_Light_DarkActionBar;
        public static final int Theme_AppCompat_Light_Dialog = com.bytedance.labcv.bytedcertsdk.R.style.Theme_AppCompat_Light_Dialog;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = com.bytedance.labcv.bytedcertsdk.R.style.Theme_AppCompat_Light_DialogWhenLarge;
        public static final int Theme_AppCompat_Light_Dialog_Alert = com.bytedance.labcv.bytedcertsdk.R.style.Theme_AppCompat_Light_Dialog_Alert;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = com.bytedance.labcv.bytedcertsdk.R.style.Theme_AppCompat_Light_Dialog_MinWidth;
        public static final int Theme_AppCompat_Light_NoActionBar = com.bytedance.labcv.bytedcertsdk.R.style.Theme_AppCompat_Light_NoActionBar;
        public static final int Theme_AppCompat_NoActionBar = com.bytedance.labcv.bytedcertsdk.R.style.Theme_AppCompat_NoActionBar;
        public static final int Widget_AppCompat_ActionBar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ActionBar;
        public static final int Widget_AppCompat_ActionBar_Solid = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ActionBar_Solid;
        public static final int Widget_AppCompat_ActionBar_TabBar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ActionBar_TabBar;
        public static final int Widget_AppCompat_ActionBar_TabText = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ActionBar_TabText;
        public static final int Widget_AppCompat_ActionBar_TabView = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ActionBar_TabView;
        public static final int Widget_AppCompat_ActionButton = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ActionButton;
        public static final int Widget_AppCompat_ActionButton_CloseMode = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ActionButton_CloseMode;
        public static final int Widget_AppCompat_ActionButton_Overflow = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ActionButton_Overflow;
        public static final int Widget_AppCompat_ActionMode = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ActionMode;
        public static final int Widget_AppCompat_ActivityChooserView = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ActivityChooserView;
        public static final int Widget_AppCompat_AutoCompleteTextView = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_AutoCompleteTextView;
        public static final int Widget_AppCompat_Button = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Button;
        public static final int Widget_AppCompat_ButtonBar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ButtonBar;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int Widget_AppCompat_Button_Borderless = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Button_Borderless;
        public static final int Widget_AppCompat_Button_Borderless_Colored = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Button_Borderless_Colored;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog;
        public static final int Widget_AppCompat_Button_Colored = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Button_Colored;
        public static final int Widget_AppCompat_Button_Small = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Button_Small;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_CompoundButton_CheckBox;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_CompoundButton_RadioButton;
        public static final int Widget_AppCompat_CompoundButton_Switch = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_CompoundButton_Switch;
        public static final int Widget_AppCompat_DrawerArrowToggle = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_DrawerArrowToggle;
        public static final int Widget_AppCompat_DropDownItem_Spinner = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_DropDownItem_Spinner;
        public static final int Widget_AppCompat_EditText = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_EditText;
        public static final int Widget_AppCompat_ImageButton = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ImageButton;
        public static final int Widget_AppCompat_Light_ActionBar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionBar;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionBar_Solid;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionBar_TabBar;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionBar_TabText;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionBar_TabView;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
        public static final int Widget_AppCompat_Light_ActionButton = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionButton;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionButton_CloseMode;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionButton_Overflow;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActionMode_Inverse;
        public static final int Widget_AppCompat_Light_ActivityChooserView = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ActivityChooserView;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_AutoCompleteTextView;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_DropDownItem_Spinner;
        public static final int Widget_AppCompat_Light_ListPopupWindow = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ListPopupWindow;
        public static final int Widget_AppCompat_Light_ListView_DropDown = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_ListView_DropDown;
        public static final int Widget_AppCompat_Light_PopupMenu = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_PopupMenu;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int Widget_AppCompat_Light_SearchView = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_SearchView;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
        public static final int Widget_AppCompat_ListMenuView = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ListMenuView;
        public static final int Widget_AppCompat_ListPopupWindow = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ListPopupWindow;
        public static final int Widget_AppCompat_ListView = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ListView;
        public static final int Widget_AppCompat_ListView_DropDown = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ListView_DropDown;
        public static final int Widget_AppCompat_ListView_Menu = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ListView_Menu;
        public static final int Widget_AppCompat_PopupMenu = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_PopupMenu;
        public static final int Widget_AppCompat_PopupMenu_Overflow = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_PopupMenu_Overflow;
        public static final int Widget_AppCompat_PopupWindow = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_PopupWindow;
        public static final int Widget_AppCompat_ProgressBar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ProgressBar;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_ProgressBar_Horizontal;
        public static final int Widget_AppCompat_RatingBar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_RatingBar;
        public static final int Widget_AppCompat_RatingBar_Indicator = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_RatingBar_Indicator;
        public static final int Widget_AppCompat_RatingBar_Small = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_RatingBar_Small;
        public static final int Widget_AppCompat_SearchView = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_SearchView;
        public static final int Widget_AppCompat_SearchView_ActionBar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_SearchView_ActionBar;
        public static final int Widget_AppCompat_SeekBar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_SeekBar;
        public static final int Widget_AppCompat_SeekBar_Discrete = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_SeekBar_Discrete;
        public static final int Widget_AppCompat_Spinner = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Spinner;
        public static final int Widget_AppCompat_Spinner_DropDown = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Spinner_DropDown;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Spinner_DropDown_ActionBar;
        public static final int Widget_AppCompat_Spinner_Underlined = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Spinner_Underlined;
        public static final int Widget_AppCompat_TextView_SpinnerItem = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_TextView_SpinnerItem;
        public static final int Widget_AppCompat_Toolbar = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Toolbar;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = com.bytedance.labcv.bytedcertsdk.R.style.Widget_AppCompat_Toolbar_Button_Navigation;
        public static final int Widget_Compat_NotificationActionContainer = com.bytedance.labcv.bytedcertsdk.R.style.Widget_Compat_NotificationActionContainer;
        public static final int Widget_Compat_NotificationActionText = com.bytedance.labcv.bytedcertsdk.R.style.Widget_Compat_NotificationActionText;
        public static final int Widget_Support_CoordinatorLayout = com.bytedance.labcv.bytedcertsdk.R.style.Widget_Support_CoordinatorLayout;
    }

    public static final class string {
        public static final int abc_action_bar_home_description = com.bytedance.labcv.bytedcertsdk.R.string.abc_action_bar_home_description;
        public static final int abc_action_bar_up_description = com.bytedance.labcv.bytedcertsdk.R.string.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = com.bytedance.labcv.bytedcertsdk.R.string.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = com.bytedance.labcv.bytedcertsdk.R.string.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = com.bytedance.labcv.bytedcertsdk.R.string.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = com.bytedance.labcv.bytedcertsdk.R.string.abc_activitychooserview_choose_application;
        public static final int abc_capital_off = com.bytedance.labcv.bytedcertsdk.R.string.abc_capital_off;
        public static final int abc_capital_on = com.bytedance.labcv.bytedcertsdk.R.string.abc_capital_on;
        public static final int abc_font_family_body_1_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_body_1_material;
        public static final int abc_font_family_body_2_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_body_2_material;
        public static final int abc_font_family_button_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_button_material;
        public static final int abc_font_family_caption_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_caption_material;
        public static final int abc_font_family_display_1_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_display_1_material;
        public static final int abc_font_family_display_2_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_display_2_material;
        public static final int abc_font_family_display_3_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_display_3_material;
        public static final int abc_font_family_display_4_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_display_4_material;
        public static final int abc_font_family_headline_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_headline_material;
        public static final int abc_font_family_menu_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_menu_material;
        public static final int abc_font_family_subhead_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_subhead_material;
        public static final int abc_font_family_title_material = com.bytedance.labcv.bytedcertsdk.R.string.abc_font_family_title_material;
        public static final int abc_search_hint = com.bytedance.labcv.bytedcertsdk.R.string.abc_search_hint;
        public static final int abc_searchview_description_clear = com.bytedance.labcv.bytedcertsdk.R.string.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = com.bytedance.labcv.bytedcertsdk.R.string.abc_searchview_description_query;
        public static final int abc_searchview_description_search = com.bytedance.labcv.bytedcertsdk.R.string.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = com.bytedance.labcv.bytedcertsdk.R.string.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = com.bytedance.labcv.bytedcertsdk.R.string.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = com.bytedance.labcv.bytedcertsdk.R.string.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = com.bytedance.labcv.bytedcertsdk.R.string.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = com.bytedance.labcv.bytedcertsdk.R.string.abc_toolbar_collapse_description;
        public static final int app_name = com.bytedance.labcv.bytedcertsdk.R.string.app_name;
        public static final int search_menu_title = com.bytedance.labcv.bytedcertsdk.R.string.search_menu_title;
        public static final int status_bar_notification_info_overflow = com.bytedance.labcv.bytedcertsdk.R.string.status_bar_notification_info_overflow;
    }

    public static final class bool {

        public static final int abc_action_bar_embed_tabs = com.bytedance.labcv.bytedcertsdk.R.bool.abc_action_bar_embed_tabs;

        public static final int abc_allow_stacked_button_bar = com.bytedance.labcv.bytedcertsdk.R.bool.abc_allow_stacked_button_bar;

        public static final int abc_config_actionMenuItemAllCaps = com.bytedance.labcv.bytedcertsdk.R.bool.abc_config_actionMenuItemAllCaps;
    }

    public static final class attr {
        public static final int actionBarDivider = com.bytedance.labcv.bytedcertsdk.R.attr.actionBarDivider;

        public static final int actionBarItemBackground = com.bytedance.labcv.bytedcertsdk.R.attr.actionBarItemBackground;

        public static final int actionBarPopupTheme = com.bytedance.labcv.bytedcertsdk.R.attr.actionBarPopupTheme;

        public static final int actionBarSize = com.bytedance.labcv.bytedcertsdk.R.attr.actionBarSize;

        public static final int actionBarSplitStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionBarSplitStyle;

        public static final int actionBarStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionBarStyle;

        public static final int actionBarTabBarStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionBarTabBarStyle;

        public static final int actionBarTabStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionBarTabStyle;

        public static final int actionBarTabTextStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionBarTabTextStyle;

        public static final int actionBarTheme = com.bytedance.labcv.bytedcertsdk.R.attr.actionBarTheme;

        public static final int actionBarWidgetTheme = com.bytedance.labcv.bytedcertsdk.R.attr.actionBarWidgetTheme;

        public static final int actionButtonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionButtonStyle;

        public static final int actionDropDownStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionDropDownStyle;

        public static final int actionLayout = com.bytedance.labcv.bytedcertsdk.R.attr.actionLayout;

        public static final int actionMenuTextAppearance = com.bytedance.labcv.bytedcertsdk.R.attr.actionMenuTextAppearance;

        public static final int actionMenuTextColor = com.bytedance.labcv.bytedcertsdk.R.attr.actionMenuTextColor;

        public static final int actionModeBackground = com.bytedance.labcv.bytedcertsdk.R.attr.actionModeBackground;

        public static final int actionModeCloseButtonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionModeCloseButtonStyle;

        public static final int actionModeCloseDrawable = com.bytedance.labcv.bytedcertsdk.R.attr.actionModeCloseDrawable;

        public static final int actionModeCopyDrawable = com.bytedance.labcv.bytedcertsdk.R.attr.actionModeCopyDrawable;

        public static final int actionModeCutDrawable = com.bytedance.labcv.bytedcertsdk.R.attr.actionModeCutDrawable;

        public static final int actionModeFindDrawable = com.bytedance.labcv.bytedcertsdk.R.attr.actionModeFindDrawable;

        public static final int actionModePasteDrawable = com.bytedance.labcv.bytedcertsdk.R.attr.actionModePasteDrawable;

        public static final int actionModePopupWindowStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionModePopupWindowStyle;

        public static final int actionModeSelectAllDrawable = com.bytedance.labcv.bytedcertsdk.R.attr.actionModeSelectAllDrawable;

        public static final int actionModeShareDrawable = com.bytedance.labcv.bytedcertsdk.R.attr.actionModeShareDrawable;

        public static final int actionModeSplitBackground = com.bytedance.labcv.bytedcertsdk.R.attr.actionModeSplitBackground;

        public static final int actionModeStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionModeStyle;

        public static final int actionModeWebSearchDrawable = com.bytedance.labcv.bytedcertsdk.R.attr.actionModeWebSearchDrawable;

        public static final int actionOverflowButtonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionOverflowButtonStyle;

        public static final int actionOverflowMenuStyle = com.bytedance.labcv.bytedcertsdk.R.attr.actionOverflowMenuStyle;

        public static final int actionProviderClass = com.bytedance.labcv.bytedcertsdk.R.attr.actionProviderClass;

        public static final int actionViewClass = com.bytedance.labcv.bytedcertsdk.R.attr.actionViewClass;

        public static final int activityChooserViewStyle = com.bytedance.labcv.bytedcertsdk.R.attr.activityChooserViewStyle;

        public static final int alertDialogButtonGroupStyle = com.bytedance.labcv.bytedcertsdk.R.attr.alertDialogButtonGroupStyle;

        public static final int alertDialogCenterButtons = com.bytedance.labcv.bytedcertsdk.R.attr.alertDialogCenterButtons;

        public static final int alertDialogStyle = com.bytedance.labcv.bytedcertsdk.R.attr.alertDialogStyle;

        public static final int alertDialogTheme = com.bytedance.labcv.bytedcertsdk.R.attr.alertDialogTheme;

        public static final int allowStacking = com.bytedance.labcv.bytedcertsdk.R.attr.allowStacking;

        public static final int alpha = com.bytedance.labcv.bytedcertsdk.R.attr.alpha;

        public static final int alphabeticModifiers = com.bytedance.labcv.bytedcertsdk.R.attr.alphabeticModifiers;

        public static final int arrowHeadLength = com.bytedance.labcv.bytedcertsdk.R.attr.arrowHeadLength;

        public static final int arrowShaftLength = com.bytedance.labcv.bytedcertsdk.R.attr.arrowShaftLength;

        public static final int autoCompleteTextViewStyle = com.bytedance.labcv.bytedcertsdk.R.attr.autoCompleteTextViewStyle;

        public static final int autoSizeMaxTextSize = com.bytedance.labcv.bytedcertsdk.R.attr.autoSizeMaxTextSize;

        public static final int autoSizeMinTextSize = com.bytedance.labcv.bytedcertsdk.R.attr.autoSizeMinTextSize;

        public static final int autoSizePresetSizes = com.bytedance.labcv.bytedcertsdk.R.attr.autoSizePresetSizes;

        public static final int autoSizeStepGranularity = com.bytedance.labcv.bytedcertsdk.R.attr.autoSizeStepGranularity;

        public static final int autoSizeTextType = com.bytedance.labcv.bytedcertsdk.R.attr.autoSizeTextType;

        public static final int background = com.bytedance.labcv.bytedcertsdk.R.attr.background;

        public static final int backgroundSplit = com.bytedance.labcv.bytedcertsdk.R.attr.backgroundSplit;

        public static final int backgroundStacked = com.bytedance.labcv.bytedcertsdk.R.attr.backgroundStacked;

        public static final int backgroundTint = com.bytedance.labcv.bytedcertsdk.R.attr.backgroundTint;

        public static final int backgroundTintMode = com.bytedance.labcv.bytedcertsdk.R.attr.backgroundTintMode;

        public static final int barLength = com.bytedance.labcv.bytedcertsdk.R.attr.barLength;

        public static final int borderlessButtonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.borderlessButtonStyle;

        public static final int buttonBarButtonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.buttonBarButtonStyle;

        public static final int buttonBarNegativeButtonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.buttonBarNegativeButtonStyle;

        public static final int buttonBarNeutralButtonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.buttonBarNeutralButtonStyle;

        public static final int buttonBarPositiveButtonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.buttonBarPositiveButtonStyle;

        public static final int buttonBarStyle = com.bytedance.labcv.bytedcertsdk.R.attr.buttonBarStyle;

        public static final int buttonGravity = com.bytedance.labcv.bytedcertsdk.R.attr.buttonGravity;

        public static final int buttonIconDimen = com.bytedance.labcv.bytedcertsdk.R.attr.buttonIconDimen;

        public static final int buttonPanelSideLayout = com.bytedance.labcv.bytedcertsdk.R.attr.buttonPanelSideLayout;

        public static final int buttonStyle = com.bytedance.labcv.bytedcertsdk.R.attr.buttonStyle;

        public static final int buttonStyleSmall = com.bytedance.labcv.bytedcertsdk.R.attr.buttonStyleSmall;

        public static final int buttonTint = com.bytedance.labcv.bytedcertsdk.R.attr.buttonTint;

        public static final int buttonTintMode = com.bytedance.labcv.bytedcertsdk.R.attr.buttonTintMode;

        public static final int checkboxStyle = com.bytedance.labcv.bytedcertsdk.R.attr.checkboxStyle;

        public static final int checkedTextViewStyle = com.bytedance.labcv.bytedcertsdk.R.attr.checkedTextViewStyle;

        public static final int closeIcon = com.bytedance.labcv.bytedcertsdk.R.attr.closeIcon;

        public static final int closeItemLayout = com.bytedance.labcv.bytedcertsdk.R.attr.closeItemLayout;

        public static final int collapseContentDescription = com.bytedance.labcv.bytedcertsdk.R.attr.collapseContentDescription;

        public static final int collapseIcon = com.bytedance.labcv.bytedcertsdk.R.attr.collapseIcon;

        public static final int color = com.bytedance.labcv.bytedcertsdk.R.attr.color;

        public static final int colorAccent = com.bytedance.labcv.bytedcertsdk.R.attr.colorAccent;

        public static final int colorBackgroundFloating = com.bytedance.labcv.bytedcertsdk.R.attr.colorBackgroundFloating;

        public static final int colorButtonNormal = com.bytedance.labcv.bytedcertsdk.R.attr.colorButtonNormal;

        public static final int colorControlActivated = com.bytedance.labcv.bytedcertsdk.R.attr.colorControlActivated;

        public static final int colorControlHighlight = com.bytedance.labcv.bytedcertsdk.R.attr.colorControlHighlight;

        public static final int colorControlNormal = com.bytedance.labcv.bytedcertsdk.R.attr.colorControlNormal;

        public static final int colorError = com.bytedance.labcv.bytedcertsdk.R.attr.colorError;

        public static final int colorPrimary = com.bytedance.labcv.bytedcertsdk.R.attr.colorPrimary;

        public static final int colorPrimaryDark = com.bytedance.labcv.bytedcertsdk.R.attr.colorPrimaryDark;

        public static final int colorSwitchThumbNormal = com.bytedance.labcv.bytedcertsdk.R.attr.colorSwitchThumbNormal;

        public static final int commitIcon = com.bytedance.labcv.bytedcertsdk.R.attr.commitIcon;

        public static final int contentDescription = com.bytedance.labcv.bytedcertsdk.R.attr.contentDescription;

        public static final int contentInsetEnd = com.bytedance.labcv.bytedcertsdk.R.attr.contentInsetEnd;

        public static final int contentInsetEndWithActions = com.bytedance.labcv.bytedcertsdk.R.attr.contentInsetEndWithActions;

        public static final int contentInsetLeft = com.bytedance.labcv.bytedcertsdk.R.attr.contentInsetLeft;

        public static final int contentInsetRight = com.bytedance.labcv.bytedcertsdk.R.attr.contentInsetRight;
    }

    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.abc_background_cache_hint_selector_material_dark;

        public static final int abc_background_cache_hint_selector_material_light = com.bytedance.labcv.bytedcertsdk.R.color.abc_background_cache_hint_selector_material_light;

        public static final int abc_btn_colored_borderless_text_material = com.bytedance.labcv.bytedcertsdk.R.color.abc_btn_colored_borderless_text_material;

        public static final int abc_btn_colored_text_material = com.bytedance.labcv.bytedcertsdk.R.color.abc_btn_colored_text_material;

        public static final int abc_color_highlight_material = com.bytedance.labcv.bytedcertsdk.R.color.abc_color_highlight_material;

        public static final int abc_hint_foreground_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.abc_hint_foreground_material_dark;

        public static final int abc_hint_foreground_material_light = com.bytedance.labcv.bytedcertsdk.R.color.abc_hint_foreground_material_light;

        public static final int abc_input_method_navigation_guard = com.bytedance.labcv.bytedcertsdk.R.color.abc_input_method_navigation_guard;

        public static final int abc_primary_text_disable_only_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.abc_primary_text_disable_only_material_dark;

        public static final int abc_primary_text_disable_only_material_light = com.bytedance.labcv.bytedcertsdk.R.color.abc_primary_text_disable_only_material_light;

        public static final int abc_primary_text_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.abc_primary_text_material_dark;

        public static final int abc_primary_text_material_light = com.bytedance.labcv.bytedcertsdk.R.color.abc_primary_text_material_light;

        public static final int abc_search_url_text = com.bytedance.labcv.bytedcertsdk.R.color.abc_search_url_text;

        public static final int abc_search_url_text_normal = com.bytedance.labcv.bytedcertsdk.R.color.abc_search_url_text_normal;

        public static final int abc_search_url_text_pressed = com.bytedance.labcv.bytedcertsdk.R.color.abc_search_url_text_pressed;

        public static final int abc_search_url_text_selected = com.bytedance.labcv.bytedcertsdk.R.color.abc_search_url_text_selected;

        public static final int abc_secondary_text_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.abc_secondary_text_material_dark;

        public static final int abc_secondary_text_material_light = com.bytedance.labcv.bytedcertsdk.R.color.abc_secondary_text_material_light;

        public static final int abc_tint_btn_checkable = com.bytedance.labcv.bytedcertsdk.R.color.abc_tint_btn_checkable;

        public static final int abc_tint_default = com.bytedance.labcv.bytedcertsdk.R.color.abc_tint_default;

        public static final int abc_tint_edittext = com.bytedance.labcv.bytedcertsdk.R.color.abc_tint_edittext;

        public static final int abc_tint_seek_thumb = com.bytedance.labcv.bytedcertsdk.R.color.abc_tint_seek_thumb;

        public static final int abc_tint_spinner = com.bytedance.labcv.bytedcertsdk.R.color.abc_tint_spinner;

        public static final int abc_tint_switch_track = com.bytedance.labcv.bytedcertsdk.R.color.abc_tint_switch_track;

        public static final int accent_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.accent_material_dark;

        public static final int accent_material_light = com.bytedance.labcv.bytedcertsdk.R.color.accent_material_light;

        public static final int background_floating_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.background_floating_material_dark;

        public static final int background_floating_material_light = com.bytedance.labcv.bytedcertsdk.R.color.background_floating_material_light;

        public static final int background_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.background_material_dark;

        public static final int background_material_light = com.bytedance.labcv.bytedcertsdk.R.color.background_material_light;

        public static final int bright_foreground_disabled_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.bright_foreground_disabled_material_dark;

        public static final int bright_foreground_disabled_material_light = com.bytedance.labcv.bytedcertsdk.R.color.bright_foreground_disabled_material_light;

        public static final int bright_foreground_inverse_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.bright_foreground_inverse_material_dark;

        public static final int bright_foreground_inverse_material_light = com.bytedance.labcv.bytedcertsdk.R.color.bright_foreground_inverse_material_light;

        public static final int bright_foreground_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.bright_foreground_material_dark;

        public static final int bright_foreground_material_light = com.bytedance.labcv.bytedcertsdk.R.color.bright_foreground_material_light;

        public static final int button_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.button_material_dark;

        public static final int button_material_light = com.bytedance.labcv.bytedcertsdk.R.color.button_material_light;

        public static final int dim_foreground_disabled_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.dim_foreground_disabled_material_dark;

        public static final int dim_foreground_disabled_material_light = com.bytedance.labcv.bytedcertsdk.R.color.dim_foreground_disabled_material_light;

        public static final int dim_foreground_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.dim_foreground_material_dark;

        public static final int dim_foreground_material_light = com.bytedance.labcv.bytedcertsdk.R.color.dim_foreground_material_light;

        public static final int foreground_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.foreground_material_dark;

        public static final int foreground_material_light = com.bytedance.labcv.bytedcertsdk.R.color.foreground_material_light;

        public static final int highlighted_text_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.highlighted_text_material_dark;

        public static final int highlighted_text_material_light = com.bytedance.labcv.bytedcertsdk.R.color.highlighted_text_material_light;

        public static final int material_blue_grey_800 = com.bytedance.labcv.bytedcertsdk.R.color.material_blue_grey_800;

        public static final int material_blue_grey_900 = com.bytedance.labcv.bytedcertsdk.R.color.material_blue_grey_900;

        public static final int material_blue_grey_950 = com.bytedance.labcv.bytedcertsdk.R.color.material_blue_grey_950;

        public static final int material_deep_teal_200 = com.bytedance.labcv.bytedcertsdk.R.color.material_deep_teal_200;

        public static final int material_deep_teal_500 = com.bytedance.labcv.bytedcertsdk.R.color.material_deep_teal_500;

        public static final int material_grey_100 = com.bytedance.labcv.bytedcertsdk.R.color.material_grey_100;

        public static final int material_grey_300 = com.bytedance.labcv.bytedcertsdk.R.color.material_grey_300;

        public static final int material_grey_50 = com.bytedance.labcv.bytedcertsdk.R.color.material_grey_50;

        public static final int material_grey_600 = com.bytedance.labcv.bytedcertsdk.R.color.material_grey_600;

        public static final int material_grey_800 = com.bytedance.labcv.bytedcertsdk.R.color.material_grey_800;

        public static final int material_grey_850 = com.bytedance.labcv.bytedcertsdk.R.color.material_grey_850;

        public static final int material_grey_900 = com.bytedance.labcv.bytedcertsdk.R.color.material_grey_900;

        public static final int notification_action_color_filter = com.bytedance.labcv.bytedcertsdk.R.color.notification_action_color_filter;

        public static final int notification_icon_bg_color = com.bytedance.labcv.bytedcertsdk.R.color.notification_icon_bg_color;

        public static final int primary_dark_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.primary_dark_material_dark;

        public static final int primary_dark_material_light = com.bytedance.labcv.bytedcertsdk.R.color.primary_dark_material_light;

        public static final int primary_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.primary_material_dark;

        public static final int primary_material_light = com.bytedance.labcv.bytedcertsdk.R.color.primary_material_light;

        public static final int primary_text_default_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.primary_text_default_material_dark;

        public static final int primary_text_default_material_light = com.bytedance.labcv.bytedcertsdk.R.color.primary_text_default_material_light;

        public static final int primary_text_disabled_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.primary_text_disabled_material_dark;

        public static final int primary_text_disabled_material_light = com.bytedance.labcv.bytedcertsdk.R.color.primary_text_disabled_material_light;

        public static final int ripple_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.ripple_material_dark;

        public static final int ripple_material_light = com.bytedance.labcv.bytedcertsdk.R.color.ripple_material_light;

        public static final int secondary_text_default_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.secondary_text_default_material_dark;

        public static final int secondary_text_default_material_light = com.bytedance.labcv.bytedcertsdk.R.color.secondary_text_default_material_light;

        public static final int secondary_text_disabled_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.secondary_text_disabled_material_dark;

        public static final int secondary_text_disabled_material_light = com.bytedance.labcv.bytedcertsdk.R.color.secondary_text_disabled_material_light;

        public static final int switch_thumb_disabled_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.switch_thumb_disabled_material_dark;

        public static final int switch_thumb_disabled_material_light = com.bytedance.labcv.bytedcertsdk.R.color.switch_thumb_disabled_material_light;

        public static final int switch_thumb_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.switch_thumb_material_dark;

        public static final int switch_thumb_material_light = com.bytedance.labcv.bytedcertsdk.R.color.switch_thumb_material_light;

        public static final int switch_thumb_normal_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.switch_thumb_normal_material_dark;

        public static final int switch_thumb_normal_material_light = com.bytedance.labcv.bytedcertsdk.R.color.switch_thumb_normal_material_light;

        public static final int tooltip_background_dark = com.bytedance.labcv.bytedcertsdk.R.color.tooltip_background_dark;

        public static final int tooltip_background_light = com.bytedance.labcv.bytedcertsdk.R.color.tooltip_background_light;
    }
};
