/*
 * A single-shot timer task that hands its message key to the activity's onMessage, unless the
 * activity is already marked destroyed.
 */
package cn.garnetor.goal.app.base;

import java.util.Timer;
import java.util.TimerTask;

class BaseActivityDelayTask extends TimerTask {
    final BaseActivity activity;
    final String key;
    final Timer timer;

    BaseActivityDelayTask(BaseActivity activity, String key, Timer timer) {
        this.activity = activity;
        this.key = key;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (!activity.destroyed) {
            // This runs on the Timer's background thread, not on the UI thread.
            activity.onMessage(key);
        }
        // The timer is cancelled even when delivery is skipped, so its thread ends after this one
        // run.
        timer.cancel();
    }
}
