// Stand-in for the X5 browser engine's WebChromeClient (com.tencent.smtt.sdk): WebView calls it from android.webkit's callbacks.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** The file chooser of old engines; android.webkit calls onShowFileChooser instead. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    public static class FileChooserParams {
    }
}
