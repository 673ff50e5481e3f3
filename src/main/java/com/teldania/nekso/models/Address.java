/*
 * Holds a place as coordinates plus optional descriptive names, serializable through Java and
 * Jackson. Computed getters are kept out of JSON. Coordinates are stored as two doubles and
 * exposed as a Geolocation built on each call. getFullAddress joins the name parts into one
 * display line. Builder starts empty or from a copy of another Address and returns the instance it
 * filled.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class Address implements Serializable {

    private double mLatitude;
    private double mLongitude;
    private String mQuadkey;
    private String mAddressName;
    private String mLocalityName;
    private String mCityName;
    private String mProvinceName;
    private String mCountryCode;
    private String mReferencePoint;

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(final double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(final double longitude) {
        mLongitude = longitude;
    }

    /**
     * Ignoring this pair keeps JSON to the separate latitude and longitude properties.
     */
    @JsonIgnore
    public Geolocation getGeolocation() {
        // A new object on each call, so changing it leaves the Address untouched.
        return new Geolocation(mLatitude, mLongitude);
    }

    /**
     * Copies both coordinates. A null argument throws NullPointerException.
     */
    public void setGeolocation(final Geolocation geolocation) {
        mLatitude = geolocation.getLatitude();
        mLongitude = geolocation.getLongitude();
    }

    public String getQuadkey() {
        return mQuadkey;
    }

    public void setQuadkey(final String quadkey) {
        mQuadkey = quadkey;
    }

    public String getAddressName() {
        return mAddressName;
    }

    public void setAddressName(final String addressName) {
        mAddressName = addressName;
    }

    public String getLocalityName() {
        return mLocalityName;
    }

    public void setLocalityName(final String localityName) {
        mLocalityName = localityName;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(final String cityName) {
        mCityName = cityName;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public void setProvinceName(final String provinceName) {
        mProvinceName = provinceName;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(final String countryCode) {
        mCountryCode = countryCode;
    }

    /** What the passenger wrote to be found, e.g. "in front of the bank". */
    public String getReferencePoint() {
        return mReferencePoint;
    }

    public void setReferencePoint(final String referencePoint) {
        mReferencePoint = referencePoint;
    }

    /** The street address followed by the locality and the city, where known. */
    @JsonIgnore
    public String getFullAddress() {
        // Null and empty parts are skipped, as are parts already contained in the text. For
        // example, address "Main St 5", locality "Centro" and city "Centro" give "Main St 5,
        // Centro". A city "Main" would also be dropped, being a substring. With no parts, the
        // result is "".
        final StringBuilder fullAddress = new StringBuilder();
        for (String part : new String[]{mAddressName, mLocalityName, mCityName})
            if (part != null && !part.isEmpty() && fullAddress.indexOf(part) < 0)
                fullAddress.append(fullAddress.length() > 0 ? ", " : "").append(part);
        return fullAddress.toString();
    }

    /**
     * Only the street name counts; a locality or city alone gives false.
     */
    public boolean hasAddress() {
        return mAddressName != null && !mAddressName.isEmpty();
    }

    public static class Builder {
        private final Address mAddress = new Address();

        public Builder() {
        }

        /**
         * Copies all nine fields. Strings and doubles are immutable, so the copy and the source
         * can then change independently.
         */
        public Builder(final Address address) {
            mAddress.mLatitude = address.mLatitude;
            mAddress.mLongitude = address.mLongitude;
            mAddress.mQuadkey = address.mQuadkey;
            mAddress.mAddressName = address.mAddressName;
            mAddress.mLocalityName = address.mLocalityName;
            mAddress.mCityName = address.mCityName;
            mAddress.mProvinceName = address.mProvinceName;
            mAddress.mCountryCode = address.mCountryCode;
            mAddress.mReferencePoint = address.mReferencePoint;
        }

        public Builder setLatitude(final double latitude) {
            mAddress.mLatitude = latitude;
            return this;
        }

        public Builder setLongitude(final double longitude) {
            mAddress.mLongitude = longitude;
            return this;
        }

        /**
         * Delegates to setGeolocation, so a null argument throws here too.
         */
        public Builder setGeolocation(final Geolocation geolocation) {
            mAddress.setGeolocation(geolocation);
            return this;
        }

        public Builder setQuadkey(final String quadkey) {
            mAddress.mQuadkey = quadkey;
            return this;
        }

        public Builder setAddressName(final String addressName) {
            mAddress.mAddressName = addressName;
            return this;
        }

        public Builder setLocalityName(final String localityName) {
            mAddress.mLocalityName = localityName;
            return this;
        }

        public Builder setCityName(final String cityName) {
            mAddress.mCityName = cityName;
            return this;
        }

        public Builder setProvinceName(final String provinceName) {
            mAddress.mProvinceName = provinceName;
            return this;
        }

        public Builder setCountryCode(final String countryCode) {
            mAddress.mCountryCode = countryCode;
            return this;
        }

        public Builder setReferencePoint(final String referencePoint) {
            mAddress.mReferencePoint = referencePoint;
            return this;
        }

        public Address build() {
            return mAddress;
        }
    }
}
