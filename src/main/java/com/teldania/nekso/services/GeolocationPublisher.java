/*
 * Runs an Android service that reads high-accuracy location fixes every 15 s, drops fixes flagged
 * as fake, and holds them back while MQTT is not connected. It pairs each remaining fix with a
 * reverse-geocoded Address and publishes an ActorLocation to a topic built by TopicsBI. The static
 * start and bind helpers pack the actor location and topic status into an Intent. onStartCommand,
 * which onBind also calls, copies those extras into fields and then subscribes the action to the
 * stream that onCreate built. The atomic fields carry state between emissions: last publish time,
 * last and initial fix, latest address, cached geocoding stream and disconnect counter.
 */
package com.teldania.nekso.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.business.TopicsBI;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.GeocodingHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.rx.OnObserverFailure;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** The main service for geolocation updates publishing. */
public final class GeolocationPublisher extends Service implements OnObserverFailure
{
    /**
     * Intent extra key for the ServiceType. Only bindService puts it, so a service started through
     * startService falls back to STANDARD.
     */
    private static final String SERVICE_TYPE = "com.teldania.nekso.driver.intent.data.SERVICE_TYPE";
    /**
     * Intent extra key for the topic status, stored as the enum name and parsed back with
     * ActorStatus.valueOf in onStartCommand.
     */
    private static final String TOPIC_STATUS = "com.teldania.nekso.driver.intent.data.TOPIC_STATUS";
    /**
     * The interval and the fastest interval are both 15000 ms, so fixes arrive no more often than
     * every 15 s. The disconnect counter relies on this pace for its 45 s retry estimate.
     */
    private static final LocationRequest SETTINGS_LOCATION_REQUEST = new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(15000L)
                    .setFastestInterval(15000L);
    /**
     * Local binder whose getService hands this same instance to clients that bind through
     * bindService.
     */
    private final IBinder mBinder = new GeolocationPublisherBinder();
    @NonNull
    private TopicsBI mTopicsBI = Constants.BUSINESS_DELEGATE.getTopicsBI();
    @NonNull
    private AtomicInteger mDisconnectInterval = new AtomicInteger(0);
    @NonNull
    private AtomicLong mLastPublishTime = new AtomicLong(0);
    @NonNull
    private AtomicReference<Observable<Address>> mAddressObservableCache = new AtomicReference<>();
    @NonNull
    private AtomicReference<Geolocation> mLastGeolocation = new AtomicReference<>();
    @NonNull
    private AtomicReference<Geolocation> mInitialGeolocation = new AtomicReference<>();
    @NonNull
    private AtomicReference<Address> mLastAddress = new AtomicReference<>();
    /**
     * Null until the first subscribe. subscribe replaces it with a fresh instance once it has been
     * unsubscribed.
     */
    private CompositeSubscription mCompositeSubscription;
    private NeksoApplication mApp;
    /**
     * Built once in onCreate and cold, so no location or MQTT work runs until something
     * subscribes.
     */
    private Observable<Pair<Geolocation, Address>> mLocationObservable;
    /**
     * Assigned by getMqttObserver each time a connect emits a manager. It stays null until then.
     */
    private MqttManager mMqttManager;
    private ActorLocation mActorLocation;
    private DriverInfo mActorInfo;
    private ActorStatus mStatus;
    private ServiceType mServiceType;
    /** Sends the address and geolocation updates to the {@code MQTT} server. */
    private Action1<Pair<Geolocation, Address>> mActionGeolocationPublish = pair ->
    {
        Trace.trace(GeolocationPublisher.this, "publishGeolocation(geolocation=" +
                   pair.first.toString() + ")...");
        // Stored before any filtering so the public publish() can resend the latest address later.
        mLastAddress.set(pair.second);
        // The first fix becomes the distance reference. Clearing the cache only affects later
        // fixes, because this fix's address was already taken from the old cache.
        if(mInitialGeolocation.get() == null)
            mInitialGeolocation.set(pair.first);
        else if(Functions.distanceBetween(mInitialGeolocation.get(), pair.first)
                > 10000.0)
        {
            mAddressObservableCache.set(null);
        }
        // Publishes when there is no prior fix, when the level-21 quadkey differs, or when more
        // than 60000 ms have passed since the last publish. For example, a fix in the same cell 20
        // s after a publish is skipped, while one in the same cell after 61 s is sent.
        if(mLastGeolocation.get() == null || !pair.first.getQuadkey(21).
                       equalsIgnoreCase(mLastGeolocation.get().getQuadkey(21)) ||
           System.currentTimeMillis() - mLastPublishTime.get() >
                   60000L)
        {
            // Recorded even when publish() then finds MQTT disconnected. In that case
            // mLastPublishTime stays unchanged, so the 60 s condition keeps passing.
            mLastGeolocation.set(pair.first);
            // The cached address may come from an earlier fix, so the current fix's geolocation is
            // set on a copy of it before publishing.
            publish(new Address.Builder(pair.second).setGeolocation(
                            pair.first).build(), pair.first);
        }
    };

    /**
     * Starts the service with an ActorLocation built from the actor's id, info and status, plus
     * the topic status by name. No SERVICE_TYPE is sent, so onStartCommand uses STANDARD.
     */
    public static void startService(@NonNull final Context context,
                                    @NonNull final ActorInfo actorInfo,
                                    @NonNull final ActorStatus actorStatus,
                                    @NonNull final ActorStatus topicStatus)
    {
        context.startService(new Intent(context.getApplicationContext(),
                                        GeolocationPublisher.class).
                       putExtra("com.teldania.nekso.driver.intent.data.ACTOR_LOCATION",
                                new ActorLocation.Builder().
                                               setId(actorInfo.getId()).
                                               setActorInfo(actorInfo).
                                               setStatus(actorStatus).build()).
                       putExtra(GeolocationPublisher.TOPIC_STATUS, topicStatus.name()));
    }

    public static void stopService(final Context context)
    {
        context.stopService(new Intent(context, GeolocationPublisher.class));
    }

    /**
     * Returns a cold Observable. Each subscription binds with BIND_AUTO_CREATE, which creates the
     * service if needed, and emits the service instance on every connection.
     */
    public static Observable<GeolocationPublisher> bindService(@NonNull final Context context,
                                                               @NonNull final ActorInfo actorInfo,
                                                               @NonNull final ActorStatus actorStatus,
                                                               @NonNull final ActorStatus topicStatus,
                                                               @NonNull final ServiceType serviceType)
    {
        // Runs when bindService is called, not when the returned Observable is subscribed.
        GeolocationPublisher.stopService(context);
        return Observable.create(subscriber ->
                                 {
                                     final Intent intent =
                                                     new Intent(context.getApplicationContext(),
                                                                GeolocationPublisher.class).
                                                                    putExtra("com.teldania.nekso.driver.intent.data.ACTOR_LOCATION",
                                                                             new ActorLocation.
                                                                                     Builder().
                                                                                     setId(
                                                                                     actorInfo.
                                                                                     getId()).
                                                                                     setActorInfo(
                                                                                     actorInfo).
                                                                                     setStatus(
                                                                                     actorStatus).
                                                                                     build()).
                                                                    putExtra(GeolocationPublisher.
                                                                                     TOPIC_STATUS,
                                                                             topicStatus.name()).
                                                                    putExtra(SERVICE_TYPE,
                                                                             serviceType);
                                     final ServiceConnection serviceConnection =
                                                     new ServiceConnection()
                                                     {
                                                         @Override
                                                         public void onServiceConnected(
                                                                         @NonNull final ComponentName name,
                                                                         @NonNull final IBinder binder)
                                                         {
                                                             // The cast holds because onBind always returns
                                                             // mBinder, which is a GeolocationPublisherBinder.
                                                             subscriber.onNext(((GeolocationPublisherBinder) binder).getService());
                                                         }

                                                         @Override
                                                         public void onServiceDisconnected(
                                                                         @NonNull final ComponentName name)
                                                         {
                                                             // Fires when the service's process goes away. The
                                                             // subscriber is unsubscribed without an onCompleted
                                                             // or onError signal.
                                                             RxHelper.unsubscribeIfNotNull(
                                                                             subscriber);
                                                         }
                                                     };
                                     context.bindService(intent, serviceConnection,
                                                         BIND_AUTO_CREATE |
                                                                 BIND_NOT_FOREGROUND);
                                     // Ties the connection's cleanup to the subscriber, so
                                     // unsubscribing from the returned Observable runs
                                     // RxHelper.onUnsubscribeService for this connection.
                                     subscriber.add(RxHelper.onUnsubscribeService(context,
                                                                                  serviceConnection));
                                 });
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Must run before onStartCommand, because subscribe() reads mLocationObservable. mApp is
        // set afterwards, but it is only read inside the stream once fixes flow.
        setupLocationObservable();
        mApp = (NeksoApplication) getApplication();
    }

    @Override
    public IBinder onBind(final Intent intent)
    {
        // Routes binding through the same extra parsing and subscription as a start. The intent
        // built in bindService carries all three extras, and the return value is ignored.
        onStartCommand(intent, 0, 0);
        return mBinder;
    }

    @Override
    public void onRebind(final Intent intent)
    {
        onStartCommand(intent, 0, 0);
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(final Intent intent,
                              final int flags,
                              final int startId)
    {
        // The intent must carry ACTOR_LOCATION, whose actor info must be a DriverInfo, and a valid
        // TOPIC_STATUS name. Otherwise the cast, the null dereference or valueOf throws.
        mActorLocation = (ActorLocation)
                                 intent.getSerializableExtra("com.teldania.nekso.driver.intent.data.ACTOR_LOCATION");
        mActorInfo = (DriverInfo) mActorLocation.getActorInfo();
        mStatus = ActorStatus.valueOf(intent.getStringExtra(TOPIC_STATUS));
        mServiceType = intent.hasExtra(SERVICE_TYPE) ?
                               (ServiceType) intent.getSerializableExtra(SERVICE_TYPE) :
                               ServiceType.STANDARD;
        // A repeated start or bind while already subscribed only replaces the fields. The running
        // stream picks up the new status and service type at its next publish.
        subscribe();
        // If the system kills the service, it restarts it with the last intent, so the extras
        // above are available again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy()
    {
        // Ends the location updates and the MQTT connect streams that the composite holds.
        RxHelper.unsubscribeIfNotNull(mCompositeSubscription);
        super.onDestroy();
    }

    public void subscribe()
    {
        // A new CompositeSubscription is needed because an unsubscribed one in RxJava 1
        // immediately unsubscribes anything added to it.
        if(mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed())
        {
            mCompositeSubscription = new CompositeSubscription();
            mCompositeSubscription.
                add(mLocationObservable.
                       subscribe(mActionGeolocationPublish, RxHelper.onFail(this)));
        }
    }

    /**
     * Unsubscribes from the {@code location} and {@code MQTT} observables if they aren't
     * {@code null}.
     */
    public void unsubscribe()
    {
        RxHelper.unsubscribeIfNotNull(mCompositeSubscription);
        // Forces the next fix after a later subscribe() to geocode anew. mInitialGeolocation keeps
        // its value.
        mAddressObservableCache.set(null);
    }

    /**
     * Resends the last address and fix if both exist and more than 15000 ms have passed since the
     * last publish. For example, 10 s after a publish the call does nothing.
     */
    public void publish()
    {
        if(mLastAddress.get() != null && mLastGeolocation.get() != null &&
           System.currentTimeMillis() - mLastPublishTime.get() >
                   15000L)
            publish(mLastAddress.get(), mLastGeolocation.get());
    }

    private void publish(@NonNull final Address address,
                         @NonNull final Geolocation geolocation)
    {
        // While disconnected nothing is sent, and mLastPublishTime keeps its old value.
        if(MqttManager.isConnected())
        {
            mLastPublishTime.set(System.currentTimeMillis());
            // Copies the stored actor location but clears actor info and status. The timestamp is
            // set to the same time just recorded as the last publish time.
            final ActorLocation location =
                            new ActorLocation.Builder(mActorLocation).setActorInfo(null).
                                                                              setGeolocation(
                                                                              geolocation).
                                                                              setStatus(null).
                                                                              setTimestamp(mLastPublishTime.
                                                                                      get()).
                                                                              build();
            // Level 16 matches the level passed to getAddress when geocoding.
            mMqttManager.publish(mTopicsBI.getPubLocationTopic(mActorInfo, mStatus, address,
                                                               16,
                                                               mServiceType), location);
            // A DUAL service sends the same payload a second time on the STANDARD topic.
            if(mServiceType == ServiceType.DUAL)
            {
                mMqttManager.publish(mTopicsBI.getPubLocationTopic(mActorInfo, mStatus, address,
                                                                   16,
                                                                   ServiceType.STANDARD), location);
            }
        }
    }


    /**
     * Returns the whole location stream, not a stored value. Each subscriber runs its own location
     * and MQTT chain without the publish action, while still sharing the address cache, the
     * disconnect counter and mMqttManager.
     */
    public Observable<Pair<Geolocation, Address>> getLastAddress()
    {
        return mLocationObservable;
    }

    /**
     * Retrieves the last available geolocation that was obtained from the resource provider.
     * <p/>
     * It works regardless of if the subscription is active or not.
     *
     * @return {@link Geolocation} - The last geolocation made available by the provider.
     */
    public synchronized Geolocation getLastGeolocation()
    {
        // Returns the fix most recently accepted by the publish action's check, or null before any
        // fix has passed it.
        return mLastGeolocation.get();
    }

    /**
     * Defines a {@link Observable} that starts receiving geolocation reports from the provider.
     */
    private void setupLocationObservable()
    {
        // combineLatest with the MQTT stream holds back all fixes until the first connect has
        // answered, connected or failed. After that, every fix passes through and the MQTT value
        // is discarded.
        mLocationObservable = Observable.combineLatest(new ReactiveLocationProvider(this).
                                                                      getUpdatedLocation(SETTINGS_LOCATION_REQUEST).
                                                                      subscribeOn(Schedulers.io()).
                                                                      flatMap(GeocodingHelper.FAKE_LOCATION_ANALYZER).// remove fake location
                                                                      map(RxHelper.applyLocationToGeolocation()),
                                                              getMqttObserver(),
                                                              (geolocation, mqtt) ->
                                                                      geolocation).
                                               flatMap(location ->
                                                       {
                                                           final Observable<Geolocation>
                                                                           observable;
                                                           // While MQTT is down, fixes are dropped by returning
                                                           // a stream that never emits. Every third consecutive
                                                           // disconnected fix resets the counter and starts a
                                                           // fresh connection, and that fix goes on once the
                                                           // attempt answers. With the 15000 ms interval that
                                                           // is one reconnect attempt about every 45 s. A
                                                           // connection made elsewhere counts as down until
                                                           // this publisher has its manager from a connect.
                                                           if(MqttManager.isConnected() && mMqttManager != null)
                                                           {
                                                               mDisconnectInterval.set(0);
                                                               observable = Observable.just(
                                                                               location);
                                                           }
                                                           else
                                                           {
                                                               if(mDisconnectInterval.
                                                                                    incrementAndGet() >=
                                                                  3)
                                                               {
                                                                   mDisconnectInterval.set(0);
                                                                   observable = getMqttObserver().map(
                                                                                   mqtt -> location);
                                                               }
                                                               else
                                                                   observable = Observable.never();
                                                           }
                                                           return observable;
                                                       }).
                                               flatMap(location ->
                                                       {
                                                           // Geocoding runs once per cache. Later fixes replay
                                                           // the cached address until the cache is cleared, so
                                                           // the address can lag behind the fix.
                                                           if(mAddressObservableCache.get() == null)
                                                               mAddressObservableCache.set(
                                                                               mApp.getGeocodingHelper().
                                                                                               getAddress(
                                                                                               location,
                                                                                               16).
                                                                                               cache());
                                                           // Emits one pair per address the cached stream
                                                           // produces. A geocode that yields one address
                                                           // therefore gives exactly one pair per fix.
                                                           return Observable.
                                                                   combineLatest(Observable.just(
                                                                                   location),
                                                                                 mAddressObservableCache.
                                                                                                               get(),
                                                                                 (geolocation,
                                                                                  address) ->
                                                                                         new Pair<>(
                                                                                                         geolocation,
                                                                                                         address));
                                                       });
    }

    /**
     * Gets and observable that keeps the connection with the MQTT service.
     *
     * @return {@link Observable} that indicates the status of the MQTT service connection.
     */
    private Observable<MqttManager> getMqttObserver()
    {
        // The connected manager is stored for publish(). A failed connection gives null instead
        // of an error, so fixes keep flowing and every third one tries to connect again.
        return MqttManager.connect(this).
                                  subscribeOn(Schedulers.io()).
                                  unsubscribeOn(Schedulers.io()).
                                  doOnNext(mqtt -> mMqttManager = mqtt).
                                  onErrorReturn(RxHelper.errorNull());
    }

    /**
     * Receives errors that reached the subscription in subscribe(). It only logs them, and the
     * failed stream has already terminated by then.
     */
    @Override
    public void onFail(final Throwable ex)
    {
        Trace.trace(this, "onFail()...", ex);
    }

    /**
     * Returns the service object itself, so clients can call its public methods directly. This
     * only works for clients in the same process, as the cast in bindService assumes.
     */
    private class GeolocationPublisherBinder extends Binder
    {
        public GeolocationPublisher getService()
        {
            return GeolocationPublisher.this;
        }
    }
}
