package com.teldania.nekso.utils;

/**
 * Map tiles in the quadkey system of Bing Maps: Web Mercator, 256 px tiles, one base-4 digit per
 * zoom level (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right).
 */
public final class TileHelper {

    private static final double MIN_LATITUDE = -85.05112878;
    private static final double MAX_LATITUDE = 85.05112878;

    private TileHelper() {
    }

    /** The quadkey (one digit per level) of the tile holding the point at the given zoom. */
    public static String getQuadkey(final double latitude, final double longitude, final int zoom) {
        return tileToQuadkey(tileX(longitude, zoom), tileY(latitude, zoom), zoom);
    }

    static long tileX(final double longitude, final int zoom) {
        final double x = (clip(longitude, -180, 180) + 180) / 360;
        return clip(x, (1L << zoom));
    }

    static long tileY(final double latitude, final int zoom) {
        final double sinLatitude = Math.sin(clip(latitude, MIN_LATITUDE, MAX_LATITUDE) * Math.PI / 180);
        final double y = 0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI);
        return clip(y, (1L << zoom));
    }

    static String tileToQuadkey(final long tileX, final long tileY, final int zoom) {
        final StringBuilder quadkey = new StringBuilder(zoom);
        for (int i = zoom; i > 0; i--) {
            final long mask = 1L << (i - 1);
            int digit = 0;
            if ((tileX & mask) != 0) digit++;
            if ((tileY & mask) != 0) digit += 2;
            quadkey.append(digit);
        }
        return quadkey.toString();
    }

    // Position in [0, 1] to a tile index in [0, tiles - 1].
    private static long clip(final double position, final long tiles) {
        return Math.min(Math.max((long) Math.floor(position * tiles), 0), tiles - 1);
    }

    private static double clip(final double value, final double min, final double max) {
        return Math.min(Math.max(value, min), max);
    }
}
