/*
 * Carries one achievement as plain strings and numbers, serializable through Java and Jackson. It
 * also has an expanded flag that serves the display only.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/** An achievement of the driver's club; observations and prize are HTML. */
public class AchievementInfo implements Serializable {

    private String mId;
    private String mName;
    private String mDescription;
    private String mRequirements;
    private String mRewards;
    private String mObservations;
    private String mPrize;
    private String mPicture;
    /** Stars reached, 0 for none. */
    private int mLevel;
    /** The stars' colour, as Color.parseColor reads it (e.g. "#FF8800"). */
    private String mColor;
    /** Whether the list shows the achievement expanded. */
    private boolean mExtended;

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

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(final String description) {
        mDescription = description;
    }

    public String getRequirements() {
        return mRequirements;
    }

    public void setRequirements(final String requirements) {
        mRequirements = requirements;
    }

    public String getRewards() {
        return mRewards;
    }

    public void setRewards(final String rewards) {
        mRewards = rewards;
    }

    public String getObservations() {
        return mObservations;
    }

    public void setObservations(final String observations) {
        mObservations = observations;
    }

    public String getPrize() {
        return mPrize;
    }

    public void setPrize(final String prize) {
        mPrize = prize;
    }

    public String getPicture() {
        return mPicture;
    }

    public void setPicture(final String picture) {
        mPicture = picture;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(final int level) {
        mLevel = level;
    }

    public String getColor() {
        return mColor;
    }

    /**
     * Not checked here. A malformed value fails only when it is parsed, since Color.parseColor
     * throws IllegalArgumentException.
     */
    public void setColor(final String color) {
        mColor = color;
    }

    /**
     * Ignoring the getter keeps the property out of Jackson in both directions, so parsed
     * achievements start collapsed. The field is not transient, so Java serialization still
     * carries it.
     */
    @JsonIgnore
    public boolean isExtended() {
        return mExtended;
    }

    public void setExtended(final boolean extended) {
        mExtended = extended;
    }
}
