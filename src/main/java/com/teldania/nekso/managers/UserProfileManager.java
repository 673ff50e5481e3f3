package com.teldania.nekso.managers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.sql.UserProfileSQL;

import rx.Observable;

public final class UserProfileManager {

    /**
     * Emits the stored profile, or null when none is stored.
     */
    public static Observable<UserProfile> getUserProfile(@NonNull final Context context) {
        return NeksoDB.getSQLOperator(context, UserProfileSQL.class).read();
    }

    /**
     * Creates the profile row when none is stored and rewrites it otherwise.
     */
    public static Observable<Boolean> setUserProfile(@NonNull final Context context, @NonNull final UserProfile userProfile) {
        final UserProfileSQL userProfileSQL = NeksoDB.getSQLOperator(context, UserProfileSQL.class);
        return userProfileSQL.read()
                .map(u -> u == null)
                .flatMap(shouldInsert -> shouldInsert ? userProfileSQL.create(userProfile) : userProfileSQL.update(userProfile));
    }
}
