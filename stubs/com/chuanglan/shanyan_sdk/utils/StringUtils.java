// Stand-in for the one-click sign-in SDK string helpers (second copy of the util package's).
package com.chuanglan.shanyan_sdk.utils;

public class StringUtils extends com.chuanglan.shanyan_sdk.util.StringUtils {
}
