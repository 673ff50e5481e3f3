/*
 * Drives the social login screen end to end under Robolectric. A Google account with no driver
 * behind it leads to a sign-up form prefilled from that account. A Facebook account that belongs
 * to a registered driver first stops at an e-mail check dialog; once the code on the backend is
 * confirmed, it logs in and opens the map. Both logins start from the same NeedLoginActivity, so
 * the steps must run in this order.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.activities.SignUpActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in with Google or Facebook; a newcomer goes on to a prefilled sign-up. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
    }

    @Test
    public void newcomerSignsUpPrefilledAndDriverLogsInOnceTheEmailIsVerified() throws Exception {
        // maria.lopez has a Google device account but no driver on the backend, and that is what
        // sends the Google login to sign-up.
        TestHost.addAccount("maria.lopez@example.com", "com.google");
        String userId = mBackend.addDriver("ana@example.com", "secret1", "4121234567");
        // The Facebook device account uses the type that the LoginManager stub looks up, so the
        // Facebook button logs in as ana's driver.
        TestHost.addAccount("ana@example.com", "com.facebook.auth.login");
        NeedLoginActivity needLogin = Robolectric.buildActivity(NeedLoginActivity.class).setup().get();

        TestHost.tap(needLogin.findViewById(R.id.btnGooglePlus));
        TestHost.signIn(needLogin);
        TestHost.await("the sign-up", 10_000, () -> TestHost.peekNextActivity() != null);
        SignUpActivity signUp = TestHost.nextActivity(SignUpActivity.class);
        // Names and e-mail can only come from the Google account, since the backend holds nothing
        // for maria.
        assertEquals("Maria", ((EditText) signUp.findViewById(R.id.txtFirstName)).getText().toString());
        assertEquals("Lopez", ((EditText) signUp.findViewById(R.id.txtLastName)).getText().toString());
        assertEquals("maria.lopez@example.com", ((EditText) signUp.findViewById(R.id.txtEmail)).getText().toString());
        // A social sign-up asks for no password, so the field stays hidden.
        assertFalse(signUp.findViewById(R.id.txtPassword).isShown());

        // The account's e-mail is not verified yet: the app offers to send the check again.
        TestHost.tap(needLogin.findViewById(R.id.btnFacebook));
        TestHost.signIn(needLogin);
        TestHost.awaitDialog("the e-mail check dialog");
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirms ana's e-mail with the latest code the backend holds for her; the next Facebook
        // login depends on this.
        assertTrue(mBackend.confirmEmail("ana@example.com", mBackend.lastEmailCode("ana@example.com")));

        TestHost.tap(needLogin.findViewById(R.id.btnFacebook));
        TestHost.signIn(needLogin);
        // This time the login goes through: NeedLoginActivity finishes, the map starts, and the
        // session's user id must equal the one addDriver returned.
        TestHost.await("the map opened", 10_000, needLogin::isFinishing);
        TestHost.nextActivity(MainMapActivity.class);
        assertEquals(userId, SessionManager.getUserId(needLogin));
    }
}
