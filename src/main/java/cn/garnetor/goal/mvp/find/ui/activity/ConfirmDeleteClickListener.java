/*
 * Dialog button handler that calls the activity presenter's cancelLook with the activity's goal_id
 * and a Message obtained for that activity; the button index is ignored, so any button wired to it
 * does this.
 */
package cn.garnetor.goal.mvp.find.ui.activity;

import android.content.DialogInterface;

import me.jessyan.art.mvp.Message;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    final PunchCardDetailsActivity activity;

    ConfirmDeleteClickListener(PunchCardDetailsActivity punchCardDetailsActivity) {
        activity = punchCardDetailsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.mPresenter.cancelLook(this.activity.goal_id, Message.obtain(this.activity));
    }
}
