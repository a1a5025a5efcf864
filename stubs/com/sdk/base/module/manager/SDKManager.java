// Stand-in for the China Unicom sign-in SDK setup.
package com.sdk.base.module.manager;

import android.content.Context;

public class SDKManager {
    public static void init(Context context, String appKey, String appId) {
    }
}
