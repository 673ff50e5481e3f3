/*
 * A ride's price breakdown, sent with requests and rides. Optional amounts are boxed so their
 * absence shows as null, and the has* methods count null and zero alike as absent. The copy
 * constructor yields an independent object that can be edited without touching the source.
 * getTotalPlusCommission derives the card total from the total and the percentage rate.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

/** Price of a ride; amounts are in the currency given. */
public class PriceInfo implements Serializable {

    private String mCurrency;
    /** The price before discounts and bonuses. */
    private double mBaseAmount;
    /** The base amount the passenger is shown. */
    private double mBaseAmountPassenger;
    /** What the passenger pays. */
    private double mTotal;
    /** What the driver earns. */
    private double mTotalRevenue;
    /**
     * These three amounts are boxed, unlike the others, so an absent value stays null instead of
     * 0. Check the matching has* method before unboxing, since unboxing null throws
     * NullPointerException.
     */
    private Double mTotalDiscount;
    private Double mTotalBonus;
    private Double mPlatformCommission;
    /** Percentage charged on card payments. */
    private double mCommission;
    private double mDistanceAmount;
    private double mTimeAmount;
    private boolean mTaximeter;
    private boolean mPriceEstimated;
    private boolean mFinalPrice;
    private boolean mShowed;

    public PriceInfo() {
    }

    /**
     * Copies field by field. Every field is a primitive, a String or a boxed Double, so the copy
     * shares no mutable state with its source. A field added to the class must also be copied
     * here, or copies will drop it.
     */
    public PriceInfo(final PriceInfo priceInfo) {
        mCurrency = priceInfo.mCurrency;
        mBaseAmount = priceInfo.mBaseAmount;
        mBaseAmountPassenger = priceInfo.mBaseAmountPassenger;
        mTotal = priceInfo.mTotal;
        mTotalRevenue = priceInfo.mTotalRevenue;
        mTotalDiscount = priceInfo.mTotalDiscount;
        mTotalBonus = priceInfo.mTotalBonus;
        mPlatformCommission = priceInfo.mPlatformCommission;
        mCommission = priceInfo.mCommission;
        mDistanceAmount = priceInfo.mDistanceAmount;
        mTimeAmount = priceInfo.mTimeAmount;
        mTaximeter = priceInfo.mTaximeter;
        mPriceEstimated = priceInfo.mPriceEstimated;
        mFinalPrice = priceInfo.mFinalPrice;
        mShowed = priceInfo.mShowed;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(final String currency) {
        mCurrency = currency;
    }

    public double getBaseAmount() {
        return mBaseAmount;
    }

    public void setBaseAmount(final double baseAmount) {
        mBaseAmount = baseAmount;
    }

    public double getBaseAmountPassenger() {
        return mBaseAmountPassenger;
    }

    public void setBaseAmountPassenger(final double baseAmountPassenger) {
        mBaseAmountPassenger = baseAmountPassenger;
    }

    public double getTotal() {
        return mTotal;
    }

    public void setTotal(final double total) {
        mTotal = total;
    }

    /** The total plus the card commission. */
    @JsonIgnore
    public double getTotalPlusCommission() {
        // The rate is a percentage: a total of 20.0 with commission 5.0 gives 20 + 20 * 5 / 100 =
        // 21.0. A commission of 0 returns the plain total. @JsonIgnore keeps this derived value
        // out of the JSON.
        return mTotal + mTotal * mCommission / 100;
    }

    public double getTotalRevenue() {
        return mTotalRevenue;
    }

    public void setTotalRevenue(final double totalRevenue) {
        mTotalRevenue = totalRevenue;
    }

    public Double getTotalDiscount() {
        return mTotalDiscount;
    }

    public void setTotalDiscount(final Double totalDiscount) {
        mTotalDiscount = totalDiscount;
    }

    /**
     * False for null, zero or a negative amount; only a positive discount counts.
     */
    public boolean hasTotalDiscount() {
        return mTotalDiscount != null && mTotalDiscount > 0;
    }

    /**
     * Gives the same answer as hasTotalDiscount, which is the only condition it checks.
     */
    public boolean hasDiscounts() {
        return hasTotalDiscount();
    }

    public Double getTotalBonus() {
        return mTotalBonus;
    }

    public void setTotalBonus(final Double totalBonus) {
        mTotalBonus = totalBonus;
    }

    /**
     * Follows the same rule as hasTotalDiscount: null, zero and negative bonuses count as none.
     */
    public boolean hasBonus() {
        return mTotalBonus != null && mTotalBonus > 0;
    }

    public Double getPlatformCommission() {
        return mPlatformCommission;
    }

    public void setPlatformCommission(final Double platformCommission) {
        mPlatformCommission = platformCommission;
    }

    /**
     * Same rule again: only a positive platform commission counts as present.
     */
    public boolean hasPlatformCommission() {
        return mPlatformCommission != null && mPlatformCommission > 0;
    }

    public double getCommission() {
        return mCommission;
    }

    public void setCommission(final double commission) {
        mCommission = commission;
    }

    public double getDistanceAmount() {
        return mDistanceAmount;
    }

    public void setDistanceAmount(final double distanceAmount) {
        mDistanceAmount = distanceAmount;
    }

    public double getTimeAmount() {
        return mTimeAmount;
    }

    public void setTimeAmount(final double timeAmount) {
        mTimeAmount = timeAmount;
    }

    /** Priced by distance and time driven rather than estimated up front. */
    public boolean isTaximeter() {
        return mTaximeter;
    }

    public void setTaximeter(final boolean taximeter) {
        mTaximeter = taximeter;
    }

    public boolean isPriceEstimated() {
        return mPriceEstimated;
    }

    public void setPriceEstimated(final boolean priceEstimated) {
        mPriceEstimated = priceEstimated;
    }

    public boolean isFinalPrice() {
        return mFinalPrice;
    }

    public void setFinalPrice(final boolean finalPrice) {
        mFinalPrice = finalPrice;
    }

    /** Whether the price is shown to the driver. */
    public boolean isShowed() {
        return mShowed;
    }

    public void setShowed(final boolean showed) {
        mShowed = showed;
    }
}
