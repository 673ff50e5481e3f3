/*
 * Connects the bank-account edit fragment to its inflated layout. It looks up required views by id
 * and stores them in the fragment's fields. Touches on the bank, account-type and document-type
 * fields are forwarded to the fragment's `onTouch`, and save clicks go to its `onClick`. The four
 * `view…` fields keep the views that carry listeners so that `unbind` can detach them. `unbind`
 * clears the fragment fields and may be called only once.
 */
package com.teldania.nekso.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class BankAccountFragment_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`; a second `unbind` detects this and throws.
   */
  private BankAccountFragment target;

  /**
   * The btnBank view, kept so `unbind` can remove its touch listener.
   */
  private View view2131689798;

  /**
   * The btnAccountType view, kept for removing its touch listener.
   */
  private View view2131689802;

  /**
   * The btnDocumentType view, kept for removing its touch listener.
   */
  private View view2131689803;

  /**
   * The btnSave view, which has no fragment field; kept only to remove its click listener.
   */
  private View view2131689805;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public BankAccountFragment_ViewBinding(final BankAccountFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing or has the wrong type. The quoted
    // text names the field in that error.
    target.tilBank = Utils.findRequiredViewAsType(source, R.id.tilBank, "field 'tilBank'", TextInputLayout.class);
    // Looked up once and used for both the field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btnBank, "field 'btnBank' and method 'onTouch'");
    target.btnBank = Utils.castView(view, R.id.btnBank, "field 'btnBank'", EditText.class);
    view2131689798 = view;
    // The fragment's return value is passed back; true consumes the touch so the view does no
    // further default handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.tilNumberAccount = Utils.findRequiredViewAsType(source, R.id.tilNumberAccount, "field 'tilNumberAccount'", TextInputLayout.class);
    target.txtNumberAccount = Utils.findRequiredViewAsType(source, R.id.txtNumberAccount, "field 'txtNumberAccount'", EditText.class);
    target.tilAccountType = Utils.findRequiredViewAsType(source, R.id.tilAccountType, "field 'tilAccountType'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAccountType, "field 'btnAccountType' and method 'onTouch'");
    target.btnAccountType = Utils.castView(view, R.id.btnAccountType, "field 'btnAccountType'", EditText.class);
    view2131689802 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDocumentType, "field 'btnDocumentType' and method 'onTouch'");
    target.btnDocumentType = Utils.castView(view, R.id.btnDocumentType, "field 'btnDocumentType'", EditText.class);
    view2131689803 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.txtIdentification = Utils.findRequiredViewAsType(source, R.id.txtIdentification, "field 'txtIdentification'", EditText.class);
    // Bound only for its click handler; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'");
    view2131689805 = view;
    // The debouncing listener drops clicks that arrive before the previous click has been reset,
    // so a fast double tap calls `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankAccountFragment target = this.target;
    // Guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilBank = null;
    target.btnBank = null;
    target.tilNumberAccount = null;
    target.txtNumberAccount = null;
    target.tilAccountType = null;
    target.btnAccountType = null;
    target.btnDocumentType = null;
    target.txtIdentification = null;

    // Listeners are removed so the views no longer reference the fragment through the anonymous
    // listener objects.
    view2131689798.setOnTouchListener(null);
    view2131689798 = null;
    view2131689802.setOnTouchListener(null);
    view2131689802 = null;
    view2131689803.setOnTouchListener(null);
    view2131689803 = null;
    view2131689805.setOnClickListener(null);
    view2131689805 = null;
  }
}
