/*
 * Parses the JSON string passed to the ResultListener callback. A zero "result" with a "data"
 * object sends accessCode and gwAuth to the owning OperatorAuth's phoneNumVerify2. Every other
 * outcome reports code 2003 through notifyResult, with the time elapsed since the auth's
 * startTime.
 */
package com.chuanglan.shanyan_sdk.carrier;

import android.os.SystemClock;

import cn.com.chinatelecom.account.api.ResultListener;

import com.chuanglan.shanyan_sdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the China Telecom pre-login result and forwards the access code or the failure.
 */
class AuthResultListener implements ResultListener {
    /**
     * Owning authenticator; its startTime is the base for every elapsed-time figure reported here.
     */
    final OperatorAuth auth;

    AuthResultListener(OperatorAuth operatorAuth) {
        this.auth = operatorAuth;
    }

    @Override
    public void onResult(String str) {
        try {
            if (StringUtils.isNotEmpty(str)) {
                JSONObject jSONObject = new JSONObject(str);
                // optInt yields 0 when "result" is absent, so a missing key takes the success
                // branch.
                if (jSONObject.optInt("result") == 0) {
                    JSONObject optJSONObject = jSONObject.optJSONObject("data");
                    if (optJSONObject != null) {
                        optJSONObject.optString("number");
                        String optString = optJSONObject.optString("accessCode");
                        String optString2 = optJSONObject.optString("gwAuth");
                        OperatorAuth operatorAuth = this.auth;
                        operatorAuth.phoneNumVerify2(optString, optString2, "3");
                    } else {
                        OperatorAuth operatorAuth2 = this.auth;
                        // Elapsed time is uptime minus startTime, e.g. 1450 − 1000 gives 450 ms.
                        operatorAuth2.notifyResult(2003, str, 11, "2003", str, SystemClock.uptimeMillis() - this.auth.startTime);
                    }
                } else {
                    OperatorAuth operatorAuth3 = this.auth;
                    operatorAuth3.notifyResult(2003, str, 11, "2003", str, SystemClock.uptimeMillis() - this.auth.startTime);
                }
            } else {
                OperatorAuth operatorAuth32 = this.auth;
                operatorAuth32.notifyResult(2003, str, 11, "2003", str, SystemClock.uptimeMillis() - this.auth.startTime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the string is not valid JSON; the detail field carries the exception's
            // class name.
            this.auth.notifyResult(2003, "mCTCCAuth()" + e.toString(), 11, "2003", e.getClass().getName(), SystemClock.uptimeMillis() - this.auth.startTime);
        }
    }
}
