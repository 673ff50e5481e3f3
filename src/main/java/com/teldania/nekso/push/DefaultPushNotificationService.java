/*
 * Receives push messages through the GCM listener, filters out ones not meant for the signed-in
 * user, and hands the rest to a subclass's processNotification for dispatch by category. Messages
 * on a topic the session no longer follows cause an unsubscribe and are dropped. Everything else
 * is processed only when its category is shared or its userId matches the session user. The
 * protected helpers update the stored profile or session, broadcast intents to the app, and post a
 * system notification. Most of them block on Rx calls, so they run synchronously on the thread
 * that delivered the message.
 */
package com.teldania.nekso.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.notifications.PushNotification;
import com.teldania.nekso.rest.models.Achievement;
import com.teldania.nekso.rest.models.Promotion;
import com.teldania.nekso.rest.models.Reward;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;
import com.google.android.gms.gcm.GcmListenerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public abstract class DefaultPushNotificationService extends GcmListenerService {
    protected static final String KEY_ACHIEVEMENT = "achievement";
    protected static final String KEY_REWARD = "reward";
    protected static final String KEY_PROMOTION = "promotion";

    protected static final String KEY_ERROR_NUMBER = "errorNumber";
    protected static final String KEY_AUTO = "auto";

    protected static final String KEY_USER_ID = "userId";
    protected static final String KEY_RATE = "rate";
    protected static final String KEY_RATE_AVERAGE = "rateAverage";
    protected static final String KEY_RIDES_COMPLETED = "ridesCount";
    protected static final String KEY_REASON = "reason";
    protected static final String KEY_STATUS = "status";

    protected static final String KEY_PRICE_INFO = "pricingInfo";
    protected static final String KEY_PAYMENT_METHOD = "paymentMethod";
    protected static final String KEY_PAYMENT_CARD_TOKEN = "cardToken";
    protected static final String KEY_PAYMENT_METHOD_ID = "methodId";
    protected static final String KEY_PAYMENT_STATUS = "paymentStatus";
    protected static final String KEY_TRANSACTION_ID = "transactionId";

    protected static final String KEY_TRUSTED_USER = "trustedUser";
    protected static final String KEY_USER_DESCRIPTION = "userDescription";

    protected static final String KEY_RIDE_CURRENT_STATUS = "flowStatus";
    protected static final String KEY_RIDE_VALIDATION = "rideValidation";
    protected static final String KEY_RIDE_ID = "rideId";
    protected static final String KEY_RIDE_INFO = "rideInfo";

    protected static final String CATEGORY_ACHIEVEMENT = "ACHIEVEMENT";
    protected static final String CATEGORY_REWARD = "REWARD";
    protected static final String CATEGORY_PROMOTION = "PROMOTION";
    protected static final String CATEGORY_PICKUP_REMINDER = "PICKUP_REMINDER";
    protected static final String CATEGORY_USER_PROFILE_CHANGED = "USER_PROFILE_CHANGED";
    protected static final String CATEGORY_INVALIDATE_SESSION = "INVALIDATE_SESSION";

    protected static final String KEY_MESSAGE = "message";
    protected static final String KEY_MESSAGE_ONE_SIGNAL = "custom";
    protected static final String KEY_MESSAGE_TITLE = "title";
    protected static final String KEY_MESSAGE_CATEGORY = "category";

    protected static final String CATEGORY_USER_STATUS_CHANGED = "USER_STATUS_CHANGED";
    protected static final String CATEGORY_UPDATE_RATING = "UPDATE_RATING";
    protected static final String CATEGORY_REFERRED_COMPLETED = "REFERRED_RIDE_COMPLETED";
    protected static final String CATEGORY_CANCELLATION_ALERT = "CANCELLATION_ALERT";
    protected static final String CATEGORY_RIDE_NOTIFICATION = "RIDE_NOTIFICATION";
    protected static final String CATEGORY_RIDE_STATUS_CHANGED = "RIDE_STATUS_CHANGED";

    /**
     * Categories delivered to every user regardless of userId; the empty string covers messages
     * sent without any category, because the category is read with a default of "".
     */
    protected static final List<String> MASSIVE_CATEGORIES = new ArrayList<>(Arrays.asList("", "PROMOTION"));

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Reads the message text only for the trace; data is assumed non-null here.
        Trace.trace(this, "onMessageReceived(" + from + ", " + data.getString(KEY_MESSAGE) + ")");
        if (from.startsWith("/topics/")) {
            // Strips the prefix so the bare topic name can be checked against the session, e.g.
            // "/topics/news" becomes "news".
            String topic = from.replace("/topics/", "");
            if (!SessionManager.isMessagingTopic(this, topic)) {
                // Blocks until the unsubscribe finishes; firstOrDefault(false) returns false
                // instead of throwing when no registration id exists, because the helper then
                // completes without emitting.
                PushNotificationHelper.unsubscribeTopics(this, topic).toBlocking().firstOrDefault(false);
                return;
            }
        }

        String category = data.getString(KEY_MESSAGE_CATEGORY, "");
        // Per-user messages are compared case-insensitively against the session user id; a missing
        // userId reads as "" and only passes if the category is shared.
        if (MASSIVE_CATEGORIES.contains(category) || data.getString(KEY_USER_ID, "").equalsIgnoreCase(SessionManager.getUserId(this))) {
            // Falls back to the localized welcome text when the payload has no message.
            String message = data.getString(KEY_MESSAGE, getString(R.string.notify_title_welcome));
            // Payloads carrying the "custom" key are skipped entirely.
            if (!data.containsKey(KEY_MESSAGE_ONE_SIGNAL))
                processNotification(data, message, category);
        }
    }

    protected void sendBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }

    /**
     * Replaces the stored profile's rating with the average and ride count sent as strings, e.g.
     * rateAverage "4.5" and ridesCount "12" give rate 4.5f and 12 rides completed. A missing or
     * non-numeric value throws inside the chain; the exception is traced and the stored profile
     * stays unchanged.
     */
    protected void processRatingNotification(@NonNull Bundle extras) {
        try {
            Trace.trace(this, "processRatingNotification()...");
            UserProfileManager.getUserProfile(this)
                    .flatMap(userProfile -> {
                        userProfile.setRatingInfo(new RatingInfo.Builder()
                                .setRate(Float.valueOf(extras.getString(KEY_RATE_AVERAGE)))
                                .setRidesCompleted(Integer.valueOf(extras.getString(KEY_RIDES_COMPLETED)))
                                .build());
                        return UserProfileManager.setUserProfile(this, userProfile);
                    })
                    .toBlocking().first();

        } catch (Exception ex) {
            Trace.trace(this, "processRatingNotification(" + extras + ")...", ex);
        }
    }

    /**
     * Returns the parsed status, or NONE when the status is missing or not a UserStatus name; in
     * that case nothing is stored or broadcast.
     */
    protected UserStatus processUserStatus(@NonNull Bundle extras) {
        UserStatus status;
        try {
            status = UserStatus.valueOf(extras.getString(KEY_STATUS));

            // These two statuses end the session instead of being saved to the profile.
            if (status == UserStatus.SUSPENDED || status == UserStatus.DUPLICATED_PHONE) {
                SessionManager.invalidateSession(this).toBlocking().first();
            } else {
                // Copies status into a final local so the lambda can capture it.
                final UserStatus userStatus = status;
                UserProfileManager.getUserProfile(this)
                        .flatMap(userProfile -> {
                            userProfile.setStatus(userStatus);
                            return UserProfileManager.setUserProfile(this, userProfile);
                        })
                        .toBlocking().first();

                // Stores the status in the session after the profile, so both hold the same value.
                SessionManager.setStatus(this, status);
            }

            // Broadcast on every successful parse, including the two statuses that invalidated the
            // session.
            sendBroadcast(new Intent("com.teldania.nekso.driver.intent.data.USER_STATUS_CHANGED")
                    .putExtra("com.teldania.nekso.driver.intent.data.USER_STATUS", status.name()));

        } catch (Exception ex) {
            Trace.trace(this, "processUserStatus(" + extras.getString(KEY_STATUS) + ")", ex);
            status = UserStatus.NONE;
        }

        return status;
    }

    /**
     * Failures while invalidating are traced and the broadcast is then skipped.
     */
    protected void invalidateSession() {
        try {
            SessionManager.invalidateSession(this).toBlocking().first();

            sendBroadcast("com.teldania.nekso.driver.intent.data.INVALIDATE_SESSION");

        } catch (Exception ex) {
            Trace.trace(this, "invalidateSession()", ex);
        }
    }

    /**
     * True only when a ride is stored, the payload names a rideId, and both ids match ignoring
     * case; a stored ride without an id counts as no match.
     */
    protected boolean isCurrentRideId(Bundle extras) {
        if (SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.RIDE) && extras.containsKey(KEY_RIDE_ID)) {
            RideInfo rideInfo = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);
            return rideInfo != null && rideInfo.getId() != null && rideInfo.getId().equalsIgnoreCase(extras.getString(KEY_RIDE_ID));
        }

        return false;
    }

    protected void startOngoingService(RideInfo rideInfo) {
        // Starts the service only when it is not already running, so repeated ride pushes do not
        // start it twice.
        if (OngoingService.isStopped()) {
            OngoingService.startService(this, rideInfo);
        }
    }

    protected void stopOngoingService() {
        if (OngoingService.isStarted()) {
            OngoingService.stopService(this);
        }
    }

    /**
     * Called from onMessageReceived only for messages that passed the topic and user filters;
     * message is never null because of the welcome fallback.
     */
    protected abstract void processNotification(Bundle extras, String message, String category);

    /**
     * Ignored without a token session. The promotion JSON is read into the REST model, converted
     * with to(), and re-serialized as the advertisement source. Any failure, including a missing
     * or malformed payload, is traced and nothing is shown.
     */
    protected void processPromotion(Bundle extras, String message) {
        if (SessionManager.hasTokenSession(this)) {
            try {
                PromotionInfo promotionInfo = JSONParser.readValue(extras.getString(KEY_PROMOTION), Promotion.class).to();
                Advertisement ad = new Advertisement.Builder()
                        .setId(promotionInfo.getId())
                        .setType(Advertisement.Type.PROMOTION)
                        .setSource(JSONParser.writeValueAString(promotionInfo))
                        .setShow(true).build();

                sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.ADVERTISEMENT")
                        .putExtra("com.teldania.nekso.driver.intent.data.ADVERTISEMENT", ad));

                // The system notification is posted only when neither the ongoing-ride service nor
                // ride matching is running; the advertisement broadcast is sent either way.
                if (OngoingService.isStopped() && RideMatchingService.isStopped()) {
                    PushNotification.notify(this, MainMapActivity.class, message, true, true);
                }
            } catch (Throwable th) {
                Trace.trace(this, "processPromotion()", th);
            }
        }
    }

    /**
     * Same flow as processPromotion, using the reward payload and REWARD type.
     */
    protected void processReward(Bundle extras, String message) {
        if (SessionManager.hasTokenSession(this)) {
            try {
                RewardInfo rewardInfo = JSONParser.readValue(extras.getString(KEY_REWARD), Reward.class).to();
                Advertisement ad = new Advertisement.Builder()
                        .setId(rewardInfo.getId())
                        .setType(Advertisement.Type.REWARD)
                        .setSource(JSONParser.writeValueAString(rewardInfo))
                        .setShow(true).build();

                sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.ADVERTISEMENT")
                        .putExtra("com.teldania.nekso.driver.intent.data.ADVERTISEMENT", ad));

                // Unlike promotions and achievements, the driver flavor ignores whether ride
                // matching is running; only an active ongoing ride suppresses the notification.
                if (OngoingService.isStopped() && (Functions.isDriverFlavor() || RideMatchingService.isStopped())) {
                    PushNotification.notify(this, MainMapActivity.class, message, true, true);
                }
            } catch (Throwable th) {
                Trace.trace(this, "processReward()", th);
            }
        }
    }

    /**
     * Same flow as processPromotion, using the achievement payload and ACHIEVEMENT type.
     */
    protected void processAchievement(Bundle extras, String message) {
        if (SessionManager.hasTokenSession(this)) {
            try {
                AchievementInfo achievementInfo = JSONParser.readValue(extras.getString(KEY_ACHIEVEMENT), Achievement.class).to();
                Advertisement ad = new Advertisement.Builder()
                        .setId(achievementInfo.getId())
                        .setType(Advertisement.Type.ACHIEVEMENT)
                        .setSource(JSONParser.writeValueAString(achievementInfo))
                        .setShow(true).build();

                sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.ADVERTISEMENT")
                        .putExtra("com.teldania.nekso.driver.intent.data.ADVERTISEMENT", ad));

                if (OngoingService.isStopped() && RideMatchingService.isStopped()) {
                    PushNotification.notify(this, MainMapActivity.class, message, true, true);
                }
            } catch (Throwable th) {
                Trace.trace(this, "processAchievement()", th);
            }
        }
    }
}
