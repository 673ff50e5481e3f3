/*
 * Manages the device's GCM registration and topic subscriptions, plus the device description sent
 * with it. The registration id is cached in shared preferences. getRegistrationId reuses the
 * cached id or calls registerDevice, which fetches a token and caches it. Topic subscribe and
 * unsubscribe wait on that id, and unregisterDevice deletes the token and clears the cache.
 * Network work is wrapped in Observables that run on the io scheduler, so nothing happens until a
 * caller subscribes.
 */
package com.teldania.nekso.push;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.teldania.nekso.alarm.UpdateMessagingTopicsAlarm;
import com.teldania.nekso.exceptions.GCMNotFoundException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.ServicesHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Helper class for operations on push notifications
 */
public final class PushNotificationHelper {

    /**
     * The id joins ANDROID_ID and the hardware serial with a dot; the token is "" when the device
     * has never registered.
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        return new DeviceInfo.Builder()
                .setId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "." + Build.SERIAL)
                .setModel(Build.MODEL)
                .setPlatform(DeviceInfo.Platform.ANDROID)
                .setVersion(Build.VERSION.SDK_INT)
                .setToken(SharedPreferencesHelper.get(context, SharedPreferencesHelper.Property.GCM_REGISTRATION_ID, ""))
                .build();
    }

    public static void updateMessagingTopics(Context context) {
        String currentLanguage = Locale.getDefault().getLanguage();
        // Defaults to the current language, so a first run with nothing stored counts as
        // unchanged.
        String lastedLanguage = SharedPreferencesHelper.get(context, SharedPreferencesHelper.Property.LANGUAGE, currentLanguage);

        // For example, stored "en" with device language "es" takes this branch. With a session,
        // the alarm is posted and the stored language is left alone; without one, "es" is saved
        // directly.
        if (!lastedLanguage.equals(currentLanguage)) {
            if (SessionManager.hasTokenSession(context)) {
                UpdateMessagingTopicsAlarm.post(context);
            } else {
                SharedPreferencesHelper.put(context, SharedPreferencesHelper.Property.LANGUAGE, currentLanguage);
            }
        }
    }

    private static Observable<String> getRegistrationId(Context context) {
        String registrationId = SharedPreferencesHelper.get(context, SharedPreferencesHelper.Property.GCM_REGISTRATION_ID, "");
        // An empty cached id triggers a fresh registration, which may emit null when Play services
        // are missing.
        return registrationId.length() > 0 ? Observable.just(registrationId) : registerDevice(context);
    }

    public static Observable<Boolean> isDeviceRegistered(Context context) {
        // The cached id counts only if it was saved together with version 49. The
        // Integer.MIN_VALUE default makes a missing version fail the check and force
        // re-registration.
        if (SharedPreferencesHelper.get(context, SharedPreferencesHelper.Property.GCM_REGISTRATION_ID, "").length() > 0 && SharedPreferencesHelper.get(context, SharedPreferencesHelper.Property.APP_VERSION, Integer.MIN_VALUE) == 49) {
            return Observable.just(true);
        }

        // Emits false when registration returns no token, including when Play services are
        // unavailable.
        return registerDevice(context).map(gcm -> gcm != null);
    }

    private static Observable<String> registerDevice(@NonNull final Context context) {
        Trace.trace(PushNotificationHelper.class, "registerDevice() ...");

        // Play services availability is checked when this method is called, not on subscription.
        return ServicesHelper.checkGooglePlayServices(context) ?
                Observable.<String>create(subscriber -> {
                    try {
                        InstanceID instanceID = InstanceID.getInstance(context.getApplicationContext());

                        String registrationId = instanceID.getToken("YOUR_GCM_SENDER_ID", "GCM");
                        if (registrationId != null) {
                            // The id and version are cached only for a non-null token, yet the
                            // token is emitted either way.
                            SharedPreferencesHelper.put(context, SharedPreferencesHelper.Property.GCM_REGISTRATION_ID, registrationId);
                            SharedPreferencesHelper.put(context, SharedPreferencesHelper.Property.APP_VERSION, 49);
                        }

                        subscriber.onNext(registrationId);
                        subscriber.onCompleted();
                    } catch (Throwable th) {
                        // Every failure surfaces as GCMNotFoundException, whatever the original
                        // cause.
                        subscriber.onError(GCMNotFoundException.create());
                        Trace.trace(PushNotificationHelper.class, "registerDevice()...", th);
                    }
                })
                        .retry((count, throwable) -> count < 3)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                :
                Observable.<String>just(null);
    }

    /**
     * Emits true when the token is deleted or none was cached, and false when deletion fails.
     * Either way the cached id is removed in finally. Without Play services it emits false and
     * keeps the cache.
     */
    public static Observable<Boolean> unregisterDevice(@NonNull final Context context) {
        Trace.trace(PushNotificationHelper.class, "unregisterDevice() ...");

        return ServicesHelper.checkGooglePlayServices(context) ?
                Observable.<Boolean>create(subscriber -> {
                    try {
                        String registrationId = SharedPreferencesHelper.get(context, SharedPreferencesHelper.Property.GCM_REGISTRATION_ID, "");
                        if (registrationId.length() > 0) {
                            InstanceID.getInstance(context.getApplicationContext()).deleteToken("YOUR_GCM_SENDER_ID", "GCM");
                        }

                        subscriber.onNext(true);
                    } catch (Throwable th) {
                        Trace.trace(PushNotificationHelper.class, "unregister().. ", th);
                        subscriber.onNext(false);
                    } finally {
                        SharedPreferencesHelper.remove(context, SharedPreferencesHelper.Property.GCM_REGISTRATION_ID);
                        subscriber.onCompleted();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                :
                Observable.just(false);
    }

    public static Observable<Boolean> subscribeTopics(Context context, String... topics) {

        return getRegistrationId(context)
                .filter(RxHelper.filterNull())
                .flatMap(registrationId -> Observable.<Boolean>create(subscriber -> {
                            try {
                                GcmPubSub gcmPubSub = GcmPubSub.getInstance(context.getApplicationContext());
                                // Topics are subscribed in order; an exception stops the loop,
                                // leaves earlier topics subscribed, and is passed on as onError.
                                for (String topic : topics) {
                                    Trace.trace(PushNotificationHelper.class, "subscribeTopic(" + topic + ") ...");
                                    gcmPubSub.subscribe(registrationId, "/topics/" + topic, null);
                                }
                                subscriber.onNext(true);
                                subscriber.onCompleted();

                            } catch (Exception ex) {
                                Trace.trace(PushNotificationHelper.class, "subscribeTopics()...", ex);
                                subscriber.onError(ex);
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                );
    }

    /**
     * Mirror of subscribeTopics. An exception stops the loop and leaves earlier topics already
     * unsubscribed, and a missing registration id yields an empty stream.
     */
    public static Observable<Boolean> unsubscribeTopics(Context context, String... topics) {
        return getRegistrationId(context)
                .filter(RxHelper.filterNull())
                .flatMap(registrationId -> Observable.<Boolean>create(subscriber -> {
                            try {
                                GcmPubSub gcmPubSub = GcmPubSub.getInstance(context.getApplicationContext());
                                for (String topic : topics) {
                                    Trace.trace(PushNotificationHelper.class, "unsubscribeTopic(" + topic + ") ...");
                                    gcmPubSub.unsubscribe(registrationId, "/topics/" + topic);
                                }
                                subscriber.onNext(true);
                                subscriber.onCompleted();

                            } catch (Exception ex) {
                                Trace.trace(PushNotificationHelper.class, "unsubscribeTopics()...", ex);
                                subscriber.onError(ex);
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                );
    }
}
