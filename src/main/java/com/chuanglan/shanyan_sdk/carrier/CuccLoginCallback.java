/*
 * Receives the CUCC channel's authorization result. On success with a non-empty accessCode it
 * hands that code on with operator type "2" and clears the library cache; every other outcome is
 * reported through OperatorAuth, with elapsed time measured from auth.startTime.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.util.LogUtils;
import com.sdk.base.api.CallBack;
import com.sdk.base.api.ToolUtils;

import org.json.JSONObject;

class CuccLoginCallback implements CallBack<Object> {
  final OperatorAuth auth;

  CuccLoginCallback(OperatorAuth operatorAuth) {
    auth = operatorAuth;
  }

  @Override
  public void onFailed(int i, int i1, String s, String s1) {


    // Failures pass the library's code and message straight through, and its status number is
    // turned into the status string.
    auth.notifyResult(i, s, 11, "" + i1, s, SystemClock.uptimeMillis() - auth.startTime);

    LogUtils.log("ProcessLogger", "mCUCCLogin（）onFailed（）方法  code==" + i + " status==" + i1 + "  s==" + s + "  seq=" + s1);
  }

  @Override
  public void onSuccess(int i, String s, int i1, Object o, String s1) {

    try {

      LogUtils.log("ProcessLogger", "mCUCCLogin（）onSuccess（）方法  seq=" + s1 + "    msg=" + s + "      code=" + i + "     status=" + i1 + "       response=" + o);


      // Only code 0 is parsed. The response's string form must be JSON, and a null or malformed
      // response lands in the catch and is reported as 2003.
      if (i == 0) {// token获取成功

        JSONObject jSONObject = new JSONObject(o.toString());
        String accessCode = jSONObject.optString("accessCode");

        if (!accessCode.isEmpty()) {

          auth.phoneNumVerify2(accessCode, "", "2");

          // The cache is cleared only after the code has been handed on, and it is not cleared on
          // any failure path.
          ToolUtils.clearCache(auth.context);

          return;
        }

        auth.notifyResult(2003, auth.buildResultJson(i, s, i1, s1), 11, i1 + "", s, SystemClock.uptimeMillis() - auth.startTime);

      } else {

        auth.notifyResult(2003, auth.buildResultJson(i, s, i1, s1), 11, i1 + "", s, SystemClock.uptimeMillis() - auth.startTime);

      }

    } catch (Exception e) {

      e.printStackTrace();

      auth.notifyResult(2003, "mCUCCAuth()" + e.toString(), 11, "2003", e.getClass().getName(), SystemClock.uptimeMillis() - auth.startTime);

    }

  }
}
