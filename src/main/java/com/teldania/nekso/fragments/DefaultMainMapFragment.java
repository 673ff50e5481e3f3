/*
 * Keeps the counterpart locations shown on the map in step with the area in view. onResume merges
 * camera moves and location updates and reads the current camera position. When the tile of its
 * target at its zoom differs from mLastQuadkey, it connects to MQTT, drops the old topics and
 * markers, and calls the subclass's subscribe for the new area. mLastQuadkey is only read here, so
 * that filter skips only a tile a subclass has recorded.
 */
package com.teldania.nekso.fragments;

import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The main map: while its subscriptions are set up, the area in view (camera target, zoom as
 * precision) decides which counterpart locations are subscribed to. A camera or location change
 * into another tile subscribes anew.
 */
public abstract class DefaultMainMapFragment extends MapFragment {
    /**
     * Counterpart markers; unsubscribeTopics removes and clears them under this map's own lock.
     */
    protected final Map<ActorLocation, Marker> mCounterparts = new HashMap<>();
    /**
     * The tile of the live topics subscription; null when there is none.
     */
    protected final AtomicReference<String> mLastQuadkey = new AtomicReference<>(null);
    protected CompositeSubscription mTopicsSubscription;
    /**
     * Area changes are ignored while this is null or unsubscribed.
     */
    protected CompositeSubscription mSubscriptions;
    protected MqttManager mMqttManager;

    /**
     * Fed by the camera listener set in setupMap; being a PublishSubject, only moves after
     * onResume subscribes reach its chain.
     */
    private final PublishSubject<CameraPosition> mCameraSubject = PublishSubject.create();
    private Subscription mAreaSubscription;

    @Override
    protected void setupMap() {
        mMap.setOnCameraChangeListener(mCameraSubject::onNext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both sources map to true because only the fact of a change matters; the position is read
        // afresh from the map. switchMap drops a connection still pending when another change
        // comes, so only the latest position gets subscribed.
        mAreaSubscription = Observable.merge(onCameraChange().map(cameraPosition -> true), onMyLocationChange().map(location -> true))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(changed -> mMap != null && mSubscriptions != null && !mSubscriptions.isUnsubscribed())
                .map(changed -> mMap.getCameraPosition())
                .filter(cameraPosition -> !getGeolocation(cameraPosition).getQuadkey((int) cameraPosition.zoom).equals(mLastQuadkey.get()))
                // A failed connection goes to the screen, and the next change tries again.
                .switchMap(cameraPosition -> MqttManager.connect(mActivity).take(1)
                        .onErrorResumeNext(RxHelper.<MqttManager>onFailNever(this))
                        .map(mqttManager -> {
                            // Stored for the subclass to publish and subscribe with.
                            mMqttManager = mqttManager;
                            return cameraPosition;
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cameraPosition -> {
                    // Old topics and markers go first, so markers from the previous tile do not
                    // linger.
                    unsubscribeTopics();
                    // Example: a camera at zoom 14.7 gives precision 14, the same integer the
                    // quadkey above was computed with.
                    subscribe(new Address.Builder().setGeolocation(getGeolocation(cameraPosition)).build(), (int) cameraPosition.zoom);
                }, RxHelper.onFail(this));
    }

    @Override
    public void onPause() {
        // Only the area watch stops on pause; the topic subscriptions last until the view is
        // destroyed.
        RxHelper.unsubscribeIfNotNull(mAreaSubscription);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        unsubscribe();
        super.onDestroyView();
    }

    public Observable<CameraPosition> onCameraChange() {
        return mCameraSubject.asObservable();
    }

    public abstract void setupSubscriptions();

    /**
     * Stops the subscriptions and the counterpart locations, and clears their markers.
     */
    public void unsubscribe() {
        RxHelper.unsubscribeIfNotNull(mSubscriptions);
        unsubscribeTopics();
    }

    protected abstract void subscribe(Address address, int precision);

    protected abstract Action1<ActorLocation> showActorLocation();

    private void unsubscribeTopics() {
        // Cancels the topics first, then removes and forgets every marker; mLastQuadkey is left
        // unchanged.
        RxHelper.unsubscribeIfNotNull(mTopicsSubscription);
        synchronized (mCounterparts) {
            for (Marker marker : mCounterparts.values()) {
                Functions.removeMarker(marker);
            }
            mCounterparts.clear();
        }
    }

    private static Geolocation getGeolocation(CameraPosition cameraPosition) {
        // Only the camera target is used; bearing, tilt and zoom are dropped.
        return new Geolocation(cameraPosition.target.latitude, cameraPosition.target.longitude);
    }
}
