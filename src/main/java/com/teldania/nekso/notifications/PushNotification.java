/*
 * Posts general push messages and debug copies of incoming pushes. The public overloads fill in
 * defaults and call one builder, then the private notify adds sound and vibration and posts under
 * a tag with id 0. Regular messages share the PushMessage tag, so each replaces the previous one
 * and cancel clears it. Debug messages use the current time as their tag, so they stay as separate
 * entries in a summary group. A message is tappable only when isClickable is true, and from API 16
 * it then opens the given activity with its parent stack.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.PushNotificationActivity;

public class PushNotification {
    private static final String NOTIFICATION_TAG = "PushMessage";

    /**
     * Clickable; opens LauncherActivity with no extras and uses the app name as the title.
     */
    public static void notify(final Context context, final String message, boolean isSilent) {
        notify(context, build(context, null, message, null, LauncherActivity.class, null, isSilent, true, null, false),
               NOTIFICATION_TAG);
    }

    public static void notify(final Context context, final String message, final Bitmap bitmap, boolean isSilent) {
        notify(context, build(context, null, message, bitmap, LauncherActivity.class, null, isSilent, true, null, false),
               NOTIFICATION_TAG);
    }

    /**
     * Always auto-cancelled and clickable, and passes the raw bundle to PushNotificationActivity.
     * The millisecond timestamp tag keeps earlier debug entries, unless two arrive in the same
     * millisecond and share a tag.
     */
    public static void notifyDebug(final Context context, final String message, final Bundle bundle) {
        notify(context, build(context, null, message, null, PushNotificationActivity.class, bundle,
                              true, true, "driver", true), "" + System.currentTimeMillis());
    }

    public static void notify(final Context context, final Class<? extends DefaultActivity> activityClass,
                              final String message, boolean isSilent, boolean isClickable) {
        notify(context, build(context, null, message, null, activityClass, null, isSilent, isClickable, null, false),
               NOTIFICATION_TAG);
    }

    /**
     * The full overload: a null title falls back to the app name, and a null bitmap falls back to
     * the shortcut icon.
     */
    public static void notify(final Context context, final Class<? extends DefaultActivity> activityClass,
                              final Bundle bundle, final String title, final String message, final Bitmap bitmap,
                              boolean isSilent, boolean isClickable) {
        notify(context, build(context, title, message, bitmap, activityClass, bundle, isSilent, isClickable, null, false),
               NOTIFICATION_TAG);
    }

    public static void cancel(final Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_TAG, 0);
    }

    /**
     * isSilent only chooses auto-cancel; notify adds sound and vibration later either way. When
     * bitmap is null, the large icon is decoded from resources, using the launcher icon for debug
     * messages.
     */
    private static Notification build(final Context context, final String title,
                                     final String message, final Bitmap bitmap,
                                     final Class<? extends DefaultActivity> activityClass,
                                     final Bundle bundle, final boolean isSilent,
                                     final boolean isClickable, final String category,
                                     final boolean isDebug) {
        NotificationCompat.Builder builder;
        Intent launcher;
        TaskStackBuilder stackBuilder;

        builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(bitmap == null ? BitmapFactory.decodeResource(context.getResources(),
                                                                            isDebug ? R.mipmap.ic_launcher : R.drawable.ic_shortcut) : bitmap)
                .setContentTitle(title == null ? context.getResources().getString(R.string.application_name) : title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setLights(0xffffff00, 300, 1000)
                .setAutoCancel(isSilent);

        // A non-clickable notification gets no content intent, so tapping it opens nothing.
        if (isClickable) {
            launcher = new Intent(context.getApplicationContext(), activityClass);
            // Debug messages each carry their own bundle, so each needs its own request code.
            int requestCode = isDebug ? (int) System.currentTimeMillis() : 0;
            // The bundle becomes the launch extras. Non-debug messages use request code 0 with
            // FLAG_UPDATE_CURRENT, so for the same activity the newest bundle replaces the extras
            // of earlier pending intents.
            if (bundle != null)
                launcher.putExtras(bundle);

            // From API 16 the activity is launched on top of its declared parent stack. setFlags
            // replaces any flags on the launcher with CLEAR_TOP and SINGLE_TOP, so an existing
            // instance is reused rather than stacked.
            if (Build.VERSION.SDK_INT >= 16) {
                stackBuilder = TaskStackBuilder.create(context.getApplicationContext())
                        .addNextIntentWithParentStack(launcher.setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                builder.setContentIntent(PendingIntent.getActivities(context, requestCode, stackBuilder.getIntents(),
                                                                     PendingIntent.FLAG_UPDATE_CURRENT));
            } else {
                // Older platforms open only the single activity, with the same two flags added.
                builder.setContentIntent(PendingIntent.getActivity(context, requestCode, launcher.addFlags(
                                                                           Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                                           | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                                                                   PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }

        // Only debug messages pass a category, which makes each of them a group summary under that
        // group key.
        if (category != null)
            builder.setGroup(category).setGroupSummary(true);

        return builder.build();
    }

    private static void notify(final Context context, final Notification notification, final String tag) {
        // Sound and vibration defaults are added to every push, including silent ones. The tag
        // together with id 0 forms the notification's identity.
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        NotificationManagerCompat.from(context).notify(tag, 0, notification);
    }
}
