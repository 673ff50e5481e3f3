/*
 * Drives the driver's screen for a ride in progress. The ride moves from heading to the pickup, to
 * arrival and entry of a three-digit pickup verification code, to confirming the dropoff and
 * handing off to billing. While the ride service is running, setupSubscriptions binds to it, keeps
 * the service reference and renders its ride with setup. It then listens for talk messages and for
 * an auto-rate broadcast that ends the ride. Arrival, pickup and dropoff confirmations go through
 * the bound service with mLastLocation, and a returned ride is fed back into setup, which
 * rearranges the views by ride status. Cancelling or finishing stops the service and opens the
 * main map or billing screen.
 */
package com.teldania.nekso.activities;

import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.OngoingMessageType;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.TalkMessage;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.ILastLocation;
import com.teldania.rx.android.content.ContentObservable;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class OngoingActivity extends DefaultOngoingActivity implements ILastLocation {
    // region Static
    public static boolean isOngoing(DefaultActivity activity) {
        // Returns true whenever it has sent the user to a ride screen, and false only when the
        // service is not running and no ride is saved in preferences, so the caller can carry on
        // with its own screen.
        boolean result = true;
        // A running service already holds the ride, so this screen is opened without touching the
        // saved copy.
        if (OngoingService.isStarted())
            OngoingActivity.showAndFinish(activity);
        else if (SharedPreferencesHelper.has(activity, SharedPreferencesHelper.Property.RIDE)) {
            // The saved ride's status picks the screen: en route, arrived or pickup confirmed
            // resume this screen, dropoff confirmed goes to billing, and any other status goes to
            // rating.
            RideInfo rideInfo = SharedPreferencesHelper.get(activity, SharedPreferencesHelper.Property.RIDE, RideInfo.class);
            if (RideInfo.Status.DRIVER_ONGOING == rideInfo.getStatus() ||
                    RideInfo.Status.DRIVER_ARRIVED == rideInfo.getStatus() ||
                    RideInfo.Status.PICKUP_CONFIRMED == rideInfo.getStatus()) {
                // The service is started before the screen opens because setupSubscriptions sends
                // the user to the main map when it finds the service not started.
                OngoingService.startService(activity, rideInfo);
                OngoingActivity.showAndFinish(activity);
            } else if (RideInfo.Status.DROPOFF_CONFIRMED == rideInfo.getStatus())
                BillingActivity.showAndFinish(activity);
            else
                RatingActivityKt.showAndFinish(activity);
        } else
            result = false;

        return result;
    }

    /**
     * Message types offered to the driver for the in-app messaging list, returned by
     * getOngoingMessageTypes.
     */
    private static final OngoingMessageType[] ONGOING_MESSAGE_TYPES = new OngoingMessageType[]{
            OngoingMessageType.ARRIVAL_DELAYED,
            OngoingMessageType.PLEASE_WAIT,
            OngoingMessageType.IN_LOCATION,
            OngoingMessageType.SEND_SMS
    };
    /**
     * Each of these three arrays is the cancellation menu for one ride status;
     * getCancellationReasons picks one from mRideInfo's current status.
     */
    private static final CancellationReason[] CANCEL_REASONS_DRIVER_ONGOING = new CancellationReason[]{
            CancellationReason.FAR_PICKUP,
            CancellationReason.WRONG_COUNTERPART_INFO,
            CancellationReason.PRICE_NO_RIGHT,
            CancellationReason.NO_SHOW
    };
    private static final CancellationReason[] CANCEL_REASONS_DRIVER_ARRIVED = new CancellationReason[]{
            CancellationReason.COUNTERPART_NO_SHOW,
            CancellationReason.WRONG_COUNTERPART_INFO,
            CancellationReason.COUNTERPART_SUSPICIOUS,
            CancellationReason.NO_SHOW
    };
    private static final CancellationReason[] CANCEL_REASONS_PICKUP_CONFIRMED = new CancellationReason[]{
            CancellationReason.CANNOT_GO_DESTINATION,
            CancellationReason.WRONG_DESTINATION,
            CancellationReason.COUNTERPART_BAD_BEHAVIOR,
            CancellationReason.COUNTERPART_ONGOING_PROBLEM,
            CancellationReason.ONGOING_PROBLEM
    };
    /**
     * Digit count of the pickup verification code, matching the three boxes in txtDigits; a
     * confirmation is only sent when the joined input has exactly this length.
     */
    private static final int CODE_LENGTH = 3;
    // endregion Static

    // region Variables
    @BindView(R.id.viewPickupDropoff)
    protected View viewPickupDropoff;
    @BindView(R.id.viewPickup)
    protected View viewPickup;
    @BindView(R.id.viewReferencePoint)
    protected View viewReferencePoint;
    @BindView(R.id.viewDropoff)
    protected View viewDropoff;
    @BindView(R.id.viewCode)
    protected View viewCode;
    @BindView(com.teldania.nekso.driver.R.id.lblPickupAddress)
    protected TextView lblPickupAddress;
    @BindView(R.id.lblReferencePoint)
    protected TextView lblReferencePoint;
    @BindView(com.teldania.nekso.driver.R.id.lblDropoffAddress)
    protected TextView lblDropoffAddress;
    @BindView(R.id.btnPickupNavigation)
    protected ImageView btnPickupNavigation;
    @BindView(R.id.btnDropoffNavigation)
    protected ImageView btnDropoffNavigation;
    @BindView(R.id.lblPassengerName)
    protected TextView lblPassengerName;
    @BindView(R.id.imgRoyal)
    protected ImageView imgRoyal;
    @BindView(R.id.btnConfirmArrival)
    protected Button btnConfirmArrival;
    @BindView(R.id.btnConfirmDropoff)
    protected Button btnConfirmDropoff;
    @BindView(R.id.btnConfirmPickup)
    protected Button btnConfirmPickup;
    @BindView(R.id.progressVerificationCode)
    protected ProgressBar progressVerificationCode;
    /**
     * The code boxes in reading order; index 0 gets focus first, and the last one handles the
     * keyboard's send action.
     */
    @BindViews({R.id.txtOne, R.id.txtTwo, R.id.txtThree})
    protected List<EditText> txtDigits;
    @BindViews({R.id.viewSeparator1, R.id.viewSeparator2})
    protected List<View> viewSeparators;
    @BindColor(R.color.Pink)
    protected int colorPink;
    @BindColor(R.color.Grey)
    protected int colorGrey;
    @BindView(R.id.lblElapsedPickupTime)
    protected TextView lblElapsedPickupTime;

    /**
     * Set when the service binding in setupSubscriptions delivers; null until then, and the
     * confirmation flows dereference it.
     */
    private OngoingService mOngoingService;
    /**
     * Holds the service binding and the auto-rate broadcast listener; it is released in onPause
     * and rebuilt whenever setupSubscriptions runs.
     */
    private CompositeSubscription mServiceSubscription;
    /**
     * Holds the current arrival, dropoff or cancel flow; each new flow unsubscribes the previous
     * one so only one dialog chain is live.
     */
    private Subscription mSubscriptionDialog;
    private Subscription mConfirmSubscription;
    /**
     * Text-change listeners for the code boxes, replaced each time setup renders a ride.
     */
    CompositeSubscription mVerificationCodeSubscription;
    private Subscription mImageSubscription;
    /**
     * Applied to the code separators when the code is too short or rejected; the next action
     * restores them to grey.
     */
    private final ButterKnife.Action<View> VIEW_SEPARATOR_ERROR = (view, index) -> view.setBackgroundColor(colorPink);
    private final ButterKnife.Action<View> VIEW_SEPARATOR = (view, index) -> view.setBackgroundColor(colorGrey);
    // endregion Variables

    // region Override Methods
    @Override
    protected void onResume() {
        super.onResume();
        // Location and permission are only requested until a first fix has arrived through
        // setLastLocation.
        if (mLastLocation == null)
            addSubscription(RxHelper.permissionAndLocation(this));
    }

    @Override
    protected void onDestroy() {
        // Releases the remaining flows; the service subscription is already released in onPause.
        RxHelper.unsubscribeIfNotNull(mConfirmSubscription);
        RxHelper.unsubscribeIfNotNull(mVerificationCodeSubscription);
        RxHelper.unsubscribeIfNotNull(mImageSubscription);
        RxHelper.unsubscribeIfNotNull(mSubscriptionDialog);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops the service and broadcast subscriptions while the screen is not in the foreground.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        super.onPause();
    }

    @Override
    protected void setupReferences() {
        super.setupReferences();
        // This screen needs location, since every confirmation sends mLastLocation.
        setGpsNeeded(true);
        ButterKnife.findById(this, R.id.lblPickup).setVisibility(View.GONE);
    }
    // endregion Override Methods

    // region Protected Methods
    @Override
    protected void onApiFailed(@NonNull NeksoException exception) {
        // Code verification not fulfilled
        if (exception instanceof NotAcceptableException)
            runOnUiThread(() -> {
                // NotAcceptableException marks a rejected verification code; the view work runs on
                // the main thread whichever thread reported the failure.
                showToast(R.string.error_server_code_verification);
                // This also re-enables the digit boxes that were disabled when the confirmation
                // started.
                showVerificationCodeError();

                // Show confirm pickup button
                btnConfirmPickup.setVisibility(View.VISIBLE);
            });
        else
            super.onApiFailed(exception);
    }
    // endregion Protected Methods

    // region Abstract Methods Implementation
    @Override
    protected OngoingMessageType[] getOngoingMessageTypes() {
        // Shared static array; callers receive the same instance each time.
        return ONGOING_MESSAGE_TYPES;
    }

    @Override
    protected boolean onNewAction(@NonNull String action) {
        // The result stays true, so every action reaching this method is reported as handled.
        Trace.trace(this, "onNewAction()");
        boolean result = true;
        // Only actions the base class did not consume are handled here. mRideInfo falls back to
        // the saved ride so getCounterPart works even if the action arrives before the service
        // binding has rendered a ride.
        if (!super.onNewAction(action)) {
            mRideInfo = mRideInfo != null
                    ? mRideInfo
                    : SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);

            if (action.equalsIgnoreCase("com.teldania.nekso.driver.intent.action.TALK_MESSAGE")) {
                // Builds the incoming message from the passenger's first name, the text stored by
                // SessionManager and the current time.
                TalkMessage message = new TalkMessage.Builder()
                        .setActorId(getCounterPart().getId())
                        .setActorName(getCounterPart().getName().split(" ")[0])
                        .setMessage(SessionManager.getMessage(this))
                        .setTimestamp(System.currentTimeMillis())
                        .build();
                showTalkMessageDialog(message, getCounterPart().getPicture());
            } else if (action.equalsIgnoreCase("com.teldania.nekso.driver.intent.action.DROPOFF"))
                goToNextView();
        }

        return result;
    }

    @Override
    protected RideInfo getRide() {
        return mRideInfo;
    }

    @Override
    protected ActorInfo getCounterPart() {
        return mRideInfo.getPassengerInfo();
    }

    @Override
    protected CancellationReason[] getCancellationReasons() {
        CancellationReason[] result;
        // Statuses other than the three ride phases get null instead of a menu.
        switch (mRideInfo.getStatus()) {
            case DRIVER_ONGOING:
                result = OngoingActivity.CANCEL_REASONS_DRIVER_ONGOING;
                break;
            case DRIVER_ARRIVED:
                result = OngoingActivity.CANCEL_REASONS_DRIVER_ARRIVED;
                break;
            case PICKUP_CONFIRMED:
                result = OngoingActivity.CANCEL_REASONS_PICKUP_CONFIRMED;
                break;
            default:
                result = null;
                break;
        }

        return result;
    }

    @Override
    protected void cancel(CancellationReason cancellationReason) {
        // Any pending pickup confirmation or dialog is dropped first. On success the no-argument
        // cancel() tears the ride down locally, and failures go to the shared failure handler.
        RxHelper.unsubscribeIfNotNull(mConfirmSubscription);
        RxHelper.unsubscribeIfNotNull(mSubscriptionDialog);
        mSubscriptionDialog = cancel(mRideInfo.getId(), cancellationReason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscription -> cancel(), RxHelper.onFail(this));

        // Maps the reason to an analytics label; NO_SHOW and ONGOING_PROBLEM share one label. A
        // reason not listed returns without an event, though the cancel request was already sent
        // above.
        int ga_label;
        switch (cancellationReason) {
            case FAR_PICKUP:
                ga_label = R.string.ga_label_ongoing_cancellation_passenger_too_far;
                break;
            case WRONG_COUNTERPART_INFO:
                ga_label = R.string.ga_label_ongoing_cancellation_passenger_data_incorrect;
                break;
            case PRICE_NO_RIGHT:
                ga_label = R.string.ga_label_ongoing_cancellation_price_is_not_right;
                break;
            case NO_SHOW:
                ga_label = R.string.ga_label_ongoing_cancellation_driver_not_continue;
                break;
            case COUNTERPART_NO_SHOW:
                ga_label = R.string.ga_label_ongoing_cancellation_passenger_no_show;
                break;
            case COUNTERPART_SUSPICIOUS:
                ga_label = R.string.ga_label_ongoing_cancellation_passenger_sospicious;
                break;
            case CANNOT_GO_DESTINATION:
                ga_label = R.string.ga_label_ongoing_cancellation_cant_goto_destination;
                break;
            case WRONG_DESTINATION:
                ga_label = R.string.ga_label_ongoing_cancellation_wrong_destination;
                break;
            case COUNTERPART_BAD_BEHAVIOR:
                ga_label = R.string.ga_label_ongoing_cancellation_passenger_bad_behavior;
                break;
            case COUNTERPART_ONGOING_PROBLEM:
                ga_label = R.string.ga_label_ongoing_cancellation_passenger_not_continue;
                break;
            case ONGOING_PROBLEM:
                ga_label = R.string.ga_label_ongoing_cancellation_driver_not_continue;
                break;
            default:
                return;
        }
        // The event is sent as soon as the request is issued, before its outcome is known.
        sendGAEvent(R.string.ga_category_ongoing_cancellations, R.string.ga_event_tap, ga_label);
    }

    @Override
    protected void cancel() {
        // Used both after a cancel request succeeds and when the auto-rate broadcast arrives.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        // Adds the passenger to the app's black counterparts list.
        getAppContext().getBlackCounterparts().add(mRideInfo.getPassengerInfo());
        // Removing the saved ride keeps isOngoing from resuming this ride later.
        SharedPreferencesHelper.remove(this, SharedPreferencesHelper.Property.RIDE);
        OngoingService.stopService(this);
        MainMapActivity.showAndFinish(this);
    }

    @Override
    protected void goToNextView() {
        // Unlike cancel(), this clears the black counterparts list and leaves the saved ride in
        // place.
        getAppContext().clearBlackCounterparts();
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        OngoingService.stopService(this);
        BillingActivity.showAndFinish(this);
    }

    @Override
    protected String getPhoneNumber() {
        // Used by the base class for calls and by the SMS path in onClick.
        return mRideInfo.getPassengerInfo().getPhone();
    }

    @Override
    protected String getSOSPhoneNumber() {
        // SOS dials the phone of the driver's controller, not the passenger's.
        return mRideInfo.getDriverInfo().getControllerInfo().getPhone();
    }

    @Override
    protected void sendTalkMessage(@NonNull OngoingMessageType messageType) {
        // Messages are silently dropped until the service binding has delivered.
        if (mOngoingService != null) {
            TalkMessage talkMessage = new TalkMessage.Builder()
                    .setActorId(mRideInfo.getDriverInfo().getId())
                    .setActorName(mRideInfo.getDriverInfo().getName())
                    .setMessageType(messageType)
                    .build();
            mOngoingService.sendMessage(talkMessage);
        }
    }

    @Override
    protected void setupSubscriptions() {
        // Without a running service there is no ride to show, so the user goes back to the main
        // map.
        if (OngoingService.isStarted()) {
            // Any earlier subscription is released first, so repeated calls never keep two
            // bindings or two broadcast receivers alive.
            RxHelper.unsubscribeIfNotNull(mServiceSubscription);
            mServiceSubscription = new CompositeSubscription();
            // When the binding delivers, the service is stored and its current ride rendered, then
            // the stream switches to the service's talk messages. Each message shows a dialog on
            // the main thread.
            mServiceSubscription.add(OngoingService.bindService(this)
                    .flatMap(service -> {
                        mOngoingService = service;
                        setup(service.getRide());
                        return service.getTalkMessageObserver();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(talkMessage -> showTalkMessageDialog(talkMessage, getCounterPart().getPicture()),
                            RxHelper.onFail(this)));
            // Listens for the auto-rate broadcast; the intent is mapped to its action string, and
            // any such broadcast shows a toast and then tears the ride down through cancel().
            mServiceSubscription.add(ContentObservable.fromBroadcast(this,
                    Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.AUTO_RATE"))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(RxHelper.applyIntentToAction())
                    .subscribe(action -> {
                        showToast(action.equalsIgnoreCase("com.teldania.nekso.driver.intent.action.AUTO_RATE")
                                ? R.string.notify_title_ongoing_auto_rate
                                : R.string.notify_title_ongoing_auto_cancellation);
                        cancel();
                    }, RxHelper.onFail(this)));
        } else
            MainMapActivity.showAndFinish(this);
    }
    // endregion Abstract Methods Implementation

    // region Super Methods Implementation
    @OnClick({R.id.viewUserDetails, R.id.imgPictureUser, R.id.btnSOS, R.id.btnMessage, R.id.btnCall, R.id.viewPickup,
            R.id.viewReferencePoint, R.id.btnPickupNavigation, R.id.viewDropoff, R.id.btnDropoffNavigation,
            R.id.btnPaymentMethod, R.id.btnCurrentLocation, R.id.btnConfirmArrival, R.id.btnConfirmPickup, R.id.btnConfirmDropoff})
    @Override
    public void onClick(@NonNull View view) {
        // Arrival and pickup confirmations, dropoff confirmation, detail dialogs, navigation and
        // the cash-corporate SMS are handled here; every other bound view goes to the base class.
        switch (view.getId()) {
            case R.id.btnConfirmArrival:
                onMainEvent(view.getId());
                break;

            case R.id.btnConfirmDropoff:
                sendGAEvent(R.string.ga_category_ongoing_actions, R.string.ga_event_tap, R.string.ga_label_confirm_drop_off);

                RxHelper.unsubscribeIfNotNull(mSubscriptionDialog);
                // Only the confirming answer passes the filter. A wait dialog is shown while the
                // service confirms the dropoff with the last location. The wait dialog is
                // dismissed after the request terminates either way, and success goes to billing.
                // The subscription is stored in both this class's field and the base class's
                // dialog field.
                mSubscriptionDialog = mDialogSubscription = DialogHelper.showConfirmDialog(this,
                        R.string.dlg_title_complete_ride,
                        R.string.dlg_msg_complete_ride,
                        R.string.dlg_btn_complete,
                        R.string.dlg_btn_not_yet)
                        .filter(RxHelper.filterTrue())
                        .flatMap(confirm -> DialogHelper
                                .showWaitDialog(this, R.string.dlg_msg_wait)
                                .flatMap(waitSubscription -> mOngoingService
                                        .confirmDropoff(mLastLocation)
                                        .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription))))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(rideInfo -> goToNextView(), RxHelper.onFail(this));
                break;

            case R.id.viewReferencePoint:
            case R.id.viewPickup:
                // isDoubleClick keeps a quick second tap from opening the details dialog twice.
                if (!isDoubleClick()) {
                    sendGAEvent(R.string.ga_category_ongoing_actions, R.string.ga_event_tap, R.string.ga_label_show_pickup_details);

                    if (mRideInfo != null)
                        showPickupInfo();
                }
                break;

            case R.id.viewDropoff:
                if (!isDoubleClick()) {
                    if (mRideInfo != null)
                        showDropoffInfo();
                }
                break;

            case R.id.btnConfirmPickup:
                // With input "12" (length 2) only the error styling is shown and no request is
                // made.
                if (getInputCode().length() != CODE_LENGTH)
                    showVerificationCodeError();
                else {
                    hideVerificationCodeError();
                    hideKeyboard();
                    sendGAEvent(R.string.ga_category_ongoing_actions, R.string.ga_event_tap, R.string.ga_label_confirm_pick_up);

                    RxHelper.unsubscribeIfNotNull(mConfirmSubscription);
                    // doOnSubscribe disables the boxes, hides the button and shows the spinner
                    // before the request. doOnTerminate hides the spinner on success or error. A
                    // returned ride is rendered by setup, and a rejected code is handled in
                    // onApiFailed.
                    mConfirmSubscription = mOngoingService
                            .confirmPickup(getInputCode(), mLastLocation)
                            .doOnSubscribe(() -> {
                                // Disable editing code
                                ButterKnife.apply(txtDigits, new ButterKnife.Action<EditText>() {
                                    @Override
                                    public void apply(@NonNull EditText editText, int index) {
                                        txtDigits.get(index).setEnabled(false);
                                    }
                                });
                                btnConfirmPickup.setVisibility(View.INVISIBLE);
                                progressVerificationCode.setVisibility(View.VISIBLE);
                            })
                            .doOnTerminate(() -> runOnUiThread(() -> progressVerificationCode.setVisibility(View.GONE)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(rideInfo -> setup(rideInfo), RxHelper.onFail(this));
                }
                break;

            case R.id.btnMessage:
                // For a corporate passenger paying cash, the message button opens the phone's SMS
                // app to the passenger instead of the in-app message list.
                if (mRideInfo.getPassengerInfo().isCorporate() &&
                        mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CASH) {
                    sendGAEvent(R.string.ga_category_ongoing_communication, R.string.ga_event_tap, R.string.ga_label_send_message);
                    sendGAEvent(R.string.ga_category_ongoing_messages, R.string.ga_event_tap, R.string.ga_label_send_sms);
                    Functions.launch.SMS(this, getPhoneNumber());
                } else
                    super.onClick(view);
                break;

            case R.id.btnPickupNavigation:
                sendGAEvent(R.string.ga_category_ongoing_actions, R.string.ga_event_tap, R.string.ga_label_navigation_apps);
                Functions.launch.navigation(this, mRideInfo.getPickup().getGeolocation());
                break;

            case R.id.btnDropoffNavigation:
                // Dropoff navigation is logged under the charge category, not the ongoing-actions
                // one.
                sendGAEvent(R.string.ga_category_charge_actions, R.string.ga_event_tap, R.string.ga_label_navigation_apps);
                Functions.launch.navigation(this, mRideInfo.getDropoff().getGeolocation());
                break;

            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onMainEvent(int mainViewId) {
        // Shows a wait dialog, asks the service to confirm arrival with the last location and
        // dismisses the wait dialog when that ends. The returned ride, now in the arrived status,
        // makes setup show the verification view.
        sendGAEvent(R.string.ga_category_ongoing_actions, R.string.ga_event_tap, R.string.ga_label_send_arrival_notification);

        RxHelper.unsubscribeIfNotNull(mSubscriptionDialog);
        mSubscriptionDialog = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                .flatMap(waitSubscription -> mOngoingService
                        .confirmArrival(mLastLocation)
                        .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rideInfo -> setup(rideInfo), RxHelper.onFail(this));
    }

    @Override
    public void setLastLocation(Geolocation location) {
        mLastLocation = location;
    }
    // endregion Super Methods Implementation

    // region Private Methods
    final void setup(RideInfo rideInfo) {
        // A null ride is ignored and the views keep their previous state.
        if (rideInfo != null) {
            mRideInfo = rideInfo;

            // Show passenger info
            PassengerInfo passengerInfo = mRideInfo.getPassengerInfo();
            // Corporate passengers show the company name, with the passenger's first name in a
            // format chosen by the payment method, and no rating. The payment icon only changes
            // for cash or corporate payment.
            if (passengerInfo.isCorporate()) {
                lblFirstName.setText(passengerInfo.getCorporateInfo().getName());
                lblPassengerName.setText(String.format(getString(mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CORPORATE
                                ? R.string.format_corporate_employee
                                : R.string.format_corporate_guest),
                        passengerInfo.getName().split(" ")[0]));

                lblPassengerName.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.GONE);

                if (mRideInfo.getPaymentInfo() != null) {
                    if (mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CASH)
                        btnPaymentMethod.setImageResource(R.drawable.ic_corpo_guest);
                    else if (mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CORPORATE)
                        btnPaymentMethod.setImageResource(R.drawable.ic_corporate);
                }
            } else {
                // Regular passengers show their first name and rating; the icon is card, wallet
                // or, for any other method, cash.
                lblFirstName.setText(passengerInfo.getName().split(" ")[0]);
                ratingBar.setRating(passengerInfo.getRatingInfo().getRate());
                int paymentTypeIcon;
                switch (mRideInfo.getPaymentInfo().getPaymentMethod()) {
                    case CARD:
                        paymentTypeIcon = R.drawable.ic_card;
                        break;
                    case WALLET:
                        paymentTypeIcon = R.drawable.ic_wallet;
                        break;
                    default:
                        paymentTypeIcon = R.drawable.ic_cash;
                        break;
                }
                btnPaymentMethod.setImageResource(paymentTypeIcon);
            }

            // Any previous picture download is cancelled, so only the latest one stays subscribed.
            RxHelper.unsubscribeIfNotNull(mImageSubscription);
            mImageSubscription = Constants.BUSINESS_DELEGATE
                    .getImageBI()
                    .downloadCircle(this, passengerInfo.getPicture(), ImageBI.Size.SMALL, imgPictureUser, true)
                    .subscribe(RxHelper.onFailEmpty(this));

            // region Show pickup & dropoff info
            // Show pickup address
            lblPickupAddress.setText(mRideInfo.getPickup().getFullAddress());

            // Show pickup reference point (if any)
            String referencePoint = mRideInfo.getPickup().getReferencePoint();
            // The reference point row is shown only for a non-empty value; this block never hides
            // it, and only the pickup-confirmed branch does.
            if (referencePoint != null && !referencePoint.isEmpty()) {
                lblReferencePoint.setText(referencePoint);
                viewReferencePoint.setVisibility(View.VISIBLE);
            }

            // Show dropoff address
            lblDropoffAddress.setText(mRideInfo.getDropoff().getFullAddress());
            // endregion Show pickup & dropoff info

            // Release previous verification code listeners
            RxHelper.unsubscribeIfNotNull(mVerificationCodeSubscription);

            // Sets the layout for the current phase. The map padding keeps map content clear of
            // the top address panel, and also of the code panel while arrived. Other statuses
            // change nothing here.
            switch (mRideInfo.getStatus()) {
                case DRIVER_ONGOING:
                    addSubscription(mOngoingMapFragment.onMapReady()
                            .subscribe(map -> map.setPadding(0, viewPickupDropoff.getHeight(), 0, 0),
                                    RxHelper.onFail(this)));
                    break;

                case DRIVER_ARRIVED:
                    // Show verification view
                    btnPickupNavigation.setVisibility(View.INVISIBLE);
                    btnConfirmArrival.setVisibility(View.GONE);
                    viewVerificationCode.setVisibility(View.VISIBLE);

                    // Each box moves focus forward from boxes 0 and 1 and clears the error on
                    // every change. The confirm button is visible only when the three boxes hold
                    // exactly three characters; typing in the last box leaves focus there.
                    mVerificationCodeSubscription = new CompositeSubscription();
                    ButterKnife.apply(txtDigits, new ButterKnife.Action<EditText>() {
                        @Override
                        public void apply(@NonNull EditText txt, int index) {
                            mVerificationCodeSubscription.add(RxTextView.textChangeEvents(txt)
                                    .subscribe(change -> {
                                        // Change focus to the next text-view
                                        if (index < 2) {
                                            txtDigits.get(index + 1).requestFocus();
                                            hideVerificationCodeError();
                                        }

                                        // Show or hide confirm pickup button
                                        btnConfirmPickup.setVisibility(getInputCode().length() != CODE_LENGTH
                                                ? View.INVISIBLE
                                                : View.VISIBLE);
                                    }));
                        }
                    });
                    // Focus is requested after the listeners are attached because RxBinding emits
                    // an initial change event on subscription, which already moves focus forward.
                    txtDigits.get(0).requestFocus();

                    // Handle send on the last text-view
                    txtDigits.get(txtDigits.size() - 1).setOnEditorActionListener((v, actionId, event) -> {
                        boolean result;
                        if (actionId == EditorInfo.IME_ACTION_SEND) {
                            onClick(ButterKnife.findById(this, R.id.btnConfirmPickup));
                            result = true;
                        } else
                            result = false;

                        return result;
                    });

                    addSubscription(mOngoingMapFragment.onMapReady()
                            .subscribe(map -> map.setPadding(0, viewPickupDropoff.getHeight(), 0, viewVerificationCode.getHeight()),
                                    RxHelper.onFail(this)));
                    break;

                case PICKUP_CONFIRMED:
                    // After pickup, contact and pickup views are hidden and the dropoff address,
                    // its navigation and the dropoff confirmation are shown.
                    btnMessage.setVisibility(View.GONE);
                    btnCall.setVisibility(View.GONE);
                    viewPickup.setVisibility(View.GONE);
                    viewReferencePoint.setVisibility(View.GONE);
                    btnPickupNavigation.setVisibility(View.GONE);
                    viewDropoff.setVisibility(View.VISIBLE);
                    btnDropoffNavigation.setVisibility(View.VISIBLE);
                    btnCurrentLocation.setVisibility(View.GONE);
                    btnConfirmArrival.setVisibility(View.GONE);
                    viewVerificationCode.setVisibility(View.GONE);
                    btnConfirmDropoff.setVisibility(View.VISIBLE);

                    addSubscription(mOngoingMapFragment.onMapReady()
                            .subscribe(map -> map.setPadding(0, viewPickupDropoff.getHeight(), 0, 0),
                                    RxHelper.onFail(this)));

                    // Start chronometer if the ride is a taximeter
                    if (mRideInfo.getPriceInfo().isTaximeter())
                        startChronometer(mOngoingService.getElapsedPickupTime());
                    break;
            }

            // The map marks only the pickup, following the current location, until pickup is
            // confirmed, then shows both pickup and dropoff.
            switch (mRideInfo.getStatus()) {
                case DRIVER_ONGOING:
                case DRIVER_ARRIVED:
                    mOngoingMapFragment.setPickup(mRideInfo.getPickup().getGeolocation());
                    mOngoingMapFragment.setMoveToCurrentLocation(true);
                    break;

                case PICKUP_CONFIRMED:
                    mOngoingMapFragment.setPickupDropoff(mRideInfo.getPickup(), mRideInfo.getDropoff());
                    break;
            }
        }
    }

    private void showPickupInfo() {
        // Load the pickup info dialog layout
        View pickupInfoView = LayoutInflater.from(this).inflate(R.layout.dialog_pickup_ongoing, null);

        // Get "Pick up" label
        TextView lblPickup = ButterKnife.findById(pickupInfoView, R.id.lblPickup);
        lblPickup.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_normal));

        // Set up pickup address text
        TextView textView = ButterKnife.findById(pickupInfoView, com.teldania.nekso.driver.R.id.lblPickupAddress);
        textView.setText(mRideInfo.getPickup().getFullAddress());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));

        // Set up pickup reference point (if any)
        String referencePoint = mRideInfo.getPickup().getReferencePoint();
        // Same non-empty rule as in setup, applied to the dialog's own reference point row.
        if (referencePoint != null && !referencePoint.isEmpty()) {
            textView = ButterKnife.findById(pickupInfoView, R.id.lblReferencePoint);
            textView.setText(mRideInfo.getPickup().getReferencePoint());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_large));
            ButterKnife.findById(pickupInfoView, R.id.viewReferencePoint).setVisibility(View.VISIBLE);
        }

        // The previous details dialog subscription is released before the new dialog replaces it.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showCustomDialog(this, pickupInfoView, false, true)
                .subscribe(RxHelper.onFailEmpty(this));
    }

    private void showDropoffInfo() {
        // Load the dropoff info dialog layout
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_dropoff_ongoing, null);

        // Get "Drop off" label
        TextView lblDropoff = ButterKnife.findById(dialogView, R.id.lblDropoff);
        lblDropoff.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_normal));

        // Set up dropoff address text
        TextView textView = ButterKnife.findById(dialogView, com.teldania.nekso.driver.R.id.lblDropoffAddress);
        textView.setText(mRideInfo.getDropoff().getFullAddress());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium));

        // Shares mDialogSubscription with the pickup dialog, so opening either one releases the
        // other.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        mDialogSubscription = DialogHelper.showCustomDialog(this, dialogView, false, true)
                .subscribe(RxHelper.onFailEmpty(this));
    }

    /**
     * Vibrates, re-enables the boxes, refocuses the first box and turns the code frame and
     * separators pink.
     */
    private void showVerificationCodeError() {
        // Vibrate
        vibrate();

        // Enable editing code
        ButterKnife.apply(txtDigits, new ButterKnife.Action<EditText>() {
            @Override
            public void apply(@NonNull EditText editText, int index) {
                txtDigits.get(index).setEnabled(true);
            }
        });

        // Focus on the first text-view
        txtDigits.get(0).requestFocus();

        // Set pink background to verification code view
        viewCode.setBackgroundResource(R.drawable.rectangle_pink);
        ButterKnife.apply(viewSeparators, VIEW_SEPARATOR_ERROR);
    }

    /**
     * Restores the grey frame and separators; it does not re-enable the boxes.
     */
    final void hideVerificationCodeError() {
        // Set gray background to verification code view
        viewCode.setBackgroundResource(R.drawable.rectangle_gray);
        ButterKnife.apply(viewSeparators, VIEW_SEPARATOR);
    }

    final String getInputCode() {
        // Get the input code
        String code = "";
        for (EditText txt : txtDigits)
            code += txt.getText().toString();

        return code;
    }

    private void startChronometer(@NonNull Observable<Long> observable) {
        // The label is cleared so no stale time shows before the first value arrives.
        lblElapsedPickupTime.setText("");
        addSubscription(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seconds -> {
                    lblElapsedPickupTime.setText(formatTime(seconds));
                    // The background alternates between even and odd values, making the label
                    // blink as the count advances; errors are ignored.
                    if (seconds % 2 == 0)
                        lblElapsedPickupTime.setBackgroundResource(R.drawable.Transparent);
                    else
                        lblElapsedPickupTime.setBackgroundResource(R.drawable.border_rounded_teal);
                }, RxHelper.emptyError()));
    }

    private String formatTime(long totalSeconds) {
        // For 3725 seconds: 1 hour, 62 % 60 = 2 minutes and 5 seconds, giving "  1:02:05  ".
        long hours = TimeUnit.SECONDS.toHours(totalSeconds);
        long mins = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60;
        long secs = totalSeconds % 60;

        String result;
        // Under an hour the hours field is dropped, so 125 seconds gives "  02:05  "; the padding
        // spaces are part of the label text.
        if (hours > 0)
            result = String.format(Locale.getDefault(), "  %d:%02d:%02d  ", hours, mins, secs);
        else
            result = String.format(Locale.getDefault(), "  %02d:%02d  ", mins, secs);

        return result;
    }
    // endregion Private Methods
}
