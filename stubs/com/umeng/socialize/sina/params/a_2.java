// Stand-in for the share SDK's Weibo request parameters (com.umeng.socialize.sina.params.a_2).
package com.umeng.socialize.sina.params;

import java.util.HashMap;

public class a_2 extends HashMap<String, Object> {
    public a_2(String appKey) {
        put("source", appKey);
    }
}
