// Stand-in for the share SDK's Weibo web share parameters (com.umeng.socialize.sina.params.ShareRequestParam).
package com.umeng.socialize.sina.params;

public class ShareRequestParam {
    public String getAppKey() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    /** The dialog title. */
    public String ut() {
        return "";
    }

    /** Whether the page URL comes from an upload first. */
    public boolean Gp() {
        return false;
    }

    public a_2 a(a_2 params) {
        return params;
    }

    /** The page URL for an upload result. */
    public String Oc(String result) {
        return result;
    }
}
