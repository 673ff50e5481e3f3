/*
 * Id-and-name record for a kind of identity document, serializable and exposed as a Nameable
 * through getName; DriverProfile holds one.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** A kind of identity document, e.g. a passport. */
public class DocumentType implements Nameable, Serializable {

    private String mId;
    private String mName;

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(final String name) {
        mName = name;
    }
}
