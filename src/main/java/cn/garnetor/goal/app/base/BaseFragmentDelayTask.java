/*
 * A single-shot timer task that hands its message key to the fragment's onMessage, unless the
 * fragment is already marked destroyed.
 */
package cn.garnetor.goal.app.base;

import java.util.Timer;
import java.util.TimerTask;

class BaseFragmentDelayTask extends TimerTask {
    final BaseFragment fragment;
    final String key;
    final Timer timer;

    BaseFragmentDelayTask(BaseFragment fragment, String key, Timer timer) {
        this.fragment = fragment;
        this.key = key;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (!fragment.destroyed) {
            // This runs on the Timer's background thread, not on the UI thread.
            fragment.onMessage(key);
        }
        // The timer is cancelled even when delivery is skipped, so its thread ends after this one
        // run.
        timer.cancel();
    }
}
