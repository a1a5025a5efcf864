/*
 * Reads the screen height in pixels from the display metrics of the given context's resources.
 */
package cn.garnetor.goal.mvp.common.widget.nineImageview.utils;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * Screen height in pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
