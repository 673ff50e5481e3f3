// Stands in for the Adjust attribution SDK: records the tracked events.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final List<AdjustEvent> sEvents = new ArrayList<>();

    private Adjust() {
    }

    public static void trackEvent(final AdjustEvent event) {
        synchronized (sEvents) {
            sEvents.add(event);
        }
    }
}
