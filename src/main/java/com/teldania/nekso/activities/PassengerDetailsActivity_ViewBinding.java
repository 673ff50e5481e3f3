/*
 * Binds the passenger-details activity's view fields to views found by id under a root view, and
 * routes clicks on the cancel and accept buttons to the activity's onClick. The constructor looks
 * up each required view, casting it where a typed field expects one. It keeps the two clickable
 * views so unbind can detach their listeners. unbind undoes this once: it clears every bound
 * field, removes both click listeners and then lets the parent binding release its own views.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PassengerDetailsActivity_ViewBinding extends DefaultActivity_ViewBinding {
  /**
   * Held only between construction and unbind; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private PassengerDetailsActivity target;

  private View btnCancelView;

  private View btnAcceptPassengerView;

  @UiThread
  public PassengerDetailsActivity_ViewBinding(PassengerDetailsActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // when this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerDetailsActivity_ViewBinding(final PassengerDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
    target.lblPassengerName = Utils.findRequiredViewAsType(source, R.id.lblPassengerName, "field 'lblPassengerName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.lblRidesCompleted = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblRidesCompleted, "field 'lblRidesCompleted'", TextView.class);
    target.lblCommonRides = Utils.findRequiredViewAsType(source, R.id.lblCommonRides, "field 'lblCommonRides'", TextView.class);
    target.viewReject = Utils.findRequiredView(source, R.id.viewReject, "field 'viewReject'");
    // The description names both the field and the handler, so a missing btnCancel is reported
    // with both of its uses.
    View view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", ImageView.class);
    // Kept so unbind can still remove the listener after the activity's field has been cleared.
    btnCancelView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewReferencePoint = Utils.findRequiredView(source, R.id.viewReferencePoint, "field 'viewReferencePoint'");
    target.lblReferencePoint = Utils.findRequiredViewAsType(source, R.id.lblReferencePoint, "field 'lblReferencePoint'", TextView.class);
    target.lblPickupAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblPickupAddress, "field 'lblPickupAddress'", TextView.class);
    target.lblDropoffAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblDropoffAddress, "field 'lblDropoffAddress'", TextView.class);
    target.imgPictureUser = Utils.findRequiredViewAsType(source, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    target.progressReject = Utils.findRequiredViewAsType(source, R.id.progressReject, "field 'progressReject'", ProgressBar.class);
    target.lblCost = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblCost, "field 'lblCost'", TextView.class);
    target.lblPassengerNotLocation = Utils.findRequiredViewAsType(source, R.id.lblPassengerNotLocation, "field 'lblPassengerNotLocation'", TextView.class);
    target.imgTrustedUser = Utils.findRequiredViewAsType(source, R.id.imgTrustedUser, "field 'imgTrustedUser'", ImageView.class);
    // The accept button has no field on the activity and is looked up only to receive the
    // listener; onClick tells the two buttons apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.btnAcceptPassenger, "method 'onClick'");
    btnAcceptPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassengerDetailsActivity target = this.target;
    // A second call finds target null and fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblFirstName = null;
    target.lblPassengerName = null;
    target.ratingBar = null;
    target.lblRidesCompleted = null;
    target.lblCommonRides = null;
    target.viewReject = null;
    target.btnCancel = null;
    target.viewReferencePoint = null;
    target.lblReferencePoint = null;
    target.lblPickupAddress = null;
    target.lblDropoffAddress = null;
    target.imgPictureUser = null;
    target.progressReject = null;
    target.lblCost = null;
    target.lblPassengerNotLocation = null;
    target.imgTrustedUser = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnAcceptPassengerView.setOnClickListener(null);
    btnAcceptPassengerView = null;

    // Called last, after this class has released its own views and listeners.
    super.unbind();
  }
}
