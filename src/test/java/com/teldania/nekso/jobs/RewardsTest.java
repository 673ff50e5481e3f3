/*
 * Covers the referral club. In the first test, a push for a completed referred ride opens a reward
 * pop-up. The pop-up leads to the rewards screen with achievements, the driver's referral code,
 * the share text and the reward list. The second test starts the referral screen directly and
 * checks its code, reward and share. Both tests build the server state through the backend's
 * business interfaces, blocking on each call, and then drive the screens. Screen content that
 * loads later is awaited for up to 10 seconds.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.ReferralActivity;
import com.teldania.nekso.activities.ReferralRewardsActivity;
import com.teldania.nekso.activities.RewardNotificationActivity;
import com.teldania.nekso.activities.RewardsActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.utils.JSONParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rewards and club. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
    }

    @Test
    public void referralRewardPushOpensTheClubWithAchievementsCodeAndRewards() throws Exception {
        LoggedInDriver driver = LoggedInDriver.logIn(mBackend);
        // Another driver signs up with Ana's code; the server rewards her.
        mBackend.getSessionBI().verifyPhoneNumber("4127654321", "+58", true, false).toBlocking().single();
        // The second driver's phone must match the number verified just above, in international
        // form.
        DriverProfile luis = new DriverProfile.Builder().setFirstName("Luis").setLastName("Perez")
                .setEmail("luis@example.com").setPhone("+584127654321").build();
        // Registering with the logged-in driver's referral code links the two accounts. The SMS
        // code is read back from what the backend last sent to that number.
        mBackend.getDriversBI().register(luis, "secret2", null, mBackend.lastSmsCode("4127654321"), null, null,
                driver.mReferralCode, "1.21.5").toBlocking().single();
        // The first reward the backend lists for the referring driver is the one the push
        // announces.
        RewardInfo reward = mBackend.getRewardsBI().getRewards(driver.mId).toBlocking().single().get(0);
        // The push's message carries the reward name, and its reward field carries the reward as
        // JSON.
        Bundle push = driver.push("REFERRED_RIDE_COMPLETED");
        push.putString("message", reward.getName());
        push.putString("reward", JSONParser.writeValueAString(reward));
        TestHost.push(push);

        RewardNotificationActivity popUp = TestHost.nextActivity(RewardNotificationActivity.class);
        // The pop-up describes the reward by the referred driver's full name.
        assertEquals("Referral of Luis Perez", ((TextView) popUp.findViewById(com.teldania.nekso.driver.R.id.lblDescription)).getText().toString());
        TestHost.tap(popUp.findViewById(R.id.btnDetails));
        RewardsActivity club = TestHost.nextActivity(RewardsActivity.class);
        RecyclerView achievements = club.findViewById(R.id.rvAchievements);
        // The achievements load after the screen opens, so the test waits until the adapter exists
        // and holds two items.
        TestHost.await("the achievements", 10_000, () -> achievements.getAdapter() != null && achievements.getAdapter().getItemCount() == 2);
        assertEquals(driver.mReferralCode, ((TextView) club.findViewById(R.id.lblReferralCode)).getText().toString());
        View btnRewards = club.findViewById(R.id.btnRewards);
        // The rewards button becomes visible only after loading, so it is awaited before being
        // tapped below.
        TestHost.await("the rewards button", 10_000, () -> btnRewards.getVisibility() == View.VISIBLE);

        TestHost.tap(club.findViewById(R.id.btnShare));
        // Sharing starts a chooser; the text sent is inside the intent wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(club).getNextStartedActivity();
        assertEquals("Sign up with my code " + driver.mReferralCode + ".",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        TestHost.tap(btnRewards);
        ReferralRewardsActivity rewards = TestHost.nextActivity(ReferralRewardsActivity.class);
        ListView list = rewards.findViewById(R.id.lvRewards);
        // The list holds one reward, whose description names the referred driver.
        TestHost.await("the rewards", 10_000, () -> list.getAdapter().getCount() == 1);
        assertTrue(((RewardInfo) list.getAdapter().getItem(0)).getDescription().contains("Luis"));
    }

    // The referral screen, which no screen of the app opens: started as its show() starts it
    @Test
    public void referralScreenShowsTheCodeAndItsRewardAndSharesIt() throws Exception {
        LoggedInDriver driver = LoggedInDriver.logIn(mBackend);
        // Started through show with the driver's map screen, as the comment above says.
        ReferralActivity.show(driver.map());
        ReferralActivity referral = TestHost.nextActivity(ReferralActivity.class);
        assertEquals(driver.mReferralCode, ((TextView) referral.findViewById(R.id.lblReferralCode)).getText().toString());
        String reward = mBackend.getRewardsBI().getReferralCodeInfo(driver.mId).toBlocking().single().getReward();
        // The reward text must equal the one the backend reports for the driver's referral code.
        TestHost.await("the reward", 10_000, () -> reward.equals(((TextView) referral.findViewById(R.id.lblReferralReward)).getText().toString()));
        // No rewards yet: neither the button nor the code leads to them.
        TestHost.await("no rewards", 10_000, () -> referral.findViewById(R.id.btnRewards).getVisibility() == View.GONE);
        // With no rewards, the referral view is disabled, so tapping the code leads nowhere.
        assertFalse(referral.findViewById(R.id.viewReferral).isEnabled());

        TestHost.tap(referral.findViewById(R.id.btnShare));
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        assertEquals("Sign up with my code " + driver.mReferralCode + ".",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
