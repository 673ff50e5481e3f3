/*
 * Drives the screen where a user completes or edits their profile, with subclasses supplying the
 * profile data, validation, images and the update call. When the profile fragment attaches, it is
 * filled from the current profile and the stored picture is downloaded into it. On save, a changed
 * or unverified phone number first goes to ValidationCodeActivity, whose result comes back through
 * onActivityResult and calls saveProfile again with the code. A wait dialog then wraps the update,
 * any image upload, and the final navigation to the main map. API failures are turned into dialogs
 * that replace whatever dialog chain is in mDialogSubscription.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.fragments.UserProfileFragment;
import com.teldania.nekso.models.BitmapImage;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.views.IEditUserProfile;
import com.teldania.nekso.views.IMainAction;
import com.teldania.nekso.views.IUserProfile;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base activity for profile completion; subclasses provide validation, the current profile, images
 * to upload and the update step, while this class owns the fragment wiring, dialogs and the save
 * sequence.
 */
public abstract class DefaultCompleteProfileActivity extends DefaultActivity implements IUserProfile, IEditUserProfile, IMainAction {
    @BindView(R.id.viewCompleteProfile)
    protected View viewCompleteProfile;

    /**
     * Holds background work such as the picture download so onDestroy can cancel it together.
     */
    protected CompositeSubscription mSubscription = new CompositeSubscription();
    /**
     * The current dialog chain; each new dialog or save flow unsubscribes the previous one before
     * replacing it, so only one is live.
     */
    protected Subscription          mDialogSubscription;
    /**
     * Passed through to ValidationCodeActivity when phone validation is started.
     */
    protected boolean               mIgnoreDuplicates;

    /**
     * Last broadcast action received from the image upload, read after the upload step to decide
     * between the failure dialog and success.
     */
    protected AtomicReference<String> mImageAction = new AtomicReference<>(null);

    private UserProfileFragment mUserProfileFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the validation-code request is handled; on success the returned code makes
        // saveProfile skip the validation branch and go straight to the server update.
        if (ValidationCodeActivity.REQUEST_VALIDATION_CODE == requestCode) {
            // validation phone code ok, save profile on server.
            if (resultCode == RESULT_OK) {
                saveProfile(ValidationCodeActivity.getInputCode(data));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complete_profile);
    }

    @Override
    protected void onDestroy() {
        // Both dialog and background chains are cancelled before super so no callback touches a
        // destroyed activity.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        RxHelper.unsubscribeIfNotNull(mSubscription);

        super.onDestroy();
    }

    @Override
    protected void onApiFailed(NeksoException ex) {
        // Any open dialog is dismissed first so the error dialog does not stack on top of it.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        if (ex instanceof NotAcceptableException) {
            // Code 622 picks the user-already-exists title and message; any other NotAcceptable
            // code shows the invalid SMS code message with no title.
            mDialogSubscription =
                    DialogHelper.showOkDialog(this, (ex.getCode() == 622) ? R.string.dlg_title_user_already_exist : DialogHelper.NO_TITLE, (ex.getCode() == 622) ? R.string.error_server_user_already_exist : R.string.error_server_sms_code_invalid, R.string.dlg_btn_accept)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ok -> {
                                // user already exists: clear the confirmation email field.
                                if (ex.getCode() == 622 && Functions.isDriverFlavor()) {
                                    mUserProfileFragment.clearConfirmEmail();
                                }
                            }, RxHelper.onFail(this));
        }
        else if (ex.getCode() == 678) {
            mDialogSubscription =
                    DialogHelper.showOkDialog(this, R.string.dlg_title_phone_already_exist, R.string.error_server_phone_already_exist)
                            .subscribe(RxHelper.onFailEmpty(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit_profile, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled;
        // The keyboard is hidden before any menu action, including ones passed to super.
        hideKeyboard();

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                isHandled = true;
                break;

            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }

        return isHandled;
    }

    @Override
    public void setUserProfileFragment(UserProfileFragment userProfileFragment) {
        mUserProfileFragment = userProfileFragment;
        // The fragment gets a temporary password and the field is hidden, since this screen does
        // not ask for one.
        mUserProfileFragment.setTempPassword();

        // hide password
        mUserProfileFragment.showPasswordField(false);

        mUserProfileFragment.setFirstName(getCurrentProfile().getFirstName());
        mUserProfileFragment.setLastName(getCurrentProfile().getLastName());
        mUserProfileFragment.setEmail(getCurrentProfile().getEmail());
        mUserProfileFragment.setConfirmEmail(getCurrentProfile().getEmail());

        mUserProfileFragment.setCountry(getCurrentProfile().getCountry(), false);
        mUserProfileFragment.setCountryCode(getCurrentProfile().getCountry().getPhoneCode());
        // Pattern.quote makes a phone code such as "+54" match literally instead of as a regex
        // quantifier, so "+5491122" becomes "91122" for the local phone field.
        mUserProfileFragment.setPhone(getCurrentProfile().getPhone().replaceAll(Pattern.quote(getCurrentProfile().getCountry().getPhoneCode()), ""));

        if (getCurrentProfile().getPicture() != null) {
            // The download is added to mSubscription so it is cancelled in onDestroy; only a true
            // result marks the fragment as having a bitmap.
            mSubscription.add(
                    Constants.BUSINESS_DELEGATE.getImageBI().download(this, getCurrentProfile().getPicture(), mUserProfileFragment.imgPictureUser, true)
                                     .subscribeOn(AndroidSchedulers.mainThread())
                                     .filter(downloaded -> downloaded)
                                     .subscribe(downloaded -> userProfileFragment.setBitmapNotNull(), RxHelper.onFail(this)));
        }
    }

    @OnClick({R.id.viewCompleteProfile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewCompleteProfile:
                // Tapping the overlay hides it for the rest of the screen's life.
                viewCompleteProfile.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Gate for saveProfile; when false nothing is sent and no dialog is shown.
     */
    protected abstract boolean isValid();

    /**
     * A null or empty array skips the upload step entirely.
     */
    protected abstract BitmapImage[] getImages();

    /**
     * Source for prefilling the fragment and for comparing the entered phone with the stored one.
     */
    protected abstract UserProfile getCurrentProfile();

    /**
     * Receives the wait-dialog subscription and must emit a subscription that the rest of the save
     * chain passes along and finally dismisses.
     */
    protected abstract Func1<Subscription, Observable<Subscription>> updateProfile(String validationCode);

    protected void saveProfile(String validationCode) {
        // Nothing happens when the form is invalid or there is no connection.
        if (isValid() && isConnected()) {
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
            hideKeyboard();

            // su số điện thoại khác hoặc số điện thoại chưa đc verified.
            if (validationCode == null && (!getCurrentProfile().isPhoneVerified() || !mUserProfileFragment.getPhoneWithCountryCode().equalsIgnoreCase(getCurrentProfile().getPhone()))) {
                // validate phone code save on next step.
                ValidationCodeActivity.showForResult(this, mUserProfileFragment.getPhoneWithCountryCode(), mUserProfileFragment.getCountry().getIsoCode(), false, mIgnoreDuplicates);
                return;
            }

            // The wait dialog's subscription flows through every step so each step can dismiss it.
            mDialogSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                    .flatMap(updateProfile(validationCode))
                    .flatMap(waitSubscription -> {
                        BitmapImage[] bitmaps = getImages();

                        if (bitmaps != null && bitmaps.length > 0) {
                            // The upload service is started, then the chain waits for one of the
                            // refresh or failure broadcasts, maps it to its action string, stores
                            // it in mImageAction and passes the wait subscription on.
                            return UploadImageService.startService(this, true, bitmaps)
                                                     .flatMap(signal -> ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.data.REFRESH_IMAGES",
                                                                                                                                        "com.teldania.nekso.driver.intent.data.REFRESH_PROFILE",
                                                                                                                                        "com.teldania.nekso.driver.intent.action.IMAGE_FAIL_UPLOAD"))
                                                                                         .subscribeOn(Schedulers.io())
                                                                                         .unsubscribeOn(Schedulers.io()))
                                                     .map(RxHelper.applyIntentToAction())
                                                     .doOnNext(mImageAction::set)
                                                     .map(RxHelper.applyToSubscription(waitSubscription));
                        }

                        return Observable.just(waitSubscription);
                    })
                    .flatMap(waitSubscription -> {
                        // An upload failure dismisses the wait dialog and swaps in an OK dialog,
                        // after which the chain still reaches the success handler.
                        if ("com.teldania.nekso.driver.intent.action.IMAGE_FAIL_UPLOAD".equalsIgnoreCase(mImageAction.get())) {
                            RxHelper.unsubscribeIfNotNull(waitSubscription);
                            return DialogHelper.showOkDialog(this, R.string.dlg_msg_picture_not_uploaded);
                        }

                        return Observable.just(waitSubscription);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dialogSubscription -> {
                        // Dismisses whatever dialog is still open, reports success to the caller
                        // and moves to the main map, finishing this screen.
                        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                        showToast(R.string.lbl_edit_profile_saved);
                        setResult(RESULT_OK);
                        MainMapActivity.showAndFinish(this);
                    }, RxHelper.onFail(this));
        }
    }
}
