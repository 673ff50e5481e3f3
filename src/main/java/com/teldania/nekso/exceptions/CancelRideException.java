/*
 * Carries the server's cancellation reason alongside HTTP status 410, so whoever catches the error
 * can tell why the ride ended.
 */
package com.teldania.nekso.exceptions;

import com.teldania.nekso.models.CancellationReason;

/** HTTP 410: the ride was cancelled, for the given reason. */
public class CancelRideException extends NeksoException {

    /**
     * Whatever the creator passes, null included; nothing here checks it.
     */
    private final CancellationReason mCancellationReason;

    public CancelRideException(final CancellationReason cancellationReason) {
        super(410);
        mCancellationReason = cancellationReason;
    }

    public static CancelRideException create(final CancellationReason cancellationReason) {
        return new CancelRideException(cancellationReason);
    }

    public CancellationReason getCancellationReason() {
        return mCancellationReason;
    }
}
