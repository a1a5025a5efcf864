package cn.garnetor.goal.mvp.keyboard;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Compares the window's visible height between layout passes and reports a change of more than 200
 * px as the keyboard shown or hidden.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SoftKeyboardWatcher watcher;
    KeyboardLayoutListener(SoftKeyboardWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        watcher.rootView.getWindowVisibleDisplayFrame(r);

        final int heightDiff = r.height();
        System.out.println(heightDiff+"");
        // Zero means no height has been seen yet, so the first pass only records a baseline.
        if (watcher.lastHeight== 0) {
            watcher.lastHeight = heightDiff;
        } else {

            if (watcher.lastHeight == heightDiff) {
                return;
            }
            // A change of 200 px or less leaves lastHeight alone, so the baseline stays at the
            // last reported state. For example, 1800 to 1100 gives onKeyboardShown(700).
            if (watcher.lastHeight - heightDiff>200) { //if more than 200, means keyboard is shown
                if (watcher.callback!= null) {
                    watcher.callback.onKeyboardShown(watcher.lastHeight - heightDiff);
                }
                watcher.lastHeight = heightDiff;
            } else if (heightDiff -watcher.lastHeight >200){ // if more than 200, means keyboard is hidden
                if (watcher.callback!= null) {
                    watcher.callback.onKeyboardHidden(heightDiff -watcher.lastHeight);
                }
                watcher.lastHeight = heightDiff;
            }

        }
    }
}
