/*
 * Walks one driver's trusted network through its requests. A pushed request opens the request
 * screen, which is put off, and the request is then accepted from the pending list. A second push
 * while the list is open is approved on its own screen, and that result is fed back to the list.
 * Finally an accepted user is removed after a confirmation dialog. The lists are found through the
 * activity's fragments, and names() reads the backend directly to check what the screens did.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.TrustedNetworkActivity;
import com.teldania.nekso.activities.TrustedUserRequestActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.business.Page;
import com.teldania.nekso.fragments.TrustedNetworkFragment;
import com.teldania.nekso.models.TrustedUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Trusted network. */
@RunWith(RobolectricTestRunner.class)
public class TrustedNetworkTest {
    private BackendStandIn mBackend;
    /**
     * Set inside the test rather than in setUp; names() reads its id, so it must be logged in
     * before any check.
     */
    private LoggedInDriver mDriver;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
    }

    @Test
    public void requestsAreAcceptedFromThePushAndTheListAndRemoved() throws Exception {
        mDriver = LoggedInDriver.logIn(mBackend);
        TestHost.push(mBackend.requestTrust(mDriver.mId, "Maria Lopez"));
        // The push itself starts the request screen, and its label shows only the first name of
        // "Maria Lopez".
        TrustedUserRequestActivity later = TestHost.nextActivity(TrustedUserRequestActivity.class);
        assertEquals("Maria", ((TextView) later.findViewById(R.id.lblUser)).getText().toString());
        // Later leaves the request pending, so it shows up in the pending list below.
        TestHost.tap(later.findViewById(R.id.btnLater));

        mDriver.openFromSideMenu(R.id.navTrustedNetwork);
        TrustedNetworkActivity network = TestHost.nextActivity(TrustedNetworkActivity.class);
        List<RecyclerView> lists = lists(network);
        // Index 0 is the pending list and 1 the accepted one, as lists() orders them; the counts
        // are polled rather than asserted at once.
        TestHost.await("the pending request", 10_000, () -> lists.get(0).getAdapter().getItemCount() == 1);
        TestHost.tap(lists.get(0).getChildAt(0).findViewById(R.id.btnAction));
        TestHost.await("Maria accepted", 10_000, () -> lists.get(1).getAdapter().getItemCount() == 1);
        assertEquals("[Maria Lopez]", names(TrustedUser.Status.ACCEPTED));

        // A request while the list is open is added to it and approved from its own screen.
        TestHost.push(mBackend.requestTrust(mDriver.mId, "Jose Diaz"));
        // With the list open, the push starts the request screen for a result. Robolectric does
        // not launch it, so the test builds it from the recorded intent.
        Intent started = shadowOf(network).getNextStartedActivityForResult().intent;
        TrustedUserRequestActivity approve = Robolectric.buildActivity(TrustedUserRequestActivity.class, started).setup().get();
        TestHost.tap(approve.findViewById(R.id.btnApprove));
        TestHost.await("Jose approved", 10_000, approve::isFinishing);
        // Robolectric does not deliver results by itself, so the approve screen's result is handed
        // back to the network activity by hand.
        shadowOf(network).receiveResult(started, Activity.RESULT_OK, shadowOf(approve).getResultIntent());
        TestHost.idle();
        assertEquals(2, lists.get(1).getAdapter().getItemCount());
        assertEquals(0, lists.get(0).getAdapter().getItemCount());

        // Maria is removed once the driver confirms.
        TestHost.tap(lists.get(1).getChildAt(1).findViewById(R.id.btnAction));
        LoggedInDriver.awaitDialog("the confirmation");
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        TestHost.await("Maria removed", 10_000, () -> lists.get(1).getAdapter().getItemCount() == 1);
        assertEquals("[Jose Diaz]", names(TrustedUser.Status.ACCEPTED));
    }

    /** The pending and the accepted list. */
    private static List<RecyclerView> lists(final TrustedNetworkActivity network) {
        // Every fragment is cast to TrustedNetworkFragment. A PENDING page fills slot 0 and any
        // other status fills slot 1, so a slot stays null if its page is not attached.
        RecyclerView[] lists = new RecyclerView[2];
        for (Fragment fragment : network.getSupportFragmentManager().getFragments()) {
            TrustedNetworkFragment page = (TrustedNetworkFragment) fragment;
            lists[page.getStatus() == TrustedUser.Status.PENDING ? 0 : 1] = page.getView().findViewById(R.id.rvTrustedUsers);
        }
        return Arrays.asList(lists);
    }

    @SuppressWarnings("rawtypes")
    private String names(final TrustedUser.Status status) {
        List<String> names = new ArrayList<>();
        // Blocks on the backend's observable for a page of users with the given status; single()
        // throws unless exactly one page is emitted.
        Page<TrustedUser> page = mBackend.getTrustedNetworkBI().getTrustedUsers(mDriver.mId, status, 0, 10).toBlocking().single();
        for (TrustedUser user : page.getData()) {
            names.add(user.getUser().getName());
        }
        // List.toString gives the bracketed form, such as "[Maria Lopez]", that the assertions
        // compare against.
        return names.toString();
    }
}
