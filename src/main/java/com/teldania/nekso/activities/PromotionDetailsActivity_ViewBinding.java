/*
 * Binds the promotion details views onto PromotionDetailsActivity's fields and routes taps on the
 * share button through a debouncing listener to the activity's onClick. The constructor looks up
 * each view as required, so a layout missing one of these ids makes binding throw. unbind clears
 * the same fields, detaches the share listener and then lets the parent binding clear its own
 * views; a second call throws.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PromotionDetailsActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private PromotionDetailsActivity target;

  private View viewBtnShare;

  @UiThread
  public PromotionDetailsActivity_ViewBinding(PromotionDetailsActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionDetailsActivity_ViewBinding(final PromotionDetailsActivity target, View source) {
    // The parent binding runs first, so views declared for the base activity are bound before
    // these.
    super(target, source);

    this.target = target;

    target.lblPromoTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblPromoTitle'", TextView.class);
    target.lblPromoDescription = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblDescription, "field 'lblPromoDescription'", TextView.class);
    target.lblLocality = Utils.findRequiredViewAsType(source, R.id.lblLocality, "field 'lblLocality'", TextView.class);
    target.lblDateTime = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblDateTime, "field 'lblDateTime'", TextView.class);
    target.imgPromotion = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPromotion'", ImageView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    View view;
    // The view is stored on the target and also kept locally, so unbind can still detach the
    // listener after the target field has been nulled.
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
    target.btnShare = view;
    viewBtnShare = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionDetailsActivity target = this.target;
    // Because target is nulled just below, this check makes a second unbind fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblPromoTitle = null;
    target.lblPromoDescription = null;
    target.lblLocality = null;
    target.lblDateTime = null;
    target.imgPromotion = null;
    target.viewStatus = null;
    target.btnShare = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;

    // The parent's views are cleared last, after this class has released its own.
    super.unbind();
  }
}
