/*
 * When the popup closes, restores the activity window to full opacity by setting alpha to 1.0 and
 * reapplying the window's layout params.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class SetMoneyPopupDismissListener implements PopupWindow.OnDismissListener {
    final SetMoneyActivity setMoneyActivity;

    SetMoneyPopupDismissListener(SetMoneyActivity SetMoneyActivity) {
        this.setMoneyActivity = SetMoneyActivity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = this.setMoneyActivity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND; setAttributes then applies the
        // alpha change to the window.
        this.setMoneyActivity.getWindow().addFlags(2);
        this.setMoneyActivity.getWindow().setAttributes(lp);
    }
}
