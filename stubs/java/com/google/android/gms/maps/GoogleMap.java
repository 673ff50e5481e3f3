// Stands in for the Google Maps GoogleMap: keeps markers, polylines, the camera, my location (GPS) and listeners; draws nothing.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final Rect mPadding = new Rect();
    private CameraPosition mCamera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private OnCameraChangeListener mOnCameraChange;
    private InfoWindowAdapter mInfoWindowAdapter;
    private boolean mMyLocationEnabled;
    private boolean mResumed;
    private Location mMyLocation;
    private LocationListener mLocationListener;

    private final Marker.Owner mOwner = new Marker.Owner() {
        @Override
        public void remove(final Marker marker) {
            mMarkers.remove(marker);
        }

        // The adapter is consulted, but its views are dropped and nothing appears, whereas the
        // real map renders the returned window.
        @Override
        public void showInfoWindow(final Marker marker) {
            // the adapter's view, else its contents, fill the window
            if (mInfoWindowAdapter != null && mInfoWindowAdapter.getInfoWindow(marker) == null)
                mInfoWindowAdapter.getInfoContents(marker);
        }

        @Override
        public void hideInfoWindow(final Marker marker) {
        }
    };

    GoogleMap(final View view) {
        mView = view;
    }

    public Marker addMarker(final MarkerOptions options) {
        final Marker marker = new Marker(options, mOwner);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(final PolylineOptions options) {
        final Polyline[] polyline = new Polyline[1];
        polyline[0] = new Polyline(options, () -> mPolylines.remove(polyline[0]));
        mPolylines.add(polyline[0]);
        return polyline[0];
    }

    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(mMarkers));
    }

    /** The polylines on the map, oldest first. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(mPolylines));
    }

    public void setInfoWindowAdapter(final InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    /**
     * Padding here only narrows the viewport that bounds fitting uses; nothing is moved or
     * redrawn, unlike the real map.
     */
    public void setPadding(final int left, final int top, final int right, final int bottom) {
        mPadding.set(left, top, right, bottom);
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void moveCamera(final CameraUpdate update) {
        final CameraPosition moved = update.mMove.apply(this, mCamera);
        // Zoom is clamped to a fixed 2 to 21 here; the real map's limits vary with map type and
        // place.
        final CameraPosition camera = new CameraPosition(moved.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, moved.zoom)),
                                                         moved.tilt, moved.bearing);
        mCamera = camera;
        // like the map, listeners hear of the move after it, on the main thread
        mHandler.post(() -> {
            if (mOnCameraChange != null)
                mOnCameraChange.onCameraChange(camera);
        });
    }

    public void setOnCameraChangeListener(final OnCameraChangeListener listener) {
        mOnCameraChange = listener;
    }

    /** The latest GPS fix while my location is enabled, else null. */
    public Location getMyLocation() {
        return mMyLocationEnabled ? mMyLocation : null;
    }

    public void setMyLocationEnabled(final boolean enabled) {
        mMyLocationEnabled = enabled;
        if (!enabled)
            mMyLocation = null;
        updateLocationUpdates();
    }

    /** The map view is resumed: my location follows the GPS only then. */
    void setResumed(final boolean resumed) {
        mResumed = resumed;
        updateLocationUpdates();
    }

    private void updateLocationUpdates() {
        final boolean active = mMyLocationEnabled && mResumed;
        if (active == (mLocationListener != null))
            return;
        final LocationManager manager = (LocationManager) mView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (!active) {
            manager.removeUpdates(mLocationListener);
            mLocationListener = null;
            return;
        }
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(final Location location) {
                if (mLocationListener == this) {
                    mMyLocation = location;
                }
            }

            @Override
            public void onStatusChanged(final String provider, final int status, final Bundle extras) {
            }

            @Override
            public void onProviderEnabled(final String provider) {
            }

            @Override
            public void onProviderDisabled(final String provider) {
            }
        };
        mLocationListener = listener;
        // Only the GPS provider is asked, with no minimum time or distance, while the real
        // my-location layer uses its own location source.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null)
            mHandler.post(() -> listener.onLocationChanged(last));
    }

    int getViewportWidth() {
        final int width = mView.getWidth() > 0 ? mView.getWidth() : mView.getResources().getDisplayMetrics().widthPixels;
        return width - mPadding.left - mPadding.right;
    }

    int getViewportHeight() {
        final int height = mView.getHeight() > 0 ? mView.getHeight() : mView.getResources().getDisplayMetrics().heightPixels;
        return height - mPadding.top - mPadding.bottom;
    }

    float getDensity() {
        return mView.getResources().getDisplayMetrics().density;
    }
}
