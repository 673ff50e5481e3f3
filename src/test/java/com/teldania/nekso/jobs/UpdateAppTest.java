/*
 * Checks two levels of update prompt against versions set on the backend. At launch, a newer
 * version gets only a dismissible suggestion. Once the minimum is raised, the login screen shows a
 * dialog that opens the store, and a login still attempted leads to the upgrade screen, whose
 * button opens the store and finishes. Store intents are read from Robolectric's record of started
 * activities.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.activities.UpgradeAppActivity;
import com.teldania.nekso.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A newer version is suggested at launch; below the minimum, login asks for the update and the server forces it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppTest {
    /**
     * Both the dialog and the upgrade screen must open exactly this URI.
     */
    private static final String STORE = "market://details?id=com.teldania.nekso.driver";
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
    }

    @Test
    public void suggestsThenRequiresTheUpdate() throws Exception {
        mBackend.addDriver("ana@example.com", "secret1", "4121234567");
        // The outcomes show the first value acting as the minimum and the second as the latest.
        // The app is above 1.20.0 but below 1.22.0, so it gets only a suggestion.
        mBackend.setAppVersions("1.20.0", "1.22.0");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestHost.awaitDialog("the update suggestion");
        // Negative dismisses the suggestion, and the launcher moves on to the login choice.
        TestHost.tapDialog(DialogInterface.BUTTON_NEGATIVE);
        TestHost.await("the launcher moved on", 10_000, launcher::isFinishing);
        NeedLoginActivity needLogin = TestHost.nextActivity(NeedLoginActivity.class);

        // Now the app's version is no longer supported.
        mBackend.setAppVersions("1.22.0", "1.22.0");
        TestHost.tap(needLogin.findViewById(R.id.btnLogin));
        LoginActivity login = TestHost.nextActivity(LoginActivity.class);
        TestHost.awaitDialog("the unsupported version dialog");
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        // peekNextActivity leaves the intent queued, so the next line pops it; otherwise the later
        // check would read this intent instead of the upgrade button's.
        assertEquals(STORE, TestHost.peekNextActivity().getDataString());
        shadowOf(TestHost.app()).getNextStartedActivity();

        // The login is still allowed after the dialog, and the server's answer then forces the
        // upgrade screen instead of the map.
        TestHost.type(login, R.id.txtUserName, "ana@example.com");
        TestHost.type(login, R.id.txtPassword, "secret1");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        TestHost.await("the upgrade screen", 10_000, login::isFinishing);
        UpgradeAppActivity upgrade = TestHost.nextActivity(UpgradeAppActivity.class);
        TestHost.tap(upgrade.findViewById(R.id.btnUpgrade));
        Intent store = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        // The upgrade screen closes itself after opening the store.
        assertTrue(upgrade.isFinishing());
    }
}
