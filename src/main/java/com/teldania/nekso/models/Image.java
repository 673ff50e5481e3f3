/*
 * Carries a user's picture between screens and to the server. Parcelable support through CREATOR
 * and writeToParcel needs both to handle id, user id, type name and link in the same order, and
 * Serializable supports Java serialization. Equality rests on type and link only.
 */
package com.teldania.nekso.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picture of a user to upload: the local file (link) and, once stored, its id. Equal by type and
 * link, so the stored copy the server answers matches the picture sent.
 */
public class Image implements Serializable, Parcelable {

    public enum Type { PROFILE, CAR, CORPORATE }

    /**
     * Reads fields in the exact order writeToParcel wrote them; reordering either side mixes up
     * the strings.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(final Parcel in) {
            final Image image = new Image();
            image.mId = in.readString();
            image.mUserId = in.readString();
            final String type = in.readString();
            // A null string stands for a null type, matching writeToParcel; Enum.valueOf would
            // throw on null.
            image.mType = type != null ? Type.valueOf(type) : null;
            image.mLink = in.readString();
            return image;
        }

        @Override
        public Image[] newArray(final int size) {
            return new Image[size];
        }
    };

    private String mId;
    private String mUserId;
    private Type mType;
    private String mLink;

    public Image() {
    }

    public Image(final String id, final String userId, final Type type, final String link) {
        mId = id;
        mUserId = userId;
        mType = type;
        mLink = link;
    }

    /** The stored picture's id; null until first stored. */
    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(final String userId) {
        mUserId = userId;
    }

    public Type getType() {
        return mType;
    }

    public void setType(final Type type) {
        mType = type;
    }

    /** Where the picture's file is. */
    public String getLink() {
        return mLink;
    }

    public void setLink(final String link) {
        mLink = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mId);
        dest.writeString(mUserId);
        // Writes the enum name rather than its ordinal, so CREATOR rebuilds the type through
        // valueOf by name.
        dest.writeString(mType != null ? mType.name() : null);
        dest.writeString(mLink);
    }

    @Override
    public boolean equals(final Object o) {
        // Id and user id are ignored, so a stored copy with a new id still equals the picture
        // sent; an image whose link is null equals only itself.
        return this == o || o instanceof Image && mType == ((Image) o).mType && mLink != null && mLink.equals(((Image) o).mLink);
    }

    @Override
    public int hashCode() {
        // Hashes the link alone, which agrees with equals because equal images always share a
        // non-null link.
        return mLink != null ? mLink.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Image(" + mId + ", " + mType + ", " + mLink + ")";
    }
}
