/*
 * Fires once after a given delay and brings ride matching back. If the service is paused, it
 * broadcasts the start-service action. If it is stopped, it loads the driver profile and starts
 * the service itself. In any other state it does nothing. `post` schedules the alarm and `remove`
 * cancels it, using matching PendingIntents.
 */
package com.teldania.nekso.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.Trace;

public final class BusyModeAlarm extends BroadcastReceiver {
    public static void post(Context context, long delay) {
        Trace.trace(BusyModeAlarm.class, "post(" + delay + ")...");

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Uses time since boot, so wall-clock changes do not shift it. For example, `post(ctx,
        // 30000)` fires about 30 s later. Posting again with the same PendingIntent replaces the
        // pending alarm instead of adding a second one.
        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay,
            PendingIntent.getBroadcast(context, 0, new Intent(context, BusyModeAlarm.class), 0));
    }

    public static void remove(Context context) {
        Trace.trace(BusyModeAlarm.class, "remove()...");

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        mgr.cancel(PendingIntent.getBroadcast(context, 0, new Intent(context, BusyModeAlarm.class), 0));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Trace.trace(BusyModeAlarm.class, "onReceive()...");

        if (RideMatchingService.isPaused()) {
            // The paused case is handed off to whichever receiver handles this action rather than
            // started directly.
            context.sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.START_SERVICE"));
        } else if (RideMatchingService.isStopped()) {
            // Blocks until the profile observable completes. An empty result gives null, and then
            // the service is not started.
            DriverInfo driverInfo = DriverProfileManager.getDriverInfo(context).toBlocking().firstOrDefault(null);
            if (driverInfo != null) {
                RideMatchingService.startService(context, driverInfo);
            }
        }
    }
}
