/*
 * Restores the activity window to full opacity when its popup is dismissed, in the same way as the
 * set-money dismiss listener.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class TestTPopupDismissListener implements PopupWindow.OnDismissListener {
  final TestTActivity activity;

  TestTPopupDismissListener(TestTActivity testTActivity) {
    this.activity = testTActivity;
  }

  @Override
  public void onDismiss() {
    WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
    lp.alpha = 1.0f;
    // Flag 2 is FLAG_DIM_BEHIND; setAttributes applies the alpha 1.0 change to the window.
    this.activity.getWindow().addFlags(2);
    this.activity.getWindow().setAttributes(lp);
  }
}
