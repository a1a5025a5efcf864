/*
 * Runs an Alipay authorization and posts the result map to the activity's handler as a message
 * with what set to 2.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

class AccountAliPayAuthRunnable implements Runnable {
    final AccountAndSafeActivity activity;
    final String authInfo;

    AccountAliPayAuthRunnable(AccountAndSafeActivity accountAndSafeActivity, String str) {
        activity = accountAndSafeActivity;
        authInfo = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        // AuthTask does the whole authorization inside this call and returns the result map, which
        // is handed over unchanged as the message object.
        Map<String, String> authV2 = new AuthTask(activity).authV2(authInfo, true);
        Message message = new Message();
        message.what = 2;
        message.obj = authV2;
        activity.mHandler.sendMessage(message);
    }
}
