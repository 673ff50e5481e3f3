/*
 * Describes one account a user holds on a social network: the network, the user's id there, an
 * access token and a display name. UserProfile keeps a list of these, and UserProfileSQL stores
 * that list as JSON text.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** An account of the user on a social network. */
public class SocialUser implements Serializable {

    public enum Network { FACEBOOK, GOOGLE }

    private Network mNetwork;
    private String mId;
    private String mToken;
    private String mDisplayName;

    public SocialUser() {
    }

    /**
     * Sets three of the four fields; the display name stays null until setDisplayName is called.
     */
    public SocialUser(final Network network, final String id, final String token) {
        mNetwork = network;
        mId = id;
        mToken = token;
    }

    public Network getNetwork() {
        return mNetwork;
    }

    public void setNetwork(final Network network) {
        mNetwork = network;
    }

    /** The user's id on the network. */
    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(final String token) {
        mToken = token;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(final String displayName) {
        mDisplayName = displayName;
    }
}
