/*
 * Finds the edit profile screen's pager and stores it in the activity's pagerDriverProfile, after
 * the parent binding has bound its own views. unbind clears the field and then calls the parent,
 * and may run only once.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class EditProfileActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // This is a required lookup: if the layout lacks this id, binding fails here, not later when
    // the pager is first used.
    target.pagerDriverProfile = Utils.findRequiredViewAsType(source, R.id.pagerDriverProfile, "field 'pagerDriverProfile'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerDriverProfile = null;

    super.unbind();
  }
}
