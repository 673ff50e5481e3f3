/*
 * Passenger details on top of ActorInfo. The mere presence of company info marks the passenger as
 * corporate.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class PassengerInfo extends ActorInfo {

    private String mPhone;
    /** The company a corporate passenger rides for. */
    private ActorInfo mCorporateInfo;

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(final String phone) {
        mPhone = phone;
    }

    public ActorInfo getCorporateInfo() {
        return mCorporateInfo;
    }

    public void setCorporateInfo(final ActorInfo corporateInfo) {
        mCorporateInfo = corporateInfo;
    }

    /**
     * Derived from the company field and kept out of the JSON. Setting the company to null makes
     * the passenger non-corporate.
     */
    @JsonIgnore
    public boolean isCorporate() {
        return mCorporateInfo != null;
    }
}
