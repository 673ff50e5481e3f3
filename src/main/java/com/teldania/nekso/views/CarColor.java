package com.teldania.nekso.views;

import android.support.annotation.StringRes;

import com.teldania.nekso.R;

/**
 * Car colours: the code stored in the profile and the name shown. OTHER stands for any colour
 * not listed.
 */
public enum CarColor {
    BEIGE("BEIGE", R.string.beige),
    BLACK("BLACK", R.string.black),
    BLUE("BLUE", R.string.blue),
    BROWN("BROWN", R.string.brown),
    CORAL("CORAL", R.string.coral),
    GOLD("GOLD", R.string.gold),
    GRAY("GRAY", R.string.gray),
    GREEN("GREEN", R.string.green),
    MAROON("MAROON", R.string.maroon),
    ORANGE("ORANGE", R.string.orange),
    RED("RED", R.string.red),
    SILVER("SILVER", R.string.silver),
    WHITE("WHITE", R.string.white),
    YELLOW("YELLOW", R.string.yellow),
    OTHER("OTHER", R.string.other_color);

    private final String mCode;
    @StringRes
    private final int mResId;

    CarColor(final String code, @StringRes final int resId) {
        mCode = code;
        mResId = resId;
    }

    public String getCode() {
        return mCode;
    }

    @StringRes
    public int getResId() {
        return mResId;
    }

    /** The name of the colour with the given code; an unknown or missing code is OTHER. */
    @StringRes
    public static int getColorName(final String code) {
        for (CarColor color : values()) {
            if (color.mCode.equalsIgnoreCase(code)) {
                return color.mResId;
            }
        }
        return OTHER.mResId;
    }
}
