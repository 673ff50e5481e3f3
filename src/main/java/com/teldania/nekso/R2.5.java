package com.teldania.nekso;
import android.support.annotation.StringRes;

/**
 * Holds string resource IDs as compile-time constants. Every field is static final int with a
 * literal value, so javac copies the number into each class that reads it. Changing a value here
 * does not reach callers that are already compiled until they are rebuilt as well.
 */
public final class R2 {
    /**
     * The nested class name is lowercase so that call sites read R2.string.name. Each field is a
     * constant expression, so it can appear in annotation arguments and switch case labels, where
     * a non-final field would not compile.
     */
    public static final class string {

        @StringRes public static final int ga_label_overview = 2131231604;
        @StringRes public static final int ga_label_please_wait = 2131231605;
        @StringRes public static final int ga_label_privacy_policy = 2131231606;
        @StringRes public static final int ga_label_profile_picture = 2131231607;
        @StringRes public static final int ga_label_promotions_cost_details = 2131231608;
        @StringRes public static final int ga_label_recover = 2131231609;
        @StringRes public static final int ga_label_redeem_referral_code = 2131231610;
        @StringRes public static final int ga_label_request = 2131231611;
        @StringRes public static final int ga_label_request_accept_broadcast = 2131231612;
        @StringRes public static final int ga_label_request_accept_direct = 2131231613;
        @StringRes public static final int ga_label_request_reject = 2131231614;
        @StringRes public static final int ga_label_request_list_busy_mode = 2131231615;
        @StringRes public static final int ga_label_request_not_available = 2131231616;
        @StringRes public static final int ga_label_resend_email_validation = 2131231617;
        @StringRes public static final int ga_label_resend_phone_validation = 2131231618;
        @StringRes public static final int ga_label_rewards = 2131231619;
        @StringRes public static final int ga_label_rides = 2131231620;
        @StringRes public static final int ga_label_save_changes = 2131231621;
        @StringRes public static final int ga_label_search_taxi_lines = 2131231622;
        @StringRes public static final int ga_label_select_request = 2131231623;
        @StringRes public static final int ga_label_send_arrival_notification = 2131231624;
        @StringRes public static final int ga_label_send_feedback = 2131231625;
        @StringRes public static final int ga_label_send_message = 2131231626;
        @StringRes public static final int ga_label_send_sms = 2131231627;
        @StringRes public static final int ga_label_set_available = 2131231628;
        @StringRes public static final int ga_label_set_non_available = 2131231629;
        @StringRes public static final int ga_label_share_details_offer = 2131231630;
        @StringRes public static final int ga_label_share_list_offer = 2131231631;
        @StringRes public static final int ga_label_share_referral_code = 2131231632;
        @StringRes public static final int ga_label_show_cost_detail = 2131231633;
        @StringRes public static final int ga_label_show_counterpart_details = 2131231634;
        @StringRes public static final int ga_label_show_pickup_details = 2131231635;
        @StringRes public static final int ga_label_sign_up = 2131231636;
        @StringRes public static final int ga_label_support = 2131231637;
        @StringRes public static final int ga_label_terms_and_conditions = 2131231638;
        @StringRes public static final int ga_label_trusted_add_search = 2131231639;
        @StringRes public static final int ga_label_trusted_added = 2131231640;
        @StringRes public static final int ga_label_trusted_cancel_remove = 2131231641;
        @StringRes public static final int ga_label_trusted_confirm_remove = 2131231642;
        @StringRes public static final int ga_label_trusted_network = 2131231643;
        @StringRes public static final int ga_label_trusted_pending = 2131231644;
        @StringRes public static final int ga_label_trusted_remove_added = 2131231645;
        @StringRes public static final int ga_label_trusted_remove_suggested = 2131231646;
        @StringRes public static final int ga_label_trusted_show_user_detail = 2131231647;
        @StringRes public static final int ga_label_trusted_suggested = 2131231648;
        @StringRes public static final int ga_label_tutorial = 2131231649;
        @StringRes public static final int ga_label_update_later = 2131231650;
        @StringRes public static final int ga_label_update_mandatory = 2131231651;
        @StringRes public static final int ga_label_update_suggested = 2131231652;
        @StringRes public static final int ga_label_user_suspended = 2131231653;
        @StringRes public static final int ga_label_validate_email = 2131231654;
        /**
         * Values do not follow the listing order. gallery is 2131231093, far below the 2131231654
         * just above it, and neighbouring names elsewhere jump the same way. Look up each ID by
         * its own field. A range test such as id >= first && id <= last over a name prefix would
         * also match unrelated strings. Adding an offset to one ID to reach another would land on
         * an unrelated string as well.
         */
        @StringRes public static final int gallery = 2131231093;
        /**
         * gcm_defaultSenderId keeps its mixed case. Java field names are case sensitive, so
         * callers must spell it exactly as written.
         */
        @StringRes public static final int gcm_defaultSenderId = 2131231655;
        @StringRes public static final int go_back = 2131231094;
        @StringRes public static final int gold = 2131231095;
        @StringRes public static final int good = 2131231096;
        /**
         * The google_ and gcm_ fields hold only the int IDs of string resources, not the key or
         * sender text itself. The text is read at run time through Resources.getString with this
         * ID, so changing the text needs no change here.
         */
        @StringRes public static final int google_api_key = 2131231656;
        @StringRes public static final int google_app_id = 2131231657;
        @StringRes public static final int google_crash_reporting_api_key = 2131231658;
        @StringRes public static final int google_maps_key = 2131231659;
        @StringRes public static final int gray = 2131231097;
        @StringRes public static final int green = 2131231098;
        @StringRes public static final int help = 2131231099;
        @StringRes public static final int hint_account_type = 2131231660;
        @StringRes public static final int hint_bank = 2131231661;
        /**
         * This field is 2131231100 while hint_bank just above is 2131231661. Neighbouring hint_
         * names do not imply neighbouring IDs.
         */
        @StringRes public static final int hint_bank_account_account_number = 2131231100;
        @StringRes public static final int hint_car_make = 2131231662;
        @StringRes public static final int hint_car_model = 2131231663;
        @StringRes public static final int hint_city = 2131231664;
        @StringRes public static final int hint_color = 2131231665;
        @StringRes public static final int hint_confirm_email = 2131231666;
        @StringRes public static final int hint_confirm_password = 2131231101;
        @StringRes public static final int hint_controller = 2131231667;
        @StringRes public static final int hint_country = 2131231668;
        @StringRes public static final int hint_country_code = 2131231669;
        @StringRes public static final int hint_current_password = 2131231102;
        @StringRes public static final int hint_digital_drivers = 2131231103;
        @StringRes public static final int hint_email = 2131231670;
        @StringRes public static final int hint_first_name = 2131231671;
        @StringRes public static final int hint_identification = 2131231672;
        @StringRes public static final int hint_identification_type = 2131231673;
        @StringRes public static final int hint_last_name = 2131231674;
        @StringRes public static final int hint_login_password = 2131231675;
        @StringRes public static final int hint_login_user_name = 2131231676;
        @StringRes public static final int hint_menu_close = 2131231104;
        @StringRes public static final int hint_menu_open = 2131231105;
        @StringRes public static final int hint_new_password = 2131231106;
        @StringRes public static final int hint_passenger_rating_comments = 2131231107;
        @StringRes public static final int hint_password = 2131231677;
        @StringRes public static final int hint_phone = 2131231678;
        @StringRes public static final int hint_plate = 2131231679;
        @StringRes public static final int hint_referral_code = 2131231108;
        @StringRes public static final int hint_search_controllers = 2131231109;
        @StringRes public static final int hint_view_rewards_promo_code = 2131231110;
        @StringRes public static final int hint_view_rewards_referral_code = 2131231111;
        @StringRes public static final int hint_work_city = 2131231112;
        @StringRes public static final int hint_year = 2131231680;
        @StringRes public static final int history = 2131231113;
        @StringRes public static final int identification = 2131231114;
        @StringRes public static final int identification_type = 2131231115;
        @StringRes public static final int invoice_number = 2131231116;
        @StringRes public static final int just_once = 2131231117;
        @StringRes public static final int last_name = 2131231118;
        @StringRes public static final int later = 2131231119;
        @StringRes public static final int lbl_achievement_requirement = 2131231120;
        @StringRes public static final int lbl_achievement_rewards = 2131231121;
        /**
         * lbl_achievement_awarded comes after lbl_achievement_rewards, and ga_label_request_reject
         * comes before ga_label_request_list_busy_mode. The listing is not strictly alphabetical,
         * so a binary search by name over these fields would not be reliable.
         */
        @StringRes public static final int lbl_achievement_awarded = 2131231122;
        @StringRes public static final int lbl_achievement_awarded_received_title = 2131231123;
        @StringRes public static final int lbl_bank_account_content = 2131231124;
        @StringRes public static final int lbl_bank_account_content_detail = 2131231125;
        @StringRes public static final int lbl_billing_charge = 2131231126;
        @StringRes public static final int lbl_billing_corporate_services = 2131231127;
        @StringRes public static final int lbl_billing_cost_of_service = 2131231128;
        @StringRes public static final int lbl_billing_driver_bonus = 2131231129;
        @StringRes public static final int lbl_billing_inform_cost_changed = 2131231130;
        @StringRes public static final int lbl_billing_passenger_pay = 2131231131;
        @StringRes public static final int lbl_billing_platform_commission = 2131231132;
        @StringRes public static final int lbl_billing_waiting_payment = 2131231133;
        @StringRes public static final int lbl_bonus_details_nekso_pay = 2131231134;
        @StringRes public static final int lbl_bonus_details_nekso_payed = 2131231135;
        @StringRes public static final int lbl_bonus_details_passenger_pay = 2131231136;
        @StringRes public static final int lbl_bonus_details_passenger_payed = 2131231137;
        @StringRes public static final int lbl_bug_report_message = 2131231681;
        @StringRes public static final int lbl_bug_report_relaunch = 2131231682;
        @StringRes public static final int lbl_bug_report_sample = 2131231683;
        @StringRes public static final int lbl_bug_report_send_error = 2131231684;
        @StringRes public static final int lbl_bug_report_stack_trace = 2131231685;
        @StringRes public static final int lbl_bug_report_subject = 2131231686;
        @StringRes public static final int lbl_car_make = 2131231138;
        @StringRes public static final int lbl_car_model = 2131231139;
        @StringRes public static final int lbl_color = 2131231140;
        @StringRes public static final int lbl_complete_profile_message = 2131231141;
        @StringRes public static final int lbl_complete_profile_title = 2131231142;
        @StringRes public static final int lbl_driver_details_promotion = 2131231143;
        @StringRes public static final int lbl_dropoff = 2131231144;
        @StringRes public static final int lbl_edit_changing_password = 2131231145;
        @StringRes public static final int lbl_edit_password_changed = 2131231146;
        @StringRes public static final int lbl_edit_profile_saved = 2131231147;
        @StringRes public static final int lbl_email = 2131231148;
        @StringRes public static final int lbl_login_login_user = 2131231687;
        @StringRes public static final int lbl_login_password_sent = 2131231149;
        @StringRes public static final int lbl_login_recover_password_title = 2131231150;
        @StringRes public static final int lbl_login_sending_password = 2131231151;
        @StringRes public static final int lbl_main_map_available = 2131231152;
        @StringRes public static final int lbl_main_map_status_available = 2131231153;
        @StringRes public static final int lbl_main_map_status_unavailable = 2131231154;
        @StringRes public static final int lbl_main_map_unavailable_info = 2131231155;
        @StringRes public static final int lbl_main_map_user_already_mp_linked = 2131231156;
        @StringRes public static final int lbl_main_map_waiting = 2131231157;
        @StringRes public static final int lbl_mercado_pago_linked_account = 2131231158;
        @StringRes public static final int lbl_mercado_pago_type_account = 2131231159;
        @StringRes public static final int lbl_ongoing_active_promotion = 2131231160;
        @StringRes public static final int lbl_ongoing_activity_pickup_reference_point = 2131231688;
        @StringRes public static final int lbl_ongoing_type_security_code = 2131231161;
        @StringRes public static final int lbl_passenger_details_accept_time = 2131231162;
        @StringRes public static final int lbl_passenger_details_default_time = 2131231689;
        @StringRes public static final int lbl_passenger_details_driver_revenue = 2131231163;
        @StringRes public static final int lbl_passenger_details_have_time = 2131231164;
        @StringRes public static final int lbl_passenger_details_is_not_on_location = 2131231165;
        @StringRes public static final int lbl_passenger_details_reject_time = 2131231166;
        @StringRes public static final int lbl_passenger_rating_cash = 2131231167;
        @StringRes public static final int lbl_passenger_rating_credit_card = 2131231168;
        @StringRes public static final int lbl_passenger_rating_estimated_cost = 2131231169;
        @StringRes public static final int lbl_passenger_rating_tooltip = 2131231170;
        @StringRes public static final int lbl_phone = 2131231171;
        @StringRes public static final int lbl_pickup = 2131231172;
        @StringRes public static final int lbl_picture_capture_description = 2131231173;
        @StringRes public static final int lbl_plate = 2131231174;
        @StringRes public static final int lbl_price_details_passenger_pay = 2131231175;
        @StringRes public static final int lbl_price_details_passenger_payed = 2131231176;
        @StringRes public static final int lbl_price_info_check_balance = 2131231177;
        @StringRes public static final int lbl_price_info_link_check_balance = 2131231178;
        @StringRes public static final int lbl_price_info_total = 2131231179;
        @StringRes public static final int lbl_price_info_total_paid = 2131231180;
        @StringRes public static final int lbl_profile_payment_info_available = 2131231181;
        @StringRes public static final int lbl_profile_payment_info_no_available = 2131231182;
        @StringRes public static final int lbl_promotion_promotion_status = 2131231183;
        @StringRes public static final int lbl_push_notification_subject = 2131231690;
        @StringRes public static final int lbl_rate_based = 2131231184;
        @StringRes public static final int lbl_rating_rate_counterpart = 2131231185;
        @StringRes public static final int lbl_rating_tooltip_comments = 2131231186;
        @StringRes public static final int lbl_referral_rewards_referral_rewards_active = 2131231187;
        @StringRes public static final int lbl_referral_rewards_referral_rewards_completed = 2131231188;
        @StringRes public static final int lbl_referral_rewards_referral_rewards_pending = 2131231189;
        @StringRes public static final int lbl_reward_promotion_title = 2131231190;
        @StringRes public static final int lbl_reward_referral_can_enjoy = 2131231191;
        @StringRes public static final int lbl_reward_referral_not_take = 2131231192;
        @StringRes public static final int lbl_rewards_club_nekso = 2131231193;
        @StringRes public static final int lbl_rewards_offers = 2131231194;
        @StringRes public static final int lbl_ride_history_amount_today = 2131231195;
        @StringRes public static final int lbl_ride_history_driver_revenue = 2131231196;
        @StringRes public static final int lbl_ride_history_empty_message = 2131231197;
        @StringRes public static final int lbl_ride_history_non_rides = 2131231198;
        @StringRes public static final int lbl_ride_history_non_rides_recently = 2131231199;
        @StringRes public static final int lbl_ride_history_number_of_rides_completed = 2131231691;
        @StringRes public static final int lbl_ride_history_rides_count = 2131231200;
        @StringRes public static final int lbl_ride_history_rides_recently = 2131231201;
        @StringRes public static final int lbl_ride_history_rides_today = 2131231202;
        @StringRes public static final int lbl_ride_history_total_of_rides_completed = 2131231203;
        @StringRes public static final int lbl_ride_history_traveled_distance = 2131231204;
        @StringRes public static final int lbl_ride_history_traveled_time = 2131231205;
        @StringRes public static final int lbl_ride_request_accept = 2131231206;
        @StringRes public static final int lbl_ride_request_countdown = 2131231207;
        @StringRes public static final int lbl_ride_request_distance_from_passenger = 2131231208;
        @StringRes public static final int lbl_ride_request_more_details = 2131231209;
        @StringRes public static final int lbl_side_menu_footer_available = 2131231210;
        @StringRes public static final int lbl_side_menu_footer_unavailable = 2131231211;
        @StringRes public static final int lbl_signup_privacy_policy = 2131231212;
        @StringRes public static final int lbl_signup_terms_and_conditions = 2131231213;
        @StringRes public static final int lbl_support_app_version = 2131231214;
        @StringRes public static final int lbl_support_important = 2131231215;
        @StringRes public static final int lbl_support_user_id = 2131231692;
        @StringRes public static final int lbl_trusted_network_content = 2131231216;
        @StringRes public static final int lbl_trusted_network_empty = 2131231217;
        @StringRes public static final int lbl_trusted_network_trusted_users_accepted = 2131231218;
        @StringRes public static final int lbl_trusted_network_trusted_users_pending = 2131231219;
        @StringRes public static final int lbl_trusted_network_trusted_users_suggested = 2131231220;
        @StringRes public static final int lbl_upgrade_app_message = 2131231221;
        @StringRes public static final int lbl_upgrade_app_title = 2131231222;
        @StringRes public static final int lbl_view_profile_connect = 2131231223;
        @StringRes public static final int lbl_view_profile_facebook = 2131231693;
        @StringRes public static final int lbl_view_profile_google = 2131231694;
        @StringRes public static final int lbl_view_profile_my_profile = 2131231224;
        @StringRes public static final int lbl_view_profile_no_verified = 2131231225;
        @StringRes public static final int lbl_view_profile_pending_change = 2131231226;
        @StringRes public static final int lbl_view_profile_personal = 2131231227;
        @StringRes public static final int lbl_view_profile_verified = 2131231228;
        @StringRes public static final int lbl_view_rewards_empty = 2131231229;
        @StringRes public static final int lbl_view_rewards_redeem_label = 2131231230;
        @StringRes public static final int lbl_view_rewards_share_your_code = 2131231231;
        @StringRes public static final int lbl_year = 2131231232;
        @StringRes public static final int login = 2131231233;
        @StringRes public static final int logout = 2131231234;
        @StringRes public static final int maroon = 2131231235;
        @StringRes public static final int max = 2131231236;
        @StringRes public static final int menu_available_passengers_pause = 2131231695;
        @StringRes public static final int menu_edit = 2131231237;
        @StringRes public static final int menu_main_map_my_position = 2131231238;
        @StringRes public static final int menu_ongoing_cancel_ride = 2131231239;
        @StringRes public static final int menu_rating_call = 2131231240;
        @StringRes public static final int menu_rating_sos = 2131231241;
        @StringRes public static final int menu_signup_next = 2131231696;
        @StringRes public static final int menu_signup_save = 2131231697;
        @StringRes public static final int menu_trusted_network_share = 2131231242;
        @StringRes public static final int message = 2131231243;
        /**
         * 2131230774 is the lowest value in this class, more than 300 below gallery. Code that
         * caches IDs must not assume a lower bound taken from the first entries shown.
         */
        @StringRes public static final int messenger_send_button_text = 2131230774;
        @StringRes public static final int min = 2131231244;
        @StringRes public static final int modify = 2131231245;
        @StringRes public static final int my_account = 2131231246;
        @StringRes public static final int my_cards = 2131231247;
        @StringRes public static final int my_profile = 2131231248;
        @StringRes public static final int nav_side_menu_bank_account = 2131231249;
        @StringRes public static final int nav_side_menu_history = 2131231250;
        @StringRes public static final int nav_side_menu_my_account = 2131231251;
        @StringRes public static final int nav_side_menu_rewards = 2131231252;
        @StringRes public static final int nav_side_menu_support = 2131231253;
        @StringRes public static final int nav_side_menu_trusted_network = 2131231254;
        @StringRes public static final int navigation_google_maps = 2131231698;
        @StringRes public static final int navigation_waze = 2131231699;
        @StringRes public static final int nekso_club = 2131231255;
        @StringRes public static final int next = 2131231256;
        @StringRes public static final int no = 2131231257;
        @StringRes public static final int not_yet = 2131231258;
        @StringRes public static final int notification_message_billing_reminder = 2131231259;
        @StringRes public static final int notification_message_cash = 2131231260;
        @StringRes public static final int notification_message_credit_card_linked = 2131231261;
        @StringRes public static final int notification_message_credit_card_unlinked = 2131231262;
        @StringRes public static final int notification_payment_driver_changed_cost = 2131231263;
        @StringRes public static final int notification_payment_pay_commission = 2131231264;
        @StringRes public static final int notify_action_pause_service = 2131231700;
        @StringRes public static final int notify_action_start_service = 2131231701;
        @StringRes public static final int notify_action_stop_service = 2131231702;
        @StringRes public static final int notify_title_available = 2131231265;
        @StringRes public static final int notify_title_images_upload = 2131231266;
        @StringRes public static final int notify_title_ongoing_auto_cancellation = 2131231267;
        @StringRes public static final int notify_title_ongoing_auto_rate = 2131231268;
        @StringRes public static final int notify_title_ongoing_cancellation = 2131231703;
        @StringRes public static final int notify_title_ongoing_reminder = 2131231704;
        @StringRes public static final int notify_title_passenger_available = 2131231269;
        /**
         * 2131231705 is the highest value here. It still fits in a signed int, whose maximum is
         * 2147483647, so none of these IDs is zero or negative. A caller can therefore use 0 as a
         * "no string" marker without clashing with any field in this class.
         */
        @StringRes public static final int notify_title_passenger_onboard = 2131231705;
        @StringRes public static final int notify_title_pending_update_approved = 2131231270;
        @StringRes public static final int notify_title_pending_update_rejected = 2131231271;
        @StringRes public static final int notify_title_profile_modified = 2131231272;
        @StringRes public static final int notify_title_unavailable = 2131231273;
        @StringRes public static final int notify_title_waiting = 2131231274;
        @StringRes public static final int notify_title_welcome = 2131231275;
        @StringRes public static final int now = 2131231276;
        @StringRes public static final int ok = 2131231277;
        @StringRes public static final int open = 2131231278;
        @StringRes public static final int orange = 2131231279;
        @StringRes public static final int other = 2131231280;
        @StringRes public static final int other_color = 2131231281;
        /**
         * Single-word fields such as ok, no, now and other are plain int constants like the rest.
         * Renaming one changes every reference to it, but the number it holds stays with whichever
         * name keeps it.
         */
        @StringRes public static final int other_controller = 2131231282;

    }

}
