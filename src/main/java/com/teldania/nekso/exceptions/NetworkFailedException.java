package com.teldania.nekso.exceptions;

/** The server could not be reached: no connection. */
public class NetworkFailedException extends NeksoException {

    public NetworkFailedException() {
        super(0);
    }

    public static NetworkFailedException create() {
        return new NetworkFailedException();
    }
}
