// Stands in for Google Play services' GcmPubSub: keeps the topic subscriptions of each registration token in the app's preferences.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class GcmPubSub {
    private static final String PREFS = "gms.gcm_pubsub";

    private final SharedPreferences mPrefs;

    private GcmPubSub(final Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static GcmPubSub getInstance(final Context context) {
        return new GcmPubSub(context.getApplicationContext());
    }

    /**
     * Only records the topic in preferences; no network call is made, so the IOException Play
     * services can throw never occurs here.
     */
    public void subscribe(final String registrationToken, final String topic, final Bundle extras) throws IOException {
        update(registrationToken, topic, true);
    }

    public void unsubscribe(final String registrationToken, final String topic) throws IOException {
        update(registrationToken, topic, false);
    }

    /** The topics the token is subscribed to. */
    public Set<String> getSubscriptions(final String registrationToken) {
        synchronized (GcmPubSub.class) {
            return Collections.unmodifiableSet(new HashSet<>(mPrefs.getStringSet(registrationToken, Collections.emptySet())));
        }
    }

    private void update(final String registrationToken, final String topic, final boolean subscribe) {
        if (registrationToken == null || registrationToken.isEmpty())
            throw new IllegalArgumentException("Invalid registration token: " + registrationToken);
        if (topic == null || !topic.startsWith("/topics/") || topic.length() == "/topics/".length())
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        synchronized (GcmPubSub.class) {
            final Set<String> topics = new HashSet<>(getSubscriptions(registrationToken));
            if (subscribe)
                topics.add(topic);
            else
                topics.remove(topic);
            mPrefs.edit().putStringSet(registrationToken, topics).commit();
        }
    }
}
