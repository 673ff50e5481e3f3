// Stands in for the Google Maps MapView: a plain placeholder view that hands over its GoogleMap once created.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private static final int PLACEHOLDER_COLOR = 0xffe8e6e1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> mPending = new ArrayList<>();
    private GoogleMap mMap;

    public MapView(final Context context) {
        super(context);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    public void onCreate(final Bundle savedInstanceState) {
        mMap = new GoogleMap(this);
        for (OnMapReadyCallback callback : mPending)
            deliver(callback);
        mPending.clear();
    }

    public void onResume() {
        if (mMap != null)
            mMap.setResumed(true);
    }

    public void onPause() {
        if (mMap != null)
            mMap.setResumed(false);
    }

    public void onDestroy() {
        onPause();
        mMap = null;
    }

    /** Hands the map to the callback on the main thread once onCreate has made it. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (mMap != null)
            deliver(callback);
        else
            mPending.add(callback);
    }

    private void deliver(final OnMapReadyCallback callback) {
        final GoogleMap map = mMap;
        mHandler.post(() -> {
            if (mMap == map)
                callback.onMapReady(map);
        });
    }
}
