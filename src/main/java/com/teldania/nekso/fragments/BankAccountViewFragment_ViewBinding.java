/*
 * Fills the read-only bank-account fragment's four text-view fields from its layout and clears
 * them again on `unbind`. No listeners are attached.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class BankAccountViewFragment_ViewBinding implements Unbinder {
  private BankAccountViewFragment target;

  @UiThread
  public BankAccountViewFragment_ViewBinding(BankAccountViewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not a TextView, with the quoted field name
    // in the message.
    target.txtBank = Utils.findRequiredViewAsType(source, R.id.txtBank, "field 'txtBank'", TextView.class);
    target.txtNumberAccount = Utils.findRequiredViewAsType(source, R.id.txtNumberAccount, "field 'txtNumberAccount'", TextView.class);
    target.txtAccountType = Utils.findRequiredViewAsType(source, R.id.txtAccountType, "field 'txtAccountType'", TextView.class);
    target.txtIdentification = Utils.findRequiredViewAsType(source, R.id.txtIdentification, "field 'txtIdentification'", TextView.class);
  }

  @Override
  public void unbind() {
    BankAccountViewFragment target = this.target;
    // `unbind` works once; a second call throws because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBank = null;
    target.txtNumberAccount = null;
    target.txtAccountType = null;
    target.txtIdentification = null;
  }
}
