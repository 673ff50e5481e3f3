// Stands in for Google Play services' GooglePlayServicesUtil: the services app counts as installed.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(final Context context) {
        // Always reports SUCCESS here, unlike Play services, which checks the installed services
        // app and can return an error code.
        return ConnectionResult.SUCCESS;
    }

    public static boolean isUserRecoverableError(final int errorCode) {
        return errorCode != ConnectionResult.SUCCESS;
    }

    public static Dialog getErrorDialog(final int errorCode, final Activity activity, final int requestCode,
                                        final DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setOnCancelListener(cancelListener)
                .create();
    }
}
