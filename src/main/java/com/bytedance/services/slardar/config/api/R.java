package com.bytedance.services.slardar.config.api;

/**
 * Resource identifiers forwarded from com.bytedance.labcv.bytedcertsdk.R.
 */
public final class R {

    public static final class attr {
        public static final int font = com.bytedance.labcv.bytedcertsdk.R.attr.font;
        public static final int fontProviderAuthority = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderAuthority;
        public static final int fontProviderCerts = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderCerts;
        public static final int fontProviderFetchStrategy = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderFetchStrategy;
        public static final int fontProviderFetchTimeout = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderFetchTimeout;
        public static final int fontProviderPackage = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderPackage;
        public static final int fontProviderQuery = com.bytedance.labcv.bytedcertsdk.R.attr.fontProviderQuery;
        public static final int fontStyle = com.bytedance.labcv.bytedcertsdk.R.attr.fontStyle;
        public static final int fontWeight = com.bytedance.labcv.bytedcertsdk.R.attr.fontWeight;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = com.bytedance.labcv.bytedcertsdk.R.bool.abc_action_bar_embed_tabs;
    }
    public static final class color {
        public static final int notification_action_color_filter = com.bytedance.labcv.bytedcertsdk.R.color.notification_action_color_filter;
        public static final int notification_icon_bg_color = com.bytedance.labcv.bytedcertsdk.R.color.notification_icon_bg_color;
        public static final int primary_text_default_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.primary_text_default_material_dark;
        public static final int ripple_material_light = com.bytedance.labcv.bytedcertsdk.R.color.ripple_material_light;
        public static final int secondary_text_default_material_dark = com.bytedance.labcv.bytedcertsdk.R.color.secondary_text_default_material_dark;
        public static final int secondary_text_default_material_light = com.bytedance.labcv.bytedcertsdk.R.color.secondary_text_default_material_light;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = com.bytedance.labcv.bytedcertsdk.R.dimen.compat_button_inset_horizontal_material;
        public static final int compat_button_inset_vertical_material = com.bytedance.labcv.bytedcertsdk.R.dimen.compat_button_inset_vertical_material;
        public static final int compat_button_padding_horizontal_material = com.bytedance.labcv.bytedcertsdk.R.dimen.compat_button_padding_horizontal_material;
        public static final int compat_button_padding_vertical_material = com.bytedance.labcv.bytedcertsdk.R.dimen.compat_button_padding_vertical_material;
        public static final int compat_control_corner_material = com.bytedance.labcv.bytedcertsdk.R.dimen.compat_control_corner_material;
        public static final int notification_action_icon_size = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_action_icon_size;
        public static final int notification_action_text_size = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_action_text_size;
        public static final int notification_big_circle_margin = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_big_circle_margin;
        public static final int notification_content_margin_start = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_content_margin_start;
        public static final int notification_large_icon_height = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_large_icon_height;
        public static final int notification_large_icon_width = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_large_icon_width;
        public static final int notification_main_column_padding_top = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_main_column_padding_top;
        public static final int notification_media_narrow_margin = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_media_narrow_margin;
        public static final int notification_right_icon_size = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_right_icon_size;
        public static final int notification_right_side_padding_top = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_right_side_padding_top;
        public static final int notification_small_icon_background_padding = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_small_icon_size_as_large;
        public static final int notification_subtext_size = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_subtext_size;
        public static final int notification_top_pad = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_top_pad;
        public static final int notification_top_pad_large_text = com.bytedance.labcv.bytedcertsdk.R.dimen.notification_top_pad_large_text;
    }
    public static final class drawable {
        public static final int notification_action_background = com.bytedance.labcv.bytedcertsdk.R.drawable.notification_action_background;
        public static final int notification_bg = com.bytedance.labcv.bytedcertsdk.R.drawable.notification_bg;
        public static final int notification_bg_low = com.bytedance.labcv.bytedcertsdk.R.drawable.notification_bg_low;
        public static final int notification_bg_low_normal = com.bytedance.labcv.bytedcertsdk.R.drawable.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = com.bytedance.labcv.bytedcertsdk.R.drawable.notification_bg_low_pressed;
        public static final int notification_bg_normal = com.bytedance.labcv.bytedcertsdk.R.drawable.notification_bg_normal;
        public static final int notification_bg_normal_pressed = com.bytedance.labcv.bytedcertsdk.R.drawable.notification_bg_normal_pressed;
        public static final int notification_icon_background = com.bytedance.labcv.bytedcertsdk.R.drawable.notification_icon_background;
        public static final int notification_template_icon_bg = com.bytedance.labcv.bytedcertsdk.R.drawable.notification_template_icon_bg;
        public static final int notification_template_icon_low_bg = com.bytedance.labcv.bytedcertsdk.R.drawable.notification_template_icon_low_bg;
        public static final int notification_tile_bg = com.bytedance.labcv.bytedcertsdk.R.drawable.notification_tile_bg;
        public static final int notify_panel_notification_icon_bg = com.bytedance.labcv.bytedcertsdk.R.drawable.notify_panel_notification_icon_bg;
    }
    public static final class id {
        public static final int action_container = com.bytedance.labcv.bytedcertsdk.R.id.action_container;
        public static final int action_divider = com.bytedance.labcv.bytedcertsdk.R.id.action_divider;
        public static final int action_image = com.bytedance.labcv.bytedcertsdk.R.id.action_image;
        public static final int action_text = com.bytedance.labcv.bytedcertsdk.R.id.action_text;
        public static final int actions = com.bytedance.labcv.bytedcertsdk.R.id.actions;
        public static final int async = com.bytedance.labcv.bytedcertsdk.R.id.async;
        public static final int blocking = com.bytedance.labcv.bytedcertsdk.R.id.blocking;
        public static final int chronometer = com.bytedance.labcv.bytedcertsdk.R.id.chronometer;
        public static final int forever = com.bytedance.labcv.bytedcertsdk.R.id.forever;
        public static final int icon = com.bytedance.labcv.bytedcertsdk.R.id.icon;
        public static final int icon_group = com.bytedance.labcv.bytedcertsdk.R.id.icon_group;
        public static final int info = com.bytedance.labcv.bytedcertsdk.R.id.info;
        public static final int italic = com.bytedance.labcv.bytedcertsdk.R.id.italic;
        public static final int line1 = com.bytedance.labcv.bytedcertsdk.R.id.line1;
        public static final int line3 = com.bytedance.labcv.bytedcertsdk.R.id.line3;
        public static final int normal = com.bytedance.labcv.bytedcertsdk.R.id.normal;
        public static final int notification_background = com.bytedance.labcv.bytedcertsdk.R.id.notification_background;
        public static final int notification_main_column = com.bytedance.labcv.bytedcertsdk.R.id.notification_main_column;
        public static final int notification_main_column_container = com.bytedance.labcv.bytedcertsdk.R.id.notification_main_column_container;
        public static final int right_icon = com.bytedance.labcv.bytedcertsdk.R.id.right_icon;
        public static final int right_side = com.bytedance.labcv.bytedcertsdk.R.id.right_side;
        public static final int text = com.bytedance.labcv.bytedcertsdk.R.id.text;
        public static final int text2 = com.bytedance.labcv.bytedcertsdk.R.id.text2;
        public static final int time = com.bytedance.labcv.bytedcertsdk.R.id.time;
        public static final int title = com.bytedance.labcv.bytedcertsdk.R.id.title;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = com.bytedance.labcv.bytedcertsdk.R.integer.cancel_button_image_alpha;
        public static final int status_bar_notification_info_maxnum = com.bytedance.labcv.bytedcertsdk.R.integer.status_bar_notification_info_maxnum;
    }
    public static final class layout {
        public static final int notification_action = com.bytedance.labcv.bytedcertsdk.R.layout.notification_action;
        public static final int notification_action_tombstone = com.bytedance.labcv.bytedcertsdk.R.layout.notification_action_tombstone;
        public static final int notification_template_custom_big = com.bytedance.labcv.bytedcertsdk.R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = com.bytedance.labcv.bytedcertsdk.R.layout.notification_template_icon_group;
        public static final int notification_template_part_chronometer = com.bytedance.labcv.bytedcertsdk.R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = com.bytedance.labcv.bytedcertsdk.R.layout.notification_template_part_time;
    }
    public static final class string {
        public static final int app_name = com.bytedance.labcv.bytedcertsdk.R.string.app_name;
        public static final int status_bar_notification_info_overflow = com.bytedance.labcv.bytedcertsdk.R.string.status_bar_notification_info_overflow;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = com.bytedance.labcv.bytedcertsdk.R.style.TextAppearance_Compat_Notification;
        public static final int TextAppearance_Compat_Notification_Info = com.bytedance.labcv.bytedcertsdk.R.style.TextAppearance_Compat_Notification_Info;
        public static final int TextAppearance_Compat_Notification_Line2 = com.bytedance.labcv.bytedcertsdk.R.style.TextAppearance_Compat_Notification_Line2;
        public static final int TextAppearance_Compat_Notification_Time = com.bytedance.labcv.bytedcertsdk.R.style.TextAppearance_Compat_Notification_Time;
        public static final int TextAppearance_Compat_Notification_Title = com.bytedance.labcv.bytedcertsdk.R.style.TextAppearance_Compat_Notification_Title;
        public static final int Widget_Compat_NotificationActionContainer = com.bytedance.labcv.bytedcertsdk.R.style.Widget_Compat_NotificationActionContainer;
        public static final int Widget_Compat_NotificationActionText = com.bytedance.labcv.bytedcertsdk.R.style.Widget_Compat_NotificationActionText;
    }
    public static final class styleable {
        public static final int[] FontFamily = com.bytedance.labcv.bytedcertsdk.R.styleable.FontFamily;
        public static final int FontFamily_fontProviderAuthority = com.bytedance.labcv.bytedcertsdk.R.styleable.FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts = com.bytedance.labcv.bytedcertsdk.R.styleable.FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy = com.bytedance.labcv.bytedcertsdk.R.styleable.FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout = com.bytedance.labcv.bytedcertsdk.R.styleable.FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage = com.bytedance.labcv.bytedcertsdk.R.styleable.FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery = com.bytedance.labcv.bytedcertsdk.R.styleable.FontFamily_fontProviderQuery;
        public static final int[] FontFamilyFont = com.bytedance.labcv.bytedcertsdk.R.styleable.FontFamilyFont;
        public static final int FontFamilyFont_font = com.bytedance.labcv.bytedcertsdk.R.styleable.FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle = com.bytedance.labcv.bytedcertsdk.R.styleable.FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontWeight = com.bytedance.labcv.bytedcertsdk.R.styleable.FontFamilyFont_fontWeight;
    };
}
