/*
 * Walks a new driver through sign-up under Robolectric, from the login screen through the personal
 * and car pages of the sign-up screen to SMS code validation, then checks what was stored. setUp
 * resets the backend and grants external storage reading for the picture pickers. The test reads
 * the SMS code from the backend, types it into four digit fields, hands the validation result back
 * to the sign-up screen, and runs the image upload service itself. It ends by checking the stored
 * profile, the in-review status, and that each uploaded picture kept its width.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.widget.EditText;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.activities.SignUpActivity;
import com.teldania.nekso.activities.ValidationCodeActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.services.UploadImageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign up as a driver, the phone verified by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private BackendStandIn mBackend;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
        // Granted up front so picking from the gallery isn't held up by a permission request.
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void signsUpWithTheSmsCodeAndOpensTheMap() throws Exception {
        NeedLoginActivity needLogin = Robolectric.buildActivity(NeedLoginActivity.class).setup().get();
        TestHost.tap(needLogin.findViewById(R.id.btnSignup));
        SignUpActivity signUp = TestHost.nextActivity(SignUpActivity.class);

        // The personal page, with the country, document type, city and controller looked up.
        TestHost.tap(signUp.findViewById(R.id.imgPictureUser));
        TestHost.tap(TestHost.showingDialog().findViewById(R.id.viewPhotoGallery));
        TestHost.pickPicture(signUp, 320, 240);
        // Each picker is filled by a position in its dialog list, here the first entry.
        pick(signUp, R.id.btnCountryCode, 0);
        TestHost.type(signUp, R.id.txtPhone, "4121234567");
        pick(signUp, R.id.btnDocumentType, 0);
        TestHost.type(signUp, R.id.txtIdentification, "12345678");
        TestHost.type(signUp, R.id.txtFirstName, "Ana");
        TestHost.type(signUp, R.id.txtLastName, "Pérez");
        TestHost.type(signUp, R.id.txtEmail, "ana@example.com");
        TestHost.type(signUp, R.id.txtConfirmEmail, "ana@example.com");
        TestHost.type(signUp, R.id.txtPassword, "secret1");
        pick(signUp, R.id.btnCity, 0);
        pick(signUp, R.id.btnController, 0);
        TestHost.tap(signUp.findViewById(R.id.fabSaveUserProfile));

        // The car page, with the makes and models looked up; a short plate is refused.
        TestHost.tap(signUp.findViewById(R.id.imgPictureCar));
        TestHost.tap(TestHost.showingDialog().findViewById(R.id.viewCamera));
        TestHost.takePicture(signUp, 640, 480);
        pick(signUp, R.id.btnCarMake, 0);
        pick(signUp, R.id.btnCarModel, 0);
        pick(signUp, R.id.btnColor, 0);
        pick(signUp, R.id.btnYear, 1);
        // A three-character plate is refused with an error on the field; the seven-character plate
        // then passes.
        TestHost.type(signUp, R.id.txtPlate, "AB1");
        TestHost.tap(signUp.findViewById(R.id.fabSaveCarProfile));
        assertEquals(signUp.getString(R.string.alert_input_min_plate_length),
                String.valueOf(((EditText) signUp.findViewById(R.id.txtPlate)).getError()));
        TestHost.type(signUp, R.id.txtPlate, "AB123CD");
        TestHost.tap(signUp.findViewById(R.id.fabSaveCarProfile));

        // The code sent by SMS; three digits are not taken (the phone vibrates).
        ValidationCodeActivity validation = TestHost.nextActivity(ValidationCodeActivity.class);
        // The code is looked up by the full number, the dialling prefix picked at position 0
        // followed by the typed phone.
        String code = mBackend.lastSmsCode("584121234567");
        // With three digits, enterCode leaves the fourth field empty, so the code is refused and
        // the screen stays open.
        enterCode(validation, code.substring(0, 3));
        assertFalse(validation.isFinishing());
        assertTrue(shadowOf((Vibrator) validation.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        enterCode(validation, code);
        // The validation result goes back to the sign-up screen, which then registers the driver.
        TestHost.returnResult(validation, signUp);

        // Registered and logged in; the pictures go up while the "registered" dialog shows.
        TestHost.await("the upload started", 10_000, () -> shadowOf(TestHost.app()).peekNextStartedService() != null);
        TestHost.runNextService(UploadImageService.class);
        TestHost.awaitDialog("the registered dialog");
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        TestHost.await("the map opened", 10_000, signUp::isFinishing);
        TestHost.nextActivity(MainMapActivity.class);

        DriverProfile stored = DriverProfileManager.getDriverProfile(signUp).toBlocking().first();
        // The stored phone gets a leading plus before the prefix and number.
        assertEquals("+584121234567", stored.getPhone());
        assertEquals("ctl-ccs-1", stored.getControllerInfo().getId());
        assertEquals(UserStatus.IN_REVIEW, SessionManager.getStatus(signUp));
        // The widths match the pictures picked, 320 and 640, so each image went to its own slot.
        assertEquals(320, mBackend.getImageBI().download(signUp, stored.getPicture()).toBlocking().first().getWidth());
        assertEquals(640, mBackend.getImageBI().download(signUp, stored.getCarInfo().getPicture()).toBlocking().first().getWidth());
    }

    /** The driver touches a picker field and picks the item at the position. */
    private static void pick(final SignUpActivity signUp, final int field, final int position) {
        // Opens the picker with a touch, then picks by position in the dialog that shows.
        TestHost.touch(signUp.findViewById(field));
        TestHost.pickInDialog(position);
    }

    private static void enterCode(final ValidationCodeActivity validation, final String code) {
        // One field per digit; a shorter code leaves the rest empty, so "123" fills three fields
        // and clears the fourth.
        int[] digits = {R.id.txtOne, R.id.txtTwo, R.id.txtThree, R.id.txtFour};
        for (int i = 0; i < digits.length; i++)
            TestHost.type(validation, digits[i], i < code.length() ? code.substring(i, i + 1) : "");
        TestHost.tap(validation.findViewById(R.id.btnAccept));
    }
}
