/*
 * Runs one payment for the fragment's order string through the Alipay SDK, then hands the result
 * map back to the fragment's handler as a what=1 message.
 */
package cn.garnetor.goal.mvp.promotion.early.ui.fragment;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayTaskRunnable implements Runnable {

    final EarlyPayFragment fragment;
    final String orderInfo;

    PayTaskRunnable(EarlyPayFragment fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }


    @Override
    public void run() {

        PayTask alipay = new PayTask(fragment.getActivity());
        // payV2 blocks until the payment flow returns, which is why this runs as a Runnable and
        // not on the UI thread.
        Map<String, String> result = alipay.payV2(orderInfo, true);

        Message msg = new Message();
        // 1 为支付结果消息
        msg.what = 1;
        msg.obj = result;
        // Views are not touched here, and PayResultHandler reacts on its own thread.
        fragment.mHandler.sendMessage(msg);

    }
}
