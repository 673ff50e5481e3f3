// Stands in for the Adjust attribution SDK: there is no attribution service here, so tracked events go nowhere.
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    public static void trackEvent(final AdjustEvent event) {
    }
}
