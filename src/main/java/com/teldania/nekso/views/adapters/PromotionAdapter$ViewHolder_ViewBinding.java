/*
 * Finds the picture, status marker, share button, three text views and the item container of one
 * promotion row in the inflated view, and assigns all but the container to the holder. The share
 * button and the item container both forward taps through debouncing listeners to the holder's
 * single onClick, which tells them apart by view id. unbind clears the six holder fields and both
 * listeners exactly once; a second call throws.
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

public final class PromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PromotionAdapter.ViewHolder target;

  /**
   * The share button is kept here as well as on the holder, so unbind can still detach its
   * listener after clearing the holder field.
   */
  private View btnShareView;

  /**
   * The item container is not a holder field, so this is the only reference unbind has to it.
   */
  private View viewItemView;

  @UiThread
  public PromotionAdapter$ViewHolder_ViewBinding(final PromotionAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    // The message names both the field and the method because one view serves as both; a missing
    // id makes the lookup fail.
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
    target.btnShare = view;
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblDateTime = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblDateTime, "field 'lblDateTime'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblDescription = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblDescription, "field 'lblDescription'", TextView.class);
    view = Utils.findRequiredView(source, com.teldania.nekso.driver.R.id.viewItem, "method 'onClick'");
    viewItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
    target.viewStatus = null;
    target.btnShare = null;
    target.lblDateTime = null;
    target.lblTitle = null;
    target.lblDescription = null;

    // Both listeners are removed so neither view keeps a reference to the holder.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    viewItemView.setOnClickListener(null);
    viewItemView = null;
  }
}
