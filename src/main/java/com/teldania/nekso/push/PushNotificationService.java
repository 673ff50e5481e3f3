/*
 * Handles push messages for the driver app, choosing work by the category string passed to
 * processNotification. Each branch reads fields from the push Bundle and may update the stored
 * ride, the session or the driver profile, start or stop OngoingService, show a notification, or
 * send a broadcast intent for screens to react to. Ride-flow branches other than RIDE_REQUESTED
 * act only when the inherited isCurrentRideId(data) check passes. loadProfile and
 * processCommunication block on Rx pipelines, so each push is handled to completion before
 * processNotification returns.
 */
package com.teldania.nekso.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.ProfileActivity;
import com.teldania.nekso.activities.TrustedUserRequestActivity;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.managers.CommunicationManager;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PaymentStatus;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.notifications.OngoingNotification;
import com.teldania.nekso.notifications.PaymentNotification;
import com.teldania.nekso.notifications.PushNotification;
import com.teldania.nekso.rest.models.Message;
import com.teldania.nekso.rest.models.Passenger;
import com.teldania.nekso.rest.models.Ride;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;

public final class PushNotificationService extends DefaultPushNotificationService {

    /**
     * Bundle key whose value is the JSON of an inbox Message, read by processCommunication.
     */
    private static final String KEY_INBOX_MESSAGE = "inboxMessage";

    /**
     * Category names matched by the switch; the other categories are written as literals in their
     * case labels.
     */
    private static final String CATEGORY_DRIVER_UPDATED_BY_CONTROLLER = "CATEGORY_DRIVER_UPDATED_BY_CONTROLLER";
    private static final String CATEGORY_DROPOFF_REMINDER = "DROPOFF_REMINDER";
    private static final String CATEGORY_RIDE_REQUESTED = "RIDE_REQUESTED";
    private static final String CATEGORY_DRIVER_UR_CHANGED = "DRIVER_UR_CHANGED";
    private static final String CATEGORY_INBOX_MESSAGE = "INBOX_MESSAGE";
    private static final String CATEGORY_RIDE_TYPES_CHANGED = "RIDE_TYPES_CHANGED";
    private static final String CATEGORY_TRUSTED_USER_REQUEST = "TRUSTED_USER_REQUEST";

    /**
     * Compared case-insensitively with the push's "status" field in the DRIVER_UR_CHANGED branch.
     */
    private static final String USER_STATUS_APPROVED = "APPROVED";
    private static final String USER_STATUS_REJECTED = "REJECTED";

    static {
        // Runs once when the class loads, adding the inbox category to the parent's
        // MASSIVE_CATEGORIES collection before any push is processed.
        MASSIVE_CATEGORIES.add(CATEGORY_INBOX_MESSAGE);
    }

    /**
     * A switch on a String throws NullPointerException for a null category. Categories with no
     * case label fall through to the default plain notification.
     */
    @Override
    protected void processNotification(Bundle data, String message, String category) {

        switch (category) {
            case CATEGORY_RIDE_REQUESTED:

                try {
                    // Exceptions are caught and traced, so malformed rideInfo JSON drops the
                    // request without a broadcast. Common rides come from the raw Ride rather than
                    // the converted RideInfo, and the timestamp records when the push arrived.
                    Ride ride = JSONParser.readValue(data.getString("rideInfo"), Ride.class);
                    RideInfo rideInfo = ride.to();

                    sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.ACTION_RIDE_REQUEST")
                        .putExtra("com.teldania.nekso.driver.intent.data.RIDE_REQUEST", new RideRequest
                            .Builder()
                            .setId(rideInfo.getId())
                            .setPreferred(SessionManager.getUserId(this))
                            .setActorInfo(rideInfo.getPassengerInfo())
                            .setActorLocation(rideInfo.getPassengerLocation())
                            .setPriceInfo(rideInfo.getPriceInfo())
                            .setPaymentInfo(rideInfo.getPaymentInfo())
                            .setPickup(rideInfo.getPickup())
                            .setDropoff(rideInfo.getDropoff())
                            .setResponseTime(ride.getRideParams().getDriverRequestExpiration())
                            .setEta(rideInfo.getEta())
                            .setCommonRides(ride.getRideInfo().getCommonRides())
                            .setTimestamp(System.currentTimeMillis())
                            .setRoyal(rideInfo.isRoyal())
                            .build()));
                } catch (Exception ex) {
                    Trace.trace(this, "processNotification(" + data + ")", ex);
                }

                break;
            case "RIDE_STATUS_CHANGED":

                // valueOf is outside any try, so an unknown or missing flowStatus throws out of
                // this method. Statuses without a case below do nothing.
                RideInfo.Status status = RideInfo.Status.valueOf(data.getString("flowStatus"));

                switch (status) {
                    case CANCELLED:

                        if (isCurrentRideId(data)) {
                            // The reason is parsed only after the ride check passes, so
                            // cancellations for other rides never parse it.
                            CancellationReason reason = CancellationReason.valueOf(data.getString("reason"));

                            // The action and reason are saved in the session before the
                            // notification and broadcast, so they stay recorded whether or not a
                            // receiver is listening.
                            SessionManager.storeAction(this, "com.teldania.nekso.driver.intent.action.CANCELLATION");
                            SessionManager.storeMessage(this, reason.name());
                            OngoingNotification.notifyCancellation(this, "com.teldania.nekso.driver.intent.action.CANCELLATION", reason,
                                SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class));

                            sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.CANCELLATION")
                                .putExtra("com.teldania.nekso.driver.intent.data.CANCEL_REASON", reason.name()));
                        }

                        break;
                    case DROPOFF_CONFIRMED:

                        if (isCurrentRideId(data)) {
                            // Marks the stored ride DROPOFF_CONFIRMED with a final price and saves
                            // it before broadcasting, so receivers of AUTO_CHARGE read the same
                            // price that is persisted.
                            stopOngoingService();

                            RideInfo ride = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);
                            ride.setStatus(RideInfo.Status.DROPOFF_CONFIRMED);
                            ride.getPriceInfo().setFinalPrice(true);
                            SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, ride);
                            sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.AUTO_CHARGE")
                                .putExtra("com.teldania.nekso.driver.intent.data.PRICE", ride.getPriceInfo()));
                        }

                        break;
                    case PAID:

                        // Any failure here is traced, so a malformed PAID push leaves no broadcast
                        // but is logged.
                        try {
                            if (isCurrentRideId(data)) {
                                stopOngoingService();

                                RideInfo ride = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);
                                // Replaces the stored payment info with one built only from the
                                // push's paymentMethod and paymentStatus names; an unknown name
                                // throws and is traced below.
                                PaymentInfo paymentInfo = new PaymentInfo.Builder()
                                    .setPaymentMethod(PaymentMethod.ID.valueOf(data.getString("paymentMethod")))
                                    .setStatus(PaymentStatus.valueOf(data.getString("paymentStatus")))
                                    .build();

                                ride.setPaymentInfo(paymentInfo);
                                ride.setStatus(RideInfo.Status.PAID);
                                SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, ride);
                                // The notification and broadcast come after the save, so both
                                // reflect a ride already stored as PAID.
                                PaymentNotification.notifyPayment(this, ride);
                                sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.PAYMENT")
                                    .putExtra("com.teldania.nekso.driver.intent.data.PAYMENT_INFO", paymentInfo));
                            }
                        } catch (Exception ex) {
                            Trace.trace(this, "processNotification(" + data + ")", ex);
                        }

                        break;
                    case COMPLETED:

                        // Deleting the stored ride ends the local ride state before AUTO_RATE is
                        // broadcast.
                        if (isCurrentRideId(data)) {
                            stopOngoingService();
                            SessionManager.deleteRide(this);
                            sendBroadcast("com.teldania.nekso.driver.intent.action.AUTO_RATE");
                        }

                        break;
                }

                break;
            case "RIDE_NOTIFICATION":

                // Forwards the push's "message" text to the ride screen as a talk message.
                if (isCurrentRideId(data))
                    sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.TALK_MESSAGE")
                        .putExtra("com.teldania.nekso.driver.intent.data.MESSAGE", data.getString("message")));

                break;
            case "PICKUP_REMINDER":

                if (isCurrentRideId(data)) {
                    // Restarts the ongoing service with the stored ride before receivers are told
                    // about the pickup reminder.
                    startOngoingService(SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class));
                    sendBroadcast("com.teldania.nekso.driver.intent.action.PICKUP_REMINDER");
                }

                break;
            case "CANCELLATION_ALERT":

                if (isCurrentRideId(data))
                    sendBroadcast("com.teldania.nekso.driver.intent.action.CANCELLATION_ALERT");

                break;
            case "UPDATE_RATING":

                // Stops the ongoing service first, then hands rating handling to
                // processRatingNotification.
                if (isCurrentRideId(data)) {
                    stopOngoingService();
                    processRatingNotification(data);
                }

                break;
            case "USER_PROFILE_CHANGED":

                try {
                    // The refresh broadcast is sent only if the profile reload succeeds; a failure
                    // is traced instead.
                    loadProfile();
                    sendBroadcast(new Intent("com.teldania.nekso.driver.intent.data.REFRESH_PROFILE"));
                } catch (Exception ex) {
                    Trace.trace(this, "processNotification(CATEGORY_USER_PROFILE_CHANGED)...", ex);
                }

                break;
            case "USER_STATUS_CHANGED":

                try {
                    // Parsing the status first means an unknown value aborts before the profile is
                    // reloaded or the session status changes.
                    UserStatus userStatus = UserStatus.valueOf(data.getString("status"));

                    loadProfile();
                    SessionManager.setStatus(this, userStatus);
                    Constants.BUSINESS_DELEGATE.getImageBI().clearCache(this);
                    Pair<Integer, Integer> msg = ProfileActivity.getStatusMessage(userStatus);

                    // A positive first value marks that a message exists for this status; second
                    // is the string resource shown.
                    if (msg.first > 0)
                        PushNotification.notify(this, LauncherActivity.class, getString(msg.second), true, true);

                    // The status broadcast is skipped while either RideMatchingService or
                    // OngoingService is running.
                    if (!RideMatchingService.isStarted() && !OngoingService.isStarted())
                        sendBroadcast(new Intent("com.teldania.nekso.driver.intent.data.USER_STATUS_CHANGED")
                            .putExtra("com.teldania.nekso.driver.intent.data.USER_STATUS", userStatus.name()));
                } catch (Exception ex) {
                    Trace.trace(this, "processNotification(" + data + ")", ex);
                }

                break;
            case "INVALIDATE_SESSION":

                invalidateSession();

                break;
            case "PROMOTION":

                processPromotion(data, message);

                break;
            // Both categories are handled the same way by processReward.
            case "REFERRED_RIDE_COMPLETED":
            case "REWARD":

                processReward(data, message);

                break;
            case "ACHIEVEMENT":

                processAchievement(data, message);

                break;
            case CATEGORY_INBOX_MESSAGE:

                processCommunication(data, message);

                break;
            // Consumed with no action, so these pushes never reach the default notification.
            case CATEGORY_DROPOFF_REMINDER:
                break;
            case CATEGORY_TRUSTED_USER_REQUEST:
                try {
                    // The passenger is wrapped as a PENDING trusted user and shown with a small
                    // circular picture downloaded while this thread blocks; if the download emits
                    // nothing, firstOrDefault gives null and the notification has no picture.
                    // Failures are traced without the exception object.
                    PassengerInfo passengerInfo = JSONParser.readValue(data.getString("trustedUser"), Passenger.class).to();
                    TrustedUser trustedUser = new TrustedUser.Builder<PassengerInfo>(passengerInfo).setStatus(TrustedUser.Status.PENDING).build();
                    Bundle extra = new Bundle();
                    extra.putSerializable("com.teldania.nekso.driver.intent.data.TRUSTED_USER", trustedUser);
                    PushNotification.notify(this, TrustedUserRequestActivity.class, extra, null,
                            getString(R.string.dlg_msg_trusted_network_passenger_want_to_add),
                            Constants.BUSINESS_DELEGATE.getImageBI().downloadCircle(this, passengerInfo.getPicture(), ImageBI.Size.SMALL).toBlocking().firstOrDefault(null),
                            true, true);
                    sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.TRUSTED_USER").putExtra("com.teldania.nekso.driver.intent.data.TRUSTED_USER", trustedUser));
                } catch (Exception ignored) {
                    Trace.trace(this, "processNotification(" + data + ")");
                }
                break;
            case CATEGORY_DRIVER_UPDATED_BY_CONTROLLER:
            case CATEGORY_DRIVER_UR_CHANGED:
                try {
                    int msg;
                    // The controller category always reloads the profile. For DRIVER_UR_CHANGED, a
                    // "status" of APPROVED in any letter case reloads it too, for example
                    // "approved" picks notify_title_pending_update_approved. Any other status,
                    // including a missing one, takes the rejected branch.
                    if (category.equalsIgnoreCase(CATEGORY_DRIVER_UPDATED_BY_CONTROLLER)
                        || USER_STATUS_APPROVED.equalsIgnoreCase(data.getString("status"))) {
                        loadProfile();
                        if (category.equalsIgnoreCase(CATEGORY_DRIVER_UPDATED_BY_CONTROLLER))
                            msg = R.string.notify_title_profile_modified;
                        else
                            msg = R.string.notify_title_pending_update_approved;
                    } else {
                        // Rejected update: only clear the pending flag on the stored profile
                        DriverProfileManager.getDriverProfile(this)
                                .flatMap(driverProfile -> {
                                    driverProfile.setPendingUpdate(false);
                                    return DriverProfileManager.setDriverProfile(this, driverProfile);
                                })
                                .toBlocking()
                                .first();
                        msg = R.string.notify_title_pending_update_rejected;
                        Constants.BUSINESS_DELEGATE.getImageBI().clearCache(this);
                    }
                    // Both branches end here: a notification opening ProfileActivity, then a
                    // profile refresh broadcast.
                    PushNotification.notify(this, ProfileActivity.class, getString(msg), true, true);
                    sendBroadcast("com.teldania.nekso.driver.intent.data.REFRESH_PROFILE");
                } catch (Exception ex) {
                    Trace.trace(this, "processNotification(" + data + ")", ex);
                }
                break;
            case CATEGORY_RIDE_TYPES_CHANGED:
                // A change of ride types restarts the matching service.
                RideMatchingService.restartService(this);
                break;
            default:
                // Unknown categories show the message text as a plain notification.
                PushNotification.notify(this, message, true);

                break;
        }
    }

    /**
     * Reads the stored profile, fetches a fresh copy by its id, passes it to the consumer from
     * RideMatchingService.stopWhenNonOk, saves it, and blocks for the first result. An empty
     * sequence makes first() throw, and every exception reaches the caller, which traces it.
     */
    private void loadProfile() throws Exception {
        DriverProfileManager
                .getDriverProfile(this)
                .flatMap(driverProfile -> Constants.BUSINESS_DELEGATE
                        .getDriversBI()
                        .get(driverProfile.getId()))
                .doOnNext(RideMatchingService.stopWhenNonOk(this))
                .flatMap(DriverProfileManager.setDriverProfile(this))
                .toBlocking()
                .first();

        // The image cache is cleared only after the fresh profile has been saved.
        Constants.BUSINESS_DELEGATE
                .getImageBI()
                .clearCache(this);
    }

    /**
     * Inbox messages are handled only when a token session exists; otherwise they are dropped
     * silently.
     */
    private void processCommunication(Bundle data, String message) {

        if (SessionManager.hasTokenSession(this))
            try {
                CommunicationInfo communication = JSONParser.readValue(data.getString(KEY_INBOX_MESSAGE), Message.class).to();

                // single() expects exactly one result from add; the broadcast is sent only when
                // that result is true. Any Throwable, including a parse failure, is traced.
                if (CommunicationManager
                    .add(this, communication)
                    .toBlocking()
                    .single())
                    sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.COMMUNICATION")
                        .putExtra("com.teldania.nekso.driver.intent.data.COMMUNICATION", communication));
            } catch (Throwable ignored) {
                Trace.trace(this, "processCommunication()", ignored);
            }
    }
}
