// Stands in for Google Analytics' Tracker: sends hits, stamped with its tracking id and current screen, to GoogleAnalytics.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class Tracker {
    private final GoogleAnalytics mAnalytics;
    private final String mTrackingId;
    private String mScreenName;

    Tracker(final GoogleAnalytics analytics, final String trackingId) {
        mAnalytics = analytics;
        mTrackingId = trackingId;
    }

    public void setScreenName(final String screenName) {
        mScreenName = screenName;
    }

    public void send(final Map<String, String> params) {
        final Map<String, String> hit = new HashMap<>();
        hit.put(HitBuilders.TRACKING_ID, mTrackingId);
        if (mScreenName != null)
            hit.put(HitBuilders.SCREEN_NAME, mScreenName);
        hit.putAll(params);
        mAnalytics.record(hit);
    }
}
