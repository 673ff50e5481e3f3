/*
 * Binds the two views this fragment adds on top of the inherited profile views. The superclass
 * constructor binds its fields first. unbind clears this class's fields and then calls the
 * superclass, which detaches its own bindings.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class UserProfileViewFragment_ViewBinding extends DefaultUserProfileViewFragment_ViewBinding {
  private UserProfileViewFragment target;

  @UiThread
  public UserProfileViewFragment_ViewBinding(UserProfileViewFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabsUser = Utils.findRequiredViewAsType(source, R.id.tabsUser, "field 'tabsUser'", TabLayout.class);
    target.lblUpdatePending = Utils.findRequiredViewAsType(source, R.id.lblUpdatePending, "field 'lblUpdatePending'", TextView.class);
  }

  @Override
  public void unbind() {
    UserProfileViewFragment target = this.target;
    // The check runs before super.unbind, so a repeated call throws here before anything else is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsUser = null;
    target.lblUpdatePending = null;

    super.unbind();
  }
}
