// Stand-in for the one-click sign-in SDK carrier helper.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.util.DeviceUtils;

public class OperatorUtils {
    public static String getOperatorType(Context context) {
        return DeviceUtils.getOperator(context);
    }
}
