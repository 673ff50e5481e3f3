/*
 * Stores typed settings in one private SharedPreferences file, addressed by the Property enum
 * whose string values are the stored keys. Strings, ints and booleans go straight to the matching
 * SharedPreferences getters and putters, while any other object is written as a JSON string
 * through JSONParser and read back by Class or TypeReference. Presence is judged by the stored
 * string being non-empty, which ties has, the defaulting object getter and the String overloads
 * together. Every write uses apply, so later reads see it at once while it is saved to disk in the
 * background.
 */
package com.teldania.nekso.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.teldania.nekso.Constants;
import com.fasterxml.jackson.core.type.TypeReference;

public final class SharedPreferencesHelper implements Constants{

    private static final long serialVersionUID = 8774L;

    //region private helper methods
    private static SharedPreferences getPreferences(Context context) {
        // Every method goes through this single file name; changing it leaves all previously saved
        // values unreachable.
        return context.getSharedPreferences("com.teldania.nekso.driver", Context.MODE_PRIVATE);
    }
    //endregion

    //region statics getters and setters
    public static String get(@NonNull Context context, final @NonNull Property property, @NonNull String defaultValue) {
        return getPreferences(context).getString(property.value(), defaultValue);
    }

    public static void put(@NonNull Context context, final @NonNull Property property, @NonNull String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(property.value(), value);
        editor.apply();
    }

    public static int get(@NonNull Context context, final @NonNull Property property, int defaultValue) {
        // getInt throws ClassCastException when the key holds another type, so each Property must
        // keep one type across its get and put calls.
        return getPreferences(context).getInt(property.value(), defaultValue);
    }

    public static void put(@NonNull Context context, final @NonNull Property property, int value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(property.value(), value);
        editor.apply();
    }

    public static boolean get(@NonNull Context context, final @NonNull Property property, boolean defaultValue) {
        return getPreferences(context).getBoolean(property.value(), defaultValue);
    }

    public static void put(@NonNull Context context, final @NonNull Property property, boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(property.value(), value);
        editor.apply();
    }

    public static <T> T get(@NonNull Context context, final @NonNull Property property, final @NonNull Class<T> tClass) {
        // A missing key yields the empty string, which is handed to JSONParser as is; the overload
        // taking a default value skips parsing an absent entry.
        return JSONParser.readValue(get(context, property, ""), tClass);
    }

    public static <T> T get(@NonNull Context context, final Property property, final Class<T> tClass, T defaultValue) {
        // Example: with CONFIG never saved, has returns false and defaultValue comes back without
        // JSONParser being called.
        return has(context, property) ? get(context, property, tClass) : defaultValue;
    }

    public static <T> T get(@NonNull Context context, final @NonNull Property property, final @NonNull TypeReference<T> typeReference) {
        return JSONParser.readValue(get(context, property, ""), typeReference);
    }

    public static void put(@NonNull Context context, final @NonNull Property property, Object object) {
        // A null object leaves the stored value untouched rather than clearing it; remove is the
        // way to delete. String, int and boolean arguments resolve to the typed overloads, not to
        // this one.
        if (object != null) {
            put(context, property, JSONParser.writeValueAString(object));
        }
    }

    public static boolean has(@NonNull Context context, final @NonNull SharedPreferencesHelper.Property property) {
        // An entry saved as an empty string counts as absent, the same as a missing key; a key
        // holding an int or boolean makes getString throw, so only string entries can be tested.
        return get(context, property, "").length() > 0;
    }

    public static void remove(@NonNull Context context, final @NonNull Property... properties) {
        // All keys go through one editor and a single apply; if an exception is thrown it is
        // logged, apply is skipped, and no removal from this call takes effect.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        try{
            for (Property property: properties) {
                editor.remove(property.value());
            }
            editor.apply();
        } catch (Exception ex) {
            Trace.trace(SharedPreferencesHelper.class, "remove()...", ex);
        }
    }
    //endregion

    //region inner types
    public enum Property {
        /**
         * These strings are the keys already on disk; renaming one, such as "userId", makes values
         * saved under the old key unreachable.
         */
        APP_VERSION("app_version"),
        GCM_REGISTRATION_ID("gcm_registration_id"),
        LANGUAGE("language"),
        TOKEN_SESSION("token_session"),
        REFRESH_TOKEN("refresh_token"),
        USER_NAME("user_name"),
        CONFIG("config"),
        RIDE("ride"),
        ACTION("action"),
        MESSAGE("message"),
        USER_STATUS("user_status"),
        REQUEST("request"),
        USER_ID("userId"),
        VERSION_CHECKED("version_checked"),
        NEW_RIDE("new_ride"),
        TUTORIAL_VIEWED("tutorial_viewed"),
        NEW_FEATURE_VIEWED("new_feature_viewed"),
        AVAILABLE("available"),
        CHECK_PAYMENT_INFO("check_payment_info"),
        PAYMENT_METHODS("payment_methods"),
        SETTINGS("settings"),
        NAVIGATION_APP("navigation_app"),
        MESSAGING_TOPICS("messaging_topics"),
        TRUSTED_USERS("trusted_users"),
        TRUSTED_USERS_PENDING("trusted_users_pending"),
        SHORTCUT_POSITION("shortcut_position");

        private static final long serialVersionUID = 8774L;
        private String value;
        Property(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
    //endregion
}
