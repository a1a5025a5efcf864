/*
 * Dialog button handler that dismisses the activity's cancelCrowdDialog; the null check makes a
 * press do nothing if that dialog was never created or was cleared.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.content.DialogInterface;

class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
    final PunchCardDetailsActivity activity;

    DismissDialogClickListener2(PunchCardDetailsActivity punchCardDetailsActivity) {
        activity = punchCardDetailsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.activity.cancelCrowdDialog != null) {
            this.activity.cancelCrowdDialog.dismiss();
        }
    }
}
