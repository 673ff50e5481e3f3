/*
 * Binds the referral-code label of TrustedNetworkActivity on top of the bindings its parent class
 * sets up, and clears that label again on unbind.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class TrustedNetworkActivity_ViewBinding extends DefaultTrustedNetworkActivity_ViewBinding {
    private TrustedNetworkActivity target;

    @UiThread
    public TrustedNetworkActivity_ViewBinding(TrustedNetworkActivity target) {
        // Without an explicit view, the label is looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrustedNetworkActivity_ViewBinding(TrustedNetworkActivity target, View source) {
        super(target, source);

        this.target = target;

        target.lblShareReferralCode = Utils.findRequiredViewAsType(source, R.id.lblShareReferralCode, "field 'lblShareReferralCode'", TextView.class);
    }

    @Override
    public void unbind() {
        final TrustedNetworkActivity target = this.target;
        // The target is cleared before the field, so a second unbind throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.lblShareReferralCode = null;

        super.unbind();
    }
}
