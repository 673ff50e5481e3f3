/*
 * Runs on an alarm broadcast. With a session, it reads the stored advertisements, reports each
 * promotion as shown to the server, and removes every one from local storage, blocking on each
 * call. Any failure stops the loop and reschedules the whole run fifteen minutes later through
 * removeAndPost.
 */
package com.teldania.nekso.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.teldania.nekso.Constants;
import com.teldania.nekso.managers.AdvertisementManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;

import java.util.List;

/**
 * Reports the promotions shown while the report failed, then forgets every advertisement stored
 * as read. A failure tries again later.
 */
public final class MarkReadAdvertisementAlarm extends BroadcastReceiver {
    private static final long RETRY_DELAY = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    /**
     * Replaces any pending run with one after the retry delay.
     */
    public static void removeAndPost(Context context) {
        Trace.trace(MarkReadAdvertisementAlarm.class, "removeAndPost()...");

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The request code and intent are the same every time, so this PendingIntent matches the
        // earlier one and cancel removes a pending run before the new one is set.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, MarkReadAdvertisementAlarm.class), 0);
        mgr.cancel(pendingIntent);
        // An elapsed-realtime wakeup time ignores wall-clock changes and can wake the device.
        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + RETRY_DELAY, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Trace.trace(this, "onReceive()...");

        if (!SessionManager.hasTokenSession(context)) {
            return;
        }
        try {
            List<Advertisement> advertisements = AdvertisementManager.getReadAdvertisements(context)
                    .filter(RxHelper.filterNull())
                    .toList()
                    .toBlocking()
                    .single();
            for (Advertisement advertisement : advertisements) {
                if (advertisement.getType() == Advertisement.Type.PROMOTION) {
                    Constants.BUSINESS_DELEGATE.getPromotionsBI()
                            .setPromotionShowed(SessionManager.getUserId(context), advertisement.getId())
                            .toBlocking()
                            .firstOrDefault(null);
                }
                // Every advertisement is removed, promotion or not. With three stored and a
                // failure while reporting the second, the first is already gone and the second and
                // third stay stored for the retry.
                AdvertisementManager.removeAdvertisement(context, advertisement).toBlocking().firstOrDefault(false);
            }
        } catch (final Throwable th) {
            Trace.trace(this, "onReceive()...", th);
            removeAndPost(context);
        }
    }
}
