/*
 * Detects the soft keyboard from changes in the window's visible height. The constructor hooks a
 * KeyboardLayoutListener onto the decor view, which compares each layout's visible height with
 * lastHeight and calls onKeyboardShown or onKeyboardHidden when that height shrinks or grows by
 * more than 200 pixels.
 */
package cn.garnetor.goal.mvp.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {

    View rootView;   // the decor view of the activity
    /**
     * 0 until the first layout records a height; e.g. 1800 then 1000 reports shown with a size of
     * 800.
     */
    int lastHeight; // last measured visible height
    KeyboardCallback callback;

    public SoftKeyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener listener = new KeyboardLayoutListener(this);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private void setCallback(KeyboardCallback cb) {
        this.callback = cb;
    }

    public static void  watch(Activity act, KeyboardCallback cb) {
        SoftKeyboardWatcher softKeyboardWatcher = new SoftKeyboardWatcher(act);
        softKeyboardWatcher.setCallback(cb);
    }

    public interface KeyboardCallback {
        public void onKeyboardShown (int keyboardSize);
        public void onKeyboardHidden(int keyboardSize);
    }

}
