/*
 * Shows a driver's payment-account state inside ProfileActivity. Depending on whether the profile
 * has payment info, one of two views is shown, alongside tabs tied to the activity's ViewPager and
 * a button that opens a web page for linking an account. onViewCreated registers the fragment with
 * the activity and stores the activity reference that onResume and onClick rely on. onResume then
 * passes the activity's user profile to setDriverProfile. An app-bar offset listener tracks
 * whether the bar is collapsed and toggles the edit menu item through showMenuItem.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.ProfileActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.views.ICollapsableMenuItem;

public final class PaymentInfoViewFragment extends DefaultFragment implements View.OnClickListener, ICollapsableMenuItem {

    protected MenuItem menuActionEdit;
    @BindView(R.id.btnLinkAccount)
    protected TextView btnLinkAccount;
    @BindView(R.id.tabsPaymentInfo)
    protected TabLayout tabsPaymentInfo;
    @BindView(R.id.viewNoLinkedAccount)
    protected View viewNoLinkedAccount;
    @BindView(R.id.viewLinkedAccount)
    protected View viewLinkedAccount;
    @BindView(R.id.appBarLayout)
    protected AppBarLayout appBarLayout;

    /**
     * Starts true, so the no-account state is assumed until setDriverProfile recomputes it from a
     * profile.
     */
    protected boolean showNoPaymentInfo = true;
    protected ProfileActivity mActivity;
    protected DriverProfile mDriverProfile;
    private boolean isCollapsed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the fragment receive options-menu callbacks from its host activity.
        setHasOptionsMenu(true);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate(inflater, R.layout.fragment_payment_method, container);
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                    try {
                        // Collapsed once the app bar has scrolled at least 85% of its range
                        isCollapsed = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange() >= 0.85;
                        // The edit item is visible only while the bar is collapsed.
                        showMenuItem(isCollapsed);
                    } catch (Throwable e) {

                    }
                }
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        mActivity = (ProfileActivity) getActivity();
        mActivity.setPaymentMethodFragment(this);
        // Links the tabs to the activity's ViewPager so that tab selection and paging stay in
        // step.
        tabsPaymentInfo.setupWithViewPager(mActivity.getViewPager());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the profile again on every resume, so the shown state follows the activity's
        // current profile.
        setDriverProfile(mActivity.getUserProfile());
    }

    @OnClick(R.id.btnLinkAccount)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLinkAccount:
                // The signed-in user's id fills the single format slot, and the resulting address
                // is handed to the web launcher.
                String url = String.format("https://api.rides.example/v1/drivers/%1$s/mercadopago/connect", SessionManager.getUserId(mActivity));
                Functions.launch.web(mActivity, url);
                break;
        }
    }

    @Override
    public void showMenuItem(boolean showMenuItem) {
        // When the menu item is absent, the call does nothing.
        if (menuActionEdit != null)
            menuActionEdit.setVisible(showMenuItem);
    }

    public void setDriverProfile(DriverProfile driverProfile){
        mDriverProfile = driverProfile;
        // Needs a non-null profile, because hasPaymentInfo alone decides which view is shown.
        showNoPaymentInfo = !mDriverProfile.hasPaymentInfo();
        // Only one of the two views is visible at a time, and GONE also drops the hidden one from
        // layout.
        viewNoLinkedAccount.setVisibility(showNoPaymentInfo? View.VISIBLE : View.GONE);
        viewLinkedAccount.setVisibility(!showNoPaymentInfo? View.VISIBLE : View.GONE);
    }
}
