/*
 * Binds the trusted network screen's tab strip and pager into the activity's fields, on top of the
 * views that the DefaultActivity binding binds first. unbind clears both fields and then lets the
 * parent clear its own. unbind may run only once.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class DefaultTrustedNetworkActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private DefaultTrustedNetworkActivity target;

  @UiThread
  public DefaultTrustedNetworkActivity_ViewBinding(DefaultTrustedNetworkActivity target) {
    // With no view given, lookups start at the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultTrustedNetworkActivity_ViewBinding(DefaultTrustedNetworkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabsTrustedNetwork = Utils.findRequiredViewAsType(source, R.id.tabsTrustedNetwork, "field 'tabsTrustedNetwork'", TabLayout.class);
    target.pagerTrustedNetwork = Utils.findRequiredViewAsType(source, R.id.pagerTrustedNetwork, "field 'pagerTrustedNetwork'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DefaultTrustedNetworkActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsTrustedNetwork = null;
    target.pagerTrustedNetwork = null;

    super.unbind();
  }
}
