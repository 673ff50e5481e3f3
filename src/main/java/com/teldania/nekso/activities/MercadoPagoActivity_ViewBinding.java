/*
 * Connects MercadoPagoActivity's two label fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. A binding object can be unbound
 * only once.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class MercadoPagoActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private MercadoPagoActivity target;

  @UiThread
  public MercadoPagoActivity_ViewBinding(MercadoPagoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MercadoPagoActivity_ViewBinding(MercadoPagoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing or the view
    // is not a TextView, so the layout must contain both labels.
    target.lblLinkedAccount = Utils.findRequiredViewAsType(source, R.id.lblLinkedAccount, "field 'lblLinkedAccount'", TextView.class);
    target.lblAccountType = Utils.findRequiredViewAsType(source, R.id.lblAccountType, "field 'lblAccountType'", TextView.class);
  }

  @Override
  public void unbind() {
    MercadoPagoActivity target = this.target;
    // A second call throws, because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblLinkedAccount = null;
    target.lblAccountType = null;

    super.unbind();
  }
}
