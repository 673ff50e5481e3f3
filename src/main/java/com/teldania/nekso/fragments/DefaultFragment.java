/*
 * Base fragment that binds views when a subclass inflates through inflate, releases them when the
 * view is destroyed, and runs runtime permission requests through the fragment itself.
 * checkPermission remembers each permission it has asked for in mRequestedPermissions. A later
 * check that finds one of them still denied, with the system no longer offering a rationale, shows
 * a snackbar leading to the app settings instead of asking again.
 */
package com.teldania.nekso.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.utils.DialogHelper;

import rx.Observable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Base for the app's fragments: inflate binds the fragment's views, which are released in
 * onDestroyView.
 */
public abstract class DefaultFragment extends Fragment {
    private Unbinder mUnbinder;
    /**
     * Permissions this fragment has requested; entries are added and never removed.
     */
    private final Set<String> mRequestedPermissions = new HashSet<>();

    public View inflate(final LayoutInflater inflater, @LayoutRes final int layout, final ViewGroup container) {
        final View view = inflater.inflate(layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * As DefaultActivity.checkPermission, but the request goes through this fragment, so its own
     * onRequestPermissionsResult gets the answer (request code REQUEST_PERMISSIONS_CODE).
     */
    public final Observable<Void> checkPermission(@NonNull final DefaultActivity activity, @StringRes final int suggest, final boolean optional, @NonNull final String... permissions) {
        // Stops at the first permission not granted; if all are granted the observable emits one
        // null, so callers go on in map or flatMap.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Before the first request the rationale check is false as well, which is why the
                // permission must also have been requested before. The snackbar of an optional
                // permission times out after a while, and that of a required one stays until
                // dismissed.
                if (mRequestedPermissions.contains(permission) && !shouldShowRequestPermissionRationale(permission)) {
                    // Refused for good: only the app settings can grant it now.
                    return DialogHelper.showSnackbar(activity, suggest, R.string.settings, optional ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE)
                            .flatMap(v -> {
                                // Opens this app's own details page in the system settings,
                                // addressed by its package name.
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.fromParts("package", activity.getPackageName(), null)));
                                // Emits nothing, so callers do not go on as if the permission were
                                // granted.
                                return Observable.<Void>empty();
                            });
                }
                // Every permission of the call is recorded, not only the missing one, since they
                // are requested together.
                Collections.addAll(mRequestedPermissions, permissions);
                requestPermissions(permissions, DefaultActivity.REQUEST_PERMISSIONS_CODE);
                // Completes empty; the answer arrives in onRequestPermissionsResult, and the
                // caller has to check again from there.
                return Observable.empty();
            }
        }
        return Observable.just(null);
    }
}
