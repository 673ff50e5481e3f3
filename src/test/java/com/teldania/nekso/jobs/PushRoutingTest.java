/*
 * Checks how the app routes pushes handed to it through TestHost.push: which topic messages it
 * acts on, which account-status messages it applies, and how messages without a category are
 * shown. Every test starts from what setUp builds: a reset backend, a logged-in driver, fired
 * alarms and the driver_en topic recorded by SessionManager. The helpers promotion and push build
 * each message from the Bundle the driver returns for a category. The test then adds only the
 * fields that matter to the case.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.PromotionNotificationActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.utils.JSONParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the push service's routing: topics, recipients and categories. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
    private BackendStandIn mBackend;
    private LoggedInDriver mDriver;

    @Before
    public void setUp() throws Exception {
        mBackend = TestHost.reset();
        mDriver = LoggedInDriver.logIn(mBackend);
        TestHost.fireDueAlarms();
        // The topic test relies on driver_en being followed, so setUp waits up to 10 seconds for
        // it before any test pushes.
        TestHost.await("the language topic", 10_000, () -> SessionManager.isMessagingTopic(TestHost.app(), "driver_en"));
    }

    @Test
    public void topicMessagesReachTheDriverOnlyFromTheTopicsHeFollows() throws Exception {
        String token = InstanceID.getInstance(TestHost.app()).getToken("YOUR_GCM_SENDER_ID", "GCM");
        // A subscription left from another language still brings its messages: they are dropped and the topic left.
        GcmPubSub.getInstance(TestHost.app()).subscribe(token, "/topics/driver_fr", null);
        // The promotion comes from driver_fr, which the driver does not follow, so no activity may
        // start.
        TestHost.push(promotion("/topics/driver_fr"));
        assertNull(shadowOf(TestHost.app()).getNextStartedActivity());
        assertFalse(GcmPubSub.getInstance(TestHost.app()).getSubscriptions(token).contains("/topics/driver_fr"));

        // The same promotion from the followed topic must open the promotion screen, so the sender
        // topic alone decides the outcome.
        TestHost.push(promotion("/topics/driver_en"));
        TestHost.nextActivity(PromotionNotificationActivity.class);
    }

    @Test
    public void accountMessagesReachOnlyTheirDriver() throws Exception {
        // The userId names another account, so the local status must stay OK.
        TestHost.push(push("USER_STATUS_CHANGED", "someone-else", "IN_REVIEW"));
        assertEquals(UserStatus.OK, SessionManager.getStatus(TestHost.app()));
        // The backend is moved to IN_REVIEW before the push, so server and push agree on the new
        // status.
        mBackend.setUserStatus(mDriver.mId, UserStatus.IN_REVIEW);
        // The driver's id is sent upper-cased, and the status still changes, so the userId must
        // match without regard to case.
        TestHost.push(push("USER_STATUS_CHANGED", mDriver.mId.toUpperCase(), "IN_REVIEW"));
        assertEquals(UserStatus.IN_REVIEW, SessionManager.getStatus(TestHost.app()));
    }

    @Test
    public void uncategorisedMessagesAreShownAsTheyCome() throws Exception {
        // The category, userId and status are all null, leaving only the text in the message
        // field.
        Bundle plain = push(null, null, null);
        plain.putString("message", "Roads closed downtown today.");
        TestHost.push(plain);
        assertEquals("Roads closed downtown today.", LoggedInDriver.notice());

        Bundle other = push(null, null, null);
        other.putString("message", "From another messaging service.");
        // The custom field marks a message from another service: it is ignored and the previous
        // notice text stays.
        other.putString("custom", "{}");
        TestHost.push(other);
        assertEquals("Roads closed downtown today.", LoggedInDriver.notice());
    }

    /**
     * Builds a PROMOTION push with the given sender, carrying as JSON the promo-1 that the backend
     * returns for this driver, read with a blocking call.
     */
    private Bundle promotion(final String from) {
        Bundle push = push("PROMOTION", null, null);
        push.putString("from", from);
        push.putString("promotion", JSONParser.writeValueAString(
                mBackend.getPromotionsBI().getPromotion(mDriver.mId, "promo-1").toBlocking().single()));
        return push;
    }

    /**
     * Puts userId and status even when they are null, so a message with neither still has both
     * keys.
     */
    private Bundle push(final String category, final String userId, final String status) {
        Bundle push = mDriver.push(category);
        push.putString("userId", userId);
        push.putString("status", status);
        return push;
    }
}
