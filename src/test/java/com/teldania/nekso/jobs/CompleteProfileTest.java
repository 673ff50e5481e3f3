package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.widget.EditText;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.CompleteProfileActivity;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.services.UploadImageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A driver whose profile lacks its pictures completes it before the map opens. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
        // The permission is granted up front so that the gallery pick below can read pictures.
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void addsThePicturesAndOpensTheMap() throws Exception {
        String userId = mBackend.addDriver("ana@example.com", "secret1", "4121234567");
        // Rejecting the new driver's pictures is what makes the profile incomplete at login.
        mBackend.rejectPictures(userId);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestHost.type(login, R.id.txtUserName, "ana@example.com");
        TestHost.type(login, R.id.txtPassword, "secret1");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        TestHost.awaitDialog("the incomplete profile dialog");
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        // Accepting the dialog closes the login screen instead of leaving it under the form.
        assertTrue(login.isFinishing());
        CompleteProfileActivity complete = TestHost.nextActivity(CompleteProfileActivity.class);

        TestHost.tap(complete.findViewById(R.id.imgPictureUser));
        TestHost.tap(TestHost.showingDialog().findViewById(R.id.viewPhotoGallery));
        TestHost.pickPicture(complete, 300, 300);
        // An empty identification must block the save and set the input error checked below.
        TestHost.type(complete, R.id.txtIdentification, "");
        TestHost.tap(complete.findViewById(R.id.fabSaveUserProfile));
        assertEquals(complete.getString(R.string.alert_input_identification),
                String.valueOf(((EditText) complete.findViewById(R.id.txtIdentification)).getError()));
        TestHost.type(complete, R.id.txtIdentification, "V-4121234");
        TestHost.tap(complete.findViewById(R.id.fabSaveUserProfile));

        TestHost.tap(complete.findViewById(R.id.imgPictureCar));
        TestHost.tap(TestHost.showingDialog().findViewById(R.id.viewCamera));
        TestHost.takePicture(complete, 400, 300);
        TestHost.tap(complete.findViewById(R.id.fabSaveCarProfile));
        // The save only queues the upload service. The test waits until it is queued and then runs
        // it by hand.
        TestHost.await("the upload started", 10_000, () -> shadowOf(TestHost.app()).peekNextStartedService() != null);
        TestHost.runNextService(UploadImageService.class);
        TestHost.await("the map opened", 10_000, complete::isFinishing);
        TestHost.nextActivity(MainMapActivity.class);
        assertEquals(complete.getString(R.string.lbl_edit_profile_saved), ShadowToast.getTextOfLatestToast());

        DriverProfile stored = DriverProfileManager.getDriverProfile(complete).toBlocking().first();
        assertTrue(stored.isComplete());
        assertEquals("V-4121234", mBackend.getDriversBI().get(userId).toBlocking().first().getIdentification());
        // The stored car picture is 400 wide, which matches the 400 by 300 camera shot and not the
        // 300-wide user picture, so the right picture went to the car.
        assertEquals(400, mBackend.getImageBI().download(complete, stored.getCarInfo().getPicture()).toBlocking().first().getWidth());
    }
}
