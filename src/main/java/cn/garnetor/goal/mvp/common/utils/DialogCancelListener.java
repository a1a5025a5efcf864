/*
 * Button click handler that dismisses the dialog SuccessDialogManager currently holds, and does
 * nothing when none is held. showDialog installs it for the negative button.
 */
package cn.garnetor.goal.mvp.common.utils;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final SuccessDialogManager dialogManager;

    DialogCancelListener(SuccessDialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialogManager.mDialog != null) {
            dialogManager.mDialog.dismiss();
        }
    }
}
