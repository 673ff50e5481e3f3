/*
 * Connects a map-marker info-window adapter to its two status labels by finding each TextView in
 * the given view by id and storing it in the adapter's fields. unbind clears both fields and the
 * stored target, so a second call fails.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class MainMapFragment$StatusInfoWindowAdapter_ViewBinding implements Unbinder {
  private MainMapFragment.StatusInfoWindowAdapter target;

  @UiThread
  public MainMapFragment$StatusInfoWindowAdapter_ViewBinding(MainMapFragment.StatusInfoWindowAdapter target,
      View source) {
    this.target = target;

    target.lblAvailable = Utils.findRequiredViewAsType(source, R.id.lblAvailable, "field 'lblAvailable'", TextView.class);
    target.lblWaiting = Utils.findRequiredViewAsType(source, R.id.lblWaiting, "field 'lblWaiting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMapFragment.StatusInfoWindowAdapter target = this.target;
    // A null target means unbind already ran once; repeating it throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblAvailable = null;
    target.lblWaiting = null;
  }
}
