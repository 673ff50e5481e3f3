/*
 * Holds a country's ISO code, name, international dialling prefix and national phone-number
 * length, as a serializable record with plain accessors for phone entry.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

public class CountryInfo implements Serializable {

    /**
     * Stored exactly as given; nothing here checks its form or case.
     */
    private String mIsoCode;
    private String mName;
    /** The international dialling prefix, e.g. "+52". */
    private String mPhoneCode;
    /** Digits of a national phone number. */
    private int mPhoneDigits;

    public String getIsoCode() {
        return mIsoCode;
    }

    public void setIsoCode(final String isoCode) {
        mIsoCode = isoCode;
    }

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }

    public String getPhoneCode() {
        return mPhoneCode;
    }

    public void setPhoneCode(final String phoneCode) {
        mPhoneCode = phoneCode;
    }

    public int getPhoneDigits() {
        return mPhoneDigits;
    }

    public void setPhoneDigits(final int phoneDigits) {
        mPhoneDigits = phoneDigits;
    }
}
