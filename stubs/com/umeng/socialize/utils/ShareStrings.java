// Stand-in for the share SDK's log texts (com.umeng.socialize.utils.ShareStrings).
package com.umeng.socialize.utils;

public class ShareStrings {
    public static class Upload {
        public static final String SUCCESS = "upload succeeded";
        public static final String FAIL = "upload failed";
    }
}
