/*
 * Looks up the three text views and the clickable card of one communication row inside the
 * inflated item view, stores them on the holder, and routes card taps through a debouncing
 * listener to the holder's onClick. unbind reverses this exactly once: it clears the holder fields
 * and detaches the listener, and a second call throws.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.driver.R;

public final class CommunicationDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes the check there reject any later call.
   */
  private CommunicationDialogAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View crdItemView;

  @UiThread
  public CommunicationDialogAdapter$ViewHolder_ViewBinding(final CommunicationDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.lblDateTime = Utils.findRequiredViewAsType(source, R.id.lblDateTime, "field 'lblDateTime'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, com.teldania.nekso.R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblDescription = Utils.findRequiredViewAsType(source, R.id.lblDescription, "field 'lblDescription'", TextView.class);
    // The lookup fails if the card id is absent from the row view, so the inflated layout must
    // contain it.
    view = Utils.findRequiredView(source, com.teldania.nekso.R.id.crdItem, "method 'onClick'");
    crdItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunicationDialogAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblDateTime = null;
    target.lblTitle = null;
    target.lblDescription = null;

    // Detaching the listener drops its reference to the holder.
    crdItemView.setOnClickListener(null);
    crdItemView = null;
  }
}
