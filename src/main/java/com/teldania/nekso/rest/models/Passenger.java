package com.teldania.nekso.rest.models;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.teldania.nekso.models.PassengerInfo;

/** A passenger as a TRUSTED_USER_REQUEST push carries it: the fields of PassengerInfo. */
public class Passenger {

    private PassengerInfo mPassenger;

    @JsonUnwrapped
    public void setPassenger(final PassengerInfo passenger) {
        mPassenger = passenger;
    }

    public PassengerInfo to() {
        return mPassenger;
    }
}
