/*
 * Stores CommunicationInfo items in a communication_info SQLite table and exposes reactive helpers
 * on top of SQLRxOperations. Writes go through parse to ContentValues and reads come back through
 * the cursor parse. The three flags FIXED, SHOWED and READ are kept as 0 or 1 integers. markAsRead
 * and markAsShown set a flag on the object and then update its row by ID, while countUnread and
 * getUnshown filter on those same flags.
 */
package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.utils.Trace;

import rx.Observable;

public final class CommunicationInfoSQL extends SQLRxOperations<CommunicationInfo> {

    private static final String TABLE_COMMUNICATION_INFO = "communication_info";

    /**
     * getAll returns the names in declaration order and the cursor parse reads by ordinal, so the
     * two must stay in step when a column is added.
     */
    private enum COLUMNS {
        ID, TITLE, PICTURE, SHORT_DESCRIPTION, LONG_DESCRIPTION, URL, PUBLISHED_AT, FIXED, SHOWED, READ;

        static String[] getAll() {
            return new String[]{
                    ID.name(),
                    TITLE.name(),
                    PICTURE.name(),
                    SHORT_DESCRIPTION.name(),
                    LONG_DESCRIPTION.name(),
                    URL.name(),
                    PUBLISHED_AT.name(),
                    FIXED.name(),
                    SHOWED.name(),
                    READ.name()};
        }
    }

    /**
     * ID is not declared as a key, so duplicate ids are possible. Only LONG_DESCRIPTION and URL
     * may be null.
     */
    private static final String DB_CREATE = "create table "
            + TABLE_COMMUNICATION_INFO + " ("
            + COLUMNS.ID + " text not null, "
            + COLUMNS.TITLE + " text not null, "
            + COLUMNS.PICTURE + " text not null, "
            + COLUMNS.SHORT_DESCRIPTION + " text not null, "
            + COLUMNS.LONG_DESCRIPTION + " text, "
            + COLUMNS.URL + " text, "
            + COLUMNS.PUBLISHED_AT + " datetime not null, "
            + COLUMNS.FIXED + " integer not null,"
            + COLUMNS.SHOWED + " integer not null, "
            + COLUMNS.READ + " integer not null);";

    static void onCreate(final SQLiteDatabase db) {
        Trace.trace(CommunicationInfoSQL.class, "onCreate()...");
        db.execSQL(DB_CREATE);
    }

    /**
     * Drops and recreates the table on any version change, so stored items are lost, including
     * their read and shown flags.
     */
    static void onUpdate(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        Trace.trace(CommunicationInfoSQL.class, "onUpdate(" + oldVersion + ", " + newVersion + ")...");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COMMUNICATION_INFO);
        onCreate(db);
    }

    public CommunicationInfoSQL(@NonNull final Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return TABLE_COMMUNICATION_INFO;
    }

    @Override
    protected String[] getColumns() {
        return COLUMNS.getAll();
    }

    @Override
    protected ContentValues parse(@NonNull final CommunicationInfo communicationInfo) {
        final ContentValues values = new ContentValues();
        values.put(COLUMNS.ID.name(), communicationInfo.getId());
        values.put(COLUMNS.TITLE.name(), communicationInfo.getTitle());
        values.put(COLUMNS.PICTURE.name(), communicationInfo.getPicture());
        values.put(COLUMNS.SHORT_DESCRIPTION.name(), communicationInfo.getShortDescription());
        values.put(COLUMNS.LONG_DESCRIPTION.name(), communicationInfo.getLongDescription());
        values.put(COLUMNS.URL.name(), communicationInfo.getUrl());
        values.put(COLUMNS.PUBLISHED_AT.name(), communicationInfo.getPublishedAt());
        values.put(COLUMNS.FIXED.name(), communicationInfo.isFixed() ? 1 : 0);
        values.put(COLUMNS.SHOWED.name(), communicationInfo.isShowed() ? 1 : 0);
        values.put(COLUMNS.READ.name(), communicationInfo.isRead() ? 1 : 0);
        return values;
    }

    @Override
    protected CommunicationInfo parse(@NonNull final Cursor cursor) {
        return new CommunicationInfo.Builder()
                .setId(cursor.getString(COLUMNS.ID.ordinal()))
                .setTitle(cursor.getString(COLUMNS.TITLE.ordinal()))
                .setPicture(cursor.getString(COLUMNS.PICTURE.ordinal()))
                .setShortDescription(cursor.getString(COLUMNS.SHORT_DESCRIPTION.ordinal()))
                .setLongDescription(cursor.getString(COLUMNS.LONG_DESCRIPTION.ordinal()))
                .setUrl(cursor.getString(COLUMNS.URL.ordinal()))
                .setPublishedAt(cursor.getLong(COLUMNS.PUBLISHED_AT.ordinal()))
                .setFixed(cursor.getInt(COLUMNS.FIXED.ordinal()) == 1)
                .setShowed(cursor.getInt(COLUMNS.SHOWED.ordinal()) == 1)
                .setRead(cursor.getInt(COLUMNS.READ.ordinal()) == 1)
                .build();
    }

    /**
     * The flag is set on the caller's object as soon as this method runs, before anything
     * subscribes to the returned Observable, so the object shows as read even if the update never
     * runs. The selection ID = ? matches every row with that id.
     */
    public Observable<Boolean> markAsRead(@NonNull final CommunicationInfo communicationInfo) {
        communicationInfo.setRead(true);
        return update(communicationInfo, COLUMNS.ID + " = ?", new String[]{communicationInfo.getId()});
    }

    /**
     * Follows the same pattern as markAsRead for SHOWED: the object changes at once and its row is
     * updated by id.
     */
    public Observable<Boolean> markAsShown(@NonNull final CommunicationInfo communicationInfo) {
        communicationInfo.setShowed(true);
        return update(communicationInfo, COLUMNS.ID + " = ?", new String[]{communicationInfo.getId()});
    }

    /**
     * The argument binds as the text "0", but READ has integer affinity in SQLite, so the
     * comparison still matches rows stored with 0.
     */
    public Observable<Integer> countUnread() {
        return super.count(COLUMNS.READ + " = ? ", new String[]{"0"});
    }

    /**
     * Selects items that are both unshown and unread, so an item already marked read is skipped
     * even if it was never shown.
     */
    public Observable<CommunicationInfo> getUnshown() {
        return super.read(COLUMNS.SHOWED + " = ? AND " + COLUMNS.READ + " = ?", new String[]{"0", "0"});
    }

}
