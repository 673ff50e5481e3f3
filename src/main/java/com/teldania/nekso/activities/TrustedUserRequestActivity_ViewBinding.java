/*
 * Connects TrustedUserRequestActivity's annotated fields and its click handler to the views of its
 * layout, after the parent binding has done its own part. The constructor looks up each required
 * view by id, keeps both buttons so their listeners can be removed later, and routes their clicks
 * to target.onClick through a debouncing listener. unbind reverses this and clears target first,
 * so a second call throws.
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

public final class TrustedUserRequestActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private TrustedUserRequestActivity target;

  private View viewBtnLater;
  private View viewBtnApprove;

  @UiThread
  public TrustedUserRequestActivity_ViewBinding(TrustedUserRequestActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrustedUserRequestActivity_ViewBinding(TrustedUserRequestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgPictureUser = Utils.findRequiredViewAsType(source, R.id.imgPictureUser, "field 'imgPictureUser'", ImageView.class);
    target.lblUser = Utils.findRequiredViewAsType(source, R.id.lblUser, "field 'lblUser'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // This id comes from a different R class than the others, matching the field's annotation.
    target.lblRidesCompleted = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblRidesCompleted, "field 'lblRidesCompleted'", TextView.class);
    target.viewWait = Utils.findRequiredView(source, R.id.viewWait, "field 'viewWait'");

    View view;
    view = Utils.findRequiredView(source, R.id.btnLater, "method 'onClick'");
    viewBtnLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApprove, "method 'onClick'");
    viewBtnApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The list order, Later then Approve, matches the order in the activity's BindViews
    // annotation.
    target.mButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btnLater, "field 'mButtons'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'mButtons'", Button.class));
  }

  @Override
  public void unbind() {
    TrustedUserRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind call fail at the check above.
    this.target = null;

    target.imgPictureUser = null;
    target.lblUser = null;
    target.ratingBar = null;
    target.lblRidesCompleted = null;
    target.viewWait = null;
    target.mButtons = null;

    // Removing the listeners stops the buttons from calling back into the released activity.
    viewBtnLater.setOnClickListener(null);
    viewBtnLater = null;
    viewBtnApprove.setOnClickListener(null);
    viewBtnApprove = null;

    // The parent binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
