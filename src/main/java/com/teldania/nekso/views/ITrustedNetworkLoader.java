package com.teldania.nekso.views;

import rx.Observable;

/**
 * Implemented by trusted network lists: tells whether their data has loaded.
 */
public interface ITrustedNetworkLoader {
    Observable<Boolean> onDataLoaded();
}
