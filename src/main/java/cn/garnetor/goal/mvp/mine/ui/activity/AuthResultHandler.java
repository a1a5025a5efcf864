/*
 * Handles the result of the alipay auth step for AccountAndSafeActivity on the thread whose looper
 * it was created with. Only what 2 is acted on. Its obj, read as a String map, is wrapped in an
 * AuthResult. On success the auth code is sent to the presenter's zfbAuth as a {"code": ...} JSON
 * body; any other outcome shows a failure toast.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.model.entity.AuthResult;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class AuthResultHandler extends Handler {
    final AccountAndSafeActivity activity;

    AuthResultHandler(AccountAndSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                // resultStatus 为“9000”且result_code 为“200”代表授权成功
                if (TextUtils.equals(resultStatus, "9000")
                        && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // Shows loading before zfbAuth; the activity hides it with jb() when branch
                    // 1520 answers.
                    activity.showLoading();
                    Gson gson = new Gson();
                    Map<String, String> params = new HashMap<>();
                    params.put("code", authResult.getAuthCode());
                    // The body has the form {"code":"abc"} for an auth code abc.
                    String mapstr = gson.toJson(params);
                    //2.与当前JSON格式数据创建MediaType对象，指定MediaType的type和subtype
                    MediaType mediaTy = MediaType.parse("application/json; charset=utf-8");
                    //3.创建RequestBody对象
                    RequestBody body = RequestBody.create(mediaTy, mapstr);
                    // The art-framework Message targets the activity, not the android.os.Message
                    // being handled here.
                    activity.mPresenter.zfbAuth(me.jessyan.art.mvp.Message.obtain(activity), body);
                } else {
                    // 其他状态值则为授权失败
                    activity.O(activity.getString(R.string.auth_failed));
                }
                break;
            }
            default:
                // Any other what value is ignored.
                break;
        }
    }
}
