/*
 * Wires the car profile screen's views into the fragment's fields and routes their clicks and
 * touches to its onClick and onTouch; unbind undoes both. The constructor looks up each view in
 * the source layout and fails with the quoted description if one is missing or of the wrong type.
 * Every view that gets a listener is kept in a field so unbind can detach it. unbind may run once
 * only: target is nulled first, so a second call throws.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class CarProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private CarProfileFragment target;

  /**
   * This field and the six below hold the views that got a listener, kept only so unbind can
   * remove it.
   */
  private View view2131689812;

  private View view2131689931;

  private View view2131689933;

  private View view2131689937;

  private View view2131689935;

  private View view2131689811;

  private View view2131689984;

  @UiThread
  public CarProfileFragment_ViewBinding(final CarProfileFragment target, View source) {
    this.target = target;

    View view;
    // The same view fills imgPictureCar and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.imgPictureCar, "field 'imgPictureCar' and method 'onClick'");
    target.imgPictureCar = Utils.castView(view, R.id.imgPictureCar, "field 'imgPictureCar'", ImageView.class);
    view2131689812 = view;
    // Clicks go through DebouncingOnClickListener, which ignores repeated clicks in quick
    // succession, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblPictureCar = Utils.findRequiredViewAsType(source, R.id.lblPictureCar, "field 'lblPictureCar'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCarMake, "field 'btnCarMake' and method 'onTouch'");
    target.btnCarMake = Utils.castView(view, R.id.btnCarMake, "field 'btnCarMake'", EditText.class);
    view2131689931 = view;
    // The make, model, year and colour fields share the fragment's one onTouch handler, which is
    // passed the touched view; its return value decides whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.tilCarMake = Utils.findRequiredViewAsType(source, R.id.tilCarMake, "field 'tilCarMake'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCarModel, "field 'btnCarModel' and method 'onTouch'");
    target.btnCarModel = Utils.castView(view, R.id.btnCarModel, "field 'btnCarModel'", EditText.class);
    view2131689933 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.tilCarModel = Utils.findRequiredViewAsType(source, R.id.tilCarModel, "field 'tilCarModel'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnYear, "field 'btnYear' and method 'onTouch'");
    target.btnYear = Utils.castView(view, R.id.btnYear, "field 'btnYear'", EditText.class);
    view2131689937 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.tilYear = Utils.findRequiredViewAsType(source, R.id.tilYear, "field 'tilYear'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnColor, "field 'btnColor' and method 'onTouch'");
    target.btnColor = Utils.castView(view, R.id.btnColor, "field 'btnColor'", EditText.class);
    view2131689935 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.tilColor = Utils.findRequiredViewAsType(source, R.id.tilColor, "field 'tilColor'", TextInputLayout.class);
    // txtPlate gets no listener, so it is not kept for unbind.
    target.txtPlate = Utils.findRequiredViewAsType(source, R.id.txtPlate, "field 'txtPlate'", EditText.class);
    // The save button and the picture area have no field in the fragment; they are looked up only
    // to attach onClick.
    view = Utils.findRequiredView(source, R.id.fabSaveCarProfile, "method 'onClick'");
    view2131689811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewPictureCar and imgPictureCar both lead to onClick, so a tap on either reaches the same
    // handler.
    view = Utils.findRequiredView(source, R.id.viewPictureCar, "method 'onClick'");
    view2131689984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarProfileFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding on to them.
    target.imgPictureCar = null;
    target.lblPictureCar = null;
    target.appBarLayout = null;
    target.btnCarMake = null;
    target.tilCarMake = null;
    target.btnCarModel = null;
    target.tilCarModel = null;
    target.btnYear = null;
    target.tilYear = null;
    target.btnColor = null;
    target.tilColor = null;
    target.txtPlate = null;

    // Detaching the listeners removes the views' references to the fragment held through them.
    view2131689812.setOnClickListener(null);
    view2131689812 = null;
    view2131689931.setOnTouchListener(null);
    view2131689931 = null;
    view2131689933.setOnTouchListener(null);
    view2131689933 = null;
    view2131689937.setOnTouchListener(null);
    view2131689937 = null;
    view2131689935.setOnTouchListener(null);
    view2131689935 = null;
    view2131689811.setOnClickListener(null);
    view2131689811 = null;
    view2131689984.setOnClickListener(null);
    view2131689984 = null;
  }
}
