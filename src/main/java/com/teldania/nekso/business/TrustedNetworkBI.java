package com.teldania.nekso.business;

import com.teldania.nekso.models.TrustedUser;

import rx.Observable;

/**
 * The passengers a driver trusts and the requests to be trusted.
 */
public interface TrustedNetworkBI {

    Observable<Page<TrustedUser>> getTrustedUsers(String userId, TrustedUser.Status status,
                                                  int offset, int limit);

    Observable<Void> acceptTrustedUser(String userId, String trustedUserId);

    Observable<Void> removeTrustedUser(String userId, String trustedUserId);
}
