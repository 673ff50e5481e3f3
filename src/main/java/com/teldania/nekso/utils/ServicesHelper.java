/*
 * Checks whether Google Play services and a network connection are usable, and turns each failing
 * check into a dialog wrapped in an Observable<Boolean> so callers can chain the check into a
 * stream. getGooglePlayServices chooses between the library's own recovery dialog, shown through
 * showErrorDialog, and a plain OK dialog for errors the user cannot fix. goToGooglePlay opens the
 * store listing for this package and falls back to the web page.
 */
package com.teldania.nekso.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

public class ServicesHelper {

    public static synchronized boolean checkGooglePlayServices(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static Observable<Boolean> getGooglePlayServices(final DefaultActivity activity) {
        Observable<Boolean> ret;

        // The status is read once, when this method is called, not again when the returned
        // Observable is subscribed.
        final int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (GooglePlayServicesUtil.isUserRecoverableError(result)) {
            // The dialog is built on subscription on the main thread, so each subscriber gets its
            // own dialog; this stream completes when the user cancels and emits no item of its
            // own.
            ret = Observable.<Boolean>create((subscriber) -> showErrorDialog(result, activity, subscriber))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(AndroidSchedulers.mainThread());
        } else {
            ret = DialogHelper.showOkDialog(activity, R.string.dlg_msg_not_support_google_play_services);
        }

        return ret;
    }

    static void showErrorDialog(final  int result, final DefaultActivity activity, Subscriber subscriber){
        try {
            // Cancelling the dialog completes the subscriber, and unsubscribing dismisses it, so
            // tearing down the stream closes a dialog still on screen; any throwable while
            // building or showing it reaches onError instead of escaping create.
            final Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
                    result,
                    activity,
                    9544,
                    (DialogInterface dialog) -> subscriber.onCompleted()
            );
            subscriber.add(Subscriptions.create(errorDialog::dismiss));
            errorDialog.show();
        } catch (Throwable ex) {
            subscriber.onError(ex);
        }
    }

    /**
     * Checks for internet connectivity
     *
     * @param activity The context (Activity or Service)
     * @return The Observable to work with
     */
    public static Observable<Boolean> checkConnectivity(DefaultActivity activity) {
        ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // All three checks must pass; a null NetworkInfo means no active network, and then the
        // internet settings dialog's Observable decides what is emitted.
        if(networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            return Observable.just(true);
        } else {
            return DialogHelper.showInternetSettingsDialog(activity);
        }
    }

    /**
     * Opens the Google Play market on this application's page
     *
     * @param activity The context
     */
    public static void goToGooglePlay(DefaultActivity activity) {
        try {
            // The market: URI needs a store app to resolve it; if starting it throws, for example
            // with no store installed, the same listing opens in a browser through the https
            // address.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception ex) {
            Trace.trace(ServicesHelper.class, "showUpdateVersionDialog()...", ex);
            Functions.launch.web(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        }
    }
}
