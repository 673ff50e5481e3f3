/*
 * Holds what is known of a controller (fleet): id, name, phone, picture, rating, link, colour,
 * verified flag, driver count and address, as a mutable serializable record. It is filled through
 * setters or the chained Builder, and the shown DriverProfile and DriverInfo builders store it by
 * reference, so a change to one ControllerInfo object shows through every profile that holds it.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** A controller: the fleet a driver works for. */
public class ControllerInfo implements Serializable {

    private String mId;
    private String mName;
    private String mPhone;
    private String mPicture;
    /**
     * Null until set, so callers must check it before reading any rating value.
     */
    private RatingInfo mRatingInfo;
    private String mUrl;
    private String mColor;
    /**
     * False until set, so a controller built without this value counts as not verified.
     */
    private boolean mVerified;
    /**
     * Zero until set, as a plain int.
     */
    private int mNumberOfDrivers;
    /**
     * Null until set, so callers must test it before reading its parts.
     */
    private Address mAddress;

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(final String phone) {
        mPhone = phone;
    }

    public String getPicture() {
        return mPicture;
    }

    public void setPicture(final String picture) {
        mPicture = picture;
    }

    public RatingInfo getRatingInfo() {
        return mRatingInfo;
    }

    public void setRatingInfo(final RatingInfo ratingInfo) {
        mRatingInfo = ratingInfo;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(final String url) {
        mUrl = url;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(final String color) {
        mColor = color;
    }

    public boolean isVerified() {
        return mVerified;
    }

    public void setVerified(final boolean verified) {
        mVerified = verified;
    }

    public int getNumberOfDrivers() {
        return mNumberOfDrivers;
    }

    public void setNumberOfDrivers(final int numberOfDrivers) {
        mNumberOfDrivers = numberOfDrivers;
    }

    public Address getAddress() {
        return mAddress;
    }

    public void setAddress(final Address address) {
        mAddress = address;
    }

    /**
     * Each setter writes into one ControllerInfo and returns the builder so calls chain; fields
     * never set keep their defaults, null for objects, false for mVerified and 0 for
     * mNumberOfDrivers.
     */
    public static class Builder {
        private final ControllerInfo mControllerInfo = new ControllerInfo();

        public Builder setId(final String id) {
            mControllerInfo.mId = id;
            return this;
        }

        public Builder setName(final String name) {
            mControllerInfo.mName = name;
            return this;
        }

        public Builder setPhone(final String phone) {
            mControllerInfo.mPhone = phone;
            return this;
        }

        public Builder setPicture(final String picture) {
            mControllerInfo.mPicture = picture;
            return this;
        }

        public Builder setRatingInfo(final RatingInfo ratingInfo) {
            mControllerInfo.mRatingInfo = ratingInfo;
            return this;
        }

        public Builder setUrl(final String url) {
            mControllerInfo.mUrl = url;
            return this;
        }

        public Builder setColor(final String color) {
            mControllerInfo.mColor = color;
            return this;
        }

        public Builder setVerified(final boolean verified) {
            mControllerInfo.mVerified = verified;
            return this;
        }

        public Builder setNumberOfDrivers(final int numberOfDrivers) {
            mControllerInfo.mNumberOfDrivers = numberOfDrivers;
            return this;
        }

        public Builder setAddress(final Address address) {
            mControllerInfo.mAddress = address;
            return this;
        }

        /**
         * Hands back the builder's own instance rather than a copy, so further setter calls change
         * the object already returned.
         */
        public ControllerInfo build() {
            return mControllerInfo;
        }
    }
}
