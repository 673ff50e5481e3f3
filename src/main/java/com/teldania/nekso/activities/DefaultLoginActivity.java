/*
 * Shared login screen: it binds the username and password form, colours the fields as they are
 * typed, validates them on submit and runs the sign-in chain, leaving the post-login work to
 * subclasses. A login checks device registration, logs in with the trimmed credentials, caches the
 * session, waits for both subclass hooks, looks up the active ride, stores it with the username
 * and then calls nextTo. mSubscription holds the running chain and also blocks back navigation.
 * lockForm disables the form while that chain runs, and onApiFailed re-enables it and clears every
 * stored token.
 */
package com.teldania.nekso.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.business.SessionBI;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.exceptions.UnauthorizedException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Concrete subclasses supply handleLogin, handleUpdateDevice and nextTo; show always opens
 * LoginActivity, whichever subclass calls it.
 */
public abstract class DefaultLoginActivity extends DefaultActivity implements View.OnClickListener {

    @BindView(R.id.txtUserName)     protected AutoCompleteTextView txtUserName;
    @BindView(R.id.txtPassword)     protected EditText txtPassword;
    @BindView(R.id.btnForgotPassword) protected Button btnForgotPassword;
    @BindView(R.id.btnLogin) protected Button btnLogin;
    @BindView(R.id.lblLoginStatus)
    protected TextView lblLoginStatus; //Red error messages
    @BindView(R.id.btnVisibility)
    protected ImageView btnVisibility;

    /**
     * Starts false, matching the masked password set in setupReferences;
     * Functions.changePasswordVisibility flips it together with the field and icon.
     */
    private final AtomicBoolean mPasswordVisibility = new AtomicBoolean(false);
    /**
     * Running login chain; while it is non-null and still subscribed, back navigation is ignored.
     */
    private Subscription mSubscription;
    /**
     * Pending temporary error message; cancelled on pause, before each new login attempt and
     * before showing another error.
     */
    private Subscription mErrorSubscription;
    private Subscription mGCMSubscription;

    /**
     * Stays null until the options menu is inflated, so every use checks for null first.
     */
    private MenuItem mItemProgress;

    public static void show(DefaultActivity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void showAndFinish(DefaultActivity activity) {
        // Finishing after starting the login screen removes the caller from the back stack.
        show(activity);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs after the layout is set so the last stored username can fill the field.
        this.getLastUserNameLogged();
    }

    @Override
    protected void onDestroy() {
        RxHelper.unsubscribeIfNotNull(mSubscription);
        RxHelper.unsubscribeIfNotNull(mGCMSubscription);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only with no stored session token: it starts a device registration check each resume and
        // the version check until SessionManager marks it done.
        if (!SessionManager.hasTokenSession(this)) {
            mGCMSubscription = PushNotificationHelper.isDeviceRegistered(this).subscribe(RxHelper.onFailEmpty(this));
            if (!SessionManager.isVersionChecked(this)) {
                this.checkVersion();
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops the temporary error display so it does not run while the screen is paused.
        RxHelper.unsubscribeIfNotNull(mErrorSubscription);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // While a login is running, back presses do nothing so the chain cannot be left half done.
        if (mSubscription == null || mSubscription.isUnsubscribed()) super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        mItemProgress = menu.findItem(R.id.action_progress);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success;
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Routing the home arrow through onBackPressed applies the same in-progress guard.
                onBackPressed();
                success = true;
                break;
            default:
                success = super.onOptionsItemSelected(item);
                break;
        }
        return success;
    }

    @Override
    protected void setupReferences() {

        this.setDisplayHomeAsUpEnabled(true);

        //Password edit text listener
        txtPassword.setOnEditorActionListener((view, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                logIn();
                handled = true;
            }
            return handled;
        });
        txtPassword.setFilters(Functions.provide.passwordFilters());
        txtPassword.setTransformationMethod(new PasswordTransformationMethod());

        //Add subscription
        this.addSubscription(
            this.checkPermission(R.string.permission_accounts, true, Manifest.permission.GET_ACCOUNTS)
                .map(r -> Functions.provide.emailAccounts(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emailSet -> {
                    txtUserName.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, emailSet));
                }, RxHelper.onFail(this))
        );

        //Username and password combination source
        this.addSubscription(
            Observable.combineLatest(
                //Observable user text change
                RxTextView.textChangeEvents(txtUserName)
                    .filter(onTextChanged -> onTextChanged.text().length() > 6) //Min length
                    .map(txtChEvent -> new Pair<>(Functions.validate.isEmailAddress(txtChEvent.text().toString()), txtChEvent.view()))
                    .map(Constants.applyColor)
                    .distinctUntilChanged(),
                //Observable password text change
                RxTextView.textChangeEvents(txtPassword)
                    .map(txtChEvent -> new Pair<>(Functions.validate.isPassword(txtChEvent.text().toString()), txtChEvent.view()))
                    .map(Constants.applyColor)
                    .distinctUntilChanged(),
                //Combine source
                (userNameValid, passwordValid) -> (userNameValid && passwordValid)
            )
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(RxHelper.onFailEmpty(this))
        );
    }

    @Override
    protected void onApiFailed(NeksoException throwable) {
        // Unlocks the form and hides progress. Only an unauthorized error with code 619, or a
        // not-found error, shows the invalid credentials message. Every failure clears the session
        // token, refresh token and in-memory token, so the next resume treats the user as logged
        // out.
        RxHelper.unsubscribeIfNotNull(mErrorSubscription);
        this.lockForm(false);
        if(mItemProgress != null)
        {
            mItemProgress.setVisible(false);
        }
        btnLogin.setClickable(true);
        if(
            (throwable instanceof UnauthorizedException && throwable.getCode() == 619) ||
                throwable instanceof NotFoundException
        )
        {
            mErrorSubscription = showTemporalError(getString(R.string.alert_lbl_password_user_invalid), lblLoginStatus).subscribe(RxHelper.onFailEmpty(this));
        }

        SessionManager.removeTokenSession(this);
        SessionManager.removeRefreshToken(this);
        NeksoApplication.setCurrentToken(null);
    }

    @Override
    @OnClick({R.id.btnVisibility, R.id.btnLogin, R.id.btnForgotPassword})
    public void onClick(View v) {
        // The visibility toggle skips the double-click guard; the other two buttons need it and a
        // connection, and each sends an event before acting.
        if (v.getId() == R.id.btnVisibility) {
            Functions.changePasswordVisibility(mPasswordVisibility, txtPassword, btnVisibility);
        } else if (!isDoubleClick()) {
            switch (v.getId()) {
                case R.id.btnForgotPassword:
                    if (super.isConnected()) {
                        sendGAEvent(R.string.ga_category_login, R.string.ga_event_tap, R.string.ga_label_forgot_password);
                        // Passes the current trimmed username to the recovery screen.
                        RecoverPasswordActivity.show(this, getUserName());
                    }
                    break;
                case R.id.btnLogin:
                    if (super.isConnected()) {
                        sendGAEvent(R.string.ga_category_login, R.string.ga_event_tap, R.string.ga_label_login);
                        this.logIn();
                    }
                    break;
            }
        }
    }

    public String getUserName() {
        // Trimmed, so surrounding spaces never reach validation, the login call or the stored last
        // username.
        return this.txtUserName.getText().toString().trim();
    }

    private String getPassword() {
        // Also trimmed, so leading or trailing spaces are dropped before validating and sending.
        return this.txtPassword.getText().toString().trim();
    }

    /**
     * Fields are disabled but buttons only lose clickability; the progress item shows exactly
     * while locked.
     */
    public void lockForm(boolean lock) {
        this.txtUserName.setEnabled(!lock);
        this.txtPassword.setEnabled(!lock);
        this.btnLogin.setClickable(!lock);
        this.btnForgotPassword.setClickable(!lock);
        this.btnVisibility.setClickable(!lock);
        if(mItemProgress != null) {
            mItemProgress.setVisible(lock);
        }
    }

    private void getLastUserNameLogged() {
        // Fills the field only when it is empty, so text already present is not replaced.
        if (this.txtUserName.getText().toString().length() == 0) {
            this.txtUserName.setText(SessionManager.getLastUserName(this));
        }
    }

    /**
     * Checks run in order: empty email, invalid email, empty password, invalid password, then
     * connectivity. The first failure sets its error and stops, so for username "bob" only the
     * valid-email error appears and the password is not checked. synchronized keeps two triggers
     * on this activity from running it at once.
     */
    private synchronized void logIn() {
        this.clearErrorMessage(this.txtUserName, this.txtPassword);

        if (this.getUserName().length() == 0) {
            this.setErrorMessage(this.txtUserName, R.string.alert_input_email);
        } else if (!Functions.validate.isEmailAddress(this.getUserName())) {
            this.setErrorMessage(this.txtUserName, R.string.alert_input_valid_email);
        } else if (this.getPassword().length() == 0) {
            this.setErrorMessage(this.txtPassword, R.string.alert_input_password_current);
        } else if (!Functions.validate.isPassword(this.getPassword())) {
            this.setErrorMessage(this.txtPassword, R.string.alert_input_min_password_length);
        } else if (this.isConnected()) {
            //Login
            this.hideKeyboard();

            // Cancels any earlier chain and pending error before locking the form, so only one
            // attempt is live.
            RxHelper.unsubscribeIfNotNull(mSubscription);
            RxHelper.unsubscribeIfNotNull(mErrorSubscription);
            this.lockForm(true);

            SessionBI sessionAPI = Constants.BUSINESS_DELEGATE.getSessionBI();
            mSubscription = PushNotificationHelper
                .isDeviceRegistered(this)
                .flatMap(
                    v ->
                        sessionAPI
                            .login(
                                this.getUserName(),
                                this.getPassword(),
                                "driver".toUpperCase(Locale.ROOT),
                                "1.21.5"
                            )
                )
                .doOnNext(NeksoApplication.cacheSession())
                .flatMap(session ->
                    Observable
                        .combineLatest(
                            this.handleLogin(session.getId()),
                            this.handleUpdateDevice(
                                this,
                                session.getId(),
                                PushNotificationHelper.getDeviceInfo(getAppContext())
                            ),
                            (v1, v2) -> session
                        )
                )
                .flatMap(session ->
                    Constants.BUSINESS_DELEGATE
                        .getRidesBI()
                        .getActiveRide(session.getId())
                        .onErrorReturn(RxHelper.errorNull())
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(mSubscription))
                .subscribe(
                    rideInfo -> {
                        // Stores the ride info (possibly null) first, then the username, and only
                        // then moves on through nextTo.
                        SharedPreferencesHelper.put(
                            this,
                            SharedPreferencesHelper.Property.RIDE,
                            rideInfo);
                        SessionManager.storeCurrentUserName(this, this.getUserName());
                        this.nextTo();
                    },
                    RxHelper.onFail(this)
                );
        }
    }

    /**
     * Receives the id of the new session; it must emit for the login to complete.
     */
    protected abstract Observable<Boolean> handleLogin(String userId);

    /**
     * Receives the session id and device info built from the application context; it must emit at
     * least once.
     */
    protected abstract Observable<Void> handleUpdateDevice(Context context, String userId, DeviceInfo deviceInfo);

    /**
     * Called on the main thread after the ride info and username are stored.
     */
    protected abstract void nextTo();
}
