package com.umeng.socialize.d.e;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.sina.params.ShareRequestParam;

public class g_2 extends com.umeng.socialize.g.f_2 {

    /**
     * Read by the callback runnables in this package.
     */
    UMShareListener listener;

    private ShareRequestParam ia;

    /**
     * True once the close link is handled; until then, dismissing counts as a user cancel.
     */
    private boolean ja = false;

    private com.umeng.socialize.handler.a_2 ka = null;
    public g_2(Activity activity, SHARE_MEDIA platform, UMShareListener listener, ShareRequestParam shareParam) {
        super(activity, platform);
        this.ia = shareParam;
        this.listener = listener;
        Ob();
        ga.setText(shareParam.ut());
        da.setVisibility(View.GONE);

        // Handler for the Sina platform; it receives the close link's parameters.
        ka = new com.umeng.socialize.handler.a_2(activity, SHARE_MEDIA.SINA.toString());

    }
    private void Cz()
    {
        ShareRequestParam param = this.ia;
            // When Gp holds, the page URL must first come from the server, so d_2 is queued to
            // fetch it.
            if (param.Gp()) {
                QueuedWork.b(new d_2(this, param),true);
            }else{
            	if (ca != null) {
                    ca.loadUrl(ia.getUrl());
                }
            }
    }

    @Override
    public boolean Qb() {
        boolean res = super.Qb();
        // removeJavascriptInterface exists only from API 11, so older versions use the reflective
        // call in e.
        if (Build.VERSION.SDK_INT < 11) {
            e(ca);
        } else {
            // Remove the searchBoxJavaBridge_ JavaScript interface (API 11+)
            ca.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        // The user agent from a_2.lc carries the device model, the Android release and the SDK
        // suffix.
        ca.getSettings().setUserAgentString(com.umeng.socialize.d.d.a_2.lc(mActivity));
        return res;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reports cancel only if no close link has arrived, so a handled result is not followed by
        // a cancel.
        if (!this.ja) {
            this.listener.onCancel(ha);
        }
        Pb();
    }

    @Override
    public void e(WebView webView) {
        if (Build.VERSION.SDK_INT < 11) {
            try {
                webView.getClass().getMethod("removeJavascriptInterface", String.class).invoke(webView, "searchBoxJavaBridge_");
            } catch (Exception e) {
                // Quietly ignore failures
            }
        }
    }

    @Override
    public void f(WebView webView) {
        webView.setWebViewClient(new a_2(mActivity, ia));
        webView.setWebChromeClient(new WebChromeClient());
    }
    @Override
    public void show() {
        super.show();
        // Loading starts only after the dialog is shown.
        Cz();
    }

    class a_2 extends WebViewClient {
        private Activity FC;
        private ShareRequestParam GC;

        public a_2(Activity activity, ShareRequestParam shareParam) {
            this.FC = activity;
            this.GC = shareParam;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("sinaweibo://browser/close")) {
                Bundle bundle = com.umeng.socialize.net.utils.a_2.parseUri(url);
                String code = bundle.getString("code");
                String msg = bundle.getString("msg");
                if (g_2.this.ka != null)
                {
                    g_2.this.ka.a(bundle).g();
                }
                // Set before notifying, so a later dismiss does not send a second cancel.
                g_2.this.ja = true;
                if (TextUtils.isEmpty(code)) {
                    // 用户取消
                	g_2.this.listener.onCancel(ha);
                } else {
                    Runnable fn;
                    if ("0".equals(code)) {
                    	fn = new f_2(g_2.this);
                    } else {
                    	fn = new e_2(g_2.this, msg);
                    }
                    QueuedWork.i(fn);
                }
                // Returning true stops the WebView from navigating to the custom scheme.
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }



        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error stops the load instead of proceeding.
            handler.cancel();
        }
    }
}
