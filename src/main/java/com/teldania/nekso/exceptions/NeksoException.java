package com.teldania.nekso.exceptions;

/**
 * An error answered by the server (or raised by the app): error is the HTTP status, code the app's
 * own error code (e.g. 616 invalid session, 620 upgrade, 667 country not supported).
 */
public class NeksoException extends RuntimeException {

    private final int mError;
    private int mCode;
    private String mDetailMessage;

    public NeksoException(final int error) {
        mError = error;
    }

    public int getError() {
        return mError;
    }

    public int getCode() {
        return mCode;
    }

    public NeksoException putCode(final int code) {
        mCode = code;
        return this;
    }

    public String getDetailMessage() {
        return mDetailMessage;
    }

    public NeksoException putDetailMessage(final String detailMessage) {
        mDetailMessage = detailMessage;
        return this;
    }

    @Override
    public String getMessage() {
        return getClass().getSimpleName() + " " + mError + "/" + mCode + (mDetailMessage == null ? "" : ": " + mDetailMessage);
    }
}
