/*
 * Linearly interpolates two ARGB colors channel by channel, either from packed color ints or from
 * color resource ids resolved through the context.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.Context;

/**
 * 颜色混合
 */

public class ColorBlendUtil {

    /**
     * 使用内置资源颜色去融合
     * @param ratio
     * @param startColor
     * @param endColor
     * @return
     */
    public static int blendResColors(Context context, float ratio, int startColor, int endColor){

        // startColor and endColor are resource ids here, turned into packed ARGB ints before
        // blending.
        int color = blendColors(ratio, context.getResources().getColor(startColor), context.getResources().getColor(endColor));
        return color;
    }
    /**
     * 颜色融合
     * @param ratio
     * @param startColor
     * @param endColor
     * @return
     */
    public static int blendColors(float ratio, int startColor, int endColor){

        int newRed, newGreen, newBlue, newAlpha;
        int startAlpha = (startColor >> 24) &0xff;
        int startRed = (startColor >> 16) & 0xff;
        int startGreen = (startColor >> 8) & 0xFF;
        int startBlue = startColor & 0xFF;

        int endAlpha = (endColor >> 24) &0xff;
        int endRed = (endColor >> 16) & 0xFF;
        int endGreen = (endColor >> 8) & 0xFF;
        int endBlue = endColor & 0xFF;

        // Each channel moves ratio of the way from start to end, truncated toward zero by the int
        // cast: red 16 to 240 at ratio 0.5 gives 16 + 112 = 128. Ratio 0 returns the start color
        // and 1 the end color.
        newAlpha = startAlpha + (int)(ratio * (endAlpha - startAlpha));
        newRed = startRed + (int)(ratio * (endRed - startRed));
        newGreen = startGreen + (int)(ratio * (endGreen - startGreen));
        newBlue = startBlue + (int)(ratio * (endBlue - startBlue));
        int color = ((newAlpha << 24) | (newRed << 16) |(newGreen <<  8) |(newBlue << 0));
        return color;
    }
}
