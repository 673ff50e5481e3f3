/*
 * Shows ride-progress notifications for the driver, most of which open the ongoing-ride screen
 * with the ride attached as an extra. notify, notifyAlert, notifyCancellation and
 * notifyTalkMessage all post under NOTIFICATION_ID with no tag, so each replaces the last, and
 * remove clears whichever is showing. notifyPickup instead posts under the ride id as tag and its
 * hash code as id, and opens billing. PaymentNotification uses that same pair, so the two replace
 * each other. The five-argument build is the shared builder, and the alert flag passed to notify
 * decides whether sound and vibration defaults are added.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.BillingActivity;
import com.teldania.nekso.activities.OngoingActivity;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.TalkMessage;
import com.teldania.nekso.utils.Functions;

import java.util.HashMap;
import java.util.Map;

public class OngoingNotification {

  public static final int NOTIFICATION_ID = 4444;
  /**
   * Maps an intent category to the title resource that notifyAlert shows, and the same string is
   * added to the launch intent as a category. Only these keys are valid terms for notifyAlert,
   * since a missing key yields a null Integer that cannot be unboxed for getString.
   */
  public static Map<String, Integer> NOTIFICATION_MESSAGES = new HashMap<String, Integer>() {{
    put("com.teldania.nekso.driver.intent.action.PICKUP_REMINDER", R.string.notify_title_ongoing_reminder);
    put("com.teldania.nekso.driver.intent.action.CANCELLATION_ALERT", R.string.notify_title_ongoing_cancellation);
  }};
  /**
   * Addresses the raw sound by resource id under the com.teldania.nekso.driver package. Only the
   * three-argument build attaches it, and only when isAutomatic is true.
   */
  private static final Uri SOUND_ONGOING = Uri.parse
      ("android.resource://com.teldania.nekso.driver/" + R.raw.sound_ongoing);


  /**
   * Posts with alert false, so the standard ongoing text appears without added sound or vibration.
   * With no term, the launch intent carries no category.
   */
  public static void notify(Context context, RideInfo ride) {
    notify(context, build(context, context.getResources().getString(R.string.activity_title_ongoing), null,
                          ride, null), false);
  }

  public static void notifyAlert(Service context, String term, RideInfo ride) {
    notify(context, build(context, context.getResources().getString(NOTIFICATION_MESSAGES.get(term)), term,
                          ride, null), true);
  }

  /**
   * term is only added as a category here. The shown text comes from the cancellation reason, not
   * NOTIFICATION_MESSAGES, so term need not be a key of that map.
   */
  public static void notifyCancellation(Service context, String term, CancellationReason cancellationReason,
                                        RideInfo ride) {
    notify(context, build(context, Functions.getCancellationMessage(context, cancellationReason), term, ride, null),
           true);
  }

  public static void notifyTalkMessage(Service context, TalkMessage message, RideInfo ride) {

    // The TALK_MESSAGE category makes this intent differ from the ones build creates, so with
    // request code 0 the two still get separate PendingIntents. The MESSAGE extra here holds the
    // message type, whereas build stores the display text under that key.
    Intent launcher = new Intent(context, OngoingActivity.class)
        .putExtra("com.teldania.nekso.driver.intent.data.RIDE", ride)
        .putExtra("com.teldania.nekso.driver.intent.data.MESSAGE", message.getMessageType())
        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                  | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        .addCategory("com.teldania.nekso.driver.intent.action.TALK_MESSAGE");

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
        .setContentTitle(context.getResources().getString(R.string.application_name))
        .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getMessage()))
        .setContentText(message.getMessage())
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setContentIntent(PendingIntent.getActivity(context, 0, launcher, PendingIntent.FLAG_UPDATE_CURRENT))
        .setLights(0xffffff00, 300, 1000)
        .setAutoCancel(false);

    notify(context, builder.build(), true);
  }

  /**
   * Opens billing rather than the ongoing screen. It posts through the ride-keyed notify, so it
   * can appear next to the NOTIFICATION_ID notification instead of replacing it.
   */
  public static void notifyPickup(Context context, RideInfo ride) {
    Intent launcher = new Intent(context, BillingActivity.class)
        .putExtra("com.teldania.nekso.driver.intent.data.RIDE", ride)
        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                  | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
        .setContentTitle(context.getResources().getString(R.string.application_name))
        .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getResources()
                                                                       .getString(R.string
                                                                                      .toast_message_passenger_onboard)))
        .setContentText(context.getResources().getString(R.string.toast_message_passenger_onboard))
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setContentIntent(PendingIntent.getActivity(context, 0, launcher, PendingIntent.FLAG_UPDATE_CURRENT))
        .setLights(0xffffff00, 300, 1000)
        .setAutoCancel(false);

    notify(context, builder.build(), ride, true);
  }

  /**
   * Returns the notification without posting it. Passing isAutomatic true attaches the bundled
   * ongoing sound; otherwise the notification has no custom sound.
   */
  public static Notification build(Context context, RideInfo rideInfo, boolean isAutomatic) {
    return build(context, context.getResources().getString(R.string.activity_title_ongoing), null, rideInfo,
                 isAutomatic ? SOUND_ONGOING : null);
  }

  /**
   * message serves as both the shown text and the MESSAGE extra, and a non-null term becomes an
   * intent category. Request code 0 with FLAG_UPDATE_CURRENT means a later call with the same
   * term, or with none, updates the extras of the existing PendingIntent. An older notification
   * then opens with the newest ride and message.
   */
  public static Notification build(Context context, String message, String term, RideInfo rideInfo, Uri soundUri) {
    Intent launcher = new Intent(context, OngoingActivity.class)
        .putExtra("com.teldania.nekso.driver.intent.data.RIDE", rideInfo)
        .putExtra("com.teldania.nekso.driver.intent.data.MESSAGE", message)
        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                  | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

    if (term != null)
      launcher.addCategory(term);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
        .setContentTitle(context.getResources().getString(R.string.application_name))
        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
        .setContentText(message)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setContentIntent(PendingIntent.getActivity(context, 0, launcher, PendingIntent.FLAG_UPDATE_CURRENT))
        .setLights(0xffffff00, 300, 1000)
        .setAutoCancel(false);

    // With no custom sound, any sound comes only from the defaults that notify adds when alert is
    // true.
    if (soundUri != null) {
      builder.setSound(soundUri);
    }

    return builder.build();
  }

  /**
   * OR-ing preserves defaults set earlier. With alert false, the notification keeps whatever
   * defaults build left on it.
   */
  private static void notify(Context context, Notification notification, boolean alert) {
    if (alert) notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
    NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification);
  }

  private static void notify(final Context context, final Notification notification, RideInfo ride, boolean alert) {
    final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (alert) notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
    // ride.getId() must be non-null, because it supplies both the tag and, through hashCode, the
    // id. Posting twice for the same ride replaces the earlier notification.
    nm.notify(ride.getId(), ride.getId().hashCode(), notification);
  }

  /**
   * Cancels only the untagged NOTIFICATION_ID notification; a pickup notice posted under the ride
   * tag stays.
   */
  public static void remove(Context context) {
    NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
  }
}
