/*
 * How a ride is paid: the method id, the payment status and whether the driver may settle it. It
 * is filled either through setters or through the builder below.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

public class PaymentInfo implements Serializable {

    private PaymentMethod.ID mPaymentMethod;
    private PaymentStatus mStatus;
    private boolean mDriverAllowedToPay;

    public PaymentMethod.ID getPaymentMethod() {
        return mPaymentMethod;
    }

    public void setPaymentMethod(final PaymentMethod.ID paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public PaymentStatus getStatus() {
        return mStatus;
    }

    public void setStatus(final PaymentStatus status) {
        mStatus = status;
    }

    /** Whether the driver may confirm the payment himself. */
    public boolean isDriverAllowedToPay() {
        return mDriverAllowedToPay;
    }

    public void setDriverAllowedToPay(final boolean driverAllowedToPay) {
        mDriverAllowedToPay = driverAllowedToPay;
    }

    /**
     * Fills one instance in place. build returns that instance, not a copy, so setter calls after
     * build still change it. Only the method and the status can be set here; the driver flag keeps
     * false until setDriverAllowedToPay is called.
     */
    public static class Builder {
        private final PaymentInfo mPaymentInfo = new PaymentInfo();

        public Builder setPaymentMethod(final PaymentMethod.ID paymentMethod) {
            mPaymentInfo.mPaymentMethod = paymentMethod;
            return this;
        }

        public Builder setStatus(final PaymentStatus status) {
            mPaymentInfo.mStatus = status;
            return this;
        }

        public PaymentInfo build() {
            return mPaymentInfo;
        }
    }
}
