// Stand-in for the China Mobile sign-in SDK: there is no carrier here, so every request fails.
package com.cmic.sso.sdk.auth;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    /** Answers at once with a result that holds no token. */
    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "-1").put("desc", "no mobile carrier");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onGetTokenComplete(-1, result);
    }
}
