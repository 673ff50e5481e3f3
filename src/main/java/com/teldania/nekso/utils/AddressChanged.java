package com.teldania.nekso.utils;

import com.teldania.nekso.models.Address;

import rx.Observable;

/**
 * Implemented by screens that report the address under the map's camera.
 */
public interface AddressChanged {
    Observable<Address> onAddressChanged();
}
