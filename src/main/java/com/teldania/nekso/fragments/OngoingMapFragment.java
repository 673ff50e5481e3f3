/*
 * Shows the route from the driver's latest location to a pickup point on a map. setPickup takes
 * effect only on its first call: it pairs each new current location with the ready map, redraws
 * the pickup marker, fits the camera to both points and then requests a route whose path is drawn
 * as a polyline. onDestroyView removes the marker and cancels this stream.
 */
package com.teldania.nekso.fragments;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class OngoingMapFragment extends MapFragment {
    private Marker mMarkerPickup;
    private Geolocation mPickup;
    private Subscription mSubscription;

    @Override
    public void onDestroyView() {
        // Runs before the superclass teardown so the marker and subscription are released while
        // the map objects still exist.
        Functions.removeMarker(mMarkerPickup);
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroyView();
    }

    @Override
    protected void setupMap() {
    }

    public void setPickup(Geolocation pickup) {
        if(mPickup == null) {
            mPickup = pickup;
            LatLng start = Functions.geolocationTo(mPickup);
            RxHelper.unsubscribeIfNotNull(mSubscription);
            mSubscription = Observable.combineLatest(mAppContext.getGeocodingHelper().getLastCurrentLocation(), onMapReady(), (Geolocation lastCurrentLocation, GoogleMap googleMap) -> {
                mMap.setMyLocationEnabled(true);
                // Each new location clears the whole map, so the old pickup marker and route
                // polyline go away before the new ones are drawn.
                mMap.clear();
                mMarkerPickup = Functions.addMarker(googleMap, mPickup, new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_pickup)), false);
                // Zero padding fits the bounds of pickup and current location exactly to the map
                // edges.
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(Functions.computeLatLngBounds(start, Functions.toLatLng(lastCurrentLocation)), 0));
                return lastCurrentLocation;
            }).switchMap(currentLocation -> Constants.BUSINESS_DELEGATE.getDirectionsBI().getRoute(currentLocation, mPickup)
                    .onErrorResumeNext(Constants.BUSINESS_DELEGATE.getMapsBI().getRoute(currentLocation, mPickup))
                    .onErrorResumeNext(RxHelper.errorEmpty()))
                    .map(route -> route.getPath())
                    .map(path -> Functions.decodePoly(path))
                    .map(polyline -> new PolylineOptions().width(5).color(((DefaultActivity) getActivity()).getColorResource(R.color.BlueDark)).geodesic(true).addAll(polyline))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(polyline -> mMap.addPolyline(polyline), RxHelper.onFail(this));
        }
    }
}
