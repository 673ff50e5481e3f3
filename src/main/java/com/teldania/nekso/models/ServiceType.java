package com.teldania.nekso.models;

/** Which requests a driver serves: standard ones, royal (premium) ones, or both (DUAL). */
public enum ServiceType {
    STANDARD(false), ROYAL(true), DUAL(true);

    private final boolean mRoyal;

    ServiceType(final boolean royal) {
        mRoyal = royal;
    }

    public boolean isRoyal() {
        return mRoyal;
    }
}
