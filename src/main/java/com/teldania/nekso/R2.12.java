package com.teldania.nekso;

import android.support.annotation.AnimRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant. Java
 * copies the value into each class that uses it, which also lets it appear in annotation arguments
 * and switch cases. Classes that read these values must be recompiled when a value changes.
 */
public final class R2 {
    public static final class anim {
        @AnimRes public static final int abc_fade_in=0x7f050000;
        @AnimRes public static final int abc_fade_out=0x7f050001;
        @AnimRes public static final int abc_grow_fade_in_from_bottom=0x7f050002;
        @AnimRes public static final int abc_popup_enter=0x7f050003;
        @AnimRes public static final int abc_popup_exit=0x7f050004;
        @AnimRes public static final int abc_shrink_fade_out_from_bottom=0x7f050005;
        @AnimRes public static final int abc_slide_in_bottom=0x7f050006;
        @AnimRes public static final int abc_slide_in_top=0x7f050007;
        @AnimRes public static final int abc_slide_out_bottom=0x7f050008;
        @AnimRes public static final int abc_slide_out_top=0x7f050009;
        @AnimRes public static final int cycle_7=0x7f05000a;
        @AnimRes public static final int design_appbar_state_list_animator=0x7f05000b;
        @AnimRes public static final int design_bottom_sheet_slide_in=0x7f05000c;
        @AnimRes public static final int design_bottom_sheet_slide_out=0x7f05000d;
        @AnimRes public static final int design_fab_in=0x7f05000e;
        @AnimRes public static final int design_fab_out=0x7f05000f;
        @AnimRes public static final int design_snackbar_in=0x7f050010;
        @AnimRes public static final int design_snackbar_out=0x7f050011;
        @AnimRes public static final int down=0x7f050012;
        @AnimRes public static final int fade=0x7f050013;
        @AnimRes public static final int hold=0x7f050014;
        @AnimRes public static final int popup_hide=0x7f050015;
        @AnimRes public static final int popup_show=0x7f050016;
        @AnimRes public static final int shake=0x7f050017;
        @AnimRes public static final int up=0x7f050018;
    }

    public static final class array {
        /**
         * These use type byte 0x0d, with entries 0x0000 through 0x0009 in name order.
         */
        @ArrayRes public static final int cancellation_icons_driver_arrived=0x7f0d0000;
        @ArrayRes public static final int cancellation_icons_driver_ongoing=0x7f0d0001;
        @ArrayRes public static final int cancellation_icons_pickup_confirmed=0x7f0d0002;
        @ArrayRes public static final int cancellation_messages_driver_arrived=0x7f0d0003;
        @ArrayRes public static final int cancellation_messages_driver_ongoing=0x7f0d0004;
        @ArrayRes public static final int cancellation_messages_pickup_confirmed=0x7f0d0005;
        @ArrayRes public static final int navigation_apps=0x7f0d0006;
        @ArrayRes public static final int navigation_icons=0x7f0d0007;
        @ArrayRes public static final int picture_sources=0x7f0d0008;
        @ArrayRes public static final int rates=0x7f0d0009;
    }

    public static final class attr {
        /**
         * Attribute indices do not follow name order. For example, titleMarginStart is 0x183 while
         * titleMarginEnd is 0x184, and titleTextStyle sits far off at 0x034. An ID cannot be
         * derived from a neighbour by adding an offset.
         */
        @AttrRes public static final int titleMarginEnd=0x7f010184;
        @AttrRes public static final int titleMarginStart=0x7f010183;
        @AttrRes public static final int titleMarginTop=0x7f010185;
        @AttrRes public static final int titleMargins=0x7f010187;
        @AttrRes public static final int titleTextAppearance=0x7f010180;
        @AttrRes public static final int titleTextColor=0x7f01018f;
        @AttrRes public static final int titleTextStyle=0x7f010034;
        @AttrRes public static final int toolbarId=0x7f0100e8;
        @AttrRes public static final int toolbarNavigationButtonStyle=0x7f010097;
        @AttrRes public static final int toolbarStyle=0x7f010096;
        @AttrRes public static final int track=0x7f01015e;
        @AttrRes public static final int trackTint=0x7f01015f;
        @AttrRes public static final int trackTintMode=0x7f010160;
        @AttrRes public static final int uiCompass=0x7f010127;
        @AttrRes public static final int uiMapToolbar=0x7f01012f;
        @AttrRes public static final int uiRotateGestures=0x7f010128;
        @AttrRes public static final int uiScrollGestures=0x7f010129;
        @AttrRes public static final int uiTiltGestures=0x7f01012a;
        @AttrRes public static final int uiZoomControls=0x7f01012b;
        @AttrRes public static final int uiZoomGestures=0x7f01012c;
        @AttrRes public static final int unselectedColor=0x7f0100f3;
        @AttrRes public static final int unselectedLineHeight=0x7f0100f9;
        @AttrRes public static final int useCompatPadding=0x7f010115;
        @AttrRes public static final int useViewLifecycle=0x7f01012d;
        @AttrRes public static final int voiceIcon=0x7f010153;
        @AttrRes public static final int windowActionBar=0x7f01005d;
        @AttrRes public static final int windowActionBarOverlay=0x7f01005f;
        @AttrRes public static final int windowActionModeOverlay=0x7f010060;
        @AttrRes public static final int windowFixedHeightMajor=0x7f010064;
        @AttrRes public static final int windowFixedHeightMinor=0x7f010062;
        @AttrRes public static final int windowFixedWidthMajor=0x7f010061;
        @AttrRes public static final int windowFixedWidthMinor=0x7f010063;
        @AttrRes public static final int windowMinWidthMajor=0x7f010065;
        @AttrRes public static final int windowMinWidthMinor=0x7f010066;
        @AttrRes public static final int windowNoTitle=0x7f01005e;
        @AttrRes public static final int zOrderOnTop=0x7f01012e;
    }
}
