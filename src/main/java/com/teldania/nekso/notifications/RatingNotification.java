/*
 * Posts and removes one notification that opens the rating screen for a ride. notify builds it
 * with the passenger-onboard text and posts it under NOTIFICATION_ID with no tag. A second call
 * therefore replaces the first, and remove clears it.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.RatingActivity;
import com.teldania.nekso.models.RideInfo;

public class RatingNotification
{
    public static final int NOTIFICATION_ID = 5555;


    public static void notify(Service context, RideInfo rideInfo)
    {
        Notification notification = build(context,
                                          context.getResources().getString(R.string.toast_message_passenger_onboard),
                                          rideInfo);
        notify(context, notification);
    }

    /**
     * The ride travels as an extra on an intent with request code 0 and FLAG_UPDATE_CURRENT, so
     * rebuilding updates the extras of the existing PendingIntent instead of making a new one.
     * Auto-cancel is off, so a tap leaves the notification shown until remove runs.
     */
    public static Notification build(Context context, String message, RideInfo rideInfo)
    {
        Intent launcher;
        NotificationCompat.Builder builder;

        launcher = new Intent(context, RatingActivity.class)
                        .putExtra("com.teldania.nekso.driver.intent.data.RIDE", rideInfo)
                        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                  | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        builder = new NotificationCompat.Builder(context)
                          .setSmallIcon(R.drawable.ic_notification)
                          .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
                          .setContentTitle(context.getResources().getString(R.string.application_name))
                          .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                          .setContentText(message)
                          .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                          .setContentIntent(
                                  PendingIntent.getActivity(context, 0, launcher, PendingIntent.FLAG_UPDATE_CURRENT))
                          .setLights(0xffffff00, 300, 1000)
                          .setAutoCancel(false);

        return builder.build();
    }


    /**
     * Always adds sound and vibration, OR-ed onto any defaults already set, and the untagged id
     * means the new notification replaces any earlier rating notification.
     */
    private static void notify(Context context, Notification notification)
    {
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification);
    }

    public static void remove(Context context)
    {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
