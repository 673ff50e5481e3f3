package com.teldania.nekso.business;

import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.Geolocation;

import java.util.List;

import rx.Observable;

/**
 * The driver's account, availability and inbox.
 */
public interface DriversBI {

    /**
     * Emits the new driver's id.
     */
    Observable<String> register(DriverProfile driverProfile, String password, DeviceInfo deviceInfo,
                                String validationCode, Geolocation geolocation, String city,
                                String referralCode, String appVersion);

    Observable<DriverProfile> get(String userId);

    /**
     * The validation code is needed only when the phone changes.
     */
    Observable<DriverProfile> updateProfile(DriverProfile driverProfile, String validationCode);

    /**
     * Checks that the driver may go available there and answers the matching configuration.
     */
    Observable<Config> validate(String userId, Geolocation geolocation);

    Observable<Boolean> keepAvailable(String userId);

    Observable<Boolean> busy(String userId);

    Observable<Boolean> offline(String userId);

    Observable<List<CommunicationInfo>> getCommunications(String userId, int page);

    Observable<Void> setCommunicationRead(String userId, String communicationId);
}
