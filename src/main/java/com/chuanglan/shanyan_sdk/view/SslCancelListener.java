/*
 * Dialog button handler that cancels the pending request on the SslErrorHandler, so the WebView
 * does not load the page whose certificate check raised the error.
 */
package com.chuanglan.shanyan_sdk.view;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * SSL异常处理取消按钮监听器
 * 取消加载
 */
class SslCancelListener implements DialogInterface.OnClickListener {
    final SslErrorHandler sslErrorHandler;
    final ProgressWebView.SslErrorState sslErrorState;

    SslCancelListener(ProgressWebView.SslErrorState sslErrorState,
            SslErrorHandler sslErrorHandler) {
        this.sslErrorState = sslErrorState;
        this.sslErrorHandler = sslErrorHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        sslErrorHandler.cancel();
    }
}
