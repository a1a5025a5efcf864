/*
 * Receives payment results posted by PayTaskRunnable on the handler's thread, turns the raw result
 * map into a PayResult, and tells the fragment to show success and re-query the result, or to show
 * failure. Messages with any other what code are dropped.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.garnetor.goal.mvp.common.model.entity.PayResult;

import java.util.Map;

class PayResultHandler extends Handler {

    final EarlyPayFragment fragment;

    PayResultHandler(EarlyPayFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("unused")
    @Override
    public void handleMessage(Message msg) {

        // Code 1 is the payment result that PayTaskRunnable sends.
        switch (msg.what) {
            // 支付结果消息
            case 1:
                // The cast assumes msg.obj is the map that payV2 returned.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    fragment.showPaySuccess();
                    // Success is shown first, and then the fragment asks again for the outcome.
                    fragment.queryPayResult();
                } else {
                    // Any status other than the success code, including null, ends up here.
                    fragment.showPayFailed();
                }
                break;
            // Unknown message codes are ignored.
            default:
                break;
        }
    }
}
