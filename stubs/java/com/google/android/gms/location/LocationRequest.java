// Stands in for Google Play services' LocationRequest: the accuracy and rate of wanted location fixes.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long mFastestInterval;

    /** Fixes come from the GPS provider at the fastest interval, so these two are not kept. */
    public LocationRequest setPriority(final int priority) {
        return this;
    }

    public LocationRequest setInterval(final long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(final long millis) {
        mFastestInterval = millis;
        return this;
    }

    public long getFastestInterval() {
        return mFastestInterval;
    }
}
