/*
 * Tracks navigation inside the PageWebviewActivity's WebView: each page start records its URL on
 * the activity, each finished page sets the toolbar title, and link clicks load in the same view
 * while the activity's currentUrl and historyEnabled fields are updated. The SSL and load error
 * callbacks are overridden with empty bodies.
 */
package cn.garnetor.goal.mvp.webview;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class PageWebViewClient extends WebViewClient {
    final PageWebviewActivity activity;

    PageWebViewClient(PageWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // SSL 错误时不继续加载
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        activity.homeUrl = url;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Same title rule as the chrome client: a preset pageTitle wins, otherwise the page title,
        // otherwise an empty string.
        if (activity.pageTitle != null && activity.mToolbarTitle != null) {
            activity.mToolbarTitle.setText("" + activity.pageTitle);
            return;
        }
        if (activity.mToolbarTitle != null && webView.getTitle() != null && String.valueOf(webView.getTitle()) != null && !TextUtils.isEmpty(String.valueOf(webView.getTitle())))
            activity.mToolbarTitle.setText(String.valueOf(webView.getTitle()));
        else {
            if (activity.mToolbarTitle != null)
                activity.mToolbarTitle.setText("");

        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        // currentUrl records the first link that differs from the starting url, and later links
        // leave it unchanged. Example: start at A and click B, so currentUrl becomes B; a later
        // click on C differs from both A and B, so historyEnabled becomes true.
        if (activity.currentUrl == null && !url.equals(activity.url)) {
            activity.currentUrl = url;
        }
        if (!url.equals(activity.currentUrl) && !url.equals(activity.url))
            activity.historyEnabled = true;
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }
}
