package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class BugReportActivity_ViewBinding implements Unbinder {
  private BugReportActivity target;

  private View view2131689630;

  private View view2131689631;

  @UiThread
  public BugReportActivity_ViewBinding(BugReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BugReportActivity_ViewBinding(final BugReportActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblReport = Utils.findRequiredViewAsType(source, R.id.lblReport, "field 'lblReport'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSendError, "method 'onClick'");
    view2131689630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLaunchApp, "method 'onClick'");
    view2131689631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BugReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lblReport = null;

    view2131689630.setOnClickListener(null);
    view2131689630 = null;
    view2131689631.setOnClickListener(null);
    view2131689631 = null;
  }
}
