/*
 * Attaches a touch listener to the filter button of HistoryOverviewFragment's layout, passing
 * every event through to the fragment's onTouch and returning its consumed result. unbind detaches
 * it; since the fragment keeps no field for the button, this object's view2131624256 field is what
 * makes that possible.
 */
package com.teldania.nekso.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.driver.R;

public final class HistoryOverviewFragment_ViewBinding implements Unbinder {
  private HistoryOverviewFragment target;

  private View view2131624256;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public HistoryOverviewFragment_ViewBinding(final HistoryOverviewFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnFilter, "method 'onTouch'");
    view2131624256 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a repeated call, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131624256.setOnTouchListener(null);
    view2131624256 = null;
  }
}
