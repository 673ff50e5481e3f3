/*
 * Carries the accepting driver's identity, position, price and ETA on top of Message's id.
 * Instances are filled either through the setters or through Builder. Builder writes the fields
 * directly and hands back the very instance it filled.
 */
package com.teldania.nekso.models;

/** A driver's answer to a ride request, published to the passenger. */
public class AcceptRequest extends Message {

    private ActorInfo mActorInfo;
    private ActorLocation mActorLocation;
    private PriceInfo mPriceInfo;
    private long mEta;

    public ActorInfo getActorInfo() {
        return mActorInfo;
    }

    public void setActorInfo(final ActorInfo actorInfo) {
        mActorInfo = actorInfo;
    }

    public ActorLocation getActorLocation() {
        return mActorLocation;
    }

    public void setActorLocation(final ActorLocation actorLocation) {
        mActorLocation = actorLocation;
    }

    public PriceInfo getPriceInfo() {
        return mPriceInfo;
    }

    public void setPriceInfo(final PriceInfo priceInfo) {
        mPriceInfo = priceInfo;
    }

    /** Milliseconds until the driver reaches the pickup. */
    public long getEta() {
        return mEta;
    }

    public void setEta(final long eta) {
        mEta = eta;
    }

    public static class Builder {
        /**
         * One instance per builder. build returns it uncopied, so later builder calls also change
         * an object already built, and repeated builds return the same object.
         */
        private final AcceptRequest mAcceptRequest = new AcceptRequest();

        /**
         * The id is held by Message and reached through its setter.
         */
        public Builder setId(final String id) {
            mAcceptRequest.setId(id);
            return this;
        }

        public Builder setActorInfo(final ActorInfo actorInfo) {
            mAcceptRequest.mActorInfo = actorInfo;
            return this;
        }

        public Builder setActorLocation(final ActorLocation actorLocation) {
            mAcceptRequest.mActorLocation = actorLocation;
            return this;
        }

        public Builder setPriceInfo(final PriceInfo priceInfo) {
            mAcceptRequest.mPriceInfo = priceInfo;
            return this;
        }

        public Builder setEta(final long eta) {
            mAcceptRequest.mEta = eta;
            return this;
        }

        public AcceptRequest build() {
            return mAcceptRequest;
        }
    }
}
