/*
 * Fetches the driver's accepted trusted users in pages of 50 and gathers their ids into one list,
 * which is passed down through recursive calls. It then stores that list through SessionManager.
 * The offset for each page is the number of ids collected so far. Paging stops on an empty page,
 * on reaching the reported total, or when the server signals an empty response.
 */
package com.teldania.nekso.managers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.teldania.nekso.Constants;
import com.teldania.nekso.exceptions.EmptyResponseException;
import com.teldania.nekso.models.TrustedUser;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class TrustedNetworkManager {

    private static final int PAGE_SIZE = 50;

    /**
     * Reads every accepted trusted user, page by page, and keeps their ids for
     * SessionManager.isTrustedUser. Emits the ids.
     */
    public static Observable<List<String>> getAndSetAccepted(@NonNull final Context context) {
        // Deferring creates a fresh list for each subscription, so resubscribing never appends to
        // ids from an earlier run.
        return Observable.defer(() -> getAccepted(context, new ArrayList<>()))
                .doOnNext(ids -> SessionManager.storeTrustedUsers(context, ids));
    }

    /**
     * Mutates and finally emits the same ids list it receives.
     */
    private static Observable<List<String>> getAccepted(@NonNull final Context context, @NonNull final List<String> ids) {
        // The server answers an empty page with EmptyResponseException: the list ends there.
        return Constants.BUSINESS_DELEGATE.getTrustedNetworkBI()
                .getTrustedUsers(SessionManager.getUserId(context), TrustedUser.Status.ACCEPTED, ids.size(), PAGE_SIZE)
                .onErrorResumeNext(th -> th instanceof EmptyResponseException ? Observable.empty() : Observable.error(th))
                .concatMap(page -> {
                    // For example, with a total of 120, the offsets are 0, 50 and 100. After the
                    // third page, 120 is not below 120, so paging stops.
                    for (TrustedUser trustedUser : page.getData()) {
                        ids.add(trustedUser.getUser().getId());
                    }
                    // The empty-page check also stops the recursion when the server reports a
                    // total larger than it actually returns.
                    return !page.getData().isEmpty() && ids.size() < page.getTotal() ? getAccepted(context, ids) : Observable.just(ids);
                })
                .defaultIfEmpty(ids);
    }
}
