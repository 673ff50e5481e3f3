package com.teldania.nekso.managers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.sql.AdvertisementSQL;
import com.teldania.nekso.sql.NeksoDB;

import rx.Observable;

public final class AdvertisementManager {

    /**
     * Marks the advertisement as not to be shown again and stores it so until it is removed.
     */
    public static Observable<Boolean> setAdvertisementRead(@NonNull final Context context, @NonNull final Advertisement advertisement) {
        advertisement.setShow(false);
        return NeksoDB.getSQLOperator(context, AdvertisementSQL.class).save(advertisement);
    }

    /**
     * The advertisements stored as read and not yet removed; a single null when there is none.
     */
    public static Observable<Advertisement> getReadAdvertisements(@NonNull final Context context) {
        return NeksoDB.getSQLOperator(context, AdvertisementSQL.class).getNotShown();
    }

    public static Observable<Boolean> removeAdvertisement(@NonNull final Context context, @NonNull final Advertisement advertisement) {
        return NeksoDB.getSQLOperator(context, AdvertisementSQL.class).delete(advertisement);
    }
}
