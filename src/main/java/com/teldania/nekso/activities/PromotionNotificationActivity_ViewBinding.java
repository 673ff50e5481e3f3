/*
 * Binds the pop-up's picture, title and description views onto PromotionNotificationActivity and
 * routes taps on the close and details buttons through debouncing listeners to its onClick. The
 * buttons have no fields on the activity, so their views are kept here only so unbind can remove
 * the listeners. unbind clears the three view fields, detaches both listeners and then defers to
 * the parent binding; a second call throws.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PromotionNotificationActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private PromotionNotificationActivity target;

  private View viewBtnClose;

  private View viewBtnDetails;

  @UiThread
  public PromotionNotificationActivity_ViewBinding(PromotionNotificationActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionNotificationActivity_ViewBinding(final PromotionNotificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.imgPromotion = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPromotion'", ImageView.class);
    target.lblPromoTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblPromoTitle'", TextView.class);
    target.lblPromoDescription = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblDescription, "field 'lblPromoDescription'", TextView.class);
    View view;
    // Required lookup: a layout without this id makes the constructor throw, with the onClick
    // method named in the message.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDetails, "method 'onClick'");
    viewBtnDetails = view;
    // Both buttons share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionNotificationActivity target = this.target;
    // Nulling target below makes this check reject a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPromotion = null;
    target.lblPromoTitle = null;
    target.lblPromoDescription = null;

    // Removing the listeners stops the buttons from holding the activity through the anonymous
    // classes.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnDetails.setOnClickListener(null);
    viewBtnDetails = null;

    super.unbind();
  }
}
