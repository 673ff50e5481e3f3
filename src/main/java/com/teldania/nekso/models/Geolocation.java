/*
 * Holds a latitude/longitude pair with an optional source and turns it into a Bing Maps quadkey
 * naming the map tile that contains the point at a given zoom level. getQuadkey clamps the point
 * into the Mercator map, maps it to a tile column and row through tile, and interleaves their bits
 * into one digit per level.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

public class Geolocation implements Serializable {

    public enum Source { GPS }

    /**
     * Web Mercator's latitude limit; clamping to it keeps sinLatitude below 1 so the log in
     * getQuadkey stays finite.
     */
    private static final double MAX_LATITUDE = 85.05112878;

    private double mLatitude;
    private double mLongitude;
    private Source mSource;

    public Geolocation() {
    }

    public Geolocation(final double latitude, final double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public Geolocation(final double latitude, final double longitude, final Source source) {
        this(latitude, longitude);
        mSource = source;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(final double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(final double longitude) {
        mLongitude = longitude;
    }

    public Source getSource() {
        return mSource;
    }

    public void setSource(final Source source) {
        mSource = source;
    }

    /** The Bing Maps quadkey (one digit per level) of the tile holding this point. */
    public String getQuadkey(final int level) {
        // Each axis has 2^level tiles; level 0 gives a single tile and an empty quadkey.
        final long tiles = 1L << level;
        final double sinLatitude = Math.sin(Math.min(Math.max(mLatitude, -MAX_LATITUDE), MAX_LATITUDE) * Math.PI / 180);
        final long tileX = tile((Math.min(Math.max(mLongitude, -180), 180) + 180) / 360, tiles);
        // Mercator projection of the latitude onto a 0..1 row position, with 0 at the north edge
        // and 1 at the south.
        final long tileY = tile(0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI), tiles);
        final StringBuilder quadkey = new StringBuilder(level);
        // Most significant bit first; e.g. level 1 at 0,0 gives column 1 and row 1, so the digit
        // is 1 + 2, giving "3".
        for (int i = level; i > 0; i--) {
            final long mask = 1L << (i - 1);
            quadkey.append(((tileX & mask) != 0 ? 1 : 0) + ((tileY & mask) != 0 ? 2 : 0));
        }
        return quadkey.toString();
    }

    private static long tile(final double position, final long tiles) {
        // Clamps to 0..tiles-1, so longitude 180, whose position is exactly 1, lands in the last
        // column instead of one past it.
        return Math.min(Math.max((long) Math.floor(position * tiles), 0), tiles - 1);
    }

    @Override
    public String toString() {
        // Latitude first, then longitude, joined by a comma with no space.
        return mLatitude + "," + mLongitude;
    }
}
