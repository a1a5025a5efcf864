/*
 * Runs a blocking PayTask.payV2 call with the order string and posts the returned result map to
 * the activity's mHandler as a message with code 1.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayTaskRunnable implements Runnable {
  final SetMoneyActivity activity;
  final String orderInfo;

  PayTaskRunnable(SetMoneyActivity setMoneyActivity, String orderInfo) {
    this.activity = setMoneyActivity;
    this.orderInfo = orderInfo;
  }

  @Override
  public void run() {
    SetMoneyActivity setMoneyActivity = this.activity;
    // payV2 waits until the payment flow returns, so this runnable has to run off the main thread.
    Map<String, String> result = new PayTask(setMoneyActivity).payV2(this.orderInfo, true);
    Message message = new Message();
    // what = 1 is the code that PayResultHandler.handleMessage tests for.
    message.what = 1;
    message.obj = result;
    setMoneyActivity.mHandler.sendMessage(message);
  }
}
