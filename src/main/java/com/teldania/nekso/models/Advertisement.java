/*
 * Describes one pushed item by id, Type and source, plus a flag saying whether it is still to be
 * shown and an optional action. AdvertisementManager clears the flag and saves the item once it is
 * read.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** Something pushed to be shown over the map once: its type and its JSON or page (source). */
public class Advertisement implements Serializable {

    public enum Type { PROMOTION, REWARD, ACHIEVEMENT, COMMUNICATION, TRUSTED_NETWORK }

    private String mId;
    private Type mType;
    private String mSource;
    /**
     * false on a new object, so an item built without setShow starts as not to be shown.
     */
    private boolean mShow;
    /** What the dialog's action button opens, if anything. */
    private String mAction;

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public Type getType() {
        return mType;
    }

    public void setType(final Type type) {
        mType = type;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(final String source) {
        mSource = source;
    }

    /** Still to be shown. */
    public boolean isShow() {
        return mShow;
    }

    public void setShow(final boolean show) {
        mShow = show;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(final String action) {
        mAction = action;
    }

    /**
     * Null and empty both count as no action.
     */
    public boolean hasAction() {
        return mAction != null && !mAction.isEmpty();
    }

    /**
     * Builder has no action setter, so an action is added after build through setAction.
     */
    public static class Builder {
        private final Advertisement mAdvertisement = new Advertisement();

        public Builder setId(final String id) {
            mAdvertisement.mId = id;
            return this;
        }

        public Builder setType(final Type type) {
            mAdvertisement.mType = type;
            return this;
        }

        public Builder setSource(final String source) {
            mAdvertisement.mSource = source;
            return this;
        }

        public Builder setShow(final boolean show) {
            mAdvertisement.mShow = show;
            return this;
        }

        public Advertisement build() {
            return mAdvertisement;
        }
    }
}
