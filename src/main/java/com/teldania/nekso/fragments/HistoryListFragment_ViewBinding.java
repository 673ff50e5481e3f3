/*
 * Hooks a touch listener on the filter button of HistoryListFragment's layout that forwards each
 * event to the fragment's onTouch, and removes it again in unbind. The button is not stored on the
 * fragment, so the view2131624256 field is the only handle unbind has for it.
 */
package com.teldania.nekso.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.driver.R;

public final class HistoryListFragment_ViewBinding implements Unbinder {
  private HistoryListFragment target;

  private View view2131624256;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public HistoryListFragment_ViewBinding(final HistoryListFragment target, View source) {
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
    // A second call sees target already null and throws, so the listener is removed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131624256.setOnTouchListener(null);
    view2131624256 = null;
  }
}
