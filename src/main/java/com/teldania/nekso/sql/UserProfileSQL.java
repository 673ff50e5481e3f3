/*
 * Maps user profiles to the "user_profile" table: scalar fields become columns, booleans become 1
 * or 0, and nested objects become JSON text through JSONParser. Writing accepts any UserProfile
 * but fills the driver columns only for a DriverProfile, while reading always rebuilds a
 * DriverProfile. As with the other tables, a version change drops and recreates it, and
 * SQLRxOperations runs the actual queries.
 */
package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.fasterxml.jackson.core.type.TypeReference;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.DocumentType;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.Settings;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.Trace;

import java.util.List;

public final class UserProfileSQL extends SQLRxOperations<UserProfile> {

    private static final String TABLE_USER_PROFILE = "user_profile";

    /**
     * The declaration order is the cursor column index used in parse(Cursor), so it must stay in
     * step with getAll() and DB_CREATE.
     */
    private enum COLUMNS {
        /**
         * RATE and RIDES_COMPLETED together rebuild RatingInfo; the last three are driver-only
         * columns.
         */
        ID, FIRST_NAME, LAST_NAME, EMAIL, PHONE, COUNTRY, PICTURE, RATE, RIDES_COMPLETED, STATUS, REFERRAL_CODE, REDEEMED, SOCIAL_INFO, EMAIL_VERIFIED, PHONE_VERIFIED, HAS_PAYMENT_INFO, PENDING_UPDATE, EDITABLE, DOCUMENT_TYPE, IDENTIFICATION, SETTINGS;

        static String[] getAll() {
            return new String[]{
                    ID.name(),
                    FIRST_NAME.name(),
                    LAST_NAME.name(),
                    EMAIL.name(),
                    PHONE.name(),
                    COUNTRY.name(),
                    PICTURE.name(),
                    RATE.name(),
                    RIDES_COMPLETED.name(),
                    STATUS.name(),
                    REFERRAL_CODE.name(),
                    REDEEMED.name(),
                    SOCIAL_INFO.name(),
                    EMAIL_VERIFIED.name(),
                    PHONE_VERIFIED.name(),
                    HAS_PAYMENT_INFO.name(),
                    PENDING_UPDATE.name(),
                    EDITABLE.name(),
                    DOCUMENT_TYPE.name(),
                    IDENTIFICATION.name(),
                    SETTINGS.name()};
        }
    }

    /**
     * COUNTRY, SOCIAL_INFO, DOCUMENT_TYPE and SETTINGS hold their objects as JSON text.
     */
    private static final String DB_CREATE = "create table "
            + TABLE_USER_PROFILE + " ("
            + COLUMNS.ID + " text not null, "
            + COLUMNS.FIRST_NAME + " text, "
            + COLUMNS.LAST_NAME + " text, "
            + COLUMNS.EMAIL + " text, "
            + COLUMNS.PHONE + " text, "
            + COLUMNS.COUNTRY + " text, "
            + COLUMNS.PICTURE + " text, "
            + COLUMNS.RATE + " real, "
            + COLUMNS.RIDES_COMPLETED + " integer, "
            + COLUMNS.STATUS + " text, "
            + COLUMNS.REFERRAL_CODE + " text, "
            + COLUMNS.REDEEMED + " integer not null, "
            + COLUMNS.SOCIAL_INFO + " text, "
            + COLUMNS.EMAIL_VERIFIED + " integer not null, "
            + COLUMNS.PHONE_VERIFIED + " integer not null, "
            + COLUMNS.HAS_PAYMENT_INFO + " integer not null, "
            + COLUMNS.PENDING_UPDATE + " integer not null, "
            + COLUMNS.EDITABLE + " integer not null, "
            + COLUMNS.DOCUMENT_TYPE + " text, "
            + COLUMNS.IDENTIFICATION + " text, "
            + COLUMNS.SETTINGS + " text);";

    /**
     * A TypeReference keeps the list's element type, which a plain List.class would lose, so
     * SOCIAL_INFO reads back as SocialUser objects rather than generic maps.
     */
    private static final TypeReference<List<SocialUser>> SOCIAL_USERS = new TypeReference<List<SocialUser>>() {
    };

    static void onCreate(final SQLiteDatabase db) {
        Trace.trace(UserProfileSQL.class, "onCreate()...");
        db.execSQL(DB_CREATE);
    }

    /**
     * Any stored profile is discarded on a version change and must be written again.
     */
    static void onUpdate(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Trace.trace(UserProfileSQL.class, "onUpdate(" + oldVersion + ", " + newVersion + ")...");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_PROFILE);
        onCreate(db);
    }

    public UserProfileSQL(@NonNull final Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return TABLE_USER_PROFILE;
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS.getAll();
    }

    @Override
    protected ContentValues parse(@NonNull final UserProfile userProfile) {
        final ContentValues values = new ContentValues();
        // ID is not null in the table, so a profile without an id fails to insert;
        // SQLiteDatabase.insert then returns -1 and create() emits false.
        values.put(COLUMNS.ID.name(), userProfile.getId());
        values.put(COLUMNS.FIRST_NAME.name(), userProfile.getFirstName());
        values.put(COLUMNS.LAST_NAME.name(), userProfile.getLastName());
        values.put(COLUMNS.EMAIL.name(), userProfile.getEmail());
        values.put(COLUMNS.PHONE.name(), userProfile.getPhone());
        // A null country is stored as SQL NULL rather than passed to JSONParser.
        values.put(COLUMNS.COUNTRY.name(), toJson(userProfile.getCountry()));
        values.put(COLUMNS.PICTURE.name(), userProfile.getPicture());
        // A missing rating is stored as nulls and read back as null.
        values.put(COLUMNS.RATE.name(), userProfile.getRatingInfo() != null ? userProfile.getRatingInfo().getRate() : null);
        // Stored alongside RATE; reading uses RATE's nullness alone to decide whether either comes
        // back.
        values.put(COLUMNS.RIDES_COMPLETED.name(), userProfile.getRatingInfo() != null ? userProfile.getRatingInfo().getRidesCompleted() : null);
        // Stored by enum name; a null status stays NULL rather than becoming NONE.
        values.put(COLUMNS.STATUS.name(), userProfile.getStatus() != null ? userProfile.getStatus().name() : null);
        values.put(COLUMNS.REFERRAL_CODE.name(), userProfile.getReferralCode());
        // These flags use 1 for true and 0 for false, matching their not-null columns.
        values.put(COLUMNS.REDEEMED.name(), userProfile.isRedeemed() ? 1 : 0);
        values.put(COLUMNS.SOCIAL_INFO.name(), toJson(userProfile.getSocialInfo()));
        values.put(COLUMNS.EMAIL_VERIFIED.name(), userProfile.isEmailVerified() ? 1 : 0);
        values.put(COLUMNS.PHONE_VERIFIED.name(), userProfile.isPhoneVerified() ? 1 : 0);
        values.put(COLUMNS.HAS_PAYMENT_INFO.name(), userProfile.hasPaymentInfo() ? 1 : 0);
        values.put(COLUMNS.PENDING_UPDATE.name(), userProfile.hasPendingUpdate() ? 1 : 0);
        values.put(COLUMNS.EDITABLE.name(), userProfile.isEditable() ? 1 : 0);
        // A plain UserProfile carries no driver data, so an update keeps the stored one.
        if (userProfile instanceof DriverProfile) {
            // The three driver values are written even when null, so an update with a
            // DriverProfile clears stored ones.
            final DriverProfile driverProfile = (DriverProfile) userProfile;
            values.put(COLUMNS.DOCUMENT_TYPE.name(), toJson(driverProfile.getDocumentType()));
            values.put(COLUMNS.IDENTIFICATION.name(), driverProfile.getIdentification());
            values.put(COLUMNS.SETTINGS.name(), toJson(driverProfile.getSettings()));
        }
        // For a plain UserProfile the values lack the three driver columns, so create() leaves
        // them NULL.
        return values;
    }

    /**
     * Rows come back as a DriverProfile, so the driver data survives DriverProfile.Builder's copy.
     */
    @Override
    protected UserProfile parse(@NonNull final Cursor cursor) {
        // Read before building because valueOf cannot take null; a stored name no longer in
        // UserStatus makes valueOf throw.
        final String status = cursor.getString(COLUMNS.STATUS.ordinal());
        // A NULL rate yields no RatingInfo; otherwise rate and ride count are read as float and
        // int, so a row holding 4.8 and 120 gives a RatingInfo of those two values.
        final DriverProfile profile = new DriverProfile.Builder()
                .setId(cursor.getString(COLUMNS.ID.ordinal()))
                .setFirstName(cursor.getString(COLUMNS.FIRST_NAME.ordinal()))
                .setLastName(cursor.getString(COLUMNS.LAST_NAME.ordinal()))
                .setEmail(cursor.getString(COLUMNS.EMAIL.ordinal()))
                .setPhone(cursor.getString(COLUMNS.PHONE.ordinal()))
                .setCountry(JSONParser.readValue(cursor.getString(COLUMNS.COUNTRY.ordinal()), CountryInfo.class))
                .setPicture(cursor.getString(COLUMNS.PICTURE.ordinal()))
                .setRatingInfo(cursor.isNull(COLUMNS.RATE.ordinal()) ? null
                        : new RatingInfo(cursor.getFloat(COLUMNS.RATE.ordinal()), cursor.getInt(COLUMNS.RIDES_COMPLETED.ordinal())))
                .setStatus(status != null ? UserStatus.valueOf(status) : null)
                .setSocialInfo(JSONParser.readValue(cursor.getString(COLUMNS.SOCIAL_INFO.ordinal()), SOCIAL_USERS))
                .setDocumentType(JSONParser.readValue(cursor.getString(COLUMNS.DOCUMENT_TYPE.ordinal()), DocumentType.class))
                .setIdentification(cursor.getString(COLUMNS.IDENTIFICATION.ordinal()))
                .build();
        // Set after build(); each flag below is true only for a stored 1.
        profile.setReferralCode(cursor.getString(COLUMNS.REFERRAL_CODE.ordinal()));
        profile.setRedeemed(cursor.getInt(COLUMNS.REDEEMED.ordinal()) == 1);
        profile.setEmailVerified(cursor.getInt(COLUMNS.EMAIL_VERIFIED.ordinal()) == 1);
        profile.setPhoneVerified(cursor.getInt(COLUMNS.PHONE_VERIFIED.ordinal()) == 1);
        profile.setHasPaymentInfo(cursor.getInt(COLUMNS.HAS_PAYMENT_INFO.ordinal()) == 1);
        profile.setPendingUpdate(cursor.getInt(COLUMNS.PENDING_UPDATE.ordinal()) == 1);
        profile.setEditable(cursor.getInt(COLUMNS.EDITABLE.ordinal()) == 1);
        // Settings is set after build rather than through the builder, unlike document type and
        // identification.
        profile.setSettings(JSONParser.readValue(cursor.getString(COLUMNS.SETTINGS.ordinal()), Settings.class));
        return profile;
    }

    /**
     * Null stays null so the column holds SQL NULL; any other object is written out as JSON text.
     */
    private static String toJson(final Object value) {
        return value != null ? JSONParser.writeValueAString(value) : null;
    }

}
