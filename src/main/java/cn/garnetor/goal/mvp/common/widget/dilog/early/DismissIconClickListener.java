/*
 * Click handler that closes its Dialog, wired by RepairDialog to the icon area; with a null dialog
 * the click has no effect.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.early;

import android.app.Dialog;
import android.view.View;

class DismissIconClickListener implements View.OnClickListener {
    final RepairDialog repairDialog;
    final Dialog dialog;

    DismissIconClickListener(RepairDialog repairDialog, Dialog dialog) {
        this.repairDialog = repairDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) dialog.dismiss();
    }
}
