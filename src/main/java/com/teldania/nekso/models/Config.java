package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

/** How ride matching works for the driver; times are milliseconds, distances meters. */
public class Config implements Serializable {

    private long mBusyModeTime;
    private long mKeepAvailableTime;
    private long mCounterpartNoShowTime;
    private double mMaximumPickupDistance;
    private List<ServiceType> mServiceTypes;
    /** Map zoom of the request topics. */
    private int mTileZoom;
    private int mRoyalTileZoom;
    /** Growing pickup distances a request reaches, step by step (see RideRequest). */
    private int[] mMatchingDistances;
    private int[] mRoyalMatchingDistances;

    public Config() {
    }

    public Config(final long busyModeTime) {
        mBusyModeTime = busyModeTime;
    }

    /** How long the busy mode lasts. */
    public long getBusyModeTime() {
        return mBusyModeTime;
    }

    public void setBusyModeTime(final long busyModeTime) {
        mBusyModeTime = busyModeTime;
    }

    /** How often an available driver tells the server so. */
    public long getKeepAvailableTime() {
        return mKeepAvailableTime;
    }

    public void setKeepAvailableTime(final long keepAvailableTime) {
        mKeepAvailableTime = keepAvailableTime;
    }

    /** How long the driver waits at the pickup before cancelling for a no-show. */
    public long getCounterpartNoShowTime() {
        return mCounterpartNoShowTime;
    }

    public void setCounterpartNoShowTime(final long counterpartNoShowTime) {
        mCounterpartNoShowTime = counterpartNoShowTime;
    }

    /** Beyond this distance from the pickup a royal passenger counts as not there. */
    public double getMaximumPickupDistance() {
        return mMaximumPickupDistance;
    }

    public void setMaximumPickupDistance(final double maximumPickupDistance) {
        mMaximumPickupDistance = maximumPickupDistance;
    }

    public List<ServiceType> getServiceTypes() {
        return mServiceTypes;
    }

    public void setServiceTypes(final List<ServiceType> serviceTypes) {
        mServiceTypes = serviceTypes;
    }

    /** DUAL for both royal and standard requests, else the one type served. */
    @JsonIgnore
    public ServiceType getServiceType() {
        if (mServiceTypes == null || mServiceTypes.isEmpty())
            return ServiceType.STANDARD;
        final boolean royal = mServiceTypes.contains(ServiceType.ROYAL);
        final boolean standard = mServiceTypes.contains(ServiceType.STANDARD);
        return mServiceTypes.contains(ServiceType.DUAL) || royal && standard ? ServiceType.DUAL
                : royal ? ServiceType.ROYAL : ServiceType.STANDARD;
    }

    public int getTileZoom() {
        return mTileZoom;
    }

    public void setTileZoom(final int tileZoom) {
        mTileZoom = tileZoom;
    }

    public int getRoyalTileZoom() {
        return mRoyalTileZoom;
    }

    public void setRoyalTileZoom(final int royalTileZoom) {
        mRoyalTileZoom = royalTileZoom;
    }

    public int getTileZoom(final boolean royal) {
        return royal ? mRoyalTileZoom : mTileZoom;
    }

    public int[] getMatchingDistances() {
        return mMatchingDistances;
    }

    public void setMatchingDistances(final int[] matchingDistances) {
        mMatchingDistances = matchingDistances;
    }

    public int[] getRoyalMatchingDistances() {
        return mRoyalMatchingDistances;
    }

    public void setRoyalMatchingDistances(final int[] royalMatchingDistances) {
        mRoyalMatchingDistances = royalMatchingDistances;
    }

    public int[] getMatchingDistances(final boolean royal) {
        final int[] distances = royal ? mRoyalMatchingDistances : mMatchingDistances;
        return distances != null ? distances : new int[0];
    }
}
