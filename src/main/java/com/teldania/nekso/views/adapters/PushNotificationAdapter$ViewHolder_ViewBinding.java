/*
 * Assigns the key and value text views of one push-notification row to the holder; unbind nulls
 * both exactly once and throws on a second call.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PushNotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PushNotificationAdapter.ViewHolder target;

  @UiThread
  public PushNotificationAdapter$ViewHolder_ViewBinding(PushNotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the row view, so the inflated layout must
    // contain both ids.
    target.lblKey = Utils.findRequiredViewAsType(source, R.id.lblKey, "field 'lblKey'", TextView.class);
    target.lblValue = Utils.findRequiredViewAsType(source, com.teldania.nekso.driver.R.id.lblValue, "field 'lblValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PushNotificationAdapter.ViewHolder target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblKey = null;
    target.lblValue = null;
  }
}
