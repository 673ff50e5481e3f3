/*
 * Extends the profile binding with the driver-specific views of DriverProfileFragment. The parent
 * constructor runs first and binds the shared profile views, then this constructor looks up the
 * extra input layouts, text fields and checkbox and hooks touch listeners that all forward to the
 * fragment's onTouch. unbind reverses this, clearing its own fields and listeners before calling
 * the parent's unbind, which then clears the shared part.
 */
package com.teldania.nekso.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class DriverProfileFragment_ViewBinding extends UserProfileFragment_ViewBinding {
  /**
   * A separately typed reference to the fragment, kept apart from the parent's; it is nulled here
   * and used to reject a second unbind.
   */
  private DriverProfileFragment target;

  private View view2131625452;
  private View view2131625273;
  private View view2131624257;
  private View view2131624256;

  /**
   * The suppression silences the lint warning raised for setting touch listeners directly on
   * views.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DriverProfileFragment_ViewBinding(final DriverProfileFragment target, View source) {
    // Java requires this call first; the parent's lookups on source finish before any driver field
    // is bound.
    super(target, source);

    this.target = target;

    View view;
    target.tilDocumentType = Utils.findRequiredViewAsType(source, R.id.tilDocumentType, "field 'tilDocumentType'", TextInputLayout.class);
    target.tilCity = Utils.findRequiredViewAsType(source, R.id.tilCity, "field 'tilCity'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCity, "field 'btnCity' and method 'onTouch'");
    target.btnCity = Utils.castView(view, R.id.btnCity, "field 'btnCity'", EditText.class);
    view2131625452 = view;
    // Returning the fragment's result lets onTouch decide whether the touch is consumed; every
    // touch target uses the same forwarding, so onTouch has to branch on the view it receives.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.chkWithoutController = Utils.findRequiredViewAsType(source, R.id.chkWithoutController, "field 'chkWithoutController'", CheckBox.class);
    target.tilController = Utils.findRequiredViewAsType(source, R.id.tilController, "field 'tilController'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnController, "field 'btnController' and method 'onTouch'");
    target.btnController = Utils.castView(view, R.id.btnController, "field 'btnController'", EditText.class);
    view2131625273 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.tilOther = Utils.findRequiredViewAsType(source, R.id.tilOther, "field 'tilOther'", TextInputLayout.class);
    target.txtOther = Utils.findRequiredViewAsType(source, R.id.txtOther, "field 'txtOther'", EditText.class);
    // btnCountryCode and btnDocumentType get only a listener and no fragment field, so this
    // object's fields are their sole references for unbind.
    view = Utils.findRequiredView(source, R.id.btnCountryCode, "method 'onTouch'");
    view2131624257 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDocumentType, "method 'onTouch'");
    view2131624256 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    DriverProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilDocumentType = null;
    target.tilCity = null;
    target.btnCity = null;
    target.chkWithoutController = null;
    target.tilController = null;
    target.btnController = null;
    target.tilOther = null;
    target.txtOther = null;

    view2131625452.setOnTouchListener(null);
    view2131625452 = null;
    view2131625273.setOnTouchListener(null);
    view2131625273 = null;
    view2131624257.setOnTouchListener(null);
    view2131624257 = null;
    view2131624256.setOnTouchListener(null);
    view2131624256 = null;

    // Called last so the parent's cleanup of shared fields follows the driver-specific cleanup;
    // leaving it out would keep the parent's bindings and listeners in place.
    super.unbind();
  }
}
