/*
 * Dialog button handler that tells the SslErrorHandler to proceed, so the WebView goes on loading
 * the page even though its certificate check failed.
 */
package com.chuanglan.shanyan_sdk.view;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * SSL异常处理确认按钮监听器
 * 继续加载（忽略SSL错误）
 */
class SslProceedListener implements DialogInterface.OnClickListener {
    final SslErrorHandler sslErrorHandler;
    final ProgressWebView.SslErrorState sslErrorState;

    SslProceedListener(ProgressWebView.SslErrorState sslErrorState,
            SslErrorHandler sslErrorHandler) {
        this.sslErrorState = sslErrorState;
        this.sslErrorHandler = sslErrorHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        sslErrorHandler.proceed();
    }
}
