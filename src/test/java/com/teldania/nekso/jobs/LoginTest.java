package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in with e-mail and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
    }

    @Test
    public void logsInAndOpensTheMap() throws Exception {
        String userId = mBackend.addDriver("ana@example.com", "secret1", "4121234567");
        NeedLoginActivity needLogin = Robolectric.buildActivity(NeedLoginActivity.class).setup().get();
        TestHost.tap(needLogin.findViewById(R.id.btnLogin));
        LoginActivity login = TestHost.nextActivity(LoginActivity.class);

        ((EditText) login.findViewById(R.id.txtUserName)).setText("ana@example.com");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("abc");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        assertEquals(login.getString(R.string.alert_input_min_password_length),
                String.valueOf(((EditText) login.findViewById(R.id.txtPassword)).getError()));

        ((EditText) login.findViewById(R.id.txtPassword)).setText("secret1");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        TestHost.await("the map opened", 10_000, login::isFinishing);
        TestHost.nextActivity(MainMapActivity.class);
        assertEquals(userId, SessionManager.getUserId(login));
        assertTrue(SessionManager.hasTokenSession(login));
    }

    @Test
    public void wrongPasswordShowsTheRedLabel() throws Exception {
        mBackend.addDriver("ana@example.com", "secret1", "4121234567");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtUserName)).setText("ana@example.com");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("wrong12");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        TextView status = login.findViewById(R.id.lblLoginStatus);
        TestHost.await("the status label", 10_000, () -> status.getText().length() > 0);
        assertTrue(!login.isFinishing());
    }
}
