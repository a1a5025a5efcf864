/*
 * Runs the Alipay SDK authorization for the given auth string and posts the resulting map to the
 * activity's handler as message code 2, the code AuthResultHandler2 handles. authV2 returns only
 * when authorization ends, so it runs here as a Runnable rather than on the UI thread.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

class AliPayAuthTask implements Runnable {
  final MyWalletActivity activity;

  final String authInfo;

  AliPayAuthTask(MyWalletActivity activity, String authInfo) {
    this.activity = activity;
    this.authInfo = authInfo;
  }

  @Override
  public void run() {
    AuthTask authTask = new AuthTask(activity);
    Map<String, String> result = authTask.authV2(authInfo, true);

    Message msg = new Message();
    msg.what = 2;
    msg.obj = result;
    activity.mHandler.sendMessage(msg);
  }
}
