/*
 * A reward's id, type, name and description. REFERRAL is the only type declared.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** What a referral or promotional code gives. */
public class RewardInfo implements Serializable {

    /**
     * Jackson maps this by name by default, so any other type string in the JSON fails to map.
     */
    public enum Type { REFERRAL }

    private String mId;
    private Type mType;
    private String mName;
    private String mDescription;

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
}
