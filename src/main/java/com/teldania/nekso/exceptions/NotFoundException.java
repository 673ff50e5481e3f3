package com.teldania.nekso.exceptions;

/** HTTP 404: the asked entity does not exist. */
public class NotFoundException extends NeksoException {

    public NotFoundException() {
        super(404);
    }

    public static NotFoundException create() {
        return new NotFoundException();
    }
}
