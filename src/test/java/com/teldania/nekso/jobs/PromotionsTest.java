package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.PromotionDetailsActivity;
import com.teldania.nekso.activities.PromotionNotificationActivity;
import com.teldania.nekso.activities.RewardsActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.AdvertisementManager;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.utils.JSONParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Promotions. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
    }

    @Test
    public void pushedPromotionPopsUpAndTheListOpensItsDetailsToShare() throws Exception {
        LoggedInDriver driver = LoggedInDriver.logIn(mBackend);
        // The promotion is read from the backend first, so the push carries the backend's own data
        // for it.
        PromotionInfo promotion = mBackend.getPromotionsBI().getPromotion(driver.mId, "promo-1").toBlocking().single();
        Bundle push = driver.push("PROMOTION");
        push.putString("message", promotion.getName());
        push.putString("promotion", JSONParser.writeValueAString(promotion));
        TestHost.push(push);

        // A push of this category starts the pop-up screen.
        PromotionNotificationActivity popUp = TestHost.nextActivity(PromotionNotificationActivity.class);
        assertEquals("Invite a passenger", ((TextView) popUp.findViewById(R.id.lblTitle)).getText().toString());
        // Reported to the server as shown, so nothing is kept for a retry.
        TestHost.await("the report", 10_000, () -> AdvertisementManager.getReadAdvertisements(popUp).toBlocking().first() == null);
        TestHost.tap(popUp.findViewById(R.id.btnClose));
        assertTrue(popUp.isFinishing());

        driver.openFromSideMenu(R.id.navRewards);
        RewardsActivity rewards = TestHost.nextActivity(RewardsActivity.class);
        ((TabLayout) rewards.findViewById(R.id.tabsRewards)).getTabAt(1).select();
        RecyclerView list = rewards.findViewById(R.id.rvPromotions);
        TestHost.await("the promotions", 10_000, () -> list.getAdapter().getItemCount() == 1);
        TestHost.idle();
        // No log lines under the RewardsActivity tag means the list loaded without the screen
        // logging anything.
        assertTrue(ShadowLog.getLogsForTag("RewardsActivity").isEmpty());

        TestHost.tap(list.getChildAt(0));
        PromotionDetailsActivity details = TestHost.nextActivity(PromotionDetailsActivity.class);
        TextView description = details.findViewById(com.teldania.nekso.driver.R.id.lblDescription);
        // The details screen loads the whole promotion after it opens, so the test waits for a
        // description before sharing.
        TestHost.await("the whole promotion", 10_000, () -> description.getText().length() > 0);
        TestHost.tap(details.findViewById(R.id.btnShare));
        // Sharing starts a chooser. The text to share is in the intent wrapped in its
        // EXTRA_INTENT, and it carries the driver's referral code.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals("Use my code " + driver.mReferralCode + " on your first ride.",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
