package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.teldania.nekso.R;

public class AvailablePassengersActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private AvailablePassengersActivity target;

  @UiThread
  public AvailablePassengersActivity_ViewBinding(AvailablePassengersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailablePassengersActivity_ViewBinding(AvailablePassengersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcAvailablePassengers, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AvailablePassengersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
