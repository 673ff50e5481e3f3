package com.teldania.nekso.exceptions;

/** HTTP 412: a precondition of the request is not met (the code tells which). */
public class PreconditionFailedException extends NeksoException {

    public PreconditionFailedException() {
        super(412);
    }

    public static PreconditionFailedException create() {
        return new PreconditionFailedException();
    }
}
