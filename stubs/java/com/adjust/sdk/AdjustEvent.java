// Stands in for the Adjust SDK's AdjustEvent: an event named by its token, which nothing reads back.
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(final String eventToken) {
    }
}
