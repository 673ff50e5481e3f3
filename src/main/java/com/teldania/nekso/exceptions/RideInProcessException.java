package com.teldania.nekso.exceptions;

/** HTTP 409: the driver already has a ride in process. */
public class RideInProcessException extends NeksoException {

    public RideInProcessException() {
        super(409);
    }

    public static RideInProcessException create() {
        return new RideInProcessException();
    }
}
