package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ChangePasswordActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View view2131689634;

  private View view2131689637;

  private View view2131689640;

  private View view2131689616;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnVisibility, "field 'btnVisibility' and method 'onClick'");
    target.btnVisibility = Utils.castView(view, R.id.btnVisibility, "field 'btnVisibility'", ImageView.class);
    view2131689634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNewVisibility, "field 'btnNewVisibility' and method 'onClick'");
    target.btnNewVisibility = Utils.castView(view, R.id.btnNewVisibility, "field 'btnNewVisibility'", ImageView.class);
    view2131689637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    target.txtNewPassword = Utils.findRequiredViewAsType(source, R.id.txtNewPassword, "field 'txtNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view2131689640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onClick'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    view2131689616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressChangePassword = Utils.findRequiredViewAsType(source, R.id.progressChangePassword, "field 'progressChangePassword'", ProgressBar.class);
    target.lblChangePassword = Utils.findRequiredViewAsType(source, R.id.lblChangePassword, "field 'lblChangePassword'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVisibility = null;
    target.btnNewVisibility = null;
    target.txtPassword = null;
    target.txtNewPassword = null;
    target.btnCancel = null;
    target.btnAccept = null;
    target.progressChangePassword = null;
    target.lblChangePassword = null;

    view2131689634.setOnClickListener(null);
    view2131689634 = null;
    view2131689637.setOnClickListener(null);
    view2131689637 = null;
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
    view2131689616.setOnClickListener(null);
    view2131689616 = null;

    super.unbind();
  }
}
