// Stand-in for the one-click sign-in SDK device helpers (second copy): no device ids are read.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

public class DeviceUtils {
    public static String getImei(Context context) {
        return "";
    }

    public static String getImsi(Context context) {
        return "";
    }

    public static String getDeviceTag(Context context) {
        return "";
    }
}
