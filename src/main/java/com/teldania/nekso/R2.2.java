package com.teldania.nekso;

import android.support.annotation.StyleRes;

/** Declares resource ID constants. */
public final class R2 {

    /**
     * The lowercase class name is part of every reference, written as R2.style.Name. Renaming this
     * class or moving a field breaks each of those references at compile time. Apart from the
     * lowercase class name, every field keeps its name exactly as spelled.
     */
    public static final class style {
        /**
         * Entries are listed by name, not by value. For example, this first entry is 0x7f0a00bd,
         * while the lowest value in the class, 0x7f0a0000, sits further down. Value order carries
         * no meaning, so a new entry goes where its name sorts and does not need to follow the
         * previous number.
         */
        @StyleRes public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0a00bd;
        @StyleRes public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0a0021;
        @StyleRes public static final int Base_Widget_AppCompat_Button = 0x7f0a0068;
        @StyleRes public static final int Base_Widget_AppCompat_ButtonBar = 0x7f0a006c;
        @StyleRes public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a00bf;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f0a0069;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f0a006a;
        @StyleRes public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a00be;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Colored = 0x7f0a0090;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Small = 0x7f0a006b;
        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a006d;
        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a006e;
        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0a00c0;
        /**
         * The lower 16 bits of this value are zero, but the full int 0x7f0a0000 is not zero. A
         * check for "no style" must compare the whole int against 0, not just the low half, or
         * this style will be mistaken for an absent one.
         */
        @StyleRes public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0a0000;
        @StyleRes public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0a00c1;
        @StyleRes public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0a006f;
        @StyleRes public static final int Base_Widget_AppCompat_EditText = 0x7f0a0022;
        @StyleRes public static final int Base_Widget_AppCompat_ImageButton = 0x7f0a0070;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0a00c2;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a00c3;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a00c4;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a0071;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a0072;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a0073;
        @StyleRes public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0a0074;
        @StyleRes public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a0075;
        @StyleRes public static final int Base_Widget_AppCompat_ListMenuView = 0x7f0a00c5;
        @StyleRes public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0a0076;
        @StyleRes public static final int Base_Widget_AppCompat_ListView = 0x7f0a0077;
        @StyleRes public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0a0078;
        @StyleRes public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0a0079;
        @StyleRes public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0a007a;
        @StyleRes public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0a007b;
        @StyleRes public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0a00c6;
        @StyleRes public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0a0018;
        @StyleRes public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a0019;
        @StyleRes public static final int Base_Widget_AppCompat_RatingBar = 0x7f0a007c;
        @StyleRes public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f0a0091;
        @StyleRes public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f0a0092;
        @StyleRes public static final int Base_Widget_AppCompat_SearchView = 0x7f0a00c7;
        @StyleRes public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0a00c8;
        @StyleRes public static final int Base_Widget_AppCompat_SeekBar = 0x7f0a007d;
        @StyleRes public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f0a00c9;
        @StyleRes public static final int Base_Widget_AppCompat_Spinner = 0x7f0a007e;
        @StyleRes public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f0a0004;
        @StyleRes public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f0a007f;
        @StyleRes public static final int Base_Widget_AppCompat_Toolbar = 0x7f0a00ca;
        @StyleRes public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a0080;
        @StyleRes public static final int Base_Widget_Design_AppBarLayout = 0x7f0a00cb;
        @StyleRes public static final int Base_Widget_Design_TabLayout = 0x7f0a00cc;
        @StyleRes public static final int Bold_Font = 0x7f0a00cd;
        @StyleRes public static final int Button = 0x7f0a00ce;
        @StyleRes public static final int Button_Brand = 0x7f0a00cf;
        @StyleRes public static final int Button_Brand_Accent = 0x7f0a00d0;
        @StyleRes public static final int Button_Brand_Dropoff = 0x7f0a00d1;
        @StyleRes public static final int Button_Brand_Pickup = 0x7f0a00d2;
        @StyleRes public static final int Button_Flat = 0x7f0a0081;
        @StyleRes public static final int Button_Flat_Primary = 0x7f0a00d3;
        @StyleRes public static final int Button_Flat_Secondary = 0x7f0a00d4;
        @StyleRes public static final int Button_Flat_SideMenu = 0x7f0a00d5;
        @StyleRes public static final int Button_Flat_SideMenu_Small = 0x7f0a00d6;
        @StyleRes public static final int Button_Overlay = 0x7f0a0082;
        @StyleRes public static final int CardView = 0x7f0a0093;
        @StyleRes public static final int CardView_Dark = 0x7f0a00d7;
        @StyleRes public static final int CardView_Light = 0x7f0a00d8;
        @StyleRes public static final int EditText = 0x7f0a00d9;
        @StyleRes public static final int EditText_Balance = 0x7f0a00da;
        @StyleRes public static final int EditText_CVV = 0x7f0a00db;
        @StyleRes public static final int EditText_Comments = 0x7f0a00dc;
        @StyleRes public static final int EditText_Digit = 0x7f0a00dd;
        @StyleRes public static final int EditText_DropDown = 0x7f0a00de;
        @StyleRes public static final int EditText_DropDown_Center = 0x7f0a00df;
        @StyleRes public static final int EditText_Email = 0x7f0a00e0;
        @StyleRes public static final int EditText_FirstName = 0x7f0a00e1;
        @StyleRes public static final int EditText_Identification = 0x7f0a00e2;
        @StyleRes public static final int EditText_LastName = 0x7f0a00e3;
        @StyleRes public static final int EditText_Password = 0x7f0a00e4;
        @StyleRes public static final int EditText_Phone = 0x7f0a00e5;
        @StyleRes public static final int EditText_Plate = 0x7f0a00e6;
        @StyleRes public static final int EditText_ReferencePoint = 0x7f0a00e7;
        @StyleRes public static final int EditText_Referral = 0x7f0a00e8;
        @StyleRes public static final int FAB = 0x7f0a0083;
        @StyleRes public static final int FAB_AcceptCounterpart = 0x7f0a00e9;
        @StyleRes public static final int FAB_EditProfile = 0x7f0a00ea;
        @StyleRes public static final int FAB_Mini = 0x7f0a00eb;
        @StyleRes public static final int FAB_Mini_AcceptCounterpart = 0x7f0a00ec;
        @StyleRes public static final int FAB_Mini_Call = 0x7f0a00ed;
        @StyleRes public static final int FAB_Rate = 0x7f0a00ee;
        @StyleRes public static final int FAB_Referral = 0x7f0a00ef;
        @StyleRes public static final int FAB_SaveCarProfile = 0x7f0a00f0;
        @StyleRes public static final int FAB_SaveProfile = 0x7f0a00f1;
        @StyleRes public static final int FAB_Share = 0x7f0a00f2;
        @StyleRes public static final int ImageButton = 0x7f0a00f3;
        @StyleRes public static final int ImageButton_Black = 0x7f0a00f4;
        @StyleRes public static final int ImageView = 0x7f0a00f5;
        @StyleRes public static final int ImageView_Icon = 0x7f0a00f6;
        @StyleRes public static final int ImageView_Picture = 0x7f0a00f7;
        @StyleRes public static final int ImageView_Picture_CarInfo = 0x7f0a00f8;
        @StyleRes public static final int ImageView_Picture_Circle = 0x7f0a00f9;
        @StyleRes public static final int ImageView_Picture_SideMenu = 0x7f0a00fa;
        @StyleRes public static final int ImageView_Picture_UserInfo = 0x7f0a00fb;
        @StyleRes public static final int InputLayoutError = 0x7f0a00fc;
        @StyleRes public static final int InputLayoutHint = 0x7f0a00fd;
        @StyleRes public static final int Light_Font = 0x7f0a00fe;
        @StyleRes public static final int Medium_Font = 0x7f0a00ff;
        @StyleRes public static final int MessengerButton = 0x7f0a0100;
        /**
         * Name order here is character order, in which 'T' (0x54) sorts before '_' (0x5F). That is
         * why MessengerButtonText, at 0x7f0a0107, is listed ahead of MessengerButton_Blue, at
         * 0x7f0a0101. A name-based search or merge over these fields has to use the same character
         * order to land in the same place.
         */
        @StyleRes public static final int MessengerButtonText = 0x7f0a0107;
        @StyleRes public static final int MessengerButtonText_Blue = 0x7f0a0108;
        @StyleRes public static final int MessengerButtonText_Blue_Large = 0x7f0a0109;
        @StyleRes public static final int MessengerButtonText_Blue_Small = 0x7f0a010a;
        @StyleRes public static final int MessengerButtonText_White = 0x7f0a010b;
        @StyleRes public static final int MessengerButtonText_White_Large = 0x7f0a010c;
        @StyleRes public static final int MessengerButtonText_White_Small = 0x7f0a010d;
        @StyleRes public static final int MessengerButton_Blue = 0x7f0a0101;
        @StyleRes public static final int MessengerButton_Blue_Large = 0x7f0a0102;
        @StyleRes public static final int MessengerButton_Blue_Small = 0x7f0a0103;
        @StyleRes public static final int MessengerButton_White = 0x7f0a0104;
        @StyleRes public static final int MessengerButton_White_Large = 0x7f0a0105;
        @StyleRes public static final int MessengerButton_White_Small = 0x7f0a0106;
        @StyleRes public static final int Multiline = 0x7f0a010e;
        /**
         * Entries sharing a prefix, such as NeksoTheme and the NeksoTheme_ names below it, are
         * separate int fields. No field is derived from another, and a value can be far from its
         * neighbours: NeksoTheme is 0x7f0a0084, while NeksoTheme_FullScreen is 0x7f0a0039. Do not
         * compute one of these ids from another by adding an offset.
         */
        @StyleRes public static final int NeksoTheme = 0x7f0a0084;
        @StyleRes public static final int NeksoTheme_AlertDialog = 0x7f0a010f;
        @StyleRes public static final int NeksoTheme_Child_AlertDialog = 0x7f0a0110;
        @StyleRes public static final int NeksoTheme_Dialog = 0x7f0a0111;
        @StyleRes public static final int NeksoTheme_DialogBottom = 0x7f0a0112;
        @StyleRes public static final int NeksoTheme_DialogBottomAnimation = 0x7f0a0113;
        @StyleRes public static final int NeksoTheme_FullScreen = 0x7f0a0039;
        @StyleRes public static final int NeksoTheme_Launcher = 0x7f0a003a;
        @StyleRes public static final int NeksoTheme_Overlay = 0x7f0a0085;
        @StyleRes public static final int NeksoTheme_TabIconLayout = 0x7f0a0114;
        @StyleRes public static final int NeksoTheme_TabLayout = 0x7f0a0115;
        @StyleRes public static final int NeksoTheme_TabTextAppearance = 0x7f0a0116;
        @StyleRes public static final int NeksoTheme_TabTextIconAppearance = 0x7f0a0117;
        @StyleRes public static final int NeksoTheme_Toolbar = 0x7f0a0118;
        @StyleRes public static final int NeksoTheme_Toolbar_Overlay = 0x7f0a0119;
        @StyleRes public static final int NeksoTheme_Translucent = 0x7f0a011a;
        /**
         * Every value in this class has 0x7f0a as its upper 16 bits. Only the lower 16 bits tell
         * two entries apart, for example 0x001a here and 0x001b on the next line. Code that keys
         * these styles in a small table can use the low half as the key, since the high half never
         * changes within this class.
         */
        @StyleRes public static final int Platform_AppCompat = 0x7f0a001a;
        @StyleRes public static final int Platform_AppCompat_Light = 0x7f0a001b;
        @StyleRes public static final int Platform_ThemeOverlay_AppCompat = 0x7f0a0086;
        @StyleRes public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f0a0087;
        @StyleRes public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f0a0088;
        @StyleRes public static final int Platform_V11_AppCompat = 0x7f0a001c;
        @StyleRes public static final int Platform_V11_AppCompat_Light = 0x7f0a001d;
        @StyleRes public static final int Platform_V14_AppCompat = 0x7f0a0024;
        @StyleRes public static final int Platform_V14_AppCompat_Light = 0x7f0a0025;
        @StyleRes public static final int Platform_Widget_AppCompat_Spinner = 0x7f0a001e;
        @StyleRes public static final int ProgressBar = 0x7f0a011b;
        @StyleRes public static final int ProgressBar_Circle = 0x7f0a011c;
        @StyleRes public static final int RatingBar = 0x7f0a011d;
        @StyleRes public static final int Regular_Font = 0x7f0a011e;
        @StyleRes public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f0a002b;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0a002c;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f0a002d;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0a002e;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0a002f;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0a0030;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0a0036;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0a0031;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0a0032;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0a0033;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0a0034;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0a0035;
        @StyleRes public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f0a0037;
        @StyleRes public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0a0038;
        @StyleRes public static final int Spinner = 0x7f0a011f;
        @StyleRes public static final int TextAppearance_AppCompat = 0x7f0a0120;
        @StyleRes public static final int TextAppearance_AppCompat_Body1 = 0x7f0a0121;
        @StyleRes public static final int TextAppearance_AppCompat_Body2 = 0x7f0a0122;
        @StyleRes public static final int TextAppearance_AppCompat_Button = 0x7f0a0123;
        @StyleRes public static final int TextAppearance_AppCompat_Caption = 0x7f0a0124;
        @StyleRes public static final int TextAppearance_AppCompat_Display1 = 0x7f0a0125;
        @StyleRes public static final int TextAppearance_AppCompat_Display2 = 0x7f0a0126;
        @StyleRes public static final int TextAppearance_AppCompat_Display3 = 0x7f0a0127;
        @StyleRes public static final int TextAppearance_AppCompat_Display4 = 0x7f0a0128;
        @StyleRes public static final int TextAppearance_AppCompat_Headline = 0x7f0a0129;
        @StyleRes public static final int TextAppearance_AppCompat_Inverse = 0x7f0a012a;
        @StyleRes public static final int TextAppearance_AppCompat_Large = 0x7f0a012b;
        @StyleRes public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0a012c;
        @StyleRes public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0a012d;
        @StyleRes public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0a012e;
        @StyleRes public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0a012f;
        @StyleRes public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0a0130;
        @StyleRes public static final int TextAppearance_AppCompat_Medium = 0x7f0a0131;
        @StyleRes public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0a0132;
        @StyleRes public static final int TextAppearance_AppCompat_Menu = 0x7f0a0133;
        @StyleRes public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0a0134;
        @StyleRes public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0a0135;
        @StyleRes public static final int TextAppearance_AppCompat_Small = 0x7f0a0136;
        @StyleRes public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0a0137;
        @StyleRes public static final int TextAppearance_AppCompat_Subhead = 0x7f0a0138;
        @StyleRes public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0a0139;
        @StyleRes public static final int TextAppearance_AppCompat_Title = 0x7f0a013a;
        @StyleRes public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0a013b;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0a013c;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0a013d;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0a013e;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0a013f;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0a0140;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0a0141;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0a0142;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0a0143;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0a0144;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_Button = 0x7f0a0145;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0a0146;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0a0147;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f0a0148;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0a0149;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0a014a;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0a014b;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0a014c;
        @StyleRes public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f0a014d;
        @StyleRes public static final int TextAppearance_Design_Counter = 0x7f0a014e;
        @StyleRes public static final int TextAppearance_Design_Counter_Overflow = 0x7f0a014f;
        @StyleRes public static final int TextAppearance_Design_Error = 0x7f0a0150;
        @StyleRes public static final int TextAppearance_Design_Hint = 0x7f0a0151;
        @StyleRes public static final int TextAppearance_Design_Snackbar_Message = 0x7f0a0152;
        @StyleRes public static final int TextAppearance_Design_Tab = 0x7f0a0153;
        @StyleRes public static final int TextAppearance_StatusBar_EventContent = 0x7f0a0026;
        @StyleRes public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f0a0027;
        @StyleRes public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f0a0028;
        @StyleRes public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f0a0029;
        @StyleRes public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f0a002a;
        @StyleRes public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0a0154;
        @StyleRes public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0a0155;
        @StyleRes public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0a0156;
        /**
         * TextView and the TextView_ names below it are separate entries with consecutive values,
         * 0x7f0a0157 through 0x7f0a0160. That run is consecutive only as the values stand now.
         * Adding an entry elsewhere leaves these numbers untouched, because each one is a literal
         * and nothing is derived from its position in the list.
         */
        @StyleRes public static final int TextView = 0x7f0a0157;
        @StyleRes public static final int TextView_Big = 0x7f0a0158;
        @StyleRes public static final int TextView_Big_White = 0x7f0a0159;
        @StyleRes public static final int TextView_Bigger = 0x7f0a015a;
        @StyleRes public static final int TextView_Bigger_White = 0x7f0a015b;
        @StyleRes public static final int TextView_Biggest = 0x7f0a015c;
        @StyleRes public static final int TextView_Biggest_White = 0x7f0a015d;
        @StyleRes public static final int TextView_Button = 0x7f0a015e;
        @StyleRes public static final int TextView_Button_Grey = 0x7f0a015f;
        @StyleRes public static final int TextView_Button_Grey_Dark = 0x7f0a0160;
    }
}
