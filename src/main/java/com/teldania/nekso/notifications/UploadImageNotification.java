/*
 * Builds the ongoing progress notification for image uploads and posts it under one fixed id, so
 * each notify call replaces the one shown before instead of adding another.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.teldania.nekso.R;

/**
 * The progress of UploadImageService's uploads, on the id of its foreground notification.
 */
public final class UploadImageNotification {
    public static final int NOTIFICATION_ID = 3333;

    /**
     * setProgress takes total as the maximum and uploaded as the current value, with a determinate
     * bar: uploaded 1 of total 4 fills a quarter.
     */
    public static Notification build(Context context, int uploaded, int total) {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.application_name))
                .setContentText(context.getString(R.string.dlg_msg_uploading_photo))
                .setProgress(total, uploaded, false)
                .setOngoing(true)
                .build();
    }

    public static void notify(Context context, int uploaded, int total) {
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, build(context, uploaded, total));
    }
}
