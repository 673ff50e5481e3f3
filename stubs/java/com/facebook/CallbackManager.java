// Stands in for the Facebook SDK's CallbackManager: passes activity results to the callbacks registered for their request codes.
package com.facebook;

import android.content.Intent;
import android.util.SparseArray;

public final class CallbackManager {
    private final SparseArray<Callback> mCallbacks = new SparseArray<>();

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private CallbackManager() {
    }

    public void registerCallback(final int requestCode, final Callback callback) {
        mCallbacks.put(requestCode, callback);
    }

    /** @return whether a callback took the result */
    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final Callback callback = mCallbacks.get(requestCode);
        if (callback != null)
            callback.onActivityResult(resultCode, data);
        return callback != null;
    }

    public static final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
