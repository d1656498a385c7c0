package com.bytedance.sdk.bridge.js;

/*
 * Nested resource classes layout, integer and id, whose constants alias the resource IDs
 * declared in com.bytedance.labcv.bytedcertsdk.R.
 */
public final class R {
    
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
}
