/*
 * Shows the signed-in user's profile in a screen hosted by ProfileActivity, and lets the user link
 * a Facebook or Google account, resend email verification, change the password, edit the profile
 * or log out. onViewCreated registers the fragment with the activity. onResume then reads the
 * activity's profile and fills the views through setUserProfile, which calls setRating and
 * setSocialInfo, and it prepares the Facebook callback and Google client for networks not yet
 * linked. Sign-in results arrive through onActivityResult or the Facebook callback and go to
 * handleLinking, which calls the server, saves the updated profile and redraws the social rows.
 * The flags mHasFacebook and mHasGoogle, set by setSocialInfo, control both that setup and the
 * link clicks.
 */
package com.teldania.nekso.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.ChangePasswordActivity;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.activities.ProfileActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.ICollapsableMenuItem;
import com.teldania.nekso.views.IMainAction;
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
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements ResultCallback<Status> so the fragment itself can receive Google sign-out results,
 * which onResult only traces.
 */
public abstract class DefaultUserProfileViewFragment extends DefaultFragment implements View.OnClickListener, IMainAction, ICollapsableMenuItem, ResultCallback<Status> {

    /**
     * onCreateView uses btnLogout right after inflate, so these ButterKnife bindings are in place
     * once inflate returns.
     */
    @BindView(R.id.btnChangePassword)
    protected Button btnChangePassword;
    @BindView(R.id.btnLogout)
    protected View btnLogout;
    @BindView(R.id.imgPictureUser)
    protected ImageView imgPictureUser;
    @BindView(R.id.appBarLayout)
    protected AppBarLayout appBarLayout;

    @BindView(R.id.ratingBar)
    protected RatingBar ratingBar;
    @BindView(R.id.lblFirstName)
    protected TextView lblFirstName;
    @BindView(R.id.lblEmail)
    protected TextView lblEmail;
    @BindView(R.id.lblPhone)
    protected TextView lblPhone;
    @BindView(R.id.lblPhoneVerified)
    protected TextView lblPhoneVerified;
    @BindView(R.id.lblEmailVerified)
    TextView lblEmailVerified;
    @BindView(R.id.lblRate)
    protected TextView lblRate;

    @BindView(R.id.lblServicesBased)
    protected TextView lblServicesBased;

    @BindView(R.id.imgEmail)
    protected View imgEmail;

    @BindView(R.id.imgPhone)
    protected View imgPhone;

    @BindView(R.id.imgFacebook)
    protected View imgFacebook;

    @BindView(R.id.lblFacebookUser)
    protected TextView lblFacebookUser;

    @BindView(R.id.imgGoogle)
    protected View imgGoogle;

    @BindView(R.id.lblGoogleUser)
    protected TextView lblGoogleUser;

    @BindView(R.id.viewEmailInfo)
    protected View viewEmailInfo;

    @BindView(R.id.viewFacebookInfo)
    protected View viewFacebookInfo;

    @BindView(R.id.viewGoogleInfo)
    protected View viewGoogleInfo;

    /**
     * Set in onViewCreated. Every method that reads it assumes it runs after that point, as
     * onResume and the click handlers do.
     */
    protected ProfileActivity mActivity;
    /**
     * Picture download started by setUserProfile. It is cancelled before a new download starts,
     * when the view is destroyed, and after logout.
     */
    protected Subscription mSubscription;

    /**
     * Set to true by setSocialInfo once the profile lists a Facebook account, and never set back
     * to false here. While it is true, onResume skips Facebook setup and the Facebook row does not
     * start a login.
     */
    protected boolean mHasFacebook;

    private boolean mHasGoogle;
    /**
     * Ensures the unverified-email dialog opens on its own only once per fragment instance, on the
     * first resume that sees an unverified email.
     */
    private boolean mShowVerifyEmail;

    private boolean isCollapsed;

    /**
     * Lets onActivityResult tell the Google sign-in result apart from every other result, which
     * goes to Facebook.
     */
    private static final int REQUEST_GOOGLE_AUTH_CODE = 9002;

    /**
     * Built once in onResume, and only while Google is not linked. The Google row uses it to
     * create the sign-in intent.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds the account from a successful Google sign-in until linking ends. While it is non-null,
     * a second tap on the Google row does not start another sign-in.
     */
    private GoogleSignInAccount mGoogleAccount;

    protected LoginResult mFacebookLoginResult;    
    /**
     * Receives the activity results forwarded from onActivityResult and passes them to
     * mFacebookCallback, which onResume registers with the LoginManager.
     */
    private CallbackManager mFacebookCallbackManager = CallbackManager.Factory.create();
    private FacebookCallback<LoginResult> mFacebookCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onSuccess(LoginResult loginResult) {

            // Keeps the login so signOutSocialNetworks can end it, then links the Facebook user id
            // with its access token.
            mFacebookLoginResult = loginResult;
            handleLinking(new SocialUser(SocialUser.Network.FACEBOOK,
                    loginResult.getAccessToken().getUserId(),
                    loginResult.getAccessToken().getToken()));
        }

        @Override
        public void onCancel() {
            // Cancel and error only forget the login; the user sees no message.
            mFacebookLoginResult = null;
        }

        @Override
        public void onError(FacebookException exception) {
            mFacebookLoginResult = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not run and menuActionEdit would stay null.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflate(inflater, R.layout.fragment_user_profile_view, container);
        // The logout button is made visible only in the driver flavor; otherwise it keeps the
        // visibility set in the layout.
        if (Functions.isDriverFlavor()) {
            btnLogout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {

        // Unsubscribing before super stops an in-flight download from writing into imgPictureUser
        // after the view is gone.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The host must be a ProfileActivity; any other host fails this cast.
        mActivity = (ProfileActivity) getActivity();
        mActivity.setUserProfileFragment(this);
        mActivity.setRatingBarColor(ratingBar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Google result is parsed whatever resultCode is. Any other request is forwarded to
        // the Facebook manager only when it is RESULT_OK.
        if (requestCode == REQUEST_GOOGLE_AUTH_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Trace.trace(this, "onActivityResult(" + result + ")...");
            // Linking happens only for a successful result with an account. A failed or cancelled
            // sign-in is only traced.
            if (result != null && result.isSuccess()) {
                mGoogleAccount = result.getSignInAccount();
                if (mGoogleAccount != null) {
                    handleLinking(new SocialUser(SocialUser.Network.GOOGLE,
                            mGoogleAccount.getId(),
                            mGoogleAccount.getIdToken()));
                }
            }

        } else if (resultCode == Activity.RESULT_OK) {
            mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        UserProfile userProfile = mActivity.getUserProfile();
        // Refills every field and reloads the picture from the activity's profile each time the
        // fragment resumes.
        setUserProfile(userProfile, true, true);

        // Example: on the first resume with an unverified email, the dialog opens and the flag is
        // set, so later resumes skip it even if the email is still unverified.
        if (! mShowVerifyEmail && userProfile != null && ! userProfile.isEmailVerified()) {
            showDialogEmailNotVerified(false);
            mShowVerifyEmail = true;
        }

        // Logging out first drops any Facebook session the SDK still holds before the callback is
        // registered for the next login from the Facebook row.
        if (! mHasFacebook) {
            if (FacebookSdk.isInitialized()) {
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().registerCallback(mFacebookCallbackManager, mFacebookCallback);
            }
        }

        if (! mHasGoogle) {
            // enableAutoManage ties the client's connection to the activity's lifecycle, and
            // connection failures are only traced. Requesting an ID token makes getIdToken return
            // the token that onActivityResult puts into the SocialUser.
            if (mGoogleApiClient == null) {
                mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                        .enableAutoManage(mActivity, connectionResult -> Trace.trace(this, "onConnectionFailed(" + connectionResult + ")..."))
                        .addApi(Auth.GOOGLE_SIGN_IN_API, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                                .requestEmail()
                                .build())
                        .build();
            }
        }
    }

    protected MenuItem menuActionEdit;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Kept so showMenuItem can toggle the edit action later. It is null until the menu is
        // created.
        menuActionEdit = menu.findItem(R.id.action_edit);
        showMenuItem(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @OnClick({R.id.btnChangePassword, R.id.fabEditUserProfile, R.id.btnLogout, R.id.viewEmailInfo, R.id.viewFacebookInfo, R.id.viewGoogleInfo})
    public void onClick(View view) {

        // Drops a tap the activity counts as a double click, so no action runs twice.
        if (mActivity.isDoubleClick()) {

            return;
        }

        switch (view.getId()) {
            case R.id.viewEmailInfo:
                UserProfile userProfile = mActivity.getUserProfile();

                // setUserProfile makes this row unclickable once the email is verified, so this
                // dialog appears only while the email is unverified.
                if (! userProfile.isEmailVerified()) {
                    showDialogEmailNotVerified(false);

                }
                break;

            case R.id.viewFacebookInfo:
                UserProfile userProfile1 = mActivity.getUserProfile();
                // A social account can be linked only after the email is verified. Otherwise the
                // dialog uses the social wording, and break skips the login.
                if (! userProfile1.isEmailVerified()) {
                    showDialogEmailNotVerified(true);
                    break;
                }

                if (! mHasFacebook) {
                    if (FacebookSdk.isInitialized()) {

                        mActivity.sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap,
                                R.string.ga_label_connect_facebook);
                        // The result comes back through onActivityResult, then the callback
                        // manager, then mFacebookCallback.onSuccess, then handleLinking.
                        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"));
                    }

                }
                break;

            case R.id.viewGoogleInfo:
                UserProfile userProfile2 = mActivity.getUserProfile();
                if (! userProfile2.isEmailVerified()) {
                    showDialogEmailNotVerified(true);
                    break;
                }
                // A non-null mGoogleAccount means a sign-in is already being linked.
                // mGoogleApiClient was built in onResume under the same !mHasGoogle condition.
                if (! mHasGoogle && mGoogleAccount == null) {

                    mActivity.sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap,
                            R.string.ga_label_connect_google);
                    startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), REQUEST_GOOGLE_AUTH_CODE);

                }
                break;

            case R.id.btnChangePassword:
                mActivity.sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap,
                        R.string.ga_label_change_password);
                ChangePasswordActivity.show(mActivity, mActivity.getUserProfile());
                break;

            case R.id.fabEditUserProfile:
                mActivity.sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap,
                        R.string.ga_label_edit_profile);
                // Editing is passed on to onMainEvent with the fab's id.
                onMainEvent(view.getId());
                break;

            case R.id.btnLogout:
                mActivity.sendGAEvent(R.string.ga_category_side_menu, R.string.ga_event_tap, R.string.ga_label_log_out);
                // Only a confirmed dialog passes filterTrue. A failed server logout is turned into
                // null so the local session is still invalidated on the io scheduler. Any later
                // error is turned into the wait subscription, so the user always leaves the
                // screen.
                mActivity.addSubscription(DialogHelper.showConfirmDialog(mActivity,
                        R.string.dlg_title_accept_logout,
                        R.string.dlg_msg_accept_logout,
                        R.string.dlg_btn_logout)
                        .filter(RxHelper.filterTrue())
                        .flatMap(response -> {

                            // The ride-matching service is stopped before the wait dialog and
                            // before any network call.
                            RideMatchingService.stopService(mActivity);
                            return DialogHelper.showWaitDialog(mActivity, R.string.dlg_msg_wait);
                        })
                        .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getSessionBI().logout(SessionManager.getUserId(mActivity))
                                .onErrorReturn(ex -> null)
                                .flatMap(v -> mActivity.invalidateSession().subscribeOn(Schedulers.io()))
                                .map(RxHelper.applyToSubscription(waitSubscription))
                                //en caso que no se pudo enviar el logout al servidor no enviamos un mensaje de error al usuario
                                .onErrorReturn(ex -> waitSubscription))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(waitSubscription -> {
                            // Closes the wait dialog and cancels any picture download before
                            // leaving the screen.
                            RxHelper.unsubscribeIfNotNull(waitSubscription);
                            RxHelper.unsubscribeIfNotNull(mSubscription);

                            // Drivers are sent to the login screen; other flavors just close the
                            // profile activity.
                            if (Functions.isDriverFlavor()) {
                                NeedLoginActivity.showAndFinish(mActivity);
                            } else {
                                mActivity.finish();
                            }

                        }, RxHelper.onFail(mActivity)));
                break;

            default:
                break;
        }
    }

    @Override
    public void showMenuItem(boolean b) {

        // This can be called before onCreateOptionsMenu has stored the item, so a null item is
        // skipped.
        if (menuActionEdit != null) {
            menuActionEdit.setVisible(b);
        }
    }

    public void setUserProfile(UserProfile userProfile, boolean setupUI, boolean loadPicture) {

        // If setupUI is false or the profile is null, the method changes nothing at all.
        if (setupUI && userProfile != null) {
            lblFirstName.setText(userProfile.getFullName());
            lblEmail.setText(userProfile.getEmail());
            lblPhone.setText(userProfile.getPhone());




            if (userProfile.isEmailVerified()) {
                lblEmailVerified.setTextColor(mActivity.getColorResource(R.color.Pickup));
                lblEmailVerified.setText(R.string.lbl_view_profile_verified);
                imgEmail.setBackgroundResource(R.drawable.circle_green);
                // Once the email is verified, the email row stops taking taps.
                viewEmailInfo.setClickable(false);
            } else {
                lblEmailVerified.setTextColor(mActivity.getColorResource(R.color.Dropoff));
                lblEmailVerified.setText(R.string.lbl_view_profile_no_verified);
                imgEmail.setBackgroundResource(R.drawable.circle_solid_pink);
            }


            if (userProfile.isPhoneVerified()) {
                lblPhoneVerified.setTextColor(mActivity.getColorResource(R.color.Pickup));
                lblPhoneVerified.setText(R.string.lbl_view_profile_verified);
                imgPhone.setBackgroundResource(R.drawable.circle_green);
            } else {
                lblPhoneVerified.setTextColor(mActivity.getColorResource(R.color.Dropoff));
                lblPhoneVerified.setText(R.string.lbl_view_profile_no_verified);
                imgPhone.setBackgroundResource(R.drawable.circle_solid_pink);
            }
            setRating(userProfile.getRatingInfo());
            // INVISIBLE hides the change-password button but keeps its space whenever the profile
            // has any social info.
            btnChangePassword.setVisibility(userProfile.hasSocialInfo() ? View.INVISIBLE : View.VISIBLE);

            // The picture is downloaded only when loadPicture is set and UploadImageService is
            // stopped. The previous download is cancelled first, so only one writes into
            // imgPictureUser.
            if (UploadImageService.isStopped() && loadPicture) {
                RxHelper.unsubscribeIfNotNull(mSubscription);
                mSubscription = Constants.BUSINESS_DELEGATE.getImageBI().download(mActivity, userProfile.getPicture(), imgPictureUser, true)
                        .subscribe(RxHelper.onFailEmpty(mActivity));
            }

            // Social rows are drawn last, after the verification and rating fields.
            setSocialInfo(userProfile.getSocialInfo());
        }
    }

    /**
     * ratingInfo must be non-null and the fragment attached, since getActivity() supplies the
     * resources.
     */
    public void setRating(RatingInfo ratingInfo) {
        // The rate is truncated and shifted to a zero-based index into R.array.rates, so 4.7 gives
        // (int) 4.7 - 1 = 3, the fourth entry. A rate below 1 uses the first entry.
        lblRate.setText(getActivity().getResources().getStringArray(R.array.rates)[ratingInfo.getRate() > 0 ? Math.max(0, ((int) ratingInfo.getRate()) - 1) : 0]);
        // With zero completed rides, passengers lose the label entirely while drivers keep an
        // empty one.
        if (ratingInfo.getRidesCompleted() > 0)
            lblServicesBased.setText(getActivity().getString(R.string.lbl_rate_based, ratingInfo.getRidesCompleted()));
        else {
            if (Functions.isPassengerFlavor()) {
                lblServicesBased.setVisibility(View.GONE);
            } else {
                lblServicesBased.setText(null);
            }
        }
        // The bar gets the untruncated rate, so 4.7 shows as 4.7 stars while the text label uses
        // entry 3.
        ratingBar.setRating(ratingInfo.getRate());
    }

    public void setSocialInfo(List<SocialUser> socialInfo) {

        // Both rows are reset to gray "connect" first, so a network missing from the list, or a
        // null list, shows as unlinked. The mHasFacebook and mHasGoogle flags are not cleared.
        imgFacebook.setBackgroundResource(R.drawable.circle_gray);
        lblFacebookUser.setText(getString(R.string.lbl_view_profile_connect));

        imgGoogle.setBackgroundResource(R.drawable.circle_gray);
        lblGoogleUser.setText(getString(R.string.lbl_view_profile_connect));

        if (socialInfo != null) {
            for (SocialUser socialUser : socialInfo) {
                // If the list has two entries for one network, the later entry's display name is
                // the one shown.
                if (socialUser.getNetwork() == SocialUser.Network.FACEBOOK) {
                    imgFacebook.setBackgroundResource(R.drawable.circle_facebook);
                    lblFacebookUser.setText(socialUser.getDisplayName());
                    mHasFacebook = true;
                    viewFacebookInfo.setClickable(false);

                } else if (socialUser.getNetwork() == SocialUser.Network.GOOGLE) {
                    imgGoogle.setBackgroundResource(R.drawable.circle_google);
                    lblGoogleUser.setText(socialUser.getDisplayName());
                    mHasGoogle = true;
                    viewGoogleInfo.setClickable(false);
                }
            }
        }
    }

    public void showDialogEmailNotVerified(boolean forSocialNetwork) {

        // The social wording is used when a link row opens the dialog, the plain wording when the
        // email row or onResume opens it.
        int message = forSocialNetwork ? R.string.dlg_message_validate_email_social : R.string.dlg_message_validate_email;

        // Only a positive answer sends the GA event and asks the server to resend verification to
        // the profile's current email. The activity owns the subscription.
        mActivity.addSubscription(DialogHelper.showConfirmDialog(mActivity,
                R.string.dlg_title_validate_email,
                message,
                R.string.dlg_button_validate_email_positive_button)
                .filter(RxHelper.filterTrue())
                .flatMap(response -> {
                    mActivity.sendGAEvent(R.string.ga_category_my_account, R.string.ga_event_tap,
                            R.string.ga_label_resend_email_validation);
                    return Constants.BUSINESS_DELEGATE.getSessionBI().verifyEmail(mActivity.getUserProfile().getEmail());
                })
                .subscribe(RxHelper.onFailEmpty(mActivity)));
    }

    /**
     * The wait dialog's subscription goes into the link call and is unsubscribed after that call
     * terminates, whether it succeeds or fails, so the dialog always closes.
     */
    private void handleLinking(final SocialUser socialUser) {

        mActivity.addSubscription(DialogHelper.showWaitDialog(mActivity, R.string.dlg_msg_wait)
                .flatMap(waitSubscription ->
                        Constants.BUSINESS_DELEGATE.getSessionBI().linkSocialNetwork(SessionManager.getUserId(mActivity), socialUser)
                                .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(() -> {
                    // Runs when the chain is unsubscribed, so the temporary Google or Facebook
                    // sign-in is dropped whether or not linking worked. Google sign-out is skipped
                    // when the client is not connected.
                    if (socialUser.getNetwork() == SocialUser.Network.GOOGLE) {
                        mGoogleAccount = null;
                        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(this);
                        }
                    } else {
                        if (FacebookSdk.isInitialized()) {
                            LoginManager.getInstance().logOut();
                        }
                    }
                })
                .flatMap(socialInfo -> {
                    // The returned social user is added in place to the profile shared with the
                    // activity, and then that profile is saved through UserProfileManager.
                    mActivity.getUserProfile().addSocialUser(socialInfo);
                    return UserProfileManager.setUserProfile(mActivity, mActivity.getUserProfile());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Redrawing from the updated profile sets mHasFacebook or mHasGoogle and makes
                    // the linked row unclickable.
                    setSocialInfo(mActivity.getUserProfile().getSocialInfo());
                }, RxHelper.onFail(mActivity)));
    }

    /**
     * Ends at most one pending sign-in per call. Google is checked first, so a pending Facebook
     * login stays in place while a Google account is held.
     */
    public void signOutSocialNetworks() {
        if (mGoogleAccount != null) {
            mGoogleAccount = null;
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(this);

        } else if (mFacebookLoginResult != null) {
            mFacebookLoginResult = null;
            if (FacebookSdk.isInitialized()) {
                LoginManager.getInstance().logOut();
            }
        }
    }


    private void showSocialUnlinkDialog(SocialUser.Network network) {

        mActivity.addSubscription(DialogHelper.showConfirmDialog(mActivity,
                R.string.dlg_title_profile_unlink_social_account,
                R.string.dlg_message_profile_unlink_social_account,
                R.string.dlg_button_profile_unlink_social_account)
                .subscribe(response -> {
                    if (response) {
                        for (SocialUser socialUser : mActivity.getUserProfile().getSocialInfo()) {
                            if (socialUser.getNetwork() == network) {
                                // no action is taken for the matching network
                            }
                        }
                    }
                }, RxHelper.onFail(mActivity)));
    }

    /**
     * Only traces the status of a Google sign-out started by handleLinking or
     * signOutSocialNetworks.
     */
    @Override
    public void onResult(@NonNull Status status) {
        Trace.trace(this, "signOut(" + status + ")...");
    }
}
