/*
 * Supplies the driver-specific hooks declared by DefaultLoginActivity. These hooks load the driver
 * profile for a signed-in user, send the device details and then post the messaging-topics alarm,
 * and open MainMapActivity.
 */
package com.teldania.nekso.activities;

import android.content.Context;

import com.teldania.nekso.Constants;
import com.teldania.nekso.alarm.UpdateMessagingTopicsAlarm;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.utils.RxHelper;

import rx.Observable;

public final class LoginActivity extends DefaultLoginActivity {

    @Override
    protected Observable<Boolean> handleLogin(final String userId) {
        // The fetched driver passes through DriverProfileManager before CompleteProfileActivity
        // checks it. The last filter keeps only values RxHelper.filterTrue() accepts, so a
        // rejected check completes with no emission.
        return Constants.BUSINESS_DELEGATE.getDriversBI().get(userId).flatMap(DriverProfileManager.setAndGetDriverProfile(this))
                .flatMap(driverProfile -> CompleteProfileActivity.verifyAndShow(this, driverProfile)).filter(RxHelper.filterTrue());
    }

    @Override
    protected Observable<Void> handleUpdateDevice(final Context context, final String userId, final DeviceInfo deviceInfo) {
        // doOnNext posts the alarm once for each value the update emits, and not at all if the
        // update errors or emits nothing.
        return Constants.BUSINESS_DELEGATE.getSessionBI().updateDeviceInfo(userId, deviceInfo)
                .doOnNext(v -> UpdateMessagingTopicsAlarm.post(context));
    }

    @Override
    protected void nextTo() {
        MainMapActivity.showAndFinish(this);
    }

}
