/*
 * Holds a car model's id, make and model name as a mutable, serializable record, filled either
 * through its setters or through the chained Builder.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/** A car model of a make. */
public class Car implements Serializable {

    private String mId;
    private String mMake;
    private String mModel;

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public String getMake() {
        return mMake;
    }

    public void setMake(final String make) {
        mMake = make;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(final String model) {
        mModel = model;
    }

    /**
     * Each setter writes straight into the one Car the builder creates, so build hands back that
     * same object every time, and setter calls made after build still change it.
     */
    public static class Builder {
        private final Car mCar = new Car();

        public Builder setId(final String id) {
            mCar.mId = id;
            return this;
        }

        public Builder setMake(final String make) {
            mCar.mMake = make;
            return this;
        }

        public Builder setModel(final String model) {
            mCar.mModel = model;
            return this;
        }

        public Car build() {
            return mCar;
        }
    }
}
