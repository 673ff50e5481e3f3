package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.CommunicationsActivity;
import com.teldania.nekso.activities.SupportActivity;
import com.teldania.nekso.backend.BackendStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Rules of the inbox's local store: what the map shows, once, and when. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationStorageTest {
    private BackendStandIn mBackend;
    private LoggedInDriver mDriver;

    @Before
    public void setUp() throws Exception {
        mBackend = TestHost.reset();
        mDriver = LoggedInDriver.logIn(mBackend);
    }

    @Test
    public void aMessageThatCameWhileTheDriverWasAwayShowsOnceBackOnTheMap() throws Exception {
        TestHost.push(mBackend.sendCommunication(mDriver.mId, "One", "First.", null));
        mDriver.mMap.pause();
        TestHost.push(mBackend.sendCommunication(mDriver.mId, "Two", "Second.", null));
        mDriver.mMap.resume();
        TestHost.idle();
        // Only the sheet for "Two" is still showing after the resume, so the message that arrived
        // during the pause is the one brought up on return.
        assertEquals("[Two]", sheets().toString());
        // A second return with nothing new must not bring "Two" back; the check below finds only
        // "Three" showing.
        mDriver.mMap.pause().resume();
        TestHost.idle();
        TestHost.push(mBackend.sendCommunication(mDriver.mId, "Three", "Third.", null));
        assertEquals("[Three]", sheets().toString());
    }

    @Test
    public void unreadMessagesMarkSupportUntilTheInboxIsOpened() throws Exception {
        TestHost.push(mBackend.sendCommunication(mDriver.mId, "One", "First.", null));
        // The map is paused and resumed once so that the badge reflects the pushed message, which
        // is still unread.
        mDriver.mMap.pause().resume();
        TestHost.idle();
        assertNotNull(supportBadge());

        mDriver.openFromSideMenu(R.id.navSupport);
        TestHost.tap(TestHost.nextActivity(SupportActivity.class).findViewById(R.id.btnCommunications));
        TestHost.nextActivity(CommunicationsActivity.class);
        // Opening the inbox from Support covered the map, so resuming it redraws the menu after
        // the inbox was opened, and the badge must be gone.
        mDriver.mMap.resume();
        TestHost.idle();
        assertNull(supportBadge());
    }

    private View supportBadge() {
        // The sixth item of the side menu is read as the support entry. Its action view is the
        // badge, and it is null when no badge is set.
        return ((NavigationView) mDriver.map().findViewById(R.id.nvSideMenu)).getMenu().getItem(5).getActionView();
    }

    /** The titles on the bottom sheets showing. */
    private static List<CharSequence> sheets() {
        List<CharSequence> titles = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            RecyclerView items = dialog.findViewById(R.id.rvCustomItems);
            // Dismissed dialogs stay in the shadow's list, so isShowing filters them out, and
            // dialogs without the custom list are skipped. Each remaining sheet adds the title of
            // its first row.
            if (dialog.isShowing() && items != null) {
                titles.add(((TextView) items.getChildAt(0).findViewById(R.id.lblTitle)).getText());
            }
        }
        return titles;
    }
}
