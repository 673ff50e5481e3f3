/*
 * Each time the repeating alarm fires, it sends a keep-available request for the session's user
 * through the drivers business interface. It blocks the receiver until the first response arrives.
 * `post` starts the alarm at a caller-chosen interval and `remove` cancels it.
 */
package com.teldania.nekso.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teldania.nekso.Constants;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.utils.Trace;

import java.util.Calendar;

public final class KeepAvailableAlarm extends BroadcastReceiver {
    public static void post(Context context, long interval) {
        Trace.trace(KeepAvailableAlarm.class, "post(" + interval + ")...");

        // Zero or negative intervals schedule nothing and leave any existing alarm as it was.
        if (interval > 0) {
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The first request goes out immediately, then one every `interval` ms.
            mgr.setRepeating(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(), interval,
                PendingIntent.getBroadcast(context, 0, new Intent(context, KeepAvailableAlarm.class), 0));
        }
    }

    public static void remove(Context context) {
        Trace.trace(KeepAvailableAlarm.class.getName(), "remove()...");

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        mgr.cancel(PendingIntent.getBroadcast(context, 0, new Intent(context, KeepAvailableAlarm.class), 0));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Trace.trace(this, "onReceive()...");

        try {
            // `first()` throws if the call errors or completes without a value. That is caught and
            // only traced, so the next firing simply tries again.
            Constants.BUSINESS_DELEGATE.getDriversBI()
                .keepAvailable(SessionManager.getUserId(context))
                .toBlocking()
                .first();
        }
        catch (final Throwable ignore) {
            Trace.trace(this, "onReceive()...", ignore);
        }
    }
}
