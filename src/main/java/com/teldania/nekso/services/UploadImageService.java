/*
 * Uploads a batch of images one after another in a foreground service and reports the outcome by
 * broadcast. The static startService first turns each given bitmap into an Image on the io
 * scheduler, then starts the service with the collected list and a persist flag. onStartCommand
 * resets the progress state, shows the progress notification and calls executeUpload, which chains
 * an upload for each image not yet in the uploaded list so that each begins after the previous one
 * emits. Successful uploads are recorded as they arrive, so on failure onFail retries only the
 * remaining images, up to three attempts in all, before broadcasting a failure.
 */
package com.teldania.nekso.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.teldania.nekso.Constants;
import com.teldania.nekso.models.BitmapImage;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.notifications.UploadImageNotification;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.rx.OnObserverFailure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public final class UploadImageService extends Service implements OnObserverFailure {
    /**
     * Shared by all callers: STOP at first and after onDestroy, START once a start command has
     * been handled.
     */
    private static AtomicReference<String>
            mServiceStatus = new AtomicReference<>("com.teldania.nekso.driver.intent.action.STOP_SERVICE");

    /**
     * Images with a null bitmap are skipped; if none remain, TRUE is emitted at once and the
     * service is not started. Otherwise combineLatest waits until every conversion has emitted,
     * the results are gathered into one list once all complete, and the service is started with
     * that list before TRUE is emitted.
     */
    public static Observable<Boolean> startService(@NonNull Context context,
                                                   boolean persist,
                                                   @NonNull BitmapImage... images) {
        final List<Observable<Image>> obs = new ArrayList<>();
        int validImages = 0;

        for (final BitmapImage img : images)
            if(img.getImage() != null) {validImages++;
                obs.add(Functions.fromBitmap(context, img.getImage())
                        .subscribeOn(Schedulers.io())
                        .map(img::setLink));
            }

        // With three inputs where one has no bitmap, two conversions run and, if each emits once,
        // the service receives a list of two images.
        return validImages == 0 ? Observable.just(Boolean.TRUE) :
        Observable.combineLatest(obs , args -> args)
            .flatMap(imgs -> Observable.from(imgs))
            .cast(Image.class)
            .toList()
            .flatMap(imgs -> {
                context.startService(
                        new Intent(context.getApplicationContext(), UploadImageService.class)
                                .putExtra("com.teldania.nekso.driver.intent.data.CREATE_IMAGE", persist)
                                .putParcelableArrayListExtra(
                                        "com.teldania.nekso.driver.intent.data.UPLOAD_IMAGE",
                                        (ArrayList<Image>) imgs
                                )
                );

                return Observable.just(Boolean.TRUE);
            });
    }

    public static void stopService(@NonNull Context context) {
        context.stopService(new Intent(context, UploadImageService.class));
    }

    /**
     * Images whose upload succeeded in the current start; a synchronized list, since upload
     * callbacks write it and executeUpload and onFail read it.
     */
    private List<Image> uploaded = Collections.synchronizedList(new ArrayList<>());
    private ArrayList<Image> mImages;
    /**
     * Number of upload attempts in the current start; onFail allows another attempt only while it
     * is below three.
     */
    private AtomicInteger count = new AtomicInteger(0);
    /**
     * Chooses the completion broadcast: true sends the uploaded list, false clears the image cache
     * and asks for a refresh.
     */
    private boolean mPersist;


    private Subscription mSubscription;

    @Override
    public void onDestroy() {
        mServiceStatus.set("com.teldania.nekso.driver.intent.action.STOP_SERVICE");

        RxHelper.unsubscribeIfNotNull(mSubscription);

        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {return null;}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Trace.trace(this, "onStartCommand   (" + intent+ ")");

        // A repeated or redelivered start cancels the previous chain and starts counting from
        // zero.
        RxHelper.unsubscribeIfNotNull(mSubscription);
        uploaded.clear();
        count.set(0);

        mImages = (ArrayList<Image>) intent.getSerializableExtra(
                "com.teldania.nekso.driver.intent.data.UPLOAD_IMAGE"
        );

        // Defaults to persisting when the extra is absent.
        mPersist = intent.getBooleanExtra("com.teldania.nekso.driver.intent.data.CREATE_IMAGE", true);

        // Runs before the upload starts, showing zero of the total.
        startForeground(UploadImageNotification.NOTIFICATION_ID, UploadImageNotification.build(this, 0, mImages.size()));

        executeUpload();

        mServiceStatus.set("com.teldania.nekso.driver.intent.action.START_SERVICE");

        // If the process is killed, the system redelivers this intent and the whole batch starts
        // again.
        return Service.START_REDELIVER_INTENT;
    }

    private void executeUpload() {
        // Trace: the first call makes this 1, and each failure retries while it is below 3, which
        // gives at most three attempts.
        count.addAndGet(1);

        Observable<Image> fetch = null;

        // Builds a chain in list order: the first pending image starts with create, and each later
        // one is flatMapped onto it, so its upload starts only after the previous one emits; an
        // image without an id is uploaded with create set to true.
        for(int i=0; i<mImages.size(); i++) {
            Image bitmapImage = mImages.get(i);

            if(!uploaded.contains(bitmapImage))
                fetch = fetch == null ?
                        create(bitmapImage, bitmapImage.getId() == null) :
                        flatMap(fetch, bitmapImage, bitmapImage.getId() == null);
        }

        // fetch stays null when every image is already uploaded, and the service simply stops.
        if(fetch != null) {
            RxHelper.unsubscribeIfNotNull(mSubscription);

            UploadImageNotification.notify(this, uploaded.size(), mImages.size());

            mSubscription = fetch.subscribe(img -> {
                Trace.trace(this, "executeUpload("+ (uploaded.size() == mImages.size()) + ")... " + img);

                // Each emission checks for completion; only once every image has been recorded
                // does the service broadcast and stop.
                if(uploaded.size() == mImages.size()) {
                    if(mPersist)
                        sendBroadcast(
                                new Intent("com.teldania.nekso.driver.intent.action.IMAGE_UPLOADED")
                                        .putExtra(
                                                "com.teldania.nekso.driver.intent.data.UPLOAD_IMAGE",
                                                JSONParser.writeValueAString(uploaded)
                                        )
                        );

                    else {
                        Constants.BUSINESS_DELEGATE.getImageBI().clearCache(this);

                        sendBroadcast(new Intent("com.teldania.nekso.driver.intent.data.REFRESH_IMAGES"));
                    }

                    stopSelf();
                }
            }, RxHelper.onFail(this));

        } else stopSelf();
    }

    @Override
    public void onFail(Throwable t) {
        Trace.trace(this, "onFail(" + count.get() + ")", t);

        // Retries only while images remain and fewer than three attempts have been made; the new
        // chain skips images already in uploaded.
        if (uploaded.size() < mImages.size() &&
            count.get() < 3)

            executeUpload();

        else {
            stopSelf();

            sendBroadcast(new Intent("com.teldania.nekso.driver.intent.action.IMAGE_FAIL_UPLOAD"));
        }
    }

    /**
     * Each upload goes to the fixed folder drivers; its result is recorded and the notification
     * updated before it reaches the next link or the subscriber.
     */
    private Observable<Image> create(Image img, boolean create) {
        return Constants.BUSINESS_DELEGATE.getImageBI().upload(img, "drivers", create)
                .doOnNext(bitmapImage -> {
                    uploaded.add(bitmapImage);

                    UploadImageNotification.notify(
                            this, uploaded.size(), mImages.size()
                    );
                });
    }

    /**
     * Runs the upload of bitmapImage for each item that source emits, which places it after the
     * previous upload.
     */
    private Observable<Image> flatMap(@NonNull Observable<Image> source, Image bitmapImage, boolean create) {
        return source.flatMap(image -> create(bitmapImage, create));
    }

    public synchronized static String getStatus() {return mServiceStatus.get();}

    /**
     * Both checks compare, ignoring case, against the same strings the service itself sets.
     */
    public static boolean isStarted() {return "com.teldania.nekso.driver.intent.action.START_SERVICE".equalsIgnoreCase(mServiceStatus.get());}
    public static boolean isStopped() {return "com.teldania.nekso.driver.intent.action.STOP_SERVICE".equalsIgnoreCase(mServiceStatus.get());}
}
