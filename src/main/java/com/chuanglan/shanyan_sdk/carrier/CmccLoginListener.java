/*
 * Receives the CMCC channel's token result and either passes a usable token on for encryption with
 * operator type "1" or reports a 2003 result through OperatorAuth. Elapsed time is measured from
 * auth.startTime, which loginCmcc reset just before the request.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.util.LogUtils;
import com.chuanglan.shanyan_sdk.util.TokenParser;
import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

class CmccLoginListener implements TokenListener {
  final OperatorAuth auth;

  CmccLoginListener(OperatorAuth operatorAuth) {
    auth = operatorAuth;
  }

  @Override
  public void onGetTokenComplete(int i, JSONObject jSONObject) {

    try {

      if (jSONObject != null) {

        LogUtils.log("ProcessLogger", "mCMCCLogin（）onGetTokenComplete（）方法  jobj="+jSONObject.toString()+"i="+i);

        if (jSONObject.has("token")) {

          String token = jSONObject.optString("token");
          int resultCode = jSONObject.optInt("resultCode");
          // A token is used only when it is non-empty and resultCode is 103000. A token with any
          // other code is reported with that code as the status string, so resultCode 200 gives
          // "200".
          if (!token.isEmpty() && resultCode == 103000) {

            auth.phoneNumVerify2(token, "", "1");

            return;
          }

          auth.notifyResult(2003, jSONObject.toString(), 11, resultCode+"", TokenParser.extractDescription(jSONObject), SystemClock.uptimeMillis() - auth.startTime);

        } else {

          // A result with no token key at all reports the fixed status "2003" together with the
          // whole JSON.
          auth.notifyResult(2003, jSONObject.toString(), 11, "2003", TokenParser.extractDescription(jSONObject), SystemClock.uptimeMillis() - auth.startTime);

        }

      } else {

        auth.notifyResult(2003, "SDK获取token失败", 11, "2003", "SDK获取token失败", SystemClock.uptimeMillis() - auth.startTime);

      }

    } catch (Exception e) {

      // Any exception, including one thrown from the caller's callback, is reported as 2003 with
      // the exception class name as the description.
      e.printStackTrace();

      auth.notifyResult(2003, "mCMCCAuth()" + e.toString(), 11, "2003", e.getClass().getName(), SystemClock.uptimeMillis() - auth.startTime);

    }

  }
}
