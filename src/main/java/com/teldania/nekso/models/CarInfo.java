/*
 * Describes one driver's car: the Car model plus colour code, year, plate, picture, alias and
 * royal flag, filled through setters or the chained Builder. DriverProfile.isComplete reads
 * getCar, getPlate and hasPicture from it to decide whether a driver has given everything needed.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** A driver's car. */
public class CarInfo implements Serializable {

    private Car mCar;
    private String mColor;
    /**
     * Zero until set, since it is a plain int.
     */
    private int mYear;
    private String mPlate;
    private String mPicture;
    private String mAlias;
    private boolean mRoyal;

    public Car getCar() {
        return mCar;
    }

    public void setCar(final Car car) {
        mCar = car;
    }

    /** The code of a CarColor. */
    public String getColor() {
        return mColor;
    }

    public void setColor(final String color) {
        mColor = color;
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(final int year) {
        mYear = year;
    }

    public String getPlate() {
        return mPlate;
    }

    public void setPlate(final String plate) {
        mPlate = plate;
    }

    public String getPicture() {
        return mPicture;
    }

    public void setPicture(final String picture) {
        mPicture = picture;
    }

    /**
     * Null and "" both count as no picture, so a car whose picture was cleared to an empty string
     * fails this check just like one never given a picture.
     */
    public boolean hasPicture() {
        return mPicture != null && !mPicture.isEmpty();
    }

    public String getAlias() {
        return mAlias;
    }

    public void setAlias(final String alias) {
        mAlias = alias;
    }

    /** A car fit for royal (premium) rides. */
    public boolean isRoyal() {
        return mRoyal;
    }

    public void setRoyal(final boolean royal) {
        mRoyal = royal;
    }

    public static class Builder {
        private final CarInfo mCarInfo = new CarInfo();

        /**
         * Sets the Car record (id, make and model) under the builder's setModel name; there is no
         * separate model string on CarInfo.
         */
        public Builder setModel(final Car car) {
            mCarInfo.mCar = car;
            return this;
        }

        public Builder setColor(final String color) {
            mCarInfo.mColor = color;
            return this;
        }

        public Builder setYear(final int year) {
            mCarInfo.mYear = year;
            return this;
        }

        public Builder setPlate(final String plate) {
            mCarInfo.mPlate = plate;
            return this;
        }

        public Builder setPicture(final String picture) {
            mCarInfo.mPicture = picture;
            return this;
        }

        public Builder setAlias(final String alias) {
            mCarInfo.mAlias = alias;
            return this;
        }

        public Builder setRoyal(final boolean royal) {
            mCarInfo.mRoyal = royal;
            return this;
        }

        /**
         * Returns the instance the builder has been filling rather than a copy, so later builder
         * calls still change it.
         */
        public CarInfo build() {
            return mCarInfo;
        }
    }
}
