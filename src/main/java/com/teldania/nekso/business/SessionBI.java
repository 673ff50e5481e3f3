package com.teldania.nekso.business;

import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.DocumentType;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Settings;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserProfile;

import java.util.List;

import rx.Observable;

/**
 * Sessions, app versions, verification of phone and e-mail, and the account lookups.
 */
public interface SessionBI {

    Observable<Session> login(String email, String password, String role, String appVersion);

    Observable<Session> login(SocialUser socialUser, String role, String appVersion);

    Observable<Void> logout(String userId);

    /**
     * The profile the social network holds for a user that has no account yet.
     */
    Observable<UserProfile> getUserInfo(SocialUser socialUser);

    Observable<SocialUser> linkSocialNetwork(String userId, SocialUser socialUser);

    Observable<Void> recoverPassword(String email);

    Observable<Void> changePassword(String userId, String password, String newPassword);

    Observable<Void> verifyEmail(String email);

    Observable<Boolean> checkEmailIsValid(String email);

    /**
     * Sends an SMS code to the phone; the code is checked where it is handed in (register, update).
     */
    Observable<Void> verifyPhoneNumber(String phoneNumber, String countryCode, boolean isNewUser,
                                       boolean ignoreDuplicates);

    Observable<Void> updateDeviceInfo(String userId, DeviceInfo deviceInfo);

    Observable<Boolean> hasNewVersion(String role, String appVersion, Geolocation geolocation);

    /**
     * Emits whether the app version is still supported.
     */
    Observable<Boolean> checkVersion(String role, String appVersion, Geolocation geolocation);

    Observable<Config> getConfig();

    Observable<Settings> settings(String userId, Settings settings);

    Observable<List<CountryInfo>> getCountries();

    Observable<List<DocumentType>> getDocumentTypes(CountryInfo country);
}
