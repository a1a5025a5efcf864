package cn.garnetor.goal.mvp.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸 (dp/px conversion is TextHelper.dp2px)
 */
public class DensityUtils {

    /**
     * Screen width in pixels, or in dp when inDp is true. For example 1080px at density 3 gives 360.
     */
    public static int getScreenWidth(Context context, boolean inDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return inDp ? TextHelper.px2dp(context, dm.widthPixels) : dm.widthPixels;
    }
}
