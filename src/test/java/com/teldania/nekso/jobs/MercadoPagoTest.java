/*
 * Checks that a driver located where payouts need a linked payment account is sent to the same
 * connect page from two places. One is the dialog shown on going available, the other is the link
 * button on the profile's third page.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.ProfileActivity;
import com.teldania.nekso.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** MercadoPago. */
@RunWith(RobolectricTestRunner.class)
public class MercadoPagoTest {
    private BackendStandIn mBackend;
    private LoggedInDriver mDriver;

    @Before
    public void setUp() throws Exception {
        mBackend = TestHost.reset();
        mDriver = LoggedInDriver.logIn(mBackend);
    }

    @After
    public void tearDown() throws Exception {
        // Ends the matching service and the bound services that tapAvailable started, so they do
        // not outlive this test.
        mDriver.leave();
    }

    @Test
    public void goingAvailableWithoutAnAccountAndTheProfileLinkOpenTheConnectPage() throws Exception {
        // The connect address is built from the driver's id, so both checks compare against this
        // driver's page.
        String connect = "https://api.rides.example/v1/drivers/" + mDriver.mId + "/mercadopago/connect";
        // In Buenos Aires drivers are paid through a MercadoPago account they must link first.
        TestHost.setLocation(-34.6037, -58.3816);
        mDriver.tapAvailable();
        // The dialog appears asynchronously after the tap, so the test waits until a dialog exists
        // and is showing.
        TestHost.await("the connect dialog", 10_000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(connect, shadowOf(TestHost.app()).getNextStartedActivity().getDataString());

        mDriver.openFromSideMenu(R.id.navProfile);
        ProfileActivity profile = TestHost.nextActivity(ProfileActivity.class);
        ((ViewPager) profile.findViewById(R.id.pagerUserProfile)).setCurrentItem(2, false);
        // The link button sits on page index 2 of the profile pager, which was selected without
        // animation just above.
        TestHost.tap(profile.findViewById(R.id.btnLinkAccount));
        Intent web = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(connect, web.getDataString());
    }
}
