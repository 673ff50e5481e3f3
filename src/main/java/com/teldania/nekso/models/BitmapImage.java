package com.teldania.nekso.models;

import android.graphics.Bitmap;

/** A new picture taken by the user, before it is saved to a file and uploaded as an Image. */
public class BitmapImage {

    private String mId;
    private String mUserId;
    private Image.Type mType;
    private Bitmap mImage;

    public Bitmap getImage() {
        return mImage;
    }

    /** The Image to upload, once the bitmap is saved at link. */
    public Image setLink(final String link) {
        return new Image(mId, mUserId, mType, link);
    }

    public static class Builder {
        private final BitmapImage mBitmapImage = new BitmapImage();

        public Builder setId(final String id) {
            mBitmapImage.mId = id;
            return this;
        }

        public Builder setUserId(final String userId) {
            mBitmapImage.mUserId = userId;
            return this;
        }

        public Builder setType(final Image.Type type) {
            mBitmapImage.mType = type;
            return this;
        }

        public Builder setImage(final Bitmap image) {
            mBitmapImage.mImage = image;
            return this;
        }

        public BitmapImage build() {
            return mBitmapImage;
        }
    }
}
