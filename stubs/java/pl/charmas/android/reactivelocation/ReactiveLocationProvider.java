// Stands in for ReactiveLocationProvider (Android-ReactiveLocation): location fixes as an Observable, read from the device's GPS through LocationManager.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class ReactiveLocationProvider {
    private final Context mContext;

    public ReactiveLocationProvider(final Context context) {
        mContext = context;
    }

    /** Emits the latest known fix, if any, then every new fix, no more often than the fastest interval. */
    public Observable<Location> getUpdatedLocation(final LocationRequest request) {
        return Observable.create(subscriber -> {
            final LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            final LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(final Location location) {
                    subscriber.onNext(location);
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
            try {
                final Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (last != null)
                    subscriber.onNext(last);
                // Only the request's fastest interval is used, on the GPS provider alone and with
                // no minimum distance, whereas the library hands the whole LocationRequest
                // (priority, interval, update count, expiry) to the fused location provider of
                // Google Play services.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getFastestInterval(), 0f,
                                               listener, Looper.getMainLooper());
                subscriber.add(Subscriptions.create(() -> manager.removeUpdates(listener)));
            } catch (SecurityException ex) {
                subscriber.onError(ex);
            }
        });
    }
}
