// Stands in for the Facebook SDK's FacebookSdk: the SDK initializes itself when the app starts.
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return true;
    }
}
