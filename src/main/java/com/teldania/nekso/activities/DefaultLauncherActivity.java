/*
 * Runs the startup sequence of the launcher screen on every resume and routes the user to login or
 * the main map. The chain is: location permission, server version check with an optional update
 * dialog, a Google Play services check, one location fix with a three second timeout, then the
 * subclass session refresh, an ongoing-ride check and the subclass profile check. Each step waits
 * for the previous one to emit, and a step that completes without emitting stops the chain, which
 * is how the update, ongoing and profile checks halt navigation. The static helpers take the
 * activity as an argument and ignore their incoming value, existing only to order the steps.
 */
package com.teldania.nekso.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NetworkFailedException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.managers.AddressManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.ServicesHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * Base launcher; subclasses supply refreshSession and isProfileValid, and this class sequences
 * them with the version, services and location checks.
 */
public abstract class DefaultLauncherActivity extends DefaultActivity {
    private Subscription mGCMSubscription;
    private int mAppVersion;

    public static void showAndFinish(Activity ctx) {
        // Opens LauncherActivity and closes the caller so back does not return to it.
        ctx.startActivity(new Intent(ctx, LauncherActivity.class));
        ctx.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launcher);
        // With ride matching already running, the user goes straight to the main map.
        if (RideMatchingService.isStarted()) {
            MainMapActivity.showAndFinish(this);
        }

        // reset version code check.
        SessionManager.uncheckedVersion(this);

        // When no version is stored, 49 is returned, so the check in onResume does not reset the
        // new-feature flag.
        mAppVersion = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.APP_VERSION, 49);
    }

    @Override
    protected void onDestroy() {
        RxHelper.unsubscribeIfNotNull(mGCMSubscription);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored version other than 49 marks the new-feature screen as unseen again.
        if (49 != getAppVersion()) {
            SessionManager.setNewFeatureViewed(this, false);
        }

        // The previous registration check is dropped first since onResume runs on every return to
        // the screen.
        RxHelper.unsubscribeIfNotNull(mGCMSubscription);
        mGCMSubscription = PushNotificationHelper.isDeviceRegistered(this).subscribe(RxHelper.onFailEmpty(this));

        // Only a true result from isProfileValid reaches goToNext, and only after a three second
        // delay on the main thread.
        addSubscription(
                checkPermission(R.string.permission_location, false, Manifest.permission.ACCESS_FINE_LOCATION)
                        .flatMap(signal -> checkNewVersion(this, signal))
                        .flatMap(currentLocation -> refreshSessionAfterLocation(this, currentLocation))
                        .flatMap(isOngoingResult -> isOngoingAfter(this, isOngoingResult))
                        .flatMap(profileResult -> isProfileValidAfter(this, profileResult))
                        .filter(RxHelper.filterTrue())
                        .delay(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(signal -> goToNextAfter(this, signal), RxHelper.onFail(this)));

        // remove expired place suggestion
        addSubscription(AddressManager.removeExpired(this).subscribe(Actions.empty(), RxHelper.emptyError()));
    }

    static Observable<Geolocation> checkNewVersion(DefaultLauncherActivity activity, Void signal) {
        // The version result is not used; the services check starts only after the version flow
        // emits.
        return activity.hasNewVersion().flatMap(result -> checkGooglePlayServicesFlow(activity, result));
    }

    static Observable checkGooglePlayServicesFlow(DefaultLauncherActivity activity, Boolean result) {
        return Observable.just(ServicesHelper.checkGooglePlayServices(activity))
                         .flatMap(has -> ensureGooglePlayServices(activity, has))
                         .flatMap(hasServices -> locationOrTimeout(activity, hasServices));
    }

    static Observable<Boolean> ensureGooglePlayServices(DefaultLauncherActivity activity, Boolean has) {
        // When services are missing, the resolution flow runs and the activity finishes as soon as
        // that flow is unsubscribed.
        return has ? Observable.just(true) :
                ServicesHelper.getGooglePlayServices(activity)
                              .doOnUnsubscribe(activity::finish);
    }

    static Observable locationOrTimeout(DefaultLauncherActivity activity, Boolean hasServices) {
        // Takes the first location update, or emits null if none arrives within three seconds, so
        // a missing fix never blocks startup.
        return activity.getAppContext()
                       .getGeocodingHelper()
                       .getUpdatedLocation()
                       .first()
                       .subscribeOn(Schedulers.io())
                       .timeout(3, TimeUnit.SECONDS, Observable.just(null));
    }

    static Observable<Boolean> refreshSessionAfterLocation(DefaultLauncherActivity activity, Geolocation currentLocation) {
        // The location is ignored; this only sequences the refresh after the location step.
        return activity.refreshSession();
    }

    static Observable<Boolean> isOngoingAfter(DefaultLauncherActivity activity, Boolean v) {
        return activity.isOngoing();
    }

    static Observable<Boolean> isProfileValidAfter(DefaultLauncherActivity activity, Boolean v) {
        return activity.isProfileValid();
    }

    static void goToNextAfter(DefaultLauncherActivity activity, Boolean v) {
        activity.goToNext();
    }

    @Override
    public void onFail(Throwable t) {
        if (t instanceof NetworkFailedException) {
            // new Handler() binds to the calling thread's looper, so it is created on the UI
            // thread; the activity closes five seconds after a network failure.
            runOnUiThread(() -> new Handler().postDelayed(this::finish, 5000));
        }
        else if (t instanceof NotAcceptableException && ((NeksoException) t).getCode() == 667) {
            // app not available in this country.
            addSubscription(DialogHelper.showOkDialog(this, R.string.dlg_title_country_unsupported, ((NeksoException) t).getDetailMessage()).subscribe(signal -> finish(), RxHelper.emptyError()));
        }
        else {
            super.onFail(t);
        }
    }

    public int getAppVersion() {
        return mAppVersion;
    }

    final void goToNext() {
        // Cần thực hiện đăng nhập trước.
        if (Functions.isDriverFlavor() && !SessionManager.hasTokenSession(this)) {
            NeedLoginActivity.showAndFinish(this);
        }
        else {
            MainMapActivity.showAndFinish(this);
        }
    }

    // region ABSTRACT
    protected abstract Observable<Boolean> refreshSession();

    protected abstract Observable<Boolean> isProfileValid();
    // endregion

    private Observable<Boolean> hasNewVersion() {
        // defaultIfEmpty(null) makes the version request run even when no last location is known.
        return getAppContext().getGeocodingHelper()
                              .getLastCurrentLocation()
                              .defaultIfEmpty(null)
                              .flatMap(DefaultLauncherActivity::requestVersionCheck)
                              .flatMap(newVersion -> showUpdateDialogIfNew(this, newVersion));
    }

    static Observable<Boolean> requestVersionCheck(Geolocation geolocation) {
        return Constants.BUSINESS_DELEGATE.getSessionBI()
                                .hasNewVersion("driver".toUpperCase(Locale.ROOT), "1.21.5", geolocation);
    }

    static Observable<Boolean> showUpdateDialogIfNew(DefaultLauncherActivity activity, Boolean newVersion) {
        // With no new version the chain continues at once with true.
        return (newVersion ? Observable.create(subscriber -> showUpdateDialog(activity, subscriber)) : Observable.just(true));
    }

    static void showUpdateDialog(DefaultLauncherActivity activity, Subscriber<? super Boolean> subscriber) {
        subscriber.add(DialogHelper.showConfirmDialog(activity, R.string.dlg_title_update_available, R.string.error_server_recommended_version, R.string.dlg_btn_now, R.string.dlg_btn_later)
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(response -> handleUpdateResponse(activity, subscriber, response), subscriber::onError));
    }

    static void handleUpdateResponse(DefaultLauncherActivity activity, Subscriber<? super Boolean> subscriber, Boolean response) {
        // Choosing update opens the store and unsubscribes without emitting, so startup stops;
        // choosing later emits true and completes so startup goes on.
        if (response) {
            activity.sendGAEvent(R.string.ga_category_update, R.string.ga_event_tap, R.string.ga_label_update_suggested);
            ServicesHelper.goToGooglePlay(activity);
            RxHelper.unsubscribeIfNotNull(subscriber);
        }
        else {
            activity.sendGAEvent(R.string.ga_category_update, R.string.ga_event_tap, R.string.ga_label_update_later);
            subscriber.onNext(true);
            subscriber.onCompleted();
        }
    }

    protected Observable<Boolean> isOngoing() {
        return Observable.create(subscriber -> isOngoingSubscribe(this, subscriber));
    }

    static void isOngoingSubscribe(DefaultLauncherActivity activity, Subscriber<? super Boolean> subscriber) {
        // An ongoing ride ends this step without emitting, so the later checks and navigation
        // never run; otherwise true is emitted.
        if (OngoingActivity.isOngoing(activity)) {
            RxHelper.unsubscribeIfNotNull(subscriber);
        }
        else {
            subscriber.onNext(true);
            subscriber.onCompleted();
        }
    }
}
