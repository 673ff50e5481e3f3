package com.teldania.nekso.business;

import java.io.Serializable;

/**
 * What a login answers: the user's id and the tokens of the session.
 */
public class Session implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String mId;
    private final String mToken;
    private final String mRefreshToken;

    public Session(final String id, final String token, final String refreshToken) {
        mId = id;
        mToken = token;
        mRefreshToken = refreshToken;
    }

    public String getId() {
        return mId;
    }

    public String getToken() {
        return mToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }
}
