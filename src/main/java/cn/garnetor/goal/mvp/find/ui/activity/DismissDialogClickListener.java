/*
 * Closes TargetDetailActivity's mDialog when clicked, whatever the button index. Nothing happens
 * when mDialog is null.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final TargetDetailActivity activity;

    DismissDialogClickListener(TargetDetailActivity targetDetailActivity) {
        activity = targetDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.activity.mDialog != null) {
            this.activity.mDialog.dismiss();
        }
    }
}
