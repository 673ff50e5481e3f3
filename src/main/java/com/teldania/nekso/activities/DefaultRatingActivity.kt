package com.teldania.nekso.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.exceptions.CancelRideException
import com.teldania.nekso.exceptions.NeksoException
import com.teldania.nekso.exceptions.ServerUnavailableException
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.models.CancellationReason
import com.teldania.nekso.models.Geolocation
import com.teldania.nekso.models.RatingInfo
import com.teldania.nekso.models.RideInfo
import com.teldania.nekso.models.Settings
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.Functions
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.views.ILastLocation
import com.teldania.nekso.views.IShorcutActivity
import com.teldania.rx.android.content.ContentObservable

import java.util.Arrays
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Base screen for rating a finished ride; subclasses supply the star count through rate, the
 * number dialed by the call action through phoneNumber, and the exit through goToMainMap.
 * Implementing Action1 of RideInfo.Status lets the activity itself receive final statuses from the
 * stream set up in onResume.
 */
abstract class DefaultRatingActivity : DefaultActivity(), View.OnClickListener, Action1<RideInfo.Status>, IShorcutActivity, ILastLocation {

    /**
     * Bound views are lateinit, so touching any of them before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.imgPictureUser)
    lateinit var imgPictureUser: ImageView

    @BindView(R.id.lblFirstName)
    lateinit var lblFirstName: TextView

    /**
     * This binding takes its id from the R class of the driver package rather than the R imported
     * for the other views.
     */
    @BindView(com.teldania.nekso.driver.R.id.lblRidesCompleted)
    lateinit var lblRidesCompleted: TextView

    @BindView(R.id.ratingBar)
    lateinit var ratingBar: RatingBar

    @BindView(R.id.txtComments)
    lateinit var txtComments: EditText

    @BindView(R.id.lblRate)
    lateinit var lblRate: TextView

    /**
     * Must be assigned before onResume runs, because the polling stream, rate and the SOS flow all
     * read its id.
     */
    protected lateinit var mRideInfo: RideInfo

    /**
     * Loaded in setupReferences; rate sets its comment-suggestion flag and clears it again if
     * saving fails.
     */
    protected lateinit var mSettings: Settings

    /**
     * Holds the one dialog-driven flow that is running (rating, cancellation dialog or SOS); each
     * starter unsubscribes the previous one before replacing it, and onDestroy releases it.
     */
    private var mSubscription: Subscription? = null

    /**
     * Typed Any? and treated as a location only when it is a Geolocation; filled by
     * setLastLocation.
     */
    protected var mLastLocation: Any? = null

    //region Private properties

    private val finalStatus = Arrays.asList(RideInfo.Status.CLOSED, RideInfo.Status.COMPLETED)

    //endregion

    protected abstract val rate: Int

    /**
     * Number dialed by the call menu action after the call permission step.
     */
    protected abstract val phoneNumber: String

    //region Override methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating)
    }

    override fun onDestroy() {
        // Stops the running dialog flow before the base class tears the activity down.
        RxHelper.unsubscribeIfNotNull(mSubscription)
        super.onDestroy()
    }

    override fun onResume() {
        // Each resume registers a cancellation listener, a stream that ends the screen once the
        // ride is CLOSED or COMPLETED, and a location request when none is held. In the second
        // stream an auto-rate broadcast maps straight to CLOSED, so it always passes the
        // final-status filter, while each poll tick fetches the ride and passes on its status; any
        // status that passes reaches call on the main thread.
        super.onResume()

        // The reason extra is turned into a CancellationReason with valueOf, so a name that
        // matches no constant throws inside map and ends this subscription through the failure
        // handler instead of showing a dialog.
        addSubscription(ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.CANCELLATION"))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map { intent: Intent -> Functions.getCancellationMessage(this, CancellationReason.valueOf(intent.getStringExtra("com.teldania.nekso.driver.intent.data.CANCEL_REASON"))) }
                .subscribe({ message: String -> showCancellationDialog(message) }, RxHelper.onFail(this)))

        // Ride status is polled first after 20 s, then every minute.
        addSubscription(Observable.merge(
                ContentObservable.fromBroadcast(this, Functions.getIntentFilter("com.teldania.nekso.driver.intent.action.AUTO_RATE"))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .map { intent ->
                            RideInfo.Status.CLOSED
                        },
                Observable.interval(20L, 60L, TimeUnit.SECONDS)
                        .flatMap { ignored ->
                            Constants.BUSINESS_DELEGATE.ridesBI.getRideInfo(mRideInfo.id).onErrorResumeNext(RxHelper.onFailNever<RideInfo>(this))
                        }
                        .map { rideInfo -> rideInfo.status }
        )
                .filter { status -> finalStatus.contains(status) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this, RxHelper.onFail(this)))

        // The location request is only added while mLastLocation holds no Geolocation, so later
        // resumes skip it once one is stored.
        if (mLastLocation !is Geolocation) {
            addSubscription(RxHelper.permissionAndLocation(this))
        }

    }

    /**
     * Left empty, so the back button never closes this screen; the paths shown leave it through
     * goToMainMap.
     */
    override fun onBackPressed() {
        // Do nothing
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_rating, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        // Returns true for the handled items and the base class result for any other item.
        when (item.itemId) {
            // The home button is consumed without navigating.
            android.R.id.home -> {
                // Do nothing
            }
            R.id.action_sos -> {
                sendGAEvent(R.string.ga_category_rate_communication, R.string.ga_event_tap, R.string.ga_label_call_controller)
                // The SOS dialog opens only after the CALL_PHONE permission check emits.
                addSubscription(
                        checkPermission(R.string.permission_call, true, Manifest.permission.CALL_PHONE)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ ignored: Void? -> showSOSDialog() }, RxHelper.onFail(this)))
            }
            R.id.action_call -> {
                sendGAEvent(R.string.ga_category_rate_communication, R.string.ga_event_tap, R.string.ga_label_call_counterpart)
                addSubscription(RxHelper.permissionAndCall(this, phoneNumber))
            }
            else -> result = super.onOptionsItemSelected(item)
        }
        return result
    }

    //endregion

    override fun setupReferences() {
        // ratingBar must already be bound here, since setRatingBarColor reads the lateinit view.
        setSessionNeeded()

        setRatingBarColor(ratingBar)

        mSettings = SessionManager.getSettings(this)
    }

    /**
     * A cancellation error shows the cancellation dialog on the UI thread, a server-unavailable
     * error keeps the user on this screen, and every other error leaves for the main map.
     */
    override fun onApiFailed(ex: NeksoException) {
        if (ex is CancelRideException) {
            runOnUiThread { showCancellationDialog(Functions.getCancellationMessage(this, ex.cancellationReason)) }
        } else if (ex !is ServerUnavailableException) {
            goToMainMap()
        }
    }

    /**
     * Reached with CLOSED or COMPLETED from the onResume stream; the status value itself is not
     * used, and both show the auto-rate toast and leave.
     */
    override fun call(status: RideInfo.Status) {
        showToast(R.string.notify_title_ongoing_auto_rate)
        goToMainMap()
    }

    override fun setLastLocation(geolocation: Geolocation) {
        mLastLocation = geolocation
    }

    /*
    * Clicks
    */

    @OnClick(R.id.btnRateRide)
    override fun onClick(view: View) {
        // Example: with rate at 0 the rate label turns accent-coloured and the device vibrates;
        // with rate at 4 the manual-rate event is sent and rate(4) runs.
        if (!isDoubleClick() && view.id == R.id.btnRateRide) {
            val stars = rate
            if (stars > 0) {
                sendGAEvent(R.string.ga_category_rate_method, R.string.ga_event_tap, R.string.ga_label_manual_rate)
                rate(stars)
            } else {
                lblRate.setTextColor(getColorResource(R.color.Brand_Accent))
                vibrate()
            }
        }
    }

    /**
     * Controller phone from the ride's driver info, dialed at the end of the SOS flow.
     */
    private val sosPhoneNumber: String?
        get() = mRideInfo.driverInfo.controllerInfo.phone


    //region Protected methods
    protected abstract fun goToMainMap()

    /**
     * Two independent steps: when a comment was typed and the suggestion flag is still false, the
     * flag is set and the settings saved; then the rating flow shows a wait dialog, sends the
     * stars and comment text, and leaves for the main map.
     */
    protected fun rate(rate: Int) {
        if (txtComments.text.toString().isNotEmpty() && !mSettings.isCommentSuggestion) {
            mSettings.isCommentSuggestion = true
            val userId = SessionManager.getUserId(this)
            addSubscription(Constants.BUSINESS_DELEGATE.getSessionBI().settings(userId, mSettings)
                    .subscribe({ settingsResult -> SessionManager.storeSettings(this@DefaultRatingActivity, settingsResult) },
                            { throwable ->
                                mSettings.isCommentSuggestion = false
                                // Clearing the flag before reporting means a later rating with a
                                // comment tries the save again.
                                RxHelper.onFail(this).call(throwable)
                            }))
        }

        // Any running dialog flow is cancelled so only the rating flow remains.
        RxHelper.unsubscribeIfNotNull(mSubscription)

        // The wait dialog's subscription travels through the rate request and reaches the
        // subscriber, which unsubscribes it before leaving the screen.
        mSubscription = DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait)
                .flatMap { waitSubscription ->
                    Constants.BUSINESS_DELEGATE.getRidesBI().rate(mRideInfo.id, RatingInfo.Builder()
                            .setRate(rate)
                            .setComment(txtComments.text.toString())
                            .build())
                            .map(RxHelper.applyToSubscription(waitSubscription))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ waitSubscription ->
                    RxHelper.unsubscribeIfNotNull(waitSubscription)
                    // The tracking event is sent only in the passenger flavor.
                    if (Functions.isPassengerFlavor()) {
                        Adjust.trackEvent(AdjustEvent(getString(R.string.adjust_event_ride_rated)))
                    }
                    goToMainMap()
                }, RxHelper.onFail(this))
    }

    /**
     * Replaces whatever flow is running, including a pending rating, with an OK dialog whose
     * confirmation leaves for the main map.
     */
    protected fun showCancellationDialog(message: String) {
        RxHelper.unsubscribeIfNotNull(mSubscription)

        mSubscription = DialogHelper.showOkDialog(this,
                R.string.dlg_title_ride_cancelled,
                message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ignored -> goToMainMap() }, RxHelper.onFail(this))
    }

    //endregion

    //region Private helpers

    private fun showSOSDialog() {
        RxHelper.unsubscribeIfNotNull(mSubscription)

        // as? yields null when no Geolocation is held, and that null is what the sos request
        // receives.
        val location = mLastLocation as? Geolocation

        // Without a location the user first confirms the no-GPS dialog; then a wait dialog shows
        // while the sos request runs, doOnTerminate closes it on success or failure, and
        // onErrorReturn turns a failed request into a value so the phone call below still follows.
        mSubscription = (if (location !is Geolocation)
            DialogHelper.showOkDialog(this,
                    R.string.dlg_title_no_gps,
                    R.string.dlg_msg_sos_no_gps,
                    R.string.dlg_btn_sos_no_gps)
        else
            Observable.just(true))
                .flatMap { ignored -> DialogHelper.showWaitDialog(this, R.string.dlg_msg_wait) }
                .flatMap { subscription ->
                    Constants.BUSINESS_DELEGATE.getRidesBI().sos(mRideInfo.id, location)
                            .onErrorReturn(RxHelper.errorNull())
                            .doOnTerminate { RxHelper.unsubscribeIfNotNull(subscription) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sendGAEvent(R.string.ga_category_rate_actions, R.string.ga_event_tap, R.string.ga_label_call_controller)
                    // Dials the controller number after the SOS request has finished.
                    Functions.launch.phoneCall(this, sosPhoneNumber)
                }, RxHelper.onFail(this))
    }

    //endregion
}
