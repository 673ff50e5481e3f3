package com.teldania.nekso.activities;

import com.teldania.nekso.Constants;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;

import rx.Observable;

/**
 * The app's start (MAIN/LAUNCHER). With a session, the driver's profile is fetched again and must
 * be complete before the map opens; without one, the flow goes on to sign-in.
 */
public final class LauncherActivity extends DefaultLauncherActivity {

    @Override
    protected void setupReferences() {
        // The launcher binds no views of its own.
    }

    @Override
    protected Observable<Boolean> refreshSession() {
        if (!SessionManager.hasTokenSession(this)) {
            return Observable.just(true);
        }
        // The stored profile, status and settings are replaced by the server's. A failed write
        // drops the session, and the flow goes on to sign-in.
        return Constants.BUSINESS_DELEGATE.getDriversBI()
                .get(SessionManager.getUserId(this))
                .flatMap(DriverProfileManager.setDriverProfile(this))
                .map(stored -> true);
    }

    @Override
    protected Observable<Boolean> isProfileValid() {
        if (!SessionManager.hasTokenSession(this)) {
            return Observable.just(true);
        }
        // An incomplete profile emits false and opens the screen that completes it.
        return DriverProfileManager.getDriverProfile(this)
                .take(1)
                .flatMap(driverProfile -> CompleteProfileActivity.verifyAndShow(this, driverProfile));
    }
}
