// Stands in for the app's backend server, with BackendStandIn: accounts, sessions, codes, profiles, inbox.
package com.teldania.nekso.backend;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;

import com.fasterxml.jackson.databind.JsonNode;
import com.teldania.nekso.business.DriversBI;
import com.teldania.nekso.business.Session;
import com.teldania.nekso.business.SessionBI;
import com.teldania.nekso.business.SocialBI;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.exceptions.PreconditionFailedException;
import com.teldania.nekso.exceptions.RideInProcessException;
import com.teldania.nekso.exceptions.UnauthorizedException;
import com.teldania.nekso.models.BankAccountInfo;
import com.teldania.nekso.models.CarInfo;
import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.DocumentType;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.models.Settings;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.utils.JSONParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import rx.Observable;

import static com.teldania.nekso.backend.BackendStandIn.answer;

/**
 * Part of the backend stand-in: accounts, sessions, verification codes, profiles, availability
 * and the inbox.
 */
final class Accounts implements SessionBI, DriversBI, SocialBI {

    /**
     * getCommunications hands Engagement.page a start of page * 10 and a count of 10, so page 0
     * starts at offset 0 and page 2 at offset 20 of the sorted inbox.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The server-side record of one account, kept in mUsers under its profile id; a non-null
     * mToken marks an open session and mAvailable is the flag validate sets and logout, busy and
     * offline clear.
     */
    static final class User {
        /**
         * The stored profile itself; answers go out through profile(), which copies it, so changes
         * callers make to an answer do not reach it.
         */
        DriverProfile mProfile;
        /**
         * Null for an account registered with social info and no password: login by e-mail then
         * always fails with 619, while changePassword skips its old-password check.
         */
        String mPassword;
        /**
         * Replaced by open on each login and set to null by logout; session() refuses the account
         * with 616 while it is null.
         */
        String mToken;
        DeviceInfo mDevice;
        /**
         * Non-null counts as linked payment info: profile() reports hasPaymentInfo from it, and
         * validate requires it in countries whose seed entry has mercadoPago set.
         */
        BankAccountInfo mBankAccount;
        /** End of the busy time on the host's clock, which the device's alarms follow. */
        long mBusyUntil;
        boolean mAvailable;
        /**
         * Messages in arrival order; getCommunications sorts a copy of the list, while
         * setCommunicationRead marks these objects in place.
         */
        final List<CommunicationInfo> mInbox = new ArrayList<>();
        final Set<String> mShownAds = new HashSet<>();
        final Map<String, TrustedUser<PassengerInfo>> mTrusted = new LinkedHashMap<>();
        final List<RewardInfo> mRewards = new ArrayList<>();
    }

    private final BackendStandIn mBackend;
    /**
     * Source of the digits in SMS codes, recovered passwords and referral codes.
     */
    private final Random mRandom = new Random();
    /**
     * Accounts by profile id in creation order; byEmail, byPhone, bySocial and byReferralCode scan
     * it in that order and return the first match.
     */
    final Map<String, User> mUsers = new LinkedHashMap<>();
    /** Codes sent, oldest first: {phone digits or e-mail, code}. */
    final List<String[]> mSmsCodes = new ArrayList<>();
    /**
     * Same layout for e-mail: {lower-cased e-mail, code}, where the code is a UUID from
     * verifyEmail or a new password from recoverPassword; lastCode reads it newest first.
     */
    final List<String[]> mEmailCodes = new ArrayList<>();

    Accounts(final BackendStandIn backend) {
        mBackend = backend;
    }

    /**
     * Removes every account and every pending SMS and e-mail code.
     */
    void clear() {
        mUsers.clear();
        mSmsCodes.clear();
        mEmailCodes.clear();
    }

    // region helpers

    static String digits(final String text) {
        // Keeps only the digits, so "+57 (300) 12" gives "5730012"; null gives "", which byPhone
        // treats as matching nobody.
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /**
     * Deep copy by writing the value to JSON and reading it back as its runtime class, so the copy
     * holds only what JSONParser writes and reads; null stays null.
     */
    @SuppressWarnings("unchecked")
    static <T> T copy(final T value) {
        return value == null ? null : (T) JSONParser.readValue(JSONParser.writeValueAString(value), value.getClass());
    }

    static <T> List<T> copyAll(final List<T> values) {
        // Copies each element in list order; a null element stays null because copy passes null
        // through.
        final List<T> copies = new ArrayList<>();
        for (final T value : values) {
            copies.add(copy(value));
        }
        return copies;
    }

    static String socialPictureUrl(final SocialUser socialUser) {
        // The key of a social account's picture in mBackend.mPictures: "social/", the network,
        // "/", then the account id; getPictureInfo checks this key.
        return "social/" + socialUser.getNetwork() + "/" + socialUser.getId();
    }

    User user(final String userId) {
        // A null or unknown id throws NotFoundException 604; unlike session(), an account with no
        // open session is still returned.
        final User user = userId == null ? null : mUsers.get(userId);
        if (user == null) {
            throw NotFoundException.create().putCode(604);
        }
        return user;
    }

    /** The user of an open session: calls after logout (or for unknown users) end the session. */
    User session(final String userId) {
        final User user = userId == null ? null : mUsers.get(userId);
        if (user == null || user.mToken == null) {
            throw UnauthorizedException.create().putCode(616);
        }
        return user;
    }

    private User byEmail(final String email) {
        for (final User user : mUsers.values()) {
            // Case-insensitive; a null argument matches nobody, since equalsIgnoreCase(null) is
            // false, and profiles without an e-mail are skipped.
            if (user.mProfile.getEmail() != null && user.mProfile.getEmail().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private User byPhone(final String phoneDigits) {
        for (final User user : mUsers.values()) {
            // Compares digits only, so a stored "+57 300 1234" matches the key "573001234"; an
            // empty key matches nobody.
            if (!phoneDigits.isEmpty() && digits(user.mProfile.getPhone()).equals(phoneDigits)) {
                return user;
            }
        }
        return null;
    }

    private User bySocial(final SocialUser socialUser) {
        for (final User user : mUsers.values()) {
            if (user.mProfile.getSocialInfo() != null) {
                for (final SocialUser linked : user.mProfile.getSocialInfo()) {
                    // Both the network and the id must match; the same id on another network is a
                    // different account.
                    if (linked.getNetwork() == socialUser.getNetwork() && linked.getId().equals(socialUser.getId())) {
                        return user;
                    }
                }
            }
        }
        return null;
    }

    User byReferralCode(final String code) {
        for (final User user : mUsers.values()) {
            // create gives every account a referral code, so none of the stored codes is null; the
            // match ignores case.
            if (user.mProfile.getReferralCode().equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    String lastCode(final List<String[]> codes, final String key) {
        // Scans newest first; an entry matches when its key is equal, or, for an all-digit key,
        // when the entry's key ends with it, so "3001234" finds the SMS entry "573001234"; null
        // when nothing matches.
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i)[0].equals(key) || (!key.isEmpty() && key.matches("\\d+") && codes.get(i)[0].endsWith(key))) {
                return codes.get(i)[1];
            }
        }
        return null;
    }

    private String code(final int length) {
        // length random decimal digits with leading zeros kept, so code(4) may give "0471".
        final StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(mRandom.nextInt(10));
        }
        return code.toString();
    }

    /** An SMS code must have been sent to exactly this phone; it is good once. */
    private void checkSmsCode(final String phone, final String code) {
        final String phoneDigits = digits(phone);
        // Only the newest entry for these digits counts: a wrong code breaks out of the loop, so
        // an older code sent to the same phone is refused too; a match removes that entry.
        for (int i = mSmsCodes.size() - 1; i >= 0; i--) {
            if (mSmsCodes.get(i)[0].equals(phoneDigits)) {
                if (mSmsCodes.get(i)[1].equals(code)) {
                    mSmsCodes.remove(i);
                    return;
                }
                break;
            }
        }
        // Reached on a wrong code and when no code was ever sent to these digits.
        throw NotAcceptableException.create().putCode(623);
    }

    private void checkVersion(final String role, final String appVersion) {
        // Compares against the seed's "currentMinimum" for the role and throws 620 below it; the
        // public checkVersion overload makes the same comparison but answers a Boolean.
        if (mBackend.mSeed.compareVersion(role, appVersion, "currentMinimum") < 0) {
            throw UnauthorizedException.create().putCode(620);
        }
    }

    private Session open(final User user) {
        // Suspended accounts get no session (612); every other status, including IN_REVIEW, may
        // log in, and validate refuses those later.
        if (user.mProfile.getStatus() == UserStatus.SUSPENDED) {
            throw UnauthorizedException.create().putCode(612);
        }
        // Each login replaces the token, so only the latest session's token is stored; the
        // Session's third value is another UUID this class does not keep.
        user.mToken = UUID.randomUUID().toString();
        return new Session(user.mProfile.getId(), user.mToken, UUID.randomUUID().toString());
    }

    /** What the server answers of a profile: a copy, with what only the server knows. */
    DriverProfile profile(final User user) {
        final DriverProfile profile = copy(user.mProfile);
        // hasPaymentInfo is worked out from mBankAccount on each answer and is never written into
        // the stored profile.
        profile.setHasPaymentInfo(user.mBankAccount != null);
        return profile;
    }

    private String newReferralCode(final String firstName) {
        // Up to four letters of the first name, padded with X, then four digits: "José" gives
        // "JOSÉ", then "JOS" after dropping non A-Z letters, then "JOSX" plus e.g. "0417"; retries
        // until no account has the code.
        String letters = (firstName == null ? "" : firstName).toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "") + "XXXX";
        String code;
        do {
            code = letters.substring(0, 4) + code(4);
        } while (byReferralCode(code) != null);
        return code;
    }

    private ControllerInfo controllerOf(final String countryCode, final String city) {
        // First seeded controller whose city matches ignoring case and, when a country code is
        // given, whose country matches too; none throws 641 naming the city.
        for (final JsonNode controller : mBackend.mSeed.mRoot.path("controllers")) {
            if (controller.path("city").asText().equalsIgnoreCase(city)
                    && (countryCode == null || controller.path("country").asText().equalsIgnoreCase(countryCode))) {
                return Seed.to(controller, ControllerInfo.class);
            }
        }
        throw NotAcceptableException.create().putCode(641).putDetailMessage("No controller works in " + city);
    }

    private boolean isRoyal(final CarInfo carInfo) {
        // Royal when "make model" equals an entry of the seed's royalCars ignoring case; null car
        // info or a null car gives false.
        if (carInfo != null && carInfo.getCar() != null) {
            final String name = carInfo.getCar().getMake() + " " + carInfo.getCar().getModel();
            for (final JsonNode royal : mBackend.mSeed.mRoot.path("royalCars")) {
                if (royal.asText().equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    private User create(final DriverProfile given, final String password) {
        // Builds the account from a copy of the given profile and overwrites what only the server
        // sets: a new UUID id, a unique referral code, IN_REVIEW, a zero rating, e-mail
        // unverified, phone verified, editable.
        final User user = new User();
        final DriverProfile profile = copy(given);
        profile.setId(UUID.randomUUID().toString());
        profile.setReferralCode(newReferralCode(profile.getFirstName()));
        profile.setStatus(UserStatus.IN_REVIEW);
        profile.setRatingInfo(new RatingInfo(0, 0));
        profile.setEmailVerified(false);
        profile.setPhoneVerified(true);
        profile.setEditable(true);
        // Afterwards getSocialInfo is never null for accounts made here.
        if (profile.getSocialInfo() == null) {
            profile.setSocialInfo(new ArrayList<>());
        }
        if (profile.getCarInfo() != null) {
            profile.getCarInfo().setRoyal(isRoyal(profile.getCarInfo()));
        }
        final Settings settings = new Settings();
        // Starts the settings with only the BANK_ACCOUNT feature, replacing any settings the given
        // profile carried.
        settings.setFeatures(Collections.singletonList(Settings.AppFeature.BANK_ACCOUNT));
        profile.setSettings(settings);
        user.mProfile = profile;
        user.mPassword = password;
        // Each new account gets its own copy of every seeded communication, with a fresh id and
        // the current wall-clock time as its publish time.
        for (final JsonNode message : mBackend.mSeed.mRoot.path("communications")) {
            final CommunicationInfo communication = Seed.to(message, CommunicationInfo.class);
            communication.setId(UUID.randomUUID().toString());
            communication.setPublishedAt(System.currentTimeMillis());
            user.mInbox.add(communication);
        }
        mUsers.put(profile.getId(), user);
        return user;
    }

    String addDriver(final String email, final String password, final String phone) {
        // Makes a ready test driver from the first seeded country, controller and car make, with
        // one gray 64 by 64 picture stored under two keys for driver and car; status becomes OK so
        // validate accepts it at once.
        final JsonNode country = mBackend.mSeed.mRoot.path("countries").get(0);
        final JsonNode controller = mBackend.mSeed.mRoot.path("controllers").get(0);
        final String make = mBackend.mSeed.mRoot.path("cars").fieldNames().next();
        final Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        final String pictureId = "drivers/" + UUID.randomUUID();
        final String carPictureId = "drivers/" + UUID.randomUUID();
        mBackend.mPictures.put(pictureId, picture);
        mBackend.mPictures.put(carPictureId, picture);
        final DriverProfile profile = new DriverProfile.Builder()
                .setFirstName(email.split("@")[0])
                .setPicture(pictureId)
                .setLastName("Driver")
                .setEmail(email)
                .setPhone(country.path("phoneCode").asText() + digits(phone))
                .setCountry(Seed.to(country, CountryInfo.class))
                .setDocumentType(Seed.to(country.path("documentTypes").get(0), DocumentType.class))
                .setIdentification(digits(phone))
                .setControllerInfo(Seed.to(controller, ControllerInfo.class))
                .setCarInfo(new CarInfo.Builder()
                        .setModel(mBackend.mLookups.car(make, mBackend.mSeed.mRoot.path("cars").path(make).get(0).asText()))
                        .setColor("WHITE")
                        .setYear(2015)
                        .setPlate("AB" + digits(phone).substring(Math.max(0, digits(phone).length() - 4)))
                        .setPicture(carPictureId)
                        .build())
                .build();
        final User user = create(profile, password);
        // Replaces the IN_REVIEW status create set.
        user.mProfile.setStatus(UserStatus.OK);
        return user.mProfile.getId();
    }

    Boolean confirmEmail(final String email, final String code) {
        final User user = byEmail(email);
        // The code must equal the newest entry for the lower-cased e-mail; an unknown e-mail, a
        // null or wrong code, or no code sent answers false instead of throwing.
        if (user == null || code == null || !code.equals(lastCode(mEmailCodes, email.toLowerCase(Locale.ROOT)))) {
            return false;
        }
        user.mProfile.setEmailVerified(true);
        return true;
    }

    /**
     * Stores a message with a new light-gray picture in the account's inbox and returns the push
     * bundle announcing it, with the whole message as JSON under "inboxMessage".
     */
    Bundle sendCommunication(final String userId, final String title, final String text, final String url) {
        // Every message the server sends carries a picture (the app stores it as required).
        final Bitmap picture = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);
        final String pictureId = "communications/" + UUID.randomUUID();
        mBackend.mPictures.put(pictureId, picture);
        final CommunicationInfo communication = new CommunicationInfo.Builder()
                .setId(UUID.randomUUID().toString())
                .setTitle(title)
                .setPicture(pictureId)
                .setShortDescription(text)
                .setUrl(url)
                .setPublishedAt(System.currentTimeMillis())
                .build();
        // Uses user() and not session(), so the message reaches an account that is logged out; an
        // unknown id throws 604.
        user(userId).mInbox.add(communication);
        final Bundle push = BackendStandIn.newPush();
        push.putString("category", "INBOX_MESSAGE");
        push.putString("userId", userId);
        push.putString("message", title);
        push.putString("inboxMessage", JSONParser.writeValueAString(communication));
        return push;
    }

    // endregion

    // region SessionBI

    @Override
    public Observable<Session> login(final String email, final String password, final String role,
                                     final String appVersion) {
        // Checks in this order: app version (620), unknown e-mail (604), missing or wrong password
        // (619), then open refuses suspended accounts (612).
        return answer(() -> {
            checkVersion(role, appVersion);
            final User user = byEmail(email);
            if (user == null) {
                throw NotFoundException.create().putCode(604);
            }
            if (user.mPassword == null || !user.mPassword.equals(password)) {
                throw UnauthorizedException.create().putCode(619);
            }
            return open(user);
        });
    }

    /**
     * Finds the account by the linked network first; otherwise by the e-mail read from the social
     * id, linking the network on success, so later logins find it through bySocial.
     */
    @Override
    public Observable<Session> login(final SocialUser socialUser, final String role, final String appVersion) {
        return answer(() -> {
            checkVersion(role, appVersion);
            User user = bySocial(socialUser);
            if (user == null) {
                // The network's e-mail may belong to an account: linked only once its e-mail is verified.
                user = byEmail(getUserInfoNow(socialUser).getEmail());
                if (user == null) {
                    // Also reached when the social id has no '@', since getUserInfoNow then gives
                    // a null e-mail, which byEmail matches to nobody.
                    throw NotFoundException.create().putCode(605);
                }
                if (!user.mProfile.isEmailVerified()) {
                    throw UnauthorizedException.create().putCode(606);
                }
                user.mProfile.addSocialUser(socialUser);
            }
            return open(user);
        });
    }

    /**
     * Clearing the token makes the next session() call for this id fail with 616, including a
     * second logout, and takes the driver off availability.
     */
    @Override
    public Observable<Void> logout(final String userId) {
        return answer(() -> {
            final User user = session(userId);
            user.mToken = null;
            user.mAvailable = false;
            return null;
        });
    }

    /** The social network's profile: its e-mail is the account name, the name is taken from it. */
    private UserProfile getUserInfoNow(final SocialUser socialUser) {
        final String email = socialUser.getId() != null && socialUser.getId().contains("@") ? socialUser.getId() : null;
        String name = socialUser.getDisplayName();
        if (name == null && email != null) {
            name = email.substring(0, email.indexOf('@')).replaceAll("[._\\d-]+", " ").trim();
        }
        // The limit of 2 puts everything after the first space into the last name; with no name
        // both parts end up "".
        final String[] names = (name == null ? "" : name).split(" ", 2);
        return new DriverProfile.Builder()
                .setEmail(email)
                .setFirstName(capitalize(names[0]))
                .setLastName(names.length > 1 ? capitalize(names[1]) : "")
                .setSocialInfo(new ArrayList<>())
                .build();
    }

    private static String capitalize(final String text) {
        // Only the first character is upper-cased and the rest is kept: "maria" gives "Maria", ""
        // stays "".
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }

    @Override
    public Observable<UserProfile> getUserInfo(final SocialUser socialUser) {
        return answer(() -> getUserInfoNow(socialUser));
    }

    /**
     * A network account linked to another user is refused (621); one already linked to this user
     * is answered again without being added twice.
     */
    @Override
    public Observable<SocialUser> linkSocialNetwork(final String userId, final SocialUser socialUser) {
        return answer(() -> {
            final User user = session(userId);
            final User owner = bySocial(socialUser);
            if (owner != null && owner != user) {
                throw NotAcceptableException.create().putCode(621);
            }
            // The account's name, as the social network gives it, is shown on the profile.
            final SocialUser linked = copy(socialUser);
            if (linked.getDisplayName() == null) {
                final UserProfile account = getUserInfoNow(linked);
                // With no display name the one made from the e-mail id is used, e.g. "Maria
                // Lopez"; an id without '@' gives "".
                linked.setDisplayName((account.getFirstName() + " " + account.getLastName()).trim());
            }
            if (owner == null) {
                user.mProfile.addSocialUser(linked);
            }
            return linked;
        });
    }

    /**
     * The account is found ignoring case, but the entry is stored under the lower-cased e-mail,
     * where lastCode, and so confirmEmail, can read the password back.
     */
    @Override
    public Observable<Void> recoverPassword(final String email) {
        return answer(() -> {
            final User user = byEmail(email);
            if (user == null) {
                throw NotFoundException.create().putCode(604);
            }
            // The new password is what the mail carries.
            user.mPassword = "pw" + code(6);
            mEmailCodes.add(new String[]{email.toLowerCase(Locale.ROOT), user.mPassword});
            return null;
        });
    }

    @Override
    public Observable<Void> changePassword(final String userId, final String password, final String newPassword) {
        return answer(() -> {
            final User user = session(userId);
            // With no stored password any old password passes, so a social-only account sets its
            // first password here.
            if (user.mPassword != null && !user.mPassword.equals(password)) {
                throw UnauthorizedException.create().putCode(619);
            }
            user.mPassword = newPassword;
            return null;
        });
    }

    @Override
    public Observable<Void> verifyEmail(final String email) {
        return answer(() -> {
            if (byEmail(email) == null) {
                throw NotFoundException.create().putCode(604);
            }
            mEmailCodes.add(new String[]{email.toLowerCase(Locale.ROOT), UUID.randomUUID().toString()});
            return null;
        });
    }

    @Override
    public Observable<Boolean> checkEmailIsValid(final String email) {
        // A free address answers true; a taken one throws 622 instead of answering false.
        return answer(() -> {
            if (byEmail(email) != null) {
                throw NotAcceptableException.create().putCode(622);
            }
            return true;
        });
    }

    @Override
    public Observable<Void> verifyPhoneNumber(final String phoneNumber, final String countryCode,
                                              final boolean isNewUser, final boolean ignoreDuplicates) {
        return answer(() -> {
            // The key joins the country code digits and the number digits, e.g. "+57" and "300 123
            // 4567" give "573001234567", the form that byPhone and checkSmsCode compare.
            final String phone = digits(countryCode) + digits(phoneNumber);
            // Only a new user not ignoring duplicates is refused for a phone already on an account
            // (678); every other call appends a fresh four-digit code.
            if (isNewUser && !ignoreDuplicates && byPhone(phone) != null) {
                throw PreconditionFailedException.create().putCode(678);
            }
            mSmsCodes.add(new String[]{phone, code(4)});
            return null;
        });
    }

    @Override
    public Observable<Void> updateDeviceInfo(final String userId, final DeviceInfo deviceInfo) {
        return answer(() -> {
            // Stores the given object as it is, without copying it.
            session(userId).mDevice = deviceInfo;
            return null;
        });
    }

    @Override
    public Observable<Boolean> hasNewVersion(final String role, final String appVersion, final Geolocation geolocation) {
        return answer(() -> {
            if (geolocation != null) {
                // The result is not used, but any exception countryAt throws still fails the call.
                mBackend.mSeed.countryAt(geolocation);
            }
            // True when the app version is below the seed's "currentLatest" for the role.
            return mBackend.mSeed.compareVersion(role, appVersion, "currentLatest") < 0;
        });
    }

    @Override
    public Observable<Boolean> checkVersion(final String role, final String appVersion, final Geolocation geolocation) {
        return answer(() -> {
            if (geolocation != null) {
                mBackend.mSeed.countryAt(geolocation);
            }
            // True when at or above "currentMinimum", the limit below which login and register
            // throw 620.
            return mBackend.mSeed.compareVersion(role, appVersion, "currentMinimum") >= 0;
        });
    }

    @Override
    public Observable<Config> getConfig() {
        return answer(mBackend.mSeed::config);
    }

    @Override
    public Observable<Settings> settings(final String userId, final Settings settings) {
        return answer(() -> {
            // The stored settings and the answer are two separate copies, so neither shares an
            // object with the caller's settings.
            session(userId).mProfile.setSettings(copy(settings));
            return copy(settings);
        });
    }

    @Override
    public Observable<List<CountryInfo>> getCountries() {
        return answer(() -> Seed.list(mBackend.mSeed.mRoot.path("countries"), CountryInfo.class));
    }

    @Override
    public Observable<List<DocumentType>> getDocumentTypes(final CountryInfo country) {
        // The document types come from the seed's entry for the country's ISO code.
        return answer(() -> Seed.list(mBackend.mSeed.country(country.getIsoCode()).path("documentTypes"),
                DocumentType.class));
    }

    // endregion

    // region DriversBI

    @Override
    public Observable<String> register(final DriverProfile driverProfile, final String password,
                                       final DeviceInfo deviceInfo, final String validationCode,
                                       final Geolocation geolocation, final String city,
                                       final String referralCode, final String appVersion) {
        return answer(() -> {
            // Order: version (620), e-mail taken (666), no password and no social info (624), then
            // the SMS code (623), which is used up even if a later step throws.
            checkVersion("DRIVER", appVersion);
            if (byEmail(driverProfile.getEmail()) != null) {
                throw NotAcceptableException.create().putCode(666);
            }
            if (password == null && !driverProfile.hasSocialInfo()) {
                throw NotAcceptableException.create().putCode(624);
            }
            checkSmsCode(driverProfile.getPhone(), validationCode);
            if (referralCode != null && !referralCode.isEmpty()) {
                // Runs before the account exists, so an exception here leaves nothing created;
                // redeem runs afterwards with the new user.
                mBackend.mEngagement.referrer(referralCode);
            }
            final DriverProfile profile = copy(driverProfile);
            // Given a city, the seed's controller for it (641 if none) replaces any controller the
            // profile carried; with a null city the profile's own is kept.
            if (city != null) {
                profile.setControllerInfo(controllerOf(
                        profile.getCountry() == null ? null : profile.getCountry().getIsoCode(), city));
            }
            final User user = create(profile, password);
            user.mDevice = deviceInfo;
            if (referralCode != null && !referralCode.isEmpty()) {
                mBackend.mEngagement.redeem(user, referralCode);
            }
            return user.mProfile.getId();
        });
    }

    @Override
    public Observable<DriverProfile> get(final String userId) {
        return answer(() -> profile(session(userId)));
    }

    @Override
    public Observable<DriverProfile> updateProfile(final DriverProfile driverProfile, final String validationCode) {
        return answer(() -> {
            // The profile's id selects the account, which must have an open session (616).
            final User user = session(driverProfile.getId());
            final DriverProfile stored = user.mProfile;
            // A null e-mail finds no owner here and later leaves the stored e-mail unchanged.
            final User emailOwner = byEmail(driverProfile.getEmail());
            if (emailOwner != null && emailOwner != user) {
                throw NotAcceptableException.create().putCode(622);
            }
            // Only a changed phone is checked: its digits must not belong to another account (678)
            // and must have a code sent to exactly those digits (623); an unchanged phone skips
            // both.
            if (!digits(driverProfile.getPhone()).equals(digits(stored.getPhone()))) {
                final User phoneOwner = byPhone(digits(driverProfile.getPhone()));
                if (phoneOwner != null && phoneOwner != user) {
                    throw PreconditionFailedException.create().putCode(678);
                }
                checkSmsCode(driverProfile.getPhone(), validationCode);
                stored.setPhone(driverProfile.getPhone());
            }
            // A new e-mail, compared ignoring case, resets verification; changing only its letter
            // case keeps the stored e-mail.
            if (driverProfile.getEmail() != null && !driverProfile.getEmail().equalsIgnoreCase(stored.getEmail())) {
                stored.setEmail(driverProfile.getEmail());
                stored.setEmailVerified(false);
            }
            // These fields are replaced even with null, unlike the controller and car, which are
            // replaced only when given.
            stored.setFirstName(driverProfile.getFirstName());
            stored.setLastName(driverProfile.getLastName());
            stored.setCountry(driverProfile.getCountry());
            stored.setDocumentType(driverProfile.getDocumentType());
            stored.setIdentification(driverProfile.getIdentification());
            if (driverProfile.getControllerInfo() != null) {
                stored.setControllerInfo(driverProfile.getControllerInfo());
            }
            if (driverProfile.getCarInfo() != null) {
                // The car is copied, but keeps the stored car picture, and royal is worked out
                // again from make and model, so neither can be set through this call.
                final CarInfo car = copy(driverProfile.getCarInfo());
                car.setPicture(stored.getCarInfo() == null ? null : stored.getCarInfo().getPicture());
                car.setRoyal(isRoyal(car));
                stored.setCarInfo(car);
            }
            return profile(user);
        });
    }

    @Override
    public Observable<Config> validate(final String userId, final Geolocation geolocation) {
        return answer(() -> {
            final User user = session(userId);
            // Only a status not listed here, such as OK, gets past; then come an active ride
            // (627), an unexpired busy time (693) and missing payment info (677), and availability
            // is set only after all of them.
            switch (user.mProfile.getStatus()) {
                case IN_REVIEW:
                    throw UnauthorizedException.create().putCode(631);
                case REJECTED:
                    throw UnauthorizedException.create().putCode(632);
                case APPROVAL_EXPIRED:
                    throw UnauthorizedException.create().putCode(633);
                case SUSPENDED:
                    throw UnauthorizedException.create().putCode(612);
                case PENDING_RESIGNATION:
                    throw UnauthorizedException.create().putCode(635);
                case CONTROLLER_SUSPENDED:
                    throw UnauthorizedException.create().putCode(636);
                default:
                    break;
            }
            if (mBackend.mRides.activeRide(userId) != null) {
                throw NotAcceptableException.create().putCode(627);
            }
            // Compared on elapsedRealtime, the same clock busy() sets mBusyUntil from.
            if (user.mBusyUntil > SystemClock.elapsedRealtime()) {
                throw PreconditionFailedException.create().putCode(693);
            }
            // With no location the payment check is skipped; otherwise the country found at the
            // location decides through its mercadoPago flag.
            if (geolocation != null && mBackend.mSeed.countryAt(geolocation).path("mercadoPago").asBoolean()
                    && user.mBankAccount == null) {
                // Drivers there are paid through an account they must link first.
                throw PreconditionFailedException.create().putCode(677);
            }
            user.mAvailable = true;
            return mBackend.mSeed.config();
        });
    }

    @Override
    public Observable<Boolean> keepAvailable(final String userId) {
        // Answers the flag without changing it: false after logout, busy or offline until the next
        // successful validate.
        return answer(() -> session(userId).mAvailable);
    }

    /**
     * Refused during an active ride; otherwise offline until now plus the config's busyModeTime in
     * milliseconds, e.g. 600000 makes validate answer 693 for ten minutes.
     */
    @Override
    public Observable<Boolean> busy(final String userId) {
        return answer(() -> {
            final User user = session(userId);
            if (mBackend.mRides.activeRide(userId) != null) {
                throw RideInProcessException.create();
            }
            user.mAvailable = false;
            user.mBusyUntil = SystemClock.elapsedRealtime() + mBackend.mSeed.config().getBusyModeTime();
            return true;
        });
    }

    @Override
    public Observable<Boolean> offline(final String userId) {
        return answer(() -> {
            // The same ride check as busy, but no busy time is set, so validate can succeed at
            // once.
            final User user = session(userId);
            if (mBackend.mRides.activeRide(userId) != null) {
                throw RideInProcessException.create();
            }
            user.mAvailable = false;
            return true;
        });
    }

    @Override
    public Observable<List<CommunicationInfo>> getCommunications(final String userId, final int page) {
        return answer(() -> {
            final List<CommunicationInfo> inbox = new ArrayList<>(session(userId).mInbox);
            // Fixed messages first, then the newest publishedAt first: fixed at t=1 and others at
            // t=5 and t=9 give the order fixed, 9, 5.
            Collections.sort(inbox, (a, b) -> a.isFixed() != b.isFixed() ? (a.isFixed() ? -1 : 1)
                    : Long.compare(b.getPublishedAt(), a.getPublishedAt()));
            // The page's entries are copied, so changes to them do not reach the inbox; read flags
            // change only through setCommunicationRead.
            return copyAll(Engagement.page(inbox, page * PAGE_SIZE, PAGE_SIZE));
        });
    }

    @Override
    public Observable<Void> setCommunicationRead(final String userId, final String communicationId) {
        return answer(() -> {
            for (final CommunicationInfo communication : session(userId).mInbox) {
                if (communication.getId().equals(communicationId)) {
                    communication.setRead(true);
                    return null;
                }
            }
            // An unknown message id throws NotFoundException without a code.
            throw NotFoundException.create();
        });
    }

    // endregion

    // region SocialBI

    @Override
    public Observable<Picture> getPictureInfo(final SocialUser socialUser, final int size) {
        // The same key serves every size; the flag passed is true exactly when mBackend.mPictures
        // holds nothing under that key.
        return answer(() -> new Picture(socialPictureUrl(socialUser), !mBackend.mPictures.has(socialPictureUrl(socialUser))));
    }

    // endregion
}
