/*
 * Binds the profile screen's pager into the activity's pagerDriverProfile field, after the parent
 * binding has bound its own views. unbind clears the field, may run only once, and then calls the
 * parent.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ProfileActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // The layout id pagerUserProfile fills the field named pagerDriverProfile, so renaming either
    // side means checking both the layout and the activity.
    target.pagerDriverProfile = Utils.findRequiredViewAsType(source, R.id.pagerUserProfile, "field 'pagerDriverProfile'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerDriverProfile = null;

    super.unbind();
  }
}
