/*
 * Confirm button of TargetDetailActivity's cancel-watch dialog. It sends cancelLook for the
 * activity's goal_id, shows the loading state, then dismisses cancelLookDialog.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.content.DialogInterface;

import me.jessyan.art.mvp.Message;

/**
 * Confirms the cancel-watch dialog: sends the request, then closes the dialog.
 */
class ConfirmRequestDialogClickListener implements DialogInterface.OnClickListener {
    final TargetDetailActivity activity;

    ConfirmRequestDialogClickListener(TargetDetailActivity targetDetailActivity) {
        activity = targetDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Without a presenter or a goal id, no request is sent and the dialog is only dismissed.
        if (this.activity.mPresenter != null && this.activity.goal_id != null) {
            // The loading state is shown before the request starts.
            this.activity.showLoading();
            this.activity.mPresenter.cancelLook(Message.obtain(this.activity), this.activity.goal_id);
        }
        if (this.activity.cancelLookDialog != null) {
            this.activity.cancelLookDialog.dismiss();
        }
    }
}
