/*
 * Binds the views of a ride-request row holder to its fields and routes two click targets to the
 * holder's onClick, then undoes all of it in unbind. The constructor looks up each view by id in
 * the source view, and Butter Knife's findRequiredView throws if one is absent. The two clickable
 * views are kept in this class so their listeners can still be cleared after the holder's fields
 * are nulled. unbind may run only once per binding.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class RideRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RideRequestAdapter.ViewHolder target;

  /**
   * Kept apart from target.btnAccept because unbind nulls that field before it removes the
   * listener.
   */
  private View btnAcceptView;

  /**
   * The ride-detail view has no holder field, so this reference is the only way unbind can reach
   * it to clear its listener.
   */
  private View viewRideDetailView;

  @UiThread
  public RideRequestAdapter$ViewHolder_ViewBinding(final RideRequestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.viewTimer = Utils.findRequiredView(source, R.id.viewTimer, "field 'viewTimer'");
    target.lblTimer = Utils.findRequiredViewAsType(source, R.id.lblTimer, "field 'lblTimer'", TextView.class);
    target.imgTimer = Utils.findRequiredViewAsType(source, R.id.imgTimer, "field 'imgTimer'", ImageView.class);
    target.lblDistanceToPassenger = Utils.findRequiredViewAsType(source, R.id.lblDistanceToPassenger, "field 'lblDistanceToPassenger'", TextView.class);
    target.imgPaymentType = Utils.findRequiredViewAsType(source, R.id.imgPaymentType, "field 'imgPaymentType'", ImageView.class);
    target.btnShowMore = Utils.findRequiredViewAsType(source, R.id.btnShowMore, "field 'btnShowMore'", ImageView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    target.lblPickupAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblPickupAddress, "field 'lblPickupAddress'", TextView.class);
    target.lblReferencePoint = Utils.findRequiredViewAsType(source, R.id.lblReferencePoint, "field 'lblReferencePoint'", TextView.class);
    target.lblDropoffAddress = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblDropoffAddress, "field 'lblDropoffAddress'", TextView.class);
    target.imgPromotion = Utils.findRequiredViewAsType(source, R.id.imgPromotion, "field 'imgPromotion'", ImageView.class);
    target.lblCost = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblCost, "field 'lblCost'", TextView.class);
    // One lookup serves both the btnAccept field and the click listener, which is why the
    // description string names both uses.
    View view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onClick'");
    target.btnAccept = view;
    btnAcceptView = view;
    // The debouncing listener drops a click that arrives right after one it has just handled, then
    // forwards to the holder's onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewRideDetail, "method 'onClick'");
    viewRideDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RideRequestAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTimer = null;
    target.lblTimer = null;
    target.imgTimer = null;
    target.lblDistanceToPassenger = null;
    target.imgPaymentType = null;
    target.btnShowMore = null;
    target.viewBottom = null;
    target.lblPickupAddress = null;
    target.lblReferencePoint = null;
    target.lblDropoffAddress = null;
    target.imgPromotion = null;
    target.lblCost = null;
    target.btnAccept = null;

    // Listeners are cleared through this class's own references, since the holder's btnAccept is
    // already null by this point.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    viewRideDetailView.setOnClickListener(null);
    viewRideDetailView = null;
  }
}
