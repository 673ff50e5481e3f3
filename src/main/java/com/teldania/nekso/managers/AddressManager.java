/*
 * Deletes stored addresses older than a fixed age and emits whatever Boolean the delete returns.
 */
package com.teldania.nekso.managers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.teldania.nekso.sql.AddressSQL;
import com.teldania.nekso.sql.NeksoDB;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public final class AddressManager {

    /**
     * Stored addresses are kept this long after they were written.
     */
    private static final long EXPIRATION = TimeUnit.DAYS.toMillis(30);

    public static Observable<Boolean> removeExpired(@NonNull final Context context) {
        // The cutoff is fixed when this method is called, not on subscription. For example, now =
        // 3,000,000,000 ms gives 3,000,000,000 − 2,592,000,000 = 408,000,000, and rows created
        // before that are removed.
        return NeksoDB.getSQLOperator(context, AddressSQL.class)
                      .deleteCreatedBefore(System.currentTimeMillis() - EXPIRATION);
    }
}
