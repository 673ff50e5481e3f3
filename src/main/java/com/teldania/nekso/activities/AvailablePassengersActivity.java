/*
 * Shows a driver the ride requests open to them while the ride matching service is running. On
 * resume the activity binds to RideMatchingService and feeds RideRequestAdapter with requests
 * paired with the current location, and a broadcast receiver sends the driver to MainMapActivity
 * on the stop or pause actions. Choosing a passenger hands the request to the service, marks it
 * closed in the list and waits on the service's matching observer; after a rejection is
 * acknowledged the list comes back if items remain. The pause menu item confirms busy mode, calls
 * the drivers API and then broadcasts stop or pause. mSubscription holds the list pipeline and
 * mDialogSubscription the wait for a match, and close() does nothing while the wait is live.
 */
package com.teldania.nekso.activities;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.RideInProcessException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.notifications.RideMatchingNotification;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.views.IOngoingActivity;
import com.teldania.nekso.views.IShorcutActivity;
import com.teldania.nekso.views.adapters.RideRequestAdapter;
import com.teldania.rx.android.content.ContentObservable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AvailablePassengersActivity extends DefaultActivity implements IShorcutActivity, IOngoingActivity{

    @BindView(R.id.rcAvailablePassengers)
    protected RecyclerView mRecyclerView;
    private RideRequestAdapter mAdapter;
    /**
     * The list pipeline; setupSubscriptions replaces it, and onPause and showWaitDialog cancel it.
     */
    private Subscription mSubscription;
    /**
     * The wait for a match result; while it is non-null and still subscribed, close() does
     * nothing.
     */
    private Subscription mDialogSubscription = null;
    /**
     * Set once by close() so the activity is closed at most once; it also serves as that method's
     * lock.
     */
    private final AtomicBoolean mClose = new AtomicBoolean(false);
    /**
     * Null until the bind in onResume emits, so every method that uses the service first checks
     * for null.
     */
    private RideMatchingService mService;

    /**
     * Starts the list, then finishes the caller so it leaves the back stack.
     */
    public static void showAndFinish(DefaultActivity activity){
        show(activity);
        activity.finish();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task and clears the activities
     * above it; onNewIntent then receives the intent.
     */
    public static void show(DefaultActivity activity){
        activity.startActivity(new Intent(activity,AvailablePassengersActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * A Service has no activity task. On API 16 and above, TaskStackBuilder adds the declared
     * parent activities so Back has somewhere to go. Older versions need FLAG_ACTIVITY_NEW_TASK,
     * which is required when starting an activity from a non-activity context.
     */
    public static void show(final @NonNull Service service){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            Intent[] intents = TaskStackBuilder.create(service.getApplicationContext())
                    .addNextIntentWithParentStack(new Intent(service,AvailablePassengersActivity.class))
                    .getIntents();
            service.startActivities(intents);
        }else{
            service.startActivity(new Intent(service.getApplicationContext(), AvailablePassengersActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Show the list over the lock screen and wake the device
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it instead of the one that first created the
        // activity.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_passengers);
    }

    @Override
    protected void onDestroy() {
        // Cancels the wait for a match before teardown so its callbacks don't act on a destroyed
        // activity.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        super.onDestroy();
        if (mService != null) {
            // Tells the service the list is no longer on screen.
            mService.setBroadcastShowed(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh adapter is made on each resume; setupSubscriptions reads this adapter's request
        // subject, so it must exist before the bind emits.
        mRecyclerView.setAdapter(mAdapter = new RideRequestAdapter(this));
        // A stopped or paused service has no requests to list, so the driver goes straight back to
        // the map.
        if (!RideMatchingService.isStopped() && !RideMatchingService.isPaused()) {
            //noinspection unchecked
            addSubscription(RideMatchingService.bindService(this)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(service -> setupSubscriptions(service),
                            RxHelper.onFail(this)));
            //noinspection unchecked
            addSubscription(ContentObservable.fromBroadcast(this,Functions.getIntentFilter(
                    "com.teldania.nekso.driver.intent.action.STOP_SERVICE",
                    "com.teldania.nekso.driver.intent.action.PAUSE_SERVICE"))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .map(RxHelper.applyIntentToAction())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(action -> MainMapActivity.showAndFinish(this),
                            RxHelper.onFail(this)));
        }else{
            MainMapActivity.showAndFinish(this);
        }
    }

    @Override
    protected void onPause() {
        // Stops list updates while the activity is hidden; onResume rebuilds them. The match wait
        // is kept until onDestroy.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onPause();
        if (mService != null) {
            mService.setBroadcastShowed(false);
        }
    }

    @Override
    public void onBackPressed() {
        // With an empty list, back shows the notification and returns to the map; otherwise it
        // only finishes.
        close(mAdapter.getItemCount() == 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_available_passengers, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            case R.id.action_pause:
                // With no stored config, the busy time defaults to 20 × 60 × 1000 = 1,200,000 ms,
                // which the dialog shows as 20 minutes.
                Config config = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.CONFIG, Config.class, new Config(20*60*1000L));
                //noinspection unchecked
                addSubscription(DialogHelper.showConfirmDialog(this,R.string.dlg_title_busy_mode
                        ,getString(R.string.dlg_msg_busy_mode, TimeUnit.MILLISECONDS.toMinutes(config.getBusyModeTime()))
                        ,R.string.accept
                        ,R.string.cancel)
                        .filter(RxHelper.filterTrue())
                        .flatMap(response -> {
                            // Only an accepted confirmation gets here, because filterTrue drops a
                            // cancel.
                            sendGAEvent(R.string.ga_category_request_list,R.string.ga_event_tap,R.string.ga_label_request_list_busy_mode);
                            String userId = SessionManager.getUserId(this);
                            // The busy call runs under a wait dialog. A RideInProcessException
                            // means a ride is already active. In that case the active ride is
                            // fetched and stored as RIDE, the wait dialog is dismissed, and null
                            // is emitted. Any other error goes on to onFail.
                            return DialogHelper.showWaitDialog(this,R.string.dlg_msg_wait)
                                    .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE
                                            .getDriversBI()
                                            .busy(userId)
                                            .onErrorResumeNext(throwable -> throwable instanceof RideInProcessException
                                                    ? Constants.BUSINESS_DELEGATE.getRidesBI().getActiveRide(userId)
                                                    .map(rideInfo -> {
                                                        // Saving the ride lets code that reads the RIDE
                                                        // property pick up the ride that blocked busy mode.
                                                        SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, rideInfo);
                                                        RxHelper.unsubscribeIfNotNull(waitSubscription);
                                                        return null;
                                                    })
                                                    : Observable.error(throwable)));
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                                    // A null response comes only from the active-ride path and
                                    // stops the service; any other response pauses it.
                                    SessionManager.setUnAvailable(this);
                                    sendBroadcast(new Intent(response == null
                                            ? "com.teldania.nekso.driver.intent.action.STOP_SERVICE"
                                            : "com.teldania.nekso.driver.intent.action.PAUSE_SERVICE"));
                                }
                                , RxHelper.onFail(this)));
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void setupReferences() {
        // Marks GPS and a session as required and sets up the list as a fixed-size vertical list.
        setGpsNeeded(true);
        setSessionNeeded();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onApiFailed(NeksoException exception) {
        // Only an empty response is handled here: it notifies the driver and returns to the map.
        // Other exceptions are ignored by this override.
        if (exception instanceof EmptyResponseException){
            if(mService != null){
                RideMatchingNotification.notify(mService);
            }
            MainMapActivity.showAndFinish(this);
        }
    }

    @SuppressWarnings("unchecked")
    final void setupSubscriptions(RideMatchingService rideMatchingService){
        // Marks the list as shown on the service, which onPause and onDestroy undo.
        mService = rideMatchingService;
        mService.setBroadcastShowed(true);
        // Drops any earlier pipeline so a rebuild after a rejection does not deliver every request
        // twice.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        // The location is taken first, so that every request from the initial list, from new
        // arrivals or from the adapter's own subject is paired with it (combineLatest keeps only
        // the last of the requests that come before it).
        mSubscription = Observable
                .combineLatest(getAppContext()
                                .getGeocodingHelper()
                                .getLastCurrentLocation()
                        , Observable
                                .merge(rideMatchingService
                                                .getRequests()
                                                .subscribeOn(Schedulers.io())
                                                .unsubscribeOn(Schedulers.io())
                                        , rideMatchingService
                                                .onRequest()
                                                .subscribeOn(Schedulers.io())
                                                .unsubscribeOn(Schedulers.io())
                                        , mAdapter.getRequestSubject()
                                                .subscribeOn(Schedulers.io())
                                                .unsubscribeOn(Schedulers.io()))
                        , (location, request) -> Pair.create(request, location))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                            // Sets the location before the refresh so the refreshed row uses the
                            // location paired with its request.
                            mAdapter.setCurrentLocation(pair.second);
                            mAdapter.refresh(pair.first);
                        }
                        , RxHelper.onFail(this));
    }

    public void showDetails(final RideRequest request){
        // Royal requests log an extra analytics event before the details screen opens.
        if (request.isRoyal()){
            sendGAEvent(R.string.ga_category_royal_requests,R.string.ga_event_tap,R.string.ga_label_more_details);
        }
        PassengerDetailsActivity.show(this,request);
    }

    /**
     * Synchronized on the activity. Without a bound service, the tap only logs the event.
     */
    synchronized public void choosePassenger(final @NonNull RideRequest request){
        sendGAEvent(R.string.ga_category_request_list,R.string.ga_event_tap,R.string.ga_label_select_request);
        if (mService != null) {
            RideMatchingNotification.notifyPassengerSelected(mService, request, AvailablePassengersActivity.class);
            // Shows the wait dialog first; it cancels the list pipeline, so no further request
            // refreshes arrive while the match is pending.
            showWaitDialog();
            mService.choosePassenger(request);
            // A copy with only the same id and CLOSED status marks the chosen request closed in
            // the list right away.
            mAdapter.refresh(new RideRequest.Builder().setId(request.getId()).setStatus(RideRequest.Status.CLOSED).build());
        }
    }

    @SuppressWarnings("unchecked")
    private void showWaitDialog(){
        // Cancels any earlier wait and the list pipeline; setupSubscriptions restarts the list
        // only after an acknowledged rejection.
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        RxHelper.unsubscribeIfNotNull(mSubscription);
        mDialogSubscription = RxHelper.waitOngoing(this,mService.getMatchingObserver())
                .flatMap(action -> {
                    // RIDE_REJECTED shows an OK dialog and maps it to true. Any other action emits
                    // false, which sends the driver to the map.
                    if ("com.teldania.nekso.driver.intent.action.RIDE_REJECTED".equalsIgnoreCase(action)){
                        return DialogHelper.showOkDialog(this,R.string.dlg_msg_ride_matching_passenger_unavailable)
                                .doOnSubscribe(() -> sendGAEvent(R.string.ga_category_request_list,R.string.ga_event_notification,R.string.ga_label_request_not_available))
                                .map(RxHelper.applyToBoolean(true));
                    }else{
                        return Observable.just(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rejectionAcknowledged -> {
                            // After an acknowledged rejection with items still listed, the list
                            // pipeline is rebuilt and the wait is cleared so close() works again.
                            // In every other case the activity returns to the map.
                            if(rejectionAcknowledged && mAdapter.getItemCount() > 0){
                                setupSubscriptions(mService);
                                RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                                mDialogSubscription = null;
                            }else{
                                MainMapActivity.showAndFinish(this);
                            }
                        }
                        , RxHelper.onFail(this));
    }

    public void close(boolean empty){
        // The lock and flag make close() act once even if it is called twice, from back and from
        // the adapter. It is ignored while a match wait is live.
        synchronized (mClose) {
            if ((mDialogSubscription == null || mDialogSubscription.isUnsubscribed()) && !mClose.get()) {
                mClose.set(true);
                if (empty){
                    if (mService != null) {
                        RideMatchingNotification.notify(mService);
                    }
                    // An empty list means nothing is left to choose, so the driver is notified and
                    // sent back to the map.
                    MainMapActivity.showAndFinish(this);
                }else{
                    // Calls super.finish(), which skips any finish() override in this class
                    // hierarchy.
                    super.finish();
                }
            }
        }
    }
}
