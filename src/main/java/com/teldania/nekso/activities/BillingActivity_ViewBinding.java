/*
 * Binds BillingActivity's view fields from a root view and routes clicks on two views to the
 * activity's onClick, then undoes all of it in unbind. The parent binding handles the fields
 * declared by the parent activity class, and unbind may run only once.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class BillingActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private BillingActivity target;

  private View view2131689626;

  private View view2131689627;

  @UiThread
  public BillingActivity_ViewBinding(BillingActivity target) {
    // Without an explicit root, lookups search the window's decor view, so every bound id must be
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingActivity_ViewBinding(final BillingActivity target, View source) {
    // The parent class's bindings are set up before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.imgPictureUser = Utils.findRequiredViewAsType(source, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    target.lblFirstName = Utils.findRequiredViewAsType(source, R.id.lblFirstName, "field 'lblFirstName'", TextView.class);
    target.lblPassengerName = Utils.findRequiredViewAsType(source, R.id.lblPassengerName, "field 'lblPassengerName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.lblRidesCompleted = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblRidesCompleted, "field 'lblRidesCompleted'", TextView.class);
    target.lblCommonRides = Utils.findRequiredViewAsType(source, R.id.lblCommonRides, "field 'lblCommonRides'", TextView.class);
    target.viewPriceInfo = Utils.findRequiredView(source, R.id.viewPriceInfo, "field 'viewPriceInfo'");
    target.btnConfirmBilling = Utils.findRequiredViewAsType(source, R.id.viewWaitingPay, "field 'btnConfirmBilling'", Button.class);
    // This view is both a field and a click source, so it is stored on the target and also kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.btnConfirmPayment, "field 'btnConfirmPayment' and method 'onClick'");
    target.btnConfirmPayment = view;
    view2131689626 = view;
    // The debouncing listener ignores a click that follows another too closely before forwarding
    // it to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.lblConfirmPayment, "method 'onClick'");
    view2131689627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillingActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPictureUser = null;
    target.lblFirstName = null;
    target.lblPassengerName = null;
    target.ratingBar = null;
    target.lblRidesCompleted = null;
    target.lblCommonRides = null;
    target.viewPriceInfo = null;
    target.btnConfirmBilling = null;
    target.btnConfirmPayment = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131689626.setOnClickListener(null);
    view2131689626 = null;
    view2131689627.setOnClickListener(null);
    view2131689627 = null;

    super.unbind();
  }
}
