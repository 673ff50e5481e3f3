package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.UserStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J49: screen-wide reactions in DefaultActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScreenReactionsTest {
    private BackendStandIn mBackend;
    private LoggedInDriver mDriver;

    @Before
    public void setUp() throws Exception {
        mBackend = TestHost.reset();
        mDriver = LoggedInDriver.logIn(mBackend);
    }

    @After
    public void tearDown() throws Exception {
        mDriver.leave();
    }

    @Test
    public void lostNetworkAsksForTheSettingsUntilItIsBack() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) TestHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TestHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(TestHost.app().getString(R.string.dlg_msg_not_connection), LoggedInDriver.awaitDialog("the network dialog"));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        TestHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestHost.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gpsOffAndMockLocationWhileAvailableAskForTheirSettings() throws Exception {
        mDriver.tapAvailable();
        mDriver.mMap.pause().resume();
        LocationManager locations = (LocationManager) TestHost.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        TestHost.app().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertEquals(TestHost.app().getString(R.string.dlg_msg_not_location_services), LoggedInDriver.awaitDialog("the GPS dialog"));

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
        mBackend.getSessionBI().logout(mDriver.mId).toBlocking().single();
        mDriver.tapAvailable();
        assertEquals(TestHost.app().getString(R.string.dlg_msg_invalid_session), LoggedInDriver.awaitDialog("the session dialog"));
        assertFalse(SessionManager.hasTokenSession(TestHost.app()));
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        TestHost.nextActivity(NeedLoginActivity.class);
    }

    @Test
    public void driverInReviewIsToldWhyHeCannotGoAvailable() throws Exception {
        mBackend.setUserStatus(mDriver.mId, UserStatus.IN_REVIEW);
        mDriver.tapAvailable();
        assertEquals(TestHost.app().getString(R.string.dlg_msg_user_status_in_review), LoggedInDriver.awaitDialog("the status dialog"));
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(mDriver.map().isFinishing());
    }

    @Test
    public void countryOutsideTheServiceIsExplained() throws Exception {
        TestHost.setLocation(40.4168, -3.7038);
        mDriver.tapAvailable();
        assertEquals("The service is not available in this country yet.", LoggedInDriver.awaitDialog("the country dialog"));
    }
}
