/*
 * Each value lives under its own SharedPreferencesHelper property, and the getters fall back to an
 * empty string, false, a default object or an empty list when nothing is stored. invalidateSession
 * removes the driver-bound properties as a group and then clears NeksoDB inside a deferred
 * Observable, so nothing happens until subscription. invalidateSessionOnPersistFail plugs that
 * step into a flatMap after a save. Trusted users and messaging topics are stored as string lists
 * and read back through one shared Jackson type reference.
 */
package com.teldania.nekso.managers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.fasterxml.jackson.core.type.TypeReference;
import com.teldania.nekso.models.Settings;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.sql.NeksoDB;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.SharedPreferencesHelper.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The signed-in driver's session and flags, kept in the app's preferences.
 */
public final class SessionManager {

    /**
     * Captures the generic List<String> type, which a plain Class object cannot express, so
     * getList can ask the helper for a list of strings.
     */
    private static final TypeReference<List<String>> STRING_LIST = new TypeReference<List<String>>() {
    };

    //region session
    public static boolean hasTokenSession(@NonNull final Context context) {
        // getTokenSession returns "" when nothing is stored, so presence is tested here.
        return SharedPreferencesHelper.has(context, Property.TOKEN_SESSION);
    }

    public static String getTokenSession(@NonNull final Context context) {
        // "" when no token is stored.
        return SharedPreferencesHelper.get(context, Property.TOKEN_SESSION, "");
    }

    public static void storeTokenSession(@NonNull final Context context, @NonNull final String token) {
        SharedPreferencesHelper.put(context, Property.TOKEN_SESSION, token);
    }

    public static void removeTokenSession(@NonNull final Context context) {
        SharedPreferencesHelper.remove(context, Property.TOKEN_SESSION);
    }

    public static String getRefreshToken(@NonNull final Context context) {
        return SharedPreferencesHelper.get(context, Property.REFRESH_TOKEN, "");
    }

    public static void storeRefreshToken(@NonNull final Context context, @NonNull final String token) {
        SharedPreferencesHelper.put(context, Property.REFRESH_TOKEN, token);
    }

    public static void removeRefreshToken(@NonNull final Context context) {
        SharedPreferencesHelper.remove(context, Property.REFRESH_TOKEN);
    }

    public static boolean hasUserId(@NonNull final Context context) {
        return SharedPreferencesHelper.has(context, Property.USER_ID);
    }

    public static String getUserId(@NonNull final Context context) {
        return SharedPreferencesHelper.get(context, Property.USER_ID, "");
    }

    public static void storeUserId(@NonNull final Context context, @NonNull final String userId) {
        SharedPreferencesHelper.put(context, Property.USER_ID, userId);
    }

    /**
     * Drops everything bound to the signed-in driver, stored rides and tables included. The last
     * user name, device registration and viewed flags stay.
     */
    public static Observable<Boolean> invalidateSession(@NonNull final Context context) {
        // Deferring makes the removal and the database clear run on each subscription instead of
        // when the method is called. The emitted Boolean is the one NeksoDB.clear produces.
        return Observable.defer(() -> {
            // USER_NAME, VERSION_CHECKED, TUTORIAL_VIEWED, NEW_FEATURE_VIEWED and
            // SHORTCUT_POSITION are not listed, so they survive. A new driver-bound property has
            // to be added here to be dropped on sign-out.
            SharedPreferencesHelper.remove(context, Property.TOKEN_SESSION, Property.REFRESH_TOKEN,
                    Property.USER_ID, Property.USER_STATUS, Property.SETTINGS, Property.AVAILABLE,
                    Property.ACTION, Property.MESSAGE, Property.RIDE, Property.CONFIG,
                    Property.MESSAGING_TOPICS, Property.TRUSTED_USERS);
            return NeksoDB.clear(context);
        });
    }

    /**
     * A failed write of the driver's data ends the session, and false goes on.
     */
    public static Func1<Boolean, Observable<Boolean>> invalidateSessionOnPersistFail(@NonNull final Context context) {
        // With true, the session is left alone and true is emitted. With false, the session is
        // invalidated and the result is mapped to false, so downstream sees false whatever the
        // clear emitted.
        return persisted -> persisted ? Observable.just(true) : invalidateSession(context).map(invalidated -> false);
    }

    public static String getLastUserName(@NonNull final Context context) {
        return SharedPreferencesHelper.get(context, Property.USER_NAME, "");
    }

    public static void storeCurrentUserName(@NonNull final Context context, @NonNull final String userName) {
        SharedPreferencesHelper.put(context, Property.USER_NAME, userName);
    }
    //endregion

    //region driver state
    public static UserStatus getStatus(@NonNull final Context context) {
        // The status is stored as the enum constant's name.
        final String status = SharedPreferencesHelper.get(context, Property.USER_STATUS, "");
        // A missing value reads as NONE. A stored name that matches no UserStatus constant makes
        // valueOf throw IllegalArgumentException.
        return status.isEmpty() ? UserStatus.NONE : UserStatus.valueOf(status);
    }

    public static void setStatus(@NonNull final Context context, final UserStatus status) {
        // Passing null removes the property, so getStatus reports NONE afterwards.
        if (status != null) {
            SharedPreferencesHelper.put(context, Property.USER_STATUS, status.name());
        } else {
            SharedPreferencesHelper.remove(context, Property.USER_STATUS);
        }
    }

    public static Settings getSettings(@NonNull final Context context) {
        // Returns a new default Settings object when none is stored.
        return SharedPreferencesHelper.get(context, Property.SETTINGS, Settings.class, new Settings());
    }

    public static void storeSettings(@NonNull final Context context, final Settings settings) {
        SharedPreferencesHelper.put(context, Property.SETTINGS, settings);
    }

    public static boolean isAvailable(@NonNull final Context context) {
        // false until setAvailable is called.
        return SharedPreferencesHelper.get(context, Property.AVAILABLE, false);
    }

    public static void setAvailable(@NonNull final Context context) {
        SharedPreferencesHelper.put(context, Property.AVAILABLE, true);
    }

    public static void setUnAvailable(@NonNull final Context context) {
        SharedPreferencesHelper.put(context, Property.AVAILABLE, false);
    }
    //endregion

    //region app flags
    public static boolean isVersionChecked(@NonNull final Context context) {
        // false until versionChecked is called; uncheckedVersion sets it back to false.
        return SharedPreferencesHelper.get(context, Property.VERSION_CHECKED, false);
    }

    public static void versionChecked(@NonNull final Context context) {
        SharedPreferencesHelper.put(context, Property.VERSION_CHECKED, true);
    }

    public static void uncheckedVersion(@NonNull final Context context) {
        SharedPreferencesHelper.put(context, Property.VERSION_CHECKED, false);
    }

    public static boolean isTutorialViewed(@NonNull final Context context) {
        // false until setTutorialViewed is called. invalidateSession does not reset it.
        return SharedPreferencesHelper.get(context, Property.TUTORIAL_VIEWED, false);
    }

    public static void setTutorialViewed(@NonNull final Context context) {
        SharedPreferencesHelper.put(context, Property.TUTORIAL_VIEWED, true);
    }

    /**
     * Unset counts as viewed: only an update of the app marks new features as unseen.
     */
    public static boolean isNewFeatureViewed(@NonNull final Context context) {
        return SharedPreferencesHelper.get(context, Property.NEW_FEATURE_VIEWED, true);
    }

    public static void setNewFeatureViewed(@NonNull final Context context, final boolean viewed) {
        SharedPreferencesHelper.put(context, Property.NEW_FEATURE_VIEWED, viewed);
    }
    //endregion

    //region ongoing ride
    public static boolean hasAction(@NonNull final Context context) {
        return SharedPreferencesHelper.has(context, Property.ACTION);
    }

    public static String getAction(@NonNull final Context context) {
        return SharedPreferencesHelper.get(context, Property.ACTION, "");
    }

    public static void storeAction(@NonNull final Context context, @NonNull final String action) {
        SharedPreferencesHelper.put(context, Property.ACTION, action);
    }

    public static void removeAction(@NonNull final Context context) {
        SharedPreferencesHelper.remove(context, Property.ACTION);
    }

    public static String getMessage(@NonNull final Context context) {
        return SharedPreferencesHelper.get(context, Property.MESSAGE, "");
    }

    public static void storeMessage(@NonNull final Context context, @NonNull final String message) {
        SharedPreferencesHelper.put(context, Property.MESSAGE, message);
    }

    public static void removeMessage(@NonNull final Context context) {
        SharedPreferencesHelper.remove(context, Property.MESSAGE);
    }

    public static void deleteRide(@NonNull final Context context) {
        SharedPreferencesHelper.remove(context, Property.RIDE);
    }
    //endregion

    //region trusted users and messaging topics
    public static boolean isTrustedUser(@NonNull final Context context, final String userId) {
        // Goes through getList, so a never-stored list gives false instead of failing. The match
        // uses String.equals.
        return getList(context, Property.TRUSTED_USERS).contains(userId);
    }

    /**
     * Package-private: TrustedNetworkManager writes through it. Any Collection is copied into an
     * ArrayList in its iteration order and replaces the whole stored list.
     */
    static void storeTrustedUsers(@NonNull final Context context, @NonNull final Collection<String> userIds) {
        SharedPreferencesHelper.put(context, Property.TRUSTED_USERS, new ArrayList<>(userIds));
    }

    public static boolean isMessagingTopic(@NonNull final Context context, final String topic) {
        return getList(context, Property.MESSAGING_TOPICS).contains(topic);
    }

    /**
     * An empty, new list when no topics are stored.
     */
    public static List<String> getMessagingTopics(@NonNull final Context context) {
        return getList(context, Property.MESSAGING_TOPICS);
    }

    /**
     * Replaces the stored topics with a list copy of the given collection.
     */
    public static void storeMessagingTopics(@NonNull final Context context, @NonNull final Collection<String> topics) {
        SharedPreferencesHelper.put(context, Property.MESSAGING_TOPICS, new ArrayList<>(topics));
    }

    private static List<String> getList(@NonNull final Context context, @NonNull final Property property) {
        // The presence check comes first because this get overload takes no default. A missing
        // property yields a new mutable empty list.
        return SharedPreferencesHelper.has(context, property)
                ? SharedPreferencesHelper.get(context, property, STRING_LIST)
                : new ArrayList<>();
    }
    //endregion

    //region shortcut
    /**
     * The shortcut button's last x and y on screen; 0, 0 when none is stored.
     */
    public static Pair<Integer, Integer> getShortcutPosition(@NonNull final Context context) {
        // Stored as a two-element int array, x then y. For example, storeShortcutPosition(120,
        // 540) reads back as Pair(120, 540).
        final int[] position = SharedPreferencesHelper.get(context, Property.SHORTCUT_POSITION, int[].class, new int[]{0, 0});
        return new Pair<>(position[0], position[1]);
    }

    public static void storeShortcutPosition(@NonNull final Context context, final int x, final int y) {
        // Overwrites any earlier position. invalidateSession keeps this property.
        SharedPreferencesHelper.put(context, Property.SHORTCUT_POSITION, new int[]{x, y});
    }

    public static void removeShortcutPosition(@NonNull final Context context) {
        SharedPreferencesHelper.remove(context, Property.SHORTCUT_POSITION);
    }
    //endregion
}
