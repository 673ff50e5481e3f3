// Stands in for the Google Maps PolylineOptions: the points and look of a line to add.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> mPoints = new ArrayList<>();
    private float mWidth = 10f;
    private int mColor = 0xff000000;

    public PolylineOptions addAll(final Iterable<LatLng> points) {
        for (LatLng point : points)
            mPoints.add(point);
        return this;
    }

    public PolylineOptions width(final float width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions color(final int color) {
        mColor = color;
        return this;
    }

    /** Nothing is drawn, so the line's shape is not kept. */
    public PolylineOptions geodesic(final boolean geodesic) {
        return this;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public float getWidth() {
        return mWidth;
    }

    public int getColor() {
        return mColor;
    }
}
