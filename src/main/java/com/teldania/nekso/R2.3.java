package com.teldania.nekso;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;

/**
 * Resource identifiers, here the nested style and string classes.
 */
public final class R2 {

    /**
     * Style resource identifiers. Each field is a static final int set from a literal, so it is a
     * compile-time constant: javac copies the number into every class that reads it. Those classes
     * keep the old number until they are recompiled as well. Changing a value here without
     * rebuilding the readers leaves them pointing at whatever resource holds the old number. Being
     * constants, these fields can also appear in switch case labels and annotation values.
     */
    public static final class style {
            @StyleRes
            public static final int TextView_Button_White = 2131362145;
            @StyleRes
            public static final int TextView_CountTimer = 2131362146;
            @StyleRes
            public static final int TextView_CountTimer_HurryUp = 2131362147;
            @StyleRes
            public static final int TextView_Dropoff = 2131362148;
            @StyleRes
            public static final int TextView_Large = 2131362149;
            @StyleRes
            public static final int TextView_Large_Black = 2131362150;
            @StyleRes
            public static final int TextView_Large_Grey = 2131362151;
            @StyleRes
            public static final int TextView_Large_Multiline = 2131362152;
            @StyleRes
            public static final int TextView_Large_White = 2131362153;
            @StyleRes
            public static final int TextView_Larger = 2131362154;
            @StyleRes
            public static final int TextView_Larger_Black = 2131362155;
            @StyleRes
            public static final int TextView_Larger_White = 2131362156;
            @StyleRes
            public static final int TextView_Largest = 2131362157;
            @StyleRes
            public static final int TextView_Link = 2131362158;
            @StyleRes
            public static final int TextView_Marquee = 2131362159;
            @StyleRes
            public static final int TextView_Marquee_Dropoff = 2131362160;
            @StyleRes
            public static final int TextView_Marquee_Input = 2131362161;
            @StyleRes
            public static final int TextView_Marquee_Pickup = 2131362162;
            @StyleRes
            public static final int TextView_Marquee_Place = 2131362163;
            @StyleRes
            public static final int TextView_Marquee_Search_Dropoff = 2131362164;
            @StyleRes
            public static final int TextView_Medium = 2131362165;
            @StyleRes
            public static final int TextView_Medium_Black = 2131362166;
            @StyleRes
            public static final int TextView_Medium_Gray = 2131362167;
            @StyleRes
            public static final int TextView_Medium_GreyDark = 2131362168;
            @StyleRes
            public static final int TextView_Medium_White = 2131362169;
            @StyleRes
            public static final int TextView_Normal = 2131362170;
            @StyleRes
            public static final int TextView_Normal_Black = 2131362171;
            @StyleRes
            public static final int TextView_Normal_Blue = 2131362172;
            @StyleRes
            public static final int TextView_Normal_Grey = 2131362173;
            @StyleRes
            public static final int TextView_Normal_GreyDark = 2131362174;
            @StyleRes
            public static final int TextView_Normal_Pink = 2131362175;
            @StyleRes
            public static final int TextView_Normal_White = 2131362176;
            @StyleRes
            public static final int TextView_Pickup = 2131362177;
            @StyleRes
            public static final int TextView_Picture = 2131362178;
            @StyleRes
            public static final int TextView_Picture_Description = 2131362179;
            @StyleRes
            public static final int TextView_Row = 2131362180;
            @StyleRes
            public static final int TextView_Small = 2131362181;
            @StyleRes
            public static final int TextView_Small_Black = 2131362182;
            @StyleRes
            public static final int TextView_Small_Black_Link = 2131362183;
            @StyleRes
            public static final int TextView_Small_BlueGrey = 2131362184;
            @StyleRes
            public static final int TextView_Small_Grey = 2131362185;
            @StyleRes
            public static final int TextView_Small_GreyDark = 2131362186;
            @StyleRes
            public static final int TextView_Small_White = 2131362187;
            @StyleRes
            public static final int TextView_Smaller = 2131362188;
            @StyleRes
            public static final int TextView_Smaller_Black = 2131362189;
            @StyleRes
            public static final int TextView_Smaller_Black_Link = 2131362190;
            @StyleRes
            public static final int TextView_Smaller_Gray = 2131362191;
            @StyleRes
            public static final int TextView_Smaller_GreyDark = 2131362192;
            @StyleRes
            public static final int TextView_Smaller_White = 2131362193;
            @StyleRes
            public static final int TextView_Smallest = 2131362194;
            @StyleRes
            public static final int TextView_Smallest_Black = 2131362195;
            @StyleRes
            public static final int TextView_Smallest_Blue = 2131362196;
            @StyleRes
            public static final int TextView_Smallest_Pink = 2131362197;
            @StyleRes
            public static final int TextView_Smallest_White = 2131362198;
            @StyleRes
            public static final int TextView_Status = 2131362199;
            @StyleRes
            public static final int TextView_Tiny = 2131362200;
            @StyleRes
            public static final int TextView_Title = 2131362201;
            @StyleRes
            public static final int TextView_Title_Bigger = 2131362202;
            @StyleRes
            public static final int TextView_Title_Large = 2131362203;
            @StyleRes
            public static final int TextView_Title_Large_Black = 2131362204;
            @StyleRes
            public static final int TextView_Title_Large_Blue = 2131362205;
            @StyleRes
            public static final int TextView_Title_Large_BlueDark = 2131362206;
            @StyleRes
            public static final int TextView_Title_Large_GreyDark = 2131362207;
            @StyleRes
            public static final int TextView_Title_Large_White = 2131362208;
            @StyleRes
            public static final int TextView_Title_Larger = 2131362209;
            @StyleRes
            public static final int TextView_Title_Larger_BlueDark = 2131362210;
            @StyleRes
            public static final int TextView_Title_Larger_White = 2131362211;
            @StyleRes
            public static final int TextView_Title_Medium = 2131362212;
            @StyleRes
            public static final int TextView_Title_Medium_Black = 2131362213;
            @StyleRes
            public static final int TextView_Title_Medium_BlueDark = 2131362214;
            @StyleRes
            public static final int TextView_Title_Medium_GreyDark = 2131362215;
            @StyleRes
            public static final int TextView_Title_Medium_White = 2131362216;
            @StyleRes
            public static final int TextView_Title_Normal = 2131362217;
            @StyleRes
            public static final int TextView_Title_Normal_Blue = 2131362218;
            @StyleRes
            public static final int TextView_Title_Normal_GreyDark = 2131362219;
            @StyleRes
            public static final int TextView_Title_Normal_Pink = 2131362220;
            @StyleRes
            public static final int TextView_Title_Normal_White = 2131362221;
            @StyleRes
            public static final int TextView_Title_Small = 2131362222;
            @StyleRes
            public static final int TextView_Title_Small_Black = 2131362223;
            @StyleRes
            public static final int TextView_Title_Small_BlueDark = 2131362224;
            @StyleRes
            public static final int TextView_Title_Small_GreyDark = 2131362225;
            @StyleRes
            public static final int TextView_Title_Small_White = 2131362226;
            @StyleRes
            public static final int TextView_Title_Smaller = 2131362227;
            @StyleRes
            public static final int TextView_Title_Smaller_Black = 2131362228;
            /**
             * Theme_AppCompat (2131362229) follows directly after TextView_Title_Smaller_Black
             * (2131362228). The TextView entries and the first Theme entries therefore share one
             * numbering sequence, which breaks at the DayNight entries.
             */
            @StyleRes
            public static final int Theme_AppCompat = 2131362229;
            @StyleRes
            public static final int Theme_AppCompat_CompactMenu = 2131362230;
            /**
             * The DayNight entries carry values well below their neighbors: 2131361797 to
             * 2131361803, against 2131362230 before and 2131362231 after. Declaration order here
             * does not follow value order. No code should derive one style id from another by
             * adding or subtracting, or assume the ids of this class form one unbroken run.
             */
            @StyleRes
            public static final int Theme_AppCompat_DayNight = 2131361797;
            @StyleRes
            public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131361798;
            @StyleRes
            public static final int Theme_AppCompat_DayNight_Dialog = 2131361799;
            /**
             * DialogWhenLarge (2131361802) is declared before Dialog_Alert (2131361800) and
             * Dialog_MinWidth (2131361801), yet holds the larger number. The
             * Theme_AppCompat_Dialog and Theme_AppCompat_Light_Dialog groups below repeat this
             * pattern: the WhenLarge entry is declared first but numbered last.
             */
            @StyleRes
            public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131361802;
            @StyleRes
            public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131361800;
            @StyleRes
            public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131361801;
            @StyleRes
            public static final int Theme_AppCompat_DayNight_NoActionBar = 2131361803;
            /**
             * The sequence resumes here at 2131362231, right after Theme_AppCompat_CompactMenu
             * (2131362230), skipping over the lower DayNight values declared in between.
             */
            @StyleRes
            public static final int Theme_AppCompat_Dialog = 2131362231;
            @StyleRes
            public static final int Theme_AppCompat_DialogWhenLarge = 2131362234;
            @StyleRes
            public static final int Theme_AppCompat_Dialog_Alert = 2131362232;
            @StyleRes
            public static final int Theme_AppCompat_Dialog_MinWidth = 2131362233;
            @StyleRes
            public static final int Theme_AppCompat_Light = 2131362235;
            @StyleRes
            public static final int Theme_AppCompat_Light_DarkActionBar = 2131362236;
            @StyleRes
            public static final int Theme_AppCompat_Light_Dialog = 2131362237;
            @StyleRes
            public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131362240;
            @StyleRes
            public static final int Theme_AppCompat_Light_Dialog_Alert = 2131362238;
            @StyleRes
            public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131362239;
            @StyleRes
            public static final int Theme_AppCompat_Light_NoActionBar = 2131362241;
            @StyleRes
            public static final int Theme_AppCompat_NoActionBar = 2131362242;
            @StyleRes
            public static final int Theme_Design = 2131362243;
            @StyleRes
            public static final int Theme_Design_BottomSheetDialog = 2131362244;
            @StyleRes
            public static final int Theme_Design_Light = 2131362245;
            @StyleRes
            public static final int Theme_Design_Light_BottomSheetDialog = 2131362246;
            @StyleRes
            public static final int Theme_Design_Light_NoActionBar = 2131362247;
            @StyleRes
            public static final int Theme_Design_NoActionBar = 2131362248;
            @StyleRes
            public static final int ThemeOverlay_AppCompat = 2131362249;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_ActionBar = 2131362250;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_Dark = 2131362251;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131362252;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_Dialog = 2131362253;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131362254;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_Light = 2131362255;
            @StyleRes
            public static final int Widget_AppCompat_ActionBar = 2131362256;
            @StyleRes
            public static final int Widget_AppCompat_ActionBar_Solid = 2131362257;
            @StyleRes
            public static final int Widget_AppCompat_ActionBar_TabBar = 2131362258;
            @StyleRes
            public static final int Widget_AppCompat_ActionBar_TabText = 2131362259;
            @StyleRes
            public static final int Widget_AppCompat_ActionBar_TabView = 2131362260;
            @StyleRes
            public static final int Widget_AppCompat_ActionButton = 2131362261;
            @StyleRes
            public static final int Widget_AppCompat_ActionButton_CloseMode = 2131362262;
            @StyleRes
            public static final int Widget_AppCompat_ActionButton_Overflow = 2131362263;
            @StyleRes
            public static final int Widget_AppCompat_ActionMode = 2131362264;
            @StyleRes
            public static final int Widget_AppCompat_ActivityChooserView = 2131362265;
            @StyleRes
            public static final int Widget_AppCompat_AutoCompleteTextView = 2131362266;
            @StyleRes
            public static final int Widget_AppCompat_Button = 2131362267;
            /**
             * ButtonBar and ButtonBar_AlertDialog (2131362273, 2131362274) are listed ahead of the
             * Button_ variants, yet numbered after them; those run from 2131362268 to 2131362272.
             * Sorting these fields by name and sorting them by value give different orders.
             */
            @StyleRes
            public static final int Widget_AppCompat_ButtonBar = 2131362273;
            @StyleRes
            public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131362274;
            @StyleRes
            public static final int Widget_AppCompat_Button_Borderless = 2131362268;
            @StyleRes
            public static final int Widget_AppCompat_Button_Borderless_Colored = 2131362269;
            @StyleRes
            public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131362270;
            @StyleRes
            public static final int Widget_AppCompat_Button_Colored = 2131362271;
            @StyleRes
            public static final int Widget_AppCompat_Button_Small = 2131362272;
            @StyleRes
            public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131362275;
            @StyleRes
            public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131362276;
            @StyleRes
            public static final int Widget_AppCompat_CompoundButton_Switch = 2131362277;
            @StyleRes
            public static final int Widget_AppCompat_DrawerArrowToggle = 2131362278;
            @StyleRes
            public static final int Widget_AppCompat_DropDownItem_Spinner = 2131362279;
            @StyleRes
            public static final int Widget_AppCompat_EditText = 2131362280;
            @StyleRes
            public static final int Widget_AppCompat_ImageButton = 2131362281;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar = 2131362282;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131362283;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131362284;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131362285;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131362286;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131362287;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131362288;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131362289;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131362290;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionButton = 2131362291;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131362292;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131362293;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131362294;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActivityChooserView = 2131362295;
            @StyleRes
            public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131362296;
            @StyleRes
            public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131362297;
            @StyleRes
            public static final int Widget_AppCompat_Light_ListPopupWindow = 2131362298;
            @StyleRes
            public static final int Widget_AppCompat_Light_ListView_DropDown = 2131362299;
            @StyleRes
            public static final int Widget_AppCompat_Light_PopupMenu = 2131362300;
            @StyleRes
            public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131362301;
            @StyleRes
            public static final int Widget_AppCompat_Light_SearchView = 2131362302;
            @StyleRes
            public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131362303;
            @StyleRes
            public static final int Widget_AppCompat_ListMenuView = 2131362304;
            @StyleRes
            public static final int Widget_AppCompat_ListPopupWindow = 2131362305;
            @StyleRes
            public static final int Widget_AppCompat_ListView = 2131362306;
            @StyleRes
            public static final int Widget_AppCompat_ListView_DropDown = 2131362307;
            @StyleRes
            public static final int Widget_AppCompat_ListView_Menu = 2131362308;
            @StyleRes
            public static final int Widget_AppCompat_PopupMenu = 2131362309;
            @StyleRes
            public static final int Widget_AppCompat_PopupMenu_Overflow = 2131362310;
            @StyleRes
            public static final int Widget_AppCompat_PopupWindow = 2131362311;
            @StyleRes
            public static final int Widget_AppCompat_ProgressBar = 2131362312;
            @StyleRes
            public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131362313;
            @StyleRes
            public static final int Widget_AppCompat_RatingBar = 2131362314;
            @StyleRes
            public static final int Widget_AppCompat_RatingBar_Indicator = 2131362315;
            @StyleRes
            public static final int Widget_AppCompat_RatingBar_Small = 2131362316;
            @StyleRes
            public static final int Widget_AppCompat_SearchView = 2131362317;
            @StyleRes
            public static final int Widget_AppCompat_SearchView_ActionBar = 2131362318;
            @StyleRes
            public static final int Widget_AppCompat_SeekBar = 2131362319;
            @StyleRes
            public static final int Widget_AppCompat_SeekBar_Discrete = 2131362320;
            @StyleRes
            public static final int Widget_AppCompat_Spinner = 2131362321;
            @StyleRes
            public static final int Widget_AppCompat_Spinner_DropDown = 2131362322;
            @StyleRes
            public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131362323;
            @StyleRes
            public static final int Widget_AppCompat_Spinner_Underlined = 2131362324;
            @StyleRes
            public static final int Widget_AppCompat_TextView_SpinnerItem = 2131362325;
            @StyleRes
            public static final int Widget_AppCompat_Toolbar = 2131362326;
            @StyleRes
            public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131362327;
            /**
             * Like the DayNight themes, this id (2131361929) sits far below the surrounding
             * Widget_ values. The style ids are not one contiguous range even among fields sharing
             * a prefix.
             */
            @StyleRes
            public static final int Widget_Design_AppBarLayout = 2131361929;
            @StyleRes
            public static final int Widget_Design_BottomSheet_Modal = 2131362328;
            @StyleRes
            public static final int Widget_Design_CollapsingToolbar = 2131362329;
            @StyleRes
            public static final int Widget_Design_CoordinatorLayout = 2131362330;
            @StyleRes
            public static final int Widget_Design_FloatingActionButton = 2131362331;
            @StyleRes
            public static final int Widget_Design_NavigationView = 2131362332;
            @StyleRes
            public static final int Widget_Design_ScrimInsetsFrameLayout = 2131362333;
            @StyleRes
            public static final int Widget_Design_Snackbar = 2131362334;
            /**
             * 2131361793 is the smallest style id in this class. Every style id shown lies between
             * it and 2131362345. The string ids below all lie between 2131230720 and 2131231375,
             * so a value from one class never equals a value from the other.
             */
            @StyleRes
            public static final int Widget_Design_TabLayout = 2131361793;
            @StyleRes
            public static final int Widget_Design_TextInputLayout = 2131362335;
            @StyleRes
            public static final int com_facebook_activity_theme = 2131362336;
            @StyleRes
            public static final int com_facebook_auth_dialog = 2131362337;
            @StyleRes
            public static final int com_facebook_auth_dialog_instructions_textview = 2131362338;
            @StyleRes
            public static final int com_facebook_button = 2131362339;
            @StyleRes
            public static final int com_facebook_button_like = 2131362340;
            @StyleRes
            public static final int com_facebook_button_send = 2131362341;
            @StyleRes
            public static final int com_facebook_button_share = 2131362342;
            @StyleRes
            public static final int com_facebook_loginview_default_style = 2131362343;
            @StyleRes
            public static final int com_facebook_loginview_silver_style = 2131362344;
            /**
             * At 2131362345, this is the largest style id in the class, one above
             * Widget_Design_TextInputLayout.
             */
            @StyleRes
            public static final int tooltip_bubble_text = 2131362345;
    }

    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 2131230720;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2131230721;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
        @StringRes
        public static final int abc_action_bar_up_description = 2131230723;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2131230724;
        @StringRes
        public static final int abc_action_mode_done = 2131230725;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131230726;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131230727;
        @StringRes
        public static final int abc_capital_off = 2131230728;
        @StringRes
        public static final int abc_capital_on = 2131230729;
        @StringRes
        public static final int abc_search_hint = 2131230730;
        @StringRes
        public static final int abc_searchview_description_clear = 2131230731;
        @StringRes
        public static final int abc_searchview_description_query = 2131230732;
        @StringRes
        public static final int abc_searchview_description_search = 2131230733;
        @StringRes
        public static final int abc_searchview_description_submit = 2131230734;
        @StringRes
        public static final int abc_searchview_description_voice = 2131230735;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131230736;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131230737;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2131230738;
        /**
         * The numbering jumps here from 2131230738 to 2131230776, so the 37 numbers between them
         * belong to no field of this class. A string must not be reached by offsetting from a
         * neighboring id.
         */
        @StringRes
        public static final int accept = 2131230776;
        @StringRes
        public static final int account_type = 2131230777;
        @StringRes
        public static final int activity_title_available_passengers = 2131230778;
        @StringRes
        public static final int activity_title_bank_account = 2131230779;
        @StringRes
        public static final int activity_title_billing = 2131230780;
        /**
         * This entry (2131231375) holds a higher value than every abc_font_family entry after it
         * (2131231363 to 2131231374). Moving or appending fields in this class never alters a
         * value. Only the number on the right-hand side decides which resource a name refers to.
         */
        @StringRes
        public static final int activity_title_bug_report = 2131231375;
        /**
         * The twelve abc_font_family entries form one consecutive run, one per field in
         * declaration order: body_1 at 2131231363 through title at 2131231374. That run holds only
         * because each number is written out; nothing in the code enforces it.
         */
        @StringRes
        public static final int abc_font_family_body_1_material = 2131231363;
        @StringRes
        public static final int abc_font_family_body_2_material = 2131231364;
        @StringRes
        public static final int abc_font_family_button_material = 2131231365;
        @StringRes
        public static final int abc_font_family_caption_material = 2131231366;
        @StringRes
        public static final int abc_font_family_display_1_material = 2131231367;
        @StringRes
        public static final int abc_font_family_display_2_material = 2131231368;
        @StringRes
        public static final int abc_font_family_display_3_material = 2131231369;
        @StringRes
        public static final int abc_font_family_display_4_material = 2131231370;
        @StringRes
        public static final int abc_font_family_headline_material = 2131231371;
        @StringRes
        public static final int abc_font_family_menu_material = 2131231372;
        @StringRes
        public static final int abc_font_family_subhead_material = 2131231373;
        @StringRes
        public static final int abc_font_family_title_material = 2131231374;
    }
}
