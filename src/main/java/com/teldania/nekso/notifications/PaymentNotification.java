/*
 * Posts billing notifications for a ride, each of which opens BillingActivity with the ride as an
 * extra. Both public notify methods build through build and post through the private notify. That
 * notify keys the notification by the ride id as tag and its hash code as id, so a ride has at
 * most one such notification, and remove clears it. notifyPayment picks the message from the
 * ride's payment method and, for non-cash rides, from whether the user profile has payment info.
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
import com.teldania.nekso.activities.BillingActivity;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.UserProfile;

public class PaymentNotification {

  public static final int NOTIFICATION_ID = 5556;


  public static void notifyChargeReminder(Service context, RideInfo rideInfo) {
    Notification notification = build(context,
                                      context.getResources()
                                          .getString(R.string.notification_message_billing_reminder),
                                      rideInfo);
    notify(context, notification, rideInfo);
  }

  public static void notifyPayment(Service context, RideInfo rideInfo) {
    try {
      // Blocks the calling thread until the profile source emits its first item or completes, and
      // yields null if it completes empty. The profile is read only in the non-cash branch, so a
      // cash ride is notified even when the profile is null.
      UserProfile profile = UserProfileManager.getUserProfile(context)
          .toBlocking()
          .firstOrDefault(null);
      if (rideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CASH) {
        notify(context, build(context, context.getResources().getString(R.string.notification_message_cash), rideInfo),
               rideInfo);
      } else {
        // The linked and unlinked card messages differ only in text; both open the same billing
        // screen under the same key.
        if (profile.hasPaymentInfo())
          notify(context, build(context, context
              .getResources()
              .getString(R.string.notification_message_credit_card_linked), rideInfo), rideInfo);
        else
          notify(context, build(context, context
              .getResources()
              .getString(R.string.notification_message_credit_card_unlinked), rideInfo), rideInfo);
      }
    } catch (Throwable e) {
      // Any failure just skips the notification
    }
  }

  /**
   * Every billing intent has the same activity and no category, and uses request code 0 with
   * FLAG_UPDATE_CURRENT. Billing notifications therefore share one PendingIntent, and tapping an
   * older one opens billing with the most recently built ride extra.
   */
  public static Notification build(Context context, String message, RideInfo rideInfo) {
    Intent launcher = new Intent(context, BillingActivity.class)
        .putExtra("com.teldania.nekso.driver.intent.data.RIDE", rideInfo)
        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                  | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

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

    return builder.build();
  }


  private static void notify(Context context, Notification notification, RideInfo rideInfo) {
    notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
    NotificationManagerCompat.from(context)
        .notify(rideInfo.getId(), rideInfo.getId().hashCode(), notification);
  }

  /**
   * A null ride is ignored. Otherwise this cancels the tag and id that notify used, which also
   * clears a pickup notice that OngoingNotification posted for the same ride.
   */
  public static void remove(Context context, RideInfo rideInfo) {
    if (rideInfo != null)
      NotificationManagerCompat.from(context)
          .cancel(rideInfo.getId(), rideInfo.getId().hashCode());
  }
}
