/*
 * Shows a passenger's trusted-user request to the driver and lets the driver approve it or put it
 * off. The request arrives as a serializable TrustedUser extra under one fixed key, which show,
 * showForResult, getTrustedUser and the approval result all share. setupReferences reads that
 * extra, starts the picture download and fills in the name, rating and ride count, or closes the
 * screen when the extra is absent. Approving calls the accept API and then
 * TrustedNetworkManager.getAndSetAccepted, and on success returns the user marked ACCEPTED with
 * RESULT_OK. mSubscription holds whichever request is running, so onDestroy or a new approval can
 * cancel it.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NetworkFailedException;
import com.teldania.nekso.exceptions.ServerUnavailableException;
import com.teldania.nekso.exceptions.UnexpectedException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.TrustedNetworkManager;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.notifications.PushNotification;
import com.teldania.nekso.utils.RxHelper;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public final class TrustedUserRequestActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * Request code passed by showForResult; callers compare it in onActivityResult before reading
     * the user with getTrustedUser.
     */
    public static final int REQUEST_TRUSTED_USER = 317;


    // UI references.
    @BindView(R.id.imgPictureUser) protected ImageView imgPictureUser;
    @BindView(R.id.lblUser) protected TextView lblUser;
    @BindView(R.id.ratingBar) protected RatingBar ratingBar;
    @BindView(com.teldania.nekso.driver.R.id.lblRidesCompleted)protected TextView lblRidesCompleted;
    @BindView(R.id.viewWait)protected View viewWait;
    /**
     * Holds Later then Approve, so waitAndLock can enable or disable both together.
     */
    @BindViews({R.id.btnLater, R.id.btnApprove}) protected List<Button> mButtons;

    private TrustedUser<PassengerInfo> mTrustedUser;
    private Subscription mSubscription;


    public static void show(final DefaultActivity activity, final TrustedUser<PassengerInfo> trustedUser){
        activity.startActivity(new Intent(activity, TrustedUserRequestActivity.class)
                .putExtra("com.teldania.nekso.driver.intent.data.TRUSTED_USER", trustedUser));
    }

    public static void showForResult(final DefaultActivity activity, final TrustedUser<PassengerInfo> trustedUser) {
        activity.startActivityForResult(new Intent(activity, TrustedUserRequestActivity.class)
                .putExtra("com.teldania.nekso.driver.intent.data.TRUSTED_USER", trustedUser), REQUEST_TRUSTED_USER);
    }

    /**
     * Reads the user back from a result intent under the shared key; it returns null when the
     * extra is absent.
     */
    public static TrustedUser<PassengerInfo> getTrustedUser(@NonNull final Intent data) {
        return (TrustedUser<PassengerInfo>) data.getSerializableExtra("com.teldania.nekso.driver.intent.data.TRUSTED_USER");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trusted_user_request  );
    }

    @Override
    protected void onResume() {
        super.onResume();
        PushNotification.cancel(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending download or approval before the views are released, so no callback
        // touches a destroyed screen.
        RxHelper.unsubscribeIfNotNull(mSubscription);

        super.onDestroy();
    }

    /**
     * Back is ignored, so the screen closes only through Later, a successful approval, a missing
     * extra or a non-network API error.
     */
    @Override
    public void onBackPressed() {
        //Disable back button
    }

    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setRatingBarColor(ratingBar);

        // Process parameter
        mTrustedUser = (TrustedUser<PassengerInfo>) getIntent().getSerializableExtra("com.teldania.nekso.driver.intent.data.TRUSTED_USER");
        // Without the extra there is nothing to show, so the screen finishes; only the first word
        // of the name is shown, e.g. "Ana Maria Lopez" gives "Ana".
        if (mTrustedUser != null) {
            //Download image
            mSubscription = Constants.BUSINESS_DELEGATE.getImageBI().download(this, mTrustedUser.getUser().getPicture(), imgPictureUser, false)
                    .subscribe(RxHelper.onFailEmpty(this));

            //Show info
            lblUser.setText(mTrustedUser.getUser().getName().split(" ")[0]);
            ratingBar.setRating(mTrustedUser.getUser().getRatingInfo().getRate());
            // Fills the ride count into the format_rides_completed string, e.g. 42 completed
            // rides.
            lblRidesCompleted.setText(String.format(getString(R.string.format_rides_completed), mTrustedUser.getUser().getRatingInfo().getRidesCompleted()));
        }
        else
            finish();
    }

    @Override
    protected void onApiFailed(NeksoException ex) {
        // These three error types leave the screen open; any other type closes it.
        if(ex instanceof UnexpectedException || ex instanceof NetworkFailedException || ex instanceof ServerUnavailableException){

        }else {
            //Any other API error finishes the activity
            finish();
        }
    }

    @OnClick({R.id.btnLater, R.id.btnApprove})
    @Override
    public void onClick(final View v) {

        if(!isDoubleClick())
        {
            switch (v.getId())
            {
                case R.id.btnLater:
                    finish();
                    break;
                case R.id.btnApprove:
                    // Drops the picture download or an earlier approval so mSubscription only
                    // tracks this request.
                    RxHelper.unsubscribeIfNotNull(mSubscription);
                    // doOnSubscribe shows the wait view and disables both buttons as the call
                    // starts, and doAfterTerminate reverses that after success or error. Results
                    // are observed on the main thread because the handlers change views and finish
                    // the activity.
                    mSubscription = Constants.BUSINESS_DELEGATE.getTrustedNetworkBI()
                            .acceptTrustedUser(SessionManager.getUserId(this), mTrustedUser.getUser().getId())
                            .flatMap(result -> TrustedNetworkManager.getAndSetAccepted(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(waitAndLock(true))
                            .doAfterTerminate(waitAndLock(false))
                            .subscribe(result -> {
                                // Status is set locally only after both the accept call and
                                // getAndSetAccepted succeed.
                                mTrustedUser.setStatus(TrustedUser.Status.ACCEPTED);

                                // Puts the updated user back under the same key, so the caller's
                                // getTrustedUser sees the ACCEPTED status.
                                setResult(RESULT_OK, new Intent().putExtra("com.teldania.nekso.driver.intent.data.TRUSTED_USER", mTrustedUser));

                                finish();
                            }, RxHelper.onFail(this));
                    break;
            }
        }
    }

    /**
     * With wait true the wait view is visible and the buttons are disabled; with false the view is
     * gone and the buttons are enabled again.
     */
    private Action0 waitAndLock(final boolean wait){
        return () -> {
            viewWait.setVisibility(wait ? View.VISIBLE : View.GONE);
            ButterKnife.apply(mButtons, (Button button, int i) -> button.setEnabled(!wait));
        };
    }

}
