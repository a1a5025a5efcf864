/*
 * When the dialog button is pressed, shows loading and asks the presenter to send a withdraw-type
 * SMS code to the stored mobile number. The request body is built by SignUtils.toJsonBody.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.Message;

import okhttp3.RequestBody;

class SendSmsClickListener implements DialogInterface.OnClickListener {
    final MyWalletActivity activity;
    final String content;

    SendSmsClickListener(MyWalletActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showLoading();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("mobile_number", content);
        jsonMap.put("sms_type", "withdraw");
        RequestBody body1 = SignUtils.toJsonBody(jsonMap);
        // The reply is routed back to the activity through this message; the dialog and which
        // arguments are not used.
        activity.mPresenter.requestLoginCode3(body1, Message.obtain(activity));//request send mesdage

    }
}
