/*
 * Button click handler that dismisses the dialog SuccessDialogManager currently holds, skipping
 * the call when none is held. showDialog installs it for the positive button.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final SuccessDialogManager dialogManager;

    DialogDismissListener(SuccessDialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialogManager.mDialog != null) {
            dialogManager.mDialog.dismiss();
        }
    }
}
