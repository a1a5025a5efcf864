/*
 * Dialog button handler that closes the dialog and then answers the pending script dialog's
 * JsResult as cancelled, so the waiting page script can continue.
 */
package cn.garnetor.goal.mvp.webview;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final PageWebviewActivity activity;
    final JsResult result;

    CancelDialogClickListener(PageWebviewActivity activity, JsResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // The JsResult has to be answered; dismissing the dialog alone leaves the page's script
        // dialog waiting for a reply.
        result.cancel();
    }
}
