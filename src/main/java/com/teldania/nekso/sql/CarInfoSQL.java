/*
 * Maps CarInfo objects to rows of a SQLite car_info table and back, on top of the generic
 * operations in SQLRxOperations. The static onCreate and onUpdate are table hooks called by the
 * database helper. The instance overrides supply the table name, the column list and the two parse
 * conversions. The COLUMNS enum holds every column name, and its declaration order is also the
 * cursor index used when reading.
 */
package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.teldania.nekso.models.Car;
import com.teldania.nekso.models.CarInfo;
import com.teldania.nekso.utils.Trace;

public final class CarInfoSQL extends SQLRxOperations<CarInfo> {

    private static final String TABLE_CAR_INFO = "car_info";

    /**
     * The parse from a cursor reads by ordinal, and getAll lists the names in this same order, so
     * a new column must go at the same position in both.
     */
    private enum COLUMNS {
        ID, MAKE, MODEL, COLOR, YEAR, PLATE, PICTURE, ALIAS, ROYAL;

        static String[] getAll() {
            return new String[]{
                    ID.name(),
                    MAKE.name(),
                    MODEL.name(),
                    COLOR.name(),
                    YEAR.name(),
                    PLATE.name(),
                    PICTURE.name(),
                    ALIAS.name(),
                    ROYAL.name()};
        }
    }

    /**
     * ID has no key constraint here, so the table can hold several rows with the same id. PICTURE,
     * ALIAS and ROYAL are the only nullable columns.
     */
    private static final String DB_CREATE = "create table "
            + TABLE_CAR_INFO + " ("
            + COLUMNS.ID + " text not null, "
            + COLUMNS.MAKE + " text not null, "
            + COLUMNS.MODEL + " text not null, "
            + COLUMNS.COLOR + " text not null, "
            + COLUMNS.YEAR + " integer not null, "
            + COLUMNS.PLATE + " text not null, "
            + COLUMNS.PICTURE + " text,"
            + COLUMNS.ALIAS + " text, "
            + COLUMNS.ROYAL + " integer);";

    static void onCreate(final SQLiteDatabase db) {
        Trace.trace(CarInfoSQL.class, "onCreate()...");
        db.execSQL(DB_CREATE);
    }

    /**
     * Any version change drops the table with all its rows and recreates it empty, so no data is
     * carried across.
     */
    static void onUpdate(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Trace.trace(CarInfoSQL.class, "onUpdate(" + oldVersion + ", " + newVersion + ")...");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CAR_INFO);
        onCreate(db);
    }

    public CarInfoSQL(@NonNull final Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return TABLE_CAR_INFO;
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS.getAll();
    }

    @Override
    protected ContentValues parse(@NonNull final CarInfo carInfo) {
        final ContentValues values = new ContentValues();
        values.put(COLUMNS.ID.name(), carInfo.getCar().getId());
        values.put(COLUMNS.MAKE.name(), carInfo.getCar().getMake());
        values.put(COLUMNS.MODEL.name(), carInfo.getCar().getModel());
        values.put(COLUMNS.COLOR.name(), carInfo.getColor());
        values.put(COLUMNS.YEAR.name(), carInfo.getYear());
        values.put(COLUMNS.PLATE.name(), carInfo.getPlate());
        values.put(COLUMNS.PICTURE.name(), carInfo.getPicture());
        values.put(COLUMNS.ALIAS.name(), carInfo.getAlias());
        // ROYAL is stored as 1 or 0, and the cursor parse turns any value above 0 back into true.
        values.put(COLUMNS.ROYAL.name(), carInfo.isRoyal() ? 1 : 0);
        return values;
    }

    @Override
    protected CarInfo parse(@NonNull final Cursor cursor) {
        return new CarInfo.Builder()
                .setModel(new Car.Builder()
                        .setId(cursor.getString(COLUMNS.ID.ordinal()))
                        .setModel(cursor.getString(COLUMNS.MODEL.ordinal()))
                        .setMake(cursor.getString(COLUMNS.MAKE.ordinal()))
                        .build())
                .setColor(cursor.getString(COLUMNS.COLOR.ordinal()))
                .setYear(cursor.getInt(COLUMNS.YEAR.ordinal()))
                .setPlate(cursor.getString(COLUMNS.PLATE.ordinal()))
                .setPicture(cursor.getString(COLUMNS.PICTURE.ordinal()))
                .setAlias(cursor.getString(COLUMNS.ALIAS.ordinal()))
                .setRoyal(cursor.getInt(COLUMNS.ROYAL.ordinal()) > 0)
                .build();
    }

}
