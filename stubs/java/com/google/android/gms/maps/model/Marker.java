// Stands in for the Google Maps Marker: a marker kept on a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {
    /** The map keeping the marker. */
    public interface Owner {
        void remove(Marker marker);

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);
    }

    private final Owner mOwner;
    private LatLng mPosition;
    private String mTitle;
    /**
     * Taken only from the options; the library's Marker can also change it with setSnippet.
     */
    private final String mSnippet;
    private BitmapDescriptor mIcon;
    private boolean mVisible;

    public Marker(final MarkerOptions options, final Owner owner) {
        mOwner = owner;
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mSnippet = options.getSnippet();
        mIcon = options.getIcon();
        mVisible = options.isVisible();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(final LatLng position) {
        mPosition = position;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public void setIcon(final BitmapDescriptor icon) {
        mIcon = icon;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(final boolean visible) {
        mVisible = visible;
    }

    /** Nothing reads the tag back, so it is not kept. */
    public void setTag(final Object tag) {
    }

    public void showInfoWindow() {
        mOwner.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        mOwner.hideInfoWindow(this);
    }

    public void remove() {
        mOwner.remove(this);
    }
}
