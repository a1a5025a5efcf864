/*
 * Web view client for YPageWebviewActivity that keeps the toolbar title, current URL and redirect
 * state on the activity in step with navigation. Each intercepted resource request posts a
 * PageLoadRunnable to the UI thread, and the superclass then handles the load as usual.
 * shouldOverrideUrlLoading loads every URL itself, passes .apk links to an external viewer, and
 * records redirectUrl and shouldReload on the activity.
 */
package cn.garnetor.goal.mvp.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class PageWebViewClient2 extends WebViewClient {

    final YPageWebviewActivity activity;

    PageWebViewClient2(YPageWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // 更新标题
        if (activity.mToolbarTitle != null
                && view.getTitle() != null
                && !TextUtils.isEmpty(String.valueOf(view.getTitle()))) {
            activity.mToolbarTitle.setText(String.valueOf(view.getTitle()));
        } else {
            if (activity.mToolbarTitle != null) {
                activity.mToolbarTitle.setText("");
            }
        }
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        // The URL is recorded at load start, so the activity knows what is loading before the page
        // finishes.
        activity.currentUrl = s;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        request.getUrl();
        // shouldInterceptRequest is called off the UI thread, so the activity work is posted to
        // the UI thread rather than done here.
        activity.runOnUiThread(new PageLoadRunnable(this, view));
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {//webUrl:加载信息   redirectUrl:网页返回重定向的url
        webView.loadUrl(s);
        if (s.endsWith(".apk")) {
            Uri localUri = Uri.parse(s);
            Intent localIntent = new Intent(Intent.ACTION_VIEW, localUri);
            activity.startActivity(localIntent);
        }
        //把重定向之后的网址赋值给重定向网址
        if (activity.redirectUrl == null && !s.equals(activity.webUrl))
            activity.redirectUrl = s;
        //s与重定向url及网址都不相同时，标记shouldReload
        if (!s.equals(activity.redirectUrl) && !s.equals(activity.webUrl)) {
            activity.shouldReload = true;
        }
        // Returning true stops the web view's default handling, because the URL was already loaded
        // above.
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s2) {
    }
}
