/*
 * Click handler for the repair action: reports code 2 to the dialog's RepairListener, or does
 * nothing when no listener is set.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.early;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final RepairDialog repairDialog;

    RetryClickListener(RepairDialog repairDialog) {
        this.repairDialog = repairDialog;
    }

    // 补卡
    @Override
    public void onClick(View v) {
        if (repairDialog.repairListener != null)
            repairDialog.repairListener.onAction(2);
    }
}
