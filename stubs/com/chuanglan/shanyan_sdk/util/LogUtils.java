// Stand-in for the one-click sign-in SDK logger: writes to the Android log.
package com.chuanglan.shanyan_sdk.util;

import android.util.Log;

public class LogUtils {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
