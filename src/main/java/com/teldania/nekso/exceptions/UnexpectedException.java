package com.teldania.nekso.exceptions;

/** Any failure the app does not expect. */
public class UnexpectedException extends NeksoException {

    public UnexpectedException() {
        super(500);
    }

    public static UnexpectedException create() {
        return new UnexpectedException();
    }
}
