/*
 * Click handler that closes the Dialog it was built with, used on RepairDialog's close area; with
 * a null dialog the click does nothing.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.early;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final RepairDialog repairDialog;
    final Dialog dialog;

    DismissClickListener(RepairDialog repairDialog, Dialog dialog) {
        this.repairDialog = repairDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) dialog.dismiss();
    }
}
