/*
 * Drives whole rides end to end with real services bound, Rx timers on the test clock and an MQTT
 * client listening to the driver's location topics. Every ride test begins with acceptedRide,
 * which ends with the ride screen open: it logs in once, starts matching, takes a pushed request
 * and accepts it. The step helpers arrive, pickUp, dropOff, collect and rate chain through the
 * screens, each returning the screen that opens next. Assertions read the ride's server state
 * through rideStatusPush and getRideInfo. The fields mRideId, mDriverId and mQuote carry the
 * current ride between helpers, and tearDown undoes what setUp and logIn set up.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.BillingActivity;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.OngoingActivity;
import com.teldania.nekso.activities.RatingActivity;
import com.teldania.nekso.activities.RideDetailsActivity;
import com.teldania.nekso.activities.RideHistoryActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.fragments.HistoryListFragment;
import com.teldania.nekso.fragments.OngoingMapFragment;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.OngoingMessageType;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The ride from the accepted request to payment, rating and history. */
@RunWith(RobolectricTestRunner.class)
public class RideTest {
    /**
     * Offsets from TestHost's base position: the pickup lies 0.004 and 0.003 degrees away, and the
     * dropoff farther at 0.03 and 0.02.
     */
    private static final Geolocation PICKUP = new Geolocation(TestHost.LAT + 0.004, TestHost.LNG + 0.003);
    private static final Geolocation DROPOFF = new Geolocation(TestHost.LAT + 0.03, TestHost.LNG + 0.02);
    /**
     * Receivers registered for this action show whether matching is listening for requests;
     * acceptedRide counts them.
     */
    private static final String REQUESTS = "com.teldania.nekso.driver.intent.action.ACTION_RIDE_REQUEST";
    private BackendStandIn mBackend;
    private String mDriverId;
    private String mRideId;
    /**
     * The total of the request as first listed, before acceptance; dropsOff expects the server to
     * charge exactly this.
     */
    private double mQuote;
    private MqttClient mListener;
    /**
     * MQTT callbacks add from the client's thread while the test thread counts, hence the
     * synchronized list.
     */
    private final List<String> mHeard = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
        // Real services and Rx on the test clock let TestHost.advance fire the app's timed polls
        // and location updates.
        TestHost.bindRealServices();
        TestHost.rxOnClock();
        // The call and SOS tests expect ACTION_CALL intents, so the permission is granted before
        // any test.
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        // The listener exists only if logIn ran in this test.
        if (mListener != null)
            mListener.disconnectForcibly();
        boolean[] disconnected = {false};
        // Success and error both end the wait, so a failed disconnect cannot stall the await for
        // its full 10 seconds.
        MqttManager.disconnect().subscribe(done -> disconnected[0] = true, ex -> disconnected[0] = true);
        TestHost.await("MQTT disconnected", 10_000, () -> disconnected[0]);
        TestHost.clearRealServices();
        TestHost.rxOnRealTime();
    }

    @Test
    public void drivesToPickup() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        // With no address available, the pickup shows as coordinates to five decimals; Locale.ROOT
        // keeps the dot as separator.
        assertEquals(String.format(Locale.ROOT, "%.5f, %.5f", PICKUP.getLatitude(), PICKUP.getLongitude()),
                text(ongoing, R.id.lblPickupAddress));
        // The fragment hands out its map through an observable; the first value is taken blocking.
        GoogleMap map = ((OngoingMapFragment) ongoing.getSupportFragmentManager().findFragmentById(R.id.mapFragment))
                .onMapReady().toBlocking().first();
        TestHost.await("the route", 10_000, () -> !map.getPolylines().isEmpty());
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        // The route must end at the pickup, within 1e-5 degrees.
        assertEquals(PICKUP.getLatitude(), route.get(route.size() - 1).latitude, 1e-5);
        assertEquals(1, map.getMarkers().size());

        TestHost.tap(ongoing.findViewById(R.id.btnPickupNavigation));
        Intent navigation = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertTrue(navigation.getDataString().startsWith("geo:" + PICKUP.getLatitude() + "," + PICKUP.getLongitude()));

        // Snapshot of ongoing locations heard so far; after a move and 15 seconds of clock, the
        // count must grow.
        long published = heard("ongoing");
        TestHost.setLocation(TestHost.LAT + 0.002, TestHost.LNG + 0.0015);
        TestHost.advance(15_000);
        TestHost.await("the location published", 10_000, () -> heard("ongoing") > published);

        // OngoingService polls the ride every minute: the passenger's cancellation reaches the screen so.
        mBackend.cancelAsPassenger(mRideId, CancellationReason.PRICE_NO_RIGHT);
        // One minute of clock lets the poll find the cancellation and show its reason.
        TestHost.advance(60_000);
        awaitDialog(ongoing.getString(R.string.dlg_msg_cancellation_price_no_right));
    }

    @Test
    public void announcesArrival() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        arrive(ongoing);
        assertEquals("DRIVER_ARRIVED", serverStatus());
        assertEquals(View.GONE, ongoing.findViewById(R.id.btnConfirmArrival).getVisibility());
    }

    @Test
    public void confirmsPickupWithTheCode() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        pickUp(ongoing);
        assertEquals("PICKUP_CONFIRMED", serverStatus());
        assertEquals(View.GONE, ongoing.findViewById(R.id.viewVerificationCode).getVisibility());
    }

    @Test
    public void pickupCodeOfWrongLengthOrValueIsRefused() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        arrive(ongoing);
        // Two digits leave the confirm button invisible. The keyboard's send action then makes the
        // phone vibrate, and nothing reaches the server.
        typeCode(ongoing, "12");
        assertEquals(View.INVISIBLE, ongoing.findViewById(R.id.btnConfirmPickup).getVisibility());
        ((EditText) ongoing.findViewById(R.id.txtThree)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestHost.idle();
        assertTrue(shadowOf(ongoing.getSystemService(Vibrator.class)).isVibrating());
        assertEquals("DRIVER_ARRIVED", serverStatus());

        String code = mBackend.securityCode(mRideId);
        // Picks a code that always differs from the real one: if the code is 111 it types 222,
        // otherwise 111.
        typeCode(ongoing, code.equals("111") ? "222" : "111");
        TestHost.tap(ongoing.findViewById(R.id.btnConfirmPickup));
        // The server refuses the wrong code; the toast shows its error and the button comes back
        // for another try.
        TestHost.await("the refusal", 10_000, () -> ongoing.getString(R.string.error_server_code_verification)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, ongoing.findViewById(R.id.btnConfirmPickup).getVisibility());
        assertEquals("DRIVER_ARRIVED", serverStatus());
    }

    @Test
    public void dropsOff() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        pickUp(ongoing);
        BillingActivity billing = dropOff(ongoing);
        assertEquals("DROPOFF_CONFIRMED", serverStatus());
        // The price charged is the one quoted in the request list, not one of the fixes the app sent.
        assertEquals(mQuote, serverRide().getPriceInfo().getTotal(), 0);
        assertEquals(money(ongoing, R.string.format_currency_amount, mQuote), text(billing, R.id.lblCostPassenger));
    }

    @Test
    public void messagesThePassenger() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        TestHost.tap(ongoing.findViewById(R.id.btnMessage));
        // The first message choice is sent through the server as ARRIVAL_DELAYED.
        choose(0);
        press(DialogInterface.BUTTON_POSITIVE);
        TestHost.await("the message sent", 10_000, () -> !mBackend.messagesSent(mRideId).isEmpty());
        assertEquals(Collections.singletonList(OngoingMessageType.ARRIVAL_DELAYED), mBackend.messagesSent(mRideId));

        TestHost.tap(ongoing.findViewById(R.id.btnMessage));
        // The fourth choice leaves the app: it opens an SMS to the passenger's phone, Uri-encoded.
        choose(3);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent sms = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + Uri.encode(passengerPhone()), sms.getDataString());

        // A ride notification from the passenger shows both as a dialog and as a system
        // notification with the same text.
        TestHost.push(mBackend.ridePush(mRideId, "RIDE_NOTIFICATION", "Ya bajo"));
        awaitDialog("Ya bajo");
        assertTrue(shadowOf(ongoing.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .anyMatch(n -> "Ya bajo".equals(String.valueOf(shadowOf(n).getContentText()))));
    }

    @Test
    public void callsThePassenger() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        TestHost.tap(ongoing.findViewById(R.id.btnCall));
        Intent call = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + Uri.encode(passengerPhone()), call.getDataString());
    }

    @Test
    public void sosAlertsAndCallsTheController() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        TestHost.tap(ongoing.findViewById(R.id.btnSOS));
        // The call starts asynchronously after the SOS tap, so the test waits for it. The number
        // is the controller's from the driver info, and the server records one alert.
        TestHost.await("the call", 10_000, () -> shadowOf(TestHost.app()).peekNextStartedActivity() != null);
        Intent call = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        DriverInfo driver = DriverProfileManager.getDriverInfo(ongoing).toBlocking().single();
        assertEquals("tel:" + Uri.encode(driver.getControllerInfo().getPhone()), call.getDataString());
        assertEquals(1, mBackend.sosAlerts(mRideId).size());
    }

    @Test
    public void showsPassengerAndPriceDetails() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        TestHost.tap(ongoing.findViewById(R.id.viewUserDetails));
        // Tapping the user area opens a dialog with the passenger's first name; the payment button
        // opens another with price, type and description.
        assertEquals("Maria", text(dialog(), R.id.lblFirstName));
        TestHost.tap(ongoing.findViewById(R.id.btnPaymentMethod));
        assertEquals(ongoing.getString(R.string.format_currency_amount, "Bs", serverRide().getPriceInfo().getTotal()),
                text(dialog(), R.id.lblCostPassenger));
        assertEquals(ongoing.getString(R.string.cash), text(dialog(), R.id.lblPaymentType));
        assertEquals(ongoing.getString(R.string.estimated_cost), text(dialog(), R.id.lblDescriptionCost));
    }

    @Test
    public void cancelsWhileDrivingToThePickup() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        cancel(ongoing, R.array.cancellation_messages_driver_ongoing, 0);
        // The first reason in the driving list is sent as FAR_PICKUP.
        assertEquals(CancellationReason.FAR_PICKUP.name(), mBackend.rideStatusPush(mRideId).getString("reason"));
    }

    @Test
    public void cancelsAfterArrival() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        arrive(ongoing);
        shadowOf(ongoing).clickMenuItem(R.id.action_cancel);
        TestHost.idle();
        choose(0);
        // Right after arrival, cancelling first shows a wait notice with 5, and the status stays
        // DRIVER_ARRIVED.
        awaitDialog(ongoing.getString(R.string.dlg_msg_ongoing_wait_to_cancel, 5));
        assertEquals("DRIVER_ARRIVED", serverStatus());
        // After the notice is accepted, cancel opens the menu again and must offer the arrived
        // list; the third reason maps to COUNTERPART_SUSPICIOUS.
        press(DialogInterface.BUTTON_POSITIVE);
        cancel(ongoing, R.array.cancellation_messages_driver_arrived, 2);
        assertEquals(CancellationReason.COUNTERPART_SUSPICIOUS.name(), mBackend.rideStatusPush(mRideId).getString("reason"));
    }

    @Test
    public void cancelsAfterThePickup() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        pickUp(ongoing);
        // After pickup, the second reason maps to WRONG_DESTINATION.
        cancel(ongoing, R.array.cancellation_messages_pickup_confirmed, 1);
        assertEquals(CancellationReason.WRONG_DESTINATION.name(), mBackend.rideStatusPush(mRideId).getString("reason"));
    }

    @Test
    public void serverEventsBeforeThePickup() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        // A CANCELLATION_ALERT shows a warning; the negative button leaves the ride as it was.
        TestHost.push(mBackend.ridePush(mRideId, "CANCELLATION_ALERT", "Cancel?"));
        awaitDialog("The passenger may cancel the ride");
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("DRIVER_ONGOING", serverStatus());

        // For a PICKUP_REMINDER, the positive button announces the arrival, which the server then
        // shows.
        TestHost.push(mBackend.ridePush(mRideId, "PICKUP_REMINDER", "Pickup?"));
        awaitDialog("The passenger is waiting");
        press(DialogInterface.BUTTON_POSITIVE);
        TestHost.await("the arrival", 10_000, () -> "DRIVER_ARRIVED".equals(serverStatus()));

        mBackend.cancelAsPassenger(mRideId, CancellationReason.FAR_PICKUP);
        // A passenger cancellation pushed as a status change shows its reason, then returns to the
        // map.
        TestHost.push(mBackend.rideStatusPush(mRideId));
        awaitDialog(ongoing.getString(R.string.dlg_msg_cancellation_far_pickup));
        press(DialogInterface.BUTTON_POSITIVE);
        next(MainMapActivity.class);
    }

    @Test
    public void serverEventsAfterThePickup() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CARD);
        pickUp(ongoing);
        // The server drops off on its own; with services stopped, opening the map screen must
        // forward to billing.
        mBackend.autoDropoff(mRideId);
        TestHost.push(mBackend.rideStatusPush(mRideId));
        TestHost.stopServices();
        Robolectric.buildActivity(MainMapActivity.class).setup();
        BillingActivity billing = next(BillingActivity.class);
        // For a card ride the driver cannot confirm payment, so the button is hidden while the
        // passenger pays.
        TestHost.await("waiting for the card", 10_000, () -> billing.findViewById(R.id.btnConfirmPayment).getVisibility() == View.GONE);

        mBackend.payAsPassenger(mRideId, PaymentMethod.ID.CARD);
        TestHost.push(mBackend.rideStatusPush(mRideId));
        awaitDialog(billing.getString(R.string.dlg_title_payment_aproved));
        press(DialogInterface.BUTTON_POSITIVE);
        RatingActivity rating = next(RatingActivity.class);

        // An automatic rating from the server finishes the rating screen and shows a toast.
        mBackend.autoRate(mRideId);
        TestHost.push(mBackend.rideStatusPush(mRideId));
        TestHost.await("the automatic rating", 10_000, rating::isFinishing);
        assertEquals(rating.getString(R.string.notify_title_ongoing_auto_rate), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectsPayment() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        pickUp(ongoing);
        BillingActivity billing = dropOff(ongoing);
        // Once cash is due, the waiting view hides and the driver's confirm button shows.
        TestHost.await("cash to confirm", 10_000, () -> billing.findViewById(R.id.viewWaitingPay).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, billing.findViewById(R.id.btnConfirmPayment).getVisibility());
        collect(billing);
        assertEquals("PAID", serverStatus());
    }

    @Test
    public void ratesThePassenger() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        pickUp(ongoing);
        RatingActivity rating = collect(dropOff(ongoing));
        TestHost.tap(rating.findViewById(R.id.btnRateRide));
        // Rating with no star picked vibrates and sends nothing, so the ride stays PAID.
        assertTrue(shadowOf(rating.getSystemService(Vibrator.class)).isVibrating());
        assertEquals("PAID", serverStatus());
        rate(rating, "Puntual");
        assertEquals("COMPLETED", serverStatus());
        // The fourth star gives a rate of 4.
        assertEquals(4, serverRide().getPassengerRating().getRate(), 0);
        assertEquals("Puntual", serverRide().getPassengerRating().getComment());
    }

    @Test
    public void rideHistory() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        pickUp(ongoing);
        rate(collect(dropOff(ongoing)), "");
        // The first ride's id is kept; the details opened below must show it.
        String first = mRideId;
        ongoing = acceptedRide(PaymentMethod.ID.CASH);
        pickUp(ongoing);
        MainMapActivity map = rate(collect(dropOff(ongoing)), "");
        mBackend.addPastRides(mDriverId, "Luis Rojas", PICKUP, DROPOFF, 1, 3);

        RideHistoryActivity history = openHistory(map);
        // The overview counts three completed rides, two of them today: the two rides just made.
        TestHost.await("the overview", 10_000, () -> "3".equals(text(history, R.id.lblRidesCompleted)));
        assertEquals("2", text(history, R.id.lblRidesToday));
        RecyclerView rides = history.findViewById(R.id.rvRideHistory);
        TestHost.await("today's rides", 10_000, () -> rides.getAdapter().getItemCount() == 2);
        filterRides(history, 1);
        // The week filter adds the past ride, giving three, and the item at position 1 is the
        // first ride of this test.
        TestHost.await("the week's rides", 10_000, () -> rides.getAdapter().getItemCount() == 3);
        TestHost.tap(rides.findViewHolderForAdapterPosition(1).itemView);
        RideDetailsActivity details = next(RideDetailsActivity.class);
        assertEquals(details.getString(R.string.format_ride_id, first), text(details, R.id.lblId));
    }

    // region Rules the jobs rest on

    @Test
    public void paymentConfirmedTwiceIsAlreadyPaid() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        pickUp(ongoing);
        BillingActivity billing = dropOff(ongoing);
        // The second tap finds the ride already paid and shows that error, while the status stays
        // PAID.
        TestHost.tap(billing.findViewById(R.id.btnConfirmPayment));
        TestHost.tap(billing.findViewById(R.id.btnConfirmPayment));
        awaitDialog(billing.getString(R.string.dlg_message_billing_error_payment_completed));
        assertEquals("PAID", serverStatus());
    }

    @Test
    public void cardPaymentIsThePassengersAndThePollFindsIt() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CARD);
        pickUp(ongoing);
        BillingActivity billing = dropOff(ongoing);
        TestHost.await("waiting for the card", 10_000, () -> billing.findViewById(R.id.btnConfirmPayment).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, billing.findViewById(R.id.viewWaitingPay).getVisibility());
        mBackend.payAsPassenger(mRideId, PaymentMethod.ID.CARD);
        // The passenger pays by card on the server; one minute of clock lets the billing poll find
        // it and show the approval.
        TestHost.advance(60_000);
        awaitDialog(billing.getString(R.string.dlg_title_payment_aproved));
        press(DialogInterface.BUTTON_POSITIVE);
        next(RatingActivity.class);
    }

    @Test
    public void priceDetailsShowWhatTheDriverEarns() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        pickUp(ongoing);
        BillingActivity billing = dropOff(ongoing);
        com.teldania.nekso.models.PriceInfo price = serverRide().getPriceInfo();
        // Billing shows the base amount, the passenger total, the commission with a minus format
        // and the driver's revenue, all taken from the server's price; discounts stay hidden.
        assertEquals(money(billing, R.string.format_currency_amount, price.getBaseAmount()), text(billing, R.id.lblEstimatedCost));
        assertEquals(money(billing, R.string.format_currency_amount, price.getTotal()), text(billing, R.id.lblPassengerPay));
        assertEquals(money(billing, R.string.format_currency_minus_amount, price.getPlatformCommission()),
                text(billing, R.id.lblPlatformCommission));
        assertEquals(money(billing, R.string.format_currency_amount, price.getTotalRevenue()), text(billing, R.id.lblTotalValue));
        assertEquals(View.GONE, billing.findViewById(R.id.viewDiscounts).getVisibility());

        RatingActivity rating = collect(billing);
        TestHost.tap(rating.findViewById(R.id.viewCost));
        // The cost view on the rating screen opens the total-paid dialog, which describes what the
        // passenger paid.
        awaitDialog(rating.getString(R.string.lbl_price_info_total_paid));
        assertEquals(rating.getString(R.string.lbl_price_details_passenger_payed), text(dialog(), R.id.lblCostDescription));
    }

    @Test
    public void historyComesTwentyRidesAPage() throws Exception {
        logIn();
        mBackend.addPastRides(mDriverId, "Luis Rojas", PICKUP, DROPOFF, 25, 1);
        RideHistoryActivity history = openHistory(Robolectric.buildActivity(MainMapActivity.class).setup().get());
        // None of the past rides added here appear under today, so the empty view shows.
        TestHost.await("no rides today", 10_000, () -> history.findViewById(R.id.viewEmpty).getVisibility() == View.VISIBLE);
        filterRides(history, 1);
        RecyclerView rides = history.findViewById(R.id.rvRideHistory);
        // The week filter loads 20 rides at first, while the heading counts all 25.
        TestHost.await("the first page", 10_000, () -> rides.getAdapter().getItemCount() == 20);
        assertEquals(history.getString(R.string.lbl_ride_history_rides_count, 25), text(history, R.id.lblRideList));
        NestedScrollView scroll = history.findViewById(R.id.nsContainer);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // Scrolling to the bottom loads the other 5.
        TestHost.await("the second page", 10_000, () -> rides.getAdapter().getItemCount() == 25);
        TestHost.advance(1100);
        // A further scroll, after the clock moves on, adds nothing, because 25 is the whole list.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        TestHost.advance(1100);
        assertEquals(25, rides.getAdapter().getItemCount());
    }

    // endregion

    // region steps of the ride

    /** Logs in if needed, goes available and accepts a passenger's request; the ride screen opens. */
    private OngoingActivity acceptedRide(final PaymentMethod.ID payment) throws Exception {
        // Logs in only for the first ride of a test, so rideHistory's second ride reuses the
        // session and the MQTT listener.
        if (mDriverId == null)
            logIn();
        // No request receiver may remain from an earlier ride before matching starts again.
        TestHost.await("no matching", 10_000, () -> receivers(REQUESTS) == 0);
        long located = heard("available");
        RideMatchingService.startService(TestHost.app(), DriverProfileManager.getDriverInfo(TestHost.app()).toBlocking().single());
        RideMatchingService matching = TestHost.startedService(RideMatchingService.class);
        TestHost.await("available", 10_000, () -> receivers(REQUESTS) > 0);
        // Matching counts as started once a receiver is registered and a new available location is
        // heard.
        TestHost.await("located", 10_000, () -> heard("available") > located);
        mRideId = mBackend.requestRide("Maria Perez", PICKUP, DROPOFF, payment, mDriverId);
        TestHost.push(mBackend.rideRequestedPush(mRideId));
        RideRequest[] request = new RideRequest[1];
        TestHost.await("the request", 10_000,
                () -> (request[0] = matching.getRequests().onErrorReturn(ex -> null).toBlocking().first()) != null);
        // The quote is the request's total as listed, kept for dropsOff.
        mQuote = request[0].getPriceInfo().getTotal();
        matching.choosePassenger(request[0]);
        TestHost.await("accepted", 10_000, () -> "DRIVER_ONGOING".equals(serverStatus()));
        TestHost.startedService(OngoingService.class);
        // Drains the queue of started activities, so the only one left is the ride screen that
        // MainMapActivity opens.
        while (shadowOf(TestHost.app()).getNextStartedActivity() != null)
            ;
        Robolectric.buildActivity(MainMapActivity.class).setup();
        return next(OngoingActivity.class);
    }

    private void logIn() throws Exception {
        mDriverId = mBackend.addDriver("ana@example.com", "secret1", "4121234567");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtUserName)).setText("ana@example.com");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("secret1");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        TestHost.await("logged in", 10_000, login::isFinishing);
        // The broker address comes from the nekso.mqtt.uri system property. The subscription takes
        // every topic under the driver's location path and records only the topic names.
        mListener = new MqttClient(System.getProperty("nekso.mqtt.uri"), MqttClient.generateClientId(), new MemoryPersistence());
        mListener.connect();
        mListener.subscribe("loc/drv/" + mDriverId + "/#", (topic, message) -> mHeard.add(topic));
    }

    private void arrive(final OngoingActivity ongoing) throws Exception {
        TestHost.tap(ongoing.findViewById(R.id.btnConfirmArrival));
        // Arrival is done once the code entry appears.
        TestHost.await("arrived", 10_000, () -> ongoing.findViewById(R.id.viewVerificationCode).getVisibility() == View.VISIBLE);
    }

    private void pickUp(final OngoingActivity ongoing) throws Exception {
        arrive(ongoing);
        // Types the real code the backend holds for this ride; pickup is done when the dropoff
        // button shows.
        typeCode(ongoing, mBackend.securityCode(mRideId));
        TestHost.tap(ongoing.findViewById(R.id.btnConfirmPickup));
        TestHost.await("picked up", 10_000, () -> ongoing.findViewById(R.id.btnConfirmDropoff).getVisibility() == View.VISIBLE);
    }

    /** Completes the ride: the billing screen opens. */
    private BillingActivity dropOff(final OngoingActivity ongoing) throws Exception {
        TestHost.tap(ongoing.findViewById(R.id.btnConfirmDropoff));
        // Dropoff asks for confirmation; the positive button finishes the ride screen.
        press(DialogInterface.BUTTON_POSITIVE);
        TestHost.await("dropped off", 10_000, ongoing::isFinishing);
        // Services are stopped before moving on to billing.
        TestHost.stopServices();
        return next(BillingActivity.class);
    }

    /** Confirms the cash received; the next poll finds the ride paid. */
    private RatingActivity collect(final BillingActivity billing) throws Exception {
        TestHost.tap(billing.findViewById(R.id.btnConfirmPayment));
        // The poll runs on the clock, so one minute lets it see the confirmed payment and finish
        // billing.
        TestHost.advance(60_000);
        TestHost.await("paid", 10_000, billing::isFinishing);
        return next(RatingActivity.class);
    }

    private MainMapActivity rate(final RatingActivity rating, final String comment) throws Exception {
        // Always rates four stars, with the given comment, possibly empty.
        TestHost.tap(rating.findViewById(R.id.btnStarFour));
        ((EditText) rating.findViewById(R.id.txtComments)).setText(comment);
        TestHost.tap(rating.findViewById(R.id.btnRateRide));
        TestHost.await("rated", 10_000, rating::isFinishing);
        return next(MainMapActivity.class);
    }

    /** The side menu's history item. */
    private static RideHistoryActivity openHistory(final MainMapActivity map) throws Exception {
        ((NavigationView) map.findViewById(R.id.nvSideMenu)).getMenu().performIdentifierAction(R.id.navHistory, 0);
        return next(RideHistoryActivity.class);
    }

    /** On the rides tab, picks a filter of the list. */
    private static void filterRides(final RideHistoryActivity history, final int which) {
        ((TabLayout) history.findViewById(R.id.tabsHistory)).getTabAt(1).select();
        TestHost.advance(1100);
        history.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HistoryListFragment)
                .findFirst().get().getView().findViewById(R.id.btnFilter)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestHost.idle();
        choose(which);
    }

    /** Opens the cancel menu: the reasons offered are the status's list; picks one and the map opens. */
    private void cancel(final OngoingActivity ongoing, final int reasons, final int which) throws Exception {
        shadowOf(ongoing).clickMenuItem(R.id.action_cancel);
        TestHost.idle();
        // Reads the reasons from the dialog's list in order; they must equal the given string
        // array exactly.
        ListView list = dialog().getListView();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            offered.add(String.valueOf(list.getAdapter().getItem(i)));
        assertEquals(Arrays.asList(ongoing.getResources().getStringArray(reasons)), offered);
        choose(which);
        TestHost.await("cancelled", 10_000, ongoing::isFinishing);
        TestHost.stopServices();
        // Cancelling must leave the server ride CANCELLED and return to the map.
        assertEquals("CANCELLED", serverStatus());
        next(MainMapActivity.class);
    }

    // endregion

    /** The activity the app started last, once the finished ones are gone. */
    private static <T extends Activity> T next(final Class<T> type) throws Exception {
        // Finished activities are destroyed first, so the next activity found is the one just
        // started.
        TestHost.destroyFinished();
        return TestHost.nextActivity(type);
    }

    private String serverStatus() {
        // The flowStatus field of the backend's status push for the current ride, such as
        // DRIVER_ARRIVED or PAID.
        return mBackend.rideStatusPush(mRideId).getString("flowStatus");
    }

    private com.teldania.nekso.models.RideInfo serverRide() {
        // Reads the ride through the app's business delegate rather than through mBackend.
        return com.teldania.nekso.Constants.BUSINESS_DELEGATE.getRidesBI().getRideInfo(mRideId).toBlocking().single();
    }

    private String passengerPhone() {
        return serverRide().getPassengerInfo().getPhone();
    }

    private static long receivers(final String action) {
        // Counts registered receivers whose filter has the action; 0 means no one is listening.
        return shadowOf(TestHost.app()).getRegisteredReceivers().stream().filter(r -> r.intentFilter.hasAction(action)).count();
    }

    /** How many of the driver's locations with the status the broker has passed on since the login. */
    private long heard(final String status) {
        // Streaming over a synchronized list needs its lock held, or a concurrent add could break
        // the count.
        synchronized (mHeard) {
            // Slashes around the status match only a whole path segment: a topic with /ongoing/
            // counts for ongoing.
            return mHeard.stream().filter(topic -> topic.contains("/" + status + "/")).count();
        }
    }

    private static void typeCode(final OngoingActivity ongoing, final String code) {
        int[] ids = {R.id.txtOne, R.id.txtTwo, R.id.txtThree};
        // Fills the three boxes one character each: code 12 gives 1, 2 and an empty third box, and
        // any characters beyond three are dropped.
        for (int i = 0; i < ids.length; i++)
            ((EditText) ongoing.findViewById(ids[i])).setText(i < code.length() ? code.substring(i, i + 1) : "");
        TestHost.idle();
    }

    private static String text(final Activity activity, final int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private static String text(final View view, final int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    private static String money(final Activity activity, final int format, final double amount) {
        // Every amount is formatted with Bs as the currency, then the amount, as the app's formats
        // expect.
        return activity.getString(format, "Bs", amount);
    }

    private static String text(final AlertDialog dialog, final int id) {
        return String.valueOf(((TextView) dialog.findViewById(id)).getText());
    }

    /** Waits until the dialog on top shows the text. */
    private static void awaitDialog(final String text) throws Exception {
        // The text may sit in any TextView of the top dialog's view tree, not only in its message.
        TestHost.await("a dialog showing " + text, 10_000,
                () -> dialog() != null && dialog().isShowing() && shows(dialog().getWindow().getDecorView(), text));
    }

    private static boolean shows(final View view, final String text) {
        // Depth-first search: checks the view itself, then each child of a ViewGroup in turn.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText())))
            return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text))
                return true;
        return false;
    }

    private static AlertDialog dialog() {
        // Null when no dialog has been shown or the latest is not an AlertDialog, which makes the
        // await above keep waiting.
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private static void press(final int button) {
        dialog().getButton(button).performClick();
        // Runs pending work on the main thread after the click, so its effects are visible to the
        // next check.
        TestHost.idle();
    }

    private static void choose(final int which) {
        shadowOf(dialog().getListView()).performItemClick(which);
        // Clicks the list item as the user would; the idle that follows lets the chosen action
        // run.
        TestHost.idle();
    }
}
