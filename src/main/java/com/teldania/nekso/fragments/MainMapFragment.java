/*
 * Drives a driver's map screen: one marker follows the device's own location, and passenger
 * markers come from ride requests received over MQTT. setStatus picks the own-marker icon and
 * whether the camera follows the device, and StatusInfoWindowAdapter reads the same mStatus to
 * choose which label the marker's info window shows. The adapter is installed once the map is
 * ready. setupSubscriptions creates or moves the own marker on each location fix. subscribe feeds
 * showActorLocation, which adds or moves passenger markers in mCounterparts.
 */
package com.teldania.nekso.fragments;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class MainMapFragment extends DefaultMainMapFragment {
    private Marker mCurrentPositionMarker;
    /**
     * Icon used whenever the own-position marker is created or re-iconed; setStatus keeps it in
     * step with mStatus, so a marker created later still gets the current status icon.
     */
    private int mCurrentIconMarker = R.drawable.marker_driver;
    /**
     * Shared with the info-window adapter, which reads it at render time rather than from the
     * marker title.
     */
    private ActorStatus mStatus = ActorStatus.UNAVAILABLE;
    private StatusInfoWindowAdapter mInfoWindowAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity.addSubscription(onMapReady()
                .subscribe(googleMap -> {
                    // Reuses the existing adapter if the map-ready stream emits again, so the
                    // inflated view is built only once.
                    if (mInfoWindowAdapter == null)
                        mInfoWindowAdapter = new StatusInfoWindowAdapter();
                    googleMap.setInfoWindowAdapter(mInfoWindowAdapter);
                }, RxHelper.onFail(this)));
    }

    ///
    /// Business logic
    ///
    @Override
    protected synchronized void subscribe(Address address, int precision) {
        // Does nothing while a subscription is still active, even for a different address; callers
        // must unsubscribe first to move to a new area.
        if (mTopicsSubscription == null || mTopicsSubscription.isUnsubscribed()) {
            // Records the quadkey of the address at the given precision; doOnUnsubscribe below
            // resets it to null when the stream ends.
            mLastQuadkey.set(address.getGeolocation().getQuadkey(precision));
            mTopicsSubscription = new CompositeSubscription();
            // Backpressure keeps at most 10 pending requests, and debounce passes, per passenger, only
            // the last request of a burst once 100 ms pass quietly. Only PENDING and REQLOC requests become
            // AVAILABLE passenger locations. Once mCounterparts holds more than 100 entries, every
            // location is dropped, including moves of existing markers.
            mTopicsSubscription.add(mMqttManager.subscribe(
                    Constants.BUSINESS_DELEGATE.getTopicsBI().getSubsLocationTopics(address, ActorStatus.AVAILABLE, precision, ServiceType.DUAL), RideRequest.class)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .onBackpressureBuffer(10)
                    .groupBy(rideRequest -> rideRequest.getId())
                    .flatMap(group -> group.debounce(100, TimeUnit.MILLISECONDS))
                    .filter(rideRequest -> rideRequest.getStatus() == RideRequest.Status.PENDING
                            || rideRequest.getStatus() == RideRequest.Status.REQLOC)
                    .map(rideRequest -> new ActorLocation.Builder().setId(rideRequest.getId())
                            .setActorInfo(new PassengerInfo())
                            .setGeolocation(rideRequest.getActorLocation())
                            .setStatus(ActorStatus.AVAILABLE)
                            .setTimestamp(rideRequest.getTimestamp()).build())
                    .filter(al -> mCounterparts.size() <= 100)
                    .timestamp()
                    .map(RxHelper.setTimestamp())
                    .doOnUnsubscribe(() -> mLastQuadkey.set(null))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(showActorLocation(), RxHelper.onFail(mActivity)));
        }
    }

    @Override
    protected Action1<ActorLocation> showActorLocation() {
        // Runs on the main thread, while the size filter in subscribe reads mCounterparts on an io
        // thread, hence the lock on the map itself.
        return actorLocation -> {
            try {
                synchronized (mCounterparts) {
                    if (mCounterparts.containsKey(actorLocation)) {
                        // Removing before putting makes the newly arrived ActorLocation the stored
                        // key rather than only keeping the old key with the moved marker.
                        Marker marker = mCounterparts.remove(actorLocation);
                        Functions.updateMarker(mMap, marker, actorLocation.getGeolocation());
                        mCounterparts.put(actorLocation, marker);
                    } else
                        mCounterparts.put(actorLocation, Functions.addMarker(mMap, actorLocation.getGeolocation(),
                                new MarkerOptions()
                                        .position(new LatLng(actorLocation.getGeolocation().getLatitude(), actorLocation.getGeolocation().getLongitude()))
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_passenger))
                                        .snippet(actorLocation.getId()), false));
                }
            } catch (Exception ignored) {
                Trace.trace(this, "showActorLocation(" + actorLocation + ")", ignored);
            }
        };
    }

    @Override
    public void setupSubscriptions() {
        try {
            // Drops any earlier location stream before building a new one, so repeated calls never
            // stack duplicate marker updates.
            RxHelper.unsubscribeIfNotNull(mSubscriptions);
            mSubscriptions = new CompositeSubscription();

            mSubscriptions.add(onMyLocationChange().subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(location -> {
                        // The first fix creates the marker with the current icon and the status
                        // name as title; the non-null title is what lets the adapter render the
                        // status view.
                        if (mCurrentPositionMarker == null) {
                            mCurrentPositionMarker = Functions.addMarker(mMap, new Geolocation(location.getLatitude(), location.getLongitude()),
                                    new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(mCurrentIconMarker)).anchor(0.5f, 1.1f).title(mStatus.name()), false);
                        } else
                            mCurrentPositionMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
                        // Re-shown on every fix so the info window follows the moved marker and
                        // re-renders from the current mStatus.
                        mCurrentPositionMarker.showInfoWindow();
                    }, RxHelper.onFail(mActivity)));
        } catch (Exception ex) {
            Trace.trace(this, "setupSubscriptions()...", ex);
        }
    }

    public void setStatus(ActorStatus status) {
        mStatus = status;
        // AVAILABLE and WAITING both turn camera following on and only differ in icon; any other
        // status turns following off, restores the plain driver icon and hides the info window.
        switch (status) {
            case AVAILABLE:
                mCurrentIconMarker = R.drawable.marker_driver_available;
                setMoveToCurrentLocation(true);
                break;
            case WAITING:
                mCurrentIconMarker = R.drawable.marker_driver_waiting;
                setMoveToCurrentLocation(true);
                break;
            default:
                setMoveToCurrentLocation(false);
                mCurrentIconMarker = R.drawable.marker_driver;
                if (mCurrentPositionMarker != null)
                    mCurrentPositionMarker.hideInfoWindow();
                break;
        }

        // If no marker exists yet but the map already has a location fix, the marker is created
        // here; otherwise an existing marker only gets its icon swapped, and with neither the icon
        // is just stored for setupSubscriptions.
        if (mCurrentPositionMarker == null && mMap != null && mMap.getMyLocation() != null)
            mCurrentPositionMarker = Functions.addMarker(mMap, new Geolocation(mMap.getMyLocation().getLatitude(), mMap.getMyLocation().getLongitude()),
                    new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(mCurrentIconMarker)).anchor(0.5f, 1.1f).title(mStatus.name()), false);
        else if (mCurrentPositionMarker != null)
            mCurrentPositionMarker.setIcon(BitmapDescriptorFactory.fromResource(mCurrentIconMarker));
    }

    ///
    /// Inner classes
    ///
    protected class StatusInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        @BindView(R.id.lblAvailable)
        protected TextView lblAvailable;
        @BindView(R.id.lblWaiting)
        protected TextView lblWaiting;

        private final View mContents;

        StatusInfoWindowAdapter() {
            // Inflated once without a parent; the same view is returned for every render, with
            // only label visibility changed.
            mContents = mActivity.getLayoutInflater().inflate(R.layout.infoview_status, null);
            ButterKnife.bind(this, mContents);
            // Puts the warning icon, tinted with the Pink colour, on the left of the waiting label
            // only.
            Functions.setDrawableLeft(mActivity, R.drawable.ic_warning, R.color.Pink, new TextView[]{lblWaiting});
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return render(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Only called when getInfoWindow returns null; returning null here too means markers
            // without a title fall back to the map's default window.
            return null;
        }

        @Nullable
        private View render(Marker marker) {
            View result = null;
            // Only markers with a title, which here is the own-position marker, get the custom
            // view; passenger markers return null.
            if (marker.getTitle() != null) {
                switch (mStatus) {
                    case AVAILABLE:
                        lblAvailable.setVisibility(View.VISIBLE);
                        lblWaiting.setVisibility(View.GONE);
                        break;
                    case WAITING:
                        lblAvailable.setVisibility(View.GONE);
                        lblWaiting.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Neither label is shown for other statuses, but the view is still
                        // returned, so an empty custom window appears.
                        lblAvailable.setVisibility(View.GONE);
                        lblWaiting.setVisibility(View.GONE);
                        break;
                }
                result = mContents;
            }
            return result;
        }
    }
}
