package com.teldania.nekso.business;

import com.teldania.nekso.models.Geolocation;

import rx.Observable;

/**
 * Routes from the maps service, asked when the directions service fails.
 */
public interface MapsBI {

    Observable<Route> getRoute(Geolocation origin, Geolocation destination);
}
