/*
 * Takes the code entered in the SMS dialog and submits the unsubscribe request with it as JSON
 * through the presenter.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.widght.dialog.BindSendMesDialog;

import com.google.gson.Gson;

import java.util.HashMap;

import me.jessyan.art.mvp.Message;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class UnsubscribeSmsCodeCallback implements BindSendMesDialog.Builder.CodeInputListener {
    final UnsubscribeActivity activity;

    UnsubscribeSmsCodeCallback(UnsubscribeActivity unsubscribeActivity) {
        activity = unsubscribeActivity;
    }

    @Override // cn.garnetor.goal.app.widght.dialog.BindSendMesDialog.Builder.CodeInputListener
    public void onCodeEntered(String str) {
        // Null, empty or blank input, such as three spaces, only shows a prompt toast and sends
        // nothing.
        if (str == null || str.toString().trim().equals("")) {
            activity.showToast(ResourceUtils.getString(activity.mContext, R.string.ymj_input_code));
            return;
        }
        activity.showLoading();
        Gson gson = new Gson();
        // Only the check trims, so a code entered as a space then 1234 is sent with its leading
        // space.
        HashMap hashMap = new HashMap();
        hashMap.put("sms_code", str);
        // The map is serialized by Gson into a UTF-8 JSON body, and the reply comes back through a
        // Message obtained for the activity.
        activity.mPresenter.unsubscribe2(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(hashMap)), Message.obtain(activity));
    }
}
