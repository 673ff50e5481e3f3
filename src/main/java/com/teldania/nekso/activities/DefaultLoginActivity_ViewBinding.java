package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultLoginActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultLoginActivity target;

  private View view2131689651;

  private View view2131689652;

  private View view2131689634;

  @UiThread
  public DefaultLoginActivity_ViewBinding(DefaultLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultLoginActivity_ViewBinding(final DefaultLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", AutoCompleteTextView.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnForgotPassword, "field 'btnForgotPassword' and method 'onClick'");
    target.btnForgotPassword = Utils.castView(view, R.id.btnForgotPassword, "field 'btnForgotPassword'", Button.class);
    view2131689651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    view2131689652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblLoginStatus = Utils.findRequiredViewAsType(source, R.id.lblLoginStatus, "field 'lblLoginStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVisibility, "field 'btnVisibility' and method 'onClick'");
    target.btnVisibility = Utils.castView(view, R.id.btnVisibility, "field 'btnVisibility'", ImageView.class);
    view2131689634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUserName = null;
    target.txtPassword = null;
    target.btnForgotPassword = null;
    target.btnLogin = null;
    target.lblLoginStatus = null;
    target.btnVisibility = null;

    view2131689651.setOnClickListener(null);
    view2131689651 = null;
    view2131689652.setOnClickListener(null);
    view2131689652 = null;
    view2131689634.setOnClickListener(null);
    view2131689634 = null;

    super.unbind();
  }
}
