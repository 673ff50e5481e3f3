/*
 * Bundles a ride participant's name, picture, rating and trusted mark, with identity taken from
 * the id alone.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** A person taking part in a ride; actors are equal by id. */
public class ActorInfo implements Serializable {

    private String mId;
    private String mName;
    private String mPicture;
    private RatingInfo mRatingInfo;
    private boolean mTrusted;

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

    public boolean isTrusted() {
        return mTrusted;
    }

    public void setTrusted(final boolean trusted) {
        mTrusted = trusted;
    }

    @Override
    public boolean equals(final Object o) {
        // Other fields are ignored, so the same person with a new picture still matches. Two
        // distinct objects with null ids never match.
        return this == o || o instanceof ActorInfo && mId != null && mId.equals(((ActorInfo) o).mId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals.
        return mId != null ? mId.hashCode() : 0;
    }
}
