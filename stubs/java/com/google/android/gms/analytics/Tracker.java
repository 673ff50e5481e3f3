// Stands in for Google Analytics' Tracker: there is no analytics service here, so the hits it is sent go nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public final class Tracker {
    Tracker() {
    }

    public void setScreenName(final String screenName) {
    }

    public void send(final Map<String, String> params) {
    }
}
