/*
 * Opens the app's SQLite file and keeps a single NeksoDB helper that every SQLRxOperations
 * subclass gets through getInstance, while getSQLOperator creates those operators by reflection.
 * Upgrades are routed from SQLiteOpenHelper's onUpgrade to the subclass's onUpdate.
 */
package com.teldania.nekso.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

public abstract class AbstractDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "nekso.db";

    private static NeksoDB sInstance;

    private static Context sContext;

    AbstractDB(@NonNull final Context context, final int version) {
        super(context.getApplicationContext(), DB_NAME, null, version);
    }

    /**
     * One helper per application context, so every operator shares the same connection.
     */
    static synchronized NeksoDB getInstance(@NonNull final Context context) {
        // A call with a different application context closes the old helper and opens a new one;
        // calls with the same one reuse it.
        if (sInstance == null || sContext != context.getApplicationContext()) {
            if (sInstance != null) {
                sInstance.close();
            }
            sContext = context.getApplicationContext();
            sInstance = new NeksoDB(context);
        }
        return sInstance;
    }

    public static <T extends SQLRxOperations<?>> T getSQLOperator(@NonNull final Context context, @NonNull final Class<T> sqlClass) {
        try {
            // Needs a public constructor taking one Context; any reflection failure is rethrown as
            // IllegalArgumentException naming the class.
            return sqlClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception ex) {
            throw new IllegalArgumentException(sqlClass.getName(), ex);
        }
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        onUpdate(db, oldVersion, newVersion);
    }

    public abstract void onUpdate(@NonNull SQLiteDatabase db, int oldVersion, int newVersion);
}
