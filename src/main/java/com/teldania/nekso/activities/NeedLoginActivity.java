/*
 * Supplies the same driver login and device-update hooks as LoginActivity, but for the
 * DefaultNeedLoginActivity flow, and adds no navigation step of its own.
 */
package com.teldania.nekso.activities;

import android.content.Context;
import android.view.View;

import com.teldania.nekso.Constants;
import com.teldania.nekso.alarm.UpdateMessagingTopicsAlarm;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.utils.RxHelper;

import rx.Observable;

public final class NeedLoginActivity extends DefaultNeedLoginActivity implements View.OnClickListener {

    @Override
    protected Observable<Boolean> handleLogin(final String userId) {
        // Emits only after the profile passes CompleteProfileActivity.verifyAndShow and
        // RxHelper.filterTrue(). A rejected check ends the stream without a value.
        return Constants.BUSINESS_DELEGATE.getDriversBI().get(userId).flatMap(DriverProfileManager.setAndGetDriverProfile(this))
                .flatMap(driverProfile -> CompleteProfileActivity.verifyAndShow(this, driverProfile)).filter(RxHelper.filterTrue());
    }

    @Override
    protected Observable<Void> handleUpdateDevice(final Context context, final String userId, final DeviceInfo deviceInfo) {
        // The messaging-topics alarm is posted once for each value the device update emits.
        return Constants.BUSINESS_DELEGATE.getSessionBI().updateDeviceInfo(userId, deviceInfo)
                .doOnNext(v -> UpdateMessagingTopicsAlarm.post(context));
    }

}
