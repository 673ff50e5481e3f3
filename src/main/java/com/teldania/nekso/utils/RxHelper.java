package com.teldania.nekso.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.telephony.SmsMessage;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Message;
import com.teldania.nekso.views.IAddItems;
import com.teldania.nekso.views.ILastLocation;
import com.teldania.nekso.views.IProgressMenuItem;
import com.teldania.rx.android.content.ContentObservable;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.schedulers.Timestamped;
import rx.subscriptions.Subscriptions;

public final class RxHelper extends com.teldania.rx.RxHelper {

    /**
     * Sets the appropriate color of the TextView by validating the test result
     *
     * @param validColor   Color to set valid text
     * @param invalidColor Color to set invalid text
     * @return Observable result of the test
     */
    public static Func1<Pair<Boolean, TextView>, Boolean> applyTextValidationColor(final int validColor, final int invalidColor) {
        // Colors the view and passes the validity flag through unchanged, so this can sit in a map
        // step and the stream still carries the Boolean.
        return pair -> {
            pair.second.setTextColor(pair.first ? validColor : invalidColor);
            return pair.first;
        };
    }

    /**
     * Returns an expected serializable object calling a getSerializableExtra by {@param key}
     *
     * @param key  key of the expecting object
     * @param <T>  generic of serializable object
     * @return the object or null
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends Serializable> Func1<Intent, T> applyIntentTo(final String key) {
        // Returns null when the extra is missing or the lookup throws. The cast to T is unchecked
        // and erased, so a value of the wrong type only fails where the caller uses it.
        return intent -> {
            Serializable ret = null;
            try {
                ret =  intent.getSerializableExtra(key);
            } catch (Exception ex) {
                Trace.trace(RxHelper.class, "applyIntentTo()...", ex);
            }
            return (T) ret;
        };
    }

    /**
     * Returns a sms message from an intent object
     *
     * @return the object or null
     */
    @Nullable
    public static Func1<Intent, SmsMessage> applyIntentToSmsMessage() {
        return intent -> {
            final Bundle extras = intent.getExtras();
            // Only the first PDU in "pdus" is decoded. An intent that has extras but no "pdus"
            // entry throws here instead of returning null.
            return extras != null ? SmsMessage.createFromPdu((byte[]) ((Object[]) extras.get("pdus"))[0]) : null;
        };
    }

    /**
     * Returns a GPS geolocation built from the latitude and longitude of a location
     * @return the function that maps the location
     */
    @Nullable
    public static Func1<Location, Geolocation> applyLocationToGeolocation() {
        return location -> new Geolocation(location.getLatitude(), location.getLongitude(), Geolocation.Source.GPS);
    }

    /**
     * Wait for the ongoing service complete the process and receives a broadcast of the service result
     *
     * @param activity The owner activity
     * @param ongoing  The observable to complete before finish it
     * @return The observable with the extra work to wait for the ongoing observable
     */
    public static Observable<String> waitOngoing(final DefaultActivity activity, final Observable<String> ongoing) {
        // combineLatest emits only after both sources have emitted. The dialog value arrives
        // first; the result arrives when a STOP_SERVICE or PAUSE_SERVICE broadcast or the ongoing
        // value comes in.
        return Observable.combineLatest(
                DialogHelper.showWaitDialog(activity, R.string.dlg_msg_wait),
                Observable.merge(
                        ContentObservable.fromBroadcast(activity, Functions.getIntentFilter(
                                "com.teldania.nekso.driver.intent.action.STOP_SERVICE",
                                "com.teldania.nekso.driver.intent.action.PAUSE_SERVICE")
                        ).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                                .map(applyIntentToAction()),
                        ongoing
                ).take(1),
                (waitSubscription, result) -> {
                    unsubscribeIfNotNull(waitSubscription); //Close the wait dialog
                    return result;
                }
        );
    }

    /**
     * Puts the timestamp of a Timestamped into the Message it wraps
     * @param <T>            A Message instance
     * @return a function returning the Message with its timestamp set
     */
    @SuppressWarnings("unchecked")
    public static <T extends Message> Func1<Timestamped<T>, T> setTimestamp() {
        // The unchecked cast holds only if putTimestamp returns an instance of T.
        return timestamped -> (T) timestamped.getValue().putTimestamp(timestamped.getTimestampMillis());
    }

    /**
     * Finish the activity instance
     * @param activity The owner activity
     * @param <T>      The generic object
     * @return         The Action to finish the activity instance
     */
    public static <T> Action1<T> finishActivity(final DefaultActivity activity) {
        // The emitted item is ignored.
        return (Action1<T>) ignored -> activity.finish();
    }

    /**
     * Set the refreshing state of the swipe refresh layout if is not null
     * @param swpLayout  A SwipeRefreshLayout instance
     * @param b          To show or hide the refreshing state of the swipe refresh layout
     * @return the action to apply. To bind it to the observable in it some place
     */
    public static Action0 showSwipeRefresh(final SwipeRefreshLayout swpLayout, final boolean b) {
        return () -> {
            // A null layout makes this a no-op. post() queues the change on the view's thread, so
            // the action may run on any scheduler.
            if(swpLayout != null)
                swpLayout.post(() -> swpLayout.setRefreshing(b));
        };
    }

    /**
     * Show or hide the indeterminate progress item on the action bar
     * @param iProgressMenuItem An IProgressMenuItem
     * @param b                 To show or hide the indeterminate progress item on the action bar
     * @return the action to apply. To bind it to the observable in it some place
     */
    public static Action0 showProgressMenuItem(final IProgressMenuItem iProgressMenuItem, final boolean b) {
        return () -> {
            if(iProgressMenuItem != null)
                iProgressMenuItem.showProgressMenuItem(b);
        };
    }

    public static Action1<? super CameraPosition> onCameraChange(final GoogleMap.OnCameraChangeListener listener) {
        return listener::onCameraChange;
    }

    public static Subscription textCounter(final DefaultActivity activity, final EditText txtInput, final TextView txtCounter, final int maxLength, final Action1<Throwable> onFailAction) {
        // Text is trimmed before it is checked and counted. For example, with maxLength 10, "  abc
        // " leaves a counter of 7.
        return RxTextView.textChangeEvents(txtInput)
                .observeOn(AndroidSchedulers.mainThread())
                .map(textChangeEvent -> textChangeEvent.text().toString())
                .map(String::trim)
                .flatMap(text -> validateLength(maxLength, txtInput, activity, text))
                .subscribe(text -> updateCounter(txtCounter, maxLength, text), onFailAction);
    }

    // Deletes the last typed character when the text exceeds the maximum length
    private static Observable<? extends String> validateLength(int maxLength, EditText txtInput, DefaultActivity activity, String text) {
        Observable<String> ret;
        if (text.length() > maxLength) {
            // Sends one DEL key-down per over-length event. If the text is still too long, the
            // next change event deletes again.
            InputConnection inputConnection = new BaseInputConnection(txtInput, true);
            inputConnection.sendKeyEvent(new KeyEvent(
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL
            ));
            activity.vibrate();
            // never() emits nothing and never completes, so flatMap just skips this event.
            ret = Observable.never();
        } else {
            ret =  Observable.just(text);
        }

        return ret;
    }

    private static void updateCounter(TextView txtCounter, int maxLength, String text) {
        // Shows the characters remaining. For example, maxLength 140 with 135 trimmed characters
        // shows "5".
        txtCounter.setText(String.valueOf(maxLength - text.length()));
    }

    /**
     * Unbinds the service on add subscription to unsubscribe
     *
     * @param context           The context (Activity, Application or BroadcastReceived with is specific ContentContext)
     * @param serviceConnection Is the service connection to unbind
     * @return A Subscription that unbinds the service when unsubscribed
     */
    public static Subscription onUnsubscribeService(final Context context, final ServiceConnection serviceConnection) {
        // The service is unbound only when this subscription is unsubscribed, not when it is
        // created.
        return Subscriptions.create(
                () -> unbindQuietly(context, serviceConnection)
        );
    }

    private static void unbindQuietly(Context context, ServiceConnection serviceConnection) {
        try {
            // unbindService throws if the connection is not bound. Swallowing that makes repeated
            // unsubscribes harmless.
            context.unbindService(serviceConnection);
        } catch (Throwable e) {} //ignore is not bound
    }

    /**
     * The call is placed only after CALL_PHONE is granted, and on the main thread. Errors go to
     * onFail.
     */
    public static Subscription permissionAndCall(final DefaultActivity activity, final String phone) {
        return activity
                .checkPermission(R.string.permission_call, true, Manifest.permission.CALL_PHONE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid-> Functions.launch.phoneCall(activity, phone), onFail(activity));
    }

    public static <T extends DefaultActivity> Subscription permissionAndLocation(final T activity) {

        //Check if is implement the ILastLocation in order to get the location of the device
        if(!(activity instanceof ILastLocation))
            throw new ClassCastException();

        return  activity
                .checkPermission(R.string.permission_location, true, Manifest.permission.ACCESS_FINE_LOCATION)
                .flatMap(o -> lastLocationOf(activity, o))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(((ILastLocation) activity)::setLastLocation, onFail(activity));
    }

    private static Observable<Geolocation> lastLocationOf(DefaultActivity activity, Void aVoid) {
        return activity.getAppContext().getGeocodingHelper().getLastCurrentLocation().subscribeOn(Schedulers.io());
    }

    public static <T> Action1<List<T>> addItems(final IAddItems<T> iAddItems) {
        return iAddItems::addItems;
    }
}
