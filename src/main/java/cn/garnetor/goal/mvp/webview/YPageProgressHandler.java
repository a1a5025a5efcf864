/*
 * Handler that hides YPageWebviewActivity's progress bar and loading overlay when a message's what
 * is 1, the value ProgressHideTimerTask sends. Any other what value is ignored.
 */
package cn.garnetor.goal.mvp.webview;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class YPageProgressHandler extends Handler {

    final YPageWebviewActivity activity;

    YPageProgressHandler(YPageWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // 缓慢加载完消失
            if (activity.pbResumeDetail != null) {
                activity.pbResumeDetail.setVisibility(View.GONE);
                activity.ll_loading.setVisibility(View.GONE);
            }
        }
    }
}
