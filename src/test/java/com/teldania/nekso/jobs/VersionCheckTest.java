/*
 * Covers two version checks. At launch, a location outside the served countries ends in a dialog
 * that closes the app. The login screen checks the supported version only once per launch, so
 * raising the minimum affects only a login screen opened after a new launcher start.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The version checks: where the service runs, and once per launch on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
    }

    @Test
    public void outsideTheServedCountriesTheLaunchSaysSoAndCloses() throws Exception {
        // These coordinates are a location the app treats as not served; a served one would skip
        // the dialog.
        TestHost.setLocation(48.8566, 2.3522);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestHost.awaitDialog("not served here");
        assertEquals("The service is not available in this country yet.",
                ((TextView) TestHost.showingDialog().findViewById(android.R.id.message)).getText().toString());
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void theLoginScreenChecksTheVersionOncePerLaunch() throws Exception {
        // Supported: checked once; a newer minimum goes unnoticed until the next launch.
        Robolectric.buildActivity(LoginActivity.class).setup();
        mBackend.setAppVersions("1.21.6", "1.21.6");
        Robolectric.buildActivity(LoginActivity.class).setup();
        TestHost.idle();
        // No dialog, or none still showing, shows the second login screen skipped the check.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The next launch checks again.
        Robolectric.buildActivity(LauncherActivity.class).create();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestHost.awaitDialog("the unsupported version");
        // Negative on the unsupported-version dialog closes the login screen.
        TestHost.tapDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(login.isFinishing());
    }
}
