package com.teldania.nekso.exceptions;

/** A referral or promotion code could not be redeemed. */
public class RedeemException extends NeksoException {

    public RedeemException() {
        super(400);
    }

    public static RedeemException create() {
        return new RedeemException();
    }
}
