/*
 * Collects a four-digit SMS verification code in four single-digit fields and returns it to the
 * calling activity as a result. showForResult first requests the SMS behind a wait dialog and
 * starts this activity only once that request emits; the caller then reads the code with
 * getInputCode. setupReferences reads the intent extras, wires focus movement between the digit
 * fields and starts a delay before the retry button appears. Both that delay and every resend
 * request are held in mSubscription, which onDestroy unsubscribes. Back is ignored, so the screen
 * closes through Accept with a full code, through Cancel, or through onApiFailed.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("unused")
public final class ValidationCodeActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * Request code that showForResult passes to startActivityForResult, so the caller can match
     * the result in onActivityResult.
     */
    public static final int REQUEST_VALIDATION_CODE = 376;
    /**
     * Number of digit fields and the exact length returnInputCode accepts; CODE_LENGHT - 1 = 3 is
     * the index of the last field.
     */
    private static final int CODE_LENGHT = 4;
    /**
     * Delay before the retry button becomes visible and enabled, both when the screen opens and
     * after each successful resend.
     */
    private static final int TIME_TO_RETRY_SMS = 30; //In seconds

    private static final Pattern SMS_VALIDATION_CODE_PATTERN = Pattern.compile(".*(nekso).*(\\s).*([0-9]{4}).*", Pattern.CASE_INSENSITIVE);
    /**
     * Extra keys are private, so callers write them through showForResult and read the result
     * through getInputCode.
     */
    private static final String DATA_INTENT_PHONE_NUMBER = "com.teldania.nekso.driver.intent.data.PHONE_NUMBER";
    private static final String DATA_INTENT_COUNTRY_CODE = "com.teldania.nekso.driver.intent.data.COUNTRY_CODE";
    private static final String DATA_INTENT_IS_NEW_USER = "com.teldania.nekso.driver.intent.data.IS_NEW_USER";
    private static final String DATA_INTENT_IGNORE_DUPLICATES = "com.teldania.nekso.driver.intent.data.IGNORE_DUPLICATES";
    private static final String DATA_INTENT_INPUT_CODE = "com.teldania.nekso.driver.intent.data.INPUT_CODE";

    @BindView(R.id.txtDescription)
    protected TextView txtDescription;
    /**
     * The fields are bound in this order, so index i in this list is the digit's position in the
     * code.
     */
    @BindViews({R.id.txtOne, R.id.txtTwo, R.id.txtThree, R.id.txtFour})
    protected List<EditText> txtDigits;
    /**
     * The three separators between the four digits are recolored together to show or clear the
     * error state.
     */
    @BindViews({R.id.viewSeparator1, R.id.viewSeparator2, R.id.viewSeparator3})
    protected List<View> viewSeparators;
    @BindView(R.id.viewCode)
    protected View viewCode;
    @BindView(R.id.btnRetry)
    protected Button btnRetry;
    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;

    @BindColor(R.color.Dropoff)
    protected int colorPink;
    @BindColor(R.color.Grey)
    protected int colorGrey;
    /**
     * Applied to every separator by returnInputCode (error) and hideDigitError (normal); the
     * lambdas read the color fields when applied, after binding has filled them.
     */
    private final ButterKnife.Action<View> VIEW_SEPARATOR_ERROR = (view, index) -> view.setBackgroundColor(colorPink);
    private final ButterKnife.Action<View> VIEW_SEPARATOR = (view, index) -> view.setBackgroundColor(colorGrey);

    private String mPhoneNumber, mCountryCode;
    private boolean mIsNewUser, mIgnoreDuplicates;
    /**
     * Created in setupReferences and unsubscribed in onDestroy, so pending timers and resend
     * requests stop before the views are torn down.
     */
    CompositeSubscription mSubscription;

    @Override
    @OnClick({R.id.btnAccept, R.id.btnCancel, R.id.btnRetry})
    public void onClick(View view) {
        // The keyboard is hidden before any branch runs, so error UI and result dialogs are not
        // covered by it.
        if (!isDoubleClick()) {
            hideKeyboard();
            switch (view.getId()) {
                case R.id.btnAccept:
                    returnInputCode();
                    break;
                case R.id.btnCancel:
                    // Cancel returns RESULT_CANCELED with no data intent; the event category
                    // depends on whether this is a sign-up or a profile edit.
                    sendGAEvent(mIsNewUser ? R.string.ga_category_signup : R.string.ga_category_edit_profile, R.string.ga_event_tap, R.string.ga_label_cancel_resend_phone_validation);
                    setResult(RESULT_CANCELED);
                    finish();
                    break;
                case R.id.btnRetry:
                    sendGAEvent(mIsNewUser ? R.string.ga_category_signup : R.string.ga_category_edit_profile, R.string.ga_event_tap, R.string.ga_label_resend_phone_validation);
                    // Resend the SMS. Retry is re-enabled after the request emits and a further
                    // TIME_TO_RETRY_SMS seconds pass, or at once if the request fails.
                    mSubscription.add(Constants.BUSINESS_DELEGATE.getSessionBI().verifyPhoneNumber(mPhoneNumber, mCountryCode, mIsNewUser, mIgnoreDuplicates)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> {
                                btnRetry.setEnabled(true);
                                progressBar.setVisibility(View.INVISIBLE);
                            })
                            .doOnSubscribe(() -> runOnUiThread(() -> {
                                btnRetry.setEnabled(false);
                                // The progress bar copies the retry button's visibility, so it
                                // shows only if retry was already visible; doOnSubscribe may run
                                // off the main thread, hence runOnUiThread.
                                progressBar.setVisibility(btnRetry.getVisibility());
                            }))
                            .flatMap(response -> Observable.timer(TIME_TO_RETRY_SMS, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()))
                            .subscribe(response -> {
                                // Visibility is set again here so this end state matches the
                                // initial timer's, even if retry was never shown.
                                btnRetry.setVisibility(View.VISIBLE);
                                btnRetry.setEnabled(true);
                                progressBar.setVisibility(View.INVISIBLE);
                            }, RxHelper.onFail(this)));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        ///Do nothing to not allow the user to go back.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validation_code);
    }

    @Override
    protected void onDestroy() {
        // Stops the retry timer and any resend in flight before the activity is destroyed.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroy();
    }

    /**
     * Reads the extras written by showForResult; missing strings become null and missing booleans
     * default to false.
     */
    @Override
    protected void setupReferences() {
        setFinishOnTouchOutside(false);
        mSubscription = new CompositeSubscription();
        mPhoneNumber = getIntent().getStringExtra(DATA_INTENT_PHONE_NUMBER);
        mCountryCode = getIntent().getStringExtra(DATA_INTENT_COUNTRY_CODE);
        mIsNewUser = getIntent().getBooleanExtra(DATA_INTENT_IS_NEW_USER, false);
        mIgnoreDuplicates = getIntent().getBooleanExtra(DATA_INTENT_IGNORE_DUPLICATES, false);

        //Set description to text view
        txtDescription.setText(Html.fromHtml(getString(R.string.dlg_msg_validation_code, "<b>" + mPhoneNumber + "</b>")));

        //Submit the code from the keyboard action of the last EditText
        txtDigits.get(CODE_LENGHT - 1).setOnEditorActionListener((view, actionId, event) -> {
            // Only the IME send action submits; returning true consumes it, while other actions
            // fall through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                returnInputCode();
                return true;
            }
            return false;
        });

        //Allow resending the SMS after the retry delay
        mSubscription.add(Observable.timer(TIME_TO_RETRY_SMS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The retry button stays hidden for the first TIME_TO_RETRY_SMS seconds after
                    // the screen opens.
                    btnRetry.setVisibility(View.VISIBLE);
                    btnRetry.setEnabled(true);
                    progressBar.setVisibility(View.INVISIBLE);
                }, RxHelper.onFail(this)));

        //Set SMS events
        ButterKnife.apply(txtDigits, new ButterKnife.Action<EditText>() {
            // One key listener and one text watcher per field, where i is the field's index from 0
            // to 3.
            @Override
            public void apply(@NonNull EditText editText, int i) {
                //Set event if remove a TXT and return to the before TXT
                editText.setOnKeyListener((view, keyCode, event) -> {
                    // Delete that leaves a field other than the first empty moves focus back and
                    // clears this field. Acting on key-up only keeps one press from firing twice.
                    if (TextUtils.isEmpty(editText.getText()) && keyCode == KeyEvent.KEYCODE_DEL && i != 0 && event.getAction() == KeyEvent.ACTION_UP) {
                        txtDigits.get(i - 1).requestFocus();
                        ((EditText) view).setText(null);
                        return true;
                    }
                    return false;
                });

                //Set event if is changed the TXT show selected an other TXT
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // Do nothing
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Do nothing
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Any non-empty field moves focus forward, e.g. typing in field 0 focuses
                        // field 1; the last field (i = 3) keeps focus so the send action is raised
                        // from it.
                        if (editable.length() != 0) {
                            if (i < CODE_LENGHT - 1) {
                                txtDigits.get(i + 1).requestFocus();
                            }
                        }
                    }
                });
            }
        });

        //Set the focus on first EditText
        txtDigits.get(0).requestFocus();
    }

    @Override
    protected void onApiFailed(NeksoException exception) {
        // Only error code 678 is handled here: an OK dialog is shown and the activity finishes
        // once it is dismissed; other codes do nothing in this method.
        if (exception.getCode() == 678) {
            addSubscription(DialogHelper.showOkDialog(this, R.string.dlg_title_phone_already_exist, R.string.error_server_phone_already_exist)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this)));
        }
    }

    /**
     * hideDigitError runs first so error styling from an earlier failed attempt is cleared before
     * this attempt is judged.
     */
    private void returnInputCode() {
        hideDigitError();
        //Get the input code and validate it
        String inputCode = "";
        // Concatenates the fields in order and empty fields add nothing, e.g. "1", "", "3", "4"
        // gives "134" with length 3, which fails the check below.
        for (EditText digit : txtDigits) {
            inputCode += digit.getText().toString();
        }


        // Only a code of exactly CODE_LENGHT characters is returned, e.g. "1234" finishes with
        // RESULT_OK and the code as an extra.
        if (inputCode.length() == CODE_LENGHT) {
            //Return the input code
            setResult(RESULT_OK, new Intent().putExtra(DATA_INTENT_INPUT_CODE, inputCode));
            finish();
        } else {
            //Show error UI
            vibrate();
            // The pink frame and separators stay until the next returnInputCode call resets them
            // through hideDigitError.
            viewCode.setBackgroundResource(R.drawable.rectangle_pink);
            ButterKnife.apply(viewSeparators, VIEW_SEPARATOR_ERROR);
        }
    }

    /**
     * Restores the gray frame and grey separators of the normal state.
     */
    final void hideDigitError() {
        viewCode.setBackgroundResource(R.drawable.rectangle_gray);
        ButterKnife.apply(viewSeparators, VIEW_SEPARATOR);
    }

    /**
     * Writes character x into field x for each of the four fields, so skimmedDigits must have at
     * least CODE_LENGHT characters or charAt throws.
     */
    private void setInputCode(@NonNull String skimmedDigits) {
        int x = 0;
        for (EditText digit : txtDigits) {
            digit.setText(String.valueOf(skimmedDigits.charAt(x++)));
        }
    }

    /**
     * Shows a wait dialog, requests the SMS, and dismisses the dialog when the request ends in
     * either success or error; the activity starts only when the request emits, and errors go to
     * RxHelper.onFail. The subscription belongs to the calling activity.
     */
    public static void showForResult(final DefaultActivity activity, @NonNull final String phoneNumber, @NonNull final String countryCode,
                                     final boolean isNewUser, final boolean ignoreDuplicates) {
        activity.addSubscription(DialogHelper.showWaitDialog(activity, R.string.dlg_msg_wait)
                .flatMap(waitDialog -> Constants.BUSINESS_DELEGATE.getSessionBI().verifyPhoneNumber(phoneNumber, countryCode, isNewUser, ignoreDuplicates)
                        .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitDialog)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> activity.startActivityForResult(new Intent(activity, ValidationCodeActivity.class)
                        .putExtra(DATA_INTENT_PHONE_NUMBER, phoneNumber)
                        .putExtra(DATA_INTENT_COUNTRY_CODE, countryCode)
                        .putExtra(DATA_INTENT_IS_NEW_USER, isNewUser)
                        .putExtra(DATA_INTENT_IGNORE_DUPLICATES, ignoreDuplicates), REQUEST_VALIDATION_CODE), RxHelper.onFail(activity)));
    }

    /**
     * Reads the code set by returnInputCode; returns null when the extra is absent.
     */
    public static String getInputCode(@NonNull Intent data) {
        return data.getStringExtra(DATA_INTENT_INPUT_CODE);
    }
}
