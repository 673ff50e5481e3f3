/*
 * Base activity that gives its subclasses shared lifecycle handling. It tracks visibility and
 * keeps resume-scoped Rx subscriptions in a composite that pause and destroy release, and while
 * resumed it listens for connectivity, location-provider and session broadcasts. Failures from Rx
 * chains arrive through onFail, which turns MQTT reason codes and app exception types into
 * reconnect attempts, dialogs, session invalidation or navigation, and then passes app exceptions
 * to the onApiFailed hook. Single-slot subscription fields for the default, connection and
 * location dialogs are shared by these paths, so a new dialog usually ends the one in its slot
 * first. It also holds helpers for permissions, keyboard, toasts, field errors, tinting and a
 * back-and-forth image pan driven by one shared matrix.
 */
package com.teldania.nekso.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.FakeLocationException;
import com.teldania.nekso.exceptions.GCMNotFoundException;
import com.teldania.nekso.exceptions.MQTTException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NetworkFailedException;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.exceptions.ServerUnavailableException;
import com.teldania.nekso.exceptions.UnauthorizedException;
import com.teldania.nekso.exceptions.UnexpectedException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.notifications.PushNotification;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.services.ShortcutService;
import com.teldania.nekso.utils.AnalyticsHelper;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.GeocodingHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.ServicesHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.AnimationDirection;
import com.teldania.nekso.views.IOngoingActivity;
import com.teldania.nekso.views.IShorcutActivity;
import com.teldania.rx.OnObserverFailure;
import com.teldania.rx.android.content.ContentObservable;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.paho.client.mqttv3.MqttException;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;

public abstract class DefaultActivity extends AppCompatActivity implements OnObserverFailure {

    /**
     * Request code passed to requestPermissions by checkPermission, so subclasses can match it in
     * their permission result callback.
     */
    public static final int REQUEST_PERMISSIONS_CODE = 127;
    /**
     * Static, so the one-second window in isDoubleClick is shared by every instance of this class
     * in the process, not kept per screen.
     */
    private static long mLastClickTime = 0;
    /**
     * The floating shortcut was asked for on leaving the app from a screen it reopens; the next
     * screen that shows removes it.
     */
    private static boolean mShortcutShown = false;
    /**
     * Image matrix rebuilt on each pan frame from mScaleFactor and the current offset;
     * animate(ImageView) also maps the drawable bounds through its current value to find where the
     * image sits now.
     */
    protected final Matrix mMatrix = new Matrix();
    /**
     * Slot for the current dialog or reconnect chain started from onFail and the connectivity and
     * provider handlers; the onFail branches unsubscribe the old value before replacing it, so a
     * newer error replaces an older dialog. Pause leaves it running; only onDestroy and those
     * handlers end it.
     */
    protected Subscription mDefaultSubscription;
    /**
     * Holds the no-internet dialog; while it is non-null and still subscribed, the connectivity
     * handler does not open a second one.
     */
    protected Subscription mConnectionSubscription;
    /**
     * Provider-change listener from setupGpsStatusChecker; onPause releases it, so it has to be
     * set up again on each resume.
     */
    protected Subscription mGpsBroadcastSubscription;
    /**
     * Holds the location-settings or mock-location dialog; the fake-location branch of onFail
     * opens a new one only when this is null or already unsubscribed.
     */
    protected Subscription mLocationSubscription;
    /**
     * Scale applied before the translation on each pan frame; subclasses must set it before
     * calling animate.
     */
    protected float mScaleFactor;
    /**
     * Bound by ButterKnife in setContentView; nullable because a layout without this id leaves it
     * null and setupToolbar then skips it.
     */
    @Nullable @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    private Vibrator mVibrator;
    /**
     * Composite for resume-scoped subscriptions. onResume and addSubscription pass it through
     * RxHelper.getNewCompositeSubIfUnsubscribed before use, because an unsubscribed RxJava
     * CompositeSubscription unsubscribes anything added to it at once.
     */
    private CompositeSubscription mLifeCycledSubscriptions;
    /**
     * Set in onResume and cleared in onPause and onDestroy; read through isVisible.
     */
    private AtomicBoolean mVisible = new AtomicBoolean(false);
    /**
     * Permissions already passed to requestPermissions during this instance's life;
     * checkPermission uses membership to tell a first request from a repeat that the system has
     * stopped offering.
     */
    private final Set<String> mRequestedPermissions = new HashSet<>();
    /**
     * Last toast shown; it is cancelled before the next one so messages replace each other instead
     * of queueing.
     */
    private Toast mToast;
    /**
     * Whether this screen wants an MQTT connection; onFail and the connectivity handler attempt
     * reconnects only while it is set.
     */
    private AtomicBoolean mMqttNeeded = new AtomicBoolean(false);
    /**
     * Counts automatic reconnects in a row from onFail; any successful connect or snackbar
     * reconnect resets it to 0.
     */
    private AtomicInteger mMqttReconnectAttempts = new AtomicInteger(0);
    /**
     * Read only by the onCreate overload that takes a PersistableBundle.
     */
    protected boolean sendGAScreen = true;
    /**
     * Filled once by isConnected through compareAndSet and reused afterwards.
     */
    private AtomicReference<ConnectivityManager> mConnectivityManager = new AtomicReference<>(null);
    /**
     * Set by subclasses through setGpsNeeded. onResume starts the provider checker only when it is
     * set, and showLocationSettingsDialog picks its dialog from it.
     */
    private AtomicBoolean mGpsNeeded = new AtomicBoolean(false);
    /**
     * Set by setSessionNeeded and never cleared; once set, onResume finishes the activity whenever
     * no token session exists.
     */
    private AtomicBoolean mSessionNeeded = new AtomicBoolean(false);
    /**
     * invalidateSession emits false here and onLogout exposes those emissions; nothing in this
     * class emits true.
     */
    private PublishSubject<Boolean> mLoginLogoutSubject = PublishSubject.create();
    /**
     * Runs after a session is invalidated. In the passenger flavor, the map screen shows the login
     * screen with show, while any other screen first starts the map screen and then the login
     * screen with showAndFinish; other flavors only call showAndFinish.
     */
    private final Action1<? super Object> mClearStackAction = object -> {
        if (Functions.isPassengerFlavor()) {
            if (this instanceof MainMapActivity) {
                NeedLoginActivity.show(this);
            } else {
                MainMapActivity.show(this);
                NeedLoginActivity.showAndFinish(this);
            }
        } else {
            NeedLoginActivity.showAndFinish(this);
        }
    };
    /**
     * Direction of the next pan pass; the end listener flips it after each pass.
     */
    private AnimationDirection mDirection = AnimationDirection.RIGHT_TO_LEFT;
    /**
     * Reused rectangle that receives the drawable bounds mapped through mMatrix.
     */
    private RectF mDisplayRect = new RectF();
    /**
     * Last pan animator started, kept so onDestroy can stop the one that is running.
     */
    private ValueAnimator mPanAnimator;

    public Boolean isVisible() {
        return mVisible.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The vibrator is fetched here, so vibrate and the error helpers that call it depend on
        // onCreate having run.
        super.onCreate(savedInstanceState);
        /* vibrator */
        mVibrator = ((Vibrator) getSystemService(this.VIBRATOR_SERVICE));

        // A screen hit goes out only when a subclass overrides getScreenName with a non-null
        // value; the base returns null.
        if (getScreenName() != null) {
            Tracker t = AnalyticsHelper.getTracker(this);
            t.setScreenName(getScreenName());
            t.send(new HitBuilders.EventBuilder().build());
        }
    }

    /**
     * The framework calls this overload only for activities declared with a persistable mode; it
     * names the screen through AnalyticsHelper and gates the hit on sendGAScreen instead of
     * getScreenName.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

        if (sendGAScreen) {
            Tracker t = AnalyticsHelper.getTracker(this);
            t.setScreenName(AnalyticsHelper.getScreenName(this));
            t.send(new HitBuilders.EventBuilder().build());
        }
    }

    @Override
    protected void onDestroy() {
        // Destroy releases every slot, including mDefaultSubscription, which pause leaves running
        // so that a dialog started from onFail survives a pause.
        mVisible.set(false);
        RxHelper.unsubscribeIfNotNull(mLifeCycledSubscriptions);
        RxHelper.unsubscribeIfNotNull(mGpsBroadcastSubscription);
        RxHelper.unsubscribeIfNotNull(mDefaultSubscription);
        RxHelper.unsubscribeIfNotNull(mConnectionSubscription);
        RxHelper.unsubscribeIfNotNull(mLocationSubscription);
        // Without its listener the cancelled pan does not start its next pass.
        if (mPanAnimator != null) {
            mPanAnimator.removeAllListeners();
            mPanAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop, so analytics sees when this screen is in the
        // foreground.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onResume() {
        // Pause left the composite unsubscribed. It is renewed before anything below adds to it,
        // and setupSessionChecker adds to the field directly without renewing it, so this step has
        // to come first.
        mLifeCycledSubscriptions = RxHelper.getNewCompositeSubIfUnsubscribed(mLifeCycledSubscriptions);
        super.onResume();
        mVisible.set(true);
        // The flag is static, so the screen that cleared it can be any subclass resumed after the
        // leave hint, not only the one that set it.
        if (mShortcutShown) {
            mShortcutShown = false;
            ShortcutService.stopService(this);
        }

        /* Checking for internet connection status... if is changed handle it */
        if (!(this instanceof DefaultLauncherActivity)) {
            // Launcher screens skip the connectivity listener.
            setupInternetConnectionChecker();
        }
        // setGpsNeeded must be called before this resume for the provider checker to start on it.
        if (mGpsNeeded.get()) {
            setupGpsStatusChecker();
        }
        // Needs the composite renewed at the top of onResume, since it adds to
        // mLifeCycledSubscriptions directly.
        setupSessionChecker();
        if (Functions.isAlwaysFinishActivitiesOptionEnabled(this)) {
        }

        // With a token, screens that are not IOngoingActivity listen for the trusted-user
        // broadcast and pass its extra to TrustedNetworkActivity.notify. Without a token, only
        // screens that called setSessionNeeded close.
        if (SessionManager.hasTokenSession(this)) {
            if (!(this instanceof IOngoingActivity)) {
                addSubscription(ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.TRUSTED_USER"))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .map(RxHelper.<com.teldania.nekso.models.TrustedUser>applyIntentTo("com.teldania.nekso.driver.intent.data.TRUSTED_USER"))
                        .subscribe(t -> TrustedNetworkActivity.notify(this, t), RxHelper.onFail(this)));
            }
        } else if (mSessionNeeded.get()) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Runs before anything else so the keyboard is hidden while the focused view is still
        // attached to this window.
        hideKeyboard();
        // Not visible any more while resume-scoped work stops, so nothing it ends shows again.
        mVisible.set(false);
        RxHelper.unsubscribeIfNotNull(mLifeCycledSubscriptions);
        RxHelper.unsubscribeIfNotNull(mGpsBroadcastSubscription);
        RxHelper.unsubscribeIfNotNull(mConnectionSubscription);
        RxHelper.unsubscribeIfNotNull(mLocationSubscription);
        super.onPause();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // The platform calls this when the user leaves by their own choice, such as pressing Home,
        // so shortcut screens start the floating shortcut only then.
        if (this instanceof IShorcutActivity) {
            mShortcutShown = true;
            ShortcutService.startService(this);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Every start through this override plays the fade-in animation over a held exit
        // animation.
        super.startActivity(intent);
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy fonts apply to views inflated in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Order matters: views are bound first, setupToolbar then reads the bound toolbar field,
        // and the subclass's setupReferences can use any bound view. Only this layout-id overload
        // runs these steps.
        super.setContentView(layoutResID);

        ButterKnife.bind(this);
        setupToolbar();
        setupReferences();
    }

    /**
     * Starts a new copy of this screen from its own intent with animations suppressed; this
     * instance is not finished here.
     */
    public void reload() {
        startActivity(getIntent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        overridePendingTransition(0, 0);
    }

    public NeksoApplication getAppContext() {
        return (NeksoApplication) this.getApplication();
    }

    /**
     * A subscription added while paused goes into a fresh composite and lives until the next pause
     * or destroy.
     */
    public void addSubscription(Subscription subscription) {
        mLifeCycledSubscriptions = RxHelper.getNewCompositeSubIfUnsubscribed(mLifeCycledSubscriptions);
        mLifeCycledSubscriptions.add(subscription);
    }

    /**
     * Only the first ungranted permission in array order decides the branch, but a new request
     * asks for all the given permissions together. Emits one null when all are granted, and
     * otherwise completes empty, so callers act on the permission result callback or call again.
     * Example: with {A, B}, A granted and B never asked for, B is recorded with A and requested;
     * after a denial where the system no longer offers a rationale, the next call finds B in the
     * set and shows the settings snackbar instead. An empty array emits null.
     */
    public final Observable<Void> checkPermission(@StringRes int suggest, boolean optional, @NonNull String... permissions) {
        boolean isPermissionNotGranted = false;
        String permissionToRequest = null;
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                isPermissionNotGranted = true;
                permissionToRequest = s;
                break;
            }
        }

        final Observable<Void> result;
        if (isPermissionNotGranted) {
            // The request is fired first; on a later call for a permission already asked for, if
            // the system no longer offers a rationale for it, the dialog can no longer be shown, so
            // the user is sent to the app settings instead. A mandatory permission keeps the
            // snackbar up until acted on.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissionToRequest) && mRequestedPermissions.contains(permissionToRequest)) {
                result = DialogHelper.showSnackbar(this, suggest,
                        R.string.settings, !optional ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG)
                        .flatMap(v -> {
                            // The settings screen is opened with request code 0 and its result is
                            // not handled here; returning empty means this observable never emits
                            // a value.
                            startActivityForResult(new Intent()
                                    .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    .setData(Uri.fromParts("package", getPackageName(), null)), 0);
                            return Observable.empty();
                        });
            } else {
                Collections.addAll(mRequestedPermissions, permissions);
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
                result = Observable.empty();
            }
        } else {
            result = Observable.just(null);
        }

        return result;
    }

    /**
     * Without a bound toolbar, the theme's own action bar, if any, stays in place.
     */
    private void setupToolbar() {
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
        }
    }

    /**
     * Does nothing when there is no support action bar.
     */
    protected void setDisplayHomeAsUpEnabled(boolean enable) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enable);
        }
    }

    public void setHomeAsUpIndicator(int resId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(resId);
        }
    }

    /**
     * Checked by onFail and the connectivity handler before any reconnect attempt.
     */
    public void setMqttNeeded(boolean flag) {
        mMqttNeeded.set(flag);
    }

    /**
     * Error sink for Rx chains in this class and its subclasses, which pass it through
     * RxHelper.onFail(this). Timeouts are dropped, MQTT errors can reconnect, app exceptions pick
     * a dialog or navigation by subtype, and every other throwable is reported to onApiFailed as a
     * new UnexpectedException. Timeout and MQTT errors never reach onApiFailed from this method,
     * except for a failed snackbar reconnect.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onFail(final Throwable ex) {
        Trace.trace(this, "onFail()...", ex);
        if (ex instanceof TimeoutException) {
            // Timeouts are ignored
        } else if (ex instanceof MqttException) {
            // Only reason codes 0, 32103 and 32109 get handling; MQTT errors with any other code
            // are traced and dropped.
            switch (((MqttException) ex).getReasonCode()) {
                case 0:
                case 32103:
                case 32109:
                    // A reconnect is tried only while the screen is not finishing, the device is
                    // online and MQTT is wanted. A failed connect comes back through
                    // RxHelper.onFail(this), so the counter bounds the loop. Example: starting
                    // from 0, the first failure makes it 1 and retries after 3 seconds, the second
                    // makes it 2 and retries, and the third makes it 3, which fails the check and
                    // shows the snackbar.
                    if (!isFinishing() && isConnected() && mMqttNeeded.get()) {
                        RxHelper.unsubscribeIfNotNull(mDefaultSubscription);
                        if (mMqttReconnectAttempts.incrementAndGet() < 3) {
                            mDefaultSubscription = MqttManager.connect(this)
                                    .subscribeOn(Schedulers.io())
                                    .unsubscribeOn(Schedulers.io())
                                    .delaySubscription(3, TimeUnit.SECONDS)
                                    .subscribe(connect -> {
                                        mMqttReconnectAttempts.set(0);
                                    }, RxHelper.onFail(this));
                        } else {/* Error with MQTT connection */
                            // The snackbar's connect action reconnects behind a wait dialog.
                            // Success resets the counter; failure goes straight to onApiFailed
                            // with an MQTTException built from the original reason code, so it
                            // does not re-enter this loop.
                            mDefaultSubscription = DialogHelper.showSnackbar(this, R.string.dlg_msg_recover_connection_mqtt,
                                    R.string.connect, Snackbar.LENGTH_INDEFINITE)
                                    .flatMap(response -> MqttManager.reconnect(this, DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(result -> mMqttReconnectAttempts.set(0),
                                            throwable -> onApiFailed(MQTTException.create(((MqttException) ex).getReasonCode())));
                        }
                    }
                    break;
            }
        } else if (ex instanceof NeksoException) {
            // Each branch below only picks a dialog or navigation; onApiFailed is called
            // afterwards with the same exception whichever branch ran, including when none
            // matched.
            NeksoException neksoException = (NeksoException) ex;
            // The settings screen opens only when the confirm dialog emits true; filterTrue drops
            // the close answer.
            if (neksoException instanceof NetworkFailedException) {
                RxHelper.unsubscribeIfNotNull(mDefaultSubscription);
                // show alert dialog with network problem message
                mDefaultSubscription = DialogHelper.showConfirmDialog(this, R.string.dlg_title_connection_failed, R.string.dlg_msg_connection_failed,
                        R.string.dlg_btn_settings, R.string.dlg_btn_close)
                        .filter(RxHelper.filterTrue())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> startActivity(new Intent(Settings.ACTION_SETTINGS)), RxHelper.onFail(this));
            } else if (neksoException instanceof ServerUnavailableException
                    || neksoException instanceof UnexpectedException) {
                // Server-unavailable and unexpected errors share a single OK dialog, which
                // replaces any dialog in the default slot.
                RxHelper.unsubscribeIfNotNull(mDefaultSubscription);
                mDefaultSubscription = DialogHelper.showOkDialog(this, R.string.error_server_failure)
                        .subscribe(RxHelper.onFailEmpty(this));
            } else if (neksoException instanceof UnauthorizedException) {
                RxHelper.unsubscribeIfNotNull(mDefaultSubscription);
                // Codes 616 and 630 invalidate the session, show a dialog and then clear the
                // stack; 631, 632, 633, 612, 636 and 635 each map to one user status dialog; 620
                // stops both ride services and opens the upgrade screen. Any other code only ends
                // the current default-slot subscription.
                switch (neksoException.getCode()) {
                    case 616:
                    case 630:
                        mDefaultSubscription = invalidateSession()
                                .flatMap(invalid -> DialogHelper.showOkDialog(this, R.string.dlg_title_invalid_session,
                                        R.string.dlg_msg_invalid_session))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(mClearStackAction, RxHelper.onFail(this));
                        break;
                    case 631:
                        showUserStatusDialog(UserStatus.IN_REVIEW);
                        break;
                    case 632:
                        showUserStatusDialog(UserStatus.REJECTED);
                        break;
                    case 633:
                        showUserStatusDialog(UserStatus.APPROVAL_EXPIRED);
                        break;
                    case 612:
                        showUserStatusDialog(UserStatus.SUSPENDED);
                        break;
                    case 636:
                        showUserStatusDialog(UserStatus.CONTROLLER_SUSPENDED);
                        break;
                    case 635:
                        showUserStatusDialog(UserStatus.PENDING_RESIGNATION);
                        break;
                    case 620:
                        RideMatchingService.stopService(this);
                        OngoingService.stopService(this);
                        UpgradeAppActivity.showAndFinish(this);
                        break;
                }
            } else if (neksoException instanceof GCMNotFoundException) {
                RxHelper.unsubscribeIfNotNull(mDefaultSubscription);
                // Closing the OK dialog finishes this screen through RxHelper.finishActivity.
                mDefaultSubscription = DialogHelper.showOkDialog(this, R.string.error_server_gcm)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxHelper.finishActivity(this), RxHelper.onFail(this));
            } else if (neksoException instanceof FakeLocationException
                    && (mLocationSubscription == null || mLocationSubscription.isUnsubscribed())) {
                // Skipped while another location or mock-location dialog still holds the slot; the
                // exception still reaches onApiFailed below.
                mLocationSubscription = DialogHelper.showMockLocationSettingsDialog(this)
                        .subscribe(RxHelper.onFailEmpty(this));
            } else if (ex instanceof NotAcceptableException && ((NeksoException) ex).getCode() == 667) {
                // Only a NotAcceptableException with code 667 shows a dialog, with the exception's
                // detail message as its body. It is tied to the resume-scoped composite instead of
                // a slot, so pausing ends it.
                addSubscription(DialogHelper.showOkDialog(this, R.string.dlg_title_country_unsupported, ((NeksoException) ex).getDetailMessage())
                        .subscribe(RxHelper.onFailEmpty(this)));
            }
            // Runs for every app exception, after any dialog above has been set up.
            onApiFailed(neksoException);
        } else {
            // Throwables outside the app's exception types are reported as a fresh
            // UnexpectedException, and no dialog is shown for them.
            onApiFailed(UnexpectedException.create());
        }
    }

    /**
     * Hook for subclasses; the base does nothing.
     */
    protected void onApiFailed(NeksoException ex) {
    }

    /**
     * Returning non-null from an override makes onCreate send a screen hit under that name.
     */
    protected String getScreenName() {
        return null;
    }

    public void sendGAEvent(int idCategory, int idAction, int idLabel) {
        AnalyticsHelper.sendGAEvent(this, idCategory, idAction, idLabel);
    }

    public void sendGAEvent(int idCategory, int idAction, String label) {
        AnalyticsHelper.sendGAEvent(this, idCategory, idAction, label);
    }

    /* Utils */
    public boolean isConnected() {
        // compareAndSet fetches the system service only while the field is still null, so later
        // calls reuse it.
        mConnectivityManager.compareAndSet(null, (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
        NetworkInfo activeNetworkInfo = mConnectivityManager.get().getActiveNetworkInfo();
        Trace.trace(this, "isConnected(" + activeNetworkInfo + ")...");
        // There is no active network when the info is null; a network counts only when it is both
        // connected and available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * Listens for connectivity broadcasts while resumed, with results delivered on the main
     * thread. The subscription lives in the resume-scoped composite, so pause ends it and onResume
     * sets it up again.
     */
    private void setupInternetConnectionChecker() {
        Subscription subscription = ContentObservable.fromBroadcast(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intent -> {
                    // When offline with no dialog showing, the default slot is cleared and the
                    // internet settings dialog opens. Otherwise any internet dialog is closed, and
                    // if MQTT is wanted but not connected, an MqttException with a handled reason
                    // code goes through onFail so the reconnect logic runs.
                    if (!isConnected() && (mConnectionSubscription == null || mConnectionSubscription.isUnsubscribed())) {
                        RxHelper.unsubscribeIfNotNull(mConnectionSubscription);
                        RxHelper.unsubscribeIfNotNull(mDefaultSubscription);
                        RxHelper.unsubscribeIfNotNull(mConnectionSubscription);
                        mConnectionSubscription = DialogHelper.showInternetSettingsDialog(this)
                                .subscribe(RxHelper.onFailEmpty(this));
                    } else {
                        RxHelper.unsubscribeIfNotNull(mConnectionSubscription);
                        if (!MqttManager.isConnected() && mMqttNeeded.get()) {
                            onFail(new MqttException(32109));
                        }
                    }
                }, RxHelper.onFail(this));
        addSubscription(subscription);
    }

    /**
     * Takes effect on the next resume for the provider checker; showLocationSettingsDialog reads
     * it on every call and again inside its confirm answer.
     */
    protected void setGpsNeeded(boolean flag) {
        mGpsNeeded.set(flag);
    }

    /**
     * Both branches first end the dialog in mLocationSubscription when subscribed. If GPS is
     * optional, a confirm dialog offers location settings, and whatever the answer, if GPS is
     * still optional it stores and emits the default geolocation. If GPS is needed, the mandatory
     * dialog's emitted subscription is kept in mLocationSubscription and nothing is emitted.
     */
    public Observable<Geolocation> showLocationSettingsDialog() {
        return !mGpsNeeded.get()
                ? DialogHelper.showConfirmDialog(this, DialogHelper.NO_TITLE, R.string.dlg_msg_location_services_recommended, R.string.settings, R.string.dlg_btn_close)
                .doOnSubscribe(() -> RxHelper.unsubscribeIfNotNull(mLocationSubscription))
                .flatMap(response -> {
                    if (response) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                    return !mGpsNeeded.get() ? GeocodingHelper.setDefaultGeolocation(this) : Observable.empty();
                })
                : DialogHelper.showLocationSettingsDialog(this)
                .doOnSubscribe(() -> RxHelper.unsubscribeIfNotNull(mLocationSubscription))
                .flatMap(dialogSubscription -> {
                    mLocationSubscription = dialogSubscription;
                    return Observable.empty();
                });
    }

    /**
     * Every provider-change broadcast clears the location, default and connection slots, then
     * reopens the location dialog if the provider is off and GPS is needed, or else the
     * mock-location dialog if mock locations are set.
     */
    protected void setupGpsStatusChecker() {
        IntentFilter intentFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        RxHelper.unsubscribeIfNotNull(mGpsBroadcastSubscription);
        mGpsBroadcastSubscription = ContentObservable.fromBroadcast(this, intentFilter)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                /* Launcher activities ignore provider changes */
                .filter(intent -> !(this instanceof DefaultLauncherActivity))
                .subscribe(intent -> {
                    boolean isGpsEnabled = getAppContext().isLocationProviderEnable();
                    Trace.trace(this, "setupGpsStatusChecker.observer(" + isGpsEnabled + ")...");
                    RxHelper.unsubscribeIfNotNull(mLocationSubscription);
                    RxHelper.unsubscribeIfNotNull(mDefaultSubscription);
                    RxHelper.unsubscribeIfNotNull(mConnectionSubscription);
                    if (!isGpsEnabled && mGpsNeeded.get()) {
                        mLocationSubscription = DialogHelper.showLocationSettingsDialog(this)
                                .subscribe(RxHelper.onFailEmpty(this));
                    } else if (Functions.isMockLocationSet(this)) {
                        mLocationSubscription = DialogHelper.showMockLocationSettingsDialog(this)
                                .subscribe(RxHelper.onFailEmpty(this));
                    }
                },
                        RxHelper.onFail(this));
        // Unlike the broadcast path, this immediate check does not read mGpsNeeded; onResume calls
        // this method only when it is set.
        if (!(this instanceof DefaultLauncherActivity)) {
            /* Checking location status and... if is inactive show information */
            boolean isGpsEnabled = getAppContext().isLocationProviderEnable();
            if (!isGpsEnabled) {
                Trace.trace(this, "setupGpsStatusChecker(" + isGpsEnabled + ")...");
                mLocationSubscription = DialogHelper.showLocationSettingsDialog(this)
                        .subscribe(RxHelper.onFailEmpty(this));
            } else if (Functions.isMockLocationSet(this)) {
                mLocationSubscription = DialogHelper.showMockLocationSettingsDialog(this)
                        .subscribe(RxHelper.onFailEmpty(this));
            }
        }
    }

    /**
     * Emits null instead of completing empty when no location is known, so a downstream flatMap
     * still runs.
     */
    protected Observable<Geolocation> getLastLocation() {
        return getAppContext().getGeocodingHelper().getLastCurrentLocation()
                .defaultIfEmpty(null);
    }

    /**
     * There is no way to clear this; see the session check in onResume.
     */
    protected void setSessionNeeded() {
        mSessionNeeded.set(true);
    }

    /**
     * Handles session invalidation and user status change broadcasts while resumed. The status
     * extra must be the name of a UserStatus constant: valueOf throws on null or an unknown name,
     * and the error goes to RxHelper.onFail(this) and ends this listener until the next resume.
     * Any status change also cancels the shown push notification.
     */
    private void setupSessionChecker() {
        mLifeCycledSubscriptions.add(ContentObservable.fromBroadcast(this,
                Functions.getIntentFilter("com.teldania.nekso.driver.intent.data.INVALIDATE_SESSION",
                        "com.teldania.nekso.driver.intent.data.USER_STATUS_CHANGED"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .flatMap(intent -> {
                    // The status extra is read for status changes only. Only SUSPENDED and
                    // DUPLICATED_PHONE among status changes invalidate the session; any other
                    // status yields never, so the stack is not cleared.
                    if ("com.teldania.nekso.driver.intent.data.USER_STATUS_CHANGED".equals(intent.getAction())) {
                        UserStatus status = UserStatus.valueOf(intent.getStringExtra("com.teldania.nekso.driver.intent.data.USER_STATUS"));
                        PushNotification.cancel(this);
                        if (status == UserStatus.SUSPENDED) {
                            return invalidateSession()
                                    .flatMap(isInvalidated -> ProfileActivity.showUserStatusDialog(this, UserStatus.SUSPENDED));
                        } else if (status == UserStatus.DUPLICATED_PHONE) {
                            return invalidateSession()
                                    .flatMap(isInvalidated -> DialogHelper.showOkDialog(this, R.string.dlg_msg_invalid_session));
                        }
                    } else if ("com.teldania.nekso.driver.intent.data.INVALIDATE_SESSION".equals(intent.getAction())) {
                        return invalidateSession()
                                .flatMap(isInvalidated -> DialogHelper.showOkDialog(this, R.string.dlg_msg_invalid_session));
                    }
                    return Observable.never();
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mClearStackAction, RxHelper.onFail(this))
        );
    }

    /**
     * The false value is pushed to current onLogout subscribers as soon as this is called, even if
     * the returned observable is never subscribed.
     */
    public Observable<Boolean> invalidateSession() {
        mLoginLogoutSubject.onNext(false);
        return SessionManager.invalidateSession(this);
    }

    /**
     * Backed by a PublishSubject, so subscribers see only logouts that happen after they
     * subscribe.
     */
    public Observable<Boolean> onLogout() {
        return mLoginLogoutSubject.asObservable().filter(l -> !l);
    }

    /**
     * Only SUSPENDED and CONTROLLER_SUSPENDED invalidate the session after the dialog answers, and
     * so reach mClearStackAction; other statuses complete empty. It does not end the previous
     * default-slot subscription itself; the onFail branch that calls it does.
     */
    private void showUserStatusDialog(UserStatus status) {
        mDefaultSubscription = ProfileActivity.showUserStatusDialog(this, status)
                .flatMap(response -> {
                    if (status == UserStatus.SUSPENDED || status == UserStatus.CONTROLLER_SUSPENDED) {
                        return invalidateSession();
                    }
                    return Observable.empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mClearStackAction, RxHelper.onFail(this));
    }

    /**
     * Sends the role and version string with the last location, or null when none is known. A
     * supported answer marks the version as checked; an unsupported one shows an update confirm
     * that opens the store on yes and finishes the screen on no. Tied to the resume-scoped
     * composite, so pausing cancels a pending check.
     */
    protected void checkVersion() {
        addSubscription(getAppContext().getGeocodingHelper().getLastCurrentLocation()
                .defaultIfEmpty(null)
                .flatMap(geolocation -> Constants.BUSINESS_DELEGATE.getSessionBI().checkVersion(
                        "driver".toUpperCase(Locale.ROOT), "1.21.5", geolocation))
                .doOnNext(supported -> {
                    if (supported) {
                        SessionManager.versionChecked(this);
                    }
                })
                .filter(supported -> !supported)
                .flatMap(supported -> DialogHelper.showConfirmDialog(this,
                        R.string.error_server_unsupported_version, R.string.dlg_btn_update)
                        .doOnNext(response -> {
                            if (response) {
                                ServicesHelper.goToGooglePlay(this);
                            } else {
                                finish();
                            }
                        })
                ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxHelper.onFailEmpty(this))
        );
    }

    public Drawable getDrawableResource(int idRes) {
        return ContextCompat.getDrawable(this, idRes);
    }

    public int getColorResource(@ColorRes int idRes) {
        return ContextCompat.getColor(this, idRes);
    }

    /**
     * Vibrates for 300 ms; needs onCreate to have fetched the vibrator.
     */
    public synchronized void vibrate() {
        mVibrator.vibrate(300);
    }

    /**
     * Cancelling the previous toast first makes a new message replace the old one at once.
     */
    public synchronized void showToast(@StringRes int messageRes) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, messageRes, Toast.LENGTH_LONG);
        mToast.show();
    }

    public synchronized void showToast(String message) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * Uses the focused view's window token; does nothing when no view has focus.
     */
    public void hideKeyboard() {
        hideKeyboard(this.getCurrentFocus());
    }

    public void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The ALWAYS_HIDDEN soft input mode stays on this window after the call; any error from the
     * window is swallowed.
     */
    public void forceHideKeyboard() {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Throwable t) {
        }
    }

    public void showKeyboard() {
        showKeyboard(this.getCurrentFocus());
    }

    /**
     * Focus is requested first so the input method attaches to this view; SHOW_IMPLICIT is a hint
     * the input method may ignore.
     */
    public void showKeyboard(View view) {
        if (view != null) {
            view.requestFocus();
            InputMethodManager mgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The timestamp moves only when a click is accepted. Example: a call at 5000 ms records it and
     * returns false, a call at 5600 ms returns true without updating it, and a call at 6100 ms is
     * 1100 ms later, so it returns false and records 6100. Rapid taps are all rejected until 1000
     * ms after the last accepted one.
     */
    public synchronized boolean isDoubleClick() {
        boolean result;
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            result = true;
        } else {
            mLastClickTime = SystemClock.elapsedRealtime();
            result = false;
        }
        return result;
    }

    public void setErrorMessage(@NonNull TextView textView, @StringRes int idMessage) {
        setErrorMessage(textView, getString(idMessage));
    }

    /**
     * A null message becomes empty text. The span carries the field's typeface so the error uses
     * the same font, the error goes on a TextInputLayout parent when there is one, and the field
     * then takes focus and vibrates.
     */
    public void setErrorMessage(@NonNull TextView textView, String message) {
        SpannableString messageSpanned = new SpannableString(message != null ? message : "");
        messageSpanned.setSpan(new CalligraphyTypefaceSpan(textView.getTypeface()), 0, messageSpanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewParent viewParent = textView.getParent();
        if (viewParent instanceof TextInputLayout) {
            ((TextInputLayout) viewParent).setError(messageSpanned);
        } else {
            textView.setError(messageSpanned);
        }
        textView.requestFocus();
        vibrate();
    }

    /**
     * Clears errors the same way setErrorMessage sets them: on the TextInputLayout parent if
     * present, otherwise on the field.
     */
    public void clearErrorMessage(TextView... textViews) {
        for (TextView textView : textViews) {
            ViewParent viewParent = textView.getParent();
            if (viewParent instanceof TextInputLayout) {
                ((TextInputLayout) viewParent).setError(null);
            } else {
                textView.setError(null);
            }
        }
    }

    /**
     * Same as the String overload, with the message read from resources; the return type is left
     * raw.
     */
    protected Observable showTemporalError(@StringRes int msg, TextView error) {
        return showTemporalError(getString(msg), error);
    }

    /**
     * Subscribing shows the message in the accent color on the main thread and emits one null
     * after 6 seconds.
     */
    protected Observable<Void> showTemporalError(String msg, TextView error) {
        return Observable.<Void>create(subscriber -> {
            error.setVisibility(View.VISIBLE);
            error.setText(msg);
            error.setTextColor(getColorResource(R.color.Brand_Accent));
            vibrate();
            // Completion after 6 seconds ends the subscription, which runs doOnUnsubscribe and
            // hides the message; unsubscribing earlier hides it sooner. INVISIBLE keeps the layout
            // space. Either way the worker's thread ends with the subscription.
            Scheduler.Worker worker = Schedulers.newThread().createWorker();
            subscriber.add(worker);
            worker.schedule(() -> {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }, 6, TimeUnit.SECONDS);
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(() -> error.setVisibility(View.INVISIBLE));
    }

    /**
     * Same timing as the TextView overload, but ending clears the error text and leaves the layout
     * visible.
     */
    protected Observable<Void> showTemporalError(String msg, TextInputLayout error) {
        return Observable.<Void>create(subscriber -> {
            error.setVisibility(View.VISIBLE);
            error.setError(msg);
            vibrate();
            Scheduler.Worker worker = Schedulers.newThread().createWorker();
            subscriber.add(worker);
            worker.schedule(() -> {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }, 6, TimeUnit.SECONDS);
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(() -> error.setError(null));
    }

    public void setRatingBarColor(RatingBar... ratingBars) {
        setRatingBarColor(R.color.Rating_Star_Selected, R.color.Rating_Star_Unselected, ratingBars);
    }

    /**
     * Both colors are resolved once and applied to every bar given.
     */
    public void setRatingBarColor(@ColorRes int colorSelected, @ColorRes int colorUnselected, RatingBar... ratingBars) {
        int resColor = getColorResource(colorSelected);
        int resColorUnselected = getColorResource(colorUnselected);
        for (RatingBar rb : ratingBars) {
            setRatingBarColor(rb, resColor, resColorUnselected);
        }
    }

    /**
     * Requires the bar's progress drawable to be a LayerDrawable with at least three layers, else
     * the cast or index fails. Layers 0 and 1 are tinted with the unselected color and layer 2
     * with the selected one.
     */
    public static void setRatingBarColor(RatingBar rb, int resColorSelected, int resColorUnselected) {
        LayerDrawable stars = (LayerDrawable) rb.getProgressDrawable();
        stars.getDrawable(0).setColorFilter(resColorUnselected, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(resColorUnselected, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(2).setColorFilter(resColorSelected, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Each view must have a background; the filter is applied to the current background drawable.
     */
    public void setBackgroundColor(int idColor, View... backgrounds) {
        int resColor = getColorResource(idColor);
        for (View v : backgrounds) {
            v.getBackground().setColorFilter(resColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Called from setContentView(int) after view binding and toolbar setup.
     */
    protected abstract void setupReferences();

    /**
     * The view must have a drawable and be laid out. Example: a 1000 px wide drawable at scale 2
     * with no offset maps to 0 to 2000; on a 1080 px view a right-to-left pass runs from 0 to
     * -920, lining up the right edges. The pass back starts from the mapped left edge -920 and
     * runs to 0.
     */
    protected void animate(ImageView imageView) {
        mDisplayRect.set(
                0,
                0,
                imageView.getDrawable().getIntrinsicWidth(),
                imageView.getDrawable().getIntrinsicHeight()
        );
        // Mapping through the current matrix gives the image's on-screen edges, so each pass
        // starts where the last one stopped.
        mMatrix.mapRect(mDisplayRect);
        if (mDirection == AnimationDirection.RIGHT_TO_LEFT) {
            animate(mDisplayRect.left, mDisplayRect.left - (mDisplayRect.right - imageView.getWidth()), imageView);
        } else {
            animate(mDisplayRect.left, 0, imageView);
        }
    }

    /**
     * Each frame resets the matrix, scales it, then shifts it horizontally by the animated value;
     * the vertical offset is always 0. setImageMatrix only affects drawing when the view's scale
     * type is MATRIX.
     */
    private void animate(float from, float to, ImageView imageView) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(
                animation -> {
                    float value = (float) animation.getAnimatedValue();
                    mMatrix.reset();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);
                    mMatrix.postTranslate(value, 0);
                    imageView.setImageMatrix(mMatrix);
                }
        );

        // One pass lasts 50 seconds.
        animator.setDuration(50000);
        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Each 50 second pass flips the direction and starts again, so the pan
                        // goes back and forth until the activity is destroyed.
                        if (mDirection == AnimationDirection.RIGHT_TO_LEFT) {
                            mDirection = AnimationDirection.LEFT_TO_RIGHT;
                        } else {
                            mDirection = AnimationDirection.RIGHT_TO_LEFT;
                        }
                        animate(imageView);
                    }
                }
        );
        animator.start();
        // Replaced on every pass, so onDestroy always reaches the pass that is currently running.
        mPanAnimator = animator;
    }
}
