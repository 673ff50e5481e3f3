/*
 * A bottom-sheet chooser that offers the gallery or the camera as a picture source. It reports the
 * choice to an IBottomSheetsPicture callback that newInstance stores. Each click first dismisses
 * the sheet, then calls the callback method that matches the clicked view's id. show adds the
 * sheet under a tag taken from the callback interface's simple name.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.views.IBottomSheetsPicture;

public final class PictureDialogFragment extends BottomChooseDialogFragment implements View.OnClickListener {

    @BindView(R.id.imgGallery)
    protected ImageView imgGallery;
    @BindView(R.id.lblGallery)
    protected TextView lblGallery;

    @BindView(R.id.imgCamera)
    protected ImageView imgCamera;
    @BindView(R.id.lblCamera)
    protected TextView lblCamera;

    /**
     * Held only in a field, not in the fragment's arguments, so it is null after the system
     * recreates the fragment; onClick checks for that case.
     */
    private IBottomSheetsPicture iBottomSheetsPicture;

    static PictureDialogFragment newInstance(IBottomSheetsPicture iBottomSheetsPicture) {
        final PictureDialogFragment pictureDialogFragment = new PictureDialogFragment();
        pictureDialogFragment.iBottomSheetsPicture = iBottomSheetsPicture;
        return pictureDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, R.layout.fragment_choose_picture, container);
    }

    @OnClick({R.id.viewPhotoGallery, R.id.viewCamera})
    @Override
    public void onClick(View view) {
        // The sheet is dismissed whether or not a callback is set.
        dismiss();
        if (iBottomSheetsPicture != null) {
            switch (view.getId()) {
                case R.id.viewPhotoGallery:
                    iBottomSheetsPicture.pickGalleryPicture();
                    break;
                case R.id.viewCamera:
                    iBottomSheetsPicture.showCapturePicture();
                    break;
            }
        }
    }

    public void show(FragmentManager fragmentManager) {
        // A fixed tag lets a FragmentManager find this sheet by the interface's name.
        show(fragmentManager, IBottomSheetsPicture.class.getSimpleName());
    }
}
