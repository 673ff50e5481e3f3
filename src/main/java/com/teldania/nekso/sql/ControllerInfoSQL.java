/*
 * Persists ControllerInfo objects in a controller_info SQLite table, flattening the nested
 * RatingInfo and Address into columns of the same row. parse(ControllerInfo) builds ContentValues
 * and puts in zeros or empty strings when those nested objects or their text fields are null.
 * parse(Cursor) rebuilds both nested objects from every row. The static onCreate and onUpdate
 * hooks manage the schema, while the instance overrides feed the table name and column list to the
 * shared SQLRxOperations logic.
 */
package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.teldania.nekso.models.Address;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.utils.Trace;

public final class ControllerInfoSQL extends SQLRxOperations<ControllerInfo> {

    private static final String TABLE_CONTROLLER_INFO = "controller_info";

    /**
     * The order of these constants is the cursor index order used in parse(Cursor), and getAll
     * must list them in the same order, so new columns go at the same position in both.
     */
    private enum COLUMNS {
        ID, NAME, PHONE, PICTURE, RATE, RIDES_COMPLETED, URL, COLOR, VERIFIED, NUMBER_OF_DRIVERS, LATITUDE, LONGITUDE, QUADKEY, ADDRESS_NAME, LOCALITY_NAME, COUNTRY_CODE, PROVINCE_NAME, CITY_NAME;

        static String[] getAll() {
            return new String[]{
                    ID.name(),
                    NAME.name(),
                    PHONE.name(),
                    PICTURE.name(),
                    RATE.name(),
                    RIDES_COMPLETED.name(),
                    URL.name(),
                    COLOR.name(),
                    VERIFIED.name(),
                    NUMBER_OF_DRIVERS.name(),
                    LATITUDE.name(),
                    LONGITUDE.name(),
                    QUADKEY.name(),
                    ADDRESS_NAME.name(),
                    LOCALITY_NAME.name(),
                    COUNTRY_CODE.name(),
                    PROVINCE_NAME.name(),
                    CITY_NAME.name()
            };
        }
    }

    /**
     * Unlike the car and communication tables, ID is the primary key here, so SQLite rejects a
     * second row with an existing id. PHONE is explicitly nullable. The rating and address columns
     * are not null, which is why the ContentValues parse puts in 0 or an empty string when the
     * nested objects or their text fields are null.
     */
    private static final String DB_CREATE = "create table "
            + TABLE_CONTROLLER_INFO + " ("
            + COLUMNS.ID + " text not null primary key, "
            + COLUMNS.NAME + " text not null, "
            + COLUMNS.PHONE + " text null, "
            + COLUMNS.PICTURE + " text, "
            + COLUMNS.RATE + " integer not null, "
            + COLUMNS.RIDES_COMPLETED + " integer not null,"
            + COLUMNS.URL + " text, "
            + COLUMNS.COLOR + " text, "
            + COLUMNS.VERIFIED + " integer not null, "
            + COLUMNS.NUMBER_OF_DRIVERS + " integer not null, "
            + COLUMNS.LATITUDE + " real not null, "
            + COLUMNS.LONGITUDE + " real not null, "
            + COLUMNS.QUADKEY + " text not null, "
            + COLUMNS.ADDRESS_NAME + " text not null, "
            + COLUMNS.LOCALITY_NAME + " text not null, "
            + COLUMNS.COUNTRY_CODE + " text not null, "
            + COLUMNS.PROVINCE_NAME + " text not null, "
            + COLUMNS.CITY_NAME + " text not null);";

    static void onCreate(final SQLiteDatabase db) {
        Trace.trace(ControllerInfoSQL.class, "onCreate()...");
        db.execSQL(DB_CREATE);
    }

    /**
     * Any version change drops the table and recreates it empty.
     */
    static void onUpdate(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Trace.trace(ControllerInfoSQL.class, "onUpdate(" + oldVersion + ", " + newVersion + ")...");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTROLLER_INFO);
        onCreate(db);
    }

    public ControllerInfoSQL(@NonNull final Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return TABLE_CONTROLLER_INFO;
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS.getAll();
    }

    @Override
    protected ContentValues parse(@NonNull ControllerInfo controllerInfo) {
        final ContentValues values = new ContentValues();
        values.put(COLUMNS.ID.name(), controllerInfo.getId());
        values.put(COLUMNS.NAME.name(), controllerInfo.getName());
        values.put(COLUMNS.PHONE.name(), controllerInfo.getPhone());
        values.put(COLUMNS.PICTURE.name(), controllerInfo.getPicture());
        // A missing RatingInfo is stored as rate 0 and 0 rides completed.
        values.put(COLUMNS.RATE.name(), controllerInfo.getRatingInfo() != null ? controllerInfo.getRatingInfo().getRate() : 0);
        values.put(COLUMNS.RIDES_COMPLETED.name(), controllerInfo.getRatingInfo() != null ? controllerInfo.getRatingInfo().getRidesCompleted() : 0);
        values.put(COLUMNS.URL.name(), controllerInfo.getUrl());
        values.put(COLUMNS.COLOR.name(), controllerInfo.getColor());
        // Stored as 1 or 0, and read back as true only for 1.
        values.put(COLUMNS.VERIFIED.name(), controllerInfo.isVerified() ? 1 : 0);
        values.put(COLUMNS.NUMBER_OF_DRIVERS.name(), controllerInfo.getNumberOfDrivers());
        // Without an Address, latitude and longitude are stored as 0 and every address text column
        // below as an empty string. A present Address with one null field, for example a null
        // quadkey, also yields "" for just that column.
        values.put(COLUMNS.LATITUDE.name(), controllerInfo.getAddress() != null ? controllerInfo.getAddress().getLatitude() : 0);
        values.put(COLUMNS.LONGITUDE.name(), controllerInfo.getAddress() != null ? controllerInfo.getAddress().getLongitude() : 0);
        values.put(COLUMNS.QUADKEY.name(), controllerInfo.getAddress() != null && controllerInfo.getAddress().getQuadkey() != null ? controllerInfo.getAddress().getQuadkey() : "");
        values.put(COLUMNS.ADDRESS_NAME.name(), controllerInfo.getAddress() != null && controllerInfo.getAddress().getAddressName() != null ? controllerInfo.getAddress().getAddressName() : "");
        values.put(COLUMNS.LOCALITY_NAME.name(), controllerInfo.getAddress() != null && controllerInfo.getAddress().getLocalityName() != null ? controllerInfo.getAddress().getLocalityName() : "");
        values.put(COLUMNS.COUNTRY_CODE.name(), controllerInfo.getAddress() != null && controllerInfo.getAddress().getCountryCode() != null ? controllerInfo.getAddress().getCountryCode() : "");
        values.put(COLUMNS.PROVINCE_NAME.name(), controllerInfo.getAddress() != null && controllerInfo.getAddress().getProvinceName() != null ? controllerInfo.getAddress().getProvinceName() : "");
        values.put(COLUMNS.CITY_NAME.name(), controllerInfo.getAddress() != null && controllerInfo.getAddress().getCityName() != null ? controllerInfo.getAddress().getCityName() : "");
        return values;
    }

    @Override
    protected ControllerInfo parse(@NonNull Cursor cursor) {
        return new ControllerInfo.Builder()
                .setId(cursor.getString(COLUMNS.ID.ordinal()))
                .setName(cursor.getString(COLUMNS.NAME.ordinal()))
                .setPhone(cursor.getString(COLUMNS.PHONE.ordinal()))
                .setPicture(cursor.getString(COLUMNS.PICTURE.ordinal()))
                .setRatingInfo(new RatingInfo(cursor.getInt(COLUMNS.RATE.ordinal()), cursor.getInt(COLUMNS.RIDES_COMPLETED.ordinal())))
                .setUrl(cursor.getString(COLUMNS.URL.ordinal()))
                .setColor(cursor.getString(COLUMNS.COLOR.ordinal()))
                .setVerified(cursor.getInt(COLUMNS.VERIFIED.ordinal()) == 1)
                .setNumberOfDrivers(cursor.getInt(COLUMNS.NUMBER_OF_DRIVERS.ordinal()))
                .setAddress(new Address.Builder()
                        .setLatitude(cursor.getDouble(COLUMNS.LATITUDE.ordinal()))
                        .setLongitude(cursor.getDouble(COLUMNS.LONGITUDE.ordinal()))
                        .setQuadkey(cursor.getString(COLUMNS.QUADKEY.ordinal()))
                        .setAddressName(cursor.getString(COLUMNS.ADDRESS_NAME.ordinal()))
                        .setLocalityName(cursor.getString(COLUMNS.LOCALITY_NAME.ordinal()))
                        .setCountryCode(cursor.getString(COLUMNS.COUNTRY_CODE.ordinal()))
                        .setProvinceName(cursor.getString(COLUMNS.PROVINCE_NAME.ordinal()))
                        .setCityName(cursor.getString(COLUMNS.CITY_NAME.ordinal()))
                        .build())
                .build();
    }

}
