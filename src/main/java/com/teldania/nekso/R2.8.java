package com.teldania.nekso;

import android.support.annotation.DrawableRes;

// Holds the nested drawable resource ids used by the app.
public final class R2 {
  /**
   * Every field is a static final int with a literal initializer, so each is a compile-time
   * constant. Java copies such values into every class that reads them. Changing a value here does
   * not reach callers that are already compiled until they are rebuilt too. Because they are
   * constants, these fields can also be used in switch case labels and in annotation arguments.
   */
  public static final class drawable {
    @DrawableRes
    public static final int awarded_badge = 0x7f02004f;
    @DrawableRes
    public static final int bank_account = 0x7f020050;
    @DrawableRes
    public static final int bg_choose_selector = 0x7f020051;
    @DrawableRes
    public static final int bg_menu_selector = 0x7f020052;
    @DrawableRes
    public static final int bg_need_login = 0x7f020053;
    @DrawableRes
    public static final int bg_picture = 0x7f020054;
    @DrawableRes
    public static final int bg_selector = 0x7f020055;
    @DrawableRes
    public static final int bg_side_menu_header = 0x7f020056;
    @DrawableRes
    public static final int bg_side_menu_picture = 0x7f020057;
    @DrawableRes
    public static final int bg_trusted_network_empty = 0x7f020058;
    @DrawableRes
    public static final int bg_user_picture = 0x7f020059;
    @DrawableRes
    public static final int border_rounded_blue = 0x7f02005a;
    @DrawableRes
    public static final int border_rounded_gray = 0x7f02005b;
    @DrawableRes
    public static final int border_rounded_teal = 0x7f02005c;
    @DrawableRes
    public static final int border_teal = 0x7f02005d;
    @DrawableRes
    public static final int bottom_rounded_teal = 0x7f02005e;
    @DrawableRes
    public static final int box_dark_gray = 0x7f02005f;
    @DrawableRes
    public static final int box_gray = 0x7f020060;
    @DrawableRes
    public static final int box_gray_light = 0x7f020061;
    @DrawableRes
    public static final int box_green = 0x7f020062;
    @DrawableRes
    public static final int box_pink = 0x7f020063;
    @DrawableRes
    public static final int box_rounded_blue = 0x7f020064;
    @DrawableRes
    public static final int box_rounded_gray = 0x7f020065;
    @DrawableRes
    public static final int box_rounded_teal = 0x7f020066;
    @DrawableRes
    public static final int box_rounded_white = 0x7f020067;
    @DrawableRes
    public static final int box_teal = 0x7f020068;
    @DrawableRes
    public static final int box_tooltip = 0x7f020069;
    @DrawableRes
    public static final int box_translucent_black = 0x7f02006a;
    @DrawableRes
    public static final int box_translucent_bluegray = 0x7f02006b;
    @DrawableRes
    public static final int btn_gray_light = 0x7f02006c;
    @DrawableRes
    public static final int btn_green = 0x7f02006d;
    @DrawableRes
    public static final int btn_pink = 0x7f02006e;
    @DrawableRes
    public static final int btn_rounded_gray = 0x7f02006f;
    @DrawableRes
    public static final int btn_rounded_teal = 0x7f020070;
    @DrawableRes
    public static final int btn_teal = 0x7f020071;
    @DrawableRes
    public static final int circle_dark_blue = 0x7f020072;
    @DrawableRes
    public static final int circle_facebook = 0x7f020073;
    @DrawableRes
    public static final int circle_google = 0x7f020074;
    @DrawableRes
    public static final int circle_gradient_dark_overlay = 0x7f020075;
    @DrawableRes
    public static final int circle_gray = 0x7f020076;
    @DrawableRes
    public static final int circle_green = 0x7f020077;
    @DrawableRes
    public static final int circle_red_translucent = 0x7f020078;
    @DrawableRes
    public static final int circle_shape = 0x7f020079;
    @DrawableRes
    public static final int circle_solid_blue = 0x7f02007a;
    @DrawableRes
    public static final int circle_solid_lightblue = 0x7f02007b;
    @DrawableRes
    public static final int circle_solid_pink = 0x7f02007c;
    @DrawableRes
    public static final int circle_stroke_blue = 0x7f02007d;
    @DrawableRes
    public static final int circle_stroke_pink = 0x7f02007e;
    @DrawableRes
    public static final int circle_translucent = 0x7f02007f;
    @DrawableRes
    public static final int circle_white = 0x7f020080;
    @DrawableRes
    public static final int circle_white_solid = 0x7f020081;
    @DrawableRes
    public static final int circular_progress_bar = 0x7f020082;
    @DrawableRes
    public static final int circular_progress_bar_thicker = 0x7f020083;
    @DrawableRes
    public static final int circular_progress_bar_white = 0x7f020084;
    @DrawableRes
    public static final int club_nekso_star = 0x7f020085;
    @DrawableRes
    public static final int com_facebook_auth_dialog_background = 0x7f020086;
    @DrawableRes
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f020087;
    @DrawableRes
    public static final int com_facebook_auth_dialog_header_background = 0x7f020088;
    @DrawableRes
    public static final int com_facebook_button_background = 0x7f020089;
    @DrawableRes
    public static final int com_facebook_button_icon = 0x7f02008a;
    @DrawableRes
    public static final int com_facebook_button_icon_blue = 0x7f02008b;
    @DrawableRes
    public static final int com_facebook_button_icon_white = 0x7f02008c;
    @DrawableRes
    public static final int com_facebook_button_like_background = 0x7f02008d;
    @DrawableRes
    public static final int com_facebook_button_like_icon_selected = 0x7f02008e;
    @DrawableRes
    public static final int com_facebook_button_login_background = 0x7f02008f;
    @DrawableRes
    public static final int com_facebook_button_login_logo = 0x7f020090;
    @DrawableRes
    public static final int com_facebook_button_login_silver_background = 0x7f020091;
    @DrawableRes
    public static final int com_facebook_button_send_background = 0x7f020092;
    @DrawableRes
    public static final int com_facebook_button_send_icon_blue = 0x7f020093;
    @DrawableRes
    public static final int com_facebook_button_send_icon_white = 0x7f020094;
    @DrawableRes
    public static final int com_facebook_close = 0x7f020095;
    @DrawableRes
    public static final int com_facebook_favicon_blue = 0x7f020096;
    @DrawableRes
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f020097;
    @DrawableRes
    public static final int com_facebook_profile_picture_blank_square = 0x7f020098;
    @DrawableRes
    public static final int com_facebook_send_button_icon = 0x7f020099;
    @DrawableRes
    public static final int com_facebook_tooltip_black_background = 0x7f02009a;
    @DrawableRes
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f02009b;
    @DrawableRes
    public static final int com_facebook_tooltip_black_topnub = 0x7f02009c;
    @DrawableRes
    public static final int com_facebook_tooltip_black_xout = 0x7f02009d;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_background = 0x7f02009e;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f02009f;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_topnub = 0x7f0200a0;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_xout = 0x7f0200a1;
    @DrawableRes
    public static final int common_full_open_on_phone = 0x7f0200a2;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark = 0x7f0200a3;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_disabled = 0x7f0200a4;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0200a5;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0200a6;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_pressed = 0x7f0200a7;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light = 0x7f0200a8;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_disabled = 0x7f0200a9;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0200aa;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0200ab;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_pressed = 0x7f0200ac;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark = 0x7f0200ad;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0200ae;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0200af;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0200b0;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0200b1;
    @DrawableRes
    public static final int common_google_signin_btn_text_light = 0x7f0200b2;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0200b3;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_focused = 0x7f0200b4;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal = 0x7f0200b5;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0200b6;
    @DrawableRes
    public static final int design_fab_background = 0x7f0200b7;
    @DrawableRes
    public static final int design_snackbar_background = 0x7f0200b8;
    @DrawableRes
    public static final int facebook_logo = 0x7f0200b9;
    @DrawableRes
    public static final int google_logo = 0x7f0200ba;
    @DrawableRes
    public static final int gradient_blue = 0x7f0200bb;
    @DrawableRes
    public static final int gradient_bluedark_overlay = 0x7f0200bc;
    @DrawableRes
    public static final int gradient_dark_overlay = 0x7f0200bd;
    @DrawableRes
    public static final int gradient_white_overlay = 0x7f0200be;
    @DrawableRes
    public static final int ic_add = 0x7f0200bf;
    @DrawableRes
    public static final int ic_arrow_forward = 0x7f0200c0;
    @DrawableRes
    public static final int ic_back = 0x7f0200c1;
    @DrawableRes
    public static final int ic_bank_linked = 0x7f0200c2;
    @DrawableRes
    public static final int ic_bank_unlinked = 0x7f0200c3;
    @DrawableRes
    public static final int ic_calendar = 0x7f0200c4;
    @DrawableRes
    public static final int ic_camera = 0x7f0200c5;
    @DrawableRes
    public static final int ic_cancel = 0x7f0200c6;
    @DrawableRes
    public static final int ic_cancel_cannot_go_destination = 0x7f0200c7;
    @DrawableRes
    public static final int ic_cancel_circle = 0x7f0200c8;
    @DrawableRes
    public static final int ic_cancel_counterpart_bad_behavior = 0x7f0200c9;
    @DrawableRes
    public static final int ic_cancel_counterpart_no_show = 0x7f0200ca;
    @DrawableRes
    public static final int ic_cancel_counterpart_ongoing_problem = 0x7f0200cb;
    @DrawableRes
    public static final int ic_cancel_counterpart_suspicious = 0x7f0200cc;
    @DrawableRes
    public static final int ic_cancel_far_pickup = 0x7f0200cd;
    @DrawableRes
    public static final int ic_cancel_no_show = 0x7f0200ce;
    @DrawableRes
    public static final int ic_cancel_ongoing_problem = 0x7f0200cf;
    @DrawableRes
    public static final int ic_cancel_price_no_right = 0x7f0200d0;
    @DrawableRes
    public static final int ic_cancel_wrong_counterpart_info = 0x7f0200d1;
    @DrawableRes
    public static final int ic_cancel_wrong_destination = 0x7f0200d2;
    @DrawableRes
    public static final int ic_car = 0x7f0200d3;
    @DrawableRes
    public static final int ic_card = 0x7f0200d4;
    @DrawableRes
    public static final int ic_cash = 0x7f0200d5;
    @DrawableRes
    public static final int ic_communication = 0x7f0200d6;
    @DrawableRes
    public static final int ic_corpo_guest = 0x7f0200d7;
    @DrawableRes
    public static final int ic_corporate = 0x7f0200d8;
    @DrawableRes
    public static final int ic_crown = 0x7f0200d9;
    @DrawableRes
    public static final int ic_currency = 0x7f0200da;
    @DrawableRes
    public static final int ic_directory = 0x7f0200db;
    @DrawableRes
    public static final int ic_done = 0x7f0200dc;
    @DrawableRes
    public static final int ic_done_blue = 0x7f0200dd;
    @DrawableRes
    public static final int ic_drop_down = 0x7f0200de;
    @DrawableRes
    public static final int ic_drop_up = 0x7f0200df;
    @DrawableRes
    public static final int ic_dropoff_circle = 0x7f0200e0;
    @DrawableRes
    public static final int ic_edit_mode = 0x7f0200e1;
    @DrawableRes
    public static final int ic_email = 0x7f0200e2;
    @DrawableRes
    public static final int ic_exclamation = 0x7f0200e3;
    @DrawableRes
    public static final int ic_facebook = 0x7f0200e4;
    @DrawableRes
    public static final int ic_feature = 0x7f0200e5;
    @DrawableRes
    public static final int ic_google = 0x7f0200e6;
    @DrawableRes
    public static final int ic_google_maps = 0x7f0200e7;
    @DrawableRes
    public static final int ic_help = 0x7f0200e8;
    @DrawableRes
    public static final int ic_history = 0x7f0200e9;
    @DrawableRes
    public static final int ic_info_blue = 0x7f0200ea;
    @DrawableRes
    public static final int ic_info_promo = 0x7f0200eb;
    @DrawableRes
    public static final int ic_info_red = 0x7f0200ec;
    @DrawableRes
    public static final int ic_list_add = 0x7f0200ed;
    @DrawableRes
    public static final int ic_logout = 0x7f0200ee;
    @DrawableRes
    public static final int ic_marker = 0x7f0200ef;
    @DrawableRes
    public static final int ic_menu = 0x7f0200f0;
    @DrawableRes
    public static final int ic_menu_info = 0x7f0200f1;
    @DrawableRes
    public static final int ic_menu_promo = 0x7f0200f2;
    @DrawableRes
    public static final int ic_message = 0x7f0200f3;
    @DrawableRes
    public static final int ic_my_cards = 0x7f0200f4;
    @DrawableRes
    public static final int ic_my_location = 0x7f0200f5;
    @DrawableRes
    public static final int ic_navigate_down = 0x7f0200f6;
    @DrawableRes
    public static final int ic_navigate_left = 0x7f0200f7;
    @DrawableRes
    public static final int ic_navigate_right = 0x7f0200f8;
    @DrawableRes
    public static final int ic_navigation = 0x7f0200f9;
    @DrawableRes
    public static final int ic_no_rides = 0x7f0200fa;
    @DrawableRes
    public static final int ic_notification = 0x7f0200fb;
    @DrawableRes
    public static final int ic_os_notification_fallback_white_24dp = 0x7f0200fc;
    @DrawableRes
    public static final int ic_payment = 0x7f0200fd;
    @DrawableRes
    public static final int ic_phone = 0x7f0200fe;
    @DrawableRes
    public static final int ic_photo_album = 0x7f0200ff;
    @DrawableRes
    public static final int ic_pickup_circle = 0x7f020100;
    @DrawableRes
    public static final int ic_profile = 0x7f020101;
    @DrawableRes
    public static final int ic_promo = 0x7f020102;
    @DrawableRes
    public static final int ic_promo_mini = 0x7f020103;
    @DrawableRes
    public static final int ic_redeem_list = 0x7f020104;
    @DrawableRes
    public static final int ic_redeem_warning = 0x7f020105;
    @DrawableRes
    public static final int ic_rewards = 0x7f020106;
    @DrawableRes
    public static final int ic_royal = 0x7f020107;
    @DrawableRes
    public static final int ic_search = 0x7f020108;
    @DrawableRes
    public static final int ic_share = 0x7f020109;
    @DrawableRes
    public static final int ic_shortcut = 0x7f02010a;
    @DrawableRes
    public static final int ic_shortcut_ongoing = 0x7f02010b;
    @DrawableRes
    public static final int ic_sleep_time = 0x7f02010c;
    @DrawableRes
    public static final int ic_small_trophy = 0x7f02010d;
    @DrawableRes
    public static final int ic_sos = 0x7f02010e;
    @DrawableRes
    public static final int ic_support = 0x7f02010f;
    @DrawableRes
    public static final int ic_taxi_car = 0x7f020110;
    @DrawableRes
    public static final int ic_time_reminder = 0x7f020111;
    @DrawableRes
    public static final int ic_timer = 0x7f020112;
    @DrawableRes
    public static final int ic_tooltip_bottom = 0x7f020113;
    @DrawableRes
    public static final int ic_tooltip_top = 0x7f020114;
    @DrawableRes
    public static final int ic_trusted = 0x7f020115;
    @DrawableRes
    public static final int ic_trusted_small = 0x7f020116;
    @DrawableRes
    public static final int ic_tutorial = 0x7f020117;
    @DrawableRes
    public static final int ic_upgrade = 0x7f020118;
    @DrawableRes
    public static final int ic_visibility_off = 0x7f020119;
    @DrawableRes
    public static final int ic_visibility_on = 0x7f02011a;
    @DrawableRes
    public static final int ic_wallet = 0x7f02011b;
    @DrawableRes
    public static final int ic_warning = 0x7f02011c;
    @DrawableRes
    public static final int ic_waze = 0x7f02011d;
    @DrawableRes
    public static final int img_referral = 0x7f02011e;
    @DrawableRes
    public static final int img_trusted_network = 0x7f02011f;
    @DrawableRes
    public static final int img_unavailable = 0x7f020120;
    @DrawableRes
    public static final int infoview_available = 0x7f020121;
    @DrawableRes
    public static final int infoview_waiting = 0x7f020122;
    @DrawableRes
    public static final int line_dotted = 0x7f020123;
    @DrawableRes
    public static final int line_horizontal_scanner = 0x7f020124;
    @DrawableRes
    public static final int line_vertical_scanner = 0x7f020125;
    @DrawableRes
    public static final int logo_launcher = 0x7f020126;
    @DrawableRes
    public static final int marker_controller = 0x7f020127;
    @DrawableRes
    public static final int marker_driver = 0x7f020128;
    @DrawableRes
    public static final int marker_driver_available = 0x7f020129;
    @DrawableRes
    public static final int marker_driver_waiting = 0x7f02012a;
    @DrawableRes
    public static final int marker_dropoff = 0x7f02012b;
    @DrawableRes
    public static final int marker_passenger = 0x7f02012c;
    @DrawableRes
    public static final int marker_pickup = 0x7f02012d;
    @DrawableRes
    public static final int mercadopago_logo = 0x7f02012e;
    @DrawableRes
    public static final int messenger_bubble_large_blue = 0x7f02012f;
    @DrawableRes
    public static final int messenger_bubble_large_white = 0x7f020130;
    @DrawableRes
    public static final int messenger_bubble_small_blue = 0x7f020131;
    @DrawableRes
    public static final int messenger_bubble_small_white = 0x7f020132;
    @DrawableRes
    public static final int messenger_button_blue_bg_round = 0x7f020133;
    @DrawableRes
    public static final int messenger_button_blue_bg_selector = 0x7f020134;
    @DrawableRes
    public static final int messenger_button_send_round_shadow = 0x7f020135;
    @DrawableRes
    public static final int messenger_button_white_bg_round = 0x7f020136;
    @DrawableRes
    public static final int messenger_button_white_bg_selector = 0x7f020137;
    @DrawableRes
    public static final int rating_star_five = 0x7f020138;
    @DrawableRes
    public static final int rating_star_four = 0x7f020139;
    @DrawableRes
    public static final int rating_star_one = 0x7f02013a;
    @DrawableRes
    public static final int rating_star_three = 0x7f02013b;

    /**
     * This block steps back to lower ids, 0x7f02002a through 0x7f02004c, so the class is not
     * sorted by value. Its 35 fields fill that range one by one with no gaps. A new entry can go
     * anywhere in the class, but its value must not repeat one already used here.
     */
    @DrawableRes
    public static final int abc_list_focused_holo = 0x7f02002a;
    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f02002b;
    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f02002c;
    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f02002d;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002e;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f02002f;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020030;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f020031;
    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f020032;
    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f020033;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020034;
    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f020035;
    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f020036;
    @DrawableRes
    public static final int abc_ratingbar_material = 0x7f020037;
    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f020038;
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020039;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003a;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003b;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003c;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003d;
    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f02003e;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f02003f;
    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7f020040;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f020041;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f020042;
    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7f020043;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f020044;
    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f020045;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020046;
    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f020047;
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020048;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020049;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02004a;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f02004b;
    @DrawableRes
    public static final int abc_textfield_search_material = 0x7f02004c;
    /**
     * This value stands apart from all the others: 0x7f020156 is 0x1b (27) past rating_star_three
     * at 0x7f02013b. The ids between those two have no field in this class.
     */
    @DrawableRes
    public static final int notification_template_icon_bg = 0x7f020156;
    /**
     * These two ids, 0x7f02004d and 0x7f02004e, sit between the end of the block above
     * (0x7f02004c) and awarded_badge (0x7f02004f). With them, the ids here run unbroken from
     * 0x7f02002a to 0x7f02013b.
     */
    @DrawableRes
    public static final int arrow_no_gps = 0x7f02004d;
    @DrawableRes
    public static final int arrow_no_gps_down = 0x7f02004e;
  }
}
