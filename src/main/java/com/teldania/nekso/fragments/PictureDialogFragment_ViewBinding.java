/*
 * Binds PictureDialogFragment's image and label fields and routes clicks on the gallery and camera
 * containers to its onClick, which tells the two apart by view id. The containers are held only in
 * this binding, not on the fragment, so that unbind can remove their listeners. unbind may run at
 * most once.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PictureDialogFragment_ViewBinding implements Unbinder {
  private PictureDialogFragment target;

  /**
   * The gallery container, kept so that unbind can clear its listener.
   */
  private View view2131689815;

  /**
   * The camera container, kept for the same reason.
   */
  private View view2131689818;

  @UiThread
  public PictureDialogFragment_ViewBinding(final PictureDialogFragment target,
      View source) {
    this.target = target;

    // This local is reused for both clickable containers in turn.
    View view;
    target.imgGallery = Utils.findRequiredViewAsType(source, R.id.imgGallery, "field 'imgGallery'", ImageView.class);
    target.lblGallery = Utils.findRequiredViewAsType(source, R.id.lblGallery, "field 'lblGallery'", TextView.class);
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    target.lblCamera = Utils.findRequiredViewAsType(source, R.id.lblCamera, "field 'lblCamera'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewPhotoGallery, "method 'onClick'");
    view2131689815 = view;
    // Debouncing means a rapid double tap delivers one click, which matters because the first
    // click dismisses the sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewCamera, "method 'onClick'");
    view2131689818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureDialogFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGallery = null;
    target.lblGallery = null;
    target.imgCamera = null;
    target.lblCamera = null;

    // Clearing both listeners releases the containers' references to the fragment.
    view2131689815.setOnClickListener(null);
    view2131689815 = null;
    view2131689818.setOnClickListener(null);
    view2131689818 = null;
  }
}
