/*
 * Driver-side screen shown after drop-off while the ride waits to be paid. It reads the current
 * ride from shared preferences, and on each resume it wires broadcast listeners (auto charge,
 * charge reminder, cancellation, payment) and polls the ride every 60 seconds to catch status
 * changes. A completed payment leads through an optional card dialog to the rating screen, while a
 * completed, closed or cancelled ride clears the stored ride and returns to the main map. Dialogs
 * share the single mDialogSubscription slot, so most new dialogs first dismiss the previous one.
 */
package com.teldania.nekso.activities;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.exceptions.CancelRideException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PaymentStatus;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.notifications.OngoingNotification;
import com.teldania.nekso.notifications.PaymentNotification;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.views.ILastLocation;
import com.teldania.nekso.views.IOngoingActivity;
import com.teldania.nekso.views.IShorcutActivity;
import com.teldania.nekso.views.extensions.PriceDetailsViewKt;
import com.teldania.rx.android.content.ContentObservable;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class BillingActivity extends DefaultActivity
        implements View.OnClickListener, IShorcutActivity, ILastLocation, IOngoingActivity {
    /**
     * Finishing the caller right after starting this screen keeps the caller off the back stack.
     */
    public static void showAndFinish(DefaultActivity activity) {
        activity.startActivity(new Intent(activity, BillingActivity.class));
        activity.finish();
    }

    @BindView(R.id.imgPictureUser)
    protected ImageView imgPictureUser;

    @BindView(R.id.lblFirstName)
    protected TextView lblFirstName;

    @BindView(com.teldania.nekso.driver.R.id.lblRidesCompleted)
    protected TextView lblRidesCompleted;

    @BindView(R.id.lblCommonRides)
    protected TextView lblCommonRides;

    /**
     * Shown while the driver is not allowed to confirm payment; its visibility in turn decides
     * whether btnConfirmPayment is shown in setConfirmPaymentEnabled.
     */
    @BindView(R.id.viewWaitingPay)
    protected Button btnConfirmBilling;

    @BindView(R.id.btnConfirmPayment)
    protected View btnConfirmPayment;

    @BindView(R.id.viewPriceInfo)
    protected View viewPriceInfo;

    @BindView(R.id.ratingBar)
    protected RatingBar ratingBar;

    @BindView(R.id.lblPassengerName)
    protected TextView lblPassengerName;

    /**
     * Ride status poll; cancelled in onPause and recreated in every onResume.
     */
    private Subscription mRidePullingSubscription;
    /**
     * Slot for the dialog currently on screen; most callers unsubscribe it before storing a new
     * dialog here.
     */
    private Subscription mDialogSubscription;
    /**
     * Chain of wait dialog plus cash payment request started from onClick.
     */
    private Subscription mProcessingPaymentSubscription;
    /**
     * In-memory copy of the stored ride; the poll updates it and writes it back when the status
     * changes.
     */
    private RideInfo mRideInfo;
    /**
     * Filled through ILastLocation.setLastLocation; stays null until a location arrives, and SOS
     * handles that case.
     */
    private Geolocation mLastLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
    }

    @Override
    protected void onDestroy() {
        // These three are held in fields rather than added with addSubscription, so they are
        // released here explicitly.
        RxHelper.unsubscribeIfNotNull(mRidePullingSubscription);
        RxHelper.unsubscribeIfNotNull(mProcessingPaymentSubscription);
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The screen is visible, so the payment and ongoing notifications are cleared; mRideInfo
        // here is still the copy from setupReferences or the previous resume.
        PaymentNotification.remove(this, mRideInfo);
        OngoingNotification.remove(this);

        // Location is requested only until the first fix arrives; later resumes skip it.
        if (mLastLocation == null)
            addSubscription(RxHelper.permissionAndLocation(this));

        // Without a stored ride there is nothing to bill; returning here also keeps the poll below
        // from running with a null ride.
        if (!SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.RIDE)) {
            goToMainMap();
            return;
        }

        // Reloaded on each resume so the branch below sees the latest stored status, including
        // changes the poll persisted.
        mRideInfo = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);
        // PAID goes straight to rating, DROPOFF_CONFIRMED starts listening for payment now, and
        // any other status waits for an AUTO_CHARGE broadcast whose price is final; non-final
        // prices are filtered out.
        if (mRideInfo.getStatus() == RideInfo.Status.PAID) {
            goToRate();
        } else if (mRideInfo.getStatus() == RideInfo.Status.DROPOFF_CONFIRMED) {
            listenForPayment();
        } else
            addSubscription(ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.AUTO_CHARGE"))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(intent -> (PriceInfo) intent.getSerializableExtra("com.teldania.nekso.driver.intent.data.PRICE"))
                    .filter(PriceInfo::isFinalPrice)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(priceInfo -> listenForPayment(), RxHelper.onFail(this)));
        // A reminder shows its dialog only when no dialog is active, so it never replaces a
        // cancellation or payment dialog already on screen.
        addSubscription(ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.CHARGE_REMINDER"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intent -> {
                    PaymentNotification.remove(this, mRideInfo);

                    if (mDialogSubscription == null || mDialogSubscription.isUnsubscribed())
                        mDialogSubscription = DialogHelper.showOkDialog(this, R.string.notification_message_billing_reminder).subscribe(RxHelper.onFailEmpty(this));
                }, RxHelper.onFail(this)));
        // The reason travels as an enum name and is turned back with CancellationReason.valueOf
        // before being mapped to a user message.
        addSubscription(ContentObservable.fromBroadcast(this, new IntentFilter("com.teldania.nekso.driver.intent.action.CANCELLATION"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(intent -> Functions.getCancellationMessage(this, CancellationReason.valueOf(intent.getStringExtra("com.teldania.nekso.driver.intent.data.CANCEL_REASON"))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCancellationDialog, RxHelper.onFail(this)));

        // An action saved in SessionManager while the screen was not showing is handled once here.
        if (SessionManager.hasAction(this))
            onNewAction(SessionManager.getAction(this));

        // interval with zero initial delay fetches at once and then every 60 seconds; a failed
        // fetch is swapped for the observable from RxHelper.onFailNever so the error does not end
        // the outer interval.
        mRidePullingSubscription = Observable.interval(0L, 60, TimeUnit.SECONDS)
                .flatMap(aLong -> Constants.BUSINESS_DELEGATE.getRidesBI().getRideInfo(mRideInfo.getId()).onErrorResumeNext(RxHelper.onFailNever(this)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rideInfo -> {
                    // Captured before the status is overwritten below.
                    boolean change = mRideInfo.getStatus() != rideInfo.getStatus();
                    // Applied on every tick, even without a status change; for example
                    // isDriverAllowedToPay true hides the waiting view, and the confirm button
                    // then becomes visible and teal.
                    btnConfirmBilling.setVisibility(rideInfo.getPaymentInfo().isDriverAllowedToPay() ? View.GONE : View.VISIBLE);
                    setConfirmPaymentEnabled(rideInfo.getPaymentInfo().isDriverAllowedToPay());
                    // Status, payment and price are copied and persisted only when the status
                    // differs, so the next resume reads the new status from preferences.
                    if (mRideInfo.getStatus() != rideInfo.getStatus()) {
                        mRideInfo.setStatus(rideInfo.getStatus());
                        mRideInfo.setPaymentInfo(rideInfo.getPaymentInfo());
                        mRideInfo.setPriceInfo(rideInfo.getPriceInfo());
                        SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, mRideInfo);

                        // Statuses not listed fall through with no action; PAID leads to the
                        // payment dialog and from there to rating.
                        switch (rideInfo.getStatus()) {
                            case COMPLETED:
                            case CLOSED:
                                finishRide();
                                break;
                            case DROPOFF_CONFIRMED:
                                if (change)
                                    listenForPayment();
                                break;
                            case PAID:
                                showPaymentDialog(rideInfo.getPaymentInfo());
                                break;
                        }
                    }
                }, RxHelper.onFail(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling stops while paused and restarts in onResume.
        RxHelper.unsubscribeIfNotNull(mRidePullingSubscription);
    }

    /**
     * Back is swallowed so the driver cannot leave billing with the back key.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_billing, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Home is consumed with no action.
            case android.R.id.home:
                break;
            case R.id.action_sos:
                // The SOS dialog opens only after CALL_PHONE permission is granted, since it ends
                // in a phone call.
                addSubscription(checkPermission(R.string.permission_call, true, Manifest.permission.CALL_PHONE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> showSOSDialog(), RxHelper.onFail(this)));
                break;
            case R.id.action_call:
                sendGAEvent(R.string.ga_category_charge_actions, R.string.ga_event_tap, R.string.ga_label_call_counterpart);
                // Calls the passenger's phone from getPhoneNumber.
                addSubscription(RxHelper.permissionAndCall(this, getPhoneNumber()));
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    @Override
    protected void onApiFailed(NeksoException exception) {
        // Checked in order, so a CancelRideException that also carries 637, 679 or 680 takes the
        // earlier branch; any other error is ignored here.
        if (exception instanceof NotAcceptableException && exception.getCode() == 637)
            goToMainMap();
        else if (exception.getCode() == 679) {
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
            mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_billing_error_payment_completed, R.string.dlg_message_billing_error_payment_completed).subscribe(RxHelper.onFailEmpty(this));
        } else if (exception.getCode() == 680) {
            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
            mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_billing_error_payment_in_progress, R.string.dlg_message_billing_error_payment_in_progress).subscribe(RxHelper.onFailEmpty(this));
        } else if (exception instanceof CancelRideException) {
            // Polling stops before the cancellation dialog, whose OK finishes the ride.
            RxHelper.unsubscribeIfNotNull(mRidePullingSubscription);
            showCancellationDialog(Functions.getCancellationMessage(this, ((CancelRideException) exception).getCancellationReason()));
        }
    }

    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setGpsNeeded(true);
        setRatingBarColor(ratingBar);

        // A null ride leaves the header unfilled; onResume then redirects to the map.
        mRideInfo = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);

        if (mRideInfo != null) {
            PassengerInfo passengerInfo = mRideInfo.getPassengerInfo();
            Constants.BUSINESS_DELEGATE.getImageBI().downloadCircle(this, passengerInfo.getPicture(), ImageBI.Size.NORMAL, imgPictureUser, true).subscribe(RxHelper.onFailEmpty(this));
            // INVISIBLE keeps the label's space until a positive ride count makes it visible.
            lblRidesCompleted.setVisibility(View.INVISIBLE);
            // For corporate passengers the header shows the company name, and the first word of
            // the passenger name goes into the employee or guest format depending on whether the
            // payment method is CORPORATE; "Ana Lopez" becomes "Ana".
            if (passengerInfo.isCorporate()) {
                lblFirstName.setText(passengerInfo.getCorporateInfo().getName());
                lblPassengerName.setText(String.format(getString(mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CORPORATE ? R.string.format_corporate_employee : R.string.format_corporate_guest), passengerInfo.getName().split(" ")[0]));
                lblPassengerName.setVisibility(View.VISIBLE);
                // CORPORATE payment shows the passenger's own rating, otherwise the company
                // rating; the rides-completed count below always comes from the company rating
                // info.
                float showRating = mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CORPORATE ? passengerInfo.getRatingInfo().getRate() : passengerInfo.getCorporateInfo().getRatingInfo().getRate();
                // A rating of 0 or less hides both the bar and the ride count.
                if (showRating > 0) {
                    ratingBar.setRating(showRating);
                    if (passengerInfo.getCorporateInfo().getRatingInfo().getRidesCompleted() > 0) {
                        lblRidesCompleted.setText(String.format(getString(R.string.format_rides_completed), passengerInfo.getCorporateInfo().getRatingInfo().getRidesCompleted()));
                        lblRidesCompleted.setVisibility(View.VISIBLE);
                    }
                } else {
                    ratingBar.setVisibility(View.GONE);
                    lblRidesCompleted.setVisibility(View.GONE);
                }
            } else {
                // Only the first space-separated word of the name is shown.
                lblFirstName.setText(passengerInfo.getName().split(" ")[0]);
                ratingBar.setRating(passengerInfo.getRatingInfo().getRate());
                if (passengerInfo.getRatingInfo().getRidesCompleted() > 0) {
                    lblRidesCompleted.setText(String.format(getString(R.string.format_rides_completed), passengerInfo.getRatingInfo().getRidesCompleted()));
                    lblRidesCompleted.setVisibility(View.VISIBLE);
                }
            }
            lblCommonRides.setVisibility(View.GONE);

            // Price details are drawn from the ride as read here.
            PriceDetailsViewKt.show(this, viewPriceInfo, mRideInfo.getPriceInfo(), mRideInfo.getPaymentInfo(), mRideInfo.getStatus(), mRideInfo.isRoyal());
        }
    }

    @Override
    public void setLastLocation(Geolocation geolocation) {
        mLastLocation = geolocation;
    }

    @OnClick({R.id.lblConfirmPayment, R.id.btnConfirmPayment})
    @Override
    public void onClick(View view) {
        // Repeated taps within the double-click window are ignored, so a single tap sends one
        // payment request.
        if (isDoubleClick()) return;

        switch (view.getId()) {
            case R.id.lblConfirmPayment:
            case R.id.btnConfirmPayment:
                sendGAEvent(R.string.ga_category_charge_actions, R.string.ga_event_tap, R.string.ga_label_charge_received_payment);

                // The confirmation is sent as a cash payment that keeps the ride's current payment
                // status.
                PaymentInfo paymentInfo = new PaymentInfo.Builder()
                        .setPaymentMethod(PaymentMethod.ID.CASH)
                        .setStatus(mRideInfo.getPaymentInfo().getStatus())
                        .build();

                // Any previous attempt is cancelled first, so only one payment chain is live.
                RxHelper.unsubscribeIfNotNull(mProcessingPaymentSubscription);
                mProcessingPaymentSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_msg_processing_payment)
                        .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getPaymentsBI().payRide(mRideInfo.getId(), paymentInfo)
                                .onErrorResumeNext(throwable -> {
                                    RxHelper.unsubscribeIfNotNull(waitSubscription);
                                    Observable response;
                                    if (throwable instanceof NotAcceptableException) {
                                        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                                        mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_billing_error_payment_in_progress, R.string.dlg_message_billing_error_payment_in_progress).subscribe(RxHelper.onFailEmpty(this));
                                        response = Observable.never();
                                    } else if (throwable instanceof NeksoException && ((NeksoException) throwable).getError() == 409) {
                                        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                                        mDialogSubscription = DialogHelper.showOkDialog(this, R.string.error, R.string.dlg_message_billing_error_credit_card_payment_failed).subscribe(RxHelper.onFailEmpty(this));
                                        response = Observable.never();
                                    } else
                                        response = Observable.error(throwable);
                                    return response;
                                })
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            // On success the chain and any open dialog are released and the button
                            // turns gray; its visibility is left unchanged.
                            RxHelper.unsubscribeIfNotNull(mProcessingPaymentSubscription);
                            RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                            setConfirmPaymentEnabled(false);
                        }, RxHelper.onFail(this));
                break;
        }
    }

    protected String getPhoneNumber() {
        // Passenger phone used by the call menu action.
        return mRideInfo.getPassengerInfo().getPhone();
    }

    protected RideInfo getRide() {
        return mRideInfo;
    }

    protected String getSOSPhoneNumber() {
        // Phone of the controller assigned to the driver, dialled after the SOS request.
        return mRideInfo.getDriverInfo().getControllerInfo().getPhone();
    }

    /**
     * Clears both the stored config and the ride; unlike finishRide it leaves the notification,
     * session action and OngoingService alone.
     */
    protected void goToMainMap() {
        SharedPreferencesHelper.remove(this, SharedPreferencesHelper.Property.CONFIG);
        SharedPreferencesHelper.remove(this, SharedPreferencesHelper.Property.RIDE);
        MainMapActivity.showAndFinish(this);
    }

    /**
     * Returns true only for a cancellation, whose reason is read from the SessionManager message;
     * a charge reminder shows its dialog but still returns false, like any other action.
     */
    protected boolean onNewAction(String action) {
        boolean result = true;
        if ("com.teldania.nekso.driver.intent.action.CANCELLATION".equalsIgnoreCase(action)) {
            String message = Functions.getCancellationMessage(this, CancellationReason.valueOf(SessionManager.getMessage(this)));
            showCancellationDialog(message);
        } else {
            if ("com.teldania.nekso.driver.intent.action.CHARGE_REMINDER".equalsIgnoreCase(action)) {
                RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                mDialogSubscription = DialogHelper.showOkDialog(this, R.string.notification_message_billing_reminder).subscribe(RxHelper.onFailEmpty(this));
            }
            result = false;
        }
        return result;
    }

    private void goToRate() {
        // Persisted first because listenForPayment sets PAID only in memory, so the rating screen
        // and a later resume see PAID.
        SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, mRideInfo);
        RatingActivityKt.showAndFinish(this);
    }

    private void listenForPayment() {
        // The current payment info is emitted immediately alongside later PAYMENT broadcasts, so a
        // payment that is already COMPLETED or AUTO_COMPLETE triggers the dialog at once.
        addSubscription(Observable.<PaymentInfo>merge(
                Observable.just(mRideInfo.getPaymentInfo()),
                ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.PAYMENT")).map(intent -> (PaymentInfo) intent.getSerializableExtra("com.teldania.nekso.driver.intent.data.PAYMENT_INFO"))
        ).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .filter(paymentInfo -> paymentInfo != null && Arrays.asList(PaymentStatus.COMPLETED, PaymentStatus.AUTO_COMPLETE).contains(paymentInfo.getStatus()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentInfo -> {
                    mRideInfo.setStatus(RideInfo.Status.PAID);
                    mRideInfo.setPaymentInfo(paymentInfo);
                    showPaymentDialog(paymentInfo);
                }, RxHelper.onFail(this)));
    }

    private void showSOSDialog() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // Without a location the driver first confirms a no-GPS dialog; with one the flow goes
        // straight to the wait dialog.
        mDialogSubscription = (mLastLocation == null ? DialogHelper.showOkDialog(this, R.string.dlg_title_no_gps, R.string.dlg_msg_sos_no_gps, R.string.dlg_btn_sos_no_gps) : Observable.just(true))
                .flatMap(o -> DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait))
                .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getRidesBI().sos(getRide().getId(), mLastLocation).onErrorReturn(RxHelper.errorNull()).doOnTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    sendGAEvent(R.string.ga_category_charge_actions, R.string.ga_event_tap, R.string.ga_label_call_controller);
                    Functions.launch.phoneCall(this, getSOSPhoneNumber());
                }, RxHelper.onFail(this));
    }

    private void showPaymentDialog(PaymentInfo paymentInfo) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // Card payments show an approval dialog whose text depends on whether the user profile has
        // linked payment info; other methods go straight to rating.
        mDialogSubscription = UserProfileManager.getUserProfile(this)
                .flatMap(userProfile -> paymentInfo.getPaymentMethod() == PaymentMethod.ID.CARD ?
                        DialogHelper.showOkDialog(this, getString(R.string.dlg_title_payment_aproved), getString(userProfile.hasPaymentInfo() ? R.string.dlg_message_billing_credit_card_linked : R.string.dlg_message_billing_credit_card_unlinked), R.string.dlg_btn_accept)
                        : Observable.just(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> goToRate(), RxHelper.onFail(this));
    }

    /**
     * Clears notification, pending session action and stored ride, stops the ongoing service, then
     * returns to the map while keeping the stored config.
     */
    protected void finishRide() {
        OngoingNotification.remove(this);
        removeAction();
        SharedPreferencesHelper.remove(this, SharedPreferencesHelper.Property.RIDE);
        OngoingService.stopService(this);
        MainMapActivity.showAndFinish(this);
    }

    protected void removeAction() {
        // Action and its message are removed together, since onNewAction reads the cancellation
        // reason from the message.
        SessionManager.removeAction(this);
        SessionManager.removeMessage(this);
    }

    protected void showCancellationDialog(@NonNull String message) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        // Confirming the dialog finishes the ride.
        mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_title_ride_cancelled, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> finishRide(), RxHelper.onFail(this));
    }

    private void setConfirmPaymentEnabled(boolean enabled) {
        // Visibility follows btnConfirmBilling, so this has to run after that view's visibility is
        // set; enabled changes only the background, teal or light gray, and leaves clicks active.
        btnConfirmPayment.setVisibility(btnConfirmBilling.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        btnConfirmPayment.setBackgroundResource(enabled ? R.drawable.btn_teal : R.drawable.btn_gray_light);
    }
}
