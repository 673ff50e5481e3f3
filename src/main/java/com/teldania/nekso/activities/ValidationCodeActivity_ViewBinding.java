/*
 * Wires the code-validation screen. It looks up the description, code area, retry button, progress
 * bar, the four digit inputs and three separators into the activity's fields, routes the retry,
 * accept and cancel buttons to onClick through debouncing listeners, and resolves two colors.
 * unbind nulls every view field and detaches the three listeners; the colors stay set.
 */
package com.teldania.nekso.activities;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class ValidationCodeActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private ValidationCodeActivity target;

  private View view2131689751;

  private View view2131689616;

  private View view2131689640;

  @UiThread
  public ValidationCodeActivity_ViewBinding(ValidationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidationCodeActivity_ViewBinding(final ValidationCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.viewCode = Utils.findRequiredView(source, R.id.viewCode, "field 'viewCode'");
    // btnRetry is both a field and a click source, so the view is found once as a plain View, then
    // cast to Button for the field while the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.btnRetry, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.btnRetry, "field 'btnRetry'", Button.class);
    view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onClick'");
    view2131689616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClick'");
    view2131689640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order follows the inputs txtOne to txtFour, so index 0 is the first digit; if any of
    // the four is missing from the layout, construction throws.
    target.txtDigits = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txtOne, "field 'txtDigits'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.txtTwo, "field 'txtDigits'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.txtThree, "field 'txtDigits'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.txtFour, "field 'txtDigits'", EditText.class));
    target.viewSeparators = Utils.listOf(
        Utils.findRequiredView(source, R.id.viewSeparator1, "field 'viewSeparators'"),
        Utils.findRequiredView(source, R.id.viewSeparator2, "field 'viewSeparators'"),
        Utils.findRequiredView(source, R.id.viewSeparator3, "field 'viewSeparators'"));

    // The colors are read once from the source view's context at bind time, so a later
    // configuration change does not update colorPink or colorGrey; the pink value comes from the
    // Dropoff color resource.
    Context context = source.getContext();
    target.colorPink = ContextCompat.getColor(context, R.color.Dropoff);
    target.colorGrey = ContextCompat.getColor(context, R.color.Grey);
  }

  @Override
  public void unbind() {
    ValidationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
    target.viewCode = null;
    target.btnRetry = null;
    target.progressBar = null;
    // Only the list references are cleared; unbind does not touch the colorPink and colorGrey
    // ints.
    target.txtDigits = null;
    target.viewSeparators = null;

    view2131689751.setOnClickListener(null);
    view2131689751 = null;
    view2131689616.setOnClickListener(null);
    view2131689616 = null;
    view2131689640.setOnClickListener(null);
    view2131689640 = null;

    super.unbind();
  }
}
