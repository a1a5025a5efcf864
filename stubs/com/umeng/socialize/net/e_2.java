// Stand-in for the share SDK's Weibo identity request (com.umeng.socialize.net.e_2).
package com.umeng.socialize.net;

import com.umeng.socialize.net.utils.URequest;

public class e_2 extends URequest {
    public e_2(String appKey) {
        C("appkey", appKey);
    }
}
