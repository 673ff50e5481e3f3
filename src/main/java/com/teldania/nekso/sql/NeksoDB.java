/*
 * SQLite helper that creates and upgrades six tables through each SQL class's static hooks. It
 * also offers reactive clear and emptiness checks that combine the per-table operators.
 */
package com.teldania.nekso.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import rx.Observable;

public final class NeksoDB extends AbstractDB {

    public NeksoDB(@NonNull final Context context) {
        super(context, DB_VERSION);
    }

    /**
     * Passed to the base class as the schema version. Every table's onUpdate discards its data, so
     * any upgrade run through onUpdate wipes all six tables.
     */
    private static final int DB_VERSION = 14;

    @Override
    public void onCreate(final SQLiteDatabase db) {
        UserProfileSQL.onCreate(db);
        ControllerInfoSQL.onCreate(db);
        CarInfoSQL.onCreate(db);
        AdvertisementSQL.onCreate(db);
        AddressSQL.onCreate(db);
        CommunicationInfoSQL.onCreate(db);
    }

    @Override
    public void onUpdate(@NonNull final SQLiteDatabase db, int oldVersion, int newVersion) {
        UserProfileSQL.onUpdate(db, oldVersion, newVersion);
        ControllerInfoSQL.onUpdate(db, oldVersion, newVersion);
        CarInfoSQL.onUpdate(db, oldVersion, newVersion);
        AdvertisementSQL.onUpdate(db, oldVersion, newVersion);
        CommunicationInfoSQL.onUpdate(db, oldVersion, newVersion);
        AddressSQL.onUpdate(db, oldVersion, newVersion);
    }

    /**
     * Deletes from five tables. combineLatest waits for each delete to emit at least once, then
     * emits true only if all five reported true.
     */
    public static Observable<Boolean> clear(@NonNull final Context context) {
        return Observable.combineLatest(
                getSQLOperator(context, UserProfileSQL.class).delete(),
                getSQLOperator(context, ControllerInfoSQL.class).delete(),
                getSQLOperator(context, CarInfoSQL.class).delete(),
                getSQLOperator(context, AdvertisementSQL.class).delete(),
                getSQLOperator(context, CommunicationInfoSQL.class).delete(),
                (user, controller, car, advertisement, communication) -> user && controller && car && advertisement && communication);
    }

    /**
     * Emits true when at least one of the three checked tables reports empty, not only when all of
     * them do.
     */
    public static Observable<Boolean> isEmpty(@NonNull final Context context) {
        return Observable.combineLatest(
                getSQLOperator(context, UserProfileSQL.class).isEmpty(),
                getSQLOperator(context, ControllerInfoSQL.class).isEmpty(),
                getSQLOperator(context, CarInfoSQL.class).isEmpty(),
                (user, controller, car) -> user || controller || car);
    }

}
