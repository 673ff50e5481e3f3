/*
 * Exercises the driver's availability and ride matching end to end under Robolectric. The app's
 * MQTT service is bound, and a separate Paho client listens on a local broker at port 1883. Each
 * test resets the backend and registers one driver. It then logs in through the login screen and
 * taps Available to start RideMatchingService. It waits until the location reaches the broker
 * before passengers request rides. Screens and services built along the way are kept in mCreated
 * and destroyed newest first after the test; then the app's MQTT connection, the service and the
 * listening client are closed. Helpers poll with TestHost.await, since the app answers on
 * background threads.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.AvailablePassengersActivity;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.OngoingActivity;
import com.teldania.nekso.activities.PassengerDetailsActivity;
import com.teldania.nekso.alarm.BusyModeAlarm;
import com.teldania.nekso.alarm.KeepAvailableAlarm;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.fragments.MainMapFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.AcceptRequest;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Message;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.notifications.RideMatchingNotification;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.TopicHelper;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Availability and ride requests over MQTT, against the backend stand-in and the broker. */
@RunWith(RobolectricTestRunner.class)
public class AvailabilityTest {
    /** About 220 m from the driver (TestHost's fix). */
    private static final Geolocation NEAR = new Geolocation(TestHost.LAT + 0.002, TestHost.LNG);
    /**
     * One fixed destination shared by every request the tests make.
     */
    private static final Geolocation DROPOFF = new Geolocation(10.5000, -66.8800);

    private BackendStandIn mBackend;
    /**
     * Id returned when the driver is registered; every topic the tests watch or publish is built
     * from it.
     */
    private String mDriverId;
    /**
     * The app's MQTT service, bound in setUp and destroyed in tearDown only after the app's MQTT
     * client has disconnected.
     */
    private ServiceController<TestHost.HostMqttService> mMqtt;
    /**
     * The test's own Paho client: it records the driver's location and accept messages and
     * publishes request announcements in announce.
     */
    private MqttClient mBroker;
    /** A broker of the test's own, when the test loses it. */
    private TestHost.Broker mOwnBroker;
    /** What reached the broker on the driver's topics (location, accept): topic and payload. */
    private final List<String[]> mPublished = new CopyOnWriteArrayList<>();
    /** Screens and services the OS would end with the process; Robolectric leaves them running. */
    private final List<ComponentController<?, ?>> mCreated = new ArrayList<>();
    /**
     * Set by login; the tests tap its Available button and read its views and map.
     */
    private MainMapActivity mMap;
    /**
     * The latest controller of the matching service; replaced each time the test starts the
     * service again, and taken out of mCreated by ended once destroyed.
     */
    private ServiceController<RideMatchingService> mMatching;

    @Before
    public void setUp() throws Exception {
        mBackend = TestHost.reset();
        mMqtt = TestHost.bindServices();
        // Registered with the same e-mail and password that login types.
        mDriverId = mBackend.addDriver("ana@example.com", "secret1", "4121234567");
        // A generated client id keeps this client from clashing with the app's own connection,
        // since an MQTT broker drops an existing client when another connects with the same id;
        // memory persistence keeps nothing on disk.
        mBroker = new MqttClient("tcp://127.0.0.1:1883", MqttClient.generateClientId(), new MemoryPersistence());
        // The callback is set before connecting and subscribing, so no message that arrives is
        // missed.
        mBroker.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(final Throwable cause) {
            }

            @Override
            public void messageArrived(final String topic, final MqttMessage message) {
                // Paho calls this on its own thread while the test reads the list, which is why
                // the list is copy-on-write; payloads are decoded as UTF-8.
                mPublished.add(new String[]{topic, new String(message.getPayload(), StandardCharsets.UTF_8)});
            }

            @Override
            public void deliveryComplete(final IMqttDeliveryToken token) {
            }
        });
        mBroker.connect();
        // The first filter takes every level under the driver's location prefix; in the second, +
        // matches any one ride id, so an accept or refusal for any ride with this driver is
        // caught. Both use QoS 1.
        mBroker.subscribe(new String[]{"loc/drv/" + mDriverId + "/#", "acp/psg/+/" + mDriverId + "/#"}, new int[]{1, 1});
    }

    @After
    public void tearDown() throws Exception {
        // Destroyed newest first, so a screen opened over the map goes before the map, and the
        // login screen last.
        for (int i = mCreated.size() - 1; i >= 0; i--)
            mCreated.get(i).destroy();
        boolean[] disconnected = new boolean[1];
        // Both success and error set the flag, so teardown waits for the disconnect to end,
        // whatever its outcome, before destroying the service.
        MqttManager.disconnect().subscribe(done -> disconnected[0] = true, ex -> disconnected[0] = true);
        TestHost.await("MQTT disconnected", 10_000, () -> disconnected[0]);
        mMqtt.destroy();
        mBroker.disconnect();
        mBroker.close();
        // Only the tests that made their own broker have one to close.
        if (mOwnBroker != null)
            mOwnBroker.close();
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void goesAvailable() throws Exception {
        available();
        String location = published("loc/drv/" + mDriverId + "/available/");
        // The location payload must contain this fixed text; the payload is also the failure
        // message.
        assertTrue(location, location.contains("10.4806"));
        assertTrue(SessionManager.isAvailable(mMap));
        assertEquals(View.GONE, mMap.findViewById(R.id.viewUnavailable).getVisibility());
        // A KeepAvailableAlarm is scheduled while the driver is available; goesUnavailable checks
        // that it is cancelled.
        assertNotNull(alarm(KeepAvailableAlarm.class));
    }

    // Only an approved driver goes available
    @Test
    public void aDriverInReviewCannotGoAvailable() throws Exception {
        // The status is set before login, so the session the app gets is already in review.
        mBackend.setUserStatus(mDriverId, UserStatus.IN_REVIEW);
        login();
        TestHost.tap(mMap.findViewById(R.id.btnAvailable));
        assertEquals(mMap.getString(R.string.dlg_msg_user_status_in_review), dialogMessage());
        // No start of the matching service carrying extras was recorded; startedService ignores
        // intents without extras.
        assertNull(startedService(RideMatchingService.class));
    }

    @Test
    public void goesUnavailable() throws Exception {
        available();
        unavailable();
        assertFalse(SessionManager.isAvailable(mMap));
        assertEquals(View.VISIBLE, mMap.findViewById(R.id.viewUnavailable).getVisibility());
        // The backend must have been told the driver is no longer available.
        assertFalse(mBackend.getDriversBI().keepAvailable(mDriverId).toBlocking().single());
        assertNull(alarm(KeepAvailableAlarm.class));
    }

    @Test
    public void busyModeEndsByTheAlarm() throws Exception {
        available();
        // A broadcast request (no preferred driver), so the list of waiting passengers opens.
        mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        AvailablePassengersActivity list = opened(AvailablePassengersActivity.class);
        shadowOf(list).clickMenuItem(R.id.action_pause);
        TestHost.idle();
        // The dialog must offer a 20-minute pause, the span the alarm is checked against below.
        assertEquals(list.getString(R.string.dlg_msg_busy_mode, 20), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // The service must stop itself; ended then destroys it, as the OS would.
        TestHost.await("paused", 10_000, () -> shadowOf(mMatching.get()).isStoppedBySelf());
        ended(mMatching);
        // Expected trigger is now plus 20 × 60 000 = 1 200 000 ms, with 5 s of slack for the time
        // spent since the pause was confirmed.
        assertEquals(SystemClock.elapsedRealtime() + 20 * 60_000, alarm(BusyModeAlarm.class).getTriggerAtMs(), 5_000);
        assertFalse(SessionManager.isAvailable(mMap));

        // Twenty minutes of fake time make the busy-mode alarm due.
        TestHost.advance(20 * 60_000);
        TestHost.fireDueAlarms();
        // Cleared so the wait below needs a location published after the pause, not the earlier
        // one.
        mPublished.clear();
        // The test starts the service again itself, then waits for a new location on the broker.
        mCreated.add(mMatching = TestHost.startService(RideMatchingService.class));
        TestHost.await("available again", 10_000, () -> published("loc/drv/" + mDriverId + "/available/") != null);
    }

    @Test
    public void showsWaitingPassengersOnTheMap() throws Exception {
        available();
        seesAWaitingPassenger();
        // Two more passengers ask at the same moment: both are shown.
        String ana = mBackend.requestRide("Ana Diaz", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        String luis = mBackend.requestRide("Luis Rojas", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        GoogleMap map = map();
        // Counts markers whose snippet is one of the two new ride ids; both must appear, not just
        // one.
        TestHost.await("both passengers' markers", 10_000, () -> map.getMarkers().stream()
                .filter(m -> ana.equals(m.getSnippet()) || luis.equals(m.getSnippet())).count() == 2);
    }

    @Test
    public void listsBroadcastRequests() throws Exception {
        available();
        mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        // The second request lies just east of the driver and is paid by card.
        mBackend.requestRide("Jose Diaz", new Geolocation(TestHost.LAT, TestHost.LNG + 0.003), DROPOFF, PaymentMethod.ID.CARD, null);
        AvailablePassengersActivity list = opened(AvailablePassengersActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcAvailablePassengers);
        TestHost.await("both requests listed", 10_000, () -> rows.getChildCount() == 2);
        int secondsLeft = Integer.parseInt(((TextView) rows.getChildAt(0).findViewById(R.id.lblTimer)).getText().toString());
        // The first row's countdown must be in (20, 30]: the request is fresh, and 30 s is the
        // most it can start from.
        assertTrue("countdown " + secondsLeft, secondsLeft > 20 && secondsLeft <= 30);
        // The matching notification must show the passenger-available text while the list is open.
        Notification notification = shadowOf((NotificationManager) list.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(RideMatchingNotification.NOTIFICATION_ID);
        assertEquals(list.getString(R.string.notify_title_passenger_available), String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void acceptsABroadcastRequest() throws Exception {
        available();
        acceptsTheFirstListed();
    }

    // Going available a second time (MQTT still connected), the driver hears requests again
    @Test
    public void acceptsARequestWhenAvailableAgain() throws Exception {
        available();
        unavailable();
        // Cleared so goAvailable waits for a location published after going available again.
        mPublished.clear();
        goAvailable();
        acceptsTheFirstListed();
    }

    // A preferred request over MQTT, accepted
    @Test
    public void acceptsAPreferredRequest() throws Exception {
        available();
        // The driver id as last argument makes this a preferred request for this driver.
        String rideId = mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, mDriverId);
        PassengerDetailsActivity details = opened(PassengerDetailsActivity.class);
        assertEquals("Maria", ((TextView) details.findViewById(R.id.lblFirstName)).getText().toString());
        TestHost.tap(details.findViewById(R.id.btnAcceptPassenger));
        // false: the accept came from the driver's tap, not from the timeout.
        assertOngoing(rideId, false);
    }

    // A preferred request by push, rejected
    @Test
    public void rejectsAPreferredRequest() throws Exception {
        // Made before the driver is available, so it reaches the app by the push below rather than
        // over MQTT.
        String rideId = mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, mDriverId);
        available();
        TestHost.push(mBackend.rideRequestedPush(rideId));
        PassengerDetailsActivity details = opened(PassengerDetailsActivity.class);
        TestHost.tap(details.findViewById(R.id.btnCancel));
        // A refusal goes on the same accept topic as an accept, with ride and driver ids.
        TestHost.await("the refusal published", 10_000, () -> published("acp/psg/" + rideId + "/" + mDriverId + "/") != null);
        // A refusal carries no price info; assertOngoing tells an accept by the price info being
        // there.
        assertNull(accepted(rideId).getPriceInfo());
        assertTrue(details.isFinishing());
        assertNull(startedService(OngoingService.class));
    }

    @Test
    public void recoversMatchingByTheAlarmAndTheRideBySms() throws Exception {
        String rideId = mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        available();
        // Destroyed without the service stopping itself, as when the OS kills it.
        ended(mMatching);                       // the OS ends the service
        mPublished.clear();
        // Fires the alarms that are now due; the test then starts the service itself and waits for
        // a new location.
        TestHost.fireDueAlarms();
        mCreated.add(mMatching = TestHost.startService(RideMatchingService.class));
        TestHost.await("available again", 10_000, () -> published("loc/drv/" + mDriverId + "/available/") != null);

        // The driver's accept reached the server, its answer did not reach the app; the passenger's SMS comes.
        mBackend.getRidesBI().acceptRequest(rideId, mDriverId, NEAR).toBlocking().single();
        TestHost.receiveSms("+584129876543", "Nekso: Maria is waiting for you at Av. Urdaneta 12");
        // The SMS alone must bring the ride back: OngoingService starts with this ride.
        TestHost.await("the ride resumed", 10_000, () -> startedService(OngoingService.class) != null);
        assertEquals(rideId, ongoingRide().getId());
        started(OngoingActivity.class);
    }

    // Rules: a request is taken only within the matching distance of the step its search has reached
    @Test
    public void takesRequestsWithinTheMatchingDistanceOfTheirStep() throws Exception {
        // 0.0135 degrees north is about 0.0135 × 111 km ≈ 1.5 km, past the first step and within
        // the second.
        String far = mBackend.requestRide("Maria Perez", new Geolocation(TestHost.LAT + 0.0135, TestHost.LNG), DROPOFF, PaymentMethod.ID.CASH, null);
        String near = mBackend.requestRide("Jose Diaz", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        available();
        // Each request is published to the request topic as the server would; see announce.
        announce(far, 1);                       // 1.5 km away, first step (1 km)
        announce(near, 1);
        TestHost.await("the near request taken", 10_000, () -> requests().contains(near));
        // Checked after the near request arrived, so the far one had the same time to be taken.
        assertFalse(requests().contains(far));
        // At step 2 the matching distance covers 1.5 km, so the far request must now be taken.
        announce(far, 2);                       // second step (2 km)
        TestHost.await("the far request taken", 10_000, () -> requests().contains(far));
    }

    // Rules: requests reach the driver from the tile and the tiles around it, not from farther
    @Test
    public void hearsRequestsFromTheTilesAround() throws Exception {
        // 360 / 2^14 = 360 / 16384 ≈ 0.02197 degrees.
        double tile = 360.0 / (1 << 14);        // a zoom-14 tile's width, in degrees
        // Takes the driver's tile index from the longitude shifted to 0..360 and turns it back
        // into the tile's west edge, in degrees from -180.
        double west = Math.floor((TestHost.LNG + 180) / tile) * tile - 180;
        available();
        // Middle of the second tile east: one tile beyond the neighbours. The next request lies in
        // the middle of the adjacent tile.
        String beyond = mBackend.requestRide("Maria Perez", new Geolocation(TestHost.LAT, west + 2.5 * tile), DROPOFF, PaymentMethod.ID.CASH, null);
        String next = mBackend.requestRide("Jose Diaz", new Geolocation(TestHost.LAT, west + 1.5 * tile), DROPOFF, PaymentMethod.ID.CASH, null);
        TestHost.await("the next tile's request", 10_000, () -> requests().contains(next));
        // Checked once the adjacent tile's request was taken, so the farther one had as long to
        // arrive.
        assertFalse(requests().contains(beyond));
    }

    // Rules: at most ten requests are offered at once
    @Test
    public void offersAtMostTenRequests() throws Exception {
        available();
        List<String> rides = new ArrayList<>();
        // Eleven requests, one more than the limit.
        for (int i = 0; i < 11; i++)
            rides.add(mBackend.requestRide("Passenger " + i, NEAR, DROPOFF, PaymentMethod.ID.CASH, null));
        TestHost.await("ten requests offered", 10_000, () -> requests().size() == 10);
        mBackend.cancelAsPassenger(rides.get(0), CancellationReason.PRICE_NO_RIGHT);
        TestHost.await("the first request withdrawn", 10_000, () -> requests().size() == 9);
        // What remains is requests 1 to 9 in the order made: the eleventh does not take the freed
        // place.
        assertEquals(rides.subList(1, 10), requests());
    }

    // Rules: a passenger the driver turned down is refused from then on
    @Test
    public void refusesAPassengerTurnedDown() throws Exception {
        available();
        // Preferred request from this passenger, turned down with Cancel in its details screen.
        String first = mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, mDriverId);
        TestHost.tap(opened(PassengerDetailsActivity.class).findViewById(R.id.btnCancel));
        String again = mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, mDriverId);
        String broadcast = mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        String other = mBackend.requestRide("Jose Diaz", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        TestHost.await("the other passenger's request", 10_000, () -> requests().contains(other));
        // Checked once the other passenger's request was taken, so this passenger's broadcast had
        // as long to arrive.
        assertFalse(requests().contains(broadcast));
        assertNull(accepted(first).getPriceInfo());
        // Any driver id after the ride id matches; the app must answer the second preferred
        // request without the driver tapping.
        TestHost.await("the second request refused", 10_000, () -> published("acp/psg/" + again + "/") != null);
        assertNull(accepted(again).getPriceInfo());
    }

    // Rules: a preferred request left unanswered is accepted when its time is up
    @Test
    public void acceptsAPreferredRequestAtItsTimeOut() throws Exception {
        available();
        String rideId = mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, mDriverId);
        opened(PassengerDetailsActivity.class);
        // Thirty seconds of fake time pass with the details screen left unanswered.
        TestHost.advance(30_000);
        assertOngoing(rideId, true);
    }

    // Rules: a broadcast request nobody answers leaves the list when its answer time is up (30 s of
    // real time: the list counts down on Rx's computation scheduler)
    @Test
    public void dropsABroadcastRequestWhenItsTimeIsUp() throws Exception {
        available();
        String rideId = mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        AvailablePassengersActivity list = opened(AvailablePassengersActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcAvailablePassengers);
        TestHost.await("the request listed", 10_000, () -> rows.getChildCount() == 1);
        // Up to 35 s of real time: the 30 s countdown runs on a real scheduler, not the fake
        // clock.
        TestHost.await("the list closed", 35_000, list::isFinishing);
        assertFalse(requests().contains(rideId));
        // Closing the list goes back to the map.
        started(MainMapActivity.class);
    }

    // Rules: a broker out of reach when the driver goes available: once it is back, the map connects again as the
    // driver moves it and shows waiting passengers, and the location goes out over that connection
    @Test
    public void catchesUpWithTheBrokerOnceItIsBack() throws Exception {
        // Made but not started, so the app's first connect attempt is refused.
        mOwnBroker = new TestHost.Broker();
        // The app is pointed at this broker through a system property, set before login.
        System.setProperty("nekso.mqtt.uri", mOwnBroker.uri());
        login();
        // A one-element array lets the anonymous receiver set the flag.
        boolean[] refused = {false};
        BroadcastReceiver mqttService = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // OR-ing keeps the flag once a connect error was seen; the status extra is
                // serialisable, hence the String.valueOf comparison.
                refused[0] |= "connect".equals(intent.getStringExtra("MqttService.callbackAction"))
                        && "ERROR".equals(String.valueOf(intent.getSerializableExtra("MqttService.callbackStatus")));
            }
        };
        // Registered before tapping Available, so the broadcast from the first connect attempt is
        // not missed.
        LocalBroadcastManager.getInstance(TestHost.app()).registerReceiver(mqttService, new IntentFilter("MqttService.callbackToActivity.v0"));
        TestHost.tap(mMap.findViewById(R.id.btnAvailable));
        mCreated.add(mMatching = TestHost.startService(RideMatchingService.class));
        TestHost.await("the connect refused", 10_000, () -> refused[0]);
        LocalBroadcastManager.getInstance(TestHost.app()).unregisterReceiver(mqttService);
        mOwnBroker.start();
        // Moving the map over the driver is what must make the app connect again.
        map().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(TestHost.LAT, TestHost.LNG)));
        seesAWaitingPassenger();
        // Three fixes, each 0.001 degrees further north, 15 s of fake time apart.
        for (int fix = 1; fix <= 3; fix++) {
            TestHost.setLocation(TestHost.LAT + 0.001 * fix, TestHost.LNG);
            TestHost.advance(15_000);
        }
        // Counted on the test's own broker, since the app is not connected to the shared one.
        TestHost.await("the location published", 10_000, () -> mOwnBroker.heard("loc/drv/" + mDriverId + "/available/") > 0);
    }

    // After a broker loss: Paho reconnects by itself and the app subscribes its topics again
    @Test
    public void hearsARequestMadeRightAfterTheBrokerIsBack() throws Exception {
        mOwnBroker = new TestHost.Broker();
        mOwnBroker.start();
        System.setProperty("nekso.mqtt.uri", mOwnBroker.uri());
        login();
        TestHost.tap(mMap.findViewById(R.id.btnAvailable));
        mCreated.add(mMatching = TestHost.startService(RideMatchingService.class));
        // The app must be subscribed before the broker goes away, or the re-subscription below
        // would prove nothing.
        TestHost.awaitSubscribed("rqp/" + mDriverId + "/");
        mOwnBroker.stop();
        mOwnBroker.start();
        // Up to 30 s for Paho's reconnect, then the broker log must show a request-topic
        // subscription again.
        TestHost.await("the topics subscribed again", 30_000, () -> mOwnBroker.log().contains(" 1 rqs/"));
        // A request made at once reaches the list.
        mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        // The list opening shows the request made at once was heard.
        opened(AvailablePassengersActivity.class);
    }

    /** Logged in, the driver goes available. */
    private void available() throws Exception {
        login();
        goAvailable();
    }

    /** The driver taps Available on the map: the matching service starts and the location is on the broker. */
    private void goAvailable() throws Exception {
        // Tapping Available, then starting the service as the test: the service must publish the
        // location and subscribe to the preferred-request topic.
        TestHost.tap(mMap.findViewById(R.id.btnAvailable));
        mCreated.add(mMatching = TestHost.startService(RideMatchingService.class));
        TestHost.await("location published", 15_000, () -> published("loc/drv/" + mDriverId + "/available/") != null);
        TestHost.awaitSubscribed("rqp/" + mDriverId + "/");
    }

    private GoogleMap map() {
        // Blocks until the map fragment hands over its ready map.
        return ((MainMapFragment) mMap.getSupportFragmentManager().findFragmentById(R.id.mapFragment)).onMapReady().toBlocking().first();
    }

    /** A passenger near by asks for a ride: the map shows the passenger waiting. */
    private void seesAWaitingPassenger() throws Exception {
        // The request is made only once the app listens on the request topic of the driver's
        // zoom-15 tile, so it is not missed.
        TestHost.awaitSubscribed("rqs/" + TopicHelper.getQuadkeyAsTopic(new Geolocation(TestHost.LAT, TestHost.LNG).getQuadkey(15)) + "/");
        String rideId = mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        GoogleMap map = map();
        Marker[] marker = new Marker[1];
        // The matched marker is kept in the array, so its position can be checked after the wait.
        TestHost.await("the passenger's marker", 10_000, () -> (marker[0] = map.getMarkers().stream()
                .filter(m -> rideId.equals(m.getSnippet())).findFirst().orElse(null)) != null);
        assertEquals(NEAR.getLatitude(), marker[0].getPosition().latitude, 1e-6);
    }

    /** The driver taps the button again: the matching service stops and the OS ends it. */
    private void unavailable() throws Exception {
        TestHost.tap(mMap.findViewById(R.id.btnAvailable));
        // Waits for the app to ask for the matching service to stop before destroying it.
        TestHost.await("the service stopped", 10_000, () -> shadowOf(TestHost.app()).getNextStoppedService() != null);
        ended(mMatching);
    }

    /** A passenger near by asks for a ride; the driver accepts it in the list. */
    private void acceptsTheFirstListed() throws Exception {
        String rideId = mBackend.requestRide("Maria Perez", NEAR, DROPOFF, PaymentMethod.ID.CASH, null);
        AvailablePassengersActivity list = opened(AvailablePassengersActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcAvailablePassengers);
        // Exactly one row must be listed before the first row's Accept is tapped.
        TestHost.await("the request listed", 10_000, () -> rows.getChildCount() == 1);
        TestHost.tap(rows.getChildAt(0).findViewById(R.id.btnAccept));
        assertOngoing(rideId, false);
    }

    /** The e-mail login, then back from the first visit's tutorial to the map. */
    private void login() throws Exception {
        // setup runs the activity through create, start and resume.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        mCreated.add(login);
        ((EditText) login.get().findViewById(R.id.txtUserName)).setText("ana@example.com");
        ((EditText) login.get().findViewById(R.id.txtPassword)).setText("secret1");
        TestHost.tap(login.get().findViewById(R.id.btnLogin));
        // The login screen finishes once the login succeeds and the next screen is started.
        TestHost.await("the map opened", 10_000, login.get()::isFinishing);
        // The map is built from the intent the login started, as the OS would show it.
        ActivityController<MainMapActivity> map = Robolectric.buildActivity(MainMapActivity.class,
                shadowOf(TestHost.app()).getNextStartedActivity()).setup();
        mCreated.add(map);
        // Pausing and resuming make the map run its resume path again, as on coming back to it
        // from another screen.
        map.pause().resume();
        TestHost.idle();
        mMap = map.get();
    }

    /** The service has stopped: the OS ends it. */
    private void ended(final ServiceController<?> service) {
        // Taken out of mCreated so teardown does not destroy it a second time.
        mCreated.remove(service);
        service.destroy();
    }

    /** The accept is on the broker and the ride goes on in OngoingService and OngoingActivity. */
    private void assertOngoing(final String rideId, final boolean automatic) throws Exception {
        TestHost.await("the accept published", 10_000, () -> published("acp/psg/" + rideId + "/" + mDriverId + "/") != null);
        // An accept must carry price info, unlike a refusal.
        assertNotNull(accepted(rideId).getPriceInfo());
        TestHost.await("OngoingService started", 10_000, () -> startedService(OngoingService.class) != null);
        // The default is the opposite of the expected value, so a missing extra fails either way.
        assertEquals(automatic, startedService(OngoingService.class).getBooleanExtra("com.teldania.nekso.driver.intent.data.AUTO_ACCEPTANCE", !automatic));
        assertEquals(rideId, ongoingRide().getId());
        started(OngoingActivity.class);
    }

    /** What the app published to the passenger on the request's accept topic. */
    private AcceptRequest accepted(final String rideId) {
        // The first message on this ride's accept topic, read as a Message and cast to
        // AcceptRequest.
        return (AcceptRequest) JSONParser.readValue(published("acp/psg/" + rideId + "/"), Message.class);
    }

    private static RideInfo ongoingRide() {
        // The ride extra of the first OngoingService start that carried extras.
        return (RideInfo) startedService(OngoingService.class).getSerializableExtra("com.teldania.nekso.driver.intent.data.RIDE");
    }

    /** The first intent the app started the service with, or null. */
    private static Intent startedService(final Class<?> type) {
        // Only intents with extras count, so a start without data does not.
        for (Intent intent : shadowOf(TestHost.app()).getAllStartedServices())
            if (type.getName().equals(intent.getComponent().getClassName()) && intent.getExtras() != null)
                return intent;
        return null;
    }

    /** The server announces the pending request again, its search widened to this step (1 = nearest drivers). */
    private void announce(final String rideId, final int step) throws Exception {
        // The pending request is fetched from the backend and rewritten: its step, a top step of
        // 3, and a timestamp of now.
        RideRequest request = mBackend.getRidesBI().getRequestInfo(rideId, null).toBlocking().single();
        request.setMatchingDistanceIndex(step);
        request.setMaximunMatchingDistanceIndex(3);
        request.setTimestamp(System.currentTimeMillis());
        // Published on rqs/, the topic of the request's zoom-18 quadkey and the ride id, at QoS 1
        // and not retained, so only current subscribers get it.
        mBroker.publish("rqs/" + TopicHelper.getQuadkeyAsTopic(request.getActorLocation().getQuadkey(18)) + "/" + rideId,
                JSONParser.writeValue(request), 1, false);
    }

    /** The ids of the requests the matching service offers the driver. */
    private List<String> requests() {
        // An error gives an empty list, so polls keep going rather than failing while the service
        // is not ready.
        return mMatching.get().getRequests().map(RideRequest::getId).toList().onErrorReturn(e -> new ArrayList<>())
                .toBlocking().single();
    }

    /** The payload published on a topic starting so, or null. */
    private String published(final String topic) {
        // Prefix match on topics, taking the first message in arrival order.
        for (String[] message : mPublished)
            if (message[0].startsWith(topic))
                return message[1];
        return null;
    }

    private ShadowAlarmManager.ScheduledAlarm alarm(final Class<?> receiver) {
        // Scans the scheduled alarms for one whose pending intent targets the receiver class,
        // skipping alarms with no operation or component.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) TestHost.app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            if (alarm.operation != null && shadowOf(alarm.operation).getSavedIntent().getComponent() != null
                    && receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                return alarm;
        return null;
    }

    private static String dialogMessage() {
        return String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
    }

    /**
     * Clicks a button of the latest dialog, then idles so its handlers run before the test reads
     * the result.
     */
    private static void press(final int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        TestHost.idle();
    }

    /** Waits until the app starts an activity of the class; returns its intent. */
    private static Intent started(final Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        TestHost.await(type.getSimpleName() + " started", 10_000, () -> {
            // Drains started activities until one matches; activities of other classes are
            // consumed and lost. The found intent persists across polls.
            for (Intent next; found[0] == null && (next = shadowOf(TestHost.app()).getNextStartedActivity()) != null; )
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()))
                    found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the app starts an activity of the class, and shows it as the OS would. */
    private <T extends android.app.Activity> T opened(final Class<T> type) throws Exception {
        // The activity is built from the intent the app started and tracked for destruction in
        // teardown.
        ActivityController<T> activity = Robolectric.buildActivity(type, started(type)).setup();
        mCreated.add(activity);
        TestHost.idle();
        return activity.get();
    }
}
