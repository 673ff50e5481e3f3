// Stands in for Google Play services' Google sign-in API: signs in with the device's Google account from AccountManager.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.UUID;

/**
 * The sign-in intent carries the device's first Google account and, if the options asked for one,
 * a new ID token (also set as the account's auth token of type {@code "audience:" + serverClientId}).
 * A run completes it by returning the intent as the result data; no account gives a failed result.
 */
public final class GoogleSignInApi {
    public static final String ACCOUNT_TYPE = "com.google";
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT = "com.google.android.gms.auth.extra.ACCOUNT";
    public static final String EXTRA_ID_TOKEN = "com.google.android.gms.auth.extra.ID_TOKEN";
    private static final int FAILED = 1;

    public Intent getSignInIntent(final GoogleApiClient client) {
        final Intent intent = new Intent(ACTION_SIGN_IN);
        final AccountManager manager = AccountManager.get(client.getContext());
        final Account[] accounts = manager.getAccountsByType(ACCOUNT_TYPE);
        final String audience = audience(client);
        if (accounts.length > 0) {
            intent.putExtra(EXTRA_ACCOUNT, accounts[0]);
            if (audience != null) {
                final String idToken = UUID.randomUUID().toString();
                manager.setAuthToken(accounts[0], audience, idToken);
                intent.putExtra(EXTRA_ID_TOKEN, idToken);
            }
        }
        return intent;
    }

    public GoogleSignInResult getSignInResultFromIntent(final Intent data) {
        final Account account = data == null ? null : data.<Account>getParcelableExtra(EXTRA_ACCOUNT);
        return account == null ? new GoogleSignInResult(null, new Status(FAILED))
                : new GoogleSignInResult(new GoogleSignInAccount(account.name, data.getStringExtra(EXTRA_ID_TOKEN)),
                                         new Status(Status.SUCCESS));
    }

    /** Drops the ID tokens issued to the client's server client id. */
    public PendingResult<Status> signOut(final GoogleApiClient client) {
        if (!client.isConnected())
            return new PendingResult<>(new Status(FAILED));
        final AccountManager manager = AccountManager.get(client.getContext());
        final String audience = audience(client);
        if (audience != null)
            for (Account account : manager.getAccountsByType(ACCOUNT_TYPE)) {
                final String idToken = manager.peekAuthToken(account, audience);
                if (idToken != null)
                    manager.invalidateAuthToken(ACCOUNT_TYPE, idToken);
            }
        return new PendingResult<>(new Status(Status.SUCCESS));
    }

    private static String audience(final GoogleApiClient client) {
        final GoogleSignInOptions options = client.getOptions(Auth.GOOGLE_SIGN_IN_API);
        return options == null || options.getServerClientId() == null ? null : "audience:" + options.getServerClientId();
    }
}
