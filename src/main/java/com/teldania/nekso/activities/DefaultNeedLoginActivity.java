/*
 * Base screen for users without a session, offering email login, sign-up, and Facebook or Google
 * sign-in. setupReferences builds the Google client and registers the Facebook callback; a
 * successful social sign-in, from that callback or from onActivityResult, becomes a SocialUser
 * passed to handleLogin. handleLogin chains a push registration check, a wait dialog, the session
 * login, the subclass hooks handleLogin(String) and handleUpdateDevice, and an active-ride lookup,
 * then opens the main map. The last Google account or Facebook result stays in a field so
 * onApiFailed can rebuild the SocialUser, sign out of that network and, unless the error code is
 * 612, fetch the profile for sign-up.
 */
package com.teldania.nekso.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.business.SessionBI;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class DefaultNeedLoginActivity extends DefaultActivity implements View.OnClickListener, ResultCallback<Status> {

    /*** CONSTANTS ***/

    private static final int REQUEST_GOOGLE_AUTH_CODE = 9002;

    /**
     * The new screen is started before the sender finishes, so the caller is replaced rather than
     * left behind it.
     */
    public static void showAndFinish(DefaultActivity sender) {
        show(sender);
        sender.finish();
    }

    public static void show(DefaultActivity sender) {
        // Always opens NeedLoginActivity; CLEAR_TOP drops any activities stacked above an existing
        // instance of it.
        sender.startActivity(new Intent(sender, NeedLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
    }

    /*** VIEWS ***/

    @BindView(R.id.imageBackground) protected ImageView imageBackground;

    /*** PROPERTIES ***/

    private CallbackManager mFacebookCallbackManager = CallbackManager.Factory.create();
    /**
     * Built in setupReferences; every use checks isConnected first, so clicks and sign-outs do
     * nothing while it is disconnected.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds the last successful Google sign-in so onApiFailed can rebuild the SocialUser; while it
     * is non-null the Google button does nothing.
     */
    private GoogleSignInAccount mGoogleAccount;
    /**
     * Same role as mGoogleAccount for Facebook; onApiFailed only reads it when no Google account
     * is held.
     */
    private LoginResult mFacebookLoginResult;
    /**
     * Cancel and error clear the stored result, so a later API failure cannot pick up a stale
     * Facebook login.
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onSuccess(LoginResult loginResult) {
            mFacebookLoginResult = loginResult;
            handleLogin(new SocialUser(SocialUser.Network.FACEBOOK, loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken()));
        }

        @Override
        public void onCancel() {
            mFacebookLoginResult = null;
        }

        @Override
        public void onError(FacebookException error) {
            mFacebookLoginResult = null;
        }

    };

    /**
     * Each new login, profile or wait-dialog chain overwrites mLoginSubscription, so onFail and
     * onDestroy only cancel the latest one.
     */
    private Subscription mLoginSubscription,
            mGCMSubscription;

    /*** METHODS ***/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null or unsuccessful Google result is dropped silently, leaving mGoogleAccount
        // unchanged.
        if (requestCode == REQUEST_GOOGLE_AUTH_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Trace.trace(DefaultNeedLoginActivity.this, "onActivityResult(" + result + ")...");

            if (result != null && result.isSuccess()) {
                // Stored before handleLogin runs, so if the login request fails onApiFailed can
                // reuse this account.
                mGoogleAccount = result.getSignInAccount();

                if (mGoogleAccount != null)
                    handleLogin(new SocialUser(SocialUser.Network.GOOGLE, mGoogleAccount.getId(), mGoogleAccount.getIdToken()));
            }
        } else if (resultCode == RESULT_OK && !mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data))
            mLoginSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait).subscribe(RxHelper.onFailEmpty(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupReferences dereferences imageBackground, so this layout must contain
        // R.id.imageBackground.
        setContentView(R.layout.activity_need_login);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending chains so their callbacks do not open screens or dialogs from a
        // destroyed activity.
        RxHelper.unsubscribeIfNotNull(mLoginSubscription);
        RxHelper.unsubscribeIfNotNull(mGCMSubscription);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When a token session already exists this screen closes on every resume; otherwise the
        // push registration check runs again.
        if (SessionManager.hasTokenSession(this))
            finish();
        else
            mGCMSubscription = PushNotificationHelper.isDeviceRegistered(this).subscribe(RxHelper.onFailEmpty(this));
    }

    @Override
    protected void setupReferences() {
        // enableAutoManage ties the client's connection to this activity's lifecycle; connection
        // failures are only traced. The ID token is requested because handleLogin sends it
        // together with the account id.
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, connectionResult ->
                Trace.trace(DefaultNeedLoginActivity.this, "onConnectionFailed(" + connectionResult + ")..."))
                .addApi(Auth.GOOGLE_SIGN_IN_API, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build()).build();

        if (FacebookSdk.isInitialized()) {
            // Logging out before registering the callback means a tap on the Facebook button
            // always starts a fresh sign-in.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().registerCallback(mFacebookCallbackManager, facebookCallback);
        }

        imageBackground.setVisibility(View.GONE);
    }

    @Override
    protected void onApiFailed(NeksoException exception) {
        // Google takes precedence: if both fields are set, only the Google account is used and the
        // Facebook result is kept.
        SocialUser socialInfo = null;

        if (mGoogleAccount != null) {
            socialInfo = new SocialUser(SocialUser.Network.GOOGLE, mGoogleAccount.getId(), mGoogleAccount.getIdToken());
            // Cleared immediately so a second failure does not retry with the same account.
            mGoogleAccount = null;

            if (mGoogleApiClient.isConnected())
                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(this);
        } else if (mFacebookLoginResult != null) {
            socialInfo = new SocialUser(SocialUser.Network.FACEBOOK, mFacebookLoginResult.getAccessToken().getUserId(), mFacebookLoginResult.getAccessToken().getToken());
            mFacebookLoginResult = null;

            if (FacebookSdk.isInitialized())
                LoginManager.getInstance().logOut();
        }

        // The profile step is skipped for code 612 and when no social sign-in is held, such as a
        // failure from another request.
        if (exception.getCode() != 612 && socialInfo != null) {

            final SocialUser socialUser = socialInfo;

            // The wait dialog emits its own subscription, released once getUserInfo completes or
            // fails. observeOn moves the later dialogs and screen changes to the main thread.
            // Errors go to DefaultActivity's onFail directly, skipping this class's override that
            // unsubscribes mLoginSubscription.
            mLoginSubscription = DialogHelper.showWaitDialog(DefaultNeedLoginActivity.this, R.string.dlg_msg_wait)
                    .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getSessionBI().getUserInfo(socialUser)
                            .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(userProfile -> {
                        Observable<UserProfile> userInfo;

                        // For code 606 a confirm dialog is shown; filterTrue drops a negative
                        // answer so the chain ends without emitting, and a positive one sends
                        // verifyEmail for the profile's address.
                        if (exception.getCode() == 606) {
                            sendGAEvent(R.string.ga_category_login_signup_social, R.string.ga_event_dialog, R.string.ga_label_validate_email);

                            // The user must confirm the e-mail before the validation mail is resent
                            userInfo = DialogHelper.showConfirmDialog(this, R.string.dlg_title_validate_email, R.string.dlg_message_validate_email_social, R.string.dlg_button_validate_email_positive_button)
                                    .filter(RxHelper.filterTrue())
                                    .flatMap(response -> {
                                        sendGAEvent(R.string.ga_category_login_signup_social, R.string.ga_event_tap, R.string.ga_label_resend_email_validation);
                                        return Constants.BUSINESS_DELEGATE.getSessionBI().verifyEmail(userProfile.getEmail());
                                    }).map(void_ -> userProfile);
                        } else
                            userInfo = Observable.just(userProfile);

                        return userInfo;
                    }).subscribe(userProfile -> {
                        // Sign-up opens only for codes other than 606, with the social user
                        // appended to the fetched profile.
                        if (exception.getCode() != 606) {
                            userProfile.addSocialUser(socialUser);
                            SignUpActivity.show(DefaultNeedLoginActivity.this, userProfile);
                        }
                    }, (Throwable throwable) -> super.onFail(throwable));
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // Cancels the current login chain before the base failure handling.
        RxHelper.unsubscribeIfNotNull(mLoginSubscription);
        super.onFail(throwable);
    }

    @OnClick({R.id.btnLogin, R.id.btnFacebook, R.id.btnGooglePlus, R.id.btnSignup})
    @Override
    public void onClick(View view) {
        // isDoubleClick suppresses repeated taps, so a login or sign-in flow is not started twice.
        if (!isDoubleClick()) {
            switch (view.getId()) {
                case R.id.btnLogin:
                    sendGAEvent(R.string.ga_category_need_login, R.string.ga_event_tap, R.string.ga_label_login);
                    LoginActivity.show(this);
                    break;
                case R.id.btnFacebook:
                    if (FacebookSdk.isInitialized()) {
                        sendGAEvent(R.string.ga_category_login_signup_social, R.string.ga_event_tap, R.string.ga_label_facebook_connect);
                        // The Facebook result returns through onActivityResult into
                        // mFacebookCallbackManager and then to facebookCallback.
                        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"));
                    }
                    break;
                case R.id.btnGooglePlus:
                    if (mGoogleAccount == null) {
                        sendGAEvent(R.string.ga_category_login_signup_social, R.string.ga_event_tap, R.string.ga_label_google_connect);

                        if (mGoogleApiClient.isConnected())
                            startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), REQUEST_GOOGLE_AUTH_CODE);
                    }
                    break;
                case R.id.btnSignup:
                    sendGAEvent(R.string.ga_category_need_login, R.string.ga_event_tap, R.string.ga_label_sign_up);
                    SignUpActivity.show(this);
                    break;
            }
        }
    }

    private void animateBackground() {
        imageBackground.post(() -> {
            mScaleFactor = imageBackground.getHeight() / (float) imageBackground.getDrawable().getIntrinsicHeight();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            imageBackground.setImageMatrix(mMatrix);
            animate(imageBackground);
        });
    }

    private void handleLogin(SocialUser socialUser) {
        SessionBI sessionBI = Constants.BUSINESS_DELEGATE.getSessionBI();
        // Steps run in order: push registration check, wait dialog, login with the uppercased role
        // and app version string, session caching, the subclass handleLogin hook, device update,
        // then the active ride. Each hook's value is replaced by the session, so only errors from
        // them matter. A failed ride lookup becomes null and is still written to preferences. The
        // wait dialog is dismissed when this inner chain terminates.
        mLoginSubscription = PushNotificationHelper.isDeviceRegistered(this)
                .flatMap(gcmToken -> DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait))
                .flatMap(waitSubscription -> sessionBI.login(socialUser, "driver".toUpperCase(Locale.ROOT), "1.21.5")
                        .doOnNext(NeksoApplication.cacheSession())
                        .flatMap(session -> handleLogin(session.getId()).flatMap(success -> Observable.just(session)))
                        .flatMap(session -> handleUpdateDevice(this, session.getId(), PushNotificationHelper.getDeviceInfo(getAppContext())).flatMap(device -> Observable.just(session)))
                        .flatMap(session -> Constants.BUSINESS_DELEGATE.getRidesBI().getActiveRide(session.getId()).onErrorReturn(RxHelper.<RideInfo>errorNull()).doOnNext(ride ->
                                SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, ride)))
                        .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ride -> {
                    // After a successful login the provider session is ended, Google through the
                    // API client and Facebook through LoginManager when its SDK is initialized.
                    if (socialUser.getNetwork() == SocialUser.Network.GOOGLE) {
                        if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
                            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(this);
                    } else if (FacebookSdk.isInitialized())
                        LoginManager.getInstance().logOut();

                    MainMapActivity.showAndFinish(this);
                }, RxHelper.onFail(this));
    }

    /**
     * Subclass hook for the logged-in user. Any emitted value lets login continue; an
     * error aborts it through onFail.
     */
    protected abstract Observable<Boolean> handleLogin(String userId);

    /**
     * Called after handleLogin(String), receiving the session id as well; its emitted value is
     * discarded, and an error aborts login through onFail.
     */
    protected abstract Observable<Void> handleUpdateDevice(Context context, String userId, DeviceInfo deviceInfo);

    @Override
    public void onResult(@NonNull Status status) {
        // Only traces the sign-out status; no state depends on it.
        Trace.trace(DefaultNeedLoginActivity.this, "signOut(" + status + ")...");
    }

}
