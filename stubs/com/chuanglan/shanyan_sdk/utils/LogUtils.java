// Stand-in for the one-click sign-in SDK logger (second copy of the util package's).
package com.chuanglan.shanyan_sdk.utils;

public class LogUtils extends com.chuanglan.shanyan_sdk.util.LogUtils {
}
