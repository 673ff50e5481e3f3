/*
 * Persists Advertisement objects in the "advertisement" table, keyed by the pair of id and type.
 * save decides between insert and update by counting rows with that pair, delete removes one pair,
 * and getNotShown reads those whose show flag is off. Any version change drops and recreates the
 * table.
 */
package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.utils.Trace;

import rx.Observable;

public final class AdvertisementSQL extends SQLRxOperations<Advertisement> {

    private static final String TABLE_ADVERTISEMENT = "advertisement";

    /**
     * The declaration order is the cursor column index used in parse(Cursor).
     */
    private enum COLUMNS {
        ID, TYPE, SOURCE, SHOW, ACTION;

        static String[] getAll() {
            return new String[]{
                    ID.name(),
                    TYPE.name(),
                    SOURCE.name(),
                    SHOW.name(),
                    ACTION.name()};
        }
    }

    /**
     * One row per advertisement: the same id may come with different types.
     */
    private static final String DB_CREATE = "create table "
            + TABLE_ADVERTISEMENT + " ("
            + COLUMNS.ID + " text not null, "
            + COLUMNS.TYPE + " text not null, "
            + COLUMNS.SOURCE + " text, "
            + COLUMNS.SHOW + " integer not null, "
            + COLUMNS.ACTION + " text, "
            + "primary key (" + COLUMNS.ID + ", " + COLUMNS.TYPE + "));";

    /**
     * Shared by save and delete so both address exactly one row under the composite key.
     */
    private static final String WHERE_ID_TYPE = COLUMNS.ID + " = ? AND " + COLUMNS.TYPE + " = ?";

    static void onCreate(final SQLiteDatabase db) {
        Trace.trace(AdvertisementSQL.class, "onCreate()...");
        db.execSQL(DB_CREATE);
    }

    static void onUpdate(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Trace.trace(AdvertisementSQL.class, "onUpdate(" + oldVersion + ", " + newVersion + ")...");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ADVERTISEMENT);
        onCreate(db);
    }

    public AdvertisementSQL(@NonNull final Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return TABLE_ADVERTISEMENT;
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS.getAll();
    }

    @Override
    protected ContentValues parse(@NonNull final Advertisement advertisement) {
        final ContentValues values = new ContentValues();
        values.put(COLUMNS.ID.name(), advertisement.getId());
        // The type is stored by enum name and read back with valueOf, so renaming a constant makes
        // older rows fail to parse with IllegalArgumentException.
        values.put(COLUMNS.TYPE.name(), advertisement.getType().name());
        values.put(COLUMNS.SOURCE.name(), advertisement.getSource());
        // SHOW holds 1 or 0; reading compares with 1, so any other stored number means not shown.
        values.put(COLUMNS.SHOW.name(), advertisement.isShow() ? 1 : 0);
        values.put(COLUMNS.ACTION.name(), advertisement.getAction());
        return values;
    }

    @Override
    protected Advertisement parse(@NonNull final Cursor cursor) {
        // Reads by the same ordinals as COLUMNS, which must follow getAll()'s order.
        final Advertisement advertisement = new Advertisement.Builder()
                .setId(cursor.getString(COLUMNS.ID.ordinal()))
                .setType(Advertisement.Type.valueOf(cursor.getString(COLUMNS.TYPE.ordinal())))
                .setSource(cursor.getString(COLUMNS.SOURCE.ordinal()))
                .setShow(cursor.getInt(COLUMNS.SHOW.ordinal()) == 1)
                .build();
        // ACTION is set on the built object rather than through the builder.
        advertisement.setAction(cursor.getString(COLUMNS.ACTION.ordinal()));
        return advertisement;
    }

    /**
     * Inserts the advertisement, or rewrites the stored row of the same id and type.
     */
    public Observable<Boolean> save(@NonNull final Advertisement advertisement) {
        // Example: a pair already stored gives count 1, so that row is rewritten in place; a new
        // pair gives 0 and is inserted. The count and the write are two separate database calls.
        final String[] args = {advertisement.getId(), advertisement.getType().name()};
        return count(WHERE_ID_TYPE, args)
                .flatMap(count -> count == 0 ? create(advertisement) : update(advertisement, WHERE_ID_TYPE, args));
    }

    public Observable<Boolean> delete(@NonNull final Advertisement advertisement) {
        return delete(WHERE_ID_TYPE, new String[]{advertisement.getId(), advertisement.getType().name()});
    }

    /**
     * Every stored advertisement no longer to be shown, or a single null when there is none.
     */
    public Observable<Advertisement> getNotShown() {
        return read(COLUMNS.SHOW + " = ?", new String[]{"0"});
    }

}
