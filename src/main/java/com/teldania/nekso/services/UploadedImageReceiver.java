/*
 * Applies uploaded image ids to the stored driver profile when a broadcast carrying them arrives.
 * It loads the profile, reads the JSON image list from the UPLOAD_IMAGE extra, sets the profile
 * picture for PROFILE images and the car picture for every other type, saves the profile, and
 * broadcasts REFRESH_PROFILE for each value the save emits. Failures are only logged.
 */
package com.teldania.nekso.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teldania.nekso.managers.DriverProfileManager;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.rx.OnObserverFailure;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import rx.Observable;

public final class UploadedImageReceiver extends BroadcastReceiver implements OnObserverFailure {

    @Override
    public void onReceive(Context context, Intent intent) {
        Trace.trace(this, "onReceive("+intent+")");

        DriverProfileManager.getDriverProfile(context)
                .flatMap(driverProfile -> {
                    try {
                        List<Image> images = JSONParser.readValue(
                                intent.getStringExtra("com.teldania.nekso.driver.intent.data.UPLOAD_IMAGE"),
                                new TypeReference<List<Image>>() {}
                        );

                        // A missing list saves nothing and completes empty, so no refresh
                        // broadcast is sent.
                        if (images != null) {
                            // With several images of one type, the last one in the list wins; a
                            // PROFILE image followed by a car image sets one picture each.
                            for (Image image : images)
                                if (image.getType() == Image.Type.PROFILE)
                                    driverProfile.setPicture(image.getId());

                                else driverProfile.getCarInfo().setPicture(image.getId());

                            return DriverProfileManager.setDriverProfile(context, driverProfile);
                        }

                    } catch (Throwable t) {
                        // Parse errors reach onFail through the error path instead of escaping
                        // onReceive.
                        return Observable.error(t);
                    }

                    return Observable.empty();
                })
                .subscribe(aBoolean -> context.sendBroadcast(new Intent("com.teldania.nekso.driver.intent.data.REFRESH_PROFILE")), RxHelper.onFail(this));
    }

    @Override
    public void onFail(Throwable t) {
        Trace.trace(this,"onFail()", t);
    }
}
