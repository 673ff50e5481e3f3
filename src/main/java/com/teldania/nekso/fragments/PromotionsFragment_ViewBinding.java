/*
 * Looks up three views of the promotions fragment's layout inside the given root view and stores
 * them in the fragment's fields. unbind nulls those fields again and may run only once for each
 * binding.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PromotionsFragment_ViewBinding implements Unbinder {
  private PromotionsFragment target;

  @UiThread
  public PromotionsFragment_ViewBinding(PromotionsFragment target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent from source, and the quoted field description
    // names the field in that error.
    target.viewEmptyPromotions = Utils.findRequiredView(source, R.id.viewEmptyPromotions, "field 'viewEmptyPromotions'");
    target.swlPromotions = Utils.findRequiredViewAsType(source, R.id.swlPromotions, "field 'swlPromotions'", SwipeRefreshLayout.class);
    target.rvPromotions = Utils.findRequiredViewAsType(source, R.id.rvPromotions, "field 'rvPromotions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromotionsFragment target = this.target;
    // A second unbind reaches this check and throws, because the reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call fails at the check
    // above instead of touching the fragment again.
    this.target = null;

    target.viewEmptyPromotions = null;
    target.swlPromotions = null;
    target.rvPromotions = null;
  }
}
