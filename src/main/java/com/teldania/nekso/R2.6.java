package com.teldania.nekso;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;

/**
 * Static resource identifiers: integer and id constants.
 */
public final class R2 {

    /**
     * Integer resource ids. Every value here starts with 0x7f0c and differs only in the low 16
     * bits. The top byte 0x7f keeps each value positive as a Java int. For example, 0x7f0c0001 is
     * 2131492865. A top byte of 0x80 or above would make the value negative. These are
     * compile-time constants, so javac copies the literal into each class that reads them. A
     * changed value reaches a caller only after that caller is compiled again.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0c0001;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0c0002;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0c0003;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0c0004;
        /**
         * This entry holds the lowest value in the class, 0x7f0c0000 (2131492864), even though it
         * is not listed first. Declaration order here says nothing about value order. Code must
         * not take the first or last field as the smallest or largest.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0c0000;
        /**
         * The value is only an identifier for an integer resource, not the integer itself. To get
         * the stored number, look it up through Resources.getInteger.
         */
        @IntegerRes
        public static final int google_play_services_version = 0x7f0c0005;
        @IntegerRes
        public static final int reference_point_max_length = 0x7f0c0006;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0c0007;
    }

    /**
     * View and layout ids. Every value starts with 0x7f0f. In a switch over several of these
     * constants, two equal values would be a compile error, so each value must stay distinct from
     * the rest. If a value names no view in the inflated hierarchy, findViewById returns null for
     * it instead of failing at compile time.
     */
    public static final class id {
        @IdRes
        public static final int ablTrustedNetwork = 0x7f0f010a;
        @IdRes
        public static final int action0 = 0x7f0f01b5;
        @IdRes
        public static final int action_bar = 0x7f0f007b;
        /**
         * This is the lowest id in the class, 0x7f0f0000, which is 2131689472 in decimal. Like
         * every id here, its top byte is 0x7f. View.setTag(int, Object) accepts such a key and
         * throws IllegalArgumentException for keys whose top byte is 0x00 or 0x01.
         */
        @IdRes
        public static final int action_bar_activity_content = 0x7f0f0000;
        @IdRes
        public static final int action_bar_container = 0x7f0f007a;
        @IdRes
        public static final int action_bar_root = 0x7f0f0076;
        @IdRes
        public static final int action_bar_spinner = 0x7f0f0001;
        @IdRes
        public static final int action_bar_subtitle = 0x7f0f005b;
        @IdRes
        public static final int action_bar_title = 0x7f0f005a;
        @IdRes
        public static final int action_call = 0x7f0f0245;
        @IdRes
        public static final int action_cancel = 0x7f0f0249;
        @IdRes
        public static final int action_confirm = 0x7f0f0247;
        @IdRes
        public static final int action_context_bar = 0x7f0f007c;
        @IdRes
        public static final int action_divider = 0x7f0f01b9;
        @IdRes
        public static final int action_edit = 0x7f0f0243;
        @IdRes
        public static final int action_menu_divider = 0x7f0f0002;
        @IdRes
        public static final int action_menu_presenter = 0x7f0f0003;
        @IdRes
        public static final int action_mode_bar = 0x7f0f0078;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f0f0077;
        @IdRes
        public static final int action_mode_close_button = 0x7f0f005c;
        @IdRes
        public static final int action_my_position = 0x7f0f0248;
        @IdRes
        public static final int action_pause = 0x7f0f0241;
        @IdRes
        public static final int action_progress = 0x7f0f0242;
        @IdRes
        public static final int action_search = 0x7f0f024a;
        @IdRes
        public static final int action_share = 0x7f0f0246;
        @IdRes
        public static final int action_sos = 0x7f0f0244;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f0f005d;
        @IdRes
        public static final int add = 0x7f0f0023;
        @IdRes
        public static final int adjust_height = 0x7f0f003e;
        @IdRes
        public static final int adjust_width = 0x7f0f003f;
        @IdRes
        public static final int alertTitle = 0x7f0f0069;
        @IdRes
        public static final int all = 0x7f0f0011;
        @IdRes
        public static final int always = 0x7f0f0043;
        @IdRes
        public static final int appBarLayout = 0x7f0f0151;
        @IdRes
        public static final int auto = 0x7f0f003a;
        @IdRes
        public static final int automatic = 0x7f0f0055;
        @IdRes
        public static final int bankAccountFragment = 0x7f0f0092;
        @IdRes
        public static final int basic = 0x7f0f0012;
        @IdRes
        public static final int beginning = 0x7f0f003c;
        @IdRes
        public static final int bottom = 0x7f0f002a;
        @IdRes
        public static final int box_count = 0x7f0f0052;
        @IdRes
        public static final int button = 0x7f0f0053;
        @IdRes
        public static final int buttonPanel = 0x7f0f0064;
        /**
         * Entries are not in strict alphabetical order: the btn entries follow button and
         * buttonPanel. Search for a name rather than relying on its position.
         */
        @IdRes
        public static final int btnAccept = 0x7f0f0090;
        @IdRes
        public static final int btnAcceptPassenger = 0x7f0f00d0;
        @IdRes
        public static final int btnAccountType = 0x7f0f014a;
        @IdRes
        public static final int btnAction = 0x7f0f0133;
        @IdRes
        public static final int btnAnswer = 0x7f0f0142;
        @IdRes
        public static final int btnApprove = 0x7f0f0113;
        @IdRes
        public static final int btnAvailable = 0x7f0f00b8;
        @IdRes
        public static final int btnBank = 0x7f0f0146;
        @IdRes
        public static final int btnCall = 0x7f0f01f7;
        @IdRes
        public static final int btnCancel = 0x7f0f00a8;
        @IdRes
        public static final int btnCarMake = 0x7f0f01cb;
        @IdRes
        public static final int btnCarModel = 0x7f0f01cd;
        @IdRes
        public static final int btnChangePassword = 0x7f0f0183;
        @IdRes
        public static final int btnCity = 0x7f0f0179;
        @IdRes
        public static final int btnClose = 0x7f0f00d5;
        @IdRes
        public static final int btnColor = 0x7f0f01cf;
        @IdRes
        public static final int btnCommunications = 0x7f0f0221;
        @IdRes
        public static final int btnConfirmArrival = 0x7f0f00c5;
        @IdRes
        public static final int btnConfirmDropoff = 0x7f0f00c7;
        @IdRes
        public static final int btnConfirmPayment = 0x7f0f009a;
        @IdRes
        public static final int btnConfirmPickup = 0x7f0f01d7;
        @IdRes
        public static final int btnController = 0x7f0f017c;
        @IdRes
        public static final int btnCountryCode = 0x7f0f0238;
        @IdRes
        public static final int btnCurrentLocation = 0x7f0f00c4;
        @IdRes
        public static final int btnDetails = 0x7f0f00d6;
        @IdRes
        public static final int btnDismiss = 0x7f0f0132;
        @IdRes
        public static final int btnDocumentType = 0x7f0f014b;
        @IdRes
        public static final int btnDropoffNavigation = 0x7f0f01fe;
        @IdRes
        public static final int btnFacebook = 0x7f0f00bd;
        @IdRes
        public static final int btnFeedback = 0x7f0f0105;
        @IdRes
        public static final int btnFilter = 0x7f0f01e5;
        @IdRes
        public static final int btnForgotPassword = 0x7f0f00b3;
        @IdRes
        public static final int btnGooglePlus = 0x7f0f00be;
        @IdRes
        public static final int btnHelp = 0x7f0f0106;
        @IdRes
        public static final int btnLater = 0x7f0f0112;
        @IdRes
        public static final int btnLaunchApp = 0x7f0f009f;
        @IdRes
        public static final int btnLinkAccount = 0x7f0f01f9;
        @IdRes
        public static final int btnLogin = 0x7f0f00b4;
        @IdRes
        public static final int btnLogout = 0x7f0f0184;
        @IdRes
        public static final int btnMessage = 0x7f0f01f6;
        @IdRes
        public static final int btnNewVisibility = 0x7f0f00a5;
        @IdRes
        public static final int btnPaymentMethod = 0x7f0f01ff;
        @IdRes
        public static final int btnPickupNavigation = 0x7f0f01fd;
        @IdRes
        public static final int btnPictureCar = 0x7f0f0201;
        @IdRes
        public static final int btnPictureUser = 0x7f0f0207;
        @IdRes
        public static final int btnRateRide = 0x7f0f00e9;
        @IdRes
        public static final int btnRecover = 0x7f0f00ee;
        @IdRes
        public static final int btnRemove = 0x7f0f0220;
        @IdRes
        public static final int btnRetry = 0x7f0f0117;
        @IdRes
        public static final int btnRewards = 0x7f0f00f0;
        @IdRes
        public static final int btnSOS = 0x7f0f01f5;
        @IdRes
        public static final int btnSave = 0x7f0f014d;
        @IdRes
        public static final int btnSendError = 0x7f0f009e;
        @IdRes
        public static final int btnShare = 0x7f0f008f;
        @IdRes
        public static final int btnShowMore = 0x7f0f0192;
        @IdRes
        public static final int btnSignup = 0x7f0f00bf;
        /**
         * The five star buttons and star images take the ten values 0x7f0f00de through 0x7f0f00e7
         * without a gap. They alternate button and image: btnStarOne is 0xde, imgStarOne 0xdf,
         * btnStarTwo 0xe0, and so on up to imgStarFive at 0xe7. Any offset computed between them,
         * such as image = button + 1, holds only while these exact values stand.
         */
        @IdRes
        public static final int btnStarFive = 0x7f0f00e6;
        @IdRes
        public static final int btnStarFour = 0x7f0f00e4;
        @IdRes
        public static final int btnStarOne = 0x7f0f00de;
        @IdRes
        public static final int btnStarThree = 0x7f0f00e2;
        @IdRes
        public static final int btnStarTwo = 0x7f0f00e0;
        @IdRes
        public static final int btnStatus = 0x7f0f01b3;
        @IdRes
        public static final int btnTutorial = 0x7f0f0107;
        @IdRes
        public static final int btnUpgrade = 0x7f0f0114;
        @IdRes
        public static final int btnVisibility = 0x7f0f00a2;
        @IdRes
        public static final int btnYear = 0x7f0f01d1;
        /**
         * The value is an ordinary id like the others. If it is used as a View.setTag key, its
         * 0x7f top byte is what lets setTag accept it.
         */
        @IdRes
        public static final int calligraphy_tag_id = 0x7f0f0004;
        @IdRes
        public static final int cancel_action = 0x7f0f01b6;
        @IdRes
        public static final int cancel_button = 0x7f0f011d;
        @IdRes
        public static final int center = 0x7f0f002b;
        @IdRes
        public static final int center_horizontal = 0x7f0f002c;
        @IdRes
        public static final int center_vertical = 0x7f0f002d;
        @IdRes
        public static final int chains = 0x7f0f0013;
        @IdRes
        public static final int checkbox = 0x7f0f0072;
        @IdRes
        public static final int chkWithoutController = 0x7f0f017a;
        @IdRes
        public static final int chronometer = 0x7f0f01bc;
        @IdRes
        public static final int circleFocus = 0x7f0f01da;
        @IdRes
        public static final int clip_horizontal = 0x7f0f0036;
        @IdRes
        public static final int clip_vertical = 0x7f0f0037;
        @IdRes
        public static final int collapseActionView = 0x7f0f0044;
        @IdRes
        public static final int collapsingToolbar = 0x7f0f010b;
        @IdRes
        public static final int com_facebook_body_frame = 0x7f0f0124;
        @IdRes
        public static final int com_facebook_button_xout = 0x7f0f0126;
        @IdRes
        public static final int com_facebook_device_auth_instructions = 0x7f0f011c;
        @IdRes
        public static final int com_facebook_fragment_container = 0x7f0f0119;
        @IdRes
        public static final int com_facebook_login_activity_progress_bar = 0x7f0f011e;
        @IdRes
        public static final int com_facebook_smart_instructions_0 = 0x7f0f011f;
        @IdRes
        public static final int com_facebook_smart_instructions_1 = 0x7f0f0120;
        @IdRes
        public static final int com_facebook_smart_instructions_2 = 0x7f0f0121;
        @IdRes
        public static final int com_facebook_smart_instructions_3 = 0x7f0f0122;
        @IdRes
        public static final int com_facebook_smart_instructions_or = 0x7f0f0123;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0f0128;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0f0127;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0f0125;
        @IdRes
        public static final int confirmation_code = 0x7f0f011a;
        @IdRes
        public static final int contentPanel = 0x7f0f006a;
        @IdRes
        public static final int coordinatorLayout = 0x7f0f0150;
        @IdRes
        public static final int crdItem = 0x7f0f0187;
        @IdRes
        public static final int custom = 0x7f0f0070;
        @IdRes
        public static final int customPanel = 0x7f0f006f;
        @IdRes
        public static final int dark = 0x7f0f004b;
        @IdRes
        public static final int decor_content_parent = 0x7f0f0079;
        @IdRes
        public static final int default_activity_button = 0x7f0f0060;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0f012a;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0f0131;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0f0130;
        @IdRes
        public static final int design_menu_item_text = 0x7f0f012f;
        @IdRes
        public static final int design_navigation_view = 0x7f0f012e;
        @IdRes
        public static final int disableHome = 0x7f0f0018;
        @IdRes
        public static final int display_always = 0x7f0f0056;
        @IdRes
        public static final int drawerLayout = 0x7f0f00b5;
        @IdRes
        public static final int edit_query = 0x7f0f007d;
        @IdRes
        public static final int end = 0x7f0f002e;
        @IdRes
        public static final int end_padder = 0x7f0f01c1;
        @IdRes
        public static final int enterAlways = 0x7f0f001e;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f0f001f;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f0f0020;
        @IdRes
        public static final int expand_activities_button = 0x7f0f005e;
        @IdRes
        public static final int expanded_menu = 0x7f0f0071;
        @IdRes
        public static final int fabEditCarProfile = 0x7f0f0156;
        @IdRes
        public static final int fabEditUserProfile = 0x7f0f0185;
        @IdRes
        public static final int fabSaveCarProfile = 0x7f0f0153;
        @IdRes
        public static final int fabSaveUserProfile = 0x7f0f0181;
        @IdRes
        public static final int fill = 0x7f0f0038;
        @IdRes
        public static final int fill_horizontal = 0x7f0f0039;
        @IdRes
        public static final int fill_vertical = 0x7f0f002f;
        @IdRes
        public static final int fixed = 0x7f0f004d;
        @IdRes
        public static final int home = 0x7f0f0005;
        @IdRes
        public static final int homeAsUp = 0x7f0f0019;
        @IdRes
        public static final int hybrid = 0x7f0f0040;
        @IdRes
        public static final int icon = 0x7f0f0062;
        @IdRes
        public static final int icon_only = 0x7f0f0048;
        @IdRes
        public static final int ifRoom = 0x7f0f0045;
        @IdRes
        public static final int image = 0x7f0f005f;
        @IdRes
        public static final int imageBackground = 0x7f0f00bc;
        @IdRes
        public static final int imgBadge = 0x7f0f008a;
        @IdRes
        public static final int imgBankAccount = 0x7f0f0143;
        @IdRes
        public static final int imgCamera = 0x7f0f015b;
        @IdRes
        public static final int imgCapLeft = 0x7f0f01db;
        @IdRes
        public static final int imgCapRight = 0x7f0f01dc;
        @IdRes
        public static final int imgCrown = 0x7f0f00db;
        @IdRes
        public static final int imgDropOff = 0x7f0f01ae;
        @IdRes
        public static final int imgEmail = 0x7f0f022c;
        @IdRes
        public static final int imgFacebook = 0x7f0f0233;
        @IdRes
        public static final int imgGallery = 0x7f0f0158;
        @IdRes
        public static final int imgGoogle = 0x7f0f0236;
        @IdRes
        public static final int imgIcon = 0x7f0f0195;
        @IdRes
        public static final int imgMercadoPago = 0x7f0f016d;
        @IdRes
        public static final int imgNoRides = 0x7f0f0167;
        @IdRes
        public static final int imgPaymentType = 0x7f0f01a7;
        @IdRes
        public static final int imgPhone = 0x7f0f022f;
        @IdRes
        public static final int imgPickUp = 0x7f0f01a9;
        @IdRes
        public static final int imgPicture = 0x7f0f0203;
        @IdRes
        public static final int imgPictureCar = 0x7f0f0154;
        @IdRes
        public static final int imgPictureCorporate = 0x7f0f013a;
        @IdRes
        public static final int imgPictureUser = 0x7f0f0186;
        @IdRes
        public static final int imgPromo = 0x7f0f00dc;
        @IdRes
        public static final int imgPromotion = 0x7f0f01b1;
        /**
         * In value order these three run active (0x199), pending (0x19a), completed (0x19b), which
         * does not match the order of their names. Code that pairs them with a status index must
         * map each one by name.
         */
        @IdRes
        public static final int imgRewardActive = 0x7f0f0199;
        @IdRes
        public static final int imgRewardCompleted = 0x7f0f019b;
        @IdRes
        public static final int imgRewardPending = 0x7f0f019a;
        @IdRes
        public static final int imgRoyal = 0x7f0f01c7;
        @IdRes
        public static final int imgStarFive = 0x7f0f00e7;
        @IdRes
        public static final int imgStarFour = 0x7f0f00e5;
        @IdRes
        public static final int imgStarOne = 0x7f0f00df;
        @IdRes
        public static final int imgStarThree = 0x7f0f00e3;
        @IdRes
        public static final int imgStarTwo = 0x7f0f00e1;
        @IdRes
        public static final int imgTimer = 0x7f0f01a4;
        @IdRes
        public static final int imgTrustedUser = 0x7f0f0205;
        @IdRes
        public static final int info = 0x7f0f01c0;
        @IdRes
        public static final int inline = 0x7f0f0054;
        /**
         * Shares the 0x7f0f prefix with all other ids. Used as a View.setTag key, it is accepted
         * for the same reason as any id here.
         */
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0f0006;
        @IdRes
        public static final int large = 0x7f0f0058;
        @IdRes
        public static final int lblAccountType = 0x7f0f00bb;
        @IdRes
        public static final int lblAchievementTitle = 0x7f0f008b;
        @IdRes
        public static final int lblActiveDrivers = 0x7f0f0189;
        @IdRes
        public static final int lblAppVersion = 0x7f0f0109;
        @IdRes
        public static final int lblAvailable = 0x7f0f018a;
        @IdRes
        public static final int lblAwardBy = 0x7f0f00f3;
        @IdRes
        public static final int lblBonusAmount = 0x7f0f0218;
        @IdRes
        public static final int lblCamera = 0x7f0f015c;
        @IdRes
        public static final int lblCarMake = 0x7f0f0135;
        @IdRes
        public static final int lblCarModel = 0x7f0f0137;
        @IdRes
        public static final int lblChangePassword = 0x7f0f00a7;
        @IdRes
        public static final int lblCheckBalance = 0x7f0f021e;
        @IdRes
        public static final int lblColor = 0x7f0f0136;
        @IdRes
        public static final int lblCommission = 0x7f0f013d;
        @IdRes
        public static final int lblCommonRides = 0x7f0f0098;
        @IdRes
        public static final int lblCommunications = 0x7f0f0222;
        @IdRes
        public static final int lblConfirmPayment = 0x7f0f009b;
        @IdRes
        public static final int lblContent = 0x7f0f0144;
        @IdRes
        public static final int lblController = 0x7f0f0134;
        @IdRes
        public static final int lblCost = 0x7f0f00cc;
        @IdRes
        public static final int lblCostDescription = 0x7f0f0209;
        @IdRes
        public static final int lblCostOfService = 0x7f0f013c;
        @IdRes
        public static final int lblCostPassenger = 0x7f0f020a;
        @IdRes
        public static final int lblCount = 0x7f0f0175;
        @IdRes
        public static final int lblCumulativeAmount = 0x7f0f01e8;
        @IdRes
        public static final int lblDateTime = 0x7f0f00d3;
        @IdRes
        public static final int lblDescription = 0x7f0f00aa;
        @IdRes
        public static final int lblDescriptionCost = 0x7f0f020f;
        @IdRes
        public static final int lblDiscountAmount = 0x7f0f0215;
        @IdRes
        public static final int lblDiscountDescription = 0x7f0f0214;
        @IdRes
        public static final int lblDistanceToPassenger = 0x7f0f01a5;
        @IdRes
        public static final int lblDropoff = 0x7f0f01e4;
        @IdRes
        public static final int lblDropoffAddress = 0x7f0f01b0;
        @IdRes
        public static final int lblElapsedPickupTime = 0x7f0f00c1;
        @IdRes
        public static final int lblEmail = 0x7f0f022d;
        @IdRes
        public static final int lblEmailVerified = 0x7f0f022e;
        @IdRes
        public static final int lblErrorMessage = 0x7f0f00ed;
        @IdRes
        public static final int lblEstimatedCost = 0x7f0f01a0;
        @IdRes
        public static final int lblFacebookUser = 0x7f0f0234;
        @IdRes
        public static final int lblFirstName = 0x7f0f0094;
        @IdRes
        public static final int lblFooterSideMenu = 0x7f0f0173;
        @IdRes
        public static final int lblGallery = 0x7f0f0159;
        @IdRes
        public static final int lblGoogleUser = 0x7f0f0237;
        @IdRes
        public static final int lblId = 0x7f0f00ff;
        @IdRes
        public static final int lblKey = 0x7f0f0198;
        @IdRes
        public static final int lblLinkedAccount = 0x7f0f00ba;
        @IdRes
        public static final int lblLocality = 0x7f0f00d2;
        @IdRes
        public static final int lblLoginStatus = 0x7f0f00b2;
        @IdRes
        public static final int lblMax = 0x7f0f01d6;
        @IdRes
        public static final int lblMessage = 0x7f0f009c;
        @IdRes
        public static final int lblMin = 0x7f0f01d4;
        @IdRes
        public static final int lblName = 0x7f0f0188;
        @IdRes
        public static final int lblNoRides = 0x7f0f0168;
        @IdRes
        public static final int lblObservations = 0x7f0f008d;
        @IdRes
        public static final int lblPassengerName = 0x7f0f0095;
        @IdRes
        public static final int lblPassengerNotLocation = 0x7f0f00cf;
        @IdRes
        public static final int lblPassengerPay = 0x7f0f0212;
        @IdRes
        public static final int lblPassengerPayDescription = 0x7f0f0211;
        @IdRes
        public static final int lblPaymentType = 0x7f0f013e;
        @IdRes
        public static final int lblPhone = 0x7f0f0230;
        @IdRes
        public static final int lblPhoneVerified = 0x7f0f0231;
        @IdRes
        public static final int lblPickup = 0x7f0f01fb;
        @IdRes
        public static final int lblPickupAddress = 0x7f0f01aa;
        @IdRes
        public static final int lblPictureCar = 0x7f0f0202;
        @IdRes
        public static final int lblPictureUser = 0x7f0f0208;
        @IdRes
        public static final int lblPlate = 0x7f0f0139;
        @IdRes
        public static final int lblPlatformCommission = 0x7f0f021a;
        @IdRes
        public static final int lblPrivacyPolicy = 0x7f0f0104;
        @IdRes
        public static final int lblPrize = 0x7f0f008e;
        @IdRes
        public static final int lblRate = 0x7f0f00dd;
        @IdRes
        public static final int lblRecoverStatus = 0x7f0f00ec;
        @IdRes
        public static final int lblReferencePoint = 0x7f0f01ab;
        @IdRes
        public static final int lblReferralCode = 0x7f0f00f2;
        @IdRes
        public static final int lblReferralReward = 0x7f0f00f1;
        @IdRes
        public static final int lblReport = 0x7f0f009d;
        @IdRes
        public static final int lblRequirements = 0x7f0f0193;
        @IdRes
        public static final int lblRewardCode = 0x7f0f019c;
        @IdRes
        public static final int lblRewardDate = 0x7f0f019d;
        @IdRes
        public static final int lblRewardDescription = 0x7f0f008c;
        @IdRes
        public static final int lblRewardName = 0x7f0f00fc;
        @IdRes
        public static final int lblRewardObservation = 0x7f0f019e;
        @IdRes
        public static final int lblRewards = 0x7f0f0194;
        /**
         * The three reward-count labels sit two apart: active 0xf4, pending 0xf6, completed 0xf8.
         * Again, value order differs from name order.
         */
        @IdRes
        public static final int lblRewardsActive = 0x7f0f00f4;
        @IdRes
        public static final int lblRewardsCompleted = 0x7f0f00f8;
        @IdRes
        public static final int lblRewardsPending = 0x7f0f00f6;
        @IdRes
        public static final int lblRideList = 0x7f0f01e6;
        @IdRes
        public static final int lblRidesCompleted = 0x7f0f0097;
        @IdRes
        public static final int lblRidesToday = 0x7f0f01e9;
        @IdRes
        public static final int lblServicesBased = 0x7f0f021f;
        @IdRes
        public static final int lblShareReferralCode = 0x7f0f010d;
        @IdRes
        public static final int lblTermsAndConditions = 0x7f0f0103;
        @IdRes
        public static final int lblTime = 0x7f0f00fe;
        @IdRes
        public static final int lblTimer = 0x7f0f01a3;
        @IdRes
        public static final int lblTip = 0x7f0f016b;
        @IdRes
        public static final int lblTitle = 0x7f0f00a9;
        @IdRes
        public static final int lblTitleDestination = 0x7f0f01af;
        /**
         * The four tooltip labels are spaced by two: bottom 0x224, left 0x226, right 0x228, top
         * 0x22a. The odd values between them are not declared in this class, so stepping by one
         * from a tooltip label does not land on another tooltip label.
         */
        @IdRes
        public static final int lblTooltipBottom = 0x7f0f0224;
        @IdRes
        public static final int lblTooltipLeft = 0x7f0f0226;
        @IdRes
        public static final int lblTooltipRight = 0x7f0f0228;
        @IdRes
        public static final int lblTooltipTop = 0x7f0f022a;
        @IdRes
        public static final int lblTotalDescription = 0x7f0f021c;
        @IdRes
        public static final int lblTotalDistanceCost = 0x7f0f020c;
        @IdRes
        public static final int lblTotalTimeCost = 0x7f0f020d;
    }

}
