// Stand-in for the share SDK's logger (com.umeng.socialize.utils.ShareLog).
package com.umeng.socialize.utils;

import android.util.Log;

public class ShareLog {
    private static final String TAG = "ShareLog";

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
