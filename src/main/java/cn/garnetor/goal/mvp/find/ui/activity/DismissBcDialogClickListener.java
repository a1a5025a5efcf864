/*
 * Closes TargetDetailActivity's cancelLookDialog without sending any request. The clicked button's
 * index is ignored, and a null dialog field is skipped.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.content.DialogInterface;

class DismissBcDialogClickListener implements DialogInterface.OnClickListener {
    final TargetDetailActivity activity;

    DismissBcDialogClickListener(TargetDetailActivity targetDetailActivity) {
        activity = targetDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.activity.cancelLookDialog != null) {
            this.activity.cancelLookDialog.dismiss();
        }
    }
}
