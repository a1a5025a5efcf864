// Stand-in for the share SDK's error logger (com.umeng.socialize.utils.f_2).
package com.umeng.socialize.utils;

import android.util.Log;

public class f_2 {
    public static void E(String msg) {
        Log.e("ShareLog", msg);
    }
}
