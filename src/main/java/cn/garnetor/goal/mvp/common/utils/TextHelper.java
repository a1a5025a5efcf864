/*
 * Static text and size helpers: one installs the space-stripping filter on an EditText, four
 * convert between dp or sp and pixels using the display metrics of the given context, one checks
 * for a null or empty string, and justifyText pads a short string out to a target width counted in
 * full-width characters by scaling the spaces it inserts.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.widget.EditText;

/**
 * 用以设置text的通用类
 */
public class TextHelper {
    //设置textview不能输入空格
    public static void applyNoSpaceFilter(EditText editText) {
        // setFilters replaces any filters already on the field, such as a length limit, leaving
        // only the space filter.
        editText.setFilters(new InputFilter[]{new SpaceInputFilter()});
    }
    /**
     * dp和像素转换
     *
     * @param context context
     * @param dp      dp
     * @return px
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel; for example
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }
    /**
     * dp和像素转换
     *
     * @param context context
     * @param px      px
     * @return dp
     */
    public static int px2dp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * sp转px
     *
     * @param context
     * @param sp
     * @return
     */
    public static int sp2px(Context context, float sp) {
        // The value 2 is used only when reading scaledDensity throws; the final return is reached
        // only in that case.
        float fontScale = 2f;
        try {
            fontScale = context.getResources().getDisplayMetrics().scaledDensity;
            return (int) (sp * fontScale + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) (sp * fontScale + 0.5f);
    }

    /**
     * px转sp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static boolean isEmpty(String content) {
        return content == null || content.isEmpty();
    }
    /**
     * 汉字等宽
     *
     * @param input
     * @param size
     * @return
     */
    public static SpannableStringBuilder justifyText(String input, int size) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (TextUtils.isEmpty(input)) return ssb;
        char[] cs = input.toCharArray();
        // Strings that already fill size characters are returned as they are, and a single
        // character is too, since count - 1 would be zero in the division below.
        if (cs.length >= size || cs.length == 1) {
            ssb.append(input);
        } else {
            int count = cs.length;
            // The missing width is split evenly over the gaps between characters; for example "姓名"
            // with size 4 gives (4 - 2) / (2 - 1) = 2.0, and three characters with size 4 give 0.5
            // per gap.
            float padding_with_charater = (float) (size - count) / (count - 1);
            for (int i = 0; i < count; i++) {
                ssb.append(cs[i]);
                if (i != count - 1) {
                    // A full-width space is as wide as one CJK character, so scaling it
                    // horizontally adds gap widths measured in whole characters.
                    SpannableString ss = new SpannableString("　");
                    ss.setSpan(new ScaleXSpan(padding_with_charater), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(ss);
                }
            }
        }
        return ssb;
    }

}
