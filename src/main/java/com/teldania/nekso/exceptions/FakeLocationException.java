package com.teldania.nekso.exceptions;

/** The device reports a mock location. */
public class FakeLocationException extends NeksoException {

    public FakeLocationException() {
        super(0);
    }

    public static FakeLocationException create() {
        return new FakeLocationException();
    }
}
