/*
 * Robolectric tests that deliver push bundles to a logged-in driver and check how the app reacts:
 * push registration and language topics, profile and update-request refreshes, status changes and
 * sign-out, and restarting ride matching. setUp gets a fresh backend from TestHost.reset() and
 * logs a driver in. Each test then feeds pushes through TestHost.push, built by the push helper.
 * Each test checks the stored session, the shown dialogs or notices, or the started and stopped
 * activities and services.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.services.RideMatchingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Locale;
import java.util.function.Supplier;

/** Account pushes and push registration. */
@RunWith(RobolectricTestRunner.class)
public class AccountPushTest {
    /**
     * Captured when the test instance is built, before any test changes the default locale, so
     * tearDown can put it back.
     */
    private final Locale mLocale = Locale.getDefault();
    private BackendStandIn mBackend;
    private LoggedInDriver mDriver;

    @Before
    public void setUp() throws Exception {
        mBackend = TestHost.reset();
        mDriver = LoggedInDriver.logIn(mBackend);
    }

    @After
    public void tearDown() throws Exception {
        Locale.setDefault(mLocale);
        // leave() runs after every test, including ones that signed the driver out.
        mDriver.leave();
    }

    @Test
    public void loginRegistersTheDeviceAndTheLanguageTopicFollowsTheLanguage() throws Exception {
        // Asks InstanceID for a token with the same sender and "GCM" scope; it must equal the
        // token the app stored at login.
        String token = InstanceID.getInstance(TestHost.app()).getToken("YOUR_GCM_SENDER_ID", "GCM");
        assertEquals(token, PushNotificationHelper.getDeviceInfo(TestHost.app()).getToken());
        TestHost.fireDueAlarms();
        // Topics are subscribed only after the due alarms run, so the test polls until at least
        // one topic is stored, up to the 10_000 limit.
        TestHost.await("the topic", 10_000, () -> !SessionManager.getMessagingTopics(TestHost.app()).isEmpty());
        // Exactly one subscription, the English driver topic, for that token.
        assertEquals(Collections.singleton("/topics/driver_en"), GcmPubSub.getInstance(TestHost.app()).getSubscriptions(token));

        // The app starts again in Spanish.
        Locale.setDefault(new Locale("es"));
        // Only the locale changes here; the helper call and the alarms recompute the topics.
        PushNotificationHelper.updateMessagingTopics(TestHost.app());
        TestHost.fireDueAlarms();
        TestHost.await("the new topic", 10_000, () -> SessionManager.getMessagingTopics(TestHost.app()).contains("driver_es"));
        // Still a single subscription, so the Spanish topic has replaced the English one rather
        // than joining it.
        assertEquals(Collections.singleton("/topics/driver_es"), GcmPubSub.getInstance(TestHost.app()).getSubscriptions(token));
    }

    @Test
    public void profileAndUpdateRequestPushesRefreshTheStoredProfile() throws Exception {
        // The backend profile is changed first, so the refresh triggered by the push has a new
        // first name to fetch.
        DriverProfile profile = mBackend.getDriversBI().get(mDriver.mId).toBlocking().single();
        profile.setFirstName("Anita");
        mBackend.getDriversBI().updateProfile(profile, null).toBlocking().single();
        TestHost.push(push("USER_PROFILE_CHANGED", null));
        assertEquals("Anita", DriverProfileManager.getDriverProfile(TestHost.app()).toBlocking().first().getFirstName());
        // After the refresh the app starts the map activity.
        assertEquals(MainMapActivity.class.getName(), shadowOf(TestHost.app()).getNextStartedActivity().getComponent().getClassName());

        TestHost.push(push("DRIVER_UR_CHANGED", "REJECTED"));
        // The "status" key picks the notice: REJECTED and APPROVED each give their own title.
        assertEquals(TestHost.app().getString(R.string.notify_title_pending_update_rejected), LoggedInDriver.notice());
        TestHost.push(push("DRIVER_UR_CHANGED", "APPROVED"));
        assertEquals(TestHost.app().getString(R.string.notify_title_pending_update_approved), LoggedInDriver.notice());
    }

    @Test
    public void statusChangeShowsItsDialogAndSuspensionSignsOut() throws Exception {
        // The backend status is set before the push, so the status the app fetches matches the
        // pushed one.
        mBackend.setUserStatus(mDriver.mId, UserStatus.IN_REVIEW);
        TestHost.push(push("USER_STATUS_CHANGED", "IN_REVIEW"));
        assertEquals(UserStatus.IN_REVIEW, SessionManager.getStatus(TestHost.app()));
        assertEquals(TestHost.app().getString(R.string.dlg_msg_user_status_in_review), LoggedInDriver.awaitDialog("the status dialog"));
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);

        mBackend.setUserStatus(mDriver.mId, UserStatus.SUSPENDED);
        TestHost.push(push("USER_STATUS_CHANGED", "SUSPENDED"));
        // A SUSPENDED status clears the token session at once, before any dialog is confirmed.
        assertFalse(SessionManager.hasTokenSession(TestHost.app()));
        confirmAndSignIn();
    }

    @Test
    public void invalidatedSessionLeadsToTheSignInScreen() throws Exception {
        TestHost.push(push("INVALIDATE_SESSION", null));
        assertFalse(SessionManager.hasTokenSession(TestHost.app()));
        confirmAndSignIn();
    }

    @Test
    public void rideTypesChangeRestartsMatching() throws Exception {
        mDriver.tapAvailable();
        assertTrue(RideMatchingService.isStarted());

        TestHost.push(push("RIDE_TYPES_CHANGED", null));
        // The old matching run must be stopped; any stop intent for the service counts, with or
        // without the driver extra.
        assertTrue(matching(shadowOf(TestHost.app())::getNextStoppedService, false));
        // A new start intent must carry the ACTOR_INFO extra.
        assertTrue(matching(shadowOf(TestHost.app())::getNextStartedService, true));
    }

    /** Whether these service intents (stopped or started ones) hold one for matching, with the driver if asked. */
    private static boolean matching(final Supplier<Intent> intents, final boolean withDriver) {
        // Drains the supplier until it returns null; each get() consumes a recorded intent. It
        // returns on the first match, so later intents stay unread.
        for (Intent intent; (intent = intents.get()) != null; ) {
            // With withDriver false any RideMatchingService intent matches; with true it must also
            // hold the ACTOR_INFO extra.
            if (RideMatchingService.class.getName().equals(intent.getComponent().getClassName())
                    && (!withDriver || intent.hasExtra("com.teldania.nekso.driver.intent.data.ACTOR_INFO")))
                return true;
        }
        return false;
    }

    private Bundle push(final String category, final String status) {
        Bundle push = mDriver.push(category);
        // The status is always put, so a null argument stores a null "status" value.
        push.putString("status", status);
        return push;
    }

    /** The map tells the driver the session is over and, once confirmed, opens the sign-in screen. */
    private void confirmAndSignIn() throws Exception {
        LoggedInDriver.awaitDialog("the dialog");
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        // The map finishing is the sign the sign-in screen is being opened; NeedLoginActivity must
        // then be the next activity.
        TestHost.await("the sign-in screen", 10_000, mDriver.map()::isFinishing);
        TestHost.nextActivity(NeedLoginActivity.class);
    }
}
