/*
 * Hooks the upgrade button to the activity's onClick through a debouncing listener and keeps the
 * button so unbind can detach the listener; the one-argument constructor searches the window's
 * decor view.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class UpgradeAppActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private UpgradeAppActivity target;

  private View view2131689748;

  @UiThread
  public UpgradeAppActivity_ViewBinding(UpgradeAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeAppActivity_ViewBinding(final UpgradeAppActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnUpgrade, "method 'onClick'");
    view2131689748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before cleanup so a second unbind fails fast with the IllegalStateException above.
    this.target = null;

    // Detaching the listener drops its reference to the activity, which the anonymous listener
    // captured.
    view2131689748.setOnClickListener(null);
    view2131689748 = null;

    super.unbind();
  }
}
