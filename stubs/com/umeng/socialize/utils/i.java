// Stand-in for the share SDK's message texts (com.umeng.socialize.utils.i).
package com.umeng.socialize.utils;

public class i {
    public static class l {
        public static final String _Aa = "no share result from the server";
        public static final String WAa = "no sdk identity from the server";
    }
}
