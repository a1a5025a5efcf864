// Stand-in for the share SDK's Weibo share upload request (com.umeng.socialize.net.j).
package com.umeng.socialize.net;

import com.umeng.socialize.net.utils.URequest;

public class j extends URequest {
    public j(String sdkIdentity, String usid, String appKey) {
        C("sdkidentity", sdkIdentity);
        C("usid", usid);
        C("appkey", appKey);
    }
}
