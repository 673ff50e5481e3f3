package com.teldania.nekso.utils;

import android.util.Log;

/**
 * Logging helper: the tag is the simple name of the source class (or of the source object's class).
 */
public final class Trace {

    private Trace() {
    }

    public static void trace(final Object source, final String message) {
        Log.d(tag(source), message);
    }

    public static void trace(final Object source, final String message, final Throwable throwable) {
        Log.w(tag(source), message, throwable);
    }

    private static String tag(final Object source) {
        if (source == null) return "Nekso";
        final Class<?> type = source instanceof Class ? (Class<?>) source : source.getClass();
        // Anonymous and lambda classes have no simple name.
        return type.getSimpleName().isEmpty() ? type.getName() : type.getSimpleName();
    }
}
