package com.teldania.nekso.business;

import com.teldania.nekso.models.Geolocation;

import rx.Observable;

/**
 * Routes from the directions service.
 */
public interface DirectionsBI {

    Observable<Route> getRoute(Geolocation origin, Geolocation destination);
}
