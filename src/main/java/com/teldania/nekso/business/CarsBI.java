/*
 * Declares RxJava lookups: all car makes as names, then the models of one make.
 */
package com.teldania.nekso.business;

import com.teldania.nekso.models.Car;

import java.util.List;

import rx.Observable;

/**
 * Car makes and models.
 */
public interface CarsBI {

    Observable<List<String>> getCarMakes();

    Observable<List<Car>> getCarModels(String make);
}
