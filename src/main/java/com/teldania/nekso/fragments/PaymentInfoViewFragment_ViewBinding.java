/*
 * Binds PaymentInfoViewFragment's view fields to views in its inflated layout and routes clicks on
 * the link-account button to the fragment's onClick. unbind reverses these bindings once.
 * findRequiredView and its typed variant throw if an id is missing or has the wrong type, naming
 * the quoted field in the message.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class PaymentInfoViewFragment_ViewBinding implements Unbinder {
  private PaymentInfoViewFragment target;

  /**
   * The button view is kept here so that unbind can detach the click listener from the same view.
   */
  private View view2131689977;

  @UiThread
  public PaymentInfoViewFragment_ViewBinding(final PaymentInfoViewFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnLinkAccount, "field 'btnLinkAccount' and method 'onClick'");
    target.btnLinkAccount = Utils.castView(view, R.id.btnLinkAccount, "field 'btnLinkAccount'", TextView.class);
    view2131689977 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabsPaymentInfo = Utils.findRequiredViewAsType(source, R.id.tabsPaymentInfo, "field 'tabsPaymentInfo'", TabLayout.class);
    target.viewNoLinkedAccount = Utils.findRequiredView(source, R.id.viewNoLinkedAccount, "field 'viewNoLinkedAccount'");
    target.viewLinkedAccount = Utils.findRequiredView(source, R.id.viewLinkedAccount, "field 'viewLinkedAccount'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    PaymentInfoViewFragment target = this.target;
    // A second unbind throws instead of passing silently, and clearing target first marks this
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLinkAccount = null;
    target.tabsPaymentInfo = null;
    target.viewNoLinkedAccount = null;
    target.viewLinkedAccount = null;
    target.appBarLayout = null;

    // Removing the listener drops the button's reference back to the fragment.
    view2131689977.setOnClickListener(null);
    view2131689977 = null;
  }
}
