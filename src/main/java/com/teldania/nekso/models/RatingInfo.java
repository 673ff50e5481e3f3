/*
 * A rating: a star value, a completed-ride count and an optional comment. It is built empty, from
 * rate and count, or through the builder.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

public class RatingInfo implements Serializable {

    private float mRate;
    private int mRidesCompleted;
    private String mComment;

    public RatingInfo() {
    }

    /**
     * Leaves the comment null.
     */
    public RatingInfo(final float rate, final int ridesCompleted) {
        mRate = rate;
        mRidesCompleted = ridesCompleted;
    }

    public float getRate() {
        return mRate;
    }

    public void setRate(final float rate) {
        mRate = rate;
    }

    public int getRidesCompleted() {
        return mRidesCompleted;
    }

    public void setRidesCompleted(final int ridesCompleted) {
        mRidesCompleted = ridesCompleted;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(final String comment) {
        mComment = comment;
    }

    public static class Builder {
        private final RatingInfo mRatingInfo = new RatingInfo();

        /** Takes the stars as Kotlin's Int or a Float read from a push. */
        public Builder setRate(final Number rate) {
            // floatValue narrows any Number, so the Int 4 becomes 4.0f and a Double is rounded to
            // the nearest float. A null rate throws NullPointerException.
            mRatingInfo.mRate = rate.floatValue();
            return this;
        }

        public Builder setRidesCompleted(final int ridesCompleted) {
            mRatingInfo.mRidesCompleted = ridesCompleted;
            return this;
        }

        public Builder setComment(final String comment) {
            mRatingInfo.mComment = comment;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so reusing the builder changes ratings
         * already built.
         */
        public RatingInfo build() {
            return mRatingInfo;
        }
    }
}
