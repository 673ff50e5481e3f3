package com.teldania.nekso.models;

import java.io.Serializable;

/** Bounds of the length of a text, e.g. an account number. */
public class MinMaxLength implements Serializable {

    private int mMinLength;
    private int mMaxLength;

    public int getMinLength() {
        return mMinLength;
    }

    public void setMinLength(final int minLength) {
        mMinLength = minLength;
    }

    public int getMaxLength() {
        return mMaxLength;
    }

    public void setMaxLength(final int maxLength) {
        mMaxLength = maxLength;
    }
}
