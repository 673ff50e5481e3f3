/*
 * Runs a two-page driver profile editor (personal details first, car second) that fills both pages
 * from a DriverProfile and saves them back to the server. setupReferences loads mDriverProfile
 * from the intent, or from DriverProfileManager if the intent lacks it, and the
 * set…ProfileFragment callbacks copy its values into each page. A save walks a fixed chain: if the
 * phone changed, ValidationCodeActivity is launched first and its result re-enters saveProfile.
 * The chain then sends the update, uploads any new pictures, waits for the upload broadcast,
 * refreshes the stored profile, and finishes with RESULT_OK. mDialogSubscription holds whichever
 * dialog or save chain is current, and each new one cancels the previous one.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.fragments.CarProfileFragment;
import com.teldania.nekso.fragments.DefaultFragment;
import com.teldania.nekso.fragments.DriverProfileFragment;
import com.teldania.nekso.fragments.UserProfileFragment;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.BitmapImage;
import com.teldania.nekso.models.CarInfo;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.ICarProfile;
import com.teldania.nekso.views.IEditUserProfile;
import com.teldania.nekso.views.IMainAction;
import com.teldania.nekso.views.IUserProfile;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class EditProfileActivity extends DefaultActivity implements IUserProfile, ICarProfile, IEditUserProfile, IMainAction {
    /**
     * Boolean extra read in setupReferences; when true the editor opens straight on the car page
     * instead of page 0.
     */
    private static final String DATA_INTENT_EDIT_CAR_PROFILE = "com.teldania.nekso.driver.intent.data.EDIT_CAR_PROFILE";

    /**
     * Holds both pages, indexed by the PagerAdapter constants; bound by ButterKnife.
     */
    @BindView(R.id.pagerDriverProfile)
    protected ViewPager pagerDriverProfile;

    /**
     * Collects picture downloads and list loads started while filling the pages, so onDestroy can
     * cancel them all at once.
     */
    private CompositeSubscription mSubscription;

    /**
     * Supplies the prefilled values and also the fields the form cannot edit (id, picture ids,
     * rating, status), which saveProfile copies unchanged into the profile it sends.
     */
    protected DriverProfile mDriverProfile;
    /**
     * Set only by the confirm dialog for error code 694 and forwarded to ValidationCodeActivity on
     * the next save that needs a phone check.
     */
    protected boolean mIgnoreDuplicates;
    private DriverProfileFragment mUserProfileFragment;
    private CarProfileFragment mCarProfileFragment;
    /**
     * Only one dialog or save chain is tracked here; code that assigns it first unsubscribes the
     * old one so two dialogs do not pile up.
     */
    private Subscription mDialogSubscription;

    /**
     * Last action received from the image-upload broadcast, written inside the upload stream and
     * read by the following step of the save chain.
     */
    private AtomicReference<String> mImageAction;
    /**
     * Bitmaps restored from saved state; they are not handed to the fragments, they only decide
     * whether a page skips the server download and is flagged as having a new picture.
     */
    private Bitmap mBitmapPictureUser;
    private Bitmap mBitmapPictureCar;

    public EditProfileActivity() {
        super();

        this.mSubscription = new CompositeSubscription();
        this.mImageAction = new AtomicReference<>(null);
    }

    /**
     * Passes the profile as a serializable extra plus the car-page flag; the caller stays on the
     * back stack.
     */
    public static void show(DefaultActivity context, DriverProfile driverProfile, boolean isEditCarProfile) {
        context.startActivity(new Intent(context, EditProfileActivity.class)
                .putExtra("com.teldania.nekso.driver.intent.data.DRIVER_PROFILE", driverProfile)
                .putExtra(DATA_INTENT_EDIT_CAR_PROFILE, isEditCarProfile));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A validation result with RESULT_OK re-enters saveProfile with the typed code. Any other
        // result asks whether to save without the phone; accepting calls saveProfile(""), which is
        // non-null so it skips a second validation, yet empty so hasCode is false and the old
        // phone is kept.
        if (requestCode == ValidationCodeActivity.REQUEST_VALIDATION_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                saveProfile(ValidationCodeActivity.getInputCode(data));
            } else {
                RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                mDialogSubscription = DialogHelper.showConfirmDialog(this, R.string.dlg_title_phone_validation, R.string.dlg_msg_update_profile_without_phone, R.string.dlg_btn_save, R.string.dlg_btn_go_back)
                        .filter(RxHelper.filterTrue())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((response) -> saveProfile(""), RxHelper.onFail(this));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_profile);

        // Restoring here as well as in onRestoreInstanceState makes the bitmaps available before
        // the pages attach; both calls read the same keys.
        if (savedInstanceState != null) {
            this.restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending dialog and every download or list load so no callback touches the
        // destroyed views.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        RxHelper.unsubscribeIfNotNull(mSubscription);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back on the car page returns to the personal page; from the personal page it asks before
        // leaving unsaved.
        if (pagerDriverProfile.getCurrentItem() == PagerAdapter.CAR_PROFILE_PAGE) {
            pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);
        } else {
            this.exitWithoutSave();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only non-null bitmaps are written, so after recreation a missing key yields a null field
        // and that page downloads the server picture again.
        if (mUserProfileFragment.getBitmapPictureUser() != null) {
            outState.putParcelable("com.teldania.nekso.driver.store.data.BITMAP_PICTURE_USER", mUserProfileFragment.getBitmapPictureUser());
        }

        if (mCarProfileFragment.getBitmapPictureCar() != null) {
            outState.putParcelable("com.teldania.nekso.driver.store.data.BITMAP_PICTURE_CAR", mCarProfileFragment.getBitmapPictureCar());
        }

        super.onSaveInstanceState(outState);
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        mBitmapPictureUser = savedInstanceState.getParcelable("com.teldania.nekso.driver.store.data.BITMAP_PICTURE_USER");
        mBitmapPictureCar = savedInstanceState.getParcelable("com.teldania.nekso.driver.store.data.BITMAP_PICTURE_CAR");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        this.restoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_profile, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hides the keyboard before any menu action, including up navigation.
        this.hideKeyboard();

        boolean handled;
        switch (item.getItemId()) {
            // Up navigation follows the same page-then-confirm path as the back key.
            case android.R.id.home:
                handled = true;

                onBackPressed();

                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void setupReferences() {
        this.setSessionNeeded();
        this.setDisplayHomeAsUpEnabled(true);

        final PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());

        // A limit equal to the page count keeps both fragments alive, so saveProfile can read and
        // validate the car page while the personal page is shown, and the reverse.
        pagerDriverProfile.setOffscreenPageLimit(PagerAdapter.NUM_PAGES);
        pagerDriverProfile.setAdapter(pagerAdapter);
        // The pager does not save its own state, so after recreation it does not restore the page
        // that was showing.
        pagerDriverProfile.setSaveEnabled(false);
        // Only the title changes with the page; page data stays in the fragments.
        pagerDriverProfile.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case PagerAdapter.USER_PROFILE_PAGE:
                        setTitle(R.string.my_profile);

                        break;

                    case PagerAdapter.CAR_PROFILE_PAGE:
                        setTitle(R.string.activity_title_my_car_profile);

                        break;
                }
            }
        });

        // Falls back to the stored profile, blocking the thread until the manager's observable
        // emits its first item or completes (then null).
        mDriverProfile = (DriverProfile) getIntent().getSerializableExtra("com.teldania.nekso.driver.intent.data.DRIVER_PROFILE");
        if (mDriverProfile == null) {
            mDriverProfile = DriverProfileManager.getDriverProfile(this)
                    .toBlocking()
                    .firstOrDefault(null);
        }

        // Animated jump to the car page when the caller asked to edit the car.
        if (getIntent().getBooleanExtra(DATA_INTENT_EDIT_CAR_PROFILE, false)) {
            pagerDriverProfile.setCurrentItem(PagerAdapter.CAR_PROFILE_PAGE, true);
        }
    }

    @Override
    protected void onApiFailed(NeksoException ex) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        // Both code 622 and other not-acceptable codes get an OK dialog with different texts; only
        // 622 clears the confirm-email field once the dialog emits.
        if (ex instanceof NotAcceptableException) {
            mDialogSubscription = DialogHelper.showOkDialog(this,
                    (ex.getCode() == 622 ? R.string.dlg_title_user_already_exist : DialogHelper.NO_TITLE),
                    (ex.getCode() == 622 ? R.string.error_server_user_already_exist : R.string.error_server_sms_code_invalid),
                    R.string.dlg_btn_accept)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((ok) -> {
                        if (ex.getCode() == 622) {
                            mUserProfileFragment.clearConfirmEmail();
                        }
                    }, RxHelper.onFail(this));
        } else if (ex.getCode() == 678) {
            // Code 678 returns to the personal page and focuses the phone field before showing the
            // dialog.
            pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);
            mUserProfileFragment.setFocusPhone();

            mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_phone_already_exist, R.string.error_server_phone_already_exist)
                    .subscribe(RxHelper.onFailEmpty(this));
        } else if (ex.getCode() == 694) {
            // Code 694 offers to continue or to modify. Continuing sets mIgnoreDuplicates and
            // saves again with a null code, so a changed phone goes back through
            // ValidationCodeActivity with the flag set; modifying focuses the phone field instead.
            mDialogSubscription = DialogHelper.showConfirmDialog(
                    this,
                    R.string.dlg_title_phone_already_exist,
                    R.string.error_server_phone_already_exist_by_other_role,
                    R.string.dlg_btn_continue,
                    R.string.dlg_btn_modify)
                    .subscribe((response) -> {
                        mIgnoreDuplicates = (boolean) response;
                        if ((boolean) response) {
                            saveProfile(null);
                        } else {
                            pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);
                            mUserProfileFragment.setFocusPhone();
                        }
                    }, RxHelper.onFail(this));
        }
    }

    @Override
    public void setUserProfileFragment(UserProfileFragment userProfileFragment) {
        mUserProfileFragment = (DriverProfileFragment) userProfileFragment;
        mUserProfileFragment.setTempPassword();
        mUserProfileFragment.showPasswordField(false);
        mUserProfileFragment.setFirstName(mDriverProfile.getFirstName());
        mUserProfileFragment.setLastName(mDriverProfile.getLastName());
        mUserProfileFragment.setEmail(mDriverProfile.getEmail());
        mUserProfileFragment.setConfirmEmail(mDriverProfile.getEmail());
        mUserProfileFragment.setCountry(mDriverProfile.getCountry(), false);
        mUserProfileFragment.setCountryCode(mDriverProfile.getCountry().getPhoneCode());
        // Pattern.quote makes a code such as "+58" match literally, so "+581234" becomes "1234"
        // and the field shows only the local number.
        mUserProfileFragment.setPhone(mDriverProfile.getPhone().replaceAll(Pattern.quote(mDriverProfile.getCountry().getPhoneCode()), ""));

        // Without a restored bitmap, the server picture is downloaded straight into the image view
        // and the page is marked only when the download reports success. A restored bitmap instead
        // marks the page as having a new picture, so the save uploads it.
        if (mBitmapPictureUser == null && mDriverProfile.hasPicture()) {
            mSubscription.add(Constants.BUSINESS_DELEGATE.getImageBI()
                    .download(this, mDriverProfile.getPicture(), mUserProfileFragment.imgPictureUser, true)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .filter((downloaded) -> downloaded)
                    .subscribe((downloaded) -> mUserProfileFragment.setBitmapNotNull(), RxHelper.onFail(this)));
        } else if (mBitmapPictureUser != null) {
            mUserProfileFragment.setBitmapNotNull();
            mUserProfileFragment.setHasNewPicture(true);
        }

        mUserProfileFragment.setDocumentType(mDriverProfile.getDocumentType());
        mUserProfileFragment.setIdentification(mDriverProfile.getIdentification());
        mUserProfileFragment.setController(mDriverProfile.getControllerInfo().getName());

        // The city and its controller list are loaded only when the controller has an address with
        // a city name; the controller itself is set in both cases.
        if (mDriverProfile.getControllerInfo().getAddress() != null && mDriverProfile.getControllerInfo().getAddress().getCityName() != null) {
            mUserProfileFragment.setCity(mDriverProfile.getControllerInfo().getAddress().getCityName());

            mSubscription.add(mUserProfileFragment.getControllers(mDriverProfile.getControllerInfo().getAddress().getCityName())
                    .subscribe(RxHelper.onFailEmpty(this)));
        }

        mUserProfileFragment.setController(mDriverProfile.getControllerInfo());
        mUserProfileFragment.setProfileController(mDriverProfile.getControllerInfo());
    }

    @Override
    public void setCarProfileFragment(CarProfileFragment carProfileFragment) {
        mCarProfileFragment = carProfileFragment;
        mCarProfileFragment.setCarMake(mDriverProfile.getCarInfo().getCar().getMake());
        mSubscription.add(mCarProfileFragment.getCarModels(mDriverProfile.getCarInfo().getCar().getMake())
                .subscribe(RxHelper.onFailEmpty(this)));
        mCarProfileFragment.setCarModel(mDriverProfile.getCarInfo().getCar().getModel());
        mCarProfileFragment.setColor(mDriverProfile.getCarInfo().getColor());
        mCarProfileFragment.setYear(mDriverProfile.getCarInfo().getYear());
        mCarProfileFragment.setPlate(mDriverProfile.getCarInfo().getPlate());

        // Same picture rule as the personal page: download the server image unless a restored
        // bitmap exists, which instead marks the car picture for upload.
        if (mBitmapPictureCar == null && mDriverProfile.getCarInfo().hasPicture()) {
            mSubscription.add(Constants.BUSINESS_DELEGATE.getImageBI()
                    .download(this, mDriverProfile.getCarInfo().getPicture(), mCarProfileFragment.imgPictureCar, true)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .filter((downloaded) -> downloaded)
                    .subscribe((downloaded) -> mCarProfileFragment.setBitmapNotNull(), RxHelper.onFail(this)));
        } else if (mBitmapPictureCar != null) {
            mCarProfileFragment.setBitmapNotNull();
            mCarProfileFragment.setHasNewPicture(true);
        }
    }

    @Override
    public void onMainEvent(int viewId) {
        this.hideKeyboard();

        switch (viewId) {
            case R.id.fabSaveCarProfile:
                this.sendGAEvent(R.string.ga_category_edit_profile, R.string.ga_event_tap, R.string.ga_label_save_changes);

                saveProfile(null);

                break;

            case R.id.fabSaveUserProfile:
                if (mUserProfileFragment.isValid()) {
                    pagerDriverProfile.setCurrentItem(PagerAdapter.CAR_PROFILE_PAGE, true);
                }

                break;
        }
    }

    /**
     * Asks only when no tracked dialog is active; accepting finishes without setting a result. The
     * subscription goes to addSubscription rather than mDialogSubscription.
     */
    protected void exitWithoutSave() {
        if (mDialogSubscription == null || mDialogSubscription.isUnsubscribed()) {
            this.addSubscription(DialogHelper.showConfirmDialog(this, DialogHelper.NO_TITLE, R.string.dlg_msg_exit_without_save, R.string.dlg_btn_accept, R.string.dlg_btn_go_back)
                    .filter(RxHelper.filterTrue())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this)));
        }
    }

    /**
     * validationCode has three meanings: null means the phone has not been checked yet, "" means
     * the user chose to save without the new phone, and any other value is a code to send. Invalid
     * personal fields switch to that page. An invalid car page or no connection returns here with
     * no further action in this method.
     */
    private synchronized void saveProfile(final String validationCode) {
        if (!mUserProfileFragment.isValid()) {
            pagerDriverProfile.setCurrentItem(PagerAdapter.USER_PROFILE_PAGE, true);

            return;
        } else if (!mCarProfileFragment.isValid() || !this.isConnected()) {
            return;
        }

        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        hideKeyboard();

        // A changed phone with no decision yet launches validation; onActivityResult later calls
        // this method again with a non-null code.
        if (!mDriverProfile.getPhone().equalsIgnoreCase(mUserProfileFragment.getPhoneWithCountryCode()) && validationCode == null) {
            ValidationCodeActivity.showForResult(this, mUserProfileFragment.getPhoneWithCountryCode(), mUserProfileFragment.getCountry().getIsoCode(), false, mIgnoreDuplicates);
        } else {
            // The car model falls back to the stored one when none is selected. The phone changes
            // only when a non-empty code was entered, and picture ids keep the stored values.
            final boolean hasCode = validationCode != null && validationCode.length() > 0;
            final DriverProfile userProfile = new DriverProfile.Builder()
                    .setCarInfo(new CarInfo.Builder()
                            .setModel(mCarProfileFragment.getCurrentCar() != null ? mCarProfileFragment.getCurrentCar() : mDriverProfile.getCarInfo().getCar())
                            .setColor(mCarProfileFragment.getColor())
                            .setYear(mCarProfileFragment.getYear())
                            .setPlate(mCarProfileFragment.getPlate())
                            .setPicture(mDriverProfile.getCarInfo().getPicture())
                            .build())
                    .setControllerInfo(mUserProfileFragment.getCurrentController())
                    .setId(mDriverProfile.getId())
                    .setFirstName(mUserProfileFragment.getFirstName())
                    .setLastName(mUserProfileFragment.getLastName())
                    .setEmail(mUserProfileFragment.getEmail())
                    .setPhone(hasCode ? mUserProfileFragment.getPhoneWithCountryCode() : mDriverProfile.getPhone())
                    .setCountry(mUserProfileFragment.getCountry())
                    .setDocumentType(mUserProfileFragment.getDocumentType())
                    .setIdentification(mUserProfileFragment.getIdentification())
                    .setPicture(mDriverProfile.getPicture())
                    .setRatingInfo(mDriverProfile.getRatingInfo())
                    .setStatus(mDriverProfile.getStatus())
                    .build();

            // The wait dialog emits its own subscription, which every step passes along so a later
            // step can close the dialog. Step one sends the update, passing the code only when
            // non-empty, then stores the returned profile.
            mDialogSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                    .flatMap((o) -> {
                        final Subscription waitSubscription = o;

                        return Constants.BUSINESS_DELEGATE.getDriversBI()
                                .updateProfile(userProfile, !hasCode ? null : validationCode)
                                .doOnNext(RideMatchingService.stopWhenNonOk(this))
                                .flatMap(DriverProfileManager.setDriverProfile(this))
                                .map(RxHelper.applyToSubscription(waitSubscription));
                    })
                    .flatMap((o) -> {
                        final Subscription waitSubscription = o;
                        // The array length equals the number of pages with a new picture. If only
                        // the car picture is new, the length is 1 and the car image goes to index
                        // 0.
                        final BitmapImage[] images = new BitmapImage[(mUserProfileFragment.hasNewPicture() ? 1 : 0) + (mCarProfileFragment.hasNewPicture() ? 1 : 0)];

                        int imageCount = 0;
                        if (mUserProfileFragment.hasNewPicture()) {
                            images[imageCount++] = new BitmapImage.Builder()
                                    .setUserId(mDriverProfile.getId())
                                    .setId(mDriverProfile.getPicture())
                                    .setType(Image.Type.PROFILE)
                                    .setImage(mUserProfileFragment.getBitmapPictureUser())
                                    .build();
                        }
                        if (mCarProfileFragment.hasNewPicture()) {
                            images[imageCount++] = new BitmapImage.Builder()
                                    .setUserId(mDriverProfile.getId())
                                    .setId(mDriverProfile.getCarInfo().getPicture())
                                    .setType(Image.Type.CAR)
                                    .setImage(mCarProfileFragment.getBitmapPictureCar())
                                    .build();
                        }

                        Observable<Subscription> observable;
                        if (imageCount > 0) {
                            // Waits for the upload service to broadcast whether the images were stored or failed
                            observable = UploadImageService.startService(this, false, images)
                                    .flatMap((success) -> ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.data.REFRESH_IMAGES", "com.teldania.nekso.driver.intent.action.IMAGE_FAIL_UPLOAD"))
                                            .subscribeOn(Schedulers.io())
                                            .unsubscribeOn(Schedulers.io()))
                                    .map(RxHelper.applyIntentToAction())
                                    .doOnNext(mImageAction::set)
                                    .map(RxHelper.applyToSubscription(waitSubscription));
                        } else {
                            // With no images the wait subscription passes straight on and
                            // mImageAction keeps whatever it already held.
                            observable = Observable.just(waitSubscription);
                        }

                        return observable;
                    })
                    .flatMap((o) -> {
                        final Subscription waitSubscription = o;
                        final Observable observable;

                        // A failed upload closes the wait dialog and shows a notice, and whatever
                        // that dialog emits reaches the final subscriber. A refresh action
                        // re-fetches the profile for the session user and stores it. Any other
                        // value passes through.
                        if ("com.teldania.nekso.driver.intent.action.IMAGE_FAIL_UPLOAD".equalsIgnoreCase(mImageAction.get())) {
                            RxHelper.unsubscribeIfNotNull(waitSubscription);

                            observable = DialogHelper.showOkDialog(this, R.string.dlg_msg_picture_not_uploaded);
                        } else if ("com.teldania.nekso.driver.intent.data.REFRESH_IMAGES".equalsIgnoreCase(mImageAction.get())) {
                            observable = Constants.BUSINESS_DELEGATE.getDriversBI()
                                    .get(SessionManager.getUserId(EditProfileActivity.this))
                                    .flatMap(DriverProfileManager.setDriverProfile(this))
                                    .map(RxHelper.applyToSubscription(waitSubscription));
                        } else {
                            observable = Observable.just(waitSubscription);
                        }

                        return observable;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((subscription) -> {
                        // Every path ends here: the wait dialog is closed, a toast confirms, and
                        // RESULT_OK is returned to the caller.
                        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

                        this.showToast(R.string.lbl_edit_profile_saved);

                        this.setResult(Activity.RESULT_OK);
                        this.finish();
                    }, RxHelper.onFail(this));
        }
    }

    /**
     * Builds each page lazily and stores it in the activity's fields, so each page's fragment is
     * created at most once per activity instance and the activity keeps references to both. Any
     * position other than 0 or 1 yields null.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        private static final int USER_PROFILE_PAGE = 0;
        private static final int CAR_PROFILE_PAGE = 1;
        /**
         * Also used as the offscreen limit in setupReferences, so raising it keeps every page
         * alive.
         */
        private static final int NUM_PAGES = 2;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return PagerAdapter.NUM_PAGES;
        }

        @Override
        public Fragment getItem(int position) {
            DefaultFragment fragment;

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

                default:
                    fragment = null;
            }

            return fragment;
        }
    }
}
