// Stands in for Google Play services' GoogleSignInAccount: the signed-in device account.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String mId;
    private final String mIdToken;

    GoogleSignInAccount(final String id, final String idToken) {
        mId = id;
        mIdToken = idToken;
    }

    /** The account's name, its e-mail address. */
    public String getId() {
        return mId;
    }

    /** The token issued for the server client id the options asked for, or null if none was asked for. */
    public String getIdToken() {
        return mIdToken;
    }

    @Override
    public String toString() {
        return "GoogleSignInAccount{id=" + mId + "}";
    }
}
