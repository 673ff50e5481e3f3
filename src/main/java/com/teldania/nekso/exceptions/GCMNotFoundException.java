package com.teldania.nekso.exceptions;

/** Push registration with the messaging service failed. */
public class GCMNotFoundException extends NeksoException {

    public GCMNotFoundException() {
        super(0);
    }

    public static GCMNotFoundException create() {
        return new GCMNotFoundException();
    }
}
