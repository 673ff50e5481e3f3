/*
 * Serializable holder of a single city name, set and read through plain accessors.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** A city controllers serve. */
public class City implements Serializable {

    private String mName;

    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }
}
