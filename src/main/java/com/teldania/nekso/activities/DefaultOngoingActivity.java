/*
 * Drives the shared screen for a ride in progress. It turns ride-event broadcasts, a launch-intent
 * category and actions stored in SessionManager into dialogs, and sends the user's choices to
 * abstract hooks such as cancel, sendTalkMessage and goToNextView, which subclasses implement.
 * Only one dialog is tracked at a time, in mDialogSubscription. Every dialog method unsubscribes
 * the previous value before storing its own, and onDestroy releases it. onResume calls
 * setupSubscriptions, registers the broadcast streams and then replays any pending action through
 * onNewAction. mRideInfo, mConfig and mLastLocation are shared state read by the click and dialog
 * handlers.
 */
package com.teldania.nekso.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.CancelRideException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.exceptions.PreconditionFailedException;
import com.teldania.nekso.fragments.OngoingMapFragment;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.OngoingMessageType;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.TalkMessage;
import com.teldania.nekso.notifications.OngoingNotification;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.views.IMainAction;
import com.teldania.nekso.views.IOngoingActivity;
import com.teldania.nekso.views.IShorcutActivity;
import com.teldania.nekso.views.extensions.PriceDetailsViewKt;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Base activity for the ongoing-ride screen. Subclasses supply the ride, the counterpart, phone
 * numbers, the message and cancellation choices, and the cancel and navigation behaviour.
 */
public abstract class DefaultOngoingActivity extends DefaultActivity implements View.OnClickListener, IMainAction, IShorcutActivity, IOngoingActivity {
    @BindView(R.id.textViewDiscount)
    protected TextView textViewDiscount;
    @BindView(R.id.viewDiscount)
    protected View viewDiscount;
    @BindView(R.id.imgPictureUser)
    protected ImageView imgPictureUser;
    @BindView(R.id.lblFirstName)
    protected TextView lblFirstName;
    @BindView(R.id.btnPaymentMethod)
    protected ImageView btnPaymentMethod;
    @BindView(R.id.btnMessage)
    protected View btnMessage;
    @BindView(R.id.btnCall)
    protected View btnCall;
    @BindView(R.id.ratingBar)
    protected RatingBar ratingBar;
    @BindView(R.id.viewVerificationCode)
    protected LinearLayout viewVerificationCode;
    @BindView(R.id.btnCurrentLocation)
    protected ImageView btnCurrentLocation;
    /**
     * Looked up in setupReferences and used to recentre the map when btnCurrentLocation is tapped.
     */
    protected OngoingMapFragment mOngoingMapFragment;
    /**
     * Read only by the SOS flow. While it is null, that flow first shows a no-GPS warning before
     * reporting.
     */
    protected Geolocation mLastLocation;
    /**
     * Most click handlers dereference it without a null check. showCancelDialog does nothing when
     * it is null, and the COMPLETE_RIDE action loads it from preferences if it is still null.
     */
    protected RideInfo mRideInfo;
    /**
     * Holds the single dialog currently in play. It is unsubscribed before each replacement is
     * stored and again in onDestroy.
     */
    protected Subscription mDialogSubscription;
    /**
     * Parallel to getOngoingMessageTypes(): entry i holds the text for type i. This lets the
     * selector's chosen index map back to a type in showMessageDialog.
     */
    private String[] defaultMessages;
    /**
     * Comes from the stored CONFIG preference, or from a default Config when none is stored. Its
     * no-show time feeds the wait-to-cancel message.
     */
    protected Config mConfig;

    /**
     * Starts the ongoing screen and finishes the caller, so the caller does not stay behind it on
     * the back stack.
     */
    public static void showAndFinish(final DefaultActivity activity) {
        show(activity);

        activity.finish();
    }

    /**
     * Always targets OngoingActivity, whichever subclass or activity calls it.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance in the task forward and closes the
     * activities above it.
     */
    public static void show(final DefaultActivity activity) {
        activity.startActivity(new Intent(activity, OngoingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
    }

    public static String getString(@NonNull final Context context, @NonNull final OngoingMessageType type) {
        String message = "";

        switch (type) {
            case OK_WAIT:
                message = context.getString(R.string.dlg_msg_chat_ok_wait);
                break;
            case ARRIVAL_DELAYED:
                message = context.getString(R.string.dlg_msg_chat_arrival_delayed);
                break;
            case ONGOING:
                message = context.getString(R.string.dlg_msg_chat_ongoing);
                break;
            case PLEASE_WAIT:
                message = context.getString(R.string.dlg_msg_chat_please_wait);
                break;
            case IN_LOCATION:
                message = context.getString(R.string.dlg_msg_chat_in_location);
                break;
            case SEND_SMS:
                message = context.getString(R.string.dlg_msg_chat_send_sms);
                break;
        }

        return message;
    }

    // <editor-fold defaultstate="collapsed" desc="Activity life cycle">
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Supplies the views that the @BindView fields and the mapFragment lookup refer to.
        setContentView(R.layout.activity_ongoing);
    }

    @Override
    protected void onDestroy() {
        // Releases the tracked dialog here because it is held outside addSubscription.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Subclass subscriptions are set up before the shared broadcast streams and before any
        // pending action is replayed.
        setupSubscriptions();

        // The filter admits three actions. PICKUP_REMINDER and CANCELLATION_ALERT open their
        // reminder dialogs, compared case-insensitively. Every other action that passes the
        // filter, which can only be PAYMENT, ends the ride on this screen.
        addSubscription(ContentObservable
                .fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.PICKUP_REMINDER",
                        "com.teldania.nekso.driver.intent.action.CANCELLATION_ALERT",
                        "com.teldania.nekso.driver.intent.action.PAYMENT"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(RxHelper.applyIntentToAction())
                .subscribe(action -> {
                    if ("com.teldania.nekso.driver.intent.action.PICKUP_REMINDER".equalsIgnoreCase(action)) {
                        showPickupReminderDialog();
                    } else if ("com.teldania.nekso.driver.intent.action.CANCELLATION_ALERT".equalsIgnoreCase(action)) {
                        showCancelReminderDialog();
                    } else {
                        // The ride has reached payment, so the ongoing service is stopped before
                        // the rating screen replaces this one.
                        OngoingService.stopService(this);
                        RatingActivityKt.showAndFinish(this);
                    }
                }, RxHelper.onFail(this)));

        addSubscription(ContentObservable
                .fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.SERVER_UNAVAILABLE"))
                .subscribeOn(Schedulers.io())
                .subscribe(intent -> {
                    // Any open dialog is dropped in favour of the no-connection notice.
                    RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                    mDialogSubscription = DialogHelper.showOkDialog(this, R.string.dlg_msg_not_connection).subscribe(RxHelper.onFailEmpty(this));
                }, RxHelper.onFail(this)));

        // The reason extra is parsed with valueOf. A missing or unknown name throws inside map,
        // and the error reaches RxHelper.onFail instead of the dialog. The result is moved to the
        // main thread before the dialog is shown.
        addSubscription(ContentObservable
                .fromBroadcast(this, new IntentFilter("com.teldania.nekso.driver.intent.action.CANCELLATION"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(intent -> CancellationReason.valueOf(intent.getStringExtra("com.teldania.nekso.driver.intent.data.CANCEL_REASON")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cancellationReason -> showCancellationDialog(cancellationReason), RxHelper.onFail(this)));

        // The CANCEL_RIDE category on the launch intent wins over any stored action. It is removed
        // first so that a later onResume on the same intent does not reopen the cancel dialog.
        if (getIntent().hasCategory("com.teldania.nekso.driver.intent.action.CANCEL_RIDE")) {
            getIntent().removeCategory("com.teldania.nekso.driver.intent.action.CANCEL_RIDE");
            onNewAction("com.teldania.nekso.driver.intent.action.CANCEL_RIDE");
        } else if (SessionManager.hasAction(this)) {
            onNewAction(SessionManager.getAction(this));
        }
    }
    // </editor-fold>

    @Override
    public void onBackPressed() {
        // Back never leaves the ride directly; it offers cancellation instead.
        showCancelDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ongoing, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean ret;

        switch (item.getItemId()) {
            // Both the Up arrow and the cancel menu item open the cancellation dialog.
            case android.R.id.home:
            case R.id.action_cancel:
                showCancelDialog();

                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }

    @Override
    protected void setupReferences() {
        // Marks the screen as requiring a session. setMqttNeeded(true) at the end does the same
        // for MQTT.
        setSessionNeeded();
        mOngoingMapFragment = (OngoingMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);

        // getOngoingMessageTypes() is called on every iteration here and again in
        // showMessageDialog. It must return the same types in the same order each time, or the
        // selected index points at the wrong type.
        defaultMessages = new String[getOngoingMessageTypes().length];
        for (int index = 0; index < defaultMessages.length; index++) {
            defaultMessages[index] = getString(this, getOngoingMessageTypes()[index]);
        }

        // A stored CONFIG is preferred. The default Config is used only when no stored value
        // exists.
        if (SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.CONFIG)) {
            mConfig = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.CONFIG, Config.class);
        } else {
            mConfig = new Config();
        }

        setRatingBarColor(ratingBar);

        setMqttNeeded(true);
    }

    @Override
    protected void onApiFailed(final NeksoException e) {
        // Only this exact pairing, a NotAcceptableException with code 637, clears the stored ride
        // and returns to the main map. Other NotAcceptable codes fall through to the later checks
        // and, matching none, are ignored here.
        if (e instanceof NotAcceptableException && e.getCode() == 637) {
            SharedPreferencesHelper.remove(this, SharedPreferencesHelper.Property.RIDE);

            MainMapActivity.showAndFinish(this);
        } else if (e instanceof PreconditionFailedException) {
            // Tells the user how long to wait before cancelling, using the configured no-show
            // time.
            showWaitToCancelDialog(mConfig.getCounterpartNoShowTime());
        } else if (e instanceof CancelRideException) {
            // Any other exception type gets no handling in this method.
            showCancellationDialog(((CancelRideException) e).getCancellationReason());
        }
    }

    // <editor-fold defaultstate="collapsed" desc="onClick">
    @Override
    @OnClick({R.id.viewUserDetails, R.id.imgPictureUser, R.id.btnCurrentLocation, R.id.btnSOS, R.id.btnMessage, R.id.btnCall, R.id.btnPaymentMethod})
    public void onClick(final View view) {
        // Drops rapid repeat taps so a dialog or call is not started twice.
        if (isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.viewUserDetails:
            case R.id.imgPictureUser:
                sendGAEvent(R.string.ga_category_ongoing_actions, R.string.ga_event_tap, R.string.ga_label_show_counterpart_details);

                // The CORPORATE image type is used only in the driver flavor when the ride is paid
                // by the corporate method. All other cases show the counterpart's profile image.
                showDetailsInfo(Functions.isDriverFlavor() && mRideInfo.getPaymentInfo() != null && mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CORPORATE ? Image.Type.CORPORATE : Image.Type.PROFILE);
                break;
            case R.id.btnCurrentLocation:
                mOngoingMapFragment.moveToCurrentLocation();
                break;
            case R.id.btnSOS:
                sendGAEvent(R.string.ga_category_ongoing_communication, R.string.ga_event_tap, R.string.ga_label_call_controller);

                // The SOS dialog opens only after the CALL_PHONE permission check emits, because
                // the flow ends in a phone call.
                addSubscription(checkPermission(R.string.permission_call, true, Manifest.permission.CALL_PHONE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(permission -> {
                            showSOSDialog();
                        }, RxHelper.onFail(this)));
                break;
            case R.id.btnMessage:
                sendGAEvent(R.string.ga_category_ongoing_communication, R.string.ga_event_tap, R.string.ga_label_send_message);

                showMessageDialog();
                break;
            case R.id.btnCall:
                sendGAEvent(R.string.ga_category_ongoing_communication, R.string.ga_event_tap, R.string.ga_label_call_counterpart);

                // Asks for call permission if needed, then dials the counterpart's number from the
                // subclass.
                addSubscription(RxHelper.permissionAndCall(this, getPhoneNumber()));
                break;
            case R.id.btnPaymentMethod:
                sendGAEvent(R.string.ga_category_ongoing_actions, R.string.ga_event_tap, R.string.ga_label_show_cost_detail);

                // The detailed price view is used when discounts exist or in the driver flavor.
                // Otherwise showPrinceInfo shows the simpler summary. Both paths need mRideInfo
                // and its price info to be non-null.
                if (mRideInfo.getPriceInfo().hasDiscounts() || Functions.isDriverFlavor()) {
                    RxHelper.unsubscribeIfNotNull(mDialogSubscription);

                    mDialogSubscription = DialogHelper.showCustomDialog(this, PriceDetailsViewKt.inflate(this, mRideInfo.getPriceInfo(), mRideInfo.getPaymentInfo(), mRideInfo.getStatus(), mRideInfo.isRoyal()), Functions.isDriverFlavor(), true)
                            .subscribe(RxHelper.onFailEmpty(this));
                } else {
                    showPrinceInfo();
                }
                break;
        }
    }
    // </editor-fold>

    protected abstract OngoingMessageType[] getOngoingMessageTypes();

    /**
     * Indexed by the position chosen in the cancel dialog, so its order must match the message
     * array that showCancelDialog picks for the current ride status.
     */
    protected abstract CancellationReason[] getCancellationReasons();

    protected abstract RideInfo getRide();

    protected abstract ActorInfo getCounterPart();

    protected abstract String getPhoneNumber();

    protected abstract String getSOSPhoneNumber();

    protected abstract void goToNextView();

    protected abstract void setupSubscriptions();

    protected abstract void sendTalkMessage(final OngoingMessageType type);

    protected abstract void cancel();

    protected abstract void cancel(@NonNull CancellationReason cancellationReason);

    /**
     * Returns true when the action is recognised and acted on. A null or unrecognised action does
     * nothing and returns false.
     */
    protected boolean onNewAction(final String action) {
        boolean show = false;

        if (action != null) {
            switch (action) {
                case "com.teldania.nekso.driver.intent.action.CANCEL_RIDE":
                    showCancelDialog();
                    show = true;
                    break;
                case "com.teldania.nekso.driver.intent.action.PAYMENT":
                    RatingActivityKt.showAndFinish(this);
                    show = true;
                    break;
                case "com.teldania.nekso.driver.intent.action.COMPLETE_RIDE":
                    // The field is reused if already set. Otherwise the stored RIDE preference is
                    // loaded before goToNextView runs.
                    mRideInfo = mRideInfo != null ? mRideInfo : SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);
                    goToNextView();
                    show = true;
                    break;
                case "com.teldania.nekso.driver.intent.action.CANCELLATION":
                    // The stored message must be the exact name of a CancellationReason; valueOf
                    // throws on null or an unknown name.
                    showCancellationDialog(CancellationReason.valueOf(SessionManager.getMessage(this)));
                    show = true;
                    break;
                case "com.teldania.nekso.driver.intent.action.PICKUP_REMINDER":
                    showPickupReminderDialog();
                    show = true;
                    break;
                case "com.teldania.nekso.driver.intent.action.CANCELLATION_ALERT":
                    showCancelReminderDialog();
                    show = true;
                    break;
            }
        }

        return show;
    }

    /**
     * Clears the stored action and message, then refreshes the ongoing notification for the
     * subclass's current ride.
     */
    protected void removeAction() {
        SessionManager.removeAction(this);
        SessionManager.removeMessage(this);

        OngoingNotification.notify(this, getRide());
    }

    /**
     * Only the first space-separated word of the sender's name is shown, so "A B" appears as "A".
     * Any reply clears the stored action, but only a true reply continues into the message
     * selector.
     */
    protected void showTalkMessageDialog(final TalkMessage message, final String pictureId) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        mDialogSubscription = DialogHelper
                .showTalkMessageDialog(this, pictureId, message.getActorName().split(" ")[0], message.getTimestamp(), message.getMessage())
                .doOnNext(actionRemoveAction())
                .filter(RxHelper.filterTrue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dialog -> showMessageDialog(), RxHelper.onFail(this));
    }

    /**
     * The selector returns an index into defaultMessages, which is mapped back through
     * getOngoingMessageTypes().
     */
    private void showMessageDialog() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        mDialogSubscription = DialogHelper
                .showSelectorDialog(this, R.string.dlg_title_ongoing_message, defaultMessages, R.string.dlg_btn_send, R.string.dlg_btn_cancel)
                .doOnNext(which -> {
                    // Records one analytics event per choice. ARRIVAL_DELAYED has no case, so
                    // choosing it records nothing.
                    switch (getOngoingMessageTypes()[which]) {
                        case OK_WAIT:
                            sendGAEvent(R.string.ga_category_ongoing_messages, R.string.ga_event_tap, R.string.ga_label_i_will_wait);
                            break;
                        case ONGOING:
                            sendGAEvent(R.string.ga_category_ongoing_messages, R.string.ga_event_tap, R.string.ga_label_coming_out);
                            break;
                        case PLEASE_WAIT:
                            sendGAEvent(R.string.ga_category_ongoing_messages, R.string.ga_event_tap, R.string.ga_label_please_wait);
                            break;
                        case IN_LOCATION:
                            sendGAEvent(R.string.ga_category_ongoing_messages, R.string.ga_event_tap, R.string.ga_label_in_location);
                            break;
                        case SEND_SMS:
                            sendGAEvent(R.string.ga_category_ongoing_messages, R.string.ga_event_tap, R.string.ga_label_send_sms);
                            break;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(which -> {
                    // SEND_SMS opens the SMS app addressed to the counterpart's number. Every
                    // other type goes to the subclass as a talk message.
                    if (getOngoingMessageTypes()[which] == OngoingMessageType.SEND_SMS) {
                        Functions.launch.SMS(this, getPhoneNumber());
                    } else {
                        sendTalkMessage(getOngoingMessageTypes()[which]);
                    }
                }, RxHelper.onFail(this));
    }

    /**
     * Adapter that ignores the emitted value and clears the stored action. It is used for dialog
     * replies of any type.
     */
    private <T> Action1<T> actionRemoveAction() {
        return t -> removeAction();
    }

    /**
     * Adapter that ignores the emitted value and calls onMainEvent with 0.
     */
    private <T> Action1<T> actionMainEvent() {
        return t -> onMainEvent(0);
    }

    /**
     * The previous dialog is dropped even when no new one is shown below.
     */
    protected void showCancelDialog() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        if (mRideInfo != null) {
            int messages;
            int icons;

            // The ride status chooses matching message and icon arrays. Any status other than
            // these three returns without showing a cancel dialog.
            switch (mRideInfo.getStatus()) {
                case DRIVER_ONGOING:
                    messages = R.array.cancellation_messages_driver_ongoing;
                    icons = R.array.cancellation_icons_driver_ongoing;
                    break;
                case DRIVER_ARRIVED:
                    messages = R.array.cancellation_messages_driver_arrived;
                    icons = R.array.cancellation_icons_driver_arrived;
                    break;
                case PICKUP_CONFIRMED:
                    messages = R.array.cancellation_messages_pickup_confirmed;
                    icons = R.array.cancellation_icons_pickup_confirmed;
                    break;
                default:
                    return;
            }

            mDialogSubscription = Functions
                    .showCancelDialog(this, messages, icons, R.string.ga_category_ongoing_actions)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(which -> cancel(getCancellationReasons()[which]), RxHelper.onFail(this));
        }
    }

    /**
     * Shows a wait dialog, then calls the rides cancel API with the reason's enum name. The wait
     * dialog's subscription is passed into the mapped result through RxHelper.applyToSubscription.
     * The current dialog is released but nothing is stored, and nothing happens until the caller
     * subscribes to the returned Observable.
     */
    protected Observable<Subscription> cancel(String rideId, CancellationReason cancellationReason) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        return DialogHelper
                .showWaitDialog(this, R.string.dlg_msg_wait)
                .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getRidesBI()
                        .cancel(rideId, cancellationReason.name())
                        .map(RxHelper.applyToSubscription(waitSubscription)));
    }

    /**
     * A null payment method is passed when the ride has no payment info.
     */
    protected void showDetailsInfo(@NonNull final Image.Type type) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        mDialogSubscription = DialogHelper.showActorInfoDetails(this, getCounterPart(), mRideInfo.getPaymentInfo() != null ? mRideInfo.getPaymentInfo().getPaymentMethod() : null, type).subscribe(RxHelper.onFailEmpty(this));
    }

    /**
     * Confirming the notice hands off to the subclass's no-argument cancel().
     */
    protected void showCancellationDialog(@NonNull final CancellationReason cancellationReason) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        mDialogSubscription = DialogHelper
                .showOkDialog(this, R.string.dlg_title_ride_cancelled, Functions.getCancellationMessage(this, cancellationReason))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    cancel();
                }, RxHelper.onFail(this));
    }

    /**
     * The time is converted from milliseconds to whole minutes by truncation. For example, 300000
     * ms shows 5, and 299999 ms shows 4.
     */
    private void showWaitToCancelDialog(final long counterpartNoShowTime) {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        mDialogSubscription = DialogHelper
                .showOkDialog(this, R.string.dlg_title_ongoing_wait_to_cancel,
                        String.format(getString(R.string.dlg_msg_ongoing_wait_to_cancel),
                                TimeUnit.MILLISECONDS.toMinutes(counterpartNoShowTime)))
                .subscribe(RxHelper.onFailEmpty(this));
    }

    /**
     * The passenger flavor gets an OK-only alert, while the driver gets confirm and not-yet
     * buttons. Any reply clears the stored action, and only a true reply triggers the main event.
     */
    private void showCancelReminderDialog() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        Observable<Boolean> response;
        if (Functions.isPassengerFlavor()) {
            response = DialogHelper.showOkCustomDialog(this, R.layout.dialog_alert_cancel, R.string.dlg_btn_ok);
        } else {
            response = DialogHelper.showConfirmCustomDialog(
                    this, R.layout.dialog_alert_cancel, R.string.dlg_btn_confirm, R.string.dlg_btn_not_yet);
        }

        mDialogSubscription = response.doOnNext(actionRemoveAction())
                .filter(RxHelper.filterTrue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(actionMainEvent(), RxHelper.onFail(this));
    }

    /**
     * Follows the same pattern as the cancel reminder: any reply clears the stored action, and
     * only confirm triggers the main event.
     */
    protected void showPickupReminderDialog() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        mDialogSubscription = DialogHelper
                .showConfirmCustomDialog(this, R.layout.dialog_reminder, R.string.dlg_btn_confirm, R.string.dlg_btn_not_yet)
                .doOnNext(actionRemoveAction())
                .filter(RxHelper.filterTrue())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(actionMainEvent(), RxHelper.onFail(this));
    }

    /**
     * Without a location fix, a warning dialog comes first. Any reply to it continues the flow,
     * since the response is ignored. Errors from the SOS report are mapped through
     * RxHelper.errorNull(), and the wait dialog is closed after the report finishes either way.
     * The SOS number is then dialled whatever the report's outcome.
     */
    private void showSOSDialog() {
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        mDialogSubscription = (mLastLocation == null ? DialogHelper.showOkDialog(this, R.string.dlg_title_no_gps, R.string.dlg_msg_sos_no_gps, R.string.dlg_btn_sos_no_gps) : Observable.just(true))
                .flatMap(response -> DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait))
                .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getRidesBI()
                        .sos(getRide().getId(), mLastLocation)
                        .onErrorReturn(RxHelper.errorNull())
                        .doAfterTerminate(() -> RxHelper.unsubscribeIfNotNull(waitSubscription)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> Functions.launch.phoneCall(this, getSOSPhoneNumber()), RxHelper.onFail(this));
    }

    /**
     * Builds the simple price dialog by hand. Card payment in the passenger flavor uses the
     * commission format and the total plus commission. Every other case shows the plain total,
     * with the amount set in bold through HTML.
     */
    protected void showPrinceInfo() {
        View myView = LayoutInflater.from(this).inflate(R.layout.dialog_price_info_details, null);

        TextView lblCost = ButterKnife.findById(myView, com.teldania.nekso.driver.R.id.lblCost);
        lblCost.setText(Html.fromHtml("<b>" +
                getString(mRideInfo.getPaymentInfo() != null && mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD && Functions.isPassengerFlavor() ? R.string.format_price_commission : R.string.format_price,
                        mRideInfo.getPriceInfo().getCurrency(),
                        mRideInfo.getPaymentInfo() != null && mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD && Functions.isPassengerFlavor() ? mRideInfo.getPriceInfo().getTotalPlusCommission() : mRideInfo.getPriceInfo().getTotal()) +
                "</b>"));

        // The cost-of-service label changes only for estimated prices or royal rides.
        final TextView lblCostOfService = ButterKnife.findById(myView, R.id.lblCostOfService);
        final TextView lblPaymentType = ButterKnife.findById(myView, R.id.lblPaymentType);
        //noinspection ResourceType
        lblPaymentType.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_normal));

        int paymentTypeLabel;
        int paymentTypeIcon;
        // Any payment method other than card, corporate or wallet, or no payment info at all, is
        // labelled as cash.
        switch (mRideInfo.getPaymentInfo() != null ? mRideInfo.getPaymentInfo().getPaymentMethod() : PaymentMethod.ID.CASH) {
            case CARD:
                paymentTypeLabel = R.string.credit_card;
                paymentTypeIcon = R.drawable.ic_card;
                break;
            case CORPORATE:
                paymentTypeLabel = R.string.corporate;
                paymentTypeIcon = R.drawable.ic_corporate;
                break;
            case WALLET:
                paymentTypeLabel = R.string.wallet;
                paymentTypeIcon = R.drawable.ic_wallet;
                break;
            default:
                paymentTypeLabel = R.string.cash;
                paymentTypeIcon = R.drawable.ic_cash;
                break;
        }

        lblPaymentType.setText(paymentTypeLabel);
        Functions.setDrawableLeft(this, paymentTypeIcon, R.color.Black, lblPaymentType);
        lblPaymentType.setVisibility(View.VISIBLE);

        // Estimated prices relabel the cost as an estimate; otherwise the layout's own text stays.
        if (mRideInfo.getPriceInfo().isPriceEstimated()) {
            lblCostOfService.setText(R.string.estimated_cost);
        }

        // The commission line appears only for card payments in the passenger flavor. "%" is
        // passed as a format argument, so the commission value is followed by a percent sign.
        if (Functions.isPassengerFlavor() && mRideInfo.getPaymentInfo() != null && mRideInfo.getPaymentInfo().getPaymentMethod() == PaymentMethod.ID.CARD) {
            final TextView lblComission = ButterKnife.findById(myView, R.id.lblCommission);
            lblComission.setText(getString(R.string.format_mercadopago_commission, mRideInfo.getPriceInfo().getCommission(), "%"));
            lblComission.setVisibility(View.VISIBLE);
        }

        // Royal rides get a crown icon above the cost label.
        if (mRideInfo.isRoyal()) {
            Functions.setDrawableTop(this, R.drawable.ic_crown, R.color.Black, lblCostOfService);
        }

        // The previous dialog is released only here, after the view is fully built and just before
        // the new dialog is shown.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);

        mDialogSubscription = DialogHelper
                .showCustomDialog(this, myView, false, true)
                .subscribe(RxHelper.onFailEmpty(this));
    }
}
