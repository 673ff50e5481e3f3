package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.UserStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch leads to sign-in without a session, and to the map with one (the profile fetched again). */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
    }

    @Test
    public void opensSignInThenTheMapOnceLoggedIn() throws Exception {
        String userId = mBackend.addDriver("ana@example.com", "secret1", "4121234567");
        NeedLoginActivity needLogin = launch(NeedLoginActivity.class);
        TestHost.tap(needLogin.findViewById(R.id.btnLogin));
        LoginActivity login = TestHost.nextActivity(LoginActivity.class);
        TestHost.type(login, R.id.txtUserName, "ana@example.com");
        TestHost.type(login, R.id.txtPassword, "secret1");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        TestHost.await("logged in", 10_000, login::isFinishing);
        TestHost.nextActivity(MainMapActivity.class);

        // Meanwhile the operators put the driver in review: the launch stores the fresh profile.
        mBackend.setUserStatus(userId, UserStatus.IN_REVIEW);
        launch(MainMapActivity.class);
        assertEquals(UserStatus.IN_REVIEW, SessionManager.getStatus(login));
    }

    /** The phone starts the app from its launcher icon; returns the screen the app moves on to. */
    private <T extends Activity> T launch(final Class<T> next) throws Exception {
        Intent intent = TestHost.app().getPackageManager().getLaunchIntentForPackage(TestHost.app().getPackageName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        TestHost.await("the launcher moved on", 10_000, launcher::isFinishing);
        return TestHost.nextActivity(next);
    }
}
