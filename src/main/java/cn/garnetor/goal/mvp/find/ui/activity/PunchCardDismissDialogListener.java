/*
 * Closes PunchCardDetailsActivity's mDialog when clicked. The button index is ignored, and a null
 * mDialog is skipped.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.content.DialogInterface;

class PunchCardDismissDialogListener implements DialogInterface.OnClickListener {
    final PunchCardDetailsActivity activity;

    PunchCardDismissDialogListener(PunchCardDetailsActivity punchCardDetailsActivity) {
        activity = punchCardDetailsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.activity.mDialog != null) {
            this.activity.mDialog.dismiss();
        }
    }
}
