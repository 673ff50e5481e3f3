/*
 * Shows the signed-in user's referral code and, from the rewards business layer, the reward text,
 * the share message and whether the user has rewards. setupReferences loads the profile
 * synchronously, fills the code and finishes when there is none. onResume fetches the referral
 * info while mShareInfo is still missing and checks for rewards on every resume, showing the
 * rewards button and enabling the referral row only when rewards exist. A progress item in the
 * options menu shows while requests run. Taps lead to a share action, the referral rewards screen
 * or a web page.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.ShareInfo;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

import rx.android.schedulers.AndroidSchedulers;

public final class ReferralActivity extends DefaultActivity implements View.OnClickListener {
    @BindView(R.id.btnRewards)
    protected View btnReferralRewards;
    @BindView(R.id.viewReferral)
    protected View viewReferral;
    @BindView(R.id.lblReferralCode)
    protected TextView lblReferralCode;
    @BindView(R.id.lblReferralReward)
    protected TextView lblReferralReward;
    @BindView(R.id.lblAwardBy)
    protected TextView lblAwardBy;

    private ShareInfo mShareInfo;
    private UserProfile mUserProfile;
    private MenuItem mItemProgress;

    public static void show(@NonNull DefaultActivity activity) {
        activity.startActivity(new Intent(activity, ReferralActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
    }

    @Override
    protected void onResume() {
        super.onResume();
        forceHideKeyboard();

        // Without a profile there is no user id to query, so the screen closes.
        if (mUserProfile != null) {
            // Once share info has arrived it is kept; if a fetch yields none, the next resume
            // fetches again.
            if (mShareInfo == null) {
                addSubscription(Constants.BUSINESS_DELEGATE
                        .getRewardsBI()
                        .getReferralCodeInfo(mUserProfile.getId())
                        .onErrorResumeNext(RxHelper.errorEmpty())
                        .doOnUnsubscribe(() -> {
                            // Hides the progress item when this request ends or is unsubscribed;
                            // the null check covers a menu that has not been created yet.
                            if (mItemProgress != null) {
                                mItemProgress.setVisible(false);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(referral -> {
                            // Storing the share info enables sharing and stops later resumes from
                            // refetching.
                            mShareInfo = referral.getShareInfo();
                            lblReferralReward.setText(Html.fromHtml(referral.getReward()));
                        }, RxHelper.onFail(this))
                );
            }

            // Runs on every resume, so the rewards button reflects the latest answer.
            addSubscription(Constants.BUSINESS_DELEGATE
                    .getRewardsBI()
                    .hasRewards(mUserProfile.getId())
                    .onErrorResumeNext(RxHelper.errorEmpty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnUnsubscribe(() -> {
                        if (mItemProgress != null) {
                            mItemProgress.setVisible(false);
                        }
                    })
                    .doOnSubscribe(() -> {
                        // The progress item is shown when this request starts and hidden when
                        // either request ends, so with both in flight the first to finish hides
                        // it.
                        if (mItemProgress != null) {
                            mItemProgress.setVisible(true);
                        }
                    })
                    .subscribe(hasRewards -> {
                                // Without rewards the button is removed from the layout and the
                                // referral row is disabled.
                                btnReferralRewards.setVisibility(hasRewards ? View.VISIBLE : View.GONE);
                                viewReferral.setEnabled(hasRewards);
                            }, RxHelper.onFail(this)
                    )
            );
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_referral_info, menu);

        mItemProgress = menu.findItem(R.id.action_progress);
        // Visible only while share info is missing, for example when the menu is built before the
        // first fetch returns.
        mItemProgress.setVisible(mShareInfo == null);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        hideKeyboard();

        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes back through the parent's back handling, since this class's own
                // onBackPressed is not overridden.
                super.onBackPressed();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);

        // Blocks until the profile source yields its first item, or gives null if it completes
        // with none.
        mUserProfile = UserProfileManager.getUserProfile(this).toBlocking().firstOrDefault(null);
        if (mUserProfile != null) {
            lblReferralCode.setText(mUserProfile.getReferralCode());
        } else {
            finish();
        }
    }

    @Override
    @OnClick({R.id.btnShare, R.id.viewReferral, R.id.btnRewards, R.id.lblReferralReward})
    public void onClick(View v) {
        if (!isDoubleClick()) {
            switch (v.getId()) {
                case R.id.btnShare:
                    sendGAEvent(R.string.ga_category_referral_code, R.string.ga_event_tap, R.string.ga_label_share_referral_code);
                    // Sharing does nothing until the referral info has loaded.
                    if (mShareInfo != null) {
                        Functions.launch.share(this, mShareInfo.getSubject(), mShareInfo.getContent(), getString(R.string.share_action));
                    }
                    break;
                // The referral row and the rewards button open the same rewards screen.
                case R.id.viewReferral:
                case R.id.btnRewards:
                    sendGAEvent(R.string.ga_category_referral_code, R.string.ga_event_tap, R.string.ga_label_go_to_referral_details);
                    ReferralRewardsActivity.show(this);
                    break;
                case R.id.lblReferralReward:
                    // The help page depends on the app flavor: one page for the driver build,
                    // another otherwise.
                    WebBrowserActivity.show(this, R.string.activity_title_referral_rewards, Functions.isDriverFlavor() ? "https://app.example/help/conductor/#referencia" : "https://app.example/help/pasajero/#referencia");
                    break;
            }
        }
    }
}
