/*
 * Runs a password recovery dialog for an e-mail passed in by the caller. A recover tap validates
 * the trimmed e-mail, locks both buttons and shows a progress state, then requests recovery
 * through the session business layer; a result opens an OK dialog, and the subscriber is
 * RxHelper.finishActivity. onApiFailed, an override of the base failure hook, unlocks the buttons
 * and, for a not-found user, shows a temporary error. mSubscription tracks the current request or
 * error display and is unsubscribed in onDestroy.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class RecoverPasswordActivity extends DefaultActivity implements View.OnClickListener {
    private static final String DATA_INTENT_EMAIL = "com.teldania.nekso.driver.intent.data.EMAIL";

    @BindView(R.id.txtEmail)
    protected TextView txtEmail;
    @BindView(R.id.lblErrorMessage)
    protected TextView lblErrorMessage;
    @BindView(R.id.lblRecoverStatus)
    protected TextView lblRecoverStatus;
    @BindView(R.id.progressRecoverStatus)
    protected ProgressBar progressRecoverStatus;
    @BindView(R.id.btnCancel)
    protected Button btnCancel;
    @BindView(R.id.btnRecover)
    protected Button btnRecover;

    /**
     * Holds one subscription at a time: the recovery request, or the temporary error display that
     * replaces it after a not-found failure.
     */
    private Subscription mSubscription;

    public static void show(DefaultActivity activity, @NonNull String email) {
        activity.startActivity(new Intent(activity, RecoverPasswordActivity.class)
                .putExtra(DATA_INTENT_EMAIL, email));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing here keeps a pending request or dialog from acting on a destroyed
        // activity.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // do nothing.
    }

    @Override
    protected void setupReferences() {
        // Together with the empty onBackPressed, this keeps the dialog from being dismissed
        // mid-request.
        setFinishOnTouchOutside(false);
        txtEmail.setText(getIntent().getStringExtra(DATA_INTENT_EMAIL));
    }

    @Override
    protected void onApiFailed(NeksoException throwable) {
        // The buttons were locked when the request started, so every failure unlocks them here;
        // progress is hidden, while lblRecoverStatus keeps its current text unless the user was
        // not found.
        btnCancel.setClickable(true);
        btnRecover.setClickable(true);
        progressRecoverStatus.setVisibility(View.GONE);

        if (throwable instanceof NotFoundException) {
            // The previous subscription is dropped before the new one is stored, so only the error
            // display stays tracked.
            RxHelper.unsubscribeIfNotNull(mSubscription);
            mSubscription = showTemporalError(getString(R.string.alert_lbl_user_not_found), lblRecoverStatus)
                    .subscribe(RxHelper.onFailEmpty(this));
        }
    }

    @Override
    @OnClick({R.id.btnCancel, R.id.btnRecover})
    public void onClick(View view) {
        if (!isDoubleClick()) {
            hideKeyboard();

            switch (view.getId()) {
                case R.id.btnCancel:
                    sendGAEvent(R.string.ga_category_forgot_password, R.string.ga_event_tap, R.string.ga_label_cancel_recover);
                    finish();
                    break;

                case R.id.btnRecover:
                    sendGAEvent(R.string.ga_category_forgot_password, R.string.ga_event_tap, R.string.ga_label_recover);
                    // Nothing is sent when validation fails; isValid has already shown the reason.
                    if (isValid()) {
                        btnCancel.setClickable(false);
                        btnRecover.setClickable(false);
                        progressRecoverStatus.setVisibility(View.VISIBLE);
                        lblRecoverStatus.setVisibility(View.VISIBLE);
                        lblRecoverStatus.setText(R.string.lbl_login_sending_password);
                        lblRecoverStatus.setTextColor(getColorResource(R.color.Grey));

                        // Each recovery result opens the OK dialog through flatMap; observeOn
                        // moves the final callbacks to the main thread because they act on the
                        // activity.
                        mSubscription = Constants.BUSINESS_DELEGATE
                                .getSessionBI()
                                .recoverPassword(getEmail())
                                .flatMap((result) -> showMailSentDialog(this, result))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this));
                    }
                    break;
            }
        }
    }

    /**
     * The Void result carries no data; the dialog's observable is what the subscriber waits on.
     */
    private static Observable showMailSentDialog(RecoverPasswordActivity activity, Void result) {
        return DialogHelper.showOkDialog(activity, R.string.dlg_title_mail_sent, R.string.lbl_login_password_sent);
    }

    public String getEmail() {
        // Trimming makes input of only blanks count as empty in isValid.
        return txtEmail.getText().toString().trim();
    }

    private boolean isValid() {
        boolean isValid = true;

        // Checks run in order, empty first, then format: "  " trims to "" and gets the empty-input
        // message, while "abc" reaches isEmailAddress and gets the valid-email message.
        if (getEmail() == null || getEmail().length() == 0) {
            lblErrorMessage.setText(R.string.alert_input_email);
            lblErrorMessage.setVisibility(View.VISIBLE);
            isValid = false;
        } else if (!Functions.validate.isEmailAddress(getEmail())) {
            lblErrorMessage.setText(R.string.alert_input_valid_email);
            lblErrorMessage.setVisibility(View.VISIBLE);
            isValid = false;
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift as
            // errors appear and clear.
            lblErrorMessage.setVisibility(View.INVISIBLE);
        }

        return isValid;
    }

    @Override
    protected String getScreenName() {
        return "Recover Password";
    }
}
