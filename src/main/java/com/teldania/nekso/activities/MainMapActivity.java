/*
 * Runs the driver's main map screen: a map with a side drawer, an availability toggle for ride
 * matching, and reactions to service status, user status, advertisement and communication events.
 * On each resume with a session and no ongoing ride, the driver profile is loaded. Once the
 * tutorial and new-feature screens are out of the way, setupSubscriptions wires the broadcast
 * streams, and setupFabMainAction switches the screen between its available and unavailable states
 * based on RideMatchingService status strings. Camera moves feed a cached reverse-geocoded address
 * into a subject that listeners reach through onAddressChanged. The long-lived field subscriptions
 * are released on pause and destroy, so the next resume rebuilds them.
 */
package com.teldania.nekso.activities;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.PreconditionFailedException;
import com.teldania.nekso.exceptions.RideInProcessException;
import com.teldania.nekso.exceptions.UnauthorizedException;
import com.teldania.nekso.fragments.MainMapFragment;
import com.teldania.nekso.fragments.SideMenuFragment;
import com.teldania.nekso.managers.CommunicationManager;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.notifications.PushNotification;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.AddressChanged;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.TileHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IShorcutActivity;
import com.teldania.nekso.views.adapters.CommunicationDialogAdapter;
import com.teldania.rx.android.content.ContentObservable;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public final class MainMapActivity extends DefaultActivity implements View.OnClickListener, GoogleMap.OnCameraChangeListener, AddressChanged, OnMapReadyCallback, IShorcutActivity {

    /**
     * Opens the map and then finishes the caller, so the calling screen does not stay behind it in
     * the back stack.
     */
    public static void showAndFinish(DefaultActivity caller) {
        show(caller);
        caller.finish();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities stacked above an existing instance of this
     * screen in its task, instead of piling a new one on top.
     */
    public static void show(DefaultActivity caller) {
        Intent intent = new Intent(caller, MainMapActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        caller.startActivity(intent);
    }

    @BindView(R.id.drawerLayout)
    protected DrawerLayout drawerLayout;
    @BindView(R.id.viewUnavailable)
    protected View viewUnavailable;
    /**
     * Both fragments are looked up by id in setupReferences and are dereferenced without null
     * checks in almost every other method.
     */
    private MainMapFragment mMainMapFragment;
    private SideMenuFragment mSideMenuFragment;
    /**
     * Created in setupReferences; onPostCreate and onConfigurationChanged call it directly, so
     * setupReferences must have run before either of them.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Hot subject: onCameraChange only pushes into it while it has observers, so addresses
     * produced with no listener attached are simply dropped.
     */
    private final PublishSubject<Address> mSubjectAddress = PublishSubject.create();
    private Subscription mCurrentAddressSubscription;
    /**
     * Holds the first geocoded address that had content. Once it is set, later camera moves skip
     * geocoding and only replace the coordinates and quadkey.
     */
    private AtomicReference<Address> mCurrentAddress = new AtomicReference<>();

    /**
     * Groups the subscriptions that belong to the available state (location/camera setup and the
     * service binding). It is recreated on each start action and released on stop, in
     * setAvailable, on pause and on destroy.
     */
    private CompositeSubscription mServiceSubscription;
    /**
     * At most one user-status dialog is tracked here; each new dialog unsubscribes the previous
     * one first.
     */
    private Subscription mDialogSubscription;
    private DriverProfile mDriverProfile;

    /**
     * Set to the subscription the bottom dialog hands back. While it is live, communications that
     * arrive by broadcast are filtered out.
     */
    private Subscription mCommunicationSubscription;
    private CommunicationDialogAdapter mCommunicationDialogAdapter;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why setupFabMainAction null-checks it.
     */
    private MenuItem menuActionMyPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_map);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after state restore makes the toolbar indicator match whether the drawer came
        // back open or closed.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Repeats the onPause release; any field that was never assigned, for example when the
        // resume took the tutorial branch, is still null here.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        RxHelper.unsubscribeIfNotNull(mCurrentAddressSubscription);
        RxHelper.unsubscribeIfNotNull(mCommunicationSubscription);
        super.onDestroy();
    }

    @SuppressWarnings("all")
    @Override
    protected void onResume() {
        super.onResume();
        // Without a session, or during an ongoing ride, no profile is loaded and no subscriptions
        // are made, but communications are still shown below.
        if (!OngoingActivity.isOngoing(this) && SessionManager.hasTokenSession(this)) {
            // Blocks the main thread until the first profile arrives; an empty stream yields null,
            // which leads to the unauthorized path.
            mDriverProfile = DriverProfileManager.getDriverProfile(this).toBlocking().firstOrDefault(null);
            if (mDriverProfile == null) {
                // Calls the base onFail directly, so this error never goes through this class's
                // own onFail override.
                super.onFail(UnauthorizedException.create().putCode(616));
            } else {
                // The tutorial is marked as viewed before the browser opens, so it is shown only
                // once; after an update the new features show until accepted. On such a resume no
                // subscriptions are set up; they are created on the next resume, after the screen
                // returns.
                if (!SessionManager.isTutorialViewed(this)) {
                    SessionManager.setTutorialViewed(this);
                    WebBrowserActivity.show(this, R.string.application_name, "https://rides.example/help/tutorial-conductor/");
                } else if (!SessionManager.isNewFeatureViewed(this)) {
                    WhatsNewActivity.show(this);
                } else {
                    // Subscriptions come first because they may call setAvailable, which needs the
                    // profile. statusChanged then handles a suspended driver, and the FAB finally
                    // reflects whatever status the matching service already has.
                    setupSubscriptions();
                    statusChanged(SessionManager.getStatus(this));
                    setupFabMainAction(RideMatchingService.getStatus());
                }
            }
        }
        // Runs on every resume, including the branches that skip setupSubscriptions.
        showCommunications();
    }

    @Override
    protected void onPause() {
        // Releasing these four here keeps broadcast, dialog and geocoding callbacks from reaching
        // a paused screen; onResume builds them again.
        RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        RxHelper.unsubscribeIfNotNull(mDialogSubscription);
        RxHelper.unsubscribeIfNotNull(mCurrentAddressSubscription);
        RxHelper.unsubscribeIfNotNull(mCommunicationSubscription);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. With both the matching and ongoing services stopped it
        // closes the app through an MQTT disconnect. Otherwise it falls back to the default back
        // handling and leaves the services running.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (RideMatchingService.isStopped() && OngoingService.isStopped()) {
            closeApplication();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_map, menu);
        menuActionMyPosition = menu.findItem(R.id.action_my_position);
        // The my-position action only makes sense while matching runs; setupFabMainAction toggles
        // it later as the status changes.
        menuActionMyPosition.setVisible(RideMatchingService.isStarted());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the home button first, so the hamburger opens the drawer instead
        // of acting as an up navigation.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.action_my_position:
                mMainMapFragment.moveToCurrentLocation();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);
        // The up indicator is replaced with a menu icon because the home button drives the drawer,
        // not back navigation.
        setHomeAsUpIndicator(R.drawable.ic_menu);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ab_logo_white);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Binds the drawer to the toolbar; the two string resources are the accessibility
        // descriptions for opening and closing it.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.hint_menu_open, R.string.hint_menu_close);
        drawerLayout.addDrawerListener(mDrawerToggle);
        mMainMapFragment = (MainMapFragment) super.getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        mSideMenuFragment = (SideMenuFragment) super.getSupportFragmentManager().findFragmentById(R.id.menuFragment);
        // The single adapter instance is shared by every communication dialog that
        // showCommunications opens.
        mCommunicationDialogAdapter = new CommunicationDialogAdapter(this);
    }

    @Override
    public void onFail(Throwable ex) {
        // A PreconditionFailedException carrying code 677 gets a connect dialog instead of the
        // generic handler. On confirm, a web page is opened with the driver's user id filled into
        // the %1$s slot of the address.
        if (ex instanceof PreconditionFailedException && ((PreconditionFailedException) ex).getCode() == 677) {
            addSubscription(DialogHelper.showOkCustomDialog(this, R.layout.dialog_mercado_connect, R.string.dlg_btn_connect)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ok -> {
                        if (ok) {
                            Functions.launch.web(this,
                                    String.format("https://api.rides.example/v1/drivers/%1$s/mercadopago/connect", SessionManager.getUserId(this)));
                        }
                    }, RxHelper.onFail(this)));
            return;
        }
        // Every other error, and a PreconditionFailedException with any other code, goes to the
        // base handling.
        super.onFail(ex);
    }

    @SuppressWarnings("all")
    @Override
    @OnClick({R.id.btnAvailable, com.teldania.nekso.driver.R.id.lblFooterSideMenu})
    public void onClick(View v) {
        // isDoubleClick is always evaluated, but a tap on the side-menu footer proceeds even when
        // it reports a repeat; only the available button is debounced.
        if (!isDoubleClick() || v.getId() == com.teldania.nekso.driver.R.id.lblFooterSideMenu)
            switch (v.getId()) {
                case R.id.btnAvailable:
                case com.teldania.nekso.driver.R.id.lblFooterSideMenu:
                    // Both views act the same way, keyed on the service status. Waiting or started
                    // goes offline. Paused asks the service to start. Stopped checks the user
                    // status before going available.
                    switch (RideMatchingService.getStatus()) {

                        case "com.teldania.nekso.driver.intent.action.WAIT_SERVICE":
                        case "com.teldania.nekso.driver.intent.action.START_SERVICE":
                            // The analytics category records which of the two views was tapped.
                            sendGAEvent(v.getId() != com.teldania.nekso.driver.R.id.lblFooterSideMenu
                                            ? R.string.ga_category_main_map
                                            : R.string.ga_category_side_menu
                                    , R.string.ga_event_tap, R.string.ga_label_set_non_available);
                            // The wait dialog emits its own subscription. That subscription is
                            // carried through the offline request so the success handler can
                            // dismiss the dialog.
                            addSubscription(DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                                    .flatMap(waitSubscription -> Constants.BUSINESS_DELEGATE.getDriversBI()
                                            .offline(SessionManager.getUserId(this))
                                            .map(offline -> waitSubscription)
                                            // A ride still in process keeps the driver busy: store it instead of failing
                                            .onErrorResumeNext(throwable -> throwable instanceof RideInProcessException
                                                    ? Constants.BUSINESS_DELEGATE.getRidesBI()
                                                    .getActiveRide(SessionManager.getUserId(this))
                                                    .map(rideInfo -> {
                                                        // The active ride is saved to preferences so other
                                                        // screens can pick it up. The offline tap then still
                                                        // completes as a success.
                                                        SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, rideInfo);
                                                        return waitSubscription;
                                                    })
                                                    : Observable.error(throwable)))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(subscription -> {
                                        // On success the dialog is dismissed, GPS broadcasts stop,
                                        // the service stops, and the screen switches to the
                                        // stopped state directly instead of waiting for a status
                                        // broadcast.
                                        RxHelper.unsubscribeIfNotNull(subscription);
                                        RxHelper.unsubscribeIfNotNull(mGpsBroadcastSubscription);
                                        RideMatchingService.stopService(this);
                                        setupFabMainAction("com.teldania.nekso.driver.intent.action.STOP_SERVICE");
                                        // During an ongoing ride the suspension check is skipped.
                                        if (!OngoingActivity.isOngoing(this)) {
                                            statusChanged(SessionManager.getStatus(this));
                                        }
                                    }, RxHelper.onFail(this)));
                            return;
                        case "com.teldania.nekso.driver.intent.action.PAUSE_SERVICE":
                            sendGAEvent(v.getId() != com.teldania.nekso.driver.R.id.lblFooterSideMenu
                                            ? R.string.ga_category_main_map
                                            : R.string.ga_category_side_menu
                                    , R.string.ga_event_tap, R.string.ga_label_set_available);
                            // Without a connection the tap only logs the analytics event. With
                            // one, the START_SERVICE broadcast asks the paused service to resume,
                            // and the resulting status broadcast updates the screen.
                            if (isConnected())
                                sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.START_SERVICE"));
                            return;
                        case "com.teldania.nekso.driver.intent.action.STOP_SERVICE":
                            sendGAEvent(v.getId() != com.teldania.nekso.driver.R.id.lblFooterSideMenu
                                            ? R.string.ga_category_main_map
                                            : R.string.ga_category_side_menu
                                    , R.string.ga_event_tap, R.string.ga_label_set_available);
                            // An OK driver can go available once location is enabled. A suspended
                            // driver goes through statusChanged, which logs out. Any other status
                            // just shows the matching status dialog.
                            UserStatus status = SessionManager.getStatus(this);
                            if (UserStatus.OK.equals(status)) {
                                if (getAppContext().isLocationProviderEnable()) {
                                    setAvailable();
                                } else {
                                    RxHelper.unsubscribeIfNotNull(mLocationSubscription);
                                    // When location providers are off, the positive button opens
                                    // the system location settings; closing the dialog does
                                    // nothing else.
                                    mLocationSubscription = DialogHelper.showConfirmDialog(this, DialogHelper.NO_TITLE, R.string.dlg_msg_not_location_services, R.string.settings, R.string.dlg_btn_close)
                                            .doOnSubscribe(() -> RxHelper.unsubscribeIfNotNull(mLocationSubscription))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(response -> {
                                                if (response)
                                                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                            }, RxHelper.onFail(this));
                                }
                            } else if (UserStatus.SUSPENDED.equals(status)) {
                                statusChanged(status);
                            } else {
                                // Replaces any pending status dialog so two never stack.
                                RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                                mDialogSubscription = ProfileActivity.showUserStatusDialog(this, SessionManager.getStatus(this))
                                        .subscribe(RxHelper.onFailEmpty(this));
                            }
                            return;
                    }
                    break;
            }
    }

    @Override
    public Observable<Address> onAddressChanged() {
        // asObservable hides the subject, so listeners can read addresses but cannot push their
        // own.
        return mSubjectAddress.asObservable();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        Trace.trace(this, "onCameraChange(" + cameraPosition.target + ") - " + cameraPosition.zoom);
        // The first camera move geocodes the target, and results without an address are dropped,
        // leaving the cache empty so the next move tries again. For example, a first move to A
        // geocodes A; a later move to B emits A's address fields with B's coordinates and a
        // level-16 quadkey for B.
        if (mCurrentAddress.get() == null) {
            // Cancels a lookup that is still running, so only the newest camera position can fill
            // the cache.
            RxHelper.unsubscribeIfNotNull(mCurrentAddressSubscription);
            mCurrentAddressSubscription = getAppContext()
                    .getGeocodingHelper()
                    .getAddress(cameraPosition.target, 16)
                    .filter(Address::hasAddress)
                    .doOnNext(mCurrentAddress::set)
                    .filter(a -> mSubjectAddress.hasObservers())
                    .subscribe(mSubjectAddress::onNext, RxHelper.onFail(this));
        } else if (mSubjectAddress.hasObservers()) {
            mSubjectAddress.onNext(new Address.Builder(mCurrentAddress.get())
                    .setGeolocation(new Geolocation(cameraPosition.target.latitude, cameraPosition.target.longitude))
                    .setQuadkey(TileHelper.getQuadkey(cameraPosition.target.latitude, cameraPosition.target.longitude, 16))
                    .build());
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only traces here; setupFabMainAction also calls it once the map and the last location
        // are ready.
        Trace.trace(this, "onMapReady()");
    }

    private void setupSubscriptions() {
        // The one-second debounce means only the position where the camera settles reaches the
        // handler, not every frame of a drag.
        addSubscription(mMainMapFragment
                .onCameraChange()
                .observeOn(AndroidSchedulers.mainThread())
                .debounce(1, TimeUnit.SECONDS)
                .subscribe(RxHelper.onCameraChange(this), RxHelper.onFail(this)));

        // Each service status broadcast becomes an action string and drives setupFabMainAction,
        // keeping the screen in step with the service.
        addSubscription(ContentObservable.fromBroadcast(this, RideMatchingService.STATUS_INTENT_FILTER)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(RxHelper.applyIntentToAction())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setupFabMainAction, RxHelper.onFail(this)));

        // Restores availability from the session. setAvailable does nothing without a connection
        // or profile, or if the service already runs.
        if (SessionManager.isAvailable(this))
            setAvailable();

        // The 10 ms debounce keeps only the last of a burst of status broadcasts. valueOf throws
        // for a missing or unknown status name, and that error ends in onFailEmpty. Suspended
        // statuses are dropped here.
        addSubscription(ContentObservable.fromBroadcast(this, new IntentFilter("com.teldania.nekso.driver.intent.data.USER_STATUS_CHANGED"))
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .debounce(10, TimeUnit.MILLISECONDS)
                .map(intent -> UserStatus.valueOf(intent.getStringExtra("com.teldania.nekso.driver.intent.data.USER_STATUS")))
                .filter(s -> !UserStatus.SUSPENDED.equals(s))
                .switchMap(newStatus -> {
                    RxHelper.unsubscribeIfNotNull(mDialogSubscription);
                    if (mDriverProfile != null) {
                        mDriverProfile.setStatus(newStatus);
                    }
                    PushNotification.cancel(this);
                    // An OK status resubscribes the map fragment's streams; any other status
                    // unsubscribes them before the dialog appears.
                    if (newStatus.equals(UserStatus.OK)) {
                        mMainMapFragment.setupSubscriptions();
                    } else {
                        mMainMapFragment.unsubscribe();
                    }
                    return ProfileActivity.showUserStatusDialog(this, newStatus)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .doOnNext(o -> PushNotification.cancel(this));
                })
                .subscribe(RxHelper.onFailEmpty(this)));

        // USER_UNAVAILABLE passes the service's last error to this class's onFail, so the code-677
        // case can still show its connect dialog.
        addSubscription(ContentObservable.fromBroadcast(this,
                Functions.getIntentFilter("com.teldania.nekso.driver.intent.data.USER_UNAVAILABLE", "com.teldania.nekso.driver.intent.data.ONGOING"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(intent -> {
                    if ("com.teldania.nekso.driver.intent.data.USER_UNAVAILABLE".equalsIgnoreCase(intent.getAction())) {
                        onFail(RideMatchingService.getLastError());
                    } else {
                        OngoingActivity.isOngoing(this);
                    }
                }, RxHelper.onFail(this)));

        // The notification type picks the screen, and its JSON source is parsed into the matching
        // info class. Types other than the three handled here are ignored.
        addSubscription(Functions.getAdvertisements(this, mSideMenuFragment.advise())
                .subscribe(notification -> {
                    switch (notification.getType()) {
                        case PROMOTION:
                            PromotionNotificationActivity.show(this, JSONParser.readValue(notification.getSource(), PromotionInfo.class));
                            break;
                        case REWARD:
                            RewardNotificationActivity.show(this, JSONParser.readValue(notification.getSource(), RewardInfo.class), false);
                            break;
                        case ACHIEVEMENT:
                            AchievementNotificationActivity.show(this, JSONParser.readValue(notification.getSource(), AchievementInfo.class));
                            break;
                    }
                }, RxHelper.onFail(this)));
    }

    @SuppressWarnings("all")
    protected void statusChanged(UserStatus status) {
        if (UserStatus.SUSPENDED.equals(status)) {
            addSubscription(ProfileActivity.showUserStatusDialog(this, status)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .flatMap(NeksoApplication.invalidateSession(this))
                    .onErrorReturn(RxHelper.applyToBoolean(true))
                    .subscribe(response -> {
                        PushNotification.cancel(this);
                        NeedLoginActivity.showAndFinish(this);
                    }, RxHelper.onFail(this)));
            RideMatchingService.stopService(this);
        }
    }

    /**
     * Returns the driver profile loaded on resume. It is null before a resume with a session, or
     * when the profile could not be loaded.
     */
    public UserProfile getUserProfile() {
        return mDriverProfile;
    }

    @SuppressWarnings("deprecation")
    private synchronized void setAvailable() {
        if (isConnected() && RideMatchingService.isStopped() && mDriverProfile != null) {
            RideMatchingService.startService(this, mDriverProfile.toDriverInfo());
            viewUnavailable.setVisibility(View.GONE);
            RxHelper.unsubscribeIfNotNull(mServiceSubscription);
        }
    }

    @SuppressWarnings("all")
    final void setupFabMainAction(String action) {
        Trace.trace(this, "setupFabMainAction(" + action + ")...");
        switch (action) {
            case "com.teldania.nekso.driver.intent.action.WAIT_SERVICE":
            case "com.teldania.nekso.driver.intent.action.START_SERVICE":
                viewUnavailable.setVisibility(View.GONE);
                setupGpsStatusChecker();
                setGpsNeeded(true);
                mSideMenuFragment.setLabelAvailable(true);
                if (menuActionMyPosition != null) {
                    menuActionMyPosition.setVisible(true);
                }
                RxHelper.unsubscribeIfNotNull(mServiceSubscription);

                mServiceSubscription = new CompositeSubscription();
                // Chain: location permission, then the last known location with a 10-second
                // timeout that falls back to the location settings dialog, then wait for the map
                // and center it there. The actor status is WAITING for WAIT_SERVICE and AVAILABLE
                // for START_SERVICE, followed by a zoom to level 15.
                mServiceSubscription.add(checkPermission(R.string.permission_location, false, Manifest.permission.ACCESS_FINE_LOCATION)
                        .flatMap(response -> getAppContext()
                                .getGeocodingHelper()
                                .getLastCurrentLocation()
                                .timeout(10, TimeUnit.SECONDS, showLocationSettingsDialog())
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                        )
                        .flatMap(location -> mMainMapFragment.onMapReady()
                                .doOnNext(googleMap -> googleMap.moveCamera(CameraUpdateFactory.newLatLng(Functions.toLatLng(location))))
                        )
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(googleMap -> {
                            onMapReady(googleMap);
                            mMainMapFragment.setStatus("com.teldania.nekso.driver.intent.action.WAIT_SERVICE".equals(action)
                                    ? ActorStatus.WAITING
                                    : ActorStatus.AVAILABLE);
                            mMainMapFragment.moveToCurrentLocation(15.0F);
                        }, RxHelper.onFail(this)));

                mMainMapFragment.setupSubscriptions();

                // Binds to the matching service and merges two streams: the first ride request,
                // mapped to RIDE_REQUEST, and the matching events. A request error becomes null,
                // which matches neither branch below.
                mServiceSubscription.add(RideMatchingService.bindService(this)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .flatMap(rideMatchingService ->
                                Observable.merge(
                                        rideMatchingService.getRequests()
                                                .first()
                                                .map(rideRequest -> "com.teldania.nekso.driver.intent.data.RIDE_REQUEST")
                                                .onErrorReturn(ex -> null),
                                        rideMatchingService.getMatchingObserver()
                                )
                        )
                        .observeOn(Schedulers.io())
                        .subscribe(operation -> {
                            if ("com.teldania.nekso.driver.intent.data.RIDE_REQUEST".equalsIgnoreCase(operation)) {
                                // A ride request opens the passenger list and finishes this
                                // screen; an accepted ride goes to the ongoing check.
                                AvailablePassengersActivity.showAndFinish(this);
                            } else if ("com.teldania.nekso.driver.intent.action.RIDE_ACCEPTED".equalsIgnoreCase(operation)) {
                                OngoingActivity.isOngoing(this);
                            }
                        }, RxHelper.onFail(this)));

                break;
            case "com.teldania.nekso.driver.intent.action.PAUSE_SERVICE":
            case "com.teldania.nekso.driver.intent.action.STOP_SERVICE":
                // The unavailable overlay stays hidden if the session still marks the driver as
                // available.
                viewUnavailable.setVisibility(SessionManager.isAvailable(this) ? View.GONE : View.VISIBLE);
                setGpsNeeded(false);
                mSideMenuFragment.setLabelAvailable(false);
                if (menuActionMyPosition != null) {
                    menuActionMyPosition.setVisible(false);
                }
                // Map streams stop first; the marker status is then set to unavailable once the
                // map is ready.
                mMainMapFragment.unsubscribe();
                addSubscription(mMainMapFragment.onMapReady().subscribe(googleMap -> mMainMapFragment.setStatus(ActorStatus.UNAVAILABLE), RxHelper.onFail(this)));
                RxHelper.unsubscribeIfNotNull(mServiceSubscription);
                break;
        }
    }

    @SuppressWarnings("all")
    private void closeApplication() {
        // Shows a wait dialog while MQTT disconnects. A disconnect error still yields the dialog's
        // subscription, so the screen always finishes.
        super.addSubscription(DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                .flatMap(waitSubscription -> MqttManager.disconnect()
                        .map(RxHelper.applyToSubscription(waitSubscription))
                        .onErrorReturn(ex -> waitSubscription))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<Subscription>) subscription -> {
                    RxHelper.unsubscribeIfNotNull(subscription);
                    finish();
                }, RxHelper.onFail(this)));
    }

    @SuppressWarnings("deprecation")
    public void showCommunications() {
        // Merges the first stored unshown communication with broadcast ones, which are ignored
        // while a dialog is open. Each communication opens a bottom dialog, records its
        // subscription and is marked as shown before the adapter receives it.
        Observable<CommunicationInfo> unshownCommunications =
                Observable.merge(CommunicationManager.getFirstUnshown(this),
                        ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.COMMUNICATION"))
                                .filter(intent -> mCommunicationSubscription == null ||
                                        mCommunicationSubscription.isUnsubscribed())
                                .map(intent -> ((CommunicationInfo) intent.getExtras().get("com.teldania.nekso.driver.intent.data.COMMUNICATION")))
                )
                        .flatMap(communicationInfo ->
                                DialogHelper.showCustomBottomDialog(this, mCommunicationDialogAdapter)
                                        // The next message follows a dismissed one, not a paused map.
                                        .doOnUnsubscribe(() -> {
                                            if (isVisible()) showCommunications();
                                        })
                                        .flatMap(subscription -> {
                                            // Storing the dialog's subscription is what makes the
                                            // broadcast filter above skip new arrivals until this
                                            // dialog is dismissed.
                                            mCommunicationSubscription = subscription;
                                            return CommunicationManager.markAsShown(this, communicationInfo);
                                        })
                                        .map(o -> communicationInfo)
                        )
                        .observeOn(AndroidSchedulers.mainThread());

        // Each communication is added to the shared adapter only after markAsShown has emitted.
        addSubscription(unshownCommunications.subscribe(communicationInfo ->
                mCommunicationDialogAdapter.addItem(communicationInfo), RxHelper.onFail(this)));
    }

}
