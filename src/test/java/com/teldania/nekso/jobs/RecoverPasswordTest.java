/*
 * Walks the forgot-password flow that starts from the login screen. The user name typed at login
 * carries into the recovery screen. An empty email is refused with the alert text, and a valid one
 * shows a dialog whose positive button finishes the screen. The last check logs in against the
 * backend with the code it recorded as mailed, and expects the same user id as the registered
 * driver.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.RecoverPasswordActivity;
import com.teldania.nekso.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recover the password from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
    }

    @Test
    public void mailsANewPassword() throws Exception {
        String userId = mBackend.addDriver("ana@example.com", "secret1", "4121234567");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestHost.type(login, R.id.txtUserName, "ana@example.com");
        TestHost.tap(login.findViewById(R.id.btnForgotPassword));
        RecoverPasswordActivity recover = TestHost.nextActivity(RecoverPasswordActivity.class);
        // The recovery screen starts prefilled with the email typed at login.
        assertEquals("ana@example.com", ((TextView) recover.findViewById(R.id.txtEmail)).getText().toString());

        // Clearing the field and tapping recover must show the input-email alert, not send
        // anything.
        TestHost.type(recover, R.id.txtEmail, "");
        TestHost.tap(recover.findViewById(R.id.btnRecover));
        assertEquals(recover.getString(R.string.alert_input_email), ((TextView) recover.findViewById(R.id.lblErrorMessage)).getText().toString());

        TestHost.type(recover, R.id.txtEmail, "ana@example.com");
        TestHost.tap(recover.findViewById(R.id.btnRecover));
        // The mail-sent dialog appears asynchronously, so it is awaited before its positive button
        // is pressed.
        TestHost.awaitDialog("the mail-sent dialog");
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(recover.isFinishing());

        // The code the backend last mailed to this address must work as the password for a DRIVER
        // login and return the driver's own id.
        String mailed = mBackend.lastEmailCode("ana@example.com");
        assertNotNull(mailed);
        assertEquals(userId, mBackend.getSessionBI().login("ana@example.com", mailed, "DRIVER", "1.21.5").toBlocking().first().getId());
    }
}
