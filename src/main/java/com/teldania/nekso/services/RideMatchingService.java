/*
 * Keeps a driver available for ride requests as an Android started service. onStartCommand
 * validates the driver against the server with the last known location, stores the returned
 * Config, binds a GeolocationPublisher and turns its resolved address into MQTT topic lists.
 * Status broadcasts for start, wait, pause and stop update a shared static status that other code
 * reads through isStarted, isPaused and isStopped. Once started, subscribe merges ride requests
 * from a local broadcast and from MQTT, filters and enriches them, and keeps them in
 * mRideRequestSet, which a 7-second sweep expires. Bound clients read that set, observe changes
 * through onRequest, and end matching with choosePassenger or rejectPassenger.
 */
package com.teldania.nekso.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Telephony;
import android.support.annotation.NonNull;
import android.telephony.SmsMessage;
import android.util.Pair;

import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.AvailablePassengersActivity;
import com.teldania.nekso.activities.PassengerDetailsActivity;
import com.teldania.nekso.alarm.AvailableCheckingAlarm;
import com.teldania.nekso.alarm.BusyModeAlarm;
import com.teldania.nekso.alarm.KeepAvailableAlarm;
import com.teldania.nekso.business.TopicsBI;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.exceptions.PreconditionFailedException;
import com.teldania.nekso.exceptions.UnauthorizedException;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.TrustedNetworkManager;
import com.teldania.nekso.models.AcceptRequest;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.notifications.PushNotification;
import com.teldania.nekso.notifications.RideMatchingNotification;
import com.teldania.nekso.utils.AnalyticsHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.TileHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.rx.OnObserverFailure;
import com.teldania.rx.android.content.ContentObservable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Notification;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.schedulers.Timestamped;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * En este servicio el {@link DriverInfo} se pone en status disponible.
 * <p>
 * Recibe peticiones de viaje de {@link PassengerInfo} por medio de MQTT y se está pendiente del tracking del
 * conductor. Además se puede poner en pausa (esperar para volver a estar disponible en cierto tiempo) o detener el servicio.
 * <p>
 * Sus estados posibles están definidos en:
 *
 * @see RideMatchingService#STATUS_INTENT_FILTER
 */
public final class RideMatchingService extends Service implements OnObserverFailure {
    private static final boolean MQTT_RIDE_CREATION_ENABLED = true;
    /**
     * Actions that drive the service state; the same filter is used to listen for status
     * broadcasts in onCreate, and each received action is stored as the service status before it
     * is acted on.
     */
    public static final IntentFilter STATUS_INTENT_FILTER = Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.START_SERVICE"
            , "com.teldania.nekso.driver.intent.action.WAIT_SERVICE"
            , "com.teldania.nekso.driver.intent.action.PAUSE_SERVICE"
            , "com.teldania.nekso.driver.intent.action.STOP_SERVICE");

    /**
     * Server error codes that, when raised as UnauthorizedException while fetching a request's
     * details, end availability through onAvailableFail; any other failure there only drops that
     * one request.
     */
    private static final List<Integer> STOP_SERVICE_ERRORS = Arrays.asList(620, 616, 630);
    private static final String PHONE_STATE = "android.intent.action.PHONE_STATE";
    /**
     * Case-insensitive pattern tested with find() against each incoming SMS body; a match makes
     * the service look up the driver's active ride and hand over to OngoingService.
     */
    private static final Pattern SMS_ONGOING_PATTERN = Pattern.compile(".*(nekso).*(is waiting for you at|espera por ti en).*"
            , Pattern.CASE_INSENSITIVE);

    /**
     * Static so callers can check the status through isStarted, isPaused, isStopped and getStatus
     * without binding; it starts as the stop action, so isStarted is false until onStartCommand
     * runs.
     */
    private static AtomicReference<String> mServiceStatus = new AtomicReference<>("com.teldania.nekso.driver.intent.action.STOP_SERVICE"); // Estado del servicio, por defecto no iniciado
    /**
     * Holds a placeholder Throwable until onAvailableFail records a real cause; onStartCommand
     * resets it on each start, so getLastError reflects only failures since the last start.
     */
    private static AtomicReference<Throwable> mLastError = new AtomicReference<>(new Throwable()); // Último error del servicio

    private Subscription mPullingSubscription;
    /**
     * Rebuilt by each subscribe() call; it holds the merged request stream and the 7-second expiry
     * sweep, and is torn down by pause, choosePassenger and onDestroy.
     */
    private CompositeSubscription mRequestSubscription; // Subscripción con uno o más suscriptores a peticiones de viaje.
    /**
     * Lives from onCreate to onDestroy and collects the status, connectivity and SMS listeners
     * plus the validation, geolocation and acceptance streams.
     */
    private CompositeSubscription mServiceSubscription;

    // Subject para emitir peticiones de viaje
    private PublishSubject<RideRequest> mRequestSubject;
    /**
     * Bridge between the current MQTT topic subscription and the merged request stream, so
     * replacing mTopicsSubscription does not end the stream already merged in subscribe().
     */
    private PublishSubject<RideRequest> mTopicRequestsSubject; // Subject para emitir peticiones de MQTT

    /**
     * Replaced whenever a new topic list or MQTT connection arrives; a null or unsubscribed value
     * forces the next address update to rebuild the topic list even if the quadkey is unchanged.
     */
    private Subscription mTopicsSubscription; // Suscripción al MQTT

    private long mLastPulling; // Timestamp del último polling
    private DriverInfo mDriverInfo; // Información del chofer que se está validando como disponible.
    /**
     * Linked set, so iteration follows insertion order; the request filter keeps it under 10
     * entries for broadcast requests, it is iterated under its own lock, and it is emptied on
     * pause, failure and destroy.
     */
    private Set<RideRequest> mRideRequestSet; // Son las peticiones de viaje procesadas y listas para mostrar
    /**
     * Guards against fetching the same request twice: an entry stays here only while its
     * getRequestInfo call is in flight.
     */
    private Set<RideRequest> mRideRequestPullingSet; // Son las peticiones de viaje recibidas en curso de ser procesadas
    private TopicsBI mTopicManager;
    private GeolocationPublisher mGeolocationPublisher; // Manejo de último avistamiento del chofer
    private PublishSubject<String> mMatchingPublisher; // Publisher de status de conductor
    /**
     * Filled when the driver rejects a preferred request; later requests from these passengers are
     * rejected automatically instead of reaching the list.
     */
    private Set<ActorInfo> mRideRequestBlackSet; // Pasajeros bloqueados por el chofer
    private Config mConfig; // Configuración del servicio, obtenida del servidor.
    /**
     * A BehaviorSubject, so a subscribe() after a reconnect or pause immediately receives the last
     * topic list instead of waiting for the next address change.
     */
    private BehaviorSubject<List<String>> mTopicsSubject; // Tópicos del MQTT; guarda los últimos para un subscribe() posterior
    private MqttManager mMqttManager;
    /**
     * Last quadkey the topic list was built for; compared case-insensitively, so topics are
     * recomputed only when the driver enters another tile or the topic subscription is gone.
     */
    private AtomicReference<String> mQuadkey;

    /**
     * Set once the driver accepts a ride and cleared by onFail or onDestroy; while true the
     * connectivity listener does not resubscribe.
     */
    private AtomicBoolean mWaiting; // Bandera que indica si se está esperando la aceptación de un viaje.
    private AtomicBoolean mPreferredShowed; // Muestra si ya ha aparecido el cuadro para un pasajero.
    private AtomicBoolean mBroadcastShowed; // Muestra si ya ha aparecido el cuadro para una petición de viaje.
    /**
     * Created in onStartCommand with 0, so the first broadcast request always raises a
     * notification; afterwards it holds the SystemClock.elapsedRealtime of the last one.
     */
    private AtomicLong mLastNotificationTime = null;

    /**
     * Read by onMatchingDistance at matchingIndex - 1, so index 1 maps to the first element;
     * filled from Config once validation succeeds.
     */
    private int[] mMatchingDistances;

    /**
     * Inicia el servicio
     */
    public static void startService(Context context, @NonNull DriverInfo driverInfo) {
        // The DriverInfo travels as a serializable extra that onStartCommand reads back into
        // mDriverInfo.
        context.startService(new Intent(context.getApplicationContext(), RideMatchingService.class)
                .putExtra("com.teldania.nekso.driver.intent.data.ACTOR_INFO", driverInfo));
    }

    /**
     * Reinicia el servicio
     */
    public static void restartService(Context context) {
        // Does nothing unless the status is START; any failure, including the blocking driver-info
        // lookup, is only traced.
        if (isStarted()) {
            try {
                stopService(context);
                // Blocks the calling thread until DriverProfileManager emits one DriverInfo;
                // single() fails on zero or several emissions, and that failure lands in the catch
                // below.
                startService(context, DriverProfileManager.getDriverInfo(context).toBlocking().single());
            } catch (Throwable ignored) {
                Trace.trace(RideMatchingService.class, "restartService()...");
            }
        }
    }

    /**
     * Detiene el servicio
     */
    public static void stopService(Context context) {
        // Marks the driver unavailable in addition to stopping, unlike the private stopService,
        // which only removes the checking alarm and calls stopSelf.
        context.stopService(new Intent(context.getApplicationContext(), RideMatchingService.class));
        SessionManager.setUnAvailable(context); // Fija al chofer como no disponible
    }

    /**
     * Verifica si el status de {@link DriverProfile} es OK para continuar el servicio, de otra forma el servicio se detiene
     *
     * @return Acción que evalua el observable.
     */
    public static Action1<DriverProfile> stopWhenNonOk(final Context context) {
        // Meant for a DriverProfile stream: any status other than UserStatus.OK stops the service
        // and marks the driver unavailable.
        return new Action1<DriverProfile>() {
            @Override
            public void call(DriverProfile driverProfile) {
                if (driverProfile.getStatus() != UserStatus.OK) {
                    RideMatchingService.stopService(context); // Se detiene el servicio
                }
            }
        };
    }

    /**
     * Se enlaza con el servicio {@code RideMatchingService}
     *
     * @return Un Observable conectado.
     */
    public static Observable<RideMatchingService> bindService(@NonNull final Context context) {
        // Each subscription creates its own ServiceConnection; the subscriber receives the service
        // instance on connect and is unsubscribed when the connection drops.
        return Observable.create(new Observable.OnSubscribe<RideMatchingService>() {
            @Override
            public void call(final Subscriber<? super RideMatchingService> subscriber) {
                ServiceConnection serviceConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                        Trace.trace(RideMatchingService.class, "bindService(" + context + ")");
                        subscriber.onNext(((RideMatchingBinder) iBinder).getService());
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {
                        RxHelper.unsubscribeIfNotNull(subscriber);
                    }
                };
                // Registered before binding, so unsubscribing the returned observable runs the
                // RxHelper teardown for this connection.
                subscriber.add(RxHelper.onUnsubscribeService(context, serviceConnection));
                // Flags 0 means no BIND_AUTO_CREATE, so the observable only emits if the service
                // is already running; binding never starts it.
                context.bindService(new Intent(context.getApplicationContext(), RideMatchingService.class), serviceConnection, 0);
            }
        });
    }

    /**
     * Retorna el último error del servicio.
     */
    public static Throwable getLastError() {
        return mLastError.get();
    }

    /**
     * Subjects and request sets exist from construction, before onCreate and onStartCommand; the
     * sets are wrapped with Collections.synchronizedSet because the request pipeline on io
     * threads, the expiry sweep and bound clients all touch them.
     */
    public RideMatchingService() {
        mWaiting = new AtomicBoolean(false);
        mPreferredShowed = new AtomicBoolean(false);
        mBroadcastShowed = new AtomicBoolean(false);
        mRequestSubject = PublishSubject.create();
        mMatchingPublisher = PublishSubject.create();
        mTopicRequestsSubject = PublishSubject.create();
        mTopicsSubject = BehaviorSubject.create();
        mRideRequestPullingSet = Collections.synchronizedSet(new HashSet<RideRequest>());
        mRideRequestSet = Collections.synchronizedSet(new LinkedHashSet<RideRequest>());
        mTopicManager = Constants.BUSINESS_DELEGATE.getTopicsBI();
        mQuadkey = new AtomicReference<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRideRequestBlackSet = Collections.synchronizedSet(new HashSet<ActorInfo>());
        mServiceSubscription = new CompositeSubscription();
        // Status listener: every received action is stored first, and the switch acts only once
        // mGeolocationPublisher is bound, which happens after validation; until then a broadcast
        // only updates the status.
        mServiceSubscription.add(ContentObservable
                .fromBroadcast(this, STATUS_INTENT_FILTER)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(RxHelper.applyIntentToAction())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String action) {
                        RideMatchingService.this.setStatus(action);
                        if (mGeolocationPublisher != null) {
                            switch (action) {
                                // mGeolocationPublisher is assigned only after mConfig is set, so
                                // getKeepAvailableTime is read from a loaded Config here.
                                case "com.teldania.nekso.driver.intent.action.START_SERVICE":
                                    mGeolocationPublisher.subscribe();
                                    RideMatchingService.this.subscribe();
                                    RideMatchingNotification.notify(RideMatchingService.this);
                                    BusyModeAlarm.remove(RideMatchingService.this);
                                    KeepAvailableAlarm.post(RideMatchingService.this, mConfig.getKeepAvailableTime());
                                    break;
                                // STOP only ends the service; the status was already set above,
                                // and onDestroy does the cleanup.
                                case "com.teldania.nekso.driver.intent.action.STOP_SERVICE":
                                    RideMatchingService.this.stopService();
                                    break;
                                // Pause drops every pending and in-flight request, stops location
                                // publishing and both request subscriptions, refreshes the
                                // notification and posts the busy-mode alarm before stopping the
                                // service.
                                case "com.teldania.nekso.driver.intent.action.PAUSE_SERVICE":
                                    mRideRequestSet.clear();
                                    mRideRequestPullingSet.clear();
                                    mGeolocationPublisher.unsubscribe();
                                    RxHelper.unsubscribeIfNotNull(mRequestSubscription);
                                    RxHelper.unsubscribeIfNotNull(mTopicsSubscription);
                                    RideMatchingNotification.notify(RideMatchingService.this);
                                    BusyModeAlarm.post(RideMatchingService.this
                                            , "com.teldania.nekso.driver.intent.action.WAIT_SERVICE".equals(action) ? 15 * 1000L : mConfig.getBusyModeTime());
                                    RideMatchingService.this.stopService();
                                    break;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        RideMatchingService.this.onAvailableFail(throwable);
                    }
                }));

        mLastPulling = System.currentTimeMillis();

        // Al recuperar la conectividad se vuelve a suscribir a las peticiones de viaje
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Connectivity listener: it only passes events while the status is START and reads the
        // active network from ConnectivityManager rather than from the intent extras.
        mServiceSubscription.add(ContentObservable.fromBroadcast(RideMatchingService.this
                , new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .filter(new Func1<Intent, Boolean>() {// Filtra si el servicio no está iniciado
                    @Override
                    public Boolean call(Intent intent) {
                        return RideMatchingService.isStarted();
                    }
                }).map(new Func1<Intent, NetworkInfo>() {
                    @Override
                    public NetworkInfo call(Intent intent) {
                        //Intent has additional information, but we don't use/need that in this case;
                        //We just need to know if 1) we have network and 2) if it connects
                        return connectivityManager.getActiveNetworkInfo();
                    }
                }).subscribe(new Action1<NetworkInfo>() {
                    @Override
                    public void call(NetworkInfo networkInfo) {
                        // Resubscribes only on a connected, available network while no accepted
                        // ride is pending and MQTT reports no connection; the status is checked
                        // again because it may have changed after the filter ran.
                        if (networkInfo != null &&
                                networkInfo.isConnected() &&
                                networkInfo.isAvailable() &&
                                !mWaiting.get() &&
                                !MqttManager.isConnected() &&
                                RideMatchingService.isStarted()) {
                            // mConfig is null until validation succeeds, so a connectivity change
                            // before that does not start the request streams.
                            if (mConfig != null) {
                                RideMatchingService.this.subscribe();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        RideMatchingService.this.onAvailableFail(throwable);
                    }
                }));

        // SMS listener that hands over to the ongoing-ride flow when a message body matches
        // SMS_ONGOING_PATTERN.
        mServiceSubscription.add(ContentObservable
                        .fromBroadcast(this, Functions.getIntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .map(RxHelper.applyIntentToSmsMessage())
                        .map(new Func1<SmsMessage, Matcher>() {
                            @Override
                            public Matcher call(SmsMessage smsMessage) {
                                return SMS_ONGOING_PATTERN.matcher(smsMessage.getMessageBody());
                            }
                        })
                        .filter(new Func1<Matcher, Boolean>() {
                            @Override
                            public Boolean call(Matcher matcher) {
                                return matcher.find();
                            }
                        })
                        .first()
                        .flatMap(new Func1<Matcher, Observable<RideInfo>>() {
                            @Override
                            public Observable<RideInfo> call(Matcher matcher) {
                                // first() completes the SMS stream after the first match, so only
                                // the first matching message in this service's life triggers this
                                // active-ride lookup.
                                return Constants.BUSINESS_DELEGATE
                                        .getRidesBI()
                                        .getActiveRide(mDriverInfo.getId());
                            }
                        })
                        .materialize()
                        .subscribe(new Action1<Notification<RideInfo>>() {
                            @Override
                            public void call(Notification<RideInfo> notification) {
                                // The ride is saved before OngoingService starts, and this service
                                // stops afterwards; on failure the driver gets a no-connection
                                // notification and availability ends through onAvailableFail.
                                if (notification.isOnNext()) {
                                    SharedPreferencesHelper.put(RideMatchingService.this, SharedPreferencesHelper.Property.RIDE, notification.getValue());
                                    OngoingService.startService(RideMatchingService.this, notification.getValue());
                                    sendBroadcast(new Intent("com.teldania.nekso.driver.intent.data.ONGOING"));
                                    RideMatchingService.this.stopService();
                                } else if (notification.isOnError()) {
                                    PushNotification.notify(RideMatchingService.this
                                            , getString(R.string.dlg_msg_not_connection), true);
                                    RideMatchingService.this.onAvailableFail(notification.getThrowable());
                                }
                            }
                        }, RxHelper.onFail(this)));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clears the previous error, so getLastError only reports failures from this start.
        mLastError.set(new Throwable());
        // Foreground with a notification first, so the service keeps running while the network
        // validation below completes.
        startForeground(RideMatchingNotification.NOTIFICATION_ID, RideMatchingNotification.build(this)); // Se muestra una notificación inicial.
        // The driver put in by startService; the validation, topics and acceptance flows below
        // read its id and car from this field.
        mDriverInfo = (DriverInfo) intent.getSerializableExtra("com.teldania.nekso.driver.intent.data.ACTOR_INFO"); // Obtiene el DriverInfo asociado al servicio
        mLastNotificationTime = new AtomicLong(0);
        // The status becomes START before validation, so isStarted is already true while the
        // server check is still in flight.
        setStatus("com.teldania.nekso.driver.intent.action.START_SERVICE");
        // Validation chain: last known location, then server validation, then Config; the two
        // special error codes are turned into other flows that emit no Config.
        mServiceSubscription.add(((NeksoApplication) getApplicationContext())
                .getGeocodingHelper()
                .getLastCurrentLocation()
                .flatMap(new Func1<Geolocation, Observable<Config>>() {
                    @Override
                    public Observable<Config> call(final Geolocation currentLocation) {
                        return Constants.BUSINESS_DELEGATE.getDriversBI()
                                .validate(mDriverInfo.getId(), currentLocation) // Valida la información del conductor
                                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Config>>() {
                                    @Override
                                    public Observable<? extends Config> call(Throwable throwable) {
                                        NeksoException exception = (NeksoException) throwable;
                                        // Code 627 as NotAcceptableException means the driver
                                        // already has an active ride: it is fetched, resumed in
                                        // OngoingService when its status is DRIVER_ONGOING or
                                        // saved to preferences otherwise, and this service stops
                                        // without emitting a Config.
                                        if (exception instanceof NotAcceptableException && exception.getCode() == 627) {
                                            // Se obtiene el viaje activo
                                            return Constants.BUSINESS_DELEGATE.getRidesBI()
                                                    .getActiveRide(mDriverInfo.getId())
                                                    .flatMap(new Func1<RideInfo, Observable<Config>>() {
                                                        @Override
                                                        public Observable<Config> call(final RideInfo rideInfo) {
                                                            SessionManager.setAvailable(RideMatchingService.this);
                                                            if (RideInfo.Status.DRIVER_ONGOING.equals(rideInfo.getStatus())) {
                                                                OngoingService.startService(RideMatchingService.this, rideInfo);
                                                            } else {
                                                                SharedPreferencesHelper.put(RideMatchingService.this, SharedPreferencesHelper.Property.RIDE, rideInfo);
                                                            }
                                                            RideMatchingService.this.stopService();
                                                            sendBroadcast(new Intent("com.teldania.nekso.driver.intent.data.ONGOING"));
                                                            return Observable.empty();
                                                        }
                                                    });
                                        } else if (exception instanceof PreconditionFailedException && exception.getCode() == 693) {
                                            // Se pone el servicio en espera
                                            BusyModeAlarm.post(RideMatchingService.this, 1000 * 60L); // 1 minuto
                                            // Code 693 as PreconditionFailedException puts the
                                            // service in WAIT: a busy-mode alarm one minute
                                            // (60,000 ms) ahead, a WAIT broadcast and status, and
                                            // no Config.
                                            SessionManager.setAvailable(RideMatchingService.this);
                                            sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.WAIT_SERVICE"));
                                            setStatus("com.teldania.nekso.driver.intent.action.WAIT_SERVICE");
                                            return Observable.empty();
                                        }
                                        // Any other error reaches the subscriber's error action
                                        // and ends availability through onAvailableFail.
                                        return Observable.error(throwable);
                                    }
                                });
                    }
                }).subscribe(new Action1<Config>() {
                    @Override
                    public void call(Config config) {
                        // A zero busy-mode time falls back to 20 minutes: 1000 * 60 * 20 =
                        // 1,200,000 ms.
                        config.setBusyModeTime(config.getBusyModeTime() == 0 ? 1000 * 60 * 20L : config.getBusyModeTime());
                        // Without service types from the server, a royal car gets ROYAL and
                        // STANDARD and any other car gets STANDARD alone.
                        config.setServiceTypes(config.getServiceTypes() != null ? config.getServiceTypes()
                                : mDriverInfo.getCarInfo().isRoyal() ? Arrays.asList(ServiceType.ROYAL, ServiceType.STANDARD)
                                : Arrays.asList(ServiceType.STANDARD));
                        // mConfig is assigned inside the call, so the field and the stored
                        // preference hold the same adjusted Config.
                        SharedPreferencesHelper.put(RideMatchingService.this
                                , SharedPreferencesHelper.Property.CONFIG
                                , mConfig = config);
                        // The distance table depends on whether the car is royal;
                        // onMatchingDistance indexes into it.
                        mMatchingDistances = mConfig.getMatchingDistances(mDriverInfo.getCarInfo().isRoyal());
                        SessionManager.setAvailable(RideMatchingService.this);
                        AvailableCheckingAlarm.post(RideMatchingService.this);

                        // Nos enlazamos con el publicador de localizacion de actor.
                        mServiceSubscription.add(GeolocationPublisher.bindService(RideMatchingService.this, mDriverInfo, ActorStatus.AVAILABLE, ActorStatus.AVAILABLE, config.getServiceType())
                                .subscribeOn(Schedulers.io())
                                .doOnNext(new Action1<GeolocationPublisher>() {
                                    @Override
                                    public void call(GeolocationPublisher geolocationPublisher) {
                                        // Storing the publisher arms the status switch in
                                        // onCreate; the START broadcast right after is caught
                                        // there and starts location publishing, the request
                                        // subscriptions and the keep-available alarm.
                                        mGeolocationPublisher = geolocationPublisher;
                                        sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.START_SERVICE"));
                                    }
                                })
                                .flatMap(new Func1<GeolocationPublisher, Observable<Pair<Geolocation, Address>>>() {
                                    @Override
                                    public Observable<Pair<Geolocation, Address>> call(GeolocationPublisher geolocationPublisher) {
                                        return geolocationPublisher.getLastAddress();
                                    }
                                })
                                .filter(new Func1<Pair<Geolocation, Address>, Boolean>() {
                                    @Override
                                    public Boolean call(Pair<Geolocation, Address> pair) {
                                        // Location updates without a resolved Address are dropped,
                                        // since topic lists are built from the address.
                                        return pair.second != null;
                                    }
                                })
                                .flatMap(new Func1<Pair<Geolocation, Address>, Observable<List<String>>>() {
                                    @Override
                                    public Observable<List<String>> call(Pair<Geolocation, Address> pair) {
                                        pair.second.setGeolocation(pair.first);
                                        // Example: the driver moves within one tile, the quadkey
                                        // equals mQuadkey and the topic subscription is alive, so
                                        // topics stays null and nothing is emitted; entering
                                        // another tile yields a new quadkey and a fresh list.
                                        String quadkey = TileHelper.getQuadkey(pair.first.getLatitude()
                                                , pair.first.getLongitude()
                                                , config.getTileZoom(mDriverInfo.getCarInfo().isRoyal()));
                                        List<String> topics = null;
                                        if (mQuadkey.get() == null
                                                || !quadkey.equalsIgnoreCase(mQuadkey.get())
                                                || mTopicsSubscription == null
                                                || mTopicsSubscription.isUnsubscribed()) {
                                            mQuadkey.set(quadkey);
                                            // Ride-request and controller topics use the tile zoom
                                            // for the configured service type, while the quadkey
                                            // above uses the zoom for the car.
                                            topics = mTopicManager.getSubsRideRequestTopics(pair.second
                                                    , config.getTileZoom(config.getServiceType().isRoyal())
                                                    , config.getServiceType());
                                            topics.addAll(mTopicManager.getSubsControllerRequestTopics(mDriverInfo.getControllerInfo()
                                                    , pair.second
                                                    , config.getTileZoom(config.getServiceType().isRoyal())));
                                        }
                                        if (topics != null) {
                                            // Preferred-request topics are added only when the
                                            // list is rebuilt.
                                            topics.addAll(mTopicManager.getPubSubsPreferredRequestTopic(mDriverInfo, pair.second, config.getServiceType()));
                                        }
                                        // An unchanged tile yields never(), which emits nothing,
                                        // so mTopicsSubject keeps its last list.
                                        return topics != null ? Observable.just(topics) : Observable.<List<String>>never();
                                    }
                                })
                                .subscribe(mTopicsSubject::onNext, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        RideMatchingService.this.onAvailableFail(throwable);
                                    }
                                }));
                        // Red de confianza
                        mServiceSubscription.add(TrustedNetworkManager.getAndSetAccepted(RideMatchingService.this)
                                .subscribe(Actions.empty(), RxHelper.emptyError()));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        RideMatchingService.this.onAvailableFail(throwable);
                    }
                }));
        // Asks the system to recreate the service with the last start intent if it is killed, so
        // the DriverInfo extra can be read again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder that only returns this instance; bindService in this class
        // casts to it.
        return new RideMatchingBinder();
    }

    @Override
    public void onDestroy() {
        Trace.trace(this, "onDestroy()");
        // With mServiceSubscription gone first, the status and connectivity listeners can no
        // longer call subscribe() during the rest of the teardown.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        RxHelper.unsubscribeIfNotNull(mRequestSubscription);
        RxHelper.unsubscribeIfNotNull(mTopicsSubscription);
        // Sets STOP so the static checks report the service as stopped after destruction.
        this.setStatus("com.teldania.nekso.driver.intent.action.STOP_SERVICE");
        mWaiting.set(false);
        mRideRequestSet.clear();
        mRideRequestPullingSet.clear();
        stopForeground(true);
        KeepAvailableAlarm.remove(this);
        super.onDestroy();
    }

    /**
     * Removes the request from the visible list, then runs rejection with an empty follow-up flow;
     * a preferred request also resets mPreferredShowed and blacklists its passenger when the
     * rejection is subscribed.
     */
    public void rejectPassenger(@NonNull RideRequest requestRejected) {
        if (requestRejected.wasPreferred()) {
            mPreferredShowed.set(false);
        }

        // Failures while removing are swallowed, so the rejection below still runs.
        try {
            mRideRequestSet.remove(requestRejected);
        } catch (Throwable ignored) {
        }
        // Added to mServiceSubscription, so the rejection is cancelled if the service is destroyed
        // first.
        mServiceSubscription.add(this.rejection(requestRejected, mMqttManager, Observable.empty())
                .doOnSubscribe(() -> {
                    if (requestRejected.wasPreferred()) {
                        mRideRequestBlackSet.add(requestRejected.getActorInfo());
                    }
                }).subscribe(RxHelper.onFailEmpty(this)));
    }

    public void choosePassenger(RideRequest requestAccepted) {
        this.choosePassenger(requestAccepted, false);
    }

    /**
     * Accepting ends matching: both request subscriptions are torn down first so no more requests
     * arrive while the server accepts, and mWaiting stops the connectivity listener from
     * resubscribing.
     */
    public void choosePassenger(RideRequest requestAccepted, boolean autoAcceptance) {
        RxHelper.unsubscribeIfNotNull(mRequestSubscription);
        RxHelper.unsubscribeIfNotNull(mTopicsSubscription);

        if (requestAccepted.wasPreferred()) {
            mPreferredShowed.set(false);
        }

        mWaiting.set(true); // Se pone en status de espera de un viaje
        mRideRequestSet.remove(requestAccepted); // Se remueve el pasajero aceptado de la lista de peticiones

        // Observers of onRequest get a CLOSED request carrying only the id, so they can drop it
        // from their lists.
        mRequestSubject.onNext(new RideRequest.Builder() // Se indica que se cerró la solicitud de viaje.
                .setId(requestAccepted.getId())
                .setStatus(RideRequest.Status.CLOSED)
                .build());

        // The same location is sent to the server, stored as the driver location in the ride and
        // published to the passenger.
        final Geolocation lastLocation = mGeolocationPublisher.getLastGeolocation(); // Ultima localización
        mServiceSubscription.add(Constants.BUSINESS_DELEGATE.getRidesBI()
                .acceptRequest(requestAccepted.getId(), mDriverInfo.getId(), lastLocation) // Acepta el viaje
                .map(new Func1<RideInfo, RideInfo>() {
                    @Override
                    public RideInfo call(RideInfo acceptedRideInfo) {
                        // The local RideInfo is built from the request's pickup, dropoff,
                        // passenger and payment data; only the price comes from the server's
                        // answer, and the status is set to DRIVER_ONGOING.
                        return new RideInfo.Builder()
                                .setId(requestAccepted.getId())
                                .setPickup(requestAccepted.getPickup())
                                .setDropoff(requestAccepted.getDropoff())
                                .setPassengerInfo(requestAccepted.getActorInfo())
                                .setPassengerLocation(requestAccepted.getActorLocation())
                                .setDriverInfo(mDriverInfo)
                                .setDriverLocation(lastLocation)
                                .setEta(requestAccepted.getEta())
                                .setPriceInfo(acceptedRideInfo.getPriceInfo())
                                .setStatus(RideInfo.Status.DRIVER_ONGOING)
                                .setPreferred(requestAccepted.wasPreferred())
                                .setPaymentInfo(requestAccepted.getPaymentInfo())
                                .setRoyal(requestAccepted.isRoyal())
                                .build();
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends RideInfo>>() {
                    @Override
                    public Observable<? extends RideInfo> call(Throwable throwable) {
                        // Code 627 means a ride is already active, so that ride is fetched and
                        // handed over instead of failing.
                        if (throwable instanceof NeksoException && ((NeksoException) throwable).getCode() == 627) {
                            // Se obtiene el viaje activo
                            return Constants.BUSINESS_DELEGATE.getRidesBI()
                                    .getActiveRide(mDriverInfo.getId());
                        }
                        return Observable.error(throwable);
                    }
                }).subscribe(new Action1<RideInfo>() {
                    @Override
                    public void call(final RideInfo rideInfo) {
                        // Order: save the ride, drop every service stream, stop, then start
                        // OngoingService and announce RIDE_ACCEPTED; a failure anywhere before
                        // goes to onFail, which resubscribes.
                        SharedPreferencesHelper.put(RideMatchingService.this, SharedPreferencesHelper.Property.RIDE, rideInfo);
                        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
                        RideMatchingService.this.stopService();
                        OngoingService.startService(RideMatchingService.this, rideInfo, autoAcceptance);
                        mMatchingPublisher.onNext("com.teldania.nekso.driver.intent.action.RIDE_ACCEPTED");
                        // The acceptance is published only while MQTT is connected; the
                        // passenger's copy of PriceInfo replaces the base amount with the
                        // passenger base amount and is sent at QoS 2.
                        if (MqttManager.isConnected()) {
                            final PriceInfo passengerPriceInfo = new PriceInfo(rideInfo.getPriceInfo());
                            passengerPriceInfo.setBaseAmount(passengerPriceInfo.getBaseAmountPassenger());
                            // Publica la información del viaje al pasajero
                            mMqttManager
                                    .publish(
                                            mTopicManager
                                                    .getPubAcceptRequestTopic(
                                                            new AcceptRequest.Builder()
                                                                    .setId(requestAccepted.getId())
                                                                    .setActorInfo(mDriverInfo)
                                                                    .build(), requestAccepted.getPickup())
                                            , new AcceptRequest.Builder()
                                                    .setId(rideInfo.getId())
                                                    .setActorInfo(requestAccepted.getActorInfo())
                                                    .setPriceInfo(passengerPriceInfo)
                                                    .setActorLocation(new ActorLocation.Builder()
                                                            .setActorInfo(mDriverInfo)
                                                            .setGeolocation(lastLocation).build())
                                                    .setEta(rideInfo.getEta())
                                                    .build()
                                            , MqttManager.MQTT_QOS_2);
                        }
                    }
                }, RxHelper.onFail(this)));
    }

    /**
     * Returns only requests still within their response window: timestamp 10,000, time response
     * 30,000 and now 35,000 give an age of 25,000, which is kept; an empty result is an
     * EmptyResponseException error instead of an empty stream.
     */
    public synchronized Observable<RideRequest> getRequests() {
        List<RideRequest> requestList = new ArrayList<>();
        // Iterating a Collections.synchronizedSet requires holding its lock, which also keeps the
        // sweep from removing entries mid-loop.
        synchronized (mRideRequestSet) {
            for (RideRequest requestTemp : mRideRequestSet) {
                if (System.currentTimeMillis() - requestTemp.getTimestamp() < requestTemp.getTimeResponse()) {
                    requestList.add(requestTemp);
                }
            }
        }
        return requestList.isEmpty() ? Observable.<RideRequest>error(EmptyResponseException.create())
                : Observable.from(requestList);
    }

    /**
     * Emits each newly listed broadcast request and CLOSED markers for removed ones; preferred
     * requests are not emitted here.
     */
    public Observable<RideRequest> onRequest() {
        return mRequestSubject.asObservable();
    }

    /**
     * Emits RIDE_ACCEPTED after an accepted ride and RIDE_REJECTED after a NeksoException in
     * onFail; an UnauthorizedException terminates it with an error.
     */
    public Observable<String> getMatchingObserver() {
        return mMatchingPublisher.asObservable();
    }

    public Boolean isWaiting() {
        return mWaiting.get();
    }

    /**
     * Flag that gates PassengerDetailsActivity: while true, no new preferred request opens that
     * screen and broadcast requests do not open AvailablePassengersActivity.
     */
    public void setPreferredShowed(boolean preferredShowed) {
        mPreferredShowed.set(preferredShowed);
    }

    /**
     * Flag that gates AvailablePassengersActivity; the sweep also resets it when the list becomes
     * empty.
     */
    public void setBroadcastShowed(boolean broadcastShowed) {
        mBroadcastShowed.set(broadcastShowed);
    }

    private class RideMatchingBinder extends Binder {
        public RideMatchingService getService() {
            return RideMatchingService.this;
        }
    }

    /**
     * Rechaza la petición de viaje; si es preferida se notifica al servidor y por MQTT.
     */
    private Observable<RideRequest> rejection(RideRequest requestRejected, MqttManager mqttManager, Observable<RideRequest> requestFlow) {
        // For a preferred request the server rejection runs first, and its success leads to an
        // MQTT message carrying only the id on the accept-request topic; a non-preferred request
        // skips both and continues with requestFlow.
        final boolean preferred = requestRejected.wasPreferred();
        return (preferred ? Constants.BUSINESS_DELEGATE
                .getRidesBI()
                .rejectRequest(requestRejected.getId()) : Observable.just(null))
                .flatMap(new Func1<Object, Observable<?>>() {
                    @Override
                    public Observable<?> call(Object o) {
                        // MQTT publish errors become never(), so a failed publish neither errors
                        // nor reaches the fallback below.
                        return (preferred ? mqttManager.publish(new AcceptRequest.Builder()
                                        .setId(requestRejected.getId()).build()
                                , mTopicManager.getPubAcceptRequestTopic(new AcceptRequest.Builder()
                                        .setActorInfo(mDriverInfo)
                                        .setId(requestRejected.getId())
                                        .build(), requestRejected.getPickup())
                                , MqttManager.MQTT_QOS_2).onErrorResumeNext(RxHelper.errorNever()) : requestFlow);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends RideRequest>>() {
                    @Override
                    public Observable<? extends RideRequest> call(Throwable throwable) {
                        // If the server refuses the rejection of a preferred request with a
                        // NeksoException, the ride is accepted through choosePassenger with
                        // autoAcceptance true.
                        if (throwable instanceof NeksoException && requestRejected.wasPreferred()) {
                            RideMatchingService.this.choosePassenger(requestRejected, true);
                        }
                        // Other errors continue with requestFlow: empty for rejectPassenger and
                        // never for blacklisted requests, so a blacklisted request never enters
                        // the list.
                        return requestFlow;
                    }
                })
                .flatMap(RxHelper.<RideRequest>applyTo(requestFlow));
    }

    /**
     * Subscribe al observable
     */
    private void subscribe() {
        try {
            // Each call tears down the previous topic and request subscriptions first, so repeated
            // calls from START, connectivity changes and onFail leave a single live pipeline.
            RxHelper.unsubscribeIfNotNull(mTopicsSubscription, mRequestSubscription);
            // Se recibe el intent que contiene la petición de viaje.
            Observable<RideRequest> broadcastObservable = ContentObservable
                    .fromBroadcast(RideMatchingService.this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.ACTION_RIDE_REQUEST"))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(new Func1<Intent, RideRequest>() {
                        @Override
                        public RideRequest call(Intent intent) {
                            // Local source: requests sent as ACTION_RIDE_REQUEST broadcasts carry
                            // the request as a serializable extra.
                            return (RideRequest) intent.getSerializableExtra("com.teldania.nekso.driver.intent.data.RIDE_REQUEST");
                        }
                    });

            // Se recibe la información de viaje a travès del MQTT.
            Observable<RideRequest> mqttObservable = Observable.combineLatest(MqttManager.connect(RideMatchingService.this)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .onErrorResumeNext(RxHelper.<MqttManager>errorNever()),
                            mTopicsSubject.asObservable(),
                            new Func2<MqttManager, List<String>, Pair<MqttManager, List<String>>>() {
                                @Override
                                public Pair<MqttManager, List<String>> call(MqttManager mqttManager, List<String> topics) {
                                    return Pair.create(mqttManager, topics);
                                }
                            })
                    .flatMap(new Func1<Pair<MqttManager, List<String>>, Observable<RideRequest>>() {
                        @Override
                        public Observable<RideRequest> call(Pair<MqttManager, List<String>> pair) {
                            // combineLatest waits for both an MQTT connection and a topic list,
                            // and a new value from either re-runs this step and replaces the topic
                            // subscription; connect errors were turned into never(), so they
                            // cannot end the merged stream.
                            RideMatchingService.this.mMqttManager = pair.first;
                            RxHelper.unsubscribeIfNotNull(mTopicsSubscription);
                            Trace.trace(RideMatchingService.this, "topicSubscription()");
                            // Buffers up to 5 requests under backpressure; errors end only this
                            // topic subscription quietly, while mTopicRequestsSubject stays open
                            // for the merge.
                            mTopicsSubscription = mMqttManager
                                    .subscribe(pair.second, RideRequest.class)
                                    .onBackpressureBuffer(5)
                                    .onErrorResumeNext(RxHelper.<RideRequest>errorEmpty())
                                    .subscribe(mTopicRequestsSubject::onNext, RxHelper.onFail(RideMatchingService.this));
                            return mTopicRequestsSubject.asObservable();
                        }
                    })
                    .doOnNext(new Action1<RideRequest>() {
                        @Override
                        public void call(RideRequest rideRequest) {
                            // A request with isRequesting set triggers a location publish; the
                            // filter below then drops such requests unless they are preferred or
                            // closed.
                            if (rideRequest.isRequesting() && mGeolocationPublisher != null) {
                                // Se publica la localización
                                mGeolocationPublisher.publish();
                            }
                        }
                    });

            // A new container each time, so tearing down the previous call's subscriptions leaves
            // this one untouched.
            mRequestSubscription = new CompositeSubscription();
            // Se mergea las dos fuentes de petición de viaje en si.
            mRequestSubscription.add(Observable.merge(broadcastObservable, mqttObservable)
                    .filter(new Func1<RideRequest, Boolean>() {
                        @Override
                        public Boolean call(RideRequest rideRequest) {
                            // Closed and preferred requests always pass; any other needs to be not
                            // requesting, fewer than 10 listed, neither listed nor being fetched,
                            // and at the maximum matching distance index or within range; index 2
                            // of max 3 with the actor farther than mMatchingDistances[1] is
                            // dropped.
                            return !(rideRequest.isClosed() || rideRequest.wasPreferred()) ?
                                    !rideRequest.isRequesting() &&
                                            mRideRequestSet.size() < 10 &&
                                            !mRideRequestSet.contains(rideRequest) &&
                                            !mRideRequestPullingSet.contains(rideRequest) &&
                                            (rideRequest.getMatchingDistanceIndex() == rideRequest.getMaximunMatchingDistanceIndex()
                                                    || onMatchingDistance(rideRequest.getMatchingDistanceIndex(), rideRequest.getActorLocation())) ?
                                            Boolean.TRUE : Boolean.FALSE
                                    : Boolean.TRUE;
                        }
                    })
                    .flatMap(new Func1<RideRequest, Observable<RideRequest>>() {
                        @Override
                        public Observable<RideRequest> call(final RideRequest rideRequest) {
                            // Preferred and closed requests skip the details lookup and go
                            // straight on.
                            if (rideRequest.wasPreferred() || rideRequest.getStatus() == RideRequest.Status.CLOSED) {
                                return Observable.just(rideRequest);
                            }
                            // Marked as in flight before the lookup; doAfterTerminate removes it
                            // on success or error, so a request whose lookup failed can be
                            // received again later.
                            mRideRequestPullingSet.add(rideRequest);
                            return Constants.BUSINESS_DELEGATE.getRidesBI()
                                    .getRequestInfo(rideRequest.getId(), mGeolocationPublisher.getLastGeolocation())
                                    .doAfterTerminate(new Action0() {
                                        @Override
                                        public void call() {
                                            mRideRequestPullingSet.remove(rideRequest); // Al terminar se debe de remover de la lista de la petición
                                        }
                                    })
                                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends RideRequest>>() {
                                        @Override
                                        public Observable<? extends RideRequest> call(Throwable throwable) {
                                            // Only UnauthorizedException with a code in
                                            // STOP_SERVICE_ERRORS ends availability; anything else
                                            // yields never(), dropping this request without
                                            // erroring the merged stream.
                                            if (throwable instanceof UnauthorizedException
                                                    && STOP_SERVICE_ERRORS.contains(((UnauthorizedException) throwable).getCode())) {
                                                RideMatchingService.this.onAvailableFail(throwable);
                                                return Observable.empty();
                                            }
                                            // Paramos la secuencia sin enviar errores
                                            return Observable.never();
                                        }
                                    });
                        }
                    })
                    .flatMap(new Func1<RideRequest, Observable<RideRequest>>() {
                        @Override
                        public Observable<RideRequest> call(RideRequest requestTemp) {
                            // Los pasajeros en la lista negra se rechazan
                            return mRideRequestBlackSet.contains(requestTemp.getActorInfo())
                                    ? rejection(requestTemp, mMqttManager, Observable.<RideRequest>never())
                                    : Observable.just(requestTemp);
                        }
                    })
                    .timestamp()
                    .map(RxHelper.<RideRequest>setTimestamp())
                    .subscribe(new Action1<RideRequest>() {
                        @Override
                        public void call(RideRequest rideRequest) {
                            try {
                                // A closed request removes its listed counterpart and is forwarded
                                // only if something was actually removed; a duplicate of a listed
                                // request fails add and is ignored.
                                if (rideRequest.isClosed()) { // Si el request ya está finalizado, se remueve de la lista de requests
                                    if (mRideRequestSet.remove(rideRequest)) {
                                        mRequestSubject.onNext(rideRequest);
                                    }
                                } else if (mRideRequestSet.add(rideRequest)) { // Se intenta agregar el request a la lista.
                                    // Trust is looked up once, when the request first enters the
                                    // list.
                                    if (rideRequest.getActorInfo() != null) {
                                        rideRequest.getActorInfo().setTrusted(SessionManager.isTrustedUser(RideMatchingService.this, rideRequest.getActorInfo().getId()));
                                    }
                                    if (rideRequest.wasPreferred()) {
                                        // compareAndSet lets only one preferred request at a time
                                        // open PassengerDetailsActivity; later ones are still
                                        // listed and counted in analytics but are shown only after
                                        // the flag is reset.
                                        if (mPreferredShowed.compareAndSet(false, true)) {
                                            PassengerDetailsActivity.show(RideMatchingService.this, rideRequest);
                                            RideMatchingNotification.notifyPassengerAvailable(RideMatchingService.this, rideRequest);
                                        }
                                        AnalyticsHelper.sendGAEvent(RideMatchingService.this
                                                , !rideRequest.isRoyal()
                                                        ? R.string.ga_category_request_notification
                                                        : R.string.ga_category_royal_requests
                                                , R.string.ga_event_request
                                                , R.string.ga_label_request
                                                , rideRequest.getId());
                                    } else { // Es un viaje por broadcast
                                        // Broadcast requests are forwarded to onRequest observers
                                        // each time one is listed.
                                        mRequestSubject.onNext(rideRequest);
                                        // Se envia una notificación a lo mucho cada segundo
                                        if (SystemClock.elapsedRealtime() - mLastNotificationTime.get() > 1 * 1000) {
                                            mLastNotificationTime.set(SystemClock.elapsedRealtime());
                                            RideMatchingNotification.notifyPassengersAvailable(RideMatchingService.this);
                                        }
                                        // Si la actividad 'AvailablePassengersActivity' no aparece y no se muestra un pasajero preferido
                                        if (mBroadcastShowed.compareAndSet(false, true) && !mPreferredShowed.get()) {
                                            AvailablePassengersActivity.show(RideMatchingService.this);
                                        }
                                        AnalyticsHelper.sendGAEvent(RideMatchingService.this
                                                , !rideRequest.isRoyal()
                                                        ? R.string.ga_category_request_list
                                                        : R.string.ga_category_royal_requests
                                                , R.string.ga_event_broadcast
                                                , R.string.ga_label_broadcast
                                                , rideRequest.getId());
                                    }
                                }
                            } catch (Throwable throwable) {
                                // A failure for one request is traced here, so the pipeline keeps
                                // running.
                                Trace.trace(RideMatchingService.this, "request(" + rideRequest + ")", throwable);
                            }
                        }
                    }, RxHelper.onFail(RideMatchingService.this)));
            // Expiry sweep every 7 seconds over a copy of the set, so removals cannot disturb the
            // iteration; each element is timestamped as it is emitted.
            mRequestSubscription.add(Observable.interval(7, TimeUnit.SECONDS)
                    .flatMap(new Func1<Long, Observable<RideRequest>>() {
                        @Override
                        public Observable<RideRequest> call(Long interval) {
                            return Observable.from(new ArrayList<>(mRideRequestSet));
                        }
                    })
                    .timestamp()
                    .subscribe(new Action1<Timestamped<RideRequest>>() {
                        @Override
                        public void call(Timestamped<RideRequest> rideRequestTimestamped) {
                            try {
                                RideRequest requestTemp;
                                // Expired when the time since listing exceeds the response window:
                                // listed at 10,000 with a window of 30,000, it is removed on the
                                // first tick after 40,000.
                                if (rideRequestTimestamped.getTimestampMillis() - (requestTemp = rideRequestTimestamped.getValue()).getTimestamp()
                                        > rideRequestTimestamped.getValue().getTimeResponse()) {
                                    // Se sincroniza para que no se inserte y se remueva a la vez.
                                    synchronized (mRideRequestSet) {
                                        // The lock makes the removal and the empty check one step
                                        // against concurrent changes; observers get a CLOSED
                                        // marker, a preferred expiry frees the passenger screen,
                                        // and an empty list resets the broadcast flag and
                                        // refreshes the notification.
                                        if (mRideRequestSet.remove(requestTemp)) {
                                            mRequestSubject.onNext(new RideRequest.Builder()
                                                    .setId(requestTemp.getId())
                                                    .setStatus(RideRequest.Status.CLOSED).build());
                                            if (requestTemp.wasPreferred()) {
                                                mPreferredShowed.set(false);
                                            }
                                            if (mRideRequestSet.isEmpty()) {
                                                mBroadcastShowed.set(false);
                                                RideMatchingNotification.notify(RideMatchingService.this);
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable throwable) {
                                Trace.trace(RideMatchingService.this, "removed(" + rideRequestTimestamped.getValue() + ")", throwable);
                            }
                        }
                    }, RxHelper.onFail(RideMatchingService.this)));

        } catch (Exception exception) {
            Trace.trace(this, "subscribe()...", exception);
        }
    }

    /**
     * Obtiene el status del servicio
     */
    public static String getStatus() {
        return mServiceStatus.get();
    }

    /**
     * Establece el status del servicio
     */
    private void setStatus(@NonNull String serviceStatus) {
        mServiceStatus.set(serviceStatus);
    }

    public static boolean isStarted() {
        // Comparisons are case-insensitive against the stored action.
        return "com.teldania.nekso.driver.intent.action.START_SERVICE".equalsIgnoreCase(mServiceStatus.get());
    }

    public static boolean isPaused() {
        return "com.teldania.nekso.driver.intent.action.PAUSE_SERVICE".equalsIgnoreCase(mServiceStatus.get());
    }

    public static boolean isStopped() {
        // WAIT also counts as stopped, so a service waiting on the busy-mode alarm is neither
        // started nor paused.
        return "com.teldania.nekso.driver.intent.action.STOP_SERVICE".equalsIgnoreCase(mServiceStatus.get()) || "com.teldania.nekso.driver.intent.action.WAIT_SERVICE".equalsIgnoreCase(mServiceStatus.get());
    }

    @Override
    public void onFail(Throwable throwable) {
        Trace.trace(this, "onFail()...", throwable);
        mWaiting.set(false);
        // Se produjo un error en el servidor
        if (throwable instanceof UnauthorizedException) {
            RideMatchingNotification.notify(this);
            // onError terminates mMatchingPublisher, so its observers get no further status
            // strings.
            mMatchingPublisher.onError(throwable);
        } else if (throwable instanceof NeksoException) {
            RideMatchingNotification.notify(this);
            // Other server errors report RIDE_REJECTED and empty the list before resubscribing.
            mMatchingPublisher.onNext("com.teldania.nekso.driver.intent.action.RIDE_REJECTED");
            mRideRequestSet.clear();
        }
        this.subscribe();
    }

    /**
     * Error al mantenerse disponible
     */
    final void onAvailableFail(Throwable throwable) {
        // Ends availability: the driver is marked unavailable, the service stops, the cause is
        // kept for getLastError, and STOP plus USER_UNAVAILABLE are broadcast.
        SessionManager.setUnAvailable(this);
        stopService();
        mLastError.set(throwable);
        sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.STOP_SERVICE")); // Se emite stop service
        sendBroadcast(new Intent("com.teldania.nekso.driver.intent.data.USER_UNAVAILABLE")); // Se emite usuario ya no disponible.
    }

    /**
     * Revisa si la ubicación de recogida está dentro de la distancia de matching del índice dado
     */
    private boolean onMatchingDistance(int matchingIndex, Geolocation pickupLocation) {
        // Indexes out of range (0 or less, or above the array length) count as within range; with
        // distances {1000, 2000, 3000}, index 2 compares the measured distance with 2000, while
        // index 0 or 4 returns true without measuring.
        return matchingIndex <= 0
                || matchingIndex > mMatchingDistances.length
                || Functions.distanceBetween(mGeolocationPublisher.getLastGeolocation(), pickupLocation) <= mMatchingDistances[matchingIndex - 1];
    }

    private void stopService() {
        // Removes the availability-check alarm posted after validation, then calls stopSelf; it
        // does not mark the driver unavailable.
        AvailableCheckingAlarm.remove(this);
        stopSelf();
    }
}
