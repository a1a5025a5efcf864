/*
 * Wraps a string in a SpannableStringBuilder whose whole length carries one TextAppearanceSpan,
 * with a pixel size, a color, both, or neither, and chains such pieces through StyledTextBuilder.
 * create() returns a builder holding an empty buffer. Each append method builds a piece with the
 * matching static method and appends it. applyAsText or applyAsHint then hands the buffer to a
 * TextView and sets it to null, so all appends must come before a single apply call.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

/**
 * 给textView设置大小和颜色的通用类
 */
public class SpanStyles {
    private static final String TAG = "TvUtils";

    /**
     * 展示文字大小和颜色
     *
     * @param text String
     * @param size int  文字大小
     * @param color int 文字颜色
     */
    public static SpannableStringBuilder buildSizedColoredText(String text, int size, int color) {
        // The span covers the full text from 0 to its length, so the whole string shares one
        // style.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ColorStateList colors = ColorStateList.valueOf(color);
        // Size is a pixel value; TextAppearanceSpan only applies a size above 0, and a null color
        // list leaves the color unchanged, which the sibling methods rely on.
        TextAppearanceSpan styles = new TextAppearanceSpan(null, 0, size, colors, null);
        // Exclusive on both ends, so text appended next to this piece later does not pick up its
        // style and each appended piece keeps its own look.
        builder.setSpan(styles, 0, text.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 只显示文字颜色
     *
     * @param text String
     * @param color int 文字颜色
     */
    public static SpannableStringBuilder buildColoredText(String text, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ColorStateList colors = ColorStateList.valueOf(color);
        // A size of 0 means only the color is applied and the view's own size stays.
        TextAppearanceSpan styles = new TextAppearanceSpan(null, 0, 0, colors, null);
        builder.setSpan(styles, 0, text.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 只显示文字大小
     *
     * @param text String
     * @param size int  文字大小
     */
    public static SpannableStringBuilder buildSizedText(String text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The null color list keeps the view's text color and changes only the size.
        TextAppearanceSpan styles = new TextAppearanceSpan(null, 0, size, null, null);
        builder.setSpan(styles, 0, text.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 不显示文字颜色和大小
     */
    public static SpannableStringBuilder buildPlainText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // With size 0 and no colors the span changes nothing visible, so appendText adds text in
        // the view's default style.
        TextAppearanceSpan styles = new TextAppearanceSpan(null, 0, 0, null, null);
        builder.setSpan(styles, 0, text.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Each call returns a fresh builder; builders are not shared.
     */
    public static StyledTextBuilder create() {
        return new StyledTextBuilder();
    }

    public static class StyledTextBuilder {

        /**
         * Accumulated styled text; it becomes null after applyAsText or applyAsHint.
         */
        private SpannableStringBuilder text;

        public StyledTextBuilder() {
            text = new SpannableStringBuilder();
        }

        public StyledTextBuilder appendText(String content) {
            text.append(buildPlainText(content));
            return this;
        }

        /**
         * On the first call the view shows the built text. If the buffer is already null from an
         * earlier apply, the view is cleared with empty text, and the buffer is left null again.
         */
        public void applyAsText(TextView textView) {
            if (text != null) {
                textView.setText(text);
                text = null;
            }else {
                try {
                    text = new SpannableStringBuilder();
                    textView.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                text = null;
            }
        }
        /**
         * There is no null check here, so after an earlier apply the hint is set to null.
         */
        public void applyAsHint(TextView textView) {
            textView.setHint(text);
            text = null;
        }

        public StyledTextBuilder appendSizedColored(String content, int size, int color) {
            text.append(buildSizedColoredText(content, size, color));
            return this;
        }

        public StyledTextBuilder appendColored(String content, int color) {
            text.append(buildColoredText(content, color));
            return this;
        }

        public StyledTextBuilder appendSized(String content, int size) {
            text.append(buildSizedText(content, size));
            return this;
        }
        //返回空的生成器
        public SpannableStringBuilder newEmptyText(){
            return new SpannableStringBuilder();
        }
    }
}
