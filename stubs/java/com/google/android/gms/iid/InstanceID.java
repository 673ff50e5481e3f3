// Stands in for Google Play services' InstanceID: issues one registration token per sender and scope, kept in the app's preferences until deleted.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public final class InstanceID {
    private static final String PREFS = "gms.instance_id";
    private static final String KEY_ID = "id";

    private final SharedPreferences mPrefs;

    private InstanceID(final Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(final Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    public String getId() {
        synchronized (InstanceID.class) {
            String id = mPrefs.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                mPrefs.edit().putString(KEY_ID, id).commit();
            }
            return id;
        }
    }

    public String getToken(final String authorizedEntity, final String scope) throws IOException {
        return getToken(authorizedEntity, scope, null);
    }

    public String getToken(final String authorizedEntity, final String scope, final Bundle extras) throws IOException {
        synchronized (InstanceID.class) {
            final String key = tokenKey(authorizedEntity, scope);
            String token = mPrefs.getString(key, null);
            if (token == null) {
                // Made locally from the instance id and a random UUID; Play services fetches the
                // token from its server over the network, which this stub never does.
                token = getId() + ":" + UUID.randomUUID();
                mPrefs.edit().putString(key, token).commit();
            }
            return token;
        }
    }

    public void deleteToken(final String authorizedEntity, final String scope) throws IOException {
        synchronized (InstanceID.class) {
            mPrefs.edit().remove(tokenKey(authorizedEntity, scope)).commit();
        }
    }

    private static String tokenKey(final String authorizedEntity, final String scope) {
        return "token|" + authorizedEntity + "|" + scope;
    }
}
