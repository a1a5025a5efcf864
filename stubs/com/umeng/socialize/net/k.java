// Stand-in for the share SDK's Weibo share upload response (com.umeng.socialize.net.k).
package com.umeng.socialize.net;

import com.umeng.socialize.net.base.BaseResponse;

import org.json.JSONObject;

public class k extends BaseResponse {
    public int a;
    public String b;

    public k(JSONObject o) {
        super(o);
    }
}
