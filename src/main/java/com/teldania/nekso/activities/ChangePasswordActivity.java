/*
 * Lets the signed-in user change their password from a dialog-like screen. Both fields are checked
 * locally, then the session business layer is called with the profile id; while the request runs,
 * both buttons are disabled and a progress bar and label are shown, and all of these are restored
 * when the subscription ends. Success shows an OK dialog that finishes the activity, and an
 * unauthorized failure is shown as a wrong current password. Back presses and touches outside are
 * ignored, so the screen closes only through Cancel or success.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.UnauthorizedException;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class ChangePasswordActivity extends DefaultActivity implements View.OnClickListener {

    //constants
    private static final String DATA_INTENT_USER_PROFILE = "com.teldania.nekso.driver.intent.data.USER_PROFILE";

    //fields
    @BindView(R.id.btnVisibility)
    protected ImageView btnVisibility;

    @BindView(R.id.btnNewVisibility)
    protected ImageView btnNewVisibility;

    @BindView(R.id.txtPassword)
    protected EditText txtPassword;

    @BindView(R.id.txtNewPassword)
    protected EditText txtNewPassword;

    @BindView(R.id.btnCancel)
    protected Button btnCancel;

    @BindView(R.id.btnAccept)
    protected Button btnAccept;

    @BindView(R.id.progressChangePassword)
    protected ProgressBar progressChangePassword;

    @BindView(R.id.lblChangePassword)
    protected TextView lblChangePassword;

    //memory fields
    private AtomicBoolean mPasswordVisibility = new AtomicBoolean(false);
    /**
     * Each flag holds one field's visibility state; both start false, which matches the password
     * masking set in setupReferences.
     */
    private AtomicBoolean mNewPasswordVisibility = new AtomicBoolean(false);
    private UserProfile mUserProfile;
    /**
     * Holds at most one pending request; it is replaced on each submit and released in onDestroy.
     */
    private Subscription mSubscription;

    //methods
    public static void show(DefaultActivity activity, @NonNull UserProfile userProfile) {
        // The profile is required because its id is read when Accept is pressed.
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class)
                .putExtra(DATA_INTENT_USER_PROFILE, userProfile)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_change_password);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops any pending request so its callbacks do not run against a destroyed
        // activity.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // the back button is ignored on this screen
    }

    @Override
    protected void setupReferences() {
        this.setSessionNeeded();
        // When shown as a dialog, a touch outside the window does not close it.
        this.setFinishOnTouchOutside(false);
        this.mUserProfile = (UserProfile) this.getIntent().getSerializableExtra(DATA_INTENT_USER_PROFILE);
        // Both fields get the same input filters and masking, so they always accept the same
        // characters.
        this.txtPassword.setFilters(Functions.provide.passwordFilters());
        this.txtPassword.setTransformationMethod(new PasswordTransformationMethod());
        this.txtNewPassword.setFilters(Functions.provide.passwordFilters());
        this.txtNewPassword.setTransformationMethod(new PasswordTransformationMethod());
    }

    @Override
    protected void onApiFailed(NeksoException ex) {
        // Only an unauthorized response is shown, and it is read as a wrong current password;
        // other failures get nothing extra here.
        if (ex instanceof UnauthorizedException) {
            setErrorMessage(this.txtPassword, R.string.dlg_msg_current_password_incorrect);
        }
    }

    @OnClick({R.id.btnVisibility, R.id.btnNewVisibility, R.id.btnAccept, R.id.btnCancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The visibility toggles skip the double-click guard, so every tap toggles them.
            case R.id.btnVisibility:
                Functions.changePasswordVisibility(mPasswordVisibility, txtPassword, btnVisibility);
                break;
            case R.id.btnNewVisibility:
                Functions.changePasswordVisibility(mNewPasswordVisibility, txtNewPassword, btnNewVisibility);
                break;
            default:
                // Only Accept and Cancel are protected against rapid repeated taps.
                if (!isDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.btnAccept:
                            sendGAEvent(R.string.ga_category_change_password, R.string.ga_event_tap, R.string.ga_label_change_password);
                            // Validation runs first, so field errors appear even offline;
                            // connectivity is checked only once the input is valid.
                            if (this.isValid() && this.isConnected()) {
                                this.hideKeyboard();
                                this.btnAccept.setEnabled(false);
                                this.btnCancel.setEnabled(false);
                                this.progressChangePassword.setVisibility(View.VISIBLE);
                                this.lblChangePassword.setVisibility(View.VISIBLE);
                                // Any earlier request is dropped before the new one starts.
                                RxHelper.unsubscribeIfNotNull(this.mSubscription);
                                this.mSubscription = Constants.BUSINESS_DELEGATE.getSessionBI()
                                        .changePassword(mUserProfile.getId(), getPassword(), getNewPassword())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnUnsubscribe(() -> {
                                            this.btnAccept.setEnabled(true);
                                            this.btnCancel.setEnabled(true);
                                            this.progressChangePassword.setVisibility(View.GONE);
                                            this.lblChangePassword.setVisibility(View.INVISIBLE);
                                        })
                                        .subscribe(response ->
                                                addSubscription(DialogHelper.showOkDialog(this, R.string.dlg_title_password_changed, R.string.dlg_msn_password_changed)
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this))
                                                ), RxHelper.onFail(this));
                            }
                            break;
                        case R.id.btnCancel:
                            sendGAEvent(R.string.ga_category_change_password, R.string.ga_event_tap, R.string.ga_label_cancel_change);
                            this.hideKeyboard();
                            this.finish();
                            break;
                    }
                }
                break;
        }
    }

    @NonNull
    public String getPassword() {
        // Trimming means leading and trailing spaces are never part of the password that is
        // checked or sent.
        return this.txtPassword.getText().toString().trim();
    }

    @NonNull
    public String getNewPassword() {
        return this.txtNewPassword.getText().toString().trim();
    }

    /**
     * Clears old errors and then flags only the first problem found, in a fixed order. For
     * example, if the current and new entries are the same string and both pass isPassword, only
     * the new-password field gets an error. Returns true only when every check passes.
     */
    private boolean isValid() {
        clearErrorMessage(this.txtPassword, this.txtNewPassword);
        if (getPassword().length() == 0) {
            setErrorMessage(this.txtPassword, R.string.alert_input_password_current);
        } else if (!Functions.validate.isPassword(getPassword())) {
            setErrorMessage(this.txtPassword, R.string.alert_input_min_password_length);
        } else if (getNewPassword().length() == 0) {
            setErrorMessage(this.txtNewPassword, R.string.alert_input_new_password);
        } else if (!Functions.validate.isPassword(getNewPassword())) {
            setErrorMessage(this.txtNewPassword, R.string.alert_input_min_password_length);
        } else if (getPassword().equals(getNewPassword())) {
            setErrorMessage(this.txtNewPassword, R.string.alert_input_new_password);
        } else {
            return true;
        }
        return false;
    }
}
