/*
 * Tests how the session and the driver's profile are kept on the device. Storing a profile again
 * replaces the earlier rows in the profile, car and controller tables and updates the session's
 * status. A failed persist signal ends the session: it clears the token, user id, status,
 * availability and profile, but keeps the last user name and the tutorial flag. setUp logs the
 * driver in on the backend directly, without screens, to get the session and profile the server
 * would send.
 */
package com.teldania.nekso.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.business.Session;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.sql.CarInfoSQL;
import com.teldania.nekso.sql.ControllerInfoSQL;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.sql.UserProfileSQL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session in the preferences and the driver's profile in SQLite, as login, refresh and logout use them. */
@RunWith(RobolectricTestRunner.class)
public class SessionStorageTest {
    private final Application mApp = TestHost.app();
    private Session mSession;
    private DriverProfile mProfile;

    @Before
    public void setUp() {
        BackendStandIn backend = TestHost.reset();
        backend.addDriver("ana@example.com", "secret1", "4121234567");
        // What the server answers at login.
        mSession = backend.getSessionBI().login("ana@example.com", "secret1", "DRIVER", "1.21.5").toBlocking().first();
        // The profile is fetched by the session's id, so it belongs to the driver just logged in.
        mProfile = backend.getDriversBI().get(mSession.getId()).toBlocking().first();
    }

    @Test
    public void theNextProfileReplacesTheStoredOneAndItsStatus() {
        // Storing once first makes the second store a replacement, which the row counts below
        // check.
        DriverProfileManager.setDriverProfile(mApp).call(mProfile).toBlocking().single();
        mProfile.getCarInfo().setPlate("NEW123");
        mProfile.getControllerInfo().setName("Línea Nueva");
        mProfile.setStatus(UserStatus.SUSPENDED);
        // setDriverProfile returns a function whose call gives an observable; its single value is
        // true for a successful write.
        assertTrue(DriverProfileManager.setDriverProfile(mApp).call(mProfile).toBlocking().single());
        DriverProfile stored = DriverProfileManager.getDriverProfile(mApp).toBlocking().first();
        assertEquals("NEW123", stored.getCarInfo().getPlate());
        assertEquals("Línea Nueva", stored.getControllerInfo().getName());
        assertEquals(UserStatus.SUSPENDED, SessionManager.getStatus(mApp));
        // Exactly one row per table after two stores shows the old rows were replaced rather than
        // added to.
        for (Class<? extends com.teldania.nekso.sql.SQLRxOperations<?>> table : java.util.Arrays.asList(UserProfileSQL.class, CarInfoSQL.class, ControllerInfoSQL.class))
            assertEquals(1, (int) NeksoDB.getSQLOperator(mApp, table).count().toBlocking().first());
    }

    @Test
    public void theSessionLastsUntilInvalidatedWhichKeepsOnlyTheDevicesOwnData() {
        // Caching the session is what makes hasTokenSession and getUserId true below.
        NeksoApplication.cacheSession().call(mSession);
        DriverProfileManager.setDriverProfile(mApp).call(mProfile).toBlocking().single();
        SessionManager.storeCurrentUserName(mApp, "ana@example.com");
        SessionManager.setTutorialViewed(mApp);
        SessionManager.setAvailable(mApp);
        assertTrue(SessionManager.hasTokenSession(mApp));
        assertEquals(mSession.getId(), SessionManager.getUserId(mApp));

        // A write of the driver's data that reports success keeps the session; a failed one ends it.
        assertTrue(SessionManager.invalidateSessionOnPersistFail(mApp).call(true).toBlocking().single());
        assertTrue(SessionManager.hasTokenSession(mApp));
        assertFalse(SessionManager.invalidateSessionOnPersistFail(mApp).call(false).toBlocking().single());

        // Cleared: the token, the user id, the status (back to NONE), availability and the stored
        // profile, for which getDriverProfile then emits null.
        assertFalse(SessionManager.hasTokenSession(mApp));
        assertFalse(SessionManager.hasUserId(mApp));
        assertEquals(UserStatus.NONE, SessionManager.getStatus(mApp));
        assertFalse(SessionManager.isAvailable(mApp));
        assertNull(DriverProfileManager.getDriverProfile(mApp).toBlocking().first());
        // The last user name and the tutorial flag survive the invalidation.
        assertEquals("ana@example.com", SessionManager.getLastUserName(mApp));
        assertTrue(SessionManager.isTutorialViewed(mApp));
    }
}
