// Stand-in for the share SDK's ShareUtils (com.umeng.socialize.utils): no share menu is configured.
package com.umeng.socialize.utils;

import android.content.Context;

public class ShareUtils {
    public static String getShareMenu(Context context) {
        return null;
    }
}
