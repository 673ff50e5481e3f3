/*
 * Wires a CommunicationAdapter.ViewHolder to its row's views and releases them again. The
 * constructor binds the row view with a debouncing click listener that forwards to the holder's
 * onClick. It then looks up the picture, status marker, date, title and description views, and a
 * missing id fails with the given description. unbind clears every bound field and the row's
 * listener, and it may run only once because a second call throws.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.driver.R;

public final class CommunicationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunicationAdapter.ViewHolder target;

  private View viewItemView;

  @UiThread
  public CommunicationAdapter$ViewHolder_ViewBinding(final CommunicationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewItem, "field 'viewItem' and method 'onClick'");
    target.viewItem = view;
    // Kept separately so unbind can still remove the listener after the holder's field has been
    // cleared.
    viewItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgPicture = Utils.findRequiredViewAsType(source, com.teldania.nekso.R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.viewStatus = Utils.findRequiredView(source, com.teldania.nekso.R.id.viewStatus, "field 'viewStatus'");
    target.lblDateTime = Utils.findRequiredViewAsType(source, R.id.lblDateTime, "field 'lblDateTime'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, com.teldania.nekso.R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblDescription = Utils.findRequiredViewAsType(source, R.id.lblDescription, "field 'lblDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunicationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.viewItem = null;
    target.imgPicture = null;
    target.viewStatus = null;
    target.lblDateTime = null;
    target.lblTitle = null;
    target.lblDescription = null;

    viewItemView.setOnClickListener(null);
    viewItemView = null;
  }
}
