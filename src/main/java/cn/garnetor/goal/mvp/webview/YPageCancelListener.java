/*
 * Cancel listener that calls clearUploadCallbacks on the activity whenever the dialog is
 * cancelled, for instance by the back key or an outside touch.
 */
package cn.garnetor.goal.mvp.webview;

import android.content.DialogInterface;

class YPageCancelListener implements DialogInterface.OnCancelListener {
    final YPageWebviewActivity activity;

    YPageCancelListener(YPageWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.clearUploadCallbacks();
    }
}
