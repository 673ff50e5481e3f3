/*
 * Keeps the driver's profile in one field and pushes it into the personal and car pages of a
 * three-page pager. The pages' fragments come from the inner adapter or are handed in through the
 * setters. On each resume the activity first reads the stored profile synchronously. When the
 * session holds a user id, it then starts the API fetch if none has succeeded yet, clears pending
 * notifications and listens for broadcasts that reload the stored profile. Both update paths
 * deliver on the main thread and skip pages not yet created. Static helpers turn a UserStatus into
 * a title and message pair for an OK dialog.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.fragments.CarProfileViewFragment;
import com.teldania.nekso.fragments.DefaultFragment;
import com.teldania.nekso.fragments.DefaultUserProfileViewFragment;
import com.teldania.nekso.fragments.PaymentInfoViewFragment;
import com.teldania.nekso.fragments.UserProfileViewFragment;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.notifications.PushNotification;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the driver profile in a pager with a personal, a car and a payment page. It fetches the profile
 * from the API until one fetch succeeds, and refreshes it when a profile or status broadcast
 * arrives.
 */
public final class ProfileActivity extends DefaultActivity
{

    //////// Fields
    @BindView(R.id.pagerUserProfile)
    protected ViewPager pagerDriverProfile;
    /**
     * Set to true only inside the success callback, so a failed or unfinished fetch is tried again
     * on the next onResume; after one success, later resumes skip the API call.
     */
    protected AtomicBoolean mProfileLoaded = new AtomicBoolean(false);
    /**
     * Starts null and stays null if nothing is stored and no fetch has succeeded; getUserProfile
     * returns it as is.
     */
    private DriverProfile mDriverProfile;
    /**
     * These three stay null until the adapter's getItem or the matching setter supplies a
     * fragment, which is why every push into them checks for null.
     */
    private UserProfileViewFragment mUserProfileFragment;
    private CarProfileViewFragment mCarProfileFragment;
    private PaymentInfoViewFragment mPaymentInfoViewFragment;

    //////// Activity Launcher
    public static void show(@NonNull final DefaultActivity activity)
    {
        activity.startActivity(new Intent(activity, ProfileActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    //////// User Status Dialog
    public static Observable<Boolean> showUserStatusDialog(DefaultActivity activity, UserStatus status)
    {
        // Example: IN_REVIEW yields the in-review title and message ids and the dialog is shown;
        // for a status the switch does not list, the title stays -1 and an empty observable is
        // returned, so subscribers get completion with no value.
        Pair<Integer, Integer> msg = getStatusMessage(status);

        return msg.first > 0 ? DialogHelper.showOkDialog(activity, msg.first, msg.second) : Observable.empty();
    }

    public static Pair<Integer, Integer> getStatusMessage(UserStatus status)
    {
        // -1 marks an unlisted status; it fails the msg.first > 0 test in showUserStatusDialog.
        int title = -1;
        int msg = 0;

        // There is no default branch; a null status throws NullPointerException at this switch.
        switch(status) {
            case OK :
                title = R.string.dlg_title_user_status_ok;
                msg = R.string.dlg_msg_user_status_ok;
                break;

            case IN_REVIEW :
                title = R.string.dlg_title_user_status_in_review;
                msg = R.string.dlg_msg_user_status_in_review;
                break;

            case REJECTED :
                title = R.string.dlg_title_user_status_rejected;
                msg = R.string.dlg_msg_user_status_rejected;
                break;

            case SUSPENDED :
                title = R.string.dlg_title_user_status_suspended;
                msg = R.string.dlg_msg_user_status_suspended;
                break;

            case APPROVAL_EXPIRED :
                title = R.string.dlg_title_user_status_not_confirmed;
                msg = R.string.dlg_msg_user_status_not_confirmed;
                break;

            case PENDING_RESIGNATION :
                title = R.string.dlg_title_user_status_pending_resignation;
                msg = R.string.dlg_msg_user_status_pending_resignation;
                break;

            // Reuses the suspended title but has its own message.
            case CONTROLLER_SUSPENDED :
                title = R.string.dlg_title_user_status_suspended;
                msg = R.string.dlg_msg_user_status_controller_suspended;
                break;
        }
        return Pair.create(title, msg);
    }

    //////// Activity Lifecyle
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_profile);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // toBlocking waits on the calling main thread for the first stored profile; if that
        // observable completes without a value, the current field value is kept.
        this.mDriverProfile = DriverProfileManager.getDriverProfile(this).toBlocking().firstOrDefault
            (this.mDriverProfile);

        // Without a user id in the session, neither the fetch nor the broadcast listener starts,
        // and only the stored profile is kept.
        if(SessionManager.hasUserId(this)) {

            // The chain gets the driver by user id, passes the response through
            // DriverProfileManager.setAndGetDriverProfile and delivers the resulting profile on
            // the main thread; errors go to RxHelper.onFail.
            if(!this.mProfileLoaded.get()) {
                //get my profile
                this.addSubscription(Constants.BUSINESS_DELEGATE.getDriversBI().get(SessionManager.getUserId(this)).flatMap(DriverProfileManager
                    .setAndGetDriverProfile(ProfileActivity.this)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(profile -> {
                        // Marks success before updating the pages, so later resumes skip the
                        // fetch.
                        this.mProfileLoaded.set(true);
                        this.mDriverProfile = profile;
                        // A page the pager has not created yet shows the profile when it resumes.
                        if (this.mUserProfileFragment != null) this.mUserProfileFragment.setUserProfile(this.mDriverProfile, true, false);
                        if (this.mCarProfileFragment != null) this.mCarProfileFragment.setDriverProfile(this.mDriverProfile, true, false);
                    }, RxHelper.onFail(this)));
            }

            //Cancel pending notifications
            PushNotification.cancel(this);

            // Listens for the refresh and status-changed actions. Each broadcast rereads the
            // stored profile, taking its first value or the current field when it emits none. The
            // pages are then updated on the main thread with the third flag true, where the fetch
            // path passes false.
            this.addSubscription(ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.data.REFRESH_PROFILE",
                "com.teldania.nekso.driver.intent.data.USER_STATUS_CHANGED")).subscribeOn(Schedulers.io()).unsubscribeOn
                (Schedulers.io()).flatMap(intent -> DriverProfileManager.getDriverProfile(ProfileActivity.this)
                .firstOrDefault(ProfileActivity.this.mDriverProfile)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    ProfileActivity.this.mDriverProfile = profile;

                    if(ProfileActivity.this.mUserProfileFragment != null)
                        ProfileActivity.this.mUserProfileFragment.setUserProfile(ProfileActivity.this.mDriverProfile, true,
                            true);

                    if(ProfileActivity.this.mCarProfileFragment != null)
                        ProfileActivity.this.mCarProfileFragment.setDriverProfile(ProfileActivity.this.mDriverProfile, true,
                            true);
                }, RxHelper.onFail(ProfileActivity.this)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        this.getMenuInflater().inflate(R.menu.menu_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // A tap flagged by isDoubleClick skips both actions and falls through to the parent
        // handler.
        if(!this.isDoubleClick()) {
            this.hideKeyboard();
            switch(item.getItemId()) {
                case android.R.id.home :
                    super.onBackPressed();
                    return true;
                case R.id.action_edit :
                    this.sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap, R.string.ga_label_edit_profile);
                    // Edit is forwarded to the personal page as the FAB's event id, so
                    // mUserProfileFragment must already exist; it does once the pager has created
                    // page 0.
                    this.mUserProfileFragment.onMainEvent(R.id.fabEditUserProfile);
                    return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupReferences()
    {
        this.setSessionNeeded();
        this.setDisplayHomeAsUpEnabled(true);

        PagerAdapter pagerAdapter = new PagerAdapter(this.getSupportFragmentManager());
        // With three pages and a limit of 2, every fragment stays alive. This keeps the fragment
        // fields pointing at live fragments.
        this.pagerDriverProfile.setOffscreenPageLimit(2);
        this.pagerDriverProfile.setAdapter(pagerAdapter);
        // The pager does not save its own instance state, so a recreated activity does not restore
        // the previously shown page.
        this.pagerDriverProfile.setSaveEnabled(false);
    }

    @Override
    protected void onApiFailed(NeksoException ex)
    {
        // Runs for every API failure before the code is checked; codes other than 606, 621 and 622
        // show nothing further.
        this.mUserProfileFragment.signOutSocialNetworks();

        switch(ex.getCode()) {
            //E-mail not verified
            case 606 :
                this.mUserProfileFragment.showDialogEmailNotVerified(true);
                break;

            //Connection problems
            case 621 :
            case 622 :
                // 621 and 622 share the cannot-connect dialog, whose errors go to onFailEmpty.
                this.addSubscription(DialogHelper.showOkDialog(ProfileActivity.this, R.string.dlg_title_cannot_connect, R.string
                    .dlg_message_cannot_connect).subscribe(RxHelper.onFailEmpty(ProfileActivity.this)));
                break;
        }
    }

    ///////// Public Getters

    public DriverProfile getUserProfile()
    {
        return mDriverProfile;
    }

    public ViewPager getViewPager()
    {
        return this.pagerDriverProfile;
    }

    //Fragment Setters
    public void setUserProfileFragment(DefaultUserProfileViewFragment userProfileViewFragment)
    {
        // The cast throws ClassCastException for any DefaultUserProfileViewFragment that is not a
        // UserProfileViewFragment.
        this.mUserProfileFragment = (UserProfileViewFragment) userProfileViewFragment;
    }

    public void setCarProfileFragment(CarProfileViewFragment carProfileViewFragment)
    {
        this.mCarProfileFragment = carProfileViewFragment;
    }

    public void setPaymentMethodFragment(PaymentInfoViewFragment paymentInfoViewFragment)
    {
        mPaymentInfoViewFragment = paymentInfoViewFragment;
    }

    //////// ViewPager Adapter
    public class PagerAdapter extends FragmentPagerAdapter
    {

        /**
         * getCount returns this, so the pager asks for positions 0 to 2.
         */
        private static final int NUM_PAGES = 3;

        /**
         * Page positions; getPageTitle treats any position other than 0 and 2 as the car page.
         */
        private static final int USER_PROFILE_VIEW_PAGE = 0;
        public static final int CAR_PROFILE_VIEW_PAGE = 1;
        private static final int PAYMENT_INFO_VIEW_PAGE = 2;

        public PagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            return NUM_PAGES;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            String title;

            switch(position) {
                case USER_PROFILE_VIEW_PAGE :
                    title = getString(R.string.lbl_view_profile_personal);
                    break;

                case PAYMENT_INFO_VIEW_PAGE :
                    title = getString(R.string.payment_info);
                    break;

                default :
                    title = getString(R.string.car);
            }
            return title;
        }

        @Override
        public Fragment getItem(int position)
        {
            // Stays null for a position outside 0 to 2, which the pager does not request given
            // getCount.
            DefaultFragment fragment = null;

            switch(position) {
                case USER_PROFILE_VIEW_PAGE :
                    // An existing fragment, whether created earlier or passed to a setter, is
                    // reused, so the activity's field and the shown page are the same object.
                    if(mUserProfileFragment == null) mUserProfileFragment = new UserProfileViewFragment();
                    fragment = mUserProfileFragment;
                    break;

                case CAR_PROFILE_VIEW_PAGE :
                    if(mCarProfileFragment == null) mCarProfileFragment = new CarProfileViewFragment();
                    fragment = mCarProfileFragment;
                    break;

                case PAYMENT_INFO_VIEW_PAGE :
                    if(mPaymentInfoViewFragment == null) mPaymentInfoViewFragment = new PaymentInfoViewFragment();
                    fragment = mPaymentInfoViewFragment;
                    break;
            }
            return fragment;
        }
    }
}
