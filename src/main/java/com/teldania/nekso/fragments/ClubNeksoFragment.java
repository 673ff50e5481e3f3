/*
 * Drives the rewards club screen inside a RewardsActivity, showing the user's referral code, share
 * and rewards actions, an achievements list and, in the passenger flavor, a field for redeeming a
 * code. onViewCreated reads the stored profile synchronously and registers this fragment with the
 * activity. After layout it builds the achievement adapter and starts loading achievements. Each
 * resume refreshes the redeem hint, the referral reward text and whether rewards exist. Each
 * request increments a shared counter on subscribe and decrements it on unsubscribe, so the
 * toolbar progress item stays visible while any request is pending. Redeeming checks the code
 * locally first, then runs the location lookup and the redeem call behind a wait dialog.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.activities.ReferralRewardsActivity;
import com.teldania.nekso.activities.RewardNotificationActivity;
import com.teldania.nekso.activities.RewardsActivity;
import com.teldania.nekso.activities.WebBrowserActivity;
import com.teldania.nekso.exceptions.RedeemException;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.models.ShareInfo;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.IProgressMenuItem;
import com.teldania.nekso.views.adapters.AchievementAdapter;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class ClubNeksoFragment extends DefaultFragment implements IProgressMenuItem, View.OnClickListener {

  @BindView(R.id.nsvClubNekso)
  protected NestedScrollView nsvClubNekso;

  @BindView(R.id.viewReferralCode)
  protected View viewReferralCode;

  @BindView(R.id.btnShare)
  protected View btnShare;

  @BindView(R.id.btnRewards)
  protected View btnRewards;

  @BindView(R.id.lblReferralReward)
  protected TextView lblReferralReward;

  @BindView(R.id.lblReferralCode)
  protected TextView lblReferralCode;

  @BindView(R.id.viewRedeemCode)
  protected View viewRedeemCode;

  @BindView(R.id.tilRedeemCode)
  protected TextInputLayout tilRedeemCode;

  @BindView(R.id.txtRedeemCode)
  protected EditText txtRedeemCode;

  @BindView(R.id.rvAchievements)
  protected RecyclerView rvAchievements;

  /**
   * Set by a cast in onViewCreated, so hosting this fragment in any other activity throws
   * ClassCastException.
   */
  protected RewardsActivity mActivity;
  private UserProfile mUserProfile;
  /**
   * Stays null until referral info arrives; meanwhile Share only logs, and once set, later resumes
   * skip refetching it.
   */
  private ShareInfo mShareInfo;
  private AchievementAdapter mAdapter;
  /**
   * Only the achievements request is held here; other requests are handed to the activity's
   * addSubscription.
   */
  private Subscription mSubscription;
  /**
   * Counts requests in flight; the progress item shows only while the count is above zero.
   */
  private AtomicInteger mIsProgressVisible = new AtomicInteger(0);
  private MenuItem mItemProgress;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without this call, onCreateOptionsMenu is never invoked and mItemProgress stays null.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflate(inflater, R.layout.fragment_club_nekso, container);
  }

  @Override
  public void onDestroy() {
    // Unsubscribing also fires doOnUnsubscribe, so the progress counter is decremented for an
    // unfinished load.
    RxHelper.unsubscribeIfNotNull(mSubscription);
    super.onDestroy();
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mActivity = (RewardsActivity)getActivity();

    // Blocks until the stored profile is read; a null result leaves the list empty, skips the
    // resume requests and makes redeemCode do nothing.
    mUserProfile = UserProfileManager.getUserProfile(mActivity)
      .toBlocking()
      .firstOrDefault(null);

    mActivity.setClubNeksoFragment(ClubNeksoFragment.this);

    // Posting defers this until after layout, so viewReferralCode has a measured height to pass to
    // the adapter.
    viewReferralCode.post(() -> {
      this.mAdapter = new AchievementAdapter(mActivity, nsvClubNekso, viewReferralCode.getMeasuredHeight());
      rvAchievements.setHasFixedSize(true);
      rvAchievements.setLayoutManager(new LinearLayoutManager(mActivity));
      rvAchievements.setAdapter(this.mAdapter);
      if (mUserProfile != null)
        mSubscription =
          Constants.BUSINESS_DELEGATE.getAchievementsBI()
            .getAllAchievements(mUserProfile.getId())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(RxHelper.showProgressMenuItem(ClubNeksoFragment.this, true))
            .doOnUnsubscribe(RxHelper.showProgressMenuItem(ClubNeksoFragment.this, false))
            .subscribe(RxHelper.addItems(mAdapter), RxHelper.onFail(mActivity));
    });

    // The redeem field exists only in the passenger flavor; elsewhere it is removed from layout.
    if (Functions.isPassengerFlavor()) {
      viewRedeemCode.setVisibility(View.VISIBLE);
      // This right-hand drawable is the tap target that onTouch tests for.
      Functions.setDrawableRight((DefaultActivity) getActivity(), R.drawable.ic_done_blue, R.color.BlueDark, txtRedeemCode);
      txtRedeemCode.setOnEditorActionListener((textView, actionId, keyEvent) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE)
          redeemCode();
        // Returning false leaves the action unconsumed, so the editor's default Done handling
        // still runs after redeeming.
        return false;
      });
    } else {
      viewRedeemCode.setVisibility(View.GONE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if (mUserProfile != null) {
      // The referral-code hint appears only when nothing is redeemed and no rides are completed:
      // redeemed false with 0 rides gives the referral hint, while 3 rides gives the promo hint.
      tilRedeemCode.setHint(mActivity.getString(!mUserProfile.isRedeemed() && mUserProfile.getRatingInfo().getRidesCompleted() <= 0 ? R.string.hint_view_rewards_referral_code : R.string.hint_view_rewards_promo_code));
      lblReferralCode.setText(mUserProfile.getReferralCode());
      // Referral info is fetched once per fragment instance; later resumes reuse mShareInfo.
      if (mShareInfo == null) {
        mActivity.addSubscription(
          Constants.BUSINESS_DELEGATE.getRewardsBI()
            .getReferralCodeInfo(mUserProfile.getId())
            .onErrorResumeNext(RxHelper.errorEmpty())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(RxHelper.showProgressMenuItem(ClubNeksoFragment.this, true))
            .doOnUnsubscribe(RxHelper.showProgressMenuItem(ClubNeksoFragment.this, false))
            .subscribe(referralCodeInfo -> {
              mShareInfo = referralCodeInfo.getShareInfo();
              // The reward text is rendered as HTML, and the label is made visible only once it
              // has loaded.
              lblReferralReward.setText(Html.fromHtml(referralCodeInfo.getReward()));
              lblReferralReward.setVisibility(View.VISIBLE);
            }, RxHelper.onFail(mActivity))
        );
      }
      // Re-enabled on every resume because a successful share disables it.
      btnShare.setEnabled(true);
      mActivity.addSubscription(
        Constants.BUSINESS_DELEGATE.getRewardsBI()
          .hasRewards(mUserProfile.getId())
          .onErrorResumeNext(RxHelper.errorEmpty())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe(RxHelper.showProgressMenuItem(ClubNeksoFragment.this, true))
          .doOnUnsubscribe(RxHelper.showProgressMenuItem(ClubNeksoFragment.this, false))
          .subscribe(hasRewards -> {
            // Both the rewards button and taps on the referral code area depend on the user having
            // rewards.
            btnRewards.setVisibility(hasRewards ? View.VISIBLE : View.GONE);
            viewReferralCode.setEnabled(hasRewards);
          }, RxHelper.onFail(mActivity))
      );
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Get menu items
    mItemProgress = menu.findItem(R.id.action_progress);

    // Requests may start before the menu exists, so the current counter sets the initial
    // visibility.
    mItemProgress.setVisible(mIsProgressVisible.get() > 0);

    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public void showProgressMenuItem(boolean show) {
    // Show or hide progress item
    int showProgress = show ? mIsProgressVisible.incrementAndGet() : mIsProgressVisible.decrementAndGet();
    if (mItemProgress != null)
      mItemProgress.setVisible(showProgress > 0);
  }

  @OnClick({
    R.id.btnShare,
    R.id.btnRewards,
    R.id.viewReferralCode,
    R.id.lblReferralReward
  })
  @Override
  public void onClick(View view) {
    // The activity-level double-click check drops a rapid repeated tap on any of these views.
    if (!mActivity.isDoubleClick()) {
      switch (view.getId()) {
        case R.id.btnShare:
          mActivity.sendGAEvent(R.string.ga_category_club_nekso, R.string.ga_event_tap, R.string.ga_label_share_referral_code);
          if (mShareInfo != null) {
            Functions.launch.share(mActivity, mShareInfo.getSubject(), mShareInfo.getContent(), getString(R.string.share_action));
            // Disabled after opening the share sheet, so repeated taps cannot reopen it until the
            // next onResume.
            this.btnShare.setEnabled(false);
          }
          break;

        case R.id.btnRewards:
        // The rewards button and the referral code area open the same screen.
        case R.id.viewReferralCode:
          ReferralRewardsActivity.show(mActivity);
          break;

        case R.id.lblReferralReward:
          // The help page section is chosen by build flavor.
          WebBrowserActivity.show(mActivity, R.string.activity_title_referral_rewards, Functions.isDriverFlavor() ? "https://help.example/conductor/#referencia" : "https://help.example/pasajero/#referencia");
          break;
      }
    }
  }

  /**
   * Index 2 of getCompoundDrawables is the right drawable; with right at 500 and a 48-wide
   * drawable, an ACTION_UP at raw x 452 or more redeems. Because of short-circuiting, redeemCode
   * runs only when both tests pass, and only then is the touch consumed.
   */
  @OnTouch(R.id.txtRedeemCode)
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Redeem when the touch ends on the right drawable
    return motionEvent.getAction() == MotionEvent.ACTION_UP &&
      motionEvent.getRawX() >= (view.getRight() - txtRedeemCode.getCompoundDrawables()[2].getBounds().width()) && redeemCode();
  }

  /**
   * Always returns true, even without a profile, so a caller using the result treats the event as
   * handled.
   */
  private boolean redeemCode() {
    mActivity.sendGAEvent(R.string.ga_category_club_nekso, R.string.ga_event_tap, R.string.ga_label_redeem_referral_code);
    if (mUserProfile == null)
      return true;
    // A code is sent only if it has at least 8 characters and differs, ignoring case, from the
    // user's own referral code.
    if (
      txtRedeemCode.getText().length() >= 8 &&
        !txtRedeemCode.getText().toString().equalsIgnoreCase(mUserProfile.getReferralCode())
      ) {
      mActivity.hideKeyboard();
      mActivity.clearErrorMessage(txtRedeemCode);
      // The wait dialog emits its own subscription, then the last known location (null when none)
      // feeds the redeem call. doAfterTerminate dismisses the dialog after either success or
      // error.
      mActivity.addSubscription(
        DialogHelper.showWaitDialog(mActivity, R.string.dlg_msg_wait)
          .flatMap(waitSubscription ->
            mActivity
              .getAppContext()
              .getGeocodingHelper()
              .getLastCurrentLocation()
              .defaultIfEmpty(null)
              .flatMap(geolocation ->
                Constants.BUSINESS_DELEGATE.getRewardsBI()
                  .redeemCode(mUserProfile.getId(), txtRedeemCode.getText().toString(), geolocation)
              )
              .doOnNext(reward -> {
                // Only a referral reward marks the profile as redeemed, and the profile is saved
                // with a blocking write before results reach the main thread.
                if (reward.getType() == RewardInfo.Type.REFERRAL) {
                  mUserProfile.setRedeemed(true);
                  UserProfileManager.setUserProfile(mActivity, mUserProfile)
                    .toBlocking()
                    .firstOrDefault(null);
                }
              })
              .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription))
          )
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(reward -> {
            // Recomputed because a referral redeem just set redeemed to true, which switches the
            // hint to the promo text.
            tilRedeemCode.setHint(mActivity.getString(!mUserProfile.isRedeemed() && mUserProfile.getRatingInfo().getRidesCompleted() <= 0 ? R.string.hint_view_rewards_referral_code : R.string.hint_view_rewards_promo_code));
            txtRedeemCode.setText("");
            mActivity.sendGAEvent(R.string.ga_category_club_nekso, R.string.ga_event_tap, reward.getType() == RewardInfo.Type.REFERRAL ? R.string.ga_label_accept_referral_code : R.string.ga_label_accept_promotional_code);
            RewardNotificationActivity.show(mActivity, reward, true);
          }, th -> {
            // A RedeemException shows an inline invalid-code error on the field; any other failure
            // goes to the activity's general handler.
            if (th instanceof RedeemException)
              mActivity.setErrorMessage(txtRedeemCode, R.string.alert_input_referral_code_invalid);
            else
              mActivity.onFail(th);
          })
      );
    } else {
      // An empty field gives the empty message, the user's own code gives the same-code message,
      // and anything else gives invalid: "abc" has 3 characters, so it is invalid.
      mActivity.setErrorMessage(txtRedeemCode, txtRedeemCode.getText().length() == 0 ? R.string.alert_input_referral_code_empty : txtRedeemCode.getText().toString().equalsIgnoreCase(mUserProfile.getReferralCode()) ? R.string.alert_input_referral_code_same : R.string.alert_input_referral_code_invalid);
    }

    return true;
  }
}
