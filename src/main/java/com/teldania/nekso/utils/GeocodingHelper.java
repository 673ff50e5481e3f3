package com.teldania.nekso.utils;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.Geolocation;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The device's location and the address of a point. One instance lives in the application.
 */
public final class GeocodingHelper {

    /** Passes real fixes and drops those of a mock location provider. */
    public static final Func1<Location, Observable<Location>> FAKE_LOCATION_ANALYZER =
            location -> isMock(location) ? Observable.empty() : Observable.just(location);

    private static final LocationRequest UPDATES_REQUEST = new LocationRequest()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(5000L)
            .setFastestInterval(5000L);

    /** Where the device is taken to be while no GPS fix is known; see setDefaultGeolocation. */
    private static final AtomicReference<Geolocation> sDefaultGeolocation = new AtomicReference<>();

    private final Context mContext;

    public GeocodingHelper(final Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The last real GPS fix of the device, or else the default geolocation. Completes empty when
     * neither is known (or location access is not granted).
     */
    public Observable<Geolocation> getLastCurrentLocation() {
        return Observable.defer(() -> {
            final Location last = getLastKnownLocation(mContext, LocationManager.GPS_PROVIDER);
            final Geolocation geolocation = last != null && !isMock(last)
                    ? new Geolocation(last.getLatitude(), last.getLongitude(), Geolocation.Source.GPS)
                    : sDefaultGeolocation.get();
            return geolocation != null ? Observable.just(geolocation) : Observable.<Geolocation>empty();
        });
    }

    /** The last known fix, then every new GPS fix, without mock fixes. */
    public Observable<Geolocation> getUpdatedLocation() {
        return new ReactiveLocationProvider(mContext).getUpdatedLocation(UPDATES_REQUEST)
                .flatMap(FAKE_LOCATION_ANALYZER)
                .map(location -> new Geolocation(location.getLatitude(), location.getLongitude(), Geolocation.Source.GPS));
    }

    public Observable<Address> getAddress(final LatLng latLng, final int zoom) {
        return getAddress(new Geolocation(latLng.latitude, latLng.longitude), zoom);
    }

    /**
     * The address of the point, always with its geolocation and its quadkey at the zoom; the names
     * are filled when the geocoder knows the place. Runs on the io scheduler.
     */
    public Observable<Address> getAddress(final Geolocation geolocation, final int zoom) {
        return Observable.fromCallable(() -> {
            final Address.Builder builder = new Address.Builder()
                    .setGeolocation(geolocation)
                    .setQuadkey(TileHelper.getQuadkey(geolocation.getLatitude(), geolocation.getLongitude(), zoom));
            if (Geocoder.isPresent()) {
                try {
                    final List<android.location.Address> found = new Geocoder(mContext, Locale.getDefault())
                            .getFromLocation(geolocation.getLatitude(), geolocation.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        final android.location.Address place = found.get(0);
                        builder.setAddressName(place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : place.getThoroughfare())
                                .setLocalityName(place.getSubLocality() != null ? place.getSubLocality() : place.getLocality())
                                .setCityName(place.getLocality())
                                .setProvinceName(place.getAdminArea())
                                .setCountryCode(place.getCountryCode());
                    }
                } catch (IOException ex) {
                    // No geocoding service reachable: the address keeps only its position.
                    Trace.trace(GeocodingHelper.class, "getAddress()...", ex);
                }
            }
            return builder.build();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Takes the newest coarse fix (network or passive provider) as the default geolocation, used
     * while no GPS fix is known, and emits it; completes empty when the device has none.
     */
    public static Observable<Geolocation> setDefaultGeolocation(final Context context) {
        return Observable.defer(() -> {
            Location best = null;
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                final Location location = getLastKnownLocation(context, provider);
                if (location != null && !isMock(location) && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best == null) {
                return Observable.<Geolocation>empty();
            }
            final Geolocation geolocation = new Geolocation(best.getLatitude(), best.getLongitude());
            sDefaultGeolocation.set(geolocation);
            return Observable.just(geolocation);
        });
    }

    static boolean isMock(final Location location) {
        return location.isFromMockProvider();
    }

    static Location getLastKnownLocation(final Context context, final String provider) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return manager != null && manager.getProvider(provider) != null ? manager.getLastKnownLocation(provider) : null;
        } catch (SecurityException ex) {
            // Location access not granted: nothing is known.
            return null;
        }
    }
}
