// Stand-in for the share SDK's Weibo HTTP client (com.umeng.socialize.net.base.a_2): there is no server, so no response.
package com.umeng.socialize.net.base;

import com.umeng.socialize.net.utils.URequest;

public class a_2 {
    public BaseResponse a(URequest request) {
        return null;
    }
}
