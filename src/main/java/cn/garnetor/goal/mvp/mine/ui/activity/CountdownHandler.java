/*
 * Runs a once-per-second countdown on activity.time for the SMS code dialog. Each what == 0
 * message decrements the counter, schedules the next tick and shows the remaining seconds. At zero
 * it resets the dialog's code button and sets time back to 60.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.os.Handler;
import android.os.Message;

import cn.garnetor.goal.app.widght.dialog.BindSendMesDialog;

class CountdownHandler extends Handler {
    final MyWalletActivity activity;
    CountdownHandler(MyWalletActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            if (activity.time > 0) {
                activity.time--;
                // The next tick is posted through the activity's codeSentHandler one second later.
                // When sendMesDialogBuilder is null, only the counter runs and nothing on screen
                // changes.
                activity.codeSentHandler.sendEmptyMessageDelayed(0, 1000);
                BindSendMesDialog.Builder builder = activity.sendMesDialogBuilder;
                if (builder != null) {
                    builder.startCountdown(activity.time+"");
                }
            } else {
                BindSendMesDialog.Builder builder = activity.sendMesDialogBuilder;
                if (builder != null) {
                    builder.resetCodeButton();
                }
                activity.time = 60;
            }
        }
    }
}
