package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/**
 * A user in the driver's trusted network, asking to join it (PENDING) or suggested to the driver.
 * Equal by the user's id, whatever the status.
 */
public class TrustedUser<T extends ActorInfo> implements Serializable {

    public enum Status { PENDING, ACCEPTED, SUGGESTED }

    private T mUser;
    private Status mStatus;

    public T getUser() {
        return mUser;
    }

    public void setUser(final T user) {
        mUser = user;
    }

    /** The trusted user, the same as getUser(). */
    @JsonIgnore
    public T getUserTrusted() {
        return mUser;
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(final Status status) {
        mStatus = status;
    }

    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof TrustedUser && mUser != null && mUser.equals(((TrustedUser<?>) o).mUser);
    }

    @Override
    public int hashCode() {
        return mUser != null ? mUser.hashCode() : 0;
    }

    public static class Builder<T extends ActorInfo> {
        private final TrustedUser<T> mTrustedUser = new TrustedUser<>();

        public Builder(final T user) {
            mTrustedUser.mUser = user;
        }

        public Builder<T> setStatus(final Status status) {
            mTrustedUser.mStatus = status;
            return this;
        }

        public TrustedUser<T> build() {
            return mTrustedUser;
        }
    }
}
