/*
 * A one-shot timer job: it posts a message with what set to 1 to the host activity's handler from
 * the timer thread, then cancels its own Timer so that timer's thread can end.
 */
package cn.garnetor.goal.mvp.webview;

import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

class ProgressHideTask extends TimerTask {
    final PageWebChromeClient host;
    final Timer timer;

    ProgressHideTask(PageWebChromeClient webchromeclient, Timer timer) {
        this.host = webchromeclient;
        this.timer = timer;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        host.activity.handler.sendMessage(message);
        this.timer.cancel();
    }
}
