/*
 * Runs a repeating minute-long check that restarts the ride-matching service when it is stopped
 * and the session reports the driver as available. `post` schedules the alarm to start
 * immediately, and `onReceive` does the check on each firing. `remove` cancels the alarm and also
 * drops the cached driver record. That record is loaded lazily the first time the service must
 * start and is shared by all receiver instances. When an ongoing service is running or there is no
 * token session, the receiver cancels its own alarm.
 */
package com.teldania.nekso.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.Trace;

import java.util.Calendar;

public final class AvailableCheckingAlarm extends BroadcastReceiver {
    public static void post(Context context) {
        Trace.trace(AvailableCheckingAlarm.class, "post()...");

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // First firing is the current wall-clock time, then every 60 * 1000 = 60000 ms. RTC_WAKEUP
        // wakes the device for each firing.
        mgr.setRepeating(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(), 60 * 1000,
            PendingIntent.getBroadcast(context, 0, new Intent(context, AvailableCheckingAlarm.class), 0));
    }

    public static void remove(Context context) {
        Trace.trace(AvailableCheckingAlarm.class, "remove()...");

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The cancel matches because the PendingIntent is built exactly as in `post`: request code
        // 0 and an explicit intent for this class.
        mgr.cancel(PendingIntent.getBroadcast(context, 0, new Intent(context, AvailableCheckingAlarm.class), 0));

        // Clearing the cache makes the next start after a new `post` reload the driver profile.
        driver = null;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Trace.trace(this, "onReceive()...");

        // Nothing at all happens unless the service is stopped and the session says available.
        if (RideMatchingService.isStopped() && SessionManager.isAvailable(context))
        {
            if (OngoingService.isStarted() == false && SessionManager.hasTokenSession(context))
            {
                try
                {
                    // A failure while loading the driver or starting the service is only traced,
                    // so the alarm keeps firing and retries a minute later.
                    RideMatchingService.startService(context, getDriverInfo(context));
                }
                catch (final Throwable ignore)
                {
                    Trace.trace(this, "onReceive()...", ignore);
                }
            }
            else {
                // Reached when an ongoing service is running or no token session exists; the check
                // stops itself until `post` is called again.
                remove(context);
            }
        }
    }

    /**
     * Double-checked lazy load. The first call blocks the broadcast thread on the profile
     * observable. RxJava's `single()` throws if it emits nothing or more than one item, which
     * leaves `driver` null so the next firing tries again.
     */
    private DriverInfo getDriverInfo(Context context) throws Throwable {
        if (driver == null) {
            synchronized (AvailableCheckingAlarm.class) {
                if (driver == null) {
                    driver = DriverProfileManager.getDriverInfo(context).toBlocking().single();
                }
            }
        }

        return driver;
    }

    /**
     * Static because Android creates a new receiver object for each broadcast; only `remove`
     * resets it.
     */
    private static DriverInfo driver;
}
