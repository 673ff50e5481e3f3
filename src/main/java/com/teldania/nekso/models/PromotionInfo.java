/*
 * A promotion as users see it: texts, picture, status, a validity window and optional sharing
 * text. ACTIVE is the only status the enum offers.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

public class PromotionInfo implements Serializable {

    public enum Status { ACTIVE }

    private String mId;
    private String mName;
    /** HTML, as are the description and locality. */
    private String mOverview;
    private String mDescription;
    /** Where the promotion holds. */
    private String mLocality;
    private String mPicture;
    private Status mStatus;
    /** Since the epoch, in milliseconds. */
    private long mValidFrom;
    /**
     * Same unit as mValidFrom. As a primitive, an absent value reads as 0 rather than null.
     */
    private long mValidTo;
    /**
     * Null when the promotion has nothing to share.
     */
    private ShareInfo mShareInfo;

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

    public String getOverview() {
        return mOverview;
    }

    public void setOverview(final String overview) {
        mOverview = overview;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(final String description) {
        mDescription = description;
    }

    public String getLocality() {
        return mLocality;
    }

    public void setLocality(final String locality) {
        mLocality = locality;
    }

    public String getPicture() {
        return mPicture;
    }

    public void setPicture(final String picture) {
        mPicture = picture;
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(final Status status) {
        mStatus = status;
    }

    public long getValidFrom() {
        return mValidFrom;
    }

    public void setValidFrom(final long validFrom) {
        mValidFrom = validFrom;
    }

    public long getValidTo() {
        return mValidTo;
    }

    public void setValidTo(final long validTo) {
        mValidTo = validTo;
    }

    public ShareInfo getShareInfo() {
        return mShareInfo;
    }

    public void setShareInfo(final ShareInfo shareInfo) {
        mShareInfo = shareInfo;
    }

    /**
     * True whenever share info was set, whatever its subject and content. Check it before
     * getShareInfo, which returns null when unset.
     */
    public boolean hasShareInfo() {
        return mShareInfo != null;
    }
}
