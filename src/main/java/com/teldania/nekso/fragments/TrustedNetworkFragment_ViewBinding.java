/*
 * Connects the fragment's five view fields to the views with matching ids in the inflated layout.
 * The lookup fails if an id is missing or has the wrong type. unbind clears the fields again and
 * can run only once.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class TrustedNetworkFragment_ViewBinding implements Unbinder {
  private TrustedNetworkFragment target;

  @UiThread
  public TrustedNetworkFragment_ViewBinding(TrustedNetworkFragment target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblCount = Utils.findRequiredViewAsType(source, R.id.lblCount, "field 'lblCount'", TextView.class);
    target.rvTrustedUsers = Utils.findRequiredViewAsType(source, R.id.rvTrustedUsers, "field 'rvTrustedUsers'", RecyclerView.class);
    target.viewEmptyTrustedNetwork = Utils.findRequiredView(source, R.id.viewEmptyTrustedNetwork, "field 'viewEmptyTrustedNetwork'");
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swpLayout, "field 'swpLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TrustedNetworkFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblCount = null;
    target.rvTrustedUsers = null;
    target.viewEmptyTrustedNetwork = null;
    target.swpLayout = null;
  }
}
