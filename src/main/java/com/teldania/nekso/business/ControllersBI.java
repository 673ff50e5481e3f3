package com.teldania.nekso.business;

import com.teldania.nekso.models.City;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.Geolocation;

import java.util.List;

import rx.Observable;

/**
 * Controllers (the fleets drivers work for) and the cities they serve.
 */
public interface ControllersBI {

    Observable<List<City>> getCities(String countryCode);

    /**
     * Every argument may be null, which leaves that criterion out.
     */
    Observable<List<ControllerInfo>> getAll(String countryCode, String city, Geolocation near,
                                            String name);
}
