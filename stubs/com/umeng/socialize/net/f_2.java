// Stand-in for the share SDK's Weibo identity response (com.umeng.socialize.net.f_2).
package com.umeng.socialize.net;

import com.umeng.socialize.net.base.BaseResponse;

import org.json.JSONObject;

public class f_2 extends BaseResponse {
    public String a;
    public String c;

    public f_2(JSONObject o) {
        super(o);
    }
}
