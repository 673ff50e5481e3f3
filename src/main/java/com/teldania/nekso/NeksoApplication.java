package com.teldania.nekso;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.teldania.nekso.activities.BugReportActivity;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.business.Session;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.utils.AnalyticsHelper;
import com.teldania.nekso.utils.GeocodingHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: sets up fonts, analytics, location and the crash report at start, and caches the session token
 * that the MQTT connection and the business calls use.
 */
public final class NeksoApplication extends Application {
    private static NeksoApplication sInstance;
    private static volatile String sCurrentToken;

    private GeocodingHelper mGeocodingHelper;
    /**
     * Counterparts of rides cancelled since the last completed one.
     */
    private final Set<ActorInfo> mBlackCounterparts = Collections.synchronizedSet(new HashSet<>());

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setFontAttrId(R.attr.fontPath).build());
        AnalyticsHelper.getTracker(this);
        mGeocodingHelper = new GeocodingHelper(this);
        PushNotificationHelper.updateMessagingTopics(this);
        // A crash opens the crash-report screen with its stack trace.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            startActivity(new Intent(BugReportActivity.ACTION_BUG_REPORT)
                    .putExtra(BugReportActivity.DATA_INTENT_CRASH_STACKTRACE, throwable)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            android.os.Process.killProcess(android.os.Process.myPid());
        });
    }

    /**
     * Keeps a new login's session: in memory and in the stored session.
     */
    public static Action1<Session> cacheSession() {
        return session -> {
            SessionManager.storeUserId(sInstance, session.getId());
            SessionManager.storeTokenSession(sInstance, session.getToken());
            if (session.getRefreshToken() != null) {
                SessionManager.storeRefreshToken(sInstance, session.getRefreshToken());
            }
            setCurrentToken(session.getToken());
        };
    }

    /**
     * The session token; after a restart it is read back from the stored session.
     */
    public static String getCurrentToken() {
        if (sCurrentToken == null && SessionManager.hasTokenSession(sInstance)) {
            sCurrentToken = SessionManager.getTokenSession(sInstance);
        }
        return sCurrentToken;
    }

    public static void setCurrentToken(final String token) {
        sCurrentToken = token;
    }

    /**
     * Drops the cached token and the stored session of the given screen.
     */
    public static <T> Func1<T, Observable<Boolean>> invalidateSession(final DefaultActivity activity) {
        return any -> {
            setCurrentToken(null);
            return activity.invalidateSession();
        };
    }

    public static String getDeviceID() {
        return PushNotificationHelper.getDeviceInfo(sInstance).getId();
    }

    public GeocodingHelper getGeocodingHelper() {
        return mGeocodingHelper;
    }

    public boolean isLocationProviderEnable() {
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public Set<ActorInfo> getBlackCounterparts() {
        return mBlackCounterparts;
    }

    public void clearBlackCounterparts() {
        mBlackCounterparts.clear();
    }
}
