/*
 * Wraps the communication table in static calls that each fetch the CommunicationInfoSQL operator
 * from NeksoDB for the given context and return its Observable. The only shaping added is picking
 * the first unshown entry and turning the unread count into a yes/no flag; the class holds no
 * state.
 */
package com.teldania.nekso.managers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.sql.CommunicationInfoSQL;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.utils.RxHelper;

import rx.Observable;

public final class CommunicationManager {

    public static Observable<Boolean> add(Context context, CommunicationInfo communication) {
        return NeksoDB.getSQLOperator(context, CommunicationInfoSQL.class)
                      .create(communication);
    }

    /**
     * Applies the RxHelper filter to the unshown stream and then take(1), so the result emits at
     * most one entry and then completes; if nothing passes the filter, it completes without
     * emitting.
     */
    public static Observable<CommunicationInfo> getFirstUnshown(@NonNull Context context) {
        CommunicationInfoSQL sqlOperator = NeksoDB.getSQLOperator(context,
                                                                  CommunicationInfoSQL.class);
        return sqlOperator.getUnshown()
                          .filter(RxHelper.filterNull())
                          .take(1);
    }

    public static Observable<Boolean> markAsShown(@NonNull Context context,
                                                  @NonNull CommunicationInfo communicationInfo) {
        return NeksoDB.getSQLOperator(context, CommunicationInfoSQL.class).markAsShown(
                communicationInfo);
    }

    public static Observable<Boolean> hasUnread(@NonNull Context context) {
        return NeksoDB.getSQLOperator(context, CommunicationInfoSQL.class)
                      .countUnread()
                      .map(count -> count > 0);
    }

    public static Observable<Boolean> deleteAll(@NonNull final Context context) {
        return NeksoDB.getSQLOperator(context, CommunicationInfoSQL.class).delete();
    }
}
