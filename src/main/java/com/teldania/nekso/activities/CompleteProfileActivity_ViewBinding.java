/*
 * Binds the ViewPager for CompleteProfileActivity with Butter Knife: once the parent binding runs,
 * the constructor finds pagerDriverProfile in the given root, which defaults to the window's decor
 * view. unbind clears that field before the parent's fields, and a second unbind throws
 * IllegalStateException.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class CompleteProfileActivity_ViewBinding extends DefaultCompleteProfileActivity_ViewBinding {
  private CompleteProfileActivity target;

  @UiThread
  public CompleteProfileActivity_ViewBinding(CompleteProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteProfileActivity_ViewBinding(CompleteProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pagerDriverProfile = Utils.findRequiredViewAsType(source, R.id.pagerDriverProfile, "field 'pagerDriverProfile'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CompleteProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerDriverProfile = null;

    super.unbind();
  }
}
