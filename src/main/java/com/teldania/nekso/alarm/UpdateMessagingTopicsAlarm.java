package com.teldania.nekso.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Follows the messaging topic of the driver's language: the topics of another language are left,
 * the current one is joined and stored, with the language. A failure tries again later.
 */
public final class UpdateMessagingTopicsAlarm extends BroadcastReceiver {
    private static final long RETRY_DELAY = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    public static void post(Context context) {
        post(context, 0);
    }

    private static void post(Context context, long delay) {
        Trace.trace(UpdateMessagingTopicsAlarm.class, "post(" + delay + ")...");

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay,
                PendingIntent.getBroadcast(context, 0, new Intent(context, UpdateMessagingTopicsAlarm.class), 0));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Trace.trace(this, "onReceive()...");

        // The stored topics go with the session, so without one there is nothing to follow.
        if (!SessionManager.hasTokenSession(context)) {
            return;
        }
        final String language = Locale.getDefault().getLanguage();
        final List<String> topics = Collections.singletonList("driver_" + language);
        final List<String> leftTopics = new ArrayList<>(SessionManager.getMessagingTopics(context));
        leftTopics.removeAll(topics);
        try {
            if (!leftTopics.isEmpty()) {
                PushNotificationHelper.unsubscribeTopics(context, leftTopics.toArray(new String[0])).toBlocking().firstOrDefault(false);
            }
            // Without a registration id nothing is subscribed, and a later run tries again.
            if (PushNotificationHelper.subscribeTopics(context, topics.toArray(new String[0])).toBlocking().firstOrDefault(false)) {
                SessionManager.storeMessagingTopics(context, topics);
                SharedPreferencesHelper.put(context, SharedPreferencesHelper.Property.LANGUAGE, language);
            } else {
                post(context, RETRY_DELAY);
            }
        } catch (final Throwable th) {
            Trace.trace(this, "onReceive()...", th);
            post(context, RETRY_DELAY);
        }
    }
}
