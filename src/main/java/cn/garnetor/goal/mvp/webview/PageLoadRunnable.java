/*
 * Runs on the UI thread for each intercepted request and calls injectLocalStorage on the activity
 * only while isLoading is false. It sets the flag first, so repeated requests do not inject again
 * while it stays set.
 */
package cn.garnetor.goal.mvp.webview;

import com.tencent.smtt.sdk.WebView;

class PageLoadRunnable implements Runnable {

    final PageWebViewClient2 client;
    final WebView webView;

    PageLoadRunnable(PageWebViewClient2 client, WebView view) {
        this.client = client;
        this.webView = view;
    }

    @Override
    public void run() {
        if (!client.activity.isLoading) {
            client.activity.isLoading = true;
            client.activity.injectLocalStorage(webView);
        }
    }
}
