/*
 * Timer task that PageChromeClient schedules at full progress. On the timer thread it sends a
 * message with what 1 to the activity's progressHandler, so the views are changed on the handler's
 * thread.
 */
package cn.garnetor.goal.mvp.webview;

import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

class ProgressHideTimerTask extends TimerTask {

    final PageChromeClient chromeClient;
    final Timer timer;

    ProgressHideTimerTask(PageChromeClient chromeClient, Timer timer) {
        this.chromeClient = chromeClient;
        this.timer = timer;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        chromeClient.activity.progressHandler.sendMessage(msg);
        // Cancelling ends the one-shot timer's background thread once the message is sent.
        timer.cancel();
    }
}
