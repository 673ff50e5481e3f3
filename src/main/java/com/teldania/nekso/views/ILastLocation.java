package com.teldania.nekso.views;

import com.teldania.nekso.models.Geolocation;

/**
 * Implemented by screens that are handed the device's last location.
 */
public interface ILastLocation {
    void setLastLocation(Geolocation geolocation);
}
