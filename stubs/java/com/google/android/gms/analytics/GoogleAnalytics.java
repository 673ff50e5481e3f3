// Stands in for Google Analytics (Play services): hands out trackers; there is no analytics service here.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    private final Context mContext;

    private GoogleAnalytics(final Context context) {
        mContext = context;
    }

    /** One instance per application. */
    public static synchronized GoogleAnalytics getInstance(final Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext())
            sInstance = new GoogleAnalytics(context.getApplicationContext());
        return sInstance;
    }

    public Tracker newTracker(final String trackingId) {
        return new Tracker();
    }

    // Automatic activity tracking is not enabled, so these reports send no hit.
    public void reportActivityStart(final Activity activity) {
    }

    public void reportActivityStop(final Activity activity) {
    }
}
