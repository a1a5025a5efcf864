/*
 * Dismisses the activity's shareDialog, if it exists, on any dialog button.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

class WithdrawDismissListener implements DialogInterface.OnClickListener {
    final WithdrawActivity activity;

    WithdrawDismissListener(WithdrawActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.shareDialog != null) {
            activity.shareDialog.dismiss();
        }
    }
}
