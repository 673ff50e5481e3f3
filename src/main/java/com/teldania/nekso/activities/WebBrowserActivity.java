/*
 * Shows a web page in a WebView and uses a pull-to-refresh spinner only as its loading indicator.
 * show passes a title resource and a URL; setupReferences sets up the WebView and loads the URL
 * when a connection is available. The WebViewClient sends mailto links and outside hosts to other
 * apps, while the WebChromeClient turns the spinner on and off and hides the toolbar when loading
 * finishes. Back steps through the WebView's history before closing the activity.
 */
package com.teldania.nekso.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

public final class WebBrowserActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * Extra keys shared by show, which writes them, and setupReferences, which reads them.
     */
    private static String TITLE_INTENT_DATA = "com.teldania.nekso.driver.intent.data.TITLE";
    private static String URL_INTENT_DATA = "com.teldania.nekso.driver.intent.data.URL";

    @BindView(R.id.swpLayout)
    protected SwipeRefreshLayout swpLayout;
    @BindView(R.id.webView)
    protected WebView webView;

    /**
     * titleResource is a string resource id; if the extra is missing, the title falls back to the
     * application name.
     */
    public static void show(@NonNull Context context, int titleResource, @NonNull String url) {
        context.startActivity(new Intent(context, WebBrowserActivity.class)
                .putExtra(TITLE_INTENT_DATA, titleResource)
                .putExtra(URL_INTENT_DATA, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        // The toolbar starts hidden and is hidden again each time a page reaches full progress.
        hideToolbar();
    }

    @Override
    @OnClick(R.id.btnRetry)
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown.
        webView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history; the activity closes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void setupReferences() {
        int colorAccent = getColorResource(R.color.Brand_Accent);
        // The same accent color fills all four spinner colors, and disabling the layout turns off
        // the user's swipe gesture, so only code shows the spinner.
        swpLayout.setColorSchemeColors(colorAccent, colorAccent, colorAccent, colorAccent);
        swpLayout.setEnabled(false);

        //Retrieve url from intent data
        final String intentUrl = getIntent().hasExtra(URL_INTENT_DATA) ? getIntent().getStringExtra(URL_INTENT_DATA) : null;
        if (intentUrl == null) {
            finish();
        }

        //Setup toolbar
        setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getIntExtra(TITLE_INTENT_DATA, R.string.application_name));

        //Enable Web content to display
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // Enable Offline Web Page
        webView.getSettings().setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }

        //Load the target URL
        RxHelper.showSwipeRefresh(swpLayout, true).call();
        // The spinner is shown before loading, and the load is posted to the WebView's queue only
        // when connected.
        if (isConnected()) webView.post(() -> webView.loadUrl(intentUrl));
    }

    // region Web View ...............................................................................
    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto links open through ACTION_SENDTO; returning true stops the WebView from
            // loading them.
            if (url.startsWith("mailto:")) {
                final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (Uri.parse(url).getHost() != null && Uri.parse(url).getHost().contains("nekso.io")) {
                // Hosts containing this domain load inside the WebView when online (false) and are
                // blocked offline (true).
                return !isConnected();
            } else { // External
                url = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url; //Just to make sure
                Functions.launch.web(WebBrowserActivity.this, url);
                return true;
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Steps back from the failed page, then shows the error description in an OK dialog.
            webView.goBack();
            addSubscription(DialogHelper.showOkDialog(WebBrowserActivity.this, description).subscribe(RxHelper.onFailEmpty(WebBrowserActivity.this)));
        }

    };

    private final WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public final void onProgressChanged(WebView view, int progress) {
            // Progress of 100 turns the spinner off and hides the toolbar; any lower value keeps
            // the spinner on.
            boolean finish = progress == 100;
            RxHelper.showSwipeRefresh(swpLayout, !finish).call();
            if (finish) hideToolbar();
        }

        @Override
        public void onCloseWindow(WebView window) {
            // When a page closes its own window, the activity closes too.
            super.onCloseWindow(window);
            finish();
        }

    };

    private void hideToolbar() {
        if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setVisibility(View.GONE);
        }
    }
    // endregion .....................................................................................
}
