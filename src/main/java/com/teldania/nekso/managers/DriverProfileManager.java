/*
 * Loads and saves the driver's profile, which is split across three stores, each read as a single
 * value: user profile, controller info and car info. Reads join the three streams with
 * combineLatest into one DriverProfile. Writes check each store first, create or update it, then
 * AND the three success flags. The Func1 factories at the end also push status and settings into
 * SessionManager before persisting, so they can be dropped into a flatMap.
 */
package com.teldania.nekso.managers;

import android.content.Context;

import com.teldania.nekso.models.CarInfo;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.sql.CarInfoSQL;
import com.teldania.nekso.sql.ControllerInfoSQL;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.sql.UserProfileSQL;

import rx.Observable;
import rx.functions.Func1;

public final class DriverProfileManager {

    public static Observable<DriverProfile> getDriverProfile(final Context context) {
        Observable<UserProfile> userProfileObs = NeksoDB.getSQLOperator(context,
                                                                        UserProfileSQL.class)
                                                        .read();

        Observable<ControllerInfo> controllerInfoObs = NeksoDB.getSQLOperator(context,
                                                                               ControllerInfoSQL.class)
                                                              .read();

        Observable<CarInfo> carInfoObs = NeksoDB.getSQLOperator(context, CarInfoSQL.class).read();

        // combineLatest waits until all three reads have emitted once, then emits again whenever
        // any of them emits, using the newest value of each. A missing user profile yields null
        // rather than a partial profile, while a missing controller or car info goes to the
        // builder as it is.
        return Observable.combineLatest(userProfileObs, controllerInfoObs, carInfoObs,
                                        (userProfile, controllerInfo, carInfo) -> {
                                            if (userProfile == null) {
                                                return null;
                                            }

                                            return new DriverProfile.Builder(userProfile)
                                                    .setControllerInfo(controllerInfo)
                                                    .setCarInfo(carInfo)
                                                    .build();
                                        });
    }

    public static Observable<Boolean> setDriverProfile(Context context, DriverProfile driver) {

        UserProfileSQL userProfileSQL = NeksoDB.getSQLOperator(context, UserProfileSQL.class);

        // Reads the stored user profile first to choose the write: a null result means create,
        // otherwise update, in both cases with the driver object itself.
        Observable<Boolean> userProfileObs =
                userProfileSQL
                        .read()
                        .map(u -> u == null)
                        .flatMap(
                                shouldInsert -> shouldInsert ? userProfileSQL.create(driver) :
                                                userProfileSQL.update(driver));

        // True only when all three writes report true; for example user true, car true, controller
        // false gives false. As with the read, nothing is emitted until each of the three writes
        // has emitted.
        return Observable.combineLatest(userProfileObs, setCarInfo(context, driver.getCarInfo()),
                                        setControllerInfo(context, driver.getControllerInfo()),
                                        (u, ca, co) -> u && ca && co);
    }

    public static Observable<DriverInfo> getActorInfo(final Context context) {
        return getDriverProfile(context)
                .map(dp -> new DriverInfo.Builder(dp).build());
    }

    /**
     * A null profile, which getDriverProfile emits when no user profile is stored, passes through
     * as null; otherwise the builder also gets the profile's controller and car info.
     */
    public static Observable<DriverInfo> getDriverInfo(final Context context) {
        return getDriverProfile(context)
                .map(driver -> driver != null ?
                               new DriverInfo.Builder(driver, driver.getControllerInfo(),
                                                      driver.getCarInfo()).build() : null);
    }

    public static Observable<ControllerInfo> getControlerInfo(Context context) {
        return NeksoDB.getSQLOperator(context, ControllerInfoSQL.class).read();
    }

    public static Observable<Boolean> setControllerInfo(Context context,
                                                        ControllerInfo controlerInfo) {
        ControllerInfoSQL controllerInfoSQL = NeksoDB.getSQLOperator(context,
                                                                     ControllerInfoSQL.class);

        // Same read-then-write choice as for the user profile: create when nothing is stored yet,
        // update otherwise.
        return controllerInfoSQL.read()
                                .map(ci -> ci == null)
                                .flatMap(shouldInsert -> shouldInsert ?
                                                         controllerInfoSQL.create(controlerInfo) :
                                                         controllerInfoSQL.update(controlerInfo));
    }

    public static Observable<CarInfo> getCarInfo(Context context) {
        return NeksoDB.getSQLOperator(context, CarInfoSQL.class).read();
    }

    public static Observable<Boolean> setCarInfo(Context context, CarInfo carInfo) {
        CarInfoSQL carInfoSQL = NeksoDB.getSQLOperator(context, CarInfoSQL.class);
        return carInfoSQL.read()
                         .map(car -> car == null)
                         .flatMap(shouldInsert -> shouldInsert ?
                                                  carInfoSQL.create(carInfo) :
                                                  carInfoSQL.update(carInfo));
    }

    /**
     * Status and settings go to SessionManager as soon as the returned function is applied, before
     * the returned Observable is subscribed, so they are set whatever the outcome of the database
     * write. The write's result then passes through SessionManager.invalidateSessionOnPersistFail.
     */
    public static Func1<DriverProfile, Observable<Boolean>> setDriverProfile(Context context) {
        return (driverProfile) -> {
            SessionManager.setStatus(context, driverProfile.getStatus());
            SessionManager.storeSettings(context, driverProfile.getSettings());
            return DriverProfileManager.setDriverProfile(context, driverProfile)
                                       .flatMap(SessionManager.invalidateSessionOnPersistFail(context));
        };
    }

    public static Func1<DriverProfile, Observable<DriverProfile>> setAndGetDriverProfile(
            Context context) {
        return (driverProfile) -> {
            SessionManager.setStatus(context, driverProfile.getStatus());
            SessionManager.storeSettings(context, driverProfile.getSettings());
            // Same steps as the function above, but each emitted flag is replaced by the profile
            // passed in, so the chain continues with the profile that was just saved.
            return DriverProfileManager.setDriverProfile(context, driverProfile)
                                       .flatMap(SessionManager.invalidateSessionOnPersistFail(context))
                                       .map(b -> driverProfile);
        };
    }
}
