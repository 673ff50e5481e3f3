package com.teldania.nekso;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds resource ids as plain int constants, grouped by resource type in nested classes. Every
 * field is static final with a literal initializer, so it is a compile-time constant. javac copies
 * the number into each class that reads it, so a changed value here reaches a caller only after
 * that caller is recompiled. Because they are constants, these fields can also appear in
 * annotation attributes and switch case labels, where a non-constant field would not compile.
 */
public final class R2 {
    public static final class drawable {
        /**
         * Fields are listed by name, with upper-case names first as in plain character order, not
         * by value. The four upper-case entries hold 2130837842 to 2130837845, which is 338 to 341
         * above ab_logo_white at 2130837504. Look ids up by name, and never step from one field to
         * the next by adding to a value.
         */
        @DrawableRes
        public static final int Dark_Overlay = 2130837842;
        @DrawableRes
        public static final int Picture_Background = 2130837843;
        @DrawableRes
        public static final int Transparent = 2130837844;
        @DrawableRes
        public static final int White_Overlay = 2130837845;
        /**
         * From here the values rise by one per field, from 2130837504 for ab_logo_white to
         * 2130837545 for abc_list_divider_mtrl_alpha, 42 consecutive values. That run holds only
         * for the fields listed and gives no rule for the value of a new one.
         */
        @DrawableRes
        public static final int ab_logo_white = 2130837504;
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837505;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837506;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2130837507;
        @DrawableRes
        public static final int abc_btn_check_material = 2130837508;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837509;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837510;
        @DrawableRes
        public static final int abc_btn_colored_material = 2130837511;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837512;
        @DrawableRes
        public static final int abc_btn_radio_material = 2130837513;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837514;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837515;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837516;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837517;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837518;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2130837519;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2130837520;
        @DrawableRes
        public static final int abc_control_background_material = 2130837521;
        @DrawableRes
        public static final int abc_dialog_material_background = 2130837522;
        @DrawableRes
        public static final int abc_edit_text_material = 2130837523;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2130837524;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2130837525;
        @DrawableRes
        public static final int abc_ic_clear_material = 2130837526;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837527;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2130837528;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837529;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837530;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2130837531;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837532;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837533;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837534;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2130837535;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2130837536;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2130837537;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2130837538;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2130837539;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2130837540;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2130837541;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2130837542;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2130837543;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2130837544;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2130837545;
    }

    public static final class id {
        /**
         * Order is by name only, so neighbours can be far apart in value. For example,
         * lblTotalValue is 2131690013 while the next field, lblTraveledDistance, is 2131689950,
         * which is 63 lower.
         */
        @IdRes
        public static final int lblTotalValue = 2131690013;
        @IdRes
        public static final int lblTraveledDistance = 2131689950;
        @IdRes
        public static final int lblTraveledTime = 2131689951;
        @IdRes
        public static final int lblUpdatePending = 2131689928;
        @IdRes
        public static final int lblUser = 2131689744;
        @IdRes
        public static final int lblUserId = 2131689736;
        @IdRes
        public static final int lblValue = 2131689878;
        @IdRes
        public static final int lblWaiting = 2131689867;
        @IdRes
        public static final int lblYear = 2131689784;
        /**
         * left, right, start and top hold the consecutive values 2131689520 to 2131689523, though
         * they are spread across the list. Code that tests for one of them should compare against
         * the named constant, not a number or an offset from a neighbour.
         */
        @IdRes
        public static final int left = 2131689520;
        @IdRes
        public static final int light = 2131689548;
        @IdRes
        public static final int line1 = 2131689914;
        @IdRes
        public static final int line3 = 2131689918;
        @IdRes
        public static final int lineHorizontal = 2131689971;
        @IdRes
        public static final int lineVertical = 2131689972;
        @IdRes
        public static final int listMode = 2131689493;
        @IdRes
        public static final int list_item = 2131689569;
        @IdRes
        public static final int mapFragment = 2131689654;
        @IdRes
        public static final int mapView = 2131689836;
        @IdRes
        public static final int media_actions = 2131689912;
        @IdRes
        public static final int menuFragment = 2131689657;
        @IdRes
        public static final int messenger_send_button = 2131689908;
        @IdRes
        public static final int middle = 2131689533;
        @IdRes
        public static final int mini = 2131689531;
        @IdRes
        public static final int multiply = 2131689508;
        /**
         * The six nav ids take the consecutive values 2131690059 to 2131690064 in the order
         * Profile, BankAccount, TrustedNetwork, Rewards, History, Support, which is not the order
         * listed here. A switch or lookup over them should name each constant rather than rely on
         * position.
         */
        @IdRes
        public static final int navBankAccount = 2131690060;
        @IdRes
        public static final int navHistory = 2131690063;
        @IdRes
        public static final int navProfile = 2131690059;
        @IdRes
        public static final int navRewards = 2131690062;
        @IdRes
        public static final int navSupport = 2131690064;
        @IdRes
        public static final int navTrustedNetwork = 2131690061;
        @IdRes
        public static final int navigation_header_container = 2131689773;
        @IdRes
        public static final int never = 2131689542;
        @IdRes
        public static final int never_display = 2131689559;
        @IdRes
        public static final int none = 2131689492;
        @IdRes
        public static final int normal = 2131689494;
        @IdRes
        public static final int nsContainer = 2131689827;
        @IdRes
        public static final int nsvClubNekso = 2131689821;
        @IdRes
        public static final int nvSideMenu = 2131689842;
        @IdRes
        public static final int open_graph = 2131689551;
        @IdRes
        public static final int os_bgimage_notif_bgimage = 2131689923;
        @IdRes
        public static final int os_bgimage_notif_bgimage_align_layout = 2131689922;
        @IdRes
        public static final int os_bgimage_notif_bgimage_right_aligned = 2131689924;
        @IdRes
        public static final int os_bgimage_notif_body = 2131689926;
        @IdRes
        public static final int os_bgimage_notif_title = 2131689925;
        @IdRes
        public static final int packed = 2131689487;
        @IdRes
        public static final int page = 2131689552;
        @IdRes
        public static final int pagerDriverProfile = 2131689646;
        @IdRes
        public static final int pagerHistory = 2131689729;
        @IdRes
        public static final int pagerRewards = 2131689723;
        @IdRes
        public static final int pagerTrustedNetwork = 2131689743;
        @IdRes
        public static final int pagerUserProfile = 2131689681;
        @IdRes
        public static final int parallax = 2131689524;
        @IdRes
        public static final int parent = 2131689484;
        @IdRes
        public static final int parentPanel = 2131689574;
        @IdRes
        public static final int person = 2131690048;
        @IdRes
        public static final int pin = 2131689525;
        @IdRes
        public static final int progressAchievement = 2131689872;
        @IdRes
        public static final int progressBar = 2131689750;
        @IdRes
        public static final int progressChangePassword = 2131689638;
        @IdRes
        public static final int progressCounter = 2131689791;
        @IdRes
        public static final int progressRecoverStatus = 2131689707;
        @IdRes
        public static final int progressReject = 2131689674;
        @IdRes
        public static final int progressSearch = 2131689869;
        @IdRes
        public static final int progressVerificationCode = 2131689944;
        @IdRes
        public static final int progress_bar = 2131689755;
        @IdRes
        public static final int progress_circular = 2131689479;
        @IdRes
        public static final int progress_horizontal = 2131689480;
        @IdRes
        public static final int radio = 2131689588;
        @IdRes
        public static final int ratingBar = 2131689622;
        @IdRes
        public static final int ratingBarReceived = 2131689949;
        @IdRes
        public static final int rcAvailablePassengers = 2131689617;
        @IdRes
        public static final int right = 2131689521;
        @IdRes
        public static final int rvAchievements = 2131689826;
        @IdRes
        public static final int rvCommunications = 2131689644;
        @IdRes
        public static final int rvCustomItems = 2131689787;
        @IdRes
        public static final int rvDirectory = 2131689645;
        @IdRes
        public static final int rvExtras = 2131689687;
        @IdRes
        public static final int rvOverviewHistory = 2131689833;
        @IdRes
        public static final int rvPromotions = 2131689840;
        @IdRes
        public static final int rvRewardsActive = 2131689717;
        @IdRes
        public static final int rvRewardsCompleted = 2131689721;
        @IdRes
        public static final int rvRewardsPending = 2131689719;
        @IdRes
        public static final int rvRideHistory = 2131689828;
        @IdRes
        public static final int rvTrustedUsers = 2131689846;
        @IdRes
        public static final int satellite = 2131689537;
        @IdRes
        public static final int sbCost = 2131689941;
        @IdRes
        public static final int screen = 2131689509;
        @IdRes
        public static final int scroll = 2131689505;
        @IdRes
        public static final int scrollIndicatorDown = 2131689582;
        @IdRes
        public static final int scrollIndicatorUp = 2131689579;
        @IdRes
        public static final int scrollView = 2131689580;
        @IdRes
        public static final int scrollable = 2131689550;
        @IdRes
        public static final int search_badge = 2131689599;
        @IdRes
        public static final int search_bar = 2131689598;
        @IdRes
        public static final int search_button = 2131689600;
        @IdRes
        public static final int search_close_btn = 2131689605;
        @IdRes
        public static final int search_edit_frame = 2131689601;
        @IdRes
        public static final int search_go_btn = 2131689607;
        @IdRes
        public static final int search_mag_icon = 2131689602;
        @IdRes
        public static final int search_plate = 2131689603;
        @IdRes
        public static final int search_src_text = 2131689604;
        @IdRes
        public static final int search_voice_btn = 2131689608;
        @IdRes
        public static final int select_dialog_listview = 2131689609;
        @IdRes
        public static final int shortcut = 2131689587;
        @IdRes
        public static final int showCustom = 2131689498;
        @IdRes
        public static final int showHome = 2131689499;
        @IdRes
        public static final int showTitle = 2131689500;
        @IdRes
        public static final int small = 2131689561;
        @IdRes
        public static final int snackbar_action = 2131689772;
        @IdRes
        public static final int snackbar_text = 2131689771;
        @IdRes
        public static final int snap = 2131689506;
        @IdRes
        public static final int spacer = 2131689573;
        @IdRes
        public static final int split_action_bar = 2131689481;
        @IdRes
        public static final int spread = 2131689485;
        @IdRes
        public static final int spread_inside = 2131689488;
        @IdRes
        public static final int src_atop = 2131689510;
        @IdRes
        public static final int src_in = 2131689511;
        @IdRes
        public static final int src_over = 2131689512;
        @IdRes
        public static final int standard = 2131689545;
        @IdRes
        public static final int start = 2131689522;
        @IdRes
        public static final int status_bar_latest_event_content = 2131689911;
        @IdRes
        public static final int submenuarrow = 2131689589;
        @IdRes
        public static final int submit_area = 2131689606;
        @IdRes
        public static final int swlOverviewHistory = 2131689834;
        @IdRes
        public static final int swlPromotions = 2131689839;
        @IdRes
        public static final int swlRideHistory = 2131689829;
        @IdRes
        public static final int swpLayout = 2131689643;
        @IdRes
        public static final int tabMode = 2131689495;
        @IdRes
        public static final int tabsCar = 2131689813;
        @IdRes
        public static final int tabsHistory = 2131689728;
        @IdRes
        public static final int tabsPaymentInfo = 2131689838;
        @IdRes
        public static final int tabsRewards = 2131689722;
        @IdRes
        public static final int tabsTrustedNetwork = 2131689742;
        @IdRes
        public static final int tabsUser = 2131689858;
        @IdRes
        public static final int terrain = 2131689538;
        @IdRes
        public static final int text = 2131689919;
        @IdRes
        public static final int text2 = 2131689917;
        @IdRes
        public static final int textSpacerNoButtons = 2131689581;
        @IdRes
        public static final int textViewDiscount = 2131689953;
        @IdRes
        public static final int tilAccountType = 2131689801;
        @IdRes
        public static final int tilBank = 2131689797;
        @IdRes
        public static final int tilCarMake = 2131689930;
        @IdRes
        public static final int tilCarModel = 2131689932;
        @IdRes
        public static final int tilCity = 2131689848;
        @IdRes
        public static final int tilColor = 2131689934;
        @IdRes
        public static final int tilConfirmEmail = 2131690045;
        @IdRes
        public static final int tilController = 2131689851;
        @IdRes
        public static final int tilDocumentType = 2131690042;
        @IdRes
        public static final int tilNewPassword = 2131689635;
        @IdRes
        public static final int tilNumberAccount = 2131689799;
        @IdRes
        public static final int tilOther = 2131689853;
        @IdRes
        public static final int tilPassword = 2131689632;
        @IdRes
        public static final int tilRedeemCode = 2131689824;
        @IdRes
        public static final int tilReferralCode = 2131689855;
        @IdRes
        public static final int tilUserName = 2131689647;
        @IdRes
        public static final int tilYear = 2131689936;
        @IdRes
        public static final int time = 2131689915;
        @IdRes
        public static final int title = 2131689571;
        @IdRes
        public static final int title_template = 2131689576;
        @IdRes
        public static final int toolbar = 2131689672;
        @IdRes
        public static final int tooltipRight = 2131690023;
        @IdRes
        public static final int top = 2131689523;
        @IdRes
        public static final int topPanel = 2131689575;
        @IdRes
        public static final int touch_outside = 2131689769;
        @IdRes
        public static final int txtAccountType = 2131689807;
        @IdRes
        public static final int txtBank = 2131689806;
        @IdRes
        public static final int txtComments = 2131689704;
        @IdRes
        public static final int txtConfirmEmail = 2131690046;
        @IdRes
        public static final int txtDescription = 2131689749;
        @IdRes
        public static final int txtEmail = 2131689706;
        @IdRes
        public static final int txtFirstName = 2131690043;
        /**
         * txtOne to txtFour and viewSeparator1 to viewSeparator3 alternate in value: txtOne
         * 2131689963, viewSeparator1 2131689964, txtTwo 2131689965, and so on up to txtFour
         * 2131689969. Stepping by one from a txt id lands on a separator, not on the next txt id.
         */
        @IdRes
        public static final int txtFour = 2131689969;
        @IdRes
        public static final int txtIdentification = 2131689804;
        @IdRes
        public static final int txtLastName = 2131690044;
        @IdRes
        public static final int txtNewPassword = 2131689636;
        @IdRes
        public static final int txtNumberAccount = 2131689800;
        @IdRes
        public static final int txtOne = 2131689963;
        @IdRes
        public static final int txtOther = 2131689854;
        @IdRes
        public static final int txtPassword = 2131689633;
        @IdRes
        public static final int txtPhone = 2131690041;
        @IdRes
        public static final int txtPlate = 2131689938;
        @IdRes
        public static final int txtProgress = 2131689792;
        @IdRes
        public static final int txtRedeemCode = 2131689825;
        @IdRes
        public static final int txtReferralCode = 2131689856;
        @IdRes
        public static final int txtSearchControllers = 2131689868;
        @IdRes
        public static final int txtThree = 2131689967;
        @IdRes
        public static final int txtTwo = 2131689965;
        @IdRes
        public static final int txtUserName = 2131689648;
        @IdRes
        public static final int txtWait = 2131689793;
        @IdRes
        public static final int unknown = 2131689553;
        @IdRes
        public static final int up = 2131689482;
        @IdRes
        public static final int useLogo = 2131689501;
        @IdRes
        public static final int viewBadge = 2131689871;
        @IdRes
        public static final int viewBonus = 2131690006;
        @IdRes
        public static final int viewBonusDescription = 2131690007;
        @IdRes
        public static final int viewBorderCost = 2131689690;
        @IdRes
        public static final int viewBottom = 2131689900;
        @IdRes
        public static final int viewCamera = 2131689818;
        @IdRes
        public static final int viewCarPicture = 2131689810;
        @IdRes
        public static final int viewCenter = 2131689649;
        @IdRes
        public static final int viewChangePrice = 2131689939;
        @IdRes
        public static final int viewCode = 2131689962;
        @IdRes
        public static final int viewCompleteProfile = 2131689945;
        @IdRes
        public static final int viewContent = 2131689684;
        @IdRes
        public static final int viewCost = 2131689675;
        @IdRes
        public static final int viewCumulativeAmount = 2131689959;
        @IdRes
        public static final int viewDestination = 2131689901;
        @IdRes
        public static final int viewDiscount = 2131689952;
        @IdRes
        public static final int viewDiscounts = 2131690003;
        @IdRes
        public static final int viewDriverRadar = 2131689954;
        @IdRes
        public static final int viewDropoff = 2131689955;
        @IdRes
        public static final int viewEmailInfo = 2131690027;
        @IdRes
        public static final int viewEmpty = 2131689830;
        @IdRes
        public static final int viewEmptyPromotions = 2131689841;
        @IdRes
        public static final int viewEmptyTrustedNetwork = 2131689844;
        @IdRes
        public static final int viewEstimatedCost = 2131689998;
        @IdRes
        public static final int viewFacebookInfo = 2131690034;
        @IdRes
        public static final int viewGoogleInfo = 2131690037;
        @IdRes
        public static final int viewHeader = 2131689740;
        @IdRes
        public static final int viewItem = 2131689870;
        @IdRes
        public static final int viewKmSeparator = 2131689894;
        @IdRes
        public static final int viewLine = 2131689887;
        @IdRes
        public static final int viewLinkedAccount = 2131689978;
        @IdRes
        public static final int viewMake = 2131689929;
        @IdRes
        public static final int viewMapScanner = 2131689970;
        @IdRes
        public static final int viewNoLinkedAccount = 2131689976;
        @IdRes
        public static final int viewOngoingTools = 2131689666;
        @IdRes
        public static final int viewPassengerInfo = 2131689678;
        @IdRes
        public static final int viewPassengerRating = 2131689688;
        @IdRes
        public static final int viewPassword = 2131690047;
        @IdRes
        public static final int viewPhotoGallery = 2131689815;
        @IdRes
        public static final int viewPickUpLocation = 2131689896;
        @IdRes
        public static final int viewPickup = 2131689980;
        @IdRes
        public static final int viewPickupDropoff = 2131689667;
        @IdRes
        public static final int viewPictureCar = 2131689984;
        @IdRes
        public static final int viewPictureUser = 2131689990;
        @IdRes
        public static final int viewPlatformCommission = 2131690009;
        @IdRes
        public static final int viewPriceDetails = 2131690000;
        @IdRes
        public static final int viewPriceInfo = 2131689689;
        @IdRes
        public static final int viewRedeemCode = 2131689823;
        @IdRes
        public static final int viewReferencePoint = 2131689677;
        @IdRes
        public static final int viewReferral = 2131689711;
        @IdRes
        public static final int viewReferralCode = 2131689822;
        @IdRes
        public static final int viewReject = 2131689673;
        @IdRes
        public static final int viewRideDetail = 2131689889;
        @IdRes
        public static final int viewSeparator = 2131689879;
        @IdRes
        public static final int viewSeparator1 = 2131689964;
        @IdRes
        public static final int viewSeparator2 = 2131689966;
        @IdRes
        public static final int viewSeparator3 = 2131689968;
        @IdRes
        public static final int viewStarsLevel = 2131689873;
        @IdRes
        public static final int viewStatus = 2131689988;
        @IdRes
        public static final int viewTaximeterCost = 2131689995;
        @IdRes
        public static final int viewTermsAndConditions = 2131689730;
        @IdRes
        public static final int viewTimer = 2131689890;
        @IdRes
        public static final int viewToolbar = 2131689664;
        @IdRes
        public static final int viewTooltipBottom = 2131690019;
        @IdRes
        public static final int viewTooltipLeft = 2131690021;
        @IdRes
        public static final int viewTooltipTop = 2131690025;
        @IdRes
        public static final int viewTotal = 2131690011;
        @IdRes
        public static final int viewTrustedUser = 2131689906;
        @IdRes
        public static final int viewUnavailable = 2131689655;
        @IdRes
        public static final int viewUserDetails = 2131689619;
        @IdRes
        public static final int viewUserInfo = 2131689725;
        @IdRes
        public static final int viewUserPicture = 2131689847;
        @IdRes
        public static final int viewVerificationCode = 2131689670;
        @IdRes
        public static final int viewWait = 2131689745;
        @IdRes
        public static final int viewWaitingPay = 2131689625;
        @IdRes
        public static final int view_offset_helper = 2131689483;
        @IdRes
        public static final int webView = 2131689752;
        @IdRes
        public static final int wide = 2131689546;
        @IdRes
        public static final int withText = 2131689543;
        @IdRes
        public static final int wrap = 2131689486;
        @IdRes
        public static final int wrap_content = 2131689513;
    }
}
