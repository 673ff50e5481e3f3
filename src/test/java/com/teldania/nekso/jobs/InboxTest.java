package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.CommunicationDetailsActivity;
import com.teldania.nekso.activities.CommunicationsActivity;
import com.teldania.nekso.activities.WebBrowserActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.CommunicationManager;
import com.teldania.nekso.models.CommunicationInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Inbox. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
    }

    @Test
    public void pushedMessageShowsOnTheMapAndTheInboxPagesAndOpensIt() throws Exception {
        LoggedInDriver driver = LoggedInDriver.logIn(mBackend);
        TestHost.push(mBackend.sendCommunication(driver.mId, "Fuel prices", "Fuel is cheaper this week.", "https://rides.example/fuel"));

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView sheetItems = sheet.findViewById(R.id.rvCustomItems);
        assertEquals("Fuel prices", ((TextView) sheetItems.getChildAt(0).findViewById(R.id.lblTitle)).getText().toString());
        // Showing the sheet marks the message as shown, so the map has no unshown message left to
        // bring up again.
        assertNull(CommunicationManager.getFirstUnshown(driver.map()).toBlocking().firstOrDefault(null));

        // The message opens its link above the inbox list.
        TestHost.tap(sheetItems.getChildAt(0));
        TestHost.nextActivity(WebBrowserActivity.class);
        // The tap starts the browser for the link and then the inbox, and nextActivity takes them
        // in that order.
        CommunicationsActivity inbox = TestHost.nextActivity(CommunicationsActivity.class);
        RecyclerView list = inbox.findViewById(R.id.rvCommunications);
        SwipeRefreshLayout spinner = inbox.findViewById(R.id.swpLayout);
        // The first page holds both messages; the next one, asked for at the end of the list, is empty.
        TestHost.await("both pages", 10_000, () -> list.getAdapter().getItemCount() == 2 && !spinner.isRefreshing());
        // The 200-pixel scroll reaches the end of the two-row list, and the idle lets the page
        // request finish before the count is read again.
        list.scrollBy(0, 200);
        TestHost.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // The first row is the "Welcome" message, so the pushed message is the other of the two.
        assertEquals("Welcome", ((TextView) list.getChildAt(0).findViewById(R.id.lblTitle)).getText().toString());

        TestHost.tap(list.getChildAt(0));
        CommunicationDetailsActivity details = TestHost.nextActivity(CommunicationDetailsActivity.class);
        assertEquals("Go available from the map to start receiving ride requests.",
                ((TextView) details.findViewById(com.teldania.nekso.driver.R.id.lblDescription)).getText().toString());
        // Both messages on the backend's page 0 are marked read by now.
        List<CommunicationInfo> stored = mBackend.getDriversBI().getCommunications(driver.mId, 0).toBlocking().single();
        assertTrue(stored.get(0).isRead() && stored.get(1).isRead());
    }
}
