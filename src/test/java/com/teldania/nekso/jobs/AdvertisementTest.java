/*
 * Drives pushed advertisements through the app under Robolectric. Each test starts from a freshly
 * reset backend and a logged-in driver. It builds a push bundle whose category picks the pop-up
 * and whose extra carries the advertisement as JSON, then checks the screen the app opens. One
 * test follows an achievement pop-up and then a promotion, which must badge the side menu and open
 * rewards on its second page. The other shows a promotion while the driver is logged out, so the
 * shown report stays pending until a later alarm sends it.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlarmManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.AchievementNotificationActivity;
import com.teldania.nekso.activities.PromotionNotificationActivity;
import com.teldania.nekso.activities.RewardsActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.AdvertisementManager;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.utils.JSONParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of pushed advertisements: pop-ups by type, the offers badge, the shown report and its retry. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementTest {
    private BackendStandIn mBackend;
    private LoggedInDriver mDriver;

    @Before
    public void setUp() throws Exception {
        // The backend is reset before logging in, since the driver is registered on the backend
        // this returns.
        mBackend = TestHost.reset();
        mDriver = LoggedInDriver.logIn(mBackend);
    }

    @Test
    public void achievementPopsUpAndPromotionMarksTheOffers() throws Exception {
        // The first of the driver's achievements is taken from the backend, so the pop-up's
        // expected title below is that achievement's.
        AchievementInfo achievement = mBackend.getAchievementsBI().getAllAchievements(mDriver.mId).toBlocking().single().get(0);
        TestHost.push(push("ACHIEVEMENT", "achievement", JSONParser.writeValueAString(achievement)));
        AchievementNotificationActivity popUp = TestHost.nextActivity(AchievementNotificationActivity.class);
        assertEquals("Road runner", ((TextView) popUp.findViewById(R.id.lblTitle)).getText().toString());
        // The achievement pop-up is closed first, so the promotion's pop-up is the next activity
        // started.
        TestHost.tap(popUp.findViewById(R.id.btnClose));

        TestHost.push(promotionPush());
        // The promotion pop-up is finished at once; only its effect on the side menu is checked.
        TestHost.nextActivity(PromotionNotificationActivity.class).finish();
        NavigationView menu = mDriver.map().findViewById(R.id.nvSideMenu);
        // The fourth side-menu item must have gained an action view, which is the mark the
        // promotion leaves.
        assertNotNull(menu.getMenu().getItem(3).getActionView());
        mDriver.openFromSideMenu(R.id.navRewards);
        RewardsActivity rewards = TestHost.nextActivity(RewardsActivity.class);
        // Index 1, the second page, is where rewards must open after a promotion.
        assertEquals(1, ((ViewPager) rewards.findViewById(R.id.pagerRewards)).getCurrentItem());
    }

    @Test
    public void promotionShownWhileTheServerFailedIsReportedByTheAlarm() throws Exception {
        // Built before the logout, since building it fetches the promotion from the backend for
        // this driver.
        Bundle promotion = promotionPush();
        // Logging out makes the backend refuse the report that the promotion was shown.
        mBackend.getSessionBI().logout(mDriver.mId).toBlocking().single();
        TestHost.push(promotion);
        PromotionNotificationActivity popUp = TestHost.nextActivity(PromotionNotificationActivity.class);
        TestHost.idle();
        // The refused report leaves the promotion in the locally kept read list.
        assertEquals("promo-1", AdvertisementManager.getReadAdvertisements(popUp).toBlocking().first().getId());

        // The server is back; a quarter of an hour later the alarm reports the promotion.
        mBackend.getSessionBI().login(LoggedInDriver.EMAIL, "secret1", "DRIVER", "1.21.5").toBlocking().single();
        // A quarter of an hour of fake time passes so the report alarm is due.
        TestHost.advance(AlarmManager.INTERVAL_FIFTEEN_MINUTES);
        TestHost.fireDueAlarms();
        // An empty read list shows the alarm resent the report and it succeeded.
        assertNull(AdvertisementManager.getReadAdvertisements(popUp).toBlocking().first());
    }

    /**
     * Fetches promotion promo-1 for this driver and serialises it under the promotion key of a
     * PROMOTION push.
     */
    private Bundle promotionPush() {
        return push("PROMOTION", "promotion", JSONParser.writeValueAString(
                mBackend.getPromotionsBI().getPromotion(mDriver.mId, "promo-1").toBlocking().single()));
    }

    /**
     * Starts from the driver's bundle for the category and adds the JSON under the key; the same
     * bundle is returned.
     */
    private Bundle push(final String category, final String key, final String json) {
        Bundle push = mDriver.push(category);
        push.putString(key, json);
        return push;
    }
}
