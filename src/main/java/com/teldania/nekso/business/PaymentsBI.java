/*
 * A single RxJava call pays one ride with the given payment details.
 */
package com.teldania.nekso.business;

import com.teldania.nekso.models.PaymentInfo;

import rx.Observable;

/**
 * Payment of rides.
 */
public interface PaymentsBI {

    Observable<Void> payRide(String rideId, PaymentInfo paymentInfo);
}
