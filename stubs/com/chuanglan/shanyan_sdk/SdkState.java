// Stand-in for the one-click sign-in SDK state: the time the current sign-in started.
package com.chuanglan.shanyan_sdk;

public class SdkState {
    public static long startTime;
}
