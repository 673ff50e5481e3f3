// Stands in for the Adjust SDK's AdjustEvent: an event named by its token.
package com.adjust.sdk;

public class AdjustEvent {
    private final String mEventToken;

    public AdjustEvent(final String eventToken) {
        mEventToken = eventToken;
    }
}
