/*
 * Dialog button handler that asks the presenter to send an SMS code for closing the account to the
 * mobile number given at construction.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

import cn.garnetor.goal.mvp.common.utils.sign.SignUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.Message;

import okhttp3.RequestBody;

class UnsubscribeSendCodeDialogListener implements DialogInterface.OnClickListener {
    final UnsubscribeActivity activity;
    final String mobile;

    UnsubscribeSendCodeDialogListener(UnsubscribeActivity unsubscribeActivity, String str) {
        activity = unsubscribeActivity;
        mobile = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Loading is shown before the request, and the reply returns through a Message obtained
        // for the activity, where loading has to end.
        activity.showLoading();
        Map<String, Object> params = new HashMap<>();
        // The body carries mobile_number and sms_type account_close, which SignUtils.toJsonBody
        // turns into the request body.
        params.put("mobile_number", mobile);
        params.put("sms_type", "account_close");
        RequestBody body = SignUtils.toJsonBody(params);

        activity.mPresenter.requestLoginCode2(body, Message.obtain(
                activity));
    }
}
