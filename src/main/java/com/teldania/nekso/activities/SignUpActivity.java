/*
 * Runs a two-page driver sign-up: a ViewPager shows the personal-details fragment first and the
 * vehicle fragment second, and the title, back key and up arrow move between them. The user page
 * is prefilled from a profile passed in the intent, including a social picture downloaded in the
 * background. Confirming the vehicle page validates both pages, then either asks for a phone
 * validation code through another activity or, once a code is held, chains registration, login,
 * driver-profile loading, image upload and a final dialog behind a wait dialog. Two registration
 * error codes become dialogs that send the user to login, back to the form, or into a retry that
 * ignores duplicates.
 */
package com.teldania.nekso.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.RedeemException;
import com.teldania.nekso.fragments.CarProfileFragment;
import com.teldania.nekso.fragments.DefaultFragment;
import com.teldania.nekso.fragments.DriverProfileFragment;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.BitmapImage;
import com.teldania.nekso.models.CarInfo;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.ICarProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds both page fragments in fields so validation and form reads go straight to them rather than
 * through the pager; mUserProfileFragment and the validation code come from the parent class.
 */
public final class SignUpActivity extends DefaultSignUpActivity implements ICarProfile {

    /**
     * Intent extra key for a serialized UserProfile read in setupReferences.
     */
    private static final String USER_PROFILE = "USER_PROFILE";

    /**
     * Stays null when the intent has no profile extra, which skips all prefilling except showing
     * the referral code.
     */
    private UserProfile mUserProfile;

    @BindView(R.id.pagerDriverProfile) protected ViewPager pagerDriverProfile;
    /**
     * Set by the adapter when it builds page 1 or by setCarProfileFragment; createProfile and
     * create read it, so they assume the vehicle page has been built.
     */
    private CarProfileFragment mCarProfileFragment;

    @Override
    public void onBackPressed() {
        // The analytics event is sent on every back press, including those that only change page.
        sendGAEvent(R.string.ga_category_signup, R.string.ga_event_tap,
                R.string.ga_label_back);

        // On the vehicle page, back scrolls to the user page instead of leaving; on the user page
        // the parent's back handling runs.
        if (pagerDriverProfile.getCurrentItem() == PagerAdapter.CAR_PROFILE_PAGE) {
            pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // The keyboard is hidden before any menu handling so it does not stay over the page being
        // switched to.
        hideKeyboard();
        switch (item.getItemId()) {
            case android.R.id.home:
                // Same page-stepping rule as onBackPressed, for the up arrow; handled is true so
                // the framework treats the event as consumed.
                if (pagerDriverProfile.getCurrentItem() == PagerAdapter.CAR_PROFILE_PAGE) {
                    pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);
                    handled = true;
                } else {
                    handled = super.onOptionsItemSelected(item);
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override protected void setupReferences() {
        if (getIntent().hasExtra(USER_PROFILE)) {
            mUserProfile = (UserProfile) getIntent().getSerializableExtra(USER_PROFILE);
        }

        setDisplayHomeAsUpEnabled(true);

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        // With a limit of NUM_PAGES (2), both fragments stay alive, so what was typed on the user
        // page survives while the vehicle page is shown and both can be validated at submit time.
        pagerDriverProfile.setOffscreenPageLimit(PagerAdapter.NUM_PAGES);
        pagerDriverProfile.setAdapter(pagerAdapter);
        // The pager keeps no saved state of its own across recreation.
        pagerDriverProfile.setSaveEnabled(false);
        pagerDriverProfile.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the two known positions change the title; any other leaves it as it is.
                switch (position) {
                    case PagerAdapter.USER_PROFILE_PAGE:
                        setTitle(R.string.activity_title_signup);
                        break;
                    case PagerAdapter.CAR_PROFILE_PAGE:
                        setTitle(R.string.activity_title_vehicle_signup);
                        break;
                }
            }
        });

        // Prefill the user form from the profile passed in the intent, once the pages exist
        pagerDriverProfile.post(() -> {
            // The posted runnable runs after the pager has laid out, when the adapter has normally
            // created the user fragment; if it has not, all prefilling is skipped.
            if (mUserProfileFragment != null) {
                mUserProfileFragment.showReferralCode(true);
                if (mUserProfile != null) {
                    mUserProfileFragment.setFirstName(mUserProfile.getFirstName());
                    mUserProfileFragment.setLastName(mUserProfile.getLastName());

                    // Email and confirm-email are filled only when the profile email is non-null
                    // and passes address validation, so an invalid social email leaves both fields
                    // empty.
                    if (mUserProfile.getEmail() != null && Functions.validate.isEmailAddress(
                            mUserProfile.getEmail())) {
                        mUserProfileFragment.setEmail(mUserProfile.getEmail());
                        mUserProfileFragment.setConfirmEmail(mUserProfile.getEmail());
                    }
                    // The first social account is used both as the form's social user and as the
                    // source of the picture.
                    mUserProfileFragment.setSocialUser(mUserProfile.getSocialInfo().get(0));
                    // The picture is fetched only when the user has not picked one: silhouette
                    // placeholders are dropped, the image is downloaded, null downloads are
                    // dropped, and the bitmap is set on the main thread; any error goes to
                    // RxHelper.onFail.
                    if (!mUserProfileFragment.hasNewPicture()) {
                        addSubscription(Constants.BUSINESS_DELEGATE.getSocialBI()
                                .getPictureInfo(mUserProfile.getSocialInfo().get(0),
                                        1080).filter(picture -> !picture.isSilhouette())
                                .flatMap(picture -> Constants.BUSINESS_DELEGATE.getImageBI()
                                        .download(this, picture.getUrl()))
                                .filter(RxHelper.filterNull())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(mUserProfileFragment::setBitmapPictureUser,
                                        RxHelper.onFail(this)));
                    }
                }
            }
        });
    }

    /**
     * The parent's generic failure handling runs first; the two codes below add dialogs on top of
     * it, and any other code gets only the parent handling.
     */
    @SuppressWarnings("unchecked") @Override protected void onApiFailed(NeksoException ex) {
        super.onApiFailed(ex);
        // 666: user already exists, 694: phone already registered with another role
        if (ex.getCode() == 666) {
            // Any earlier dialog subscription is released first so only one is tracked in
            // mDialogSubscription.
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
            mDialogSubscription = DialogHelper.showConfirmDialog(this,
                    R.string.dlg_title_user_already_exist, R.string.error_server_user_already_exist,
                    R.string.dlg_btn_login, R.string.dlg_btn_modify)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // True is the login button: the typed email is stored as the current user
                        // name before switching to LoginActivity; false clears confirm-email so
                        // the user must retype it.
                        if (response) {
                            SessionManager.storeCurrentUserName(this, mUserProfileFragment.getEmail());
                            LoginActivity.showAndFinish(this);
                        } else {
                            mUserProfileFragment.clearConfirmEmail();
                        }
                    }, RxHelper.onFail(this));
        } else if (ex.getCode() == 694) {
            mDialogSubscription = DialogHelper.showConfirmDialog(this,
                    R.string.dlg_title_phone_already_exist,
                    R.string.error_server_phone_already_exist_by_other_role,
                    R.string.dlg_btn_continue, R.string.dlg_btn_modify).subscribe(response -> {
                // The answer is kept in mIgnoreDuplicates, which createProfile passes to
                // ValidationCodeActivity; continuing retries with the current validation code,
                // modifying returns to the user page with focus on the phone.
                mIgnoreDuplicates = response;
                if (response) {
                    createProfile(validationCode.get());
                } else {
                    pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);
                    mUserProfileFragment.setFocusPhone();
                }
            }, RxHelper.onFail(this));
        }
    }

    /**
     * Does nothing unless the user page is valid (if not, it scrolls back to it), the vehicle page
     * is valid and a connection exists. A null code only starts phone validation; registration
     * happens on a later call with a non-null code.
     */
    @Override
    protected synchronized void createProfile(String validationCode) {
        if (!mUserProfileFragment.isValid()) {
            pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);
            return;
        } else if (!mCarProfileFragment.isValid() || !super.isConnected()) {
            return;
        }

        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        hideKeyboard();
        // The phone with country code and the country ISO code go to ValidationCodeActivity for a
        // result; nothing is registered on this path.
        if (validationCode == null) {
            ValidationCodeActivity.showForResult(this, mUserProfileFragment.getPhoneWithCountryCode(),
                    mUserProfileFragment.getCountry().getIsoCode(), true, mIgnoreDuplicates);
        } else {
            // Form values are read once into a snapshot before the asynchronous chain starts.
            DriverProfile driverProfile = create();
            // Each step needs the one before: the wait dialog emits its subscription, signUp
            // registers and wraps that subscription with the response, login needs the new
            // account, and the uploads need the user id from the response.
            mDialogSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                    .flatMap(waitSubscription -> signUp(waitSubscription, driverProfile,
                            validationCode))
                    .flatMap(process -> authAndGetProfile(process))
                    .flatMap(process -> {
                        // The email is stored as current user name only after login has succeeded.
                        SessionManager.storeCurrentUserName(this, mUserProfileFragment.getEmail());
                        // Profile and car bitmaps are uploaded under the id returned by
                        // registration; the result is mapped back to process so later steps still
                        // hold the wait subscription, and the next step runs on the main thread.
                        return UploadImageService.startService(
                                this, true,
                                new BitmapImage.Builder().setUserId(process.getResponse())
                                        .setType(Image.Type.PROFILE)
                                        .setImage(mUserProfileFragment.getBitmapPictureUser())
                                        .build(),
                                new BitmapImage.Builder().setUserId(process.getResponse())
                                        .setType(Image.Type.CAR)
                                        .setImage(mCarProfileFragment.getBitmapPictureCar())
                                        .build())
                                .map(response -> process)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    })
                    .flatMap(process -> {
                        // The wait dialog's subscription is released before the OK dialog is
                        // shown.
                        RxHelper.unsubscribeIfNotNull(process.getSubscription());
                        return DialogHelper.showOkDialog(this,
                                R.string.dlg_title_user_status_register,
                                R.string.dlg_msg_user_status_register)
                                .map(response -> process);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(process -> {
                        Trace.trace(this, "createProfile...");
                        // On success the wait subscription is released again before moving to the
                        // map screen.
                        RxHelper.unsubscribeIfNotNull(process.getSubscription());
                        MainMapActivity.showAndFinish(this);
                    }, throwable -> {
                        // A RedeemException is shown as an invalid referral code on the referral
                        // field; every other error goes to onFail.
                        if (throwable instanceof RedeemException) {
                            setErrorMessage(mUserProfileFragment.getReferralCodeEditText(),
                                    R.string.alert_input_referral_code_invalid);
                        } else {
                            onFail(throwable);
                        }
                    });
        }
    }

    @Override
    protected Observable<SignupProcess> authAndGetProfile(SignupProcess process) {
        return (mUserProfileFragment.getSocialUser() == null ?
                Constants.BUSINESS_DELEGATE.getSessionBI()
                        .login(mUserProfileFragment.getEmail(),
                                mUserProfileFragment.getPassword(), "driver".toUpperCase(Locale.ROOT),
                                "1.21.5") :
                Constants.BUSINESS_DELEGATE.getSessionBI()
                        .login(mUserProfileFragment.getSocialUser(),
                                "driver".toUpperCase(Locale.ROOT), "1.21.5"))
                .doOnNext(NeksoApplication.cacheSession())
                .doOnNext(process::putSession)
                .flatMap(session -> Constants.BUSINESS_DELEGATE.getDriversBI()
                        .get(process.getResponse()))
                .flatMap(DriverProfileManager.setDriverProfile(this))
                .map(dp -> process);
    }

    /**
     * The user-page button advances only when that page is valid; the vehicle-page button logs
     * analytics and calls createProfile with the current code, which may be null and so start
     * phone validation.
     */
    @Override public void onMainEvent(int viewId) {
        hideKeyboard();

        switch (viewId) {
            case R.id.fabSaveUserProfile:
                if (mUserProfileFragment.isValid()) {
                    pagerDriverProfile.setCurrentItem(PagerAdapter.CAR_PROFILE_PAGE, true);
                }
                break;
            case R.id.fabSaveCarProfile:
                sendGAEvent(R.string.ga_category_signup, R.string.ga_event_tap,
                        R.string.ga_label_confirm);
                createProfile(validationCode.get());
                break;
        }
    }

    /**
     * Another way to supply the vehicle fragment besides the adapter; whichever assignment comes
     * last is the one createProfile uses.
     */
    @Override public void setCarProfileFragment(CarProfileFragment carProfileFragment) {
        mCarProfileFragment = carProfileFragment;
    }

    /**
     * The social list is empty, not null, when there is no social user, which is what makes signUp
     * send the password. The user fragment is cast to DriverProfileFragment, the type the adapter
     * creates, and the profile starts with an empty RatingInfo and status IN_REVIEW.
     */
    private DriverProfile create() {
        List<SocialUser> socialInfo = new ArrayList<>();
        if (mUserProfileFragment.getSocialUser() != null) {
            socialInfo.add(mUserProfileFragment.getSocialUser());
        }

        return new DriverProfile.Builder()
                .setCarInfo(new CarInfo.Builder()
                        .setModel(mCarProfileFragment.getCurrentCar())
                        .setColor(mCarProfileFragment.getColor())
                        .setPlate(mCarProfileFragment.getPlate())
                        .setYear(mCarProfileFragment.getYear())
                        .build())
                .setControllerInfo(((DriverProfileFragment) mUserProfileFragment).getCurrentController())
                .setFirstName(mUserProfileFragment.getFirstName())
                .setLastName(mUserProfileFragment.getLastName())
                .setEmail(mUserProfileFragment.getEmail())
                .setSocialInfo(socialInfo)
                .setPhone(mUserProfileFragment.getPhoneWithCountryCode())
                .setCountry(mUserProfileFragment.getCountry())
                .setDocumentType(mUserProfileFragment.getDocumentType())
                .setIdentification(mUserProfileFragment.getIdentification())
                .setRatingInfo(new RatingInfo())
                .setStatus(UserStatus.IN_REVIEW)
                .build();
    }
    /**
     * Waits for the device-registration check but ignores its boolean and registers either way.
     * The password is sent only when social info is null or empty, for example an email sign-up,
     * and null for one social user; the city is sent only when the driver has no controller.
     */
    private Observable<SignupProcess> signUp(Subscription waitSubscription, DriverProfile driverProfile, String validationCode) {
        DriverProfileFragment dpf = ((DriverProfileFragment) mUserProfileFragment);
        return PushNotificationHelper.isDeviceRegistered(this)
                .flatMap(registered -> Constants.BUSINESS_DELEGATE.getDriversBI()
                        .register(driverProfile,
                                driverProfile.getSocialInfo() == null || driverProfile.getSocialInfo()
                                        .isEmpty() ? mUserProfileFragment.getPassword() : null,
                                PushNotificationHelper.getDeviceInfo(getAppContext()),
                                validationCode,
                                mLastLocation,
                                dpf.isWithoutController() ? dpf.getCity() : null,
                                mUserProfileFragment.getReferralCode(),
                                "1.21.5"))
                .map(response -> SignupProcess.create()
                        .putResponse(response)
                        .putSubscription(waitSubscription));
    }

    /**
     * Page 0 is the user form and page 1 the vehicle form; each fragment is created lazily and
     * cached in the activity's field, so getItem returns the same instance on repeated calls.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        private static final int NUM_PAGES = 2;

        private static final int USER_PROFILE_PAGE = 0;
        private static final int CAR_PROFILE_PAGE = 1;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 return null; getCount keeps the pager to those two.
            DefaultFragment fragment = null;
            switch (position) {
                case USER_PROFILE_PAGE:
                    if (mUserProfileFragment == null) {
                        mUserProfileFragment = new DriverProfileFragment();
                    }
                    fragment = mUserProfileFragment;
                    break;

                case CAR_PROFILE_PAGE:
                    if (mCarProfileFragment == null) {
                        mCarProfileFragment = new CarProfileFragment();
                    }
                    fragment = mCarProfileFragment;
                    break;
            }
            return fragment;
        }
    }
}
