/*
 * Not instantiable; it only holds the payment method ids.
 */
package com.teldania.nekso.models;

public final class PaymentMethod {

    public enum ID { CASH, CARD, CORPORATE, WALLET }

    private PaymentMethod() {
    }
}
