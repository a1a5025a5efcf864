// Stand-in for the one-click sign-in SDK reader of a carrier answer's description.
package com.chuanglan.shanyan_sdk.util;

import org.json.JSONObject;

public class TokenParser {
    public static String extractDescription(JSONObject json) {
        return json.optString("desc");
    }
}
