package com.teldania.nekso.exceptions;

/** HTTP 401: the session or the user's status does not allow the request (the code tells which). */
public class UnauthorizedException extends NeksoException {

    public UnauthorizedException() {
        super(401);
    }

    public static UnauthorizedException create() {
        return new UnauthorizedException();
    }
}
