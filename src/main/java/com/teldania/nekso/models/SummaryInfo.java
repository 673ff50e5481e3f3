/*
 * Carries a driver's ride counts, a currency code and today's earnings as a plain serializable
 * bean filled through setters.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** The driver's completed rides, in all and today, and today's earnings. */
public class SummaryInfo implements Serializable {

    /**
     * Both counts and the amount start at zero and the currency at null until set.
     */
    private int mTotalCount;
    private int mTodayCount;
    /**
     * mTodayAmount is a bare number; this string is what labels it.
     */
    private String mCurrency;
    private double mTodayAmount;

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(final int totalCount) {
        mTotalCount = totalCount;
    }

    public int getTodayCount() {
        return mTodayCount;
    }

    public void setTodayCount(final int todayCount) {
        mTodayCount = todayCount;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(final String currency) {
        mCurrency = currency;
    }

    public double getTodayAmount() {
        return mTodayAmount;
    }

    public void setTodayAmount(final double todayAmount) {
        mTodayAmount = todayAmount;
    }
}
