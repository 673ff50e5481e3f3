/*
 * Sends screen and event hits to Google Analytics through one cached tracker. Every sendGAEvent
 * overload resolves its string resource ids through the context and ends in the String-label
 * variant, which builds and sends the hit. Calls from any thread share the tracker, and getTracker
 * is synchronized to guard that state.
 */
package com.teldania.nekso.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Screen and event hits through the app's analytics tracker.
 */
public final class AnalyticsHelper {

    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;

    private AnalyticsHelper() {
    }

    /** The app's tracker, created once per analytics instance; hits carry the application id. */
    public static synchronized Tracker getTracker(final Context context) {
        final GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        // The tracker is rebuilt when getInstance hands back a different analytics object than the
        // cached one, so a tracker from an older instance is never reused.
        if (sTracker == null || sAnalytics != analytics) {
            sAnalytics = analytics;
            sTracker = analytics.newTracker(context.getPackageName());
        }
        return sTracker;
    }

    public static String getScreenName(final Activity activity) {
        return activity.getClass().getSimpleName();
    }

    public static void sendGAEvent(final Context context, final int idCategory, final int idAction, final int idLabel) {
        sendGAEvent(context, idCategory, idAction, context.getString(idLabel));
    }

    /** The id of the item concerned (e.g. a ride request) follows the label. */
    public static void sendGAEvent(final Context context, final int idCategory, final int idAction, final int idLabel, final String id) {
        // The label and the id are joined with one space, e.g. label "Request" and id "42" give
        // "Request 42".
        sendGAEvent(context, idCategory, idAction, context.getString(idLabel) + " " + id);
    }

    public static void sendGAEventAchievement(final Context context, final int idCategory, final int idAction, final int idLabel, final String achievementId) {
        // The achievement id becomes the label suffix, exactly as in the five-argument
        // sendGAEvent.
        sendGAEvent(context, idCategory, idAction, idLabel, achievementId);
    }

    /**
     * Category and action are resource ids, so each must name an existing string, while the label
     * is sent as given.
     */
    public static void sendGAEvent(final Context context, final int idCategory, final int idAction, final String label) {
        getTracker(context).send(new HitBuilders.EventBuilder()
                .setCategory(context.getString(idCategory))
                .setAction(context.getString(idAction))
                .setLabel(label)
                .build());
    }
}
