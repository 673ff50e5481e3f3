package com.teldania.nekso;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds dimension and drawable resource ids as static final int constants. Because they are
 * compile-time constants, the compiler copies each value into every class that uses it. That lets
 * them appear in annotation arguments and switch case labels. It also means a changed value here
 * does not reach already-compiled callers until those are rebuilt too.
 */
public final class R2 {
    /**
     * Dimension resource ids. In an Android resource id the top byte is the package and the next
     * byte the resource type, so every entry here carries the same 0x7f09 prefix. A value with a
     * different second byte would name a resource of another type. Each value must equal the id
     * the resource compiler assigns to the same name. A stale value resolves to a different
     * dimension, or makes the Resources lookup throw Resources.NotFoundException when no entry has
     * that id.
     */
    public static final class dimen {
        @DimenRes
        public static final int none = 0x7f0900ba;
        @DimenRes
        public static final int tiny = 0x7f0900e9;
        @DimenRes
        public static final int tiny_inverse = 0x7f0900ea;
        @DimenRes
        public static final int smallest = 0x7f0900d8;
        @DimenRes
        public static final int smallest_inverse = 0x7f0900d9;
        @DimenRes
        public static final int smaller = 0x7f0900d6;
        @DimenRes
        public static final int smaller_inverse = 0x7f0900d7;
        @DimenRes
        public static final int small = 0x7f0900d4;
        @DimenRes
        public static final int small_inverse = 0x7f0900d5;
        @DimenRes
        public static final int medium = 0x7f0900b6;
        @DimenRes
        public static final int medium_inverse = 0x7f0900b7;
        @DimenRes
        public static final int normal = 0x7f0900bb;
        @DimenRes
        public static final int normal_inverse = 0x7f0900bc;
        @DimenRes
        public static final int large = 0x7f0900a9;
        @DimenRes
        public static final int large_inverse = 0x7f0900aa;
        @DimenRes
        public static final int larger = 0x7f0900ab;
        @DimenRes
        public static final int larger_inverse = 0x7f0900ac;
        @DimenRes
        public static final int largest = 0x7f0900ad;
        @DimenRes
        public static final int largest_inverse = 0x7f0900ae;
        @DimenRes
        public static final int big = 0x7f090059;
        @DimenRes
        public static final int big_inverse = 0x7f09005a;
        @DimenRes
        public static final int bigger = 0x7f09005b;
        @DimenRes
        public static final int bigger_inverse = 0x7f09005c;
        @DimenRes
        public static final int biggest = 0x7f09005d;
        @DimenRes
        public static final int biggest_inverse = 0x7f09005e;
        @DimenRes
        public static final int picture_medium = 0x7f0900c7;
        @DimenRes
        public static final int picture_large = 0x7f0900c6;
        @DimenRes
        public static final int picture_circle_smaller = 0x7f0900c5;
        @DimenRes
        public static final int picture_circle_small = 0x7f0900c4;
        @DimenRes
        public static final int picture_circle_normal = 0x7f0900c3;
        @DimenRes
        public static final int picture_circle_medium = 0x7f0900c2;
        @DimenRes
        public static final int picture_circle_larger = 0x7f0900c1;
        @DimenRes
        public static final int picture_circle_large = 0x7f0900c0;
        @DimenRes
        public static final int badge_big_picture = 0x7f090056;
        @DimenRes
        public static final int line_medium = 0x7f0900b1;
        @DimenRes
        public static final int line_thick = 0x7f0900b3;
        @DimenRes
        public static final int line_thin = 0x7f0900b4;
        @DimenRes
        public static final int text_tiny = 0x7f0900e7;
        @DimenRes
        public static final int text_small = 0x7f0900e4;
        @DimenRes
        public static final int text_medium = 0x7f0900e2;
        @DimenRes
        public static final int text_normal = 0x7f0900e3;
        @DimenRes
        public static final int text_large = 0x7f0900df;
        @DimenRes
        public static final int text_big = 0x7f0900dc;
        @DimenRes
        public static final int line_normal = 0x7f0900b2;
        @DimenRes
        public static final int item_suggested_driver_height = 0x7f0900a5;
        @DimenRes
        public static final int profile_focus_rectangle_height = 0x7f0900cb;
        @DimenRes
        public static final int profile_arrow_focus_height = 0x7f0900c9;
        @DimenRes
        public static final int item_horizontal_height = 0x7f0900a2;
        @DimenRes
        public static final int item_horizontal_width = 0x7f0900a3;
        @DimenRes
        public static final int thumbnail_small = 0x7f0900e8;
        @DimenRes
        public static final int button_large_height = 0x7f09005f;
        @DimenRes
        public static final int button_large_width = 0x7f090060;
        @DimenRes
        public static final int button_larger_width = 0x7f090061;
        @DimenRes
        public static final int button_normal_width = 0x7f090063;
        @DimenRes
        public static final int button_medium_width = 0x7f090062;
        @DimenRes
        public static final int button_small_height = 0x7f090064;
        @DimenRes
        public static final int button_small_width = 0x7f090065;
        @DimenRes
        public static final int service_type_btn_width = 0x7f0900d0;
        @DimenRes
        public static final int service_type_btn_height = 0x7f0900cf;
        @DimenRes
        public static final int item_car_simbol_height = 0x7f0900a1;
        @DimenRes
        public static final int input_code_width = 0x7f0900a0;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0900bd;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0900be;
        @DimenRes
        public static final int sidemenu_width = 0x7f0900d3;
        @DimenRes
        public static final int sidemenu_header_height = 0x7f0900d1;
        @DimenRes
        public static final int sidemenu_picture_circle = 0x7f0900d2;
        @DimenRes
        public static final int rounded_tag_radius = 0x7f0900ce;
        @DimenRes
        public static final int referral_status_icon_height = 0x7f0900cc;
        @DimenRes
        public static final int referral_status_icon_width = 0x7f0900cd;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0900bf;
        @DimenRes
        public static final int mp_identificationType = 0x7f0900b8;
        @DimenRes
        public static final int mp_payment_method = 0x7f0900b9;
        @DimenRes
        public static final int view_payment = 0x7f0900eb;
        @DimenRes
        public static final int profile_focus_radius = 0x7f0900ca;
        @DimenRes
        public static final int banner_width = 0x7f090058;
        @DimenRes
        public static final int banner_height = 0x7f090057;
        @DimenRes
        public static final int map_large = 0x7f0900b5;
        @DimenRes
        public static final int splash_animation_height = 0x7f0900da;
        @DimenRes
        public static final int splash_animation_width = 0x7f0900db;
        @DimenRes
        public static final int achievement_awarded_height = 0x7f090050;
        @DimenRes
        public static final int achievement_awarded_width = 0x7f090051;
        @DimenRes
        public static final int achievement_badge_height = 0x7f090052;
        @DimenRes
        public static final int achievement_badge_width = 0x7f090053;
        @DimenRes
        public static final int activity_margin_horizontal = 0x7f090054;
        @DimenRes
        public static final int activity_margin_vertical = 0x7f090055;
        @DimenRes
        public static final int text_smallest = 0x7f0900e6;
        @DimenRes
        public static final int text_smaller = 0x7f0900e5;
        @DimenRes
        public static final int text_larger = 0x7f0900e0;
        @DimenRes
        public static final int text_largest = 0x7f0900e1;
        @DimenRes
        public static final int item_ride_request_width = 0x7f0900a4;
        @DimenRes
        public static final int line_double = 0x7f0900af;
        @DimenRes
        public static final int line_double_inverse = 0x7f0900b0;
        @DimenRes
        public static final int fab_normal = 0x7f09009a;
        @DimenRes
        public static final int fab_small = 0x7f09009b;
        @DimenRes
        public static final int fab_smaller = 0x7f09009c;
        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f090078;
        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f09007a;
        @DimenRes
        public static final int comboseekbar_width = 0x7f090082;
        @DimenRes
        public static final int com_facebook_share_button_text_size = 0x7f090080;
        @DimenRes
        public static final int com_facebook_share_button_compound_drawable_padding = 0x7f09007b;
        @DimenRes
        public static final int com_facebook_share_button_padding_bottom = 0x7f09007c;
        @DimenRes
        public static final int com_facebook_share_button_padding_top = 0x7f09007f;
        @DimenRes
        public static final int com_facebook_share_button_padding_left = 0x7f09007d;
        @DimenRes
        public static final int com_facebook_share_button_padding_right = 0x7f09007e;
        @DimenRes
        public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f09006c;
        @DimenRes
        public static final int com_facebook_auth_dialog_corner_radius = 0x7f09006b;
        @DimenRes
        public static final int com_facebook_button_corner_radius = 0x7f09006d;
        @DimenRes
        public static final int com_facebook_button_login_corner_radius = 0x7f09006e;
        @DimenRes
        public static final int com_facebook_likeboxcountview_text_size = 0x7f090074;
        @DimenRes
        public static final int com_facebook_likeboxcountview_caret_height = 0x7f090071;
        @DimenRes
        public static final int com_facebook_likeboxcountview_caret_width = 0x7f090072;
        @DimenRes
        public static final int com_facebook_likeboxcountview_border_radius = 0x7f09006f;
        @DimenRes
        public static final int com_facebook_likeboxcountview_text_padding = 0x7f090073;
        @DimenRes
        public static final int com_facebook_likeboxcountview_border_width = 0x7f090070;
        @DimenRes
        public static final int com_facebook_likeview_edge_padding = 0x7f090075;
        @DimenRes
        public static final int com_facebook_likeview_internal_padding = 0x7f090076;
        @DimenRes
        public static final int com_facebook_likeview_text_size = 0x7f090077;
        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f090079;
        @DimenRes
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f090081;
        @DimenRes
        public static final int webview_width = 0x7f0900ed;
        @DimenRes
        public static final int webview_height = 0x7f0900ec;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f09009f;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f09009e;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f09009d;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f090099;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f090098;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0900a8;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0900a7;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900a6;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f090084;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f09008d;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f09008e;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f090090;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f09008f;
        @DimenRes
        public static final int design_fab_border_width = 0x7f090086;
        @DimenRes
        public static final int design_fab_image_size = 0x7f090088;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f090089;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f09008a;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f090092;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f09008c;
        @DimenRes
        public static final int design_bottom_sheet_modal_peek_height = 0x7f090085;
        /**
         * This id sits far below its design_snackbar neighbours in the list. Field order here
         * carries no meaning and ids are neither sorted nor contiguous in declaration order, so
         * nearness in the file says nothing about nearness of ids.
         */
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f090012;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f090091;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f090017;
        @DimenRes
        public static final int design_tab_max_width = 0x7f090095;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f09008b;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f090094;
        @DimenRes
        public static final int design_fab_elevation = 0x7f090087;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f090083;
        @DimenRes
        public static final int design_tab_text_size = 0x7f090096;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f090097;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f090047;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f090046;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f090045;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f090044;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f090048;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f09004f;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f09000a;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f09000b;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f09004e;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f090041;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f090040;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f090043;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f09004c;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f090049;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f09004a;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f09004d;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f090033;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f090032;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f090031;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f090023;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f090022;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f09001c;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f09003f;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f09004b;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f090037;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f090039;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f09003a;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f09003b;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f090042;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f090028;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f090004;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f09002b;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f09000e;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f090036;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f090035;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f090034;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f09003d;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f090005;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f090069;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f090068;
        @DimenRes
        public static final int cardview_default_radius = 0x7f09006a;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f090008;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f09002e;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f09002d;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f09002c;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f090021;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f090007;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f09003c;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f090006;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f090009;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f090002;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f090001;
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f090019;
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f09000c;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f09000d;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f09000f;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09001a;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f09001b;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f09001d;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f09001e;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09001f;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090020;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f090024;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f090025;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f090026;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f090027;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f090029;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f09002a;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f09002f;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f090030;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f090038;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f09003e;
        @DimenRes
        public static final int abc_switch_padding = 0x7f090018;
        @DimenRes
        public static final int card_corner_radius = 0x7f090066;
        @DimenRes
        public static final int card_elevation = 0x7f090067;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f090010;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f090011;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f090013;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f090014;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f090015;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f090093;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f090016;
        @DimenRes
        public static final int picture_normal = 0x7f0900c8;
        @DimenRes
        public static final int text_bigger = 0x7f0900dd;
        @DimenRes
        public static final int text_biggest = 0x7f0900de;
    }
    /**
     * Drawable resource ids, all with type byte 0x02. The shown names are in alphabetical order
     * and their ids run without gaps from 0x7f02013c to 0x7f020151. A new drawable whose name
     * sorts among them would push every later id up by one, so these constants stay valid only as
     * a set matching the current resources.
     */
    public static final class drawable {

        @DrawableRes
        public static final int rating_star_two = 0x7f02013c;
        @DrawableRes
        public static final int rectangle_bluedark = 0x7f02013d;
        @DrawableRes
        public static final int rectangle_gray = 0x7f02013e;
        @DrawableRes
        public static final int rectangle_pink = 0x7f02013f;
        @DrawableRes
        public static final int rectangle_pink_dark = 0x7f020140;
        @DrawableRes
        public static final int ring_blue_dark = 0x7f020141;
        @DrawableRes
        public static final int ring_white = 0x7f020142;
        @DrawableRes
        public static final int rounded_corner = 0x7f020143;
        @DrawableRes
        public static final int rounded_corner_pink = 0x7f020144;
        @DrawableRes
        public static final int rounded_tag_white = 0x7f020145;
        @DrawableRes
        public static final int shadow = 0x7f020146;
        @DrawableRes
        public static final int solid_rounded_grey = 0x7f020147;
        @DrawableRes
        public static final int swipe_radar = 0x7f020148;
        @DrawableRes
        public static final int taxi_controller_left = 0x7f020149;
        @DrawableRes
        public static final int taxi_controller_right = 0x7f02014a;
        @DrawableRes
        public static final int timer_rounded_dark_blue = 0x7f02014b;
        @DrawableRes
        public static final int timer_rounded_pink = 0x7f02014c;
        @DrawableRes
        public static final int timer_rounded_teal = 0x7f02014d;
        @DrawableRes
        public static final int translucent_blue = 0x7f02014e;
        @DrawableRes
        public static final int translucent_red = 0x7f02014f;
        @DrawableRes
        public static final int trophy_empty = 0x7f020150;
        @DrawableRes
        public static final int trophy_green = 0x7f020151;
    }

}
