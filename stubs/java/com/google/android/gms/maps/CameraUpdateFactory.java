// Stands in for the Google Maps CameraUpdateFactory: camera moves to a point, to a point and zoom, or to fit bounds.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate((map, current) -> new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((map, current) -> new CameraPosition(target, zoom, current.tilt, current.bearing));
    }

    /** The highest zoom at which the bounds, inset by the padding in pixels, fit the map's viewport (Web Mercator). */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((map, current) -> {
            final double tile = 256.0 * map.getDensity();
            final double width = Math.max(1, map.getViewportWidth() - 2 * padding) / tile;
            final double height = Math.max(1, map.getViewportHeight() - 2 * padding) / tile;
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0)
                lngSpan += 360.0;
            final double ySpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
            final double zoom = Math.min(log2(width * 360.0 / lngSpan), log2(height * 2.0 * Math.PI / ySpan));
            return new CameraPosition(bounds.getCenter(), (float) zoom, 0f, 0f);
        });
    }

    private static double mercatorY(final double latitude) {
        final double lat = Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude)));
        return Math.log(Math.tan(Math.PI / 4.0 + lat / 2.0));
    }

    private static double log2(final double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
