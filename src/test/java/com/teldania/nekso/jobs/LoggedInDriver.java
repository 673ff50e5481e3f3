package com.teldania.nekso.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.widget.TextView;
import android.widget.EditText;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.WebBrowserActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.services.RideMatchingService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

/** A driver who logged in through the app and is on the map, past the first-visit tutorial. */
final class LoggedInDriver {
    static final String EMAIL = "ana@example.com";

    final String mId;
    final String mReferralCode;
    final ActivityController<MainMapActivity> mMap;
    /** The tutorial the first visit of the map opened. */
    final WebBrowserActivity mTutorial;
    private final List<ServiceController<?>> mServices = new ArrayList<>();
    private ServiceController<TestHost.HostMqttService> mMqtt;

    private LoggedInDriver(final String id, final String referralCode, final ActivityController<MainMapActivity> map,
                           final WebBrowserActivity tutorial) {
        mId = id;
        mReferralCode = referralCode;
        mMap = map;
        mTutorial = tutorial;
    }

    static LoggedInDriver logIn(final BackendStandIn backend) throws Exception {
        String id = backend.addDriver(EMAIL, "secret1", "4121234567");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtUserName)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.txtPassword)).setText("secret1");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        TestHost.await("the map opened", 10_000, login::isFinishing);
        ActivityController<MainMapActivity> map = Robolectric.buildActivity(MainMapActivity.class,
                shadowOf(TestHost.app()).getNextStartedActivity()).setup();
        TestHost.idle();
        // The first visit opens the tutorial; the driver closes it and is back on the map.
        WebBrowserActivity tutorial = TestHost.nextActivity(WebBrowserActivity.class);
        tutorial.finish();
        map.pause().resume();
        TestHost.idle();
        // The login screen's permission request (accounts, for social sign-in) is dismissed.
        while (shadowOf(TestHost.app()).getNextStartedActivity() != null) {
        }
        return new LoggedInDriver(id, backend.getDriversBI().get(id).toBlocking().single().getReferralCode(), map, tutorial);
    }

    MainMapActivity map() {
        return mMap.get();
    }

    /** The driver taps Available and the OS starts matching, with the services it binds. */
    ServiceController<RideMatchingService> tapAvailable() {
        if (mMqtt == null) {
            mMqtt = TestHost.bindServices();
        }
        TestHost.tap(map().findViewById(R.id.btnAvailable));
        ServiceController<RideMatchingService> matching = TestHost.startService(RideMatchingService.class);
        mServices.add(matching);
        return matching;
    }

    /** The phone ends the services the driver's taps started. */
    void leave() throws Exception {
        for (ServiceController<?> service : mServices) {
            service.destroy();
        }
        if (mMqtt != null) {
            TestHost.endServices(mMqtt);
        }
    }

    /** A push the server sends this driver, as GCM hands it to the app. */
    Bundle push(final String category) {
        Bundle push = new Bundle();
        push.putString("from", "YOUR_GCM_SENDER_ID");
        push.putString("category", category);
        push.putString("userId", mId);
        return push;
    }

    /** The text of the app's push notification showing. */
    static String notice() {
        Notification notification = shadowOf((NotificationManager) TestHost.app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification("PushMessage", 0);
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Waits until a dialog shows and gives its message. */
    static String awaitDialog(final String what) throws Exception {
        return ((TextView) TestHost.awaitDialog(what).findViewById(android.R.id.message)).getText().toString();
    }

    /** The driver opens the side menu and taps the item; the screen it opens covers the map. */
    void openFromSideMenu(final int itemId) {
        ((NavigationView) map().findViewById(R.id.nvSideMenu)).getMenu().performIdentifierAction(itemId, 0);
        mMap.pause();
        TestHost.idle();
    }
}
