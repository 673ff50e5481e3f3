/*
 * Binds the recover password screen: the email field, the error and status labels, the progress
 * bar and two buttons. Taps on Cancel and Recover both go to the activity's onClick. Each button
 * is looked up once, cast to Button for its field, and also kept as a plain view, so unbind can
 * detach its listener after it clears the fields.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class RecoverPasswordActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private RecoverPasswordActivity target;

  private View view2131689640;

  private View view2131689710;

  @UiThread
  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverPasswordActivity_ViewBinding(final RecoverPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // txtEmail is typed as TextView, so the layout may put any TextView subclass here, such as an
    // EditText.
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.lblErrorMessage = Utils.findRequiredViewAsType(source, R.id.lblErrorMessage, "field 'lblErrorMessage'", TextView.class);
    target.lblRecoverStatus = Utils.findRequiredViewAsType(source, R.id.lblRecoverStatus, "field 'lblRecoverStatus'", TextView.class);
    target.progressRecoverStatus = Utils.findRequiredViewAsType(source, R.id.progressRecoverStatus, "field 'progressRecoverStatus'", ProgressBar.class);
    // The button is found as a View first because the same lookup also gets the listener. castView
    // then checks the type for the field and throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view2131689640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecover, "field 'btnRecover' and method 'onClick'");
    target.btnRecover = Utils.castView(view, R.id.btnRecover, "field 'btnRecover'", Button.class);
    view2131689710 = view;
    // Cancel and Recover share one onClick, so the activity has to branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecoverPasswordActivity target = this.target;
    // Clearing twice throws, since target is set to null on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmail = null;
    target.lblErrorMessage = null;
    target.lblRecoverStatus = null;
    target.progressRecoverStatus = null;
    target.btnCancel = null;
    target.btnRecover = null;

    // Each button's listener is removed after the fields are cleared, so a late tap no longer
    // reaches the unbound activity.
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
    view2131689710.setOnClickListener(null);
    view2131689710 = null;

    super.unbind();
  }
}
