/*
 * Drives a once-per-second countdown for the code button of the unsubscribe dialog, using the
 * activity's time field as the shared counter.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.os.Handler;
import android.os.Message;

class UnsubscribeCountdownHandler extends Handler {
    final UnsubscribeActivity activity;

    UnsubscribeCountdownHandler(UnsubscribeActivity unsubscribeActivity) {
        activity = unsubscribeActivity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Each what-0 message lowers time by one, schedules the next a second later and shows the
        // new value. At 0 the button is reset and time goes back to 60. Starting from 60, the
        // first tick shows 59, and the 61st message resets.
        if (message.what == 0) {
            int i = activity.time;
            if (i <= 0) {
                if (activity.dialogBuilder != null) {
                    activity.dialogBuilder.resetCodeButton();
                }
                activity.time = 60;
                return;
            }
            activity.time = i - 1;
            activity.countdownHandler.sendEmptyMessageDelayed(0, 1000L);
            if (activity.dialogBuilder != null) {
                activity.dialogBuilder.startCountdown("" + activity.time);
            }
        }
    }
}
