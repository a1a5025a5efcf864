/*
 * Handles messages with code 1 that carry a payment result map: it wraps the map in PayResult,
 * then shows the success toast and starts the result query, or shows the failure toast. Other
 * codes are dropped.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.garnetor.goal.mvp.common.model.entity.PayResult;

import java.util.Map;

class PayResultHandler extends Handler {
  final SetMoneyActivity activity;

  PayResultHandler(SetMoneyActivity setMoneyActivity) {
    this.activity = setMoneyActivity;
  }

  @Override
  public void handleMessage(Message message) {
    // message.obj must be a Map here, as PayTaskRunnable posts it; any other what value is ignored
    // silently.
    if (message.what == 1) {
      PayResult payResult = new PayResult((Map) message.obj);
      payResult.getResult();
      // "9000" is the success status of the payment result
      if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
        this.activity.showPaySuccessToast();
        // 0 is passed as the first query count; CountdownTask later passes the incremented
        // queryCount.
        this.activity.queryPayResult(0);
        return;
      }

      this.activity.showPayFailedToast();
    }
  }
}
