package com.teldania.nekso.models;

import java.io.Serializable;

/** One figure of the ride history overview; the type tells how to show the value. */
public class OverviewItem implements Serializable {

    public enum Type { CURRENCY, PERCENTAGE }

    private String mDescription;
    private Type mType;
    private String mValue;
    private String mCurrency;

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(final String description) {
        mDescription = description;
    }

    public Type getType() {
        return mType;
    }

    public void setType(final Type type) {
        mType = type;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(final String value) {
        mValue = value;
    }

    /** The currency of a CURRENCY value. */
    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(final String currency) {
        mCurrency = currency;
    }
}
