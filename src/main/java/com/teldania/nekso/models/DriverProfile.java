/*
 * Extends the user profile with what a driver must give: car, controller, identity document type
 * and number, and settings. isComplete checks that every required piece is present, toDriverInfo
 * turns the profile into the DriverInfo shown to others, and the Builder starts either empty or
 * from an existing UserProfile, keeping its driver data when that profile is already a
 * DriverProfile. The driver fields hold references, so a CarInfo or ControllerInfo may be shared
 * with a DriverInfo or another profile.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class DriverProfile extends UserProfile {

    private CarInfo mCarInfo;
    private ControllerInfo mControllerInfo;
    private DocumentType mDocumentType;
    private String mIdentification;
    private Settings mSettings;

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

    public DocumentType getDocumentType() {
        return mDocumentType;
    }

    public void setDocumentType(final DocumentType documentType) {
        mDocumentType = documentType;
    }

    /** The number of the identity document. */
    public String getIdentification() {
        return mIdentification;
    }

    public void setIdentification(final String identification) {
        mIdentification = identification;
    }

    public Settings getSettings() {
        return mSettings;
    }

    public void setSettings(final Settings settings) {
        mSettings = settings;
    }

    /** Whether everything a driver must give (see CompleteProfileActivity) is there. */
    @JsonIgnore
    public boolean isComplete() {
        // Every clause must hold: picture, phone, document type, identification, controller, car
        // model, plate and car picture. For example, a profile with all set but a plate of ""
        // returns false. A null mCarInfo stops the chain before getCar is called, so no
        // NullPointerException arises. JsonIgnore keeps Jackson from writing this as a property.
        return hasPicture() && notEmpty(getPhone()) && mDocumentType != null && notEmpty(mIdentification)
                && mControllerInfo != null && mCarInfo != null && mCarInfo.getCar() != null
                && notEmpty(mCarInfo.getPlate()) && mCarInfo.hasPicture();
    }

    /**
     * Goes through DriverInfo.Builder(DriverProfile), so the result shares this profile's CarInfo
     * and ControllerInfo objects rather than copies.
     */
    public DriverInfo toDriverInfo() {
        return new DriverInfo.Builder(this).build();
    }

    /**
     * Null and "" are both empty; a string of spaces counts as text.
     */
    private static boolean notEmpty(final String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * Setters for inherited fields go through UserProfile's own setters, while the driver fields
     * are assigned directly on the instance being built.
     */
    public static class Builder {
        private final DriverProfile mDriverProfile = new DriverProfile();

        public Builder() {
        }

        /** Starts from a copy of the profile, with its driver data if it is a DriverProfile. */
        public Builder(final UserProfile userProfile) {
            // copy, inherited from UserProfile, fills the base fields first; the driver fields
            // below are assigned only for a DriverProfile source, so a plain UserProfile leaves
            // them null.
            mDriverProfile.copy(userProfile);
            if (userProfile instanceof DriverProfile) {
                final DriverProfile driverProfile = (DriverProfile) userProfile;
                // References are shared, not cloned: changing the source's CarInfo afterwards also
                // changes the one this profile holds.
                mDriverProfile.mCarInfo = driverProfile.mCarInfo;
                mDriverProfile.mControllerInfo = driverProfile.mControllerInfo;
                mDriverProfile.mDocumentType = driverProfile.mDocumentType;
                mDriverProfile.mIdentification = driverProfile.mIdentification;
                mDriverProfile.mSettings = driverProfile.mSettings;
            }
        }

        public Builder setId(final String id) {
            mDriverProfile.setId(id);
            return this;
        }

        public Builder setFirstName(final String firstName) {
            mDriverProfile.setFirstName(firstName);
            return this;
        }

        public Builder setLastName(final String lastName) {
            mDriverProfile.setLastName(lastName);
            return this;
        }

        public Builder setEmail(final String email) {
            mDriverProfile.setEmail(email);
            return this;
        }

        public Builder setPhone(final String phone) {
            mDriverProfile.setPhone(phone);
            return this;
        }

        public Builder setCountry(final CountryInfo country) {
            mDriverProfile.setCountry(country);
            return this;
        }

        public Builder setPicture(final String picture) {
            mDriverProfile.setPicture(picture);
            return this;
        }

        public Builder setRatingInfo(final RatingInfo ratingInfo) {
            mDriverProfile.setRatingInfo(ratingInfo);
            return this;
        }

        public Builder setStatus(final UserStatus status) {
            mDriverProfile.setStatus(status);
            return this;
        }

        public Builder setSocialInfo(final List<SocialUser> socialInfo) {
            mDriverProfile.setSocialInfo(socialInfo);
            return this;
        }

        public Builder setCarInfo(final CarInfo carInfo) {
            mDriverProfile.mCarInfo = carInfo;
            return this;
        }

        public Builder setControllerInfo(final ControllerInfo controllerInfo) {
            mDriverProfile.mControllerInfo = controllerInfo;
            return this;
        }

        public Builder setDocumentType(final DocumentType documentType) {
            mDriverProfile.mDocumentType = documentType;
            return this;
        }

        public Builder setIdentification(final String identification) {
            mDriverProfile.mIdentification = identification;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy.
         */
        public DriverProfile build() {
            return mDriverProfile;
        }
    }
}
