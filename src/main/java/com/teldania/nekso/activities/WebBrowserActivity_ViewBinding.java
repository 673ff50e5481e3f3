/*
 * Binds the web screen's swipe-refresh layout and web view into the activity's fields and routes
 * the retry button to onClick through a debouncing listener. unbind reverses both, and it requires
 * the target to be still bound.
 */
package com.teldania.nekso.activities;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldania.nekso.R;

public final class WebBrowserActivity_ViewBinding extends DefaultActivity_ViewBinding {
  private WebBrowserActivity target;

  private View view2131689751;

  @UiThread
  public WebBrowserActivity_ViewBinding(WebBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBrowserActivity_ViewBinding(final WebBrowserActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.swpLayout = Utils.findRequiredViewAsType(source, R.id.swpLayout, "field 'swpLayout'", SwipeRefreshLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The retry button has no field of its own; only this binding keeps it, so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClick'");
    view2131689751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebBrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's swpLayout and webView are null, so activity code running later
    // must not use them.
    target.swpLayout = null;
    target.webView = null;

    view2131689751.setOnClickListener(null);
    view2131689751 = null;

    super.unbind();
  }
}
