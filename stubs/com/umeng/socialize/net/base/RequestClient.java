// Stand-in for the share SDK's HTTP client (com.umeng.socialize.net.base.RequestClient): there is no share server, so no response.
package com.umeng.socialize.net.base;

import com.umeng.socialize.net.utils.URequest;

public class RequestClient {
    public BaseResponse execute(URequest request) {
        return null;
    }
}
