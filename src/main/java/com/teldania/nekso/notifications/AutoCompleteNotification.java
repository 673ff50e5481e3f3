/*
 * Posts and clears one notification that opens the main map with an auto-complete category, and
 * records an analytics event each time it is posted. The public notify builds the notification,
 * then hands it to the private notify, which adds sound and vibration defaults and posts it under
 * the fixed tag with id 0. cancel removes that same tag and id pair. A new post therefore replaces
 * any earlier one, and a single cancel clears it.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.utils.AnalyticsHelper;

public class AutoCompleteNotification {
    private static final String NOTIFICATION_TAG = "AutoCompleteNotification";


    /**
     * The analytics event is sent before the build, so it is recorded even if building or posting
     * later throws.
     */
    public static void notify(final Context context, final String message, boolean isSilent) {
        AnalyticsHelper.sendGAEvent(context, R.string.ga_category_rate_method, R.string.ga_label_auto_rate,
                                    R.string.ga_event_push_notification);
        final Notification notification = build(context, message, isSilent);
        notify(context, notification);
    }

    public static void cancel(final Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_TAG, 0);
    }

    private static Notification build(final Context context,
                                     final String message,
                                     final boolean isSilent) {
        NotificationCompat.Builder builder;

        // isSilent only decides auto-cancel: true lets a tap dismiss the notification, and false
        // leaves it until cancel runs. The content intent uses request code 0 with
        // FLAG_UPDATE_CURRENT. A later build with the same activity and category therefore reuses
        // the existing PendingIntent instead of creating another.
        builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
                .setContentTitle(context.getResources().getString(R.string.application_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(PendingIntent.getActivity(context, 0,
                                                            new Intent(context, MainMapActivity.class)
                                                                            .addCategory(
                                                                                    "com.teldania." +
                                                                                    "nekso.driver.intent.action.AUTO_COMPLETE")
                                                                            .addFlags(
                                                                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                                                                    |
                                                                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                                                    |
                                                                                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS),
                                                            PendingIntent.FLAG_UPDATE_CURRENT))
                .setLights(0xffffff00, 300, 1000)
                .setAutoCancel(isSilent);

        return builder.build();
    }

    private static void notify(final Context context, final Notification notification) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // OR-ing keeps any defaults already set. Because sound is added here, it plays whether
        // isSilent was true or false.
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;

        nm.notify(NOTIFICATION_TAG, 0, notification);
    }
}
