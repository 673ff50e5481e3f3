package com.teldania.nekso.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * MQTT topics from tiles: a quadkey becomes one topic level per digit ("0312" gives "0/3/1/2"), so
 * a subscription to a tile followed by "/#" also matches every smaller tile inside it.
 */
public final class TopicHelper {

    /** Tiles taken around the tile of a location. */
    public enum TilesRadius {
        /** The tile and its eight neighbours. */
        CENTER_SQUARE(1);

        private final int mRadius;

        TilesRadius(final int radius) {
            mRadius = radius;
        }
    }

    private TopicHelper() {
    }

    public static String getQuadkeyAsTopic(final String quadkey) {
        final StringBuilder topic = new StringBuilder();
        for (int i = 0; i < quadkey.length(); i++) {
            if (i > 0) topic.append('/');
            topic.append(quadkey.charAt(i));
        }
        return topic.toString();
    }

    /** Same as the four-argument form with {@link TilesRadius#CENTER_SQUARE}. */
    public static List<String> getTopicsFromLocation(final double latitude, final double longitude, final int zoom) {
        return getTopicsFromLocation(latitude, longitude, zoom, TilesRadius.CENTER_SQUARE);
    }

    /**
     * The tile topics around a location, the location's own tile first, as a new mutable list. Tiles
     * wrap around the antimeridian; rows beyond the poles are left out.
     */
    public static List<String> getTopicsFromLocation(final double latitude, final double longitude, final int zoom,
                                                     final TilesRadius radius) {
        final long tiles = 1L << zoom;
        final long centerX = TileHelper.tileX(longitude, zoom);
        final long centerY = TileHelper.tileY(latitude, zoom);
        final List<String> topics = new ArrayList<>();
        topics.add(getQuadkeyAsTopic(TileHelper.tileToQuadkey(centerX, centerY, zoom)));
        for (int dy = -radius.mRadius; dy <= radius.mRadius; dy++) {
            for (int dx = -radius.mRadius; dx <= radius.mRadius; dx++) {
                final long y = centerY + dy;
                final long x = ((centerX + dx) % tiles + tiles) % tiles;
                final String topic = getQuadkeyAsTopic(TileHelper.tileToQuadkey(x, y, zoom));
                if (y >= 0 && y < tiles && !topics.contains(topic)) {
                    topics.add(topic);
                }
            }
        }
        return topics;
    }
}
