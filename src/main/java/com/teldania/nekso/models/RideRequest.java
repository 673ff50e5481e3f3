/*
 * A ride request travels as a Message, so it carries the inherited id, timestamp and type name in
 * its JSON. It also holds the passenger, their location, addresses, price, payment and search
 * progress; isClosed and isRequesting only read the status. Identity rests on the message id
 * alone, so a newer copy of a request with other field values still matches the old one in sets
 * and maps.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * A passenger's request for a ride, as drivers receive it; equal by id. PENDING waits for a
 * driver, REQLOC asks nearby drivers to publish their location, CLOSED is taken or gone.
 */
public class RideRequest extends Message {

    public enum Status { PENDING, REQLOC, CLOSED }

    private Status mStatus;
    /**
     * Jackson names this property actorInfo after the getter, even though it holds passenger
     * details.
     */
    private PassengerInfo mActorInfo;
    private Geolocation mActorLocation;
    private Address mPickup;
    private Address mDropoff;
    private PriceInfo mPriceInfo;
    private PaymentInfo mPaymentInfo;
    private long mEta;
    private long mTimeResponse;
    private int mCommonRides;
    private String mPreferred;
    private boolean mRoyal;
    private boolean mFromDispatcher;
    /**
     * Both indexes count the same 1-based steps. At index 2 of a maximum 3, the search is at its
     * second step with one step left.
     */
    private int mMatchingDistanceIndex;
    /**
     * The JSON key keeps this spelling, maximunMatchingDistanceIndex, because Jackson derives it
     * from the getter.
     */
    private int mMaximunMatchingDistanceIndex;

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(final Status status) {
        mStatus = status;
    }

    @JsonIgnore
    public boolean isClosed() {
        return mStatus == Status.CLOSED;
    }

    /**
     * True only in REQLOC. A PENDING request is neither closed nor requesting.
     */
    @JsonIgnore
    public boolean isRequesting() {
        return mStatus == Status.REQLOC;
    }

    public PassengerInfo getActorInfo() {
        return mActorInfo;
    }

    public void setActorInfo(final PassengerInfo actorInfo) {
        mActorInfo = actorInfo;
    }

    /** Where the passenger is. */
    public Geolocation getActorLocation() {
        return mActorLocation;
    }

    public void setActorLocation(final Geolocation actorLocation) {
        mActorLocation = actorLocation;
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

    /** Milliseconds the driver needs to reach the pickup. */
    public long getEta() {
        return mEta;
    }

    public void setEta(final long eta) {
        mEta = eta;
    }

    /** Milliseconds, from the request's timestamp, that drivers have to answer. */
    public long getTimeResponse() {
        return mTimeResponse;
    }

    public void setTimeResponse(final long timeResponse) {
        mTimeResponse = timeResponse;
    }

    /** Rides the passenger already made with this driver. */
    public int getCommonRides() {
        return mCommonRides;
    }

    public void setCommonRides(final int commonRides) {
        mCommonRides = commonRides;
    }

    /** The id of the driver the request is addressed to, if any. */
    public String getPreferred() {
        return mPreferred;
    }

    public void setPreferred(final String preferred) {
        mPreferred = preferred;
    }

    /**
     * Null and empty both mean no preferred driver. Any non-empty id gives true.
     */
    public boolean wasPreferred() {
        return mPreferred != null && !mPreferred.isEmpty();
    }

    public boolean isRoyal() {
        return mRoyal;
    }

    public void setRoyal(final boolean royal) {
        mRoyal = royal;
    }

    /** Created by a controller's dispatcher rather than by the passenger's app. */
    public boolean isFromDispatcher() {
        return mFromDispatcher;
    }

    public void setFromDispatcher(final boolean fromDispatcher) {
        mFromDispatcher = fromDispatcher;
    }

    /**
     * The request widens its search in steps; this is the step it has reached (1-based), an index
     * into the config's matching distances.
     */
    public int getMatchingDistanceIndex() {
        return mMatchingDistanceIndex;
    }

    public void setMatchingDistanceIndex(final int matchingDistanceIndex) {
        mMatchingDistanceIndex = matchingDistanceIndex;
    }

    /** The last step of the search, where every driver receiving it may answer. */
    public int getMaximunMatchingDistanceIndex() {
        return mMaximunMatchingDistanceIndex;
    }

    public void setMaximunMatchingDistanceIndex(final int maximunMatchingDistanceIndex) {
        mMaximunMatchingDistanceIndex = maximunMatchingDistanceIndex;
    }

    @Override
    public boolean equals(final Object o) {
        // Equal when both ids are non-null and match, whatever the status, price or other fields.
        // Two objects with the same id, one PENDING and one CLOSED, are equal; a request with a
        // null id equals only itself.
        return this == o || o instanceof RideRequest && getId() != null && getId().equals(((RideRequest) o).getId());
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing only the id. Every request with a null id hashes to 0,
        // which is allowed because such requests are unequal anyway.
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints only id and status, for example RideRequest(r1, PENDING), so passenger details do
        // not appear.
        return "RideRequest(" + getId() + ", " + mStatus + ")";
    }

    /**
     * Fills one request in place and build returns it, so setter calls after build still change
     * it. Id and timestamp go through Message's setters because those fields are private there.
     * Dispatcher origin and the matching indexes keep their defaults until set on the built
     * request.
     */
    public static class Builder {
        private final RideRequest mRideRequest = new RideRequest();

        public Builder setId(final String id) {
            mRideRequest.setId(id);
            return this;
        }

        public Builder setTimestamp(final long timestamp) {
            mRideRequest.setTimestamp(timestamp);
            return this;
        }

        public Builder setStatus(final Status status) {
            mRideRequest.mStatus = status;
            return this;
        }

        public Builder setActorInfo(final PassengerInfo actorInfo) {
            mRideRequest.mActorInfo = actorInfo;
            return this;
        }

        public Builder setActorLocation(final Geolocation actorLocation) {
            mRideRequest.mActorLocation = actorLocation;
            return this;
        }

        public Builder setPickup(final Address pickup) {
            mRideRequest.mPickup = pickup;
            return this;
        }

        public Builder setDropoff(final Address dropoff) {
            mRideRequest.mDropoff = dropoff;
            return this;
        }

        public Builder setPriceInfo(final PriceInfo priceInfo) {
            mRideRequest.mPriceInfo = priceInfo;
            return this;
        }

        public Builder setPaymentInfo(final PaymentInfo paymentInfo) {
            mRideRequest.mPaymentInfo = paymentInfo;
            return this;
        }

        public Builder setEta(final long eta) {
            mRideRequest.mEta = eta;
            return this;
        }

        /**
         * Named differently from the field's getter and setter, but it writes the same response
         * window.
         */
        public Builder setResponseTime(final long timeResponse) {
            mRideRequest.mTimeResponse = timeResponse;
            return this;
        }

        public Builder setCommonRides(final int commonRides) {
            mRideRequest.mCommonRides = commonRides;
            return this;
        }

        /**
         * Takes the driver's id; null or "" leaves the request with no preferred driver, as
         * wasPreferred reports.
         */
        public Builder setPreferred(final String driverId) {
            mRideRequest.mPreferred = driverId;
            return this;
        }

        public Builder setRoyal(final boolean royal) {
            mRideRequest.mRoyal = royal;
            return this;
        }

        public RideRequest build() {
            return mRideRequest;
        }
    }
}
