package com.teldania.rx;

/**
 * Receives the errors of the streams subscribed through {@link RxHelper#onFail(OnObserverFailure)}.
 */
public interface OnObserverFailure {
    void onFail(Throwable throwable);
}
