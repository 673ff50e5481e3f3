// Stands in for Google Play services' GoogleApiClient: connected while its auto-managing activity is started.
package com.google.android.gms.common.api;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.HashMap;
import java.util.Map;

public final class GoogleApiClient {
    private final Context mContext;
    private final Map<Api<?>, Object> mApis;
    private volatile boolean mConnected;

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    private GoogleApiClient(final Context context, final Map<Api<?>, Object> apis) {
        mContext = context;
        mApis = apis;
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public <O> O getOptions(final Api<O> api) {
        return (O) mApis.get(api);
    }

    /**
     * Becomes true only through autoManage's ON_START event, so a client built without
     * enableAutoManage stays disconnected here, whereas Play services also offers connect().
     */
    public boolean isConnected() {
        return mConnected;
    }

    private void autoManage(final FragmentActivity activity, final OnConnectionFailedListener listener) {
        final int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);
        // Because the stub GooglePlayServicesUtil always reports SUCCESS, the listener is never
        // called here.
        if (result != ConnectionResult.SUCCESS)
            listener.onConnectionFailed(new ConnectionResult(result));
        else
            // connected from the activity's start to its stop
            activity.getLifecycle().addObserver((GenericLifecycleObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_START)
                    mConnected = true;
                else if (event == Lifecycle.Event.ON_STOP)
                    mConnected = false;
            });
    }

    public static final class Builder {
        private final Context mContext;
        private final Map<Api<?>, Object> mApis = new HashMap<>();
        private FragmentActivity mActivity;
        private OnConnectionFailedListener mListener;

        public Builder(@NonNull final Context context) {
            mContext = context;
        }

        public Builder enableAutoManage(final FragmentActivity activity, final OnConnectionFailedListener listener) {
            mActivity = activity;
            mListener = listener;
            return this;
        }

        public <O> Builder addApi(final Api<O> api, final O options) {
            mApis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            final GoogleApiClient client = new GoogleApiClient(mContext, mApis);
            if (mActivity != null)
                client.autoManage(mActivity, mListener);
            return client;
        }
    }
}
