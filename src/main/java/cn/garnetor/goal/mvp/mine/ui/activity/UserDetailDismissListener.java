/*
 * Dismisses the activity's mDialog, if present, on any dialog button; its behaviour matches
 * UserDetailCancelListener line for line.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

class UserDetailDismissListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserDetailDismissListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.mDialog != null) {
            activity.mDialog.dismiss();
        }
    }
}
