/*
 * Receives the code typed into the bind-message dialog. A non-empty code is stored on the activity
 * as withdrawSource, loading is shown, and the code is posted to verifyWithdrawCode as JSON. An
 * empty code only shows an input prompt and sends nothing.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.app.widght.dialog.BindSendMesDialog;
import cn.garnetor.goal.mvp.common.utils.TextHelper;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.art.mvp.Message;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class SmsCodeSubmitListener implements BindSendMesDialog.Builder.CodeInputListener {
  final MyWalletActivity activity;

  SmsCodeSubmitListener(MyWalletActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCodeEntered(String mes) {
    //验证码信息
    if (!TextHelper.isEmpty(mes)) {
      activity.withdrawSource = mes;
      activity.showLoading();
      Gson gson = new Gson();
      Map map = new HashMap();
      map.put("sms_code", mes);
      String param = gson.toJson(map);
      // A code 123456 becomes the body {"sms_code":"123456"}, sent as UTF-8 JSON.
      RequestBody paramBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
      activity.mPresenter.verifyWithdrawCode(paramBody, Message.obtain(activity));
    } else {
      activity.showMessage(ResourceUtils.getString(activity.getApplicationContext(), R.string.ymj_input_code));
    }
  }
}
