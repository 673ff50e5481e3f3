/*
 * Keeps a driver's current ride running in a foreground service: it is started with a ride, saves
 * it to shared preferences and reacts to ride events until the ride ends. onStartCommand loads the
 * config and posts the ongoing notification. setupSubscriptions then listens for in-app broadcasts
 * (reminders, cancellation, auto-rate, talk messages), and setupTimers polls the ride status every
 * minute. Screens reach the running instance through bindService and call confirmArrival,
 * confirmPickup and confirmDropoff, which update and re-save the shared mRideInfo on success.
 * Error handlers are built with this instance as an OnObserverFailure, and onFail acts on
 * cancellation and repeated server outages.
 */
package com.teldania.nekso.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.CancelRideException;
import com.teldania.nekso.exceptions.ServerUnavailableException;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.models.TalkMessage;
import com.teldania.nekso.notifications.AutoCompleteNotification;
import com.teldania.nekso.notifications.OngoingNotification;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.rx.OnObserverFailure;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements OnObserverFailure so the instance itself is passed as the failure callback to the
 * RxHelper handlers below.
 */
public final class OngoingService extends Service implements OnObserverFailure {

    /**
     * Process-wide run state read by isStarted and isStopped. It holds one of two action strings
     * and starts as STOP, so isStopped is true before the first start. Being static, it lives as
     * long as the process, not the instance.
     */
    private static AtomicReference<String> mServiceStatus = new AtomicReference<>("com.teldania.nekso.driver.intent.action.STOP_SERVICE");

    /**
     * Holds the broadcast listeners, location publishing and sent messages. It is replaced
     * wholesale in setupSubscriptions and unsubscribed on dropoff, cancellation or destroy.
     */
    private CompositeSubscription mServiceSubscription;
    /**
     * Created with the instance, so bound screens can subscribe before any message arrives. A
     * PublishSubject replays nothing, so messages that arrive before a subscriber attaches reach
     * it only through the notification and SessionManager.
     */
    private PublishSubject<TalkMessage> mTalkMessageSubject = PublishSubject.create();
    private Subscription mTimerSubscription;
    /**
     * Created lazily by getElapsedPickupTime and set back to null if its ticker fails.
     */
    private PublishSubject<Long> mElapsedPickupTimeSubject;
    private Subscription mElapsedPickupTimeSubscription;
    private RideInfo mRideInfo;
    /**
     * Local pickup clock in milliseconds. It advances one second per tick and is pulled forward to
     * the ride's elapsed time whenever that is larger.
     */
    private long mElapsedPickupTime;
    /**
     * Counts ServerUnavailableException failures. Any successful poll resets it, and so does
     * onFail once it broadcasts.
     */
    private int mPullingFailCount;
    private Config mConfig;

    public static void startService(@NonNull Context context, @NonNull RideInfo rideInfo) {
        startService(context, rideInfo, false);
    }

    /**
     * The ride travels as a Serializable extra. autoAcceptance is read only when onStartCommand
     * builds the ongoing notification.
     */
    public static void startService(@NonNull Context context, @NonNull RideInfo rideInfo, boolean autoAcceptance) {
        context.startService(new Intent(context.getApplicationContext(), OngoingService.class)
                .putExtra("com.teldania.nekso.driver.intent.data.RIDE", rideInfo)
                .putExtra("com.teldania.nekso.driver.intent.data.AUTO_ACCEPTANCE", autoAcceptance));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, OngoingService.class));
    }

    /**
     * Emits the running instance when the connection is made. The handler from
     * RxHelper.onUnsubscribeService for this connection is attached to the subscriber, so it runs
     * when the subscriber unsubscribes.
     */
    public static Observable<OngoingService> bindService(@NonNull final Context context) {
        return Observable.create(subscriber -> {
            Intent intent = new Intent(context.getApplicationContext(), OngoingService.class);

            ServiceConnection serviceConnection = new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName className, IBinder service) {
                    Trace.trace(OngoingService.class, "bindService(" + context + ")");
                    subscriber.onNext(((OngoingBinder) service).getService());
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    // A lost connection ends the subscription, so a caller must bind again to get
                    // an instance.
                    RxHelper.unsubscribeIfNotNull(subscriber);
                }
            };

            // Flag 0 means no BIND_AUTO_CREATE: binding does not create the service, and
            // onServiceConnected fires only while it is running through startService.
            context.bindService(intent, serviceConnection, 0);
            subscriber.add(RxHelper.onUnsubscribeService(context, serviceConnection));
        });
    }

    @Override
    public void onCreate() {
        // Created here as well, so sendMessage has a container even before onStartCommand runs
        // setupSubscriptions.
        mServiceSubscription = new CompositeSubscription();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mServiceStatus.set("com.teldania.nekso.driver.intent.action.START_SERVICE");

        // Clears any stored action and message before the new ride is set up.
        SessionManager.removeAction(this);
        SessionManager.removeMessage(this);

        mRideInfo = (RideInfo) intent.getSerializableExtra("com.teldania.nekso.driver.intent.data.RIDE");

        // Saved right away. Every later status change writes the same property again, so the
        // stored ride follows mRideInfo.
        SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, mRideInfo);

        try {
            // A cached config wins. Otherwise the config is fetched and cached, and this call
            // blocks until the first value arrives, on the main thread where onStartCommand runs.
            mConfig = SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.CONFIG)
                    ? SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.CONFIG, Config.class)
                    : Constants.BUSINESS_DELEGATE.getSessionBI().getConfig()
                    .doOnNext(config -> SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.CONFIG, config))
                    .toBlocking().first();
        } catch (Exception exception) {
            // Any failure, including an empty fetch where first() throws, keeps a config from an
            // earlier start or falls back to a default Config, so mConfig is not null past this
            // point.
            mConfig = mConfig == null ? new Config() : mConfig;
        }

        // Promotes the service to the foreground with the ride notification. The auto-acceptance
        // flag defaults to false when the extra is absent.
        startForeground(OngoingNotification.NOTIFICATION_ID, OngoingNotification.build(this, mRideInfo, intent.getBooleanExtra("com.teldania.nekso.driver.intent.data.AUTO_ACCEPTANCE", false)));

        // Both setups unsubscribe their previous streams first, so a repeated start command
        // replaces the listeners and the poll timer rather than doubling them.
        setupSubscriptions();
        setupTimers();

        // If the process is killed, the system restarts the service and redelivers this intent, so
        // the ride extra is read again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        Trace.trace(this, "onDestroy()");

        mServiceStatus.set("com.teldania.nekso.driver.intent.action.STOP_SERVICE");

        // Stops the listeners, polling and the pickup clock, then clears the stored action and
        // message as on start.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        RxHelper.unsubscribeIfNotNull(mTimerSubscription);
        RxHelper.unsubscribeIfNotNull(mElapsedPickupTimeSubscription);

        SessionManager.removeAction(this);
        SessionManager.removeMessage(this);

        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but its getService returns this same instance.
        return new OngoingBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Trace.trace(this, "onUnbind(" + intent + ")");
        return super.onUnbind(intent);
    }

    public static boolean isStarted() {
        // Compares against the stored action string, ignoring case.
        return "com.teldania.nekso.driver.intent.action.START_SERVICE".equalsIgnoreCase(mServiceStatus.get());
    }

    public static boolean isStopped() {
        return "com.teldania.nekso.driver.intent.action.STOP_SERVICE".equalsIgnoreCase(mServiceStatus.get());
    }

    public RideInfo getRide() {
        return mRideInfo;
    }

    public void sendMessage(@NonNull TalkMessage talkMessage) {
        // Only the message type reaches the server, keyed by the current ride id. The request runs
        // on the io scheduler and is tracked in mServiceSubscription, so it is cancelled along
        // with the listeners. In RxJava, a subscription added after that container is unsubscribed
        // is unsubscribed at once.
        this.mServiceSubscription.add(Constants.BUSINESS_DELEGATE
                .getRidesBI()
                .sendMessage(mRideInfo.getId(), talkMessage.getMessageType())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(RxHelper.onFailEmpty(this)));
    }

    private void setupTimers() {
        // Dropping the previous timer keeps a single poll loop per instance. The first poll comes
        // 60 seconds after setup.
        RxHelper.unsubscribeIfNotNull(mTimerSubscription);

        // Polls the ride status every minute and reacts to status changes
        mTimerSubscription = Observable.interval(60L, 60L, TimeUnit.SECONDS)
                .flatMap(interval -> Constants.BUSINESS_DELEGATE.getRidesBI().getRideInfo(mRideInfo.getId()).onErrorResumeNext(RxHelper.onFailNever(this)))
                .subscribe(rideInfo -> {
                    // Reached only by successful polls. A failed poll is passed to
                    // onErrorResumeNext with RxHelper.onFailNever(this) instead of erroring the
                    // interval. A success here restarts the failure count that onFail uses.
                    mPullingFailCount = 0;

                    // Status, payment and price are copied only when the status changes. Other
                    // local ride fields, such as passenger info, stay as first received.
                    if (mRideInfo.getStatus() != rideInfo.getStatus()) {
                        mRideInfo.setStatus(rideInfo.getStatus());
                        mRideInfo.setPaymentInfo(rideInfo.getPaymentInfo());
                        mRideInfo.setPriceInfo(rideInfo.getPriceInfo());

                        SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, mRideInfo);

                        switch (rideInfo.getStatus()) {
                            case PAID:
                                // setPackage limits the broadcast to receivers in this app.
                                sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.PAYMENT").setPackage(getPackageName()));

                                SessionManager.storeAction(this, "com.teldania.nekso.driver.intent.action.PAYMENT");

                                stopSelf();

                                break;
                            case DROPOFF_CONFIRMED:

                                // Listeners and location publishing stop before the dropoff is
                                // announced. The poll timer runs until stopSelf leads to
                                // onDestroy.
                                RxHelper.unsubscribeIfNotNull(mServiceSubscription);

                                // Carries the price from this poll result.
                                sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.DROPOFF").setPackage(getPackageName()).putExtra("com.teldania.nekso.driver.intent.data.PRICE_INFO", rideInfo.getPriceInfo()));

                                SessionManager.storeAction(this, "com.teldania.nekso.driver.intent.action.DROPOFF");

                                stopSelf();

                                break;
                            case COMPLETED:
                            case CLOSED:
                                // Completed and closed rides are both treated as an automatic
                                // rating, with a notification but no broadcast.
                                SessionManager.storeAction(this, "com.teldania.nekso.driver.intent.action.AUTO_RATE");

                                AutoCompleteNotification.notify(this, getString(R.string.notify_title_ongoing_auto_rate), true);

                                stopSelf();

                                break;
                            default:
                                break;
                        }
                    }

                    // Checked on every poll, not only on a change, so the server's elapsed pickup
                    // time keeps correcting the local clock in getElapsedPickupTime.
                    if (rideInfo.getStatus() == RideInfo.Status.PICKUP_CONFIRMED) {
                        mRideInfo.setElapsedTime(rideInfo.getElapsedTime());

                        SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, mRideInfo);
                    }
                }, RxHelper.onFail(this));
    }

    private void setupSubscriptions() {
        // An unsubscribed CompositeSubscription cancels anything added to it later, so a fresh one
        // is made each time.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        mServiceSubscription = new CompositeSubscription();

        // Starts location publishing with ONGOING for both actor statuses, and with ROYAL or
        // STANDARD taken from the ride.
        mServiceSubscription.add(DriverProfileManager.getDriverInfo(this)
                .flatMap(dp -> GeolocationPublisher.bindService(this, dp, ActorStatus.ONGOING, ActorStatus.ONGOING, mRideInfo.isRoyal() ? ServiceType.ROYAL : ServiceType.STANDARD))
                .subscribe(RxHelper.onFailEmpty(this)));

        mServiceSubscription.add(ContentObservable
                .fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.PICKUP_REMINDER", "com.teldania.nekso.driver.intent.action.CANCELLATION_ALERT"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(RxHelper.applyIntentToAction())
                .subscribe(action -> {
                    // Reminders and cancellation alerts only store the action and raise an alert.
                    // The ride and its streams continue.
                    SessionManager.storeAction(this, action);

                    OngoingNotification.notifyAlert(this, action, mRideInfo);

                }, RxHelper.onFail(this)));

        mServiceSubscription.add(ContentObservable
                .fromBroadcast(this, new IntentFilter("com.teldania.nekso.driver.intent.action.CANCELLATION"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(intent -> intent.getStringExtra("com.teldania.nekso.driver.intent.data.CANCEL_REASON"))
                .map(CancellationReason::valueOf)
                .subscribe(reason -> {
                    // The reason name must match a CancellationReason constant. A missing name or
                    // an unknown one makes valueOf throw, and that goes to the error handler, not
                    // here. A valid reason stops every stream set, including this listener, then
                    // stores and notifies the cancellation.
                    RxHelper.unsubscribeIfNotNull(mServiceSubscription);
                    RxHelper.unsubscribeIfNotNull(mTimerSubscription);
                    RxHelper.unsubscribeIfNotNull(mElapsedPickupTimeSubscription);

                    SessionManager.storeAction(this, "com.teldania.nekso.driver.intent.action.CANCELLATION");
                    SessionManager.storeMessage(this, reason.name());

                    OngoingNotification.notifyCancellation(this, "com.teldania.nekso.driver.intent.action.CANCELLATION", reason, mRideInfo);

                }, RxHelper.onFail(this)));

        mServiceSubscription.add(ContentObservable
                .fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.AUTO_RATE"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(RxHelper.applyIntentToAction())
                .subscribe(action -> {
                    // The notification title depends on the action. Unlike the reminder and
                    // cancellation listeners, this one then stops the service.
                    SessionManager.storeAction(this, action);

                    AutoCompleteNotification.notify(this, getString(action.equalsIgnoreCase("com.teldania.nekso.driver.intent.action.AUTO_RATE") ? R.string.notify_title_ongoing_auto_rate : R.string.notify_title_ongoing_auto_cancellation), true);

                    stopSelf();
                }, RxHelper.onFail(this)));

        // Each incoming passenger text becomes a TalkMessage stamped with the receive time and the
        // passenger's first name, split on a single space: "Ana Maria" becomes "Ana".
        mServiceSubscription.add(ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.TALK_MESSAGE"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(RxHelper.applyIntentToString("com.teldania.nekso.driver.intent.data.MESSAGE"))
                .map(message -> new TalkMessage.Builder()
                        .setMessage(message)
                        .setActorId(mRideInfo.getPassengerInfo().getId())
                        .setActorName(mRideInfo.getPassengerInfo().getName().split(" ")[0])
                        .setTimestamp(System.currentTimeMillis())
                        .build())
                .subscribe(talkMessage -> {
                    // Stored and notified first, then pushed to bound screens through
                    // mTalkMessageSubject.
                    SessionManager.storeAction(this, "com.teldania.nekso.driver.intent.action.TALK_MESSAGE");
                    SessionManager.storeMessage(this, talkMessage.getMessage());

                    OngoingNotification.notifyTalkMessage(this, talkMessage, mRideInfo);

                    mTalkMessageSubject.onNext(talkMessage);
                }, RxHelper.onFail(this)));

    }

    /**
     * Hot stream: subscribers see only messages that arrive after they subscribe.
     */
    public Observable<TalkMessage> getTalkMessageObserver() {
        return mTalkMessageSubject.asObservable();
    }

    public Observable<RideInfo> confirmArrival(Geolocation currentLocation) {
        // Cold: nothing is sent until subscribed, and the caller picks the schedulers. The status
        // is set and saved only after the server call succeeds, so a failure leaves mRideInfo
        // unchanged.
        return Constants.BUSINESS_DELEGATE
                .getRidesBI()
                .driverArrival(mRideInfo.getId(), currentLocation)
                .map(v -> {
                    mRideInfo.setStatus(RideInfo.Status.DRIVER_ARRIVED);
                    SharedPreferencesHelper.put(OngoingService.this, SharedPreferencesHelper.Property.RIDE, mRideInfo);
                    return mRideInfo;
                });
    }

    public Observable<RideInfo> confirmPickup(String securityCode, Geolocation currentLocation) {
        // Same pattern as confirmArrival. The security code is passed to the server unchanged.
        return Constants.BUSINESS_DELEGATE.getRidesBI().pickup(mRideInfo.getId(), securityCode, currentLocation).map(v -> {
            mRideInfo.setStatus(RideInfo.Status.PICKUP_CONFIRMED);
            SharedPreferencesHelper.put(OngoingService.this, SharedPreferencesHelper.Property.RIDE, mRideInfo);
            return mRideInfo;
        });
    }

    public Observable<RideInfo> confirmDropoff(Geolocation currentLocation) {
        // Saves the price returned by the server together with the new status.
        return Constants.BUSINESS_DELEGATE.getRidesBI().dropoff(mRideInfo.getId(), currentLocation).map(priceInfo -> {
            mRideInfo.setStatus(RideInfo.Status.DROPOFF_CONFIRMED);
            mRideInfo.setPriceInfo(priceInfo);
            SharedPreferencesHelper.put(OngoingService.this, SharedPreferencesHelper.Property.RIDE, mRideInfo);
            return mRideInfo;
        });
    }

    public Observable<Long> getElapsedPickupTime() {
        // The subject and its one-second ticker are built once, and every later call returns the
        // same stream.
        if (mElapsedPickupTimeSubject == null) {
            mElapsedPickupTimeSubject = PublishSubject.create();

            RxHelper.unsubscribeIfNotNull(mElapsedPickupTimeSubscription);

            // The ticker runs on RxJava's computation scheduler and keeps ticking without
            // subscribers until onDestroy or an error.
            mElapsedPickupTimeSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .map(i -> {
                        // Example: local 5000 ms and ride 12000 ms gives 12000 and emits 12. On
                        // the next tick, with no newer ride value, the clock reaches 13000 and
                        // emits 13.
                        if (mElapsedPickupTime < mRideInfo.getElapsedTime()) {
                            mElapsedPickupTime = mRideInfo.getElapsedTime();
                        } else {
                            mElapsedPickupTime += 1000;
                        }

                        return TimeUnit.MILLISECONDS.toSeconds(mElapsedPickupTime);
                    })
                    .subscribe(seconds -> mElapsedPickupTimeSubject.onNext(seconds), ex -> {
                        Trace.trace(this, "getElapsedPickupTime", ex);
                        // Clearing the subject lets the next call build a new ticker. Subscribers
                        // of the old subject receive nothing further.
                        mElapsedPickupTimeSubject = null;
                    });
        }

        return mElapsedPickupTimeSubject.asObservable();
    }

    @Override
    public void onFail(Throwable throwable) {
        Trace.trace(this, "onFail()", throwable);

        // A cancellation error ends the ride as the cancellation broadcast does. It also sends
        // CANCELLATION with the reason name to this app.
        if (throwable instanceof CancelRideException) {
            CancellationReason reason = ((CancelRideException) throwable).getCancellationReason();

            SessionManager.storeAction(this, "com.teldania.nekso.driver.intent.action.CANCELLATION");
            SessionManager.storeMessage(this, reason.name());

            OngoingNotification.notifyCancellation(this, "com.teldania.nekso.driver.intent.action.CANCELLATION", reason, mRideInfo);

            sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.CANCELLATION").setPackage(getPackageName()).putExtra("com.teldania.nekso.driver.intent.data.CANCEL_REASON", reason.name()));

            RxHelper.unsubscribeIfNotNull(mServiceSubscription);
            RxHelper.unsubscribeIfNotNull(mTimerSubscription);
            RxHelper.unsubscribeIfNotNull(mElapsedPickupTimeSubscription);
        } else if (throwable instanceof ServerUnavailableException && mPullingFailCount++ > 3) {
            // Notify only after repeated server failures
            mPullingFailCount = 0;

            // The && means only ServerUnavailableException is counted, by post-increment. Counts 0
            // to 3 pass silently. The fifth failure with no successful poll in between sees 4 > 3
            // and broadcasts, and counting starts again.
            sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.SERVER_UNAVAILABLE").setPackage(getPackageName()));
        }
    }

    /**
     * Binder given to bound clients. getService returns the service object directly, which works
     * only for clients in the same process.
     */
    private class OngoingBinder extends Binder {
        public OngoingService getService() {
            return OngoingService.this;
        }
    }
}
