/*
 * End-to-end Robolectric tests of the driver's account screens against the backend from
 * TestHost.reset(). Each test logs in through the real login screen with logIn, opens screens
 * through the side menu, and acts on views through TestHost. Each test then checks both the screen
 * and the backend's stored profile, read by server(). openProfile dismisses the e-mail reminder
 * that an unverified driver sees. setUp adds one driver and grants two permissions. tearDown
 * resets RxJavaHooks, because the phone test swaps the computation scheduler.
 */
package com.teldania.nekso.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldania.nekso.R;
import com.teldania.nekso.TestHost;
import com.teldania.nekso.activities.BankAccountActivity;
import com.teldania.nekso.activities.ChangePasswordActivity;
import com.teldania.nekso.activities.EditProfileActivity;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.NeedLoginActivity;
import com.teldania.nekso.activities.ProfileActivity;
import com.teldania.nekso.activities.ValidationCodeActivity;
import com.teldania.nekso.activities.WebBrowserActivity;
import com.teldania.nekso.backend.BackendStandIn;
import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.services.UploadImageService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The driver's profile, car, password, e-mail, social links, log-out, bank account, side menu, and the SMS code's retry and cancel. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Used to add the driver, to log in, and to look up the e-mail codes the backend records.
     */
    private static final String EMAIL = "ana@example.com";
    private BackendStandIn mBackend;
    /**
     * Id returned by addDriver; server() and the backend checks look the driver up by it.
     */
    private String mUserId;

    @Before
    public void setUp() {
        mBackend = TestHost.reset();
        shadowOf(TestHost.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS);
        // The number holds its country code (58) again inside: the forms must keep it whole.
        mUserId = mBackend.addDriver(EMAIL, "secret1", "4125858585");
    }

    @After
    public void tearDown() {
        // changesThePhoneWithTheSmsCodeSentAgain installs a TestScheduler as the computation
        // scheduler; without this reset that frozen clock would stay in place for later tests.
        RxJavaHooks.reset();
    }

    /** The driver logs in on the login screen; the map opens. */
    private MainMapActivity logIn() throws Exception {
        // setup() takes the activity through create, start and resume, so its views can be typed
        // into.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestHost.type(login, R.id.txtUserName, EMAIL);
        TestHost.type(login, R.id.txtPassword, "secret1");
        TestHost.tap(login.findViewById(R.id.btnLogin));
        TestHost.await("logged in", 10_000, login::isFinishing);
        MainMapActivity map = TestHost.nextActivity(MainMapActivity.class);
        // A second activity, the tutorial, is started after the map. Reading it here means later
        // getNextStartedActivity calls see only the intents the test itself causes.
        assertEquals(WebBrowserActivity.class.getName(), shadowOf(TestHost.app()).getNextStartedActivity().getComponent().getClassName()); // the tutorial
        return map;
    }

    /** Logs in and opens the profile; the reminder to verify the e-mail is put off. */
    private ProfileActivity openProfile() throws Exception {
        MainMapActivity map = logIn();
        menu(map, R.id.navProfile);
        ProfileActivity profile = TestHost.nextActivity(ProfileActivity.class);
        // The reminder shows because a new driver's e-mail is unverified. The negative button puts
        // it off. linksGoogleAndFacebook verifies the e-mail first, so it opens the profile
        // without this helper.
        TestHost.awaitDialog("the e-mail reminder");
        TestHost.tapDialog(DialogInterface.BUTTON_NEGATIVE);
        return profile;
    }

    private static void menu(final MainMapActivity map, final int item) {
        TestHost.advance(1100);
        ((NavigationView) map.findViewById(R.id.nvSideMenu)).getMenu().performIdentifierAction(item, 0);
        // Idling after the menu action lets the started activity be queued before the caller reads
        // it.
        TestHost.idle();
    }

    private static String text(final android.app.Activity activity, final int id) {
        // Works for EditText too, being a TextView subclass; the bank test reads the account
        // number field with it.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private DriverProfile server() {
        // Reads the backend's copy and blocks for its first value, so assertions see what was
        // saved, not the app's cache.
        return mBackend.getDriversBI().get(mUserId).toBlocking().first();
    }

    @Test
    public void viewsTheProfileAndTheCar() throws Exception {
        ProfileActivity profile = openProfile();
        assertEquals("ana Driver", text(profile, R.id.lblFirstName));
        // Shown as "+58" followed by the stored number: "+58" + "4125858585" gives
        // "+584125858585".
        assertEquals("+584125858585", text(profile, R.id.lblPhone));
        assertEquals(profile.getString(R.string.lbl_view_profile_no_verified), text(profile, R.id.lblEmailVerified));
        assertEquals(server().getCarInfo().getPlate(), text(profile, R.id.lblPlate));
        assertEquals(server().getCarInfo().getCar().getModel(), text(profile, R.id.lblCarModel));
        assertEquals("Línea Ávila", text(profile, R.id.lblController));
    }

    @Test
    public void editsTheProfileAndTheCar() throws Exception {
        ProfileActivity profile = openProfile();
        TestHost.tap(profile.findViewById(R.id.fabEditUserProfile));
        EditProfileActivity edit = TestHost.nextActivity(EditProfileActivity.class);
        // An empty last name sets the field's error to alert_input_last_name. The value is then
        // typed again before saving.
        TestHost.type(edit, R.id.txtLastName, "");
        TestHost.tap(edit.findViewById(R.id.fabSaveUserProfile));
        assertEquals(edit.getString(R.string.alert_input_last_name), String.valueOf(((EditText) edit.findViewById(R.id.txtLastName)).getError()));
        TestHost.type(edit, R.id.txtLastName, "Gómez");
        // The user save is tapped before the car save. The editor is awaited to finish only after
        // the car save.
        TestHost.tap(edit.findViewById(R.id.fabSaveUserProfile));
        TestHost.type(edit, R.id.txtPlate, "XYZ987");
        TestHost.tap(edit.findViewById(R.id.fabSaveCarProfile));
        TestHost.await("saved", 10_000, edit::isFinishing);
        assertEquals(edit.getString(R.string.lbl_edit_profile_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("Gómez", server().getLastName());
        // The phone was not edited, and it comes back whole, with the inner "58" kept.
        assertEquals("+584125858585", server().getPhone());
        assertEquals("XYZ987", server().getCarInfo().getPlate());
        // The app's local car info holds the new plate as well as the backend.
        assertEquals("XYZ987", DriverProfileManager.getCarInfo(edit).toBlocking().first().getPlate());
    }

    // The editor's gates: a profile the operators locked, or one with an update under review, keeps the editor closed
    @Test
    public void lockedProfileOrPendingUpdateKeepsTheEditorClosed() throws Exception {
        // With both lock flags false, the edit button shows the not-editable dialog instead of
        // opening the editor.
        mBackend.setProfileLocks(mUserId, false, false);
        ProfileActivity profile = openProfile();
        TestHost.tap(profile.findViewById(R.id.fabEditUserProfile));
        assertEquals(profile.getString(R.string.dlg_msg_profile_disable_edition), LoggedInDriver.awaitDialog("not editable"));
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);

        // The locks change only on the backend. The hand-built push carries the sender, the
        // USER_PROFILE_CHANGED category and the user id, so the app can refresh the profile.
        mBackend.setProfileLocks(mUserId, true, true);
        Bundle push = new Bundle();
        push.putString("from", "YOUR_GCM_SENDER_ID");
        push.putString("category", "USER_PROFILE_CHANGED");
        push.putString("userId", mUserId);
        TestHost.push(push);
        android.app.Instrumentation os = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // The profile screen goes through pause and resume before the car edit button is tapped.
        // The test expects the pending-update dialog to follow from that.
        os.callActivityOnPause(profile);
        os.callActivityOnResume(profile);
        TestHost.tap(profile.findViewById(R.id.fabEditCarProfile));
        assertEquals(profile.getString(R.string.dlg_msg_user_status_pending_update), LoggedInDriver.awaitDialog("update pending"));
        // Drains every recorded start; none may be the editor.
        for (Intent started; (started = shadowOf(TestHost.app()).getNextStartedActivity()) != null; )
            assertFalse(EditProfileActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void changesThePhoneWithTheSmsCodeSentAgain() throws Exception {
        ProfileActivity profile = openProfile();
        TestHost.tap(profile.findViewById(R.id.fabEditUserProfile));
        EditProfileActivity edit = TestHost.nextActivity(EditProfileActivity.class);
        // Installed only after the editor is open, so the validation screen's 30-second wait runs
        // on this clock and only moves when advanced.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        // A new number makes the save go through SMS validation, so ValidationCodeActivity opens.
        TestHost.type(edit, R.id.txtPhone, "4149876543");
        TestHost.tap(edit.findViewById(R.id.fabSaveUserProfile));
        TestHost.tap(edit.findViewById(R.id.fabSaveCarProfile));

        // Cancelled: the app asks whether to save without the new phone; the driver goes back.
        ValidationCodeActivity validation = TestHost.nextActivity(ValidationCodeActivity.class);
        TestHost.tap(validation.findViewById(R.id.btnCancel));
        // returnResult hands the validation screen's result back to the editor, which then asks
        // about saving without the phone.
        TestHost.returnResult(validation, edit);
        TestHost.awaitDialog("save without the phone?");
        // Choosing negative keeps the editor open with the new number, so the car save is tapped
        // again to retry.
        TestHost.tapDialog(DialogInterface.BUTTON_NEGATIVE);

        // No SMS came: after 30 s the driver asks for it again.
        TestHost.tap(edit.findViewById(R.id.fabSaveCarProfile));
        validation = TestHost.nextActivity(ValidationCodeActivity.class);
        View retry = validation.findViewById(R.id.btnRetry);
        assertFalse(retry.isShown());
        // Retry stays hidden until the clock passes 30 seconds; idle() lets the screen show it.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        TestHost.idle();
        TestHost.tap(retry);
        // Once tapped, retry is disabled.
        assertFalse(retry.isEnabled());
        // The backend keys codes by the number without a plus: "58" + "4149876543".
        String code = mBackend.lastSmsCode("584149876543");
        int[] digits = {R.id.txtOne, R.id.txtTwo, R.id.txtThree, R.id.txtFour};
        // Each of the four fields takes one character: i = 0 types substring(0, 1), the first
        // digit, and so on up to i = 3.
        for (int i = 0; i < 4; i++)
            TestHost.type(validation, digits[i], code.substring(i, i + 1));
        // Delete in the last digit clears it and goes back to the third; the digit is typed again.
        EditText last = validation.findViewById(R.id.txtFour);
        last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("", last.getText().toString());
        assertTrue(validation.findViewById(R.id.txtThree).isFocused());
        // For a four-character code, substring(3) is just its last digit.
        TestHost.type(validation, R.id.txtFour, code.substring(3));
        TestHost.tap(validation.findViewById(R.id.btnAccept));
        TestHost.returnResult(validation, edit);
        TestHost.await("saved", 10_000, edit::isFinishing);
        assertEquals("+584149876543", server().getPhone());
    }

    @Test
    public void changesThePictures() throws Exception {
        ProfileActivity profile = openProfile();
        TestHost.tap(profile.findViewById(R.id.fabEditUserProfile));
        EditProfileActivity edit = TestHost.nextActivity(EditProfileActivity.class);
        TestHost.tap(edit.findViewById(R.id.imgPictureUser));
        TestHost.tap(TestHost.showingDialog().findViewById(R.id.viewCamera));
        // The two images have different sizes, 200 by 100 and 500 by 250. The widths checked at
        // the end, 200 and 500, show which image went to the user slot and which to the car slot.
        TestHost.takePicture(edit, 200, 100);
        TestHost.tap(edit.findViewById(R.id.fabSaveUserProfile));
        TestHost.tap(edit.findViewById(R.id.imgPictureCar));
        TestHost.tap(TestHost.showingDialog().findViewById(R.id.viewPhotoGallery));
        TestHost.pickPicture(edit, 500, 250);
        TestHost.tap(edit.findViewById(R.id.fabSaveCarProfile));
        // Robolectric only records started services. The test waits for the upload to be queued,
        // then runs UploadImageService by hand so the save can complete.
        TestHost.await("the upload started", 10_000, () -> shadowOf(TestHost.app()).peekNextStartedService() != null);
        TestHost.runNextService(UploadImageService.class);
        TestHost.await("saved", 10_000, edit::isFinishing);
        DriverProfile stored = DriverProfileManager.getDriverProfile(edit).toBlocking().first();
        assertEquals(200, mBackend.getImageBI().download(edit, stored.getPicture()).toBlocking().first().getWidth());
        assertEquals(500, mBackend.getImageBI().download(edit, stored.getCarInfo().getPicture()).toBlocking().first().getWidth());
    }

    @Test
    public void changesThePassword() throws Exception {
        ProfileActivity profile = openProfile();
        TestHost.tap(profile.findViewById(R.id.btnChangePassword));
        ChangePasswordActivity change = TestHost.nextActivity(ChangePasswordActivity.class);
        TestHost.type(change, R.id.txtPassword, "secret1");
        // A new password equal to the current one is refused with alert_input_new_password.
        TestHost.type(change, R.id.txtNewPassword, "secret1");
        TestHost.tap(change.findViewById(R.id.btnAccept));
        assertEquals(change.getString(R.string.alert_input_new_password), String.valueOf(((EditText) change.findViewById(R.id.txtNewPassword)).getError()));
        TestHost.type(change, R.id.txtNewPassword, "better22");
        TestHost.tap(change.findViewById(R.id.btnAccept));
        TestHost.awaitDialog("the password changed");
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the success dialog finishes the screen.
        assertTrue(change.isFinishing());
        // Logging in with the new password returns the same id, which proves the backend stored
        // it.
        assertEquals(mUserId, mBackend.getSessionBI().login(EMAIL, "better22", "DRIVER", "1.21.5").toBlocking().first().getId());
    }

    @Test
    public void sendsTheVerificationEmailAgain() throws Exception {
        ProfileActivity profile = openProfile();
        TestHost.tap(profile.findViewById(R.id.viewEmailInfo));
        TestHost.awaitDialog("the e-mail check");
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        // The code from the resent e-mail is accepted and marks the driver verified.
        assertTrue(mBackend.confirmEmail(EMAIL, mBackend.lastEmailCode(EMAIL)));
        assertTrue(server().isEmailVerified());
    }

    @Test
    public void linksGoogleAndFacebook() throws Exception {
        // The e-mail is verified before login, so the profile opens without the reminder; that is
        // why logIn and menu are used instead of openProfile.
        mBackend.getSessionBI().verifyEmail(EMAIL).toBlocking().first();
        mBackend.confirmEmail(EMAIL, mBackend.lastEmailCode(EMAIL));
        // Adds device accounts of the Google and Facebook types, which the sign-ins below use.
        TestHost.addAccount("ana.g@example.com", "com.google");
        TestHost.addAccount("ana.fb@example.com", "com.facebook.auth.login");
        MainMapActivity map = logIn();
        menu(map, R.id.navProfile);
        ProfileActivity profile = TestHost.nextActivity(ProfileActivity.class);

        TestHost.tap(profile.findViewById(R.id.viewGoogleInfo));
        TestHost.signIn(profile);
        TestHost.tap(profile.findViewById(R.id.viewFacebookInfo));
        TestHost.signIn(profile);
        // A linked entry stops being clickable; the test polls until both are.
        TestHost.await("both linked", 10_000, () -> !profile.findViewById(R.id.viewFacebookInfo).isClickable()
                && !profile.findViewById(R.id.viewGoogleInfo).isClickable());
        assertEquals(2, server().getSocialInfo().size());
        assertEquals("Ana G", ((TextView) profile.findViewById(R.id.lblGoogleUser)).getText().toString());
        assertEquals("Ana Fb", ((TextView) profile.findViewById(R.id.lblFacebookUser)).getText().toString());
        // After logging out, a Google login returns the same id, so the link was stored on the
        // backend.
        mBackend.getSessionBI().logout(mUserId).toBlocking().first();
        assertEquals(mUserId, mBackend.getSessionBI().login(new SocialUser(SocialUser.Network.GOOGLE, "ana.g@example.com", "t"), "DRIVER", "1.21.5").toBlocking().first().getId());
    }

    @Test
    public void logsOut() throws Exception {
        ProfileActivity profile = openProfile();
        TestHost.tap(profile.findViewById(R.id.btnLogout));
        TestHost.awaitDialog("log out?");
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);
        TestHost.await("logged out", 10_000, profile::isFinishing);
        TestHost.nextActivity(NeedLoginActivity.class);
        assertFalse(SessionManager.hasTokenSession(profile));
        // Logging out also clears the stored profile, which then reads as null.
        assertEquals(null, DriverProfileManager.getDriverProfile(profile).toBlocking().first());
    }

    @Test
    public void addsThenEditsTheBankAccount() throws Exception {
        MainMapActivity map = logIn();
        menu(map, R.id.navBankAccount);
        BankAccountActivity bank = TestHost.nextActivity(BankAccountActivity.class);
        TestHost.touch(bank.findViewById(R.id.btnBank));
        // touch opens the bank picker, and pickInDialog(2) chooses its third item.
        TestHost.pickInDialog(2);
        TestHost.type(bank, R.id.txtNumberAccount, "0134");
        TestHost.tap(bank.findViewById(R.id.btnSave));
        // A four-digit account number is refused as too short; the full twenty-digit number is
        // typed next.
        assertEquals(bank.getString(R.string.alert_input_account_number_short), String.valueOf(((EditText) bank.findViewById(R.id.txtNumberAccount)).getError()));
        TestHost.type(bank, R.id.txtNumberAccount, "01340000000000000001");
        TestHost.touch(bank.findViewById(R.id.btnAccountType));
        TestHost.pickInDialog(1);
        TestHost.touch(bank.findViewById(R.id.btnDocumentType));
        TestHost.pickInDialog(0);
        TestHost.type(bank, R.id.txtIdentification, "12345678");
        TestHost.tap(bank.findViewById(R.id.btnSave));
        // The saved account shows the bank picked above; the test polls until its name appears.
        TestHost.await("the account shown", 10_000, () -> "Banesco".equals(text(bank, R.id.txtBank)));

        // The edit action reopens the form. The second number is then saved and checked on screen
        // and in the backend.
        shadowOf(bank).clickMenuItem(R.id.action_edit);
        TestHost.idle();
        TestHost.type(bank, R.id.txtNumberAccount, "01340000000000000002");
        TestHost.tap(bank.findViewById(R.id.btnSave));
        TestHost.await("the new number shown", 10_000, () -> "01340000000000000002".equals(text(bank, R.id.txtNumberAccount)));
        assertEquals("01340000000000000002", mBackend.getBankAccountsBI().getBankAccountInfo(mUserId).toBlocking().first().getAccountNumber());
        // Saving the account marks the driver as having payment info.
        assertTrue(server().hasPaymentInfo());
    }

    @Test
    public void sideMenuShowsTheDriverAndGatesItemsByStatus() throws Exception {
        // The status is set before login, so the menu gates items by IN_REVIEW.
        mBackend.setUserStatus(mUserId, UserStatus.IN_REVIEW);
        MainMapActivity map = logIn();
        NavigationView menu = map.findViewById(R.id.nvSideMenu);
        View header = menu.getHeaderView(0);
        assertEquals("ana", ((TextView) header.findViewById(R.id.lblFirstName)).getText().toString());
        assertEquals(server().getReferralCode(), ((TextView) header.findViewById(R.id.lblReferralCode)).getText().toString());
        // The first menu item carries an action view while the e-mail is unverified.
        assertNotNull(menu.getMenu().getItem(0).getActionView()); // e-mail not verified yet

        TestHost.tap(header.findViewById(R.id.lblReferralCode));
        // Tapping the referral code starts a chooser; its EXTRA_INTENT carries the code as
        // EXTRA_TEXT.
        Intent share = shadowOf(TestHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server().getReferralCode(), share.getStringExtra(Intent.EXTRA_TEXT));

        menu(map, R.id.navHistory);
        TestHost.awaitDialog("the status dialog");
        assertEquals(map.getString(R.string.dlg_msg_user_status_in_review),
                ((TextView) TestHost.showingDialog().findViewById(android.R.id.message)).getText().toString());
        TestHost.tapDialog(DialogInterface.BUTTON_POSITIVE);

        // The gated history item shows the status dialog and starts no activity, while the
        // header's name still opens the profile.
        assertEquals(null, TestHost.peekNextActivity());
        TestHost.tap(header.findViewById(R.id.lblFirstName));
        TestHost.nextActivity(ProfileActivity.class);
    }
}
