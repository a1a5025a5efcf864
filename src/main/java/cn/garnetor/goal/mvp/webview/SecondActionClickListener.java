/*
 * Click handler for the second bottom-dialog action: it opens the activity's image picker, then
 * dismisses the dialog if it is still showing.
 */
package cn.garnetor.goal.mvp.webview;

import android.view.View;

class SecondActionClickListener implements View.OnClickListener {

    final PageWebviewActivity activity;

    SecondActionClickListener(PageWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //选择图片
        activity.openImagePicker();
        //取消底部弹框
        if (activity.mDialog != null && activity.mDialog.isShowing()) {
            activity.mDialog.dismiss();
        }
    }
}
