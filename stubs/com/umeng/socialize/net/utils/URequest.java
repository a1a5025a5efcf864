// Stand-in for the share SDK's request base (com.umeng.socialize.net.utils.URequest).
package com.umeng.socialize.net.utils;

import java.util.HashMap;
import java.util.Map;

public class URequest {
    protected final Map<String, String> params = new HashMap<>();

    /** Adds a request parameter. */
    public void C(String key, String value) {
        params.put(key, value);
    }
}
