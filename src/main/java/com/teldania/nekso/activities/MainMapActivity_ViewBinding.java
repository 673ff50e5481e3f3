/*
 * Binds the map screen's drawer and its unavailable overlay into fields. Taps on the available
 * button and on the side-menu footer label go to the activity's onClick. The two tapped views are
 * kept in their own fields so that unbind can remove their listeners after it clears the
 * activity's fields. unbind then hands off to the DefaultActivity binding.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class MainMapActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private MainMapActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the activity has no field for it.
   */
  private View view2131689656;

  private View view2131689843;

  @UiThread
  public MainMapActivity_ViewBinding(MainMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMapActivity_ViewBinding(final MainMapActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.viewUnavailable = Utils.findRequiredView(source, R.id.viewUnavailable, "field 'viewUnavailable'");
    view = Utils.findRequiredView(source, R.id.btnAvailable, "method 'onClick'");
    view2131689656 = view;
    // DebouncingOnClickListener drops a rapid second tap, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both tapped views call the same target.onClick, so the activity must tell them apart by the
    // view's id.
    view = Utils.findRequiredView(source, com.teldania.nekso.driver.R.id.lblFooterSideMenu, "method 'onClick'");
    view2131689843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.viewUnavailable = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // into the unbound activity.
    view2131689656.setOnClickListener(null);
    view2131689656 = null;
    view2131689843.setOnClickListener(null);
    view2131689843 = null;

    super.unbind();
  }
}
