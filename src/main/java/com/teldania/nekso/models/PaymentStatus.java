/*
 * The states a ride's payment info can report.
 */
package com.teldania.nekso.models;

public enum PaymentStatus { COMPLETED, AUTO_COMPLETE }
