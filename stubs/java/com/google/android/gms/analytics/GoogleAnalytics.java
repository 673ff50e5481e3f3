// Stands in for Google Analytics (Play services): hands out trackers and records every hit they send.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    private final Context mContext;
    private final List<Map<String, String>> mHits = Collections.synchronizedList(new ArrayList<>());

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
        return new Tracker(this, trackingId);
    }

    // Automatic activity tracking is not enabled, so these reports send no hit.
    public void reportActivityStart(final Activity activity) {
    }

    public void reportActivityStop(final Activity activity) {
    }

    void record(final Map<String, String> hit) {
        mHits.add(Collections.unmodifiableMap(hit));
    }
}
