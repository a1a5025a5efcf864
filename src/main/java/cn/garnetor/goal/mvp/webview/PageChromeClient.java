/*
 * Chrome client for the YPageWebviewActivity web view that drives the progress bar and loading
 * overlay, copies the page title into the toolbar, and sends every file-chooser entry point to the
 * activity. Each file-chooser variant stores the page's callback on the activity and then calls
 * showDialog, so the activity's later choice can complete or cancel that stored callback. When
 * progress reaches 100, a one-shot Timer runs ProgressHideTimerTask, which messages the activity's
 * handler to hide the views 500 ms later.
 */
package cn.garnetor.goal.mvp.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.Timer;

class PageChromeClient extends WebChromeClient {
    final YPageWebviewActivity activity;

    PageChromeClient(YPageWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        // 进度从无到有，显示出来或隐藏
        if (activity.pbResumeDetail != null) {
            // Any value below 100 shows the bar and overlay again, so a new load after a finished
            // one makes them visible again.
            if (i != 100) {
                activity.pbResumeDetail.setVisibility(View.VISIBLE);
                activity.ll_loading.setVisibility(View.VISIBLE);
            }
            activity.pbResumeDetail.setProgress(i);
            if (activity.pbResumeDetail.getProgress() == 100) {
                // A new Timer is made for each completion, and the task cancels it after it fires,
                // so its thread ends.
                Timer timer = new Timer();
                timer.schedule(new ProgressHideTimerTask(this, timer), 500);
            }
        }
        super.onProgressChanged(webView, i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        // 依赖于网页获取标题
        if (activity.mToolbarTitle != null
                && webView.getTitle() != null
                && String.valueOf(webView.getTitle()) != null
                && !TextUtils.isEmpty(String.valueOf(webView.getTitle()))) {
            activity.mToolbarTitle.setText(String.valueOf(webView.getTitle()));
        } else {
            // When the title is missing or empty, the toolbar is cleared rather than keeping the
            // previous page's title.
            if (activity.mToolbarTitle != null) {
                activity.mToolbarTitle.setText("");
            }
        }

    }

    /**
     * The openFileChooser overloads store a single-file callback in uploadMessage, while
     * onShowFileChooser below stores the multi-file array callback.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMessage) {
        activity.uploadMessage = uploadMessage;

        activity.showDialog();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        activity.uploadMessage = uploadMsg;

        activity.showDialog();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        activity.uploadMessage = uploadMsg;

        activity.showDialog();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        activity.uploadMessageArray = filePathCallback;

        activity.showDialog();

        // Returning true tells the web view that the app will answer filePathCallback itself.
        return true;
    }
}
