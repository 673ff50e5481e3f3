package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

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
        // Three characters are below the minimum, so the tap only sets an error on the password
        // field.
        TestHost.tap(login.findViewById(R.id.btnLogin));
        assertEquals(login.getString(R.string.alert_input_min_password_length),
                String.valueOf(((EditText) login.findViewById(R.id.txtPassword)).getError()));

        ((EditText) login.findViewById(R.id.txtPassword)).setText("secret1");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        TestHost.await("the map opened", 10_000, login::isFinishing);
        TestHost.nextActivity(MainMapActivity.class);
        // The session keeps the id the backend gave the driver, along with a token.
        assertEquals(userId, SessionManager.getUserId(login));
        assertTrue(SessionManager.hasTokenSession(login));
    }

    /** The label hides after six seconds, and the thread that timed it ends. */
    @Test
    public void wrongPasswordShowsTheRedLabel() throws Exception {
        List<Scheduler.Worker> timers = new ArrayList<>();
        TestScheduler clock = new TestScheduler();
        // Every worker the new-thread scheduler would create comes from the TestScheduler instead,
        // so time moves only when the test advances clock. Each worker is kept in timers to be
        // counted and checked later. The scheduler passed to the hook is ignored.
        RxJavaHooks.setOnNewThreadScheduler(scheduler -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker timer = clock.createWorker();
                timers.add(timer);
                return timer;
            }
        });
        try {
            mBackend.addDriver("ana@example.com", "secret1", "4121234567");
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.txtUserName)).setText("ana@example.com");
            ((EditText) login.findViewById(R.id.txtPassword)).setText("wrong12");
            TestHost.tap(login.findViewById(R.id.btnLogin));
            TextView status = login.findViewById(R.id.lblLoginStatus);
            TestHost.await("the status label", 10_000, () -> status.getVisibility() == View.VISIBLE && status.getText().length() > 0);
            assertTrue(!login.isFinishing());

            // Advancing the test clock by the full six seconds is what runs the delayed hide.
            clock.advanceTimeBy(6, TimeUnit.SECONDS);
            TestHost.await("the label hidden", 10_000, () -> status.getVisibility() == View.INVISIBLE);
            // Exactly one timer worker was created for the label, and it is unsubscribed once it
            // has fired, so no thread is left behind.
            assertEquals(1, timers.size());
            assertTrue(timers.get(0).isUnsubscribed());
        } finally {
            // RxJava hooks are global, so they are reset even when an assertion fails, and later
            // tests get the real schedulers.
            RxJavaHooks.reset();
        }
    }
}
