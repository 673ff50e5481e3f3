package com.teldania.nekso.business;

import android.content.Context;
import android.widget.ImageView;

import com.teldania.nekso.models.Image;

import rx.Observable;

/**
 * Pictures kept by the server. T is the picture type of the platform.
 */
public interface ImageBI<T> {

    enum Size {
        SMALL, MEDIUM, NORMAL
    }

    /**
     * Stores the picture (replacing the one with its id unless create) and emits it with its id.
     */
    Observable<Image> upload(Image image, String folder, boolean create);

    /**
     * Puts the picture into the view and emits whether it could.
     */
    Observable<Boolean> download(Context context, String pictureId, ImageView imageView,
                                 boolean useCache);

    Observable<Boolean> download(Context context, String pictureId, ImageView imageView);

    /**
     * Emits the picture at the url, or null when there is none.
     */
    Observable<T> download(Context context, String url);

    Observable<Boolean> downloadCircle(Context context, String pictureId, Size size,
                                       ImageView imageView, boolean useCache);

    Observable<T> downloadCircle(Context context, String pictureId, Size size);

    void clearCache(Context context);
}
