package cn.garnetor.goal.mvp.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 空格过滤器
 */
final class SpaceInputFilter implements InputFilter {

    /**
     * source 要输入的新字符串：
     * start 新字符串的开始下标，一般为0：
     * end 新字符串的结束下标，一般为新字符串的长度：
     * dest 输入之前文本框内的内容：
     * dstart 添加到文本框before text的后下标的位置，一般为当前光标位置：
     * dend 原始文本被替换的终止字符的下标，一般应该等于光标的位置：
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ")) {
            return "";
        } else {
            if (source.toString().contains(" ")) {
                return source.toString().replace(" ", "");
            }
        }
        return null;
    }

}
