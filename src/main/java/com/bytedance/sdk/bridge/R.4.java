package com.bytedance.sdk.bridge;

/**
 * Resource ids of the nested classes color, bool and attr, each field taken over from the
 * matching resource id of the bytedcertsdk library.
 */
public final class R {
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

}
