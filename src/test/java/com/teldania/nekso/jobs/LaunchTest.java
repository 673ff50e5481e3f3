package com.teldania.nekso.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the launch leads to sign-in without a session and to the map with one. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
    }

    @Test
    public void opensSignInThenTheMapOnceLoggedIn() throws Exception {
        mBackend.addDriver("ana@example.com", "secret1", "4121234567");
        NeedLoginActivity needLogin = launch(NeedLoginActivity.class);

        TestHost.tap(needLogin.findViewById(R.id.btnLogin));
        LoginActivity login = TestHost.nextActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.txtUserName)).setText("ana@example.com");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("secret1");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        TestHost.await("logged in", 10_000, login::isFinishing);
        TestHost.nextActivity(MainMapActivity.class);

        launch(MainMapActivity.class);
    }

    private <T extends android.app.Activity> T launch(final Class<T> next) throws Exception {
        Intent intent = TestHost.app().getPackageManager().getLaunchIntentForPackage(TestHost.app().getPackageName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        TestHost.await("the launcher moved on", 15_000, launcher::isFinishing);
        return TestHost.nextActivity(next);
    }
}
