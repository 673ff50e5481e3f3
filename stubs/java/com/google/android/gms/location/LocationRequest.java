// Stands in for Google Play services' LocationRequest: the accuracy and rate of wanted location fixes.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int mPriority = PRIORITY_HIGH_ACCURACY;
    private long mInterval;
    private long mFastestInterval;

    public LocationRequest setPriority(final int priority) {
        mPriority = priority;
        return this;
    }

    public LocationRequest setInterval(final long millis) {
        mInterval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(final long millis) {
        mFastestInterval = millis;
        return this;
    }

    public int getPriority() {
        return mPriority;
    }

    public long getInterval() {
        return mInterval;
    }

    public long getFastestInterval() {
        return mFastestInterval;
    }
}
