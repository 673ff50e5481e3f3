/*
 * Builds the view of a driver shown to the other side of a ride: the ActorInfo fields taken from a
 * UserProfile plus the driver's car and controller. The Builder reads id, full name, picture and
 * rating from the profile once, while the car and controller stay the same objects the profile or
 * caller passed in.
 */
package com.teldania.nekso.models;

/** A driver as the other side of a ride sees him. */
public class DriverInfo extends ActorInfo {

    private CarInfo mCarInfo;
    private ControllerInfo mControllerInfo;

    public CarInfo getCarInfo() {
        return mCarInfo;
    }

    public void setCarInfo(final CarInfo carInfo) {
        mCarInfo = carInfo;
    }

    public ControllerInfo getControllerInfo() {
        return mControllerInfo;
    }

    public void setControllerInfo(final ControllerInfo controllerInfo) {
        mControllerInfo = controllerInfo;
    }

    public static class Builder {
        private final DriverInfo mDriverInfo = new DriverInfo();

        /**
         * Takes car and controller from the profile itself; a null profile throws
         * NullPointerException while these arguments are evaluated.
         */
        public Builder(final DriverProfile driverProfile) {
            this(driverProfile, driverProfile.getControllerInfo(), driverProfile.getCarInfo());
        }

        /**
         * Lets a caller pair any UserProfile with a car and controller given separately; both may
         * be null, and they are stored as the very objects passed in.
         */
        public Builder(final UserProfile userProfile, final ControllerInfo controllerInfo, final CarInfo carInfo) {
            mDriverInfo.setId(userProfile.getId());
            mDriverInfo.setName(userProfile.getFullName());
            mDriverInfo.setPicture(userProfile.getPicture());
            mDriverInfo.setRatingInfo(userProfile.getRatingInfo());
            mDriverInfo.mControllerInfo = controllerInfo;
            mDriverInfo.mCarInfo = carInfo;
        }

        public DriverInfo build() {
            return mDriverInfo;
        }
    }
}
