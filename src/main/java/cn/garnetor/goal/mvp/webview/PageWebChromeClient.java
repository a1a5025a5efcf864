/*
 * Keeps the PageWebviewActivity screen in step with page loading and file inputs: progress updates
 * drive its progress bar and loading overlay, titles fill its toolbar, and every file chooser
 * request stores the page's callback on the activity and opens its picker dialog. Hiding the
 * progress views is delayed by a one-shot Timer whose ProgressHideTask posts to the activity's
 * handler.
 */
package cn.garnetor.goal.mvp.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.Timer;

class PageWebChromeClient extends WebChromeClient {

    final PageWebviewActivity activity;

    PageWebChromeClient(PageWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i)
    {
        if(activity.pbResumeDetail != null)
        {
            // Any value below 100 shows both views again, so a new navigation after a finished
            // load brings them back.
            if(i != 100)
            {
                activity.pbResumeDetail.setVisibility(View.VISIBLE);
                activity.ll_loading.setVisibility(View.VISIBLE);
            }
            activity.pbResumeDetail.setProgress(i);
            // At 100 the views stay up for 500 ms; each completed load gets a new Timer that runs
            // ProgressHideTask once, and that task cancels its own timer.
            if (activity.pbResumeDetail.getProgress() == 100) {
                Timer timer = new Timer();
                timer.schedule(new ProgressHideTask(this, timer),
                        500);
            }
        }
        super.onProgressChanged(webView, i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        // A fixed pageTitle set on the activity wins over whatever title the page reports.
        if (activity.pageTitle != null && activity.mToolbarTitle != null) {
            activity.mToolbarTitle.setText("" + activity.pageTitle);
            return;
        }
        if (activity.mToolbarTitle != null && webView.getTitle() != null && String.valueOf(webView.getTitle()) != null && !TextUtils.isEmpty(String.valueOf(webView.getTitle())))
            activity.mToolbarTitle.setText(String.valueOf(webView.getTitle()));
        else {
            if (activity.mToolbarTitle != null)
                activity.mToolbarTitle.setText("");

        }
    }

    @Override
    public boolean onShowFileChooser(WebView webview, ValueCallback<Uri[]> valuecallback, WebChromeClient.FileChooserParams filechooserparams)
    {
        // The activity must answer this callback later; returning true tells the WebView that the
        // app handles the request.
        activity.uploadMessageArray = valuecallback;
        activity.showDialog();
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> valuecallback)
    {
        activity.uploadMessage = valuecallback;
        activity.showDialog();
    }

    public void openFileChooser(ValueCallback valuecallback, String s)
    {
        activity.uploadMessage = valuecallback;
        activity.showDialog();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valuecallback, String s, String s1)
    {
        activity.uploadMessage = valuecallback;
        activity.showDialog();
    }
}
