/*
 * Routes the accept button to the activity's onClick through a debouncing listener, keeping the
 * button only so unbind can remove that listener. Construction fails if the layout has no
 * btnAccept, and a repeated unbind throws.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class WhatsNewActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private WhatsNewActivity target;

  private View view2131689616;

  @UiThread
  public WhatsNewActivity_ViewBinding(WhatsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhatsNewActivity_ViewBinding(final WhatsNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onClick'");
    view2131689616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhatsNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the null check above catch a second unbind before any
    // view is touched.
    this.target = null;

    view2131689616.setOnClickListener(null);
    view2131689616 = null;

    super.unbind();
  }
}
