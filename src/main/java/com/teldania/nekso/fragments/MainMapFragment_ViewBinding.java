package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class MainMapFragment_ViewBinding implements Unbinder {
  private MainMapFragment target;

  @UiThread
  public MainMapFragment_ViewBinding(MainMapFragment target, View source) {
    this.target = target;

    target.lblAvailable = Utils.findRequiredViewAsType(source, R.id.lblAvailable, "field 'lblAvailable'", TextView.class);
    target.lblWaiting = Utils.findRequiredViewAsType(source, R.id.lblWaiting, "field 'lblWaiting'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblAvailable = null;
    target.lblWaiting = null;
  }
}
