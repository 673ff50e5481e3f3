package com.teldania.nekso;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Java copies the value into every class that reads it, rather than looking it up at run time. If
 * a value changes, every user must be recompiled, or it keeps the old number. Being constant also
 * lets these ids appear in annotation arguments and in switch case labels.
 */
public final class R2 {
    /**
     * Each entry is an attribute resource id, not a value for that attribute. Entries are listed
     * alphabetically by name, not by number. Code must never rely on field order to infer which id
     * is larger or which ids are adjacent.
     */
    public static final class attr {
        @android.support.annotation.AttrRes
        public static final int checkboxStyle = 2130772163;

        @android.support.annotation.AttrRes
        public static final int checkedTextViewStyle = 2130772164;

        @android.support.annotation.AttrRes
        public static final int circleCrop = 2130772253;

        @android.support.annotation.AttrRes
        public static final int closeIcon = 2130772303;

        @android.support.annotation.AttrRes
        public static final int closeItemLayout = 2130772043;

        @android.support.annotation.AttrRes
        public static final int collapseContentDescription = 2130772363;

        @android.support.annotation.AttrRes
        public static final int collapseIcon = 2130772362;

        @android.support.annotation.AttrRes
        public static final int collapsedTitleGravity = 2130772203;

        @android.support.annotation.AttrRes
        public static final int collapsedTitleTextAppearance = 2130772197;

        @android.support.annotation.AttrRes
        public static final int color = 2130772233;

        /**
         * Name order and number order differ here. colorPrimary is 2130772142, colorPrimaryDark is
         * 2130772143 and colorAccent is 2130772144, yet colorAccent is listed first. Keep the
         * alphabetical placement when adding entries, and keep each number unchanged.
         */
        @android.support.annotation.AttrRes
        public static final int colorAccent = 2130772144;

        @android.support.annotation.AttrRes
        public static final int colorBackgroundFloating = 2130772151;

        @android.support.annotation.AttrRes
        public static final int colorButtonNormal = 2130772148;

        @android.support.annotation.AttrRes
        public static final int colorControlActivated = 2130772146;

        @android.support.annotation.AttrRes
        public static final int colorControlHighlight = 2130772147;

        @android.support.annotation.AttrRes
        public static final int colorControlNormal = 2130772145;

        @android.support.annotation.AttrRes
        public static final int colorPrimary = 2130772142;

        @android.support.annotation.AttrRes
        public static final int colorPrimaryDark = 2130772143;

        @android.support.annotation.AttrRes
        public static final int colorScheme = 2130772313;

        @android.support.annotation.AttrRes
        public static final int colorSwitchThumbNormal = 2130772149;

        /**
         * The twelve com_facebook_ entries take the consecutive values 2130772374 to 2130772385.
         * The alphabetical listing scatters them, so the first entry shown here is 2130772378.
         */
        @android.support.annotation.AttrRes
        public static final int com_facebook_auxiliary_view_position = 2130772378;

        @android.support.annotation.AttrRes
        public static final int com_facebook_confirm_logout = 2130772380;

        @android.support.annotation.AttrRes
        public static final int com_facebook_foreground_color = 2130772374;

        @android.support.annotation.AttrRes
        public static final int com_facebook_horizontal_alignment = 2130772379;

        @android.support.annotation.AttrRes
        public static final int com_facebook_is_cropped = 2130772385;

        @android.support.annotation.AttrRes
        public static final int com_facebook_login_text = 2130772381;

        @android.support.annotation.AttrRes
        public static final int com_facebook_logout_text = 2130772382;

        @android.support.annotation.AttrRes
        public static final int com_facebook_object_id = 2130772375;

        @android.support.annotation.AttrRes
        public static final int com_facebook_object_type = 2130772376;

        @android.support.annotation.AttrRes
        public static final int com_facebook_preset_size = 2130772384;

        @android.support.annotation.AttrRes
        public static final int com_facebook_style = 2130772377;

        @android.support.annotation.AttrRes
        public static final int com_facebook_tooltip_mode = 2130772383;

        @android.support.annotation.AttrRes
        public static final int commitIcon = 2130772308;

        /**
         * This is the smallest value in the class, 2130771968. All other attribute ids shown are
         * greater than it.
         */
        @android.support.annotation.AttrRes
        public static final int constraintSet = 2130771968;

        @android.support.annotation.AttrRes
        public static final int contentInsetEnd = 2130772036;

        @android.support.annotation.AttrRes
        public static final int contentInsetEndWithActions = 2130772040;

        @android.support.annotation.AttrRes
        public static final int contentInsetLeft = 2130772037;

        @android.support.annotation.AttrRes
        public static final int contentInsetRight = 2130772038;

        @android.support.annotation.AttrRes
        public static final int contentInsetStart = 2130772035;

        @android.support.annotation.AttrRes
        public static final int contentInsetStartWithNavigation = 2130772039;

        @android.support.annotation.AttrRes
        public static final int contentPadding = 2130772186;

        @android.support.annotation.AttrRes
        public static final int contentPaddingBottom = 2130772190;

        @android.support.annotation.AttrRes
        public static final int contentPaddingLeft = 2130772187;

        @android.support.annotation.AttrRes
        public static final int contentPaddingRight = 2130772188;

        @android.support.annotation.AttrRes
        public static final int contentPaddingTop = 2130772189;

        @android.support.annotation.AttrRes
        public static final int contentScrim = 2130772198;

        @android.support.annotation.AttrRes
        public static final int controlBackground = 2130772150;

        @android.support.annotation.AttrRes
        public static final int counterEnabled = 2130772347;

        @android.support.annotation.AttrRes
        public static final int counterMaxLength = 2130772348;

        @android.support.annotation.AttrRes
        public static final int counterOverflowTextAppearance = 2130772350;

        @android.support.annotation.AttrRes
        public static final int counterTextAppearance = 2130772349;

        @android.support.annotation.AttrRes
        public static final int counter_part = 2130772254;

        @android.support.annotation.AttrRes
        public static final int customNavigationLayout = 2130772028;

        @android.support.annotation.AttrRes
        public static final int defaultQueryHint = 2130772302;

        @android.support.annotation.AttrRes
        public static final int dialogPreferredPadding = 2130772103;

        @android.support.annotation.AttrRes
        public static final int dialogTheme = 2130772102;

        @android.support.annotation.AttrRes
        public static final int displayOptions = 2130772018;

        @android.support.annotation.AttrRes
        public static final int divider = 2130772024;

        @android.support.annotation.AttrRes
        public static final int dividerHorizontal = 2130772116;

        @android.support.annotation.AttrRes
        public static final int dividerPadding = 2130772250;

        @android.support.annotation.AttrRes
        public static final int dividerVertical = 2130772115;

        @android.support.annotation.AttrRes
        public static final int dotRadius = 2130772218;

        @android.support.annotation.AttrRes
        public static final int drawableSize = 2130772235;

        @android.support.annotation.AttrRes
        public static final int drawerArrowStyle = 2130771969;

        @android.support.annotation.AttrRes
        public static final int dropDownListViewStyle = 2130772134;

        @android.support.annotation.AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772106;

        @android.support.annotation.AttrRes
        public static final int editTextBackground = 2130772123;

        @android.support.annotation.AttrRes
        public static final int editTextColor = 2130772122;

        @android.support.annotation.AttrRes
        public static final int editTextStyle = 2130772165;

        @android.support.annotation.AttrRes
        public static final int elevation = 2130772041;

        @android.support.annotation.AttrRes
        public static final int errorEnabled = 2130772345;

        @android.support.annotation.AttrRes
        public static final int errorTextAppearance = 2130772346;

        @android.support.annotation.AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130772045;

        @android.support.annotation.AttrRes
        public static final int expanded = 2130772051;

        @android.support.annotation.AttrRes
        public static final int expandedTitleGravity = 2130772204;

        @android.support.annotation.AttrRes
        public static final int expandedTitleMargin = 2130772191;

        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginBottom = 2130772195;

        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginEnd = 2130772194;

        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginStart = 2130772192;

        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginTop = 2130772193;

        @android.support.annotation.AttrRes
        public static final int expandedTitleTextAppearance = 2130772196;

        @android.support.annotation.AttrRes
        public static final int fabSize = 2130772242;

        @android.support.annotation.AttrRes
        public static final int fontPath = 2130771970;

        @android.support.annotation.AttrRes
        public static final int foregroundInsidePadding = 2130772247;

        @android.support.annotation.AttrRes
        public static final int gapBetweenBars = 2130772236;

        @android.support.annotation.AttrRes
        public static final int goIcon = 2130772304;

        @android.support.annotation.AttrRes
        public static final int headerLayout = 2130772290;

        @android.support.annotation.AttrRes
        public static final int height = 2130771971;

        @android.support.annotation.AttrRes
        public static final int hideOnContentScroll = 2130772034;

        @android.support.annotation.AttrRes
        public static final int hintAnimationEnabled = 2130772351;

        @android.support.annotation.AttrRes
        public static final int hintEnabled = 2130772344;

        @android.support.annotation.AttrRes
        public static final int hintTextAppearance = 2130772343;

        @android.support.annotation.AttrRes
        public static final int homeAsUpIndicator = 2130772108;

        @android.support.annotation.AttrRes
        public static final int homeLayout = 2130772029;

        @android.support.annotation.AttrRes
        public static final int icon = 2130772022;

        @android.support.annotation.AttrRes
        public static final int iconifiedByDefault = 2130772300;

        @android.support.annotation.AttrRes
        public static final int imageAspectRatio = 2130772252;

        @android.support.annotation.AttrRes
        public static final int imageAspectRatioAdjust = 2130772251;

        @android.support.annotation.AttrRes
        public static final int imageButtonStyle = 2130772124;

        @android.support.annotation.AttrRes
        public static final int indeterminateProgressStyle = 2130772031;

        @android.support.annotation.AttrRes
        public static final int initialActivityCount = 2130772044;

        @android.support.annotation.AttrRes
        public static final int insetForeground = 2130772297;

        @android.support.annotation.AttrRes
        public static final int isLightTheme = 2130771972;

        @android.support.annotation.AttrRes
        public static final int itemBackground = 2130772288;

        @android.support.annotation.AttrRes
        public static final int itemIconTint = 2130772286;

        @android.support.annotation.AttrRes
        public static final int itemPadding = 2130772033;

        @android.support.annotation.AttrRes
        public static final int itemTextAppearance = 2130772289;

        @android.support.annotation.AttrRes
        public static final int itemTextColor = 2130772287;

        @android.support.annotation.AttrRes
        public static final int keylines = 2130772224;

        @android.support.annotation.AttrRes
        public static final int latLngBoundsNorthEastLatitude = 2130772277;

        @android.support.annotation.AttrRes
        public static final int latLngBoundsNorthEastLongitude = 2130772278;

        @android.support.annotation.AttrRes
        public static final int latLngBoundsSouthWestLatitude = 2130772275;

        @android.support.annotation.AttrRes
        public static final int latLngBoundsSouthWestLongitude = 2130772276;

        @android.support.annotation.AttrRes
        public static final int layout = 2130772299;

        @android.support.annotation.AttrRes
        public static final int layoutManager = 2130772293;

        @android.support.annotation.AttrRes
        public static final int layout_anchor = 2130772227;

        @android.support.annotation.AttrRes
        public static final int layout_anchorGravity = 2130772229;

        @android.support.annotation.AttrRes
        public static final int layout_behavior = 2130772226;

        @android.support.annotation.AttrRes
        public static final int layout_collapseMode = 2130772206;

        @android.support.annotation.AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130772207;

        /**
         * The layout_constraint, layout_editor and layout_gone entries form one consecutive run,
         * 2130771973 through 2130772015, 43 values in all. layout_optimizationLevel ends the run.
         * layout_keyline shares the prefix but sits elsewhere, at 2130772228.
         */
        @android.support.annotation.AttrRes
        public static final int layout_constraintBaseline_creator = 2130771973;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 2130771974;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_creator = 2130771975;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_toBottomOf = 2130771976;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_toTopOf = 2130771977;

        @android.support.annotation.AttrRes
        public static final int layout_constraintDimensionRatio = 2130771978;

        @android.support.annotation.AttrRes
        public static final int layout_constraintEnd_toEndOf = 2130771979;

        @android.support.annotation.AttrRes
        public static final int layout_constraintEnd_toStartOf = 2130771980;

        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_begin = 2130771981;

        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_end = 2130771982;

        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_percent = 2130771983;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_default = 2130771984;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_max = 2130771985;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_min = 2130771986;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_bias = 2130771987;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 2130771988;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_weight = 2130771989;

        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_creator = 2130771990;

        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_toLeftOf = 2130771991;

        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_toRightOf = 2130771992;

        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_creator = 2130771993;

        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_toLeftOf = 2130771994;

        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_toRightOf = 2130771995;

        @android.support.annotation.AttrRes
        public static final int layout_constraintStart_toEndOf = 2130771996;

        @android.support.annotation.AttrRes
        public static final int layout_constraintStart_toStartOf = 2130771997;

        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_creator = 2130771998;

        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_toBottomOf = 2130771999;

        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_toTopOf = 2130772000;

        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_bias = 2130772001;

        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_chainStyle = 2130772002;

        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_weight = 2130772003;

        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_default = 2130772004;

        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_max = 2130772005;

        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_min = 2130772006;

        /**
         * These ids fall in the same run as the constraint attributes, at 2130772007 and
         * 2130772008.
         */
        @android.support.annotation.AttrRes
        public static final int layout_editor_absoluteX = 2130772007;

        @android.support.annotation.AttrRes
        public static final int layout_editor_absoluteY = 2130772008;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginBottom = 2130772009;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginEnd = 2130772010;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginLeft = 2130772011;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginRight = 2130772012;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginStart = 2130772013;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginTop = 2130772014;

        /**
         * Despite its layout_ prefix, this id lies outside the constraint run above. It is one of
         * the three ids 2130772227 to 2130772229, alongside layout_anchor and
         * layout_anchorGravity.
         */
        @android.support.annotation.AttrRes
        public static final int layout_keyline = 2130772228;

        @android.support.annotation.AttrRes
        public static final int layout_optimizationLevel = 2130772015;

        /**
         * These two ids, 2130772054 and 2130772055, come straight after state_collapsed
         * (2130772052) and state_collapsible (2130772053), not next to the other layout_ entries.
         */
        @android.support.annotation.AttrRes
        public static final int layout_scrollFlags = 2130772054;

        @android.support.annotation.AttrRes
        public static final int layout_scrollInterpolator = 2130772055;

        @android.support.annotation.AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772141;

        @android.support.annotation.AttrRes
        public static final int listDividerAlertDialog = 2130772104;

        @android.support.annotation.AttrRes
        public static final int listItemLayout = 2130772050;

        @android.support.annotation.AttrRes
        public static final int listLayout = 2130772047;

        @android.support.annotation.AttrRes
        public static final int listMenuViewStyle = 2130772173;

        @android.support.annotation.AttrRes
        public static final int listPopupWindowStyle = 2130772135;

        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeight = 2130772129;

        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightLarge = 2130772131;

        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightSmall = 2130772130;

        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772132;

        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingRight = 2130772133;

        @android.support.annotation.AttrRes
        public static final int liteMode = 2130772262;

        @android.support.annotation.AttrRes
        public static final int logo = 2130772023;

        @android.support.annotation.AttrRes
        public static final int logoDescription = 2130772366;

        @android.support.annotation.AttrRes
        public static final int mapType = 2130772256;

        @android.support.annotation.AttrRes
        public static final int maxActionInlineWidth = 2130772315;

        @android.support.annotation.AttrRes
        public static final int maxButtonHeight = 2130772360;

        @android.support.annotation.AttrRes
        public static final int measureWithLargestChild = 2130772248;

        @android.support.annotation.AttrRes
        public static final int menu = 2130772285;

        @android.support.annotation.AttrRes
        public static final int metaButtonBarButtonStyle = 2130772178;

        @android.support.annotation.AttrRes
        public static final int metaButtonBarStyle = 2130772177;

        @android.support.annotation.AttrRes
        public static final int multiChoiceItemLayout = 2130772048;

        @android.support.annotation.AttrRes
        public static final int multiline = 2130772209;

        @android.support.annotation.AttrRes
        public static final int my_integer = 2130772255;

        @android.support.annotation.AttrRes
        public static final int navigationContentDescription = 2130772365;

        @android.support.annotation.AttrRes
        public static final int navigationIcon = 2130772364;

        @android.support.annotation.AttrRes
        public static final int navigationMode = 2130772017;

        @android.support.annotation.AttrRes
        public static final int overlapAnchor = 2130772291;

        /**
         * paddingEnd (2130772370) is one greater than paddingStart (2130772369), though it is
         * listed first.
         */
        @android.support.annotation.AttrRes
        public static final int paddingEnd = 2130772370;

        @android.support.annotation.AttrRes
        public static final int paddingStart = 2130772369;

        @android.support.annotation.AttrRes
        public static final int panelBackground = 2130772138;

        @android.support.annotation.AttrRes
        public static final int panelMenuListTheme = 2130772140;

        @android.support.annotation.AttrRes
        public static final int panelMenuListWidth = 2130772139;

        @android.support.annotation.AttrRes
        public static final int popupMenuStyle = 2130772120;

        @android.support.annotation.AttrRes
        public static final int popupTheme = 2130772042;

        @android.support.annotation.AttrRes
        public static final int popupWindowStyle = 2130772121;

        @android.support.annotation.AttrRes
        public static final int preserveIconSpacing = 2130772283;

        @android.support.annotation.AttrRes
        public static final int pressedTranslationZ = 2130772243;

        @android.support.annotation.AttrRes
        public static final int progressBarPadding = 2130772032;

        @android.support.annotation.AttrRes
        public static final int progressBarStyle = 2130772030;

        @android.support.annotation.AttrRes
        public static final int queryBackground = 2130772310;

        @android.support.annotation.AttrRes
        public static final int queryHint = 2130772301;

        @android.support.annotation.AttrRes
        public static final int radioButtonStyle = 2130772166;

        @android.support.annotation.AttrRes
        public static final int radius = 2130772246;

        @android.support.annotation.AttrRes
        public static final int ratingBarStyle = 2130772167;

        @android.support.annotation.AttrRes
        public static final int ratingBarStyleIndicator = 2130772168;

        @android.support.annotation.AttrRes
        public static final int ratingBarStyleSmall = 2130772169;

        @android.support.annotation.AttrRes
        public static final int reverseLayout = 2130772295;

        @android.support.annotation.AttrRes
        public static final int rippleColor = 2130772241;

        @android.support.annotation.AttrRes
        public static final int sbPaddingEnd = 2130772220;

        @android.support.annotation.AttrRes
        public static final int sbPaddingStart = 2130772219;

        @android.support.annotation.AttrRes
        public static final int scopeUris = 2130772314;

        @android.support.annotation.AttrRes
        public static final int scrimAnimationDuration = 2130772202;

        @android.support.annotation.AttrRes
        public static final int scrimVisibleHeightTrigger = 2130772201;

        @android.support.annotation.AttrRes
        public static final int searchHintIcon = 2130772306;

        @android.support.annotation.AttrRes
        public static final int searchIcon = 2130772305;

        @android.support.annotation.AttrRes
        public static final int searchViewStyle = 2130772128;

        @android.support.annotation.AttrRes
        public static final int seekBarStyle = 2130772170;

        @android.support.annotation.AttrRes
        public static final int selectableItemBackground = 2130772112;

        @android.support.annotation.AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772113;

        @android.support.annotation.AttrRes
        public static final int selectedColor = 2130772210;

        @android.support.annotation.AttrRes
        public static final int selectedLineHeight = 2130772216;

        @android.support.annotation.AttrRes
        public static final int showAsAction = 2130772279;

        @android.support.annotation.AttrRes
        public static final int showDividers = 2130772249;

        @android.support.annotation.AttrRes
        public static final int showText = 2130772326;

        @android.support.annotation.AttrRes
        public static final int singleChoiceItemLayout = 2130772049;

        @android.support.annotation.AttrRes
        public static final int spanCount = 2130772294;

        @android.support.annotation.AttrRes
        public static final int spinBars = 2130772234;

        @android.support.annotation.AttrRes
        public static final int spinnerDropDownItemStyle = 2130772107;

        @android.support.annotation.AttrRes
        public static final int spinnerStyle = 2130772171;

        @android.support.annotation.AttrRes
        public static final int splitTrack = 2130772325;

        @android.support.annotation.AttrRes
        public static final int srcCompat = 2130772056;

        @android.support.annotation.AttrRes
        public static final int stackFromEnd = 2130772296;

        @android.support.annotation.AttrRes
        public static final int state_above_anchor = 2130772292;

        @android.support.annotation.AttrRes
        public static final int state_collapsed = 2130772052;

        @android.support.annotation.AttrRes
        public static final int state_collapsible = 2130772053;

        @android.support.annotation.AttrRes
        public static final int statusBarBackground = 2130772225;

        @android.support.annotation.AttrRes
        public static final int statusBarScrim = 2130772199;

        @android.support.annotation.AttrRes
        public static final int subMenuArrow = 2130772284;

        @android.support.annotation.AttrRes
        public static final int submitBackground = 2130772311;

        @android.support.annotation.AttrRes
        public static final int subtitle = 2130772019;

        @android.support.annotation.AttrRes
        public static final int subtitleTextAppearance = 2130772353;

        @android.support.annotation.AttrRes
        public static final int subtitleTextColor = 2130772368;

        @android.support.annotation.AttrRes
        public static final int subtitleTextStyle = 2130772021;

        @android.support.annotation.AttrRes
        public static final int suggestionRowLayout = 2130772309;

        @android.support.annotation.AttrRes
        public static final int switchMinWidth = 2130772323;

        @android.support.annotation.AttrRes
        public static final int switchPadding = 2130772324;

        @android.support.annotation.AttrRes
        public static final int switchStyle = 2130772172;

        @android.support.annotation.AttrRes
        public static final int switchTextAppearance = 2130772322;

        @android.support.annotation.AttrRes
        public static final int tabBackground = 2130772330;

        @android.support.annotation.AttrRes
        public static final int tabContentStart = 2130772329;

        @android.support.annotation.AttrRes
        public static final int tabGravity = 2130772332;

        @android.support.annotation.AttrRes
        public static final int tabIndicatorColor = 2130772327;

        @android.support.annotation.AttrRes
        public static final int tabIndicatorHeight = 2130772328;

        @android.support.annotation.AttrRes
        public static final int tabMaxWidth = 2130772334;

        @android.support.annotation.AttrRes
        public static final int tabMinWidth = 2130772333;

        @android.support.annotation.AttrRes
        public static final int tabMode = 2130772331;

        @android.support.annotation.AttrRes
        public static final int tabPadding = 2130772342;

        @android.support.annotation.AttrRes
        public static final int tabPaddingBottom = 2130772341;

        @android.support.annotation.AttrRes
        public static final int tabPaddingEnd = 2130772340;

        @android.support.annotation.AttrRes
        public static final int tabPaddingStart = 2130772338;

        @android.support.annotation.AttrRes
        public static final int tabPaddingTop = 2130772339;

        @android.support.annotation.AttrRes
        public static final int tabSelectedTextColor = 2130772337;

        @android.support.annotation.AttrRes
        public static final int tabTextAppearance = 2130772335;

        @android.support.annotation.AttrRes
        public static final int tabTextColor = 2130772336;

        @android.support.annotation.AttrRes
        public static final int textAllCaps = 2130772060;

        @android.support.annotation.AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772099;

        @android.support.annotation.AttrRes
        public static final int textAppearanceListItem = 2130772136;

        @android.support.annotation.AttrRes
        public static final int textAppearanceListItemSmall = 2130772137;

        @android.support.annotation.AttrRes
        public static final int textAppearancePopupMenuHeader = 2130772101;

        @android.support.annotation.AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772126;

        @android.support.annotation.AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772125;

        @android.support.annotation.AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772100;

        @android.support.annotation.AttrRes
        public static final int textColorAlertDialogListItem = 2130772156;

        @android.support.annotation.AttrRes
        public static final int textColorError = 2130772232;

        @android.support.annotation.AttrRes
        public static final int textColorSearchUrl = 2130772127;

        @android.support.annotation.AttrRes
        public static final int textSize = 2130772213;

        /**
         * The name matches the platform attribute name, but this field holds its own number.
         * Reading it never gives the framework's id for that name.
         */
        @android.support.annotation.AttrRes
        public static final int theme = 2130772371;

        @android.support.annotation.AttrRes
        public static final int thickness = 2130772240;

        @android.support.annotation.AttrRes
        public static final int thumb = 2130772212;

        @android.support.annotation.AttrRes
        public static final int thumbHeight = 2130772214;

        @android.support.annotation.AttrRes
        public static final int thumbTextPadding = 2130772321;

        @android.support.annotation.AttrRes
        public static final int thumbTint = 2130772316;

        @android.support.annotation.AttrRes
        public static final int thumbTintMode = 2130772317;

        @android.support.annotation.AttrRes
        public static final int thumbWidth = 2130772215;

        @android.support.annotation.AttrRes
        public static final int tickMark = 2130772057;

        @android.support.annotation.AttrRes
        public static final int tickMarkTint = 2130772058;

        @android.support.annotation.AttrRes
        public static final int tickMarkTintMode = 2130772059;

        @android.support.annotation.AttrRes
        public static final int title = 2130772016;

        @android.support.annotation.AttrRes
        public static final int titleEnabled = 2130772205;

        @android.support.annotation.AttrRes
        public static final int titleMargin = 2130772354;

        @android.support.annotation.AttrRes
        public static final int titleMarginBottom = 2130772358;
    }
}
