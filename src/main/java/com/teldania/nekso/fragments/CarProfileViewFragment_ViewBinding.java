/*
 * Connects a car profile fragment to the views of its inflated layout. The constructor looks up
 * each view by id under the source view, stores it in the matching fragment field, and routes
 * clicks on the edit button to the fragment's onClick. ButterKnife's required lookups throw if an
 * id is missing or the view has the wrong type. unbind reverses every step, and it may be called
 * only once per binding.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class CarProfileViewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks bindings that are already released.
   */
  private CarProfileViewFragment target;

  /**
   * Kept only so unbind can detach the click listener later, because the fragment has no field for
   * this button.
   */
  private View fabEditCarProfileView;

  @UiThread
  public CarProfileViewFragment_ViewBinding(final CarProfileViewFragment target, View source) {
    this.target = target;

    target.lblCarMake = Utils.findRequiredViewAsType(source, R.id.lblCarMake, "field 'lblCarMake'", TextView.class);
    target.lblCarModel = Utils.findRequiredViewAsType(source, R.id.lblCarModel, "field 'lblCarModel'", TextView.class);
    target.lblColor = Utils.findRequiredViewAsType(source, R.id.lblColor, "field 'lblColor'", TextView.class);
    target.lblYear = Utils.findRequiredViewAsType(source, R.id.lblYear, "field 'lblYear'", TextView.class);
    target.lblPlate = Utils.findRequiredViewAsType(source, R.id.lblPlate, "field 'lblPlate'", TextView.class);
    target.lblController = Utils.findRequiredViewAsType(source, R.id.lblController, "field 'lblController'", TextView.class);
    target.imgPictureCar = Utils.findRequiredViewAsType(source, R.id.imgPictureCar, "field 'imgPictureCar'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.imgCapLeft = Utils.findRequiredViewAsType(source, R.id.imgCapLeft, "field 'imgCapLeft'", ImageView.class);
    target.imgCapRight = Utils.findRequiredViewAsType(source, R.id.imgCapRight, "field 'imgCapRight'", ImageView.class);
    target.lblUpdatePending = Utils.findRequiredViewAsType(source, R.id.lblUpdatePending, "field 'lblUpdatePending'", TextView.class);
    target.tabsCar = Utils.findRequiredViewAsType(source, R.id.tabsCar, "field 'tabsCar'", TabLayout.class);
    target.imgCrown = Utils.findRequiredViewAsType(source, R.id.imgCrown, "field 'imgCrown'", ImageView.class);
    // The description names the method instead of a field, since the view is needed only for its
    // listener.
    View view = Utils.findRequiredView(source, R.id.fabEditCarProfile, "method 'onClick'");
    fabEditCarProfileView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick(p1);
      }
    });
  }

  @Override
  public void unbind() {
    CarProfileViewFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblCarMake = null;
    target.lblCarModel = null;
    target.lblColor = null;
    target.lblYear = null;
    target.lblPlate = null;
    target.lblController = null;
    target.imgPictureCar = null;
    target.appBarLayout = null;
    target.imgCapLeft = null;
    target.imgCapRight = null;
    target.lblUpdatePending = null;
    target.tabsCar = null;
    target.imgCrown = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    fabEditCarProfileView.setOnClickListener(null);
    fabEditCarProfileView = null;
  }
}
