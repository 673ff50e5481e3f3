/*
 * Stores Address objects in the "address" table for SQLRxOperations, mapping each field to a
 * column and back. Rows are stamped with the write time so deleteCreatedBefore can drop old
 * entries; that stamp is never read back into an Address. On any schema version change the table
 * is dropped and recreated, losing stored addresses.
 */
package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.teldania.nekso.models.Address;
import com.teldania.nekso.utils.Trace;

import rx.Observable;

public final class AddressSQL extends SQLRxOperations<Address> {

    private static final String TABLE_ADDRESS = "address";

    /**
     * The declaration order is the cursor column index used in parse(Cursor).
     */
    private enum COLUMNS {
        /**
         * Each constant's position must also match its place in getAll(), since parse(Cursor)
         * reads by ordinal from the projection getAll() supplies.
         */
        LATITUDE, LONGITUDE, QUADKEY, ADDRESS_NAME, LOCALITY_NAME, COUNTRY_CODE, PROVINCE_NAME, CITY_NAME, REFERENCE_POINT, CREATED_AT;

        static String[] getAll() {
            return new String[]{
                    LATITUDE.name(),
                    LONGITUDE.name(),
                    QUADKEY.name(),
                    ADDRESS_NAME.name(),
                    LOCALITY_NAME.name(),
                    COUNTRY_CODE.name(),
                    PROVINCE_NAME.name(),
                    CITY_NAME.name(),
                    REFERENCE_POINT.name(),
                    CREATED_AT.name()};
        }
    }

    /**
     * Only the coordinates and the write time are required; every text field may be null.
     */
    private static final String DB_CREATE = "create table "
            + TABLE_ADDRESS + " ("
            + COLUMNS.LATITUDE + " real not null, "
            + COLUMNS.LONGITUDE + " real not null, "
            + COLUMNS.QUADKEY + " text, "
            + COLUMNS.ADDRESS_NAME + " text, "
            + COLUMNS.LOCALITY_NAME + " text, "
            + COLUMNS.COUNTRY_CODE + " text, "
            + COLUMNS.PROVINCE_NAME + " text, "
            + COLUMNS.CITY_NAME + " text, "
            + COLUMNS.REFERENCE_POINT + " text, "
            + COLUMNS.CREATED_AT + " integer not null);";

    static void onCreate(final SQLiteDatabase db) {
        Trace.trace(AddressSQL.class, "onCreate()...");
        db.execSQL(DB_CREATE);
    }

    static void onUpdate(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Trace.trace(AddressSQL.class, "onUpdate(" + oldVersion + ", " + newVersion + ")...");
        // No migration: old rows are discarded whatever the two versions are.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADDRESS);
        onCreate(db);
    }

    public AddressSQL(@NonNull final Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return TABLE_ADDRESS;
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS.getAll();
    }

    /**
     * CREATED_AT is the time the row is written.
     */
    @Override
    protected ContentValues parse(@NonNull final Address address) {
        final ContentValues values = new ContentValues();
        // Coordinates go in as doubles, matching the real columns that parse(Cursor) reads with
        // getDouble.
        values.put(COLUMNS.LATITUDE.name(), address.getLatitude());
        values.put(COLUMNS.LONGITUDE.name(), address.getLongitude());
        values.put(COLUMNS.QUADKEY.name(), address.getQuadkey());
        values.put(COLUMNS.ADDRESS_NAME.name(), address.getAddressName());
        values.put(COLUMNS.LOCALITY_NAME.name(), address.getLocalityName());
        values.put(COLUMNS.COUNTRY_CODE.name(), address.getCountryCode());
        values.put(COLUMNS.PROVINCE_NAME.name(), address.getProvinceName());
        values.put(COLUMNS.CITY_NAME.name(), address.getCityName());
        values.put(COLUMNS.REFERENCE_POINT.name(), address.getReferencePoint());
        // Also runs on update(), so an updated row gets a fresh stamp and counts as newly created.
        values.put(COLUMNS.CREATED_AT.name(), System.currentTimeMillis());
        return values;
    }

    @Override
    protected Address parse(@NonNull final Cursor cursor) {
        // CREATED_AT is left out of the Address; it only serves deletions.
        return new Address.Builder()
                .setLatitude(cursor.getDouble(COLUMNS.LATITUDE.ordinal()))
                .setLongitude(cursor.getDouble(COLUMNS.LONGITUDE.ordinal()))
                .setQuadkey(cursor.getString(COLUMNS.QUADKEY.ordinal()))
                .setAddressName(cursor.getString(COLUMNS.ADDRESS_NAME.ordinal()))
                .setLocalityName(cursor.getString(COLUMNS.LOCALITY_NAME.ordinal()))
                .setCountryCode(cursor.getString(COLUMNS.COUNTRY_CODE.ordinal()))
                .setProvinceName(cursor.getString(COLUMNS.PROVINCE_NAME.ordinal()))
                .setCityName(cursor.getString(COLUMNS.CITY_NAME.ordinal()))
                .setReferencePoint(cursor.getString(COLUMNS.REFERENCE_POINT.ordinal()))
                .build();
    }

    /**
     * Strictly before: a row stamped exactly at time stays. With time set to now minus 86,400,000,
     * rows written more than a day ago go. Emits true even when nothing matched.
     */
    public Observable<Boolean> deleteCreatedBefore(final long time) {
        return delete(COLUMNS.CREATED_AT + " < ?", new String[]{String.valueOf(time)});
    }

}
