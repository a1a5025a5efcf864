/*
 * Shows or hides the soft keyboard for a given view through the InputMethodManager service, doing
 * nothing when the service is unavailable.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘管理工具
 */

public class KeyboardUtil {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Hiding works through the token of the window that holds the view.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Focus is requested first because the input method serves the focused view.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }
}
