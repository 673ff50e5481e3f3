/*
 * Exercises the validation rules of the sign-up form's two pages. Small helpers open a choice
 * dialog and pick a row, load a 100 by 100 gallery picture, or tap a save button and read back a
 * field's error. One helper fills the personal page up to, but not including, the controller. Each
 * test asserts the refusal reported at each save, so the asserted order is the order in which the
 * form checks its fields.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The field rules of the profile forms (sign-up, complete and edit profile share them). */
@RunWith(RobolectricTestRunner.class)
public class ProfileFormRulesTest {
    private org.robolectric.android.controller.ActivityController<SignUpActivity> mController;
    private SignUpActivity mForm;

    @Before
    public void setUp() {
        TestHost.reset();
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS);
        mController = Robolectric.buildActivity(SignUpActivity.class).setup();
        mForm = mController.get();
    }

    private void pick(final int field, final int position) {
        // The position is the 0-based row picked in the dialog that the touch opened.
        TestHost.touch(mForm.findViewById(field));
        TestHost.pickInDialog(position);
    }

    private void picture(final int view) {
        TestHost.tap(mForm.findViewById(view));
        TestHost.tap(TestHost.showingDialog().findViewById(R.id.viewPhotoGallery));
        TestHost.pickPicture(mForm, 100, 100);
    }

    /** Saves the page and returns the error the field shows. */
    private String error(final int save, final int field) {
        TestHost.tap(mForm.findViewById(save));
        // String.valueOf turns a field with no error into "null", so a comparison against a
        // message string fails if the save let that field pass.
        return String.valueOf(((EditText) mForm.findViewById(field)).getError());
    }

    private String text(final int field) {
        return ((TextView) mForm.findViewById(field)).getText().toString();
    }

    private void fillPersonalPage() {
        picture(R.id.imgPictureUser);
        pick(R.id.btnCountryCode, 0);
        TestHost.type(mForm, R.id.txtPhone, "4121234567");
        pick(R.id.btnDocumentType, 0);
        TestHost.type(mForm, R.id.txtIdentification, "12345678");
        TestHost.type(mForm, R.id.txtFirstName, "Ana");
        TestHost.type(mForm, R.id.txtLastName, "Pérez");
        TestHost.type(mForm, R.id.txtEmail, "ana@example.com");
        TestHost.type(mForm, R.id.txtConfirmEmail, "ana@example.com");
        TestHost.type(mForm, R.id.txtPassword, "secret1");
        pick(R.id.btnCity, 0);
    }

    @Test
    public void personalPageRefusesMissingAndBadFieldsInOrder() {
        int save = R.id.fabSaveUserProfile;
        TestHost.tap(mForm.findViewById(save));
        // With nothing filled, the first refusal is the missing picture, and it is reported by
        // toast rather than on a field.
        assertEquals(mForm.getString(R.string.lbl_picture_capture_description), ShadowToast.getTextOfLatestToast());
        picture(R.id.imgPictureUser);
        assertEquals(mForm.getString(R.string.alert_input_country_code), error(save, R.id.btnCountryCode));
        pick(R.id.btnCountryCode, 0);

        mController.windowFocusChanged(true); // the picker closed: the form has the keyboard again
        TestHost.type(mForm, R.id.txtPhone, "0");
        assertEquals("", text(R.id.txtPhone)); // a leading zero is taken back
        TestHost.type(mForm, R.id.txtPhone, "412123456789");
        assertEquals("4121234567", text(R.id.txtPhone)); // the country's 10 digits
        TestHost.type(mForm, R.id.txtPhone, "41212");
        // Five digits fall short of the ten the country needs, so saving flags the phone.
        assertEquals(mForm.getString(R.string.alert_input_valid_phone), error(save, R.id.txtPhone));
        TestHost.type(mForm, R.id.txtPhone, "4121234567");
        assertEquals(mForm.getString(R.string.alert_input_document_type), error(save, R.id.btnDocumentType));
        pick(R.id.btnDocumentType, 0);
        TestHost.type(mForm, R.id.txtIdentification, "12345678");
        // A digit in the first name makes it invalid.
        TestHost.type(mForm, R.id.txtFirstName, "Ana2");
        assertEquals(mForm.getString(R.string.alert_input_valid_first_name), error(save, R.id.txtFirstName));
        TestHost.type(mForm, R.id.txtFirstName, "Ana");
        TestHost.type(mForm, R.id.txtLastName, "Pérez");
        TestHost.type(mForm, R.id.txtEmail, "ana@example.com");
        // The confirmation differs only in its domain, and that is enough for it to be refused.
        TestHost.type(mForm, R.id.txtConfirmEmail, "ana@example.org");
        assertEquals(mForm.getString(R.string.alert_input_confirm_email), error(save, R.id.txtConfirmEmail));
        TestHost.type(mForm, R.id.txtConfirmEmail, "ana@example.com");
        TestHost.type(mForm, R.id.txtPassword, "abc");
        assertEquals(mForm.getString(R.string.alert_input_min_password_length), error(save, R.id.txtPassword));
        TestHost.type(mForm, R.id.txtPassword, "secret1");
        // A four-character code is refused while the empty code below passes, so the referral code
        // may be left out.
        TestHost.type(mForm, R.id.txtReferralCode, "ANA1");
        assertEquals(mForm.getString(R.string.alert_input_referral_code_empty), error(save, R.id.txtReferralCode));
        TestHost.type(mForm, R.id.txtReferralCode, "");
        assertEquals(mForm.getString(R.string.alert_input_city), error(save, R.id.btnCity));
        pick(R.id.btnCity, 0);
        // With every other field valid, the last refusal is the controller, which is still
        // unpicked.
        assertEquals(mForm.getString(R.string.alert_input_controller), error(save, R.id.btnController));
    }

    @Test
    public void otherControllerNeedsItsNameOnlyWhileShown() {
        fillPersonalPage();
        // Position 2 of the controller list is the choice that reveals the Other name field.
        pick(R.id.btnController, 2);
        assertEquals(View.VISIBLE, mForm.findViewById(R.id.tilOther).getVisibility());
        assertEquals(mForm.getString(R.string.alert_input_other_controller), error(R.id.fabSaveUserProfile, R.id.txtOther));
        TestHost.type(mForm, R.id.txtOther, " Taxi ");
        // " Taxi " is still refused as too short with its spaces, while "Taxi Sucre" below is
        // accepted.
        assertEquals(mForm.getString(R.string.alert_input_min_controller_length), error(R.id.fabSaveUserProfile, R.id.txtOther));
        TestHost.type(mForm, R.id.txtOther, "Taxi Sucre");
        TestHost.tap(mForm.findViewById(R.id.fabSaveUserProfile));
        // An accepted personal page moves the pager to the car page, index 1.
        assertEquals(1, ((ViewPager) mForm.findViewById(R.id.pagerDriverProfile)).getCurrentItem());

        ((ViewPager) mForm.findViewById(R.id.pagerDriverProfile)).setCurrentItem(0);
        TestHost.type(mForm, R.id.txtOther, "");
        pick(R.id.btnController, 0);
        // Picking position 0 hides the Other field, and the save below passes with it empty, so
        // its rules apply only while it is shown.
        assertEquals(View.GONE, mForm.findViewById(R.id.tilOther).getVisibility());
        TestHost.tap(mForm.findViewById(R.id.fabSaveUserProfile));
        assertEquals(1, ((ViewPager) mForm.findViewById(R.id.pagerDriverProfile)).getCurrentItem());
    }

    @Test
    public void carPageNeedsEveryChoiceAndAPlate() {
        fillPersonalPage();
        pick(R.id.btnController, 0);
        // Saves the filled personal page so that the car page is current before its rules are
        // checked.
        TestHost.tap(mForm.findViewById(R.id.fabSaveUserProfile));
        int save = R.id.fabSaveCarProfile;
        TestHost.tap(mForm.findViewById(save));
        assertEquals(mForm.getString(R.string.lbl_picture_capture_description), ShadowToast.getTextOfLatestToast());
        picture(R.id.imgPictureCar);
        assertEquals(mForm.getString(R.string.alert_input_car_make), error(save, R.id.btnCarMake));
        pick(R.id.btnCarMake, 0);
        pick(R.id.btnCarModel, 0);
        pick(R.id.btnCarMake, 1); // another make takes its model back
        assertEquals(mForm.getString(R.string.alert_input_car_model), error(save, R.id.btnCarModel));
        pick(R.id.btnCarModel, 0);
        assertEquals(mForm.getString(R.string.alert_input_color), error(save, R.id.btnColor));
        pick(R.id.btnColor, 0);
        assertEquals(mForm.getString(R.string.alert_input_year), error(save, R.id.btnYear));
        pick(R.id.btnYear, 0);
        // Every choice is now set, so the last refusal is the empty plate.
        assertEquals(mForm.getString(R.string.alert_input_plate), error(save, R.id.txtPlate));
    }
}
