package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.teldania.nekso.R;
import com.teldania.nekso.fragments.TrustedNetworkFragment;
import com.teldania.nekso.models.TrustedUser;

import java.util.Arrays;
import java.util.List;

/**
 * Base of the trusted network screen: one tab and page per status. The subclass creates the
 * fragments, the adapter and the tabs, and acts on a row's button in onAction.
 */
public abstract class DefaultTrustedNetworkActivity extends DefaultActivity {
    @BindView(R.id.tabsTrustedNetwork)
    protected TabLayout tabsTrustedNetwork;
    @BindView(R.id.pagerTrustedNetwork)
    protected ViewPager pagerTrustedNetwork;

    protected TrustedNetworkFragment mPendingFragment;
    protected TrustedNetworkFragment mAcceptedFragment;
    protected PagerAdapter mPagerAdapter;

    public static void show(DefaultActivity activity) {
        activity.startActivity(new Intent(activity, TrustedNetworkActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trusted_network);
    }

    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);
        pagerTrustedNetwork.setAdapter(mPagerAdapter);
        // The tabs were added in the adapter's order, so tab and page positions match.
        pagerTrustedNetwork.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsTrustedNetwork));
        tabsTrustedNetwork.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pagerTrustedNetwork));
    }

    /**
     * A row's button was tapped: accept for a pending user, remove for an accepted one.
     */
    public abstract void onAction(TrustedUser trustedUser, int position);

    /**
     * One page per status, in the order given.
     */
    protected class PagerAdapter extends FragmentPagerAdapter {
        private final List<TrustedUser.Status> mStatuses;

        public PagerAdapter(FragmentManager fm, TrustedUser.Status... statuses) {
            super(fm);
            mStatuses = Arrays.asList(statuses);
        }

        public int getPosition(TrustedUser.Status status) {
            return mStatuses.indexOf(status);
        }

        @Override
        public Fragment getItem(int position) {
            return mStatuses.get(position) == TrustedUser.Status.PENDING ? mPendingFragment : mAcceptedFragment;
        }

        @Override
        public int getCount() {
            return mStatuses.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(mStatuses.get(position) == TrustedUser.Status.PENDING
                    ? R.string.lbl_trusted_network_trusted_users_pending
                    : R.string.lbl_trusted_network_trusted_users_accepted);
        }
    }
}
