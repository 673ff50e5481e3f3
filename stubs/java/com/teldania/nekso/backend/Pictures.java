// Stands in for the app's backend server, with BackendStandIn: the picture store.
package com.teldania.nekso.backend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.exceptions.NotAcceptableException;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.Image;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import rx.Observable;

import static com.teldania.nekso.backend.BackendStandIn.answer;

/**
 * Part of the backend stand-in: the pictures the server keeps, and the app-side cache of the
 * scaled ones.
 */
final class Pictures implements ImageBI<Bitmap> {

    private final Map<String, Bitmap> mStored = new HashMap<>();
    private final Map<String, Bitmap> mCache = new HashMap<>();
    private final BackendStandIn mBackend;

    Pictures(final BackendStandIn backend) {
        mBackend = backend;
    }

    void clear() {
        mStored.clear();
        mCache.clear();
    }

    boolean has(final String id) {
        return id != null && mStored.containsKey(id);
    }

    Void put(final String id, final Bitmap picture) {
        mStored.put(id, picture);
        return null;
    }

    private static int pixels(final Size size) {
        return size == Size.SMALL ? 64 : size == Size.MEDIUM ? 128 : 256;
    }

    /** The stored picture as a circle of the size's diameter (centre-cropped), or null. */
    private Bitmap circle(final String id, final Size size, final boolean useCache) {
        final String key = id + "/" + size;
        Bitmap circle = useCache ? mCache.get(key) : null;
        if (circle == null && has(id)) {
            final Bitmap picture = mStored.get(id);
            final int diameter = pixels(size);
            final int side = Math.min(picture.getWidth(), picture.getHeight());
            final Bitmap square = Bitmap.createScaledBitmap(Bitmap.createBitmap(picture,
                    (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side),
                    diameter, diameter, true);
            circle = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(circle).drawCircle(diameter / 2f, diameter / 2f, diameter / 2f, paint);
            mCache.put(key, circle);
        }
        return circle;
    }

    private Bitmap picture(final String id, final boolean useCache) {
        Bitmap picture = useCache ? mCache.get(id) : null;
        if (picture == null && has(id)) {
            picture = mStored.get(id);
            mCache.put(id, picture);
        }
        return picture;
    }

    /** Puts the picture into the view on the main thread; emits whether there was one. */
    private static Observable<Boolean> show(final Observable<Bitmap> picture, final ImageView imageView) {
        return picture.map(bitmap -> {
            if (bitmap != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
                }
            }
            return bitmap != null;
        });
    }

    @Override
    public Observable<Image> upload(final Image image, final String folder, final boolean create) {
        return answer(() -> {
            final String path = image.getLink() == null ? null : image.getLink().replaceFirst("^file://", "");
            final Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
            if (picture == null) {
                throw NotAcceptableException.create().putCode(640);
            }
            final String id = create || image.getId() == null ? folder + "/" + UUID.randomUUID() : image.getId();
            mStored.put(id, picture);
            // The picture belongs to the user's profile or car, as the server records it.
            if (image.getUserId() != null && mBackend.mAccounts.mUsers.containsKey(image.getUserId())) {
                final DriverProfile profile = mBackend.mAccounts.user(image.getUserId()).mProfile;
                if (image.getType() == Image.Type.PROFILE) {
                    profile.setPicture(id);
                } else if (image.getType() == Image.Type.CAR && profile.getCarInfo() != null) {
                    profile.getCarInfo().setPicture(id);
                }
            }
            return new Image(id, image.getUserId(), image.getType(), null);
        });
    }

    @Override
    public Observable<Boolean> download(final Context context, final String pictureId, final ImageView imageView,
                                        final boolean useCache) {
        return show(answer(() -> picture(pictureId, useCache)), imageView);
    }

    @Override
    public Observable<Boolean> download(final Context context, final String pictureId, final ImageView imageView) {
        return download(context, pictureId, imageView, true);
    }

    @Override
    public Observable<Bitmap> download(final Context context, final String url) {
        return answer(() -> picture(url, false));
    }

    @Override
    public Observable<Boolean> downloadCircle(final Context context, final String pictureId, final Size size,
                                              final ImageView imageView, final boolean useCache) {
        return show(answer(() -> circle(pictureId, size, useCache)), imageView);
    }

    @Override
    public Observable<Bitmap> downloadCircle(final Context context, final String pictureId, final Size size) {
        return answer(() -> circle(pictureId, size, true));
    }

    @Override
    public void clearCache(final Context context) {
        BackendStandIn.now(() -> {
            mCache.clear();
            return null;
        });
    }
}
