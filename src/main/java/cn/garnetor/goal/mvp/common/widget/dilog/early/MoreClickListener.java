/*
 * Click handler for the more action: reports code 1 to the dialog's RepairListener, or does
 * nothing when no listener is set.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.early;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
    final RepairDialog repairDialog;

    MoreClickListener(RepairDialog repairDialog) {
        this.repairDialog = repairDialog;
    }

    // 查看更多
    @Override
    public void onClick(View v) {
        if (repairDialog.repairListener != null)
            repairDialog.repairListener.onAction(1);
    }
}
