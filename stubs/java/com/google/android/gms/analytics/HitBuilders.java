// Stands in for Google Analytics' HitBuilders: builds the parameter maps of hits.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
    /**
     * These keys are the stub's own; the real HitBuilders uses Measurement Protocol parameter
     * names, such as &t for the hit type.
     */
    public static final String HIT_TYPE = "hitType";
    public static final String CATEGORY = "category";
    public static final String ACTION = "action";
    public static final String LABEL = "label";
    public static final String VALUE = "value";

    private HitBuilders() {
    }

    public static class EventBuilder {
        private final Map<String, String> mParams = new HashMap<>();

        public EventBuilder() {
            mParams.put(HIT_TYPE, "event");
        }

        public EventBuilder setCategory(final String category) {
            mParams.put(CATEGORY, category);
            return this;
        }

        public EventBuilder setAction(final String action) {
            mParams.put(ACTION, action);
            return this;
        }

        public EventBuilder setLabel(final String label) {
            mParams.put(LABEL, label);
            return this;
        }

        public EventBuilder setValue(final long value) {
            mParams.put(VALUE, Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(mParams);
        }
    }
}
