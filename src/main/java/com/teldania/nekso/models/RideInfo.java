/*
 * One mutable bean for an accepted ride: status, both parties with their locations, addresses,
 * price, payment, the passenger's rating, and timing and distance figures. The class enforces no
 * order between setters, so the status can be set to any value at any time. The builder fills a
 * subset of the fields, and the remaining ones are set through the setters.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** A ride from acceptance to rating; times are milliseconds, distances meters. */
public class RideInfo implements Serializable {

    /**
     * The states run from the driver on the way, through pickup, dropoff and payment, to
     * completion, closing or cancellation. Jackson reads and writes them by name, so renaming one
     * changes the JSON value.
     */
    public enum Status {
        DRIVER_ONGOING, DRIVER_ARRIVED, PICKUP_CONFIRMED, DROPOFF_CONFIRMED, PAID, COMPLETED, CLOSED, CANCELLED
    }

    private String mId;
    private Status mStatus;
    private PassengerInfo mPassengerInfo;
    /**
     * The passenger's own position, kept apart from the pickup address.
     */
    private Geolocation mPassengerLocation;
    private DriverInfo mDriverInfo;
    private Geolocation mDriverLocation;
    private Address mPickup;
    private Address mDropoff;
    private PriceInfo mPriceInfo;
    private PaymentInfo mPaymentInfo;
    private RatingInfo mPassengerRating;
    /**
     * All these figures are primitives, so an absent value reads as 0 and cannot be told apart
     * from a real zero.
     */
    private long mEta;
    private long mElapsedTime;
    private long mCreated;
    private long mTraveledDistance;
    private long mTraveledTime;
    /**
     * A flag here, whereas RideRequest keeps the preferred driver's id as a String.
     */
    private boolean mPreferred;
    /**
     * Marks a royal ride; ServiceType says which drivers serve royal rides.
     */
    private boolean mRoyal;

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(final Status status) {
        mStatus = status;
    }

    public PassengerInfo getPassengerInfo() {
        return mPassengerInfo;
    }

    public void setPassengerInfo(final PassengerInfo passengerInfo) {
        mPassengerInfo = passengerInfo;
    }

    public Geolocation getPassengerLocation() {
        return mPassengerLocation;
    }

    public void setPassengerLocation(final Geolocation passengerLocation) {
        mPassengerLocation = passengerLocation;
    }

    public DriverInfo getDriverInfo() {
        return mDriverInfo;
    }

    public void setDriverInfo(final DriverInfo driverInfo) {
        mDriverInfo = driverInfo;
    }

    public Geolocation getDriverLocation() {
        return mDriverLocation;
    }

    public void setDriverLocation(final Geolocation driverLocation) {
        mDriverLocation = driverLocation;
    }

    public Address getPickup() {
        return mPickup;
    }

    public void setPickup(final Address pickup) {
        mPickup = pickup;
    }

    public Address getDropoff() {
        return mDropoff;
    }

    public void setDropoff(final Address dropoff) {
        mDropoff = dropoff;
    }

    public PriceInfo getPriceInfo() {
        return mPriceInfo;
    }

    public void setPriceInfo(final PriceInfo priceInfo) {
        mPriceInfo = priceInfo;
    }

    public PaymentInfo getPaymentInfo() {
        return mPaymentInfo;
    }

    public void setPaymentInfo(final PaymentInfo paymentInfo) {
        mPaymentInfo = paymentInfo;
    }

    /** How the driver rated the passenger, once rated. */
    public RatingInfo getPassengerRating() {
        return mPassengerRating;
    }

    public void setPassengerRating(final RatingInfo passengerRating) {
        mPassengerRating = passengerRating;
    }

    /** Time the driver needs to reach the pickup. */
    public long getEta() {
        return mEta;
    }

    public void setEta(final long eta) {
        mEta = eta;
    }

    /** Time since the pickup. */
    public long getElapsedTime() {
        return mElapsedTime;
    }

    public void setElapsedTime(final long elapsedTime) {
        mElapsedTime = elapsedTime;
    }

    /** When the ride was created, since the epoch. */
    public long getCreated() {
        return mCreated;
    }

    public void setCreated(final long created) {
        mCreated = created;
    }

    public long getTraveledDistance() {
        return mTraveledDistance;
    }

    public void setTraveledDistance(final long traveledDistance) {
        mTraveledDistance = traveledDistance;
    }

    public long getTraveledTime() {
        return mTraveledTime;
    }

    public void setTraveledTime(final long traveledTime) {
        mTraveledTime = traveledTime;
    }

    /** Whether the request was addressed to this driver. */
    public boolean isPreferred() {
        return mPreferred;
    }

    public void setPreferred(final boolean preferred) {
        mPreferred = preferred;
    }

    public boolean isRoyal() {
        return mRoyal;
    }

    public void setRoyal(final boolean royal) {
        mRoyal = royal;
    }

    /**
     * Fills one RideInfo in place. build returns that same object, so setter calls after build
     * still change it. The passenger rating, elapsed time, creation time and traveled figures are
     * not set here; they stay null or 0 until set on the ride.
     */
    public static class Builder {
        private final RideInfo mRideInfo = new RideInfo();

        public Builder setId(final String id) {
            mRideInfo.mId = id;
            return this;
        }

        public Builder setStatus(final Status status) {
            mRideInfo.mStatus = status;
            return this;
        }

        public Builder setPassengerInfo(final PassengerInfo passengerInfo) {
            mRideInfo.mPassengerInfo = passengerInfo;
            return this;
        }

        public Builder setPassengerLocation(final Geolocation passengerLocation) {
            mRideInfo.mPassengerLocation = passengerLocation;
            return this;
        }

        public Builder setDriverInfo(final DriverInfo driverInfo) {
            mRideInfo.mDriverInfo = driverInfo;
            return this;
        }

        public Builder setDriverLocation(final Geolocation driverLocation) {
            mRideInfo.mDriverLocation = driverLocation;
            return this;
        }

        public Builder setPickup(final Address pickup) {
            mRideInfo.mPickup = pickup;
            return this;
        }

        public Builder setDropoff(final Address dropoff) {
            mRideInfo.mDropoff = dropoff;
            return this;
        }

        public Builder setPriceInfo(final PriceInfo priceInfo) {
            mRideInfo.mPriceInfo = priceInfo;
            return this;
        }

        public Builder setPaymentInfo(final PaymentInfo paymentInfo) {
            mRideInfo.mPaymentInfo = paymentInfo;
            return this;
        }

        public Builder setEta(final long eta) {
            mRideInfo.mEta = eta;
            return this;
        }

        public Builder setPreferred(final boolean preferred) {
            mRideInfo.mPreferred = preferred;
            return this;
        }

        public Builder setRoyal(final boolean royal) {
            mRideInfo.mRoyal = royal;
            return this;
        }

        public RideInfo build() {
            return mRideInfo;
        }
    }
}
