/*
 * Models one inbox message: its texts, picture, optional link, publish time and three state flags
 * for pinning, having been shown on the map and having been read. Values arrive through setters or
 * the chained Builder, and the has... checks let callers tell an absent or empty long description
 * or link from one that is present before using it.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** A message of the driver's inbox. */
public class CommunicationInfo implements Serializable {

    private String mId;
    private String mTitle;
    private String mPicture;
    private String mShortDescription;
    private String mLongDescription;
    private String mUrl;
    /** Since the epoch, in milliseconds. */
    private long mPublishedAt;
    /** Kept at the top of the inbox. */
    private boolean mFixed;
    /** Already shown on the map. */
    private boolean mShowed;
    /**
     * Kept apart from mShowed, so a message can already have been shown on the map and still be
     * unread; false until set.
     */
    private boolean mRead;

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public String getPicture() {
        return mPicture;
    }

    public void setPicture(final String picture) {
        mPicture = picture;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public void setShortDescription(final String shortDescription) {
        mShortDescription = shortDescription;
    }

    public String getLongDescription() {
        return mLongDescription;
    }

    public void setLongDescription(final String longDescription) {
        mLongDescription = longDescription;
    }

    /**
     * Null and "" both count as absent; any other string, even one of spaces only, counts as
     * present.
     */
    public boolean hasLongDescription() {
        return mLongDescription != null && !mLongDescription.isEmpty();
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(final String url) {
        mUrl = url;
    }

    /**
     * Same rule as hasLongDescription: null or "" gives false, while " " still gives true.
     */
    public boolean hasUrl() {
        return mUrl != null && !mUrl.isEmpty();
    }

    public long getPublishedAt() {
        return mPublishedAt;
    }

    public void setPublishedAt(final long publishedAt) {
        mPublishedAt = publishedAt;
    }

    public boolean isFixed() {
        return mFixed;
    }

    public void setFixed(final boolean fixed) {
        mFixed = fixed;
    }

    public boolean isShowed() {
        return mShowed;
    }

    public void setShowed(final boolean showed) {
        mShowed = showed;
    }

    public boolean isRead() {
        return mRead;
    }

    public void setRead(final boolean read) {
        mRead = read;
    }

    /**
     * Every setter writes into the single CommunicationInfo made with the builder and returns the
     * builder for chaining; booleans never set stay false and mPublishedAt stays 0, the epoch.
     */
    public static class Builder {
        private final CommunicationInfo mCommunicationInfo = new CommunicationInfo();

        public Builder setId(final String id) {
            mCommunicationInfo.mId = id;
            return this;
        }

        public Builder setTitle(final String title) {
            mCommunicationInfo.mTitle = title;
            return this;
        }

        public Builder setPicture(final String picture) {
            mCommunicationInfo.mPicture = picture;
            return this;
        }

        public Builder setShortDescription(final String shortDescription) {
            mCommunicationInfo.mShortDescription = shortDescription;
            return this;
        }

        public Builder setLongDescription(final String longDescription) {
            mCommunicationInfo.mLongDescription = longDescription;
            return this;
        }

        public Builder setUrl(final String url) {
            mCommunicationInfo.mUrl = url;
            return this;
        }

        public Builder setPublishedAt(final long publishedAt) {
            mCommunicationInfo.mPublishedAt = publishedAt;
            return this;
        }

        public Builder setFixed(final boolean fixed) {
            mCommunicationInfo.mFixed = fixed;
            return this;
        }

        public Builder setShowed(final boolean showed) {
            mCommunicationInfo.mShowed = showed;
            return this;
        }

        public Builder setRead(final boolean read) {
            mCommunicationInfo.mRead = read;
            return this;
        }

        /**
         * Returns that same instance on each call, so two build calls give one shared object.
         */
        public CommunicationInfo build() {
            return mCommunicationInfo;
        }
    }
}
