package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultNeedLoginActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultNeedLoginActivity target;

  private View view2131689652;

  private View view2131689661;

  private View view2131689662;

  private View view2131689663;

  @UiThread
  public DefaultNeedLoginActivity_ViewBinding(DefaultNeedLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultNeedLoginActivity_ViewBinding(final DefaultNeedLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    view2131689652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFacebook, "method 'onClick'");
    view2131689661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGooglePlus, "method 'onClick'");
    view2131689662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignup, "method 'onClick'");
    view2131689663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultNeedLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBackground = null;

    view2131689652.setOnClickListener(null);
    view2131689652 = null;
    view2131689661.setOnClickListener(null);
    view2131689661 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;
    view2131689663.setOnClickListener(null);
    view2131689663 = null;

    super.unbind();
  }
}
