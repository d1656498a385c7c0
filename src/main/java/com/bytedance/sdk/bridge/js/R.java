package com.bytedance.sdk.bridge.js;

// Style, styleable, string, id, integer, layout, anim and attr resource ids, each forwarded to the matching entry in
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

    public static final class id {
        
        public static final int _bridge_view_tag_ = com.bytedance.labcv.bytedcertsdk.R.id._bridge_view_tag_;
        
        public static final int action_bar = com.bytedance.labcv.bytedcertsdk.R.id.action_bar;
        
        public static final int action_bar_activity_content = com.bytedance.labcv.bytedcertsdk.R.id.action_bar_activity_content;
        
        public static final int action_bar_container = com.bytedance.labcv.bytedcertsdk.R.id.action_bar_container;
        
        public static final int action_bar_root = com.bytedance.labcv.bytedcertsdk.R.id.action_bar_root;
        
        public static final int action_bar_spinner = com.bytedance.labcv.bytedcertsdk.R.id.action_bar_spinner;
        
        public static final int action_bar_subtitle = com.bytedance.labcv.bytedcertsdk.R.id.action_bar_subtitle;
        
        public static final int action_bar_title = com.bytedance.labcv.bytedcertsdk.R.id.action_bar_title;
        
        public static final int action_container = com.bytedance.labcv.bytedcertsdk.R.id.action_container;
        
        public static final int action_context_bar = com.bytedance.labcv.bytedcertsdk.R.id.action_context_bar;
        
        public static final int action_divider = com.bytedance.labcv.bytedcertsdk.R.id.action_divider;
        
        public static final int action_image = com.bytedance.labcv.bytedcertsdk.R.id.action_image;
        
        public static final int action_menu_divider = com.bytedance.labcv.bytedcertsdk.R.id.action_menu_divider;
        
        public static final int action_menu_presenter = com.bytedance.labcv.bytedcertsdk.R.id.action_menu_presenter;
        
        public static final int action_mode_bar = com.bytedance.labcv.bytedcertsdk.R.id.action_mode_bar;
        
        public static final int action_mode_bar_stub = com.bytedance.labcv.bytedcertsdk.R.id.action_mode_bar_stub;
        
        public static final int action_mode_close_button = com.bytedance.labcv.bytedcertsdk.R.id.action_mode_close_button;
        
        public static final int action_text = com.bytedance.labcv.bytedcertsdk.R.id.action_text;
        
        public static final int actions = com.bytedance.labcv.bytedcertsdk.R.id.actions;
        
        public static final int activity_chooser_view_content = com.bytedance.labcv.bytedcertsdk.R.id.activity_chooser_view_content;
        
        public static final int add = com.bytedance.labcv.bytedcertsdk.R.id.add;
        
        public static final int alertTitle = com.bytedance.labcv.bytedcertsdk.R.id.alertTitle;
        
        public static final int async = com.bytedance.labcv.bytedcertsdk.R.id.async;
        
        public static final int blocking = com.bytedance.labcv.bytedcertsdk.R.id.blocking;
        
        public static final int bottom = com.bytedance.labcv.bytedcertsdk.R.id.bottom;
        
        public static final int buttonPanel = com.bytedance.labcv.bytedcertsdk.R.id.buttonPanel;
        
        public static final int checkbox = com.bytedance.labcv.bytedcertsdk.R.id.checkbox;
        
        public static final int chronometer = com.bytedance.labcv.bytedcertsdk.R.id.chronometer;
        
        public static final int contentPanel = com.bytedance.labcv.bytedcertsdk.R.id.contentPanel;
        
        public static final int custom = com.bytedance.labcv.bytedcertsdk.R.id.custom;
        
        public static final int customPanel = com.bytedance.labcv.bytedcertsdk.R.id.customPanel;
        
        public static final int decor_content_parent = com.bytedance.labcv.bytedcertsdk.R.id.decor_content_parent;
        
        public static final int default_activity_button = com.bytedance.labcv.bytedcertsdk.R.id.default_activity_button;
        
        public static final int edit_query = com.bytedance.labcv.bytedcertsdk.R.id.edit_query;
        
        public static final int end = com.bytedance.labcv.bytedcertsdk.R.id.end;
        
        public static final int expand_activities_button = com.bytedance.labcv.bytedcertsdk.R.id.expand_activities_button;
        
        public static final int expanded_menu = com.bytedance.labcv.bytedcertsdk.R.id.expanded_menu;
        
        public static final int forever = com.bytedance.labcv.bytedcertsdk.R.id.forever;
        
        public static final int home = com.bytedance.labcv.bytedcertsdk.R.id.home;
        
        public static final int icon = com.bytedance.labcv.bytedcertsdk.R.id.icon;
        
        public static final int icon_group = com.bytedance.labcv.bytedcertsdk.R.id.icon_group;
        
        public static final int image = com.bytedance.labcv.bytedcertsdk.R.id.image;
        
        public static final int info = com.bytedance.labcv.bytedcertsdk.R.id.info;
        
        public static final int italic = com.bytedance.labcv.bytedcertsdk.R.id.italic;
        
        public static final int left = com.bytedance.labcv.bytedcertsdk.R.id.left;
        
        public static final int line1 = com.bytedance.labcv.bytedcertsdk.R.id.line1;
        
        public static final int line3 = com.bytedance.labcv.bytedcertsdk.R.id.line3;
        
        public static final int listMode = com.bytedance.labcv.bytedcertsdk.R.id.listMode;
        
        public static final int list_item = com.bytedance.labcv.bytedcertsdk.R.id.list_item;
        
        public static final int message = com.bytedance.labcv.bytedcertsdk.R.id.message;
        
        public static final int multiply = com.bytedance.labcv.bytedcertsdk.R.id.multiply;
        
        public static final int none = com.bytedance.labcv.bytedcertsdk.R.id.none;
        
        public static final int normal = com.bytedance.labcv.bytedcertsdk.R.id.normal;
        
        public static final int notification_background = com.bytedance.labcv.bytedcertsdk.R.id.notification_background;
        
        public static final int notification_main_column = com.bytedance.labcv.bytedcertsdk.R.id.notification_main_column;
        
        public static final int notification_main_column_container = com.bytedance.labcv.bytedcertsdk.R.id.notification_main_column_container;
        
        public static final int parentPanel = com.bytedance.labcv.bytedcertsdk.R.id.parentPanel;
        
        public static final int progress_circular = com.bytedance.labcv.bytedcertsdk.R.id.progress_circular;
        
        public static final int progress_horizontal = com.bytedance.labcv.bytedcertsdk.R.id.progress_horizontal;
        
        public static final int radio = com.bytedance.labcv.bytedcertsdk.R.id.radio;
        
        public static final int right = com.bytedance.labcv.bytedcertsdk.R.id.right;
        
        public static final int right_icon = com.bytedance.labcv.bytedcertsdk.R.id.right_icon;
        
        public static final int right_side = com.bytedance.labcv.bytedcertsdk.R.id.right_side;
        
        public static final int screen = com.bytedance.labcv.bytedcertsdk.R.id.screen;
        
        public static final int scrollIndicatorDown = com.bytedance.labcv.bytedcertsdk.R.id.scrollIndicatorDown;
        
        public static final int scrollIndicatorUp = com.bytedance.labcv.bytedcertsdk.R.id.scrollIndicatorUp;
        
        public static final int scrollView = com.bytedance.labcv.bytedcertsdk.R.id.scrollView;
        
        public static final int search_badge = com.bytedance.labcv.bytedcertsdk.R.id.search_badge;
        
        public static final int search_bar = com.bytedance.labcv.bytedcertsdk.R.id.search_bar;
        
        public static final int search_button = com.bytedance.labcv.bytedcertsdk.R.id.search_button;
        
        public static final int search_close_btn = com.bytedance.labcv.bytedcertsdk.R.id.search_close_btn;
        
        public static final int search_edit_frame = com.bytedance.labcv.bytedcertsdk.R.id.search_edit_frame;
        
        public static final int search_go_btn = com.bytedance.labcv.bytedcertsdk.R.id.search_go_btn;
        
        public static final int search_mag_icon = com.bytedance.labcv.bytedcertsdk.R.id.search_mag_icon;
        
        public static final int search_plate = com.bytedance.labcv.bytedcertsdk.R.id.search_plate;
        
        public static final int search_src_text = com.bytedance.labcv.bytedcertsdk.R.id.search_src_text;
        
        public static final int search_voice_btn = com.bytedance.labcv.bytedcertsdk.R.id.search_voice_btn;
        
        public static final int select_dialog_listview = com.bytedance.labcv.bytedcertsdk.R.id.select_dialog_listview;
        
        public static final int shortcut = com.bytedance.labcv.bytedcertsdk.R.id.shortcut;
        
        public static final int spacer = com.bytedance.labcv.bytedcertsdk.R.id.spacer;
        
        public static final int split_action_bar = com.bytedance.labcv.bytedcertsdk.R.id.split_action_bar;
        
        public static final int src_atop = com.bytedance.labcv.bytedcertsdk.R.id.src_atop;
        
        public static final int src_in = com.bytedance.labcv.bytedcertsdk.R.id.src_in;
        
        public static final int src_over = com.bytedance.labcv.bytedcertsdk.R.id.src_over;
        
        public static final int start = com.bytedance.labcv.bytedcertsdk.R.id.start;
        
        public static final int submenuarrow = com.bytedance.labcv.bytedcertsdk.R.id.submenuarrow;
        
        public static final int submit_area = com.bytedance.labcv.bytedcertsdk.R.id.submit_area;
        
        public static final int tabMode = com.bytedance.labcv.bytedcertsdk.R.id.tabMode;
        
        public static final int tag_transition_group = com.bytedance.labcv.bytedcertsdk.R.id.tag_transition_group;
        
        public static final int text = com.bytedance.labcv.bytedcertsdk.R.id.text;
        
        public static final int text2 = com.bytedance.labcv.bytedcertsdk.R.id.text2;
        
        public static final int textSpacerNoButtons = com.bytedance.labcv.bytedcertsdk.R.id.textSpacerNoButtons;
        
        public static final int textSpacerNoTitle = com.bytedance.labcv.bytedcertsdk.R.id.textSpacerNoTitle;
        
        public static final int time = com.bytedance.labcv.bytedcertsdk.R.id.time;
        
        public static final int title = com.bytedance.labcv.bytedcertsdk.R.id.title;
        
        public static final int titleDividerNoCustom = com.bytedance.labcv.bytedcertsdk.R.id.titleDividerNoCustom;
        
        public static final int title_template = com.bytedance.labcv.bytedcertsdk.R.id.title_template;
        
        public static final int top = com.bytedance.labcv.bytedcertsdk.R.id.top;
        
        public static final int topPanel = com.bytedance.labcv.bytedcertsdk.R.id.topPanel;
        
        public static final int uniform = com.bytedance.labcv.bytedcertsdk.R.id.uniform;
        
        public static final int up = com.bytedance.labcv.bytedcertsdk.R.id.up;
        
        public static final int wrap_content = com.bytedance.labcv.bytedcertsdk.R.id.wrap_content;
    }

    public static final class integer {
        
        public static final int abc_config_activityDefaultDur = com.bytedance.labcv.bytedcertsdk.R.integer.abc_config_activityDefaultDur;
        
        public static final int abc_config_activityShortDur = com.bytedance.labcv.bytedcertsdk.R.integer.abc_config_activityShortDur;
        
        public static final int cancel_button_image_alpha = com.bytedance.labcv.bytedcertsdk.R.integer.cancel_button_image_alpha;
        
        public static final int config_tooltipAnimTime = com.bytedance.labcv.bytedcertsdk.R.integer.config_tooltipAnimTime;
        
        public static final int status_bar_notification_info_maxnum = com.bytedance.labcv.bytedcertsdk.R.integer.status_bar_notification_info_maxnum;
    }

    public static final class layout {
        
        public static final int abc_action_bar_title_item = com.bytedance.labcv.bytedcertsdk.R.layout.abc_action_bar_title_item;
        
        public static final int abc_action_bar_up_container = com.bytedance.labcv.bytedcertsdk.R.layout.abc_action_bar_up_container;
        
        public static final int abc_action_menu_item_layout = com.bytedance.labcv.bytedcertsdk.R.layout.abc_action_menu_item_layout;
        
        public static final int abc_action_menu_layout = com.bytedance.labcv.bytedcertsdk.R.layout.abc_action_menu_layout;
        
        public static final int abc_action_mode_bar = com.bytedance.labcv.bytedcertsdk.R.layout.abc_action_mode_bar;
        
        public static final int abc_action_mode_close_item_material = com.bytedance.labcv.bytedcertsdk.R.layout.abc_action_mode_close_item_material;
        
        public static final int abc_activity_chooser_view = com.bytedance.labcv.bytedcertsdk.R.layout.abc_activity_chooser_view;
        
        public static final int abc_activity_chooser_view_list_item = com.bytedance.labcv.bytedcertsdk.R.layout.abc_activity_chooser_view_list_item;
        
        public static final int abc_alert_dialog_button_bar_material = com.bytedance.labcv.bytedcertsdk.R.layout.abc_alert_dialog_button_bar_material;
        
        public static final int abc_alert_dialog_material = com.bytedance.labcv.bytedcertsdk.R.layout.abc_alert_dialog_material;
        
        public static final int abc_alert_dialog_title_material = com.bytedance.labcv.bytedcertsdk.R.layout.abc_alert_dialog_title_material;
        
        public static final int abc_dialog_title_material = com.bytedance.labcv.bytedcertsdk.R.layout.abc_dialog_title_material;
        
        public static final int abc_expanded_menu_layout = com.bytedance.labcv.bytedcertsdk.R.layout.abc_expanded_menu_layout;
        
        public static final int abc_list_menu_item_checkbox = com.bytedance.labcv.bytedcertsdk.R.layout.abc_list_menu_item_checkbox;
        
        public static final int abc_list_menu_item_icon = com.bytedance.labcv.bytedcertsdk.R.layout.abc_list_menu_item_icon;
        
        public static final int abc_list_menu_item_layout = com.bytedance.labcv.bytedcertsdk.R.layout.abc_list_menu_item_layout;
        
        public static final int abc_list_menu_item_radio = com.bytedance.labcv.bytedcertsdk.R.layout.abc_list_menu_item_radio;
        
        public static final int abc_popup_menu_header_item_layout = com.bytedance.labcv.bytedcertsdk.R.layout.abc_popup_menu_header_item_layout;
        
        public static final int abc_popup_menu_item_layout = com.bytedance.labcv.bytedcertsdk.R.layout.abc_popup_menu_item_layout;
        
        public static final int abc_screen_content_include = com.bytedance.labcv.bytedcertsdk.R.layout.abc_screen_content_include;
        
        public static final int abc_screen_simple = com.bytedance.labcv.bytedcertsdk.R.layout.abc_screen_simple;
        
        public static final int abc_screen_simple_overlay_action_mode = com.bytedance.labcv.bytedcertsdk.R.layout.abc_screen_simple_overlay_action_mode;
        
        public static final int abc_screen_toolbar = com.bytedance.labcv.bytedcertsdk.R.layout.abc_screen_toolbar;
        
        public static final int abc_search_dropdown_item_icons_2line = com.bytedance.labcv.bytedcertsdk.R.layout.abc_search_dropdown_item_icons_2line;
        
        public static final int abc_search_view = com.bytedance.labcv.bytedcertsdk.R.layout.abc_search_view;
        
        public static final int abc_select_dialog_material = com.bytedance.labcv.bytedcertsdk.R.layout.abc_select_dialog_material;
        
        public static final int abc_tooltip = com.bytedance.labcv.bytedcertsdk.R.layout.abc_tooltip;
        
        public static final int notification_action = com.bytedance.labcv.bytedcertsdk.R.layout.notification_action;
        
        public static final int notification_action_tombstone = com.bytedance.labcv.bytedcertsdk.R.layout.notification_action_tombstone;
        
        public static final int notification_template_custom_big = com.bytedance.labcv.bytedcertsdk.R.layout.notification_template_custom_big;
        
        public static final int notification_template_icon_group = com.bytedance.labcv.bytedcertsdk.R.layout.notification_template_icon_group;
        
        public static final int notification_template_part_chronometer = com.bytedance.labcv.bytedcertsdk.R.layout.notification_template_part_chronometer;
        
        public static final int notification_template_part_time = com.bytedance.labcv.bytedcertsdk.R.layout.notification_template_part_time;
        
        public static final int select_dialog_item_material = com.bytedance.labcv.bytedcertsdk.R.layout.select_dialog_item_material;
        
        public static final int select_dialog_multichoice_material = com.bytedance.labcv.bytedcertsdk.R.layout.select_dialog_multichoice_material;
        
        public static final int select_dialog_singlechoice_material = com.bytedance.labcv.bytedcertsdk.R.layout.select_dialog_singlechoice_material;
        
        public static final int support_simple_spinner_dropdown_item = com.bytedance.labcv.bytedcertsdk.R.layout.support_simple_spinner_dropdown_item;
    }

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
