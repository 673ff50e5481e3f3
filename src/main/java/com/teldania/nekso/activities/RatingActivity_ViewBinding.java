/*
 * Binds the rating screen on top of the DefaultRatingActivity binding. The passenger name, crown,
 * cost view and its label, bottom tooltip, promo image and cost border go into fields, and the
 * five star images become the list mStarImages. Taps on the cost view, the five star buttons and
 * the rate button go to the activity's onClick, and touches on the comments field go to onTouch.
 * Each view with a listener is kept in a field of its own, so unbind can remove the listener after
 * it nulls the activity's fields. unbind then lets the parent binding clear its views.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class RatingActivity_ViewBinding extends DefaultRatingActivity_ViewBinding {
  private RatingActivity target;

  /**
   * Held only so unbind can detach the cost view's listener; the activity's viewCost field is
   * cleared separately.
   */
  private View view2131689675;

  private View view2131689694;

  private View view2131689696;

  private View view2131689698;

  private View view2131689700;

  private View view2131689702;

  private View view2131689705;

  private View view2131689704;

  @UiThread
  public RatingActivity_ViewBinding(RatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lblPassengerName = Utils.findRequiredViewAsType(source, R.id.lblPassengerName, "field 'lblPassengerName'", TextView.class);
    target.imgCrown = Utils.findRequiredViewAsType(source, R.id.imgCrown, "field 'imgCrown'", ImageView.class);
    // viewCost is both a field and a click target, so one lookup serves both, and the failure
    // message names both uses if the view is missing.
    view = Utils.findRequiredView(source, com.teldania.nekso.driver.R.id.viewCost, "field 'viewCost' and method 'onClick'");
    target.viewCost = view;
    view2131689675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from com.teldania.nekso.driver.R, not com.teldania.nekso.R, as with viewCost
    // above.
    target.lblCost = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblCost, "field 'lblCost'", TextView.class);
    target.lblTooltipBottom = Utils.findRequiredViewAsType(source, R.id.lblTooltipBottom, "field 'lblTooltipBottom'", TextView.class);
    target.viewTooltipBottom = Utils.findRequiredView(source, R.id.viewTooltipBottom, "field 'viewTooltipBottom'");
    target.imgPromo = Utils.findRequiredViewAsType(source, R.id.imgPromo, "field 'imgPromo'", ImageView.class);
    target.viewBorderCost = Utils.findRequiredView(source, R.id.viewBorderCost, "field 'viewBorderCost'");
    // Each star button gets its own listener, but all five call the same onClick, which must tell
    // the stars apart by view id.
    view = Utils.findRequiredView(source, R.id.btnStarOne, "method 'onClick'");
    view2131689694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStarTwo, "method 'onClick'");
    view2131689696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStarThree, "method 'onClick'");
    view2131689698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStarFour, "method 'onClick'");
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStarFive, "method 'onClick'");
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRateRide, "method 'onClick'");
    view2131689705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comments box gets a plain touch listener, not a debounced one. onTouch's return value is
    // passed straight back, so if the activity returns true, the event is consumed and the view's
    // own touch handling does not run.
    view = Utils.findRequiredView(source, R.id.txtComments, "method 'onTouch'");
    view2131689704 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // listOf keeps the given order, so mStarImages.get(0) is imgStarOne and get(4) is imgStarFive.
    // Reordering these lines changes which image an index reaches.
    target.mStarImages = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.imgStarOne, "field 'mStarImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgStarTwo, "field 'mStarImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgStarThree, "field 'mStarImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgStarFour, "field 'mStarImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgStarFive, "field 'mStarImages'", ImageView.class));
  }

  @Override
  public void unbind() {
    RatingActivity target = this.target;
    // A second unbind finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblPassengerName = null;
    target.imgCrown = null;
    target.viewCost = null;
    target.lblCost = null;
    target.lblTooltipBottom = null;
    target.viewTooltipBottom = null;
    target.imgPromo = null;
    target.viewBorderCost = null;
    target.mStarImages = null;

    // Listeners are taken off each held view only after the activity's fields are nulled, and
    // before the references are dropped.
    view2131689675.setOnClickListener(null);
    view2131689675 = null;
    view2131689694.setOnClickListener(null);
    view2131689694 = null;
    view2131689696.setOnClickListener(null);
    view2131689696 = null;
    view2131689698.setOnClickListener(null);
    view2131689698 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689705.setOnClickListener(null);
    view2131689705 = null;
    // The comments view has a touch listener rather than a click listener, so here it is the touch
    // listener that is removed.
    view2131689704.setOnTouchListener(null);
    view2131689704 = null;

    // The parent binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
