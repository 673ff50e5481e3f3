/*
 * Drives a logged-in driver's screens under Robolectric through app-wide interruptions: a lost
 * network, location services off or mocked, a session ended on the server, a country outside the
 * service, and a lost MQTT broker. setUp gives each test a reset backend and a logged-in driver,
 * and tearDown makes the driver leave and closes the broker if a test started one. Tests change
 * system state through Robolectric shadows or broadcasts, then wait for the dialog text the app
 * shows. The broker test shares mBroker and mLost with the lose and awaitLocation helpers, which
 * need the broker to have been started first.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.activities.OngoingActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.services.OngoingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Screen-wide reactions in DefaultActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScreenReactionsTest {
    /**
     * Reset for each test; tests use it to end sessions and to create and accept rides on the
     * server side.
     */
    private BackendStandIn mBackend;
    private LoggedInDriver mDriver;
    /**
     * Set only by the broker test and null otherwise, so tearDown closes it only when a test
     * started one.
     */
    private TestHost.Broker mBroker;
    /**
     * Wall-clock time of the latest broker stop, set by lose; the broker test waits until 2500 ms
     * after it before reading the broker log.
     */
    private long mLost;

    @Before
    public void setUp() throws Exception {
        // The reset must come first, because it returns the backend that logIn then uses.
        mBackend = TestHost.reset();
        mDriver = LoggedInDriver.logIn(mBackend);
    }

    @After
    public void tearDown() throws Exception {
        mDriver.leave();
        if (mBroker != null)
            mBroker.close();
    }

    @Test
    public void lostNetworkAsksForTheSettingsUntilItIsBack() throws Exception {
        // The current network is kept so it can be restored after its loss is simulated.
        ConnectivityManager connectivity = (ConnectivityManager) TestHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network, followed by the connectivity broadcast, makes the app see no
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TestHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(TestHost.app().getString(R.string.dlg_msg_not_connection), LoggedInDriver.awaitDialog("the network dialog"));

        // Restoring the saved network and broadcasting again should close the dialog; idling the
        // main looper lets the dismissal run before the check.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        TestHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestHost.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gpsOffAndMockLocationWhileAvailableAskForTheirSettings() throws Exception {
        // The provider checks are run while the driver is available, after the map has gone
        // through a pause and resume in that state.
        mDriver.tapAvailable();
        mDriver.mMap.pause().resume();
        LocationManager locations = (LocationManager) TestHost.app().getSystemService(Context.LOCATION_SERVICE);
        // Both the GPS and network providers are switched off before the providers-changed
        // broadcast reaches the app.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        TestHost.app().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertEquals(TestHost.app().getString(R.string.dlg_msg_not_location_services), LoggedInDriver.awaitDialog("the GPS dialog"));

        // GPS comes back on, but the next fix is flagged as a mock, with the current time and the
        // test host's coordinates, so the mock flag is what the app must react to.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location mock = new Location(LocationManager.GPS_PROVIDER);
        mock.setLatitude(TestHost.LAT);
        mock.setLongitude(TestHost.LNG);
        mock.setTime(System.currentTimeMillis());
        mock.setMock(true);
        shadowOf(locations).simulateLocation(mock);
        TestHost.app().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertEquals(TestHost.app().getString(R.string.dlg_msg_not_mock_location), LoggedInDriver.awaitDialog("the mock location dialog"));
    }

    @Test
    public void sessionEndedOnTheServerLeadsToTheSignInScreen() throws Exception {
        // The blocking call ends the session on the server before the driver next talks to it by
        // going available.
        mBackend.getSessionBI().logout(mDriver.mId).toBlocking().single();
        mDriver.tapAvailable();
        assertEquals(TestHost.app().getString(R.string.dlg_msg_invalid_session), LoggedInDriver.awaitDialog("the session dialog"));
        // The local token is already cleared while the dialog is still open.
        assertFalse(SessionManager.hasTokenSession(TestHost.app()));
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        TestHost.nextActivity(NeedLoginActivity.class);
    }

    @Test
    public void countryOutsideTheServiceIsExplained() throws Exception {
        // These coordinates are far from the test host's, so going available puts the driver
        // outside the service.
        TestHost.setLocation(40.4168, -3.7038);
        mDriver.tapAvailable();
        assertEquals("The service is not available in this country yet.", LoggedInDriver.awaitDialog("the country dialog"));
    }

    // MQTT connection lost and reconnect, on the ride's screen (it needs MQTT)
    @Test
    public void lostBrokerIsRetriedThenReconnectedFromTheSnackbar() throws Exception {
        mBroker = new TestHost.Broker();
        mBroker.start();
        // The broker's URI goes into a system property before any screen that connects is built.
        System.setProperty("nekso.mqtt.uri", mBroker.uri());
        // Android keeps the network state as a sticky broadcast: a screen gets it again whenever it resumes.
        TestHost.app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Rx work runs on the test clock from here, so advance moves its timers; the finally block
        // puts it back on real time.
        TestHost.rxOnClock();
        // Both stay null until built, so the finally block tears down only what was created.
        ActivityController<OngoingActivity> ongoing = null;
        ServiceController<OngoingService> service = null;
        try {
            // The driver's accept reached the server: going available takes him back to the ride.
            Geolocation pickup = new Geolocation(TestHost.LAT + 0.002, TestHost.LNG);
            // The pickup is 0.002 degrees of latitude from the test host's location, and the
            // accept is blocked on so the server holds the accepted ride before the driver goes
            // available.
            String ride = mBackend.requestRide("Maria Perez", pickup, new Geolocation(10.5, -66.88), PaymentMethod.ID.CASH, null);
            mBackend.getRidesBI().acceptRequest(ride, mDriver.mId, pickup).toBlocking().single();
            mDriver.tapAvailable();
            // Robolectric only records a started service, so the test waits for the record and
            // then builds the service itself.
            TestHost.await("the ride resumed", 10_000, () -> shadowOf(TestHost.app()).getAllStartedServices().stream()
                    .anyMatch(started -> OngoingService.class.getName().equals(started.getComponent().getClassName())));
            service = TestHost.startService(OngoingService.class);
            mDriver.mMap.pause().resume();
            // After the map's pause and resume, the next started activity must be the ride's
            // screen, which is then built from that same intent.
            Intent screen = shadowOf(TestHost.app()).getNextStartedActivity();
            assertEquals(OngoingActivity.class.getName(), screen.getComponent().getClassName());
            ongoing = Robolectric.buildActivity(OngoingActivity.class, screen).setup();
            // The first location reaching the broker shows the ride's screen is connected.
            awaitLocation(1);

            // The broker goes and comes back: Paho reconnects, and the app's retry on the driver's return finds it so.
            lose();
            mBroker.start();
            // The resume sets off the app's retry, the 3000 ms advance lets it run, and step 2
            // shows publishing works again.
            ongoing.pause().resume();
            TestHost.advance(3000);
            awaitLocation(2);

            // The broker stays away: two quiet retries, then the snackbar, whose action connects anew.
            lose();
            // No snackbar action may be showing before each of the three cycles, and each cycle
            // advances the clock 3000 ms.
            for (int i = 0; i < 3; i++) {
                assertNull(snackbarAction(ongoing.get()));
                ongoing.pause().resume();
                TestHost.advance(3000);
            }
            // The screen hears the network state on a receiver registered off the main thread, so on a
            // busy machine the last failure may come after the loop: the clock goes on until it has.
            OngoingActivity retrying = ongoing.get();
            TestHost.await("the snackbar", 10_000, () -> {
                TestHost.advance(3000);
                return snackbarAction(retrying) != null;
            });
            // The broker is back before the tap, so the snackbar's connect action can succeed.
            mBroker.start();
            assertEquals(TestHost.app().getString(R.string.dlg_msg_recover_connection_mqtt),
                    ((android.widget.TextView) ongoing.get().findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
            assertEquals(TestHost.app().getString(R.string.connect), snackbarAction(ongoing.get()).getText().toString());
            TestHost.tap(snackbarAction(ongoing.get()));
            // The tap must reconnect, and step 3 shows publishing works again.
            TestHost.await("connected", 10_000, MqttManager::isConnected);
            awaitLocation(3);
            // Paho's own reconnect of the lost client comes a second after the loss: no other client of the
            // driver's id shows up then and takes the connection over.
            while (System.currentTimeMillis() < mLost + 2500 && !mBroker.log().contains("already connected"))
                Thread.sleep(50);
            // The broker log is the failure message, so a takeover shows what the broker saw.
            assertFalse(mBroker.log(), mBroker.log().contains("already connected"));
        } finally {
            // Runs even when an assertion fails: the screen is stopped and destroyed, then the
            // service, and Rx goes back to real time last.
            if (ongoing != null)
                ongoing.pause().stop().destroy();
            if (service != null)
                service.destroy();
            TestHost.rxOnRealTime();
        }
    }

    /** The broker goes away and the app's connection with it. */
    private void lose() throws Exception {
        mBroker.stop();
        // The stop time is taken before the wait, so mLost marks the loss itself rather than when
        // the app noticed it.
        mLost = System.currentTimeMillis();
        TestHost.await("the connection lost", 10_000, () -> !MqttManager.isConnected());
    }

    /** The driver moves on: the ride's screen publishes the new location on the broker. */
    private void awaitLocation(final int step) throws Exception {
        // Messages on the driver's ongoing-location topic are counted, and the count before the
        // move is the baseline.
        String topic = "loc/drv/" + mDriver.mId + "/ongoing/";
        long heard = mBroker.heard(topic);
        // Each step is 0.001 degrees of latitude further, so step 2 is LAT + 0.002 and every call
        // gives a new position.
        TestHost.setLocation(TestHost.LAT + 0.001 * step, TestHost.LNG);
        // Advances the test clock by 15 000 ms, then allows up to 10 000 ms of real time for the
        // count to pass the baseline.
        TestHost.advance(15_000);
        TestHost.await("the location published", 10_000, () -> mBroker.heard(topic) > heard);
    }

    /**
     * Returns null while no snackbar is shown, which the retry loop's assertions rely on.
     */
    private static android.widget.TextView snackbarAction(final OngoingActivity ongoing) {
        return ongoing.findViewById(android.support.design.R.id.snackbar_action);
    }
}
