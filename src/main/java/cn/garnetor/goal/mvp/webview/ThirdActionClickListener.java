/*
 * Click handler for the third bottom-dialog action: it starts the activity's camera permission
 * request, then dismisses the dialog if it is showing.
 */
package cn.garnetor.goal.mvp.webview;

import android.view.View;

class ThirdActionClickListener implements View.OnClickListener {

    final PageWebviewActivity activity;

    ThirdActionClickListener(PageWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the request starts here; its outcome arrives later through a permission callback.
        activity.requestCameraPermission();
        //取消底部弹框
        if (activity.mDialog != null && activity.mDialog.isShowing()) {
            activity.mDialog.dismiss();
        }
    }
}
