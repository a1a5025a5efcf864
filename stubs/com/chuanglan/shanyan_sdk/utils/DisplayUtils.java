// Stand-in for the one-click sign-in SDK display helper: dp to pixels.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
