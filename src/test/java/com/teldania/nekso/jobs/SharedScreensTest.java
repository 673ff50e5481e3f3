/*
 * Exercises screens and services used across the app under Robolectric: web pages and their link
 * handling, the what's-new screen after an update, the crash report flow, and the floating bubble
 * shown when the driver leaves the map. Each test starts from a reset backend; most log a driver
 * in first, while the crash test runs with no session. Robolectric records started activities and
 * services rather than running them, so tests read them in order from the application's shadow and
 * build them by hand. The bubble test uses the leave, shortcutViews and touch helpers to start the
 * service, find its windows and feed it touches.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.BugReportActivity;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.SupportActivity;
import com.teldania.nekso.activities.WebBrowserActivity;
import com.teldania.nekso.activities.WhatsNewActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.services.ShortcutService;
import com.teldania.nekso.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** Screens and services used across the app. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        // No driver is logged in here: tests that need one log in themselves, and the crash test
        // expects a user without a session.
        mBackend = TestHost.reset();
    }

    @Test
    public void webPagesShowTheTutorialAndHelpAndHandOutsideLinksOn() throws Exception {
        LoggedInDriver driver = LoggedInDriver.logIn(mBackend);
        // The tutorial page is already loaded right after login, before any navigation.
        assertEquals("https://rides.example/help/tutorial-conductor/",
                shadowOf((WebView) driver.mTutorial.findViewById(R.id.webView)).getLastLoadedUrl());

        driver.openFromSideMenu(R.id.navSupport);
        SupportActivity support = TestHost.nextActivity(SupportActivity.class);
        TestHost.tap(support.findViewById(R.id.btnHelp));
        WebBrowserActivity help = TestHost.nextActivity(WebBrowserActivity.class);
        WebView page = help.findViewById(R.id.webView);
        assertEquals("https://app.example/help/conductor/", shadowOf(page).getLastLoadedUrl());
        // A mail link goes to the mail app, another site to the browser.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:help@rides.example"));
        assertEquals(Intent.ACTION_SENDTO, shadowOf(TestHost.app()).getNextStartedActivity().getAction());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://maps.example/caracas"));
        assertEquals("https://maps.example/caracas", shadowOf(TestHost.app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void whatsNewShowsOnTheMapAfterAnUpdateUntilAccepted() throws Exception {
        LoggedInDriver driver = LoggedInDriver.logIn(mBackend);
        // The app was updated over a version that stored another version code; the driver starts it.
        SharedPreferencesHelper.put(driver.map(), SharedPreferencesHelper.Property.APP_VERSION, 48);
        // The launcher gets the same intent as the home-screen icon, and the test waits for it to
        // finish before reading the map intent it started.
        Intent icon = TestHost.app().getPackageManager().getLaunchIntentForPackage(TestHost.app().getPackageName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, icon).setup().get();
        TestHost.await("the launcher moved on", 10_000, launcher::isFinishing);
        ActivityController<MainMapActivity> map = Robolectric.buildActivity(MainMapActivity.class,
                shadowOf(TestHost.app()).getNextStartedActivity()).setup();
        // Idling the main looper lets the map run its posted work, after which the what's-new
        // screen must be the next activity.
        TestHost.idle();

        WhatsNewActivity whatsNew = TestHost.nextActivity(WhatsNewActivity.class);
        // Back must not dismiss the screen; only the accept button does.
        whatsNew.onBackPressed();
        assertFalse(whatsNew.isFinishing());
        TestHost.tap(whatsNew.findViewById(R.id.btnAccept));
        assertTrue(whatsNew.isFinishing());
        // Acceptance is stored, so a later resume of the map opens nothing, as the null peek
        // checks.
        assertTrue(SessionManager.isNewFeatureViewed(driver.map()));
        map.pause().resume();
        TestHost.idle();
        assertNull(TestHost.peekNextActivity());
    }

    @Test
    public void aCrashOpensTheReportThatIsMailedSharedAndRelaunchesTheApp() throws Exception {
        // A background thread of the app throws an exception that nobody catches.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("map went away");
        });
        // The uncaught exception goes to the default uncaught-exception handler, and join makes
        // sure that has run before the started intent is read.
        worker.start();
        worker.join();
        Intent report = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(BugReportActivity.ACTION_BUG_REPORT, report.getAction());
        // Resolving the action through the package manager checks that it leads to the report
        // screen, not just that the intent was sent.
        String screen = TestHost.app().getPackageManager().resolveActivity(report, 0).activityInfo.name;
        assertEquals(BugReportActivity.class.getName(), screen);
        BugReportActivity bug = Robolectric.buildActivity(BugReportActivity.class, report).setup().get();
        assertTrue(((TextView) bug.findViewById(R.id.lblReport)).getText().toString().contains("map went away"));

        TestHost.tap(bug.findViewById(R.id.btnSendError));
        // The mail and share intents come wrapped, so the real intent is read from EXTRA_INTENT.
        Intent mail = shadowOf(TestHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("bugreport@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.hasExtra(Intent.EXTRA_STREAM));
        shadowOf(bug).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(TestHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text reports no session, since no driver logged in for this test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("User: didn't have session"));
        TestHost.tap(bug.findViewById(R.id.btnLaunchApp));
        assertEquals(LauncherActivity.class.getName(), shadowOf(TestHost.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bug.isFinishing());
    }

    @Test
    public void leavingTheMapPutsUpABubbleThatReopensItOrIsRemovedAtTheTop() throws Exception {
        LoggedInDriver driver = LoggedInDriver.logIn(mBackend);
        // The driver has let the app draw over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        // First round: a down and an up at the same spot count as a tap, which reopens the map.
        ServiceController<ShortcutService> shortcut = leave(driver);
        View bubble = shortcutViews(shortcut).get(0);
        touch(bubble, MotionEvent.ACTION_DOWN, 100, 400);
        touch(bubble, MotionEvent.ACTION_UP, 100, 400);
        assertEquals(MainMapActivity.class.getName(), shadowOf(TestHost.app()).getNextStartedActivity().getComponent().getClassName());
        // The map shows again and takes the bubble down.
        driver.mMap.restart().resume();
        // The map's return stops the bubble service; the controller is destroyed by hand because
        // Robolectric only records the stop.
        assertEquals(ShortcutService.class.getName(), shadowOf(TestHost.app()).getNextStoppedService().getComponent().getClassName());
        shortcut.destroy();

        shortcut = leave(driver);
        bubble = shortcutViews(shortcut).get(0);
        View removeBar = shortcutViews(shortcut).get(1);

        // Dragged onto the remove button at the top centre, the bubble goes away.
        int centre = ((WindowManager) shortcut.get().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2;
        touch(bubble, MotionEvent.ACTION_DOWN, 100, 400);
        // A 200 px move to the right counts as a drag and shows the remove bar.
        touch(bubble, MotionEvent.ACTION_MOVE, 300, 400);
        assertEquals(View.VISIBLE, removeBar.getVisibility());
        touch(bubble, MotionEvent.ACTION_MOVE, centre + 70, 0);
        touch(bubble, MotionEvent.ACTION_UP, centre + 70, 0);
        assertEquals(ShortcutService.class.getName(), shadowOf(TestHost.app()).getNextStoppedService().getComponent().getClassName());
        shortcut.destroy();
        // Destroying the service takes the bubble's window off the window manager.
        assertFalse(shortcutViews(shortcut).contains(bubble));

        // Without the permission, leaving asks for it and puts up no bubble.
        ShadowSettings.setCanDrawOverlays(false);
        driver.mMap.restart().resume();
        // Without the permission, the same leaving sequence opens the overlay settings, and no
        // service is started.
        driver.mMap.userLeaving().pause().stop();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(TestHost.app()).getNextStartedActivity().getAction());
        assertNull(shadowOf(TestHost.app()).getNextStartedService());
        driver.mMap.restart().resume();
    }

    /** The driver leaves the app from the map (home button) and the OS starts the bubble the map asks for. */
    private static ServiceController<ShortcutService> leave(final LoggedInDriver driver) {
        // userLeaving, pause and stop in this order are the map's lifecycle when home is pressed.
        driver.mMap.userLeaving().pause().stop();
        Intent started = shadowOf(TestHost.app()).getNextStartedService();
        assertEquals(ShortcutService.class.getName(), started.getComponent().getClassName());
        // The service is built from the recorded intent, then created and started with flags 0 and
        // start id 1.
        ServiceController<ShortcutService> shortcut = Robolectric.buildService(ShortcutService.class, started).create().startCommand(0, 1);
        // 600 ms of test clock lets the service's delayed work run before its views are read.
        TestHost.advance(600);
        return shortcut;
    }

    /** The windows the service added: the bubble, then the remove bar. */
    private static List<View> shortcutViews(final ServiceController<ShortcutService> shortcut) {
        // Takes the last two views added to the window manager, with the start index clamped at 0,
        // so a single view gives subList(0, 1).
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(shortcut.get().getSystemService(Context.WINDOW_SERVICE))).getViews();
        return views.subList(Math.max(0, views.size() - 2), views.size());
    }

    private static void touch(final View view, final int action, final float x, final float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state; the event goes back to the
        // pool after dispatch, since obtain takes it from there.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
