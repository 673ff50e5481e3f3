package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class PassengerInfo extends ActorInfo {

    /** The company a corporate passenger rides for. */
    private ActorInfo mCorporateInfo;

    public ActorInfo getCorporateInfo() {
        return mCorporateInfo;
    }

    public void setCorporateInfo(final ActorInfo corporateInfo) {
        mCorporateInfo = corporateInfo;
    }

    @JsonIgnore
    public boolean isCorporate() {
        return mCorporateInfo != null;
    }
}
