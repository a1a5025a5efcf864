/*
 * Cuts a string to a display width in which ASCII characters count one and all others count two,
 * appending "..." on overflow. Null or empty input is returned as is.
 */
package cn.garnetor.goal.mvp.target.ui.activity.widget;

import android.text.TextUtils;

public class TextEllipsizer {

    public static String ellipsize(String source, int width) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }

        int count = 0, index = 0;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c < 128) {
                count += 1;
            } else {
                count += 2;
            }

            // index marks where the running width reaches width, or where a wide character passes
            // it by one; the character at index is dropped. Example: "abcdef" with width 4 gives
            // "abc...".
            if (width == count ||(c >= 128 && width + 1 == count)) {

                index = i;

            }
        }
        if (count <= width) {
            return source;
        }
        return source.substring(0, index) + "...";
    }
}
