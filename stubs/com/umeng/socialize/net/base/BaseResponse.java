// Stand-in for the share SDK's server response (com.umeng.socialize.net.base.BaseResponse).
package com.umeng.socialize.net.base;

import org.json.JSONObject;

public class BaseResponse {
    public String mMsg;
    public int mStCode = -1;

    public BaseResponse(JSONObject o) {
        if (o != null) {
            mStCode = o.optInt("st", -1);
            mMsg = o.optString("msg", null);
        }
    }

    public boolean isOk() {
        return mStCode == 200;
    }
}
