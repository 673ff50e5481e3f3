package com.teldania.nekso.business;

/**
 * A route between two points; its path is an encoded polyline (Functions.decodePoly reads it).
 */
public class Route {

    private final String mPath;

    public Route(final String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
