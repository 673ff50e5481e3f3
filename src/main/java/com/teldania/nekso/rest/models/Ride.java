package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.RideInfo;

/** A ride as a RIDE_REQUESTED push carries it: the ride and the parameters of its request. */
public class Ride {

    private Info mRideInfo;
    private Params mRideParams;

    public Info getRideInfo() {
        return mRideInfo;
    }

    public void setRideInfo(final Info rideInfo) {
        mRideInfo = rideInfo;
    }

    public Params getRideParams() {
        return mRideParams;
    }

    public void setRideParams(final Params rideParams) {
        mRideParams = rideParams;
    }

    public RideInfo to() {
        return mRideInfo;
    }

    /** The ride, with the rides the passenger already made with this driver. */
    public static class Info extends RideInfo {
        private int mCommonRides;

        public int getCommonRides() {
            return mCommonRides;
        }

        public void setCommonRides(final int commonRides) {
            mCommonRides = commonRides;
        }
    }

    public static class Params {
        /** Milliseconds the driver has to answer. */
        private long mDriverRequestExpiration;

        public long getDriverRequestExpiration() {
            return mDriverRequestExpiration;
        }

        public void setDriverRequestExpiration(final long driverRequestExpiration) {
            mDriverRequestExpiration = driverRequestExpiration;
        }
    }
}
