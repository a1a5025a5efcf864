/*
 * Dialog button handler that closes the dialog and then answers the pending script dialog's
 * JsResult as confirmed, so the page script gets a positive reply.
 */
package cn.garnetor.goal.mvp.webview;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    final PageWebviewActivity activity;
    final JsResult result;

    ConfirmDialogClickListener(PageWebviewActivity activity, JsResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // Confirming comes after dismissal, so the dialog is already closed when the page script
        // resumes.
        result.confirm();
    }
}
