// Stands in for the app's backend server (behind BusinessDelegate), which can't be reached here.
package com.teldania.nekso.backend;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.teldania.nekso.Constants;
import com.teldania.nekso.business.AchievementsBI;
import com.teldania.nekso.business.BankAccountsBI;
import com.teldania.nekso.business.BusinessDelegate;
import com.teldania.nekso.business.CarsBI;
import com.teldania.nekso.business.ControllersBI;
import com.teldania.nekso.business.DirectionsBI;
import com.teldania.nekso.business.DriversBI;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.business.MapsBI;
import com.teldania.nekso.business.PaymentsBI;
import com.teldania.nekso.business.PromotionsBI;
import com.teldania.nekso.business.RewardsBI;
import com.teldania.nekso.business.RidesBI;
import com.teldania.nekso.business.SessionBI;
import com.teldania.nekso.business.SocialBI;
import com.teldania.nekso.business.TopicsBI;
import com.teldania.nekso.business.TrustedNetworkBI;
import com.teldania.nekso.managers.TopicManager;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.OngoingMessageType;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.UserStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Stands in for the app's backend server, which can't be reached here. It keeps its data in
 * memory, reads its reference data from stubs/resources/backend-seed.json and computes every
 * answer from them and the caller's input. Besides the BIs, runs and tests use it to play the
 * passenger app and the server's operators, to read the codes it sends by SMS and e-mail, and to
 * start again from an empty store ({@link #reset()}).
 */
public class BackendStandIn implements BusinessDelegate<Bitmap> {

    private static final Object LOCK = new Object();

    final Seed mSeed = new Seed();
    final Accounts mAccounts = new Accounts(this);
    final Rides mRides = new Rides(this);
    final Pictures mPictures = new Pictures(this);
    final Lookups mLookups = new Lookups(this);
    final Engagement mEngagement = new Engagement(this);

    public BackendStandIn() {
        reset();
    }

    /** The stand-in the app uses. */
    public static BackendStandIn get() {
        return (BackendStandIn) Constants.BUSINESS_DELEGATE;
    }

    /** Forgets every account, ride, picture and code. */
    public void reset() {
        synchronized (LOCK) {
            mSeed.reset();
            mAccounts.clear();
            mRides.clear();
            mPictures.clear();
            mEngagement.clear();
        }
    }

    /** An answer computed when subscribed to, one request at a time, as a server would. */
    static <T> Observable<T> answer(final Callable<T> callable) {
        return Observable.fromCallable(() -> now(callable));
    }

    /** A push as GCM hands it to the app: sent by the app's sender id. */
    static Bundle newPush() {
        final Bundle push = new Bundle();
        push.putString("from", "YOUR_GCM_SENDER_ID");
        return push;
    }

    static <T> T now(final Callable<T> callable) {
        synchronized (LOCK) {
            try {
                return callable.call();
            } catch (final RuntimeException ex) {
                throw ex;
            } catch (final Exception ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    // region The server's side, for runs and tests

    /** The last code sent by SMS to the phone (any trailing part of the number with its country code). */
    public String lastSmsCode(final String phone) {
        return now(() -> mAccounts.lastCode(mAccounts.mSmsCodes, Accounts.digits(phone)));
    }

    /** The last code (e-mail check or new password) sent to the address. */
    public String lastEmailCode(final String email) {
        return now(() -> mAccounts.lastCode(mAccounts.mEmailCodes, email.toLowerCase()));
    }

    /** What the link of the verification e-mail does: checks the code and marks the address verified. */
    public boolean confirmEmail(final String email, final String code) {
        return now(() -> mAccounts.confirmEmail(email, code));
    }

    /** A complete driver account (first country, controller, car and document of the seed, plain pictures), status OK. */
    public String addDriver(final String email, final String password, final String phone) {
        return now(() -> mAccounts.addDriver(email, password, phone));
    }

    /** What the operators decide: the driver's status (approval, suspension...). */
    public void setUserStatus(final String userId, final UserStatus status) {
        now(() -> {
            mAccounts.user(userId).mProfile.setStatus(status);
            return null;
        });
    }

    /** What the operators do to a profile: lock it from editing, or hold an update of it under review. */
    public void setProfileLocks(final String userId, final boolean editable, final boolean pendingUpdate) {
        now(() -> {
            mAccounts.user(userId).mProfile.setEditable(editable);
            mAccounts.user(userId).mProfile.setPendingUpdate(pendingUpdate);
            return null;
        });
    }

    /** What the operators do with pictures they turn down: the profile and the car lose theirs. */
    public void rejectPictures(final String userId) {
        now(() -> {
            mAccounts.user(userId).mProfile.setPicture(null);
            mAccounts.user(userId).mProfile.getCarInfo().setPicture(null);
            return null;
        });
    }

    /** The versions the store offers: the oldest one still supported and the newest. */
    public void setAppVersions(final String minimum, final String latest) {
        now(() -> mSeed.setVersions(minimum, latest));
    }

    /**
     * The passenger app asks for a ride: the request is stored and published on the broker at the
     * pickup's tile ("rqs/..."), or for one driver only ("rqp/...") when preferredDriverId is given.
     * Returns the request's id, which the ride keeps.
     */
    public String requestRide(final String passengerName, final Geolocation pickup, final Geolocation dropoff,
                              final PaymentMethod.ID paymentMethod, final String preferredDriverId) {
        return now(() -> mRides.request(passengerName, pickup, dropoff, paymentMethod, preferredDriverId));
    }

    /** Rides the driver finished (paid in cash and rated) days ago, an hour apart, for the history. */
    public void addPastRides(final String driverId, final String passengerName, final Geolocation pickup,
                             final Geolocation dropoff, final int count, final int daysAgo) {
        now(() -> mRides.pastRides(driverId, passengerName, pickup, dropoff, count, daysAgo));
    }

    /** The passenger cancels the request or the ride. */
    public void cancelAsPassenger(final String rideId, final CancellationReason reason) {
        now(() -> mRides.cancelAsPassenger(rideId, reason));
    }

    /** The passenger pays the dropped-off ride (card, wallet...). */
    public void payAsPassenger(final String rideId, final PaymentMethod.ID paymentMethod) {
        now(() -> mRides.payAsPassenger(rideId, paymentMethod));
    }

    /** The 3-digit code the passenger tells the driver at the pickup. */
    public String securityCode(final String rideId) {
        return now(() -> mRides.ride(rideId).mSecurityCode);
    }

    /** The push (RIDE_STATUS_CHANGED) the server sends the driver about the ride's current status. */
    public Bundle rideStatusPush(final String rideId) {
        return now(() -> mRides.statusPush(rideId));
    }

    /**
     * A push to the ride's driver about the ride: RIDE_NOTIFICATION (a message the passenger writes),
     * PICKUP_REMINDER, CANCELLATION_ALERT.
     */
    public Bundle ridePush(final String rideId, final String category, final String message) {
        return now(() -> mRides.ridePush(rideId, category, message));
    }

    /** What the driver's app sent about the ride: its messages to the passenger and the SOS alerts' locations. */
    public List<OngoingMessageType> messagesSent(final String rideId) {
        return now(() -> new ArrayList<>(mRides.ride(rideId).mMessages));
    }

    public List<Geolocation> sosAlerts(final String rideId) {
        return now(() -> new ArrayList<>(mRides.ride(rideId).mSos));
    }

    /** The server ends the trip at its destination on its own, and closes a paid ride the driver did not rate. */
    public void autoDropoff(final String rideId) {
        now(() -> mRides.autoDropoff(rideId));
    }

    public void autoRate(final String rideId) {
        now(() -> mRides.autoRate(rideId));
    }

    /** The push (RIDE_REQUESTED) offering a preferred request (requestRide with a driver) to its driver. */
    public Bundle rideRequestedPush(final String rideId) {
        return now(() -> mRides.requestPush(rideId));
    }

    /** A passenger asks to join the driver's trusted network; returns the push the driver gets. */
    public Bundle requestTrust(final String driverId, final String passengerName) {
        return now(() -> mEngagement.requestTrust(driverId, passengerName));
    }

    /** A message in the driver's inbox; returns the push (INBOX_MESSAGE) the driver gets. */
    public Bundle sendCommunication(final String userId, final String title, final String text, final String url) {
        return now(() -> mAccounts.sendCommunication(userId, title, text, url));
    }

    // endregion

    @Override
    public SessionBI getSessionBI() {
        return mAccounts;
    }

    @Override
    public DriversBI getDriversBI() {
        return mAccounts;
    }

    @Override
    public MapsBI getMapsBI() {
        return mRides;
    }

    @Override
    public DirectionsBI getDirectionsBI() {
        return mRides;
    }

    @Override
    public RidesBI getRidesBI() {
        return mRides;
    }

    @Override
    public SocialBI getSocialBI() {
        return mAccounts;
    }

    @Override
    public TopicsBI getTopicsBI() {
        return TopicManager.INSTANCE;
    }

    @Override
    public PromotionsBI getPromotionsBI() {
        return mEngagement;
    }

    @Override
    public CarsBI getCarsBI() {
        return mLookups;
    }

    @Override
    public ControllersBI getControllersBI() {
        return mLookups;
    }

    @Override
    public ImageBI<Bitmap> getImageBI() {
        return mPictures;
    }

    @Override
    public TrustedNetworkBI getTrustedNetworkBI() {
        return mEngagement;
    }

    @Override
    public AchievementsBI getAchievementsBI() {
        return mEngagement;
    }

    @Override
    public PaymentsBI getPaymentsBI() {
        return mRides;
    }

    @Override
    public RewardsBI getRewardsBI() {
        return mEngagement;
    }

    @Override
    public BankAccountsBI getBankAccountsBI() {
        return mLookups;
    }
}
