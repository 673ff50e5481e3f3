/*
 * Shows a driver's trusted network as two tabbed pages, pending and accepted requests, and keeps
 * both lists in step as users are accepted, removed or arrive by notification. Incoming requests
 * reach it through the static notify, which puts the user on the pending page and opens a request
 * screen whose result is handled in onActivityResult. Accept and remove actions from the fragments
 * come through onAction, which calls the backend, refreshes the accepted list through the manager,
 * then moves the user between fragments on the main thread. The driver profile supplies the
 * referral code shown in the label and used by the share menu action.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.text.Html;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.fragments.TrustedNetworkFragment;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.TrustedNetworkManager;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class TrustedNetworkActivity extends DefaultTrustedNetworkActivity {

    @BindView(R.id.lblShareReferralCode) protected TextView lblShareReferralCode;

    /**
     * Does nothing when the given activity is hidden or finishing, so no screen is launched over
     * one that is closing. When this screen is itself in front, the user is put on the pending
     * page first and the request screen is started for a result, so the answer comes back to
     * onActivityResult; from any other activity the request screen is only shown.
     */
    public static void notify(DefaultActivity context, TrustedUser trustedUser) {
        if (context.isVisible() && !context.isFinishing()) {
            if (context instanceof TrustedNetworkActivity) {
                ((TrustedNetworkActivity)context).addTrustedUser(trustedUser);
                TrustedUserRequestActivity.showForResult(context, trustedUser);
                return;
            }

            TrustedUserRequestActivity.show(context, trustedUser);
        }
    }

    private String mReferralCode;
    /**
     * Held apart from the other subscriptions so onDestroy can cancel the profile stream that
     * setupReferences starts.
     */
    private Subscription mDriverProfileSubscription;

    @Override
    protected void onDestroy() {
        RxHelper.unsubscribeIfNotNull(mDriverProfileSubscription);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Result of TrustedUserRequestActivity.showForResult
            case TrustedUserRequestActivity.REQUEST_TRUSTED_USER:
                if (resultCode == RESULT_OK) {
                    // An accepted request moves the user from the pending list to the accepted
                    // list and jumps straight to the accepted page without animation.
                    final TrustedUser<PassengerInfo> trustedUser = TrustedUserRequestActivity.getTrustedUser(data);

                    mAcceptedFragment.addTrustedUser(trustedUser);
                    pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition(TrustedUser.Status.ACCEPTED), false);
                    mPendingFragment.removeTrustedUser(trustedUser);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each time the screen resumes, this waits until both fragments have reported once, then
        // reacts to every later report. Tabs show only when both flags are true, and the pager
        // prefers the pending page: (true, true) and (true, false) land on pending, (false, true)
        // lands on accepted, and (false, false) leaves the page as it is.
        addSubscription(
            Observable.combineLatest(mPendingFragment.onDataLoaded(), mAcceptedFragment.onDataLoaded(), Pair::create)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    tabsTrustedNetwork.setVisibility(result.first && result.second ? View.VISIBLE : View.GONE);

                    if (result.first) {
                        pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition(TrustedUser.Status.PENDING), true);
                    }
                    else if (result.second) {
                        pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition(TrustedUser.Status.ACCEPTED), true);
                    }
                }, RxHelper.onFail(this))
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trusted_network, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            // Shares a message built around the referral code taken from the driver profile.
            case R.id.action_share:
                sendGAEvent(R.string.ga_category_trusted_network, R.string.ga_event_tap, R.string.ga_label_share_referral_code);

                Functions.launch.share(this, getString(R.string.share_trusted_network_subject),
                        getString(R.string.share_trusted_network_content, mReferralCode), getString(R.string.share_trusted_network_action));
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void setupReferences() {
        // Only the pending list allows swiping. The fragments, the adapter and both tabs, tagged
        // by status in pending-then-accepted order, are assigned before the superclass setup is
        // called.
        mPendingFragment = new TrustedNetworkFragment.Builder().setStatus(TrustedUser.Status.PENDING).setSwipeEnabled(true).build();
        mAcceptedFragment = new TrustedNetworkFragment.Builder().setStatus(TrustedUser.Status.ACCEPTED).build();

        mPagerAdapter = new PagerAdapter(getSupportFragmentManager(), TrustedUser.Status.PENDING, TrustedUser.Status.ACCEPTED);

        tabsTrustedNetwork.addTab(tabsTrustedNetwork.newTab()
                .setText(mPagerAdapter.getPageTitle(mPagerAdapter.getPosition(TrustedUser.Status.PENDING)))
                .setTag(TrustedUser.Status.PENDING)
        );
        tabsTrustedNetwork.addTab(tabsTrustedNetwork.newTab()
                .setText(mPagerAdapter.getPageTitle(mPagerAdapter.getPosition(TrustedUser.Status.ACCEPTED)))
                .setTag(TrustedUser.Status.ACCEPTED)
        );

        super.setupReferences();

        // Stores the referral code as a side effect of formatting the label, so the share action
        // reads whichever profile value arrived last.
        mDriverProfileSubscription = DriverProfileManager.getDriverProfile(this).observeOn(AndroidSchedulers.mainThread()).subscribe(driverProfile -> {
            lblShareReferralCode.setText(Html.fromHtml(
                    getString(R.string.fmt_trusted_network_content, (mReferralCode = driverProfile.getReferralCode()))
            ));
        }, RxHelper.onFail(this));
    }

    @Override
    public void onAction(TrustedUser trustedUser, int position) {

        switch (trustedUser.getStatus()) {
            case PENDING:
                // Accepting calls the backend, then reloads the accepted list through the manager,
                // and the pending list's refresh spinner runs for the whole chain. The user is
                // moved locally and its status set to accepted only after both steps succeed, so a
                // failure leaves both lists untouched and goes to the error handler.
                addSubscription(
                        Constants.BUSINESS_DELEGATE.getTrustedNetworkBI()
                                .acceptTrustedUser(SessionManager.getUserId(this), trustedUser.getUser().getId())
                                .flatMap(__ -> TrustedNetworkManager.getAndSetAccepted(this))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(RxHelper.showSwipeRefresh(mPendingFragment.getSwipeRefreshing(), true))
                                .doAfterTerminate(RxHelper.showSwipeRefresh(mPendingFragment.getSwipeRefreshing(), false))
                                .subscribe(__ -> {
                                    mPendingFragment.removeTrustedUser(trustedUser);
                                    trustedUser.setStatus(TrustedUser.Status.ACCEPTED);
                                    mAcceptedFragment.addTrustedUser(trustedUser);
                                    pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition(TrustedUser.Status.ACCEPTED), true);
                                }, RxHelper.onFail(this))
                );
                break;
            case ACCEPTED:
                sendGAEvent(R.string.ga_category_trusted_network, R.string.ga_event_tap, R.string.ga_label_trusted_remove_added);

                addSubscription(
                        DialogHelper.showConfirmDialog(this,
                                        R.string.dlg_title_trusted_network_delete,
                                        R.string.dlg_msg_trusted_network_delete,
                                        R.string.dlg_button_trusted_network_delete,
                                        R.string.cancel
                        )
                                .flatMap(response -> {
                                    sendGAEvent(R.string.ga_category_trusted_network, R.string.ga_event_tap,
                                            response ? R.string.ga_label_trusted_confirm_remove : R.string.ga_label_trusted_cancel_remove );

                                    return response ? Constants.BUSINESS_DELEGATE.getTrustedNetworkBI()
                                                .removeTrustedUser(SessionManager.getUserId(this), trustedUser.getUser().getId())
                                                .flatMap(user -> TrustedNetworkManager.getAndSetAccepted(this))
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .doOnSubscribe(RxHelper.showSwipeRefresh(mAcceptedFragment.getSwipeRefreshing(), true))
                                                .doAfterTerminate(RxHelper.showSwipeRefresh(mAcceptedFragment.getSwipeRefreshing(), false))
                                            : Observable.empty();
                                })
                                .subscribe(user -> mAcceptedFragment.removeTrustedUser(trustedUser), RxHelper.onFail(this))
                );
                break;
        }
    }

    /**
     * Takes the user out of the accepted list before adding them to pending, so a new request from
     * a user who was already accepted does not leave them on the accepted page.
     */
    private void addTrustedUser(TrustedUser trustedUser) {
        mAcceptedFragment.removeTrustedUser(trustedUser);

        pagerTrustedNetwork.setCurrentItem(mPagerAdapter.getPosition(TrustedUser.Status.PENDING), true);
        mPendingFragment.addTrustedUser(trustedUser);
    }
}
