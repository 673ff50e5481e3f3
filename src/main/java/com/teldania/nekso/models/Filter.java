package com.teldania.nekso.models;

import java.io.Serializable;

/** A way to select rides of the history, e.g. a period. */
public class Filter implements Serializable {

    private String mId;
    private String mDescription;

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(final String description) {
        mDescription = description;
    }
}
