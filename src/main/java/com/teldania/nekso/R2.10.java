package com.teldania.nekso;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * R2 holds resource IDs as public static final int constants, grouped by resource type into nested
 * classes whose lowercase names match the type names. Every field is a compile-time constant, so
 * it can appear in annotation arguments and switch case labels. The Java compiler copies the value
 * into each caller, so a changed value reaches other classes only after they are recompiled too.
 */
public final class R2 {
    /**
     * Each value uses the Android packed ID layout 0xPPTTEEEE: a package byte, a type byte and a
     * 16-bit entry index. For Black=0x7f0e0000 that is package 0x7f, type 0x0e, entry 0, which is
     * 2131623936 in decimal when printed as an int. Every field here shares the 0x7f0e prefix, and
     * the 194 fields span entries 0x0000 to 0x00c1. The index is 16 bits, so one type can hold at
     * most 0x10000 entries. Because the high byte is 0x7f, below 0x80, every value is a positive
     * int.
     */
    public static final class color {
        /**
         * The annotation lets lint flag an int that is not a color resource ID passed where a
         * color ID is expected. It does not change the value, and the compiler itself accepts any
         * int here.
         */
        @ColorRes
        public static final int Black=0x7f0e0000;
        @ColorRes
        public static final int Black_Overlay=0x7f0e0001;
        @ColorRes
        public static final int Black_Translucent=0x7f0e0002;
        @ColorRes
        public static final int Black_Translucent_Light=0x7f0e0003;
        @ColorRes
        public static final int Blue=0x7f0e0004;
        /**
         * Fields are ordered by name, not by value. BlueDark (entry 0x09) comes before Blue_Dark
         * (entry 0x05) because uppercase letters sort before the underscore. For the same reason
         * every capitalised name precedes the lowercase abc_ group. Look fields up by name and
         * never derive an ID from its position in this list.
         */
        @ColorRes
        public static final int BlueDark=0x7f0e0009;
        @ColorRes
        public static final int BlueDark_Dark=0x7f0e000a;
        @ColorRes
        public static final int BlueDark_Light=0x7f0e000b;
        @ColorRes
        public static final int BlueDark_Overlay=0x7f0e000c;
        @ColorRes
        public static final int BlueGlow=0x7f0e000d;
        @ColorRes
        public static final int BlueGlow_Transparent=0x7f0e000e;
        @ColorRes
        public static final int BlueGrey=0x7f0e000f;
        @ColorRes
        public static final int BlueGrey_Dark=0x7f0e0010;
        @ColorRes
        public static final int BlueGrey_Light=0x7f0e0011;
        @ColorRes
        public static final int BlueGrey_Translucent=0x7f0e0012;
        @ColorRes
        public static final int Blue_Dark=0x7f0e0005;
        @ColorRes
        public static final int Blue_Light=0x7f0e0006;
        @ColorRes
        public static final int Blue_Light_Translucent=0x7f0e0007;
        @ColorRes
        public static final int Blue_Translucent=0x7f0e0008;
        @ColorRes
        public static final int Brand_Accent=0x7f0e0013;
        @ColorRes
        public static final int Brand_Dialog_Accent=0x7f0e0014;
        @ColorRes
        public static final int Brand_Launcher=0x7f0e0015;
        @ColorRes
        public static final int Brand_Primary=0x7f0e0016;
        @ColorRes
        public static final int Brand_PrimaryDark=0x7f0e0017;
        @ColorRes
        public static final int Brand_Selector=0x7f0e0018;
        @ColorRes
        public static final int Button_Primary=0x7f0e0019;
        @ColorRes
        public static final int Button_Secondary=0x7f0e001a;
        @ColorRes
        public static final int DarkGrey=0x7f0e001b;
        @ColorRes
        public static final int DeepOrange=0x7f0e001c;
        @ColorRes
        public static final int DeepOrange_Dark=0x7f0e001d;
        @ColorRes
        public static final int DeepOrange_Light=0x7f0e001e;
        @ColorRes
        public static final int Dropoff=0x7f0e001f;
        @ColorRes
        public static final int Facebook=0x7f0e0020;
        @ColorRes
        public static final int Google=0x7f0e0021;
        @ColorRes
        public static final int Green=0x7f0e0022;
        @ColorRes
        public static final int Green_Dark=0x7f0e0023;
        @ColorRes
        public static final int Green_Light=0x7f0e0024;
        @ColorRes
        public static final int Grey=0x7f0e0025;
        @ColorRes
        public static final int Grey_Dark=0x7f0e0026;
        @ColorRes
        public static final int Grey_Light=0x7f0e0027;
        @ColorRes
        public static final int Grey_Translucent=0x7f0e0028;
        @ColorRes
        public static final int LightBlue=0x7f0e0029;
        @ColorRes
        public static final int LightBlue_Dark=0x7f0e002a;
        @ColorRes
        public static final int LightBlue_Light=0x7f0e002b;
        @ColorRes
        public static final int Pickup=0x7f0e002c;
        @ColorRes
        public static final int Pink=0x7f0e002d;
        @ColorRes
        public static final int Pink_Dark=0x7f0e002e;
        @ColorRes
        public static final int Pink_Light=0x7f0e002f;
        @ColorRes
        public static final int Pink_Overlay=0x7f0e0030;
        @ColorRes
        public static final int Purple=0x7f0e0031;
        @ColorRes
        public static final int Purple_Dark=0x7f0e0032;
        @ColorRes
        public static final int Purple_Light=0x7f0e0033;
        @ColorRes
        public static final int Rating_Star_Selected=0x7f0e0034;
        @ColorRes
        public static final int Rating_Star_Unselected=0x7f0e0035;
        @ColorRes
        public static final int Red=0x7f0e0036;
        @ColorRes
        public static final int Red_Translucent=0x7f0e0037;
        @ColorRes
        public static final int Snackbar_Action=0x7f0e0038;
        @ColorRes
        public static final int Snackbar_Background=0x7f0e0039;
        @ColorRes
        public static final int Teal=0x7f0e003a;
        @ColorRes
        public static final int Teal_Dark=0x7f0e003b;
        @ColorRes
        public static final int Teal_Light=0x7f0e003c;
        @ColorRes
        public static final int ToolTip=0x7f0e003d;
        @ColorRes
        public static final int Transparent=0x7f0e003e;
        @ColorRes
        public static final int White=0x7f0e003f;
        @ColorRes
        public static final int White_Dark_Traslucent=0x7f0e0040;
        @ColorRes
        public static final int White_Light=0x7f0e0041;
        @ColorRes
        public static final int White_Translucent=0x7f0e0042;
        @ColorRes
        public static final int Yellow=0x7f0e0043;
        /**
         * Entries from 0x00a8 upward are interleaved with lower ones in name order. This field at
         * 0x00a8 sits just before abc_input_method_navigation_guard at 0x0044, so the value of a
         * neighbouring field says nothing about which index a new field may take. No two fields in
         * one class may share a value. If two did, they could not be told apart, and using both as
         * case labels in one switch would not compile.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=0x7f0e00a8;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light=0x7f0e00a9;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material=0x7f0e00aa;
        @ColorRes
        public static final int abc_color_highlight_material=0x7f0e00ab;
        @ColorRes
        public static final int abc_input_method_navigation_guard=0x7f0e0044;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark=0x7f0e00ac;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light=0x7f0e00ad;
        @ColorRes
        public static final int abc_primary_text_material_dark=0x7f0e00ae;
        @ColorRes
        public static final int abc_primary_text_material_light=0x7f0e00af;
        @ColorRes
        public static final int abc_search_url_text=0x7f0e00b0;
        @ColorRes
        public static final int abc_search_url_text_normal=0x7f0e0045;
        @ColorRes
        public static final int abc_search_url_text_pressed=0x7f0e0046;
        @ColorRes
        public static final int abc_search_url_text_selected=0x7f0e0047;
        @ColorRes
        public static final int abc_secondary_text_material_dark=0x7f0e00b1;
        @ColorRes
        public static final int abc_secondary_text_material_light=0x7f0e00b2;
        @ColorRes
        public static final int abc_tint_btn_checkable=0x7f0e00b3;
        @ColorRes
        public static final int abc_tint_default=0x7f0e00b4;
        @ColorRes
        public static final int abc_tint_edittext=0x7f0e00b5;
        @ColorRes
        public static final int abc_tint_seek_thumb=0x7f0e00b6;
        @ColorRes
        public static final int abc_tint_spinner=0x7f0e00b7;
        @ColorRes
        public static final int abc_tint_switch_thumb=0x7f0e00b8;
        @ColorRes
        public static final int abc_tint_switch_track=0x7f0e00b9;
        @ColorRes
        public static final int accent_material_dark=0x7f0e0048;
        @ColorRes
        public static final int accent_material_light=0x7f0e0049;
        @ColorRes
        public static final int background_floating_material_dark=0x7f0e004a;
        @ColorRes
        public static final int background_floating_material_light=0x7f0e004b;
        @ColorRes
        public static final int background_material_dark=0x7f0e004c;
        @ColorRes
        public static final int background_material_light=0x7f0e004d;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark=0x7f0e004e;
        @ColorRes
        public static final int bright_foreground_disabled_material_light=0x7f0e004f;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark=0x7f0e0050;
        @ColorRes
        public static final int bright_foreground_inverse_material_light=0x7f0e0051;
        @ColorRes
        public static final int bright_foreground_material_dark=0x7f0e0052;
        @ColorRes
        public static final int bright_foreground_material_light=0x7f0e0053;
        @ColorRes
        public static final int button_material_dark=0x7f0e0054;
        @ColorRes
        public static final int button_material_light=0x7f0e0055;
        @ColorRes
        public static final int cardview_dark_background=0x7f0e0056;
        @ColorRes
        public static final int cardview_light_background=0x7f0e0057;
        @ColorRes
        public static final int cardview_shadow_end_color=0x7f0e0058;
        @ColorRes
        public static final int cardview_shadow_start_color=0x7f0e0059;
        @ColorRes
        public static final int com_facebook_blue=0x7f0e005a;
        @ColorRes
        public static final int com_facebook_button_background_color=0x7f0e005b;
        @ColorRes
        public static final int com_facebook_button_background_color_disabled=0x7f0e005c;
        @ColorRes
        public static final int com_facebook_button_background_color_focused=0x7f0e005d;
        @ColorRes
        public static final int com_facebook_button_background_color_focused_disabled=0x7f0e005e;
        @ColorRes
        public static final int com_facebook_button_background_color_pressed=0x7f0e005f;
        @ColorRes
        public static final int com_facebook_button_background_color_selected=0x7f0e0060;
        @ColorRes
        public static final int com_facebook_button_border_color_focused=0x7f0e0061;
        @ColorRes
        public static final int com_facebook_button_login_background_color=0x7f0e0062;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color=0x7f0e0063;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color_pressed=0x7f0e0064;
        @ColorRes
        public static final int com_facebook_button_send_background_color=0x7f0e0065;
        @ColorRes
        public static final int com_facebook_button_send_background_color_pressed=0x7f0e0066;
        @ColorRes
        public static final int com_facebook_button_text_color=0x7f0e00ba;
        @ColorRes
        public static final int com_facebook_device_auth_text=0x7f0e0067;
        @ColorRes
        public static final int com_facebook_likeboxcountview_border_color=0x7f0e0068;
        @ColorRes
        public static final int com_facebook_likeboxcountview_text_color=0x7f0e0069;
        @ColorRes
        public static final int com_facebook_likeview_text_color=0x7f0e006a;
        @ColorRes
        public static final int com_facebook_messenger_blue=0x7f0e006b;
        @ColorRes
        public static final int com_facebook_send_button_text_color=0x7f0e00bb;
        @ColorRes
        public static final int com_facebook_share_button_text_color=0x7f0e006c;
        @ColorRes
        public static final int com_smart_login_code=0x7f0e006d;
        @ColorRes
        public static final int common_google_signin_btn_text_dark=0x7f0e00bc;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default=0x7f0e006e;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled=0x7f0e006f;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused=0x7f0e0070;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed=0x7f0e0071;
        @ColorRes
        public static final int common_google_signin_btn_text_light=0x7f0e00bd;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default=0x7f0e0072;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled=0x7f0e0073;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused=0x7f0e0074;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed=0x7f0e0075;
        @ColorRes
        public static final int design_fab_shadow_end_color=0x7f0e0076;
        @ColorRes
        public static final int design_fab_shadow_mid_color=0x7f0e0077;
        @ColorRes
        public static final int design_fab_shadow_start_color=0x7f0e0078;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color=0x7f0e0079;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color=0x7f0e007a;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color=0x7f0e007b;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color=0x7f0e007c;
        @ColorRes
        public static final int design_snackbar_background_color=0x7f0e007d;
        @ColorRes
        public static final int design_textinput_error_color_dark=0x7f0e007e;
        @ColorRes
        public static final int design_textinput_error_color_light=0x7f0e007f;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark=0x7f0e0080;
        @ColorRes
        public static final int dim_foreground_disabled_material_light=0x7f0e0081;
        @ColorRes
        public static final int dim_foreground_material_dark=0x7f0e0082;
        @ColorRes
        public static final int dim_foreground_material_light=0x7f0e0083;
        @ColorRes
        public static final int foreground_material_dark=0x7f0e0084;
        @ColorRes
        public static final int foreground_material_light=0x7f0e0085;
        @ColorRes
        public static final int highlighted_text_material_dark=0x7f0e0086;
        @ColorRes
        public static final int highlighted_text_material_light=0x7f0e0087;
        @ColorRes
        public static final int hint_foreground_material_dark=0x7f0e0088;
        @ColorRes
        public static final int hint_foreground_material_light=0x7f0e0089;
        @ColorRes
        public static final int material_blue_grey_800=0x7f0e008a;
        @ColorRes
        public static final int material_blue_grey_900=0x7f0e008b;
        @ColorRes
        public static final int material_blue_grey_950=0x7f0e008c;
        @ColorRes
        public static final int material_deep_teal_200=0x7f0e008d;
        @ColorRes
        public static final int material_deep_teal_500=0x7f0e008e;
        @ColorRes
        public static final int material_grey_100=0x7f0e008f;
        @ColorRes
        public static final int material_grey_300=0x7f0e0090;
        @ColorRes
        public static final int material_grey_50=0x7f0e0091;
        @ColorRes
        public static final int material_grey_600=0x7f0e0092;
        @ColorRes
        public static final int material_grey_800=0x7f0e0093;
        @ColorRes
        public static final int material_grey_850=0x7f0e0094;
        @ColorRes
        public static final int material_grey_900=0x7f0e0095;
        @ColorRes
        public static final int primary_dark_material_dark=0x7f0e0096;
        @ColorRes
        public static final int primary_dark_material_light=0x7f0e0097;
        @ColorRes
        public static final int primary_material_dark=0x7f0e0098;
        @ColorRes
        public static final int primary_material_light=0x7f0e0099;
        @ColorRes
        public static final int primary_text_default_material_dark=0x7f0e009a;
        @ColorRes
        public static final int primary_text_default_material_light=0x7f0e009b;
        @ColorRes
        public static final int primary_text_disabled_material_dark=0x7f0e009c;
        @ColorRes
        public static final int primary_text_disabled_material_light=0x7f0e009d;
        @ColorRes
        public static final int ripple_material_dark=0x7f0e009e;
        @ColorRes
        public static final int ripple_material_light=0x7f0e009f;
        @ColorRes
        public static final int secondary_text_default_material_dark=0x7f0e00a0;
        @ColorRes
        public static final int secondary_text_default_material_light=0x7f0e00a1;
        @ColorRes
        public static final int secondary_text_disabled_material_dark=0x7f0e00a2;
        @ColorRes
        public static final int secondary_text_disabled_material_light=0x7f0e00a3;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=0x7f0e00a4;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=0x7f0e00a5;
        @ColorRes
        public static final int switch_thumb_material_dark=0x7f0e00be;
        @ColorRes
        public static final int switch_thumb_material_light=0x7f0e00bf;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=0x7f0e00a6;
        @ColorRes
        public static final int switch_thumb_normal_material_light=0x7f0e00a7;
        @ColorRes
        public static final int text_choose_selector=0x7f0e00c0;
        @ColorRes
        public static final int text_choose_selector_dark=0x7f0e00c1;
    }
    /**
     * Boolean resources use the same layout with type byte 0x0b. The five entries run 0x0000 to
     * 0x0004 in both name and value order. An ID from this class can never equal one from color or
     * attr, because the type byte differs even where the entry index is the same, e.g. 0x7f0b0000
     * against 0x7f0e0000.
     */
    public static final class bool {
        /**
         * Lint uses this marker to reject a color or attribute ID passed where a boolean resource
         * ID is expected. At runtime the field is only an int.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs=0x7f0b0000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar=0x7f0b0001;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=0x7f0b0002;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f0b0003;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f0b0004;
    }
    /**
     * Attribute IDs use type byte 0x01. Unlike the other two classes, declarations here follow
     * neither strict name order nor value order. actionModeStyle (entry 0x76) comes before
     * actionModeShareDrawable (entry 0x7f), and actionBarPopupTheme (0x6c) sits between entries
     * 0x73 and 0x71. Find an attribute by its name, not by scanning from a neighbour.
     */
    public static final class attr {
        /**
         * Lint uses this marker to reject a color or bool ID passed where an attribute ID is
         * expected. Mixing up the groups is otherwise invisible, because all three are plain ints
         * with the same 0x7f package byte.
         */
        @AttrRes
        public static final int actionBarDivider=0x7f010072;
        @AttrRes
        public static final int actionBarItemBackground=0x7f010073;
        @AttrRes
        public static final int actionBarPopupTheme=0x7f01006c;
        @AttrRes
        public static final int actionBarSize=0x7f010071;
        @AttrRes
        public static final int actionBarSplitStyle=0x7f01006e;
        @AttrRes
        public static final int actionBarStyle=0x7f01006d;
        @AttrRes
        public static final int actionBarTabBarStyle=0x7f010068;
        @AttrRes
        public static final int actionBarTabStyle=0x7f010067;
        @AttrRes
        public static final int actionBarTabTextStyle=0x7f010069;
        @AttrRes
        public static final int actionBarTheme=0x7f01006f;
        @AttrRes
        public static final int actionBarWidgetTheme=0x7f010070;
        @AttrRes
        public static final int actionButtonStyle=0x7f01008d;
        @AttrRes
        public static final int actionDropDownStyle=0x7f010089;
        @AttrRes
        public static final int actionLayout=0x7f010138;
        @AttrRes
        public static final int actionMenuTextAppearance=0x7f010074;
        @AttrRes
        public static final int actionMenuTextColor=0x7f010075;
        @AttrRes
        public static final int actionModeCloseButtonStyle=0x7f010077;
        @AttrRes
        public static final int actionModeCloseDrawable=0x7f01007a;
        @AttrRes
        public static final int actionModeCopyDrawable=0x7f01007c;
        @AttrRes
        public static final int actionModeCutDrawable=0x7f01007b;
        @AttrRes
        public static final int actionModeFindDrawable=0x7f010080;
        @AttrRes
        public static final int actionModeStyle=0x7f010076;
        @AttrRes
        public static final int actionModeShareDrawable=0x7f01007f;
        @AttrRes
        public static final int actionModeSplitBackground=0x7f010079;
        @AttrRes
        public static final int actionModePopupWindowStyle=0x7f010082;
        @AttrRes
        public static final int actionModePasteDrawable=0x7f01007d;
        @AttrRes
        public static final int actionModeWebSearchDrawable=0x7f010081;
        @AttrRes
        public static final int actionModeSelectAllDrawable=0x7f01007e;
        @AttrRes
        public static final int actionModeBackground=0x7f010078;
        @AttrRes
        public static final int actionOverflowButtonStyle=0x7f01006a;
        @AttrRes
        public static final int actionOverflowMenuStyle=0x7f01006b;
        @AttrRes
        public static final int actionProviderClass=0x7f01013a;
        @AttrRes
        public static final int actionViewClass=0x7f010139;
        @AttrRes
        public static final int activityChooserViewStyle=0x7f010095;
        @AttrRes
        public static final int alertDialogButtonGroupStyle=0x7f0100b9;
        @AttrRes
        public static final int alertDialogCenterButtons=0x7f0100ba;
        @AttrRes
        public static final int alertDialogStyle=0x7f0100b8;
        @AttrRes
        public static final int alertDialogTheme=0x7f0100bb;
        @AttrRes
        public static final int allowStacking=0x7f0100d3;
        @AttrRes
        public static final int alpha=0x7f0100f0;
        @AttrRes
        public static final int alphaThumbRadius=0x7f0100fd;
        @AttrRes
        public static final int ambientEnabled=0x7f010130;
        @AttrRes
        public static final int arrowHeadLength=0x7f01010d;
        @AttrRes
        public static final int arrowShaftLength=0x7f01010e;
        @AttrRes
        public static final int autoCompleteTextViewStyle=0x7f0100c0;
        /**
         * Values in this class jump widely. background is entry 0x39, backgroundTint is entry
         * 0x194, and backgroundSplit (0x3b) and backgroundStacked (0x3a) are listed against their
         * value order. A gap between neighbouring values does not mean an index is free.
         */
        @AttrRes
        public static final int background=0x7f010039;
        @AttrRes
        public static final int backgroundSplit=0x7f01003b;
        @AttrRes
        public static final int backgroundStacked=0x7f01003a;
        @AttrRes
        public static final int backgroundTint=0x7f010194;
        @AttrRes
        public static final int backgroundTintMode=0x7f010195;
        @AttrRes
        public static final int barLength=0x7f01010f;
        @AttrRes
        public static final int behavior_hideable=0x7f0100cf;
        @AttrRes
        public static final int behavior_overlapTop=0x7f01014a;
        @AttrRes
        public static final int behavior_peekHeight=0x7f0100ce;
        @AttrRes
        public static final int behavior_skipCollapsed=0x7f0100d0;
        @AttrRes
        public static final int borderWidth=0x7f010114;
        @AttrRes
        public static final int borderlessButtonStyle=0x7f010092;
        @AttrRes
        public static final int bottomSheetDialogTheme=0x7f010106;
        @AttrRes
        public static final int bottomSheetStyle=0x7f010107;
        @AttrRes
        public static final int buttonBarButtonStyle=0x7f01008f;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle=0x7f0100be;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle=0x7f0100bf;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle=0x7f0100bd;
        @AttrRes
        public static final int buttonBarStyle=0x7f01008e;
        @AttrRes
        public static final int buttonGravity=0x7f010189;
        @AttrRes
        public static final int buttonPanelSideLayout=0x7f01004e;
        @AttrRes
        public static final int buttonSize=0x7f010158;
        @AttrRes
        public static final int buttonStyle=0x7f0100c1;
        @AttrRes
        public static final int buttonStyleSmall=0x7f0100c2;
        @AttrRes
        public static final int buttonTint=0x7f0100fe;
        @AttrRes
        public static final int buttonTintMode=0x7f0100ff;
        @AttrRes
        public static final int cameraBearing=0x7f010121;
        /**
         * The maximum zoom entry (0x132) is declared before the minimum (0x131). Anything that
         * pairs these two must do so by name, not by their order in this list.
         */
        @AttrRes
        public static final int cameraMaxZoomPreference=0x7f010132;
        @AttrRes
        public static final int cameraMinZoomPreference=0x7f010131;
        @AttrRes
        public static final int cameraTargetLat=0x7f010122;
        @AttrRes
        public static final int cameraTargetLng=0x7f010123;
        @AttrRes
        public static final int cameraTilt=0x7f010124;
        @AttrRes
        public static final int cameraZoom=0x7f010125;
        @AttrRes
        public static final int cardBackgroundColor=0x7f0100d4;
        @AttrRes
        public static final int cardCornerRadius=0x7f0100d5;
        @AttrRes
        public static final int cardElevation=0x7f0100d6;
        @AttrRes
        public static final int cardMaxElevation=0x7f0100d7;
        @AttrRes
        public static final int cardPreventCornerOverlap=0x7f0100d9;
        @AttrRes
        public static final int cardUseCompatPadding=0x7f0100d8;
    }
}
