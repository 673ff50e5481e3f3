package com.teldania.nekso;
import android.support.annotation.StringRes;

/**
 * Holds string resource IDs as public static final int fields set from literals, so each one is a
 * compile-time constant. That is what lets them appear in annotation arguments and in switch case
 * labels, where Java accepts only constant expressions. The class has no state or behaviour of its
 * own and serves only as a namespace for these values.
 */
public final class R2 {

    public static final class string {
        @StringRes
        public static final int com_facebook_device_auth_instructions =2131230739;
        @StringRes
        public static final int com_facebook_image_download_unknown_error =2131230740;
        @StringRes
        public static final int com_facebook_internet_permission_error_message =2131230741;
        @StringRes
        public static final int com_facebook_internet_permission_error_title =2131230742;
        @StringRes
        public static final int com_facebook_like_button_liked =2131230743;
        @StringRes
        public static final int com_facebook_like_button_not_liked =2131230744;
        @StringRes
        public static final int com_facebook_loading =2131230745;
        @StringRes
        public static final int com_facebook_loginview_cancel_action =2131230746;
        @StringRes
        public static final int com_facebook_loginview_log_in_button =2131230747;
        @StringRes
        public static final int com_facebook_loginview_log_in_button_continue =2131230748;
        @StringRes
        public static final int com_facebook_loginview_log_in_button_long =2131230749;
        @StringRes
        public static final int com_facebook_loginview_log_out_action =2131230750;
        @StringRes
        public static final int com_facebook_loginview_log_out_button =2131230751;
        @StringRes
        public static final int com_facebook_loginview_logged_in_as =2131230752;
        @StringRes
        public static final int com_facebook_loginview_logged_in_using_facebook =2131230753;
        @StringRes
        public static final int com_facebook_send_button_text =2131230754;
        @StringRes
        public static final int com_facebook_share_button_text =2131230755;
        @StringRes
        public static final int com_facebook_tooltip_default =2131230756;
        @StringRes
        public static final int common_google_play_services_enable_button =2131230757;
        @StringRes
        public static final int common_google_play_services_enable_text =2131230758;
        @StringRes
        public static final int common_google_play_services_enable_title =2131230759;
        @StringRes
        public static final int common_google_play_services_install_button =2131230760;
        @StringRes
        public static final int common_google_play_services_install_text =2131230761;
        @StringRes
        public static final int common_google_play_services_install_title =2131230762;
        @StringRes
        public static final int common_google_play_services_notification_ticker =2131230763;
        @StringRes
        public static final int common_google_play_services_unknown_issue =2131230764;
        @StringRes
        public static final int common_google_play_services_unsupported_text =2131230765;
        @StringRes
        public static final int common_google_play_services_update_button =2131230766;
        @StringRes
        public static final int common_google_play_services_update_text =2131230767;
        @StringRes
        public static final int common_google_play_services_update_title =2131230768;
        @StringRes
        public static final int common_google_play_services_updating_text =2131230769;
        @StringRes
        public static final int common_google_play_services_wear_update_text =2131230770;
        @StringRes
        public static final int common_open_on_phone =2131230771;
        @StringRes
        public static final int common_signin_button_text =2131230772;
        @StringRes
        public static final int common_signin_button_text_long =2131230773;
        /**
         * Values jump here from 2131230773 to 2131230781, skipping seven numbers (2131230774 to
         * 2131230780). The IDs do not form a dense range, so code must not step from one constant
         * to the next by adding 1. It also must not treat the number of fields as the span between
         * the lowest and highest value.
         */
        @StringRes
        public static final int activity_title_communication_details =2131230781;
        @StringRes
        public static final int activity_title_communications =2131230782;
        @StringRes
        public static final int activity_title_complete_profile =2131230783;
        @StringRes
        public static final int activity_title_dispatch_ride =2131230784;
        @StringRes
        public static final int activity_title_edit_car_profile =2131230785;
        @StringRes
        public static final int activity_title_mercadopago =2131230786;
        @StringRes
        public static final int activity_title_ongoing =2131230787;
        @StringRes
        public static final int activity_title_passenger_details =2131230788;
        @StringRes
        public static final int activity_title_privacy_policy =2131230789;
        @StringRes
        public static final int activity_title_promotion_details =2131230790;
        @StringRes
        public static final int activity_title_rating =2131230791;
        @StringRes
        public static final int activity_title_referral =2131230792;
        @StringRes
        public static final int activity_title_referral_rewards =2131230793;
        @StringRes
        public static final int activity_title_ride_details =2131230794;
        @StringRes
        public static final int activity_title_royal_ride =2131230795;
        @StringRes
        public static final int activity_title_signup =2131230796;
        @StringRes
        public static final int activity_title_terms_and_conditions =2131230797;
        @StringRes
        public static final int activity_title_trusted_network =2131230798;
        @StringRes
        public static final int activity_title_vehicle_signup =2131230799;
        /**
         * This field follows activity_title_vehicle_signup and takes the next number, 2131230800,
         * although its name sorts earlier. Name order and numeric order differ in this class.
         * Where order matters, sort or look up by name, not by value.
         */
        @StringRes
        public static final int activity_title_my_car_profile =2131230800;
        @StringRes
        public static final int add =2131230801;
        @StringRes
        public static final int add_card =2131230802;
        @StringRes
        public static final int added =2131230803;
        @StringRes
        public static final int address =2131230804;
        @StringRes
        public static final int alert_input_account_number =2131230805;
        @StringRes
        public static final int alert_input_account_number_short =2131230806;
        @StringRes
        public static final int alert_input_account_type =2131230807;
        @StringRes
        public static final int alert_input_bank =2131230808;
        @StringRes
        public static final int alert_input_car_make =2131230809;
        @StringRes
        public static final int alert_input_car_model =2131230810;
        @StringRes
        public static final int alert_input_city =2131230811;
        @StringRes
        public static final int alert_input_confirm_email =2131230812;
        @StringRes
        public static final int alert_input_confirm_email_empty =2131230813;
        @StringRes
        public static final int alert_input_country_code =2131230814;
        @StringRes
        public static final int alert_input_email =2131230815;
        @StringRes
        public static final int alert_input_first_name =2131230816;
        @StringRes
        public static final int alert_input_last_name =2131230817;
        @StringRes
        public static final int alert_input_min_controller_length =2131230818;
        @StringRes
        public static final int alert_input_min_password_length =2131230819;
        @StringRes
        public static final int alert_input_min_plate_length =2131230820;
        @StringRes
        public static final int alert_input_new_password =2131230821;
        @StringRes
        public static final int alert_input_password =2131230822;
        @StringRes
        public static final int alert_input_password_current =2131230823;
        @StringRes
        public static final int alert_input_phone =2131230824;
        @StringRes
        public static final int alert_input_referral_code_empty =2131230825;
        @StringRes
        public static final int alert_input_referral_code_invalid =2131230826;
        @StringRes
        public static final int alert_input_referral_code_same =2131230827;
        @StringRes
        public static final int alert_input_valid_email =2131230828;
        @StringRes
        public static final int alert_input_valid_first_name =2131230829;
        @StringRes
        public static final int alert_input_valid_phone =2131230830;
        @StringRes
        public static final int alert_lbl_password_user_invalid =2131230831;
        @StringRes
        public static final int alert_lbl_user_not_found =2131230832;
        @StringRes
        public static final int alert_input_color =2131230833;
        @StringRes
        public static final int alert_input_controller =2131230834;
        @StringRes
        public static final int alert_input_document_type =2131230835;
        @StringRes
        public static final int alert_input_identification =2131230836;
        @StringRes
        public static final int alert_input_other_controller =2131230837;
        @StringRes
        public static final int alert_input_plate =2131230838;
        @StringRes
        public static final int alert_input_year =2131230839;
        @StringRes
        public static final int always =2131230840;
        @StringRes
        public static final int answer =2131230841;
        @StringRes
        public static final int application_name =2131230842;
        @StringRes
        public static final int approve =2131230843;
        @StringRes
        public static final int available =2131230844;
        @StringRes
        public static final int average =2131230845;
        @StringRes
        public static final int back =2131230846;
        @StringRes
        public static final int bad =2131230847;
        @StringRes
        public static final int bank =2131230848;
        @StringRes
        public static final int before =2131230849;
        @StringRes
        public static final int beige =2131230850;
        @StringRes
        public static final int black =2131230851;
        @StringRes
        public static final int blue =2131230852;
        @StringRes
        public static final int brown =2131230853;
        @StringRes
        public static final int btn_accept_counterpart =2131230854;
        @StringRes
        public static final int btn_billing_confirm_bill =2131230855;
        @StringRes
        public static final int btn_billing_confirm_cash_payment =2131230856;
        @StringRes
        public static final int btn_billing_waiting_for_payment =2131230857;
        @StringRes
        public static final int btn_change_password =2131230858;
        @StringRes
        public static final int btn_login_forgot_password =2131230859;
        @StringRes
        public static final int btn_login_recover_password =2131230860;
        @StringRes
        public static final int btn_need_login_facebook =2131230861;
        @StringRes
        public static final int btn_need_login_google_plus =2131230862;
        @StringRes
        public static final int btn_profile_payment_info_link_account =2131230863;
        @StringRes
        public static final int btn_reject_counterpart =2131230864;
        @StringRes
        public static final int btn_support_communications =2131230865;
        @StringRes
        public static final int btn_support_directory =2131230866;
        @StringRes
        public static final int btn_support_feedback =2131230867;
        @StringRes
        public static final int btn_support_help =2131230868;
        @StringRes
        public static final int btn_support_tutorial =2131230869;
        @StringRes
        public static final int btn_trusted_network_pending =2131230870;
        @StringRes
        public static final int btn_upgrade_app_upgrade =2131230871;
        @StringRes
        public static final int btn_view_profile_logout =2131230872;
        @StringRes
        public static final int busy =2131230873;
        @StringRes
        public static final int c0ntinue =2131230874;
        @StringRes
        public static final int camera =2131230875;
        @StringRes
        public static final int cancel =2131230876;
        @StringRes
        public static final int car =2131230877;
        @StringRes
        public static final int car_make =2131230878;
        @StringRes
        public static final int car_model =2131230879;
        @StringRes
        public static final int cash =2131230880;
        @StringRes
        public static final int change =2131230881;
        @StringRes
        public static final int chk_signup_terms_and_conditions =2131230882;
        @StringRes
        public static final int choose =2131230883;
        @StringRes
        public static final int city =2131230884;
        @StringRes
        public static final int close =2131230885;
        @StringRes
        public static final int color =2131230886;
        @StringRes
        public static final int complete =2131230887;
        @StringRes
        public static final int complete_ride =2131230888;
        @StringRes
        public static final int confirm =2131230889;
        @StringRes
        public static final int confirm_email =2131230890;
        @StringRes
        public static final int confirm_pickup =2131230891;
        @StringRes
        public static final int connect =2131230892;
        @StringRes
        public static final int controller =2131230893;
        @StringRes
        public static final int coral =2131230894;
        @StringRes
        public static final int corporate =2131230895;
        @StringRes
        public static final int cost_of_service =2131230896;
        @StringRes
        public static final int country =2131230897;
        @StringRes
        public static final int country_code =2131230898;
        @StringRes
        public static final int credit_card =2131230899;
        @StringRes
        public static final int current_location =2131230900;
        @StringRes
        public static final int current_status =2131230901;
        @StringRes
        public static final int date_time =2131230902;
        @StringRes
        public static final int deficient =2131230903;
        @StringRes
        public static final int delete =2131230904;
        @StringRes
        public static final int description =2131230905;
        @StringRes
        public static final int details =2131230906;
        @StringRes
        public static final int disconnect =2131230907;
        @StringRes
        public static final int distance_cost =2131230908;
        @StringRes
        public static final int dlg_btn_go_profile =2131230909;
        @StringRes
        public static final int dlg_button_trusted_network_delete =2131230910;
        @StringRes
        public static final int dlg_button_validate_email_positive_button =2131230911;
        @StringRes
        public static final int dlg_mercado_pago_connect =2131230912;
        @StringRes
        public static final int dlg_message_billing_credit_card_linked =2131230913;
        @StringRes
        public static final int dlg_message_billing_credit_card_unlinked =2131230914;
        @StringRes
        public static final int dlg_message_billing_error_credit_card_payment_failed =2131230915;
        @StringRes
        public static final int dlg_message_billing_error_payment_completed =2131230916;
        @StringRes
        public static final int dlg_message_billing_error_payment_in_progress =2131230917;
        @StringRes
        public static final int dlg_message_cannot_connect =2131230918;
        @StringRes
        public static final int dlg_message_profile_unlink_social_account =2131230919;
        @StringRes
        public static final int dlg_message_validate_email =2131230920;
        @StringRes
        public static final int dlg_message_validate_email_social =2131230921;
        @StringRes
        public static final int dlg_msg_accept_logout =2131230922;
        @StringRes
        public static final int dlg_msg_achievement =2131230923;
        @StringRes
        public static final int dlg_msg_agree_term_and_conditions =2131230924;
        @StringRes
        public static final int dlg_msg_busy_mode =2131230925;
        @StringRes
        public static final int dlg_msg_cancellation_cannot_go_destination =2131230926;
        @StringRes
        public static final int dlg_msg_cancellation_counterpart_bad_behavior =2131230927;
        @StringRes
        public static final int dlg_msg_cancellation_counterpart_no_show =2131230928;
        @StringRes
        public static final int dlg_msg_cancellation_counterpart_ongoing_problem =2131230929;
        @StringRes
        public static final int dlg_msg_cancellation_counterpart_suspicious =2131230930;
        @StringRes
        public static final int dlg_msg_cancellation_far_pickup =2131230931;
        @StringRes
        public static final int dlg_msg_cancellation_no_show =2131230932;
        @StringRes
        public static final int dlg_msg_cancellation_ongoing_problem =2131230933;
        @StringRes
        public static final int dlg_msg_cancellation_price_no_right =2131230934;
        @StringRes
        public static final int dlg_msg_cancellation_wrong_counterpart_info =2131230935;
        @StringRes
        public static final int dlg_msg_cancellation_wrong_destination =2131230936;
        @StringRes
        public static final int dlg_msg_chat_arrival_delayed =2131230937;
        @StringRes
        public static final int dlg_msg_chat_in_location =2131230938;
        @StringRes
        public static final int dlg_msg_chat_ok_wait =2131230939;
        @StringRes
        public static final int dlg_msg_chat_ongoing =2131230940;
        @StringRes
        public static final int dlg_msg_chat_please_wait =2131230941;
        @StringRes
        public static final int dlg_msg_chat_send_sms =2131230942;
        @StringRes
        public static final int dlg_msg_complete_ride =2131230943;
        @StringRes
        public static final int dlg_msg_connection_failed =2131230944;
        @StringRes
        public static final int dlg_msg_country_unsupported =2131230945;
        @StringRes
        public static final int dlg_msg_current_password_incorrect =2131230946;
        @StringRes
        public static final int dlg_msg_exit_without_save =2131230947;
        @StringRes
        public static final int dlg_msg_invalid_session =2131230948;
        @StringRes
        public static final int dlg_msg_location_services_recommended =2131230949;
        @StringRes
        public static final int dlg_msg_main_map_set_available =2131230950;
        @StringRes
        public static final int dlg_msg_matching_unavailable =2131230951;
        @StringRes
        public static final int dlg_msg_must_complete_profile =2131230952;
        @StringRes
        public static final int dlg_msg_not_always_finish_activities_option =2131230953;
        @StringRes
        public static final int dlg_msg_not_connection =2131230954;
        @StringRes
        public static final int dlg_msg_not_connection_mqtt =2131230955;
        @StringRes
        public static final int dlg_msg_not_location_services =2131230956;
        @StringRes
        public static final int dlg_msg_not_mock_location =2131230957;
        @StringRes
        public static final int dlg_msg_not_support_google_play_services =2131230958;
        @StringRes
        public static final int dlg_msg_ongoing_alert_cancellation =2131230959;
        @StringRes
        public static final int dlg_msg_ongoing_confirm_pickup_not_allowed =2131230960;
        @StringRes
        public static final int dlg_msg_ongoing_reminder =2131230961;
        @StringRes
        public static final int dlg_msg_ongoing_wait_to_cancel =2131230962;
        @StringRes
        public static final int dlg_msg_picture_not_uploaded =2131230963;
        @StringRes
        public static final int dlg_msg_processing_payment =2131230964;
        @StringRes
        public static final int dlg_msg_profile_change_controller =2131230965;
        @StringRes
        public static final int dlg_msg_profile_disable_edition =2131230966;
        /**
         * A second jump occurs here, from 2131230966 to 2131231376, which leaves 409 unused values
         * in between. In hex that is 0x7F0801F6 to 0x7F080290. The package and type bytes stay
         * 0x7F and 0x08, and only the entry index changes. The activity_title_* names are split
         * across both ranges, so a prefix group cannot be selected by a value range.
         */
        @StringRes
        public static final int activity_title_edit_profile =2131231376;
        @StringRes
        public static final int activity_title_feedback =2131231377;
        @StringRes
        public static final int activity_title_help =2131231378;
        @StringRes
        public static final int activity_title_launcher =2131231379;
        @StringRes
        public static final int activity_title_login =2131231380;
        @StringRes
        public static final int activity_title_push_notification =2131231381;
        @StringRes
        public static final int activity_title_rewards =2131231382;
        @StringRes
        public static final int activity_title_ride_history =2131231383;
        @StringRes
        public static final int activity_title_support = 2131231384;
        @StringRes
        public static final int activity_title_view_profile = 2131231385;
        @StringRes
        public static final int adjust_event_ride_rated =2131231386;
        @StringRes
        public static final int alert_input_valid_last_name =2131231387;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2131231388;
        @StringRes
        public static final int asset_statements = 2131231389;
        @StringRes
        public static final int bottom_sheet_behavior =2131231390;
        @StringRes
        public static final int btn_login_done = 2131231391;
        @StringRes
        public static final int btn_login_login =2131231392;
        @StringRes
        public static final int btn_need_login_login = 2131231393;
        @StringRes
        public static final int btn_need_login_signup = 2131231394;
        @StringRes
        public static final int character_counter_pattern = 2131231395;
        /**
         * Like every field here, this holds only the resource ID and not the text. The string
         * itself comes from a resource lookup such as Context.getString(int) with this value.
         */
        @StringRes
        public static final int com_crashlytics_android_build_id =2131231396;
        /**
         * The four numbered instruction strings sit on consecutive values, 2131231397 to
         * 2131231400, and the _or entry follows at 2131231401. Nothing in this class guarantees
         * that adjacency. Pick among them by name or through an explicit array, not by base plus
         * index.
         */
        @StringRes
        public static final int com_facebook_smart_device_instructions_0 =2131231397;
        @StringRes
        public static final int com_facebook_smart_device_instructions_1 =2131231398;
        @StringRes
        public static final int com_facebook_smart_device_instructions_2 =2131231399;
        @StringRes
        public static final int com_facebook_smart_device_instructions_3 =2131231400;
        @StringRes
        public static final int com_facebook_smart_device_instructions_or =2131231401;
        @StringRes
        public static final int com_facebook_smart_login_confirmation_cancel =2131231402;
        @StringRes
        public static final int com_facebook_smart_login_confirmation_continue_as =2131231403;
        @StringRes
        public static final int com_facebook_smart_login_confirmation_title =2131231404;
        @StringRes
        public static final int dash = 2131231405;
        /**
         * This is the resource ID of the string, not the client ID text. Code that needs the text
         * must resolve it through Resources or Context first, for example
         * getString(R2.string.default_web_client_id).
         */
        @StringRes
        public static final int default_web_client_id = 2131231406;
        @StringRes
        public static final int dlg_btn_accept = 2131231407;
        @StringRes
        public static final int dlg_btn_add =2131231408;
        @StringRes
        public static final int dlg_btn_always =2131231409;
        @StringRes
        public static final int dlg_btn_back =2131231410;
        @StringRes
        public static final int dlg_btn_cancel =2131231411;
        @StringRes
        public static final int dlg_btn_change =2131231412;
        @StringRes
        public static final int dlg_btn_close =2131231413;
        @StringRes
        public static final int dlg_btn_complete =2131231414;
        @StringRes
        public static final int dlg_btn_complete_profile =2131231415;
        @StringRes
        public static final int dlg_btn_confirm =2131231416;
        @StringRes
        public static final int dlg_btn_connect =2131231417;
        @StringRes
        public static final int dlg_btn_continue =2131231418;
        @StringRes
        public static final int dlg_btn_delete =2131231419;
        @StringRes
        public static final int dlg_btn_details =2131231420;
        @StringRes
        public static final int dlg_btn_done =2131231421;
        @StringRes
        public static final int dlg_btn_download =2131231422;
        @StringRes
        public static final int dlg_btn_edit =2131231423;
        @StringRes
        public static final int dlg_btn_go_back =2131231424;
        @StringRes
        public static final int dlg_btn_just_once =2131231425;
        @StringRes
        public static final int dlg_btn_later =2131231426;
        @StringRes
        public static final int dlg_btn_login =2131231427;
        @StringRes
        public static final int dlg_btn_logout =2131231428;
        @StringRes
        public static final int dlg_btn_modify =2131231429;
        @StringRes
        public static final int dlg_btn_no =2131231430;
        @StringRes
        public static final int dlg_btn_not_yet =2131231431;
        @StringRes
        public static final int dlg_btn_now =2131231432;
        @StringRes
        public static final int dlg_btn_ok =2131231433;
        @StringRes
        public static final int dlg_btn_retry =2131231434;
        @StringRes
        public static final int dlg_btn_save =2131231435;
        @StringRes
        public static final int dlg_btn_send =2131231436;
        @StringRes
        public static final int dlg_btn_settings =2131231437;
        @StringRes
        public static final int dlg_btn_sos_no_gps =2131231438;
        @StringRes
        public static final int dlg_btn_update =2131231439;
        @StringRes
        public static final int dlg_btn_yes =2131231440;
        @StringRes
        public static final int dlg_bug_report_title =2131231441;
        @StringRes
        public static final int dlg_button_profile_unlink_social_account =2131231442;
        @StringRes
        public static final int dlg_hint_digit =2131231443;
        /**
         * The digit labels follow the alphabetical order of their names: four is 2131231444, one
         * 2131231445, three 2131231446 and two 2131231447. Adding an offset to dlg_lbl_digit_one
         * does not give the label for the next digit. Map each digit to its constant explicitly.
         */
        @StringRes
        public static final int dlg_lbl_digit_four =2131231444;
        @StringRes
        public static final int dlg_lbl_digit_one =2131231445;
        @StringRes
        public static final int dlg_lbl_digit_three =2131231446;
        @StringRes
        public static final int dlg_lbl_digit_two =2131231447;
    }
}
