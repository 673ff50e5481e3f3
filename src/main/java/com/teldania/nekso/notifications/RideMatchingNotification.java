/*
 * Drives the ride-matching service's notification: the driver's available or unavailable state,
 * alerts when passengers become available, and a waiting notice once a passenger is selected.
 * Every post goes through the private notify under NOTIFICATION_ID with no tag, so each new state
 * replaces the previous one and cancel removes it. build(context) reads the service's current
 * status to pick the text. The six-argument build assembles the launch intent, optional category,
 * ride request extra and custom sound. Passenger alerts add only vibration, which leaves their
 * custom sound in place.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.AvailablePassengersActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.PassengerDetailsActivity;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.services.RideMatchingService;

public class RideMatchingNotification {

  public static final int NOTIFICATION_ID = 3333;
  /**
   * Both URIs address a raw resource by numeric id under the com.teldania.nekso.driver package.
   * SOUND_PREFERRED is used for a single matched request and SOUND_ANY for the general passenger
   * list.
   */
  private static final Uri SOUND_PREFERRED = Uri.parse
      ("android.resource://com.teldania.nekso.driver/" + R.raw.sound_preferred);
  private static final Uri SOUND_ANY = Uri.parse
      ("android.resource://com.teldania.nekso.driver/" + R.raw.sound_any);

  /**
   * The status is read at call time, so calling this again after a status change refreshes the
   * text.
   */
  public static void notify(RideMatchingService context) {
    notify(context, build(context));
  }


  public static void notifyPassengerAvailable(RideMatchingService context, RideRequest rideRequest) {
    Notification notification = build(context,
                                      context.getResources().getString(R.string.notify_title_passenger_available),
                                      PassengerDetailsActivity.class,
                                      "com.teldania.nekso.driver.intent.data.DRIVER_PREFERRED",
                                      rideRequest,
                                      SOUND_PREFERRED);
    // Only DEFAULT_VIBRATE is added, because DEFAULT_SOUND in defaults would make the platform
    // play its default sound instead of SOUND_PREFERRED.
    notification.defaults |= Notification.DEFAULT_VIBRATE;
    notify(context, notification);
  }


  public static void notifyPassengersAvailable(RideMatchingService context) {
    Notification notification = build(context,
                                      context.getResources()
                                          .getString(R.string.notify_title_passenger_available),
                                      AvailablePassengersActivity.class,
                                      "com.teldania.nekso.driver.intent.action.PASSENGER_AVAILABLE",
                                      null,
                                      SOUND_ANY);
    notification.defaults |= Notification.DEFAULT_VIBRATE;
    notify(context, notification);
  }

  /**
   * The caller chooses activityClass. No custom sound or extra defaults are set, so the waiting
   * notice replaces the current notification without the vibration that passenger alerts use.
   */
  public static void notifyPassengerSelected(RideMatchingService context,
                                             RideRequest rideRequest,
                                             Class<?> activityClass) {
    Notification notification = build(context,
                                      context.getResources().getString(R.string.notify_title_waiting),
                                      activityClass,
                                      "com.teldania.nekso.driver.intent.data.WAITING_FOR_PASSENGER",
                                      rideRequest, null);
    notify(context, notification);
  }

  public static Notification build(RideMatchingService context) {
    String message;
    Resources resources;
    Notification notification;

    resources = context.getResources();
    // WAIT_SERVICE and PAUSE_SERVICE both give the unavailable text, and any other status gives
    // the available text. Both branches open MainMapActivity with no category, extra or sound.
    switch (RideMatchingService.getStatus()) {
      case "com.teldania.nekso.driver.intent.action.WAIT_SERVICE":
      case "com.teldania.nekso.driver.intent.action.PAUSE_SERVICE":
        message = resources.getString(R.string.notify_title_unavailable);
        notification = build(context, message, MainMapActivity.class, null, null, null);
        break;
      default:
        message = resources.getString(R.string.notify_title_available);
        notification = build(context, message, MainMapActivity.class, null, null, null);
        break;
    }
    return notification;
  }

  /**
   * A null category or rideRequest is simply left off the intent. The message is used as both the
   * expanded and the collapsed body, under the app name as title.
   */
  public static Notification build(RideMatchingService context,
                                  String message,
                                  Class<?> activityClass,
                                  String intentCategory,
                                  RideRequest rideRequest,
                                  Uri soundUri) {
    NotificationCompat.Builder builder;
    TaskStackBuilder stackBuilder;
    Intent launcher;

    launcher = new Intent(context, activityClass);

    if (intentCategory != null)
      launcher.addCategory(intentCategory);
    if (rideRequest != null)
      launcher.putExtra("com.teldania.nekso.driver.intent.data.RIDE_REQUEST", rideRequest);

    builder = new NotificationCompat.Builder(context)
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
        .setContentTitle(context.getResources().getString(R.string.application_name))
        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
        .setContentText(message);
    builder
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setLights(0xffffff00, 300, 1000)
        .setAutoCancel(false);

    // From Jelly Bean the launcher is wrapped with its declared parent stack, and the stack
    // builder supplies the PendingIntent. Request code 0 with FLAG_UPDATE_CURRENT means a later
    // build for the same activity and category updates that PendingIntent's extras, such as the
    // ride request.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      stackBuilder = TaskStackBuilder.create(context)
          .addNextIntentWithParentStack(launcher);
      builder.setContentIntent(
          stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
    } else {
      // Older platforms start the single activity in a new task and clear anything above an
      // existing instance.
      launcher.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      builder.setContentIntent(
          PendingIntent.getActivity(context, 0, launcher, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    // The status and waiting notifications pass null here, so they carry no custom sound.
    if (soundUri != null) {
      builder.setSound(soundUri);
    }

    return builder.build();
  }


  /**
   * Removes the single shared NOTIFICATION_ID notification, whichever state it currently shows.
   */
  public static void cancel(RideMatchingService context) {
    NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
  }

  /**
   * Defaults are not touched here, so sound and vibration come only from what each caller set.
   */
  private static void notify(Context context, Notification notification) {
    NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification);
  }

}
