/*
 * Describes the device to the server: its id, model, platform, OS API level and push token, set
 * through setters or the chained Builder.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** The device the app runs on, and its push registration token. */
public class DeviceInfo implements Serializable {

    /**
     * ANDROID is the only value, so mPlatform is either ANDROID or null when never set.
     */
    public enum Platform { ANDROID }

    private String mId;
    private String mModel;
    private Platform mPlatform;
    /** The OS's API level. */
    private int mVersion;
    /**
     * Null until set; the token is the push registration the class comment refers to.
     */
    private String mToken;

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(final String model) {
        mModel = model;
    }

    public Platform getPlatform() {
        return mPlatform;
    }

    public void setPlatform(final Platform platform) {
        mPlatform = platform;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(final int version) {
        mVersion = version;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(final String token) {
        mToken = token;
    }

    /**
     * Every setter writes into the same DeviceInfo and returns the builder; build hands back that
     * instance, so setters called after build still change it.
     */
    public static class Builder {
        private final DeviceInfo mDeviceInfo = new DeviceInfo();

        public Builder setId(final String id) {
            mDeviceInfo.mId = id;
            return this;
        }

        public Builder setModel(final String model) {
            mDeviceInfo.mModel = model;
            return this;
        }

        public Builder setPlatform(final Platform platform) {
            mDeviceInfo.mPlatform = platform;
            return this;
        }

        public Builder setVersion(final int version) {
            mDeviceInfo.mVersion = version;
            return this;
        }

        public Builder setToken(final String token) {
            mDeviceInfo.mToken = token;
            return this;
        }

        public DeviceInfo build() {
            return mDeviceInfo;
        }
    }
}
