/*
 * Shows an incoming ride request to a driver and lets them accept or reject it before a response
 * deadline runs out. The request arrives as a serializable intent extra. The DRIVER_PREFERRED
 * category switches between two modes: a request sent directly to this driver, or one from a
 * broadcast. The activity binds to RideMatchingService, keeps the bound instance in mService, and
 * uses it to accept or reject the request. After a choice it waits on the service's matching
 * observer, then either finishes or moves on to the list of remaining requests. The countdown, the
 * service binding and the resume-time subscriptions are all released in onDestroy.
 */
package com.teldania.nekso.activities;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.TaskStackBuilder;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.notifications.RideMatchingNotification;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.views.IOngoingActivity;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class PassengerDetailsActivity extends DefaultActivity implements View.OnClickListener, IOngoingActivity {

    @BindView(R.id.viewReject)
    protected View viewReject;
    @BindView(R.id.imgTrustedUser)
    protected ImageView imgTrustedUser;
    @BindView(R.id.imgPictureUser)
    protected ImageView imgPictureUser;
    @BindView(R.id.lblPassengerName)
    protected TextView lblPassengerName;
    @BindView(R.id.lblFirstName)
    protected TextView lblFirstName;
    @BindView(R.id.lblCommonRides)
    protected TextView lblCommonRides;
    @BindView(R.id.lblReferencePoint)
    protected TextView lblReferencePoint;
    @BindView(R.id.viewReferencePoint)
    protected View viewReferencePoint;
    @BindView(com.teldania.nekso.driver.R.id.lblPickupAddress)
    protected TextView lblPickupAddress;
    @BindView(com.teldania.nekso.driver.R.id.lblDropoffAddress)
    protected TextView lblDropoffAddress;
    @BindView(R.id.ratingBar)
    protected RatingBar ratingBar;
    @BindView(com.teldania.nekso.driver.R.id.lblRidesCompleted)
    protected TextView lblRidesCompleted;
    @BindView(R.id.progressReject)
    protected ProgressBar progressReject;

    @BindView(R.id.btnCancel)
    protected ImageView btnCancel;
    @BindView(com.teldania.nekso.driver.R.id.lblCost)
    protected TextView lblCost;

    @BindView(R.id.lblPassengerNotLocation)
    protected TextView lblPassengerNotLocation;

    /**
     * Read from the intent in setupReferences; onResume finishes the activity while this is still
     * null.
     */
    private RideRequest mRideRequest;
    /**
     * True only when the intent carries the DRIVER_PREFERRED category. It controls back handling,
     * cancel visibility and what happens when the timer ends.
     */
    private boolean isPreferred;
    /**
     * Counts down the time left to respond; null when the request arrived in the
     * WAITING_FOR_PASSENGER state.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Holds the service-binding subscription at first; showWaitDialog later replaces it with the
     * wait-for-match subscription.
     */
    private Subscription mSubscription;
    private AtomicBoolean mHurryUp = new AtomicBoolean(false);
    private CompositeSubscription mServiceSubscription;
    /**
     * Null until the bind observable emits, so every use is guarded or happens after binding.
     */
    private RideMatchingService mService;

    /**
     * Starts the screen without the DRIVER_PREFERRED category, so it opens in broadcast mode.
     */
    public static void show(DefaultActivity activity, RideRequest rideRequest) {
        activity.startActivity(new Intent(activity, PassengerDetailsActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("com.teldania.nekso.driver.intent.data.RIDE_REQUEST", rideRequest));
    }

    /**
     * Starts the screen in preferred mode from a background service.
     */
    public static void show(@NonNull Service service, @NonNull RideRequest rideRequest) {
        // On JELLY_BEAN and later, the task stack is built with the parent stack, so Up and Back
        // lead to the declared parent activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            service.startActivities(TaskStackBuilder.create(service.getApplicationContext())
                    .addNextIntentWithParentStack(new Intent(service, PassengerDetailsActivity.class)
                            .putExtra("com.teldania.nekso.driver.intent.data.RIDE_REQUEST", rideRequest)
                            .addCategory("com.teldania.nekso.driver.intent.data.DRIVER_PREFERRED")).getIntents());
        } else {
            // Older platforms need FLAG_ACTIVITY_NEW_TASK because a Service is not an Activity
            // context.
            service.startActivity(new Intent(service.getApplicationContext(), PassengerDetailsActivity.class)
                    .addCategory("com.teldania.nekso.driver.intent.data.DRIVER_PREFERRED")
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("com.teldania.nekso.driver.intent.data.RIDE_REQUEST", rideRequest));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Lets the request appear over the lock screen and wake the display, so the driver can see
        // it while the phone is idle.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls read the newest request and
        // categories.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_details);
    }

    @Override
    protected void onDestroy() {
        // Both subscriptions and the timer are stopped here so no callback touches a destroyed
        // activity.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Clears the "shown" flag on the service for the mode this screen was opened in, so the
        // service can show the request screen again.
        if (mService != null) {
            if (isPreferred) {
                mService.setPreferredShowed(false);
            } else {
                mService.setBroadcastShowed(false);
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-subscribes on every resume; setupSubscriptions drops the previous set first, so the
        // subscriptions do not pile up.
        if (mRideRequest != null) {
            setupSubscriptions();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // In preferred mode Back is ignored, so the driver has to accept, cancel or let the timer
        // run out.
        if (!isPreferred) {
            finish();
        }
    }

    @Override
    protected void setupReferences() {
        setGpsNeeded(true);
        setSessionNeeded();
        setRatingBarColor(ratingBar);
        PassengerInfo passengerInfo;
        // The assignment inside the condition sets mRideRequest; if the extra is missing or null,
        // nothing on screen is filled in.
        if (getIntent().hasExtra("com.teldania.nekso.driver.intent.data.RIDE_REQUEST") &&
                (mRideRequest = (RideRequest) getIntent().getSerializableExtra("com.teldania.nekso.driver.intent.data.RIDE_REQUEST")) != null) {
            isPreferred = getIntent().hasCategory("com.teldania.nekso.driver.intent.data.DRIVER_PREFERRED");
            setDisplayHomeAsUpEnabled(!isPreferred);
            passengerInfo = mRideRequest.getActorInfo();
            // For corporate passengers the first label shows the company name and the second shows
            // the passenger's first word. For example, "Ana Ruiz" becomes "Ana", placed into the
            // employee or guest format depending on whether payment is CORPORATE.
            if (passengerInfo.isCorporate()) {
                lblFirstName.setText(passengerInfo.getCorporateInfo().getName());
                lblPassengerName.setText(String.format(getString(mRideRequest.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CORPORATE ? R.string.format_corporate_employee : R.string.format_corporate_guest), passengerInfo.getName().split(" ")[0]));
                lblPassengerName.setVisibility(View.VISIBLE);
                // The corporate rating is shown only when it is above zero; otherwise both the
                // stars and the rides-completed label are hidden.
                if (passengerInfo.getCorporateInfo().getRatingInfo().getRate() > 0) {
                    ratingBar.setRating(passengerInfo.getCorporateInfo().getRatingInfo().getRate());
                    if (passengerInfo.getCorporateInfo().getRatingInfo().getRidesCompleted() > 0) {
                        lblRidesCompleted.setText(String.format(getString(R.string.format_rides_completed), passengerInfo.getCorporateInfo().getRatingInfo().getRidesCompleted()));
                    }
                } else {
                    ratingBar.setVisibility(View.GONE);
                    lblRidesCompleted.setVisibility(View.GONE);
                }
            } else {
                // Non-corporate passengers always get their rating set, and the rides-completed
                // text appears only for a positive count.
                lblFirstName.setText(passengerInfo.getName().split(" ")[0]);
                ratingBar.setRating(passengerInfo.getRatingInfo().getRate());
                if (passengerInfo.getRatingInfo().getRidesCompleted() > 0) {
                    lblRidesCompleted.setText(String.format(getString(R.string.format_rides_completed), passengerInfo.getRatingInfo().getRidesCompleted()));
                }
            }

            if (mRideRequest.getCommonRides() > 0) {
                lblCommonRides.setText(String.format(getString(R.string.format_common_rides), mRideRequest.getCommonRides()));
            } else {
                lblCommonRides.setVisibility(View.GONE);
            }

            final String sPointOfReference = mRideRequest.getPickup().getReferencePoint();
            // The reference-point row appears only for a non-null, non-empty value.
            if (sPointOfReference != null && !sPointOfReference.isEmpty()) {
                lblReferencePoint.setText(sPointOfReference);
                viewReferencePoint.setVisibility(View.VISIBLE);
            }

            lblPickupAddress.setText(mRideRequest.getPickup().getFullAddress());
            lblDropoffAddress.setText(mRideRequest.getDropoff().getFullAddress());

            btnCancel.setVisibility(isPreferred ? View.VISIBLE : View.GONE);

            if (mRideRequest.getPriceInfo() != null) {
                lblCost.setText(getString(R.string.format_price, mRideRequest.getPriceInfo().getCurrency(), mRideRequest.getPriceInfo().getTotalRevenue()));
            }

            if (mRideRequest.isRoyal()) {
                setTitle(R.string.activity_title_royal_ride);
                // When the actor location is null, the pickup point is compared with itself. The
                // "passenger not at location" warning appears only when the distance exceeds the
                // configured maximum pickup distance.
                double distanceBetween = Functions.distanceBetween(mRideRequest.getPickup().getGeolocation(),
                        mRideRequest.getActorLocation() == null ? mRideRequest.getPickup().getGeolocation() : mRideRequest.getActorLocation());
                if (distanceBetween > SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.CONFIG, Config.class).getMaximumPickupDistance()) {
                    lblPassengerNotLocation.setVisibility(View.VISIBLE);
                }
            } else if (mRideRequest.isFromDispatcher()) {
                setTitle(R.string.activity_title_dispatch_ride);
            }

            if (!getIntent().hasCategory("com.teldania.nekso.driver.intent.data.WAITING_FOR_PASSENGER")) {
                // Remaining time equals the response window minus the time already elapsed. For
                // example, a 30000 ms window with 12000 ms elapsed leaves 18000 ms. A negative
                // result means the deadline has passed, so the screen closes.
                long diffMillis = mRideRequest.getTimeResponse() - (System.currentTimeMillis() - mRideRequest.getTimestamp());
                if (diffMillis < 0) {
                    finish();
                } else {
                    // Binding runs on the io scheduler and delivers on the main thread. On
                    // delivery, the service is told whether a broadcast request screen is now
                    // showing.
                    mSubscription = RideMatchingService.bindService(this)
                            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(service -> {
                                mService = service;
                                mService.setBroadcastShowed(!isPreferred);
                            }, RxHelper.onFail(this));
                    // The progress bar counts in seconds. With the numbers above, max is 30 and
                    // the starting progress is 18.
                    progressReject.setMax((int) TimeUnit.MILLISECONDS.toSeconds(mRideRequest.getTimeResponse()));
                    progressReject.setProgress((int) TimeUnit.MILLISECONDS.toSeconds(diffMillis));
                    if (!isPreferred) {
                        viewReject.setVisibility(View.GONE);
                    }
                    (mCountDownTimer = new CountDownTimer(diffMillis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // mHurryUp is set once and stays set; the AtomicBoolean keeps the
                            // check and set from flipping it back.
                            if (millisUntilFinished < 10 & !mHurryUp.get()) {
                                mHurryUp.set(true);
                            }
                            progressReject.incrementProgressBy(-1);
                        }

                        @Override
                        public void onFinish() {
                            progressReject.setProgress(0);
                            // When time runs out, a preferred request is accepted automatically
                            // (autoAcceptance true) and a broadcast request is dropped by
                            // finishing.
                            if (isPreferred) {
                                choosePassenger(mRideRequest, true);
                            } else {
                                finish();
                            }
                        }
                    }).start();
                }
            } else {
                // In the WAITING_FOR_PASSENGER state there is no countdown. doOnNext stores
                // mService before the subscriber runs, because showWaitDialog needs it. If the
                // service is no longer waiting, the screen closes.
                mSubscription = RideMatchingService.bindService(this)
                        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(service -> mService = service)
                        .subscribe(service -> {
                            if (service.isWaiting()) {
                                showWaitDialog();
                            } else {
                                finish();
                            }
                        }, RxHelper.onFail(this));
            }

            if (passengerInfo.isTrusted()) {
                imgTrustedUser.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @OnClick({R.id.btnAcceptPassenger, R.id.btnCancel})
    public void onClick(View view) {
        // isDoubleClick filters out repeated taps, so a quick double tap cannot accept or reject
        // twice.
        if (!isDoubleClick()) {
            hideKeyboard();
            switch (view.getId()) {
                case R.id.btnAcceptPassenger:
                    if (mRideRequest.isRoyal()) {
                        // The analytics label tells a direct (preferred) acceptance apart from a
                        // broadcast one; only royal requests are reported.
                        sendGAEvent(R.string.ga_category_royal_requests, R.string.ga_event_tap, mRideRequest.wasPreferred() ? R.string.ga_label_request_accept_direct : R.string.ga_label_request_accept_broadcast);
                    }
                    choosePassenger(mRideRequest, false);
                    break;
                case R.id.btnCancel:
                    sendGAEvent(mRideRequest.isRoyal() ? R.string.ga_category_royal_requests : R.string.ga_category_passenger_details, R.string.ga_event_tap, mRideRequest.isRoyal() ? R.string.ga_label_request_reject : R.string.ga_label_cancel_request);
                    // The timer is cancelled first so it cannot auto-accept a request that is
                    // being rejected.
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    // The screen finishes either way. If the service is bound, it is first told to
                    // reject, and the remaining requests are counted, with errors counted as 0.
                    if (mService != null && mRideRequest != null) {
                        mService.rejectPassenger(mRideRequest);
                        addSubscription(mService.getRequests().count()
                                .onErrorReturn(ex -> 0)
                                .subscribe(count -> {
                                    // After rejecting a preferred request, the driver is sent to
                                    // the list of available passengers only if others remain; the
                                    // service is then marked as showing the broadcast list.
                                    if (count > 0 && mRideRequest.wasPreferred()) {
                                        AvailablePassengersActivity.show(this);
                                        mService.setBroadcastShowed(true);
                                    }
                                    finish();
                                }, RxHelper.onFail(this)));
                    } else {
                        finish();
                    }
                    break;
            }
        }
    }

    public void setupSubscriptions() {
        // Drops any earlier set before building a new one, since this runs on every resume.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        mServiceSubscription = new CompositeSubscription();
        // Loads the passenger picture into the circular image view; failures are swallowed by
        // onFailEmpty.
        mServiceSubscription.add(Constants.BUSINESS_DELEGATE.getImageBI().downloadCircle(this, mRideRequest.getActorInfo().getPicture(), ImageBI.Size.NORMAL, imgPictureUser, false)
                .subscribe(RxHelper.onFailEmpty(this)));
        // A PAUSE_SERVICE broadcast closes the screen while it is resumed.
        mServiceSubscription.add(ContentObservable.fromBroadcast(this, new IntentFilter("com.teldania.nekso.driver.intent.action.PAUSE_SERVICE"))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this)));
    }

    /**
     * Synchronized because the timer's onFinish and the accept button can both call this. If the
     * service is not bound yet, only the timer is cancelled and nothing is sent.
     */
    public synchronized void choosePassenger(@NonNull RideRequest rideRequest, boolean autoAcceptance) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mService != null) {
            // The notification is posted before the service is told, and then the wait dialog
            // takes over the screen.
            RideMatchingNotification.notifyPassengerSelected(mService, rideRequest, PassengerDetailsActivity.class);
            mService.choosePassenger(rideRequest, autoAcceptance);
            showWaitDialog();
        }
    }

    private void showWaitDialog() {
        // Both existing subscriptions are dropped, ending the picture load, the pause listener and
        // the bind subscription, so only the wait flow remains. mService must be non-null here.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        RxHelper.unsubscribeIfNotNull(mSubscription);
        // Any action other than RIDE_REJECTED (compared ignoring case) maps to 0 and closes the
        // screen. A rejection shows an OK dialog and then counts the requests still open, with
        // errors counted as 0.
        mSubscription = RxHelper.waitOngoing(this, mService.getMatchingObserver())
                .flatMap(action -> "com.teldania.nekso.driver.intent.action.RIDE_REJECTED".equalsIgnoreCase(action) ?
                        DialogHelper.showOkDialog(PassengerDetailsActivity.this, R.string.dlg_title_ride_matching_passenger_unavailable,
                                R.string.dlg_msg_ride_matching_passenger_unavailable, R.string.dlg_btn_accept)
                                .subscribeOn(AndroidSchedulers.mainThread()) // we show a dialog here
                                .flatMap(response -> mService.getRequests().count()
                                        .onErrorReturn(ex -> 0))
                        :
                        Observable.just(0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remainingRequests -> {
                    // If any requests remain after a rejection, the available-passengers list
                    // opens and this screen finishes; otherwise the screen just closes.
                    if (remainingRequests > 0) {
                        AvailablePassengersActivity.showAndFinish(this);
                    } else {
                        finish();
                    }
                }, RxHelper.onFail(this));
    }
}
