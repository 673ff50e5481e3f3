/*
 * Extends Message with the actor, its coordinates and its ActorStatus. Equality and hashing use
 * only Message's id, so a newer location with the same id counts as the same entry in sets and
 * maps. Builder either starts empty or copies another location, letting a caller derive a changed
 * copy without touching the original.
 */
package com.teldania.nekso.models;

/** Where an actor is, and in which status; equal by id. */
public class ActorLocation extends Message {

    private ActorInfo mActorInfo;
    private Geolocation mGeolocation;
    private ActorStatus mStatus;

    public ActorInfo getActorInfo() {
        return mActorInfo;
    }

    public void setActorInfo(final ActorInfo actorInfo) {
        mActorInfo = actorInfo;
    }

    public Geolocation getGeolocation() {
        return mGeolocation;
    }

    public void setGeolocation(final Geolocation geolocation) {
        mGeolocation = geolocation;
    }

    public ActorStatus getStatus() {
        return mStatus;
    }

    public void setStatus(final ActorStatus status) {
        mStatus = status;
    }

    @Override
    public boolean equals(final Object o) {
        // For example, two locations with id "a" but different coordinates are equal. A null id
        // equals only the same object.
        return this == o || o instanceof ActorLocation && getId() != null && getId().equals(((ActorLocation) o).getId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, matching equals.
        return getId() != null ? getId().hashCode() : 0;
    }

    public static class Builder {
        private final ActorLocation mActorLocation = new ActorLocation();

        public Builder() {
        }

        /**
         * A shallow copy: the id, timestamp and status are copied, but the ActorInfo and
         * Geolocation objects are shared with the source.
         */
        public Builder(final ActorLocation actorLocation) {
            mActorLocation.setId(actorLocation.getId());
            mActorLocation.setTimestamp(actorLocation.getTimestamp());
            mActorLocation.mActorInfo = actorLocation.mActorInfo;
            mActorLocation.mGeolocation = actorLocation.mGeolocation;
            mActorLocation.mStatus = actorLocation.mStatus;
        }

        public Builder setId(final String id) {
            mActorLocation.setId(id);
            return this;
        }

        public Builder setTimestamp(final long timestamp) {
            mActorLocation.setTimestamp(timestamp);
            return this;
        }

        public Builder setActorInfo(final ActorInfo actorInfo) {
            mActorLocation.mActorInfo = actorInfo;
            return this;
        }

        public Builder setGeolocation(final Geolocation geolocation) {
            mActorLocation.mGeolocation = geolocation;
            return this;
        }

        public Builder setStatus(final ActorStatus status) {
            mActorLocation.mStatus = status;
            return this;
        }

        /**
         * Returns the builder's own instance, so further builder calls keep changing it.
         */
        public ActorLocation build() {
            return mActorLocation;
        }
    }
}
