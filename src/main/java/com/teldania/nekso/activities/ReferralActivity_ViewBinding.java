/*
 * Binds the referral screen: the rewards button, the referral box, the code label, the reward
 * label and the award-by label go into fields. Taps on the rewards button, the referral box, the
 * reward label and the share button all go to the activity's onClick. Each of the four tapped
 * views is held in a field of its own, so unbind can detach its listener once the activity's
 * fields are cleared.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ReferralActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private ReferralActivity target;

  private View view2131689712;

  private View view2131689711;

  private View view2131689713;

  private View view2131689615;

  @UiThread
  public ReferralActivity_ViewBinding(ReferralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferralActivity_ViewBinding(final ReferralActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The layout id btnRewards fills the field btnReferralRewards. The field stays a plain View,
    // so the layout may use any view type here.
    view = Utils.findRequiredView(source, R.id.btnRewards, "field 'btnReferralRewards' and method 'onClick'");
    target.btnReferralRewards = view;
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewReferral is stored as a View field and is also a click target, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.viewReferral, "field 'viewReferral' and method 'onClick'");
    target.viewReferral = view;
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblReferralCode = Utils.findRequiredViewAsType(source, R.id.lblReferralCode, "field 'lblReferralCode'", TextView.class);
    // The reward label is both clickable and cast to TextView for its field. castView throws if
    // the layout puts another type under this id.
    view = Utils.findRequiredView(source, R.id.lblReferralReward, "field 'lblReferralReward' and method 'onClick'");
    target.lblReferralReward = Utils.castView(view, R.id.lblReferralReward, "field 'lblReferralReward'", TextView.class);
    view2131689713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblAwardBy = Utils.findRequiredViewAsType(source, R.id.lblAwardBy, "field 'lblAwardBy'", TextView.class);
    // The share button gets no field on the activity; view2131689615 is its only reference, kept
    // so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClick'");
    view2131689615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReferralActivity target = this.target;
    // unbind runs once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReferralRewards = null;
    target.viewReferral = null;
    target.lblReferralCode = null;
    target.lblReferralReward = null;
    target.lblAwardBy = null;

    // All four listeners are removed before the references are dropped; then the parent binding
    // clears its own views.
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689713.setOnClickListener(null);
    view2131689713 = null;
    view2131689615.setOnClickListener(null);
    view2131689615 = null;

    super.unbind();
  }
}
