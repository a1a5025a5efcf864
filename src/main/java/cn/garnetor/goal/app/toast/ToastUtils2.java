/*
 * Keeps at most one toast: each new message cancels the one still showing.
 */
package cn.garnetor.goal.app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 单个 Toast: a new text replaces the one on screen.
 */
public class ToastUtils2 {

    /**
     * Holds only toasts built on the application context, so the static field keeps no activity
     * alive.
     */
    private static Toast toast;

    public static void showToast(Context context, String text) {
        cancelToast();
        // The app context is used, so the toast does not refer to the calling screen.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void showToastText(Context context, String text) {
        showToast(context, text);
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void cancelToast() {
        if (toast != null) toast.cancel();
        // Cleared, so a second call does not cancel the same toast again.
        toast = null;
    }
}
