/*
 * Creates its own MapView, forwards the fragment's lifecycle to it and receives the map
 * asynchronously in onMapReady. The map is published on a BehaviorSubject, so work asked for
 * before the map exists, such as moving to the current location or drawing a route, waits for it,
 * and later callers get it at once. While resumed it can follow the user's location.
 * setPickupDropoff draws a ride's two ends and the route between them, trying one route service
 * and then another. Failures are passed to the hosting activity.
 */
package com.teldania.nekso.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.rx.OnObserverFailure;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * Hosts a map. onMapReady() hands the map over once it exists; subclasses set it up in setupMap.
 */
public abstract class MapFragment extends DefaultFragment implements OnMapReadyCallback, OnObserverFailure {
    /**
     * Null until onMapReady; code reading it directly must allow for that.
     */
    protected GoogleMap mMap;
    protected DefaultActivity mActivity;
    protected NeksoApplication mAppContext;

    private final BehaviorSubject<GoogleMap> mMapSubject = BehaviorSubject.create();
    private MapView mMapView;
    /**
     * False by default; while true, each location update recentres the camera.
     */
    private boolean mMoveToCurrentLocation;
    private Subscription mFollowSubscription;
    private Subscription mRouteSubscription;
    /**
     * Set by the first setPickupDropoff and never cleared, which is what limits that method to one
     * call.
     */
    private Address mDropoff;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity is not a DefaultActivity.
        mActivity = (DefaultActivity) getActivity();
        mAppContext = mActivity.getAppContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMapView = new MapView(mActivity);
        // A MapView needs each lifecycle call forwarded by hand: onCreate here, and onResume,
        // onPause and onDestroy below.
        mMapView.onCreate(savedInstanceState);
        // The map arrives later in onMapReady(GoogleMap); until then mMap stays null.
        mMapView.getMapAsync(this);
        return mMapView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // While following, every new location recentres the camera at the current zoom.
        mFollowSubscription = onMyLocationChange()
                .filter(location -> mMoveToCurrentLocation && mMap != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> moveCamera(location, -1), RxHelper.onFail(this));
    }

    @Override
    public void onPause() {
        // Following stops on pause and starts again on the next resume.
        RxHelper.unsubscribeIfNotNull(mFollowSubscription);
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending route draw, which would otherwise reach mMap after the view is gone.
        RxHelper.unsubscribeIfNotNull(mRouteSubscription);
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Shows the user's location on the map; the location permission must already be granted,
        // or the call throws a SecurityException.
        mMap.setMyLocationEnabled(true);
        // setupMap runs before the map is emitted, so subscribers always get a map that is already
        // set up.
        setupMap();
        mMapSubject.onNext(googleMap);
    }

    /**
     * Emits the map once it is ready, at once to later subscribers.
     */
    public Observable<GoogleMap> onMapReady() {
        return mMapSubject.asObservable();
    }

    protected abstract void setupMap();

    /**
     * The location feed used both for following here and for area changes in subclasses;
     * overriding it changes both.
     */
    protected Observable<Geolocation> onMyLocationChange() {
        return mAppContext.getGeocodingHelper().getUpdatedLocation();
    }

    public void setMoveToCurrentLocation(boolean moveToCurrentLocation) {
        mMoveToCurrentLocation = moveToCurrentLocation;
    }

    public void moveToCurrentLocation() {
        moveToCurrentLocation(-1);
    }

    /**
     * A zoom of 0 or less keeps the current one.
     */
    public void moveToCurrentLocation(final float zoom) {
        // Waits for the map, then takes the last known location once; the subscription is handed
        // to the activity.
        mActivity.addSubscription(onMapReady().take(1)
                .flatMap(googleMap -> mAppContext.getGeocodingHelper().getLastCurrentLocation().take(1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> moveCamera(location, zoom), RxHelper.onFail(this)));
    }

    /**
     * Marks both ends of the ride and draws the route between them. Only the first call counts.
     */
    public void setPickupDropoff(final Address pickup, final Address dropoff) {
        // Later calls are ignored even with other ends, since mDropoff is never reset.
        if (mDropoff == null) {
            mDropoff = dropoff;
            // If the directions service fails the maps service is tried, and if that fails too the
            // stream ends without drawing a line.
            mRouteSubscription = onMapReady().take(1)
                    .doOnNext(googleMap -> {
                        // Clears every marker and line on the map first, counterpart markers
                        // included.
                        googleMap.clear();
                        Functions.addMarker(googleMap, pickup.getGeolocation(), new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_pickup)), false);
                        Functions.addMarker(googleMap, dropoff.getGeolocation(), new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_dropoff)), false);
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(Functions.computeLatLngBounds(
                                Functions.toLatLng(pickup.getGeolocation()), Functions.toLatLng(dropoff.getGeolocation())), 0));
                    })
                    .flatMap(googleMap -> Constants.BUSINESS_DELEGATE.getDirectionsBI().getRoute(pickup.getGeolocation(), dropoff.getGeolocation())
                            .onErrorResumeNext(Constants.BUSINESS_DELEGATE.getMapsBI().getRoute(pickup.getGeolocation(), dropoff.getGeolocation()))
                            .onErrorResumeNext(RxHelper.errorEmpty()))
                    .map(route -> new PolylineOptions().width(5).color(mActivity.getColorResource(R.color.BlueDark)).geodesic(true)
                            .addAll(Functions.decodePoly(route.getPath())))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(polyline -> mMap.addPolyline(polyline), RxHelper.onFail(this));
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        mActivity.onFail(throwable);
    }

    /**
     * A zoom of 0 or less moves without changing zoom: -1, as following uses, keeps the user's
     * zoom, while 15 sets it.
     */
    private void moveCamera(final Geolocation location, final float zoom) {
        final LatLng latLng = Functions.toLatLng(location);
        mMap.moveCamera(zoom > 0 ? CameraUpdateFactory.newLatLngZoom(latLng, zoom) : CameraUpdateFactory.newLatLng(latLng));
    }
}
