/*
 * Click handler for the first bottom-dialog action: it cancels the activity's pending file
 * callbacks, then hides the dialog if it is showing.
 */
package cn.garnetor.goal.mvp.webview;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {

    final PageWebviewActivity activity;

    FirstActionClickListener(PageWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This runs before the dialog checks, so the callbacks are handled even when no dialog is
        // showing.
        activity.cancelFileCallbacks();
        //隐藏底部弹框
        if (activity.mDialog != null && activity.mDialog.isShowing()) {
            activity.mDialog.dismiss();
        }
    }
}
