// Stands in for the Google Maps Polyline: a line kept on a GoogleMap.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final List<LatLng> mPoints;
    private final Runnable mOnRemove;

    public Polyline(final PolylineOptions options, final Runnable onRemove) {
        mPoints = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        mOnRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public void remove() {
        mOnRemove.run();
    }
}
