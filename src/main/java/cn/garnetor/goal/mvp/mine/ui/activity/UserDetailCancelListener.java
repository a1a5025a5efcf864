/*
 * Dismisses the activity's mDialog, when one is set, whichever dialog button triggered it; the
 * dialog argument itself is not used.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import android.content.DialogInterface;

class UserDetailCancelListener implements DialogInterface.OnClickListener {
    final UserDetailActivity activity;

    UserDetailCancelListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.mDialog != null) {
            activity.mDialog.dismiss();
        }
    }
}
