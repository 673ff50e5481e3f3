// Stands in for the Facebook SDK's LoginManager: logs in with the device's Facebook account from AccountManager.
package com.facebook.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

/**
 * The login intent carries the device's first Facebook account (user id = account name) and a new
 * access token, also set as the account's auth token of type {@link #TOKEN_TYPE}. A run completes it
 * by returning the intent as the result data (RESULT_OK); with no account the callback is cancelled.
 */
public final class LoginManager {
    public static final String ACCOUNT_TYPE = "com.facebook.auth.login";
    public static final String TOKEN_TYPE = "access_token";
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_ACCOUNT = "com.facebook.login.extra.ACCOUNT";
    public static final String EXTRA_TOKEN = "com.facebook.login.extra.TOKEN";
    public static final int REQUEST_CODE = 0x0FB1;

    private static final LoginManager sInstance = new LoginManager();

    private FacebookCallback<LoginResult> mCallback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return sInstance;
    }

    public void registerCallback(final CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        mCallback = callback;
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            final Account account = data == null ? null : data.<Account>getParcelableExtra(EXTRA_ACCOUNT);
            if (resultCode == Activity.RESULT_OK && account != null)
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_TOKEN), account.name)));
            else
                callback.onCancel();
        });
    }

    public void logInWithReadPermissions(final Activity activity, final Collection<String> permissions) {
        final Intent intent = loginIntent(activity);
        if (intent != null)
            activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void logInWithReadPermissions(final Fragment fragment, final Collection<String> permissions) {
        final Intent intent = loginIntent(fragment.getContext());
        if (intent != null)
            fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The stand-in keeps no session between logins: each login asks the device account again. */
    public void logOut() {
    }

    private Intent loginIntent(final Context context) {
        final AccountManager manager = AccountManager.get(context);
        final Account[] accounts = manager.getAccountsByType(ACCOUNT_TYPE);
        if (accounts.length == 0) {
            if (mCallback != null)
                mCallback.onCancel();
            return null;
        }
        final String token = UUID.randomUUID().toString();
        manager.setAuthToken(accounts[0], TOKEN_TYPE, token);
        return new Intent(ACTION_LOGIN).putExtra(EXTRA_ACCOUNT, accounts[0]).putExtra(EXTRA_TOKEN, token);
    }
}
