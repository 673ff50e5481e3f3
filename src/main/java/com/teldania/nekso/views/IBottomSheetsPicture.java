package com.teldania.nekso.views;

/**
 * Implemented by views that take a picture from the camera or the gallery.
 */
public interface IBottomSheetsPicture {
    void showCapturePicture();

    void pickGalleryPicture();
}
