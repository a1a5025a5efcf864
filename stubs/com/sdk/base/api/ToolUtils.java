// Stand-in for the China Unicom sign-in SDK cache helper: nothing is cached.
package com.sdk.base.api;

import android.content.Context;

public class ToolUtils {
    public static void clearCache(Context context) {
    }
}
