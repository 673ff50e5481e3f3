package com.teldania.nekso.exceptions;

/** HTTP 406: the request was refused (the code tells why). */
public class NotAcceptableException extends NeksoException {

    public NotAcceptableException() {
        super(406);
    }

    public static NotAcceptableException create() {
        return new NotAcceptableException();
    }
}
