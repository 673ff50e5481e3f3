/*
 * Shows two swipeable tabs, a club page and a promotions page, each backed by a fragment that the
 * pager adapter creates lazily and caches in a field. The static show method puts a flag into the
 * launch intent. setupReferences wires the pager to the tab strip, then reads that flag and, when
 * it is set, jumps straight to the promotions tab. The two public setters let the fragments
 * replace the cached instances.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.teldania.nekso.R;
import com.teldania.nekso.fragments.ClubNeksoFragment;
import com.teldania.nekso.fragments.PromotionsFragment;

/**
 * Rewards: the club page (achievements, referral code, rewards) and the promotions page.
 */
public final class RewardsActivity extends DefaultActivity {
    /**
     * Intent extra key read only by setupReferences; a missing extra reads as false, so the club
     * page stays first.
     */
    private static final String DATA_INTENT_SHOW_PROMOTIONS = "com.teldania.nekso.driver.intent.data.SHOW_PROMOTIONS";
    /**
     * Page indices of the adapter: any position other than CLUB_PAGE is treated as the promotions
     * page, so these must agree with the count of 2 returned below.
     */
    private static final int CLUB_PAGE = 0;
    private static final int PROMOTIONS_PAGE = 1;

    private ClubNeksoFragment mClubNeksoFragment;
    private PromotionsFragment mPromotionsFragment;

    /**
     * With active promotions the promotions page opens first.
     */
    public static void show(DefaultActivity activity, boolean hasActivePromotions) {
        activity.startActivity(new Intent(activity, RewardsActivity.class)
                .putExtra(DATA_INTENT_SHOW_PROMOTIONS, hasActivePromotions));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both pages show their loads on the progress item of this menu.
        getMenuInflater().inflate(R.menu.menu_referral_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);

        final ViewPager pagerRewards = findViewById(R.id.pagerRewards);
        pagerRewards.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pages keep their fragments in the fields, which they also set themselves
                // when the system recreates them.
                if (position == CLUB_PAGE) {
                    if (mClubNeksoFragment == null) {
                        mClubNeksoFragment = new ClubNeksoFragment();
                    }
                    return mClubNeksoFragment;
                }
                if (mPromotionsFragment == null) {
                    mPromotionsFragment = new PromotionsFragment();
                }
                return mPromotionsFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Through setupWithViewPager these titles become the labels of the tabs.
                return getString(position == CLUB_PAGE ? R.string.lbl_rewards_club_nekso : R.string.lbl_rewards_offers);
            }
        });
        ((TabLayout) findViewById(R.id.tabsRewards)).setupWithViewPager(pagerRewards);
        // Switched without animation so the promotions tab appears already selected instead of
        // sliding over from the club page.
        if (getIntent().getBooleanExtra(DATA_INTENT_SHOW_PROMOTIONS, false)) {
            pagerRewards.setCurrentItem(PROMOTIONS_PAGE, false);
        }
    }

    public void setClubNeksoFragment(ClubNeksoFragment clubNeksoFragment) {
        mClubNeksoFragment = clubNeksoFragment;
    }

    public void setPromotionsFragment(PromotionsFragment promotionsFragment) {
        mPromotionsFragment = promotionsFragment;
    }
}
