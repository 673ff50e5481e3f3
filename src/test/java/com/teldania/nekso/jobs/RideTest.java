package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.BillingActivity;
import com.teldania.nekso.activities.RatingActivity;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.OngoingActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J26–J38: the ride from the accepted request to payment, rating and history. */
@RunWith(RobolectricTestRunner.class)
public class RideTest {
    private static final Geolocation PICKUP = new Geolocation(TestHost.LAT + 0.004, TestHost.LNG + 0.003);
    private static final Geolocation DROPOFF = new Geolocation(TestHost.LAT + 0.03, TestHost.LNG + 0.02);
    private BackendStandIn mBackend;
    private String mDriverId;
    private String mRideId;
    private OngoingService mOngoing;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
        TestHost.bindRealServices();
        TestHost.rxOnClock();
    }

    @After
    public void tearDown() throws Exception {
        MqttManager.disconnect().subscribe(done -> { }, ex -> { });
        TestHost.await("MQTT disconnected", 10_000, () -> !MqttManager.isConnected());
        TestHost.clearRealServices();
        TestHost.rxOnRealTime();
    }

    @Test
    public void wholeRide() throws Exception {
        OngoingActivity ongoing = acceptedRide(PaymentMethod.ID.CASH);
        TestHost.tap(ongoing.findViewById(R.id.btnConfirmArrival));
        TestHost.await("arrived", 10_000, () -> ongoing.findViewById(R.id.viewVerificationCode).getVisibility() == View.VISIBLE);
        assertEquals(RideInfo.Status.DRIVER_ARRIVED, serverStatus());
        typeCode(ongoing, mBackend.securityCode(mRideId));
        TestHost.tap(ongoing.findViewById(R.id.btnConfirmPickup));
        TestHost.await("picked up", 10_000, () -> ongoing.findViewById(R.id.btnConfirmDropoff).getVisibility() == View.VISIBLE);
        assertEquals(RideInfo.Status.PICKUP_CONFIRMED, serverStatus());
        TestHost.advance(120_000);
        TestHost.tap(ongoing.findViewById(R.id.btnConfirmDropoff));
        press(DialogInterface.BUTTON_POSITIVE);
        TestHost.await("dropped off", 10_000, ongoing::isFinishing);
        BillingActivity billing = TestHost.nextActivity(BillingActivity.class);
        assertEquals(RideInfo.Status.DROPOFF_CONFIRMED, serverStatus());
        TestHost.tap(billing.findViewById(R.id.btnConfirmPayment));
        TestHost.advance(60_000);
        TestHost.await("paid", 10_000, billing::isFinishing);
        RatingActivity rating = TestHost.nextActivity(RatingActivity.class);
        TestHost.tap(rating.findViewById(R.id.btnStarFour));
        ((EditText) rating.findViewById(R.id.txtComments)).setText("Puntual");
        TestHost.tap(rating.findViewById(R.id.btnRateRide));
        TestHost.await("rated", 10_000, rating::isFinishing);
        assertEquals(RideInfo.Status.COMPLETED, serverStatus());
    }

    private RideInfo.Status serverStatus() {
        return Constants.BUSINESS_DELEGATE.getRidesBI().getRideInfo(mRideId).toBlocking().single().getStatus();
    }

    private static void typeCode(final OngoingActivity ongoing, final String code) {
        int[] ids = {R.id.txtOne, R.id.txtTwo, R.id.txtThree};
        for (int i = 0; i < code.length(); i++)
            ((EditText) ongoing.findViewById(ids[i])).setText(code.substring(i, i + 1));
        TestHost.idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(final int button) {
        dialog().getButton(button).performClick();
        TestHost.idle();
    }

    /** J2 to J23: logs in, goes available, and accepts a passenger's request; the ride screen opens. */
    private OngoingActivity acceptedRide(final PaymentMethod.ID payment) throws Exception {
        mDriverId = mBackend.addDriver("ana@example.com", "secret1", "4121234567");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtUserName)).setText("ana@example.com");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("secret1");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        TestHost.await("logged in", 10_000, login::isFinishing);
        shadowOf(TestHost.app()).getNextStartedActivity();
        RideMatchingService.startService(TestHost.app(), DriverProfileManager.getDriverInfo(TestHost.app()).toBlocking().single());
        RideMatchingService matching = TestHost.startedService(RideMatchingService.class);
        TestHost.await("available", 10_000, () -> shadowOf(TestHost.app()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.teldania.nekso.driver.intent.action.START_SERVICE".equals(i.getAction())));
        mRideId = mBackend.requestRide("Maria Perez", PICKUP, DROPOFF, payment, mDriverId);
        TestHost.push(mBackend.rideRequestedPush(mRideId));
        RideRequest[] request = new RideRequest[1];
        TestHost.await("request", 10_000, () -> (request[0] = matching.getRequests().onErrorReturn(e -> null).toBlocking().first()) != null);
        matching.choosePassenger(request[0]);
        TestHost.await("accepted", 10_000, () -> shadowOf(TestHost.app()).peekNextStartedService() != null);
        mOngoing = TestHost.startedService(OngoingService.class);
        Robolectric.buildActivity(MainMapActivity.class).setup();
        return TestHost.nextActivity(OngoingActivity.class);
    }
}
