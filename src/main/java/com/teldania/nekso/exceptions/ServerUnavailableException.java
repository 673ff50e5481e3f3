/*
 * Raised with HTTP status 503; its app code stays 0 unless putCode sets one.
 */
package com.teldania.nekso.exceptions;

/** HTTP 503: the server is unavailable. */
public class ServerUnavailableException extends NeksoException {

    public ServerUnavailableException() {
        super(503);
    }

    public static ServerUnavailableException create() {
        return new ServerUnavailableException();
    }
}
