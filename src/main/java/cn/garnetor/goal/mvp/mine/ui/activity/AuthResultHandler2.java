/*
 * Handles Alipay authorization results posted as message code 2. It wraps the raw result map in
 * AuthResult, and when the status is 9000 with result code 200 it shows loading and sends the auth
 * code to the presenter's zfbAuth as a JSON body; any other outcome only shows an auth-failed
 * toast. Other message codes are ignored.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.toast.ToastUtils2;
import cn.garnetor.goal.mvp.common.model.entity.AuthResult;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressLint("HandlerLeak")
class AuthResultHandler2 extends Handler {
  final MyWalletActivity activity;

  AuthResultHandler2(MyWalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 2: {

        @SuppressWarnings("unchecked")
        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
        String resultStatus = authResult.getResultStatus();

        // 判断resultStatus 为“9000”且result_code
        // 为“200”则代表授权成功
        if (TextUtils.equals(resultStatus, "9000")
            && TextUtils.equals(authResult.getResultCode(), "200")) {

          activity.showLoading();

          Gson gson = new Gson();
          Map map = new HashMap();
          map.put("code", authResult.getAuthCode());

          // The one-entry map becomes a JSON object, e.g. an auth code abc gives {"code":"abc"}.
          String param = gson.toJson(map);
          RequestBody paramBody =
              RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                  param);
          // A framework Message bound to the activity is passed so the presenter can report back
          // to it.
          activity.mPresenter.zfbAuth(me.jessyan.art.mvp.Message.obtain(activity), paramBody);
        } else {
          // 其他状态值则为授权失败
          ToastUtils2.show(activity.getApplicationContext(), activity.getString(R.string.auth_failed));
        }
        break;
      }
      default:
        break;
    }
  }
}
