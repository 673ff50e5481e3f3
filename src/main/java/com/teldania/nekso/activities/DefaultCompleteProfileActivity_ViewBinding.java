package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultCompleteProfileActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultCompleteProfileActivity target;

  private View view2131689945;

  @UiThread
  public DefaultCompleteProfileActivity_ViewBinding(DefaultCompleteProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultCompleteProfileActivity_ViewBinding(final DefaultCompleteProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewCompleteProfile, "field 'viewCompleteProfile' and method 'onClick'");
    target.viewCompleteProfile = view;
    view2131689945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultCompleteProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCompleteProfile = null;

    view2131689945.setOnClickListener(null);
    view2131689945 = null;

    super.unbind();
  }
}
