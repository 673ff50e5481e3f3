package com.teldania.nekso.exceptions;

/** The server has nothing (more) to answer, e.g. the end of a paged list. */
public class EmptyResponseException extends NeksoException {

    public EmptyResponseException() {
        super(204);
    }

    public static EmptyResponseException create() {
        return new EmptyResponseException();
    }
}
